package com.bradeza.android.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fennelin.bradeza.R;
import com.bradeza.android.casting.CastUtils;
import com.bradeza.android.dto.CacheEntry;
import com.bradeza.android.dto.LiveStreamUrl;
import com.bradeza.android.dto.RadioProgramDetailsContainer;
import com.bradeza.android.dto.RestInfo;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.dto.menu.MenuItemContainer;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.Topic;
import com.bradeza.android.dto.v2.TopicsListContainer;
import com.bradeza.android.fragment.FullPageFragment;
import com.bradeza.android.fragment.PageFragment;
import com.bradeza.android.fragment.scrollable.VideoDto;
import com.bradeza.android.manager.BottomMenuDataManager;
import com.bradeza.android.manager.MenuDataManager;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.NotificationUtil;
import com.bradeza.android.util.UrlUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.slider.Slider;

import java.util.List;

/**
 * Base of the screens with the side menu (drawer), the loading spinner and the "continue
 * listening" radio sheet. It sets the content view from getContentViewResourceId, looks up those
 * views, keeps the activity state flags, starts and stops RadioStreamingService and forwards the
 * service's status broadcasts to updateRadioDisplayIfRequired. It also holds the onboarding flags
 * and the live stream URL.
 */
public abstract class BaseMenuActivity extends AppCompatActivity implements BaseNotificationActivity {
    private static final String SHARED_PREF = "SNA_SHARED_PREF";
    private static final String APP_LAUNCH_COUNT_KEY = "APP_LAUNCH_COUNT";
    private static final String ON_BOARDING_SHOWN_KEY = "on_boarding_shown";
    private static final String ON_BOARDING_COMPLETED_KEY = "on_boarding_completed";
    private static final String SIGNUP_POPUP_SHOWN_ON_APP_LAUNCH_KEY = "signup_popup_shown_on_app_launch";
    private static final int LIVE_STREAM_REQUEST_CODE = 12;
    /**
     * Fifteen minutes, used when the info response has no cache settings.
     */
    private static final long DEFAULT_CACHE_EXPIRY = 15 * 60 * 1000L;

    /**
     * True while any of these activities is started, so notifications can tell that the app is in
     * front.
     */
    public static boolean active = false;
    private static int startedCount = 0;

    // Side menu
    public DrawerLayout drawerLayout;
    protected NavigationView navView;
    protected RecyclerView exploreRecyclerView;
    private boolean menuInAction = false;
    private MenuItemContainer menuItemContainer;
    private int selectedIndex = 0;

    // Page
    protected View mMainView;
    protected ProgressBar mLoadingProgress;
    protected View container;
    protected View imageViewFragmentContainer;
    protected FrameLayout fullscreenFragmentContainer;
    protected ViewPager homeViewPager;
    public boolean isTopNewsVisible = false;
    protected boolean enabled = true;
    private boolean isActive = false;
    private boolean isStopped = false;

    // Continue listening sheet
    public CoordinatorLayout continueListeningParent;
    public View continueListeningLayout;
    protected BottomSheetBehavior<View> sheetBehavior;
    protected View collapsedView;
    protected View expandedLayout;
    protected View liveLayout;
    protected ProgressBar loader;
    protected View loaderDetails;
    protected Button playPauseBtn;
    protected ImageView play;
    protected View playPauseFromDetailBtn;
    protected TextView radioTitleText;
    protected View shareAudioClipBtn;
    protected Button closeBarBtn;
    protected ProgressBar progressBar;
    protected TextView progressText;
    protected TextView totalDurationText;
    protected Slider slider;
    protected ViewPager podcastPager;
    protected View nextTrackBtn;
    protected View previousTrackBtn;
    /**
     * The clip list shown in the sheet's pager, and the program the playing clips belong to.
     */
    protected RadioProgramDetailsContainer response;
    protected ContentFullTeaser currentRadioProgramInfo;

    public VideoDto videoDto;
    private String liveURL;

