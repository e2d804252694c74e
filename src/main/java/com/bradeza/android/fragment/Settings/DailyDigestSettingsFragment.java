/*
 * Shows one switch row per daily digest title from SettingsDataManager and keeps the switch tied
 * to the daily digest flag in the shared Settings singleton. onCreateView inflates the layout and
 * calls initViews, which builds the adapter once per instance from initiateSettingsContent.
 * Building the rows reads NotificationUtil's registration state and forces the flag off when it
 * reports unregistered. updateDailyDigestFollowState takes a new on/off value, stores it, logs it,
 * syncs push tags and then writes preferences.
 */
package com.bradeza.android.fragment.Settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fennelin.bradeza.R;
import com.bradeza.android.adapter.SettingsAdapter;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.dto.v2.Settings.Settings;
import com.bradeza.android.dto.v2.Settings.SettingsContainer;
import com.bradeza.android.dto.v2.Settings.SettingsDataManager;
import com.bradeza.android.dto.v2.Settings.SettingsHandler;
import com.bradeza.android.fragment.BasePageFragment;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.NotificationUtil;

import java.util.ArrayList;

public class DailyDigestSettingsFragment extends BasePageFragment {

    public static final int AUTO_POPUP_TAG = 0;
    private SettingsAdapter adapter;
    /**
     * Set to a new container each time initiateSettingsContent runs; the adapter gets this same
     * object.
     */
    SettingsContainer container;
    private ListView listView;

    /**
     * menuItem is not read; each call returns a new fragment with no arguments.
     */
    public static DailyDigestSettingsFragment create(MenuItem menuItem) {
        return new DailyDigestSettingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_daily_digest_settings, null);
        initViews(v);
        getBaseActivity().getFirebaseAnalytics().logEvent("settings_top_news", null);
        return v;
    }

    private void initViews(View v) {
        listView = (ListView) v.findViewById(R.id.list_view);
        // Clicks on a row itself are ignored.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });

        // The adapter outlives a recreated view, so the rows and the registration check run once
        // per fragment instance, not once per view.
        if (adapter == null) {
            adapter = new SettingsAdapter(getBaseActivity(), initiateSettingsContent(),this);
            adapter.notifyDataSetChanged();
        }
        listView.setAdapter(adapter);
    }

    private SettingsContainer initiateSettingsContent() {
        container = new SettingsContainer();
        SettingsDataManager dataManager = new SettingsDataManager();
        ArrayList<SettingsHandler> dataList = new ArrayList<>();
        for (int i = 0; i < dataManager.getTitleDailyDigest().size(); i++) {
            SettingsHandler settingsHandler = new SettingsHandler();
            settingsHandler.setTitle(dataManager.getTitleDailyDigest().get(i));
            settingsHandler.setSeparatorHidden(false);
            settingsHandler.setShowSwitch(true);
            // Unregistered forces both the row and the in-memory setting off; nothing on this path
            // writes preferences.
            if (!NotificationUtil.isRegistered()) {
                settingsHandler.setDailyDigestSettingActive(false);
                Settings.getInstance().getTopNewsNotificationSettings().setsDailyDigestNotification(false);
            } else {
                settingsHandler.setDailyDigestSettingActive(Settings.getInstance().getTopNewsNotificationSettings().getsDailyDigestNotification());
            }
            settingsHandler.setHideArrow(false);
            settingsHandler.setTimeCell(false);
            // This second call overrides the first, so the arrow ends up hidden.
            settingsHandler.setHideArrow(true);
            dataList.add(settingsHandler);
        }
        container.setSettingObject(dataList);

        return container;
    }

    /**
     * position is not read. The new flag is stored before tags are synced and preferences are
     * written, so both of those see it.
     */
    public void updateDailyDigestFollowState(Boolean isChecked, int position)
    {
        AppUtils.showNotificationSettingsDialog(getBaseActivity());
        Settings.getInstance().getTopNewsNotificationSettings().setsDailyDigestNotification(isChecked);

        Bundle bundle = new Bundle();
        // For example, true is logged as "on" and false as "off".
        bundle.putString("settings_value", isChecked ? "on" : "off");
        getBaseActivity().getFirebaseAnalytics().logEvent("settings_top_news_notify", bundle);

        NotificationUtil.syncPushwooshTags(Settings.getInstance(), getBaseActivity(), null);
        getBaseActivity().updateSettingsSharedPreference();

    }


    /**
     * No remote data; rows come from local title lists built in initViews.
     */
    @Override
    public void loadData(boolean pullToRefresh) {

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
