/*
 * Shows a paged list of blog teasers behind a shimmering skeleton placeholder, loading pages of
 * PAGE_SIZE through BlogListDataManager into BlogListAdapter. loadData decides whether a request
 * is needed and builds the listener pair that handles it. The success listener either replaces
 * blogListContainer (first load or refresh) or appends to the adapter (load more), while the error
 * listener retries a first-page load once before giving up. Swipe-to-refresh and the list's
 * load-more callback both call back into loadData. setParentPager must be called before
 * onCreateView, and onCreateView must run before any load, because the listeners use the views it
 * binds.
 */
package com.bradeza.android.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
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
import com.bradeza.android.adapter.BlogListAdapter;
import com.bradeza.android.adapter.SkeletonRecyclerAdapter;
import com.bradeza.android.dto.ContentTeaser;
import com.bradeza.android.dto.RestInfo;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.dto.v2.Blog;
import com.bradeza.android.dto.v2.BlogListContainer;
import com.bradeza.android.manager.BlogListDataManager;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.ParselyHelper;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.NestedScrollableHost;
import com.bradeza.android.view.PullAndLoadListView;

import org.apache.commons.collections.CollectionUtils;

public class BlogListFragment extends BaseLoadMorePageFragment {

    private static final String TAG = "BlogListFragment";
    private PullAndLoadListView listView;
    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeRefreshLayout;
    private BlogListContainer blogListContainer;
    /**
     * Page size for every request from this fragment; load-more requests use the current blog
     * count as the offset, so with 15 per page the second page starts at offset 15.
     */
    private static final int PAGE_SIZE = 15;
    /**
     * The first child's top pixel position and the first visible item index from the last scroll
     * callback, compared on each callback to find the scroll direction.
     */
    int oldY = 0;
    int oldFirstVisibleItem = 0;
    private BlogListAdapter adapter;
    RecyclerView skeletonRecycler;
    ShimmerFrameLayout shimmerContainer;
    NestedScrollableHost viewPagerParent;
    ViewGroup parentView;
    /**
     * Set through setParentPager and read only in initViews, so it must be assigned before the
     * view is created for the nested scroll host to be linked to the outer pager.
     */
    PageFragmentV2 parentPager;

    Handler handler;

    public PageFragmentV2 getParentPager() {
        return parentPager;
    }

    public void setParentPager(PageFragmentV2 pageFragmentV2) {
        this.parentPager = pageFragmentV2;
    }
    
    /**
     * Only the menu item's display name is kept, as the header title; nothing else from the item
     * reaches the fragment.
     */
    public static BlogListFragment create(MenuItem menuItem){
        BlogListFragment blogListFragment = new BlogListFragment();
        blogListFragment.setHeaderTitle(menuItem.getDisplayName());
        return blogListFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView= inflater.inflate(R.layout.fragment_blog_list,null);

        // Created here so the error listener can post and cancel the delayed no-connectivity
        // dialog on one shared queue.
        handler = new Handler();

        initViews(rootView);
        initLoadingSkeleton();

        // Logging only on a fresh creation keeps a recreated fragment, for example after rotation,
        // from logging the same page view twice.
        if(savedInstanceState == null) {
            logPageView();
        }

        return rootView;
    }

