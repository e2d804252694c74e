/*
 * Shows the programs the user follows as a list of switch rows and lets each one be followed or
 * unfollowed. On the first view creation it requests the program list through
 * ProgramHomeDataManager and retries once on error. A non-empty response is stored on the
 * activity, after which createPage builds one SettingsHandler row per followed program, records
 * their image URLs in Settings and installs a SettingsAdapter. The fragment passes itself to the
 * adapter, and updateProgramFollowState forwards a row's new state to FollowedNewsDataManager and
 * its handler. When auto-hide is enabled, a scroll listener turns list movement into bottom-menu
 * updates.
 */
package com.bradeza.android.fragment.Settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fennelin.bradeza.R;
import com.bradeza.android.adapter.SettingsAdapter;
import com.bradeza.android.dto.ProgramContainer;
import com.bradeza.android.dto.ProgramTeaser;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.dto.v2.Settings.Settings;
import com.bradeza.android.dto.v2.Settings.SettingsContainer;
import com.bradeza.android.dto.v2.Settings.SettingsDataManager;
import com.bradeza.android.dto.v2.Settings.SettingsHandler;
import com.bradeza.android.fragment.BasePageFragment;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.FollowedNewsDataManager;
import com.bradeza.android.manager.ProgramHomeDataManager;
import com.bradeza.android.util.UrlUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.collections.CollectionUtils;

public class ProgramSettingsFragment extends BasePageFragment {

    private ListView listView;
    private SettingsAdapter adapter;
    /**
     * Replaced with a new instance on every createPage call, even when that call returns early.
     */
    SettingsContainer container;
    /**
     * Top offset in pixels of the first visible child at the last reported movement, compared
     * against in onScroll.
     */
    int oldY = 0;
    int oldFirstVisibleItem = 0;
    /**
     * Limits recovery to a single repeated request per fetchPrograms call.
     */
    private boolean programsRetried = false;

    public static ProgramSettingsFragment create(MenuItem menuItem) {
        ProgramSettingsFragment fragment = new ProgramSettingsFragment();
        fragment.setHeaderTitle("");
        return fragment;
    }

    @Override
    public String getPageTitle() {
        return "";
    }

    @Override
    public String getPageUrl() {
        return "";
    }

