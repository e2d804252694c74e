/*
 * Pages through polls one at a time in a ViewPager of PollDetailsFragment pages, opening at the
 * poll chosen by setPosition. It passes the current page's title, id, type and share data on to
 * the sharing interface. setPollsContainer and setPosition must be called before the view is
 * created, and the container is also written to and read back from instance state. The list is
 * reversed before paging, so position is converted from list order to page order. Each getter
 * looks up the fragment registered for the current item. It returns null unless that fragment is
 * visible, added, and neither removing nor detached.
 */
package com.bradeza.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.fennelin.bradeza.R;
import com.bradeza.android.adapter.PollsPagerAdapter;
import com.bradeza.android.dto.PollsContainer;

import java.util.ArrayList;
import java.util.Collections;

public class PollsPagerFragment extends BasePageFragment implements BaseSharingFragment {
    private static final String POLLS_CONTAINER_KEY = "pollsContainer";

    private ViewPager viewPager;
    private PollsContainer pollsContainer;
    private PollsPagerAdapter adapter;
    /**
     * Index of the poll to open, counted in the container's original list order.
     */
    private int position;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // On recreation the container comes back from the bundle written in
            // onSaveInstanceState.
            pollsContainer = (PollsContainer) savedInstanceState.getSerializable(POLLS_CONTAINER_KEY);
        }

        View view = inflater.inflate(R.layout.fragment_polls_pager, null);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        // The list is copied so that reversing it leaves the container's own list order untouched.
        ArrayList pollList = new ArrayList<>(pollsContainer.getPolls());
        Collections.reverse(pollList);
        adapter = new PollsPagerAdapter(getChildFragmentManager(), pollList);
        viewPager.setAdapter(adapter);
        // Converts the list index to a page after the reversal. Example: with 5 polls and position
        // 1, the page is 5 - 1 - 1 = 3, which holds original element 1.
        viewPager.setCurrentItem(pollList.size() - position - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                PollsPagerAdapter pagerAdapter = (PollsPagerAdapter) viewPager.getAdapter();
                // The page view is logged only if the pager adapter has already registered a
                // fragment for the selected page.
                PollDetailsFragment pollDetailsFragment = pagerAdapter.getRegisteredFragment(position);
                if (pollDetailsFragment != null) {
                    pollDetailsFragment.logPageView();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Keeps up to 10 pages on each side of the current one attached to the pager.
        viewPager.setOffscreenPageLimit(10);
        return view;
    }

    @Override
    public void loadData(boolean forceLoad) {

    }

    public void setPollsContainer(PollsContainer pollsContainer) {
        this.pollsContainer = pollsContainer;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(POLLS_CONTAINER_KEY, pollsContainer);
    }

    @Override
    public String getPageTitle() {
        // The same lookup and liveness guard is repeated in every getter below. A null result
        // means the current page has no live, visible fragment.
        String pageTitle = null;
        PollsPagerAdapter pagerAdapter = (PollsPagerAdapter) viewPager.getAdapter();
        PollDetailsFragment pollDetailsFragment = pagerAdapter.getRegisteredFragment(viewPager.getCurrentItem());
        if (pollDetailsFragment != null && pollDetailsFragment.isVisible()
                && !pollDetailsFragment.isRemoving() && !pollDetailsFragment.isDetached()
                && pollDetailsFragment.isAdded()) {
            pageTitle = pollDetailsFragment.getPageTitle();
        }
        return pageTitle;
    }

    @Override
    public String getPageUrl() {
        // No URL is exposed for the pager itself.
        return null;
    }

    @Override
    public String getPageId() {
        String pageId = null;
        PollsPagerAdapter pagerAdapter = (PollsPagerAdapter) viewPager.getAdapter();
        PollDetailsFragment pollDetailsFragment = pagerAdapter.getRegisteredFragment(viewPager.getCurrentItem());
        if (pollDetailsFragment != null && pollDetailsFragment.isVisible()
                && !pollDetailsFragment.isRemoving() && !pollDetailsFragment.isDetached()
                && pollDetailsFragment.isAdded()) {
            pageId = pollDetailsFragment.getPageId();
        }
        return pageId;
    }

    @Override
    public String getPageType() {
        String pageType = null;
        PollsPagerAdapter pagerAdapter = (PollsPagerAdapter) viewPager.getAdapter();
        PollDetailsFragment pollDetailsFragment = pagerAdapter.getRegisteredFragment(viewPager.getCurrentItem());
        if (pollDetailsFragment != null && pollDetailsFragment.isVisible()
                && !pollDetailsFragment.isRemoving() && !pollDetailsFragment.isDetached()
                && pollDetailsFragment.isAdded()) {
            pageType = pollDetailsFragment.getPageType();
        }
        return pageType;
    }

    @Override
    public String getShareUrl() {
        String shareUrl = null;
        PollsPagerAdapter pagerAdapter = (PollsPagerAdapter) viewPager.getAdapter();
        PollDetailsFragment pollDetailsFragment = pagerAdapter.getRegisteredFragment(viewPager.getCurrentItem());
        if (pollDetailsFragment != null && pollDetailsFragment.isVisible()
                && !pollDetailsFragment.isRemoving() && !pollDetailsFragment.isDetached()
                && pollDetailsFragment.isAdded()) {
            shareUrl = pollDetailsFragment.getShareUrl();
        }
        return shareUrl;
    }

    @Override
    public String getShareSubject() {
        String shareSubject = null;
        PollsPagerAdapter pagerAdapter = (PollsPagerAdapter) viewPager.getAdapter();
        PollDetailsFragment pollDetailsFragment = pagerAdapter.getRegisteredFragment(viewPager.getCurrentItem());
        if (pollDetailsFragment != null && pollDetailsFragment.isVisible()
                && !pollDetailsFragment.isRemoving() && !pollDetailsFragment.isDetached()
                && pollDetailsFragment.isAdded()) {
            shareSubject = pollDetailsFragment.getShareSubject();
        }
        return shareSubject;
    }

    @Override
    public String getShareBody() {
        String shareBody = null;
        PollsPagerAdapter pagerAdapter = (PollsPagerAdapter) viewPager.getAdapter();
        PollDetailsFragment pollDetailsFragment = pagerAdapter.getRegisteredFragment(viewPager.getCurrentItem());
        if (pollDetailsFragment != null && pollDetailsFragment.isVisible()
                && !pollDetailsFragment.isRemoving() && !pollDetailsFragment.isDetached()
                && pollDetailsFragment.isAdded()) {
            shareBody = pollDetailsFragment.getShareBody();
        }
        return shareBody;
    }

    @Override
    public String getShareSummary() {
        String shareSummary = null;
        PollsPagerAdapter pagerAdapter = (PollsPagerAdapter) viewPager.getAdapter();
        PollDetailsFragment pollDetailsFragment = pagerAdapter.getRegisteredFragment(viewPager.getCurrentItem());
        if (pollDetailsFragment != null && pollDetailsFragment.isVisible()
                && !pollDetailsFragment.isRemoving() && !pollDetailsFragment.isDetached()
                && pollDetailsFragment.isAdded()) {
            shareSummary = pollDetailsFragment.getShareSummary();
        }
        return shareSummary;
    }

    @Override
    public boolean isSharable() {
        // Reports sharable even when the share getters would currently return null.
        return true;
    }
}
