/*
 * Shows a fixed list of about pages and opens the page for a tapped row in an in-app browser.
 * initViews builds the adapter once from initiateSettingsContent, which also stores the rows in
 * container. The click handler later reads that container and a parallel URL list by the same
 * position. When bottom-navigation auto-hide is on, a scroll listener reports scroll direction to
 * the hosting activity, keeping its state in oldY and oldFirstVisibleItem.
 */
package com.bradeza.android.fragment.Settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.fennelin.bradeza.R;
import com.bradeza.android.adapter.SettingsAdapter;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.dto.v2.Settings.SettingsContainer;
import com.bradeza.android.dto.v2.Settings.SettingsDataManager;
import com.bradeza.android.dto.v2.Settings.SettingsHandler;
import com.bradeza.android.fragment.BasePageFragment;
import com.bradeza.android.fragment.ContainerDialogFragment;

import java.util.ArrayList;

public class AboutSettingsFragment extends BasePageFragment {

    private SettingsAdapter adapter;
    private ListView listView;
    SettingsContainer container;
    Boolean isClosed = false;
    /**
     * Optional host dialog; when it is set, about pages open through it instead of through the
     * base activity.
     */
    ContainerDialogFragment containerDialogFragment;

    public static AboutSettingsFragment create(MenuItem menuItem) {
        return new AboutSettingsFragment();
    }

    public AboutSettingsFragment() {
    }

    public ContainerDialogFragment getContainerDialogFragment() {
        return containerDialogFragment;
    }

    public void setContainerDialogFragment(ContainerDialogFragment containerDialogFragment) {
        this.containerDialogFragment = containerDialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_about_settings, null);

        initViews(v);
        getBaseActivity().getFirebaseAnalytics().logEvent("settings_about_app", null);
        return v;
    }

    private void initViews(View view) {
        listView = (ListView) view.findViewById(R.id.list_view);
        listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int position, long id) {
                SettingsDataManager settingsDataManager = new SettingsDataManager();

                // Title and URL come from two separate lists read at the same row position, so
                // getAboutUrl must hold one URL for each entry of getTitleAbout, in the same
                // order.
                String sectionName = container.getSettingObject().get(position).getTitle();
                String sectionUrl = settingsDataManager.getAboutUrl().get(position);

                Bundle bundle = new Bundle();
                bundle.putString("url", sectionUrl);
                getBaseActivity().getFirebaseAnalytics().logEvent("settings_about_app_page", bundle);
                if (containerDialogFragment != null)
                    containerDialogFragment.showExternalBrowserFragment(sectionUrl, sectionName);
                else
                    getBaseActivity().showExternalBrowserFragment(sectionUrl, sectionName);
            }
        });

        if (isAutoHideBottomNavigationOnScroll()) {
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                    // Same first item: compare the first child's top with oldY. Example: oldY 0
                    // and top -8 differ by 8, so (1, 0) is sent for an upward move and oldY
                    // becomes -8. A move to -3 sends nothing and leaves oldY alone, so small moves
                    // add up until they pass the threshold.
                    if (firstVisibleItem == oldFirstVisibleItem) {

                        // only react to scrolls of more than 5 pixels within the same first item
                        if (listView.getChildAt(0) != null && listView.getChildAt(0).getTop() != oldY &&
                                Math.abs(listView.getChildAt(0).getTop() - oldY) > 5) {
                            if (listView.getChildAt(0).getTop() < oldY) {
                                getBaseActivity().updateBottomMenuOnScroll(1, 0);
                            } else {
                                getBaseActivity().updateBottomMenuOnScroll(0, 1);
                            }
                            oldY = listView.getChildAt(0).getTop();
                        }
                    } else {
                        // A new first item is passed on with the old one, and oldY restarts from
                        // the new first child's top, or 0 if there is no child.
                        getBaseActivity().updateBottomMenuOnScroll(firstVisibleItem, oldFirstVisibleItem);
                        oldFirstVisibleItem = firstVisibleItem;
                        oldY = listView.getChildAt(0) != null ? listView.getChildAt(0).getTop() : 0;

                    }
                }
            });
        }

        // The adapter outlives view recreation, so rows and container are built only on the first
        // call; later calls just reattach it.
        if (this.adapter == null) {
            adapter = new SettingsAdapter(getBaseActivity(), initiateSettingsContent(), this);
            adapter.notifyDataSetChanged();
        }
        listView.setAdapter(adapter);
    }

    private SettingsContainer initiateSettingsContent() {
        container = new SettingsContainer();
        SettingsDataManager settingsDataManager = new SettingsDataManager();

        ArrayList<SettingsHandler> mSettingsContainer = new ArrayList<>();
        // One row per about title, with no switch and with the arrow shown.
        for (int i = 0; i < settingsDataManager.getTitleAbout().size(); i++) {
            SettingsHandler settingsHandler = new SettingsHandler();
            settingsHandler.setTitle(settingsDataManager.getTitleAbout().get(i));
            settingsHandler.setSeparatorHidden(false);
            settingsHandler.setShowSwitch(false);
            settingsHandler.setHideArrow(false);
            mSettingsContainer.add(settingsHandler);

            // The handler is already in the list, so hiding its separator here still affects the
            // last row.
            if (i == settingsDataManager.getTitleAbout().size() - 1) {
                settingsHandler.setSeparatorHidden(true);
            }
        }
        container.setSettingObject(mSettingsContainer);
        return container;
    }

    /**
     * Scroll tracking state: the last recorded top of the first visible child and the last first
     * visible position.
     */
    int oldY = 0;
    int oldFirstVisibleItem = 0;

    @Override
    public void loadData(boolean pullRefresh) {

    }

    @Override
    public String getPageTitle() {
        return "";
    }

    @Override
    public String getPageUrl() {
        return "";
    }
}
