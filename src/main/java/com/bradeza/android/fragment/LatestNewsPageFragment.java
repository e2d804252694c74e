/*
 * Shows a vertically scrolling, paged list of stories for one section, plus widgets mixed into the
 * list: infographics, topics, a video playlist, polls and top news. The host activity is stored in
 * onAttach, and onCreateView sets up the views, so both must run before loadData or refresh start
 * a request. Data flows like this: SectionStoriesDataManager returns a StoryContainer to a success
 * listener, which builds the SectionListAdapter, then reads the container's widgets and starts a
 * separate request for each widget type. Each widget listener pushes its data into that shared
 * adapter. Scroll callbacks drive two things: loading the next page when the last row is fully
 * visible, and choosing which row plays a video preview. Local broadcasts for topic follow, topic
 * unfollow and sign-in refresh the rows while the view exists.
 */
package com.bradeza.android.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.activity.SNAApplication;
import com.bradeza.android.adapter.SkeletonRecyclerAdapter;
import com.bradeza.android.adapter.TopNewsListAdapter;
import com.bradeza.android.dto.PollsContainer;
import com.bradeza.android.dto.RestInfo;
import com.bradeza.android.dto.SectionWidget;
import com.bradeza.android.dto.StoryContainer;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.dto.v2.ComponentsContainer;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.InfographicListContainer;
import com.bradeza.android.dto.v2.TopicsListContainer;
import com.bradeza.android.manager.ComponentDataManager;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.InfographicListDataManager;
import com.bradeza.android.manager.PollsDataManager;
import com.bradeza.android.manager.SectionStoriesDataManager;
import com.bradeza.android.manager.TopicListDataManager;
import com.bradeza.android.section.adapter.SectionListAdapter;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.PullAndLoadListView;

import java.util.ArrayList;

import org.apache.commons.collections.CollectionUtils;

public class LatestNewsPageFragment extends BaseLoadMorePageFragment  {
    /**
     * Built from the runtime class, so a subclass logs under its own simple name.
     */
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Set in onAttach by casting the host activity, so any other host type fails there with a
     * ClassCastException. Listeners, cache expiry and the page title all read it.
     */
    private HomePageActivity mActivity;
    /**
     * The section whose stories are shown. Its nameId builds every story URL and its sectionId
     * builds the video widget URL. onCreateView restores it from saved state or fills in a home
     * section.
     */
    private MenuItem mSection;
    /**
     * The last story page received. Both the first-page and load-more listeners replace it.
     * loadDataIfRequired checks it for staleness and for widgets to reload.
     */
    private StoryContainer mStoryContainer;
    /**
     * Stamped with the current wall-clock time in milliseconds on each refreshVideoPreviews call.
     */
    long lastUpdatedThreshold = 0;
    /**
     * Guards load-more. It is set before the delayed request is scheduled and cleared by the
     * load-more success or error listener, so scrolling in the meantime cannot queue a second page
     * request.
     */
    private boolean isLoading;
    /**
     * Zero from create(). It is saved and restored with instance state and forms part of the root
     * view's tag.
     */
    private int mPosition;
    /**
     * Bundle keys under which onSaveInstanceState stores the section and position for onCreateView
     * to read back.
     */
    private static final String SAVED_SECTION_KEY = "saved_section_key";
    private static final String SAVED_SECTION_POSITION = "saved_section_postion";
    /**
     * Null until the first successful story response creates it, which is why most callers
     * null-check it. The first-page listeners may replace it with a fresh adapter.
     */
    private SectionListAdapter sectionListAdapter;
    private ProgressBar mSectionLoadingProgress;
    /**
     * Shared with refreshVideoPreviews, which walks its attached children to find visible preview
     * containers.
     */
    LinearLayoutManager layoutManager;
    private RecyclerView mListView;
    private SwipeRefreshLayout swipeRefreshLayout;
    int oldScroll;

    /**
     * Holds the shimmer skeleton only until hideLoadingProgress removes it from the layout and
     * nulls this field. After that, showLoadingProgress does nothing.
     */
    private ShimmerFrameLayout shimmerContainer;
    private RecyclerView skeletonRecycler;

    /**
     * Widget data caches. Each is assigned only when its listener receives non-empty data with the
     * forced flag set, and the matching getter starts a load while it is still null.
     */
    private TopicsListContainer topicsListContainer;
    private ComponentsContainer componentsContainer ;

    private InfographicListContainer infographicListContainer;

    private PollsContainer pollsContainer;

    private long scrollThreshold = 0;

    /**
     * The last top-news widget handed to requestTopNews.
     */
    SectionWidget topNewsWidget;

    /**
     * The three receivers are created lazily once per fragment instance and reused each time the
     * view is recreated and registered again.
     */
    private BroadcastReceiver topicFollowedReceiver;
    private BroadcastReceiver topicUnfollowedReceiver;
    private BroadcastReceiver signInPopupClosedReceiver;

    public SectionWidget getTopNewsWidget() {
        return topNewsWidget;
    }

    public void setTopNewsWidget(SectionWidget topNewsWidget) {
        this.topNewsWidget = topNewsWidget;
    }

