/*
 * Lists font size choices as plain rows and saves the tapped one as the app font size. Rows are
 * built once per instance from SettingsDataManager's font titles. A tap reads the title at the
 * same position from a fresh getTitleFont list, stores it in the Settings singleton, writes
 * preferences, rebinds the list and logs the change. Row positions line up with title indexes as
 * long as getTitleFont returns the same order each time.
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

import java.util.ArrayList;

public class FontSettingsFragment extends BasePageFragment {

    private ListView listView;
    private SettingsAdapter adapter;
    SettingsContainer container;

    /**
     * menuItem is not read; each call returns a new fragment.
     */
    public static FontSettingsFragment create(MenuItem menuItem) {
        return new FontSettingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_content_settings, null);
        initViews(v);
        getBaseActivity().getFirebaseAnalytics().logEvent("settings_font_size", null);
        return v;
    }

    private void initViews(View v) {
        listView = (ListView) v.findViewById(R.id.list_view);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Row i matches title i because initiateSettingsContent adds one row per title in
                // order; tapping the third row stores getTitleFont().get(2).
                SettingsDataManager dataManager = new SettingsDataManager();
                String fontSize = dataManager.getTitleFont().get(i);
                Settings.getInstance().setsFontSize(fontSize);
                // Preferences are written right after the in-memory value changes;
                // notifyDataSetChanged then rebinds every row.
                getBaseActivity().updateSettingsSharedPreference();
                adapter.notifyDataSetChanged();
                // Log a change event
                Bundle bundle = new Bundle();
                bundle.putString("settings_value", fontSize);
                getBaseActivity().getFirebaseAnalytics().logEvent("settings_font_size_change", bundle);

            }
        });

        // The adapter survives a recreated view, so the rows are built only once per fragment
        // instance.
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
        for (int i = 0; i < dataManager.getTitleFont().size(); i++) {
            SettingsHandler settingsHandler = new SettingsHandler();
            settingsHandler.setTitle(dataManager.getTitleFont().get(i));
            settingsHandler.setSeparatorHidden(false);
            // No switch, no time cell and a hidden arrow leave a plain tappable row.
            settingsHandler.setShowSwitch(false);
            settingsHandler.setTimeCell(false);
            settingsHandler.setHideArrow(true);
            dataList.add(settingsHandler);
        }
        container.setSettingObject(dataList);

        return container;
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public String getPageTitle() {
        return " ";
    }

    @Override
    public String getPageUrl() {
        return "";
    }
}
