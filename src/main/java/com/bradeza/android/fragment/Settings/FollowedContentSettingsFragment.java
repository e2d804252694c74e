/*
 * Lists the programs and topics the user follows as switch rows, and turns each switch into a
 * follow or unfollow call on FollowedNewsDataManager. View creation wires an optional scroll
 * listener that drives the bottom menu, then requests the program list. The success listener keeps
 * a non-empty result on the activity and calls createPage, which fills one container with program
 * rows and then topic rows and creates the adapter only once. A failed request is retried once.
 * While a follow change runs for a signed-in user, an overlay and progress bar cover the list
 * until the completion callback hides them.
 */
package com.bradeza.android.fragment.Settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.fennelin.bradeza.R;
import com.bradeza.android.adapter.FollowContentSettingsAdapter;
import com.bradeza.android.dto.ProgramContainer;
import com.bradeza.android.dto.ProgramTeaser;
import com.bradeza.android.dto.v2.Settings.SettingsContainer;
import com.bradeza.android.dto.v2.Settings.SettingsDataManager;
import com.bradeza.android.dto.v2.Settings.SettingsHandler;
import com.bradeza.android.dto.v2.Topic;
import com.bradeza.android.fragment.BasePageFragment;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.FollowedNewsDataManager;
import com.bradeza.android.manager.ProgramHomeDataManager;
import com.bradeza.android.util.UrlUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.collections.CollectionUtils;

public class FollowedContentSettingsFragment extends BasePageFragment {

    private ListView listView;
    private FollowContentSettingsAdapter adapter;
    /**
     * Shown and hidden together with progressBar by showLoadingProgress and hideLoadingProgress.
     */
    View overlay;
    ProgressBar progressBar;
    /**
     * Top offset of the first visible child when the bottom menu was last updated; used to measure
     * scrolling within one item.
     */
    int oldY = 0;
    /**
     * Index of the first visible item at the last update; a change in it is treated as scrolling
     * across items.
     */
    int oldFirstVisibleItem = 0;
    /**
     * One container per instance; both populate methods append to its list, so programs come
     * before topics.
     */
    SettingsContainer container = new SettingsContainer();
    /**
     * Permits one retry per fetchPrograms call; fetchPrograms clears it.
     */
    private boolean programsRetried = false;

    public static FollowedContentSettingsFragment create() {
        FollowedContentSettingsFragment fragment = new FollowedContentSettingsFragment();
        fragment.setHeaderTitle("");
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_topic_settings, null);
        overlay = v.findViewById(R.id.overlay);
        // The id comes from a library's R class, not the app's own.
        progressBar  = (ProgressBar) v.findViewById(com.longtailvideo.jwplayer.R.id.loading_indicator);
        initViews(v);
        getBaseActivity().getFirebaseAnalytics().logEvent("settings_my_news", null);

