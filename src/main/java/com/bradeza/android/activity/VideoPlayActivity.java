/*
 * Runs a full-screen video screen. It reads a video or live stream from intent extras and plays it
 * as a one-item JW Player playlist. For live streams that have a vertical URL, it switches between
 * the vertical and horizontal stream as the device rotates. onCreate reads the extras and saved
 * state, installs a fullscreen handler with one of two orientation delegates, starts playback and
 * wires up Cast. The Cast session listener, the remote media client listener and a local broadcast
 * receiver all lead to updateFullScreenPlayerIfRequired, which shows or hides the casting overlay
 * that addCastingControlsDialog builds. onResume registers the Cast listeners and sets
 * picture-in-picture parameters, onPause removes those listeners, and onConfigurationChanged
 * repeats the fullscreen, banner, picture-in-picture and stream decisions after each rotation.
 */
package com.bradeza.android.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.Rational;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.images.WebImage;
import com.google.android.material.slider.Slider;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fennelin.bradeza.R;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.UiConfig;
import com.jwplayer.pub.api.events.BeforePlayEvent;
import com.jwplayer.pub.api.events.CompleteEvent;
import com.jwplayer.pub.api.events.ControlBarVisibilityEvent;
import com.jwplayer.pub.api.events.ControlsEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.EventType;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PipCloseEvent;
import com.jwplayer.pub.api.events.PipOpenEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.WarningEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.PipPluginEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.fullscreen.ExtensibleFullscreenHandler;
import com.jwplayer.pub.api.fullscreen.FullscreenDialog;
import com.jwplayer.pub.api.fullscreen.delegates.DialogLayoutDelegate;
import com.jwplayer.pub.api.fullscreen.delegates.SystemUiDelegate;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.view.JWPlayerView;
import com.bradeza.android.casting.CastUtils;
import com.bradeza.android.dto.RestInfo;
import com.bradeza.android.fragment.scrollable.VideoDto;
import com.bradeza.android.service.AudioFocusHelper;
import com.bradeza.android.service.AudioFocusable;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.ParselyHelper;
import com.bradeza.android.view.OneClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class VideoPlayActivity extends AppCompatActivity implements AudioFocusable {
    /**
     * Audio focus state shared by tryToGetAudioFocus, giveUpAudioFocus and onLostAudioFocus. A
     * request is made only when the state is not Focused, and focus is abandoned only when it is
     * Focused, so repeated PLAY events do not stack requests.
     */
    AudioFocus mAudioFocus = AudioFocus.NoFocusNoDuck;
    /**
     * Points at the running instance: it is set in onStart and cleared before the early finish in
     * onCreate and in onActivityResult, so code holding the class can reach the current screen.
     */
    public static VideoPlayActivity activity;

    /**
     * Last configuration this screen handled. onConfigurationChanged compares each new
     * configuration against it with AppUtils.isOrientationChanged and replaces it afterwards, but
     * only when not in picture-in-picture.
     */
    Configuration startingConfig;

    private static final String TAG = "VideoPlayActivity";

    private Timer timer;

    /**
     * Set true by playVideo and by onStop, saved in onSaveInstanceState and returned to the caller
     * by finish. A restored state holding true makes onCreate close the screen instead of playing
     * again.
     */
    private boolean videoPlayed = false;
    /**
     * Recomputed in onCreate: it is true only for a live stream with a non-empty vertical URL, so
     * the initial value here never survives creation.
     */
    private boolean supportVerticalStream = true;
    /**
     * Records which of the two live URLs is loaded. onConfigurationChanged reads it so that a
     * rotation reloads a stream only when the other stream is needed.
     */
    private boolean isVerticalStreamPlaying = false;
    /**
     * Guards the listeners in playVideo that stay on the player. playVideo runs again on every
     * stream switch, and without this flag each switch would add another copy of the PAUSE, ERROR,
     * COMPLETE and other handlers.
     */
    private boolean playerListenersAdded = false;

    /**
     * The overlay views in this group are bound only when addCastingControlsDialog inflates its
     * layout. updateFullScreenPlayerIfRequired and RemoteProgressListener use them afterwards, so
     * they stay null until that first inflation.
     */
    Slider sliderForFullScreen;
    ImageButton playPauseForFullScreenBtn;
    TextView castedTitleForFullScreenText;
    View gradientViewFullScreen;
    ImageView currentPlayingCastImageFullScreen;
    MediaRouteButton mediaRouteOverPlayerButtonFullScreen;

    /**
     * Taken from the intent only for live streams and saved only for live streams. An empty or
     * null value turns vertical support off.
     */
    private String verticalLiveStreamUrl;

    private final boolean paused = false;

    private AudioFocusHelper mAudioFocusHelper = null;

    //cast
    private CastContext mCastContext;
    /**
     * Current Cast session. It is set on session start or resume, looked up in onResume when null,
     * and cleared on end only if the ended session is this same object.
     */
    private CastSession mCastSession;
    private MyCastListener castListener;
    private CastStateListener mCastStateListener;
    private BroadcastReceiver castUpdatesReceiver;
    Boolean isCastDisabled = true;

    /**
     * View, which displays a video file or live-stream to the user.
     */
    private JWPlayerView playerView;

    /**
     * Progress bar, shown to the user while player is initializing to indicate that the app is doing
     * something.
     */
    private ProgressBar progressBar;

    /**
     * Container found by the player library's layout id. onDestroy empties it and drops the
     * reference.
     */
    FrameLayout parent;

    private View buttonsContainer;

    private View closeButton;

    private boolean isLiveStream;

    private String mVideoUrl;
    private String mImageUrl;
    private String title;
    private String jwPlayerMediaId;
    private String mVideoId;
    /**
     * Decor view visibility flags captured in onCreate after the immersive flags are applied.
     * updateStatusBarColorToNormal restores exactly these flags one second after fullscreen ends.
     */
    private int systemUI;

    /**
     * Duration text from the intent. The BEFORE_PLAY handler converts it with AppUtils.getSeconds
     * and tracks a non-live play only when both this and canonicalUrl are present.
     */
    String duration;
    String section;

    /**
     * Single banner view reused across rotations: bannerAd creates and loads it once, then moves
     * it into each new wrapper layout.
     */
    AdManagerAdView adView;
    /**
     * View id given to the wrapper layout that bannerAd returns.
     */
    private final int id = 1003;
    private final boolean loadAd = true;
    RelativeLayout adsLayout;

    /**
     * URL reported as the cast content by getMediaInfoForCurrentPlayer. While the vertical live
     * stream plays, it still holds the horizontal URL.
     */
    String currUrl;

    /**
     * Single-thread executor passed to CastContext.getSharedInstance in onCreate and onResume.
     */
    private Executor localExecutor = Executors.newSingleThreadExecutor();


    private String canonicalUrl;
    private FirebaseAnalytics mFirebaseAnalytics;


    private final SessionManagerListener<CastSession> mSessionManagerListener =
            new MySessionManagerListener();
    /**
     * Registered with the remote media client at 1000 ms intervals when a session starts or
     * resumes, and removed when the session ends or is suspended.
     */
    RemoteProgressListener progressListener = new RemoteProgressListener();
    /**
     * Last cast playback position in whole seconds. When casting stops,
     * updateFullScreenPlayerIfRequired seeks the local player to it.
     */
    public long currentProgress;
    /**
     * Filled from the intent extras in onCreate, then handed to CastUtils.loadMediaItemAsQueue
     * when a cast session connects.
     */
    VideoDto videoDto = new VideoDto();


    //popup window
    PopupWindow castPopupWindow;


    /**
     * Computed once in onCreate before the cast buttons are built. showCastPopup and
     * addCastingControlsDialog read it to decide whether to set up a route button, while onResume
     * and onPause re-run the check itself.
     */
    boolean isGoogleApiAvailable = false;

    /**
     * When true, leaving through the fullscreen exit or the back key sends a "stream.broadcast"
     * local broadcast with flag set to true.
     */
    boolean isVerticalStreamFromLiveEvents;


    //loader dialog
    Dialog dialog = null;

    /**
     * Creation runs in a fixed order: window colors and orientation lock, content view, state and
     * extras, fullscreen handler, picture-in-picture registration, playback, initial fullscreen,
     * banner, immersive flags and then Cast. The setFullscreen calls below go through the handler
     * installed earlier in this method.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.e("videoPlayActivity", "onCreate");

        //set status bar color
        updateStatusBarColor();

        // A value of 1 means system auto-rotate is on. Free rotation is allowed only when
        // auto-rotate is on and no cast session is connected, and otherwise the screen locks to
        // portrait, so casting keeps the phone upright.
        int rotationStatus = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        if (rotationStatus == 1 && !CastUtils.isCastSessionConnected(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        //set content view
        setContentView(R.layout.activity_play_video);

        mAudioFocusHelper = new AudioFocusHelper(getApplicationContext(), this);

        castListener = new MyCastListener();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);


        playerView = findViewById(R.id.jwplayer_view);
        parent = findViewById(com.longtailvideo.jwplayer.R.id.parent);
        playerView.getPlayer(this).getExoPlayerSettings().enableChunkLessPreparation();
        // The constructor registers the handler for PiP open and close events on the player. That
        // registration is its only effect, because the local variable is not read afterwards.
        PlayerEventHandler playerEventHandler = new PlayerEventHandler();
        progressBar = findViewById(R.id.loading_progress);

        buttonsContainer = findViewById(R.id.buttons_container);
        closeButton = findViewById(R.id.close_btn);

        adsLayout = findViewById(R.id.adLayout);


        // playVideo sets videoPlayed before any state can be saved, so an instance recreated after
        // playback began closes itself rather than starting the video again. The static reference
        // is cleared first so it does not point at a closing screen.
        if (savedInstanceState != null && savedInstanceState.getBoolean("videoPlayed")) {
            activity = null;
            finish();
            return;
        }

        // Saved values are restored first. The intent extras read below overwrite any of them the
        // intent also carries, so the intent takes precedence.
        if (savedInstanceState != null) {
            mVideoUrl = savedInstanceState.getString("videoUrl");
            isLiveStream = savedInstanceState.getBoolean("isLiveStream");
            jwPlayerMediaId = savedInstanceState.getString("jwPlayerMediaId");
            mVideoId = savedInstanceState.getString("videoId");
            verticalLiveStreamUrl = savedInstanceState.getString("verticalLiveStreamUrl");
        }

        // Each extra also goes into videoDto, which is the object later sent to a cast receiver,
        // so its id, URL, image and headline match what plays locally.
        if (getIntent().getExtras().containsKey("videoId")) {
            mVideoId = getIntent().getExtras().getString("videoId");
            videoDto.setVideoId(mVideoId);
        }

        if (getIntent().getExtras().containsKey("video_url_param")) {
            mVideoUrl = getIntent().getExtras().getString("video_url_param");
            videoDto.setVideoUrl(mVideoUrl);
        }
        if (getIntent().getExtras().containsKey("image_url_param")) {
            mImageUrl = getIntent().getExtras().getString("image_url_param");
            videoDto.setVideoImageUrl(mImageUrl);
        }
        if (getIntent().getExtras().containsKey("title_param")) {
            title = getIntent().getExtras().getString("title_param");
            videoDto.setHeadline(title);
        }
        if (getIntent().getExtras().containsKey("canonicalUrl")) {
            canonicalUrl = getIntent().getExtras().getString("canonicalUrl");
        }


        // A missing LIVE extra leaves the restored or default value, and a present one defaults to
        // false if unreadable.
        if (getIntent().hasExtra("LIVE")) {
            isLiveStream = getIntent().getBooleanExtra("LIVE", false);
        }

        // The vertical URL is read only for live streams, so a non-live intent carrying one still
        // gets no vertical support.
        if (isLiveStream && getIntent().hasExtra("verticalLiveStreamUrl")) {
            verticalLiveStreamUrl = getIntent().getStringExtra("verticalLiveStreamUrl");
        }

        if (getIntent().hasExtra("jwPlayerMediaId")) {
            jwPlayerMediaId = getIntent().getStringExtra("jwPlayerMediaId");
        }

        if (getIntent().hasExtra("isVerticalStreamFromLiveEvents")) {
            isVerticalStreamFromLiveEvents = getIntent().getBooleanExtra("isVerticalStreamFromLiveEvents", false);
        }

        if (getIntent().hasExtra("duration")) {
            duration = getIntent().getStringExtra("duration");
        }
        if (getIntent().hasExtra("section")) {
            section = getIntent().getStringExtra("section");
        }

        // Example: live with vertical URL "v" gives true; live with an empty vertical URL gives
        // false; non-live gives false whatever the vertical extra holds.
        if (isLiveStream && !TextUtils.isEmpty(verticalLiveStreamUrl)) {
            supportVerticalStream = true;
        } else {
            supportVerticalStream = false;
        }


        //this method is used to set the fullscreen handler
        if (supportVerticalStream) {
            // For vertical-capable live streams, DeviceOrientationDelegate forces portrait on
            // fullscreen changes. Leaving fullscreen closes the whole screen, because this stream
            // is shown only in fullscreen. The broadcast for live-events callers is sent before
            // finish.
            playerView.getPlayer(VideoPlayActivity.this).setFullscreenHandler(new ExtensibleFullscreenHandler(new DialogLayoutDelegate(playerView, new FullscreenDialog(this, this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)), new DeviceOrientationDelegate(this, getLifecycle(), new Handler()), new SystemUiDelegate(this, getLifecycle(), new Handler(), getWindow().getDecorView())) {
                @Override
                public void onFullscreenExitRequested() {
                    super.onFullscreenExitRequested();
                    if (isVerticalStreamFromLiveEvents) {
                        Intent intent = new Intent("stream.broadcast").putExtra("flag", true);
                        LocalBroadcastManager.getInstance(VideoPlayActivity.this).sendBroadcast(intent);
                    }
                    finish();
                    Log.e("jwplayerFullScreen", "onFullscreenExitRequested vertical");

                }

                @Override
                public void onAllowRotationChanged(boolean allowRotation) {
                    super.onAllowRotationChanged(allowRotation);
                    Log.e("onAllowRotationChanged", String.valueOf(allowRotation));
                }
            });

        } else {
            // For every other stream, the non-live orientation delegate is used, and leaving
            // fullscreen only logs, so the screen stays open inline.
            playerView.getPlayer(VideoPlayActivity.this).setFullscreenHandler(new ExtensibleFullscreenHandler(new DialogLayoutDelegate(playerView, new FullscreenDialog(this, this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)), new DeviceOrientationDelegateNonLive(this, getLifecycle(), new Handler()), new SystemUiDelegate(this, getLifecycle(), new Handler(), getWindow().getDecorView())) {
                @Override
                public void onFullscreenExitRequested() {
                    super.onFullscreenExitRequested();
                    Log.e("jwplayerFullScreen", "onFullscreenExitRequested");
                }

                @Override
                public void onAllowRotationChanged(boolean allowRotation) {
                    super.onAllowRotationChanged(allowRotation);
                    Log.e("onAllowRotationChanged", String.valueOf(allowRotation));
                }
            });


            // When fullscreen turns off, the status bar color is reset at once and the captured
            // system UI flags are restored a second later. On any fullscreen change, full-sensor
            // rotation is re-enabled if auto-rotate is on and nothing is casting.
            playerView.getPlayer(VideoPlayActivity.this).addListener(EventType.FULLSCREEN, new VideoPlayerEvents.OnFullscreenListener() {
                @Override
                public void onFullscreen(FullscreenEvent fullscreenEvent) {
                    if (!fullscreenEvent.getFullscreen()) {
                        updateStatusBarColor();
                        updateStatusBarColorToNormal();
                    }

                    int rotationStatus = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
                    if (rotationStatus == 1 && !CastUtils.isCastSessionConnected(VideoPlayActivity.this)) {
                        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                        }
                    }
                }
            });

        }

        // Lets the player enter picture-in-picture. The Cast session listener calls this again
        // when a session ends or fails, because connecting a session deregisters it.
        AppUtils.registerPlayerForPip(this, playerView.getPlayer(VideoPlayActivity.this));


        //load the video
        if (supportVerticalStream && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            playVideo(verticalLiveStreamUrl);
            isVerticalStreamPlaying = true;
        } else {
            if (!TextUtils.isEmpty(mVideoUrl)) {
                playVideo(mVideoUrl);
            } else {
                AppUtils.showConnectionErrorMessage(VideoPlayActivity.this);
            }
        }


        closeButton.setOnClickListener(new OneClickListener() {
            @Override
            public void onOneClick(View view) {

                finish();
            }
        });


        //fullscreen
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The second argument is the JW Player allowRotation flag: rotation is allowed only
            // without vertical support. The loader dialog is shown after a 1000 ms delay.
            playerView.getPlayer(VideoPlayActivity.this).setFullscreen(true, !supportVerticalStream);
            Log.e("progressBar", "set fullscreen");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showProgressBar(true);
                }
            }, 1000);

        } else if (supportVerticalStream && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

            // A vertical-capable live stream opens straight into fullscreen even in portrait, with
            // rotation not allowed by the player.
            playerView.getPlayer(VideoPlayActivity.this).setFullscreen(true, false);
            Log.e("progressBar", "set fullscreen 1 ");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showProgressBar(true);
                }
            }, 1000);

        } else {
            // Inline portrait playback uses the small progress bar instead of the full-screen
            // loader dialog.
            showProgressBar(false);
        }

        // A banner appears only in portrait for a live stream without vertical support, and only
        // when the app's RestInfo enables the smart banner. Missing RestInfo or ad settings mean
        // no banner.
        adsLayout.removeAllViews();
        int orientation = getResources().getConfiguration().orientation;
        SNAApplication app = (SNAApplication) getApplicationContext();
        RestInfo restInfo = app.getInfoObject();

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (restInfo != null && restInfo.getDfpAdSettings() != null) {
                boolean isSmartBannerEnabled = restInfo.getDfpAdSettings().isSmartBannerEnabled();
                if (isSmartBannerEnabled && isLiveStream && !supportVerticalStream) {
                    adsLayout.addView(bannerAd());
                }
            }
        }

        // Applies a light status bar color and sticky immersive mode that hides the navigation
        // bar. Any exception is ignored so the window setup never stops creation.
        try {
            Window window = getWindow();

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // set color #F5F8F8
            window.setStatusBarColor(0xFFF5F8F8);

            // hide the navigation bar in sticky immersive mode
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } catch (Exception e) {
        }


        try {
            isGoogleApiAvailable = isGoogleApiAvailable(this);
        } catch (Exception e) {

        }

        try {
            // Captured after the immersive flags above are set, so the later restore brings those
            // flags back as well.
            systemUI = getWindow().getDecorView().getSystemUiVisibility();
            startingConfig = new Configuration(getResources().getConfiguration());

            // Cast is wired only when a store package is installed and Play services report
            // success. Any exception in this block lands in the catch at its end, which also skips
            // registering the broadcast receiver that follows.
            if (isGoogleApiAvailable(this)) {
                mCastStateListener = new CastStateListener() {
                    @Override
                    public void onCastStateChanged(int state) {
                        Log.e("castSession", "new state " + String.valueOf(state));
                    }
                };
                mCastContext = CastContext.getSharedInstance(getApplicationContext(), localExecutor).getResult();

                showCastPopup();

                addCastingControlsDialog(playerView);
            }


            // The receiver handles "CASTED_VIDEO_UPDATES" local broadcasts. Messages carrying both
            // currentTime and totalTime are ignored here, and only those carrying
            // CAST_SESSION_STATUS refresh the overlay. onDestroy unregisters it.
            if (castUpdatesReceiver == null) {
                castUpdatesReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        if (intent.getAction().equalsIgnoreCase("CASTED_VIDEO_UPDATES")) {
                            if (intent.hasExtra("currentTime") && intent.hasExtra("totalTime")) {

                            } else {
                                if (intent.hasExtra("CAST_SESSION_STATUS")) {
                                    Log.e("custom_data", "castUpdatesReceiver called " + intent.getAction().toString());
                                    updateFullScreenPlayerIfRequired(playerView);

                                }
                            }

                        }
                    }
                };
            }

            LocalBroadcastManager.getInstance(this).registerReceiver((castUpdatesReceiver),
                    new IntentFilter("CASTED_VIDEO_UPDATES"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Adds a cast route button next to the player's center close image, but only when the player
     * layout has the center controls container and the Play services check passed. The button is
     * inflated fresh on each call.
     */
    public void showCastPopup() {
        if (playerView.findViewById(R.id.container_center_controls_view) != null) {
            LayoutInflater inflater = LayoutInflater.from(this);
            MediaRouteButton mediaRouteButton = (MediaRouteButton) inflater.inflate(R.layout.media_route_button, null);

            if (mediaRouteButton != null && isGoogleApiAvailable) {
                mediaRouteButton.setId(R.id.cast_button_full_screen);
                CastButtonFactory.setUpMediaRouteButton(this, mediaRouteButton);

                ConstraintLayout container = playerView.findViewById(R.id.container_center_controls_view);
                if (container != null) {
                    container.addView(mediaRouteButton);

                    Log.e("playerView", "added cast button");
                    // The cloned constraints put the button's top on the close image's top with no
                    // margin and its start 8 px after the close image's end, then apply them back
                    // to the container.
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(container);

                    View closeBtn = playerView.findViewById(R.id.center_close_img);


                    constraintSet.connect(mediaRouteButton.getId(), ConstraintSet.TOP, closeBtn.getId(), ConstraintSet.TOP, 0);


                    constraintSet.connect(mediaRouteButton.getId(), ConstraintSet.START, closeBtn.getId(), ConstraintSet.END, 8);


                    constraintSet.applyTo(container);
                }
            } else {
                if (mediaRouteButton != null) {
                    mediaRouteButton.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * Looks the package up with GET_META_DATA. Only NameNotFoundException maps to false, and any
     * successful lookup counts as installed.
     */
    private boolean doesPackageExist(String targetPackage) {
        try {
            PackageManager pm = getPackageManager();
            pm.getPackageInfo(targetPackage, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;

    }


    /**
     * Needs one of the two store packages installed and Play services reporting SUCCESS. Both
     * checks run before either is tested, so Play services is queried even when no store package
     * exists.
     */
    private boolean isGoogleApiAvailable(Context context) {
        boolean checkPlayStore = (doesPackageExist("com.google.market") || doesPackageExist("com.android.vending"));
        boolean checkSDKGreaterThan18 = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
        if (!checkPlayStore) {
            return false;
        }
        if (!checkSDKGreaterThan18) {
            return false;
        }
        return true;
    }

    /**
     * Restores the system UI flags captured in onCreate after 1000 ms, on a new main-thread
     * Handler.
     */
    public void updateStatusBarColorToNormal() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getWindow().getDecorView().setSystemUiVisibility(systemUI);
            }
        }, 1000);

    }

    /**
     * Called from onCreate and again on every stream switch in onConfigurationChanged. It builds a
     * one-item playlist and turns the controls off until the first PLAY. It then gets the player
     * asynchronously and adds a one-shot PLAY handler each time, but adds the other handlers once
     * only. Finally it sets up the player and plays.
     */
    private void playVideo(String mVideoUrl) {
        videoPlayed = true;
        PlaylistItem playlistItem = new PlaylistItem.Builder().mediaId(jwPlayerMediaId).image(mImageUrl).file(mVideoUrl).build();

        List<PlaylistItem> playlistItems = new ArrayList<>(1);
        playlistItems.add(playlistItem);

        // The parameter shadows the field. When the vertical URL is passed, currUrl takes the
        // field, which is the horizontal URL, so casting always refers to the horizontal stream. A
        // null vertical URL never matches.
        if (mVideoUrl.equalsIgnoreCase(verticalLiveStreamUrl)) {
            currUrl = this.mVideoUrl;
        } else {
            currUrl = mVideoUrl;
        }
        UiConfig uiConfig;
        // Live streams also hide the side-seek group, and both configurations hide the settings
        // menu.
        if (isLiveStream) {
            uiConfig = new UiConfig.Builder().displayAllControls().hide(UiGroup.SETTINGS_MENU).hide(UiGroup.SIDE_SEEK).build();
        } else {
            uiConfig = new UiConfig.Builder().displayAllControls().hide(UiGroup.SETTINGS_MENU).build();
        }

        Log.e("progressBar", "visible");

        // Controls stay off while the stream loads. The one-shot PLAY handler below turns them
        // back on once playback starts, unless the screen is in picture-in-picture.
        if (playerView.getPlayer(VideoPlayActivity.this) != null) {
            playerView.getPlayer(VideoPlayActivity.this).setControls(false);
        }

        PlayerConfig playerConfig = new PlayerConfig.Builder().autostart(true).preload(true).uiConfig(uiConfig).playlist(playlistItems).build();

        playerView.getPlayerAsync(VideoPlayActivity.this, VideoPlayActivity.this, new JWPlayer.PlayerInitializationListener() {
            @Override
            public void onPlayerInitialized(JWPlayer jwPlayer) {

                // This PLAY handler is added on every playVideo call and removes itself after its
                // first normal run. If the screen is finishing, it stops the player instead.
                // Otherwise, after 1000 ms for live or 0 ms for other streams, it hides both
                // loaders and re-enables the controls.
                jwPlayer.addListener(EventType.PLAY, new VideoPlayerEvents.OnPlayListener() {
                    @Override
                    public void onPlay(PlayEvent playEvent) {
                        try {
                            if (isFinishing()) {
                                playEvent.getPlayer().stop();
                            } else {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.e("progressBar", "gone 1");
                                        if (playerView != null) {
                                            hideProgressBar();
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                if (playerView.getPlayer(VideoPlayActivity.this) != null && !isInPictureInPictureMode()) {
                                                    playerView.getPlayer(VideoPlayActivity.this).setControls(true);
                                                }
                                            } else {
                                                if (playerView.getPlayer(VideoPlayActivity.this) != null) {
                                                    playerView.getPlayer(VideoPlayActivity.this).setControls(true);
                                                }
                                            }

                                        }
                                    }
                                }, isLiveStream ? 1000 : 0);
                                // Keeps the screen on while playing. onStop clears the flag.
                                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                                //Firebase analytics code:
                                if (isLiveStream) {
                                    mFirebaseAnalytics.logEvent("live_stream", null);
                                    if (isVerticalStreamPlaying) {
                                        mFirebaseAnalytics.logEvent("play_vertical_stream", null);
                                    } else {
                                        mFirebaseAnalytics.logEvent("play_horizontal_stream", null);
                                    }
                                }


                                // Removing itself keeps later PLAY events, such as resuming after
                                // a pause, from re-running the loader handling and the analytics.
                                playerView.getPlayer(VideoPlayActivity.this).removeListener(EventType.PLAY, this);
                                Log.e("video_callback", "on play for playerview ");
                            }
                        } catch (Exception e) {

                        }
                    }
                });

                // The listeners below stay on the player, so they are added only once.
                if (!playerListenersAdded) {
                playerListenersAdded = true;
                // Every pause is reported through ParselyHelper.trackVideoPause.
                jwPlayer.addListener(EventType.PAUSE, new VideoPlayerEvents.OnPauseListener() {
                    @Override
                    public void onPause(PauseEvent pauseEvent) {
                        ParselyHelper.trackVideoPause(VideoPlayActivity.this);
                    }

                });

                //request audio focus when playback starts
                jwPlayer.addListener(EventType.PLAY, new PlayCallbackToUpdateCurrentPlaying());

                // Tracks each play start through ParselyHelper. A non-live play is tracked only
                // when canonicalUrl and duration exist, preferring the JW media id and falling
                // back to mVideoId. A live play uses a fixed page and section, zero duration and
                // the live image from RestInfo, with a null image if that lookup throws.
                jwPlayer.addListener(EventType.BEFORE_PLAY, new AdvertisingEvents.OnBeforePlayListener() {
                    @Override
                    public void onBeforePlay(BeforePlayEvent beforePlayEvent) {
                        try {
                            if (!isLiveStream) {
                                if (canonicalUrl != null && duration != null) {
                                    if (!TextUtils.isEmpty(jwPlayerMediaId)) {
                                        ParselyHelper.trackVideoPlay(VideoPlayActivity.this, canonicalUrl, jwPlayerMediaId, AppUtils.getSeconds(duration), title, mImageUrl, section, null);
                                    } else {
                                        ParselyHelper.trackVideoPlay(VideoPlayActivity.this, canonicalUrl, mVideoId, AppUtils.getSeconds(duration), title, mImageUrl, section, null);
                                    }

                                }
                            } else {
                                String imageUrl = null;
                                SNAApplication app = (SNAApplication) getApplicationContext();
                                RestInfo restInfo = app.getInfoObject();
                                try {
                                    imageUrl = restInfo.getLiveStream().getLiveStreamImage();
                                } catch (Exception e) {
                                }
                                ParselyHelper.trackVideoPlay(VideoPlayActivity.this, "https://www.broadcaster.example/livestream-البث-المباشر", jwPlayerMediaId, 0, title, imageUrl, " LIVE-STREAM", "Example Broadcaster");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                    }
                });

                // Error handling runs only outside picture-in-picture, and always before API 24.
                // With a connection, the player stops, and URLs ending in "m3u8" get play() again
                // after 500 ms. Without a connection, the player's error text becomes the
                // no-internet string and the error code view is hidden.
                jwPlayer.addListener(EventType.ERROR, new VideoPlayerEvents.OnErrorListener() {
                    @Override
                    public void onError(ErrorEvent errorEvent) {
                        try {
                            Log.e("jwplayerCallback", "onerror -->");
                            // Despite its name, this flag is true when the screen is not in
                            // picture-in-picture; it is also true before API 24, where the mode
                            // does not exist.
                            boolean currentInPiPMode = true;


                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                currentInPiPMode = !isInPictureInPictureMode();
                            }
                            if (currentInPiPMode) {
                                Log.e("liveStreamError", "onError " + errorEvent.getErrorCode());

                                if (ConnectivityUtil.isConnectionAvailable(VideoPlayActivity.this)) {
                                    playerView.getPlayer(VideoPlayActivity.this).stop();
                                    if (VideoPlayActivity.this.mVideoUrl != null && VideoPlayActivity.this.mVideoUrl.endsWith("m3u8")) {
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (playerView != null) {
                                                    playerView.getPlayer(VideoPlayActivity.this).play();
                                                }
                                            }
                                        }, 500);
                                    }
                                } else if (!ConnectivityUtil.isConnectionAvailable(VideoPlayActivity.this)) {
                                    if (playerView.findViewById(R.id.error_message_txt) != null) {
                                        Log.e("playerError", "error on the player");
                                        TextView errorMessage = (TextView) playerView.findViewById(R.id.error_message_txt);
                                        errorMessage.setText(getString(R.string.no_internet_available_text));
                                    }
                                    if (playerView.findViewById(R.id.error_code_txt) != null) {
                                        View errorCode = playerView.findViewById(R.id.error_code_txt);
                                        errorCode.setVisibility(View.INVISIBLE);
                                    }
                                    Log.e("playerError", "error no internet connection available");
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                });


                jwPlayer.addListener(EventType.WARNING, new VideoPlayerEvents.OnWarningListener() {

                    @Override

                    public void onWarning(WarningEvent warningEvent) {
                        if (null != warningEvent) {
                            Log.e("playerWarning", warningEvent.getMessage());
                        }

                    }

                });


                // Mirrors the player's control bar onto buttonsContainer, so the screen's own
                // close button appears and disappears together with the player controls.
                jwPlayer.addListener(EventType.CONTROLBAR_VISIBILITY, new VideoPlayerEvents.OnControlBarVisibilityListener() {
                    @Override
                    public void onControlBarVisibilityChanged(ControlBarVisibilityEvent controlBarVisibilityEvent) {
                        if (controlBarVisibilityEvent.isVisible()) {
                            Log.e("jwplayerFullScreen", "buttons container made visible");
                            buttonsContainer.setVisibility(View.VISIBLE);
                        } else {
                            Log.e("jwplayerFullScreen", "buttons container made gone");
                            buttonsContainer.setVisibility(View.GONE);

                        }
                    }
                });

                // Each time controls are shown, the fast-forward and rewind views are looked up by
                // the library ids exo_ffwd and exo_rew and hidden. Absent views are skipped.
                jwPlayer.addListener(EventType.CONTROLS, new VideoPlayerEvents.OnControlsListener() {
                    @Override
                    public void onControls(ControlsEvent controlsEvent) {
                        //hide exo_ffwd and exo_rew when controls are shown
                        Log.e("pictureCallback", "OnControls called");
                        try {
                            if (controlsEvent.getControls()) {
                                if (playerView.findViewById(com.longtailvideo.jwplayer.R.id.exo_ffwd) != null) {
                                    View exoFfwd = playerView.findViewById(com.longtailvideo.jwplayer.R.id.exo_ffwd);
                                    exoFfwd.setVisibility(View.GONE);
                                    Log.e("pictureCallback", "exo_ffwd is not null going hide");
                                }
                                if (playerView.findViewById(com.longtailvideo.jwplayer.R.id.exo_rew) != null) {
                                    View exoRew = playerView.findViewById(com.longtailvideo.jwplayer.R.id.exo_rew);
                                    exoRew.setVisibility(View.GONE);
                                    Log.e("pictureCallback", "exo_rew is not null going hide");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                });

                // When playback completes outside picture-in-picture, the screen closes and the
                // handler removes itself. In picture-in-picture, the screen stays open.
                jwPlayer.addListener(EventType.COMPLETE, new VideoPlayerEvents.OnCompleteListener() {
                    @Override
                    public void onComplete(CompleteEvent completeEvent) {
                        try {
                            boolean currentInPiPMode = true;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                currentInPiPMode = !isInPictureInPictureMode();
                            }

                            if (currentInPiPMode) {
                                finish();
                                playerView.getPlayer(VideoPlayActivity.this).removeListener(EventType.COMPLETE, this);
                            }
                        } catch (Exception e) {

                        }
                    }
                });


                }

                // The player is set up with the config built above and told to play, even though
                // the config also enables autostart.
                jwPlayer.setup(playerConfig);
                jwPlayer.play();


            }

        });
    }

    /**
     * Cancels the timer and gives up audio focus before super.onDestroy. Afterwards it resets
     * ParselyHelper's video state, stops the player, clears the views and unregisters the cast
     * receiver. These later steps share one try, so a failure skips the steps after it.
     */
    @Override
    protected void onDestroy() {
        if (timer != null)
            timer.cancel();
        giveUpAudioFocus();
        super.onDestroy();
        try {
            ParselyHelper.resetVideo(this);
            if (playerView != null) {
                if (playerView.getPlayer(this) != null) {
                    playerView.getPlayer(this).stop();
                }
                playerView = null;
            }

            parent.removeAllViews();
            parent = null;

            LocalBroadcastManager.getInstance(this).unregisterReceiver((castUpdatesReceiver));

        } catch (Exception e) {

        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Publishing the instance here, rather than in onCreate, means an instance that finished
        // early in onCreate never gets published.
        activity = this;
    }

    /**
     * Stops playback rather than pausing it, marks videoPlayed so a recreated instance closes,
     * clears keep-screen-on and dismisses the cast popup if one exists.
     */
    @Override
    public void onStop() {
        try {
            if (timer != null)
                timer.cancel();
            super.onStop();
            if (playerView != null) {
                playerView.getPlayer(VideoPlayActivity.this).stop();
            }
            videoPlayed = true;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            if (castPopupWindow != null) {
                castPopupWindow.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With true, it shows a full-screen translucent dialog holding the loader layout. The dialog
     * is created once and dismissed before each re-show, so repeated calls do not stack windows,
     * and it is not shown while finishing. With false, it shows the inline progress bar.
     */
    public void showProgressBar(boolean showBackground) {
        try {
            if (showBackground) {
                if (dialog == null) {
                    dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
                    dialog.setContentView(R.layout.loader_video);
                } else {
                    dialog.dismiss();
                }
                if (!isFinishing())
                    dialog.show();
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * On API 30 and above, it hides the system bars through the insets controller and lets a swipe
     * reveal them transiently. Older versions use the deprecated sticky immersive flags.
     */
    public void hideNavigationBarAtBottom(){
        Log.e("hideNavigation","hideNavigationBarAtBottom called");
        View decorView = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WindowInsetsControllerCompat windowInsetsController =new WindowInsetsControllerCompat(getWindow(), decorView);
            windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            windowInsetsController.hide(WindowInsetsCompat.Type.systemBars());

        } else {
            // Lower API
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * Hides both loader forms, since either may be showing depending on which one showProgressBar
     * chose.
     */
    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);

        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Sets the picture-in-picture shape each time the screen resumes, then registers the cast
     * state, session and remote media listeners that onPause removes. mCastSession is filled from
     * the shared session manager only if still null.
     */
    @Override
    protected void onResume() {
        super.onResume();

        Log.e("videoPlayActivity", "onResume");


        //for pip handling
        if (isLiveStream) {
            // A live stream uses the full screen proportions, for example 1080 by 2340 gives
            // 1080:2340, with a source rect covering the whole screen.
            Rational playerViewSpec = new Rational(AppUtils.getScreenWidth(VideoPlayActivity.this), AppUtils.getScreenHeight(VideoPlayActivity.this));
            playerView.getPlayer(VideoPlayActivity.this).setPipAspectRatio(playerViewSpec);
            playerView.getPlayer(VideoPlayActivity.this).setPipSourceRectHint(new Rect(0, 0, AppUtils.getScreenWidth(VideoPlayActivity.this), AppUtils.getScreenHeight(VideoPlayActivity.this)));

            Log.e("playerViewSpec", " onresume if " + playerViewSpec.getNumerator() + " " + playerViewSpec.getDenominator());

        } else {
            // A non-live video uses 16:9: width times 0.5625, truncated. For example, 1080 gives
            // 1080:607, and the source rect comes from AppUtils.createCenteredRect with the 0.56
            // factor.
            Rational playerViewSpec = new Rational(AppUtils.getScreenWidth(VideoPlayActivity.this), (int) (AppUtils.getScreenWidth(this) * 0.5625));
            playerView.getPlayer(VideoPlayActivity.this).setPipAspectRatio(playerViewSpec);
            playerView.getPlayer(VideoPlayActivity.this).setPipSourceRectHint(AppUtils.createCenteredRect(AppUtils.getScreenWidth(VideoPlayActivity.this), AppUtils.getScreenHeight(VideoPlayActivity.this), 0.56f));
            Log.e("playerViewSpec", " onresume else " + playerViewSpec.getNumerator() + " " + playerViewSpec.getDenominator());
        }
        try {
            if (isGoogleApiAvailable(this)) {
                mCastContext.addCastStateListener(mCastStateListener);
                mCastContext.getSessionManager().addSessionManagerListener(mSessionManagerListener, CastSession.class);
                if (mCastSession == null) {
                    mCastSession = CastContext.getSharedInstance(getApplicationContext(), localExecutor).getResult().getSessionManager().getCurrentCastSession();
                }
                if (CastUtils.getRemoteMediaClient(VideoPlayActivity.this) != null) {
                    CastUtils.getRemoteMediaClient(VideoPlayActivity.this).addListener(castListener);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every close reports RESULT_OK with the videoPlayed flag in the result extras, and skips the
     * transition animation.
     */
    @Override
    public void finish() {
        Log.e("jwplayerFullScreen", "finish called");
        Intent intent = new Intent();
        intent.putExtra("videoPlayed", videoPlayed);
        setResult(RESULT_OK, intent);
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Removes exactly the listeners onResume added, re-running the Play services check so both
     * sides take the same branch.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (isGoogleApiAvailable(this)) {
                mCastContext.removeCastStateListener(mCastStateListener);
                mCastContext.getSessionManager().removeSessionManagerListener(mSessionManagerListener, CastSession.class);
                if (CastUtils.getRemoteMediaClient(VideoPlayActivity.this) != null) {
                    CastUtils.getRemoteMediaClient(VideoPlayActivity.this).removeListener(castListener);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("videoPlayActivity", "onPause");
    }

    /**
     * The superclass handles the back press first. A broadcast to the live-events caller follows
     * only when this screen was opened from there.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if (isVerticalStreamFromLiveEvents) {
            Intent intent = new Intent("stream.broadcast").putExtra("flag", true);
            LocalBroadcastManager.getInstance(VideoPlayActivity.this).sendBroadcast(intent);
            Log.e("onFragmentResumed", "send broadcast");
        }

    }

    /**
     * Any result from an activity this screen started closes this screen and clears the static
     * reference.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        activity = null;
        finish();
    }

    /**
     * videoPlayed is the key onCreate checks to close a recreated instance. The vertical URL is
     * saved only for live streams, matching how it is read.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("videoPlayed", videoPlayed);
        outState.putBoolean("isLiveStream", isLiveStream);
        outState.putString("videoUrl", mVideoUrl);
        outState.putString("jwPlayerMediaId", jwPlayerMediaId);
        outState.putString("videoId", mVideoId);


        if (isLiveStream) {
            outState.putString("verticalLiveStreamUrl", verticalLiveStreamUrl);
        }
    }


    /**
     * Runs only outside picture-in-picture. If the orientation really changed and nothing is
     * casting, it refreshes the picture-in-picture shape, fullscreen state, loader, banner and
     * live stream choice. If something is casting, it locks portrait. The baseline configuration
     * is then replaced.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean currentInPiPMode = true;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                currentInPiPMode = !isInPictureInPictureMode();
            }
            if (currentInPiPMode) {
                Log.e("pictureCallback", "onConfigurationChanged startingConfig.orientation " + startingConfig.orientation + " config.orientation " + newConfig.orientation);
                boolean isOrientationChanged = AppUtils.isOrientationChanged(newConfig, startingConfig);
                if (isOrientationChanged && !CastUtils.isCastSessionConnected(this)) {
                    Log.e("pictureCallback", "not skippped");
                    if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                        // Portrait requests full sensor again so that the user can rotate back to
                        // landscape afterwards.
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                        if (isLiveStream) {
                            Rational playerViewSpec = new Rational(AppUtils.getScreenWidth(VideoPlayActivity.this), AppUtils.getScreenHeight(VideoPlayActivity.this));
                            playerView.getPlayer(VideoPlayActivity.this).setPipAspectRatio(playerViewSpec);
                            playerView.getPlayer(VideoPlayActivity.this).setPipSourceRectHint(new Rect(0, 0, AppUtils.getScreenWidth(VideoPlayActivity.this), AppUtils.getScreenHeight(VideoPlayActivity.this)));

                            Log.e("playerViewSpec", " onresume if " + playerViewSpec.getNumerator() + " " + playerViewSpec.getDenominator());


                        } else {
                            Rational playerViewSpec = new Rational(AppUtils.getScreenWidth(VideoPlayActivity.this), (int) (AppUtils.getScreenWidth(this) * 0.5625));
                            playerView.getPlayer(VideoPlayActivity.this).setPipAspectRatio(playerViewSpec);
                            playerView.getPlayer(VideoPlayActivity.this).setPipSourceRectHint(AppUtils.createCenteredRect(AppUtils.getScreenWidth(VideoPlayActivity.this), AppUtils.getScreenHeight(VideoPlayActivity.this), 0.56f));
                            Log.e("playerViewSpec", " onresume else " + playerViewSpec.getNumerator() + " " + playerViewSpec.getDenominator());
                        }
                    } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

                        if (isLiveStream) {

                            // In landscape, a live stream passes height as the numerator and width
                            // as the denominator, while a non-live video keeps the width-based
                            // 16:9 ratio.
                            Rational playerViewSpec = new Rational(AppUtils.getScreenHeight(VideoPlayActivity.this), AppUtils.getScreenWidth(VideoPlayActivity.this));
                            Log.e("playerViewSpec", playerViewSpec.getNumerator() + " " + playerViewSpec.getDenominator());
                            playerView.getPlayer(VideoPlayActivity.this).setPipAspectRatio(playerViewSpec);
                            playerView.getPlayer(VideoPlayActivity.this).setPipSourceRectHint(new Rect(0, 0, AppUtils.getScreenWidth(VideoPlayActivity.this), AppUtils.getScreenHeight(VideoPlayActivity.this)));
                        } else {
                            Rational playerViewSpec = new Rational(AppUtils.getScreenWidth(VideoPlayActivity.this), (int) (AppUtils.getScreenWidth(this) * 0.5625));
                            Log.e("playerViewSpec", playerViewSpec.getNumerator() + " " + playerViewSpec.getDenominator());
                            playerView.getPlayer(VideoPlayActivity.this).setPipAspectRatio(playerViewSpec);
                            playerView.getPlayer(VideoPlayActivity.this).setPipSourceRectHint(AppUtils.createCenteredRect(AppUtils.getScreenWidth(VideoPlayActivity.this), AppUtils.getScreenHeight(VideoPlayActivity.this), 0.56f));
                        }
                    }


                    // Examples: non-live in landscape gives (true, true), non-live in portrait
                    // gives (false, true), and a vertical-capable live stream gives (true, false)
                    // in either orientation.
                    playerView.getPlayer(VideoPlayActivity.this).setFullscreen(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE || supportVerticalStream, !supportVerticalStream);

                    // If playback already runs, the loaders can go at once, since no new PLAY
                    // event will arrive to hide them.
                    if (playerView.getPlayer(VideoPlayActivity.this).getState() == PlayerState.PLAYING) {
                        hideProgressBar();
                        Log.e("progressBar", "gone");

                    }
                    // Clears the banner on every handled rotation, so the portrait check below is
                    // the only way a banner comes back.
                    adsLayout.removeAllViews();

                    int orientation = newConfig.orientation;
                    SNAApplication app = (SNAApplication) getApplicationContext();
                    RestInfo restInfo = app.getInfoObject();

                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        // In portrait a banner is re-added only for a live stream with the smart
                        // banner enabled and no vertical support. Missing RestInfo or ad settings
                        // simply mean no banner.
                        if (restInfo == null || restInfo.getDfpAdSettings() == null || !restInfo.getDfpAdSettings().isSmartBannerEnabled() || !isLiveStream) {

                        } else if (!supportVerticalStream) {
                            adsLayout.addView(bannerAd());
                        }
                    }

                    // Example: a vertical live stream rotated to landscape loads the horizontal
                    // URL and clears the flag, and rotating back loads the vertical URL. When the
                    // needed stream is already loaded, nothing reloads, but fullscreen is still
                    // re-applied and the loader shown.
                    if (supportVerticalStream && !CastUtils.isCastSessionConnected(this)) {
                        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && !isVerticalStreamPlaying) {
                            playVideo(verticalLiveStreamUrl);
                            isVerticalStreamPlaying = true;
                        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && isVerticalStreamPlaying) {
                            playVideo(mVideoUrl);
                            isVerticalStreamPlaying = false;
                        }

                        // Fullscreen without player rotation is re-applied after either switch.
                        // The loader dialog shown next is hidden by the one-shot PLAY handler that
                        // the new playVideo call adds.
                        playerView.getPlayer(VideoPlayActivity.this).setFullscreen(true, false);
                        showProgressBar(true);


                    }
                } else {
                    // While casting, a rotation forces portrait, matching the lock onCreate
                    // applies.
                    if (isOrientationChanged && CastUtils.isCastSessionConnected(this)) {
                        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        }
                    }
                }
                // Stored as a copy so that later changes compare against this configuration rather
                // than a shared object.
                startingConfig = new Configuration(newConfig);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Clears translucency, lets the window draw the bar background and applies the status bar
     * color resource. onCreate calls it before the content view is set, and the fullscreen
     * listener calls it on fullscreen exit.
     */
    private void updateStatusBarColor() {
        Window window = getWindow();

        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // finally change the color
        window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
    }


    /**
     * Added once in playVideo, so every PLAY event, including resumes, asks for audio focus.
     */
    class PlayCallbackToUpdateCurrentPlaying implements VideoPlayerEvents.OnPlayListener {

        /**
         * Invoked when the active media starts playback.
         */
        @Override
        public void onPlay(PlayEvent event) {
            // tryToGetAudioFocus makes no request when focus is already held.
            tryToGetAudioFocus();
        }

    }

    //Banner ad
    View.OnClickListener flipBoardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Opens a fixed web page through whichever app handles ACTION_VIEW for it.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://flipboard.com/@examplebroadcaster/example-magazine"));
            startActivity(intent);
        }
    };

    /**
     * Builds a non-focusable wrapper with a bottom margin and puts the single banner view inside
     * it. The banner is created and loaded on the first call only, with RestInfo key-value
     * targeting, LARGE_BANNER size and the smart banner unit id. It is 320 by 105 dp converted to
     * pixels and centered.
     */
    public RelativeLayout bannerAd() {
        Log.e("bannerAdCall", "in banner ad ");
        float screenWidthInDp = AppUtils.convertDpToPixel(320.0f);
        float screenHeightInDp = AppUtils.convertDpToPixel(105.0f);
        final RelativeLayout parentBannerLayout = new RelativeLayout(this);
        parentBannerLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        parentBannerLayout.setFocusableInTouchMode(false);
        parentBannerLayout.setFocusable(false);
        parentBannerLayout.setClickable(false);

        ImageView flipBoardIcon = new ImageView(this);
        flipBoardIcon.setOnClickListener(flipBoardClickListener);

        parentBannerLayout.setId(id);
        RelativeLayout.LayoutParams parentLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        parentLayoutParams.bottomMargin = (int) getResources().getDimension(R.dimen.default_cell_spacing_for_ads);


        parentBannerLayout.setLayoutParams(parentLayoutParams);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) screenWidthInDp, (int) screenHeightInDp);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        SNAApplication app = (SNAApplication) getApplicationContext();
        RestInfo restInfo = app.getInfoObject();

        // Callers reach this only after checking that RestInfo and its ad settings exist, so the
        // banner is created on the first call.
        if (adView == null) {
            if (restInfo != null && restInfo.getDfpAdSettings() != null) {
                AdManagerAdRequest adManagerAdRequest = new AdManagerAdRequest.Builder().addCustomTargeting(restInfo.getDfpAdSettings().getKey(), restInfo.getDfpAdSettings().getSmartBannerKeyvalue()).build();
                adView = new AdManagerAdView(this);
                adView.setAdSizes(AdSize.LARGE_BANNER);
                adView.setLayoutParams(layoutParams);
                adView.setAdUnitId(restInfo.getDfpAdSettings().getSmartBannerUnitId());
                adView.loadAd(adManagerAdRequest);
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                    }

                    // The wrapper and the ads area become visible once an ad loads.
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();

                        //make the banner view visible once the ad has loaded
                        if (parentBannerLayout != null) {
                            parentBannerLayout.setVisibility(View.VISIBLE);
                            adsLayout.setVisibility(View.VISIBLE);
                            Log.e("bannerAdCall", "onAdLoaded() ");
                        }


                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }
                });
            }
        }


        // Rotations clear adsLayout and call this method again, so the reused banner must leave
        // its old parent first. A view that still has a parent makes addView throw
        // IllegalStateException.
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        parentBannerLayout.addView(adView);
        return parentBannerLayout;
    }

    /**
     * Moves the player surface and the controls container vertically together. A request within 25
     * px of the controls' current offset is ignored unless it is 0, which is always applied.
     * Example: the offset is 100, so 110 gives a diff of -10 and is skipped, while 140 gives -40
     * and moves.
     */
    public void dragPlayer(int translationY) {
        float diff = playerView.findViewById(R.id.jw_controls_container).getTranslationY() - translationY;
        if (translationY == 0 || !(diff >= -25 && diff <= 25)) {

            if (playerView.findViewById(R.id.player_view) != null) {
                playerView.findViewById(R.id.player_view).setTranslationY(translationY);
            } else if (playerView.getChildCount() > 2 && playerView.getChildAt(0) != null) {
                playerView.getChildAt(0).setId(R.id.player_view);
                playerView.findViewById(R.id.player_view).setTranslationY(translationY);
            }

            //move the controls along with the player
            playerView.findViewById(R.id.jw_controls_container).setTranslationY(translationY);
        }

    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        // On API 26 and above, the change is forwarded to the player, and controls come back on
        // when picture-in-picture ends, since they were off while in it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
            if (playerView != null && playerView.getPlayer(this) != null)
                playerView.getPlayer(this).onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);

            if (!isInPictureInPictureMode) {
                if (playerView != null && playerView.getPlayer(this) != null)
                    playerView.getPlayer(VideoPlayActivity.this).setControls(true);
            }
        }
    }


    /**
     * Builds the casting overlay once per player, detected by its layout id, binds the overlay
     * fields, sets up its route button when Play services are present and adds it hidden. The
     * slider and play/pause listeners are attached on every call, and live streams hide the
     * slider.
     */
    public void addCastingControlsDialog(JWPlayerView playerView) {

        RelativeLayout currPlayingLayout;


        if (playerView.findViewById(R.id.curr_playing_layout) == null) {
            //inflate the layout file

            currPlayingLayout = (RelativeLayout) LayoutInflater.from(VideoPlayActivity.this).inflate(R.layout.current_playing_cast, null);


            sliderForFullScreen = currPlayingLayout.findViewById(R.id.slider);
            playPauseForFullScreenBtn = currPlayingLayout.findViewById(R.id.play_pause_btn);
            castedTitleForFullScreenText = currPlayingLayout.findViewById(R.id.casting_message_title);
            gradientViewFullScreen = currPlayingLayout.findViewById(R.id.gradient_view);
            currentPlayingCastImageFullScreen = currPlayingLayout.findViewById(R.id.current_playing_img);


            mediaRouteOverPlayerButtonFullScreen = currPlayingLayout.findViewById(R.id.media_route_button_2);

            // The route button is set up from the cached availability check made in onCreate.
            if (isGoogleApiAvailable) {
                mediaRouteOverPlayerButtonFullScreen.setVisibility(View.VISIBLE);
                CastButtonFactory.setUpMediaRouteButton(this, mediaRouteOverPlayerButtonFullScreen);
            } else {
                mediaRouteOverPlayerButtonFullScreen.setVisibility(View.GONE);
            }
            //adding layout to player
            playerView.addView(currPlayingLayout);
            Log.e("playerView", "curr playing layout is added ");
        } else {
            currPlayingLayout = (RelativeLayout) playerView.findViewById(R.id.curr_playing_layout);
        }

        // The overlay starts hidden. updateFullScreenPlayerIfRequired and onApplicationConnected
        // show it once a session exists.
        currPlayingLayout.setVisibility(View.GONE);


        // Only user drags seek. The slider value is a percentage of the receiver's stream
        // duration: for example, 25 on a 600000 ms stream seeks to 150000 ms. Changes from
        // RemoteProgressListener arrive with fromUser false and are ignored.
        sliderForFullScreen.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
                try {
                    if (fromUser && CastUtils.getRemoteMediaClient(VideoPlayActivity.this) != null) {
                        MediaStatus mediaStatus = CastUtils.getRemoteMediaClient(VideoPlayActivity.this).getMediaStatus();
                        if (mediaStatus != null) {
                            long seekProgress = (long) ((mediaStatus.getMediaInfo().getStreamDuration()) * value / 100);
                            CastUtils.getRemoteMediaClient(VideoPlayActivity.this).seek(new MediaSeekOptions.Builder().setPosition(seekProgress).build());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Toggles the receiver: a paused receiver is told to play and the icon becomes pause,
        // while any other state is told to pause and the icon becomes play. A missing client or
        // status throws and is caught.
        playPauseForFullScreenBtn.setOnClickListener(new OneClickListener() {
            @Override
            public void onOneClick(View view) {
                try {
                    MediaStatus mediaStatus = CastUtils.getRemoteMediaClient(VideoPlayActivity.this).getMediaStatus();
                    int playerState = mediaStatus.getPlayerState();
                    if (playerState == MediaStatus.PLAYER_STATE_PAUSED) {
                        CastUtils.getRemoteMediaClient(VideoPlayActivity.this).play();
                        playPauseForFullScreenBtn.setImageResource(R.drawable.ic_pause);
                    } else {
                        CastUtils.getRemoteMediaClient(VideoPlayActivity.this).pause();
                        playPauseForFullScreenBtn.setImageResource(R.drawable.play_2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        if (isLiveStream) {
            sliderForFullScreen.setVisibility(View.GONE);
        }


    }


    /**
     * Shared by the cast receiver, the session listener and the remote status listener. While
     * connected, it shows the overlay with the device name and the slider for non-live streams.
     * Otherwise it hides the overlay, restores the controls and seeks to currentProgress, which
     * starts at 0 before any cast progress arrives.
     */
    public void updateFullScreenPlayerIfRequired(JWPlayerView playerView) {

        Log.e("updateFullScreenPlayer", "updateFullScreenPlayerIfRequired full screen " + playerView.getPlayer(this).getFullscreen());
        if (playerView.getPlayer(this) != null) {
            Log.e("updateFullScreenPlayer", "updateFullScreenPlayerIfRequired is full screen");
            if (CastUtils.isCastSessionConnected(this)) {
                Log.e("updateFullScreenPlayer", "updateFullScreenPlayerIfRequired cast is connected");
                if (playerView.findViewById(R.id.curr_playing_layout) != null) {
                    playerView.findViewById(R.id.curr_playing_layout).setVisibility(View.VISIBLE);
                }
                if (!isLiveStream) {
                    sliderForFullScreen.setVisibility(View.VISIBLE);

                }


                playPauseForFullScreenBtn.setVisibility(View.VISIBLE);
                castedTitleForFullScreenText.setVisibility(View.VISIBLE);
                gradientViewFullScreen.setVisibility(View.VISIBLE);
                mediaRouteOverPlayerButtonFullScreen.setVisibility(View.VISIBLE);
                castedTitleForFullScreenText.setVisibility(View.VISIBLE);
                currentPlayingCastImageFullScreen.setVisibility(View.VISIBLE);
                castedTitleForFullScreenText.setText(getString(R.string.playing_on_casted_device) + " " + CastUtils.getCurrentCastingDeviceName(VideoPlayActivity.this));

            } else {
                Log.e("updateFullScreenPlayer", "updateFullScreenPlayerIfRequired cast is not connected");
                if (playerView.findViewById(R.id.curr_playing_layout) != null) {
                    playerView.findViewById(R.id.curr_playing_layout).setVisibility(View.GONE);
                }
                playerView.getPlayer(this).setControls(true);
                // currentProgress is in seconds, converted by RemoteProgressListener, so the local
                // player resumes near where the receiver was.
                if (currentProgress >= 0 && playerView != null && playerView.getPlayer(this) != null) {
                    playerView.getPlayer(this).seek(currentProgress);
                }
            }
        }
    }

    /**
     * Detaches the overlay from the player. onApplicationConnected rebuilds it with
     * addCastingControlsDialog when a later session connects.
     */
    public void removeCurrentPlayingLayoutView(JWPlayerView playerView) {
        try {
            if (playerView != null) {
                playerView.removeView(playerView.findViewById(R.id.curr_playing_layout));
                Log.e("removalOfView", "curr playing is removed ");
            }
        } catch (Exception e) {
            Log.e("removalOfView", "error " + e.getMessage());
            e.printStackTrace();
        }
    }

    //picture in picture mode
    public void exitPictureInPicture() {
        // Asks the player to leave picture-in-picture when one exists.
        if (playerView != null && playerView.getPlayer(this) != null) {
            playerView.getPlayer(this).exitPictureInPictureMode();
        }
    }


    /**
     * Stops the player from entering picture-in-picture. onApplicationConnected calls it while
     * casting.
     */
    public void deregisterPlayerForPip() {
        if (playerView.getPlayer(this) != null) {
            playerView.getPlayer(this).deregisterActivityForPip();
        }
    }


    /**
     * Requests focus only when not already Focused, and moves to Focused only on success. A failed
     * request or an already held focus falls through to the log with the current state unchanged.
     */
    public void tryToGetAudioFocus() {
        if (mAudioFocus != AudioFocus.Focused) {
            if (mAudioFocusHelper != null && mAudioFocusHelper.requestFocus()) {
                mAudioFocus = AudioFocus.Focused;
                Log.e("audioFocus", "try and get audio focus");
                return;
            }
        }
        Log.e("audioFocus", "try to get focus but status " + mAudioFocus.toString());
    }

    /**
     * Abandons focus only when Focused and the helper reports success. Otherwise the state stays
     * as it was.
     */
    void giveUpAudioFocus() {
        Log.e("audioFocus", "give up audio focus");
        if (mAudioFocus == AudioFocus.Focused) {
            if (mAudioFocusHelper != null && mAudioFocusHelper.abandonFocus()) {
                mAudioFocus = AudioFocus.NoFocusNoDuck;
            }
        }
    }

    @Override
    public void onLostAudioFocus(boolean canDuck) {
        if (playerView != null && playerView.getPlayer(this) != null) {
            playerView.getPlayer(this).pause();
        }
        if (!canDuck) {
            giveUpAudioFocus();
        }
        mAudioFocus = canDuck ? AudioFocus.NoFocusCanDuck : AudioFocus.NoFocusNoDuck;
    }

    @Override
    public void onGainedAudioFocus() {
    }


    //audio foucs
    enum AudioFocus {
        NoFocusNoDuck,    // we don't have audio focus, and can't duck
        NoFocusCanDuck,   // we don't have focus, but can play at a low volume
        // ("ducking")
        Focused           // we have full audio focus
    }


    /**
     * Converts receiver progress to an integer percentage for the slider, for example 45000 ms of
     * 180000 ms gives 25. Values outside 0 to 100 leave the slider alone. A zero duration throws
     * ArithmeticException before the broadcast and store, and the catch absorbs it.
     */
    class RemoteProgressListener implements RemoteMediaClient.ProgressListener {
        @Override
        public void onProgressUpdated(long progress, long duration) {
            try {
                int progressPercent = (int) (progress * 100 / duration);
                if (progressPercent >= 0 && progressPercent <= 100 && sliderForFullScreen != null) {
                    sliderForFullScreen.setValue(progressPercent);
                }
                CastUtils.sendLocalBroadcastForProgress(VideoPlayActivity.this, progress, duration);
                currentProgress = progress;
                // Stored in seconds, so 45000 ms becomes 45, which is the unit
                // updateFullScreenPlayerIfRequired passes to seek.
                currentProgress = currentProgress / 1000;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Receives the player's picture-in-picture open and close events and only logs them.
     */
    class PlayerEventHandler implements PipPluginEvents.OnPipOpenListener, PipPluginEvents.OnPipCloseListener {

        public PlayerEventHandler() {
            if (playerView != null && playerView.getPlayer(VideoPlayActivity.this) != null)
                playerView.getPlayer(VideoPlayActivity.this).addListeners(this, EventType.PIP_OPEN, EventType.PIP_CLOSE);
        }

        @Override
        public void onPipOpen(PipOpenEvent pipEvent) {
            Log.e("pictureCallback", "onPipOpen triggered");
        }

        @Override
        public void onPipClose(PipCloseEvent pipEvent) {
            Log.e("pictureCallback", "onPipClose triggered");
        }

    }


    /**
     * When a session ends or is suspended, it re-allows picture-in-picture, hands playback back
     * locally, removes the overlay and stops progress updates. When a session starts or resumes,
     * it stores the session, refreshes the overlay, moves playback to the receiver and adds
     * progress updates every 1000 ms. A failed start or resume only re-allows picture-in-picture.
     */
    private class MySessionManagerListener implements SessionManagerListener<CastSession> {

        @Override
        public void onSessionEnded(CastSession session, int error) {
            try {
                Log.e("castSession", "onSessionEnded");
                // Only the tracked session is cleared, so an unrelated session ending leaves
                // mCastSession as it is.
                if (session == mCastSession) {
                    mCastSession = null;
                }
                AppUtils.registerPlayerForPip(VideoPlayActivity.this, playerView.getPlayer(VideoPlayActivity.this));
                // The refresh runs while the session is gone, so it takes the disconnected branch:
                // it hides the overlay, restores the controls and seeks to the last cast position.
                // Only then is the overlay removed.
                updateFullScreenPlayerIfRequired(playerView);

                removeCurrentPlayingLayoutView(playerView);


                if (CastUtils.getRemoteMediaClient(VideoPlayActivity.this) != null) {
                    CastUtils.getRemoteMediaClient(VideoPlayActivity.this).removeProgressListener(progressListener);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            try {
                Log.e("castSession", "onSessionResumed");

                mCastSession = session;
                updateFullScreenPlayerIfRequired(playerView);
                onApplicationConnected(session);

                if (CastUtils.getRemoteMediaClient(VideoPlayActivity.this) != null) {
                    CastUtils.getRemoteMediaClient(VideoPlayActivity.this).addProgressListener(progressListener, 1000);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            try {
                Log.e("castSession", "onSessionStarted VideoPlayActivity");
                mCastSession = session;
                updateFullScreenPlayerIfRequired(playerView);
                onApplicationConnected(session);
                if (CastUtils.getRemoteMediaClient(VideoPlayActivity.this) != null) {
                    CastUtils.getRemoteMediaClient(VideoPlayActivity.this).addProgressListener(progressListener, 1000);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSessionStarting(CastSession session) {
        }

        @Override
        public void onSessionStartFailed(CastSession session, int error) {
            try {
                AppUtils.registerPlayerForPip(VideoPlayActivity.this, playerView.getPlayer(VideoPlayActivity.this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSessionEnding(CastSession session) {
        }

        @Override
        public void onSessionResuming(CastSession session, String sessionId) {
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int error) {
            try {
                AppUtils.registerPlayerForPip(VideoPlayActivity.this, playerView.getPlayer(VideoPlayActivity.this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSessionSuspended(CastSession session, int reason) {
            try {
                AppUtils.registerPlayerForPip(VideoPlayActivity.this, playerView.getPlayer(VideoPlayActivity.this));
                updateFullScreenPlayerIfRequired(playerView);
                removeCurrentPlayingLayoutView(playerView);
                if (CastUtils.getRemoteMediaClient(VideoPlayActivity.this) != null) {
                    CastUtils.getRemoteMediaClient(VideoPlayActivity.this).removeProgressListener(progressListener);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        /**
         * Hands playback to the receiver. Picture-in-picture is deregistered, then it returns
         * early when the session has no remote client. Otherwise it sends videoDto to
         * CastUtils.loadMediaItemAsQueue starting at the local position with the live flag. It
         * pauses locally with controls off and shows the overlay, rebuilding it if it was removed.
         */
        private void onApplicationConnected(CastSession castSession) {

            try {
                Log.e("castSession", "onApplicationConnected ");

                mCastSession = castSession;
                deregisterPlayerForPip();
                if (playerView.getPlayer(VideoPlayActivity.this) != null) {
                    playerView.getPlayer(VideoPlayActivity.this).deregisterActivityForPip();
                }
                if (mCastSession.getRemoteMediaClient() == null) {
                    return;
                }
                double position = playerView.getPlayer(VideoPlayActivity.this).getPosition();
                Log.e("imageUrl", "imageUrl " + videoDto.getVideoImageUrl());
                CastUtils.loadMediaItemAsQueue(videoDto, VideoPlayActivity.this, true, position, isLiveStream);

                playerView.getPlayer(VideoPlayActivity.this).pause();
                playerView.getPlayer(VideoPlayActivity.this).setControls(false);

                //add the layout and show the layout.

                if (playerView.findViewById(R.id.curr_playing_layout) != null) {
                    playerView.findViewById(R.id.curr_playing_layout).setVisibility(View.VISIBLE);
                    Log.e("playerView", "in if for curr playing layout ");
                } else {
                    addCastingControlsDialog(playerView);
                    playerView.findViewById(R.id.curr_playing_layout).setVisibility(View.VISIBLE);
                    Log.e("playerView", "in else for curr playing layout ");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Describes the current video for a receiver: title, section as subtitle and the image, as
         * a buffered stream whose content URL is currUrl, which is the horizontal URL even while
         * the vertical one plays.
         */
        public MediaInfo getMediaInfoForCurrentPlayer() {
            MediaMetadata movieMetadata = new MediaMetadata();
            movieMetadata.putString(MediaMetadata.KEY_TITLE, title);
            movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, section);
            movieMetadata.addImage(new WebImage(Uri.parse(mImageUrl)));

            MediaInfo mediaInfo = new MediaInfo.Builder()
                    .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                    .setMetadata(movieMetadata)
                    .setContentUrl(currUrl)
                    .build();

            return mediaInfo;
        }

    }


    //custom listener for handling remote media client callbacks
    public class MyCastListener implements RemoteMediaClient.Listener {

        /**
         * Each receiver status update refreshes the overlay when a remote client exists. onResume
         * registers this listener and onPause removes it.
         */
        @Override
        public void onStatusUpdated() {
            try {
                //Called when the status has been updated on the receiver
                if (CastUtils.getRemoteMediaClient(VideoPlayActivity.this) != null) {
                    //update layout for cast controls (Full screen)

                    updateFullScreenPlayerIfRequired(playerView);
                }
                Log.e("CastListener", "onStatusUpdated");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        @Override
        public void onMetadataUpdated() {
            //Called when the metadata on the cast media for the receiver app has changed
        }

        @Override
        public void onQueueStatusUpdated() {
            //Called when the queue status on the cast media for the receiver app has changed.
        }

        @Override
        public void onPreloadStatusUpdated() {
            //Called when the preloading status on the cast media for the receiver app has changed
        }

        @Override
        public void onSendingRemoteMediaRequest() {
            //Called when a media request is being sent to the receiver app
        }

        @Override
        public void onAdBreakStatusUpdated() {

        }
    }


    /**
     * Orientation delegate for vertical-capable live streams. Each fullscreen change requests
     * portrait and arms a sensor listener. With auto-rotate on, the listener fires when fullscreen
     * and the device is strictly within 5 degrees of 90 or 270, or when not fullscreen and near 0.
     * It then switches to full sensor 200 ms later unless casting, and disarms itself so it fires
     * once per arm.
     */
    private class DeviceOrientationDelegate extends com.jwplayer.pub.api.fullscreen.delegates.DeviceOrientationDelegate {

        private boolean fullscreen;
        private final Context context;
        private final Handler handler;
        private final Runnable runnable;
        private final OrientationEventListener orientationListener;
        protected boolean allowRotation = true;

        public DeviceOrientationDelegate(Activity activity, Lifecycle lifecycle, final Handler handler) {
            super(activity, lifecycle, handler);
            this.context = activity;
            this.handler = handler;
            // Registers this delegate as a lifecycle observer on the next turn of the handler
            // rather than inside the constructor.
            handler.post(() -> lifecycle.addObserver(this));
            runnable = new Runnable() {
                @Override
                public void run() {
                    if (!CastUtils.isCastSessionConnected(VideoPlayActivity.this)) {
                        VideoPlayActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                        Log.e("videoPlayFragment", "make full sensor handler");
                    }
                }
            };
            orientationListener = new OrientationEventListener(context) {
                @Override
                public void onOrientationChanged(int orientation) {
                    int rotationStatus = Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
                    if (rotationStatus == 1) {
                        if (fullscreen) {
                            if ((85 < orientation && orientation < 95) || (265 < orientation && orientation < 275)) {
                                Log.e("videoPlayFragment", "post delayed 1");
                                handler.postDelayed(runnable, 200);
                                orientationListener.disable();
                            }
                        } else {
                            // Example: fullscreen at 92 degrees fires and at 80 does not. When not
                            // fullscreen, 3 or 358 fires. OrientationEventListener reports
                            // ORIENTATION_UNKNOWN as -1, which also falls inside the -5 to 5
                            // window.
                            if ((-5 < orientation && orientation < 5) || (355 < orientation && orientation < 365)) {
                                Log.e("videoPlayFragment", "post delayed 2");
                                handler.postDelayed(runnable, 200);
                                orientationListener.disable();
                            }
                        }
                    }
                }
            };
            // Disarms the sensor listener when the lifecycle is destroyed, so sensor callbacks
            // stop.
            lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    orientationListener.disable();
                }
            });

        }
        @Override
        public void setFullscreen(boolean fullscreen) {
            Log.e("videoPlayFragment", "set full screen is called");
            this.fullscreen = fullscreen;
            Activity activity = (Activity) context;
            activity.getWindowManager().getDefaultDisplay().getRotation();

            int orientation;
            orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

            activity.setRequestedOrientation(orientation);
            Log.e("videoPlayFragment", "make portrait in full screen");

            enableOrientationDetection();
        }

        /**
         * The listener is armed only while rotation is allowed and the sensor can report
         * orientation. The allowRotation flag is then left true.
         */
        private void enableOrientationDetection() {
            if (allowRotation && orientationListener.canDetectOrientation()) {
                orientationListener.enable();
            }
            if (!allowRotation) {
                allowRotation = true;
            }
        }


    }

    /**
     * Orientation delegate for every stream without vertical support. It does not override
     * setFullscreen, so the base class decides orientation when fullscreen changes. Its sensor
     * listener and 200 ms full-sensor runnable use the same angle windows as the live delegate,
     * and it registers no destroy observer of its own.
     */
    private class DeviceOrientationDelegateNonLive extends com.jwplayer.pub.api.fullscreen.delegates.DeviceOrientationDelegate {
        private boolean fullscreen;
        private final Context context;
        private final Handler handler;
        private final Runnable runnable;
        private final OrientationEventListener orientationListener;
        protected boolean allowRotation = true;

        public DeviceOrientationDelegateNonLive(Activity activity, Lifecycle lifecycle, final Handler handler) {
            super(activity, lifecycle, handler);
            this.context = activity;
            this.handler = handler;
            handler.post(() -> lifecycle.addObserver(this));
            runnable = new Runnable() {
                @Override
                public void run() {
                    if (!CastUtils.isCastSessionConnected(VideoPlayActivity.this)) {
                        VideoPlayActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                        Log.e("orientation", "make full sensor handler");
                    }
                }
            };
            orientationListener = new OrientationEventListener(context) {
                @Override
                public void onOrientationChanged(int orientation) {
                    Log.e("orientation", "post delayed");
                    int rotationStatus = Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
                    if (rotationStatus == 1) {
                        if (fullscreen) {
                            if ((85 < orientation && orientation < 95) || (265 < orientation && orientation < 275)) {
                                Log.e("orientation", "post delayed 1");
                                handler.postDelayed(runnable, 200);
                                orientationListener.disable();
                            }
                        } else {
                            if ((-5 < orientation && orientation < 5) || (355 < orientation && orientation < 365)) {
                                Log.e("orientation", "post delayed 2");
                                handler.postDelayed(runnable, 200);
                                orientationListener.disable();
                            }
                        }
                    }
                }
            };

        }
    }



}
