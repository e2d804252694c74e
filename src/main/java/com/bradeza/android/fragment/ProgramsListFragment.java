/*
 * Shows the programs list in a RecyclerView, with a shimmering skeleton list in place until the
 * first data arrives, plus pull-to-refresh and list redraws on follow and unfollow broadcasts.
 * onCreateView binds the views, sets up the skeleton and registers the two local receivers;
 * onDestroyView unregisters them. loadData asks ProgramHomeDataManager for the list with an expiry
 * taken from the application's RestInfo cache settings. The listeners it builds either fill or
 * refresh the adapter, or, when nothing is on screen and there is no connection, ask the host
 * activity to show a dialog. setParentPager must be called before the view is created for the
 * nested pager link to be made.
 */
package com.bradeza.android.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.activity.SNAApplication;
import com.bradeza.android.adapter.ProgramsListAdapter;
import com.bradeza.android.adapter.SkeletonRecyclerAdapter;
import com.bradeza.android.dto.ProgramContainer;
import com.bradeza.android.dto.RestInfo;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.dto.menu.MenuItemContainer;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.ProgramHomeDataManager;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.ParselyHelper;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.NestedScrollableHost;
import com.bradeza.android.view.RtlGridLayoutManager;

import org.apache.commons.collections.CollectionUtils;

public class ProgramsListFragment extends BasePageFragment {

    private ProgramsListAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;

    private ShimmerFrameLayout shimmerContainer;
    private RecyclerView skeletonRecycler;

    /**
     * Last non-empty container received, or null until then. loadData uses it to choose between a
     * first load and a background refresh.
     */
    private ProgramContainer topicsListContainer;

    private BroadcastReceiver programFollowedReceiver;
    private BroadcastReceiver programUnfollowedReceiver;

    /**
     * These three fields are linked only in initViews, and only when parentPager was set
     * beforehand.
     */
    NestedScrollableHost viewPagerParent;
    ViewGroup parentView;
    PageFragmentV2 parentPager;

    /**
     * Created in onCreateView. The error listener uses it to post the no-connection dialog after a
     * delay.
     */
    Handler handler;

    public PageFragmentV2 getParentPager() {
        return parentPager;
    }

    public void setParentPager(PageFragmentV2 parentPager) {
        this.parentPager = parentPager;
    }

    public static ProgramsListFragment create(String title) {
        ProgramsListFragment fragment = new ProgramsListFragment();
        fragment.setHeaderTitle(title);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with a null root, so the returned view is not attached here; the framework adds
        // it to the container.
        View view = inflater.inflate(R.layout.fragment_programs_list, null);

        // The no-argument Handler binds to the current thread's looper, which is the main thread
        // in onCreateView, so posted runnables can touch the activity UI.
        handler = new Handler();

        initViews(view);
        initSkeleton();

        registerBroadcastReceivers();

        // Logs only when the page is visible and the view is not being rebuilt from saved state,
        // so recreating the view does not log a second page view.
        if (getUserVisibleHint() && savedInstanceState == null) {
            logPageView();
        }

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so each view lifetime registers and
        // unregisters once.
        unregisterBroadcastRecievers();
    }

    private void initViews(View view) {
        shimmerContainer = view.findViewById(R.id.shimmer_view_container);
        skeletonRecycler = view.findViewById(R.id.skeleton_recycler);
        recyclerView = view.findViewById(R.id.recycler_view);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_view);
        viewPagerParent = view.findViewById(R.id.view_pager_parent);
        parentView = view.findViewById(R.id.parent_layout);

