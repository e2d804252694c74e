/*
 * Shows one program's episodes as a tabbed ViewPager2 with one page per segment and a final
 * all-episodes page. Each page is a VideoPlayFragmentV2 that VideoSectionAdapter creates and
 * caches in the fragments map. loadData fetches the first ten episodes through DataManager and
 * hands them to populateViewPager. On the first response it builds the pager and tabs; after that
 * it only refreshes the all-episodes page when the item ids change. Three JWPlayerViews are made
 * once in initViews and lent to whichever page is selected: onPageSelectedUpdate removes the old
 * page's listeners, stops and detaches the views, and gives them to the new page's adapter, which
 * the fullscreen, orientation, picture-in-picture and refresh code then read. The episode data is
 * written to shared preferences on save and read back in initViews, and the static
 * isSavedInstanceState flag stops loadData from fetching again until a refresh or a page selection
 * clears it.
 */
package com.bradeza.android.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Rational;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.TooltipCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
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
import com.fennelin.bradeza.R;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.events.ErrorEvent;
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
import com.bradeza.android.dto.ProgramTeaser;
import com.bradeza.android.dto.SearchStoryResponse;
import com.bradeza.android.dto.VideoUrl;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.MostPopularContainer;
import com.bradeza.android.fragment.scrollable.VideoDto;
import com.bradeza.android.fragment.scrollable.VideoItemRecyclerViewAdapter;
import com.bradeza.android.interfaces.ScrollCallbacks;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.FollowedNewsDataManager;
import com.bradeza.android.manager.SearchStoryDataManager;
import com.bradeza.android.manager.VideoGalleryDataManager;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.JsonUtil;
import com.bradeza.android.util.SharedPreferenceUtils;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.NestedScrollableHost;
import com.bradeza.android.view.ToastPopup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Implements the sharing, following and saving callbacks for the page chrome, scroll callbacks
 * whose bodies are empty here, and the player's picture-in-picture open and close listeners. Those
 * two listeners are attached only to the current player while it is fullscreen.
 */
public class EpisodesHomePagerFragmentV2 extends BasePageFragment implements  BaseSharingFragment , BaseFollowableFragment , BaseSavableFragment , ScrollCallbacks, PipPluginEvents.OnPipOpenListener, PipPluginEvents.OnPipCloseListener {
    public static final String TAG = VideosHomePagerFragmentV2.class.getName();
    /**
     * Number of episodes asked for per request. The all-episodes URL and the segment URLs both use
     * it, always from offset 0.
     */
    private static final int PAGE_SIZE =10;
    /**
     * Created in initViews. It carries the delayed no-connectivity dialog and the page-selection
     * retry, and loadData's error path clears every pending post on it before queuing the dialog.
     */
    Handler handler ;

     /**
      * Wired to the parent pager and to rootVideoView in initViews, and only when parentPager is
      * set.
      */
     NestedScrollableHost viewPagerParent ;
    FrameLayout rootVideoView ;
    private   ViewPager2 viewPager ;
    private TabLayout tabsLayout ;

     /**
      * Set in onAttach by a cast, so the host must be a HomePageActivity. The loading,
      * picture-in-picture and rotation code all call into it.
      */
     HomePageActivity activity  ;
     VideoSectionAdapter videoSectionAdapter ;
    TabLayoutMediator tabLayoutMediator = null ;

    private boolean isLoading  ;

    /**
     * List adapter of the selected page, taken from its VideoPlayFragmentV2 in
     * onPageSelectedUpdate and null until then. Its wrapped adapter owns the current player, the
     * focused item index and the per-position listener maps.
     */
    private LoadMoreAdapter<VideoItemRecyclerViewAdapter> adapter ;

    public int getCurrPage() {
        return currPage;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    View tabSkeleton   ;
    private SwipeRefreshLayout swipeRefreshLayout  ;
    private int  mColumnCount = 1 ;
    LinearSmoothScroller smoothScroller;
    /**
     * True when the current player was windowed at the last turn to landscape, so that turning
     * back to portrait should leave the fullscreen that rotation entered.
     */
    private boolean exitFullscreenOnRotation = true  ;
    /**
     * Last configuration seen. onConfigurationChanged compares against it so that it reacts only
     * to orientation changes.
     */
    private Configuration startingConfig  ;
    boolean shouldRenderTabsBg = false  ;
    /**
     * Recycled and dropped in onDestroyView.
     */
    private Bitmap backgroundBitmap ;
    /**
     * Index of the selected pager page, or -1 before any page is selected. populateViewPager opens
     * this page when it is not -1, and the all-episodes page otherwise.
     */
    int currPage = -1 ;
    /**
     * A single shared retry task. onPageSelected overwrites its position and reposts it, so only
     * the latest page selection is retried.
     */
    CustomRunnable customRunnable = new CustomRunnable(0);
    /**
     * Right edge in pixels of the selected tab's view, recorded on each page selection.
     */
    int selectedLeft = 0;


    public void setProgramSegments(MostPopularContainer programSegments) {
        this.programSegments = programSegments;
    }

    /**
     * Passed unchanged into every page fragment. The tabs come from programEpisodes' segments, not
     * from this field.
     */
    MostPopularContainer programSegments ;

    private boolean cachePositionEnabled = true  ;

    /**
     * Last episode container received or restored. Its content items fill the all-episodes page,
     * and its segment list sets the page count and the tab titles.
     */
    MostPopularContainer programEpisodes ;

    public ProgramTeaser getProgramObj() {
        return programObj;
    }

    public void setProgramObj(ProgramTeaser programObj) {
        this.programObj = programObj;
    }

    /**
     * Program whose name builds every request URL and whose id and display name feed following,
     * sharing and analytics. loadData and page creation need it set first.
     */
    ProgramTeaser programObj ;


    public MostPopularContainer getProgramSegments() {
        return programSegments;
    }

    public boolean isProgramSegment() {
        return isProgramSegment;
    }

    public void setProgramSegment(boolean programSegment) {
        isProgramSegment = programSegment;
    }

    boolean isProgramSegment = false ;

     LinearLayout parentLayout ;
    private ShimmerFrameLayout shimmerContainer ;


    public int getParentPagerIndex() {
        return parentPagerIndex;
    }

    public void setParentPagerIndex(int parentPagerIndex) {
        this.parentPagerIndex = parentPagerIndex;
    }

    /**
     * Position of this fragment inside the parent pager. onConfigurationChanged ignores rotations
     * while the parent shows a different position.
     */
    int parentPagerIndex ;

    public PageFragmentV2 getParentPager() {
        return parentPager;
    }

    public void setParentPager(PageFragmentV2 parentPager) {
        this.parentPager = parentPager;
    }

    PageFragmentV2 parentPager ;

    public LoadMoreAdapter<VideoItemRecyclerViewAdapter> getAdapter() {
        return adapter;
    }

    public boolean isShouldRenderTabsBg() {
        return shouldRenderTabsBg;
    }

    public void setShouldRenderTabsBg(boolean shouldRenderTabsBg) {
        this.shouldRenderTabsBg = shouldRenderTabsBg;
    }

    /**
     * Only the menu item's display name is kept, as the header title, so programObj must still be
     * set before data loads.
     */
    public static EpisodesHomePagerFragmentV2 create(MenuItem menuItem) {
        EpisodesHomePagerFragmentV2 serviceFragment = new EpisodesHomePagerFragmentV2();
        serviceFragment.setHeaderTitle(menuItem.getDisplayName());
        return serviceFragment;
    }
    public static EpisodesHomePagerFragmentV2 create() {
        return new EpisodesHomePagerFragmentV2();
    }

    /**
     * Static, so every instance of this fragment shares it. It is true after a view is restored
     * from saved state, and while it is true loadData fetches nothing. It is cleared by a
     * pull-to-refresh or 1000 ms after any page selection.
     */
    static boolean isSavedInstanceState = false  ;


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout parameters on the layout's root element are not
        // applied.
        View view = inflater.inflate(R.layout.fragment_program_pager_home_v2,null);
        pipAspectRatio = new Rational(16, 9);

        Log.e("fragmentTracker","onCreateView for parent fragment") ;
        try {

            // Set before initViews so that loadData skips fetching while the restored data is
            // shown.
            if (savedInstanceState != null) {
                isSavedInstanceState = true;
            }
            // initViews must run first, because initSkeleton uses the skeleton RecyclerView that
            // initViews looks up.
            initViews(view,savedInstanceState);
            initSkeleton();

            if ((getActivity() != null)) {

                Log.e("fragmentFlag", "flag on ");
                // The screen stays on while this view exists; onHidden and onDestroyView clear the
                // flag again.
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


            }


        }  catch (Exception exception) {


            // A failure during setup is only printed, so a partly set-up view is still returned.
            exception.printStackTrace();
        }

        return view;
    }

  /**
   * Maps page position to page fragment. VideoSectionAdapter fills it and the rest of the class
   * reads it through currPage. onDestroyView clears it and sets it to null, so readers check it
   * for null.
   */
  HashMap<Integer,Fragment> fragments ;


