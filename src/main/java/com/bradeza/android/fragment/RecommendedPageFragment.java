/*
 * Shows a paged feed of recommended content in a RecyclerView, with a shimmer skeleton during the
 * first load, pull-to-refresh, and more pages loaded as the user scrolls. onCreateView must call
 * initViews before initScrollListener, because the scroll listener attaches to the list that
 * initViews finds. loadData fetches the first page, and createSuccessListener builds or refills
 * the adapter. Reaching the last item starts a delayed load-more request, whose listener appends
 * items to mostPopularContainer until it holds at least 150. The listeners share
 * mostPopularContainer, adapter and isLoading, and the error listener clears the loading state on
 * failure.
 */
package com.bradeza.android.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.adapter.RecommendedRecyclerListAdapter;
import com.bradeza.android.adapter.SkeletonRecyclerAdapter;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.MostPopularContainer;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.RecommendedDataManager;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.PullAndLoadListView;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class RecommendedPageFragment extends BaseLoadMorePageFragment {

    /**
     * Number of items asked for per request; the offset is the current item count, so with 60
     * items loaded the next request asks for offset 60, size 30.
     */
    public static final int PAGE_SIZE = 30;

    /**
     * Null until the first non-empty response; it then holds every item loaded so far, and its
     * item count serves as both the next offset and the 150-item cap check.
     */
    private MostPopularContainer mostPopularContainer;
    private RecommendedRecyclerListAdapter adapter;

    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Stops a second load-more from starting while one is pending; it is set before the delay
     * timer and cleared by the load-more success listener or the error listener.
     */
    private boolean isLoading;
    /**
     * Set in onAttach by casting the host, so this fragment can only be attached to a
     * HomePageActivity; any other host throws ClassCastException.
     */
    private HomePageActivity activity;
    /**
     * Created in onCreateView and used only to delay the no-connectivity dialog; clearing its
     * queue before each post keeps at most one dialog pending.
     */
    private Handler handler;

    RecyclerView listView;

    ShimmerFrameLayout shimmerContainer;
    private RecyclerView skeletonRecycler;

    @Override
    public String getPageUrl() {
        return "/pushNotification/richMedia";
    }

    public static RecommendedPageFragment create() {
        return new RecommendedPageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's XML layout parameters are not resolved against
        // the container. initViews must run before initScrollListener.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_watch_now, null);
        handler = new Handler();
        initViews(rootView);
        initSkeleton(rootView);
        initScrollListener();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        activity.setEnabled(true);
    }

    public void initSkeleton(View rootView){
        shimmerContainer = (ShimmerFrameLayout) rootView.findViewById(R.id.shimmer_view_container);
        skeletonRecycler = rootView.findViewById(R.id.skeleton_recycler);
        // This layout manager refuses scrolling in both directions, so the placeholder rows stay
        // fixed under the shimmer.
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
        // This local variable shadows the field of the same name; the field keeps pointing at the
        // content adapter.
        SkeletonRecyclerAdapter adapter = new SkeletonRecyclerAdapter(activity);
        skeletonRecycler.setAdapter(adapter);
    }

    private void initScrollListener() {

        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Movements of 5 pixels or less are ignored; scrolling up (dy < 0) passes (0, 1)
                // and scrolling down passes (1, 0).
                if (isAutoHideBottomNavigationOnScroll() && Math.abs(dy) > 5) {
                    if (dy < 0) {
                        getBaseActivity().updateBottomMenuOnScroll(0, 1);
                    } else if (dy > 0) {
                        getBaseActivity().updateBottomMenuOnScroll(1, 0);
                    }
                }

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Load-more starts only when no request is pending and the last adapter position
                // is fully visible.
                if (!isLoading
                        && (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == adapter.getItemCount() - 1)) {
                    // The cap is 150 items: with 30 per page, the first page plus four load-mores
                    // reach it, and after that the else branch hides the loader.
                    if (mostPopularContainer != null && mostPopularContainer.getContentItems() != null && mostPopularContainer.getContentItems().size() < 150) {
                        isLoading = true;
                        // The timer does nothing per tick and only delays the request by 500 ms.
                        // onFinish checks the container again because a refresh may have replaced
                        // it during the wait.
                        new CountDownTimer(500, 500) {
                            @Override
                            public void onTick(long l) {

                            }

                            @Override
                            public void onFinish() {
                                if (mostPopularContainer != null && mostPopularContainer.getContentItems().size() < 150) {
                                    // The next page starts at the current item count. Unlike
                                    // loadData, no cache expiry is passed, and the last argument
                                    // is always true.
                                    RecommendedDataManager.getInstance(getBaseActivity().getSnaApplication().getDaoSession()).getData(UrlUtil.getRecommendedForYouURL(mostPopularContainer.getContentItems().size(), PAGE_SIZE), createLoadMoreRequestSuccessListener(),
                                            createErrorListener(false), true);
                                }
                            }
                        }.start();
                    } else {
                        // Runs when there is no container or the cap is reached.
                        // notifyDataSetChanged is posted so the adapter is notified after the
                        // current scroll callback returns, not from inside it.
                        if (adapter != null) {
                            adapter.setShowLoader(false);
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        }
                        //no more data to load
                    }
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Both onAttach overloads set activity, so it is assigned whichever overload the platform
     * calls.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (HomePageActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (HomePageActivity) activity;
    }

    private void initViews(ViewGroup rootView) {
        listView = (RecyclerView) rootView.findViewById(R.id.storiesList);
        LinearLayoutManager llm = new LinearLayoutManager(getBaseActivity(), RecyclerView.VERTICAL, false);
        listView.setLayoutManager(llm);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_view);
        swipeRefreshLayout.setColorSchemeColors(getContext().getResources().getColor(R.color.primary));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);
                loadData(true);
            }
        });
        // Screens of 7 inches or more get the large refresh spinner.
        if (AppUtils.getScreenSizeInches(getBaseActivity()) >= 7) {
            swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        }

    }

    /**
     * && binds tighter than ||, so this returns when the adapter has items or a connection is
     * available. The dialog is scheduled only when the list is empty and the device is offline.
     */
    public void checkIfListEmpty() {
        if (adapter != null && adapter.getItemCount() != 0 || ConnectivityUtil.isConnectionAvailable(getBaseActivity())) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (activity != null) {
                    activity.showNoConnectivityDialog();
                }

            }
        }, 200);
    }


    @Override
    public void loadData(boolean forceRefresh) {
        try {
            HomePageActivity activity = this.activity;
            if (activity != null) {
                long cacheExpiryMilli = activity.getDefaultCacheExpiry();
                // A request is made when nothing is loaded yet, when the cached container is older
                // than the expiry, or when forced by pull-to-refresh.
                boolean shouldRefreshData = AppUtils.dataNeedsRefresh(mostPopularContainer, cacheExpiryMilli);
                if (mostPopularContainer == null || shouldRefreshData || forceRefresh) {
                    this.activity.disableViews();
                    showLoadingProgress();
                    // The first page always starts at offset 0. The last argument is the negation
                    // of forceRefresh, so pull-to-refresh passes false and other loads pass true.
                    RecommendedDataManager.getInstance(getBaseActivity().getSnaApplication().getDaoSession()).getData(
                            UrlUtil.getRecommendedForYouURL(0, PAGE_SIZE),
                            cacheExpiryMilli,
                            createSuccessListener(forceRefresh),
                            createErrorListener(forceRefresh), !forceRefresh);

                }
            }
        } catch (Exception e) {
            // Any exception is printed and the method returns without rethrowing.
            e.printStackTrace();
        }
    }

    private DataManager.Listener<MostPopularContainer> createLoadMoreRequestSuccessListener() {
        return new DataManager.Listener<MostPopularContainer>() {
            @Override
            public void onResponse(MostPopularContainer response, boolean fromCache) {
                // Keeps the old list and appends the new page to it, then stores the merged list
                // on the response that becomes the container. For example, 30 old plus 30 new
                // gives 60, so the next offset is 60. If either list is null, the response
                // replaces the container unchanged.
                List<ContentFullTeaser> oldContentItems = null;
                oldContentItems = mostPopularContainer.getContentItems();
                mostPopularContainer = response;
                if (oldContentItems != null && mostPopularContainer.getContentItems() != null) {
                    oldContentItems.addAll(mostPopularContainer.getContentItems());
                    mostPopularContainer.setContentItems(oldContentItems);
                }
                adapter.setShowLoader(true);
                adapter.addData(response);
                isLoading = false;
                activity.enableViews();
            }
        };
    }


    public DataManager.Listener<MostPopularContainer> createSuccessListener(final boolean shouldClearComponent) {
        return new DataManager.Listener<MostPopularContainer>() {
            @Override
            public void onResponse(MostPopularContainer response, boolean fromCache) {
                // A null or empty response leaves the previous data in place, but views are still
                // re-enabled and the skeleton hidden below.
                if (response != null && response.getContentItems() != null && !response.getContentItems().isEmpty()) {
                    mostPopularContainer = response;
                    if (adapter == null) {
                        // The adapter is created once, titled with the menu display name or a
                        // fixed fallback when that name is blank.
                        String menuItemTile = activity.getDisplayNameByMenuItemType(AppConstants.MenuItemType.MOST_POPULAR);
                        String pageTitle = StringUtils.isBlank(menuItemTile) ? "تفضيلات القراء" : menuItemTile;
                        adapter = new RecommendedRecyclerListAdapter(pageTitle, response, activity, true);
                        adapter.setShowLoader(true);
                        listView.setAdapter(adapter);
                    } else {
                        // An existing adapter gets its data replaced rather than appended, which
                        // is how pull-to-refresh resets the list to the first page.
                        adapter.setmData(response.getContentItems());
                        adapter.setShowLoader(true);
                        adapter.notifyDataSetChanged();
                    }
                }
                activity.enableViews();
                hideLoadingProgress();
                // Only forced loads started by pull-to-refresh stop the refresh spinner.
                if (shouldClearComponent) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        };
    }

    /**
     * Swaps visibility so the skeleton shows while the list is gone; hideLoadingProgress reverses
     * each step.
     */
    public void showLoadingProgress() {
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
     * The same error listener serves the first load and load-more. Clearing isLoading lets the
     * next scroll to the bottom retry, and any exception thrown here is silently swallowed.
     */
    public Response.ErrorListener createErrorListener(final boolean shouldClearComponent) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                try {
                    if (adapter != null) {
                        adapter.setShowLoader(false);
                    }
                    activity.enableViews();
                    hideLoadingProgress();
                    if (shouldClearComponent) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    isLoading = false;
                    // Uses the same rule as checkIfListEmpty: the dialog is scheduled only for an
                    // empty list while offline.
                    if ((adapter == null || adapter.getItemCount() == 0) && !ConnectivityUtil.isConnectionAvailable(getBaseActivity())) {
                        handler.removeCallbacksAndMessages(null);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {


                                activity.showNoConnectivityDialog();

                            }
                        }, 200);
                    }
                } catch (Exception e) {

                }
            }
        };
    }

    @Override
    public String getPageTitle() {
        // Prefers the tab name from the REST settings and falls back to the string resource when
        // those settings are absent.
        if (activity.getRestInfo() != null && activity.getRestInfo().getTabSettings() != null) {
            return activity.getRestInfo().getTabSettings().getRecommendedTabName();
        } else {
            return activity.getString(R.string.recommended_page_label);
        }
    }

    @Override
    public int getBottomMenuIndex() {
        // Counts positions from the end of the menu. With 5 items and MOST_POPULAR at position 1,
        // the result is 5 - (1 + 1) = 3. If the type is absent the result is total - 1, and with
        // no container or no items it is 0.
        int index = 0;
        if (getBaseActivity().getBottomMenuContainer() != null && !CollectionUtils.isEmpty(getBaseActivity().getBottomMenuContainer().getMenuItems())) {
            List<MenuItem> menuItems = getBaseActivity().getBottomMenuContainer().getMenuItems();
            int totalMenuItems = getBaseActivity().getBottomMenuContainer().size();
            for (MenuItem menuItem : menuItems) {
                if (menuItem.getMenuItemType() == AppConstants.MenuItemType.MOST_POPULAR) {
                    return totalMenuItems - (index + 1);
                }
                index++;
            }
            return totalMenuItems - 1;
        }
        return 0;
    }

    /**
     * Always null, because this fragment uses a RecyclerView instead of PullAndLoadListView.
     */
    @Override
    public PullAndLoadListView getListView() {
        return null;
    }
}
