/*
 * Shows a vertical list of polls that are fetched through PollsDataManager and refreshed by
 * pulling down. onCreateView sets up the views through initViews. loadData then picks one of two
 * paths: a first load that shows a shimmer placeholder, or a silent refresh that keeps the current
 * list on screen. The success and error listeners built here restore the normal views when the
 * request ends. pollsContainer and adapter are shared state: the adapter is created on the first
 * non-empty response and reused after that. setParentPager must be called before the view is
 * created for the nested host to be linked to the outer pager.
 */
package com.bradeza.android.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennelin.bradeza.R;
import com.bradeza.android.adapter.PollsAdapter;
import com.bradeza.android.dto.PollsContainer;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.PollsDataManager;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.NestedScrollableHost;

import org.apache.commons.collections.CollectionUtils;

public class PollsPageFragment extends BasePageFragment {
    private static final String POLLS_CONTAINER_KEY = "pollsContainer";

    /**
     * Holds the last non-empty response and stays null until one arrives. loadData reads this null
     * to choose a full load over a silent refresh.
     */
    private PollsContainer pollsContainer;
    private RecyclerView recyclerView;
    private ShimmerFrameLayout shimmerContainer;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Wraps the list content; it is hidden while the shimmer placeholder is shown.
     */
    NestedScrollableHost viewPagerParent;
    ViewGroup parentView;
    /**
     * Read only inside initViews, so a value set after onCreateView has no effect on the nested
     * scrolling link.
     */
    PageFragmentV2 parentPager;
    /**
     * Created lazily by the first non-empty success response and reused by every later one.
     */
    private PollsAdapter adapter;

    public PageFragmentV2 getParentPager() {
        return parentPager;
    }

    public void setParentPager(PageFragmentV2 parentPager) {
        this.parentPager = parentPager;
    }

    /**
     * Sets only the header title from the menu item; the parent pager has to be set separately.
     */
    public static PollsPageFragment create(MenuItem menuItem) {
        PollsPageFragment fragment = new PollsPageFragment();
        fragment.setHeaderTitle(menuItem.getDisplayName());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_polls, null);
        initViews(view);