    /**
     * Factory that creates instances of LatestNewsPageFragment.
     *
     * @return a new instance of LatestNewsPageFragment
     */
    public static LatestNewsPageFragment create() {
        // mSection is left null here, so onCreateView falls back to saved state or to the built-in
        // home section.
        LatestNewsPageFragment fragment = new LatestNewsPageFragment();
        fragment.mPosition = 0;
        return fragment;
    }

    public SectionListAdapter getSectionListAdapter() {
        return sectionListAdapter;
    }

    /**
     * Restores the section and its position from savedInstanceState if present,
     * otherwise falls back to the home section.
     */
    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class's view is not used. The inflated fragment_section layout is what this
        // method returns.
        super.onCreateView(inflater, container, savedInstanceState);
        ViewGroup ll = (ViewGroup) inflater.inflate(R.layout.fragment_section, container, false);

        // Saved state is read only when no section is already held, so a section kept on the
        // instance wins. getInt yields 0 if the position key is absent.
        if (savedInstanceState != null && mSection == null) {
            mSection = (MenuItem) savedInstanceState.get(SAVED_SECTION_KEY);
            mPosition = savedInstanceState.getInt(SAVED_SECTION_POSITION);
        } else {
            // Builds the default home item. Its nameId "home" drives the story URLs, and sectionId
            // "1" drives the video widget URL.
            if (mSection == null) {
                mSection = new MenuItem();
                mSection.setName("Home");
                mSection.setNameId("home");
                mSection.setType("section");
                mSection.setRank(0);
                mSection.setActive(true);
                mSection.setSectionId("1");
            }
        }
        // The skeleton is set up before the list views. Its adapter is built with mActivity, so
        // onAttach must already have run.
        initLoadingSkeleton(ll);
        initViews(ll);
        // Runs on every view creation, and unregistering happens in onDestroyView. Each
        // receiver object is created once and reused.
        registerBroadcastReceivers();
        return ll;
    }

    private void initViews(ViewGroup ll) {
        // The story list uses a vertical LinearLayoutManager, which is stored in the field so
        // refreshVideoPreviews can read its children.
        mListView = (RecyclerView)ll.findViewById(R.id.storiesList);
        layoutManager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false);
        mListView.setLayoutManager(layoutManager);
        mListView.setNestedScrollingEnabled(false);
        mSectionLoadingProgress = (ProgressBar) ll.findViewById(R.id.section_loading_progress);
        mSectionLoadingProgress.bringToFront();
        // Scales the progress bar by the font scale and rounds to whole pixels. For example, a
        // width of 48 with a scale of 1.3 becomes round(62.4) = 62.
        mSectionLoadingProgress.getLayoutParams().width = Math.round(mSectionLoadingProgress.getLayoutParams().width * AppUtils.getFontScale(getActivity()));
        mSectionLoadingProgress.getLayoutParams().height = Math.round(mSectionLoadingProgress.getLayoutParams().height * AppUtils.getFontScale(getActivity()));
        mListView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            }
        });
        // One listener handles both jobs: video previews when scrolling settles, and pagination
        // while scrolling.
        mListView.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);

                        // when scrolling stops, refresh the video previews
                        if ( newState == RecyclerView.SCROLL_STATE_IDLE) {
                            refreshVideoPreviews();
                            Log.e("scrollStopTracker", "onScrollStopped");
                        }
                    }

                    @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        final LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
                        // load more once the last item is completely visible
                        if (!isLoading && layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == sectionListAdapter.getItemCount() - 1) {

                            // isLoading is set before the timer starts, so scroll events during
                            // the half-second wait cannot schedule another timer.
                            if(sectionListAdapter.canLoadMoreData()) {
                                isLoading = true;

                                // A 500 ms timer with a single interval. The next page number is
                                // read from the adapter in onFinish, when the request is actually
                                // made.
                                new CountDownTimer(500, 500) {

                                    public void onTick(long millisUntilFinished) {

                                    }

                                    public void onFinish() {
                                        SectionStoriesDataManager.getInstance(getBaseActivity().getSnaApplication().getDaoSession())
                                                .getData(
                                                        UrlUtil.getSectionStoriesUrl(mSection.getNameId(), sectionListAdapter.getNextPage()),
                                                        createLoadMoreRequestSuccessListener(),
                                                        createLoadMoreRequestErrorListener(),
                                                        true);


                                    }
                                }.start();

                            } else {
                                // No more pages, so the footer loader is turned off. The notify is
                                // posted so it runs after this scroll callback returns, since
                                // RecyclerView rejects adapter notifications made while it is
                                // scrolling. isLoading stays false, so this branch repeats on
                                // every scroll event at the end of the list.
                                if (sectionListAdapter != null) {
                                    sectionListAdapter.setShowLoader(false);
                                    new Handler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            sectionListAdapter.notifyDataSetChanged();
                                        }
                                    });
                                }
                            }
                        }
                    }
                }
        );
        swipeRefreshLayout = (SwipeRefreshLayout) ll.findViewById(R.id.swipe_refresh_view);
        // Spinner tinted with the app's primary color.
        swipeRefreshLayout.setColorSchemeColors(getContext().getResources().getColor(R.color.primary));
        // implement our own onRefresh callbacks
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(true);
            if(null != sectionListAdapter) {
                sectionListAdapter.clearCustomHtmlMap();
            }
            SectionStoriesDataManager.getInstance(getBaseActivity().getSnaApplication().getDaoSession()).getData(createRequestSuccessListener(this,true), UrlUtil.getSectionStoriesUrl(mSection.getNameId(), 1), createRefreshRequestErrorListener(), false,
                    true);
        });
        // Pull-to-refresh engages only when the list cannot scroll further up, meaning it is at
        // its first row. Without a list it is treated as at the top.
        swipeRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {
                if (mListView != null) {
                    return mListView.canScrollVertically(-1);
                }
                return false;
            }
        });
        // Screens of 7 inches or more get the large spinner.
        if(AppUtils.getScreenSizeInches(getBaseActivity())>=7){
            swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        }
        // For example, position 0 gives the tag "section_list0".
        ll.setTag("section_list"+mPosition);
    }

    /**
     * Posts the notify to the current thread's looper, so it runs after the caller's current work
     * finishes.
     */
    public void refreshUI() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                sectionListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Makes two passes over the rows on screen. The first finds the row whose preview container is
     * most visible. The second starts a preview on that row or clears the player.
     */
    public void refreshVideoPreviews() {
        lastUpdatedThreshold = System.currentTimeMillis();
        /**
         * Set exo player to current visible in playing state
         */
        Log.e("refreshVideoPreviews", "refreshVideoPreviews called");
        if (null != sectionListAdapter &&  null != sectionListAdapter.getPreviewIndexes()) {
            int currVisiblePosition = 0;
            double currVisiblePercent = 0.0;
            // Counts only attached children, so i is a child index, not an adapter position.
            int totalItems = layoutManager.getChildCount();
            for (int i = 0; i < totalItems; i++) {
                View view = layoutManager.getChildAt(i);
                if (view != null) {
                    RelativeLayout imageView = view.findViewById(R.id.preview_video_player_container);
                    if (imageView != null) {
                        // A strict greater-than keeps the earliest child on ties. For example,
                        // percentages 0.4, 0.9, 0.9 select child 1.
                        double maxPercent = AppUtils.getVisiblePercentage(imageView);
                        if (maxPercent > currVisiblePercent) {
                            currVisiblePosition = i;
                            currVisiblePercent = maxPercent;
                        }
                    }
                }
            }

            /**
             * Playing the most visible item view if its visible percentage is > 0
             */
            for (int i = 0; i < totalItems; i++) {
                View view = layoutManager.getChildAt(i);
                if (view != null) {
                    // Only the winning child acts, and only when some part of its container is
                    // visible.
                    if (i == currVisiblePosition && currVisiblePercent > 0) {
                        // The row's tag is read as its adapter position, which indexes the
                        // adapter's items below.
                        int position = (int) view.getTag(); //  position of the current view
                        RelativeLayout layout = view.findViewById(R.id.preview_video_player_container);
                        ImageView imageView;
                        // Position 0 is the top-story layout, which uses a different thumbnail
                        // view.
                        if (position == 0) {
                            imageView = view.findViewById(R.id.topStoryThumbnail);
                        } else {
                            imageView = view.findViewById(R.id.image_view);
                        }
                        // A preview starts only when the container has no player child yet and
                        // this teaser has not already played.
                        if (layout != null && layout.getChildCount() == 0 &&  !sectionListAdapter.isVideoTeaserAlreadyPlayed(position)) {
                            ContentFullTeaser contentFullTeaser = null;
                            if (null != sectionListAdapter && null != sectionListAdapter.getItems() && null != sectionListAdapter.getItems().get(position)) {
                                contentFullTeaser = (ContentFullTeaser) sectionListAdapter.getItems().get(position).getData();
                            }
                            // Playing needs three things: a teaser item, autoplay enabled for the
                            // activity, and a teaser that allows video previews. Otherwise any
                            // player is cleared.
                            if (contentFullTeaser != null && AppUtils.isAutoPlayEnabled(mActivity) && contentFullTeaser.isAllowVideoPreview()) {
                                sectionListAdapter.loadPreview(position, layout, imageView);
                            } else {
                                if(null != sectionListAdapter) {
                                    sectionListAdapter.clearPlayerInstance(false);
                                }
                            }
                        } else if(sectionListAdapter.isVideoTeaserAlreadyPlayed(position)) {
                            if(null != sectionListAdapter) {
                                sectionListAdapter.clearPlayerInstance(false);
                            }
                        }
                    } else if (currVisiblePercent == 0) {
                        if(null != sectionListAdapter) {
                            sectionListAdapter.clearPlayerInstance(false);
                        }
                    }
                }
            }
        }
    }

    /**
     * The skeleton list has scrolling disabled in both directions, so the placeholder rows stay
     * fixed while the shimmer runs.
     */
    private void initLoadingSkeleton(ViewGroup ll) {
        skeletonRecycler = ll.findViewById(R.id.skeleton_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        skeletonRecycler.setLayoutManager(layoutManager);
        skeletonRecycler.setAdapter(new SkeletonRecyclerAdapter(mActivity, SkeletonRecyclerAdapter.SECTION_SKELETON));
        shimmerContainer = ll.findViewById(R.id.shimmer_view_container);
    }

    @Override
    public void onResume() {
        Log.i(TAG, "onResume called");
        super.onResume();
        // Rebinds the rows before resuming playback, so relative dates are recomputed after
        // returning to the screen.
        updateRelativeDate();
        /**
         * Set exo player to current visible in playing state
         */
        if (null != sectionListAdapter && null != sectionListAdapter.getExoPlayerView() && null != sectionListAdapter.getExoPlayerView().getPlayer()) {
            sectionListAdapter.getExoPlayerView().getPlayer().setPlayWhenReady(true);
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the adapter's player and unregisters the receivers. registerBroadcastReceivers
        // runs again on the next onCreateView.
        super.onDestroyView();
        // The player and the receivers are released along with the view. The HTML map is cleared
        // only in onDestroy.
        if(null != sectionListAdapter){
            sectionListAdapter.releasePlayerInstance();
        }
        unregisterBroadcastRecievers();
    }

    @Override
    public void onDestroy() {
        // Clears the adapter's HTML map, then unregisters the receivers again. Any exception is
        // caught inside the unregister method.
        super.onDestroy();
        if(null != sectionListAdapter){
            sectionListAdapter.clearCustomHtmlMap();
        }
        unregisterBroadcastRecievers();

    }

    /**
     * The cast needs getContentItems to return an ArrayList or null, otherwise a
     * ClassCastException is thrown. The adapter built here is local to this call.
     */
    public void requestTopNews(SectionWidget topNewsWidget)
    {
        this.topNewsWidget=topNewsWidget;
        TopNewsListAdapter topNewsListAdapter = new TopNewsListAdapter(getBaseActivity());
        ArrayList news = (ArrayList) topNewsWidget.getContentItems();
        topNewsListAdapter.setNews(news);
    }

    /**
     * Loads data for this section if required
     */
    public void loadDataIfRequired() {
        // There are three cases. With no adapter yet, it shows the skeleton and fetches page 1.
        // With an adapter but data older than the cache expiry, it refetches page 1 without the
        // skeleton. Otherwise it only reloads the widgets found in the last page.
        if (mListView != null && mListView.getAdapter() == null) {
            showLoadingProgress();
            SectionStoriesDataManager.getInstance(getBaseActivity().getSnaApplication().getDaoSession())
                    .getData(UrlUtil.getSectionStoriesUrl(mSection.getNameId(), 1), getSectionCacheExpiry(), createRequestSuccessListener(this, true), createRequestErrorListener());
        } else if (mListView != null && mListView.getAdapter() != null && AppUtils.dataNeedsRefresh(mStoryContainer, getSectionCacheExpiry())) {
            SectionStoriesDataManager.getInstance(getBaseActivity().getSnaApplication().getDaoSession())
                    .getData(UrlUtil.getSectionStoriesUrl(mSection.getNameId(), 1), getSectionCacheExpiry(), createRequestSuccessListener(this, true), createRequestErrorListener());
        } else if(mStoryContainer!=null && CollectionUtils.isNotEmpty(mStoryContainer.getWidgets())){

                // Passes forced false, which the loaders turn into true for their data managers.
                // The widget listeners store data only when their own forced flag comes back true.
                for (SectionWidget sectionWidget : mStoryContainer.getWidgets()) {
                    if(AppConstants.SectionWidgetType.INFOGRAPHICS.name().equals(sectionWidget.getType())){
                        loadInfographicData(false);
                    }else if(AppConstants.SectionWidgetType.TOPIC_LISTING.name().equals(sectionWidget.getType())){
                        loadTopicsData(false);
                    }else if(AppConstants.SectionWidgetType.VIDEO_WIDGET.name().equals(sectionWidget.getType())){
                        loadVideoPlayListData(false);
                    }else if(AppConstants.SectionWidgetType.POLL_WIDGET.name().equals(sectionWidget.getType())){
                        loadPollsData(false);
                    }
                }
            }
    }


    /**
     * Refresh list data
     */
    private DataManager.Listener<StoryContainer> createRequestSuccessListener(final LatestNewsPageFragment currentSectionFragment, boolean isRefresh){
        // shouldUpdateUI is computed before mStoryContainer is replaced, so it reflects the state
        // before this response. Each call in this class passes isRefresh true, so it is true here.
        return (storyContainer, forced) -> {
            boolean shouldUpdateUI = isRefresh || mListView.getAdapter() == null || mStoryContainer == null || forced;
            // A response that arrives while the fragment is being removed, or the activity is
            // finishing, is dropped.
            if (currentSectionFragment != null && !currentSectionFragment.isRemoving() && !mActivity.isFinishing()) {

                // A new adapter is built only when none is attached, no page was stored yet, or
                // the manager reports forced. Otherwise the current adapter stays and only
                // mStoryContainer changes.
                if(mListView.getAdapter() == null || mStoryContainer == null || forced) {
                    sectionListAdapter = new SectionListAdapter(getSectionId(),storyContainer, mActivity.getRestInfo().getDfpAdSettings(), mActivity);
                    sectionListAdapter.setShowLoader(true);
                    // call this to bind the above adapter to section stories data to list view
                    mListView.setAdapter(sectionListAdapter);
                }

                mStoryContainer = storyContainer;

                /**
                 * Fetching Widgets
                 */
                SectionWidget topNewsWidget=null;


                // Dispatches on the widget type string. The first four types use an exact equals,
                // while TOP_NEWS and the login banner compare without case.
                if (null!=storyContainer && CollectionUtils.isNotEmpty(storyContainer.getWidgets())) {

                    for (SectionWidget sectionWidget : storyContainer.getWidgets()) {
                        if(AppConstants.SectionWidgetType.INFOGRAPHICS.name().equals(sectionWidget.getType())){
                            loadInfographicData(shouldUpdateUI);
                        }else if(AppConstants.SectionWidgetType.TOPIC_LISTING.name().equals(sectionWidget.getType())){
                            loadTopicsData(shouldUpdateUI);
                        }else if(AppConstants.SectionWidgetType.VIDEO_WIDGET.name().equals(sectionWidget.getType())){
                            loadVideoPlayListData(shouldUpdateUI);
                        }else if(AppConstants.SectionWidgetType.POLL_WIDGET.name().equals(sectionWidget.getType())){
                            loadPollsData(shouldUpdateUI);
                        }else if(AppConstants.SectionWidgetType.TOP_NEWS.name().equalsIgnoreCase(sectionWidget.getType())){
                            // The top-news widget is stored on the container and read back below,
                            // so a later widget of that type in the list replaces an earlier one.
                            storyContainer.setWidgetsTopNews(sectionWidget);
                        }else if(AppConstants.SectionWidgetType.LOGIN_BANNER_WIDGET.name().equalsIgnoreCase(sectionWidget.getType())){

                        }


                    }
                }
                topNewsWidget=storyContainer!=null ? storyContainer.getWidgetsTopNews() : null;
                if(topNewsWidget!=null)
                {
                    requestTopNews(topNewsWidget);
                }

                // Stops the pull spinner, re-enables the activity and removes the skeleton, then
                // lets the activity run its splash checks.
                swipeRefreshLayout.setRefreshing(false);
                mActivity.setEnabled(true);
                hideLoadingProgress();

                mActivity.postSplashChecks();

                // Waits 500 ms before scanning for previews, so the scan sees rows laid out from
                // the new data.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshVideoPreviews();
                    }
                }, 500);

            }

        };
    }


    /**
     * Refresh list data
     */
    private DataManager.Listener<StoryContainer> createRequestSuccessListenerWithoutHomeSelect(final LatestNewsPageFragment currentSectionFragment, boolean isRefresh){
        // Same flow as createRequestSuccessListener, with two differences: it skips
        // postSplashChecks, and it hands isRefresh straight to the widget loaders. refresh() uses
        // it.
        return (storyContainer, forced) -> {
            if (currentSectionFragment != null && !currentSectionFragment.isRemoving() && !mActivity.isFinishing()) {

                if (mListView.getAdapter() == null || mStoryContainer == null || forced) {
                    sectionListAdapter = new SectionListAdapter(getSectionId(), storyContainer, mActivity.getRestInfo().getDfpAdSettings(), mActivity);
                    sectionListAdapter.setShowLoader(true);
                    // call this to bind the above adapter to section stories data to list view
                    mListView.setAdapter(sectionListAdapter);
                }

                mStoryContainer = storyContainer;

                /**
                 * Fetching Widgets
                 */
                if (null != storyContainer && CollectionUtils.isNotEmpty(storyContainer.getWidgets())) {

                    for (SectionWidget sectionWidget : storyContainer.getWidgets()) {
                        if (AppConstants.SectionWidgetType.INFOGRAPHICS.name().equals(sectionWidget.getType())) {
                            loadInfographicData(isRefresh);
                        } else if (AppConstants.SectionWidgetType.TOPIC_LISTING.name().equals(sectionWidget.getType())) {
                            loadTopicsData(isRefresh);
                        } else if (AppConstants.SectionWidgetType.VIDEO_WIDGET.name().equals(sectionWidget.getType())) {
                            loadVideoPlayListData(isRefresh);
                        } else if (AppConstants.SectionWidgetType.POLL_WIDGET.name().equals(sectionWidget.getType())) {
                            loadPollsData(isRefresh);
                        } else if (AppConstants.SectionWidgetType.TOP_NEWS.name().equalsIgnoreCase(sectionWidget.getType())) {
                            storyContainer.setWidgetsTopNews(sectionWidget);
                        }


                    }
                }
                if (storyContainer != null && storyContainer.getWidgetsTopNews() != null) {
                    requestTopNews(storyContainer.getWidgetsTopNews());
                }

                swipeRefreshLayout.setRefreshing(false);
                mActivity.setEnabled(true);
                hideLoadingProgress();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshVideoPreviews();
                    }
                }, 500);

            }

        };
    }

    /**
     * Requests up to 15 infographics for a section placement, with the activity's default cache
     * expiry. The last argument is the inverse of forced.
     */
    private void  loadInfographicData(boolean forced){
        long expiryTime =mActivity.getDefaultCacheExpiry();

        InfographicListDataManager dataManager = InfographicListDataManager.getInstance();
        dataManager.getData(
                UrlUtil.getInfographicListUrl(15, null, "section"),
                createInfogrphicSuccessListener(),
                createWidgetErrorListener(),
                expiryTime,
                !forced);
    }

    /**
     * Topic list for the home section. The last argument is the inverse of forced.
     */
    private void loadTopicsData(boolean forced){

        TopicListDataManager dataManager = TopicListDataManager.getInstance();
        dataManager.getData(
                UrlUtil.getTopicsListUrl("homeSection"),
                createTopicsSuccessListener(),
                createWidgetErrorListener(),
                !forced);

    }

    private void loadVideoPlayListData(boolean forced) {
        // Skipped when no section or section id is held, because the URL is built from the id.
        if (null != mSection && null != mSection.getSectionId()) {

            ComponentDataManager dataManagerVideoWidget = ComponentDataManager.getInstance();
            dataManagerVideoWidget.getData(UrlUtil.getVideoWidgetUrl(mSection.getSectionId(), "section"),
                    createVideoPlayListSuccessListener(),
                    createVideoPlayListErrorListener(forced),
                    !forced);
        }
    }

    private void loadPollsData(boolean forced){
        PollsDataManager dataManager = PollsDataManager.getInstance();
        // The tag query string is appended directly to the polls URL.
        dataManager.getData(
                UrlUtil.getPollsUrl() + "?tag=homeSection",
                createPollsSuccessListener(),
                createWidgetErrorListener(),
                !forced);
    }

    /**
     * Creating listener for widgets to load data
     * @return
     */

    public DataManager.Listener<ComponentsContainer> createVideoPlayListSuccessListener() {

        // Applies data only when there is at least one component, the first component has
        // contents, and forced is set. Otherwise the cached field and the adapter are left
        // unchanged.
        return (componentsContainer, forced) -> {
            if (null != componentsContainer && !CollectionUtils.isEmpty(componentsContainer.getComponents())
                    && !CollectionUtils.isEmpty(componentsContainer.getComponents().get(0).getContents()) && forced) {
                this.componentsContainer = componentsContainer;
                if (sectionListAdapter != null) {
                    sectionListAdapter.setVideoWidgetData(componentsContainer);
                    sectionListAdapter.notifyDataSetChanged();
                }
            }
        };
    }

    /**
     * Errors are ignored, so the cached container and adapter keep whatever they held.
     */
    public Response.ErrorListener createVideoPlayListErrorListener(boolean forced) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        };
    }


    /**
     * Stores the infographics and pushes them into the adapter, but only when the list is
     * non-empty and forced is set.
     */
    public DataManager.Listener<InfographicListContainer> createInfogrphicSuccessListener() {

        return new DataManager.Listener<InfographicListContainer>() {
            @Override
            public void onResponse(InfographicListContainer infographicListContainer, boolean forced) {
                if (null != infographicListContainer && null != infographicListContainer.getContentItems() && !infographicListContainer.getContentItems().isEmpty() && forced) {
                    LatestNewsPageFragment.this.infographicListContainer = infographicListContainer;
                    if (sectionListAdapter != null) {
                        sectionListAdapter.setInfographicWidgetData(infographicListContainer);
                        sectionListAdapter.notifyDataSetChanged();
                    }
                }
            }
        };
    }

    /**
     * Besides the adapter, the topic list is also handed to the base activity.
     */
    public DataManager.Listener<TopicsListContainer> createTopicsSuccessListener() {

        return new DataManager.Listener<TopicsListContainer>() {
            @Override
            public void onResponse(TopicsListContainer topicsListContainer, boolean forced) {
                if (null != topicsListContainer && null != topicsListContainer.getTopics() && !topicsListContainer.getTopics().isEmpty() && forced) {
                    LatestNewsPageFragment.this.topicsListContainer = topicsListContainer;
                    if (sectionListAdapter != null) {
                        sectionListAdapter.setTopicsListWidgetData(topicsListContainer);
                        sectionListAdapter.notifyDataSetChanged();
                    }
                    getBaseActivity().setTopicsListContainer(topicsListContainer);
                }
            }
        };
    }

    /**
     * Non-empty polls with forced set are cached and pushed into the adapter, and the adapter is
     * notified.
     */
    public DataManager.Listener<PollsContainer> createPollsSuccessListener() {

        return new DataManager.Listener<PollsContainer>() {
            @Override
            public void onResponse(PollsContainer pollsContainer, boolean forced) {
                if (null != pollsContainer && null != pollsContainer.getPolls() && !pollsContainer.getPolls().isEmpty() && forced) {
                    LatestNewsPageFragment.this.pollsContainer = pollsContainer;
                    if (sectionListAdapter != null) {
                        sectionListAdapter.setPollWidgetData(pollsContainer);
                        sectionListAdapter.notifyDataSetChanged();
                    }
                }
            }
        };
    }

    /**
     * Shared by the infographic, topic and poll loaders. A failed widget request changes nothing
     * on screen.
     */
    public Response.ErrorListener createWidgetErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        };
    }

    /**
     * Error listener for request failure
     *
     * @return listener
     */
    private Response.ErrorListener createRequestErrorListener() {
        // Used for first-page loads. It stops the spinner, shows the section-load error, removes
        // the skeleton and still runs the activity's splash checks, so start-up continues after a
        // failure.
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                swipeRefreshLayout.setRefreshing(false);
                ConnectivityUtil.showNetworkError(mActivity, ConnectivityUtil.CONNECTION_ERROR_TYPE.SECTION_LOAD, false);
                hideLoadingProgress();
                Log.e(TAG, "stories data failed to load");
                try {
                    Log.e(TAG, "Loading more stories failed " + error.getMessage() +  " "+error.getLocalizedMessage());
                }catch (Exception e){
                    e.printStackTrace();
                }
                mActivity.postSplashChecks();
            }
        };
    }

    private Response.ErrorListener createRefreshRequestErrorListener() {
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Unlike the first-load handler, this one passes true to showNetworkError, leaves
                // the list and skeleton as they are, and re-enables the activity.
                swipeRefreshLayout.setRefreshing(false);
                ConnectivityUtil.showNetworkError(mActivity, ConnectivityUtil.CONNECTION_ERROR_TYPE.SECTION_LOAD, true);
                Log.e(TAG, "Refresh stories data failed");

                mActivity.setEnabled(true);
            }
        };
    }

    /**
     * Error listener for request failure
     *
     * @return listener
     */
    private Response.ErrorListener createLoadMoreRequestErrorListener() {
        // Clearing isLoading lets the next scroll to the end retry the same page.
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                isLoading = false;
                sectionListAdapter.setShowLoader(false);
                ConnectivityUtil.showNetworkError(mActivity, ConnectivityUtil.CONNECTION_ERROR_TYPE.SECTION_LOAD, true);
                try {
                    // When the error has no network response, the statusCode read throws and the
                    // catch skips this log line.
                    Log.e(TAG, "Loading more stories failed " + error.getMessage() + " " + error.networkResponse.statusCode+ " "+error.getLocalizedMessage());
                }catch (Exception e){
                    //Do nothing
                }
                mActivity.setEnabled(true);
            }
        };
    }

    /**
     * Appends the page to the adapter. mStoryContainer then holds only this newest page, which
     * later staleness checks read.
     */
    private DataManager.Listener<StoryContainer> createLoadMoreRequestSuccessListener(){
        return new DataManager.Listener<StoryContainer>() {
            @Override
            public void onResponse(StoryContainer storyContainer, boolean forced) {
                Log.v(TAG, "Stories data loaded");
                isLoading = false;
                mStoryContainer = storyContainer;
                sectionListAdapter.setShowLoader(true);
                sectionListAdapter.addMoreData(storyContainer);
                mActivity.setEnabled(true);
            }


        };
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stored before any view or data callback runs. Every listener here dereferences it.
        this.mActivity = (HomePageActivity) activity;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The section is stored as a Serializable and read back in onCreateView when the fragment
        // is recreated.
        outState.putSerializable(SAVED_SECTION_KEY, mSection);
        outState.putInt(SAVED_SECTION_POSITION, mPosition);

    }

    /**
     * Shows loading progress
     */
    public void showLoadingProgress() {
        if (null != shimmerContainer) {
            shimmerContainer.startShimmer();
            shimmerContainer.setVisibility(View.VISIBLE);
            skeletonRecycler.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides loading progress
     */
    public void hideLoadingProgress() {
        if (shimmerContainer != null) {
            shimmerContainer.stopShimmer();
            ((ViewGroup) shimmerContainer.getParent()).removeView(shimmerContainer);
            mListView.setVisibility(View.VISIBLE);
            shimmerContainer = null;
        }
    }

    /**
     * Uses the server cache settings only when entry 0 is named HomePage and entry 1 is named
     * SectionPage. It then converts minutes to milliseconds, for example 15 minutes gives 900000.
     */
    private long getSectionCacheExpiry() {
        SNAApplication snaApplication = ((SNAApplication) mActivity.getApplicationContext());
        RestInfo restInfo = snaApplication.getInfoObject();

        if (null != restInfo && null != restInfo.getCacheSettings()
                && null != restInfo.getCacheSettings().getCacheExpiry()[0] && restInfo.getCacheSettings().getCacheExpiry()[0].getCacheName().equalsIgnoreCase("HomePage")
                && null != restInfo.getCacheSettings().getCacheExpiry()[1] && restInfo.getCacheSettings().getCacheExpiry()[1].getCacheName().equalsIgnoreCase("SectionPage")) {
            return (mSection.isHomeSection() ? restInfo.getCacheSettings().getCacheExpiry()[0].getExpiryTimeInMinutes() : restInfo.getCacheSettings().getCacheExpiry()[1].getExpiryTimeInMinutes()) * 60L * 1000L;

        } else {
            // Fallback: 600000 ms (10 minutes) for the home section and 1800000 ms (30 minutes)
            // for others.
            if (mSection.isHomeSection()) {
                return 600000L;
            } else {
                return 1800000L;
            }
        }
    }

    public int getmPosition() {
        return mPosition;
    }

    public String getSectionNameId() {
        return mSection.getNameId();
    }

    public String getSectionId() {
        return mSection.getSectionId();
    }

    @Override
    public void onPause() {
        super.onPause();
        /**
         * Set exo player to current visible in pause state
         */
        if (null != sectionListAdapter && null != sectionListAdapter.getExoPlayerView() && null != sectionListAdapter.getExoPlayerView().getPlayer()) {
            sectionListAdapter.getExoPlayerView().getPlayer().setPlayWhenReady(false);
        }
    }

    @Override
    public PullAndLoadListView getListView() {
        // The list here is the RecyclerView mListView, so the base class receives null.
        return null;
    }

    @Override
    public String getPageUrl() {
        // A nameId of "default", in any case, maps to "/home". For example, "sports" gives
        // "/sports".
        return "/" + (mSection.getNameId().equalsIgnoreCase("default") ? "home" : mSection.getNameId());
    }

    /**
     * @return the menu item of this section
     */
    public MenuItem getMenuItem() {
        return mSection;
    }

    @Override
    public String getPageTitle() {
        // Uses the tab name from the activity's rest settings when present, otherwise the bundled
        // string.
        if (mActivity.getRestInfo() != null && mActivity.getRestInfo().getTabSettings() != null) {
            return mActivity.getRestInfo().getTabSettings().getLatestNewsTabName();
        }
        return mActivity.getString(R.string.latest_news_page_label);
    }

    public InfographicListContainer getInfographicListContainer() {
        // Starts a background load if nothing is cached and returns the current value, which may
        // still be null. Later data reaches the screen through the adapter.
        if (this.infographicListContainer == null) {
            loadInfographicData(false);
        }
        return this.infographicListContainer;
    }

    public TopicsListContainer getTopicsListContainer() {
        if (null == this.topicsListContainer) {
            loadTopicsData(false);
        }
        return this.topicsListContainer;
    }

    public ComponentsContainer getComponentsContainer() {
        if (null == this.componentsContainer) {
            loadVideoPlayListData(false);
        }
        return this.componentsContainer;
    }

    public PollsContainer getPollsContainer() {
        if (null == this.pollsContainer) {
            loadPollsData(false);
        }
        return pollsContainer;
    }

    public void updateRelativeDate() {
        // Rebinds every row while an adapter is attached, so time-relative text is recomputed.
        if (mListView != null && mListView.getAdapter() != null) {
            sectionListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadData(boolean forced) {
        loadDataIfRequired();
    }

    public void refresh() {
        // Refetches page 1 with the listener that skips splash checks. Errors go to the refresh
        // error listener.
        SectionStoriesDataManager.getInstance(getBaseActivity().getSnaApplication().getDaoSession())
                .getData(createRequestSuccessListenerWithoutHomeSelect(this, true), UrlUtil.getSectionStoriesUrl(mSection.getNameId(), 1), createRefreshRequestErrorListener(), false,
                        true);
    }

    private void registerBroadcastReceivers() {
        if(topicFollowedReceiver == null) {
            // Topic follow and unfollow only rebind the rows, so follow state shown in the list
            // updates.
            topicFollowedReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (null != sectionListAdapter) {
                        sectionListAdapter.notifyDataSetChanged();
                    }
                }
            };
        }
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(topicFollowedReceiver,
                new IntentFilter("com.bradeza.android.broadcast.TOPIC_FOLLOWED"));

        if(topicUnfollowedReceiver == null) {
            topicUnfollowedReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (null != sectionListAdapter) {
                        sectionListAdapter.notifyDataSetChanged();
                    }
                }
            };
        }
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(topicUnfollowedReceiver,
                new IntentFilter("com.bradeza.android.broadcast.TOPIC_UNFOLLOWED"));

        // On the sign-in event, the login widget is hidden or shown depending on whether Firebase
        // has a current user. No user means logged out.
        if (this.signInPopupClosedReceiver == null) {
            this.signInPopupClosedReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    try {
                        Log.e("signInCallback", "onReceived called");
                        if (null != sectionListAdapter) {
                            boolean isUserLoggedOut = FirebaseAuth.getInstance().getCurrentUser() == null;
                            sectionListAdapter.updateVisibilityOfLoginWidget(isUserLoggedOut);
                            sectionListAdapter.notifyDataSetChanged();
                        }
                    }catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            };
        }
        // Every registration is undone in unregisterBroadcastRecievers.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(this.signInPopupClosedReceiver,
                new IntentFilter("SIGN_IN_EVENT"));
    }

    private void unregisterBroadcastRecievers() {
        // Any exception while unregistering is printed and swallowed, so teardown goes on.
        try {
            if(topicFollowedReceiver != null) {
                LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(topicFollowedReceiver);
            }
            if (topicUnfollowedReceiver != null) {
                LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(topicUnfollowedReceiver);
            }
            if (signInPopupClosedReceiver != null) {
                LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(signInPopupClosedReceiver);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void updateRadioStatus() {
        // Delegates to the adapter, and does nothing before the first adapter exists.
        if(sectionListAdapter != null) {
            sectionListAdapter.updateRadioStatusIfRequired();
        }
    }

    public void scrollToTop() {
        if(mListView != null) {
            // Jumps straight to the first row without animation.
            mListView.scrollToPosition(0);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Resumes the adapter's player when the base class reports this page as visible.
        if(sectionListAdapter != null) {
            sectionListAdapter.resumePlayer();
        }
        Log.e("fragmentLifeCycle", "onVisible");
    }
}
