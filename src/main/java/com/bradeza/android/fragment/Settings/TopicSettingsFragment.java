/*
 * Shows the topics the user follows as a list of switch rows and lets each one be followed or
 * unfollowed. Unlike the program page, the rows are built synchronously from SettingsDataManager
 * when the view is first created, with no network request or retry. The adapter is kept on the
 * fragment and reattached when the view is recreated. The fragment passes itself to
 * SettingsAdapter, and updateTopicFollowState forwards a row's change to FollowedNewsDataManager
 * and its handler. When auto-hide is enabled, the same scroll-direction logic as the program page
 * drives the bottom menu.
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
import com.bradeza.android.dto.v2.Settings.SettingsContainer;
import com.bradeza.android.dto.v2.Settings.SettingsDataManager;
import com.bradeza.android.dto.v2.Settings.SettingsHandler;
import com.bradeza.android.dto.v2.Topic;
import com.bradeza.android.fragment.BasePageFragment;
import com.bradeza.android.manager.FollowedNewsDataManager;

import java.util.ArrayList;

public class TopicSettingsFragment extends BasePageFragment {

    private ListView listView;
    private SettingsAdapter adapter;
    SettingsContainer container;
    /**
     * Top offset of the first visible child at the last reported movement, used to detect scroll
     * direction.
     */
    int oldY = 0;
    int oldFirstVisibleItem = 0;

    public static TopicSettingsFragment create() {
        TopicSettingsFragment fragment = new TopicSettingsFragment();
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
        View rootView = inflater.inflate(R.layout.fragment_topic_settings, null);
        initViews(rootView);
        getBaseActivity().getFirebaseAnalytics().logEvent("settings_my_news_topics", null);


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
                    // With the same first row, offset changes of 5 pixels or less are ignored. For
                    // example, a top that goes from -20 to -14 is a change of 6, and -14 > -20, so
                    // (0, 1) is sent.
                    if (firstVisibleItem == oldFirstVisibleItem) {
                        if (listView.getChildAt(0) != null
                                && listView.getChildAt(0).getTop() != oldY
                                && Math.abs(listView.getChildAt(0).getTop() - oldY) > 5) {
                            if (listView.getChildAt(0).getTop() < oldY) {
                                getBaseActivity().updateBottomMenuOnScroll(1, 0);
                            } else {
                                getBaseActivity().updateBottomMenuOnScroll(0, 1);
                            }
                            oldY = listView.getChildAt(0).getTop();
                        }
                    } else {
                        // When the first visible row changes, the indices are sent as they are,
                        // and oldY is re-based on the new first child.
                        getBaseActivity().updateBottomMenuOnScroll(firstVisibleItem, oldFirstVisibleItem);
                        oldFirstVisibleItem = firstVisibleItem;
                        oldY = listView.getChildAt(0) != null ? listView.getChildAt(0).getTop() : 0;
                    }

                }
            });
        }
        // Built only once per fragment instance, so recreated views reuse the same rows rather
        // than reading topics again.
        if (adapter == null) {
            adapter = new SettingsAdapter(getBaseActivity(), initiateSettingsContent(), this);
            adapter.notifyDataSetChanged();
        }
        listView.setAdapter(adapter);
    }

    /**
     * Returns null when SettingsDataManager has no topic list. Otherwise the container holds only
     * followed topics, and an empty list when none are followed.
     */
    private SettingsContainer initiateSettingsContent() {
        container = new SettingsContainer();
        SettingsDataManager settingsDataManager = new SettingsDataManager();
        if (settingsDataManager.getTopics(getBaseActivity(), true) == null) {
            return null;
        }
        ArrayList<Topic> topicList = settingsDataManager.getTopics(getBaseActivity(), true);
        ArrayList<SettingsHandler> arrayList = new ArrayList<SettingsHandler>();

        for (int i = 0; i < topicList.size(); i++) {


            // A handler is created for every topic but added to the rows only when that topic is
            // followed.
            SettingsHandler handler = new SettingsHandler();

            if (topicList.get(i).isTopicFollowed())
            {
                handler.setTitle(topicList.get(i).getHeadline());
                handler.setTopicId(topicList.get(i).getId());
                handler.setTopicFollowed(topicList.get(i).isTopicFollowed());
                // Each row shows a switch and a separator and hides the navigation arrow.
                handler.setSeparatorHidden(false);
                handler.setShowSwitch(true);
                handler.setHideArrow(true);

                arrayList.add(handler);
            }

        }
        container.setSettingObject(arrayList);
        return container;
    }

    /**
     * True follows the topic and logs an analytics event with its id and name. False unfollows it
     * without logging. The handler is updated either way so the row matches the new state.
     */
    public void updateTopicFollowState(Boolean aBoolean, String topicId, String topicName, SettingsHandler handler) {
        if (aBoolean) {
            FollowedNewsDataManager.getInstance(getBaseActivity()).followTopic(topicId, true, null);
            handler.setTopicFollowed(true);

            Bundle bundle = new Bundle();
            bundle.putString("topic_id", topicId);
            bundle.putString("topic_name", topicName);
            getBaseActivity().getFirebaseAnalytics().logEvent("settings_follow_topic", bundle);

        } else {
            FollowedNewsDataManager.getInstance(getBaseActivity()).unfollowTopic(topicId, true, null);
            handler.setTopicFollowed(false);
        }
    }
}
