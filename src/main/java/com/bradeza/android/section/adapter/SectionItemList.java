/*
 * Turns a StoryContainer into the ordered rows a section list shows, each tagged with a
 * SectionListItemViewType. The constructor runs init, which puts the first top-news widget first
 * and then each story, calling refreshWidgets after every story index to place the SNA banner, the
 * MPU ad and any widget whose 1-based position follows that story. add repeats this for later
 * pages. addWidget writes a widget's header and appends its own rows, but topic, infographic,
 * video and poll rows need data from the set...Data methods. Those rows are inserted right after
 * the matching header by whichever of addWidget and the setter runs second.
 */
package com.bradeza.android.section.adapter;

import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.bradeza.android.adapter.ListItem;
import com.bradeza.android.dto.PollsContainer;
import com.bradeza.android.dto.SectionWidget;
import com.bradeza.android.dto.StoryContainer;
import com.bradeza.android.dto.v2.Component;
import com.bradeza.android.dto.v2.ComponentsContainer;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.InfographicListContainer;
import com.bradeza.android.dto.v2.TopicsListContainer;
import com.bradeza.android.util.AppConstants;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Keeps the rows in items plus the last widget and data seen for each widget kind; the list is
 * changed in place, so anyone holding getItems sees every later insert.
 */
public class SectionItemList {

    /**
     * Source of stories, widgets and banner fields; add also appends new stories to its story
     * list, so that list's size is the offset for later widget positions.
     */
    private StoryContainer storyContainer;
    /**
     * Video, infographic, topic and poll data come only through their setters; each stays null
     * until set and is not replaced afterwards, which keeps their rows from being inserted twice.
     */
    private ComponentsContainer videoWidgetData;
    private InfographicListContainer infographicWidgetData;
    private TopicsListContainer topicsListWidgetData;
    private PollsContainer pollWidgetData;
    /**
     * Last widget of each kind passed to addWidget; the add...Widget helpers read their rows and
     * the contentCount cap from these.
     */
    private SectionWidget programWidget;
    private SectionWidget podcastWidget;
    private SectionWidget liveEventsWidget;
    private SectionWidget blogWidget;
    private SectionWidget customHtmlWidget;
    private SectionWidget matchesWidget;
    private SectionWidget topicsListWidget;
    private SectionWidget infographicWidget;
    private SectionWidget videoWidget;
    private SectionWidget pollWidget;
    private SectionWidget loginWidget;

    /**
     * Stays -1 unless a caller stores a value with setLoginWidgetIndex; nothing in this class
     * computes it.
     */
    private int loginWidgetIndex = -1;

    /**
     * Insertion cursors: each is reset from getWidgetStartIndex when its rows are added and moves
     * down one per inserted row, so rows keep their source order under the header.
     */
    private int infographicWidgetIndex = -1;
    private int topicListWidgetIndex = -1;
    private int videoWidgetIndex = -1;
    private int pollWidgetIndex = -1;
    /**
     * When true, refreshWidgets puts an MPU_AD row after the fifth story (index 4).
     */
    private boolean isMpuAdEnabled;

    public SectionWidget getLoginWidget() {
        return loginWidget;
    }

    /**
     * Rows in display order; 20 is only the starting capacity.
     */
    private List<ListItem<Object, SectionListItemViewType>> items = new ArrayList<>(20);

    /**
     * Builds the whole initial list at once; storyContainer must be non-null because init calls
     * getWidgets on it straight away.
     */
    public SectionItemList(StoryContainer storyContainer, boolean isMpuAdEnabled) {
        this.storyContainer = storyContainer;
        this.isMpuAdEnabled = isMpuAdEnabled;
        init();
    }

    /**
     * Returns the field itself, not a copy, so later add, addWidget and setter calls show up in
     * the returned list.
     */
    public List<ListItem<Object, SectionListItemViewType>> getItems() {
        return items;
    }

