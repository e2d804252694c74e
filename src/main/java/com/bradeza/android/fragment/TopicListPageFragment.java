/*
 * Shows the topics list as a grid inside a pull-to-refresh layout, with a shimmering skeleton grid
 * shown while the first load is pending. loadData decides from the held container and its expiry
 * whether to ask TopicListDataManager for data. The success listener builds or refreshes the
 * TopicListAdapter and hides the skeleton, while the error listener hides it and may show a
 * no-connectivity dialog. Screens of at least 7 inches get 3 columns and others 2, for both the
 * skeleton and the real grid. The fragment also reports its bottom-menu index, drives the bottom
 * menu on scroll, and logs a topics_list analytics event.
 */
package com.bradeza.android.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.activity.SNAApplication;
import com.bradeza.android.adapter.SkeletonRecyclerAdapter;
import com.bradeza.android.adapter.TopicListAdapter;
import com.bradeza.android.dto.RestInfo;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.dto.v2.TopicsListContainer;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.TopicListDataManager;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.NestedScrollableHost;
import com.bradeza.android.view.RtlGridLayoutManager;

import org.apache.commons.collections.CollectionUtils;

public class TopicListPageFragment extends BasePageFragment {

    private RecyclerView recyclerView;
    private TopicListAdapter adapter;
    private TopicsListContainer topicsListContainer;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set in onAttach, where the host must be a HomePageActivity. The error listener uses it to
     * show the no-connectivity dialog.
     */
    private HomePageActivity activity;
    private long scrollThreshold = 0;


    /**
     * Created in onCreateView and used only to delay the no-connectivity dialog.
     */
    Handler handler;
    private int oldScroll;


    public PageFragmentV2 getParentPager() {
        return parentPager;
    }

    public void setParentPager(PageFragmentV2 parentPager) {
        this.parentPager = parentPager;
    }

    /**
     * Must be set before onCreateView for initViews to link the nested scroll host to the outer
     * pager. If it is set later, the current view stays unlinked.
     */
    PageFragmentV2 parentPager;

    NestedScrollableHost viewPagerParent;
    ViewGroup parentView;

    private ShimmerFrameLayout shimmerContainer;
    private RecyclerView skeletonRecycler;

    public TopicListAdapter getAdapter() {
        return adapter;
    }

    /**
     * The factory copies only the menu item's display name, which becomes the header title.
     */
    public static TopicListPageFragment create(MenuItem menuItem) {
        TopicListPageFragment result = new TopicListPageFragment();
        result.setHeaderTitle(menuItem.getDisplayName());
        return result;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (HomePageActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_topic_list, null);
        handler = new Handler();
        initViews(v);
        // initSkeleton must follow initViews, which assigns skeletonRecycler.
        initSkeleton();
        // A page view is logged only on a fresh creation while visible, so restoring from saved
        // state does not log it again.
        if (getUserVisibleHint() && savedInstanceState == null) {
            logPageView();
        }
        return v;
    }


    /**
     * The skeleton grid uses the same column rule as the real grid and refuses scrolling both
     * ways, so it stays a static placeholder.
     */
    public void initSkeleton() {
        int spanCount = 2;
        if (AppUtils.getScreenSizeInches(getBaseActivity()) >= 7) {
            spanCount = 3;
        }
        skeletonRecycler.setLayoutManager(new GridLayoutManager(getBaseActivity(), spanCount) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        SkeletonRecyclerAdapter skeletonRecyclerAdapter = new SkeletonRecyclerAdapter(activity, spanCount);
        skeletonRecycler.setAdapter(skeletonRecyclerAdapter);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void initViews(View layout) {
        shimmerContainer = layout.findViewById(R.id.shimmer_view_container);
        skeletonRecycler = layout.findViewById(R.id.skeleton_recycler);
        recyclerView = (RecyclerView) layout.findViewById(R.id.recycler_view);
        viewPagerParent = (NestedScrollableHost) layout.findViewById(R.id.view_pager_parent);
        parentView = (ViewGroup) layout.findViewById(R.id.parent_layout);

        int sideMargin = (int) getBaseActivity().getResources().getDimension(R.dimen.default_side_margin);

        // Uses half the side margin on each side plus cell spacing at the bottom; for example, a
        // side margin of 16 gives 8 on the left and 8 on the right.
        recyclerView.setPadding(sideMargin / 2, 0, sideMargin / 2, (int) getBaseActivity().getResources().getDimension(R.dimen.default_cell_spacing));
        swipeRefreshLayout = (SwipeRefreshLayout) layout.findViewById(R.id.swipe_refresh_view);
        swipeRefreshLayout.setColorSchemeColors(getContext().getResources().getColor(R.color.primary));
        if (AppUtils.getScreenSizeInches(getBaseActivity()) >= 7) {
            swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        }

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }

        });

