/*
 * Shows a pull-to-refresh, paged list of the most popular image galleries, fetched through
 * MostPopularImageGalleryDataManager. onCreateView wires the views, and loadData(reset) requests
 * the first page with the fragment's success and error listeners. The success listener stores the
 * first page, fills or updates the adapter and turns paging on or off. Scrolling to the end asks
 * for the next page at the current item count. mostPopularContainer is shared by every request: it
 * decides whether a reload is needed and supplies the load-more offset, while showLoadingProgress
 * and hideLoadingProgress swap a shimmer skeleton with the list.
 */
package com.bradeza.android.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.activity.SNAApplication;
import com.bradeza.android.adapter.MostPopularImageGalleryListAdapter;
import com.bradeza.android.adapter.SkeletonRecyclerAdapter;
import com.bradeza.android.dto.RestInfo;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.dto.v2.MostPopularContainer;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.MostPopularImageGalleryDataManager;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.PullAndLoadListView;

import org.apache.commons.collections.CollectionUtils;

public class MostPopularImageGalleryFragment extends BaseLoadMorePageFragment {
    private static final String TAG = LatestVideosPageFragment.class.getSimpleName();
    public static final int PAGE_SIZE = 15;


    /**
     * Holds the last first-page response; a load-more response never replaces it, and its age and
     * item count drive refreshes, offsets and the paging limit.
     */
    private MostPopularContainer mostPopularContainer;
    private PullAndLoadListView listView;
    private MostPopularImageGalleryListAdapter adapter;
    private LinearLayout noDataLayout;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar progressBar;
    ShimmerFrameLayout shimmerFrameLayout;
    RecyclerView skeletonRecycler;
    /**
     * Set in onAttach, which runs before onCreateView, so initSkeleton can use it.
     */
    HomePageActivity activity;