    private final BroadcastReceiver radioStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Status changes and progress ticks both carry the state. A tick also carries the
            // position, and is passed on as a media-control update so only the progress views
            // follow it.
            if (intent.hasExtra("radio.status.key")) {
                RadioStreamingService.State state = (RadioStreamingService.State) intent.getSerializableExtra("radio.status.key");
                updateRadioDisplayIfRequired(state, intent.hasExtra("radio.service.value"));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewResourceId());

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        navView = (NavigationView) findViewById(R.id.nav_view);
        exploreRecyclerView = (RecyclerView) findViewById(R.id.explore_recycler_view);
        mMainView = findViewById(R.id.page_container);
        mLoadingProgress = (ProgressBar) findViewById(R.id.loading_progress);

        continueListeningParent = (CoordinatorLayout) findViewById(R.id.continue_listening_parent);
        continueListeningLayout = findViewById(R.id.continue_listening);
        collapsedView = findViewById(R.id.collapased_layout);
        expandedLayout = findViewById(R.id.expandedLayout);
        liveLayout = findViewById(R.id.live_layout);
        shareAudioClipBtn = findViewById(R.id.share_btn);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressText = (TextView) findViewById(R.id.progress_txt);
        totalDurationText = (TextView) findViewById(R.id.total_duration_txt);
        slider = (Slider) findViewById(R.id.slider);
        podcastPager = (ViewPager) findViewById(R.id.podcast_pager);
        nextTrackBtn = findViewById(R.id.next_track);
        previousTrackBtn = findViewById(R.id.previous_track);

