/*
 * Shows a list of switches that turn notifications on or off for news sections, followed topics
 * and followed programs, and writes each change into the shared Settings singleton. Building the
 * adapter starts three requests at once. Their listeners append rows to one shared list, each
 * while holding that list's lock, then set their own loaded flag; the list is sorted and shown
 * only after all three flags are set. A row click is routed by row type to the section, topic or
 * program update method. That method edits the matching Settings list, recomputes the "all" row
 * through updateFollowAllButton, then saves preferences and syncs push tags. Section id "1" is the
 * master switch that follows or unfollows every row.
 */
package com.bradeza.android.fragment.Settings;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.dto.ProgramContainer;
import com.bradeza.android.dto.ProgramTeaser;
import com.bradeza.android.dto.SectionsContainer;
import com.bradeza.android.dto.v2.Settings.Settings;
import com.bradeza.android.dto.v2.Topic;
import com.bradeza.android.dto.v2.TopicsListContainer;
import com.bradeza.android.fragment.BasePageFragment;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.FollowedNewsDataManager;
import com.bradeza.android.manager.ProgramHomeDataManager;
import com.bradeza.android.manager.SectionsDataManager;
import com.bradeza.android.manager.TopicListDataManager;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.NotificationUtil;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.OneClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContentNotificationsSettings extends BasePageFragment {

    /**
     * Vertical list of switch rows. The listeners make it visible together with hiding
     * progressBar, once sections, topics and programs have all finished loading.
     */
    private RecyclerView listView;
    /**
     * Each of the three loaded flags is set by its listener after the request ends. On failure the
     * error lambda calls the success listener with null, so a failed load still sets its flag and
     * cannot keep the list hidden.
     */
    private boolean programsLoaded;
    private boolean topicsLoaded;
    private boolean sectionsLoaded;
    /**
     * Created in onCreateView and used only by the error listener to delay the no-connectivity
     * dialog.
     */
    private Handler handler;
    private ProgressBar progressBar;

    /**
     * One list row. type is "SECTION" or a ContentType name, and id is kept as a String so it can
     * be compared directly with the id lists in Settings.
     */
    private class ContentSettings {

        private String title;
        private boolean enabled;
        private String type;
        private String id;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Factory that sets the header title on a fresh fragment; the fragment has no other setup
     * arguments.
     */
    public static ContentNotificationsSettings create(String title) {
        ContentNotificationsSettings f = new ContentNotificationsSettings();
        f.setHeaderTitle(title);
        return f;
    }

    /**
     * Left empty because loading starts in the adapter constructor, which initViews runs.
     */
    @Override
    public void loadData(boolean refreshRequested) {
        // do nothing
    }

    /**
     * This page has no URL of its own; its data comes from the three manager requests started in
     * initData.
     */
    @Override
    public String getPageUrl() {
        return "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment framework attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_content_notifications_settings, null);

        // The handler must exist before initViews. initViews builds the adapter, which fires
        // requests whose error listener posts to this handler.
        handler = new Handler();
        initViews(rootView);

        // Shows the dialog at once when offline; data requests still start and may be served from
        // the managers' caches.
        if (!ConnectivityUtil.isConnectionAvailable(rootView.getContext())
                && getActivity() != null) {
            ((HomePageActivity) getActivity()).showNoConnectivityDialog();
        }

        // Together with the event logged in initViews, each view creation records two analytics
        // events.
        getBaseActivity().getFirebaseAnalytics().logEvent("settings_notifications_contents", null);

        return rootView;
    }

    private void initViews(View vg) {
        getBaseActivity().getFirebaseAnalytics().logEvent("settings_content_notifications", null);

        progressBar = vg.findViewById(R.id.loading_progress);
        listView = vg.findViewById(R.id.list_view);
        listView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Only when the base fragment asks for it, vertical scrolling shows or hides the bottom
        // navigation.
        if (isAutoHideBottomNavigationOnScroll()){
            listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Small moves are ignored: dy of 3 does nothing, dy of -8 (scrolling up) calls
                    // updateBottomMenuOnScroll(0, 1), and dy of 8 calls (1, 0).
                    if (Math.abs(dy) > 5){
                        if (dy<0){
                            getBaseActivity().updateBottomMenuOnScroll(0, 1);
                        }else if (dy>0){
                            getBaseActivity().updateBottomMenuOnScroll(1, 0);
                        }
                    }
                }
            });
        }

        // Constructing the adapter starts all three data requests through initData.
        ContentNotificationsSettingsAdapter adapter = new ContentNotificationsSettingsAdapter();
        listView.setAdapter(adapter);
    }

    /**
     * Adds nothing beyond the base class behaviour.
     */
    @Override
    public void fragmentResumed() {
        super.fragmentResumed();
    }

    @Override
    public String getPageTitle() {
        return getContext().getString(R.string.non_breaking_heading);
    }

    /**
     * Holds the title, switch and separator views of one settings_switch_cell row.
     */
    private class ContentNotificationsSettingsViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        MaterialSwitch settingsSwitch;
        View cellSeparator;

        public ContentNotificationsSettingsViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title_txt);
            settingsSwitch = itemView.findViewById(R.id.settings_switch);
            cellSeparator = itemView.findViewById(R.id.cell_separator);
        }
    }

    /**
     * Owns the shared settings list. The same list object is handed to the three listeners and to
     * every update method, so all of them read and change one set of rows.
     */
    private class ContentNotificationsSettingsAdapter extends RecyclerView.Adapter<ContentNotificationsSettingsViewHolder> {

        private List<ContentSettings> settings;

        public ContentNotificationsSettingsAdapter() {
            super();
            initData();
        }

        @Override
        public ContentNotificationsSettingsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_switch_cell, parent, false);
            return new ContentNotificationsSettingsViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ContentNotificationsSettingsViewHolder holder, int position) {
            // Captured as final so both click handlers act on the row bound here.
            final ContentSettings setting = settings.get(position);

            holder.titleText.setText(setting.getTitle());
            holder.settingsSwitch.setChecked(setting.isEnabled());

            // A MaterialSwitch has already flipped itself when its click listener runs, so
            // isChecked() gives the new state.
            holder.settingsSwitch.setOnClickListener(v -> handleClick(setting, holder.settingsSwitch.isChecked(), holder.getBindingAdapterPosition()));

            holder.itemView.setOnClickListener(new OneClickListener() {
                @Override
                public void onOneClick(View v) {
                    // A tap on the row outside the switch toggles the switch by hand first, so
                    // handleClick receives the same new state as a direct switch tap.
                    holder.settingsSwitch.toggle();
                    handleClick(setting, holder.settingsSwitch.isChecked(), holder.getBindingAdapterPosition());
                }
            });

            // Hides the separator under the last row only, so the list does not end with a
            // divider.
            if (position == getItemCount() - 1) {
                holder.cellSeparator.setVisibility(View.GONE);
            } else {
                holder.cellSeparator.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Stores the new switch state on the row, then routes by type. Topic and program changes
         * pass true for updateSettings so they are saved and synced at once. Section changes are
         * always saved inside updateSectionFollowState. A type matching none of the three changes
         * only the row flag.
         */
        public void handleClick(ContentSettings setting, boolean checked, int position) {
            setting.setEnabled(checked);

            if (setting.getType().equals(AppConstants.ContentType.TOPIC.name())) {
                updateTopicFollowState(setting.isEnabled(), setting.getId(), true, settings);
            }

            else if (setting.getType().equals(AppConstants.ContentType.PROGRAM.name())) {
                updateProgramFollowState(setting.isEnabled(), setting.getId(), true, settings);
            }

            else if (setting.getType().equals("SECTION")) {
                // The title is passed along only so the analytics event can carry the section
                // name.
                updateSectionFollowState(checked, setting.getId(), setting.getTitle(), settings);
            }
        }

        @Override
        public int getItemCount() {
            return settings.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Every row uses the same switch cell layout.
            return 0;
        }

        /**
         * Runs once per adapter, when the list is still null. The three requests can finish in any
         * order, and each listener adds its own rows.
         */
        private void initData() {
            if (settings == null) {
                settings = new ArrayList<>(10);

                DataManager.Listener<SectionsContainer> sectionsListener = createSectionSuccessListener(settings);
                // On error, the error listener runs first and then the success listener gets a
                // null response, so the loaded flag is still set.
                SectionsDataManager.getInstance().getDataWithoutInProgressCheck(UrlUtil.getSectionsUrl(), sectionsListener, error -> { createErrorListener().onErrorResponse(error); sectionsListener.onResponse(null, false); },true);

                DataManager.Listener<TopicsListContainer> topicsListener = createTopicsSuccessListener(settings);
                // Same error pattern as for sections: log, maybe show the dialog, then finish the
                // load with no rows.
                TopicListDataManager.getInstance().getData(UrlUtil.getTopicsListUrl("homeSection"), topicsListener, error -> { createErrorListener().onErrorResponse(error); topicsListener.onResponse(null, false); },true);

                DataManager.Listener<ProgramContainer> programsListener = createProgramsSuccessListener(settings);
                ProgramHomeDataManager.getInstance().getData(UrlUtil.getProgramListUrl(), programsListener, error -> { createErrorListener().onErrorResponse(error); programsListener.onResponse(null, false); },true);
            }
        }
    }

    public boolean isProgramsLoaded() {
        return programsLoaded;
    }

    public void setProgramsLoaded(boolean programsLoaded) {
        this.programsLoaded = programsLoaded;
    }

    public boolean isTopicsLoaded() {
        return topicsLoaded;
    }

    public void setTopicsLoaded(boolean topicsLoaded) {
        this.topicsLoaded = topicsLoaded;
    }

    public boolean isSectionsLoaded() {
        return sectionsLoaded;
    }

    public void setSectionsLoaded(boolean sectionsLoaded) {
        this.sectionsLoaded = sectionsLoaded;
    }

    /**
     * Adds one SECTION row per returned section while holding the shared list's lock, then marks
     * sections loaded.
     */
    public DataManager.Listener<SectionsContainer> createSectionSuccessListener(final List<ContentSettings> settings) {
        return new DataManager.Listener<>() {
            @Override
            public void onResponse(SectionsContainer response, boolean fromCache) {

                synchronized (settings) {
                    // Null checks sit in the loop condition, so a null response, a null section
                    // list or an empty one adds no rows.
                    for (int i = 0; response != null && response.getSections() != null && i < response.getSections().size(); i++) {
                        ContentSettings setting = new ContentSettings();
                        // Section id 1 is shown with the localized "all notifications" title
                        // instead of its display name.
                        if (response.getSections().get(i).getSectionId() == 1) {
                            setting.setTitle(listView.getContext().getString(R.string.all_notifications));
                        } else {
                            setting.setTitle(response.getSections().get(i).getDisplayName());
                        }
                        setting.setId(response.getSections().get(i).getSectionId().toString());
                        setting.setType("SECTION");

                        settings.add(setting);

                        // A section starts on when the stored section list holds its id or holds
                        // "1". For example, the list ["1"] turns every section on, the list ["7"]
                        // turns only section 7 on, and an empty list leaves all of them off.
                        if (Settings.getInstance().getNonBreakingNewsSettings() != null && Settings.getInstance().getNonBreakingNewsSettings().getsBreakingNewsSectionsList() != null &&
                                Settings.getInstance().getNonBreakingNewsSettings().getsBreakingNewsSectionsList().size() > 0 &&
                                (Settings.getInstance().getNonBreakingNewsSettings().getsBreakingNewsSectionsList().contains(String.valueOf(setting.getId())) ||
                                        Settings.getInstance().getNonBreakingNewsSettings().getsBreakingNewsSectionsList().contains("1"))) {
                            setting.setEnabled(true);
                        }
                    }

                    sectionsLoaded = true;
                    // Whichever of the three listeners finishes last sorts the rows and swaps the
                    // progress bar for the list.
                    if (sectionsLoaded && topicsLoaded && programsLoaded) {
                        sortSettings(settings);
                        progressBar.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                    }

                    // Notifies on every response, even while the list is still hidden, so the
                    // adapter count matches the rows already added.
                    if (listView.getAdapter() != null) {
                        listView.getAdapter().notifyDataSetChanged();
                    }
                }
            }
        };
    }

    /**
     * Orders rows in place: section "1" first, then the other sections, then topics and programs
     * mixed together. Within each group rows are sorted by title. For example, Sport(5), TopicB,
     * All(1) and ProgramA become All, Sport, ProgramA, TopicB.
     */
    private void sortSettings(List<ContentNotificationsSettings.ContentSettings> settings1) {
        Collections.sort(settings1, (lhs, rhs) -> {
            if (lhs.getType().equals("SECTION") && lhs.getId().equals(String.valueOf(1))) {
                return -1;
            } else if (rhs.getType().equals("SECTION") && rhs.getId().equals(String.valueOf(1))) {
                return 1;
            } else if (lhs.getType().equals("SECTION") && !rhs.getType().equals("SECTION")) {
                return -1;
            } else if (rhs.getType().equals("SECTION") && !lhs.getType().equals("SECTION")) {
                return 1;
            } else {
                String lhs_value = lhs.getTitle();
                String rhs_value = rhs.getTitle();
                // String.compareTo is case-sensitive, so a title starting with "Z" sorts before
                // one starting with "a".
                return lhs_value.compareTo(rhs_value);
            }
        });
    }

    /**
     * Adds a TOPIC row only for topics the user follows or that already sit in the topic
     * notification list. The switch starts on only for the second case. A topic that is followed
     * but not listed appears switched off.
     */
    public DataManager.Listener<TopicsListContainer> createTopicsSuccessListener(final List<ContentSettings> settings) {

        return (response, fromCach) -> {
            synchronized (settings) {

                if (response != null && response.getTopics() != null && !response.getTopics().isEmpty()) {
                    List<Topic> topicList = response.getTopics();
                    for (int i = 0; i < topicList.size(); i++) {
                        if (FollowedNewsDataManager.getInstance(getActivity()).isTopicFollowed(topicList.get(i).getId()) || (Settings.getInstance().getContentSettings().getsTopicNotificationList() != null && Settings.getInstance().getContentSettings().getsTopicNotificationList().size() > 0 &&
                                Settings.getInstance().getContentSettings().getsTopicNotificationList().contains(topicList.get(i).getId()))) {
                            ContentSettings setting = new ContentSettings();
                            setting.setTitle(topicList.get(i).getHeadline());
                            setting.setId(topicList.get(i).getId());
                            setting.setType(AppConstants.ContentType.TOPIC.name());
                            if (Settings.getInstance().getContentSettings().getsTopicNotificationList() != null && Settings.getInstance().getContentSettings().getsTopicNotificationList().size() > 0 &&
                                    Settings.getInstance().getContentSettings().getsTopicNotificationList().contains(topicList.get(i).getId())) {
                                setting.setEnabled(true);
                            } else {
                                setting.setEnabled(false);
                            }
                            settings.add(setting);
                        }
                    }
                }

                topicsLoaded = true;
                // topicsLoaded was set just above, so checking the other two flags is enough to
                // know all three loads are done.
                if (sectionsLoaded && programsLoaded) {
                    progressBar.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    sortSettings(settings);
                }
                if (listView.getAdapter() != null) {
                    listView.getAdapter().notifyDataSetChanged();
                }
            }
        };
    }   public DataManager.Listener<ProgramContainer> createProgramsSuccessListener(final List<ContentSettings> settings) {
        // Same rules as the topic listener, applied to programs: followed or listed programs
        // become PROGRAM rows, and only listed ones start switched on.
        return new DataManager.Listener<>() {
            @Override
            public void onResponse(ProgramContainer response, boolean fromCache) {

                // An empty or null program response adds no rows but still counts as loaded.
                synchronized (settings) {
                    if (response != null && response.getPrograms() != null && !response.getPrograms().isEmpty()) {
                        List<ProgramTeaser> programList = response.getPrograms();
                        for (int i = 0; i < programList.size(); i++) {
                            // A program qualifies by the follow check or by membership in the
                            // programs notification list; either one alone is enough.
                            if (FollowedNewsDataManager.getInstance(getActivity()).isProgramFllowed(programList.get(i).getProgramId()) || (Settings.getInstance().getContentSettings().getsProgramsNotificationList() != null && Settings.getInstance().getContentSettings().getsProgramsNotificationList().size() > 0 &&
                                    Settings.getInstance().getContentSettings().getsProgramsNotificationList().contains(programList.get(i).getProgramId()))) {
                                ContentSettings setting = new ContentSettings();
                                setting.setTitle(programList.get(i).getDisplayName());
                                setting.setId(programList.get(i).getProgramId());
                                setting.setType(AppConstants.ContentType.PROGRAM.name());
                                if (Settings.getInstance().getContentSettings().getsProgramsNotificationList() != null && Settings.getInstance().getContentSettings().getsProgramsNotificationList().size() > 0 &&
                                        Settings.getInstance().getContentSettings().getsProgramsNotificationList().contains(programList.get(i).getProgramId())) {
                                    setting.setEnabled(true);
                                } else {
                                    setting.setEnabled(false);
                                }
                                settings.add(setting);
                            }
                        }
                    }

                        // Set even when no program rows were added, so the final sort and reveal
                        // can still happen.
                        programsLoaded = true;
                        if (sectionsLoaded && topicsLoaded && programsLoaded) {
                            sortSettings(settings);
                            progressBar.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                        }
                        if (listView.getAdapter() != null) {
                            listView.getAdapter().notifyDataSetChanged();
                        }
                    }
            }
        };
    }

    /**
     * Shows the notification settings dialog, then changes section notifications. Id "1" follows
     * or unfollows every row. Any other id adds or removes only itself, after which the "all" row
     * is recomputed. In both cases the settings are saved and push tags synced at the end.
     */
    public void updateSectionFollowState(Boolean followed, String sectionId, String sectionTitle, List<ContentSettings> settings) {
        AppUtils.showNotificationSettingsDialog(getBaseActivity());
        if (sectionId.equals("1")) {
            if (followed) {
                followAll(settings);
            } else {
                unfollowAll(settings);
            }
        } else {

            if (followed) {
                // The contains check keeps an id from being added twice to the section list.
                if (!Settings.getInstance().getNonBreakingNewsSettings().getsBreakingNewsSectionsList().contains(sectionId)) {
                    Settings.getInstance().getNonBreakingNewsSettings().getsBreakingNewsSectionsList().add(sectionId);
                }
            } else {
                if (Settings.getInstance().getNonBreakingNewsSettings().getsBreakingNewsSectionsList().contains(sectionId)) {
                    Settings.getInstance().getNonBreakingNewsSettings().getsBreakingNewsSectionsList().remove(sectionId);
                }
            }

            // Only single-section changes are logged here; followAll and unfollowAll log each
            // section themselves.
            logSectionSettings(sectionId, sectionTitle, followed);
            updateFollowAllButton(settings);
        }

        // Saving comes before the sync so the stored preferences and the pushed tags reflect the
        // same Settings state.
        getBaseActivity().updateSettingsSharedPreference();
        NotificationUtil.syncPushwooshTags(Settings.getInstance(), getBaseActivity(), null);
    }

    /**
     * Records one analytics event with the section id, the section name, and "on" or "off".
     */
    private void logSectionSettings(String sectionId, String name, boolean settingsValue) {
        Bundle data = new Bundle();
        data.putString("section_id", sectionId);
        data.putString("section_name", name);
        data.putString("settings_value", settingsValue ? "on" : "off");
        getBaseActivity().getFirebaseAnalytics().logEvent("settings_non_breaking_news_section", data);
    }

    /**
     * Turns every row on. Section ids go straight into the section list; topics and programs go
     * through their update methods with updateSettings false, so the caller saves only once.
     */
    private void followAll(List<ContentSettings> settings) {
        if (settings != null) {
            for (int i = 0; i < settings.size(); i++) {
                if (settings.get(i).getType().equals("SECTION")) {
                    String sectionId = String.valueOf(settings.get(i).getId());
                    String sectionTitle = settings.get(i).getTitle();
                    if (!Settings.getInstance().getNonBreakingNewsSettings().getsBreakingNewsSectionsList().contains(sectionId)) {
                        Settings.getInstance().getNonBreakingNewsSettings().getsBreakingNewsSectionsList().add(sectionId);
                    }

                    // The master section "1" is added to the list but not logged as a section
                    // change.
                    if (!sectionId.equals("1")) {
                        logSectionSettings(sectionId, sectionTitle, true);
                    }
                } else if (settings.get(i).getType().equals(AppConstants.ContentType.TOPIC.name())) {
                    // Each of these calls also runs updateFollowAllButton, which can change row
                    // flags while the loop is still running.
                    updateTopicFollowState(true, settings.get(i).getId(), false, settings);
                } else if (settings.get(i).getType().equals(AppConstants.ContentType.PROGRAM.name())) {
                    updateProgramFollowState(true, settings.get(i).getId(), false, settings);
                }
                // Set after the update call so this row ends up on whatever updateFollowAllButton
                // did to it meanwhile.
                settings.get(i).setEnabled(true);
            }

            if (listView.getAdapter() != null) {
                listView.getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * Walks the rows in order and sets each one from its Settings list. It stops at the first row
     * whose id is missing, switches that row off and leaves later rows unchanged. Row 0 then
     * mirrors the result and "1" is added to or removed from the section list. This assumes the
     * sorted "all" row sits at index 0. Example: rows All, Sport(5), TopicX with sections ["5"]
     * and no topics: All and Sport are on, TopicX is off, so row 0 goes off and "1" is removed.
     */
    private void updateFollowAllButton(List<ContentSettings> settings) {
        if (settings != null) {
            boolean allEnabled = true;
            for (int i = 0; i < settings.size(); i++) {
                if (settings.get(i).getType().equals("SECTION")) {
                    String sectionId = String.valueOf(settings.get(i).getId());
                    // Id "1" never counts as missing, so the master row cannot stop the walk by
                    // itself.
                    if (!Settings.getInstance().getNonBreakingNewsSettings().getsBreakingNewsSectionsList().contains(sectionId) && !sectionId.equals("1")) {
                        allEnabled = false;
                        settings.get(i).setEnabled(false);
                        break;
                    } else {
                        settings.get(i).setEnabled(true);
                    }
                } else if (settings.get(i).getType().equals(AppConstants.ContentType.TOPIC.name())) {
                    if (!Settings.getInstance().getContentSettings().getsTopicNotificationList().contains(settings.get(i).getId())) {
                        allEnabled = false;
                        settings.get(i).setEnabled(false);
                        break;
                    } else {
                        settings.get(i).setEnabled(true);
                    }
                } else if (settings.get(i).getType().equals(AppConstants.ContentType.PROGRAM.name())) {
                    if (!Settings.getInstance().getContentSettings().getsProgramsNotificationList().contains(settings.get(i).getId())) {
                        allEnabled = false;
                        settings.get(i).setEnabled(false);
                        break;
                    } else {
                        settings.get(i).setEnabled(true);
                    }
                }
            }


            if (!allEnabled) {
                settings.get(0).setEnabled(false);
                Settings.getInstance().getNonBreakingNewsSettings().getsBreakingNewsSectionsList().remove("1");
            } else {
                settings.get(0).setEnabled(true);
                if (!Settings.getInstance().getNonBreakingNewsSettings().getsBreakingNewsSectionsList().contains("1")) {
                    Settings.getInstance().getNonBreakingNewsSettings().getsBreakingNewsSectionsList().add("1");
                }
            }

            // Refreshes every visible switch, because any number of rows may have changed above.
            if (listView.getAdapter() != null) {
                listView.getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * Mirror of followAll: removes each section id, turns off topics and programs without saving,
     * and switches every row off.
     */
    private void unfollowAll(List<ContentSettings> settings) {
        if (settings != null) {
            for (int i = 0; i < settings.size(); i++) {
                if (settings.get(i).getType().equals("SECTION")) {
                    String sectionId = String.valueOf(settings.get(i).getId());
                    String sectionTitle = settings.get(i).getTitle();
                    if (Settings.getInstance().getNonBreakingNewsSettings().getsBreakingNewsSectionsList().contains(sectionId)) {
                        Settings.getInstance().getNonBreakingNewsSettings().getsBreakingNewsSectionsList().remove(sectionId);
                    }

                    // As in followAll, the master section is not logged.
                    if (!sectionId.equals("1")) {
                        logSectionSettings(sectionId, sectionTitle, false);
                    }
                } else if (settings.get(i).getType().equals(AppConstants.ContentType.TOPIC.name())) {
                    updateTopicFollowState(false, settings.get(i).getId(), false, settings);
                } else if (settings.get(i).getType().equals(AppConstants.ContentType.PROGRAM.name())) {
                    updateProgramFollowState(false, settings.get(i).getId(), false, settings);
                }
                // Set after the update call so the row ends up off whatever updateFollowAllButton
                // did to it.
                settings.get(i).setEnabled(false);
            }

            if (listView.getAdapter() != null) {
                listView.getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * Adds or removes the topic id in the topic notification list, with no duplicates, then
     * recomputes the "all" row. It saves and syncs only when updateSettings is true, which is the
     * case for a direct row click but not inside followAll or unfollowAll.
     */
    public void updateTopicFollowState(Boolean followed, String topicId, boolean updateSettings, List<ContentSettings> settings) {
        AppUtils.showNotificationSettingsDialog(getBaseActivity());
        if (followed) {
            if (!Settings.getInstance().getContentSettings().getsTopicNotificationList().contains(topicId)) {
                Settings.getInstance().getContentSettings().getsTopicNotificationList().add(topicId);
            }
        } else {
            if (Settings.getInstance().getContentSettings().getsTopicNotificationList().contains(topicId)) {
                Settings.getInstance().getContentSettings().getsTopicNotificationList().remove(topicId);
            }
        }
        updateFollowAllButton(settings);

        if (updateSettings) {
            getBaseActivity().updateSettingsSharedPreference();
            NotificationUtil.syncPushwooshTags(Settings.getInstance(), getBaseActivity(), null);
        }
    }

    /**
     * Rebuilds the adapter only when there is none or it has no rows; the new adapter's
     * constructor starts a fresh load.
     */
    public void refreshUI() {
        if (listView != null) {
            if (listView.getAdapter() == null || listView.getAdapter().getItemCount() == 0) {
                ContentNotificationsSettingsAdapter adapter = new ContentNotificationsSettingsAdapter();
                listView.setAdapter(adapter);
            }
        }
    }

    /**
     * Same flow as updateTopicFollowState, except that program id "-1" sets the live program
     * notifications flag instead of editing the programs list.
     */
    public void updateProgramFollowState(Boolean followed, String programId, boolean updateSettings, List<ContentSettings> settings) {
        AppUtils.showNotificationSettingsDialog(getBaseActivity());
        if (followed) {
            // Id "-1" never enters the programs list; only the boolean flag stores its state.
            if (programId.equals("-1")) {
                Settings.getInstance().getContentSettings().setLiveProgramNotifications(true);
            } else {
                if (!Settings.getInstance().getContentSettings().getsProgramsNotificationList().contains(programId)) {
                    Settings.getInstance().getContentSettings().getsProgramsNotificationList().add(programId);
                }
            }
        } else {
            if (programId.equals("-1")) {
                Settings.getInstance().getContentSettings().setLiveProgramNotifications(false);
            } else {
                if (Settings.getInstance().getContentSettings().getsProgramsNotificationList().contains(programId)) {
                    Settings.getInstance().getContentSettings().getsProgramsNotificationList().remove(programId);
                }
            }
        }
        updateFollowAllButton(settings);

        if (updateSettings) {
            getBaseActivity().updateSettingsSharedPreference();
            NotificationUtil.syncPushwooshTags(Settings.getInstance(), getBaseActivity(), null);
        }
    }

    /**
     * Logs the failure. When no rows are loaded yet and the device is offline, it schedules the
     * no-connectivity dialog.
     */
    public Response.ErrorListener createErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("contentNotification", "error loading data");
                // Once any rows are present, errors are only logged and no dialog is shown.
                if (listView == null || listView.getAdapter() == null || listView.getAdapter().getItemCount() == 0) {    //Check if there is no data already loaded
                    if (!ConnectivityUtil.isConnectionAvailable(getBaseActivity())) {
                        // Clearing pending posts before posting again means several failures
                        // within 200 ms, for example all three requests failing at once, show a
                        // single dialog.
                        handler.removeCallbacksAndMessages(null);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("contentNotification", "show no connectivity dialog");
                                // The fragment may be detached by the time the delayed post runs,
                                // so the activity is checked before the dialog is shown.
                                if (getActivity() != null) {
                                    ((HomePageActivity) getActivity()).showNoConnectivityDialog();
                                }
                            }
                        }, 200);
                    }
                }
            }
        };
    }
}
