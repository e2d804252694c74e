/*
 * Shows video sections as tabs over a horizontal ViewPager2, with one VideoPlayFragmentV2 list per
 * page, and lends a shared pool of three JW Player views to whichever page is selected. loadData
 * fetches the video home container. populateViewPager drops sections not allowed for the current
 * sign-in state and builds the pager adapter and tab mediator. Each page selection moves the
 * pooled views and their listener bookkeeping over to that page's list adapter. Pager position p
 * shows section size - 1 - p, and the pager opens on the last position. The fragment also drives
 * orientation, fullscreen and picture-in-picture for the current player, and it restores itself
 * after recreation from a bundle plus a JSON copy of the container kept in shared preferences.
 */
package com.bradeza.android.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.TooltipCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.auth.FirebaseAuth;
import com.fennelin.bradeza.R;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.EventType;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.PipCloseEvent;
import com.jwplayer.pub.api.events.PipOpenEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.listeners.PipPluginEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.fullscreen.ExtensibleFullscreenHandler;
import com.jwplayer.pub.api.fullscreen.FullscreenDialog;
import com.jwplayer.pub.api.fullscreen.delegates.DialogLayoutDelegate;
import com.jwplayer.pub.api.fullscreen.delegates.SystemUiDelegate;
import com.jwplayer.pub.view.JWPlayerView;
import com.bradeza.android.activity.BaseMenuActivity;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.adapter.LoadMoreAdapter;
import com.bradeza.android.adapter.SkeletonRecyclerAdapter;
import com.bradeza.android.casting.CastUtils;
import com.bradeza.android.dto.ContentTeaser;
import com.bradeza.android.dto.SearchStoryResponse;
import com.bradeza.android.dto.VideoUrl;
import com.bradeza.android.dto.VideosContainer;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.dto.v2.Component;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.MostPopularContainer;
import com.bradeza.android.fragment.scrollable.VideoDto;
import com.bradeza.android.fragment.scrollable.VideoItemRecyclerViewAdapter;
import com.bradeza.android.interfaces.ScrollCallbacks;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.SearchStoryDataManager;
import com.bradeza.android.manager.VideoGalleryDataManager;
import com.bradeza.android.manager.VideosDataManager;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.JsonUtil;
import com.bradeza.android.util.SharedPreferenceUtils;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.NestedScrollableHost;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Most sharing, following and saving methods below return false or null or do nothing, so this
 * screen reports itself as not sharable, not followable and not saved. The two picture-in-picture
 * listener methods are attached to a player only through playEventHanlderRegisteration.
 */