    @Override
    public void loadData(boolean b) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_program_settings, null);
        initViews(rootView);
        getBaseActivity().getFirebaseAnalytics().logEvent("settings_my_news_programs", null);
        return rootView;
    }

    private void initViews(View rootView) {


        listView = (ListView) rootView.findViewById(R.id.list_view);

        if(isAutoHideBottomNavigationOnScroll()) {

            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // While the same row stays first, direction comes from its top offset, and
                    // moves of 5 pixels or less are ignored. For example, with oldY 0 and a new
                    // top of -8, the difference is 8 and -8 < 0, so the content moved up and (1,
                    // 0) is sent.
                    if (firstVisibleItem == oldFirstVisibleItem) {
                        if (listView.getChildAt(0) != null
                                && listView.getChildAt(0).getTop() != oldY
                                && Math.abs(listView.getChildAt(0).getTop() - oldY) > 5) {
                            if (listView.getChildAt(0).getTop() < oldY) {
                                // The pairs (1, 0) and (0, 1) mirror the index pair sent when the
                                // first row changes, where the first value is larger when the
                                // content moved toward later rows.
                                getBaseActivity().updateBottomMenuOnScroll(1, 0);
                            } else {
                                getBaseActivity().updateBottomMenuOnScroll(0, 1);
                            }
                            oldY = listView.getChildAt(0).getTop();
                        }
                    } else {
                        // The new and old first-row indices are passed as they are, for example
                        // (3, 2) after scrolling forward. oldY is then re-based on the new first
                        // child, so the next offset comparison starts from that row.
                        getBaseActivity().updateBottomMenuOnScroll(firstVisibleItem, oldFirstVisibleItem);
                        oldFirstVisibleItem = firstVisibleItem;
                        oldY = listView.getChildAt(0) != null ? listView.getChildAt(0).getTop() : 0;
                    }

                }
            });
        }

        // The adapter is a field, so it outlives a recreated view: the list is reattached instead
        // of fetched again.
        if (adapter == null) {
            fetchPrograms();
        } else {
            listView.setAdapter(adapter);
        }
    }



    private void fetchPrograms() {
        // Clears the flag so that this fetch also gets its one retry.
        programsRetried = false;
        ProgramHomeDataManager.getInstance().getData(UrlUtil.getProgramListUrl(), createSuccessListener(), createErrorListener(), true);

    }

    public DataManager.Listener<ProgramContainer> createSuccessListener() {
        return new DataManager.Listener<ProgramContainer>() {
            @Override
            public void onResponse(ProgramContainer container, boolean isFromCache) {
                // A null container or an empty program list is ignored, which leaves the list
                // without an adapter.
                if (container != null) {
                    if (container.getPrograms() != null && !container.getPrograms().isEmpty()) {
                        // The container is stored on the activity before the page is built from
                        // the activity's programs.
                        getBaseActivity().setProgramContainer(container);
                        createPage();
                    }



                }
            }
        };
    }

    public Response.ErrorListener createErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A second failure ends here without any feedback, so a fetch makes at most two
                // requests.
                if (programsRetried) {
                    return;
                }
                programsRetried = true;
                // Repeats the original request with fresh listeners, so a later error reaches the
                // flag check above.
                ProgramHomeDataManager.getInstance().getData(
                        UrlUtil.getProgramListUrl(),
                        createSuccessListener(),
                        createErrorListener(),
                        true);
            }
        };
    }
    private void createPage() {

        // Rows are built only for followed programs. When SettingsDataManager returns no programs,
        // the method returns before touching the list, so any existing adapter stays in place.
        container = new SettingsContainer();
        SettingsDataManager settingsDataManager = new SettingsDataManager();
        ArrayList<SettingsHandler> arrayList = new ArrayList<SettingsHandler>();
        ArrayList<ProgramTeaser> programList = settingsDataManager.getPrograms(getBaseActivity(), true);
        if (CollectionUtils.isEmpty(programList)) {
            return;
        }
        // Maps program id to a list image URL requested at 400×400. Only followed programs with a
        // non-empty image path get an entry.
        HashMap< String, String> followedProgramsList = new HashMap<String, String>(programList.size());
        for (int i = 0; i < programList.size(); i++) {
            if (programList.get(i).getIsProgramFollowed()) {

                SettingsHandler handler = new SettingsHandler();
                handler.setTitle(programList.get(i).getDisplayName());
                handler.setProgramId(programList.get(i).getProgramId());
                if (!TextUtils.isEmpty(programList.get(i).getListImagePath())) {
                    followedProgramsList.put(programList.get(i).getProgramId(), UrlUtil.getMainImageUrl(programList.get(i).getListImagePath(), new int[]{400, 400}, false));
                }
                handler.setProgramFollowed(programList.get(i).getIsProgramFollowed());
                // Each row shows a switch and a separator and hides the navigation arrow.
                handler.setSeparatorHidden(false);
                handler.setShowSwitch(true);
                handler.setHideArrow(true);
                arrayList.add(handler);
            }
        }

        // Replaces the program image map in the Settings singleton each time the page is built.
        Settings.getInstance().setPrograms(followedProgramsList);

        container.setSettingObject(arrayList);


       // A new adapter replaces any previous one on every rebuild.
       adapter = new SettingsAdapter(getBaseActivity(), container, this);
       listView.setAdapter(adapter);
       adapter.notifyDataSetChanged();
    }


    /**
     * True follows the program and logs an analytics event with its id and name. False unfollows
     * it without logging. In both cases the row's handler is updated to match, so a redraw shows
     * the new state.
     */
    public void updateProgramFollowState(Boolean aBoolean, String programId, String programName, SettingsHandler handler) {
        if (aBoolean) {
            FollowedNewsDataManager.getInstance(getBaseActivity()).followProgram(programId, true, null);
            handler.setProgramFollowed(true);

            Bundle bundle = new Bundle();
            bundle.putString("program_id", programId);
            bundle.putString("program_name", programName);
            getBaseActivity().getFirebaseAnalytics().logEvent("settings_follow_program", bundle);

        } else {
            FollowedNewsDataManager.getInstance(getBaseActivity()).unfollowProgram(programId, true, null);
            handler.setProgramFollowed(false);
        }
    }
}
