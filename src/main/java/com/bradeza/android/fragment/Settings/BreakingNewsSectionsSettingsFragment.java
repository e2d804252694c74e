/*
 * Shows one switch row per news section and stores which sections send breaking-news alerts.
 * Sections are requested from the server. A non-empty response is stored on the activity, and
 * createPage builds the rows, their first follow state and the adapter. Follow state lives in the
 * Settings singleton as a list of section id strings, where "1" stands for all sections and row 0
 * acts as the all-sections toggle. Every switch change goes through updateSectionFollowState,
 * which edits that list, refreshes the rows, saves the settings and syncs notification tags.
 */
package com.bradeza.android.fragment.Settings;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.adapter.SettingsAdapter;
import com.bradeza.android.dto.Section;
import com.bradeza.android.dto.SectionsContainer;
import com.bradeza.android.dto.v2.Settings.BreakingNewsSettings;
import com.bradeza.android.dto.v2.Settings.Settings;
import com.bradeza.android.dto.v2.Settings.SettingsContainer;
import com.bradeza.android.dto.v2.Settings.SettingsDataManager;
import com.bradeza.android.dto.v2.Settings.SettingsHandler;
import com.bradeza.android.fragment.BasePageFragment;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.SectionsDataManager;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.NotificationUtil;
import com.bradeza.android.util.UrlUtil;

import java.util.ArrayList;

public class BreakingNewsSectionsSettingsFragment extends BasePageFragment {

    private SettingsAdapter adapter;
    private ListView listView;
    /**
     * Set by createPage; closeItems and showItems read it directly, so they expect the page to
     * have been built first.
     */
    SettingsContainer container;
    Boolean isClosed = false;
    /**
     * Created in onCreateView before the first fetch, because the error listener posts the
     * no-connectivity dialog on it.
     */
    private Handler handler;
    /**
     * Set once the single retry has been sent, so a failing retry does not start another;
     * fetchSections clears it.
     */
    private boolean sectionsRetried = false;

    public static BreakingNewsSectionsSettingsFragment create() {
        return new BreakingNewsSectionsSettingsFragment();
    }

    public BreakingNewsSectionsSettingsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_breaking_news_settings, null);
        handler = new Handler();
        initViews(v);
        return v;
    }

    private void initViews(View view) {
        listView = (ListView) view.findViewById(R.id.list_view);

        // Moves within the same first item are reported only once the first child's top drifts
        // more than 5 pixels from oldY: upward as (1, 0), downward as (0, 1). A new first item is
        // reported with the new and old positions.
        if (isAutoHideBottomNavigationOnScroll()) {
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                    if (firstVisibleItem == oldFirstVisibleItem) {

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
                        getBaseActivity().updateBottomMenuOnScroll(firstVisibleItem, oldFirstVisibleItem);
                        oldFirstVisibleItem = firstVisibleItem;
                        oldY = listView.getChildAt(0) != null ? listView.getChildAt(0).getTop() : 0;

                    }
                }
            });
        }

        // Sections are fetched only while no adapter exists; a recreated view reuses the adapter
        // and its rows.
        if (this.adapter == null) {
            fetchSections();
        } else {
            listView.setAdapter(adapter);
        }
    }

    /**
     * Slides every visible child after the first up behind it while fading it out, then hides it.
     * y sums the heights, so each child moves by its own height plus the heights of those above it
     * down to child 1. With 100-pixel rows, child 1 moves up 100 and child 2 up 200. Bounds come
     * from the row count, but children are looked up among the views on screen, and missing ones
     * are skipped.
     */
    public void closeItems() {

        int y = 0;
        for (int i = 1; i < container.getSettingObject().size(); i++) {
            final View view = listView.getChildAt(i);

            if (view != null) {
                y += view.getHeight();
                view.setVisibility(View.VISIBLE);
                view.setAlpha(1.0f);
                view.animate()
                        .translationY(-y)
                        .alpha(0.0f)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                view.setVisibility(View.GONE);
                            }
                        });
            }
        }
        isClosed = true;
    }

    /**
     * Reverses closeItems: each visible child after the first becomes visible at zero alpha and
     * animates back to its resting position while fading in.
     */
    public void showItems() {
        for (int i = 1; i < container.getSettingObject().size(); i++) {
            final View view = listView.getChildAt(i);
            if (view != null) {
                view.setVisibility(View.VISIBLE);
                view.setAlpha(0.0f);
                view.animate()
                        .translationY(0)
                        .alpha(1.0f)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                view.setVisibility(View.VISIBLE);
                            }
                        });
            }
        }
        isClosed = false;
    }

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

    /**
     * Scroll tracking state for the listener set in initViews.
     */
    int oldY = 0;
    int oldFirstVisibleItem = 0;

    private void fetchSections() {
        // Clears the retry flag so that the error listener of this request may retry once.
        sectionsRetried = false;
        SectionsDataManager.getInstance().getDataWithoutInProgressCheck(UrlUtil.getSectionsUrl(), createSuccessListener(), createErrorListener(), true);
    }

    /**
     * A new listener is built for each request, including the retry.
     */
    public DataManager.Listener<SectionsContainer> createSuccessListener() {

        return new DataManager.Listener<SectionsContainer>() {
            @Override
            public void onResponse(SectionsContainer fetchedData, boolean fetchedFromServer) {
                Log.e("sections", " in response sections ");
                // A missing or empty list leaves the page as it is; only a non-empty list replaces
                // the activity's sections and rebuilds the rows.
                if (fetchedData != null && fetchedData.getSections() != null && !fetchedData.getSections().isEmpty()) {
                    Log.e("sections", " response is not null");

                    getBaseActivity().setSectionsContainer(fetchedData);
                    createPage();

                } else {
                    Log.e("sections", " response null");
                }
            }
        };
    }


    public Response.ErrorListener createErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // if nothing is loaded yet and there is no connection, show the no-connectivity dialog
                if (adapter == null || adapter.getCount() == 0) {
                    if (!ConnectivityUtil.isConnectionAvailable(getBaseActivity())) {

                        // Drops any dialog post still pending, so repeated errors leave only one
                        // queued. The activity is checked for null when the post runs, since the
                        // fragment may be detached during the delay.
                        handler.removeCallbacksAndMessages(null);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (((HomePageActivity) getActivity()) != null)
                                    ((HomePageActivity) getActivity()).showNoConnectivityDialog();
                            }
                        }, 200);
                    }

                }
                // The first error, with or without a connection, requests the sections once more
                // with fresh listeners.
                if (sectionsRetried) {
                    return;
                }
                sectionsRetried = true;
                // The retry uses getData rather than getDataWithoutInProgressCheck, and its own
                // error listener finds the flag set and stops.
                SectionsDataManager.getInstance().getData(UrlUtil.getSectionsUrl(),
                        createSuccessListener(), createErrorListener(), true);

            }
        };
    }

    /**
     * Builds rows from the sections that SettingsDataManager.getSections returns. The first time,
     * when no breaking-news settings exist, it installs them. It then turns every section off if
     * NotificationUtil.isRegistered is false, or adds "1" and every section if it is true. That
     * branch clears the first-time flag, so the follow-all block further down runs only when
     * settings already existed with the flag still set.
     */
    private void createPage() {
        container = new SettingsContainer();
        SettingsDataManager settingsDataManager = new SettingsDataManager();

        ArrayList<SettingsHandler> mSettingsContainer = new ArrayList<>();
        ArrayList<Section> sectionslist = settingsDataManager.getSections(getBaseActivity());

        if (Settings.getInstance().getBreakingNewsSettings() == null) {
            Settings.getInstance().setBreakingNewsSettings(BreakingNewsSettings.getInstance());

            if (!NotificationUtil.isRegistered()) {
                for (int s = 0; s < sectionslist.size(); s++) {
                    updateSectionFollowState(false, String.valueOf(sectionslist.get(s).getSectionId()), sectionslist.get(s).getDisplayName());
                }
            } else {
                Settings.getInstance().getBreakingNewsSettings().getsBreakingNewsSectionsList().add("1");///1 represent all sections
                for (int s = 0; s < sectionslist.size(); s++) {
                    updateSectionFollowState(true, String.valueOf(sectionslist.get(s).getSectionId()), sectionslist.get(s).getDisplayName());
                }
            }

            Settings.getInstance().setSectionsLoadedFirstTime(false);
        }

        for (int i = 0; i < sectionslist.size(); i++) {

            SettingsHandler settingsHandler = new SettingsHandler();
            settingsHandler.setTitle(sectionslist.get(i).getDisplayName());
            settingsHandler.setSectionId(String.valueOf(sectionslist.get(i).getSectionId()));

            // A row is on when its id is in the list or the list holds "1". Example: list ["1"]
            // turns every row on, list ["5"] turns on only section 5, and an empty or null list
            // turns all rows off.
            if (Settings.getInstance().getBreakingNewsSettings().getsBreakingNewsSectionsList() != null &&
                    Settings.getInstance().getBreakingNewsSettings().getsBreakingNewsSectionsList().size() > 0 &&
                    (Settings.getInstance().getBreakingNewsSettings().getsBreakingNewsSectionsList().contains(String.valueOf(sectionslist.get(i).getSectionId()))
                            || Settings.getInstance().getBreakingNewsSettings().getsBreakingNewsSectionsList().contains("1"))) {
                settingsHandler.setSectionFollowed(true);
            } else {
                settingsHandler.setSectionFollowed(false);
            }

            settingsHandler.setSeparatorHidden(false);
            // Section rows show a switch and no arrow, and the last row hides its separator.
            settingsHandler.setShowSwitch(true);
            settingsHandler.setHideArrow(true);
            if (i == sectionslist.size() - 1) {
                settingsHandler.setSeparatorHidden(true);
            }
            mSettingsContainer.add(settingsHandler);
        }


        container.setSettingObject(mSettingsContainer);
        adapter = new SettingsAdapter(getBaseActivity(), container, this);

        // Runs after container and adapter are set, so the bulk updates below change these rows
        // and rebind this adapter.
        if (Settings.getInstance().isSectionsLoadedFirstTime()) {
            for (int s = 0; s < sectionslist.size(); s++) {
                updateSectionFollowState(true, String.valueOf(sectionslist.get(s).getSectionId()), sectionslist.get(s).getDisplayName());
            }
            Settings.getInstance().setSectionsLoadedFirstTime(false);
        }

        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    /**
     * Applies one switch change. Id "1" follows or unfollows every row. Any other id is added
     * without duplicates or removed, logged, and then the all-sections toggle is recomputed.
     * AppUtils.showNotificationSettingsDialog runs first on every call, including each call from
     * the loops in createPage. Every call ends by saving settings through the activity and syncing
     * tags from the Settings singleton.
     */
    public void updateSectionFollowState(Boolean sectionFollowed, String sectionId, String sectionName) {
        AppUtils.showNotificationSettingsDialog(getBaseActivity());

        if (sectionId.equals("1")) {
            if (sectionFollowed)
                followAllSections();
            else
                unfollowAllSections();
        } else {
            if (sectionFollowed) {
                if (!Settings.getInstance().getBreakingNewsSettings().getsBreakingNewsSectionsList().contains(sectionId))
                    Settings.getInstance().getBreakingNewsSettings().getsBreakingNewsSectionsList().add(String.valueOf(sectionId));
            } else {
                if (Settings.getInstance().getBreakingNewsSettings().getsBreakingNewsSectionsList().contains(sectionId))
                    Settings.getInstance().getBreakingNewsSettings().getsBreakingNewsSectionsList().remove(String.valueOf(sectionId));
            }

            logSectionSettings(sectionId, sectionName, sectionFollowed);
            updateFollowAllButton();
        }
        getBaseActivity().updateSettingsSharedPreference();
        NotificationUtil.syncPushwooshTags(Settings.getInstance(), getBaseActivity(), null);
    }

    /**
     * Logs one analytics event per section change with the id, the name and "on" or "off".
     */
    private void logSectionSettings(String sectionId, String sectionName, boolean followState) {
        Bundle bundle = new Bundle();
        bundle.putString("section_id", sectionId);
        bundle.putString("section_name", sectionName);
        bundle.putString("settings_value", followState ? "on" : "off");
        getBaseActivity().getFirebaseAnalytics().logEvent("settings_breaking_news_section", bundle);
    }

    /**
     * Adds each row's id, the "1" row included, to the list if absent and marks the row followed.
     * The adapter then gets the updated container and is reattached so the switches redraw.
     */
    private void followAllSections() {
        if (container != null && container.getSettingObject() != null) {
            for (int i = 0; i < container.getSettingObject().size(); i++) {
                String sectionId = String.valueOf(container.getSettingObject().get(i).getSectionId());
                String sectionName = container.getSettingObject().get(i).getTitle();
                if (!Settings.getInstance().getBreakingNewsSettings().getsBreakingNewsSectionsList().contains(sectionId))
                    Settings.getInstance().getBreakingNewsSettings().getsBreakingNewsSectionsList().add(String.valueOf(sectionId));

                container.getSettingObject().get(i).setSectionFollowed(true);

                // Do not log the all-sections entry
                if (!sectionId.equals("1"))
                    logSectionSettings(sectionId, sectionName, true);
            }

            if (adapter != null) {
                adapter.setmData(container);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Recomputes the all-sections toggle from the list. Each row other than id "1" is on only if
     * its id is listed. If any such row is off, row 0 turns off and "1" is removed; otherwise row
     * 0 turns on and "1" is added once. Example: rows "1", "5", "7" with list ["5", "1"] leave 7
     * off, so row 0 goes off and the list becomes ["5"]. Row 0 is read as the toggle, so the
     * container needs at least one row.
     */
    private void updateFollowAllButton() {
        if (container != null && container.getSettingObject() != null) {
            boolean allFollowed = true;
            for (int i = 0; i < container.getSettingObject().size(); i++) {
                String sectionId = String.valueOf(container.getSettingObject().get(i).getSectionId());
                if (!Settings.getInstance().getBreakingNewsSettings().getsBreakingNewsSectionsList().contains(String.valueOf(sectionId)) && !sectionId.equals("1")) {
                    container.getSettingObject().get(i).setSectionFollowed(false);
                    allFollowed = false;
                } else {
                    container.getSettingObject().get(i).setSectionFollowed(true);
                }
            }

            if (!allFollowed) {
                container.getSettingObject().get(0).setSectionFollowed(false);
                Settings.getInstance().getBreakingNewsSettings().getsBreakingNewsSectionsList().remove("1");
            } else {
                container.getSettingObject().get(0).setSectionFollowed(true);
                if (!Settings.getInstance().getBreakingNewsSettings().getsBreakingNewsSectionsList().contains("1"))
                    Settings.getInstance().getBreakingNewsSettings().getsBreakingNewsSectionsList().add("1");
            }

            if (adapter != null) {
                adapter.setmData(container);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Removes each row's id, "1" included, from the list and marks each row off, then refreshes
     * the adapter in the same way as followAllSections.
     */
    private void unfollowAllSections() {

        if (container != null && container.getSettingObject() != null) {
            for (int i = 0; i < container.getSettingObject().size(); i++) {
                String sectionId = String.valueOf(container.getSettingObject().get(i).getSectionId());
                String sectionName = container.getSettingObject().get(i).getTitle();
                if (Settings.getInstance().getBreakingNewsSettings().getsBreakingNewsSectionsList().contains(String.valueOf(sectionId)))
                    Settings.getInstance().getBreakingNewsSettings().getsBreakingNewsSectionsList().remove(String.valueOf(sectionId));

                container.getSettingObject().get(i).setSectionFollowed(false);

                // Do not log the all-sections entry
                if (!sectionId.equals("1"))
                    logSectionSettings(sectionId, sectionName, false);
            }

            if (adapter != null) {
                adapter.setmData(container);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }

    }
}