    /**
     * Looks up the views, configures the pager, builds the three shared players, restores saved
     * state and wires pull-to-refresh, in that order. An exception part way through returns early
     * and skips the radio handling at the end.
     */
    private void initViews(View view,Bundle savedInstanceState) {

        tabSkeleton = view.findViewById(R.id.tab_skeleton) ;
        swipeRefreshLayout  = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_view);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.primary));
        swipeRefreshLayout.setBackground(null);
        this.skeletonParent = view.findViewById(R.id.skeleton_parent);
        rootVideoView = view.findViewById(R.id.parent_vid) ;
        viewPagerParent = view.findViewById(R.id.view_pager_parent) ;
        // The host gets the outer ViewPager2 and the video root only when this fragment sits
        // inside a parent pager.
        if ((parentPager != null) && (viewPagerParent != null)) {
            viewPagerParent.setParentViewPager(parentPager.getViewPager());
            viewPagerParent.setChildPagerParent(rootVideoView);
        }


        parentLayout = view.findViewById(com.longtailvideo.jwplayer.R.id.parent) ;
        shimmerContainer =
                view.findViewById(R.id.shimmer_view_container);
        skeletonRecycler = (RecyclerView) view.findViewById(R.id.skeleton_recycler);


        viewPager = view.findViewById(R.id.view_pager) ;
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        if (parentPager != null) {

            // Inside a parent pager, swiping between these pages is turned off, so pages change
            // only through the tabs.
            viewPager.setUserInputEnabled(false);
        }


        // The pager neither saves nor restores its own state with the view hierarchy. The page
        // comes back through currPage, which onSaveInstanceState stores.
        viewPager.setSaveFromParentEnabled(false);

        // Keeps one neighbouring page alive on each side of the current one.
        viewPager.setOffscreenPageLimit(1);


        tabsLayout = view.findViewById(R.id.tabsLayout) ;

        if (getResources() != null) {

            tabsLayout.setBackgroundColor(getResources().getColor(R.color.window_background));
        }


        // A Handler built without a Looper binds to the calling thread's looper, here the main
        // thread.
        handler = new Handler() ;
        tabsLayout.setVisibility(View.VISIBLE);

        // Fresh maps for each view; onDestroyView clears both and sets them to null.
        playerPositions = new HashMap<>() ;
        fragments = new HashMap<>() ;

        try {

            // Free rotation is requested only when the system auto-rotate setting is on and no
            // cast session is connected. The same check recurs in the fullscreen listener,
            // onVisible and forceFullSensor.
            if ( getActivity() != null && android.provider.Settings.System.getInt(getActivity().getContentResolver(), android.provider.Settings.System.ACCELEROMETER_ROTATION, 0) == 1 && !CastUtils.isCastSessionConnected(getActivity()) ) {

                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
            }
            // Scrolls a target item to the top edge. calculateSpeedPerPixel returns milliseconds
            // per pixel: at 320 dpi that is 8/320 = 0.025 ms, so a 1000 px scroll takes about 25
            // ms.
            smoothScroller = new LinearSmoothScroller(view.getContext()) {
                @Override protected int getVerticalSnapPreference() {
                    return LinearSmoothScroller.SNAP_TO_START;
                }

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    return 8f / displayMetrics.densityDpi;
                }
            };

            // Players arrive asynchronously, so players may hold fewer than three entries, in
            // callback order. playerViews holds all three views in index order once the loop ends.
            players = new ArrayList<>(3) ;
             playerViews = new ArrayList<>(3) ;

            for (int i = 0; i < 3; i++) {

                final JWPlayerView playerView = new JWPlayerView(view.getContext()) ;
                playerView.setTag("player_view");
                // The index tag is the key onPageSelectedUpdate uses to find this view's listeners
                // in the page adapter's callback maps.
                playerView.setTag(R.string.position,i);
                playerViews.add(playerView) ;

                playerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


                // The player is bound to this fragment as lifecycle owner, and the callback runs
                // once the player is ready.
                playerView.getPlayerAsync(view.getContext(),this, player1 -> {

                    players.add(player1);

                    player1.getExoPlayerSettings().enableChunkLessPreparation();


                    // In fullscreen the player view moves into a full-screen dialog. The inner
                    // DeviceOrientationDelegate manages rotation, and the system bars are hidden
                    // on the activity's decor view.
                    ExtensibleFullscreenHandler fullscreenHandler = new ExtensibleFullscreenHandler(
                            new DialogLayoutDelegate(
                                    playerView, // the root view you want to put fullscreen
                                    new FullscreenDialog(getActivity(), view.getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen)), // the dialog to which the root view is added
                            new DeviceOrientationDelegate(
                                    getActivity(), // the activity on which you want to set the orientation
                                    getLifecycle(), // the lifecycle of your LifecycleOwner
                                    new Handler()), // the handler on which to post the orientation detection
                            new SystemUiDelegate(
                                    getActivity(), // the activity on which you want to set the orientation
                                    getLifecycle(), // the lifecycle of your LifecycleOwner
                                    new Handler(), // the handler on which to post the show/hide logic
                                    getActivity().getWindow().getDecorView())); // the view on which you want to hide the immersive ui
                    player1.setFullscreenHandler(fullscreenHandler);
                    player1.addListener(EventType.ERROR,
                            new VideoPlayerEvents.OnErrorListener() {
                                @Override
                                public void onError(ErrorEvent errorEvent) {
                                    try {

                                        // While the activity is in picture-in-picture, the
                                        // player's own error display is left unchanged.
                                        if (!activity.isInPictureInPictureMode) {

                                            Log.e(TAG, "JWPlayer Error " + errorEvent.getMessage());
                                            playerView.getPlayer().setControls(true);
                                            // The message depends on connectivity: offline shows
                                            // the no-internet text, online the generic failure
                                            // text. Each view is looked up by id inside the player
                                            // layout and skipped if absent.
                                            if (!ConnectivityUtil.isConnectionAvailable(getActivity())) {
                                                if (playerView.findViewById(R.id.error_message_txt) != null) {
                                                    Log.e("playerError", "error on the player");

                                                    ((TextView) playerView.findViewById(R.id.error_message_txt)).setText(getActivity().getString(R.string.no_internet_available_text));
                                                }
                                            } else {

                                                if (playerView.findViewById(R.id.error_message_txt) != null) {
                                                    Log.e("playerError", "error on the player");

                                                    ((TextView) playerView.findViewById(R.id.error_message_txt)).setText(getActivity().getString(R.string.video_failed_text));
                                                }
                                            }


                                            // The numeric error code is hidden and the error
                                            // container is shown.
                                            if (playerView.findViewById(R.id.error_code_txt) != null) {
                                                playerView.findViewById(R.id.error_code_txt).setVisibility(View.INVISIBLE);

                                            }


                                            if (playerView.findViewById(R.id.container_error_view) != null) {
                                                playerView.findViewById(R.id.container_error_view).setVisibility(View.VISIBLE);

                                            }
                                        }
                                    }catch (Exception serviceFragmentException)
                                    {
                                        serviceFragmentException.printStackTrace();
                                    }
                                }
                            });

                    player1.addListener(EventType.SETUP_ERROR,
                            new VideoPlayerEvents.OnSetupErrorListener() {
                                @Override
                                public void onSetupError(SetupErrorEvent errorEvent) {
                                    Log.e(TAG, "JWPlayer Error " + errorEvent.getMessage());

                                }
                            });


                    player1.addListener(EventType.FULLSCREEN, new VideoPlayerEvents.OnFullscreenListener() {
                        @Override
                        public void onFullscreen(FullscreenEvent fullscreenEvent) {
                            Log.e("orientation","fullscreen event "+fullscreenEvent.getFullscreen()) ;
                            if(getActivity() != null) {



                                // On leaving fullscreen, the status bar colour is restored and
                                // portrait is requested unless already requested. The player is
                                // also deregistered from picture-in-picture, gets its controls
                                // back, and the current player loses the picture-in-picture
                                // listeners.
                                if (!fullscreenEvent.getFullscreen()) {
                                    ((BaseMenuActivity)getActivity()).updateStatusBarColor();
                                    if (( (BaseMenuActivity)getActivity()).getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                                        Log.e("orientation","change it to portrait") ;

                                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                    }

                                    fullscreenEvent.getPlayer().deregisterActivityForPip();
                                    fullscreenEvent.getPlayer().setControls(true);
                                    playEventHanlderUnRegisteration(adapter.getWrappedAdapter().getCurrentPlaying());

                                }

                                else
                                {


                                    // On entering fullscreen, the current player gets this
                                    // fragment's picture-in-picture open and close listeners and
                                    // is registered with the activity for picture-in-picture.
                                    playEventHanlderRegisteration(adapter.getWrappedAdapter().getCurrentPlaying());

                                    AppUtils.registerPlayerForPip(getActivity(), adapter.getWrappedAdapter().getCurrentPlaying());

                                }

                                // In both cases free rotation is then requested when auto-rotate
                                // is on, no cast is connected and it is not already requested. So
                                // after leaving fullscreen with auto-rotate on, the portrait
                                // request above is replaced at once.
                                if (!CastUtils.isCastSessionConnected(activity) && android.provider.Settings.System.getInt(getActivity().getContentResolver(), android.provider.Settings.System.ACCELEROMETER_ROTATION, 0) == 1 && getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR) {

                                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                                }


                            }
                        }
                    });
                });
            }

            // currPage is restored before populateViewPager runs below, so the pager reopens the
            // same page instead of the all-episodes page.
            if (savedInstanceState != null && savedInstanceState.containsKey("currPage")) {
                currPage = savedInstanceState.getInt("currPage");
            }

            if ((getActivity() != null)) {

                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            }

            if (savedInstanceState != null) {

                Log.e("sectionComp","saved instance state is not null") ;
                if (savedInstanceState.containsKey("shouldRenderTabsBg")) {
                    shouldRenderTabsBg = savedInstanceState.getBoolean("shouldRenderTabsBg");

                }




                // The episode list is read back from shared preferences, where onSaveInstanceState
                // wrote it, and the pager is rebuilt at once without a network call.
                if (getActivity() != null && !SharedPreferenceUtils.getString(getActivity(), "programEpisodes").equalsIgnoreCase(""))
                {

                    Log.e("videosContainer","retrieved data") ;
                    programEpisodes = JsonUtil.toJsonObject(SharedPreferenceUtils.getString(getActivity(),"programEpisodes"),MostPopularContainer.class) ;

                    populateViewPager(programEpisodes,false);
                }

                // The focused row is restored at once if a page adapter already exists. Otherwise
                // the pager is hidden and settleToPositionAfterDelay polls every 300 ms until one
                // is assigned.
                if (savedInstanceState.containsKey("focused_item")) {


                    int focusedIndex = savedInstanceState.getInt("focused_item");

                    Log.e("sectionComp","focused index " +focusedIndex) ;

                    if (adapter != null) {
                        if ((fragments != null) && (fragments.get(currPage) != null)) {
                            ((VideoPlayFragmentV2) fragments.get(currPage)).scrollToPositionWithoutAnimation(focusedIndex);
                        }
                        adapter.getWrappedAdapter().setFocusedItemIndex(focusedIndex);
                        refreshUI();
                    } else {
                        viewPager.setVisibility(View.INVISIBLE);
                        Log.e("sectionComp","hide view pager") ;
                        settleToPositionAfterDelay(focusedIndex, 300);

                    }


                }
            }

            // Pull-to-refresh clears the static restore flag first, because loadData fetches
            // nothing while it is set, and then forces a fetch.
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {

                    isSavedInstanceState = false ;
                    swipeRefreshLayout.setRefreshing(true);
                    loadData(true);

                }
            });


        }catch (Exception serviceFragmentException)
        {

            serviceFragmentException.printStackTrace();
            return;
        }


        try{
            // A running radio stream is stopped. In both cases the radio button is hidden 300 ms
            // later, if the fragment is still attached.
            if (RadioStreamingService.instance != null) {
                ((HomePageActivity) getActivity()).stopRadioStream();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {


                        if (getActivity() != null) {
                            ((HomePageActivity) getActivity()).hideRadioButton();
                        }
                    }
                },300);


            }
            else
            {


                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            if (getActivity() != null) {

                                ((HomePageActivity) getActivity()).hideRadioButton();
                            }
                        }catch (Exception serviceFragmentException)
                        {


                        }
                    }
                },300);
            }



        }
        catch (Exception serviceFragmentException)
        {



        }
    }
    /**
     * Runs after time milliseconds. With a page adapter it scrolls the current page to
     * focusedIndex without animation, stores that index as focused, redraws the rows around it and
     * shows the pager again. Without one it reschedules itself every 300 ms, with no limit on the
     * number of attempts.
     */
    public  void settleToPositionAfterDelay(int focusedIndex, int time)
    {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (adapter != null) {



                    if ((fragments != null) && (fragments.get(currPage) != null)) {

                        ((VideoPlayFragmentV2) fragments.get(currPage)).scrollToPositionWithoutAnimation(focusedIndex);
                    }
                    adapter.getWrappedAdapter().setFocusedItemIndex(focusedIndex);
                    refreshUI();
                    viewPager.setVisibility(View.VISIBLE);
                    Log.e("sectionComp","show view pager") ;



                } else {


                     settleToPositionAfterDelay(focusedIndex,300);



                }
            }
        },time);

    }
    /**
     * The page scroll-state callback passes true only for SCROLL_STATE_IDLE, so pull-to-refresh is
     * off while a page is being dragged or settling.
     */
    private void enableDisableSwipeRefresh(boolean enable) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enable);
        }
    }

    private RecyclerView skeletonRecycler;
    /**
     * The placeholder list refuses to scroll in either direction, so the skeleton rows stay fixed
     * while they shimmer.
     */
    public void initSkeleton() {
        skeletonRecycler.setLayoutManager(new LinearLayoutManager(getBaseActivity()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        skeletonRecycler.setAdapter(new SkeletonRecyclerAdapter(getActivity(),SkeletonRecyclerAdapter.LIST_VIDEO_SKELETON));
    }

    @Override
    public void onAttach(@NonNull final Activity activity) {
        super.onAttach(activity);
        // The cast fails for any host other than HomePageActivity.
        this.activity = (HomePageActivity) activity;

    }


    @Override
    public void loadData(boolean refresh) {
        try {
            Log.e("sectionComp", "load data--> " + refresh + " isSavedInstanceState ");

            long expiryTime = activity.getDefaultCacheExpiry();
            boolean shouldLoadData = AppUtils.dataNeedsRefresh(programEpisodes, expiryTime);

            // Fetches when there is no data, when the data is older than the activity's default
            // cache expiry, or when refresh is true. It never fetches while isSavedInstanceState
            // is set.
            if ((programEpisodes == null || shouldLoadData || refresh) && !isSavedInstanceState) {

                Log.e("sectionComp", "load data " + refresh);

                // The views disabled here are re-enabled by populateViewPager or by the error
                // listener.
                activity.disableViews();

                // The skeleton appears only before the pager has an adapter, so refreshing data
                // that is already shown keeps the pages visible.
                if (viewPager.getAdapter() == null) {


                    showLoadingProgress();

                }
                // Requests the first page only: PAGE_SIZE items from offset 0. A missing
                // programObj throws here and the catch below swallows it, so nothing loads.
                String url = UrlUtil.getProgramEpisodesUrlV2(programObj.getName(), PAGE_SIZE, 0, true);

                DataManager.getInstance(MostPopularContainer.class).getData(url, createRequestSuccess(), new Response.ErrorListener() {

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


                            if (viewPager == null || viewPager.getAdapter() == null) {

                                // The no-connectivity dialog is shown only when no pages exist
                                // yet. Clearing the handler first leaves at most one dialog post
                                // waiting, and it also drops any pending page-selection retry.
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

                            // The same URL is then requested again with the same success listener
                            // and no error listener, so a second failure is not reported through
                            // this path.
                            DataManager.getInstance(MostPopularContainer.class).getData(url, createRequestSuccess(), null, false);


                        } catch (Exception e) {


                        }
                    }
                }, false);


            }
        } catch (Exception serviceFragmentException) {


        }

    }

    /**
     * Every response, whether cached or fresh, goes to populateViewPager with refreshViews set to
     * true.
     */
    private DataManager.Listener<MostPopularContainer> createRequestSuccess() {

        return new DataManager.Listener<MostPopularContainer>() {
            @Override
            public void onResponse(MostPopularContainer response, boolean fromCache) {
                populateViewPager(response, true);

            }


        };
    }
      /**
       * On the first non-null response it builds the adapter, tabs and page callback, then opens a
       * page. On later responses it notifies the adapter and replaces the all-episodes list only
       * when the item ids changed. A null response changes nothing except re-enabling the
       * activity's views.
       */
      public    void populateViewPager(MostPopularContainer response,boolean refreshViews)
      {
          try {


              Log.e("sectionComp", "populateViewPager is called");


              if (swipeRefreshLayout.isRefreshing()) {
                  swipeRefreshLayout.setRefreshing(false);
              }


              // Compared before programEpisodes is overwritten, so true means the response has the
              // same item ids as the data already shown.
              boolean shouldCancelRefreshingProces = compareComponentObject(response, this.programEpisodes);

              if (response != null) {


                  programEpisodes = new MostPopularContainer(response);
                  hideLoadingProgress();
                  isLoading = false;


                  // The adapter is built only once per view; later responses take the else branch.
                  if (viewPager.getAdapter() == null) {


                      videoSectionAdapter = new VideoSectionAdapter(this);
                      viewPager.setAdapter(videoSectionAdapter);

                      // Any earlier mediator is detached before a new one binds the tabs to the
                      // pager.
                      if ((tabLayoutMediator != null) && (tabLayoutMediator.isAttached())) {

                          tabLayoutMediator.detach();
                      }

                      int tabsSize = 0 ;
                      // With no segments the tab strip is hidden. With up to three segments, which
                      // makes four tabs including all-episodes, the tabs get fixed widths; with
                      // more, the layout's tab mode stays.
                      if (CollectionUtils.isEmpty(programEpisodes.getSegments())) {
                          tabsLayout.setVisibility(View.GONE);
                          tabsSize = 0;
                      } else
                      {
                          tabsSize = programEpisodes.getSegments().size();
                          tabsLayout.setVisibility(View.VISIBLE);
                          if (programEpisodes.getSegments().size() <= 3) {
                              tabsLayout.setTabMode(TabLayout.MODE_FIXED);
                          }


                      }
                      int finalTabsSize = tabsSize;

                      tabLayoutMediator   =   new TabLayoutMediator(tabsLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
                          @Override
                          public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {

                              // the last tab lists all episodes, the others are the segments in reverse order
                              if (position == finalTabsSize) {
                                  tab.setText("جميع الحلقات");


                              } else {
                                  // Example with three segments: positions 0, 1 and 2 show
                                  // segments 2, 1 and 0, and position 3 is all-episodes.
                                  // VideoSectionAdapter picks the same segment, since
                                  // getItemCount() - position - 2 equals 4 - position - 2.
                                  tab.setText(programEpisodes.getSegments().get(finalTabsSize - position - 1).getName());

                              }

                              // Clears the tab's tooltip so a long press shows no label popup.
                              TooltipCompat.setTooltipText(Objects.requireNonNull(tab).view, null);

                          }
                      }) ;


                      tabLayoutMediator.attach();
                      tabsLayout.setBackground(null);
                      viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                          @Override
                          public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                              super.onPageScrolled(position, positionOffset, positionOffsetPixels);

                          }
                          @Override
                          public void onPageSelected(int position) {
                              super.onPageSelected(position);



                              // Drops a retry queued by an earlier selection, so only this
                              // position gets processed.
                              handler.removeCallbacks(customRunnable);

                              // The page is processed now if its fragment exists and its list
                              // adapter is ready. Otherwise the shared customRunnable runs
                              // onPageSelectedUpdate once after 600 ms, without checking again.
                              if ((fragments != null) && (fragments.get(position) != null) && ((VideoPlayFragmentV2) fragments.get(position)).getAdapter() != null) {

                                  onPageSelectedUpdate(position);


                                  Log.e("onPageSelected", "onPageSelected 1 for " + position);

                              } else {

                                  // the page fragment is not ready yet, retry later
                                  customRunnable.position = position;
                                  handler.postDelayed(customRunnable, 600);

                              }



                          }





                          @Override
                          public void onPageScrollStateChanged(int state) {
                              super.onPageScrollStateChanged(state);

                              enableDisableSwipeRefresh(state == ViewPager2.SCROLL_STATE_IDLE);


                          }
                      });

                      // A currPage restored from saved state wins. Otherwise the all-episodes page
                      // opens: position segments.size(), so position 3 with three segments, or 0
                      // when there are no segments.
                      if(currPage != -1) {
                          viewPager.setCurrentItem(currPage, false);
                      } else {
                          if (programEpisodes.getSegments() == null) {

                              viewPager.setCurrentItem(0, false);
                          } else {


                              viewPager.setCurrentItem(programEpisodes.getSegments().size(), false);
                          }
                      }

                  } else {

                      Log.e("fragmentState", "adapter is not null ");

                      if (viewPager.getAdapter() != null) {

                          viewPager.getAdapter().notifyDataSetChanged();
                      }


                      // The current page's list is replaced only when the ids differ, and only
                      // on the all-episodes page. A segment page keeps its own segment's list.
                      if (!shouldCancelRefreshingProces) {


                          if ((fragments != null) && (fragments.get(currPage) != null) && (programEpisodes.getSegments() == null || currPage == programEpisodes.getSegments().size())) {


                              VideoPlayFragmentV2 videoPlayFragment = ((VideoPlayFragmentV2) fragments.get(currPage));
                              VideoPlayFragmentV2 videoPlayFragmentV2 = ((VideoPlayFragmentV2) fragments.get(currPage));
                              // The page's list is replaced with the new items, converted by
                              // VideoPlayFragmentV2.getVideos.
                              videoPlayFragment.setVideos(VideoPlayFragmentV2.getVideos((ArrayList<ContentFullTeaser>) programEpisodes.getContentItems()));
                              String headline = ((VideoPlayFragmentV2) fragments.get(currPage)).getVideos().get(0).getHeadline();
                          }

                          // The rows around the focused item are redrawn only after a change in
                          // ids.
                          refreshUI();
                      }

                  }
              }

              // Also reached for null responses, which ends the disabled state that loadData set.
              activity.enableViews();


          }catch (Exception serviceFragmentException)
          {


              serviceFragmentException.printStackTrace();
          }

      }

    @Override
    public void onPipClose(PipCloseEvent pipCloseEvent) {
        // Clears the activity's reference to the picture-in-picture player that onPipOpen set.
        if (activity != null) {
            activity.pipPlayer = null ;
        }

    }

    @Override
    public void onPipOpen(PipOpenEvent pipOpenEvent) {


        activity.pipPlayer = pipOpenEvent.getPlayer() ;

    }

    /**
     * Moves the three shared player views from the previous page to this one. While adapter still
     * points at the old page, each view's listeners are removed from its player using the old
     * adapter's maps, keyed by the view's index tag. Then adapter switches to the new page,
     * playing players stop, the views leave their parents and, if the new page is initialized,
     * they go to its adapter.
     */
    public void onPageSelectedUpdate(int position) {
        try {


            Log.e("onPageSelected", "executing for positions " + position);
            // currPage changes first, so the lookups below and any later retry use the new page.
            currPage = position;
            if (programEpisodes != null) {


                try {


                    if ((adapter != null) && (adapter.getWrappedAdapter() != null)) {


                        Log.e("currentSelected", "player views size " + playerViews.size() + " ");
                        for (int i = 0; i < playerViews.size(); i++) {

                            // Seven event types are removed the same way: DISPLAY_CLICK, PLAY,
                            // BUFFER, COMPLETE, CONTROLBAR_VISIBILITY, CONTROLS and FULLSCREEN.
                            // Each is removed only when its map and the entry for this index both
                            // exist.
                            int displayClicklPosition = (int) playerViews.get(i).getTag(R.string.position);
                            Log.e("currentSelected", "displayCallBackObjForPosition " + displayClicklPosition);


                            if ((adapter.getWrappedAdapter().getDisplayClickCallbackHashMap() != null) && (adapter.getWrappedAdapter().getDisplayClickCallbackHashMap().get(displayClicklPosition) != null)) {
                                // The boolean returned by removeListener is only logged.
                                boolean res0 = playerViews.get(i).getPlayer(this).removeListener(EventType.DISPLAY_CLICK, adapter.getWrappedAdapter().getDisplayClickCallbackHashMap().get(displayClicklPosition));

                                Log.e("currentSelected", "res 1." + res0 + " ");

                            }

                            int playPosition = (int) playerViews.get(i).getTag(R.string.position);
                            Log.e("currentSelected", "playCallBackObjForPosition " + playPosition);


                            if ((adapter.getWrappedAdapter().getPlayCallbackHashMap() != null) && (adapter.getWrappedAdapter().getPlayCallbackHashMap().get(playPosition) != null)) {
                                boolean res4 = playerViews.get(i).getPlayer(this).removeListener(EventType.PLAY, adapter.getWrappedAdapter().getPlayCallbackHashMap().get(playPosition));

                                Log.e("currentSelected", "res 2." + res4);


                            }
                            int loadingPosition = (int) playerViews.get(i).getTag(R.string.position);
                            Log.e("currentSelected", "loadingCallBackObjForPosition " + loadingPosition);

                            if (adapter.getWrappedAdapter().getBufferHashMap() != null && adapter.getWrappedAdapter().getBufferHashMap().get(loadingPosition) != null) {
                                boolean res7 = playerViews.get(i).getPlayer(this).removeListener(EventType.BUFFER, adapter.getWrappedAdapter().getBufferHashMap().get(loadingPosition));
                                Log.e("currentSelected", "res 3." + res7);


                            }
                            int completePos = (int) playerViews.get(i).getTag(R.string.position);
                            Log.e("currentSelected", "completeCallBackObjForPosition " + completePos);

                            if (adapter.getWrappedAdapter().getCompleteHashMap() != null && adapter.getWrappedAdapter().getCompleteHashMap().get(completePos) != null) {
                                boolean res5 = playerViews.get(i).getPlayer(this).removeListener(EventType.COMPLETE, adapter.getWrappedAdapter().getCompleteHashMap().get(completePos));

                                Log.e("currentSelected", "res 4." + res5);


                            }

                            int controlbarVisbilityPos = (int) playerViews.get(i).getTag(R.string.position);
                            Log.e("currentSelected", "controlsCallBackObjForPosition " + controlbarVisbilityPos);

                            if (adapter.getWrappedAdapter().getControlCallbacksHashMap() != null && adapter.getWrappedAdapter().getControlCallbacksHashMap().get(controlbarVisbilityPos) != null) {
                                boolean res6 = playerViews.get(i).getPlayer(this).removeListener(EventType.CONTROLBAR_VISIBILITY, adapter.getWrappedAdapter().getControlCallbacksHashMap().get(controlbarVisbilityPos));

                                Log.e("currentSelected", "res 4." + res6);


                            }


                            int controlPos = (int) playerViews.get(i).getTag(R.string.position);
                            Log.e("currentSelected", "controlsCallBackObjForPosition " + controlPos);

                            if (adapter.getWrappedAdapter().getControlsHashMap() != null && adapter.getWrappedAdapter().getControlsHashMap().get(controlPos) != null) {
                                boolean res7 = playerViews.get(i).getPlayer(this).removeListener(EventType.CONTROLS, adapter.getWrappedAdapter().getControlsHashMap().get(controlPos));

                                Log.e("currentSelected", "res 4." + res7);


                            }


                            int fullScreenPos = (int) playerViews.get(i).getTag(R.string.position);
                            Log.e("currentSelected", "controlsCallBackObjForPosition " + fullScreenPos);

                            if (adapter.getWrappedAdapter().getFullScreenHashMap() != null && adapter.getWrappedAdapter().getFullScreenHashMap().get(fullScreenPos) != null) {
                                boolean res8 = playerViews.get(i).getPlayer(this).removeListener(EventType.FULLSCREEN, adapter.getWrappedAdapter().getFullScreenHashMap().get(fullScreenPos));

                                Log.e("currentSelected", "res 4." + res8);


                            }


                        }
                    }


                    // From here on adapter belongs to the newly selected page. If that page has no
                    // fragment yet, the old adapter stays.
                    if ((fragments != null) && (fragments.get(currPage) != null)) {
                        adapter = ((VideoPlayFragmentV2) fragments.get(currPage)).getAdapter();
                        Log.e("sectionComp","adapter assigned 1") ;

                    }
                    // Since forceStop is false, only playing or buffering players stop. The views
                    // must lose their parents before the new page can add them to its rows.
                    stopPlayers(false);
                    detachPlayerViews();


                    if ((fragments != null && fragments.get(currPage) != null)) {



                        // An initialized page gets the views at once and redraws the rows around
                        // its focused item.
                        if (((VideoPlayFragmentV2) fragments.get(currPage)).isInitialized()) {

                            adapter.getWrappedAdapter().jwPlayerViews = playerViews;
                            refreshUI();
                        } else {

                            // The page is not initialized yet, so the hand-over is retried once
                            // after 1000 ms. If the page still has no adapter then, or the view is
                            // gone by then, nothing is attached.
                            new android.os.Handler().postDelayed(
                                    new Runnable() {
                                        public void run() {


                                            if ((fragments != null) && (fragments.get(currPage) != null)) {
                                                adapter =  ((VideoPlayFragmentV2) fragments.get(currPage)).getAdapter();
                                                if ((adapter != null) && (adapter.getWrappedAdapter() != null)) {


                                                    adapter.getWrappedAdapter().jwPlayerViews = playerViews;
                                                    refreshUI();
                                                }
                                            }





                                        }
                                    },
                                    1000);




                        }


                    }
                } catch (Exception serviceFragmentException) {

                    serviceFragmentException.printStackTrace();

                }


            }




            // Records the selected tab's right edge and clears that tab's tooltip.
            if ((tabsLayout != null) && (tabsLayout.getSelectedTabPosition() != -1) ) {

                if(tabsLayout.getTabAt(tabsLayout.getSelectedTabPosition()) != null) {

                    selectedLeft = (tabsLayout.getTabAt(tabsLayout.getSelectedTabPosition()).view.getRight());
                    TooltipCompat.setTooltipText(Objects.requireNonNull( tabsLayout.getTabAt(tabsLayout.getSelectedTabPosition())).view, null);


                }
            }


            // One second after any page selection the static restore flag is cleared, so later
            // loadData calls fetch again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (isSavedInstanceState) {
                        isSavedInstanceState = false;

                        Log.e("loading","isSavedInstanceState changed to "+ isSavedInstanceState) ;
                    }




                }
            },1000);



        } catch (Exception serviceFragmentException) {


            serviceFragmentException.printStackTrace();


        }



    }

    /**
     * Returns true when, for each index of source's content items, the target item at the same
     * index has the same id, ignoring case. Only source's length is walked, so a longer target
     * still matches. A shorter target throws IndexOutOfBoundsException, and the catch turns that
     * into false, as it does for a null id.
     */
    public boolean compareComponentObject(MostPopularContainer source, MostPopularContainer target) {

        boolean equals = false;


        try {
            if ((source != null) && (target != null) && (source.getContentItems() != null) && (target.getContentItems() != null)) {


                for (int i = 0; i < source.getContentItems().size(); i++) {

                    String sourceId = source.getContentItems().get(i).getId();
                    String targetId = target.getContentItems().get(i).getId();


                    if (sourceId.equalsIgnoreCase(targetId)) {


                    } else {

                        return equals;
                    }


                }

            } else if ((source != null) || (target != null)) {


                if (source.getContentItems() != null) {

                    return false;
                } else {


                    if (target.getContentItems() != null) {


                        return false;
                    } else {


                        return true;


                    }
                }


            }


        }
        catch (Exception serviceFragmentException)
        {


            return equals ;
        }


        // Reached when both containers are null or every compared id is equal.
        return true ;
    }

    Rational pipAspectRatio ;

    View skeletonParent;

    /**
     * Drops any query and appends a fixed page size of 10, the given offset and
     * include_segments=true. For "p/x?a=1" and startPos 20 the result is
     * "p/x?pageSize=10&offset=20&include_segments=true".
     */
    private String getProgramURlWithParams(String url, int startPos) {


        String baseURl = url;
        if (url.contains("?")) {
            baseURl = url.substring(0, url.indexOf("?"));
        }

        baseURl=  baseURl +  "?pageSize=10" + "&offset=" + startPos + "&include_segments=true";
        Log.e("finalURl", baseURl);
        return baseURl;

    }
    public static final String API_RELATED_VIDEOS = "RELATED_VIDEOS";

    /**
     * Static helpers that fetch one page and hand it to a listener. The loadMore variants convert
     * the result to VideoDto rows and deliver an empty list when there is nothing; loadMoreData
     * forwards the container itself.
     */
    private static class DataFetcher {



        /**
         * Requests through SearchStoryDataManager.getInstance(). Each related video is wrapped in
         * a ContentFullTeaser before conversion, so it shares the getVideos mapping.
         */
        public static void loadMore(SearchStoryDataManager dataManager,String url, final DataManager.Listener<List<VideoDto>> successListener, Response.ErrorListener errorListener) {




            SearchStoryDataManager.getInstance().getData(url,new DataManager.Listener<SearchStoryResponse>() {
                @Override
                public void onResponse(SearchStoryResponse response, boolean fromCache) {

                    if (response != null && response.getRelatedVideos() != null && response.getRelatedVideos().size() > 0) {

                        ArrayList<ContentFullTeaser>   contentFullTeasers = new ArrayList<>(response.getRelatedVideos().size()) ;

                        for (ContentTeaser contentTeaser: response.getRelatedVideos()) {


                            ContentFullTeaser  contentFullTeaser = new ContentFullTeaser(contentTeaser) ;
                            contentFullTeasers.add(contentFullTeaser) ;

                        }

                        successListener.onResponse(getVideos(contentFullTeasers), fromCache);
                    } else {

                        successListener.onResponse(Collections.<VideoDto>emptyList(), fromCache);
                    }
                }
            } , errorListener);
        }
        /**
         * The container's content items go through getVideos. A null response or an empty list
         * reaches the listener as an empty list, not as null.
         */
        public static void loadMore(DataManager<MostPopularContainer> videoGalleryDataManager,String url, final DataManager.Listener<List<VideoDto>> successListener, Response.ErrorListener errorListener) {

            videoGalleryDataManager.getData(url,new DataManager.Listener<MostPopularContainer>() {
                @Override
                public void onResponse(MostPopularContainer response, boolean fromCache) {

                    if (response != null && response.getContentItems() != null && response.getContentItems().size() > 0) {

                        successListener.onResponse(getVideos(response.getContentItems()), fromCache);

                    } else {

                        successListener.onResponse(Collections.<VideoDto>emptyList(), fromCache);
                    }
                }
            } , errorListener);
        }

        public static void loadMore(VideoGalleryDataManager videoGalleryDataManager,String url, final DataManager.Listener<List<VideoDto>> successListener, Response.ErrorListener errorListener) {

        }


        /**
         * Forwards the container without conversion. A null response never reaches the success
         * listener.
         */
        public static void loadMoreData(DataManager<MostPopularContainer> dataManager,String url, final DataManager.Listener<MostPopularContainer> successListener, Response.ErrorListener errorListener) {

            dataManager.getData(url,new DataManager.Listener<MostPopularContainer>() {
                @Override
                public void onResponse(MostPopularContainer response, boolean fromCache) {

                    if (response != null ) {
                        successListener.onResponse(response, fromCache);

                    }
                }
            } , errorListener);
        }




    }

    /**
     * Builds one ContentFullTeaser per VideoDto, in order. The description falls back to the
     * summary when blank, and the single video URL is wrapped in a one-element VideoUrl array.
     * Width and height are copied only together with that URL.
     */
    private static List<ContentFullTeaser> getContentFullTeasers(List<VideoDto> videoDtos) {
        List<ContentFullTeaser> contentFullTeasers = new ArrayList<>(videoDtos.size());
        for (VideoDto videoDto : videoDtos) {
            ContentFullTeaser contentFullTeaser = new ContentFullTeaser();
            contentFullTeaser.setReadyDate(videoDto.getDate());
            contentFullTeaser.setHeadline(videoDto.getHeadline());
            contentFullTeaser.setRunTime(videoDto.getRunTime());
            contentFullTeaser.setCategory(videoDto.getCategory());
            contentFullTeaser.setDescription(StringUtils.isNotBlank(videoDto.getDescription()) ? videoDto.getDescription() : videoDto.getSummary());
            contentFullTeaser.setId(videoDto.getVideoId());
            contentFullTeaser.setType(videoDto.getType());
            contentFullTeaser.setSummary(videoDto.getSummary());
            contentFullTeaser.setSocialHeadline(videoDto.getSocialHeadline());
            if (videoDto.getDate() != null) {
                contentFullTeaser.setDate(videoDto.getDate());
            }

            contentFullTeaser.setJwPlayerMediaId(videoDto.getMediaId());

            if (videoDto.getMediaAsset() != null) {
                contentFullTeaser.setMediaAsset(videoDto.getMediaAsset());
            }

            if (videoDto.getVideoUrl() != null) {
                VideoUrl[] videoUrls = new VideoUrl[1];
                videoUrls[0] = new VideoUrl();
                videoUrls[0].setUrl(videoDto.getVideoUrl());
                contentFullTeaser.setVideoUrl(videoUrls);
                contentFullTeaser.setWidth(videoDto.getWidth());
                contentFullTeaser.setHeight(videoDto.getHeight());
            }

            // An empty share URL is left unset.
            if (videoDto.getShareUrl() != null && !videoDto.getShareUrl().isEmpty()) {
                contentFullTeaser.setShareUrl(videoDto.getShareUrl());
            }
            contentFullTeasers.add(contentFullTeaser);
        }

        return contentFullTeasers;
    }

    /**
     * Builds one VideoDto per teaser, in order, taking a fallback wherever the main field is
     * empty. The whole teaser is also stored on the row as a JSON string.
     */
    private static List<VideoDto> getVideos( List<ContentFullTeaser> contentFullTeasers) {
        List<VideoDto> videoDtos = new ArrayList<>(contentFullTeasers.size());
        VideoDto videoDto;
        for (ContentFullTeaser contentFullTeaser : contentFullTeasers) {
            videoDto = new VideoDto();
            videoDto.setDate(contentFullTeaser.getReadyDate());
            videoDto.setHeadline(contentFullTeaser.getHeadline());
            videoDto.setRunTime(contentFullTeaser.getRunTime());
            // A blank category falls back to the default section title, and a blank description to
            // the summary.
            videoDto.setCategory(StringUtils.isNotBlank(contentFullTeaser.getCategory()) ? contentFullTeaser.getCategory() : contentFullTeaser.getDefaultSectionTitle());
            videoDto.setDescription(StringUtils.isNotBlank(contentFullTeaser.getDescription()) ? contentFullTeaser.getDescription() : contentFullTeaser.getSummary());
            videoDto.setVideoId(contentFullTeaser.getNonUrnId());
            videoDto.setType(contentFullTeaser.getType());
            videoDto.setSummary(contentFullTeaser.getSummary());
            videoDto.setSocialHeadline(contentFullTeaser.getSocialHeadline());
            // The date set above is overwritten: with the ready date when present, otherwise with
            // the revision.
            if (null != contentFullTeaser.getReadyDate()) {
                videoDto.setDate(contentFullTeaser.getReadyDate());
            } else {
                videoDto.setDate(contentFullTeaser.getRevision());
            }

            videoDto.setMediaId(contentFullTeaser.getJwPlayerMediaId());

            // The image is the single media asset's image, else the photo of the first entry in
            // the media asset list, else none.
            if (contentFullTeaser.getMediaAsset() != null)
            {
                videoDto.setVideoImageUrl(contentFullTeaser.getMediaAsset().getImageUrl());
            }else if (contentFullTeaser.getMediaAssets() != null && !contentFullTeaser.getMediaAssets().isEmpty()) {
                videoDto.setVideoImageUrl(contentFullTeaser.getMediaAssets().get(0).getPhoto().getUrl());
            }

            // Video URL, width and height come from the first element of getVideoUrls. When that
            // array is null or empty they come from the first element of getVideoUrl.
            if ((contentFullTeaser.getVideoUrls() != null) && (contentFullTeaser.getVideoUrls().length > 0)) {
                videoDto.setVideoUrl(contentFullTeaser.getVideoUrls()[0].getUrl());
                videoDto.setWidth(contentFullTeaser.getVideoUrls()[0].getWidth());
                videoDto.setHeight(contentFullTeaser.getVideoUrls()[0].getHeight());
            }else if (contentFullTeaser.getVideoUrl() != null && contentFullTeaser.getVideoUrl().length > 0) {
                videoDto.setVideoUrl(contentFullTeaser.getVideoUrl()[0].getUrl());
                videoDto.setWidth(contentFullTeaser.getVideoUrl()[0].getWidth());
                videoDto.setHeight(contentFullTeaser.getVideoUrl()[0].getHeight());
            }

            // The share URL falls back to the other share URL; when both are empty it stays unset.
            if (contentFullTeaser.getShareUrl() != null && !contentFullTeaser.getShareUrl().isEmpty()) {
                videoDto.setShareUrl(contentFullTeaser.getShareUrl());
            } else if (contentFullTeaser.getOtherShareUrl() != null && !contentFullTeaser.getOtherShareUrl().isEmpty()) {
                videoDto.setShareUrl(contentFullTeaser.getOtherShareUrl());
            }
            videoDto.setContentFullTeaserStr(JsonUtil.toJsonString(contentFullTeaser));
            videoDtos.add(videoDto);
        }

        return videoDtos;
    }



    /**
     * The page count is the number of segments plus one, and the last position is the all-episodes
     * page.
     */
    private class VideoSectionAdapter extends FragmentStateAdapter {
        public VideoSectionAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }


        @Override
        public Fragment createFragment(int position) {


            VideoPlayFragmentV2 fragment;


            // Fragments are cached per position in the outer fragments map, and a cached one is
            // returned as is when the pager asks again.
            if (fragments.containsKey(position)) {

                Log.e("createFragment", "retereive fragment " + position);

                return fragments.get(position);

            } else {

                Log.e("createFragment", "create fragment " + position);

                String url = null ;

                String programURl = programObj.getName();
                // A segment page starts with an empty list and a URL filtered by that segment. The
                // index getItemCount() - position - 2 maps positions to segments in reverse,
                // matching the tab titles.
                if ((programEpisodes.getSegments() != null) && (position != programEpisodes.getSegments().size())) {

                    url = UrlUtil.getProgramEpisodesForSegmentUrlV2(programURl, PAGE_SIZE, 0, programEpisodes.getSegments().get(getItemCount() - position - 2).getUrl(), true);
                    fragment = VideoPlayFragmentV2.newInstance(EpisodesHomePagerFragmentV2.this,"LATEST_PROGRAM_EPISODES", url, new ArrayList<ContentFullTeaser>(), programSegments, programObj,programEpisodes.getSegments().get(getItemCount() - position - 2).getUrl());

                }
                else
                {
                    // The all-episodes page is given the content items already loaded.
                    url = UrlUtil.getProgramEpisodesUrlV2(programURl, PAGE_SIZE, 0, true);
                    fragment = VideoPlayFragmentV2.newInstance(EpisodesHomePagerFragmentV2.this,"LATEST_PROGRAM_EPISODES", url, (ArrayList<ContentFullTeaser>) programEpisodes.getContentItems(), programSegments, programObj,null);
                }
                VideoPlayFragmentV2 videoPlayFragment = fragment ;


                // The page learns its position and is stored, so the rest of this class can reach
                // it through currPage.
                fragment.positionInAdapter = position ;
                fragments.put(position, fragment);
            }



            return fragment;
        }

        @Override
        public int getItemCount() {
            // A null segment list and an empty one both give a single page.
            if (programEpisodes.getSegments() != null) {
                return programEpisodes.getSegments().size() + 1;
            }
            return  1 ;
        }
    }

    /**
     * A page that shows a shimmering skeleton and then moves the given RecyclerView into its own
     * container. getInstance sets the activity, position and list as plain fields.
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

        /**
         * The skeleton list refuses to scroll in either direction.
         */
        public void initSkeleton() {
            skeletonRecycler.setLayoutManager(new LinearLayoutManager(activity){
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }

                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            skeletonRecycler.setAdapter(new SkeletonRecyclerAdapter(getActivity(),SkeletonRecyclerAdapter.LIST_VIDEO_SKELETON));
        }

        public static PlaceholderFragment getInstance(HomePageActivity activity, int pos, RecyclerView recyclerView) {
            PlaceholderFragment placeholderFragment = new PlaceholderFragment();
            placeholderFragment.activity = activity;
            placeholderFragment.pos = pos;
            placeholderFragment.recyclerView = recyclerView;
            return placeholderFragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Log.e("fragmentTracker","oncreateview " + pos) ;
            // Inflated against the container without attaching it, as onCreateView requires.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_video_list_container, container, false);
            parent = view.findViewById(com.longtailvideo.jwplayer.R.id.parent);
            containerLayout = view.findViewById(com.longtailvideo.jwplayer.R.id.container);
            skeletonParent = view.findViewById(R.id.skeleton_frag_parent);
            shimmerContainer = view.findViewById(R.id.shimmer_frag_view_container);
            skeletonRecycler = view.findViewById(R.id.skeleton_frag_recycler);
            initSkeleton();
            return view;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
        }

        @Override
        public void onResume() {
            super.onResume();
            Log.e("fragmentTracker","onResume() " + pos) ;
            // The skeleton shows on every resume. After 250 ms the shared list is moved in, but
            // only if this page's container is still empty, and it is first taken from any earlier
            // parent because a view can have only one parent.
            showLoadingProgress();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // move the shared list into this page if it is still empty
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
            },250);
        }

        @Override
        public void onPause() {
            super.onPause();
            Log.e("fragmentTracker","onPause() " + pos) ;
        }

        public void showLoadingProgress() {
            // The log reads the outer class's static restore flag.
            Log.e("loading","show loading progress " + isSavedInstanceState) ;
            skeletonParent.setVisibility(View.VISIBLE);
            shimmerContainer.setVisibility(View.VISIBLE);
            skeletonRecycler.setVisibility(View.VISIBLE);
            shimmerContainer.startShimmer();
            parent.setVisibility(View.GONE);
        }

        public void hideLoadingProgress() {
            Log.e("loading","hide loading progress") ;
            parent.setVisibility(View.VISIBLE);
            skeletonParent.setVisibility(View.GONE);
            shimmerContainer.stopShimmer();
            shimmerContainer.setVisibility(View.GONE);
            skeletonRecycler.setVisibility(View.GONE);
        }
    }

    List<JWPlayerView> playerViews ;

    List<JWPlayer> players;

    /**
     * Only the first fullscreen player found leaves fullscreen, and portrait is then requested.
     */
    public void exitFullscreen()
    {

        Log.e("exitFullScreen","exitFullscreen called()") ;
        if(players != null) {
            for (JWPlayer player: players) {

                if(player.getFullscreen()) {

                    player.setFullscreen(false, true);
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                  break;

                }
            }



        }
    }

    /**
     * Carries the page position to process. One instance is reused and reposted by the page
     * callback.
     */
    class CustomRunnable implements  Runnable
    {

        public CustomRunnable(int pos)
        {

            position = pos ;

        }
        public int position ;

        @Override
        public void run() {


            Log.e("onPageSelected", "onPageSelected 2 for " + position);
            onPageSelectedUpdate(position);

        }
    }

    /**
     * True when any player delivered so far is fullscreen.
     */
    public boolean isFullscreen() {


        if(players != null) {
            for (JWPlayer player : players) {

                if (player.getFullscreen()) {

                    return true ;
                }
            }


        }
        return false ;
    }
    /**
     * With forceStop every delivered player stops; otherwise only those playing or buffering stop.
     * Players whose async callback has not run yet are not in the list and are untouched.
     */
    public void stopPlayers(boolean forceStop) {

        Log.e("previewPlayer","stopPlayers") ;
        if (players != null) {
            try {
                for (JWPlayer player : players) {
                    if (player != null) {
                        if (forceStop || player.getState() == PlayerState.PLAYING || player.getState() == PlayerState.BUFFERING) {
                            Log.e("previewPlayer", "stopPlayers --> " + player.getState());
                            player.stop();
                        }

                    }
                }
            } catch (Exception serviceFragmentException) {

                serviceFragmentException.printStackTrace();

            }

        }
    }
    /**
     * Created in initViews and cleared and set to null in onDestroyView.
     */
    HashMap<Integer, Integer> playerPositions   ;
    /**
     * Removes each shared player view from whatever row holds it, so the next page's adapter can
     * add it. An error is printed and ends the loop at that view.
     */
    public void detachPlayerViews()
    {

        try{
            for (JWPlayerView playerView: playerViews) {
                if (playerView.getParent() != null) {
                    ((ViewGroup) playerView.getParent()).removeView(playerView);
                }



            }

        }catch (Exception serviceFragmentException)

        {

            serviceFragmentException.printStackTrace();

        }

    }



    /**
     * Turns controls back on for every delivered player, pauses the playing or buffering ones,
     * leaves paused ones alone and stops the rest. Then it hides the current page's loaders.
     */
    public void pausePlayers(){

        Log.e("previewPlayer","pausePlayers") ;
        if (players != null ) {
            try {
                for (JWPlayer player: players)  {
                    if (player != null) {


                        player.setControls(true);
                        Log.e("previewPlayer", "pausePlayers " + player.getState());

                        if (player.getState() == PlayerState.BUFFERING || player.getState() == PlayerState.PLAYING) {
                            player.pause();
                            continue;

                        } else {


                            if (player.getState() == PlayerState.PAUSED) {

                                continue;
                            }
                            player.stop();
                            continue;

                        }

                    }
                }


                if ((fragments != null) && (fragments.get(currPage) != null)) {


                    ((VideoPlayFragmentV2) fragments.get(currPage)).hideLoaders();

                }
            } catch (Exception serviceFragmentException) {


                serviceFragmentException.printStackTrace();
            }

        }
    }




    /**
     * The focused row, the page and the tabs flag go into the bundle. The episode container goes
     * into shared preferences as JSON under "programEpisodes", where initViews reads it back. A
     * failure writing the preference is ignored.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);


        try{

            if ((adapter != null) && (adapter.getWrappedAdapter() != null)) {
                outState.putInt("focused_item", adapter.getWrappedAdapter().getFocusedItemIndex());



            }

            outState.putInt("currPage",currPage);


        }
        catch (Exception serviceFragmentException)
        {

            serviceFragmentException.printStackTrace();

        }



        outState.putBoolean("shouldRenderTabsBg", shouldRenderTabsBg);




        try {
            if (activity != null) {




                try {

                    SharedPreferenceUtils.putString(activity, "programEpisodes", JsonUtil.toJsonString(programEpisodes));
                    Log.e("programEpisodes", "saving ");
                }
                catch (Exception serviceFragmentException)
                {





                }
            }

            Log.e("sectionComp","onSaveInstance state "+ shouldRenderTabsBg) ;
        }catch (Exception serviceFragmentException)
        {




            serviceFragmentException.printStackTrace();
        }


    }




    /**
     * Playing players pause and paused ones are left alone; every other state, buffering included,
     * leads to stop.
     */
    @Override
    public void onStop() {
        super.onStop();
        Log.e("previewPlayer","stop players") ;
        if(players != null) {
            for (JWPlayer player : players) {


                if(player.getState() == PlayerState.PLAYING)
                {

                    player.pause();
                    continue;

                }
                if(player.getState() == PlayerState.PAUSED)
                {

                    continue;


                }


                if (player != null) {
                    player.stop();
                }
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("previewPlayer","onPause called") ;
    }

    /**
     * True once the current page's adapter reports a current player.
     */
    public boolean isCurrentPlayerInitialized() {
        JWPlayer currentPlaying = null;
        if ((adapter != null) && (adapter.getWrappedAdapter() != null)) {

            if (adapter.getWrappedAdapter().getCurrentPlaying() != null) {
                currentPlaying = adapter.getWrappedAdapter().getCurrentPlaying();


            }


        }


        if (currentPlaying != null) {
            return true;
        }

        return false;

    }
    /**
     * Landscape puts the current player into fullscreen. It remembers whether the player was
     * windowed, so a later turn back to portrait leaves fullscreen only if rotation caused it.
     * With no current player it retries every 500 ms while the view exists.
     */
    public void updatePlayerOnOrientationChange(final Configuration newConfig) {

        JWPlayer currentPlaying = null;
        if ((adapter != null) && (adapter.getWrappedAdapter() != null)) {

            if (adapter.getWrappedAdapter().getCurrentPlaying() != null) {
                currentPlaying = adapter.getWrappedAdapter().getCurrentPlaying();


            }


        }


        // In landscape the flag is recorded before fullscreen is forced. A player that is already
        // fullscreen gives false, so turning back to portrait keeps it fullscreen.
        if (currentPlaying != null) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // remember whether rotating back should leave fullscreen

                exitFullscreenOnRotation = !currentPlaying.getFullscreen();

                // set full screen to true when the device is in landscape
                currentPlaying.setFullscreen(true, true);


                Log.e("playerFullScreen","entering full screen ") ;

            } else if (exitFullscreenOnRotation) {

                // The tab strip is scrolled back to the selected tab before the player leaves
                // fullscreen.
                focusOnTab();
                currentPlaying.setFullscreen(false, true);

                Log.e("playerFullScreen", "player fullscreen 2 called ");
            }
        } else {

            new android.os.Handler().postDelayed(
                    new Runnable() {
                        public void run() {


                            if (getView() != null) {
                                updatePlayerOnOrientationChange(newConfig);
                            }


                        }
                    },
                    500);



        }
    }


    /**
     * Acts only when the orientation differs from startingConfig, this fragment is the parent
     * pager's current page, no signup or profile dialog is showing and the list is not scrolling.
     */
    @Override
        public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (AppUtils.isOrientationChanged(newConfig,startingConfig)) {


            if (parentPager != null) {

                // This early return also skips the startingConfig update below, so the next change
                // is still compared with the older configuration.
                if (parentPager.getViewPager().getCurrentItem() != parentPagerIndex) {
                    Log.e("finalVal","onConfiguration changed page is not the same") ;
                    return;
                }
            }



            // Passes when both dialog fragments are null, or when both exist and neither is added.
            // One null while the other exists fails the check.
            if ( (activity != null) && (((activity.getSignupDialogFragment()  == null) && (activity.getUserProfileDialogFragment()  == null)) || ((activity.getSignupDialogFragment() != null && !activity.getSignupDialogFragment().isAdded()) && (activity.getUserProfileDialogFragment() != null && !activity.getUserProfileDialogFragment().isAdded())))) {
                if ((adapter != null) && (adapter.getWrappedAdapter() != null) && (!adapter.getWrappedAdapter().isScrolling())) {
                    updatePlayerOnOrientationChange(newConfig);


                }


            }

        }

        // Stored as a copy that becomes the baseline for the next comparison.
        startingConfig  = new Configuration(newConfig) ;

        Log.e("finalVal","onConfiguration changed") ;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The first baseline for orientation comparisons.
        startingConfig   = getResources().getConfiguration() ;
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

    /**
     * Builds the share link by appending "program" and the program name as path segments to a
     * fixed site base. It is empty when there is no program.
     */
    @Override
    public String getShareUrl() {
        if(this.programObj != null) {
            return Uri.parse("https://www.newsportal.example/").buildUpon().appendPath("program").appendPath( this.programObj.getName() ).build().toString();
        } else {
            return "";
        }
    }

    @Override
    public String getPageTitle() {
        if(this.programObj != null) {
            return this.programObj.getDisplayName();
        } else {
            return "";
        }
    }

    /**
     * The skeleton and shimmer replace the content layout until hideLoadingProgress reverses this.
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
     * Once a player is first ready, free rotation is requested unless casting.
     */
    @Override
    public void playerInitializedFirstTime() {

        forceFullSensor();

    }

    /**
     * Drops the keep-screen-on flag and requests portrait, then recycles the tab background
     * bitmap. It also clears playerPositions and fragments and sets them to null, so a later view
     * never reuses cached page fragments.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        try {

            Log.e("fragmentTracker","onDestroy")  ;
            if ((getActivity() != null)) {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            }



        } catch (Exception serviceFragmentException)
        {



        }





        try {

            if (tabsLayout != null) {

                tabsLayout.setBackground(null);
                if (backgroundBitmap != null) {


                    if (!backgroundBitmap.isRecycled()) {

                        backgroundBitmap.recycle();
                        backgroundBitmap = null;


                    }
                }

            }


            playerPositions.clear();
            playerPositions = null ;


            fragments.clear() ;
            fragments = null ;
        } catch (Exception serviceFragmentException) {



        }


    }

    /**
     * Pairs a row's item container with its adapter position.
     */
    private class ViewData {

        private View view ;
        private int position ;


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
     * Picks the row whose item container has the largest visible height fraction. The currently
     * complete row wins at once if at least 98% of it is visible: 392 of 400 px is 0.98, so it is
     * kept. Ties keep the row scanned first, and the result is null when no row is visible.
     */
    private ViewData getMostVisible(LinearLayoutManager linearLayoutManager, boolean lookForward, int currComplete) {

        int start = 0;
        int end = 0;
        int pos = -1;
        // The scan runs forward from first to last visible position, or backward from last to
        // first. end is one step past the final position in that direction, so the while loop
        // stops on reaching it: first 2 and last 4 give 2, 3, 4 forward or 4, 3, 2 backward.
        if (lookForward) {
            start = linearLayoutManager.findFirstVisibleItemPosition();
            end = linearLayoutManager.findLastVisibleItemPosition() + 1;
        } else {
            start = linearLayoutManager.findLastVisibleItemPosition();
            end = linearLayoutManager.findFirstVisibleItemPosition() - 1;
        }
        Log.d(TAG, "Start: " + start + " End: " + end);

        if (currComplete >= linearLayoutManager.findFirstVisibleItemPosition() && currComplete <= linearLayoutManager.findLastVisibleItemPosition()) {
            Rect localRect = new Rect();
            View currentRow = linearLayoutManager.findViewByPosition(currComplete);

            View current = currentRow.findViewById(R.id.item_container);
            boolean visible = current.getGlobalVisibleRect(localRect);
            Log.d(TAG, "Position " + currComplete + " VISIBLE: " + visible);

            // keep the current item while it is almost fully visible
            if (visible && localRect.height() / (float) current.getMeasuredHeight() >= 0.98f) {
                Log.d(TAG, "Position " + currComplete + " Rect: " + localRect.flattenToString());
                Log.d(TAG, "View Height: " + current.getMeasuredHeight());
                Log.d(TAG, "Position " + currComplete + " Visible height: " + localRect.height());
                Log.d(TAG, "Position " + currComplete + " Visible height percentage: " + localRect.height() / (float) current.getMeasuredHeight());

                Log.d(TAG, "I'm Still Visible " + currComplete + " Rect: " + localRect.toString());

                return new ViewData(current, currComplete);
            }
        }
        float maxVisiblePercentage = 0f;
        View mostVisible = null;
        while (start != end) {
            View itemContainer = linearLayoutManager.findViewByPosition(start).findViewById(R.id.item_container);



            if (itemContainer != null) {
                Point localPoint = new Point();
                Rect localRect = new Rect();
                boolean visible =
                        itemContainer.getGlobalVisibleRect(localRect, localPoint);
                Log.d(TAG, "Position " + start + " Rect: " + localRect.flattenToString());
                Log.d(TAG, "View Height: " + itemContainer.getMeasuredHeight());
                Log.d(TAG, "Position " + start + " Visible height: " + localRect.height());
                Log.d(TAG, "Position " + start + " Visible height percentage: " + localRect.height() / (float) itemContainer.getMeasuredHeight());

                float percentage = localRect.height() / (float) itemContainer.getMeasuredHeight();

                if (visible && percentage > maxVisiblePercentage) {
                    Log.d(TAG, "Most Visible Position: " + start);
                    maxVisiblePercentage = percentage;
                    mostVisible = itemContainer;
                    pos = start;
                }
            }

            //  search forward all elements
            if (lookForward) {
                start++;
            } else {
                //  search backward
                start--;
            }

        }


        if (mostVisible != null) {


            return new ViewData(mostVisible, pos);
        }

        return null;
    }
    /**
     * Fullscreen rotation helper for the player. On each fullscreen change it requests free
     * rotation and arms an orientation listener. The listener waits until the device is physically
     * held in the matching orientation and then requests free rotation once more, replacing any
     * fixed orientation set in between.
     */
    private class DeviceOrientationDelegate extends com.jwplayer.pub.api.fullscreen.delegates.DeviceOrientationDelegate {

        /** Listens for device orientation changes */
        private OrientationEventListener orientationEventListener;

        /** Handler to post orientation events. */
        private Handler handler;

        protected boolean allowRotation = true;



        /** Set to true when the player is in fullscreen mode. */
        private boolean fullscreen;

        /** The context to be used. */
        private Context context;

        /** The runnable to be executed on OrientationEventListener#onOrientationChanged(int). */
        private Runnable runnable;

        public DeviceOrientationDelegate(Activity activity, Lifecycle lifecycle, Handler handler) {
            super(activity, lifecycle, handler);

            this.context = activity;
            this.handler = handler;
            // The lifecycle observer is added through the handler rather than immediately.
            handler.post(() -> lifecycle.addObserver(this));



            // Requests free rotation unless casting; the listener posts it 200 ms after a match.
            this.runnable = new Runnable() {
                @Override
                public final void run() {
                    Log.e("deviceOrientation","run called ") ;
                    if (getActivity() != null) {
                        if (!CastUtils.isCastSessionConnected(getActivity())) {

                            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                        }
                    }
                }
            };
            this.orientationEventListener = new OrientationEventListener(this.context) {
                @Override
                public final void onOrientationChanged(int orientation) {
                    // Works only with auto-rotate on. In fullscreen a match is within 5 degrees of
                    // 90 or 270, otherwise within 5 of 0 or 360. A match posts the runnable and
                    // disables the listener, so each enable fires at most once.
                    if (android.provider.Settings.System.getInt(context.getContentResolver(), android.provider.Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {



                        if (fullscreen) {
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
            // The listener is turned off when the lifecycle is destroyed.
            lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    orientationEventListener.disable();
                }
            });
        }
        /**
         * The requested value is replaced by true before it reaches the superclass.
         */
        @Override
        public void onAllowRotationChanged(boolean newAllowRotation) {

            super.onAllowRotationChanged(true);
        }


        /**
         * Records the new fullscreen state that the listener checks, requests free rotation unless
         * casting, and arms the listener again.
         */
        @Override
        public void setFullscreen(boolean fullscreen) {
            this.fullscreen = fullscreen;

            Activity activity = (Activity) context;

            int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
            if (!CastUtils.isCastSessionConnected(getActivity())) {

                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
            }
            enableOrientationListener();

        }

        /**
         * Enables the listener only when rotation is allowed and the sensor can detect
         * orientation, then resets allowRotation to true.
         */
        private void enableOrientationListener() {
            if (allowRotation && orientationEventListener.canDetectOrientation()) {
                orientationEventListener.enable();
            }
            if (!allowRotation) {

                allowRotation = true;
            }
        }
    }

    /**
     * Any failure, such as no page fragment for currPage, is ignored.
     */
    public void scrollToTop() {
        try {
            ((VideoPlayFragmentV2) fragments.get(currPage)).scrollToTop();
        }
        catch (Exception serviceFragmentException)
        {



        }

    }

    /**
     * When hidden, the players pause, the screen may sleep again and portrait is requested.
     */
    @Override
    public void onHidden() {
        super.onHidden();
        pausePlayers();
        try {
            if ((getActivity() != null)) {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            }



        } catch (Exception serviceFragmentException)
        {



        }



        Log.e("backStack","onHidden") ;

    }

    /**
     * Free rotation is requested only with auto-rotate on, a current player and no cast. Otherwise
     * portrait is requested and the tab strip scrolls back to the selected tab. The rows around
     * the focused item are redrawn in both cases.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        if (getActivity() != null && android.provider.Settings.System.getInt(getActivity().getContentResolver(), android.provider.Settings.System.ACCELEROMETER_ROTATION, 0) == 1 && isCurrentPlayerInitialized() && !CastUtils.isCastSessionConnected(getActivity())) {

            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        } else {

            forcePortrait();

        }

       refreshUI();


    }

    /**
     * Redraws three rows starting one before the focused item: focused 5 redraws 4 to 6, and
     * focused 0 redraws 0 to 2.
     */
    public void refreshUI() {
        if (adapter != null) {

            Log.e("refreshUi", "adapter is not null ");
            adapter.notifyItemRangeChanged(adapter.getWrappedAdapter().getFocusedItemIndex() >= 1? (adapter.getWrappedAdapter().getFocusedItemIndex() - 1) : adapter.getWrappedAdapter().getFocusedItemIndex(),3);
        }
    }


    /**
     * Requests portrait unless it is already requested, then brings the selected tab into view.
     */
    public void forcePortrait()
    {


        Log.e("finalVal","force portrait");
        if (activity != null) {

            if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {

                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


            }
        }

        focusOnTab();
    }
    public void forceFullSensor()
    {


        Log.e("full_screen","forceFullSensor") ;
        if (activity != null) {

            if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR) {

                if (!CastUtils.isCastSessionConnected(getActivity())) {

                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                }
            }
        }
    }
    /**
     * After 500 ms, scrolls the tab strip so the selected tab is in view and moves the indicator
     * with it. Nothing happens when no tab is selected.
     */
    public  void focusOnTab()
    {

        if(tabsLayout.getSelectedTabPosition() != -1) {

            if (tabsLayout.getTabAt(tabsLayout.getSelectedTabPosition()) != null) {
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {

                                tabsLayout.setScrollPosition(tabsLayout.getSelectedTabPosition(),0F,true);

                                Log.e("finalVal"," set scroll position ") ;
                            }
                        },
                        500);
            }
        }
    }

    /**
     * Follows by program id, shows a confirmation toast and logs the follow to analytics. unfollow
     * does the same without the log.
     */
    @Override
    public void follow() {

        FollowedNewsDataManager.getInstance(getActivity()).followProgram(programObj.getProgramId(), true, null);
        ToastPopup.getInstance(getActivity(), getActivity().getLayoutInflater()).show(getActivity().getString(R.string.program_saved), R.drawable.unfollow_icon);

        logFollowProgram();
    }

    @Override
    public void unfollow() {

        FollowedNewsDataManager.getInstance(getActivity()).unfollowProgram(programObj.getProgramId(), true, null);
        ToastPopup.getInstance(getActivity(), getActivity().getLayoutInflater()).show(getActivity().getString(R.string.program_removed), R.drawable.topic_removed);

    }

    /**
     * This page is a whole program, not an episode, and offers no favorites, so the four methods
     * answer false and change nothing.
     */
    @Override
    public boolean isProgramEpisode() {
        return false;
    }

    @Override
    public boolean isSaved() {
        return false;
    }

    @Override
    public boolean removeFromFavorites() {
        return false;
    }

    @Override
    public boolean saveToFavorites() {
        return false;
    }

    @Override
    public boolean isFollowable() {
        return true;
    }

    @Override
    public boolean isFollowed() {

        if(getActivity() != null && programObj != null) {


            return FollowedNewsDataManager.getInstance(getActivity()).isProgramFllowed(programObj.getProgramId());
        } else {
            return false;
        }


    }

    /**
     * Sends program_follow_program with the program id and display name; programObj must be set.
     */
    public void logFollowProgram() {
        Bundle params = new Bundle();
        params.putString("program_id", this.programObj.getProgramId());
        params.putString("program_name", this.programObj.getDisplayName());

        this.getBaseActivity().getFirebaseAnalytics().logEvent("program_follow_program", params);
    }

    @Override
    public String getShareSubject() {
        if(programObj != null) {
            return programObj.getDisplayName();
        } else {
            return "";
        }
    }

    /**
     * The body repeats the subject, which is the program's display name.
     */
    @Override
    public String getShareBody() {
        return this.getShareSubject();
    }

    @Override
    public String getShareSummary() {
        if(programObj != null) {
            return  programObj.getDescription();
        } else {
            return "";
        }
    }


    @Override
    public String getPageType() {
        return  "program";
    }

    @Override
    public String getPageId() {

        if(programObj != null) {
            return programObj.getProgramId();
        } else {
            return "";
        }
    }

    /**
     * Returns null, unlike the other page getters, which return an empty string.
     */
    @Override
    public String getPageUrl() {
        return null;
    }

    @Override
    public boolean isSharable() {
        return true;
    }

    /**
     * Leaving picture-in-picture restores controls and fullscreen on the current player; entering
     * it hides the controls.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);


        if (!isInPictureInPictureMode) {



                Log.e("pipTracker", " onPictureInPictureModeChanged " + isInPictureInPictureMode + "  VideosHomePagerFragmentV2");
                if (getCurrentPlaying() != null) {
                    getCurrentPlaying().setControls(true);
                    getCurrentPlaying().setFullscreen(true,true);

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
     * Null until a page adapter with a current player exists.
     */
    public JWPlayer getCurrentPlaying() {

        JWPlayer currentPlaying = null;
        if ((adapter != null) && (adapter.getWrappedAdapter() != null)) {

            if (adapter.getWrappedAdapter().getCurrentPlaying() != null) {
                currentPlaying = adapter.getWrappedAdapter().getCurrentPlaying();


            }


        }



        return currentPlaying;

    }
    public void playEventHanlderUnRegisteration(JWPlayer player)
    {

        if(player != null) {
            player.removeListeners(this, EventType.PIP_OPEN, EventType.PIP_CLOSE);
        }

    }
    /**
     * Removing first means repeated fullscreen entries leave exactly one registration of each
     * listener.
     */
    public void playEventHanlderRegisteration(JWPlayer player)
    {

        if(player != null) {


            player.removeListeners(this, EventType.PIP_OPEN, EventType.PIP_CLOSE);
            player.addListeners(this, EventType.PIP_OPEN, EventType.PIP_CLOSE);
        }

    }

}