        if (drawerLayout != null) {
            drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
                @Override
                public void onDrawerStateChanged(int newState) {
                    // The menu counts as in action while it is dragged or settling.
                    menuInAction = newState != DrawerLayout.STATE_IDLE;
                }
            });
        }

        if (continueListeningLayout != null) {
            sheetBehavior = BottomSheetBehavior.from(continueListeningLayout);
            sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // The small bar is shown only while the sheet is collapsed.
                    if (collapsedView != null) {
                        collapsedView.setVisibility(newState == BottomSheetBehavior.STATE_EXPANDED ? View.GONE : View.VISIBLE);
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    if (collapsedView != null) {
                        collapsedView.setAlpha(1 - slideOffset);
                    }
                }
            });
            if (collapsedView != null) {
                collapsedView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                });
            }
            View minimizeBtn = findViewById(R.id.minimize_btn);
            if (minimizeBtn != null) {
                minimizeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                });
            }
        }
    }

    /**
     * The layout set as content view; it holds the drawer, the page and the radio sheet.
     */
    protected abstract int getContentViewResourceId();

    /**
     * Called with true once the menu data is there, false when it could not be loaded.
     */
    protected abstract void onMenuAvailable(boolean isDrawerOpen);

    protected abstract void showFragment(Fragment fragment, int containerId, String breadCrumbTitle, String tag);

    public abstract void playVideo(String url, String title, String imageUrl, Integer requestCode, boolean isLiveStream, String mMediaId, String uuid, boolean isEpisode, String liveStreamUrlVertical, boolean isVerticalLiveStream, String canonicalUrl, String duration, String section);

    public abstract void showStoryPage(List<? extends ContentFullTeaser> contents, int position, String titleBar, boolean bottomMenuEnabled);

    public abstract void showHomePage();

    public abstract void showNotificationArchivePage(String headerTitle);

    public abstract void showTopicListPage();

    public abstract void showPollsPage();

    public abstract void removeVideoPlaylistFragment();

    public abstract void removeEpisodePlayListFragment();

    public abstract void hideRadioButton();

    public abstract void enableViews();

    public abstract TopicsListContainer getTopicsListContainer();

    /**
     * A topic page got a newer copy of its topic: it replaces the copy with the same id in the
     * topic list the screen keeps.
     */
    public void topicUpdated(Topic topic) {
        TopicsListContainer topicsListContainer = getTopicsListContainer();
        if (topic == null || topicsListContainer == null || topicsListContainer.getTopics() == null) {
            return;
        }
        List<Topic> topics = topicsListContainer.getTopics();
        for (int i = 0; i < topics.size(); i++) {
            if (topics.get(i).getId() != null && topics.get(i).getId().equals(topic.getId())) {
                topics.set(i, topic);
                break;
            }
        }
    }

    public abstract void disableViews();

    @Override
    protected void onStart() {
        super.onStart();
        startedCount++;
        active = true;
        isStopped = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActive = true;
        registerReceivers();
        // Registration may have changed while the screen was away (system settings, another
        // screen), so the pages showing it are refreshed.
        updateNotificationRegistrationStatus();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActive = false;
        unregisterReceivers();
    }

    @Override
    protected void onStop() {
        super.onStop();
        startedCount--;
        active = startedCount > 0;
        isStopped = true;
    }

    public void registerReceivers() {
        LocalBroadcastManager.getInstance(this).registerReceiver(radioStatusReceiver, new IntentFilter("radio.service.broadcast"));
    }

    public void unregisterReceivers() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(radioStatusReceiver);
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isStopped() {
        return isStopped;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    public RestInfo getRestInfo() {
        return ((SNAApplication) getApplicationContext()).getInfoObject();
    }

    /**
     * The first cache entry of the info response (the home page) in milliseconds, or 15 minutes
     * when the response has none.
     */
    public long getDefaultCacheExpiry() {
        RestInfo restInfo = getRestInfo();
        if (restInfo != null && restInfo.getCacheSettings() != null && restInfo.getCacheSettings().getCacheExpiry() != null
                && restInfo.getCacheSettings().getCacheExpiry().length > 0) {
            CacheEntry entry = restInfo.getCacheSettings().getCacheExpiry()[0];
            if (entry != null && entry.getExpiryTimeInMinutes() != null) {
                return entry.getExpiryTimeInMinutes() * 60 * 1000L;
            }
        }
        return DEFAULT_CACHE_EXPIRY;
    }

    //region menu
    /**
     * The menu of this screen from the cache: the main menu, else the bottom menu. It is read again
     * until one of them is there, because both are loaded after the screen is created.
     */
    public MenuItemContainer getMenuItemContainer() {
        if (menuItemContainer == null || menuItemContainer.isEmpty()) {
            menuItemContainer = MenuDataManager.getInstance().getData(UrlUtil.getMenuUrl(getClass().getSimpleName()));
            if (menuItemContainer == null || menuItemContainer.isEmpty()) {
                menuItemContainer = BottomMenuDataManager.getInstance(((SNAApplication) getApplicationContext()).getDaoSession())
                        .getData(UrlUtil.getBottomMenuUrl(getClass().getSimpleName()));
            }
        }
        return menuItemContainer;
    }

    public MenuItem getMenuItemByType(AppConstants.MenuItemType type) {
        MenuItemContainer container = getMenuItemContainer();
        return container != null ? container.getMenuItemByType(type) : null;
    }

    /**
     * The menu's display name for the type, or null when the menu has no such item.
     */
    public String getDisplayNameByMenuItemType(AppConstants.MenuItemType type) {
        MenuItem menuItem = getMenuItemByType(type);
        return menuItem != null ? menuItem.getDisplayName() : null;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public boolean isMenuInAction() {
        return menuInAction;
    }

    /**
     * Opens the pager of a menu item's children at the given child.
     */
    public void showPageFragment(MenuItem menuItem, int position, String headerTitle) {
        PageFragment fragment = new PageFragment();
        fragment.setExploreMenuItem(menuItem);
        fragment.setPosition(position);
        fragment.setHeaderTitle(headerTitle);
        showFragment(new FullPageFragment(fragment), R.id.fragment_container, headerTitle, "pageFragmentTag");
    }

    public void handleNotificationAction() {
        NotificationUtil.handleNotificationAction(this);
    }
    //endregion

    //region loading and view state
    public void showLoadingProgress() {
        if (mLoadingProgress != null) {
            mLoadingProgress.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoadingProgress() {
        if (mLoadingProgress != null) {
            mLoadingProgress.setVisibility(View.GONE);
        }
    }

    public void setEnabled(boolean enabled) {
        if (enabled) {
            enableViews();
        } else {
            disableViews();
        }
    }

    /**
     * Shows the status bar again in the app colour, after a full-screen video hid it.
     */
    public void updateStatusBarColor() {
        Window w = getWindow();
        w.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        w.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
    }

    protected String getPageUrl() {
        return "/";
    }

    protected String getPageTitle() {
        return null;
    }
    //endregion

    //region notifications
    /**
     * A push that arrives while the screen is open shows that registration is active, so the
     * pages that display it are refreshed.
     */
    protected void handlePushwooshIntent(Intent intent) {
        if (intent != null && intent.hasExtra("PUSH_RECEIVE_EVENT")) {
            updateNotificationRegistrationStatus();
        }
    }

    protected void updateNotificationRegistrationStatus() {
    }
    //endregion

    //region onboarding
    public boolean isOnBoardingShownAndCompleted() {
        SharedPreferences pref = getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
        return pref.getBoolean(ON_BOARDING_SHOWN_KEY, false) && pref.getBoolean(ON_BOARDING_COMPLETED_KEY, false);
    }

    public void updateOnBoardingShown(boolean shown) {
        getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE).edit().putBoolean(ON_BOARDING_SHOWN_KEY, shown).commit();
    }

    public void updateOnBoardingCompleted(boolean completed) {
        getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE).edit().putBoolean(ON_BOARDING_COMPLETED_KEY, completed).commit();
    }

    /**
     * The launch count SNAApplication keeps (it stops counting at its threshold).
     */
    public int getAppLaunchCount() {
        return getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE).getInt(APP_LAUNCH_COUNT_KEY, 0);
    }

    public boolean isSignupPopupShownOnAppLaunch() {
        return getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE).getBoolean(SIGNUP_POPUP_SHOWN_ON_APP_LAUNCH_KEY, false);
    }

    public void updateSignupPopupShownOnAppLaunch(boolean shown) {
        getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE).edit().putBoolean(SIGNUP_POPUP_SHOWN_ON_APP_LAUNCH_KEY, shown).commit();
    }
    //endregion

    //region live stream
    public String getLiveURL() {
        return liveURL;
    }

    public void setLiveURL(String liveURL) {
        this.liveURL = liveURL;
    }

    /**
     * The Android HLS stream of the info response, else its HTTP live stream, else null.
     */
    public String getRestInfoLiveURL(RestInfo restInfo) {
        if (restInfo == null || restInfo.getLiveStream() == null) {
            return null;
        }
        return getPreferredStreamUrl(restInfo.getLiveStream().getLiveStreamUrl());
    }

    /**
     * Same choice as getRestInfoLiveURL, from the vertical live stream URLs.
     */
    public String getVerticalLiveUrl(RestInfo restInfo) {
        if (restInfo == null || restInfo.getLiveStream() == null) {
            return null;
        }
        return getPreferredStreamUrl(restInfo.getLiveStream().getVerticalLiveStreamUrl());
    }

    private String getPreferredStreamUrl(List<LiveStreamUrl> liveStreamUrls) {
        if (liveStreamUrls == null) {
            return null;
        }
        String hlsAndroidUrl = null;
        String httpLiveStreamUrl = null;
        for (LiveStreamUrl liveStreamUrl : liveStreamUrls) {
            if ("HLSANDROID".equals(liveStreamUrl.getPlatform())) {
                hlsAndroidUrl = liveStreamUrl.getUrl();
            } else if ("HTTPLiveStream".equals(liveStreamUrl.getPlatform())) {
                httpLiveStreamUrl = liveStreamUrl.getUrl();
            }
        }
        return !TextUtils.isEmpty(hlsAndroidUrl) ? hlsAndroidUrl : httpLiveStreamUrl;
    }

    /**
     * Opens the full-screen player on the live URL set last (setLiveURL), falling back to the info
     * response's own live stream.
     */
    public void showLiveStream() {
        RestInfo restInfo = getRestInfo();
        String url = liveURL != null ? liveURL : getRestInfoLiveURL(restInfo);
        if (url == null) {
            AppUtils.showConnectionErrorMessage(this);
            return;
        }
        String title = restInfo != null && restInfo.getLiveStream() != null ? restInfo.getLiveStream().getHeadline() : null;
        playVideo(url, title, AppUtils.getLiveStreamImageUrl(restInfo), LIVE_STREAM_REQUEST_CODE, true, null, null, false, getVerticalLiveUrl(restInfo), false, null, null, null);
    }
    //endregion

    //region radio
    /**
     * Starts or stops the live radio. The service takes the live URL from the info response when it
     * is created, so a service still holding a program or clip is stopped first.
     */
    public void switchOnOrOffRadio(boolean on) {
        if (on) {
            if (RadioStreamingService.instance != null && (RadioStreamingService.instance.isRadioProgram() || RadioStreamingService.instance.isAudioClip())) {
                stopService(new Intent(this, RadioStreamingService.class));
            }
            Intent intent = new Intent(this, RadioStreamingService.class);
            intent.setAction(RadioStreamingService.ACTION_PLAY);
            startService(intent);
        } else {
            stopRadioStream();
        }
    }

    /**
     * Plays clip currentClip of a radio program. autoPlay false loads the clip without starting
     * it (for example while the service is paused).
     */
    public void switchOnRadioProgram(boolean on, String radioProgramUrl, String radioProgramId, int currentClip, ContentFullTeaser clip, ContentFullTeaser programInfo, float progress, RadioProgramDetailsContainer radioProgramDetailsContainer, boolean autoPlay) {
        if (!on) {
            stopRadioStream();
            return;
        }
        // A clip service stays in clip mode, so it is replaced by a fresh one.
        if (RadioStreamingService.instance != null && RadioStreamingService.instance.isAudioClip()) {
            stopService(new Intent(this, RadioStreamingService.class));
        }
        currentRadioProgramInfo = programInfo;
        if (radioProgramDetailsContainer != null) {
            response = radioProgramDetailsContainer;
        }
        Intent intent = new Intent(this, RadioStreamingService.class);
        intent.setAction(RadioStreamingService.ACTION_PLAY);
        intent.putExtra("radio_program_url", radioProgramUrl);
        intent.putExtra("radio_program_id", radioProgramId);
        intent.putExtra("radio_program_index", currentClip);
        intent.putExtra("radio_program_obj", clip);
        intent.putExtra("radio_program_details", radioProgramDetailsContainer);
        intent.putExtra("radio_program", progress);
        intent.putExtra("SHOULD_AUTO_PLAY", autoPlay);
        startService(intent);
    }

    /**
     * Plays a single audio clip from currentMilliSecond. article is the page the clip belongs to.
     */
    public void switchOnAudioClip(boolean on, String audioClipUrl, String programId, int currentClip, ContentFullTeaser clip, float currentMilliSecond, ContentFullTeaser article, boolean autoPlay) {
        if (!on) {
            stopRadioStream();
            return;
        }
        Intent intent = new Intent(this, RadioStreamingService.class);
        intent.setAction(RadioStreamingService.ACTION_PLAY);
        intent.putExtra("radio_program_url", audioClipUrl);
        intent.putExtra("audio_clip", true);
        intent.putExtra("radio_program_id", programId);
        intent.putExtra("radio_program_index", currentClip);
        intent.putExtra("radio_program_obj", clip);
        intent.putExtra("article_audio", article);
        intent.putExtra("radio_program", currentMilliSecond);
        intent.putExtra("SHOULD_AUTO_PLAY", autoPlay);
        startService(intent);
    }

    /**
     * Stops whatever the service plays. Nothing is started when no service runs.
     */
    public void stopRadioStream() {
        if (RadioStreamingService.instance != null) {
            Intent intent = new Intent(this, RadioStreamingService.class);
            intent.setAction(RadioStreamingService.ACTION_STOP);
            startService(intent);
        }
        changeToPlayBtn();
    }

    private void pauseStream() {
        if (RadioStreamingService.instance != null) {
            Intent intent = new Intent(this, RadioStreamingService.class);
            intent.setAction(RadioStreamingService.ACTION_PAUSE);
            startService(intent);
        }
        changeToPlayBtn();
    }

    public void pauseLiveRadio() {
        pauseStream();
    }

    /**
     * Pauses the clip only when it is the one the service plays, named by its stream URL or its
     * program URL.
     */
    public void pauseAudioClip(String url) {
        if (isPlayingUrl(url)) {
            pauseStream();
        }
    }

    public void pauseProgram(String url) {
        if (isPlayingUrl(url)) {
            pauseStream();
        }
    }

    private boolean isPlayingUrl(String url) {
        return RadioStreamingService.instance != null && RadioStreamingService.instance.currentRadioProgramClip != null
                && (url == null || url.equals(RadioStreamingService.instance.currentRadioProgramClip.getUrl())
                || url.equals(RadioStreamingService.instance.currentRadioProgramClip.getProgramUrl()));
    }

    /**
     * The play button's tag tells the click handler what a press does: 1 pauses, 2 plays.
     */
    public void changeToPauseBtn() {
        if (playPauseBtn != null) {
            playPauseBtn.setTag(1);
            playPauseBtn.setBackgroundResource(R.drawable.pause_button);
            playPauseBtn.setVisibility(View.VISIBLE);
        }
        if (play != null) {
            play.setImageResource(R.drawable.pause_button);
            play.setVisibility(View.VISIBLE);
        }
        hideLoader();
    }

    public void changeToPlayBtn() {
        if (playPauseBtn != null) {
            playPauseBtn.setTag(2);
            playPauseBtn.setBackgroundResource(R.drawable.play_button);
            playPauseBtn.setVisibility(View.VISIBLE);
        }
        if (play != null) {
            play.setImageResource(R.drawable.play_button);
            play.setVisibility(View.VISIBLE);
        }
        hideLoader();
    }

    /**
     * Replaces the play buttons by the spinners while the stream prepares.
     */
    public void showLoader() {
        if (playPauseBtn != null) {
            playPauseBtn.setVisibility(View.INVISIBLE);
        }
        if (play != null) {
            play.setVisibility(View.INVISIBLE);
        }
        if (loader != null) {
            loader.setVisibility(View.VISIBLE);
        }
        if (loaderDetails != null) {
            loaderDetails.setVisibility(View.VISIBLE);
        }
    }

    private void hideLoader() {
        if (loader != null) {
            loader.setVisibility(View.GONE);
        }
        if (loaderDetails != null) {
            loaderDetails.setVisibility(View.GONE);
        }
    }

    /**
     * True when something sits at the bottom over the content: the continue-listening bar or a
     * cast session's mini controller.
     */
    public boolean isContinueListeningOrCastingVisibleAtBottom() {
        return (continueListeningLayout != null && continueListeningLayout.getVisibility() == View.VISIBLE)
                || CastUtils.isCastSessionConnected(this);
    }

    /**
     * Called for each status broadcast of the radio service. isMediaConItem is true for progress
     * ticks.
     */
    protected void updateRadioDisplayIfRequired(RadioStreamingService.State newState, boolean isMediaConItem) {
    }
    //endregion
}