    /**
     * Appends to items without clearing it, so it is meant to run once, from the constructor.
     */
    public void init() {
        // Top news if any //
        if (storyContainer.getWidgets() != null) {
            // Only the first widget whose type equals TOP_NEWS ignoring case is shown, and it goes
            // before every story; addWidget returns early for TOP_NEWS so it is not added a second
            // time at its position.
            for (int j= 0; j < storyContainer.getWidgets().size();j++){
                Log.e("sectionTracker",  "widget : "+ storyContainer.getWidgets().get(j).getType());
                if (AppConstants.SectionWidgetType.TOP_NEWS.toString().equalsIgnoreCase(storyContainer.getWidgets().get(j).getType())){
                    items.add(new ListItem<>(SectionListItemViewType.TOP_NEWS, storyContainer.getWidgets().get(j)));
                    break;
                }
            }
        }

        // Stories //
        if (storyContainer != null && CollectionUtils.isNotEmpty(storyContainer.getStories())) {
            // Story 0 gets the large cell and the rest the normal one; refreshWidgets(i) right
            // after each story places extras between story i and story i+1.
            for (int i = 0; i< storyContainer.getStories().size(); i++) {
                if (i == 0)
                    items.add(new ListItem<>(SectionListItemViewType.STORY_LARGE, storyContainer.getStories().get(i)));
                else
                    items.add(new ListItem<>(SectionListItemViewType.STORY, storyContainer.getStories().get(i)));
                refreshWidgets(i);
            }
        }
    }

    /**
     * Appends another page of stories. Positions continue from the current story count, which is
     * why addAll runs only after the loop: with 10 stories loaded and 3 new ones, refreshWidgets
     * gets 10, 11 and 12, so widgets at positions 11 to 13 land after them.
     */
    public void add(List<ContentFullTeaser> list) {
        for (int i=0;i<list.size(); i++) {
            items.add(new ListItem<>(SectionListItemViewType.STORY, list.get(i)));
            refreshWidgets(storyContainer.getStories().size() +i);
        }
        storyContainer.getStories().addAll(list);
    }

    /**
     * Adds whatever belongs after the story at 0-based index i, in a fixed order: SNA banner, MPU
     * ad, then widgets in list order. Widget positions are 1-based, so a widget at position 3
     * follows the story at index 2.
     */
    public void refreshWidgets(final int i) {
        /// SNA Services Ad
        if (i == 7 && StringUtils.isNotBlank(storyContainer.getSnaServicesBanner()) && StringUtils.isNotBlank(storyContainer.getSnaServicesURL())) {
            items.add(new ListItem<>(SectionListItemViewType.SNA_SERVICE, storyContainer));
        }
        /// MPU AD
        if (isMpuAdEnabled && i == 4) {
            // This row's data is null, so code reading getData cannot expect a value for MPU_AD.
            items.add(new ListItem<>(SectionListItemViewType.MPU_AD, null));
        }
        // Widgets //
        if (storyContainer.getWidgets() == null)
            return;

        // A widget matches when position - 1 equals i; several widgets with the same position are
        // added in list order.
        for (int j=0; j< storyContainer.getWidgets().size(); j++) {
            // add widget header //
            if ((storyContainer.getWidgets().get(j).getPosition() - 1) == i) {
                addWidget(storyContainer.getWidgets().get(j));
            }
        }
    }