        return v;
    }

    private void initViews(View v) {

        // Any exception in setup or in starting the fetch is caught and ignored, and the view is
        // still returned.
        try {
            listView = (ListView) v.findViewById(R.id.list_view);
            // The listener is only installed when the base fragment enables auto-hiding of the
            // bottom navigation.
            if (isAutoHideBottomNavigationOnScroll()) {
                listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView absListView, int i) {

                    }

                    @Override
                    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                        if (firstVisibleItem == oldFirstVisibleItem) {
                            if (listView.getChildAt(0) != null) {

                                // Worked case: oldY is 0 and the top moves to -8, a gap of 8, so
                                // (1, 0) is sent and oldY becomes -8; a move to 3 is ignored and
                                // oldY is kept, so small moves add up until the gap passes 5.
                                if (listView.getChildAt(0).getTop() != oldY) {
                                    // React only to offsets of more than 5 pixels within the same first item
                                    if (Math.abs(listView.getChildAt(0).getTop() - oldY) > 5) {
                                        if (listView.getChildAt(0).getTop() < oldY) {
                                            getBaseActivity().updateBottomMenuOnScroll(1, 0);
                                        } else {
                                            getBaseActivity().updateBottomMenuOnScroll(0, 1);
                                        }
                                        oldY = listView.getChildAt(0).getTop();
                                    }
                                }


                            }
                        } else {
                            // Crossing items passes the new and old indexes directly, for example
                            // 3 and 2, then takes the new first child's top as the baseline, or 0
                            // when no child exists.
                            getBaseActivity().updateBottomMenuOnScroll(firstVisibleItem, oldFirstVisibleItem);
                            oldFirstVisibleItem = firstVisibleItem;
                            oldY = listView.getChildAt(0) != null ? listView.getChildAt(0).getTop() : 0;
                        }
                    }
                });
            }
            // Rows are built in the success listener, not here. A view made again for this
            // instance gets the adapter built for the first one.
            if (adapter != null) {
                listView.setAdapter(adapter);
            }
            // Runs on every view creation; on a recreated view createPage finds the adapter set
            // and adds no rows.
            fetchPrograms();

        }catch (Exception e)
        {

        }
    }

    /**
     * Everything, including adapter creation, sits inside the null check, so only the first call
     * per instance does anything.
     */
    public void createPage() {
        if (adapter == null) {
            populateFollowedProgramsList();
            populateFollowedTopicsList();

        adapter = new FollowContentSettingsAdapter(getBaseActivity(), container, this);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
    }

    /**
     * Reads programs from SettingsDataManager and turns each followed one into a switch row. A
     * null or empty list returns early and leaves the container as it is.
     */
    public void populateFollowedProgramsList()
    {
        SettingsDataManager dataManager = new SettingsDataManager();
        ArrayList<SettingsHandler> dataList = new ArrayList<>();

        ArrayList<ProgramTeaser> programTeasers = dataManager.getPrograms(getBaseActivity(),true);

        if(CollectionUtils.isEmpty(programTeasers))
            return;

        HashMap<String, String> programImages = new HashMap<>(programTeasers.size());

        for (int i = 0; i < programTeasers.size(); i++)
        {
            if(programTeasers.get(i).getIsProgramFollowed())
            {
                SettingsHandler settingsHandler = new SettingsHandler();
                settingsHandler.setTitle(programTeasers.get(i).getDisplayName());
                settingsHandler.setProgramId(programTeasers.get(i).getProgramId());
                if (!TextUtils.isEmpty(programTeasers.get(i).getListImagePath())) {
                    programImages.put(programTeasers.get(i).getProgramId(), UrlUtil.getMainImageUrl(programTeasers.get(i).getListImagePath(), new int[]{400, 400}, false));
                }
                settingsHandler.setProgramFollowed(programTeasers.get(i).getIsProgramFollowed());
                settingsHandler.setSeparatorHidden(false);
                settingsHandler.setShowSwitch(true);
                settingsHandler.setHideArrow(true);
                dataList.add(settingsHandler);
            }
        }

        // Rows are appended when a list already exists, so each call would add its rows again;
        // createPage's adapter check limits this to one call per instance.
        if(container.getSettingObject() != null)
        {
            container.getSettingObject().addAll(dataList);
        }else {

            container.setSettingObject(dataList);

        }
    }

    private void populateFollowedTopicsList()
    {
        SettingsDataManager dataManager = new SettingsDataManager();
        ArrayList<SettingsHandler> dataList = new ArrayList<>();


        // A null result skips the loop; the container step below then adds an empty list.
        if(dataManager.getTopics(getBaseActivity() ,true) != null)
        {
            ArrayList<Topic> topics = dataManager.getTopics(getBaseActivity(), true);
            for (int i = 0; i < topics.size(); i++) {
                SettingsHandler settingsHandler = new SettingsHandler();
                // A handler is made for every topic, but only followed topics are added.
                if(topics.get(i).isTopicFollowed()) {
                    settingsHandler.setTitle(topics.get(i).getHeadline());
                    settingsHandler.setTopicId(topics.get(i).getId());
                    settingsHandler.setTopicFollowed(topics.get(i).isTopicFollowed());
                    settingsHandler.setSeparatorHidden(false);
                    settingsHandler.setShowSwitch(true);
                    settingsHandler.setHideArrow(true);
                    dataList.add(settingsHandler);
                }
            }
        }

        // When the program step returned early, this call is the one that sets the container's
        // list.
        if(container.getSettingObject() != null)
        {
            container.getSettingObject().addAll(dataList);
        }else {
            container.setSettingObject(dataList);
        }
    }




    private void fetchPrograms() {
        programsRetried = false;
        ProgramHomeDataManager.getInstance().getData(UrlUtil.getProgramListUrl(), createSuccessListener(), createErrorListener(), true);
    }

    /**
     * The activity's program container is replaced only when the response has at least one
     * program, so a null or empty response keeps the earlier one. createPage runs either way, and
     * any exception is caught.
     */
    public DataManager.Listener<ProgramContainer> createSuccessListener() {

        return new DataManager.Listener<ProgramContainer>() {
            @Override
            public void onResponse(ProgramContainer response, boolean isNewData) {
                try {
                    if(response != null && response.getPrograms() != null && !response.getPrograms().isEmpty())
                        getBaseActivity().setProgramContainer(response);

                    createPage();

                }catch (Exception e)
                {
                }
            }
        };
    }

    /**
     * The first failure reissues the same request once with new listeners.
     */
    public Response.ErrorListener createErrorListener() {
        // The flag is a field of the fragment, shared by the listener made for the retry, so a
        // second failure stops here. If both attempts fail, createPage is not called.
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (programsRetried) {
                    return;
                }
                programsRetried = true;

                ProgramHomeDataManager.getInstance().getData(UrlUtil.getProgramListUrl(), createSuccessListener(), createErrorListener(), true);
            }
        };
    }

    /**
     * The progress overlay only appears with a signed-in Firebase user, but hideLoadingProgress
     * runs on every completion. The row flag and, for a follow, the analytics event are set at
     * once, before the request completes; an unfollow logs no event.
     */
    public void updateProgramFollowState(Boolean isChecked, String tag, String programName , SettingsHandler settingHandler)
    {
        if (FirebaseAuth.getInstance().getCurrentUser() != null)
            showLoadingProgress();

        if(isChecked)
        {
            FollowedNewsDataManager.getInstance(getBaseActivity()).followProgram(tag , true ,  new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    hideLoadingProgress();
                }
            });
            settingHandler.setProgramFollowed(true);

            Bundle bundle = new Bundle();
            bundle.putString("program_id", tag);
            bundle.putString("program_name", programName);
            getBaseActivity().getFirebaseAnalytics().logEvent("settings_follow_program", bundle);
        }else{
            FollowedNewsDataManager.getInstance(getBaseActivity()).unfollowProgram(tag , true,  new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    hideLoadingProgress();
                }
            });
            settingHandler.setProgramFollowed(false);
        }
    }

    /**
     * Unlike programs, the row flag and the follow event are set inside the completion callback,
     * which does not read the task's outcome.
     */
    public void updateTopicFollowState(Boolean isFollow, String tag, String topicName, SettingsHandler settingHandler)
    {
        if (FirebaseAuth.getInstance().getCurrentUser() != null)
            showLoadingProgress();

        if(isFollow) {

            FollowedNewsDataManager.getInstance(getBaseActivity()).followTopic(tag , true ,  new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    settingHandler.setTopicFollowed(true);
                    Bundle bundle = new Bundle();
                    bundle.putString("topic_id", tag);
                    bundle.putString("topic_name", topicName);
                    getBaseActivity().getFirebaseAnalytics().logEvent("settings_follow_topic", bundle);
                    hideLoadingProgress();
                }
            });
        }else {
            FollowedNewsDataManager.getInstance(getBaseActivity()).unfollowTopic(tag , true, new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    hideLoadingProgress();
                    settingHandler.setTopicFollowed(false);

                }
            });
        }
    }

    /**
     * The overlay is raised first and the progress bar second, so the bar ends up drawn above the
     * overlay.
     */
    public void showLoadingProgress()
    {
        overlay.setVisibility(View.VISIBLE);
        listView.setClickable(false);
        progressBar.setVisibility(View.VISIBLE);
        overlay.bringToFront();
        progressBar.bringToFront();
        Log.e("followedItem", "show loading progress");

    }

    public void hideLoadingProgress()
    {
        listView.setClickable(true);
        overlay.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        Log.e("followedItem", "hide loading progress");

    }

    /**
     * Data comes from fetchPrograms, started in initViews.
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
