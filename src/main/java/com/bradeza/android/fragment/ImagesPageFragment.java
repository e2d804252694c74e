/*
 * Shows a paged list of image galleries fetched through ImagesDataManager, with a shimmer skeleton
 * while loading, pull-to-refresh, and load-more at the bottom of the list. loadData decides
 * whether a request is needed. The success listener either replaces the shown data or appends a
 * page. The error listener retries a full load once after 300 ms before it reports a network
 * error. The shared imagesContainer holds the last non-load-more response and drives both the
 * cache freshness check and the load-more offset, while onScroll tells the host activity which way
 * the list moves so it can update the bottom menu. onAttach must run before onCreateView, because
 * the cast activity is used by the skeleton adapter and the no-connectivity dialog.
 */
package com.bradeza.android.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.activity.SNAApplication;
import com.bradeza.android.adapter.ImageGalleryListAdapter;
import com.bradeza.android.adapter.SkeletonRecyclerAdapter;
import com.bradeza.android.dto.ImageGalleryContainer;
import com.bradeza.android.dto.RestInfo;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.dto.menu.MenuItemContainer;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.ImagesDataManager;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.ParselyHelper;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.NestedScrollableHost;
import com.bradeza.android.view.PullAndLoadListView;

import org.apache.commons.collections.CollectionUtils;

public class ImagesPageFragment extends BaseLoadMorePageFragment {
    private static final String TAG = ImagesPageFragment.class.getSimpleName();
    /**
     * Every request uses this size, including the delayed retry after an error.
     */
    private static final int PAGE_SIZE = 15;

    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeRefreshLayout;
    private PullAndLoadListView listView;
    /**
     * Shown while content is visible and hidden while the skeleton is shown; linked to the parent
     * pager for nested scrolling.
     */
    NestedScrollableHost viewPagerParent;
    ViewGroup parentView;

    /**
     * Must be set before onCreateView, because initViews links the nested scroll host only when
     * this is non-null.
     */
    PageFragmentV2 parentPager;

    public PageFragmentV2 getParentPager() {
        return parentPager;
    }

    public void setParentPager(PageFragmentV2 parentPager) {
        this.parentPager = parentPager;
    }

    ShimmerFrameLayout shimmerFrameLayout;
    HomePageActivity activity;
    RecyclerView skeletonRecycler;

    private ImageGalleryListAdapter adapter;
    /**
     * Null until the first non-load-more success, which makes loadData always request. Its item
     * count is the load-more offset and feeds the 150-item cap.
     */
    private ImageGalleryContainer imagesContainer;
    Handler handler;
    /**
     * Top offset of the first visible child at the last recorded scroll, used to detect direction
     * within one row.
     */
    int oldY = 0;
    /**
     * First visible position at the last row change, compared on every scroll callback.
     */
    int oldFirstVisibleItem = 0;

    /**
     * The menu item's display name becomes the header title.
     */
    public static ImagesPageFragment create(MenuItem menuItem) {
        ImagesPageFragment fragment = new ImagesPageFragment();
        fragment.setHeaderTitle(menuItem.getDisplayName());
        return fragment;
    }