    private void initLoadingSkeleton() {
        // Scrolling is disabled in both directions so the placeholder rows stay still while the
        // shimmer plays.
        skeletonRecycler.setLayoutManager(new LinearLayoutManager(getBaseActivity(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        skeletonRecycler.setAdapter(new SkeletonRecyclerAdapter(getBaseActivity(), SkeletonRecyclerAdapter.LIST_SKELETON_LARGE));
    }

    private void initViews(View rootView) {
        skeletonRecycler = rootView.findViewById(R.id.skeleton_recycler);
        shimmerContainer = rootView.findViewById(R.id.shimmer_view_container);
        progressBar = rootView.findViewById(R.id.loading_progress);
        viewPagerParent = rootView.findViewById(R.id.view_pager_parent);
        parentView = rootView.findViewById(R.id.parent_layout);
        listView = rootView.findViewById(R.id.list_view);

        // The skeleton is shown before any data request; this needs skeletonRecycler and
        // viewPagerParent, which are bound just above.
        showLoadingProgress();

        // Links the nested scroll host to the outer pager so gestures inside this list can be told
        // apart from page swipes; skipped when no parent pager was set.
        if(parentPager != null && viewPagerParent != null) {
            Log.e("liveStoryPager", "parent pager & view pager is not null");
            viewPagerParent.setParentViewPager(parentPager.getViewPager());
            viewPagerParent.setChildPagerParent(parentView);
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Kept per listener instance, so the double-click window covers taps on any row of
            // this list.
            private long mLastClickTime = 0;
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (blogListContainer == null || CollectionUtils.isEmpty(blogListContainer.getBlogs())) {
                    return;
                }
                long currentClickTime = SystemClock.elapsedRealtime();
                long elapsedTime = currentClickTime - mLastClickTime;

                // Prevent double clicks
                if (elapsedTime <= 350) {
                    return;
                }
                mLastClickTime = currentClickTime;

                // When the adapter reports an ad row, taps on it are ignored and taps below it are
                // shifted by one to map list rows back to blog indexes: with the ad at row 3, a
                // tap on row 5 opens blog 4.
                if (adapter.adRowCount > 0 && position == adapter.findAdIndex()) {
                    // No response when the ad is clicked
                    return;
                }

                if (adapter.adRowCount > 0 && position > adapter.findAdIndex()) {
                    position--;
                }
                // The bounds check drops taps on rows past the loaded blogs, and navigation only
                // happens when the host is HomePageActivity.
                if (position < blogListContainer.getBlogs().size() &&
                        getBaseActivity() instanceof HomePageActivity) {

                    Blog blogClicked = blogListContainer.getBlogs().get(position);

                    String link = blogClicked.getSelf();
                    // Blogs without a self link are not opened; the detail page is built from the
                    // same teaser and wrapped in a FullPageFragment.
                    if (link != null && !link.isEmpty()) {
                        getBaseActivity().addPageWithoutBottom(new FullPageFragment(BlogFragment.create((ContentTeaser) blogListContainer.getBlogs().get(position),0)),true,"BlogFragment");
                    }
                }
            }
        });

        listView.setOnLoadMoreListener(new PullAndLoadListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The offset is the number of blogs already held, so each request asks for the
                // next PAGE_SIZE items; this relies on blogListContainer having been set by a
                // first page.
                loadData(false, PAGE_SIZE, blogListContainer.getBlogs().size(), true);
            }
        });

        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_view);
        swipeRefreshLayout.setColorSchemeColors(getContext().getResources().getColor(R.color.primary));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always forces a load of the first page; the success or error listener
                // clears the spinner again.
                swipeRefreshLayout.setRefreshing(true);
                loadData(true, PAGE_SIZE, 0, false);
            }
        });
        // Use the large refresh spinner on 7" and bigger tablets
        if (AppUtils.getScreenSizeInches(getBaseActivity()) >= 7.0) {
            swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        }

        // The scroll listener is only installed when the bottom navigation is meant to hide on
        // scroll.
        if(isAutoHideBottomNavigationOnScroll()) {
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                     int totalItemCount) {

                    // Within the same first item, direction comes from how far its top edge moved,
                    // and only moves over 5 pixels count: a top going from 0 to -12 takes the
                    // (1,0) branch, one going from 0 to 8 takes the (0,1) branch.
                    if(firstVisibleItem == oldFirstVisibleItem) {
                        if(listView.getChildAt(0) != null) {
                            if(listView.getChildAt(0).getTop() != oldY && Math.abs(listView.getChildAt(0).getTop() - oldY) > 5) {
                                if(listView.getChildAt(0).getTop() < oldY) {
                                    //up
                                    getBaseActivity().updateBottomMenuOnScroll(1,0);
                                } else {
                                    //down
                                    getBaseActivity().updateBottomMenuOnScroll(0,1);
                                }
                                oldY = listView.getChildAt(0).getTop();
                            }
                        }
                    } else {
                        // When the first visible item changes, the new and old indexes are passed
                        // directly, and the baseline top is reset to the new first child so the
                        // next small-move comparison starts fresh.
                        getBaseActivity().updateBottomMenuOnScroll(firstVisibleItem, oldFirstVisibleItem);
                        oldFirstVisibleItem = firstVisibleItem;
                        oldY = listView.getChildAt(0) != null ? listView.getChildAt(0).getTop() : 0;
                    }
                }

                @Override
                public void onScrollStateChanged(AbsListView arg0, int arg1) {
                }
            });
        }

    }

    @Override
    public void loadData(boolean forceLoad) {
        loadData(forceLoad, PAGE_SIZE, 0, false);
    }

    /**
     * Does nothing unless the fragment is attached to a live activity. A request is sent when
     * there is no data yet, the data is older than the blog listing expiry, a load is forced, or
     * more rows are wanted.
     */
    public void loadData(boolean forceLoad, Integer pageSize, Integer offset, boolean isLoadMore) {
        if(getBaseActivity() != null && !getBaseActivity().isFinishing() && !isRemoving() && !isDetached()
                && isAdded()) {
            final long cacheExpiry = getBaseActivity().getDefaultCacheExpiry();

            // noCache can only be true once data exists, so the first load with a null container
            // is never marked as no-cache, even when forced.
            boolean noCache = (forceLoad || AppUtils.dataNeedsRefresh(blogListContainer, getBlogListingCacheExpiry())
                    || isLoadMore) && blogListContainer != null;

            if (blogListContainer == null || AppUtils.dataNeedsRefresh(blogListContainer, getBlogListingCacheExpiry()) || noCache || isLoadMore) {
                // Load-more keeps the current list on screen; only full loads swap in the
                // skeleton.
                if (!isLoadMore) showLoadingProgress();
                // The request uses the activity's default cache expiry while the freshness check
                // above uses getBlogListingCacheExpiry, and the last argument is the negation of
                // noCache. Full loads get a retry on error, load-more does not.
                BlogListDataManager.getInstance().getData(UrlUtil.getBlogUrl(pageSize, offset),
                        cacheExpiry,
                        createRequestSuccessListener(forceLoad, isLoadMore),
                        createRequestErrorListener(getBaseActivity(), !isLoadMore, forceLoad, isLoadMore), !noCache);
            }
        }
    }

    /**
     * forceLoad and isLoadMore are captured so the listener knows whether to replace or append
     * rows and whether to stop the refresh spinner.
     */
    protected DataManager.Listener<BlogListContainer> createRequestSuccessListener(final boolean forceLoad, final boolean isLoadMore) {
        return new DataManager.Listener<BlogListContainer>() {
            @Override
            public void onResponse(BlogListContainer response, boolean goingToBeRefreshed) {
                Log.v(TAG, "blogs data loaded");
                hideLoadingProgress();
                if (BlogListFragment.this != null && !BlogListFragment.this.isRemoving() &&
                        !getBaseActivity().isFinishing()) {
                    // An empty or missing page adds no rows and calls onLoadMoreComplete(false),
                    // the same value passed below when no more pages are wanted.
                    if (response == null || response.getBlogs() == null || response.getBlogs().isEmpty()) {
                        // Complete the load event without setting more data
                        listView.onLoadMoreComplete(false);
                    } else {
                        // A first load or refresh replaces the held container and re-enables
                        // load-more; load-more pages do not reassign blogListContainer here.
                        if (!isLoadMore) {
                            blogListContainer = response;
                            listView.enableLoadMore();
                            listView.onLoadMoreComplete(true);
                        }
                        // The adapter is created once from the first page; later full loads swap
                        // its container and redraw, while load-more pages go through addData.
                        if (adapter == null) {
                            adapter = new BlogListAdapter(getBaseActivity(), response);
                            listView.setAdapter(adapter);
                        } else {
                            // Add the new data
                            if(isLoadMore) {
                                adapter.addData(response);
                            } else {
                                adapter.setmDataContainer(response);
                                adapter.notifyDataSetChanged();
                            }

                        }
                    }
                    // Stops the pull-to-refresh spinner for forced loads and for any load that
                    // finishes while it shows.
                    if (forceLoad || swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    // The argument below reduces to hasMore && !complete150: with 150 blogs held
                    // and hasMore true, complete150 is true and onLoadMoreComplete(false) is
                    // called.
                    if(isLoadMore) {
                        //disable the load if reached limit of 150 after loading more
                        boolean complete150 = blogListContainer != null && blogListContainer.getBlogs() != null && blogListContainer.getBlogs().size() >= 150;
                        boolean hasMore = response != null && response.isHasMore();
                        listView.onLoadMoreComplete(!(!hasMore || complete150));
                    }
                }
            }
        };
    }

    /**
     * shouldRetryOnError is true only for full loads, and the retry scheduled below passes false,
     * so each failure chain retries at most once.
     */
    protected Response.ErrorListener createRequestErrorListener(final FragmentActivity fragmentActivity,
                                                                final boolean shouldRetryOnError,
                                                                final boolean forceLoad,
                                                                final boolean isLoadMore) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    hideLoadingProgress();
                    if (shouldRetryOnError) {
                        // The retry waits 300 ms and requests the first page with PAGE_SIZE,
                        // matching the offset 0 that every full load uses, and keeps the original
                        // forceLoad and isLoadMore flags.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Retry once
                                BlogListDataManager.getInstance().getData(UrlUtil.getBlogUrl(PAGE_SIZE, 0),
                                        createRequestSuccessListener(forceLoad, isLoadMore),
                                        createRequestErrorListener(fragmentActivity, false, forceLoad, isLoadMore));
                            }
                        }, 300L);
                    } else {
                        if (forceLoad) {
                            // Make sure we hide the refresh view if it is shown
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        // Load-more is closed with false here, as on an empty page.
                        listView.onLoadMoreComplete(false);

                        // Client side check for network connectivity - if no data in the list
                        if ((adapter == null || adapter.getCount() == 0) && !ConnectivityUtil.isConnectionAvailable(getBaseActivity())) {
                            // No network and nothing in the list - pop up a dialog
                            handler.removeCallbacksAndMessages(null);
                            // Clearing pending posts first means failures arriving within 200 ms
                            // of each other lead to one dialog post, which runs only if the
                            // fragment still has an activity.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    final HomePageActivity activity = (HomePageActivity) BlogListFragment.this.getActivity();
                                    if (activity != null) {
                                        activity.showNoConnectivityDialog();
                                    }
                                }
                            }, 200L);
                        }
                    }
                } catch (Exception e){

                }
            }
        };
    }

    /**
     * Returns the freshness window in milliseconds: 30 minutes (1,800,000 ms) by default, or the
     * minutes of the second cache-settings entry when that entry is named SectionPage, ignoring
     * case; 10 minutes there gives 600,000 ms.
     */
    private long getBlogListingCacheExpiry() {
        final RestInfo restInfo = ((SNAApplication) getBaseActivity().getApplicationContext()).getInfoObject();
        long expiry = 30 * 60 * 1000; // 30 mins
        if(restInfo != null && restInfo.getCacheSettings() != null &&
                restInfo.getCacheSettings().getCacheExpiry()[1] != null &&
                restInfo.getCacheSettings().getCacheExpiry()[1].getCacheName()
                .equalsIgnoreCase("SectionPage")) {
            final int cacheExpiry = restInfo.getCacheSettings().getCacheExpiry()[1]
                    .getExpiryTimeInMinutes();
            // The 60L factor makes the product long before the millisecond value is formed.
            expiry = cacheExpiry * 60L * 1000L;
        }
        return expiry;
    }

    @Override
    public PullAndLoadListView getListView() {
        return listView;
    }

    @Override
    public void logPageView() {
        super.logPageView();
        getBaseActivity().getFirebaseAnalytics().logEvent("blog_list", null);
        ParselyHelper.trackPageView("https://www.newsportal.example/blog",  getBaseActivity());
    }

    /**
     * Shows the shimmer and skeleton and hides the list's container; skeletonRecycler and
     * viewPagerParent must be bound, while shimmerContainer may be absent from the layout.
     */
    public void showLoadingProgress() {
        if(shimmerContainer != null) {
            shimmerContainer.startShimmer();
            shimmerContainer.setVisibility(View.VISIBLE);
        }
        skeletonRecycler.setVisibility(View.VISIBLE);
        viewPagerParent.setVisibility(View.GONE);
        Log.v(TAG, "hide listview");
    }

    /**
     * Reverses showLoadingProgress; both the success and error listeners call it first, so the
     * skeleton goes away whatever the outcome.
     */
    public void hideLoadingProgress() {
        if(shimmerContainer != null) {
            shimmerContainer.stopShimmer();
            shimmerContainer.setVisibility(View.GONE);
        }
        skeletonRecycler.setVisibility(View.GONE);
        viewPagerParent.setVisibility(View.VISIBLE);
    }

    @Override
    public String getPageTitle() {
        return "Blogs";
    }

    @Override
    public String getPageUrl() {
        return "";
    }

}
