/*
 * Shows the explore menu's sub-items as a single-column vertical list with dividers between rows.
 * The explore menu item is handed to the adapter when the views are built. It comes from
 * setExploreMenuItem or from the state saved in onSaveInstanceState. Each time the fragment is
 * resumed, loadData asks the activity whether its cached bottom-menu container has expired, and if
 * so reloads it. On success, the explorer-group item replaces the adapter's data and the header
 * title. getBottomMenuIndex works out where the explorer category sits in the bottom menu, counted
 * from the end of the container.
 */
package com.bradeza.android.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.BaseActivity;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.adapter.ExploreAdapter;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.dto.menu.MenuItemContainer;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;

import org.apache.commons.collections.CollectionUtils;

/**
 * Explore page fragment which displays all menu sub items
 */
public class ExplorePageFragment extends BasePageFragment {

    public static final String TAG = ExplorePageFragment.class.getName();


    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;

    private static final String EXPLORE_MENU_ITEM = "exploreMenuItem";
    private ExploreAdapter adapter;
    private MenuItem exploreMenuItem;

    HomePageActivity activity;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the item stored under EXPLORE_MENU_ITEM; on a first creation the field
            // keeps whatever setExploreMenuItem assigned, which may be null until a refresh
            // succeeds.
            exploreMenuItem = (MenuItem) savedInstanceState.getSerializable(EXPLORE_MENU_ITEM);
        }

        View view = inflater.inflate(R.layout.fragment_explore, null);
        initViews(view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getBaseActivity().getHeaderBackButton().setVisibility(View.GONE);

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // onAttach runs before onCreateView, so initViews can pass this reference to the adapter;
        // a host that is not a HomePageActivity fails here with a ClassCastException.
        this.activity = (HomePageActivity) activity;



    }

    @Override
    public void fragmentResumed() {
        // Whether a reload happens is decided inside loadData by the cache-expiry check.
        loadData(false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable(EXPLORE_MENU_ITEM, exploreMenuItem);
    }

    private void initViews(View view) {

        recyclerView = (RecyclerView) view.findViewById(R.id.explore_recycler_view);

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeLayout);

        adapter = new ExploreAdapter();
        adapter.setExploreMenuItem(exploreMenuItem);

        adapter.setActivity(activity);
        int itemsPerRow = 1;

        adapter.setItemsPerRow(itemsPerRow);

        MaterialDividerItemDecoration dividerItemDecoration = new MaterialDividerItemDecoration(getBaseActivity(), MaterialDividerItemDecoration.VERTICAL);
        dividerItemDecoration.setLastItemDecorated(false);
        dividerItemDecoration.setDividerColor(getResources().getColor(R.color.explore_divider));
        dividerItemDecoration.setDividerThickness(2);

        // The same inset is applied at both ends of each divider, equal to the horizontal page
        // space plus the explore menu spacing, each truncated to whole pixels before adding.
        int marginPixels = (int)getResources().getDimension(R.dimen.hspace) +(int)getResources().getDimension(R.dimen.explore_menu_vertical_spacing);

        dividerItemDecoration.setDividerInsetStart(marginPixels);
        dividerItemDecoration.setDividerInsetEnd(marginPixels);

        recyclerView.addItemDecoration(dividerItemDecoration);

        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);


        // The pull gesture is turned off, so the spinner is only ever stopped by the refresh
        // callbacks below.
        swipeRefreshLayout.setEnabled(false);
        // Tablet-sized screens of at least 7 inches get the large spinner.
        if (AppUtils.getScreenSizeInches(getBaseActivity()) >= 7.0) {
            swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                updateRadioIcon(RadioStreamingService.State.Preparing);
            }
        },3000);
        getBaseActivity().getHeaderBackButton().setVisibility(View.GONE);
    }


    /**
     * Refresh the explore links
     */
    private void refresh() {

        Log.e("exploreMenu", "refresh");
        getBaseActivity().loadBottomMenuData(true, new BaseActivity.MenuLoadListener() {
            @Override
            public void onSuccess(MenuItemContainer menuContainer) {
                // The spinner is stopped on both success and error so it cannot stay visible.
                swipeRefreshLayout.setRefreshing(false);

                // If the reloaded menu has no explorer group, the list and title keep their
                // previous values.
                MenuItem exploreMenuItem = menuContainer.getMenuItemByGroupType(AppConstants.MenuItemGroupType.EXPLORER);
                if (exploreMenuItem != null) {
                    adapter.setExploreMenuItem(exploreMenuItem);
                    adapter.notifyDataSetChanged();

                    // Stored in the field as well so a later onSaveInstanceState keeps the
                    // refreshed item.
                    setExploreMenuItem(exploreMenuItem);
                    setHeaderTitle(exploreMenuItem.getDisplayName());
                    if (getBaseActivity() instanceof HomePageActivity) {
                        getBaseActivity().updateHeaderTitle(exploreMenuItem.getDisplayName());
                    }

                }
            }

            @Override
            public void onError() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });

    }
    public void updateRadioIcon(RadioStreamingService.State mState) {

        try {
            int childCount = recyclerView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = recyclerView.getChildAt(i);
                if (child != null) {
                    child.getTag();
                }

            }
        } catch (Exception ex) {
        }


    }
    /**
     * The null checks let this be called before onCreateView has built the list; every visible row
     * is re-bound.
     */
    public void updateRadioStatus() {
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    public void updateNotificationRegistrationStatus() {
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
    @Override
    public void loadData(boolean forceReload) {
        // load explore menu items
        long cacheExpiry = getBaseActivity().getDefaultCacheExpiry();
        // refresh runs only when the activity's bottom-menu container needs reloading under the
        // default cache expiry.
        if (AppUtils.dataNeedsRefresh(getBaseActivity().getBottomMenuContainer(), cacheExpiry)) {
            refresh();
        }
    }

    @Override
    public String getPageTitle() {
        return null;
    }

    @Override
    public String getPageUrl() {
        return null;
    }

    public void setExploreMenuItem(MenuItem menuItem) {
        this.exploreMenuItem = menuItem;
    }


    /**
     * Scans the bottom menu for the first CATEGORY item whose group type matches EXPLORER,
     * ignoring case, and returns its position counted from the end. For example, with 5 items and
     * a match at i = 1 the result is 5 - 1 - 1 = 3. Without a match the loop ends with i = 5, and
     * the result becomes 5 - 1 = 4. A null or empty container returns 0.
     */
    @Override
    public int getBottomMenuIndex() {
        int bottomMenuIndex = 0;

        MenuItemContainer menuItemContainer = getBaseActivity().getBottomMenuContainer();
        if (menuItemContainer == null || CollectionUtils.isEmpty(getBaseActivity().getBottomMenuContainer().getMenuItems())) {
            return bottomMenuIndex;
        }

        int i = 0;
        for (MenuItem bottomMenuItem : getBaseActivity().getBottomMenuContainer().getMenuItems()) {

            if (bottomMenuItem.getMenuItemType() == AppConstants.MenuItemType.CATEGORY &&
                    AppConstants.MenuItemGroupType.EXPLORER.name().equalsIgnoreCase(bottomMenuItem.getGroupType())) {
                bottomMenuIndex = getBaseActivity().getBottomMenuContainer().size() - i - 1;

                break;
            }
            i++;
        }

        if (i == getBaseActivity().getBottomMenuContainer().size()) {
            bottomMenuIndex = getBaseActivity().getBottomMenuContainer().size() - 1;
        }
        return bottomMenuIndex;
    }
}
