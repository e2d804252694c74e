/*
 * Shows a paged list of infographic teasers inside a host pager, with a shimmer skeleton while
 * data loads, pull-to-refresh and load-more. loadData either reuses the current container, which
 * survives recreation through the saved-state bundle, or asks InfographicListDataManager for a
 * first page of 15 items. The success listener builds or refreshes the adapter, and the load-more
 * listener appends later pages until 150 items are held or the server reports no more. Errors end
 * every loading state and, when nothing is shown and there is no connection, open a
 * no-connectivity dialog. Taps map list rows to content indices around an ad row, and scrolling
 * drives the activity's bottom menu.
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
import android.widget.AdapterView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.adapter.InfographicListAdapter;
import com.bradeza.android.adapter.SkeletonLargeImageListAdapter;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.dto.menu.MenuItemContainer;
import com.bradeza.android.dto.v2.InfographicListContainer;
import com.bradeza.android.dto.v2.PhotoGalleryTeaser;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.InfographicListDataManager;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.ParselyHelper;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.NestedScrollableHost;
import com.bradeza.android.view.PullAndLoadListView;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class InfographicListFragment extends BaseLoadMorePageFragment {

    /**
     * Bundle key under which the whole container is saved and restored as a Serializable.
     */
    private final static String INFOGRAPHIC_CONTAINER = "infographicContainer";

    private PullAndLoadListView listView;
    private ProgressBar progressBar;
    private InfographicListAdapter adapter;

    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Last seen first-visible index and the pixel top of that first child, compared on each scroll
     * event to work out the scroll direction.
     */
    int oldY = 0, oldFirstVisibleItem = 0;

    /**
     * Current data shared by all listeners: a first-page response replaces it, and a load-more
     * response replaces it while keeping the merged item list.
     */
    private InfographicListContainer infographicListContainer;
    /**
     * Created in onCreateView. It delays the connectivity dialog and is cleared before each post,
     * so at most one dialog post is pending.
     */
    private Handler handler;
   HomePageActivity activity;
    ShimmerFrameLayout shimmerFrameLayout;

    RecyclerView skeletonRecycler;
    NestedScrollableHost viewPagerParent;

   /**
    * Must be set before onCreateView, because initViews reads it only once to link nested
    * scrolling.
    */
   PageFragmentV2 parentPager;

    ViewGroup parentView;

    public InfographicListFragment() {
    }

    public PageFragmentV2 getParentPager() {
        return parentPager;
    }

    public void setParentPager(PageFragmentV2 parentPager) {
        this.parentPager = parentPager;
    }

    /**
     * Sets only the header title. The parent pager has to be supplied separately through
     * setParentPager.
     */
    public static InfographicListFragment create(MenuItem menuItem) {
        InfographicListFragment infographicListFragment  = new InfographicListFragment();
        infographicListFragment.setHeaderTitle(menuItem.getDisplayName());
        return infographicListFragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_infographic_list, null);

        handler = new Handler();

        // A restored container lets a later loadData skip the network unless the data has expired.
        if (savedInstanceState != null) {
            infographicListContainer = (InfographicListContainer) savedInstanceState.getSerializable(INFOGRAPHIC_CONTAINER);
        }

        initViews(view);
        initSkeleton();

        // Logged only on first creation of a visible page, so recreating the view after rotation
        // does not count a second view.
        if (getUserVisibleHint() && savedInstanceState == null) {
            logPageView();
        }
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws if the fragment is attached to any activity other than HomePageActivity.
        this.activity =(HomePageActivity) activity;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable(INFOGRAPHIC_CONTAINER, infographicListContainer);
    }

    @Override
    public void loadData(boolean forceRefresh) {
        // Stops work once the fragment or its activity is leaving, since the listeners below touch
        // views and the activity.
        if (getBaseActivity() == null || getBaseActivity().isFinishing() || isRemoving() || isDetached() || !isAdded()) {
            return;
        }
        showLoadingProgress();
        long cacheExpiry = getBaseActivity().getDefaultCacheExpiry();
        // A fetch happens on a forced refresh or when AppUtils judges the data older than the
        // activity's default expiry. For example, with a fresh container and forceRefresh false,
        // needsRefresh is false and the cached branch runs.
        boolean needsRefresh = forceRefresh || (AppUtils.dataNeedsRefresh(infographicListContainer, cacheExpiry));
        if (infographicListContainer == null || needsRefresh) {
            // fetch from network
            InfographicListDataManager.getInstance().getData(UrlUtil.getInfographicListUrl(15, null, "infographic"), createSuccessListener(forceRefresh),
                    createErrorListener(forceRefresh), cacheExpiry, !needsRefresh);
        } else {
            // Cache path: the adapter is built only the first time. Later calls just swap the
            // skeleton for the list.
            if (adapter == null) {
                // set adapter
                adapter = new InfographicListAdapter(activity, infographicListContainer);
                listView.setAdapter(adapter);
                hideLoadingProgress();
            } else {
                hideLoadingProgress();
            }
        }
    }

    public void initSkeleton(){
        // The skeleton is a static placeholder, so its layout manager refuses scrolling in both
        // directions.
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

        skeletonRecycler.setAdapter(new SkeletonLargeImageListAdapter(activity));
    }

    private void initViews(View view) {
        listView = (PullAndLoadListView) view.findViewById(R.id.list_view);
        progressBar = (ProgressBar) view.findViewById(R.id.loading_progress);

        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container);
        skeletonRecycler = view.findViewById(R.id.skeleton_recycler);
        parentView = view.findViewById(R.id.parent_layout);
        viewPagerParent = view.findViewById(R.id.view_pager_parent);

        // Links the nested-scroll host to the parent's ViewPager only when both exist at view
        // creation.
        if(parentPager !=null && viewPagerParent!=null){
            Log.e("liveStoryPager","parent pager & view pager is not null");
            viewPagerParent.setParentViewPager(parentPager.getViewPager());
            viewPagerParent.setChildPagerParent(parentView);
        }

        listView.setOnLoadMoreListener(new PullAndLoadListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // Caps paging at 150 items. With 15 per page, that is ten pages. The next request
                // carries the page token from the last response.
                if (infographicListContainer != null && infographicListContainer.getContentItems().size() < 150) {
                    InfographicListDataManager.getInstance().getData(UrlUtil.getInfographicListUrl(15, infographicListContainer.getNextPageToken(), "infographic"), createLoadMoreRequestSuccessListener(), createErrorListener(false), true);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Adapter rows include one ad row when adRowCount is positive. With the ad at row
                // 3, tapping row 3 does nothing, row 5 opens item 4 and row 2 opens item 2.
                int realPosition = position;
                if (adapter.adRowCount > 0 && adapter.findAdIndex() == position) {
                    // ad row clicked. ignore
                    return;
                } else {
                    if (adapter.adRowCount > 0 && position > adapter.findAdIndex()) {
                        realPosition -= 1;
                    }

                    // show infographic detail
                    showInfographicDetail(realPosition);
                }
            }
        });

        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_view);
        swipeRefreshLayout.setColorSchemeColors(getContext().getResources().getColor(R.color.primary));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A forced load bypasses the cache. The spinner is cleared by the success
                // listener, or by the error listener because forceRefresh is true.
                swipeRefreshLayout.setRefreshing(true);
                loadData(true);
            }
        });
        // Screens of 7 inches or more get the large refresh spinner.
        if (AppUtils.getScreenSizeInches(getBaseActivity()) >= 7) {
            swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        }

        // show/hide main menu based on scroll up/down condition
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Same first row: direction comes from that row's top offset, and changes of 5 px
                // or less are ignored as jitter. For example, oldY 0 and a new top of -12 means
                // content moved up, so (1, 0) is passed.
                if (firstVisibleItem == oldFirstVisibleItem) {

                    if (listView.getChildAt(0) != null
                            && listView.getChildAt(0).getTop() != oldY
                            && Math.abs(listView.getChildAt(0).getTop() - oldY) > 5) {

                        if (listView.getChildAt(0).getTop() < oldY) {
                            getBaseActivity().updateBottomMenuOnScroll(1, 0);
                        } else {
                            getBaseActivity().updateBottomMenuOnScroll(0, 1);
                        }

                        oldY = listView.getChildAt(0).getTop();
                    }

                } else {
                    // First row changed: the new and old indices go straight to the activity, and
                    // the stored offset resets to the new first child's top.
                    getBaseActivity().updateBottomMenuOnScroll(firstVisibleItem, oldFirstVisibleItem);
                    oldFirstVisibleItem = firstVisibleItem;
                    oldY = listView.getChildAt(0) != null ? listView.getChildAt(0).getTop() : 0;
                }

            }

        });
    }

    public DataManager.Listener<InfographicListContainer> createSuccessListener(final boolean forceRefresh) {
        return new DataManager.Listener<InfographicListContainer>() {

            @Override
            public void onResponse(final InfographicListContainer response, boolean fromCache) {
                // Runs for every response, including empty ones, so the skeleton never stays up
                // after a reply.
                listView.enableLoadMore();
                hideLoadingProgress();

                // An empty or null response leaves the previous container and adapter untouched
                // and only closes load-more.
                if (response != null && response.getContentItems() != null && !response.getContentItems().isEmpty()) {
                    infographicListContainer = response;

                    if (adapter == null) {
                        // set adapter
                        adapter = new InfographicListAdapter(activity, response);
                        listView.setAdapter(adapter);
                    } else {
                        // An existing adapter gets the new first-page list in place of its data
                        // and redraws.
                        adapter.setmData(response.getContentItems());
                        adapter.notifyDataSetChanged();
                    }
                    listView.setLastUpdated(AppUtils.formatSectionLastUpdateDate_part1(response.getLastRecievedDate()), AppUtils.formattedDate_part2(response.getLastRecievedDate()));
                    listView.onLoadMoreComplete(response.isHasMore());
                } else {
                    listView.onLoadMoreComplete(false);
                }
                // Ends the pull-to-refresh indicator in both branches.
                swipeRefreshLayout.setRefreshing(false);
            }
        };
    }

    private DataManager.Listener<InfographicListContainer> createLoadMoreRequestSuccessListener() {
        return new DataManager.Listener<InfographicListContainer>() {

            @Override
            public void onResponse(final InfographicListContainer response, boolean fromCache) {
                // The old item list is saved before the swap. New items are appended to it, and it
                // is set on the new container, which keeps the new page token and hasMore flag
                // with the full item list.
                List<PhotoGalleryTeaser> copyItem = infographicListContainer.getContentItems();
                infographicListContainer = response;
                if (copyItem != null) {
                    if (infographicListContainer.getContentItems() != null) {
                        copyItem.addAll(infographicListContainer.getContentItems());
                    }
                    infographicListContainer.setContentItems(copyItem);
                }
                adapter.addData(response);
                if (response.getContentItems() != null && !response.getContentItems().isEmpty()) {
                    // Stops paging at the cap even if the server has more. For example, 135 held
                    // plus 15 received gives 150, so hitLimit is true.
                    boolean hitLimit = false;
                    if (infographicListContainer != null  && infographicListContainer.getContentItems() != null &&
                            infographicListContainer.getContentItems().size() >= 150) {
                        hitLimit = true;
                    }
                    listView.onLoadMoreComplete(response.isHasMore() && !hitLimit);
                } else {
                    listView.onLoadMoreComplete(false);
                }
            }
        };
    }

    public Response.ErrorListener createErrorListener(final boolean forceRefresh) {
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError snaError) {
                // All handling is wrapped so an exception raised here, such as from views already
                // gone, is caught and ignored.
                try {
                    Log.e("infographicListing","onErrorResponse success");
                    hideLoadingProgress();

                    // Only forced refreshes started the swipe spinner, so only they stop it here.
                    if (forceRefresh) {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    listView.onLoadMoreComplete(false);

                    // The dialog appears only when nothing is on screen and the device is offline.
                    // A failed page with rows already showing stays silent.
                    if ((adapter == null || adapter.getCount() == 0) && !ConnectivityUtil.isConnectionAvailable(getBaseActivity())) {
                        handler.removeCallbacksAndMessages(null);
                        handler.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                activity.showNoConnectivityDialog();
                            }
                        }, 200);


                    }
                } catch (Exception ex) {

                }
            }
        };
    }

    private void showInfographicDetail(int realPosition) {
        // Ignores positions outside the current item list, such as a tap while the data is being
        // replaced.
        if (infographicListContainer != null && !CollectionUtils.isEmpty(infographicListContainer.getContentItems()) && realPosition > -1 && realPosition < infographicListContainer.getContentItems().size()) {
            PhotoGalleryTeaser photoGalleryTeaser = infographicListContainer.getContentItems().get(realPosition);
            activity.addPageWithoutBottom(InfographicFragment.create(photoGalleryTeaser), true, "InfographicFragment");
        }
    }

    @Override
    public PullAndLoadListView getListView() {
        return listView;
    }

    /**
     * Returns the infographic entry's index counted from the end of the bottom menu. With 5
     * entries and the infographic at position 1, the result is 5 - 1 - 1 = 3. With no infographic
     * entry it returns size - 1, and with no menu or no items it returns 0.
     */
    @Override
    public int getBottomMenuIndex() {
        MenuItemContainer menuItemContainer = getBaseActivity().getBottomMenuContainer();
        int pagePosition = 0;


        if (menuItemContainer != null && !CollectionUtils.isEmpty(getBaseActivity().getBottomMenuContainer().getMenuItems())) {

            for (MenuItem menuItem : getBaseActivity().getBottomMenuContainer().getMenuItems()) {
                if (menuItem.getMenuItemType() == AppConstants.MenuItemType.INFOGRAPHIC) {
                    return (getBaseActivity().getBottomMenuContainer().size() - pagePosition) - 1;
                }
                pagePosition++;
            }

            // no infographic entry found
            return getBaseActivity().getBottomMenuContainer().size() - 1;
        }


        return 0;
    }

    @Override
    public void logPageView() {
        super.logPageView();
        getBaseActivity().getFirebaseAnalytics().logEvent("infographics_list",null);
        ParselyHelper.trackPageView("https://www.newsportal.example/infographic",getBaseActivity());
    }

    /**
     * Needs initViews to have run, because it swaps the shimmer skeleton in and hides the content
     * host.
     */
    public void showLoadingProgress() {
        Log.e("latestnewsLoading","showLoadingProgress");
        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        skeletonRecycler.setVisibility(View.VISIBLE);
        viewPagerParent.setVisibility(View.GONE);
    }

    /**
     * Reverses showLoadingProgress. Calling it again when the skeleton is already hidden changes
     * nothing.
     */
    public void hideLoadingProgress() {
        Log.e("latestnewsLoading","hideLoadingProgress");
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);
        skeletonRecycler.setVisibility(View.GONE);
        viewPagerParent.setVisibility(View.VISIBLE);
    }

    /**
     * No title or URL is supplied for this page. Both methods return null.
     */
    @Override
    public String getPageTitle() {
        return null;
    }

    @Override
    public String getPageUrl() {
        return null;
    }
}