        // A page view is logged only when the page is visible and the fragment is newly created,
        // not when it is restored from saved state.
        if (getUserVisibleHint() && savedInstanceState == null) {
            logPageView();
        }
        return view;

    }

    private void initViews(View view) {
        shimmerContainer = view.findViewById(R.id.shimmer_view_container);
        recyclerView = view.findViewById(com.longtailvideo.jwplayer.R.id.recycler_view);
        viewPagerParent = view.findViewById(R.id.view_pager_parent);
        parentView = view.findViewById(R.id.parent_layout);

        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_view);
        swipeRefreshLayout.setColorSchemeColors(getContext().getResources().getColor(R.color.primary));
        // Screens of 7 inches or more get the large refresh spinner.
        if (AppUtils.getScreenSizeInches(getBaseActivity()) >= 7) {
            swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        }
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull forces a load. With data already present this becomes a silent refresh;
                // with no data yet it falls back to the full shimmer load.
                loadData(true);
            }
        });

        // The nested host is linked only when both the outer pager and the host view exist.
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
                    // Scroll deltas of 5 px or less are ignored. For example, dy = -8 calls
                    // updateBottomMenuOnScroll(0, 1), dy = 12 calls (1, 0), and dy = 3 does
                    // nothing.
                    if (Math.abs(dy) > 5) {
                        if (dy < 0) {
                            getBaseActivity().updateBottomMenuOnScroll(0, 1);
                        } else if (dy > 0) {
                            getBaseActivity().updateBottomMenuOnScroll(1, 0);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void loadData(boolean forceLoad) {
        // Stops a request from being started for a fragment whose activity is gone or that is no
        // longer attached.
        if (getBaseActivity() == null || getBaseActivity().isFinishing()
                || isRemoving() || isDetached() || !isAdded()) {
            return;
        }
        long durationMili = getBaseActivity().getDefaultCacheExpiry();

        // Traced cases: with pollsContainer null, silentRefresh is false and a full load runs with
        // the shimmer. With data present and either forceLoad set or the cache stale, it is a
        // silent refresh that leaves the list visible. With fresh data and no force, no request is
        // made.
        boolean silentRefresh = (forceLoad || AppUtils.dataNeedsRefresh(pollsContainer, durationMili)) && pollsContainer != null;
        if (pollsContainer == null || silentRefresh) {
            if (!silentRefresh) {
                showLoadingProgress();
            }

            String url = UrlUtil.getPollsUrl() + "?tag=pollsPage";
            // The final flag is true only for a non-silent load.
            PollsDataManager.getInstance().getData(url, durationMili
                    , createSuccessListener(silentRefresh)
                    , createErrorListener(silentRefresh)
                    , !silentRefresh);
        }
    }

    public DataManager.Listener<PollsContainer> createSuccessListener(boolean isSilentRefresh) {
        return new DataManager.Listener<PollsContainer>() {
            @Override
            public void onResponse(PollsContainer response, boolean isFromCache) {
                // A null or empty response keeps the previous data and adapter, but the loading
                // views below are still reset.
                if (response != null && response.getPolls() != null && !response.getPolls().isEmpty()) {
                    pollsContainer = response;

                    if (adapter == null) {
                        adapter = new PollsAdapter();
                        adapter.setPollsContainer(pollsContainer);
                        adapter.setActivity(getBaseActivity());
                        recyclerView.setAdapter(adapter);
                    } else {
                        adapter.setPollsContainer(pollsContainer);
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

    public Response.ErrorListener createErrorListener(boolean isSilentRefresh) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideLoadingProgress();
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // The message also appears when a silent refresh fails, while the existing list
                // stays on screen.
                AppUtils.showConnectionErrorMessage(getBaseActivity());
            }
        };
    }

    @Override
    public int getBottomMenuIndex() {
        // If the bottom menu is missing or empty, 0 is returned.
        int index = 0;
        if (getBaseActivity().getBottomMenuContainer() == null
                || CollectionUtils.isEmpty(getBaseActivity().getBottomMenuContainer().getMenuItems())) {
            return index;
        }
        // the bottom menu is laid out in reverse order, so the index is counted from the end
        for (MenuItem menuItem : getBaseActivity().getBottomMenuContainer().getMenuItems()) {
            if (menuItem.getMenuItemType() == AppConstants.MenuItemType.POLLS) {
                // Example: with 4 items and POLLS reached at index 1, this returns 4 - 1 - 1 = 2.
                return getBaseActivity().getBottomMenuContainer().size() - index - 1;
            }
            index++;
        }
        // With no POLLS item, the result is the reversed slot of the first item.
        return getBaseActivity().getBottomMenuContainer().size() - 1;
    }

    @Override
    public String getPageTitle() {
        return null;
    }

    @Override
    public String getPageUrl() {
        return null;
    }

    @Override
    public void logPageView() {
        super.logPageView();
        // Base logging runs first, then a "polls_list" event with no parameters is logged.
        getBaseActivity().getFirebaseAnalytics().logEvent("polls_list", null);
    }

    /**
     * Swipe refresh is disabled so no second refresh can start during a full load. bringToFront
     * draws the shimmer above its siblings.
     */
    public void showLoadingProgress() {
        shimmerContainer.startShimmer();
        shimmerContainer.bringToFront();
        shimmerContainer.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setEnabled(false);
        viewPagerParent.setVisibility(View.GONE);
    }

    /**
     * Reverses showLoadingProgress; both the success and error listeners call it.
     */
    public void hideLoadingProgress() {
        shimmerContainer.stopShimmer();
        shimmerContainer.setVisibility(View.GONE);
        viewPagerParent.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setEnabled(true);
    }
}
