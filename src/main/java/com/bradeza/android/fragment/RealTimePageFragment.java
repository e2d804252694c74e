/*
 * Shows a vertical list of real-time content loaded through WatchNowDataManager, with a shimmering
 * skeleton list in place while a request runs. The host activity is stored in onAttach.
 * onCreateView then wires the real list, the skeleton and pull-to-refresh. Each loadData call
 * disables the host's views, shows the skeleton and requests the first page. The success and error
 * listeners both hide the skeleton, re-enable the host's views and stop the refresh spinner.
 * Successful, non-empty results replace mostPopularContainer and the list adapter, which are
 * shared with the load-more listener.
 */
package com.bradeza.android.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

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
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.PullAndLoadListView;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Most methods dereference activity, so they can only run after onAttach has stored a
 * HomePageActivity host.
 */
public class RealTimePageFragment extends BaseLoadMorePageFragment {
    /**
     * Passed with 0 as the second argument to UrlUtil.getRealTimeUrl on every loadData call.
     */
    public static final int PAGE_SIZE = 50;
    private HomePageActivity activity;
    /**
     * Holds the latest non-empty response, or null before the first one; the load-more listener
     * merges earlier items into each new container.
     */
    private MostPopularContainer mostPopularContainer;
    private WatchNowRecyclerAdapter adapter;
    private RecyclerView listView;
    ProgressBar progressBar;
    ShimmerFrameLayout shimmerContainer;
    private RecyclerView skeletonRecycler;
    private SwipeRefreshLayout swipeRefreshLayout;
    public boolean isVisible = false;
    /**
     * Cleared by the success listener on the first non-empty response; no shown code sets it back
     * to true.
     */
    boolean isEmpty = true;
    int index = 2;

    public static RealTimePageFragment create() {
        return new RealTimePageFragment();
    }

