/*
 * Shows a swipeable pager of topic detail pages built from a TopicsListContainer that callers
 * supply through setContents, setPosition and setTitle before the view is created. The topic list
 * is copied and reversed before it reaches TopicDetailsPagerAdapter, so each pager index maps back
 * to the container as size - 1 - index. Page changes, loadData and updateRelativeDate fan out to
 * the current page and its two neighbours through the adapter's registered fragments. The sharing
 * and page-tracking getters forward to the current child fragment only while it is attached and
 * visible, and return null otherwise.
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
import com.bradeza.android.adapter.TopicDetailsPagerAdapter;
import com.bradeza.android.dto.v2.Topic;
import com.bradeza.android.dto.v2.TopicsListContainer;

import java.util.ArrayList;
import java.util.Collections;

public class TopicDetailsPagerFragment extends BasePageFragment implements BaseSharingFragment {
    /**
     * Source of the pages; it must be set through setContents or restored from the saved state
     * before onCreateView, because initViews reads its topics unconditionally.
     */
    private TopicsListContainer topicsListContainer;
    private Activity mActivity;
    private ViewPager mPager;
    /**
     * Index of the topic to open, counted in the container's original order rather than the
     * reversed pager order.
     */
    private int position;
    private String title;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On re-creation the three fields come back from the bundle written by onSaveInstanceState
        // under the same keys; on a fresh start the values given to the setters stay.
        if (savedInstanceState != null) {
            this.topicsListContainer = (TopicsListContainer) savedInstanceState.getSerializable("contents");
            this.position = savedInstanceState.getInt("position", 0);
            this.title = savedInstanceState.getString("title", null);

        }
        ViewGroup v = (ViewGroup) inflater.inflate(R.layout.fragment_topic_details_pager, container, false);
        initViews(v);

        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseMenuActivity; any other Context makes this cast throw
        // ClassCastException.
        mActivity = (BaseMenuActivity) context;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("contents", this.topicsListContainer);
        outState.putSerializable("position", this.position);
        outState.putString("title", this.title);
    }

    private void initViews(ViewGroup view) {

        mPager = (ViewPager) view.findViewById(R.id.view_pager);

        mPager.setPageMarginDrawable(R.color.background);
        // The list is copied before reversing, so the container keeps its original order, which
        // getPageUrl and the setCurrentItem call below both index into.
        ArrayList<Topic> list = new ArrayList<>(this.topicsListContainer.getTopics());
        //need to reverse the order
        Collections.reverse(list);

        mPager.setAdapter(new TopicDetailsPagerAdapter(getChildFragmentManager(), list));

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int position) {

                // After a swipe the pages on either side of the new current item reload; each
                // lookup can yield null, and only non-null fragments are called.
                TopicDetailsFragment fragment = ((TopicDetailsPagerAdapter) (mPager.getAdapter())).getRegisteredFragment(mPager.getCurrentItem() - 1);
                if (fragment != null) {
                    fragment.loadData(false, 11, 0, false);
                }

                TopicDetailsFragment fragment2 = ((TopicDetailsPagerAdapter) (mPager.getAdapter())).getRegisteredFragment(mPager.getCurrentItem() + 1);
                if (fragment2 != null) {
                    fragment2.loadData(false, 11, 0, false);
                }

                // Only the newly current page logs a page view, while its neighbours are just
                // reloaded.
                TopicDetailsFragment fragment3 = ((TopicDetailsPagerAdapter) (mPager.getAdapter())).getRegisteredFragment(mPager.getCurrentItem());
                if (fragment3 != null) {
                    fragment3.logPageView();

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Converts the original-order position into the reversed pager index. With topics A to E
        // and position 1 (B), the pager list is E, D, C, B, A, so it opens on item 5 - 1 - 1 = 3,
        // which is B.
        mPager.setCurrentItem(topicsListContainer.getTopics() != null ? topicsListContainer.getTopics().size() - this.position - 1 : this.position);


    }

    public void setContents(TopicsListContainer topicsListContainer) {
        this.topicsListContainer = topicsListContainer;
    }

    @Override
    public String getShareSubject() {
        // The subject comes from the current child only when it is visible, added, not removing
        // and not detached. In any other state the result is null.
        TopicDetailsFragment fragment3 = ((TopicDetailsPagerAdapter) (mPager.getAdapter())).getRegisteredFragment(mPager.getCurrentItem());
        String subject = null;
        if (fragment3 != null && fragment3.isVisible() && !fragment3.isRemoving() && !fragment3.isDetached() && fragment3.isAdded()) {
            subject = fragment3.getShareSubject();
        }

        return subject;
    }

    @Override
    public String getShareBody() {
        // The body reuses the subject text, so both are null in the same cases.
        return getShareSubject();
    }

    @Override
    public String getShareUrl() {
        // Same guard and delegation as getShareSubject, applied to the share URL.
        TopicDetailsFragment fragment3 = ((TopicDetailsPagerAdapter) (mPager.getAdapter())).getRegisteredFragment(mPager.getCurrentItem());
        String url = null;
        if (fragment3 != null && fragment3.isVisible() && !fragment3.isRemoving() && !fragment3.isDetached() && fragment3.isAdded()) {
            url = fragment3.getShareUrl();
        }

        return url;
    }

    @Override
    public String getShareSummary() {
        // Same guard and delegation as getShareSubject, applied to the summary.
        TopicDetailsFragment fragment3 = ((TopicDetailsPagerAdapter) (mPager.getAdapter())).getRegisteredFragment(mPager.getCurrentItem());
        String summary = null;
        if (fragment3 != null && fragment3.isVisible() && !fragment3.isRemoving() && !fragment3.isDetached() && fragment3.isAdded()) {
            summary = fragment3.getShareSummary();
        }

        return summary;
    }


    @Override
    public boolean isSharable() {
        return true;
    }

    public void setPosition(int position) {
        this.position = position;
    }


    @Override
    public String getPageUrl() {
        // Unlike the other getters, this reads the container directly instead of a child fragment.
        // For example, with 4 topics and current item 0, it returns the id of the topic at index
        // 3. Before the view exists it returns null.
        if (this.mPager != null) {
            // the pager shows the topics in reverse order
            return "/topic/" + this.topicsListContainer.getTopics().get(this.topicsListContainer.getTopics().size() - 1 - this.mPager.getCurrentItem()).getId();

        } else {
            return null;
        }
    }

    @Override
    public String getPageType() {

        // Page type, id and title use the same current-child lookup and the same
        // attached-and-visible guard as the share getters.
        TopicDetailsFragment fragment3 = ((TopicDetailsPagerAdapter) (mPager.getAdapter())).getRegisteredFragment(mPager.getCurrentItem());
        String pageType = null;
        if (fragment3 != null && fragment3.isVisible() && !fragment3.isRemoving() && !fragment3.isDetached() && fragment3.isAdded()) {
            pageType = fragment3.getPageType();
        }

        return pageType;
    }

    @Override
    public String getPageId() {

        TopicDetailsFragment fragment3 = ((TopicDetailsPagerAdapter) (mPager.getAdapter())).getRegisteredFragment(mPager.getCurrentItem());
        String pageId = null;
        if (fragment3 != null && fragment3.isVisible() && !fragment3.isRemoving() && !fragment3.isDetached() && fragment3.isAdded()) {
            pageId = fragment3.getPageId();
        }

        return pageId;
    }

    @Override
    public String getPageTitle() {

        TopicDetailsFragment fragment3 = ((TopicDetailsPagerAdapter) (mPager.getAdapter())).getRegisteredFragment(mPager.getCurrentItem());
        String pageTitle = null;
        if (fragment3 != null && fragment3.isVisible() && !fragment3.isRemoving() && !fragment3.isDetached() && fragment3.isAdded()) {
            pageTitle = fragment3.getPageTitle();
        }

        return pageTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void loadData() {
        // Returns early when the pager has no adapter. mPager itself is dereferenced, so this must
        // run after onCreateView.
        if (this.mPager.getAdapter() == null) {
            return;
        }

        // Reloads the current page first, then its left and right neighbours, all with the same
        // arguments.
        TopicDetailsFragment fragment = ((TopicDetailsPagerAdapter) (mPager.getAdapter())).getRegisteredFragment(mPager.getCurrentItem());
        if (fragment != null) {
            fragment.loadData(false, 15, 0, false);
        }

        TopicDetailsFragment fragment2 = ((TopicDetailsPagerAdapter) (mPager.getAdapter())).getRegisteredFragment(mPager.getCurrentItem() - 1);
        if (fragment2 != null) {
            fragment2.loadData(false, 15, 0, false);
        }

        TopicDetailsFragment fragment3 = ((TopicDetailsPagerAdapter) (mPager.getAdapter())).getRegisteredFragment(mPager.getCurrentItem() + 1);
        if (fragment3 != null) {
            fragment3.loadData(false, 15, 0, false);
        }
    }

    public void updateRelativeDate() {

        // Refreshes relative dates on the same three pages as loadData. There is no adapter check
        // here, so this must only run after initViews has set the adapter.
        TopicDetailsFragment fragment3 = ((TopicDetailsPagerAdapter) (mPager.getAdapter())).getRegisteredFragment(mPager.getCurrentItem());
        if (fragment3 != null) {
            fragment3.updateRelativeDate();
        }

        TopicDetailsFragment fragment2 = ((TopicDetailsPagerAdapter) (mPager.getAdapter())).getRegisteredFragment(mPager.getCurrentItem() - 1);
        if (fragment2 != null) {
            fragment2.updateRelativeDate();
        }

        TopicDetailsFragment fragment = ((TopicDetailsPagerAdapter) (mPager.getAdapter())).getRegisteredFragment(mPager.getCurrentItem() + 1);
        if (fragment != null) {
            fragment.updateRelativeDate();
        }
    }

    @Override
    public void loadData(boolean isForced) {
        // The isForced flag does not change anything here. When the pager and adapter exist, the
        // adapter refreshes its fragments; otherwise nothing happens.
        if (mPager != null && mPager.getAdapter() != null) {
            ((TopicDetailsPagerAdapter) mPager.getAdapter()).refreshFragments();
        }
    }
}