    /**
     * The header title comes from the menu item's display name; no arguments bundle is set.
     */
    public static MostPopularImageGalleryFragment create(MenuItem menuItem) {
        MostPopularImageGalleryFragment fragment = new MostPopularImageGalleryFragment();
        fragment.setHeaderTitle(menuItem.getDisplayName());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_most_popular_image_gallery, null);
        // initViews must run first because it assigns skeletonRecycler, which initSkeleton
        // configures.
        initViews(rootView);
        initSkeleton();
        return rootView;
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be a HomePageActivity; any other activity throws
        // ClassCastException here.
        this.activity= (HomePageActivity) activity;

    }



    /**
     * The skeleton list only shows placeholder rows while loading, so its layout manager refuses
     * scrolling in both directions.
     */
    public void initSkeleton() {
        skeletonRecycler.setLayoutManager(new LinearLayoutManager(getBaseActivity(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //Disable vertical scrolling..
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        skeletonRecycler.setAdapter(new SkeletonRecyclerAdapter(activity, SkeletonRecyclerAdapter.LIST_SKELETON_LARGE));
    }

    private void initViews(View rootView) {
        progressBar = (ProgressBar) rootView.findViewById(R.id.loading_progress);
        listView = (PullAndLoadListView) rootView.findViewById(R.id.list_view);
        noDataLayout = (LinearLayout) rootView.findViewById(R.id.no_data_layout);
        shimmerFrameLayout = (ShimmerFrameLayout) rootView.findViewById(R.id.shimmer_view_container);
        skeletonRecycler = (RecyclerView) rootView.findViewById(R.id.skeleton_recycler);

        getBaseActivity().enableViews();
        listView.setOnLoadMoreListener(new PullAndLoadListView.OnLoadMoreListener() {
            public void onLoadMore() {
                //Do the work to load more items at the end of list
                loadData(false, PAGE_SIZE, mostPopularContainer.getContentItems().size(), true);
            }
        });

        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_view);
        swipeRefreshLayout.setColorSchemeColors(getContext().getResources().getColor(R.color.primary));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);
                // A pull-to-refresh always restarts at offset 0 as a reset, not as a load-more.
                loadData(true, PAGE_SIZE, 0, false);
            }
        });
        // Screens of 7 inches or more get the large indicator.
        if (AppUtils.getScreenSizeInches(getBaseActivity()) >= 7) {
            // Use the large refresh indicator on tablets.
            swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        }

    }


    /**
     * Logs one analytics event named after the image gallery content type, carrying the content id
     * and headline as parameters.
     */
    public void logPageView(String contentId, String contentHeadline) {
        Bundle params = new Bundle();
        params.putString("content_id", contentId);
        params.putString("content_headline", contentHeadline);
        getBaseActivity().getFirebaseAnalytics().logEvent(AppConstants.ContentType.IMAGE_GALLERY.getName(), params);
    }


    @Override
    public void loadData(boolean reset) {
        loadData(reset, PAGE_SIZE, 0, false);
    }

    /**
     * The no-data view is hidden before the guard, so a fragment that is detached or finishing
     * still loses a stale empty state.
     */
    public void loadData(boolean reset, Integer pageSize, Integer offset, final boolean loadMore) {
        noDataLayout.setVisibility(View.GONE);
        if (getBaseActivity() == null || getBaseActivity().isFinishing() || isRemoving() || isDetached() || !isAdded()) {
            return;
        }

        long cacheExpiry = getImageGalleryCacheExpiry();
        // needRefresh is only true once a container exists, so the first load counts as a plain
        // fetch and a reset or stale cache counts as a refresh. With no container, needRefresh is
        // false and the last argument to getData is true; with a stale container it is false.
        boolean needRefresh = (reset || AppUtils.dataNeedsRefresh(mostPopularContainer, cacheExpiry)) && mostPopularContainer != null;

        // A fresh stored container and no load-more means no request at all.
        if (mostPopularContainer == null || needRefresh || loadMore) {
            if (!loadMore) {
                // The skeleton replaces the list only for first-page loads; load-more keeps the
                // list visible.
                showLoadingProgress();
            }
            MostPopularImageGalleryDataManager mostPopularImageGalleryDataManager = MostPopularImageGalleryDataManager.getInstance(getBaseActivity().getSnaApplication().getDaoSession());
            // A retry is allowed only for non-load-more requests, since retry is passed as
            // !loadMore.
            mostPopularImageGalleryDataManager.getData(UrlUtil.getMostImageGalleryPopularUrl(offset, AppConstants.MenuItemContentType.IMAGE_GALLERY.name(),pageSize), cacheExpiry, createRequestSuccessListener(needRefresh, loadMore, offset), createRequestErrorListener(getBaseActivity(), !loadMore, needRefresh, loadMore, pageSize, offset), !needRefresh);
        }

    }

    private DataManager.Listener<MostPopularContainer> createRequestSuccessListener(final boolean refresh, final boolean loadMore, final int requestedOffset) {
        return new DataManager.Listener<MostPopularContainer>() {
            @Override
            public void onResponse(MostPopularContainer response, boolean isCache) {
                Log.v(TAG, "Images data loaded");
                hideLoadingProgress();
                if (MostPopularImageGalleryFragment.this == null || MostPopularImageGalleryFragment.this.isRemoving() || getBaseActivity().isFinishing()) {
                    return;
                }
                // A non-empty response either replaces the stored container (first page) or is
                // appended (load-more). An empty or null response ends paging.
                if (response != null && response.getContentItems() != null && !response.getContentItems().isEmpty()) {
                    if (!loadMore) {
                        mostPopularContainer = response;
                        // Paging is turned back on after a first-page load, because an earlier
                        // empty response may have turned it off.
                        listView.enableLoadMore();
                        listView.onLoadMoreComplete(true);
                    }

                    // The adapter is built on the first successful response. Afterwards load-more
                    // appends and a first-page reload swaps its data container.
                    if (adapter == null) {
                        adapter = new MostPopularImageGalleryListAdapter(getBaseActivity(), response);
                        listView.setAdapter(adapter);
                    } else if (loadMore) {
                        adapter.addData(response);
                    } else {
                        adapter.setmDataContainer(response);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    listView.onLoadMoreComplete(false);
                    // The empty state appears only when the first page came back empty and nothing
                    // was ever shown.
                    if (requestedOffset == 0 && adapter == null) {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                }

                if (refresh || swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (loadMore) {
                    // Paging stops once the stored container holds 150 or more items, even if the
                    // server reports more. This overrides the onLoadMoreComplete call made above.
                    boolean limitReached = mostPopularContainer != null && mostPopularContainer.getContentItems() != null && mostPopularContainer.getContentItems().size() >= 150;
                    boolean hasMore = response != null && response.isHasMore();
                    listView.onLoadMoreComplete(hasMore && !limitReached);
                }
            }
        };
    }

    private com.android.volley.Response.ErrorListener createRequestErrorListener(final FragmentActivity fragmentActivity, final boolean retry, final boolean refresh, final boolean loadMore, final int pageSize, final int offset) {
        return new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The delayed request gets an error listener with retry set to false, so each
                // failed chain retries at most once, 300 ms later, and treats the retry as a
                // refresh.
                if (retry) { // Retry once after a short delay.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MostPopularImageGalleryDataManager mostPopularImageGalleryDataManager = MostPopularImageGalleryDataManager.getInstance(getBaseActivity().getSnaApplication().getDaoSession());
                            mostPopularImageGalleryDataManager.getData(UrlUtil.getMostImageGalleryPopularUrl(offset, AppConstants.MenuItemContentType.IMAGE_GALLERY.name(),pageSize), createRequestSuccessListener(true, loadMore, offset), createRequestErrorListener(getBaseActivity(), false, true, loadMore, pageSize, offset), false);
                        }
                    }, 300);
                } else {
                    // Once retries are spent, the skeleton and refresh spinner are cleared and
                    // paging is disabled before the network error is shown.
                    hideLoadingProgress();
                    if (refresh || swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    listView.onLoadMoreComplete(false);
                    ConnectivityUtil.showNetworkError(fragmentActivity, ConnectivityUtil.CONNECTION_ERROR_TYPE.VIDEO_GALLERY_LOAD, false);
                    // As on success, the empty state is shown only for a failed first page with no
                    // adapter.
                    if (offset == 0 && adapter == null) {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
    }

    private long getImageGalleryCacheExpiry() {
        RestInfo info = ((SNAApplication) getBaseActivity().getApplicationContext()).getInfoObject();
        // Only slot 2 of the server's cache settings is used, and only when its name matches
        // "ImageGallery" ignoring case. Otherwise the default of 1,800,000 ms, that is 30 minutes,
        // applies.
        if (info != null && info.getCacheSettings() != null && info.getCacheSettings().getCacheExpiry()[2] != null && info.getCacheSettings().getCacheExpiry()[2].getCacheName().equalsIgnoreCase("ImageGallery")) {
            // Minutes become milliseconds, for example 30 * 60 * 1000 = 1,800,000. The arithmetic
            // is done in long.
            return (int) info.getCacheSettings().getCacheExpiry()[2].getExpiryTimeInMinutes() * 60L * 1000L;
        }
        return 1800000L;
    }

    @Override
    public PullAndLoadListView getListView() {
        return listView;
    }

    @Override
    public int getBottomMenuIndex() {
        // Returns the matching menu item's position counted from the end of the bottom menu. With
        // 5 items and the image gallery listing at index 1, size becomes 5 - 1 = 4 and the result
        // is 3. With no match, size stays 5 and the result is 4.
        int menuIndex = 0;
        if (getBaseActivity().getBottomMenuContainer() != null && !CollectionUtils.isEmpty(getBaseActivity().getBottomMenuContainer().getMenuItems())) {
            int size = getBaseActivity().getBottomMenuContainer().size();
            for (MenuItem menuItem : getBaseActivity().getBottomMenuContainer().getMenuItems()) {
                if (menuItem.getMenuItemType() == AppConstants.MenuItemType.LISTING_PAGE && AppConstants.MenuItemContentType.IMAGE_GALLERY.name().equalsIgnoreCase(menuItem.getContentType())) {
                    size = getBaseActivity().getBottomMenuContainer().size() - menuIndex;
                    break;
                }
                menuIndex++;
            }
            return size - 1;
        }
        return 0;
    }
    /**
     * Starts the shimmer and hides the list, so the skeleton fills the screen until
     * hideLoadingProgress swaps them back.
     */
    public void showLoadingProgress(){
        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        skeletonRecycler.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }
    /**
     * Called first in every success callback and on the final error, so the list always reappears
     * even when the response is empty.
     */
    public void hideLoadingProgress(){
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);
        skeletonRecycler.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    @Override
    public String getPageTitle() {
        return  "أخبار وتقارير مصوره | أخبار سكاي نيوز عربية";
    }

    @Override
    public String getPageUrl() {
       return "/image_gallery";
    }

}