public class VideosHomePagerFragmentV2 extends BasePageFragment implements BaseSharingFragment, BaseFollowableFragment,
        BaseSavableFragment, ScrollCallbacks, PipPluginEvents.OnPipOpenListener, PipPluginEvents.OnPipCloseListener {
    /**
     * This is a static field, so it is shared by every instance of this fragment. While true,
     * loadData makes no request. It is set when a saved state is seen, and cleared by a refresh, a
     * sign-in event, one second after a page change, or when no saved content can be restored.
     */
    static boolean isSavedInstanceState = false;
    private static final int PAGE_SIZE = 10;
    public static final String API_RELATED_VIDEOS = "RELATED_VIDEOS";
    public static final String TAG = VideosHomePagerFragmentV2.class.getName();
    /**
     * Section shown on the selected page. onPageSelectedUpdate picks it through the reversed
     * index, and populateViewPager swaps it for the fresh copy with the same id after a reload.
     */
    Component component;
    /**
     * VideoDto form of component's contents, rebuilt by getVideos every time component is
     * replaced.
     */
    private List<VideoDto> videos;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set in onAttach. loadData, populateViewPager and onConfigurationChanged use it directly, so
     * they need the fragment attached first.
     */
    HomePageActivity activity;
    /**
     * Players reach this list from asynchronous callbacks, in the order those callbacks arrive, so
     * index i here need not match index i in playerViews.
     */
    List<JWPlayer> players;
    LinearSmoothScroller smoothScroller;
    NestedScrollableHost viewPagerParent;
    /**
     * Pool of three views handed to the selected page. Each view carries its pool index 0, 1 or 2
     * under the R.string.position tag, and that index keys the adapter's listener maps read in
     * onPageSelectedUpdate.
     */
    List<JWPlayerView> playerViews;
    FrameLayout rootVideoView;

    private ViewPager2 viewPager;
    VideosContainer videosContainer;

    private TabLayout tabsLayout;

    VideoSectionAdapter videoSectionAdapter;

    Handler handler;
    TabLayoutMediator tabLayoutMediator = null;
    private BroadcastReceiver signInPopupClosedReceiver;
    private boolean isLoading;
    HashMap<Integer, Integer> playerPositions;
    private int mColumnCount = 1;
    View tabSkeleton;
    LinearLayout parentLayout;
    private Bitmap backgroundBitmap;
    private ShimmerFrameLayout shimmerContainer;
    View skeletonParent;
    /**
     * True when the last switch to landscape put the player into fullscreen itself, so a return to
     * portrait takes it out again. False when the player was already fullscreen before the
     * rotation.
     */
    private boolean exitFullscreenOnRotation = true;
    boolean shouldRenderTabsBg = false;
    /**
     * Pager position of the selected page, not a section index. It is -1 until a page is selected
     * and again after a sign-in refresh, which makes populateViewPager open the last position.
     */
    int currPage = -1;
    /**
     * Set when this fragment sits inside another pager. In that case this pager takes no swipes,
     * and rotation is handled only while the outer pager shows parentPagerIndex.
     */
    PageFragmentV2 parentPager;
    int parentPagerIndex;
    private boolean cachePositionEnabled = true;
    /**
     * One shared runnable for delayed page selection. onPageSelected overwrites its position and
     * reposts it, so only the latest selection is applied.
     */
    CustomRunnable customRunnable = new CustomRunnable(0);
    /**
     * Right edge in pixels of the selected tab's view, recorded on each page selection.
     */
    int selectedLeft = 0;
    int previousConfigOrientation = -1;

    @Override
    public void follow() {

    }

    @Override
    public void unfollow() {

    }

    @Override
    public boolean isFollowed() {
        return false;
    }

    @Override
    public boolean isFollowable() {
        return false;
    }

    @Override
    public boolean isSharable() {
        return false;
    }

    @Override
    public boolean isProgramEpisode() {
        return false;
    }

    @Override
    public String getShareUrl() {
        return null;
    }

    @Override
    public String getShareBody() {
        return null;
    }

    @Override
    public String getShareSubject() {
        return null;
    }

    @Override
    public String getShareSummary() {
        return null;
    }

    @Override
    public String getPageId() {
        return null;
    }

    @Override
    public String getPageUrl() {
        return null;
    }

    @Override
    public String getPageType() {
        return null;
    }

    @Override
    public String getPageTitle() {
        return null;
    }

    @Override
    public boolean isSaved() {
        return false;
    }

    @Override
    public boolean saveToFavorites() {
        return false;
    }

    @Override
    public boolean removeFromFavorites() {
        return false;
    }

    public int getCurrPage() {
        return currPage;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public int getParentPagerIndex() {
        return parentPagerIndex;
    }

    public void setParentPagerIndex(int parentPagerIndex) {
        this.parentPagerIndex = parentPagerIndex;
    }

    public PageFragmentV2 getParentPager() {
        return parentPager;
    }

    public void setParentPager(PageFragmentV2 parentPager) {
        this.parentPager = parentPager;
    }

    public LoadMoreAdapter<VideoItemRecyclerViewAdapter> getAdapter() {
        return adapter;
    }

    /**
     * List adapter of the selected page, taken from its VideoPlayFragmentV2 in
     * onPageSelectedUpdate. It stays null until the first page selection, and
     * settleToPositionAfterDelay waits for that.
     */
    private LoadMoreAdapter<VideoItemRecyclerViewAdapter> adapter;

    public boolean isShouldRenderTabsBg() {
        return shouldRenderTabsBg;
    }

    public void setShouldRenderTabsBg(boolean shouldRenderTabsBg) {
        this.shouldRenderTabsBg = shouldRenderTabsBg;
    }

    /**
     * Only the header title comes from the menu item; no arguments bundle is set on the new
     * fragment.
     */
    public static VideosHomePagerFragmentV2 create(MenuItem menuItem) {
        VideosHomePagerFragmentV2 videosHomePagerFragment = new VideosHomePagerFragmentV2();
        videosHomePagerFragment.setHeaderTitle(menuItem.getDisplayName());
        return videosHomePagerFragment;
    }

    public static VideosHomePagerFragmentV2 create() {
        return new VideosHomePagerFragmentV2();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, final Bundle bundle) {
        final View view = inflater.inflate(R.layout.fragment_video_pager_home_v2, null);
        Log.e("fragmentTracker", "onCreateView for parent fragment");
        try {
            // initViews reads this same bundle and rebuilds from shared preferences, so the shared
            // flag must be raised before it runs to hold back loadData meanwhile.
            if (bundle != null) {
                isSavedInstanceState = true;
            }
            initViews(view, bundle);
            initSkeleton();
            if (getActivity() != null) {
                Log.e("fragmentFlag", "flag on ");
                // The screen stays on while this page is shown; onHidden and onDestroyView clear
                // the flag again.
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
            if (getBaseActivity() != null && getBaseActivity().getSnaApplication() != null) {
                getBaseActivity().getSnaApplication().exitPictureInPictureForVideoPlayer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Page fragments keyed by pager position, filled by VideoSectionAdapter.createFragment and
     * reused by it. The map is emptied on a sign-in change and set to null in onDestroyView, which
     * is why readers check it for null.
     */
    HashMap<Integer, Fragment> fragments;

    private void initViews(View view, Bundle savedInstanceState) {
        tabSkeleton = view.findViewById(R.id.tab_skeleton);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_view);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.primary));
        skeletonParent = view.findViewById(R.id.skeleton_parent);
        rootVideoView = view.findViewById(R.id.parent_vid);

        viewPagerParent = view.findViewById(R.id.view_pager_parent);
        // Only when nested: the host view receives the outer pager and this fragment's video root
        // view.
        if (parentPager != null && viewPagerParent != null) {
            viewPagerParent.setParentViewPager(parentPager.getViewPager());
            viewPagerParent.setChildPagerParent(rootVideoView);
        }

        // Runs on every view creation. The receiver object is built only once, and onDestroyView
        // unregisters it.
        registerForBroadcastReceiver();
        parentLayout = view.findViewById(com.longtailvideo.jwplayer.R.id.parent);
        shimmerContainer = view.findViewById(R.id.shimmer_view_container);
        skeletonRecycler = view.findViewById(R.id.skeleton_recycler);

        viewPager = view.findViewById(R.id.view_pager);
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Inside an outer pager, user swipes on this pager are off, so its pages change only from
        // tab taps or from code.
        if (parentPager != null) {
            viewPager.setUserInputEnabled(false);
        }
        // The pager does not take its state from the parent's saved state. The page comes back
        // through currPage, which populateViewPager applies.
        viewPager.setSaveFromParentEnabled(false);
        // Keeps one page on each side of the selected one created and attached.
        viewPager.setOffscreenPageLimit(1);

        tabsLayout = view.findViewById(R.id.tabsLayout);
        if (getResources() != null) {
            tabsLayout.setBackgroundColor(getResources().getColor(R.color.window_background));
        }
        // The no-argument Handler binds to the thread running onCreateView, the main thread. It
        // carries the delayed page selection and the no-connection dialog.
        handler = new Handler();

        tabsLayout.setVisibility(View.VISIBLE);
        playerPositions = new HashMap<>();
        fragments = new HashMap<>();

        try {
            if (getActivity() != null) {
                //enable full sensor for android
                if (Settings.System.getInt(getActivity().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1 && !CastUtils.isCastSessionConnected(getActivity())) {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                    Log.e("orientationTrack", "fullsensor 8.");
                }
            }

            // Speed is 8 / densityDpi milliseconds per pixel: on a 420 dpi screen that is about
            // 0.019 ms per pixel, so roughly 19 ms for 1000 px. SNAP_TO_START lines the target
            // item's top up with the list's top.
            smoothScroller = new LinearSmoothScroller(view.getContext()) {

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    return 8f / displayMetrics.densityDpi;
                }

                @Override
                protected int getVerticalSnapPreference() {
                    return LinearSmoothScroller.SNAP_TO_START;
                }

            };

            // Three views are made up front and reused for every page. onPageSelectedUpdate hands
            // this same list to the selected page's adapter.
            players = new ArrayList<>(3);
            playerViews = new ArrayList<>(3);
            for (int i = 0; i < 3; i++) {
                JWPlayerView jwPlayerView = new JWPlayerView(view.getContext());
                jwPlayerView.setTag("player_view");
                // Pool index tag, later used as the key into the adapter's listener maps.
                jwPlayerView.setTag(R.string.position, i);
                playerViews.add(jwPlayerView);
                jwPlayerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // Players arrive asynchronously, so players can hold fewer than three entries when
                // the first pages are selected, and loops over it only see those that have
                // arrived.
                jwPlayerView.getPlayerAsync(view.getContext(), this, player -> {
                    players.add(player);
                    player.getExoPlayerSettings().enableChunkLessPreparation();

                    // Fullscreen combines three delegates: a FullscreenDialog for the player view,
                    // the inner DeviceOrientationDelegate for rotation requests, and a system UI
                    // delegate working on the activity's decor view. getActivity() must be
                    // non-null when this callback runs.
                    player.setFullscreenHandler(new ExtensibleFullscreenHandler(
                            new DialogLayoutDelegate(jwPlayerView, new FullscreenDialog(getActivity(), view.getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen)),
                            new DeviceOrientationDelegate(getActivity(), getLifecycle(), new Handler()),
                            new SystemUiDelegate(getActivity(), getLifecycle(), new Handler(),
                                    getActivity().getWindow().getDecorView())));
                    // Outside picture-in-picture, turns controls back on and fills the player
                    // view's error overlay. The message is a no-internet text when no connection
                    // is available and a generic failure text otherwise; the error code is hidden
                    // and the error container shown.
                    player.addListener(EventType.ERROR, new VideoPlayerEvents.OnErrorListener() {
                        @Override
                        public void onError(@NonNull ErrorEvent errorEvent) {
                            try {
                                if (!activity.isInPictureInPictureMode) {
                                    Log.e(TAG, "JWPlayer Error " + errorEvent.getMessage());
                                    jwPlayerView.getPlayer().setControls(true);
                                    Log.e("controlsTrue", "7");
                                    // Each overlay view is looked up and null-checked, so a player
                                    // layout without these ids just gets its controls back.
                                    if (!ConnectivityUtil.isConnectionAvailable(getActivity())) {
                                        if (jwPlayerView.findViewById(R.id.error_message_txt) != null) {
                                            Log.e("playerError", "error on the player");
                                            ((TextView) jwPlayerView.findViewById(R.id.error_message_txt)).setText(getActivity().getString(R.string.no_internet_available_text));
                                        }
                                    } else {
                                        if (jwPlayerView.findViewById(R.id.error_message_txt) != null) {
                                            Log.e("playerError", "error on the player");
                                            ((TextView) jwPlayerView.findViewById(R.id.error_message_txt)).setText(getActivity().getString(R.string.video_failed_text));
                                        }
                                    }
                                    if (jwPlayerView.findViewById(R.id.error_code_txt) != null) {
                                        jwPlayerView.findViewById(R.id.error_code_txt).setVisibility(View.INVISIBLE);
                                    }
                                    if (jwPlayerView.findViewById(R.id.container_error_view) != null) {
                                        jwPlayerView.findViewById(R.id.container_error_view).setVisibility(View.VISIBLE);
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    // Setup errors are only logged; the error overlay is not shown for them.
                    player.addListener(EventType.SETUP_ERROR, new VideoPlayerEvents.OnSetupErrorListener() {
                        @Override
                        public void onSetupError(@NonNull SetupErrorEvent setupErrorEvent) {
                            Log.e(TAG, "JWPlayer Error " + setupErrorEvent.getMessage());
                        }
                    });

                    player.addListener(EventType.FULLSCREEN, new VideoPlayerEvents.OnFullscreenListener() {
                        @Override
                        public void onFullscreen(@NonNull FullscreenEvent fullscreenEvent) {

                            if (getActivity() != null) {
                                // Leaving fullscreen restores the status bar colour and asks for
                                // portrait unless already requested. It also ends
                                // picture-in-picture registration, turns controls on and detaches
                                // this fragment's PiP listeners from the current player.
                                if (!fullscreenEvent.getFullscreen()) {
                                    ((BaseMenuActivity) getActivity()).updateStatusBarColor();
                                    if (((BaseMenuActivity) getActivity()).getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                                        Log.e("orientation", "change it to portrait");
                                        getActivity().setRequestedOrientation(
                                                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                        Log.e("orientationTrack", "Portrait 9.");
                                    }
                                    fullscreenEvent.getPlayer().deregisterActivityForPip();
                                    fullscreenEvent.getPlayer().setControls(true);
                                    Log.e("controlsTrue", "8");
                                    playEventHanlderUnRegisteration(adapter.getWrappedAdapter().getCurrentPlaying());
                                } else {
                                    // Entering fullscreen attaches the PiP listeners to the
                                    // current player and registers it for picture-in-picture with
                                    // the activity.
                                    playEventHanlderRegisteration(adapter.getWrappedAdapter().getCurrentPlaying());
                                    AppUtils.registerPlayerForPip(activity, adapter.getWrappedAdapter().getCurrentPlaying());
                                }
                                // Runs in both directions. With auto-rotate on, no cast session
                                // and full sensor not yet requested, full sensor is requested, so
                                // on leaving fullscreen the portrait request above is followed at
                                // once by this one.
                                if (!CastUtils.isCastSessionConnected(activity) && Settings.System.getInt(getActivity().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1 && !CastUtils.isCastSessionConnected(getActivity()) && getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR) {
                                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                                    Log.e("orientationTrack", "full sensor 10.");
                                }
                            }

                        }
                    });
                });
            }

            // currPage is read before the container is repopulated below, so populateViewPager
            // reopens the same page instead of the last position.
            if (savedInstanceState != null && savedInstanceState.containsKey("currPage")) {
                currPage = savedInstanceState.getInt("currPage");
            }

            if (getActivity() != null) {
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }

            // Restores from the bundle and from the container JSON that onSaveInstanceState wrote
            // to shared preferences under videoContainer. An empty stored string means nothing was
            // saved, and the pager stays empty.
            if (savedInstanceState != null) {
                Log.e("videosContainer", "saved instance state is not null");
                if (savedInstanceState.containsKey("shouldRenderTabsBg")) {
                    shouldRenderTabsBg = savedInstanceState.getBoolean("shouldRenderTabsBg");
                }
                if (getActivity() != null) {
                    if (!SharedPreferenceUtils.getString(getActivity(), "videoContainer").equalsIgnoreCase("")) {
                        Log.e("videosContainer", "retrieved data");
                        videosContainer = JsonUtil.toJsonObject(SharedPreferenceUtils.getString(getActivity(), "videoContainer"), VideosContainer.class);
                        // Rebuilds tabs and pages from the stored copy without a network request.
                        populateViewPager(videosContainer, false);
                    } else {
                        Log.e("videosContainer", "retrieved nothing -->");
                    }
                    // With no sections restored, no page is selected, so the restore flag is
                    // cleared here to let loadData fetch.
                    if (videosContainer == null || CollectionUtils.isEmpty(videosContainer.getSectionComponents())) {
                        isSavedInstanceState = false;
                    }

                }
                // The focused row can be applied only once the selected page's adapter exists.
                // Until then the pager is hidden, and settleToPositionAfterDelay checks again
                // every 300 ms.
                if (savedInstanceState.containsKey("focused_item")) {
                    int version = savedInstanceState.getInt("focused_item");
                    Log.e("sectionComp", "focused index " + version);
                    if (adapter == null) {
                        viewPager.setVisibility(View.INVISIBLE);
                        Log.e("sectionComp", "hide view pager");
                        settleToPositionAfterDelay(version, 300);
                    } else {
                        // When the adapter already exists, the page list jumps to the row without
                        // animation and the rows around it are redrawn.
                        if (fragments != null && fragments.get(currPage) != null) {
                            ((VideoPlayFragmentV2) fragments.get(currPage)).scrollToPositionWithoutAnimation(version);
                        }
                        adapter.getWrappedAdapter().setFocusedItemIndex(version);
                        refreshUI();
                    }
                }
            }
            // Pull-to-refresh clears the restore flag first, since loadData does nothing while it
            // is set.
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    isSavedInstanceState = false;
                    swipeRefreshLayout.setRefreshing(true);
                    loadData(true);
                }
            });
        } catch (Exception e) {
            // A setup failure returns early, so the radio handling below is skipped and, depending
            // on where it failed, the refresh listener too.
            e.printStackTrace();
            return;
        }

        // A running radio stream is stopped. In both branches the radio button is hidden 300 ms
        // later, once getActivity() is checked again.
        try {
            if (RadioStreamingService.instance != null) {
                ((HomePageActivity) getActivity()).stopRadioStream();
                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null) {
                            ((HomePageActivity) getActivity()).hideRadioButton();
                        }
                    }
                }, 300);
            } else {
                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (getActivity() != null) {
                                ((HomePageActivity) getActivity()).hideRadioButton();
                            }
                        } catch (Exception e) {
                        }
                    }
                }, 300);
            }
        } catch (Exception e) {
        }
    }

    /**
     * While adapter is null this reschedules itself every 300 ms. Once it is set, it scrolls the
     * current page's list to focusedIndex, marks that row focused, redraws the rows around it and
     * shows the pager again. Example: time 300 and an adapter set at 700 ms gives checks at 300
     * and 600 ms, then the work at 900 ms.
     */
    public void settleToPositionAfterDelay(int focusedIndex, int time) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adapter == null) {
                    settleToPositionAfterDelay(focusedIndex, 300);
                } else {
                    if (fragments != null && fragments.get(currPage) != null) {
                        ((VideoPlayFragmentV2) fragments.get(currPage)).scrollToPositionWithoutAnimation(focusedIndex);
                    }
                    adapter.getWrappedAdapter().setFocusedItemIndex(focusedIndex);
                    refreshUI();
                    viewPager.setVisibility(View.VISIBLE);
                    Log.e("sectionComp", "show view pager");
                }

            }
        }, time);
    }

    /**
     * Called with false while the pager is dragging or settling and with true once it is idle, so
     * pull-to-refresh cannot start during a page change.
     */
    private void enableDisableSwipeRefresh(boolean enable) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enable);
        }
    }

    private RecyclerView skeletonRecycler;

    /**
     * The skeleton list cannot scroll on either axis and only shows placeholder rows. It needs
     * skeletonRecycler, which initViews looks up, so initViews must run first.
     */
    public void initSkeleton() {
        skeletonRecycler.setLayoutManager(new LinearLayoutManager(getBaseActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        skeletonRecycler.setAdapter(new SkeletonRecyclerAdapter(getActivity(), SkeletonRecyclerAdapter.LIST_VIDEO_SKELETON));
    }

    /**
     * The cast means the host must be a HomePageActivity; any other host fails here with a
     * ClassCastException.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (HomePageActivity) activity;
    }

    /**
     * Rebuilds the tabs on each local SIGN_IN_EVENT broadcast. The try inside onReceive keeps a
     * failing rebuild from escaping the receiver.
     */
    public void registerForBroadcastReceiver() {
        if (signInPopupClosedReceiver == null) {
            signInPopupClosedReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    try {
                        Log.e("videoCallback", "onReceived called");
                        refreshTabsOnLoginStateChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        }
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(signInPopupClosedReceiver, new IntentFilter("SIGN_IN_EVENT"));
    }

    /**
     * Detaching the pager adapter and setting currPage to -1 makes the next populateViewPager
     * build a new adapter and open the last position. Emptying the fragment cache makes
     * createFragment build fresh pages for the new sign-in state.
     */
    public void refreshTabsOnLoginStateChanged() {
        isSavedInstanceState = false;
        viewPager.setAdapter(null);
        currPage = -1;
        if (fragments != null) {
            fragments.clear();
            fragments = new HashMap<>();
        }
        loadData(true);

    }

    /**
     * Fetches the video home container, and populateViewPager receives the result. With the
     * restore flag set, nothing is requested at all.
     */
    @Override
    public void loadData(boolean forceRefresh) {
        try {
            Log.e("sectionComp", "load data--> " + forceRefresh + " isSavedInstanceState ");
            long defaultCacheExpiry = activity.getDefaultCacheExpiry();
            boolean dataNeedsRefresh = AppUtils.dataNeedsRefresh(videosContainer, defaultCacheExpiry);

            // A load runs when there is no container, when AppUtils finds it older than the
            // activity's default cache expiry, or when forced, and only while no restore is
            // underway. Example: forceRefresh true during a restore does nothing until the flag
            // clears.
            if ((videosContainer == null || dataNeedsRefresh || forceRefresh) && !isSavedInstanceState) {
                Log.e("sectionComp", "load data " + forceRefresh);
                activity.disableViews();
                // The skeleton appears only when the pager has no pages yet; a reload over
                // existing tabs keeps them visible under the refresh spinner.
                if (viewPager.getAdapter() == null) {
                    showLoadingProgress();
                }
                // The final flag of the request is the negation of forceRefresh.
                VideosDataManager.getInstance().getData(UrlUtil.getVideoHomeURL(), createRequestSuccess(), new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            Log.e("sectionComp", "onError ");
                            if (swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            hideLoadingProgress();
                            activity.enableViews();
                            isLoading = false;
                            // The dialog is shown only when no tabs exist yet and no connection is
                            // available. removeCallbacksAndMessages(null) drops every pending
                            // message on this handler, a delayed page selection included, before
                            // posting the dialog 200 ms later.
                            if (viewPager == null || viewPager.getAdapter() == null) {
                                if (!ConnectivityUtil.isConnectionAvailable(getBaseActivity())) {
                                    handler.removeCallbacksAndMessages(null);
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            activity.showNoConnectivityDialog();
                                        }
                                    }, 200);
                                }
                            }
                            // After any failure the same URL is requested again with no error
                            // listener and false as the final flag; a response still reaches
                            // populateViewPager.
                            VideosDataManager.getInstance().getData(UrlUtil.getVideoHomeURL(), createRequestSuccess(), null, false);
                        } catch (Exception e) {
                        }
                    }
                }, !forceRefresh);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Every request gets a new listener that repopulates with scroll true. fromCache is not
     * consulted, so cached and network responses are handled alike.
     */
    private DataManager.Listener<VideosContainer> createRequestSuccess() {
        return new DataManager.Listener<VideosContainer>() {
            @Override
            public void onResponse(VideosContainer response, boolean fromCache) {
                populateViewPager(response, true);
            }
        };
    }

    /**
     * Stops the refresh spinner, filters the sections, and then either builds the pager for the
     * first time or refreshes it in place. The activity's views are re-enabled whatever happens,
     * including after an exception.
     */
    public void populateViewPager(VideosContainer response, boolean scroll) {
        try {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // A null response or a null section list leaves tabs and pages untouched.
            if (response != null && response.getSectionComponents() != null) {
                Log.e("sectionComp", "populateViewPager is called " + response.getSectionComponents().size());
                videosContainer = new VideosContainer(response);
                boolean shouldRefreshUI = false;

                ArrayList<Component> toBeRemovedItems = new ArrayList<>();
                // Keeps only component types in the allowed set for the sign-in state:
                // supportedVideoRails when no user is signed in,
                // supportedVideoRailsForLoggedInUser otherwise. Matches are collected and removed
                // after the loop so indexes do not shift mid-iteration.
                for (int i = 0; i < videosContainer.getSectionComponents().size(); i++) {
                    if (FirebaseAuth.getInstance().getCurrentUser() == null) {
                        if (!AppConstants.supportedVideoRails.contains(videosContainer.getSectionComponents().get(i).getComponentType())) {
                            Log.e("sectionComp", "going to remove  " + videosContainer.getSectionComponents().get(i).getComponentType());
                            toBeRemovedItems.add(videosContainer.getSectionComponents().get(i));
                        } else {
                            Log.e("sectionComp", "added  " + videosContainer.getSectionComponents().get(i).getComponentType());
                        }
                    } else {
                        if (!AppConstants.supportedVideoRailsForLoggedInUser.contains(videosContainer.getSectionComponents().get(i).getComponentType())) {
                            Log.e("sectionComp", "user is not null & going to remove-" + videosContainer.getSectionComponents().get(i).getComponentType() + "-");
                            toBeRemovedItems.add(videosContainer.getSectionComponents().get(i));
                        }
                    }
                }

                if (!toBeRemovedItems.isEmpty()) {
                    videosContainer.getSectionComponents().removeAll(toBeRemovedItems);
                }

                hideLoadingProgress();
                isLoading = false;
                // The first population builds the adapter, the tab mediator and the page callback;
                // later ones only notify the existing adapter.
                if (viewPager.getAdapter() == null) {
                    Log.e("sectionComp", "adapter is null");
                    videoSectionAdapter = new VideoSectionAdapter(this);

                    viewPager.setAdapter(videoSectionAdapter);
                    // Any earlier mediator is detached first, so the tab layout is not driven by
                    // two mediators after a rebuild.
                    if (tabLayoutMediator != null && tabLayoutMediator.isAttached()) {
                        tabLayoutMediator.detach();
                    }
                    tabLayoutMediator = new TabLayoutMediator(tabsLayout, viewPager,
                            (tab, position) -> {
                                if (viewPager.getAdapter() != null) {
                                    Log.e("sectionComp", "adapter item count " + viewPager.getAdapter().getItemCount());
                                }
                                if (CollectionUtils.isNotEmpty(videosContainer.getSectionComponents())) {
                                    tab.setText(videosContainer.getSectionComponents().get(videosContainer.getSectionComponents().size() - 1 - position).getTitle());
                                    TooltipCompat.setTooltipText(Objects.requireNonNull(tab).view, null);

                                }
                            });

                    tabLayoutMediator.attach();
                    // The callback decides when a selected page is ready for the shared players,
                    // and it keeps pull-to-refresh off during page movement.
                    viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                        }

                        @Override
                        public void onPageSelected(int position) {
                            super.onPageSelected(position);
                            // Cancels any pending delayed selection, so during fast tab changes
                            // only the last one is applied.
                            handler.removeCallbacks(customRunnable);

                            // Applies at once when the page fragment exists and its list adapter
                            // is ready; otherwise customRunnable tries once more after 600 ms.
                            if (fragments != null && fragments.get(position) != null && ((VideoPlayFragmentV2) fragments.get(position)).getAdapter() != null) {
                                onPageSelectedUpdate(position);
                                Log.e("onPageSelected", "onPageSelected 1 for " + position);
                            } else {
                                customRunnable.position = position;
                                handler.postDelayed(customRunnable, 600);
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                            super.onPageScrollStateChanged(state);
                            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                                enableDisableSwipeRefresh(true);
                            } else {
                                enableDisableSwipeRefresh(false);
                            }
                        }
                    });

                    // Reopens a restored or earlier page; otherwise opens the last position, which
                    // shows the first section. Example: 4 sections open at position 3, section 0.
                    if (currPage != -1) {
                        viewPager.setCurrentItem(currPage, false);
                    } else {
                        viewPager.setCurrentItem(videosContainer.getSectionComponents().size() - 1, false);
                    }
                } else {
                    // When a section was selected before, its fresh copy is found by id.
                    // compareComponentObject reports whether the contents' ids are unchanged, and
                    // component and videos move to the fresh copy in either case.
                    if (videosContainer != null && videosContainer.getSectionComponents() != null) {
                        if (component != null) {
                            for (int i = 0; i < videosContainer.getSectionComponents().size(); i++) {
                                if (component.getId().equalsIgnoreCase(videosContainer.getSectionComponents().get(i).getId())) {
                                    shouldRefreshUI = compareComponentObject(videosContainer.getSectionComponents().get(i), component);
                                    component = videosContainer.getSectionComponents().get(i);
                                    videos = getVideos(component.getContents());
                                    break;
                                }
                            }
                        }
                    }
                    Log.e("fragmentState", "adapter is not null ");
                    if (viewPager.getAdapter() != null) {
                        Log.e("sectionComp", "notify data set changed called");
                        viewPager.getAdapter().notifyDataSetChanged();
                    }

                    // Rows around the focused item are redrawn only when the selected section's
                    // contents changed or no match was found; identical contents keep the current
                    // rows.
                    if (!shouldRefreshUI) {
                        refreshUI();
                    }
                }
            }
            activity.enableViews();
        } catch (Exception e) {
            e.printStackTrace();
            activity.enableViews();
        }
    }

    /**
     * Clears the activity's record of the player in picture-in-picture, which onPipOpen sets. Both
     * fire only while playEventHanlderRegisteration has attached them to a player.
     */
    @Override
    public void onPipClose(@NonNull PipCloseEvent pipCloseEvent) {
        if (activity != null) {
            activity.pipPlayer = null;
        }
        Log.e("pipTracker", "onPipClose called");
    }


    @Override
    public void onPipOpen(@NonNull PipOpenEvent pipOpenEvent) {
        if (activity != null) {
            activity.pipPlayer = pipOpenEvent.getPlayer();
        }
        Log.e("pipTracker", "onPipOpen called");
    }

    public class PlayerEventHandler implements PipPluginEvents.OnPipOpenListener, PipPluginEvents.OnPipCloseListener {

        @Override
        public void onPipClose(@NonNull PipCloseEvent e) {
        }

        @Override
        public void onPipOpen(@NonNull PipOpenEvent e) {
        }

    }

    /**
     * Makes page positions the selected page: picks its section, removes the previous page's
     * listeners from the pooled players, stops and detaches those players, and hands the pooled
     * views to the new page's adapter. It is reached directly from onPageSelected or after 600 ms
     * through customRunnable.
     */
    public void onPageSelectedUpdate(int positions) {
        try {
            Log.e("onPageSelected", "executing for positions " + positions);
            // currPage changes first, so the fragment lookups and the delayed retry below all use
            // the new page.
            currPage = positions;
            if (videosContainer.getSectionComponents() != null) {
                // Reversed index: with 5 sections, position 0 reads section 4 and position 4 reads
                // section 0. An out-of-range position throws and is caught at the end.
                if (videosContainer.getSectionComponents().get(videosContainer.getSectionComponents().size() - 1 - positions) != null) {
                    component = videosContainer.getSectionComponents().get(videosContainer.getSectionComponents().size() - 1 - positions);
                    videos = getVideos(component.getContents());

                    try {

                        // While adapter still belongs to the previous page, that adapter's stored
                        // listeners come off each pooled player. Each view's pool index tag keys
                        // the display-click, play, buffer, complete, controlbar, controls and
                        // fullscreen maps. This must run before adapter is reassigned, or those
                        // listeners stay on the shared players.
                        if (adapter != null && adapter.getWrappedAdapter() != null) {
                            Log.e("currentSelected", "player views size " + playerViews.size() + " ");
                            for (int i = 0; i < playerViews.size(); i++) {
                                int displayCallBackObjForPosition = (int) playerViews.get(i).getTag(R.string.position);
                                Log.e("currentSelected", "displayCallBackObjForPosition " + displayCallBackObjForPosition);
                                if ((adapter.getWrappedAdapter().getDisplayClickCallbackHashMap() != null) && adapter.getWrappedAdapter().getDisplayClickCallbackHashMap().get(displayCallBackObjForPosition) != null) {
                                    boolean res = playerViews.get(i).getPlayer(this).removeListener(EventType.DISPLAY_CLICK, (EventListener) adapter.getWrappedAdapter().getDisplayClickCallbackHashMap().get(displayCallBackObjForPosition));
                                    Log.e("currentSelected", "res 1." + res + " ");
                                }
                                int playCallBackObjForPosition = (int) playerViews.get(i).getTag(R.string.position);
                                Log.e("currentSelected", "playCallBackObjForPosition " + playCallBackObjForPosition);
                                if ((adapter.getWrappedAdapter().getPlayCallbackHashMap() != null) && adapter.getWrappedAdapter().getPlayCallbackHashMap().get(playCallBackObjForPosition) != null) {
                                    boolean res = playerViews.get(i).getPlayer(this).removeListener(EventType.PLAY, (EventListener) adapter.getWrappedAdapter().getPlayCallbackHashMap().get(playCallBackObjForPosition));
                                    Log.e("currentSelected", "res 2." + res);
                                }
                                int loadingCallBackObjForPosition = (int) playerViews.get(i).getTag(R.string.position);
                                Log.e("currentSelected", "loadingCallBackObjForPosition " + loadingCallBackObjForPosition);
                                if ((adapter.getWrappedAdapter().getBufferHashMap() != null) && adapter.getWrappedAdapter().getBufferHashMap().get(loadingCallBackObjForPosition) != null) {
                                    boolean res = playerViews.get(i).getPlayer(this).removeListener(EventType.BUFFER, (EventListener) adapter.getWrappedAdapter().getBufferHashMap().get(loadingCallBackObjForPosition));
                                    Log.e("currentSelected", "res 3." + res);
                                }
                                int completeCallBackObjForPosition = (int) playerViews.get(i).getTag(R.string.position);
                                Log.e("currentSelected", "completeCallBackObjForPosition " + completeCallBackObjForPosition);
                                if ((adapter.getWrappedAdapter().getCompleteHashMap() != null) && adapter.getWrappedAdapter().getCompleteHashMap().get(completeCallBackObjForPosition) != null) {
                                    boolean res = playerViews.get(i).getPlayer(this).removeListener(EventType.COMPLETE, (EventListener) adapter.getWrappedAdapter().getCompleteHashMap().get(completeCallBackObjForPosition));
                                    Log.e("currentSelected", "res 4." + res);
                                }
                                int controlsCallBackObjForPosition = (int) playerViews.get(i).getTag(R.string.position);
                                Log.e("currentSelected", "controlsCallBackObjForPosition " + controlsCallBackObjForPosition);
                                if ((adapter.getWrappedAdapter().getControlCallbacksHashMap() != null) && adapter.getWrappedAdapter().getControlCallbacksHashMap().get(controlsCallBackObjForPosition) != null) {
                                    boolean res = playerViews.get(i).getPlayer(this).removeListener(EventType.CONTROLBAR_VISIBILITY, (EventListener) adapter.getWrappedAdapter().getControlCallbacksHashMap().get(controlsCallBackObjForPosition));
                                    Log.e("currentSelected", "res 4." + res);
                                }

                                int controlCallBackObjForPosition = (int) playerViews.get(i).getTag(R.string.position);
                                Log.e("currentSelected", "controlsCallBackObjForPosition " + controlCallBackObjForPosition);
                                if ((adapter.getWrappedAdapter().getControlsHashMap() != null) && adapter.getWrappedAdapter().getControlsHashMap().get(controlCallBackObjForPosition) != null) {
                                    boolean res = playerViews.get(i).getPlayer(this).removeListener(EventType.CONTROLS, (EventListener) adapter.getWrappedAdapter().getControlsHashMap().get(controlCallBackObjForPosition));
                                    Log.e("currentSelected", "res 4." + res);
                                }

                                int fullscreenCallBackObjForPosition = (int) playerViews.get(i).getTag(R.string.position);
                                Log.e("currentSelected", "controlsCallBackObjForPosition " + fullscreenCallBackObjForPosition);
                                if ((adapter.getWrappedAdapter().getFullScreenHashMap() != null) && adapter.getWrappedAdapter().getFullScreenHashMap().get(fullscreenCallBackObjForPosition) != null) {
                                    boolean res = playerViews.get(i).getPlayer(this).removeListener(EventType.FULLSCREEN, (EventListener) adapter.getWrappedAdapter().getFullScreenHashMap().get(fullscreenCallBackObjForPosition));
                                    Log.e("currentSelected", "res 4." + res);
                                }
                            }
                        }

                        // From here on adapter is the newly selected page's list adapter.
                        if (fragments != null && fragments.get(currPage) != null) {
                            adapter = ((VideoPlayFragmentV2) fragments.get(currPage)).getAdapter();
                            Log.e("sectionComp", "adapter assigned 1");
                        }

                        // Only playing or buffering players are stopped. Every pooled view then
                        // leaves its current parent, because a view can have only one parent and
                        // the new page adds them to its own rows.
                        stopPlayers(false);
                        detachPlayerViews();

                        if (fragments != null && fragments.get(currPage) != null) {
                            // An initialized page receives the pooled views and a row refresh now.
                            // Otherwise the same is tried once after 600 ms, and failures in that
                            // retry are ignored.
                            if (((VideoPlayFragmentV2) fragments.get(currPage)).isInitialized()) {
                                adapter.getWrappedAdapter().jwPlayerViews = playerViews;
                                refreshUI();
                            } else {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            adapter = ((VideoPlayFragmentV2) fragments.get(currPage)).getAdapter();
                                            adapter.getWrappedAdapter().jwPlayerViews = playerViews;
                                            refreshUI();
                                        } catch (Exception e) {

                                        }
                                    }
                                }, 600);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
            // Records the selected tab's right edge and removes its tooltip, and only when a tab
            // is actually selected.
            if (tabsLayout != null) {
                if (tabsLayout.getSelectedTabPosition() != -1 && tabsLayout.getTabAt(tabsLayout.getSelectedTabPosition()) != null) {
                    selectedLeft = tabsLayout.getTabAt(tabsLayout.getSelectedTabPosition()).view.getRight();
                    TooltipCompat.setTooltipText(tabsLayout.getTabAt(tabsLayout.getSelectedTabPosition()).view, null);
                }
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isSavedInstanceState) {
                        isSavedInstanceState = false;
                        Log.e("loading", "isSavedInstanceState changed to " + isSavedInstanceState);
                    }
                }
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The handler cancels by identity, so one instance is reused and only its position changes.
     */
    class CustomRunnable implements Runnable {
        public int position;

        public CustomRunnable(int position) {
            this.position = position;
        }

        @Override
        public void run() {
            Log.e("onPageSelected", "onPageSelected 2 for " + position);
            onPageSelectedUpdate(position);
        }
    }


    /**
     * Returns true only when the ids match ignoring case and each content id of comp1 equals the
     * id at the same index in comp2. Example: [a, b] against [a, b, c] gives true, while [a, b, c]
     * against [a, b] throws on index 2, which is caught and gives false.
     */
    public boolean compareComponentObject(Component comp1, Component comp2) {
        try {
            if (comp1.getId().equalsIgnoreCase(comp2.getId())) {
                if (comp1 == null || comp1.getContents() == null || comp2 == null || comp2.getContents() == null) {
                    return false;
                }
                int total = comp1.getContents().size();
                for (int i = 0; i < total; i++) {
                    if (!comp1.getContents().get(i).getId().equalsIgnoreCase(comp2.getContents().get(i).getId())) {
                        return false;
                    }

                }
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    private String getProgramURlWithParams(String url, int offset) {
        String segment = "?";
        if (url.contains(segment)) {
            url = url.substring(0, url.indexOf(segment));
        }
        url = url + segment + "pageSize=" + PAGE_SIZE + "&offset=" + offset + "&include_segments=true";
        Log.e("finalURl", url);
        return url;
    }

    /**
     * Maps each teaser to a VideoDto, filling gaps with fallback fields.
     */
    private static List<VideoDto> getVideos(List<ContentFullTeaser> contentFullTeasers) {
        // The list must not be null because its size is read first; an empty list gives an empty
        // result.
        List<VideoDto> videoDtos = new ArrayList<>(contentFullTeasers.size());

        VideoDto videoDto;
        for (ContentFullTeaser mostPopularItem : contentFullTeasers) {
            videoDto = new VideoDto();
            videoDto.setDate(mostPopularItem.getReadyDate());
            videoDto.setHeadline(mostPopularItem.getHeadline());
            videoDto.setRunTime(mostPopularItem.getRunTime());

            // A blank category falls back to the default section title, and a blank description
            // falls back to the summary.
            videoDto.setCategory(StringUtils.isNotBlank(mostPopularItem.getCategory()) ? mostPopularItem.getCategory() : mostPopularItem.getDefaultSectionTitle());

            videoDto.setDescription(StringUtils.isNotBlank(mostPopularItem.getDescription()) ? mostPopularItem.getDescription() : mostPopularItem.getSummary());

            videoDto.setVideoId(mostPopularItem.getNonUrnId());

            videoDto.setType(mostPopularItem.getType());
            videoDto.setSummary(mostPopularItem.getSummary());
            videoDto.setSocialHeadline(mostPopularItem.getSocialHeadline());

            // This overrides the first setDate: readyDate when present, otherwise the revision.
            if (mostPopularItem.getReadyDate() != null) {
                videoDto.setDate(mostPopularItem.getReadyDate());
            } else {
                videoDto.setDate(mostPopularItem.getRevision());
            }
            videoDto.setMediaId(mostPopularItem.getJwPlayerMediaId());
            // Image comes from the single media asset if present, else from the first entry of the
            // media asset list.
            if (mostPopularItem.getMediaAsset() != null) {
                videoDto.setVideoImageUrl(mostPopularItem.getMediaAsset().getImageUrl());
            } else if (mostPopularItem.getMediaAssets() != null && !mostPopularItem.getMediaAssets().isEmpty()) {
                videoDto.setVideoImageUrl(mostPopularItem.getMediaAssets().get(0).getPhoto().getUrl());
            }
            // URL, width and height all come from the first entry of getVideoUrls(), or else from
            // the first entry of getVideoUrl(). When both are null or empty, none of them is set.
            if (mostPopularItem.getVideoUrls() != null && mostPopularItem.getVideoUrls().length > 0) {
                videoDto.setVideoUrl(mostPopularItem.getVideoUrls()[0].getUrl());
                videoDto.setWidth(mostPopularItem.getVideoUrls()[0].getWidth());
                videoDto.setHeight(mostPopularItem.getVideoUrls()[0].getHeight());
            } else if (mostPopularItem.getVideoUrl() != null && mostPopularItem.getVideoUrl().length > 0) {
                videoDto.setVideoUrl(mostPopularItem.getVideoUrl()[0].getUrl());
                videoDto.setWidth(mostPopularItem.getVideoUrl()[0].getWidth());
                videoDto.setHeight(mostPopularItem.getVideoUrl()[0].getHeight());
            }
            // An empty or null share URL falls back to the other share URL, and when both are
            // missing none is set.
            if (mostPopularItem.getShareUrl() != null && !mostPopularItem.getShareUrl().isEmpty()) {
                videoDto.setShareUrl(mostPopularItem.getShareUrl());
            } else if (mostPopularItem.getOtherShareUrl() != null && !mostPopularItem.getOtherShareUrl().isEmpty()) {
                videoDto.setShareUrl(mostPopularItem.getOtherShareUrl());
            }
            // Stores the whole source teaser as JSON next to the picked fields.
            videoDto.setContentFullTeaserStr(JsonUtil.toJsonString(mostPopularItem));
            videoDtos.add(videoDto);
        }
        return videoDtos;
    }

    private static List<ContentFullTeaser> getContentFullTeasers(List<VideoDto> videoDtos) {
        List<ContentFullTeaser> contentFullTeasers = new ArrayList<>(videoDtos.size());
        ContentFullTeaser fullTeaser;
        for (VideoDto mostPopularItem : videoDtos) {
            fullTeaser = new ContentFullTeaser();
            fullTeaser.setReadyDate(mostPopularItem.getDate());
            fullTeaser.setHeadline(mostPopularItem.getHeadline());
            fullTeaser.setRunTime(mostPopularItem.getRunTime());

            fullTeaser.setCategory(mostPopularItem.getCategory());

            fullTeaser.setDescription(StringUtils.isNotBlank(mostPopularItem.getDescription()) ? mostPopularItem.getDescription() : mostPopularItem.getSummary());

            fullTeaser.setId(mostPopularItem.getVideoId());

            fullTeaser.setType(mostPopularItem.getType());
            fullTeaser.setSummary(mostPopularItem.getSummary());
            fullTeaser.setSocialHeadline(mostPopularItem.getSocialHeadline());

            if (mostPopularItem.getDate() != null) {
                fullTeaser.setDate(mostPopularItem.getDate());
            }
            fullTeaser.setJwPlayerMediaId(mostPopularItem.getMediaId());

            if (mostPopularItem.getMediaAsset() != null) {
                fullTeaser.setMediaAsset(mostPopularItem.getMediaAsset());
            }

            if (mostPopularItem.getVideoUrl() != null) {
                VideoUrl videoUrl = new VideoUrl();
                videoUrl.setUrl(mostPopularItem.getVideoUrl());
                fullTeaser.setVideoUrl(new VideoUrl[]{videoUrl});
                fullTeaser.setWidth(mostPopularItem.getWidth());
                fullTeaser.setHeight(mostPopularItem.getHeight());
            }

            if (mostPopularItem.getShareUrl() != null && !mostPopularItem.getShareUrl().isEmpty()) {
                fullTeaser.setShareUrl(mostPopularItem.getShareUrl());
            }
            contentFullTeasers.add(fullTeaser);
        }
        return contentFullTeasers;
    }

    private static class DataFetcher {
        public static void loadMore(SearchStoryDataManager dataManager, String url, final DataManager.Listener<List<VideoDto>> successListener, Response.ErrorListener errorListener) {
            SearchStoryDataManager.getInstance().getData(url, new DataManager.Listener<SearchStoryResponse>() {
                @Override
                public void onResponse(SearchStoryResponse response, boolean isDataFromCache) {
                    if (response != null && response.getRelatedVideos() != null && response.getRelatedVideos().size() > 0) {
                        List<ContentFullTeaser> list = new ArrayList<>(response.getRelatedVideos().size());
                        for (ContentTeaser teaser : response.getRelatedVideos()) {
                            list.add(new ContentFullTeaser(teaser));
                        }
                        successListener.onResponse(getVideos(list), isDataFromCache);
                    } else {
                        successListener.onResponse(Collections.emptyList(), isDataFromCache);
                    }
                }
            }, errorListener);
        }

        public static void loadMore(VideoGalleryDataManager dataManager, String url, final DataManager.Listener<List<VideoDto>> successListener, Response.ErrorListener errorListener) {
        }

        public static void loadMore(final DataManager<MostPopularContainer> dataManager, String url, final DataManager.Listener<List<VideoDto>> successListener, Response.ErrorListener errorListener) {
            dataManager.getData(url, new DataManager.Listener<MostPopularContainer>() {
                @Override
                public void onResponse(MostPopularContainer response, boolean isDataFromCache) {
                    if (response != null && response.getContentItems() != null && response.getContentItems().size() > 0) {
                        successListener.onResponse(getVideos(response.getContentItems()), isDataFromCache);
                    } else {
                        successListener.onResponse(Collections.emptyList(), isDataFromCache);
                    }
                }
            }, errorListener);
        }

        public static void loadMoreData(final DataManager<MostPopularContainer> dataManager, String url, final DataManager.Listener<MostPopularContainer> successListener, Response.ErrorListener errorListener) {
            dataManager.getData(url, new DataManager.Listener<MostPopularContainer>() {
                @Override
                public void onResponse(MostPopularContainer response, boolean isDataFromCache) {
                    if (response != null)
                        successListener.onResponse(response, isDataFromCache);
                }
            }, errorListener);
        }

    }

    /**
     * Only the first player found in fullscreen leaves it, then portrait is requested and the loop
     * stops. getActivity() must be non-null when a fullscreen player exists.
     */
    public void exitFullscreen() {
        Log.e("pictureInPicture", "exitFullscreen called()");
        if (players == null) return;
        for (JWPlayer player : players) {
            if (player.getFullscreen()) {
                player.setFullscreen(false, true);
                getActivity().setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                Log.e("orientationTrack", "portrait .12");
                break;
            }
        }

    }

    /**
     * True when any player that has arrived reports fullscreen; false before any player arrives.
     */
    public boolean isFullscreen() {
        if (players == null) return false;
        for (JWPlayer player : players) {
            if (player.getFullscreen()) {
                return true;
            }
        }
        return false;
    }

    /**
     * With stop true every player is stopped. With false, only playing or buffering ones are
     * stopped, and paused or idle players keep their state.
     */
    public void stopPlayers(boolean stop) {
        Log.e("previewPlayer", "stopPlayers");
        if (players == null) return;
        try {
            for (JWPlayer player : players) {
                if (player == null) continue;
                if (stop || player.getState() == PlayerState.PLAYING || player.getState() == PlayerState.BUFFERING) {
                    Log.e("previewPlayer", "stopPlayers --> " + player.getState());
                    player.stop();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Views with no parent are skipped, so calling this twice in a row is harmless.
     */
    public void detachPlayerViews() {
        try {
            for (JWPlayerView playerView : playerViews) {
                if (playerView.getParent() != null) {
                    ((ViewGroup) playerView.getParent()).removeView(playerView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows controls on every player, pauses those playing or buffering, and stops those in any
     * other state except paused. After that the current page's loaders are hidden.
     */
    public void pausePlayers() {
        Log.e("previewPlayer", "pausePlayers");
        if (players == null) return;
        try {
            for (JWPlayer player : players) {

                if (player == null) continue;
                player.setControls(true);
                Log.e("controlsTrue", "9");
                Log.e("previewPlayer", "pausePlayers " + player.getState());
                if (player.getState() == PlayerState.BUFFERING || player.getState() == PlayerState.PLAYING) {
                    player.pause();
                } else if (player.getState() != PlayerState.PAUSED) {
                    player.stop();
                }

            }

            if (fragments != null && fragments.get(currPage) != null) {
                ((VideoPlayFragmentV2) fragments.get(currPage)).hideLoaders();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The bundle keeps the focused row, the page and the tab background flag; the container goes
     * to shared preferences as JSON. initViews reads both back when recreation brings a non-null
     * bundle.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            if (adapter != null && adapter.getWrappedAdapter() != null) {
                outState.putInt("focused_item", adapter.getWrappedAdapter().getFocusedItemIndex());
            }
            outState.putInt("currPage", currPage);
            outState.putBoolean("shouldRenderTabsBg", shouldRenderTabsBg);
            if (activity != null) {
                try {
                    // A serialisation failure here is printed, and the bundle values are still
                    // saved.
                    SharedPreferenceUtils.putString(activity, "videoContainer", JsonUtil.toJsonString(videosContainer));
                    Log.e("videosContainer", "saving ");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("sectionComp", "onSaveInstance state " + this.shouldRenderTabsBg);
    }

    /**
     * Unlike pausePlayers, only a playing player is paused here; a buffering one is stopped, like
     * every other state except paused.
     */
    @Override
    public void onStop() {
        super.onStop();
        Log.e("previewPlayer", "stop players");
        if (players == null) return;
        for (JWPlayer player : players) {
            if (player.getState() == PlayerState.PLAYING) {
                player.pause();
            } else if (player.getState() != PlayerState.PAUSED) {
                player.stop();
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        Log.e("previewPlayer", "onPause called");
    }


    /**
     * Null whenever the adapter, its wrapped adapter or its current player is missing.
     */
    public JWPlayer getCurrentPlaying() {
        JWPlayer player = null;
        if (adapter != null && adapter.getWrappedAdapter() != null && adapter.getWrappedAdapter().getCurrentPlaying() != null) {
            player = adapter.getWrappedAdapter().getCurrentPlaying();
        }
        return player;
    }

    public boolean isCurrentPlayerInitialized() {
        JWPlayer currentPlaying = getCurrentPlaying();
        if (currentPlaying != null) {
            Log.e("forcePortrait", "current player is initialized true");
            return true;
        }
        Log.e("forcePortrait", "current player is initialized false");
        return false;
    }

    private final Handler orientationRetryHandler = new Handler(Looper.getMainLooper());

    /**
     * Landscape puts the current player into fullscreen. Portrait takes it out again only when a
     * rotation had put it in, and it also scrolls the tab strip back to the selected tab.
     */
    public void updatePlayerOnOrientationChange(Configuration newConfig) {
        // Cancels a pending retry, so only the latest configuration is acted on.
        orientationRetryHandler.removeCallbacksAndMessages(null);
        JWPlayer currentPlaying = getCurrentPlaying();
        if (currentPlaying != null) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Example: the player is fullscreen in portrait from a tap, and the device turns
                // to landscape, so the flag becomes false and turning back to portrait leaves it
                // fullscreen.
                exitFullscreenOnRotation = !currentPlaying.getFullscreen();
                currentPlaying.setFullscreen(true, true);
                Log.e("detectionBug", "entering full screen " + currentPlaying.getPlaylist().get(0).getFile());
            } else {
                if (exitFullscreenOnRotation) {
                    focusOnTab();
                    currentPlaying.setFullscreen(false, true);
                    Log.e("exitFullScreen", "player fullscreen 2 called ");
                }
            }

        } else {
            Log.e("detectionBug", "player is null ");
            // Retries every 500 ms until a current player exists, while the fragment is added and
            // the device keeps this orientation. A newer call replaces the pending retry.
            orientationRetryHandler.postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (isAdded() && getResources().getConfiguration().orientation == newConfig.orientation) {
                                updatePlayerOnOrientationChange(newConfig);
                            }
                        }
                    }, 500);
        }
    }

    /**
     * Last configuration seen, set in onViewCreated and at the end of each handled change, and
     * compared with the new one to detect a rotation.
     */
    private Configuration startingConfig;

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Changes during picture-in-picture are dropped without updating startingConfig, so the
        // first change afterwards is compared with the earlier configuration.
        if (activity.isInPictureInPictureMode) {
            return;
        }

        Log.e("onConfigChange", "onConfigurationChanged VideoHomePagerFragmentV2");

        if (AppUtils.isOrientationChanged(newConfig, startingConfig) && !CastUtils.isCastSessionConnected(activity)) {
            // When the outer pager shows another page the change is dropped, and startingConfig
            // keeps its old value.
            if (parentPager != null && parentPager.getViewPager().getCurrentItem() != parentPagerIndex) {
                Log.e("finalVal", "onConfiguration changed page is not the same");
                return;
            }
            if (activity != null) {
                // Acts on rotation when neither the sign-up nor the profile dialog is added. Any
                // other case forces portrait.
                if ((activity.getSignupDialogFragment() == null || !activity.getSignupDialogFragment().isAdded())
                        && (activity.getUserProfileDialogFragment() == null || !activity.getUserProfileDialogFragment().isAdded())) {
                    // Rotation is applied only while the page list is not scrolling; a rotation
                    // that happens mid-scroll is not tried again.
                    if (adapter != null && adapter.getWrappedAdapter() != null && !adapter.getWrappedAdapter().isScrolling()) {
                        updatePlayerOnOrientationChange(newConfig);
                        Log.e("onConfigChange", "handling orientation change as scrolling is stopped");
                    } else {
                        Log.e("onConfigChange", "not going full screen as scrolling is happening");
                    }
                } else {
                    if (activity != null) {
                        activity.forcePortrait();
                    }
                }
            }
            Log.e("finalVal", "onConfiguration changed");
        } else if (AppUtils.isOrientationChanged(newConfig, startingConfig) && CastUtils.isCastSessionConnected(activity)) {
            // While casting, any rotation forces portrait.
            if (activity != null) {
                activity.forcePortrait();
            }
        }
        // Stores a copy, so later changes to newConfig cannot alter the comparison base.
        startingConfig = new Configuration(newConfig);
    }

    /**
     * Shows the shimmering skeleton in place of the main layout; hideLoadingProgress does the
     * reverse.
     */
    public void showLoadingProgress() {
        skeletonParent.setVisibility(View.VISIBLE);
        parentLayout.setVisibility(View.GONE);
        shimmerContainer.startShimmer();
        shimmerContainer.setVisibility(View.VISIBLE);
        skeletonRecycler.setVisibility(View.VISIBLE);
    }

    public void hideLoadingProgress() {
        parentLayout.setVisibility(View.VISIBLE);
        skeletonParent.setVisibility(View.GONE);
        shimmerContainer.stopShimmer();
        shimmerContainer.setVisibility(View.GONE);
        skeletonRecycler.setVisibility(View.GONE);
    }

    /**
     * The first time a player is initialized, full sensor is requested unless it is already
     * requested or a cast session is connected.
     */
    @Override
    public void playerInitializedFirstTime() {
        forceFullSensor();
    }

    /**
     * Undoes what setup turned on: the screen flag, the requested orientation and the sign-in
     * receiver. It also releases the tab background bitmap and the page maps.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            Log.e("fragmentTracker", "onDestroy");
            if (getActivity() != null) {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                Log.e("orientationTrack", "Portrait 1.");
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(signInPopupClosedReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (tabsLayout != null) {
                tabsLayout.setBackground(null);
                if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
                    backgroundBitmap.recycle();
                    backgroundBitmap = null;
                }
            }
            // Both maps are set to null after clearing, and the methods that read fragments check
            // for null first.
            playerPositions.clear();
            playerPositions = null;
            fragments.clear();
            fragments = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ViewData getMostVisible(final LinearLayoutManager layoutManager, boolean forward, int current) {
        int i, step;
        if (forward) {
            i = layoutManager.findFirstVisibleItemPosition();
            step = layoutManager.findLastVisibleItemPosition() + 1;
        } else {
            i = layoutManager.findLastVisibleItemPosition();
            step = layoutManager.findFirstVisibleItemPosition() - 1;
        }

        Log.d(TAG, "Start: " + i + " End: " + (step));

        if (current >= layoutManager.findFirstVisibleItemPosition() && current <= layoutManager.findLastVisibleItemPosition()) {

            // check if we are still the most visible
            Rect bounds = new Rect();
            View child = layoutManager.findViewByPosition(current).findViewById(R.id.item_container);

            boolean visible = child.getGlobalVisibleRect(bounds);
            Log.d(TAG, "Position " + current + " VISIBLE: " + visible);
            if (visible && bounds.height() / (float) child.getMeasuredHeight() >= 0.98f) {
                Log.d(TAG, "Position " + current + " Rect: " + bounds.flattenToString());
                Log.d(TAG, "View Height: " + child.getMeasuredHeight());
                Log.d(TAG, "Position " + current + " Visible height: " + bounds.height());
                Log.d(TAG, "Position " + current + " Visible height percentage: " + (bounds.height() / (float) child.getMeasuredHeight()));
                Log.d(TAG, "I'm Still Visible " + current + " Rect: " + bounds);

                return new ViewData(child, current);
            }
        }

        View mostVisible = null;
        float mostVisibleRatio = 0;
        int index = -1;
        for (; i != step; i = forward ? i + 1 : i - 1) {
            int position = i;
            View child = layoutManager.findViewByPosition(position).findViewById(R.id.item_container);

            if (child == null) {
                continue;
            }

            Rect bounds = new Rect();
            boolean visible = child.getGlobalVisibleRect(bounds, new Point());
            Log.d(TAG, "Position " + position + " Rect: " + bounds.flattenToString());
            Log.d(TAG, "View Height: " + child.getMeasuredHeight());
            Log.d(TAG, "Position " + position + " Visible height: " + bounds.height());
            Log.d(TAG, "Position " + position + " Visible height percentage: " + (bounds.height() / (float) child.getMeasuredHeight()));
            float ratio = bounds.height() / (float) child.getMeasuredHeight();
            if (visible && ratio > mostVisibleRatio) {
                Log.d(TAG, "Most Visible Position: " + position);
                mostVisible = child;
                mostVisibleRatio = ratio;
                index = position;
            }
        }

        if (mostVisible != null)
            return new ViewData(mostVisible, index);

        return null;
    }

    @Override
    public void scrollToNextVideo(int position) {

    }

    @Override
    public void scrollToPosition(int position) {

    }

    @Override
    public void smoothScrollToTop(int position) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Captures the starting configuration that the first onConfigurationChanged compares
        // against.
        startingConfig = new Configuration(getResources().getConfiguration());
    }

    /**
     * Pauses or stops the players and returns the screen to portrait without keep-screen-on.
     */
    @Override
    public void onHidden() {
        super.onHidden();
        pausePlayers();
        try {
            if (getActivity() != null) {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                Log.e("orientationTrack", "Portrait 4.");
            }
        } catch (Exception e) {

        }
        Log.e("backStack", "onHidden");
    }

    /**
     * When no page fragment is cached for currPage, the exception is swallowed and nothing
     * happens.
     */
    public void scrollToTop() {
        try {
            ((VideoPlayFragmentV2) fragments.get(currPage)).scrollToTop();
        } catch (Exception e) {
        }
    }

    /**
     * Keeps the screen on, chooses an orientation, and redraws the rows around the focused item.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        if (getActivity() != null) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Full sensor needs auto-rotate on, a current player and no cast session; in every other
        // case forcePortrait runs, which also scrolls the tab strip to the selected tab.
        if (getActivity() != null && Settings.System.getInt(getActivity().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1 && isCurrentPlayerInitialized() && !CastUtils.isCastSessionConnected(getActivity())) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
            Log.e("orientationTrack", "fullsensor 5.");
        } else {
            forcePortrait();
        }
        refreshUI();
    }

    /**
     * Redraws three rows starting one before the focused item, or at it when it is row 0.
     */
    public void refreshUI() {
        if (adapter != null) {
            Log.e("refreshUi", "adapter is not null ");
            // Example: focused 5 redraws rows 4 to 6, and focused 0 redraws rows 0 to 2.
            adapter.notifyItemRangeChanged(adapter.getWrappedAdapter().getFocusedItemIndex() >= 1 ? adapter.getWrappedAdapter().getFocusedItemIndex() - 1 : adapter.getWrappedAdapter().getFocusedItemIndex(), 3);
        }

    }

    private class ViewData {
        private View view;
        private int position;

        public ViewData(View view, int position) {
            this.view = view;
            this.position = position;
        }

        public View getView() {
            return view;
        }

        public void setView(View view) {
            this.view = view;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * Orientation part of each player's fullscreen handler. Entering or leaving fullscreen
     * requests full sensor at once and then watches the device angle. When the device reaches the
     * angle that suits the new mode, full sensor is requested again and the watcher stops.
     */
    private class DeviceOrientationDelegate extends com.jwplayer.pub.api.fullscreen.delegates.DeviceOrientationDelegate {
        private boolean fullscreen;
        private Runnable runnable;
        private Handler handler;
        private Context context;

        /**
         * The lifecycle observer is added on the next turn of the handler's queue, not inside the
         * constructor.
         */
        public DeviceOrientationDelegate(Activity activity, Lifecycle lifecycle, Handler handler) {
            super(activity, lifecycle, handler);
            context = activity;
            this.handler = handler;
            handler.post(() -> lifecycle.addObserver(this));
            // Full sensor request shared by the angle watcher; skipped while a cast session is
            // connected.
            this.runnable = () -> {
                Log.e("deviceOrientation", "run called ");
                if (getActivity() != null && !CastUtils.isCastSessionConnected(getActivity())) {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                }
                Log.e("orientationTrack", "fullsensor 2.");
            };
            // Once the device is held in the target orientation, schedule the full sensor request
            this.orientationEventListener = new OrientationEventListener(context) {
                @Override
                public final void onOrientationChanged(int orientation) {
                    // Nothing happens while auto-rotate is off. In fullscreen only angles within 5
                    // degrees of 90 or 270 count; otherwise only angles within 5 degrees of 0
                    // count.
                    if (Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
                        if (fullscreen) {
                            // Example: in fullscreen a reading of 92 falls in 85 to 95, so the
                            // request runs 200 ms later and the watcher turns itself off until
                            // setFullscreen enables it again.
                            if ((85 < orientation && orientation < 95) || (265 < orientation && orientation < 275)) {
                                handler.postDelayed(runnable, 200);
                                orientationEventListener.disable();
                            }
                        } else {
                            if ((-5 < orientation && orientation < 5) || (355 < orientation && orientation < 365)) {
                                handler.postDelayed(runnable, 200);
                                orientationEventListener.disable();
                            }
                        }
                    }
                }
            };
            // The watcher is turned off when the lifecycle reaches ON_DESTROY.
            lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    orientationEventListener.disable();
                }
            });

        }

        /**
         * Ignores the argument and always passes true to the base delegate.
         */
        @Override
        public void onAllowRotationChanged(boolean b) {
            super.onAllowRotationChanged(true);
        }

        /**
         * Records the mode the watcher tests against, requests full sensor unless casting, and
         * starts the watcher.
         */
        @Override
        public void setFullscreen(boolean fullscreen) {
            this.fullscreen = fullscreen;

            Activity activity = (Activity) context;
            int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
            if (!CastUtils.isCastSessionConnected(getActivity())) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                Log.e("orientationTrack", "fullsensor 3.");
            }
            enableOrientationListener();
        }

        protected boolean allowRotation = true;
        private OrientationEventListener orientationEventListener;

        /**
         * Starts the watcher only when rotation is allowed and the sensor can report angles. If
         * allowRotation was false, this call skips starting it and resets the flag so the next
         * call can start it.
         */
        private void enableOrientationListener() {
            if (this.allowRotation && this.orientationEventListener.canDetectOrientation()) {
                this.orientationEventListener.enable();
            }

            if (!this.allowRotation) {
                this.allowRotation = true;
            }

        }
    }

    /**
     * After 500 ms, scrolls the tab strip to whatever tab is selected then, with the indicator
     * updated. Nothing is scheduled when no tab is selected at call time.
     */
    public void focusOnTab() {
        if (tabsLayout.getSelectedTabPosition() != -1 && tabsLayout.getTabAt(tabsLayout.getSelectedTabPosition()) != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tabsLayout.setScrollPosition(tabsLayout.getSelectedTabPosition(), 0f, true);
                    Log.e("finalVal", " set scroll position " + "");
                }
            }, 500);
        }
    }

    /**
     * Requests portrait only when some other orientation is requested; the tab strip is scrolled
     * to the selected tab in every case.
     */
    public void forcePortrait() {

        Log.e("finalVal", "force portrait");
        if (activity != null && activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            Log.e("orientationTrack", "Portrait 6.");
        }
        focusOnTab();
    }

    /**
     * Requests full sensor only when it is not already requested and no cast session is connected.
     */
    public void forceFullSensor() {
        Log.e("full_screen", "forceFullSensor");
        if (activity != null && activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR && !CastUtils.isCastSessionConnected(getActivity())) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
            Log.e("orientationTrack", "fullsensor 7.");
        }
    }

    /**
     * Counts positions from the end of the bottom menu up to the first listing page with video
     * content. It returns 0 when there is no menu container or the menu is empty.
     */
    @Override
    public int getBottomMenuIndex() {
        int index = 0;
        int counter = 0;
        if (getBaseActivity().getBottomMenuContainer() == null || CollectionUtils.isEmpty(getBaseActivity().getBottomMenuContainer().getMenuItems())) {
            return 0;
        }
        for (MenuItem item : getBaseActivity().getBottomMenuContainer().getMenuItems()) {
            // index counts the items before the match; counter becomes 1 only when a match is
            // found.
            if (item.getMenuItemType() == AppConstants.MenuItemType.LISTING_PAGE && item.getContentType().equalsIgnoreCase(AppConstants.MenuItemContentType.VIDEO.name())) {
                counter++;
                break;
            } else {
                index++;
            }
        }
        // Example: container size 5 with the match third (index 2) gives 5 - 2 - 1 = 2; with no
        // match the result is size - 1, here 4.
        return counter == 0 ? getBaseActivity().getBottomMenuContainer().size() - 1 : (getBaseActivity().getBottomMenuContainer().size() - index) - 1;
    }

    /**
     * Detaches this fragment's picture-in-picture open and close listeners; a null player is
     * ignored.
     */
    public void playEventHanlderUnRegisteration(JWPlayer player) {
        if (player != null) {
            player.removeListeners(this, EventType.PIP_OPEN, EventType.PIP_CLOSE);
        }
    }

    /**
     * Removing before adding keeps repeated calls from leaving the listeners attached more than
     * once.
     */
    public void playEventHanlderRegisteration(JWPlayer player) {
        if (player != null) {
            player.removeListeners(this, EventType.PIP_OPEN, EventType.PIP_CLOSE);
            player.addListeners(this, EventType.PIP_OPEN, EventType.PIP_CLOSE);
        }
    }

    /**
     * Leaving picture-in-picture brings the current player back with controls and in fullscreen;
     * entering it hides the controls.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean inPictureInPicture) {
        super.onPictureInPictureModeChanged(inPictureInPicture);
        if (!inPictureInPicture) {
            Log.e("pipTracker", " onPictureInPictureModeChanged " + inPictureInPicture + "  VideosHomePagerFragmentV2");
            if (getCurrentPlaying() != null) {
                getCurrentPlaying().setControls(true);
                Log.e("controlsTrue", "10");
                getCurrentPlaying().setFullscreen(true, true);
                Log.e("pipTracker", "set controls to true and fullscreen to true");
            }
        } else {
            if (getCurrentPlaying() != null) {
                getCurrentPlaying().setControls(false);
                Log.e("pipTracker", "set controls to false");
            }
        }
    }

    /**
     * Page fragments for the tabs, created in reversed section order and cached in fragments by
     * pager position.
     */
    private class VideoSectionAdapter extends FragmentStateAdapter {

        public VideoSectionAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Pager position 0 reads the last section; with 3 sections, position 0 reads section
            // 2.
            int seqPosition = videosContainer.getSectionComponents().size() - 1 - position;
            Fragment fragment;
            // A cached page is returned as it is, so createFragment hands out the same instance
            // for a position until fragments is emptied.
            if (fragments.containsKey(position)) {
                Log.e("createFragment", "reterieve fragment " + position);
                fragment = fragments.get(position);
                return fragment;
            } else {
                // Only RECOMMENDED_VIDEOS sections pass their recommendation id; other types pass
                // null.
                if (videosContainer.getSectionComponents().get(seqPosition).getComponentType().equalsIgnoreCase("RECOMMENDED_VIDEOS")) {
                    fragment = VideoPlayFragmentV2.newInstance(VideosHomePagerFragmentV2.this, videosContainer.getSectionComponents().get(seqPosition).getComponentType(), videosContainer.getSectionComponents().get(seqPosition).getRedirectSectionUrl(), videosContainer.getSectionComponents().get(seqPosition).getRecommendationId(), videosContainer.getSectionComponents().get(seqPosition).getContents());
                } else {
                    fragment = VideoPlayFragmentV2.newInstance(VideosHomePagerFragmentV2.this, videosContainer.getSectionComponents().get(seqPosition).getComponentType(), videosContainer.getSectionComponents().get(seqPosition).getRedirectSectionUrl(), null, videosContainer.getSectionComponents().get(seqPosition).getContents());
                }

                VideoPlayFragmentV2 videoPlayFragmentV2 = (VideoPlayFragmentV2) fragment;
                // Each page learns its own pager position and the highest position; for 5 sections
                // that is 4.
                videoPlayFragmentV2.positionInAdapter = position;
                videoPlayFragmentV2.pagerMaxIndex = videosContainer.getSectionComponents().size() - 1;
                fragments.put(position, fragment);
                Log.e("createFragment", "create fragment " + position);
            }
            return fragment;
        }

        /**
         * Reads videosContainer, so it needs a container whenever the pager asks for its count.
         */
        @Override
        public int getItemCount() {
            return videosContainer.getSectionComponents().size();
        }


    }

    /**
     * Page that borrows a RecyclerView given to getInstance. It shows a skeleton while that list
     * is moved into its own layout.
     */
    public static class PlaceholderFragment extends Fragment {

        HomePageActivity activity;
        FrameLayout containerLayout;
        LinearLayout parent;
        int pos;
        RecyclerView recyclerView;

        ShimmerFrameLayout shimmerContainer;
        View skeletonParent;
        RecyclerView skeletonRecycler;

        @Override
        public void onDestroyView() {
            super.onDestroyView();
        }


        public void initSkeleton() {
            skeletonRecycler.setLayoutManager(new LinearLayoutManager(activity) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });
            skeletonRecycler.setAdapter(new SkeletonRecyclerAdapter(getActivity(), SkeletonRecyclerAdapter.LIST_VIDEO_SKELETON));
        }


        /**
         * All fields are set directly on the instance; no arguments bundle is used.
         */
        public static PlaceholderFragment getInstance(HomePageActivity activity, int pos, RecyclerView recyclerView) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            fragment.activity = activity;
            fragment.pos = pos;
            fragment.recyclerView = recyclerView;
            return fragment;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater,
                                 ViewGroup container, Bundle savedInstanceState) {
            Log.e("fragmentTracker", "oncreateview " + pos);
            View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_video_list_container, container, false);
            parent = rootView.findViewById(com.longtailvideo.jwplayer.R.id.parent);
            containerLayout = rootView.findViewById(com.longtailvideo.jwplayer.R.id.container);
            skeletonParent = rootView.findViewById(R.id.skeleton_frag_parent);
            shimmerContainer = rootView.findViewById(R.id.shimmer_frag_view_container);
            skeletonRecycler = rootView.findViewById(R.id.skeleton_frag_recycler);
            initSkeleton();
            return rootView;
        }

        /**
         * Every resume shows the skeleton, and 250 ms later hides it whether or not a list was
         * added.
         */
        @Override
        public void onResume() {
            super.onResume();
            Log.e("fragmentTracker", "onResume() " + pos);
            showLoadingProgress();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The list is added only while this page has no child. It first leaves any
                    // earlier parent, because a view can have only one parent.
                    if (parent.getChildCount() == 0) {
                        if (recyclerView != null && recyclerView.getParent() != null) {
                            ((ViewGroup) recyclerView.getParent()).removeView(recyclerView);
                        }

                        if (recyclerView != null) {
                            parent.addView(recyclerView);
                        }
                    }
                    hideLoadingProgress();
                }
            }, 250);
        }


        @Override
        public void onPause() {
            super.onPause();
            Log.e("fragmentTracker", "onPause() " + pos);
        }

        /**
         * Hides the page layout behind a running shimmer skeleton.
         */
        public void showLoadingProgress() {
            Log.e("loading", "show loading progress " + isSavedInstanceState);
            skeletonParent.setVisibility(View.VISIBLE);
            shimmerContainer.setVisibility(View.VISIBLE);
            skeletonRecycler.setVisibility(View.VISIBLE);
            shimmerContainer.startShimmer();
            parent.setVisibility(View.GONE);
        }

        /**
         * Shows the page layout again and stops the shimmer.
         */
        public void hideLoadingProgress() {
            Log.e("loading", "hide loading progress");
            parent.setVisibility(View.VISIBLE);
            skeletonParent.setVisibility(View.GONE);
            shimmerContainer.stopShimmer();
            shimmerContainer.setVisibility(View.GONE);
            skeletonRecycler.setVisibility(View.GONE);
        }
    }
}
