/*
 * Shows a vertical list of most-popular content teasers, fetched through WatchNowDataManager as
 * one page of PAGE_SIZE items. onCreateView wires up the views, the shimmering skeleton
 * placeholder and the scroll listener. loadData decides whether the cached mostPopularContainer is
 * missing or stale and, if so, requests fresh data. The success listener then swaps the skeleton
 * for the real list and either creates the adapter or refills it. The host must be a
 * HomePageActivity, because view enabling, cache expiry and tab titles all go through it.
 * analyticsInterval, set by the caller or restored from saved state, picks the page title and
 * whether an empty or failed load shows the no-data layout.
 */
package com.bradeza.android.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.adapter.SkeletonRecyclerAdapter;
import com.bradeza.android.adapter.WatchNowRecyclerAdapter;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.dto.menu.MenuItemContainer;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.MostPopularContainer;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.WatchNowDataManager;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.ParselyHelper;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.PullAndLoadListView;

import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class WatchNowPageFragment extends BaseLoadMorePageFragment {

    /**
     * Number of items asked for in the single page built by UrlUtil.getRealTimeUrl(0, PAGE_SIZE).
     */
    public static final int PAGE_SIZE = 50;
    private HomePageActivity activity;
    private Handler handler;
    private WatchNowRecyclerAdapter adapter;
    private LinearLayout noDataLayout;
    private String analyticsInterval;
    /**
     * isLoading is cleared by the load-more and error listeners; isEmpty is recomputed by each
     * successful response.
     */
    private boolean isLoading, isEmpty = false;
    ShimmerFrameLayout shimmerContainer;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView listView, skeletonRecycler;
    /**
     * Last successful response; while it is null, loadData always fetches and shows the skeleton
     * first.
     */
    private MostPopularContainer mostPopularContainer;
    /**
     * Only read and written through its accessors here; the title and no-data logic use
     * analyticsInterval instead.
     */
    private String interval;

    public String getInterval() {
        return interval;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public static WatchNowPageFragment create() {
        WatchNowPageFragment fragment = new WatchNowPageFragment();
        return fragment;
    }

    /**
     * menuItem must be non-null, since its display name becomes the header title.
     */
    public static WatchNowPageFragment create(MenuItem menuItem) {
        WatchNowPageFragment fragment = new WatchNowPageFragment();
        fragment.setHeaderTitle(menuItem.getDisplayName());
        return fragment;
    }

    /**
     * The layout manager refuses scrolling in both directions so the placeholder rows stay fixed
     * while shimmering; skeletonRecycler must already be found by initViews.
     */
    public void initSkeleton() {
        skeletonRecycler.setLayoutManager(new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        skeletonRecycler.setAdapter(new SkeletonRecyclerAdapter(activity));
    }

    /**
     * Hides or shows the bottom navigation depending on the scroll direction of the list.
     */
    private void initScrollListener() {

        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Moves of 5 pixels or less are ignored as jitter; for example dy = -12 (scrolling
                // up) calls updateBottomMenuOnScroll(0, 1), dy = 8 calls (1, 0), and dy = 3 does
                // nothing.
                if (isAutoHideBottomNavigationOnScroll() && (Math.abs(dy) > 5)) {

                    if (dy < 0) {
                        getBaseActivity().updateBottomMenuOnScroll(0, 1);
                    } else if (dy > 0) {
                        getBaseActivity().updateBottomMenuOnScroll(1, 0);
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params are not resolved against the
        // container.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_watch_now, null);

        handler = new Handler();
        noDataLayout = (LinearLayout) rootView.findViewById(R.id.noDataLayout);
        shimmerContainer = (ShimmerFrameLayout) rootView.findViewById(R.id.shimmer_view_container);

        // Raised above its siblings so it draws over the list when shown; it starts hidden until
        // an empty or failed load.
        noDataLayout.bringToFront();

        noDataLayout.setVisibility(View.GONE);

        // Restores the interval under the same key that onSaveInstanceState writes, so title and
        // no-data logic survive recreation.
        if (savedInstanceState != null) {
            analyticsInterval = savedInstanceState.getString("analytics_interval");
        }

        // Order matters: initViews looks up listView and skeletonRecycler, which initSkeleton and
        // initScrollListener then use.
        initViews(rootView);
        initSkeleton();
        initScrollListener();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the host's views each time this page becomes visible again.
        activity.setEnabled(true);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("analytics_interval", analyticsInterval);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a HomePageActivity; the older Activity
        // overload below does the same cast.
        activity = (HomePageActivity) context;

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (HomePageActivity) activity;
    }

    /**
     * Sets up the vertical list and pull-to-refresh, which forces a reload that bypasses the cache
     * check.
     */
    private void initViews(ViewGroup rootView) {
        LinearLayoutManager manager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false);
        listView = rootView.findViewById(R.id.storiesList);
        skeletonRecycler = rootView.findViewById(R.id.skeleton_recycler);

        listView.setLayoutManager(manager);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_view);
        swipeRefreshLayout.setColorSchemeColors(getContext().getResources().getColor(R.color.primary));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);
                // forceRefresh = true skips the staleness test in loadData and passes false as the
                // data manager's last argument.
                loadData(true);
            }
        });
        //Tablet
        if (AppUtils.getScreenSizeInches(getBaseActivity()) >= 7.0) {
            // Uses the large spinner when the screen measures 7 inches or more.
            swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        }
    }

    /**
     * Hides the real list behind the shimmering skeleton; hideLoadingProgress undoes each step.
     */
    public void showLoadingProgress() {
        Log.e("watchNow", "show loading progrss called");
        shimmerContainer.startShimmer();
        shimmerContainer.bringToFront();
        shimmerContainer.setVisibility(View.VISIBLE);
        skeletonRecycler.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }

    public void hideLoadingProgress() {
        shimmerContainer.stopShimmer();
        shimmerContainer.setVisibility(View.GONE);
        skeletonRecycler.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    /**
     * Acts only when nothing is listed and there is no connection; clearing pending callbacks
     * first means repeated calls within 200 ms post just one dialog.
     */
    public void checkIfListEmpty() {
        if (null == adapter || adapter.getItemCount() == 0) {
            if (!ConnectivityUtil.isConnectionAvailable(getBaseActivity())) {
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new Runnable() {
                    public void run() {
                        if (activity != null) {
                            activity.showNoConnectivityDialog();
                        }

                    }
                }, 200);

            }
        }
    }

    @Override
    public void loadData(boolean forceRefresh) {
        // The same expiry feeds both the staleness test and the data manager request.
        long currentCacheTime = activity.getDefaultCacheExpiry();
        boolean isDateExpired = AppUtils.dataNeedsRefresh(mostPopularContainer, currentCacheTime);

        // Three cases: first load (null) shows the skeleton and fetches; an expired or forced load
        // fetches while the current list stays visible; otherwise nothing happens.
        if (mostPopularContainer == null || isDateExpired || forceRefresh) {
            activity.disableViews();
            if (mostPopularContainer == null) {
                showLoadingProgress();
            }

            // The last argument is true on normal loads and false on pull-to-refresh.
            WatchNowDataManager
                    .getInstance(getBaseActivity()
                            .getSnaApplication()
                            .getDaoSession())
                    .getData(UrlUtil.getRealTimeUrl(0, PAGE_SIZE),
                            currentCacheTime,
                            createSuccessListener(forceRefresh),
                            createErrorListener(forceRefresh),
                            !forceRefresh);
        }
    }

    /**
     * Load-more listener: appends the new page's items to the previous list, stores the combined
     * list in the new response, and hands the response to the adapter.
     */
    private DataManager.Listener<MostPopularContainer> createLoadMoreRequestSuccessListener() {
        return new DataManager.Listener<MostPopularContainer>() {
            @Override
            public void onResponse(MostPopularContainer response, boolean isDataFromCache) {

                // Reads the old list before mostPopularContainer is replaced, so
                // mostPopularContainer must already be non-null here.
                List<ContentFullTeaser> oldlist = mostPopularContainer.getContentItems();
                mostPopularContainer = response;

                if (oldlist != null && mostPopularContainer.getContentItems() != null) {
                    oldlist.addAll(mostPopularContainer.getContentItems());
                    mostPopularContainer.setContentItems(oldlist);

                }

                adapter.addData(response);

                activity.enableViews();
                isLoading = false;

            }
        };
    }

    public DataManager.Listener<MostPopularContainer> createSuccessListener(final boolean forceRefresh) {
        return new DataManager.Listener<MostPopularContainer>() {
            @Override
            public void onResponse(MostPopularContainer response, boolean isDataFromCache) {
                // Assumes empty until the response proves otherwise; a null response or an empty
                // item list leaves isEmpty true.
                isEmpty = true;
                activity.enableViews();
                if (null != response && response.getContentItems() != null && !response.getContentItems().isEmpty()) {
                    isEmpty = false;
                    noDataLayout.setVisibility(View.GONE);

                    hideLoadingProgress();
                    mostPopularContainer = response;
                    // The adapter is built once with a section title; later responses only replace
                    // its data and redraw.
                    if (adapter == null) {

                        String menuName = activity.getDisplayNameByMenuItemType(AppConstants.MenuItemType.MOST_POPULAR);
                        if (StringUtils.isBlank(menuName)) {
                            // Fallback literal title used when the activity gives a blank name for
                            // the most-popular menu type.
                            menuName = "\u062a\u0641\u0636\u064a\u0644\u0627\u062a \u0627\u0644\u0642\u0631\u0627\u0621";
                        }

                        adapter = new WatchNowRecyclerAdapter(menuName, mostPopularContainer, activity, false);
                        adapter.setShowLoader(false);
                        listView.setAdapter(adapter);

                    } else {

                        adapter.setmData(response.getContentItems());
                        adapter.setShowLoader(false);
                        adapter.notifyDataSetChanged();

                    }
                }
                // Runs in both branches, so an empty response also removes the skeleton.
                hideLoadingProgress();
                if (forceRefresh) {
                    swipeRefreshLayout.setRefreshing(false);
                }


                // The no-data layout appears only for the LONG_INTERVAL page.
                if (isEmpty && analyticsInterval.equalsIgnoreCase("LONG_INTERVAL")) {
                    noDataLayout.setVisibility(View.VISIBLE);
                }

            }
        };
    }

    /**
     * On failure the views are re-enabled, loading state is cleared and a section-load network
     * error is shown.
     */
    public Response.ErrorListener createErrorListener(final boolean forceRefresh) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                activity.enableViews();
                hideLoadingProgress();

                if (forceRefresh) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                ConnectivityUtil.showNetworkError(activity, ConnectivityUtil.CONNECTION_ERROR_TYPE.SECTION_LOAD, true);


                // As on success, the no-data layout is shown only for the LONG_INTERVAL page.
                if (analyticsInterval.equalsIgnoreCase("LONG_INTERVAL")) {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
                isLoading = false;

            }
        };
    }

    @Override
    public String getPageTitle() {

        // Prefers the tab name from the server's tab settings, falling back to a string resource;
        // any interval other than LONG_INTERVAL or SHORT_INTERVAL yields an empty title.
        if (analyticsInterval.equalsIgnoreCase("LONG_INTERVAL")) {
            if (activity.getRestInfo() != null && activity.getRestInfo().getTabSettings() != null && activity.getRestInfo().getTabSettings().getLongTermTabName() != null) {
                return activity.getRestInfo().getTabSettings().getLongTermTabName();
            } else {
                return activity.getString(R.string.watch_now_long_label);
            }
        } else if (analyticsInterval.equalsIgnoreCase("SHORT_INTERVAL")) {
            if (activity.getRestInfo() != null && activity.getRestInfo().getTabSettings() != null && activity.getRestInfo().getTabSettings().getRealTimeTabName() != null) {
                return activity.getRestInfo().getTabSettings().getRealTimeTabName();
            } else {
                return activity.getString(R.string.real_time_label);
            }
        }

        return "";
    }

    @Override
    public PullAndLoadListView getListView() {
        // Returns null because this page lists items in a RecyclerView rather than a
        // PullAndLoadListView.
        return null;
    }

    @Override
    public String getPageUrl() {
        return "/most_popular";
    }

    /**
     * Counts the MOST_POPULAR tab's position from the end; for example, with container size 5 and
     * the tab at index 1, bottomTab = 5 - 1 - 1 = 3. If the tab is absent, it gives size - 1; with
     * no container or no items it gives 0.
     */
    @Override
    public int getBottomMenuIndex() {
        int i = 0;
        MenuItemContainer menuItemContainer = getBaseActivity().getBottomMenuContainer();
        int bottomTab = 0;
        if (menuItemContainer != null && !CollectionUtils.isEmpty(getBaseActivity().getBottomMenuContainer().getMenuItems())) {

            bottomTab = getBaseActivity().getBottomMenuContainer().size();
            for (MenuItem menuItem : getBaseActivity().getBottomMenuContainer().getMenuItems()) {
                if (menuItem.getMenuItemType() == AppConstants.MenuItemType.MOST_POPULAR) {
                    bottomTab = getBaseActivity().getBottomMenuContainer().size() - i;
                    break;
                } else {
                    ++i;
                }
            }
            bottomTab = bottomTab - 1;
        }

        return bottomTab;
    }

    public String getAnalyticsInterval() {
        return analyticsInterval;
    }

    public void setAnalyticsInterval(String analyticsInterval) {
        this.analyticsInterval = analyticsInterval;
    }

    @Override
    public void logPageView() {
        super.logPageView();
        // Tracks the page view through ParselyHelper with the site base URL joined to a postfix
        // string resource.
        String postfixUrl = activity.getString(R.string.most_popular_page_post_fix);
        ParselyHelper.trackPageView("https://www.bradeza.com/" + postfixUrl, activity);
    }
}
