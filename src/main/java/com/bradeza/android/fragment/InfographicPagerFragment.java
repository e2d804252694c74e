/*
 * Shows a swipeable pager of infographic pages built from a list container, with the pages in
 * reverse order so the container's last item is the first page. The container and a starting
 * position come from setContents and setPosition, or from saved state, and must be in place before
 * the view is created because initViews reads them. position is kept in container order. initViews
 * turns it into a pager index, and each page selection turns the new index back into container
 * order. The sharing, favorites and page-analytics methods all hand off to the child fragment
 * registered at the current pager index, and return null or false when that child is not usable.
 */
package com.bradeza.android.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.fennelin.bradeza.R;
import com.bradeza.android.activity.BaseMenuActivity;
import com.bradeza.android.adapter.InfographicPagerAdapter;
import com.bradeza.android.dto.v2.InfographicListContainer;
import com.bradeza.android.dto.v2.PhotoGalleryTeaser;
import com.bradeza.android.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InfographicPagerFragment extends BasePageFragment implements BaseSharingFragment, BaseSavableFragment {

    private BaseMenuActivity activity;
    private InfographicListContainer infographicListContainer;
    private ViewPager mPager;
    /**
     * Index in the container's order, not the pager's reversed order. For example, with 5 items,
     * pager page 0 corresponds to position 4.
     */
    private int position;
    private String title;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the fragment is recreated, the restored container and position replace whatever the
        // setters supplied earlier.
        if (savedInstanceState != null) {

            infographicListContainer = (InfographicListContainer) savedInstanceState.getSerializable("contents");
            position = savedInstanceState.getInt("position", 0);

        }
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_infographic_pager, container, false);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both attach overloads cast the host, so the host must be a BaseMenuActivity or the cast
        // throws ClassCastException.
        activity = (BaseMenuActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (BaseMenuActivity) activity;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same keys that onCreateView reads back.
        outState.putSerializable("contents", infographicListContainer);
        outState.putSerializable("position", position);
    }

    private void initViews(ViewGroup rootView) {
        mPager = (ViewPager) rootView.findViewById(R.id.view_pager);
        // The pager's own saved state is not restored from the parent hierarchy, so the page shown
        // after recreation comes only from the setCurrentItem call at the end of initViews.
        mPager.setSaveFromParentEnabled(false);
        mPager.setPageMargin(AppUtils.convertDpToPixel(15));
        mPager.setPageMarginDrawable(R.color.background);

        // pages are shown in reverse order of the container's items
        List<PhotoGalleryTeaser> items = new ArrayList<>(infographicListContainer.getContentItems());
        Collections.reverse(items);

        mPager.setAdapter(new InfographicPagerAdapter(getChildFragmentManager(), items));


        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Selecting a page asks the neighbours on both sides to load if they need to, so
                // content is ready whichever way the user swipes next. The null checks skip any
                // index that has no registered fragment.
                InfographicFragment previousFragment = ((InfographicPagerAdapter) mPager.getAdapter()).getRegisteredFragment(mPager.getCurrentItem() -1);
                if (previousFragment != null)
                    previousFragment.loadDataIfRequired();

                InfographicFragment nextFragment = ((InfographicPagerAdapter) mPager.getAdapter()).getRegisteredFragment(mPager.getCurrentItem() + 1);
                if (nextFragment != null)
                    nextFragment.loadDataIfRequired();

                InfographicFragment currentFragment = ((InfographicPagerAdapter) mPager.getAdapter()).getRegisteredFragment(mPager.getCurrentItem());
                if (currentFragment != null) {
                    currentFragment.logPageView();
                }
                // Keep position in container order so it survives recreation.
                InfographicPagerFragment.this.position = infographicListContainer.getContentItems().size() - position - 1;
                // The header options are refreshed on every page change because isSaved reports on
                // the newly current child.
                getBaseActivity().updateHeaderOptions(true, true, isSaved());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Converts the container position to a pager index. For example, with 5 items and position
        // 1, the pager opens at 5 - 1 - 1 = 3.
        mPager.setCurrentItem(items.size() - position - 1);

    }

    /**
     * Must be called before the view is created, since initViews copies the container's items.
     */
    public void setContents(InfographicListContainer listContainer) {
        this.infographicListContainer = listContainer;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String getPageUrl() {
        // Maps the pager index back to container order. For example, with 5 items on pager page 0,
        // it uses container item 4's id. It returns null until the pager exists.
        return mPager != null ? ("/infographic/" +
                infographicListContainer.getContentItems().get(
                        infographicListContainer.getContentItems().size() - mPager.getCurrentItem() - 1).getId()
        ) : null;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void loadData(boolean forceRefresh) {
        // forceRefresh is not used. The adapter's fragments are refreshed only once the pager and
        // its adapter exist.
        if (mPager != null && mPager.getAdapter() != null)
            ((InfographicPagerAdapter) mPager.getAdapter()).refreshFragments();
    }

    @Override
    public boolean isSharable() {
        return true;
    }

    @Override
    public String getShareUrl() {
        // Hands off only when the current child is visible and added and is neither removing nor
        // detached, and returns null otherwise. mPager is used without a check, so this method
        // needs the view to have been created.
        InfographicFragment infographicFragment = ((InfographicPagerAdapter) mPager.getAdapter()).getRegisteredFragment(mPager.getCurrentItem());
        return infographicFragment != null && infographicFragment.isVisible() && !infographicFragment.isRemoving()
                && !infographicFragment.isDetached() && infographicFragment.isAdded() ?
                infographicFragment.getShareUrl() : null;
    }

    @Override
    public String getShareSubject() {
        InfographicFragment infographicFragment = ((InfographicPagerAdapter) mPager.getAdapter()).getRegisteredFragment(mPager.getCurrentItem());
        return infographicFragment != null && infographicFragment.isVisible() && !infographicFragment.isRemoving()
                && !infographicFragment.isDetached() && infographicFragment.isAdded() ?
                infographicFragment.getShareSubject() : null;
    }

    @Override
    public String getShareBody() {
        // The share body is the same text as the subject.
        return getShareSubject();
    }

    @Override
    public String getShareSummary() {
        InfographicFragment infographicFragment = ((InfographicPagerAdapter) mPager.getAdapter()).getRegisteredFragment(mPager.getCurrentItem());
        return infographicFragment != null && infographicFragment.isVisible() && !infographicFragment.isRemoving()
                && !infographicFragment.isDetached() && infographicFragment.isAdded() ?
                infographicFragment.getShareSummary() : null;
    }

    @Override
    public boolean isSavable() {
        return true;
    }

    @Override
    public boolean isSaved() {
        // Returns false instead of null when there is no usable current child, so the header can
        // use the result directly.
        InfographicFragment infographicFragment = ((InfographicPagerAdapter) mPager.getAdapter()).getRegisteredFragment(mPager.getCurrentItem());
        return infographicFragment != null && infographicFragment.isVisible() && !infographicFragment.isRemoving()
                && !infographicFragment.isDetached() && infographicFragment.isAdded() ?
                infographicFragment.isSaved() : false;
    }

    @Override
    public boolean saveToFavorites() {
        InfographicFragment infographicFragment = ((InfographicPagerAdapter) mPager.getAdapter()).getRegisteredFragment(mPager.getCurrentItem());
        return infographicFragment != null && infographicFragment.isVisible() && !infographicFragment.isRemoving()
                && !infographicFragment.isDetached() && infographicFragment.isAdded() ?
                infographicFragment.saveToFavorites() : false;
    }

    @Override
    public boolean removeFromFavorites() {
        InfographicFragment infographicFragment = ((InfographicPagerAdapter) mPager.getAdapter()).getRegisteredFragment(mPager.getCurrentItem());
        return infographicFragment != null && infographicFragment.isVisible() && !infographicFragment.isRemoving()
                && !infographicFragment.isDetached() && infographicFragment.isAdded() ?
                infographicFragment.removeFromFavorites() : false;
    }

    @Override
    public Class<?> getFragmentClass() {
        // Unlike the other delegates, this checks only that a child is registered, not its
        // visibility. It falls back to the superclass answer when there is none.
        InfographicFragment infographicFragment = ((InfographicPagerAdapter) mPager.getAdapter()).getRegisteredFragment(mPager.getCurrentItem());
        if (infographicFragment != null) {
            return infographicFragment.getClass();
        } else {
            return super.getFragmentClass();
        }
    }

    @Override
    public String getPageType() {
        // The page type, id and title use the same attached-and-visible guard and give null when
        // it fails.
        InfographicFragment infographicFragment = ((InfographicPagerAdapter) mPager.getAdapter()).getRegisteredFragment(mPager.getCurrentItem());

        return infographicFragment != null && infographicFragment.isVisible() && !infographicFragment.isRemoving()
                && !infographicFragment.isDetached() && infographicFragment.isAdded() ?
                infographicFragment.getPageType() : null;
    }

    @Override
    public String getPageId() {
        InfographicFragment infographicFragment = ((InfographicPagerAdapter) mPager.getAdapter()).getRegisteredFragment(mPager.getCurrentItem());

        return infographicFragment != null && infographicFragment.isVisible() && !infographicFragment.isRemoving()
                && !infographicFragment.isDetached() && infographicFragment.isAdded() ?
                infographicFragment.getPageId() : null;
    }

    @Override
    public String getPageTitle() {
        InfographicFragment infographicFragment = ((InfographicPagerAdapter) mPager.getAdapter()).getRegisteredFragment(mPager.getCurrentItem());

        return infographicFragment != null && infographicFragment.isVisible() && !infographicFragment.isRemoving()
                && !infographicFragment.isDetached() && infographicFragment.isAdded() ?
                infographicFragment.getPageTitle() : null;
    }

}