    /**
     * The skeleton uses a layout manager that refuses scrolling in both directions, so placeholder
     * rows stay fixed under the shimmer. skeletonRecycler must already be assigned by initViews.
     */
    public void initSkeleton() {

        skeletonRecycler.setLayoutManager(new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;

            }
        });
        // This local variable shadows the adapter field, so the real list's adapter is left
        // untouched.
        SkeletonRecyclerAdapter adapter = new SkeletonRecyclerAdapter(activity);
        skeletonRecycler.setAdapter(adapter);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_real_time, null);
        // initViews must run before initSkeleton because it assigns skeletonRecycler.
        initViews(rootView);

        initSkeleton();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the host's views on every resume, whatever state a pending request left them
        // in.
        activity.setEnabled(true);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is hosted by any other activity type.
        activity = (HomePageActivity) context;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Same assignment as the Context overload, so it does not matter which overload runs, or
        // if both do.
        this.activity = (HomePageActivity) activity;
    }

    private void initViews(ViewGroup view) {
        progressBar = (ProgressBar) view.findViewById(R.id.loading_progress);
        listView = (RecyclerView) view.findViewById(R.id.storiesList);

        shimmerContainer = view.findViewById(R.id.shimmer_view_container);
        skeletonRecycler = view.findViewById(R.id.skeleton_recycler);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false);
        listView.setLayoutManager(linearLayoutManager);

        // Initiate the Swipe layout
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_view);
        swipeRefreshLayout.setColorSchemeColors(getContext().getResources().getColor(R.color.primary));
        // A pull sets the spinner and reloads; the listeners built by loadData stop it on both
        // success and error.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);
                loadData(true);
            }
        });
        // For example, a 8.0-inch screen gets the large spinner, while a 6.5-inch screen keeps the
        // default size.
        if (AppUtils.getScreenSizeInches(getBaseActivity()) >= 7.0) {
            // working for Tablet.
            swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        }

    }

    public void showLoadingProgress() {
        Log.e("watchNow", "show loading progrss called");
        shimmerContainer.startShimmer();
        // Raising the shimmer above its siblings keeps the skeleton visible over the rest of the
        // layout while the real list is gone.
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

    @Override
    public void loadData(boolean isRefreshing) {
        // The same expiry value is handed to the data manager, which decides whether cached data
        // can be served.
        long cacheExpiry = activity.getDefaultCacheExpiry();

        AppUtils.dataNeedsRefresh(mostPopularContainer, cacheExpiry);

        // Host views stay disabled until one of the two listeners calls enableViews.
        activity.disableViews();

        if (mostPopularContainer == null || mostPopularContainer.getContentItems().size() == 0) {
            Log.e("realTime", "show loading sign");
        }
        // The skeleton is shown on every load, including pull-to-refresh, not only when no data is
        // cached yet.
        showLoadingProgress();

        WatchNowDataManager mostPopularDataManager = WatchNowDataManager.getInstance(getBaseActivity().getSnaApplication().getDaoSession());
        // Both listeners are created with resetList true, so the refresh spinner is cleared
        // whichever one runs.
        mostPopularDataManager.getData(UrlUtil.getRealTimeUrl(0, PAGE_SIZE),
                cacheExpiry, createSuccessListener(true), createErrorListener(true), false);
    }

    /**
     * This listener needs mostPopularContainer to be set by an earlier successful load. For
     * example, 50 earlier items plus a 50-item response leave the container holding 100. The
     * adapter is only given the 50 new ones through addData.
     */
    private DataManager.Listener<MostPopularContainer> createLoadMoreRequestSuccessListener() {
        return new DataManager.Listener<MostPopularContainer>() {
            @Override
            public void onResponse(MostPopularContainer response, boolean isProhibited) {
                List<ContentFullTeaser> prevItems = mostPopularContainer.getContentItems();
                // set new obj
                mostPopularContainer = response;

                // If either list is null, no merge happens and the container keeps only the
                // response's items.
                if (prevItems != null && mostPopularContainer.getContentItems() != null) {
                    prevItems.addAll(mostPopularContainer.getContentItems());
                    mostPopularContainer.setContentItems(prevItems);
                }

                adapter.setShowLoader(false);
                adapter.addData(response);

                activity.enableViews();
            }
        };
    }

    public DataManager.Listener<MostPopularContainer> createSuccessListener(boolean resetList) {
        return new DataManager.Listener<MostPopularContainer>() {
            @Override
            public void onResponse(MostPopularContainer newContainer, boolean isProhibited) {
                hideLoadingProgress();
                Log.e("realTime", "loadData success");
                // A null or empty response keeps the previous container and adapter, so a refresh
                // that returns nothing leaves the old list on screen.
                if (newContainer != null && newContainer.getContentItems() != null && !newContainer.getContentItems().isEmpty()) {
                    isEmpty = false;
                    mostPopularContainer = newContainer;
                    String mostPopularMenuItemName = activity.getDisplayNameByMenuItemType(AppConstants.MenuItemType.MOST_POPULAR);
                    if (StringUtils.isBlank(mostPopularMenuItemName)) {
                        // Fallback label used when the host has no display name for the
                        // MOST_POPULAR menu type.
                        mostPopularMenuItemName = "تفضيلات القراء";
                    }
                    // A fresh adapter replaces the old one on every non-empty response, so the
                    // list starts over instead of appending.
                    adapter = new WatchNowRecyclerAdapter(mostPopularMenuItemName, newContainer, activity, true);
                    adapter.setShowLoader(false);
                    listView.setAdapter(adapter);
                }

                activity.enableViews();
                // resetList only decides whether the spinner is stopped; the skeleton is hidden
                // and views are re-enabled either way.
                if (resetList) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        };
    }

    // Hides the loading state and shows a network error
    public Response.ErrorListener createErrorListener(final boolean resetList) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideLoadingProgress();
                activity.enableViews();
                if (resetList) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                ConnectivityUtil.showNetworkError(activity, ConnectivityUtil.CONNECTION_ERROR_TYPE.SECTION_LOAD, true);
            }
        };
    }

    @Override
    public String getPageTitle() {
        // The title falls back to the string resource when either the rest info or its tab
        // settings are missing.
        return activity.getRestInfo() == null || activity.getRestInfo().getTabSettings() == null ? activity.getString(R.string.real_time_label) : activity.getRestInfo().getTabSettings().getRealTimeTabName();
    }

    @Override
    public int getBottomMenuIndex() {
        MenuItemContainer mic = getBaseActivity().getBottomMenuContainer();
        // Returns 0 when there is no bottom menu container or it has no items.
        if (mic == null || CollectionUtils.isEmpty(getBaseActivity().getBottomMenuContainer().getMenuItems())) {
            return 0;
        }

        int i = 0;
        for (MenuItem mi : getBaseActivity().getBottomMenuContainer().getMenuItems()) {
            if (mi.getMenuItemType() == AppConstants.MenuItemType.MOST_POPULAR) {
                // Positions are counted from the end of the menu. For example, with 5 items and
                // MOST_POPULAR at i = 1, the result is 5 - 1 - 1 = 3.
                return getBaseActivity().getBottomMenuContainer().size() - i - 1;
            }
            i++;
        }

        // If no item has type MOST_POPULAR, the last position is returned; with 5 items that is 4.
        return getBaseActivity().getBottomMenuContainer().size() - 1;
    }

    @Override
    public PullAndLoadListView getListView() {
        // Always null, because the list here is a RecyclerView rather than a PullAndLoadListView.
        return null;
    }

    @Override
    public String getPageUrl() {
        // A constant path, the same for every instance.
        return "/most_popular";
    }
}