    public static ImagesPageFragment create(String name) {
        ImagesPageFragment fragment = new ImagesPageFragment();
        fragment.setHeaderTitle(name);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host is not a HomePageActivity.
        this.activity = (HomePageActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so the layout's root layout params are not resolved against
        // the container.
        View view = inflater.inflate(R.layout.fragment_images, null);
        // Created on the thread running onCreateView and used only to post the delayed
        // no-connectivity dialog.
        handler = new Handler();
        initViews(view);
        initSkeleton();
        // A list page view is logged each time the view is created, not only on first display.
        logPageView();
        return view;
    }

    public void initSkeleton() {
        skeletonRecycler.setLayoutManager(new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                // the skeleton placeholder list is not scrollable
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                // the skeleton placeholder list is not scrollable
                return false;
            }

        });
        // Uses the activity set in onAttach, so this needs attachment before view creation.
        skeletonRecycler.setAdapter(new SkeletonRecyclerAdapter(activity, SkeletonRecyclerAdapter.LIST_SKELETON_LARGE));
    }

    private void initViews(View view) {
        progressBar = (ProgressBar) view.findViewById(R.id.loading_progress);
        listView = (PullAndLoadListView) view.findViewById(R.id.list_view);

        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container);
        skeletonRecycler = view.findViewById(R.id.skeleton_recycler);
        parentView = view.findViewById(R.id.parent_layout);
        viewPagerParent = view.findViewById(R.id.view_pager_parent);
        // Links the nested scroll host to the parent pager only when both exist, so a standalone
        // fragment skips this.
        if (parentPager != null && viewPagerParent != null) {
            Log.e("liveStoryPager", "parent pager & view pager is not null");
            viewPagerParent.setParentViewPager(parentPager.getViewPager());
            viewPagerParent.setChildPagerParent(parentView);
        }

        listView.setOnLoadMoreListener(new PullAndLoadListView.OnLoadMoreListener() {
            public void onLoadMore() {
                // The offset is the current item count: with 15 items loaded, the request asks for
                // 15 items starting at 15. imagesContainer must already be non-null here.
                loadData(false, PAGE_SIZE, Integer.valueOf(imagesContainer.getContentItems().size()), true);
            }
        });

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_view);
        swipeRefreshLayout.setColorSchemeColors(getContext().getResources().getColor(R.color.primary));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // clearFirst true makes loadData treat an existing container as stale, so a pull
                // always requests again.
                swipeRefreshLayout.setRefreshing(true);
                loadData(true, PAGE_SIZE, 0, false);
            }
        });

        // Screens of 7 inches or more get the larger refresh spinner.
        if (AppUtils.getScreenSizeInches(getBaseActivity()) >= 7) {
            swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        }
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            // Same-row moves are judged by the top offset, and row changes by comparing positions,
            // so both fine and coarse scrolls report a direction.
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // evaluate bottom nav/nav bar dynamic state based on list view scrolling up/down
                if (firstVisibleItem == oldFirstVisibleItem) {
                    // if similar scrolling position, just handle the y position to control up and down of the nav panels
                    if (listView.getChildAt(0) != null && listView.getChildAt(0).getTop() != oldY &&
                            Math.abs(listView.getChildAt(0).getTop() - oldY) > 5) {
                        // check the scroll direction
                        if (listView.getChildAt(0).getTop() < oldY) {
                            //scrolling up..
                            getBaseActivity().updateBottomMenuOnScroll(1, 0);
                        } else if (listView.getChildAt(0).getTop() > oldY) {
                            // Passing (0,1) or (1,0) mimics a first-item comparison, letting the
                            // activity handle pixel moves like row changes.
                            getBaseActivity().updateBottomMenuOnScroll(0, 1);
                        }
                        // The baseline moves only after a change above 5 pixels, so smaller jitter
                        // keeps comparing against the older offset.
                        oldY = listView.getChildAt(0).getTop();
                    }
                } else {
                    // handle the scroll position based on the scroll direction
                    getBaseActivity().updateBottomMenuOnScroll(firstVisibleItem, oldFirstVisibleItem);
                    // The activity receives the new and old first positions, so it can judge
                    // direction by which is larger.
                    oldFirstVisibleItem = firstVisibleItem;
                    // After the first visible row changes, the new top offset becomes the
                    // baseline, or 0 while the list has no child at index 0.
                    oldY = listView.getChildAt(0) != null ? listView.getChildAt(0).getTop() : 0;
                }
            }
        });
    }

    @Override
    public void loadData(boolean clearFirst) {
        // A plain load always starts at offset 0 and is not a load-more.
        loadData(clearFirst, PAGE_SIZE, Integer.valueOf(0), false);
    }

    public void loadData(boolean clearFirst, Integer size, Integer page, boolean loadMore) {
        // Requests are skipped when the fragment or activity is going away, because the callbacks
        // touch views and the activity.
        if (getBaseActivity() == null || getBaseActivity().isFinishing() || isRemoving() || isDetached() || !isAdded())
            return;
        long cacheExpiry = getImageGalleryCacheExpiry();
        // needsRefresh is true only when data exists. On a first load the container is null, so
        // this stays false and the final getData flag is true, unlike a forced refresh.
        boolean needsRefresh = (clearFirst || AppUtils.dataNeedsRefresh(imagesContainer, cacheExpiry))
                && imagesContainer != null;
        // With fresh data and no load-more, nothing is requested and the current list stays.
        if (imagesContainer == null || needsRefresh || loadMore) {
            // Load-more keeps the list visible, because the skeleton would hide the content.
            if (!loadMore) {
                showLoadingProgress();
            }
            // Retry is enabled only for non-load-more requests, so a failed page append reports
            // the error at once.
            ImagesDataManager.getInstance().getData(
                    UrlUtil.getImageGalleryUrlV2(size, page),
                    cacheExpiry,
                    createRequestSuccessListener(needsRefresh, loadMore),
                    createRequestErrorListener(getBaseActivity(), !loadMore, needsRefresh, loadMore),
                    !needsRefresh
            );
        }
    }

    private DataManager.Listener<ImageGalleryContainer> createRequestSuccessListener(final boolean clearFirst, final boolean loadMore) {
        return new DataManager.Listener<ImageGalleryContainer>() {
            @Override
            public void onResponse(ImageGalleryContainer container, boolean isFromCache) {
                Log.v(TAG, "Images data loaded");
                // Hidden before the lifecycle check, so the skeleton never stays up after any
                // response.
                hideLoadingProgress();
                if (ImagesPageFragment.this == null || ImagesPageFragment.this.isRemoving()
                        || getBaseActivity().isFinishing()) return;
                // An empty or null response stops further load-more requests.
                if (container == null || container.getContentItems() == null || container.getContentItems().isEmpty()) {
                    listView.onLoadMoreComplete(false);
                } else {
                    // A full load replaces the shared container and re-arms load-more, which an
                    // earlier empty page may have stopped.
                    if (!loadMore) {
                        ImagesPageFragment.this.imagesContainer = container;
                        listView.enableLoadMore();
                        listView.onLoadMoreComplete(true);
                    }
                    // The first response creates the adapter; later ones append or replace its
                    // data.
                    if (adapter == null) {
                        adapter = new ImageGalleryListAdapter(getBaseActivity(), container);
                        listView.setAdapter(adapter);
                    } else {
                        if (loadMore) {
                            adapter.addData(container);
                        } else {
                            adapter.setmDataContainer(container);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                // Also stops a spinner started by a pull even when this request was not the
                // refresh.
                if (clearFirst || swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
                if (loadMore) {
                    boolean disableLoadMore = false;
                    if (imagesContainer != null && imagesContainer.getContentItems() != null) {
                        // Load-more stops once the shared container holds 150 or more items.
                        if (imagesContainer.getContentItems().size() >= 150) disableLoadMore = true;
                    }
                    // Continues only when the server reports more items and the cap is not
                    // reached.
                    listView.onLoadMoreComplete(container != null && container.isHasMore() && !disableLoadMore);
                }
            }
        };
    }

    private Response.ErrorListener createRequestErrorListener(final FragmentActivity fragmentActivity, final boolean retry,
                                                              final boolean clearFirst, final boolean loadMore) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // A failed full load schedules one retry after 300 ms with retry false, so a
                    // second failure reaches the error branch. The retry always asks for offset 0
                    // and uses the getData overload without the expiry and flag.
                    if (retry) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ImagesDataManager.getInstance().getData(UrlUtil.getImageGalleryUrlV2(PAGE_SIZE, Integer.valueOf(0)),
                                        createRequestSuccessListener(clearFirst, loadMore),
                                        createRequestErrorListener(fragmentActivity, false, clearFirst, loadMore));
                            }
                        }, 300);
                    } else {
                        // Restores the content view, stops refresh and load-more, then shows the
                        // network error.
                        hideLoadingProgress();
                        if (clearFirst || swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
                        listView.onLoadMoreComplete(false);
                        ConnectivityUtil.showNetworkError(fragmentActivity, ConnectivityUtil.CONNECTION_ERROR_TYPE.VIDEO_GALLERY_LOAD, false);
                    }
                    // if no data is shown and there is no connection, show the no-connectivity dialog after a delay
                    if ((adapter == null || adapter.getCount() == 0) &&
                            !ConnectivityUtil.isConnectionAvailable(getBaseActivity())) {
                        // Pending posts are cleared first, so repeated errors queue only one
                        // dialog.
                        handler.removeCallbacksAndMessages(null);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Checked at run time because the fragment may have been detached
                                // during the 200 ms delay.
                                if (activity != null)
                                    activity.showNoConnectivityDialog();
                            }
                        }, 200);
                    }
                } catch (Exception ignored) {
                }
            }
        };
    }

    private long getImageGalleryCacheExpiry() {
        // Uses the third cache entry only when it is named ImageGallery. For example, 10 minutes
        // gives 600000 ms; otherwise the default is 1800000 ms, which is 30 minutes.
        RestInfo info = ((SNAApplication) getBaseActivity().getApplicationContext()).getInfoObject();
        if (info != null && info.getCacheSettings() != null && info.getCacheSettings().getCacheExpiry()[2] != null &&
                info.getCacheSettings().getCacheExpiry()[2].getCacheName().equalsIgnoreCase("ImageGallery")) {
            return info.getCacheSettings().getCacheExpiry()[2].getExpiryTimeInMinutes() * 60L * 1000L;
        }
        return 1800000L;
    }

    @Override
    public PullAndLoadListView getListView() {
        return listView;
    }

    @Override
    public int getBottomMenuIndex() {
        // The result counts from the end of the menu. With 4 items and the gallery at index 1,
        // position is 4 - 1 = 3 and the method returns 2. If no item matches, it returns size - 1;
        // with no menu it returns 0.
        int index = 0;
        MenuItemContainer bottomMenuContainer = getBaseActivity().getBottomMenuContainer();
        if (bottomMenuContainer != null && !CollectionUtils.isEmpty(getBaseActivity().getBottomMenuContainer().getMenuItems())) {
            int position = -1;
            for (MenuItem item : getBaseActivity().getBottomMenuContainer().getMenuItems()) {
                if (item.getMenuItemType() == AppConstants.MenuItemType.LISTING_PAGE
                        && AppConstants.MenuItemContentType.IMAGE_GALLERY.name().equalsIgnoreCase(item.getContentType())) {
                    position = getBaseActivity().getBottomMenuContainer().size() - index;
                    break;
                }
                index++;
            }
            if (position == -1) {
                position = getBaseActivity().getBottomMenuContainer().size();
            }
            return position - 1;
        }
        return 0;
    }

    /**
     * Swaps the content host for the shimmering skeleton; hideLoadingProgress reverses each step.
     */
    public void showLoadingProgress() {
        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        skeletonRecycler.setVisibility(View.VISIBLE);
        viewPagerParent.setVisibility(View.GONE);
    }

    public void hideLoadingProgress() {
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);
        skeletonRecycler.setVisibility(View.GONE);
        viewPagerParent.setVisibility(View.VISIBLE);
    }

    /**
     * Logs one analytics event per gallery, under the image gallery content type name, with its id
     * and headline.
     */
    public void logPageView(String id, String headline) {
        Bundle bundle = new Bundle();
        bundle.putString("content_id", id);
        bundle.putString("content_headline", headline);
        getBaseActivity().getFirebaseAnalytics().logEvent(AppConstants.ContentType.IMAGE_GALLERY.getName(), bundle);
    }

    @Override
    public void logPageView() {
        // The list view event carries no parameters, and the page view is also tracked with a
        // fixed absolute URL.
        getBaseActivity().getFirebaseAnalytics().logEvent("image_gallery_list", null);
        ParselyHelper.trackPageView("https://www.media-portal.example/image_gallery", getBaseActivity());
    }

    @Override
    public String getPageTitle() {
        // A fixed title string, not taken from the header title set by create.
        return "أخبار وتقارير مصوره | أخبار بوابة الإعلام";
    }

    @Override
    public String getPageUrl() {
        // A relative path, unlike the absolute URL tracked in logPageView.
        return "/image_gallery";
    }
}