        // Links the nested scroll host only when parentPager was supplied before the view was
        // built.
        if (parentPager != null && viewPagerParent != null) {
            Log.e("liveStoryPager", "parent pager & view pager is not null");
            viewPagerParent.setParentViewPager(parentPager.getViewPager());
            viewPagerParent.setChildPagerParent(parentView);
        }

        if (isAutoHideBottomNavigationOnScroll()) {

            this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    Log.e("topics", "dy " + dy);
                    // Vertical movements of 5 pixels or less are ignored, so small jitters do not
                    // change the bottom menu. For example, dy = 3 returns early and dy = -12
                    // counts as scrolling up.
                    if (Math.abs(dy) <= 5) {
                        return;
                    }

                    if (dy < 0) {//scrolling up
                        getBaseActivity().updateBottomMenuOnScroll(0, 1);
                    } else if (dy > 0) {//scrolling down
                        getBaseActivity().updateBottomMenuOnScroll(1, 0);
                    }

                }
            });
        }


    }

    @Override
    public void loadData(boolean isForced) {
        // Returns without loading when the fragment is not attached to a live activity, because
        // the listeners touch its views and the activity.
        if (getBaseActivity() == null || getBaseActivity().isFinishing() || isRemoving() || this.isDetached() || !isAdded()) {
            return;
        }

        long cacheExpiry = getTopicExpiry();
        // isData marks a refresh of a list already held. It becomes true only when a container
        // exists and the load is either forced or past its expiry.
        boolean isData = false;
        if (isForced || AppUtils.dataNeedsRefresh(topicsListContainer, cacheExpiry)) {
            if (topicsListContainer != null) {
                isData = true;
            }
        }
        // A request goes out when nothing is loaded, the data is stale, or a forced refresh
        // applies. The skeleton appears only when there is no list at all. Trace: on the first
        // call there is no container, so isData is false, the skeleton shows and getData gets true
        // as its last argument. A pull-to-refresh with data held sets isData to true and passes
        // false.
        if (topicsListContainer == null || AppUtils.dataNeedsRefresh(topicsListContainer, getTopicExpiry()) || isData) {
            if (topicsListContainer == null) {
                showLoadingProgress();
            }
            TopicListDataManager.getInstance().getData(UrlUtil.getTopicsListUrl("topicList"), cacheExpiry, createSuccessListener(isData), createErrorListener(isData), !isData);
        }
    }

    public DataManager.Listener<TopicsListContainer> createSuccessListener(final boolean isData) {
        return new DataManager.Listener<TopicsListContainer>() {

            @Override
            public void onResponse(TopicsListContainer response, boolean isCached) {

                // A null or empty response leaves the current list untouched but still clears the
                // skeleton and refresh indicator below.
                if (response != null && response.getTopics() != null && !response.getTopics().isEmpty()) {
                    topicsListContainer = response;
                    // The container is also handed to the activity, besides being kept here for
                    // the expiry check.
                    getBaseActivity().setTopicsListContainer(topicsListContainer);
                    // The adapter and grid layout are built once, on the first usable response;
                    // later responses only swap the container and redraw.
                    if (adapter == null) {
                        adapter = new TopicListAdapter();
                        adapter.setTopicsListContainer(response);
                        adapter.setActivity(getBaseActivity());
                        if (AppUtils.getScreenSizeInches(getBaseActivity()) >= 7) {
                            adapter.setItemsPerRow(3);
                            recyclerView.setLayoutManager(new RtlGridLayoutManager(getBaseActivity(), 3));
                        } else {
                            adapter.setItemsPerRow(2);
                            recyclerView.setLayoutManager(new RtlGridLayoutManager(getBaseActivity(), 2));
                        }
                        recyclerView.setAdapter(adapter);
                    } else {
                        adapter.setTopicsListContainer(response);
                        adapter.notifyDataSetChanged();
                    }
                }
                hideLoadingProgress();
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        };
    }

    public Response.ErrorListener createErrorListener(final boolean isData) {
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    hideLoadingProgress();
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // The dialog is considered only when nothing is on screen; if a list is
                    // already shown, an error leaves it in place.
                    if (adapter == null || adapter.getItemCount() == 0) {

                        if (!ConnectivityUtil.isConnectionAvailable(getBaseActivity())) {
                            // Pending callbacks are cleared first, so repeated errors within the
                            // 200 ms delay produce a single dialog.
                            handler.removeCallbacksAndMessages(null);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    activity.showNoConnectivityDialog();
                                }
                            }, 200);
                        }
                    }
                } catch (Exception e) {

                }
            }
        };

    }

    /**
     * Returns the expiry in milliseconds. It uses the second cache entry only when that entry
     * exists and is named SectionPage (case-insensitive), and otherwise returns 1800000 ms, which
     * is 30 minutes. For example, an entry of 10 minutes gives 10 * 60 * 1000 = 600000.
     */
    public long getTopicExpiry() {
        RestInfo info = ((SNAApplication) getBaseActivity().getApplicationContext()).getInfoObject();
        if (info == null || info.getCacheSettings() == null || info.getCacheSettings().getCacheExpiry()[1] == null || !info.getCacheSettings().getCacheExpiry()[1].getCacheName().equalsIgnoreCase("SectionPage"))
            return 1800000L;

        return info.getCacheSettings().getCacheExpiry()[1].getExpiryTimeInMinutes() * 60L * 1000L;
    }

    /**
     * Brings the skeleton to the front and hides the real content host; hideLoadingProgress
     * reverses each step.
     */
    public void showLoadingProgress() {
        Log.e("watchNow", "show loading progrss called");
        shimmerContainer.startShimmer();
        shimmerContainer.bringToFront();
        shimmerContainer.setVisibility(View.VISIBLE);
        skeletonRecycler.setVisibility(View.VISIBLE);
        viewPagerParent.setVisibility(View.GONE);
    }

    public void hideLoadingProgress() {
        shimmerContainer.stopShimmer();
        shimmerContainer.setVisibility(View.GONE);
        skeletonRecycler.setVisibility(View.GONE);
        viewPagerParent.setVisibility(View.VISIBLE);
    }

    @Override
    public int getBottomMenuIndex() {
        // Returns the position, counted from the end of the bottom menu, of the first
        // TOPIC_LISTING item, using the container's size. With 5 items and the match at position
        // 1, it gives 5 - 1 - 1 = 3. Without a match it falls back to size - 1, and with no menu
        // or no items it returns 0.
        if (getBaseActivity().getBottomMenuContainer() != null && !CollectionUtils.isEmpty(getBaseActivity().getBottomMenuContainer().getMenuItems())) {
            int count = 0;

            for (MenuItem currentItem : getBaseActivity().getBottomMenuContainer().getMenuItems()) {
                if (currentItem.getMenuItemType() == AppConstants.MenuItemType.TOPIC_LISTING) {
                    return getBaseActivity().getBottomMenuContainer().size() - count - 1;
                }
                count++;
            }
            return getBaseActivity().getBottomMenuContainer().size() - 1;

        } else {
            return 0;
        }
    }


    /**
     * This list reports neither a page URL nor a page title.
     */
    @Override
    public String getPageUrl() {
        return null;
    }

    @Override
    public void logPageView() {
        // Adds a topics_list Firebase Analytics event with no parameters on top of the base
        // page-view logging.
        super.logPageView();
        getBaseActivity().getFirebaseAnalytics().logEvent("topics_list", null);
    }

    public void scrollToTop() {
        // Does nothing until initViews has set recyclerView.
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public String getPageTitle() {
        return null;
    }
}