        swipeRefreshLayout.setColorSchemeColors(getContext().getResources().getColor(R.color.primary));
        // Devices of 7 inches or more get the large refresh spinner; smaller screens keep the
        // default size.
        if (AppUtils.getScreenSizeInches(getBaseActivity()) >= 7) {
            swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        }
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });

        // The nested scroll host can link to the outer pager only when the parent fragment was set
        // before the view was created.
        if (parentPager != null && viewPagerParent != null) {
            Log.e("liveStoryPager", "parent pager & view pager is not null");
            viewPagerParent.setParentViewPager(parentPager.getViewPager());
            viewPagerParent.setChildPagerParent(parentView);
        }
        if (isAutoHideBottomNavigationOnScroll()) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Movements of 5 pixels or less are ignored, so small jitter does not toggle
                    // the bottom menu. Scrolling toward the top passes (0, 1), and scrolling
                    // toward the bottom passes (1, 0).
                    if (Math.abs(dy) > 5) {
                        if (dy < 0) { // if scrolling up (scrolling towards top)
                            getBaseActivity().updateBottomMenuOnScroll(0, 1);
                        } else if (dy > 0) { // if scrolling down (scrolling towards bottom)
                            getBaseActivity().updateBottomMenuOnScroll(1, 0);

                        }
                    }
                }
            });
        }
    }

    public void initSkeleton() {
        // Both scroll directions are disabled, so the placeholder rows stay fixed under the
        // shimmer.
        skeletonRecycler.setLayoutManager(new LinearLayoutManager(getBaseActivity()) {
            public boolean canScrollHorizontally() {
                return false;
            }
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        skeletonRecycler.setAdapter(new SkeletonRecyclerAdapter(getActivity(), SkeletonRecyclerAdapter.PROGRAMS_LIST_SKELETON));
    }

    private void registerBroadcastReceivers() {
        // Receivers are created once and reused, because onCreateView can run again after
        // onDestroyView has unregistered them.
        if (programFollowedReceiver == null) {
            programFollowedReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {

                    // A broadcast can arrive before the first response has built the adapter, so
                    // null is skipped. A redraw is enough because the adapter reads follow state
                    // when it binds rows.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            };
        }
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(programFollowedReceiver, new IntentFilter("com.bradeza.android.broadcast.PROGRAM_FOLLOWED"));

        if (programUnfollowedReceiver == null) {
            programUnfollowedReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {

                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            };
        }
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(programUnfollowedReceiver, new IntentFilter("com.bradeza.android.broadcast.PROGRAM_UNFOLLOWED"));
    }

    private void unregisterBroadcastRecievers() {
        // Any exception while unregistering is printed and swallowed, so tearing down the view
        // carries on.
        try {
            if (programFollowedReceiver != null) {
                LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(programFollowedReceiver);
            }
            if (programUnfollowedReceiver != null) {
                LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(programUnfollowedReceiver);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void loadData(boolean forceRefresh) {

        // Stops when the fragment has no live, attached activity, because the listeners below use
        // the activity and the views.
        if (getBaseActivity() == null || getBaseActivity().isFinishing() || isRemoving() || isDetached() || !isAdded()) {
            return;
        }

        boolean refreshData = false;

        long expiryMillis = getProgramListExpiry();

        // refreshData becomes true only when data is already held and the refresh is forced or the
        // data is stale. Example: with no data and forceRefresh true, it stays false and the call
        // acts as a first load.
        if (forceRefresh || AppUtils.dataNeedsRefresh(topicsListContainer, expiryMillis)) {
            if (topicsListContainer != null) {
                refreshData = true;
            }
        }

        // A request is made for a first load or a stale or forced refresh. When data is held,
        // fresh and not forced, nothing is fetched.
        if (topicsListContainer == null || AppUtils.dataNeedsRefresh(topicsListContainer, getProgramListExpiry())
                || (refreshData))
        {
            if (!refreshData) {
                showLoadingProgress();
            }

            // The last argument is true only for a first load and false for a background refresh
            // over data already shown.
            ProgramHomeDataManager.getInstance().getData(UrlUtil.getProgramListUrl(), expiryMillis, createSuccessListener(), createErrorListener(), !refreshData);
        }
    }

    public DataManager.Listener<ProgramContainer> createSuccessListener() {
        return new DataManager.Listener<ProgramContainer>() {
            @Override
            public void onResponse(ProgramContainer topicsListContainer, boolean isCacheResponse) {
                // The response can arrive after the fragment is detached, and the code below needs
                // the activity and views.
                if (!isAdded()) {
                    return;
                }
                // A null or empty program list leaves the current data and adapter as they are;
                // the loading state is still cleared below.
                if (topicsListContainer != null && topicsListContainer.getPrograms() != null) {
                    if (!topicsListContainer.getPrograms().isEmpty()) {
                        ProgramsListFragment.this.topicsListContainer = topicsListContainer;
                        getBaseActivity().setProgramContainer(topicsListContainer);
                        // A new adapter is built when none exists or when the RecyclerView holds a
                        // different one, for example after the view was recreated. Otherwise the
                        // existing adapter is refilled in place. Both screen-size branches use one
                        // item per row.
                        if (adapter == null || recyclerView.getAdapter() != adapter) {
                            adapter = new ProgramsListAdapter();
                            adapter.setProgramContainer(topicsListContainer);
                            adapter.setActivity(getBaseActivity());
                            if (AppUtils.getScreenSizeInches(getBaseActivity()) >= 6) {
                                adapter.setItemsPerRow(1);
                                recyclerView.setLayoutManager(new RtlGridLayoutManager(getBaseActivity(), 1));
                            } else {
                                adapter.setItemsPerRow(1);
                                recyclerView.setLayoutManager(new RtlGridLayoutManager(getBaseActivity(), 1));
                            }

                            recyclerView.setAdapter(adapter);
                        } else {
                            adapter.setProgramContainer(topicsListContainer);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

                // Runs for every response, empty ones included, so the skeleton and the refresh
                // spinner never stay on screen.
                hideLoadingProgress();
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        };
    }

    public Response.ErrorListener createErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideLoadingProgress();
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Both conditions must hold: nothing is showing and there is no connection.
                // removeCallbacksAndMessages drops any pending post, so errors in quick succession
                // give one dialog 200 ms after the last one.
                if (adapter == null || adapter.getItemCount() == 0) { //If there's no local data showing, we should display the error message
                    if(!ConnectivityUtil.isConnectionAvailable(getBaseActivity()))
                    {

                        handler.removeCallbacksAndMessages(null);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                HomePageActivity activity = (HomePageActivity) getActivity();
                                // The activity can be gone by the time the 200 ms delay ends,
                                // hence the null check.
                                if (activity != null) {
                                    ((HomePageActivity) getActivity()).showNoConnectivityDialog();
                                }
                            }
                        }, 200);
                    }
                }
            }
        };
    }

    private long getProgramListExpiry() {
        RestInfo restInfo = ((SNAApplication) getBaseActivity().getApplicationContext()).getInfoObject();

        // Uses the entry at index 4 of the cache expiry array only when it is named
        // ProgramListing. Its minutes become milliseconds: 30 minutes gives 30 × 60 × 1000 =
        // 1,800,000.
        if ((restInfo != null) && (restInfo.getCacheSettings() != null) && (restInfo.getCacheSettings().getCacheExpiry()[4] != null)
                && (restInfo.getCacheSettings().getCacheExpiry()[4].getCacheName().equalsIgnoreCase("ProgramListing"))) {
            return restInfo.getCacheSettings().getCacheExpiry()[4].getExpiryTimeInMinutes().intValue() * 60L * 1000L;
        } else {
            // The fallback is 21,600,000 ms, which is 360 minutes or 6 hours.
            return 21600000L;
        }
    }

    private void showLoadingProgress() {
    }

    /**
     * Swaps the skeleton for the real list. Both listeners call it, so repeated calls just keep
     * the same visible state.
     */
    private void hideLoadingProgress() {

        shimmerContainer.stopShimmer();
        shimmerContainer.setVisibility(View.GONE);

        skeletonRecycler.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isAutoHideBottomNavigationOnScroll() {
        return true;
    }

    @Override
    public int getBottomMenuIndex() {

        // Counts the programs item's position from the end of the bottom menu, zero-based.
        // Example: 4 items with PROGRAMS at position 1 gives 4 − 1 − 1 = 2. If PROGRAMS is absent
        // the result is 4 − 1 = 3. A null or empty menu gives 0.
        int bottomMenuindex = 0;

        MenuItemContainer menuItemContainer = getBaseActivity().getBottomMenuContainer();
        if (menuItemContainer != null && !CollectionUtils.isEmpty(getBaseActivity().getBottomMenuContainer().getMenuItems())) {

            int position = 0;
            boolean found = false;
            for (MenuItem menuItem : getBaseActivity().getBottomMenuContainer().getMenuItems()) {
                if (menuItem.getMenuItemType() == AppConstants.MenuItemType.PROGRAMS) {
                    bottomMenuindex = getBaseActivity().getBottomMenuContainer().size() - position;
                    found = true;
                    break;
                }
                position += 1;
            }
            if (!found) {
                bottomMenuindex = getBaseActivity().getBottomMenuContainer().size();
            }

            bottomMenuindex = bottomMenuindex - 1;
        }

        return bottomMenuindex;
    }

    /**
     * Sends an analytics event carrying the program's slug as program_id and its display name as
     * program_name.
     */
    public void logFollowProgram(String programSlug, String programName) {

        Bundle bundle = new Bundle();
        bundle.putString("program_id", programSlug);
        bundle.putString("program_name", programName);
        getBaseActivity().getFirebaseAnalytics().logEvent("program_follow_program", bundle);
    }

    @Override
    public void logPageView() {
        super.logPageView();
        getBaseActivity().getFirebaseAnalytics().logEvent("programs_list", null);
        ParselyHelper.trackPageView("https://www.news-site.example/program", getBaseActivity());
    }

    @Override
    public String getPageTitle() {
        // Returns null, so this page supplies no title of its own.
        return null;
    }

    @Override
    public String getPageUrl() {
        // Returns null, so this page supplies no URL of its own.
        return null;
    }
}