    /**
     * Maps the widget's type string, upper-cased, to SectionWidgetType. An unknown or null type
     * throws inside the try and is only printed, so that widget is skipped and the rest of the
     * list still builds. Most kinds add a WIDGET_HEADER, remember the widget in its field and then
     * add its rows.
     */
    public void addWidget(SectionWidget sectionWidget) {
        try {
            AppConstants.SectionWidgetType type = AppConstants.SectionWidgetType.valueOf(sectionWidget.getType().toUpperCase());
            // Top news was already placed first by init.
            if (type == AppConstants.SectionWidgetType.TOP_NEWS)
                return;

            switch (type) {
                case TOPIC_LISTING:
                    items.add(new ListItem<>(SectionListItemViewType.WIDGET_HEADER, sectionWidget));
                    topicsListWidget = sectionWidget;
                    addTopicListWidget();
                    break;
                case INFOGRAPHICS:
                    items.add(new ListItem<>(SectionListItemViewType.WIDGET_HEADER, sectionWidget));
                    infographicWidget = sectionWidget;
                    addInfographicWidget();
                    break;
                case VIDEO_WIDGET:
                    items.add(new ListItem<>(SectionListItemViewType.WIDGET_HEADER, sectionWidget));
                    videoWidget = sectionWidget;
                    addVideoWidget();
                    break;
                case POLL_WIDGET:
                    items.add(new ListItem<>(SectionListItemViewType.WIDGET_HEADER, sectionWidget));
                    pollWidget = sectionWidget;
                    addPollWidget();
                    break;
                case BLOG_WIDGET:
                    items.add(new ListItem<>(SectionListItemViewType.WIDGET_HEADER, sectionWidget));
                    blogWidget = sectionWidget;
                    addBlogWidget();
                    break;
                case LIVE_EVENTS:
                    items.add(new ListItem<>(SectionListItemViewType.WIDGET_HEADER, sectionWidget));
                    liveEventsWidget = sectionWidget;
                    addLiveEventWidget();
                    break;
                // Custom HTML gets no header, only its first content item.
                case CUSTOM_HTML:
                    customHtmlWidget = sectionWidget;
                    addCustomHtmlWidget();
                    break;
                case RADIO_PROGRAMS:
                    items.add(new ListItem<>(SectionListItemViewType.WIDGET_HEADER, sectionWidget));
                    podcastWidget = sectionWidget;
                    addPodcastWidget();
                    break;
                case TV_PROGRAMS:
                    items.add(new ListItem<>(SectionListItemViewType.WIDGET_HEADER, sectionWidget));
                    programWidget = sectionWidget;
                    addProgramsWidget();
                    break;
                // The banner is added only when no Firebase user is signed in at build time and
                // the widget is active; a later sign-in does not remove rows already added here.
                case LOGIN_BANNER_WIDGET:
                    FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
                    if (currentUser == null  && sectionWidget.isActive()){
                        //add the banner
                        Log.e("loginBanner","current user is null going to add the widget");
                        items.add(new ListItem<>(SectionListItemViewType.WIDGET_HEADER, sectionWidget));
                        loginWidget = sectionWidget;
                        addLoginBannerWidget();
                    }
                    else {
                        Log.e("loginBanner","current user is not null so widget is not added");
                    }
                    break;
                // Types with no case here add nothing.
                default:
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Inserts up to contentCount topic rows right after the topic header, e.g. contentCount 3 with
     * 5 topics gives 3 rows. It adds nothing until both the header and the topic data exist, so of
     * the calls from addWidget and from the setter, only the one that finds both present adds
     * rows.
     */
    private void addTopicListWidget() {
        topicListWidgetIndex = getWidgetStartIndex(AppConstants.SectionWidgetType.TOPIC_LISTING.name());
        if (topicListWidgetIndex > -1 && topicsListWidgetData != null && CollectionUtils.isNotEmpty(topicsListWidgetData.getTopics())) {
            for (int i=0; i< topicsListWidgetData.getTopics().size(); i++) {
                if (i < topicsListWidget.getContentCount()) {
                    items.add(topicListWidgetIndex, new ListItem<>(SectionListItemViewType.TOPIC_WIDGET, topicsListWidgetData.getTopics().get(i)));
                    topicListWidgetIndex++;
                }
            }
        }
    }

    /**
     * Same scheme as the topic rows, using the infographic content items and the infographic
     * widget's contentCount.
     */
    private void addInfographicWidget() {
        infographicWidgetIndex = getWidgetStartIndex(AppConstants.SectionWidgetType.INFOGRAPHICS.name());
        if (infographicWidgetIndex > -1 && infographicWidgetData != null && CollectionUtils.isNotEmpty(infographicWidgetData.getContentItems())) {
            for (int i=0; i< infographicWidgetData.getContentItems().size(); i++) {
                if (i < infographicWidget.getContentCount()) {
                    items.add(infographicWidgetIndex, new ListItem<>(SectionListItemViewType.INFOGRAPHIC_WIDGET, infographicWidgetData.getContentItems().get(i)));
                    infographicWidgetIndex++;
                }
            }
        }
    }

    /**
     * Rows come from the first component's contents only. It checks videoWidget rather than the
     * start index: that field is set only right after the video header is appended, so a set field
     * means the header is in the list.
     */
    private void addVideoWidget() {
        videoWidgetIndex = getWidgetStartIndex(AppConstants.SectionWidgetType.VIDEO_WIDGET.name());
        if (videoWidgetData != null && CollectionUtils.isNotEmpty(videoWidgetData.getComponents())
                && CollectionUtils.isNotEmpty(videoWidgetData.getComponents().get(0).getContents())
                && videoWidget != null) {
            for (int i=0; i< videoWidgetData.getComponents().get(0).getContents().size(); i++) {
                if (i < videoWidget.getContentCount()) {
                    items.add(videoWidgetIndex, new ListItem<>(SectionListItemViewType.VIDEO_WIDGET, videoWidgetData.getComponents().get(0).getContents().get(i)));
                    videoWidgetIndex++;
                }
            }
        }
    }

    /**
     * Inserts polls under the header with a divider between consecutive polls. For every poll
     * after the first, the divider goes in at the cursor and pushes the just-inserted poll down,
     * so the cursor moves by two. With the header at 5: poll0 at 6 (cursor 7); poll1 at 7, then
     * the divider at 7 moves poll1 to 8, and the cursor becomes 9.
     */
    private void addPollWidget() {
        pollWidgetIndex = getWidgetStartIndex(AppConstants.SectionWidgetType.POLL_WIDGET.name());
        if (pollWidgetIndex > -1 && pollWidgetData != null && CollectionUtils.isNotEmpty(pollWidgetData.getPolls())) {
            for (int i=0; i< pollWidgetData.getPolls().size(); i++) {
                if (i < pollWidget.getContentCount()) {
                    items.add(pollWidgetIndex, new ListItem<>(SectionListItemViewType.POLL_WIDGET, pollWidgetData.getPolls().get(i)));
                    if (i > 0) {
                        items.add(pollWidgetIndex, new ListItem<>(SectionListItemViewType.WIDGET_DIVIDER, null));
                        pollWidgetIndex++;
                    }
                    pollWidgetIndex++;
                }
            }
        }
    }

    /**
     * Blog rows are appended, not inserted: addWidget calls this right after appending the header,
     * so they sit directly under it. At most contentCount rows are added.
     */
    private void addBlogWidget() {
        if (blogWidget != null &&  !CollectionUtils.isEmpty(blogWidget.getContentItems())) {
            for (int i=0; i<blogWidget.getContentItems().size(); i++) {
                if (i < blogWidget.getContentCount())
                    items.add(new ListItem<>(SectionListItemViewType.BLOGS_WIDGET, blogWidget.getContentItems().get(i)));
            }
        }
    }

    /**
     * Same as the blog rows, for live events.
     */
    private void addLiveEventWidget() {
        if (liveEventsWidget != null &&  !CollectionUtils.isEmpty(liveEventsWidget.getContentItems())) {
            for (int i=0; i<liveEventsWidget.getContentItems().size(); i++) {
                if (i < liveEventsWidget.getContentCount())
                    items.add(new ListItem<>(SectionListItemViewType.LIVE_EVENTS_WIDGET, liveEventsWidget.getContentItems().get(i)));
            }
        }
    }

    private void addCustomHtmlWidget() {
        if (customHtmlWidget != null && !CollectionUtils.isEmpty(customHtmlWidget.getContentItems())) {
            items.add(new ListItem<>(SectionListItemViewType.CUSTOM_HTML, customHtmlWidget.getContentItems().get(0)));
        }
    }
    /**
     * Same as the blog rows, for podcast items.
     */
    private void addPodcastWidget() {
        if (podcastWidget != null && podcastWidget.getContentItems() != null && !CollectionUtils.isEmpty(podcastWidget.getContentItems())) {
            for (int i=0; i<podcastWidget.getContentItems().size(); i++) {
                if (i < podcastWidget.getContentCount())
                    items.add(new ListItem<>(SectionListItemViewType.PODCASTS_WIDGET, podcastWidget.getContentItems().get(i)));
            }
        }
    }
    /**
     * Appended under the header like the blog rows; with contentCount 2 and three items the result
     * is program, divider, program.
     */
    private void addProgramsWidget() {
        if (programWidget != null && !CollectionUtils.isEmpty(programWidget.getContentItems())) {
            for (int i=0; i<programWidget.getContentItems().size(); i++) {
                // A divider is added before each row after the first that is shown.
                if (i > 0 && i < programWidget.getContentCount())
                    items.add(new ListItem<>(SectionListItemViewType.WIDGET_DIVIDER, null));
                if (i < programWidget.getContentCount())
                    items.add(new ListItem<>(SectionListItemViewType.PROGRAMS_WIDGET, programWidget.getContentItems().get(i)));
            }
        }
    }

    /**
     * Appends the banner row, carrying the widget itself, right after its header. The logged index
     * is whatever setLoginWidgetIndex last stored, -1 by default.
     */
    private void addLoginBannerWidget() {
        if (this.loginWidget == null)
            return;
        items.add(new ListItem<>(SectionListItemViewType.LOGIN_WIDGET, loginWidget));
        Log.e("removeLogin" , "adding widget and saving index " +loginWidgetIndex);
    }

    /**
     * Appends up to contentCount match rows from matchesWidget.
     */
    private void addMatchesWidget() {
        if (matchesWidget != null && !CollectionUtils.isEmpty(matchesWidget.getMatches())) {
            for (int i=0; i<matchesWidget.getMatches().size(); i++) {
                if (i < matchesWidget.getContentCount())
                    items.add(new ListItem<>(SectionListItemViewType.MATCH_WIDGET, matchesWidget.getMatches().get(i)));
            }
        }
    }


    /**
     * Returns the index just after the first WIDGET_HEADER whose widget type equals widgetType
     * ignoring case, or -1 if there is none. The cast relies on header rows always carrying a
     * SectionWidget, as every header added here does. The scan is linear, so each insert pass
     * walks the list once.
     */
    public int getWidgetStartIndex(String widgetType) {
        for (int i=0; i<items.size(); i++) {
            if (items.get(i).getItemType() == SectionListItemViewType.WIDGET_HEADER && ((SectionWidget) items.get(i).getData()).getType().equalsIgnoreCase(widgetType)) {
                Log.e("removeLogin" ," i "+i+" widgetType " + widgetType);
                return i+1;
            }
        }
        return -1;
    }
    /**
     * Thin wrappers over items for the adapter.
     */
    public int size(){
        return items.size();
    }

    public ListItem<?, SectionListItemViewType> get(int i){
        return items.get(i);
    }

    /**
     * Accepts data only the first time; later calls, even with different data, are ignored. Rows
     * are inserted at once if the video header is already present, otherwise later by addWidget.
     */
    public void setVideoWidgetData(ComponentsContainer videoWidgetData) {
        if (this.videoWidgetData != null)
            return;
        this.videoWidgetData = videoWidgetData;
        addVideoWidget();
    }
    /**
     * Same once-only rule, for infographic data.
     */
    public void setInfographicWidgetData(InfographicListContainer infographicWidgetData) {
        if (this.infographicWidgetData != null)
            return;
        this.infographicWidgetData = infographicWidgetData;
        addInfographicWidget();
    }

    /**
     * Once-only like the other setters; topic rows are inserted at once if their header already
     * exists.
     */
    public void setTopicsListWidgetData(TopicsListContainer topicsListWidgetData) {
        if (this.topicsListWidgetData != null)
            return;
        this.topicsListWidgetData = topicsListWidgetData;
        addTopicListWidget();
    }

    /**
     * Once-only like the other setters; poll rows and dividers are inserted at once if the poll
     * header already exists.
     */
    public void setPollWidgetData(PollsContainer pollWidgetData) {
        if (this.pollWidgetData != null)
            return;
        this.pollWidgetData = pollWidgetData;
        addPollWidget();
    }

    public PollsContainer getPollWidgetData() {
        return pollWidgetData;
    }

    public StoryContainer getStoryContainer() {
        return storyContainer;
    }

    public SectionWidget getProgramWidget() {
        return programWidget;
    }

    public SectionWidget getPodcastWidget() {
        return podcastWidget;
    }
    /**
     * Replaces the podcast widget without adding rows; rows already in the list stay as they are.
     */
    public void setPodcastWidget(SectionWidget sectionWidget) {
        this.podcastWidget = sectionWidget;
    }

    public int getLoginWidgetIndex() {
        return loginWidgetIndex;
    }

    /**
     * This setter is the only thing that changes loginWidgetIndex; the class itself only stores
     * and logs it.
     */
    public void setLoginWidgetIndex(int loginWidgetIndex) {
        this.loginWidgetIndex = loginWidgetIndex;
    }
}
