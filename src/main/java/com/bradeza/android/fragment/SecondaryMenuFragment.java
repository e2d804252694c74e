/*
 * Displays a secondary menu as a vertical RecyclerView list inside a pull-to-refresh layout. The
 * menu item is set from outside or restored from saved state, and initViews hands it to
 * SecondaryMenuAdapter. Pulling to refresh, or loadData when the cached data is stale, asks the
 * activity to reload the menu. On success, separator entries are dropped, the remaining items are
 * wrapped as children of a new MenuItem, and that item replaces both the adapter's data and the
 * field.
 */
package com.bradeza.android.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fennelin.bradeza.R;
import com.bradeza.android.activity.BaseActivity;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.adapter.SecondaryMenuAdapter;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.dto.menu.MenuItemContainer;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SecondaryMenuFragment extends BasePageFragment {
    private static final String SECONDARY_MENU_ITEM = "secondaryMenuItem";

    /**
     * Replaced after each successful refresh, so onSaveInstanceState stores the most recently
     * loaded menu.
     */
    private MenuItem secondaryMenuItem;
    private SecondaryMenuAdapter adapter;

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (savedInstanceState != null) {
            // The restored item overrides anything set earlier, and it must be in place before
            // initViews passes it to the adapter.
            secondaryMenuItem = (MenuItem) savedInstanceState.getSerializable(SECONDARY_MENU_ITEM);
        }
        View secondaryMenuFragmentView = inflater.inflate(R.layout.fragment_secondary_menu, null);
        initViews(secondaryMenuFragmentView);
        return secondaryMenuFragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
        outState.putSerializable(SECONDARY_MENU_ITEM, secondaryMenuItem);
    }

    @Override
    public String getPageTitle() {
        return null;
    }

    private void initViews(View secondaryMenuFragmentView) {
        swipeRefreshLayout = (SwipeRefreshLayout)secondaryMenuFragmentView.findViewById(R.id.swipe_refresh_view);
        swipeRefreshLayout.setColorSchemeColors(getContext().getResources().getColor(R.color.primary));
        recyclerView = (RecyclerView)secondaryMenuFragmentView.findViewById(R.id.recycler_view);

        adapter = new SecondaryMenuAdapter();
        // The adapter receives the same MenuItem reference, so a later setSecondaryMenuItem call
        // alone does not update the list; refresh also sets the adapter directly.
        adapter.setSecondaryMenuItem(secondaryMenuItem);
        adapter.setActivity(getBaseActivity());

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Screens measuring 7 inches or more get the large refresh spinner.
        if (AppUtils.getScreenSizeInches(getBaseActivity()) >= 7) {
            swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        }

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                refresh();
            }
        });

        if (AppUtils.getScreenSizeInches(getBaseActivity()) >= 7) {
            swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        }


        //update the radio icon shortly after the views are created
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 3000 ms after the views are set up, on the thread that created the Handler,
                // passing the Preparing state.
                updateRadioIcon(RadioStreamingService.State.Preparing);
            }
        }, 3000);
    }

    public void updateRadioIcon(RadioStreamingService.State state) {
        // Walks only the child views currently attached to the RecyclerView, and any exception
        // thrown during the walk is ignored.
        try {
            int count = recyclerView.getChildCount();
            for (int i = 0; i < count; i++) {
                View itemView = recyclerView.getChildAt(i);
                if (itemView != null) {
                    itemView.getTag();
                }
            }
        } catch (Exception e) {} //don't do anything...
    }

    @Override
    public void loadData(boolean now) {
        // The now flag is not used; a refresh happens only when AppUtils reports the bottom menu
        // container as older than the activity's default cache expiry.
        if (AppUtils.dataNeedsRefresh(getBaseActivity().getBottomMenuContainer(), getBaseActivity().getDefaultCacheExpiry())) {
            refresh();
        }
    }

    private void refresh() {
        getBaseActivity().loadSecondaryMenuData(true, new BaseActivity.MenuLoadListener() {
            @Override
            public void onSuccess(MenuItemContainer menuItemContainer) {
                // The spinner is stopped on both success and error, so a pull-to-refresh never
                // stays spinning once the load finishes.
                swipeRefreshLayout.setRefreshing(false);
                MenuItem secondaryMenuItem = new MenuItem();
                List<MenuItem> secondaryMenuItemList = new ArrayList<MenuItem>();
                for (MenuItem menuItem : menuItemContainer.getMenuItems()) {
                    // Only entries of type INNER_MENU_SEPARATOR are removed, and the remaining
                    // entries keep the order of the loaded container.
                    if (!menuItem.getType().equals("INNER_MENU_SEPARATOR")) {
                        secondaryMenuItemList.add(menuItem);
                    }
                }
                secondaryMenuItem.setChildren(secondaryMenuItemList.toArray(new MenuItem[secondaryMenuItemList.size()]));
                adapter.setSecondaryMenuItem(secondaryMenuItem);
                // The whole list is redrawn, because the adapter is given a completely new root
                // item.
                adapter.notifyDataSetChanged();
                setSecondaryMenuItem(secondaryMenuItem);

                // The literal string secondary_menu is used as the header title, both for this
                // fragment and, when hosted by HomePageActivity, for the activity header.
                setHeaderTitle("secondary_menu");
                if (getBaseActivity() instanceof HomePageActivity) {
                    ((HomePageActivity)getBaseActivity()).updateHeaderTitle("secondary_menu");
                }
            }

            @Override
            public void onError() {
                // On error only the spinner stops; the list keeps showing the previously loaded
                // menu.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    public void setSecondaryMenuItem(MenuItem secondaryMenuItem) {
        this.secondaryMenuItem = secondaryMenuItem;
    }

    @Override
    public String getPageUrl() {
        return null;
    }
}
