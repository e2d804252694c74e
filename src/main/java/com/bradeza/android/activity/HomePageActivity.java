/*
 * Drives the app's main screen. It builds the home tab pager once the REST info object is
 * available, hides the splash after the sections request, and sends deep links, push
 * notifications, internal menu URLs and saved items to the matching fragments. It also keeps
 * long-lived shared state in step with the UI: the Google Cast session with its mini and expanded
 * controllers, the audio player reached through RadioStreamingService.instance, and the user's
 * followed and favorite items synced with Firestore. The cast session listener is added in
 * onResume and removed in onStop. A count-down timer polls a shared counter until both Firestore
 * sync steps have reported back.
 */
package com.bradeza.android.activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import androidx.core.splashscreen.SplashScreen;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.facebook.CallbackManager;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.slider.Slider;
import com.google.firebase.firestore.ListenerRegistration;
import com.fennelin.bradeza.R;
import com.jwplayer.pub.api.JWPlayer;
import com.parsely.parselyandroid.ParselyTracker;
import com.bradeza.android.adapter.HomePageTabAdapter;
import com.bradeza.android.casting.CastUtils;
import com.bradeza.android.dto.NationalResultContainer;
import com.bradeza.android.dto.NextPlayList;
import com.bradeza.android.dto.RadioProgramDetailsContainer;
import com.bradeza.android.dto.v2.TopicsListContainer;
import com.bradeza.android.fragment.ArticlePageFragment;
import com.bradeza.android.fragment.EpisodesHomePagerFragmentV2;
import com.bradeza.android.fragment.FullPageFragment;
import com.bradeza.android.fragment.FullscreenImageViewFragment;
import com.bradeza.android.fragment.InfographicPagerFragment;
import com.bradeza.android.fragment.NotificationArchivePageFragment;
import com.bradeza.android.fragment.PollsPagerFragment;
import com.bradeza.android.fragment.RecommendedPageFragment;
import com.bradeza.android.fragment.TopicDetailsPagerFragment;
import com.bradeza.android.fragment.VideosHomePagerFragmentV2;
import com.bradeza.android.fragment.WatchNowPageFragment;
import com.bradeza.android.fragment.YoutubePlayerFragment;
import com.bradeza.android.fragment.scrollable.VideoPlayFragment;
import com.bradeza.android.interfaces.SectionsCallback;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.TopicListDataManager;
import com.bradeza.android.service.AudioFocusHelper;
import com.bradeza.android.service.AudioFocusable;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.transformer.DepthPageTransformer;
import com.bradeza.android.util.ObservableObject;
import com.bradeza.android.util.ParselyHelper;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.OneClickListener;
import java.util.HashMap;
import java.util.Observer;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.bradeza.android.adapter.ExploreAdapter;
import com.bradeza.android.casting.view.ExpandedCastingControl;
import com.bradeza.android.dto.LiveEventsContainer;
import com.bradeza.android.dto.RestInfo;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.dto.v2.Settings.Settings;
import com.bradeza.android.fragment.BasePageFragment;
import com.bradeza.android.fragment.BaseSavableFragment;
import com.bradeza.android.fragment.BrowserFragment;
import com.bradeza.android.fragment.LiveEventsPageFragment;
import com.bradeza.android.fragment.MyNewsPageV2Fragment;
import com.bradeza.android.manager.LiveEventsDataManager;
import com.bradeza.android.manager.RestInfoDataManager;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.NotificationUtil;
import org.json.JSONObject;
import android.text.TextUtils;
import com.google.firebase.auth.FirebaseAuth;
import com.bradeza.android.dto.RadioProgramsContainer;
import com.bradeza.android.dto.v2.Component;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.Episode;
import com.bradeza.android.dto.v2.Settings.SettingsDataManager;
import com.bradeza.android.fragment.BaseLoadMorePageFragment;
import com.bradeza.android.interfaces.RefreshComponent;
import com.bradeza.android.manager.EpisodeDataManager;
import com.bradeza.android.manager.RadioProgramsDataManager;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.ArticleUtils;
import java.util.ArrayList;
import java.util.List;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.bradeza.android.manager.FavoritesDataManager;
import com.bradeza.android.manager.FollowedNewsDataManager;
import com.bradeza.android.util.FirebaseUtils;
import com.bradeza.android.dto.NotificationData;
import com.bradeza.android.dto.NotificationMessage;
import com.bradeza.android.dto.NotificationMessageContainer;
import com.bradeza.android.dto.firebase.SavedItem;
import com.bradeza.android.dto.v2.AudioClip;
import com.bradeza.android.fragment.LatestNewsPageFragment;
import com.bradeza.android.fragment.Settings.FollowedContentSettingsFragment;
import com.bradeza.android.fragment.UserProfileFragment;
import com.bradeza.android.manager.AudioClipDataManager;
import com.bradeza.android.manager.NotificationArchiveDataManager;
import com.bradeza.android.manager.SearchStoryDataManager;
import java.util.Arrays;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.widget.Button;
import com.bradeza.android.dto.ContentTeaser;
import com.bradeza.android.dto.SearchResultContainer;
import com.bradeza.android.dto.SearchStoryResponse;
import com.bradeza.android.dto.VideoUrl;
import com.bradeza.android.dto.v2.Photo;
import com.bradeza.android.fragment.BlogFragment;
import com.bradeza.android.fragment.ImageGalleryPageFragmentV2;
import com.bradeza.android.fragment.InfographicFragment;
import com.bradeza.android.fragment.LiveStoryPageFragment;
import com.bradeza.android.fragment.SearchResultsPageFragment;
import com.bradeza.android.manager.SearchResultDataManager;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import com.google.android.material.tabs.TabLayout;
import com.bradeza.android.dto.AnalyticInfo;
import com.bradeza.android.dto.MediaAsset;
import com.bradeza.android.fragment.RadioProgramsPageFragment;
import com.bradeza.android.fragment.StoryPageFragment;
import java.util.Date;
import org.apache.commons.collections.CollectionUtils;
import android.graphics.PixelFormat;
import android.view.Menu;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.bradeza.android.dto.PollsContainer;
import com.bradeza.android.dto.SectionWidget;
import com.bradeza.android.dto.StoryContainer;
import com.bradeza.android.dto.v2.Topic;
import com.bradeza.android.fragment.AppVersionUpdateFragment;
import com.bradeza.android.fragment.SignupHomeFragment;
import com.bradeza.android.fragment.TagResultsPageFragment;
import com.bradeza.android.fragment.TopicDetailsFragment;
import com.bradeza.android.manager.SectionStoriesDataManager;
import com.bradeza.android.manager.TopNewsDataManager;
import org.apache.commons.lang3.StringUtils;
import com.bradeza.android.dto.ProgramContainer;
import com.bradeza.android.dto.ProgramTeaser;
import com.bradeza.android.dto.Section;
import com.bradeza.android.dto.SectionsContainer;
import com.bradeza.android.dto.v2.MostPopularContainer;
import com.bradeza.android.manager.ProgramHomeDataManager;
import com.bradeza.android.manager.SectionsDataManager;
import android.os.Build;
import android.os.CountDownTimer;
import androidx.appcompat.app.AppCompatDelegate;
import com.bradeza.android.fragment.RadioProgramDetailsFragment;
import com.bradeza.android.util.SharedPreferenceUtils;
import android.content.res.AssetManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;
import com.bradeza.android.topnews.fragment.TopNewsPagerFragment;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.JsonUtil;
import java.util.Observable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import com.google.android.gms.cast.MediaQueueItem;
import com.bradeza.android.fragment.scrollable.VideoDto;

/**
 * Besides hosting the screen, the activity is the Observer of ObservableObject, whose update()
 * receives media-control intents, and the AudioFocusable target of its AudioFocusHelper. The
 * image, story-list and YouTube interfaces let fragments ask it to open full-screen images, story
 * lists and YouTube links.
 */
public class HomePageActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback,
		BaseImageActivity,
		BaseStoryListActivity, BaseYoutubeVideoActivity, Observer, AudioFocusable {

	private static final String TAG = "HomePageActivity";
	private static final String FIRST_LANUCH = "FIRST_LANUCH";
	/**
	 * Firestore listener handle. DataSyncCallback.onFinish only calls
	 * FirebaseUtils.getCallbackForDataUpdates while this is null, and onDestroy removes it and
	 * sets it back to null.
	 */
	ListenerRegistration listenerRegistration;
	private static final int LOCATION_REQUEST_CODE = 1;
	private static int SPLASH_TIME_OUT;
	/**
	 * Player that may be in picture-in-picture mode. quitPip uses it to leave PiP and fullscreen
	 * before a push notification is handled, and onDestroy drops the reference.
	 */
	public JWPlayer pipPlayer;
	private CastContext mCastContext;
	/**
	 * Current cast session. It is set by the session listener's start and resume callbacks and by
	 * initCastContext, and cleared only when the session that ends, fails or is suspended is this
	 * same object.
	 */
	private CastSession mCastSession;
	private MyCastStateListener mCastStateListener;
	/**
	 * Created in onCreate and added to the cast SessionManager in initCastContext, which runs from
	 * onResume. onStop removes it, so session callbacks only arrive between those two points.
	 */
	private SessionManagerListener<CastSession> mSessionManagerListener;
	/**
	 * Both receivers are built in onCreate, registered in registerReceivers and unregistered in
	 * unregisterReceivers.
	 */
	private BroadcastReceiver mConnectionStateReceiver;
	private BroadcastReceiver mPowerSaveModeReceiver;
	private AdManagerAdView mPublisherAdView;
	private CallbackManager callbackManager;
	GoogleSignInClient mGoogleSignInClient;
	/**
	 * One Tap sign-in client obtained from Identity in onCreate; the sign-in result comes back
	 * through onActivityResult with FirebaseUtils.REQ_ONE_TAP.
	 */
	SignInClient oneTapClient;

	/**
	 * Remote media listener. A new instance is added on each session start or resume, and the
	 * ended and suspended callbacks remove whichever instance this field holds at that time.
	 */
	MyCastListener castListener;
	ImageButton castMiniClose;
	RelativeLayout castMiniCloseParent;
	ImageView castMiniImage;
	TextView castMiniText;
	/**
	 * Overlay views for the mini controller. They are shown together with the loader while a
	 * session is starting or nothing is loaded, and hidden once the remote client reports a
	 * current item.
	 */
	View disableMiniCastView;
	View disableViewLoader;
	/**
	 * Expanded-controller views are not looked up in this activity. The expanded control hands
	 * them in through the updateExpanded* setters, so they stay null until that control exists,
	 * and every use checks for null.
	 */
	ImageView expandedImage;
	TextView expandedTitleText;
	ImageView liveIndicatorForMiniController;
	TextView nowPlayingMiniControllerText;
	ImageButton playPauseBtnExpandedCastController;
	ImageButton playPauseMiniControllerBtn;
	RecyclerView queueRecyclerView;
	Slider sliderExpandedCastController;

	private FrameLayout splashContainer;
	private View splashScreen;
	private Animation splashScreenAnimation;
	private StoryListFragment storyListFragment;
	private FullscreenImageViewFragment imageViewFragment;
	private InfographicPagerFragment infographicPagerFragment;
	private PollsPagerFragment pollsPagerFragment;
	private TopicDetailsPagerFragment topicDetailsPagerFragment;
	/**
	 * Set during postSplashUILoading when the minimum supported version is ahead of the installed
	 * one. While it is true the splash container stays visible and holds the update fragment
	 * instead of the home UI.
	 */
	private Boolean showForceVersionUpdate = false;
	/**
	 * Set at the start of initPage. The connectivity receiver calls initUI again only while this
	 * is still false.
	 */
	public boolean isPageInitialized = false;
	/**
	 * Single-thread executor handed to CastContext.getSharedInstance in initCastContext.
	 */
	private Executor localExecutor = Executors.newSingleThreadExecutor();
	private AudioFocusHelper mAudioFocusHelper = null;
	/**
	 * Starts without focus. tryToGetAudioFocus, giveUpAudioFocus and onLostAudioFocus move it
	 * between the AudioFocus states.
	 */
	AudioFocus mAudioFocus = AudioFocus.NoFocusNoDuck;
	/**
	 * Recorded in onPictureInPictureModeChanged; onConfigurationChanged skips all of its work
	 * while this is true.
	 */
	public boolean isInPictureInPictureMode = false;

	/**
	 * Focus bookkeeping: Focused after a granted request, NoFocusCanDuck after a loss that still
	 * allows ducking, and NoFocusNoDuck otherwise, which is also the starting state.
	 */
	enum AudioFocus {
		NoFocusNoDuck,
		NoFocusCanDuck,
		Focused
	}

	class MyCastStateListener implements CastStateListener {
		public void noOp() {
		}

		@Override
		public void onCastStateChanged(int newState) {
		}
	}

	public GoogleSignInClient getmGoogleSignInClient() {
		return mGoogleSignInClient;
	}

	public void setmGoogleSignInClient(GoogleSignInClient mGoogleSignInClient) {
		this.mGoogleSignInClient = mGoogleSignInClient;
	}

	public SignInClient getOneTapClient() {
		return oneTapClient;
	}

	public void setOneTapClient(SignInClient oneTapClient) {
		this.oneTapClient = oneTapClient;
	}

	public CallbackManager getCallbackManager() {
		return callbackManager;
	}

	public void setCallbackManager(CallbackManager callbackManager) {
		this.callbackManager = callbackManager;
	}

	public ListenerRegistration getListenerRegistration() {
		return listenerRegistration;
	}

	public void setListenerRegistration(ListenerRegistration listenerRegistration) {
		this.listenerRegistration = listenerRegistration;
	}


	/**
	 * Night-mode bits of the configuration as read in onResume, or -1 before the first read.
	 * handleUIModeChange compares them with a new configuration when the stored preference follows
	 * the system.
	 */
	int oldState = -1;


	/**
	 * Only calls setRequestedOrientation when the orientation differs, so repeated calls do not
	 * request the same value again.
	 */
	public void forcePortrait() {
		Log.e("forceOrientation", "force portrait");
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}


	public int getArchivePageIndex() {
		return archivePageIndex;
	}

	public void setArchivePageIndex(int archivePageIndex) {
		this.archivePageIndex = archivePageIndex;
	}

	/**
	 * Tab position treated as the archive tab when initTabs colors tab text and indicator; it is 0
	 * unless changed through setArchivePageIndex.
	 */
	int archivePageIndex = 0;

	public NationalResultContainer getNationalResultContainer() {
		return nationalResultContainer;
	}

	public void setNationalResultContainer(NationalResultContainer nationalResultContainer) {
		this.nationalResultContainer = nationalResultContainer;
	}

	private NationalResultContainer nationalResultContainer;


	/**
	 * Main-thread handler created in onCreate. The podcast pager posts debounced loadTrack calls
	 * to it, and updateSeekBar reposts its runnable on it.
	 */
	Handler handler;
	/**
	 * Set by showVideoPlaylistDetails. getPageUrl then reports the video playlist path, and
	 * getPageTitle returns the video-widget title and clears the flag, so the override covers one
	 * page report.
	 */
	private boolean sendVideoWidgetAnalytics;


	public HashMap<String, String> getTeaserReferences() {
		return teaserReferences;
	}

	/**
	 * Maps a key to a comma-separated list of values built by addToCompletedVideos. It is replaced
	 * in onCreate, and cleared and set to null in onDestroy.
	 */
	HashMap<String, String> teaserReferences = new HashMap<>();

	// Tracks analytics and refreshes the tab content when a special home tab is selected
	ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			HomePageTabAdapter adapter = (HomePageTabAdapter) homeViewPager.getAdapter();
			// The adapter's special-tab index getters are compared with the selected position. An
			// absent tab is reported as -1 elsewhere in this class, so it never matches a real
			// position. The casts assume the fragment registered at that index is of the type
			// named.
			if (adapter.getArchivePageIndex() == position) {
				getFirebaseAnalytics().logEvent("notification_archive", null);
				// Besides the analytics event and page view, the archive tab forces a reload of
				// its list and then asks it to check for an empty list.
				ParselyHelper.trackPageView("https://www.news-portal.example/breaking-news-\u0627\u0644\u0623\u062e\u0628\u0627\u0631-\u0627\u0644\u0639\u0627\u062c\u0644\u0629", HomePageActivity.this);
				((NotificationArchivePageFragment) adapter.getRegisteredFragment(position)).loadData(true);
				((NotificationArchivePageFragment) adapter.getRegisteredFragment(position)).checkIfListEmpty();
			} else if (adapter.getMostPopularIndex() == position) {
				getFirebaseAnalytics().logEvent("most_popular", null);
				ParselyHelper.trackPageView("https://www.news-portal.example/most-popular-\u062a\u0641\u0636\u064a\u0644\u0627\u062a-\u0627\u0644\u0642\u0631\u0627\u0621", HomePageActivity.this);
				((WatchNowPageFragment) adapter.getRegisteredFragment(position)).checkIfListEmpty();
			} else if (adapter.getHomePageIndex() == position) {
				// The home tab is reported as a section event with the fixed section id "1" and a
				// fixed section name, followed by a page view for the site root.
				Bundle bundle = new Bundle();
				bundle.putString("section_id", "1");
				bundle.putString("section_name", "\u0627\u0644\u0631\u0626\u064a\u0633\u064a\u0629");
				getFirebaseAnalytics().logEvent("section", bundle);
				ParselyHelper.trackPageView("https://www.news-portal.example/", HomePageActivity.this);
			} else if (adapter.getRecommendedIndex() == position) {
				getFirebaseAnalytics().logEvent("recommended_news", null);
				ParselyHelper.trackPageView("https://www.news-portal.example/recommended-\u0627\u062e\u062a\u0631\u0646\u0627-\u0644\u0643\u0645", HomePageActivity.this);
				((RecommendedPageFragment) adapter.getRegisteredFragment(position)).checkIfListEmpty();
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}
	};

	/**
	 * Both outcomes of fetchSections lead to postSplashUILoading, so a failed sections request
	 * still lets the splash close and the version check run.
	 */
	SectionsCallback sectionsCallback = new SectionsCallback() {
		@Override
		public void onSuccess() {
			postSplashUILoading();
		}

		@Override
		public void onFailure() {
			postSplashUILoading();
		}
	};

	private final Runnable updateSeekBarRunnable = new Runnable() {
		@Override
		public void run() {
		}
	};


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Both handlers are created before anything can post to them; the podcast pager listener
		// set up below uses handler.
		handler = new Handler();
		syncHandler = new Handler();

		// The stored dark-mode preference is applied before super.onCreate, so the first inflation
		// already uses the chosen night mode.
		initDarkModeSettings();

        // The AndroidX splash screen is only installed on a fresh start, where it must come before
        // super.onCreate. After recreation the regular app theme is set instead, so no splash is
        // shown a second time.
        if(savedInstanceState == null){
            SplashScreen.installSplashScreen(this);
        }
        else{
			setTheme(R.style.AppTheme);
        }
		Log.e("appLaunch", "oncreate");
		super.onCreate(savedInstanceState);
		// Ads SDK start-up failures are swallowed so they cannot stop the screen from being built.
		try {
			MobileAds.initialize(this);
		}catch (Exception e){

		}

		// The receivers and the cast session listener are only built here. Registration happens
		// later in registerReceivers and initCastContext.
		mPowerSaveModeReceiver = createPowerSaveModeBroadcastReceiver();
		mConnectionStateReceiver = createConnectionBroadcastReceiver();
		mSessionManagerListener = new MySessionManagerListener();
		boolean hasSavedInstanceState = false;
		boolean isSheetExpanded = false;

		// Restores the audio response and whether the player bottom sheet was expanded, both
		// written by onSaveInstanceState.
		if (savedInstanceState != null) {
			response = (RadioProgramDetailsContainer) savedInstanceState.getSerializable("response");
			isSheetExpanded = savedInstanceState.getBoolean("sheetExpanded");
			Log.e("onRestore", "restore instance state");

			hasSavedInstanceState = true;
		}

		// Selecting a podcast page clears every pending message on handler and posts loadTrack for
		// the new page after 200 ms. Fast swipes through pages 2, 3 and 4 therefore load only page
		// 4.
		podcastPager.setPageTransformer(true, new DepthPageTransformer());
		podcastPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(final int position) {
				// removeCallbacksAndMessages(null) drops all pending callbacks on handler,
				// including an earlier loadTrack that has not run yet.
				handler.removeCallbacksAndMessages(null);
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						loadTrack(position);
					}
				}, 200);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}

		});

		nextTrackBtn.setOnClickListener(new OneClickListener() {
			@Override
			public void onOneClick(View v) {
				nextTrackClick();
			}
		});


		previousTrackBtn.setOnClickListener(new OneClickListener() {
			@Override
			public void onOneClick(View v) {
				previousTrackClick();
			}
		});

		// Parse.ly tracker set up with the site id. Later ParselyHelper calls and the flush in
		// onDestroy use this shared instance; set-up errors are ignored.
		try {

			String siteUUID = "news-portal.example";
			ParselyTracker.sharedInstance(siteUUID, this);
		}catch (Exception e){

		}

		//Save Data Handling
		hasSavedData = (savedInstanceState != null);
		// Kept so the connectivity receiver can call initUI with the same bundle when the first
		// attempt happened while offline.
		this.savedInstanceState = savedInstanceState;

		//Media Session
		mAudioFocusHelper = new AudioFocusHelper(getApplicationContext(), this);

		// Passing true on restore keeps the splash view hidden, since initViews only makes it
		// visible when this flag is false.
		initViews(hasSavedInstanceState);

		//Check If it Needs On Boarding
		isOnBoardingShownAlready();


		// initUI ends in initPage, which builds the tab pager, either at once or when the info
		// object arrives.
		initUI(savedInstanceState);

		// Registers for media-control actions. update() forwards each one to
		// updateRadioFromMediaControls, and onDestroy removes the registration.
		ObservableObject.getInstance().addObserver(this);


		// An intent with a radio_type extra comes from the player. live_radio reopens the radio
		// programs page after popping any existing one. Any other value pops an existing program
		// details page; without one, it reopens the article of a playing audio clip or just shows
		// home.
		if (getIntent().hasExtra("radio_type")) {

			FragmentManager fm = getSupportFragmentManager();
			if (getIntent().getStringExtra("radio_type").equalsIgnoreCase("live_radio")) {
				if (fm.findFragmentByTag("radioProgramsFragment") != null) {
					popLiveRadioFragment();
				}
				showRadioProgramsPage();
			} else {
				String title = getIntent().getStringExtra("radioProgramName");
				String clipUrl = getIntent().getStringExtra("radioProgramClip");
				String audioType = getIntent().getStringExtra("audioType");
				boolean isFound = false;
				if (fm.findFragmentByTag("radioProgramDetailsFragment") == null) {
					isFound = false;
				} else {
					popRadioProgramFragment();
					isFound = true;
				}
				if (!isFound) {
					// For an audio clip the service keeps the article the clip came from, so its
					// page can be rebuilt under the ArticleFragment name.
					if (RadioStreamingService.instance != null && RadioStreamingService.instance.isAudioClip()) {
						Log.e("onNewIntent", " audio clip ");
						showHomePage();
						ArticlePageFragment articlePageFragment = ArticlePageFragment.create(RadioStreamingService.instance.article.convertToContentTeaser(), 0);
						replacePageWithoutBottom(new FullPageFragment(articlePageFragment), true, "ArticleFragment", false);
					} else {
						showHomePage();

					}
				}
			}
		}


		// Campaign tracking for a dynamic link in the launch intent. onStart calls it as well, and
		// failures are ignored.
		try {
			trackInstallSource();
		}catch (Exception e){

		}

		playPauseBtn.setOnClickListener(new OneClickListener() {
			@Override
			public void onOneClick(View v) {
				playPauseBtnClick(v);
			}
		});

		playPauseFromDetailBtn.setOnClickListener(new OneClickListener() {
			@Override
			public void onOneClick(View v) {
				playPauseBtnClick(v);
			}
		});


		// On restore an expanded sheet only hides its collapsed view, while a collapsed one is put
		// back into STATE_COLLAPSED explicitly.
		if (sheetBehavior != null && hasSavedInstanceState) {

			if (isSheetExpanded) {
				collapsedView.setVisibility(View.GONE);
			} else {
				sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
			}
		}


		Log.e("lifeCycle", "activity onCreate");

		teaserReferences = new HashMap<>();

		// Facebook login callbacks and the One Tap client are created again on each onCreate.
		callbackManager = CallbackManager.Factory.create();
		oneTapClient = Identity.getSignInClient(HomePageActivity.this);

		// The program list is loaded early and stored through setProgramContainer; its error
		// listener retries once.
		fetchPrograms();

		String url = UrlUtil.getTopicsListUrl("topicList");

		// Topics are fetched with a 0L argument. When a non-empty list arrives it is stored, the
		// Firestore sync of followed and favorite items starts, and the polling timer is
		// registered once the background task returns.
		TopicListDataManager.getInstance().getData(url, 0L, new DataManager.Listener<TopicsListContainer>() {
			@Override
			public void onResponse(TopicsListContainer data, boolean isFromCache) {
				if(data != null && data.getTopics()!= null && !data.getTopics().isEmpty()){
					setTopicsListContainer(data);
					// updateUserPreferencesDataFromFireStore only starts asynchronous Firestore
					// calls, so the background task returns before they finish.
					// registerListenerForDataCallBack then waits for their counter through
					// DataSyncCallback.
					new AsyncTask() {
						@Override
						protected Object doInBackground(Object[] objects) {
							updateUserPreferencesDataFromFireStore();
							return true;
						}

						@Override
						protected void onPostExecute(Object o) {
							super.onPostExecute(o);
							registerListenerForDataCallBack(null);
						}
					}.execute();
				}

			}
		}, null, false);


		// The thumbnail width is set to 1.7 times its layout height; for example, a height of 60
		// px gives a width of 102 px.
		if(castMiniImage != null && castMiniImage.getLayoutParams() != null){
			castMiniImage.getLayoutParams().width = (int) (castMiniImage.getLayoutParams().height*1.7);
		}


		// If the shared CastContext cannot be obtained, the field stays null. initCastContext,
		// disableCastSession, dispatchKeyEvent and onStop check for that.
		try {
			mCastContext = CastContext.getSharedInstance(getApplicationContext());
		} catch (Exception e) {

			e.printStackTrace();

		}
	}

	private Animation fadeOut;

	/**
	 * Cached result of isOnBoardingShownAndCompleted, refreshed in onCreate and onPause.
	 */
	boolean isOnBoardingShownAlready = false;
	public Bundle savedInstanceState;
	private View leftReveal;
	private View rightReveal;
	private Animation leftTranslation;
	private Animation rightTranslation;
	private View playlistFragmentContainer;

	private ViewGroup youtubePlayerFragmentContainer;
	/**
	 * Looked up by tag in onBackPressed, so a fullscreen YouTube player can leave fullscreen
	 * instead of a page being popped.
	 */
	private YoutubePlayerFragment youtubePlayerFragment;

	public boolean hasSavedData = false;


	Handler syncHandler;

	/**
	 * Counts down 3000 ms with a 3000 ms tick, so onFinish runs about 3 s after each start and
	 * decides whether to run again.
	 */
	DataSyncCallback dataSyncCallback = new DataSyncCallback(3000, 3000);
	/**
	 * Progress of the Firestore sync. It is reset to 0 when a sync starts and raised by one by
	 * each of the followed-items and favorites steps. Any failure, or no signed-in user, forces it
	 * to 2, so 2 or more means finished.
	 */
	int isSyncingCallDone = 0;


	/**
	 * Receives cast playback progress. The slider shows a percentage, so 30000 ms of 120000 ms
	 * gives 25, and the raw values are also broadcast locally for other screens. A zero duration
	 * throws in the long division, and the catch absorbs it.
	 */
	class RemoteProgressListener implements RemoteMediaClient.ProgressListener {
		@Override
		public void onProgressUpdated(long progressMs, long durationMs) {
			try {
				Log.e("onProgressUpdated", "currentTime " + progressMs + " totalTime " + durationMs);
				int percentage = (int) (progressMs * 100 / durationMs);
				// Values outside 0 to 100 are ignored. The slider only exists once the expanded
				// control has registered it.
				if (percentage >= 0 && percentage <= 100 && sliderExpandedCastController != null) {
					sliderExpandedCastController.setValue(percentage);
				}
				CastUtils.sendLocalBroadcastForProgress(HomePageActivity.this, progressMs, durationMs);
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}
	/**
	 * One shared instance. It is added with a 1000 ms interval whenever a remote client is found,
	 * and removed when the session ends or is suspended.
	 */
	RemoteProgressListener progressListener = new RemoteProgressListener();



	@Override
	public void onGainedAudioFocus() {
		Log.e("audioFocus", "onGainedAudioFocus ");
	}

	/**
	 * Pauses the activity's own video player when another app takes audio focus. Only the top
	 * fragment is checked: a video list pager or episode pager tagged videoListFragment with an
	 * initialized player, or a FullPageFragment tagged with VideoPlayFragment.TAG.
	 */
	@Override
	public void onLostAudioFocus(boolean canDuck) {
		Log.e("audioFocus", "onLostAudioFocus called with canDuck " + canDuck);

		if (getTopFragment() != null && getTopFragment().getTag() != null && getTopFragment().getTag().equalsIgnoreCase("videoListFragment") && getTopFragment() instanceof VideosHomePagerFragmentV2 && ((VideosHomePagerFragmentV2) getTopFragment()).isCurrentPlayerInitialized()) {


			if (((VideosHomePagerFragmentV2) getTopFragment()).getCurrentPlaying() != null) {
				Log.e("audioFocus","pause current playing video ");
				((VideosHomePagerFragmentV2) getTopFragment()).getCurrentPlaying().pause();
			}
		} else if (getTopFragment() != null && getTopFragment().getTag() != null && getTopFragment().getTag().equalsIgnoreCase("videoListFragment") && getTopFragment() instanceof EpisodesHomePagerFragmentV2 && ((EpisodesHomePagerFragmentV2) getTopFragment()).isCurrentPlayerInitialized()) {

			if (((EpisodesHomePagerFragmentV2) getTopFragment()).getCurrentPlaying() != null) {
				Log.e("audioFocus","pause current playing video ");
				((EpisodesHomePagerFragmentV2) getTopFragment()).getCurrentPlaying().pause();
			}
		}else if (getTopFragment() != null && getTopFragment().getTag() != null && getTopFragment().getTag().equalsIgnoreCase(VideoPlayFragment.TAG)) {
			if (((VideoPlayFragment) ((FullPageFragment) getTopFragment()).getFragment()).getCurrentPlaying() != null) {
				Log.e("audioFocus","pause current playing video ");
				((VideoPlayFragment) ((FullPageFragment) getTopFragment()).getFragment()).getCurrentPlaying().pause();
			}
		}



		// A loss without ducking also abandons focus. The state is then set from the kind of loss
		// either way, overwriting what giveUpAudioFocus wrote.
		if (!canDuck) {
			giveUpAudioFocus();
		}
		mAudioFocus = canDuck ? AudioFocus.NoFocusCanDuck : AudioFocus.NoFocusNoDuck;
		Log.e("audioFocus", "onLostAudioFocus " + canDuck);

	}


	/**
	 * Queue of cast items to play next. MyCastListener takes its first entry when the current item
	 * finishes and autoplay is on.
	 */
	public NextPlayList nextPlayList = new NextPlayList();


	private TextToSpeech t1;


	/**
	 * True until postSplashChecks runs.
	 */
	boolean isLoading = true;

	/**
	 * Handles the Google sign-in result for FirebaseUtils.REQ_ONE_TAP. Success broadcasts the ID
	 * token, name and email. Any other outcome broadcasts three nulls, so the listening sign-up
	 * screen still gets an answer. getResult throws ApiException on failure, which is only
	 * printed.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == FirebaseUtils.REQ_ONE_TAP) {
			try {
				Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
				if (task.isSuccessful()) {
					GoogleSignInAccount account = task.getResult(ApiException.class);
					String message = account.getEmail() + " " + account.getDisplayName();
					HomePageActivity.sendGoogleSignInBroadcast(account.getIdToken(), account.getDisplayName(), account.getEmail(), this);
					Log.e("firebaseUser", " google id " + message);
				} else {
					HomePageActivity.sendGoogleSignInBroadcast(null, null, null, this);
				}

			} catch (ApiException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
	 * becomes false.
	 */
	private boolean doesPackageExist(String targetPackage) {
		try {
			getPackageManager().getPackageInfo(targetPackage, PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
		return true;
	}

	/**
	 * True only when a store package exists under either checked name and Google Play services
	 * reports SUCCESS; both conditions must hold.
	 */
	public boolean isGoogleApiAvailable() {
		boolean installedMarketPackage = doesPackageExist("com.google.market");
		boolean installedVendingPackage = doesPackageExist("com.android.vending");
		boolean googlePlayPackageInstalled = (installedMarketPackage == true || installedVendingPackage == true);

		boolean isGooglePlayServicesAvailable = (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS);

		return googlePlayPackageInstalled == true && isGooglePlayServicesAvailable == true;

	}

    /**
     * Looks for the info object in three places: the application, then the local database, then
     * the network. Each hit stores it on the application and calls initPage, with
     * fromSavedInstance true when a bundle was given. The network request asks for cached data
     * when no connection is available.
     */
    public void initUI(Bundle savedInstanceState) {
        RestInfo restInfo = getRestInfo();
        if (restInfo == null) {
            //Load from the DB first if the response object is null
            restInfo = RestInfoDataManager.getInstance(getSnaApplication().getDaoSession()).getData(UrlUtil.getInfoUrl());
            if (restInfo == null) {
                //As the response wasn't found on the DB get it from the server
                RestInfoDataManager.getInstance(getSnaApplication().getDaoSession()).getData(UrlUtil.getInfoUrl(), new DataManager.Listener<RestInfo>() {
                    @Override
                    public void onResponse(RestInfo response, boolean fromCache) {
                        getSnaApplication().setInfoObject(response);
                        initPage(savedInstanceState != null);
                    }
                }, createInfoRequestErrorListener(true), !ConnectivityUtil.isConnectionAvailable(this));
            } else {
                //if we got a response from the DB set the field directly and dont make the service call
                getSnaApplication().setInfoObject(restInfo);
                initPage(savedInstanceState != null);
            }
        } else {
            //the info object is already available, no need to load it
            initPage(savedInstanceState != null);
        }
    }

    /**
     * The connection state is captured when the receiver is built, so only a change from
     * disconnected to connected while the activity is active reloads data. Example: offline at
     * start, connected is false; when connectivity returns, the page is initialized if needed and
     * menu, info and tab data reload once.
     */
    private BroadcastReceiver createConnectionBroadcastReceiver() {
        return new BroadcastReceiver() {
            private boolean connected = ConnectivityUtil.isConnectionAvailable(HomePageActivity.this);

            @Override
            public void onReceive(Context context, Intent intent) {
                AppUtils.hideConnectionErrorMessageIfConnected(HomePageActivity.this);
                final boolean connectionAvailable = ConnectivityUtil.isConnectionAvailable(HomePageActivity.this);
                if (isActive() && connectionAvailable && !connected) {
                    if (!isPageInitialized) {
                        initUI(savedInstanceState);
                    }
                    loadBottomMenuData(false);
                    loadData(false);
                    loadFragmentsData(true);
                    connectionStatusChanged(true);
                }
                // Updated on every broadcast, so repeated connected broadcasts do not reload
                // again.
                connected = connectionAvailable;
                // Once online, push tags are synced whenever the settings say they have not yet
                // been saved with the push service.
                if (connectionAvailable && !Settings.getInstance().isSavedInPushwoosh()) {
                    NotificationUtil.syncPushwooshTags(Settings.getInstance(), HomePageActivity.this, null);
                }
                if (connectionAvailable) {
                    hideConnectionNotAvailable();
                } else {
                    showConnectionNotAvailable();
                }
            }
        };
    }

    /**
     * The navigation view and the list are both sized to 80% of the screen width, for example 864
     * px on a 1080 px screen, with one item per row. Any failure is only printed.
     */
    public void populateSideMenu(MenuItem menuItem) {
        try {
            ExploreAdapter adapter = new ExploreAdapter();
            adapter.setExploreMenuItem(menuItem);
            adapter.setActivity(this);
            adapter.setItemsPerRow(1);
            navView.getLayoutParams().width = (int) (AppUtils.getScreenWidth(this) * 0.8F);
            exploreRecyclerView.getLayoutParams().width = (int) (AppUtils.getScreenWidth(this) * 0.8F);
            exploreRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            exploreRecyclerView.setAdapter(adapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private BroadcastReceiver createPowerSaveModeBroadcastReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        };
    }

    /**
     * The base receivers are registered first. The two receivers added here are paired with
     * unregisterReceivers, where an unregister error is ignored.
     */
    @Override
    public void registerReceivers() {

        super.registerReceivers();

        registerReceiver(mConnectionStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        registerReceiver(mPowerSaveModeReceiver, new IntentFilter(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED));
    }


    @Override
    public void unregisterReceivers() {
        super.unregisterReceivers();
        try {
            unregisterReceiver(mConnectionStateReceiver);
            unregisterReceiver(mPowerSaveModeReceiver);
        } catch (Exception e) {

        }
    }

    /**
     * The flag is set first, so a connectivity change during start-up does not run initUI again.
     * Deep links and push intents are only handled on a fresh start, because after recreation the
     * same launch intent has already been acted on. Notification registration is checked every
     * time.
     */
    public void initPage(boolean fromSavedInstance) {
        isPageInitialized = true;
        initViewPager();
        if (!fromSavedInstance) {
            handleDeepLinks(getIntent());
            Log.e("trackNotification", "initPage");
            handlePushwooshIntent(getIntent());
        }
        {
            Log.e("confirmationDialog", "init page called");
            checkNotificationRegistration();
        }
    }

    /**
     * The button tag encodes its current meaning: 1 sends Pause and 2 sends Play to
     * updateRadioFromMediaControls. The icon is then set from the service state. Paused or stopped
     * shows play, preparing shows the loader, and anything else, including no service at all,
     * shows pause.
     */
    public void playPauseBtnClick(View view) {
        Integer.parseInt(playPauseBtn.getTag().toString());
        if (Integer.parseInt(playPauseBtn.getTag().toString()) == 1) {
            updateRadioFromMediaControls("Pause");
        } else if (Integer.parseInt(playPauseBtn.getTag().toString()) == 2) {
            updateRadioFromMediaControls("Play");
        }
        if (RadioStreamingService.instance != null && (RadioStreamingService.instance.getState() == RadioStreamingService.State.Paused || RadioStreamingService.instance.getState() == RadioStreamingService.State.Stopped)) {
            changeToPlayBtn();
        } else if (RadioStreamingService.instance != null && RadioStreamingService.instance.getState() == RadioStreamingService.State.Preparing) {
            showLoader();
        } else {
            changeToPauseBtn();
        }
    }

    //For campaign tracking
    public void trackInstallSource() {
        // Reads the pending dynamic link of the current intent. Besides campaign_details, the same
        // bundle is logged as the standard app_open event; a failed lookup is ignored.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        if (pendingDynamicLinkData != null) {
                            try {
                                Uri deepLink = pendingDynamicLinkData.getLink();
                                //if deep link is not null
                                if (deepLink != null) {
                                    //get query parameters for campaign tracking
                                    String source = String.valueOf(deepLink.getQueryParameter("utm_source"));
                                    String campaign = String.valueOf(deepLink.getQueryParameter("utm_campaign"));
                                    String medium = String.valueOf(deepLink.getQueryParameter("utm_medium"));
                                    //if query params are not empty then log firebase analytics event campaign_details
                                    if (!source.equalsIgnoreCase("") && !campaign.equalsIgnoreCase("") && !medium.equalsIgnoreCase("")) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("source", source);
                                        bundle.putString("campaign", campaign);
                                        bundle.putString("medium", medium);
                                        getFirebaseAnalytics().logEvent("campaign_details", bundle);
                                        getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.APP_OPEN, bundle);
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("trackInstall", "error : ");
                            }
                        }
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                    }
                });
    }

    //For campaign tracking
    @Override
    protected void onStart() {
        // Runs the campaign check on every start, not only on first creation; errors are
        // swallowed.
        super.onStart();
        try {
            //Track install
            trackInstallSource();
        } catch (Exception e) {
        }
    }

    /**
     * With a cast context, volume keys are offered to the cast volume handling first. They only
     * reach the normal dispatch when that handling does not consume them.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (mCastContext != null) {
            return mCastContext.onDispatchVolumeKeyEventBeforeJellyBean(event)
                    || super.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Cast setup runs before super.onResume; when no cast context exists yet it is tried once more
     * after 1 s. The info object is always reloaded, and the current night-mode bits are stored in
     * oldState for handleUIModeChange.
     */
    @Override
    protected void onResume() {
        try {
            initCastContext();
            if (mCastContext == null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initCastContext();
                    }
                }, 1000);

                Log.e("castSession", "mCastContext is null ");
            }
        } catch (Exception ex) {
        }

        super.onResume();
        Log.e("activityLifeCycle", "onResume()");
        loadData(true);
        // Refreshes live events through the data manager; the listeners given here do nothing with
        // the result.
        LiveEventsDataManager.getInstance(getSnaApplication().getDaoSession()).getDataWithoutInProgressCheck(UrlUtil.getLiveEventsURL(), new DataManager.Listener<LiveEventsContainer>() {
            @Override
            public void onResponse(LiveEventsContainer response, boolean fromCache) {
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }, false);

        try {
            if (getResources() != null) {
                if (getResources().getConfiguration() != null) {
                    oldState = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                    Log.e("uiModeState", "uimode reading state" + oldState);
                }
            }
        } catch (Exception exx) {
            Log.e("uiModeState", "uimode reading failed");
        }
    }

    /**
     * Adds the session listener on every resume; onStop removes it. When no session is cached, the
     * current one is read from the shared context. If it has a remote client, the cast video is
     * rebuilt into videoDto, the mini controller is filled, and the media and progress listeners
     * are added. The 5 s empty-session check is scheduled in every path that gets this far.
     */
    public void initCastContext() {
        try {
            if (mCastContext != null) {
                Log.e("listenerForSession", "adding session listener");
                mCastContext.getSessionManager().addSessionManagerListener(mSessionManagerListener, CastSession.class);
                if (mCastSession == null) {
                    mCastSession = CastContext.getSharedInstance(getApplicationContext(), localExecutor)
                            .getResult().getSessionManager().getCurrentCastSession();
                    try {
                        videoDto = CastUtils.getVideoDtoFromMediaInfo(CastUtils.getRemoteMediaClient(HomePageActivity.this).getMediaStatus().getMediaInfo(), this);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    if (CastUtils.getRemoteMediaClient(HomePageActivity.this) != null) {
                        Log.e("castSession", "getRemoteMediaClient is not null");
                        updateMiniController();
                        CastUtils.getRemoteMediaClient(HomePageActivity.this).getMediaStatus();
                        if (CastUtils.getRemoteMediaClient(HomePageActivity.this) != null) {
                            castListener = new MyCastListener();
                            CastUtils.getRemoteMediaClient(HomePageActivity.this).addListener(castListener);
                            CastUtils.getRemoteMediaClient(HomePageActivity.this).addProgressListener(progressListener, 1000L);
                            Log.e("castSession", "cast session  progress listener");
                        }
                    } else {
                        Log.e("castSession", "getRemoteMediaClient is null");
                    }
                }
                closeSessionIfMediaSessionObjectIsNull();
            }
        } catch (Exception cx) {
            cx.printStackTrace();
        }
    }

    /**
     * Sends an empty JSON object on a custom namespace to the receiver after a session starts or
     * resumes. The result is ignored, and a missing session only logs an error.
     */
    public void sendHeartBeatMessage() {
        try {
            JSONObject heartbeatMessage = new JSONObject();
            mCastSession.sendMessage("urn:x-cast:com.example.heartbeat", heartbeatMessage.toString())
                    .setResultCallback(new ResultCallback<Status>() {
                        @Override
                        public void onResult(@NonNull Status status) {
                        }
                    });


        } catch (Exception e) {
            Log.e("CastError", "Error sending heartbeat", e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("activityLifeCycle", "onPause called");
        //Check if the on boarding step in 1st time opening the app is completed or not
        isOnBoardingShownAlready();
    }

    /**
     * endCurrentSession(true) also stops casting on the receiver. Both branches hide the mini
     * controller container and recompute the continue-listening button margin and content padding,
     * since both depend on what is visible at the bottom.
     */
    public void disableCastSession() {
        try {
            Log.e("castSession", "disable cast session is called");
            if (mCastContext != null && mCastContext.getSessionManager() != null) {
                mCastContext.getSessionManager().endCurrentSession(true);
                container.setVisibility(View.GONE);
                updateMarginForContinueListeningButton();
                updateContentPadding(isContinueListeningOrCastingVisibleAtBottom());
                Log.e("castSession", "end current session is called");
            } else {
                container.setVisibility(View.GONE);
                updateMarginForContinueListeningButton();
                updateContentPadding(isContinueListeningOrCastingVisibleAtBottom());
                Log.e("castSession", "session is null going to hide bar");
            }
        } catch (Exception ccx) {

        }
    }

    /**
     * Back handling walks a fixed priority list and stops at the first step that consumes the
     * press: open drawer, promo video, My News inner navigation, fullscreen live events, browser
     * page, expanded player sheet, fullscreen YouTube, fullscreen video players, and finally
     * popping the back stack.
     */
    @Override
    public void onBackPressed() {
        Log.e("exitFullScreen", "onbackPreseed calledd");
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A promo video fragment, when present, is removed and consumes the press.
        if (fragmentManager.findFragmentByTag("promo_video") != null) {
            fragmentManager.beginTransaction().remove(fragmentManager.findFragmentByTag("promo_video")).commit();
            return;
        }
        Fragment currentFragment = getTopFragment();
        // My News gets the first chance to handle back; true means it did and nothing else runs.
        if (currentFragment instanceof MyNewsPageV2Fragment) {
            MyNewsPageV2Fragment myNewsPageV2Fragment = (MyNewsPageV2Fragment) currentFragment;
            if (myNewsPageV2Fragment.onBackPressed()) {
                return;
            }
        }
        // With a back stack, the top entry's name selects special cases. Live events in fullscreen
        // and browser pages handle back themselves.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            FragmentManager.BackStackEntry backStackEntry = fragmentManager.getBackStackEntryAt(
                    fragmentManager.getBackStackEntryCount() - 1);
            if (backStackEntry != null && backStackEntry.getName() != null &&
                    backStackEntry.getName().equals("liveEventsFragment")) {
                Fragment liveEvensPageFragment = fragmentManager.findFragmentByTag("liveEventsFragment");
                if (liveEvensPageFragment instanceof LiveEventsPageFragment) {
                    if (((LiveEventsPageFragment) liveEvensPageFragment).isFullScreen()) {
                        ((LiveEventsPageFragment) liveEvensPageFragment).onBackPressed();
                        return;
                    }
                }
            }
            // Browser pages go back through their own onBackButton after the header title is
            // restored from the entry beneath. With 3 entries, the title comes from entry index 1.
            if (backStackEntry != null && backStackEntry.getName() != null && backStackEntry.getName().equals("browserFragment")) {
                if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    Fragment topFragment = fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(
                            fragmentManager.getBackStackEntryCount() - 2).getName());
                    if (topFragment != null) {
                        updateHeaderTitle(((BasePageFragment) topFragment).getHeaderTitle());
                    }
                }
                ((BrowserFragment) fragmentManager.findFragmentByTag(backStackEntry.getName())).onBackButton();
                return;
            }
        } else if (sheetBehavior != null && sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            // The player sheet only collapses on back when no fragment is stacked above the home
            // pages.
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            return;
        }

        // A fullscreen YouTube player leaves fullscreen instead of anything being popped.
        youtubePlayerFragment = (YoutubePlayerFragment) fragmentManager.findFragmentByTag("youtubePlayerFragment");
        if (youtubePlayerFragment != null && youtubePlayerFragment.isYoutubeFullscreenPlaying()) {
            youtubePlayerFragment.exitFullscreen();
            return;
        }

        // The YouTube container stops taking clicks before the page underneath is shown again.
        youtubePlayerFragmentContainer.setClickable(false);
        // For video pages a press first leaves fullscreen in whichever player is showing it. Only
        // when none is fullscreen are the header options restored and the default back behaviour
        // run.
        if (currentFragment != null && currentFragment.getTag() != null && (currentFragment.getTag().equalsIgnoreCase(VideoPlayFragment.TAG) || currentFragment.getTag().equalsIgnoreCase("videoListFragment") || currentFragment.getTag().equalsIgnoreCase("episodePlaylistFragmentTag"))) {
            boolean isPlayerFullScreen = false;
            if (currentFragment instanceof FullPageFragment) {
                FullPageFragment fullPageFragment = (FullPageFragment) currentFragment;
                if (fullPageFragment.getFragment() instanceof VideoPlayFragment && ((VideoPlayFragment) fullPageFragment.getFragment()).isFullscreen()) {
                    ((VideoPlayFragment) fullPageFragment.getFragment()).exitFullscreen();
                    isPlayerFullScreen = true;

                } else if (fullPageFragment.getFragment() instanceof VideosHomePagerFragmentV2 && ((VideosHomePagerFragmentV2) fullPageFragment.getFragment()).isFullscreen()) {
                    ((VideosHomePagerFragmentV2) fullPageFragment.getFragment()).exitFullscreen();
                    isPlayerFullScreen = true;
                } else if (fullPageFragment.getFragment() instanceof EpisodesHomePagerFragmentV2 && ((EpisodesHomePagerFragmentV2) fullPageFragment.getFragment()).isFullscreen()) {
                    ((EpisodesHomePagerFragmentV2) fullPageFragment.getFragment()).exitFullscreen();
                    isPlayerFullScreen = true;
                }
            } else {
                if (currentFragment instanceof VideosHomePagerFragmentV2 && ((VideosHomePagerFragmentV2) currentFragment).isFullscreen()) {
                    ((VideosHomePagerFragmentV2) currentFragment).exitFullscreen();
                    isPlayerFullScreen = true;
                }
                if (currentFragment instanceof EpisodesHomePagerFragmentV2) {
                    if (((EpisodesHomePagerFragmentV2) currentFragment).isFullscreen()) {
                        ((EpisodesHomePagerFragmentV2) currentFragment).exitFullscreen();
                        isPlayerFullScreen = true;
                    }
                }
            }
            if (!isPlayerFullScreen) {
                // Header options and title come from the fragment that will be on top after the
                // pop. Savable fragments also report whether their item is saved.
                if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    Fragment topFragment = fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(
                            fragmentManager.getBackStackEntryCount() - 2).getName());
                    if (topFragment instanceof BasePageFragment) {
                        if (topFragment instanceof BaseSavableFragment) {
                            updateHeaderOptions(((BasePageFragment) topFragment).isSharable(),
                                    ((BasePageFragment) topFragment).isSavable(), ((BaseSavableFragment) topFragment).isSaved());
                        } else {
                            updateHeaderOptions(((BasePageFragment) topFragment).isSharable(),
                                    ((BasePageFragment) topFragment).isSavable(), false);
                        }
                        updateHeaderTitle(((BasePageFragment) topFragment).getHeaderTitle());
                    }

                }
                super.onBackPressed();

            }
        } else {
            // Other pages are popped through popFragmentsBackStack. Portrait orientation and the
            // non-fullscreen window are then restored, undoing what the full-screen image viewer
            // sets.
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    Fragment topFragment = fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(
                            fragmentManager.getBackStackEntryCount() - 2).getName());
                    if (topFragment instanceof BasePageFragment) {
                        if (topFragment instanceof BaseSavableFragment) {
                            updateHeaderOptions(((BasePageFragment) topFragment).isSharable(),
                                    ((BasePageFragment) topFragment).isSavable(), ((BaseSavableFragment) topFragment).isSaved());
                        } else {
                            updateHeaderOptions(((BasePageFragment) topFragment).isSharable(),
                                    ((BasePageFragment) topFragment).isSavable(), false);
                        }
                        updateHeaderTitle(((BasePageFragment) topFragment).getHeaderTitle());
                    }

                }
                popFragmentsBackStack();
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                // With nothing stacked, the default back behaviour of the activity applies.
                super.onBackPressed();
            }
        }
    }

    public void isOnBoardingShownAlready() {
        if (isOnBoardingShownAndCompleted()) {
            isOnBoardingShownAlready = true;
            Log.e("signupShownOnLaunch", "1.going to write " + isOnBoardingShownAlready);
        } else {
            isOnBoardingShownAlready = false;
            Log.e("signupShownOnLaunch", "2.going to write " + isOnBoardingShownAlready);
        }

    }

    /**
     * The dialog is built once and reused; later calls only show it again.
     */
    public void showNoConnectivityDialog() {
        try {
            if (noConnectivityDialog != null) {
                noConnectivityDialog.show();
            } else {
                noConnectivityDialog = showNoConnectivityDialog(this);
                noConnectivityDialog.show();
            }
        } catch (Exception g) {
            g.printStackTrace();
        }
    }

    /**
     * Dismisses the sign-up and profile dialogs when they are visible. Used when connectivity is
     * lost and before notification content opens.
     */
    public void closeProfilePopups() {
        try {
            if (signupDialogFragment != null && signupDialogFragment.isVisible()) {
                signupDialogFragment.dismiss();
            }
            if (userProfileDialogFragment != null && userProfileDialogFragment.isVisible()) {
                userProfileDialogFragment.dismiss();
            }
        } catch (Exception ff) {
            ff.printStackTrace();
        }
    }

    public void closeExpandedCastController() {
        try {
            ExpandedCastingControl.hideCastingControlsBottomSheet();
        } catch (Exception ff) {
            ff.printStackTrace();
        }
    }

    /**
     * Losing the connection stops video, closes popups and the expanded cast controls, sets
     * shouldShowInternetIsBackToast, and shows the offline toast.
     */
    public void showConnectionNotAvailable() {
        stopAllVideoPlayingFragments(); //Stop all the video when we don't have Internet.
        closeProfilePopups();
        closeExpandedCastController();
        shouldShowInternetIsBackToast = true;
        showNoConnectivityToast();
    }

    ///////////////////////////////////////////////////////////////////////////////
    //region lifeCycle

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the audio response and the sheet state that onCreate restores.
        super.onSaveInstanceState(outState);
        outState.putSerializable("response", response);
        
        if(sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
            outState.putBoolean("sheetExpanded", true);
        else
            outState.putBoolean(  "sheetExpanded", false );
    }

    @Override
    public void loadData(boolean forceReload) {
        // Requests the info object when none is loaded or when forced. The success listener stores
        // it on the application, and the error listener retries once.
        if(getRestInfo() == null || forceReload) {
            final String url = UrlUtil.getInfoUrl();
            RestInfoDataManager dataManager =
                    RestInfoDataManager.getInstance(getSnaApplication().getDaoSession());
            dataManager.getData(url, createInfoRequestSuccessListener(),
                    createInfoRequestErrorListener(true),
                    !ConnectivityUtil.isConnectionAvailable(this));
        }
    }

    //endregion
    ///////////////////////////////////////////////////////////////////////////////
    //region ConnectionStatusChanged
    @Override
    protected void connectionStatusChanged(boolean isConnected) {
        // On reconnect the first two home tabs are told about it and reload without forcing. The
        // casts assume both are BaseLoadMorePageFragment; notification registration is checked
        // again afterwards.
        if (isConnected) {
            if(homeViewPager != null && homeViewPager.getAdapter() != null) {
                BaseLoadMorePageFragment fragment = (BaseLoadMorePageFragment) ((HomePageTabAdapter) homeViewPager.getAdapter()).getRegisteredFragment(1);
                if (fragment != null) {
                    fragment.connectionStatusChanged(isConnected);
                    fragment.loadData(false);
                }
                BaseLoadMorePageFragment fragment1 = (BaseLoadMorePageFragment) ((HomePageTabAdapter) homeViewPager.getAdapter()).getRegisteredFragment(0);
                if (fragment1 != null) {
                    fragment1.connectionStatusChanged(isConnected);
                    fragment1.loadData(false);
                }
            }
            checkNotificationRegistration();
        }
    }

    //endregion

    public void showPageForInternalURL( final MenuItem model  ){

        // Routes a menu item's URL. For site URLs the ArticleUtils checks below run in order and
        // the first match wins. A site URL that nothing matches is handed to
        // AppUtils.shareOnOtherSocialMedia after 500 ms, and a non-site URL opens in an outside
        // app through ACTION_VIEW after 500 ms.
        String url  = model.getUrl();

        if (url != null && !url.trim().equals("")) {
            if (AppUtils.isSnaURL(url)) {

                // Section links reuse the model. Its name id comes from the URL, and its display
                // name from the explorer menu when that group has children.
                if (ArticleUtils.getSection(url) != null) {

                    model.setNameId(ArticleUtils.getSection(url));
                    if(bottomMenuContainer.getMenuItemByGroupType(AppConstants.MenuItemGroupType.EXPLORER).getChildren() != null) {
                        model.setDisplayName(bottomMenuContainer.getMenuItemByGroupType(AppConstants.MenuItemGroupType.EXPLORER).getMenuItemByType(model.getNameId()));
                    }
                    showSectionPage(model);
                } else if (ArticleUtils.getSectionForLatestNews(url) != null) {
                    model.setNameId(ArticleUtils.getSectionForLatestNews(url));
                    if(bottomMenuContainer.getMenuItemByGroupType(AppConstants.MenuItemGroupType.EXPLORER).getChildren() != null) {
                        model.setDisplayName(bottomMenuContainer.getMenuItemByGroupType(AppConstants.MenuItemGroupType.EXPLORER).getMenuItemByType(model.getNameId()));
                    }
                    showSectionPage(model);

                } else if (ArticleUtils.isRecommended(url)) {
                    showHomePage();
                    selectHomeBottomMenu();
                    showRecommendedPage();
                } else if (ArticleUtils.isMostPopular(url)) {
                    showWatchNowPageFragment("", true);
                } else if (ArticleUtils.isProgramListing(url)) {
                    // Falls back to a new menu item with the default programs label when the
                    // bottom menu has no programs entry.
                    MenuItem items = null;
                    if (getBottomMenuContainer() != null) {
                        items = getBottomMenuContainer().getMenuItemByType(AppConstants.MenuItemType.PROGRAMS);
                    }
                    if (items == null) {
                        items = new MenuItem();
                        items.setDisplayName(getString(R.string.program_home_label));
                    }
                    showProgramListPage(items, false);
                } else if (ArticleUtils.getProgram(url) != null) {
                    if (ArticleUtils.getProgram(url) != null) {
                        // The program part is split on "/". For example, "show-a/42" has a numeric
                        // second part and is treated as an episode, and "show-a/extras" opens the
                        // program pager for "show-a". A single part also opens the pager.
                        final String[] data = ArticleUtils.getProgram(url).split("/");
                        if (data != null && data.length > 1) {
                            // a numeric second segment identifies an episode
                            boolean isEpisode = false;
                            try {
                                Integer.parseInt(data[1]);
                                isEpisode = true;
                            } catch (Exception e) {
                                isEpisode = false;
                            }

                            if (!isEpisode) {
                                showProgramEpisodePager(null, data[0]);
                            } else {
                                // The episode is fetched to learn its program. The player page
                                // gets that program's episode list URL, 10 items from offset 0,
                                // with the episode as the only initial item. A missing program or
                                // a request error falls back to the in-app external page.
                                EpisodeDataManager episodeDataManager =
                                        EpisodeDataManager.getInstance();
                                episodeDataManager.getData(
                                        new DataManager.Listener<Episode>() {
                                            @Override
                                            public void onResponse(Episode response, boolean offlineResponse) {
                                                if (response != null && response.getProgramUrl() != null) {
                                                    Log.e("programepisode", UrlUtil.getEpisodeUrl(data[1]));
                                                    // Slashes are removed from the program URL, so
                                                    // "/show-a/" becomes "show-a".
                                                    String episodesURL = UrlUtil.getProgramEpisodesUrlV2(response.getProgramUrl().replace("/", ""),
                                                            10,
                                                            0,
                                                            true);

                                                    List<ContentFullTeaser> teasers = new ArrayList<ContentFullTeaser>();
                                                    ContentFullTeaser teaser = new ContentFullTeaser(response);
                                                    teasers.add(teaser);

                                                    showProgramEpisodesPlayerPage(episodesURL, teasers, 0, 0);
                                                } else {
                                                    showExternalPageFragment(url);
                                                }

                                            }
                                        },
                                        UrlUtil.getEpisodeUrl(data[1]),
                                        0L,
                                        new Response.ErrorListener() {
                                            @Override
                                            public void onErrorResponse(VolleyError error) {
                                                showExternalPageFragment(url);
                                            }
                                        });
                            }
                        } else {
                            showProgramEpisodePager(null, data[0]);
                        }
                    }

                    Log.e("programName", "program name " + ArticleUtils.getProgram(url) + " " + url);
                } else if (ArticleUtils.isInfographicListing(url)) {
                    showInfographicPage(null);
                } else if (ArticleUtils.isTopicListing(url)) {
                    showTopicListPage(false);
                } else if (ArticleUtils.isTopicDetail(url)) {
                    showTopicPage(url);
                } else if (ArticleUtils.isBlogListing(url)) {
                    // Uses the blog listing menu name, or the default blog label when the item is
                    // missing or its name is empty.
                    MenuItem item = null;
                    if (getBottomMenuContainer() != null) {
                        item = getBottomMenuContainer().getMenuItemByType(AppConstants.MenuItemType.LISTING_PAGE, AppConstants.MenuItemContentType.BLOG);
                    }
                    String title = "";
                    if (item != null) {
                        title = item.getDisplayName();
                    }

                    if (title == null || title.equalsIgnoreCase("")) {
                        title = getString(R.string.blog_list_page_label);
                    }
                    showBlog(title, false);
                } else if (ArticleUtils.isImaegGallery(url)) {
                    MenuItem item = null;
                    if (getBottomMenuContainer() != null) {
                        item = getBottomMenuContainer().getMenuItemByType(AppConstants.MenuItemType.LISTING_PAGE, AppConstants.MenuItemContentType.IMAGE_GALLERY);
                    }
                    String title = getString(R.string.menu_image_gallery);
                    if (item != null) {
                        title = item.getDisplayName();
                    }
                    showImageGalleryHome(title, false);
                } else if (ArticleUtils.isVideo(url)) {
                    MenuItem item = null;
                    if (getBottomMenuContainer() != null) {
                        item = getBottomMenuContainer().getMenuItemByType(AppConstants.MenuItemType.LISTING_PAGE, AppConstants.MenuItemContentType.VIDEO);
                    }

                    String title = getString(R.string.menu_video);
                    if (item != null) {
                        title = item.getDisplayName();
                    }
                    showVideoPagerHome(title, false);
                } else if (ArticleUtils.isSectionTypeForExternalLink(url) && !ArticleUtils.isSubSectionType(url)) {
                    showStoryPage(url);
                } else if (ArticleUtils.isMyNews(url)) {
                    selectMyNewsFromBottomMenu();
                    showMyNewsPage(bottomMenuContainer.getMenuItemByType(AppConstants.MenuItemType.MY_NEWS).getDisplayName(), true);
                } else if (ArticleUtils.isSettingsPage(url)) {
                    showSettingsPage(getString(R.string.settings_page_title));
                } else if (ArticleUtils.isAboutUsPage(url)) {
                    // SettingsDataManager keeps parallel title and URL lists. This chain reads
                    // index 0 for about us, 1 for terms, 2 for follow-us frequencies and 3 for
                    // privacy.
                    SettingsDataManager dataPage = new SettingsDataManager();
                    String title = dataPage.getTitleAbout().get(0);
                    showExternalBrowserFragment(dataPage.getAboutUrl().get(0), title);
                } else if (ArticleUtils.isFollowUsFrequencies(url)) {
                    SettingsDataManager dataPage = new SettingsDataManager();
                    String title = dataPage.getTitleAbout().get(2);
                    showExternalBrowserFragment(dataPage.getAboutUrl().get(2), title);
                } else if (ArticleUtils.isTerms(url)) {
                    SettingsDataManager dataPage = new SettingsDataManager();
                    String title = dataPage.getTitleAbout().get(1);
                    showExternalBrowserFragment(dataPage.getAboutUrl().get(1), title);
                } else if (ArticleUtils.isPrivacy(url)) {
                    SettingsDataManager dataPage = new SettingsDataManager();
                    String title = dataPage.getTitleAbout().get(3);
                    showExternalBrowserFragment(dataPage.getAboutUrl().get(3), title);
                } else if (ArticleUtils.isBreakingNews(url)) {
                    // Breaking news opens the archive page with no bottom menu item selected.
                    showNotificationArchivePage("");
                    clearBottomMenuSelection();
                } else if (ArticleUtils.isLiveEvents(url)) {

                    // The event id is the text after "livestream/" up to the first "-", so
                    // ".../livestream/77-title" opens event 77. The events page opens 100 ms after
                    // home is shown.
                    if (!url.equalsIgnoreCase("")) {
                        final String[] splitArr = url.split("livestream/");
                        if (splitArr.length > 1) {
                            showHomePage();
                            clearBottomMenuSelection();

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    MenuItem item = bottomMenuContainer.getMenuItemByType(AppConstants.MenuItemType.LIVE_STREAM);

                                    String title = item != null ? item.getDisplayName() : "";
                                    String data[] = splitArr[1].split("-");
                                    if (!TextUtils.isEmpty(data[0])) {
                                        showLiveEventsPage(title, true, data[0]);
                                    }
                                }
                            }, 100);
                        }
                    }
                } else if (ArticleUtils.isLiveStory(url)) {
                    boolean isBottomMenu = false;
                    // For "live-story/12-title/34-post" the record id is 12 and the selected post
                    // is 34. Without a second part the post id stays empty. The page opens through
                    // the bottom menu when a menu item matches the URL.
                    final String[] splitArr = url.split("live-story/");
                    if (splitArr.length > 1) {

                        final String[] data = splitArr[1].split("/");
                        String recordId = null;
                        String defaultId = "";
                        if(data.length>1) {
                             recordId = data[0].split("-")[0];
                             defaultId = data[1].split("-")[0];

                        }
                        else {
                            recordId = data[0].split("-")[0];
                        }
                        showHomePage();

                        isBottomMenu = selectLiveStoryFromBottomMenu(url);
                        if (!isBottomMenu) {
                            clearBottomMenuSelection();
                        }
                        String title = model.getDisplayName();

                        if (isBottomMenu) {
                            showLiveStoryPageBottomMenu(title, recordId, defaultId);
                        } else {
                            showLiveStoryPage(title, recordId, defaultId);
                        }
                    }
                } else if (ArticleUtils.isLiveStream(url)) {
                    if (!url.equalsIgnoreCase("")) {
                        // Live events are fetched and filtered by
                        // AppUtils.checkAndRemoveLiveStream. If any remain, the events page opens
                        // unless it is already on top; otherwise the live URL from the info object
                        // is played after 250 ms. A request error plays the live stream without
                        // setting the URL first.
                        LiveEventsDataManager liveDataManager =
                                LiveEventsDataManager.getInstance(getSnaApplication().getDaoSession());
                        liveDataManager.getData(UrlUtil.getLiveEventsURL(),
                                new DataManager.Listener<LiveEventsContainer>() {

                                    @Override
                                    public void onResponse(LiveEventsContainer response,
                                                           boolean offlineResponse) {
                                        if (response != null) {
                                            if (response.getContentItems() != null) {
                                                LiveEventsContainer cleanLiveEventsContainer =
                                                        AppUtils.checkAndRemoveLiveStream(response,
                                                                getRestInfo());

                                                if (cleanLiveEventsContainer.getContentItems() != null &&
                                                        cleanLiveEventsContainer.getContentItems().size() > 0) {
                                                    if (!checkCurrentFragmentByTag("liveEventsFragment")) {
                                                        showHomePage();
                                                        clearBottomMenuSelection();
                                                        MenuItem item = bottomMenuContainer.getMenuItemByType(
                                                                AppConstants.MenuItemType.LIVE_STREAM);
                                                        String title = item != null ? item.getDisplayName() : "";
                                                        showLiveEventsPage(title, false, null);
                                                    }
                                                } else {
                                                    new Handler().postDelayed(new Runnable() {

                                                        @Override
                                                        public void run() {
                                                            setLiveURL(getRestInfoLiveURL(getRestInfo()));
                                                            showLiveStream();
                                                        }
                                                    }, 250);

                                                }
                                            } else {
                                                new Handler().postDelayed(new Runnable() {

                                                    @Override
                                                    public void run() {
                                                        setLiveURL(getRestInfoLiveURL(getRestInfo()));
                                                        showLiveStream();
                                                    }
                                                }, 250);

                                            }
                                        }
                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        new Handler().postDelayed(new Runnable() {

                                            @Override
                                            public void run() {
                                                showLiveStream();
                                            }
                                        }, 250);
                                    }
                                }, true);
                    }

                } else if (AppUtils.isSnaHomeURL(url) || ArticleUtils.isLatestNews(url)) {
                    showHomePage();
                    selectHomeBottomMenu();
                } else if (ArticleUtils.isRadio(url)) {
                    showHomePage();
                    showRadioProgramsPage();
                } else if (ArticleUtils.isRadioProgram(url)) {
                    // path is "radio/<program>[/<episode>]", each segment starting with its id before "-"
                    String programName = "";
                    String episodeURL = "";
                    try {
                        // Parses the program id and optional episode id from the path. Any parse
                        // error leaves the program name empty.
                        Uri uri = Uri.parse(url);
                        String path = uri.getPath();

                        programName = path.substring(path.indexOf("radio/") +
                                "radio/".length());

                        if (programName.indexOf("/") != -1) {
                            String data[] = programName.split("/");
                            if (data.length > 1) {
                                programName = data[0].split("-")[0];
                                episodeURL = data[1].split("-")[0];

                            } else {
                                if (data[0] != null) {
                                    programName = data[0].split("-")[0];
                                }
                            }
                        }
                    } catch (Exception e) {
                        programName = "";
                        e.printStackTrace();

                    }

                    final String name = programName;
                    final String epURL = episodeURL;

                    RadioProgramsDataManager radioProgramsDataManager =
                            RadioProgramsDataManager.getInstance(getSnaApplication().getDaoSession());
                    radioProgramsDataManager.getDataWithoutInProgressCheck(
                            UrlUtil.getRadioProgramsURL(),
                            new DataManager.Listener<RadioProgramsContainer>() {
                                @Override
                                public void onResponse(RadioProgramsContainer response,
                                                       boolean fromCache) {
                                    // Looks for the RADIO_PROGRAMS component and compares each
                                    // program URL, with slashes removed, to the parsed name,
                                    // ignoring case. On a match any running radio service is
                                    // stopped before the details page opens with the episode id.
                                    if (response != null && response.getSectionComponents() != null) {
                                        int size = response.getSectionComponents().size();
                                        Component radioPrograms = null;
                                        for (int i = 0; i < size; i++) {
                                            Component component =
                                                    response.getSectionComponents().get(i);
                                            if (component.getComponentType() != null &&
                                                    component.getComponentType().equalsIgnoreCase("RADIO_PROGRAMS")) {
                                                radioPrograms = component;
                                                break;
                                            }
                                        }
                                        if (radioPrograms != null && radioPrograms.getSectionContents() != null) {
                                            int pSize = radioPrograms.getSectionContents().size();
                                            for (int j = 0; j < pSize; ++j) {
                                                String url = radioPrograms.getSectionContents().get(j).getUrl().replace("/", "");
                                                if (name.equalsIgnoreCase(url)) {
                                                    if (RadioStreamingService.instance != null) {
                                                        AppUtils.stopRadioServiceForcefully(getApplicationContext());
                                                        hideRadioButton();
                                                    }

                                                    showRadioProgramDetailsPage(radioPrograms.getSectionContents().get(j), true, epURL);
                                                }
                                            }
                                        }
                                    }
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                }
                            },
                            true);

                } else if (ArticleUtils.isNotificationPreferences(url)) {
                    // Notification preferences open with the first breaking-news title from
                    // SettingsDataManager.
                    SettingsDataManager dataPage = new SettingsDataManager();
                    String title = dataPage.getTitleBreakNews().get(0);
                    showBreakingNewsSectionsSettings(title);

                } else {

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            AppUtils.shareOnOtherSocialMedia(HomePageActivity.this, getPackageName(),
                                    url);
                        }
                    }, 500);
                }
            } else {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                        overridePendingTransition(R.anim.drag_in_from_right, R.anim.fade_out);
                    }
                }, 500);

            }
        }
    }

    /**
     * Runs when the sign-up dialog closes. The explorer list is redrawn first. For a signed-in
     * user the Firestore sync starts and the sign-in-closed broadcast is sent from the timer's
     * refreshUI once the sync has finished; otherwise the broadcast is sent at once.
     */
    public void onSignupDialogClosed() {
        try {
            Log.e("followedItems", "onSignupDialogClosed");
            if (exploreRecyclerView.getAdapter() != null) {
                exploreRecyclerView.getAdapter().notifyDataSetChanged();
            }

            if (FirebaseAuth.getInstance().getCurrentUser() != null) {

                new AsyncTask() {
                    @Override
                    protected Object doInBackground(Object[] objects) {
                        updateUserPreferencesDataFromFireStore();
                        return true;
                    }

                    @Override
                    protected void onPostExecute(Object o) {
                        super.onPostExecute(o);
                        boolean res = (boolean) o;
                        registerListenerForDataCallBack(new RefreshComponent() {
                            @Override
                            public void refreshUI() {
                                Log.e("followedItems", "" + "========================================================================"+res+" isSyncingCallDone "+isSyncingCallDone);
                                sendSignInPopupClosed(HomePageActivity.this);
                            }

                            @Override
                            public void updateSelectButton(int row) {

                            }

                        });
                    }
                }.execute();
            } else
                sendSignInPopupClosed(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only for a signed-in user whose timer is not already running. The timer is cancelled,
     * given the component to refresh, and started, so a call during a run keeps the earlier
     * component.
     */
    public void registerListenerForDataCallBack(RefreshComponent refreshComponent) {
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            if (dataSyncCallback != null && !dataSyncCallback.isRunning) {
                dataSyncCallback.cancel();
                dataSyncCallback.refreshComponent = refreshComponent;
                dataSyncCallback.start();
                dataSyncCallback.isRunning=true;
            }
        }
    }

    /**
     * Reconciles followed items first, then favorites. Each step either pushes local data to
     * Firestore when the remote document lacks the field, or pulls remote data into local storage.
     * Every completed step adds one to isSyncingCallDone, so a full run goes 0, 1, 2; any failure
     * sets 2 directly so the polling timer stops waiting.
     */
    public void updateUserPreferencesDataFromFireStore() {
        try {
            Log.e("followedItems", "updateUserPreferencesDataFromFireStore ");
            isSyncingCallDone = 0;
            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
                if (uid != null) {
                    FirebaseUtils.getUserData(uid, new OnCompleteListener<DocumentSnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                            if (task.isSuccessful()) {
                                final DocumentSnapshot documentSnapshot = task.getResult();
                                if (documentSnapshot != null) {
                                    // Local followed topics or programs are uploaded only when the
                                    // document has no followed-items field; otherwise the remote
                                    // field is applied locally.
                                    if (documentSnapshot.get(AppConstants.FireBaseUserDataElements.FOLLOWED_ITEMS.getName()) == null && FollowedNewsDataManager.getInstance(HomePageActivity.this).isTopicOrProgramFollowed()) {
                                        Log.e("followedItems", "updateFollowedItemsOnFireStore 1");
                                        FirebaseUtils.updateFollowedItemsOnFireStore(FollowedNewsDataManager.getInstance(HomePageActivity.this).populateFollowedObjects(), uid, new OnCompleteListener<Void>() {
                                            @Override
                                            public void onComplete(@NonNull Task<Void> task) {
                                                isSyncingCallDone++;
                                                Log.e("followedItems", "isSyncingCallDone " + isSyncingCallDone);
                                                if (task.isSuccessful()) {
                                                    Log.e("followedItems", "task is successful 1.1." + isSyncingCallDone);
                                                } else {
                                                    Log.e("followedItems", "task is not successful .1. ");
                                                }
                                                syncFavoriteItems(documentSnapshot, uid);
                                            }
                                        }, null);
                                    } else {
                                        Log.e("followedItems", "update my news from fire store.2.");
                                        Log.e("followedItems", "isSyncingCallDone " + isSyncingCallDone);
                                        FirebaseUtils.updateMyNewsDataFromFireStoreDataObj(documentSnapshot, uid, HomePageActivity.this, new OnCompleteListener() {
                                            @Override
                                            public void onComplete(@NonNull Task task) {
                                                isSyncingCallDone++;
                                                Log.e("followedItems", ".3........");
                                                syncFavoriteItems(documentSnapshot, uid);
                                            }
                                        });
                                    }

                                } else {
                                    isSyncingCallDone = 2;
                                    Log.e("followedItems", " document is null isSyncingCallDone " + isSyncingCallDone);
                                }
                            } else {
                                isSyncingCallDone = 2;
                                Log.e("followedItems", " user data call failed isSyncingCallDone " + isSyncingCallDone);
                            }
                        }
                    }, new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            isSyncingCallDone = 2;
                            Log.e("followedItems", " onfailure " + isSyncingCallDone);
                        }
                    });
                } else {
                    isSyncingCallDone = 2;
                    Log.e("followedItems", " uid is null" + isSyncingCallDone);
                }
            } else {
                isSyncingCallDone = 2;
            }
        } catch (Exception e) {
            isSyncingCallDone = 2;
            e.printStackTrace();
        }
    }

    /**
     * Second sync step. It uploads local favorites when the document has no favorites field,
     * otherwise it applies the remote ones locally; either completion raises the counter, normally
     * to 2.
     */
    public void syncFavoriteItems(DocumentSnapshot documentSnapshot, String uid) {
        Log.e("followedItems", "syncFavoriteItems");
        if (documentSnapshot.get(AppConstants.FireBaseUserDataElements.FAVORITES_ITEMS.getName()) == null) {
            Log.e("followedItems", " fav is null " + isSyncingCallDone);
            FirebaseUtils.updateFavoriteItemsOnFireStore(FavoritesDataManager.getInstance(getSnaApplication().
                    getDaoSession(), HomePageActivity.this).populateFavObjects(), uid, new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    isSyncingCallDone++;
                    if (task.isSuccessful()) {
                        Log.e("followedItems", "task is successful .2.2." + isSyncingCallDone);
                    } else {
                        Log.e("followedItems", "task is not successful .2. ");
                    }
                    Log.e("followedItems", "isSyncingCallDone " + isSyncingCallDone);
                }
            }, null);
        } else {
            Log.e("followedItems", " updateMyNewsSavedDataFromFireStore isSyncingCallDone " + isSyncingCallDone);
            FirebaseUtils.updateMyNewsSavedDataFromFireStoreObject(documentSnapshot, uid, HomePageActivity.this, new OnCompleteListener() {
                @Override
                public void onComplete(@NonNull Task task) {

                    isSyncingCallDone++;
                    if (task.isSuccessful()) {
                        Log.e("followedItems", "task is successful 4.4");
                    } else {
                        Log.e("followedItems", "task is not successful  " + task.getException().getMessage());
                    }
                }
            });
        }
    }

    /**
     * Looks up the views and wires the header radio button and the cast mini-controller listeners.
     * The splash view is made visible only on a fresh start, when the flag is false.
     */
    private void initViews(final boolean isSplashShown) {
        container = findViewById(com.longtailvideo.jwplayer.R.id.container_all);
        mMainView = findViewById(com.longtailvideo.jwplayer.R.id.page_container);

        splashContainer = findViewById(R.id.splash_container);
        splashScreen = findViewById(R.id.splash_screen_view);
        castMiniText = findViewById(R.id.title_view_cast);
        castMiniClose = findViewById(R.id.close_cast_mini_controller);
        castMiniCloseParent = findViewById(R.id.close_cast_mini_controller_parent);
        castMiniImage = findViewById(com.longtailvideo.jwplayer.R.id.icon_view);
        disableMiniCastView = findViewById(R.id.disable_view);
        disableViewLoader = findViewById(R.id.loader_disable_view);
        nowPlayingMiniControllerText = findViewById(R.id.now_playing_text);
        liveIndicatorForMiniController = findViewById(R.id.live_indicator);
        playPauseMiniControllerBtn = findViewById(R.id.play_pause_btn_mini);

        if (!isSplashShown) {
            splashScreen.setVisibility(View.VISIBLE);
        }
        playlistFragmentContainer = findViewById(R.id.fragment_container);
        youtubePlayerFragmentContainer = findViewById(R.id.fb_youtube_player_fragment_container);

        imageViewFragmentContainer = findViewById(R.id.images_fragment_container);
        homeViewPager = findViewById(R.id.view_pager);
        // The radio header logs an analytics event and opens the programs page 100 ms later. While
        // a cast session is connected the user must confirm first, and confirming opens the page
        // and disconnects casting. Offline it only shows a toast.
        headerRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFirebaseAnalytics().logEvent("radio_header", null);
                oneClick();
            }

            private void oneClick() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (ConnectivityUtil.isConnectionAvailable(getActivity())) {

                            getFirebaseAnalytics().logEvent("live_radio", null);
                            if (CastUtils.isCastSessionConnected(HomePageActivity.this)) {
                                AppUtils.showAlertDialogWithMessage(HomePageActivity.this, getString(R.string.disconnect_cast_to_play_audio_confirmation_message), "", getString(R.string.confirm_podcast), null, new OneClickListener() {
                                            @Override
                                            public void onOneClick(View v) {
                                                showRadioProgramsPage();
                                                CastUtils.disableCastSession(HomePageActivity.this);
                                            }
                                        }
                                        , new OneClickListener() {
                                            @Override
                                            public void onOneClick(View v) {

                                            }
                                        });
                            } else {
                                showRadioProgramsPage();
                            }
                        } else {
                            showNoConnectivityToast();
                        }
                    }
                }, 100);
            }
        });

        // Closing the mini controller asks for confirmation while a session is connected and then
        // disconnects through CastUtils. Without a connected session it only hides the bar
        // locally. The parent view below behaves the same way.
        castMiniClose.setOnClickListener(new OneClickListener() {
            @Override
            public void onOneClick(View v) {
                Log.e("castMiniClose", "cast mini close button clicked ");
                if (CastUtils.isCastSessionConnected(HomePageActivity.this)) {
                    AppUtils.showAlertDialogWithMessage(HomePageActivity.this, getString(R.string.disconnect_casting_text), "", getString(R.string.disconnect_cast_popup_button), getString(R.string.disconnect_cast_popup_cancel_button), new OneClickListener() {
                        @Override
                        public void onOneClick(View v) {
                            CastUtils.disableCastSession(HomePageActivity.this);
                        }
                    }, new OneClickListener() {
                        @Override
                        public void onOneClick(View v) {

                        }
                    });

                } else {
                    disableCastSession();
                }
            }
        });

        castMiniCloseParent.setOnClickListener(new OneClickListener() {
            @Override
            public void onOneClick(View v) {
                Log.e("castMiniClose", "cast mini close button clicked ");
                if (CastUtils.isCastSessionConnected(HomePageActivity.this)) {
                    AppUtils.showAlertDialogWithMessage(HomePageActivity.this, getString(R.string.disconnect_casting_text), "", getString(R.string.disconnect_cast_popup_button), getString(R.string.disconnect_cast_popup_cancel_button), new OneClickListener() {
                        @Override
                        public void onOneClick(View v) {
                            CastUtils.disableCastSession(HomePageActivity.this);
                        }
                    }, new OneClickListener() {
                        @Override
                        public void onOneClick(View v) {

                        }
                    });

                } else {
                    disableCastSession();
                }
            }
        });


        // Toggles the remote player: paused resumes, any other state pauses. With no remote client
        // the exception is ignored.
        playPauseMiniControllerBtn.setOnClickListener(new OneClickListener() {
            @Override
            public void onOneClick(View v) {
                try {
                    if (CastUtils.getRemoteMediaClient(HomePageActivity.this).getMediaStatus().getPlayerState() == MediaStatus.PLAYER_STATE_PAUSED) {
                        CastUtils.getRemoteMediaClient(HomePageActivity.this).play();
                    } else {
                        CastUtils.getRemoteMediaClient(HomePageActivity.this).pause();
                    }
                } catch (Exception e) {

                }
            }
        });

        // Tapping the title opens the expanded cast controls unless the current item's custom data
        // marks it as a live stream. If the flag cannot be read, the item counts as not live. The
        // thumbnail below behaves the same way.
        castMiniText.setOnClickListener(new OneClickListener() {
            @Override
            public void onOneClick(View v) {
                boolean isLiveStream = false;
                try {
                    isLiveStream =
                            CastUtils.getRemoteMediaClient(HomePageActivity.this).getCurrentItem()
                                    .getCustomData().getBoolean("isLiveStream");
                } catch (Exception e) {

                }
                if (!isLiveStream) {
                    ExpandedCastingControl.showCastingControlsBottomSheet(HomePageActivity.this);
                }
            }
        });

        castMiniImage.setOnClickListener(new OneClickListener() {
            @Override
            public void onOneClick(View v) {
                boolean isLiveStream = false;
                try {
                    isLiveStream =
                            CastUtils.getRemoteMediaClient(HomePageActivity.this).getCurrentItem()
                                    .getCustomData().getBoolean("isLiveStream");
                } catch (Exception e) {

                }
                if (!isLiveStream) {
                    ExpandedCastingControl.showCastingControlsBottomSheet(HomePageActivity.this);
                }
            }
        });
    }

    /**
     * Returns at once if the fragment manager has already saved its state. Otherwise the loader is
     * hidden, the tab adapter is created from the info object, and the tabs are linked to the
     * pager.
     */
    private void initViewPager() {

        if (getSupportFragmentManager().isStateSaved()) {
            return;
        }

        hideLoadingProgress();
        homeViewPager.setSaveFromParentEnabled(true);
        // Two pages on each side of the current tab are kept alive, so switching to a nearby tab
        // does not rebuild it.
        homeViewPager.setOffscreenPageLimit(2);
        homeViewPager.setAdapter(new HomePageTabAdapter(getSupportFragmentManager(), this, getRestInfo()));
        initTabs();
        if (getRestInfo() != null && getRestInfo().getTabSettings() != null) {
            // Tab settings in the info object shift the starting tab from 1 to 2. The page
            // listener is added only after this, so the initial selection is not reported through
            // it.
            homeViewPager.setCurrentItem(2);
        } else {
            homeViewPager.setCurrentItem(1);
        }
        getFirebaseAnalytics().logEvent("latest_news", null);
        ParselyHelper.trackPageView("https://www.news-portal.example/", this);
        homeViewPager.addOnPageChangeListener(onPageChangeListener);
    }

    /**
     * Stores the info object on the application; shared by loadData and the retry in the error
     * listener.
     */
    private DataManager.Listener<RestInfo> createInfoRequestSuccessListener() {
        return new DataManager.Listener<RestInfo>() {
            @Override
            public void onResponse(RestInfo response, boolean cachedData) {
                ((SNAApplication) getApplicationContext()).setInfoObject(response);
            }
        };
    }

    /**
     * Opens what a notification points to and returns true, or returns false for null data.
     * Popups, the expanded cast controls and playing videos are closed first, and a browser page
     * on top is popped. Afterwards the home tabs are refreshed and the badge count is lowered by
     * one.
     */
    protected boolean handleNotification(final NotificationData notificationData) {
        closeProfilePopups();
        closeExpandedCastController();
        stopAllVideoPlayingFragments();
        if (notificationData != null) {
            final NotificationMessage message = notificationData.getMessage();
            if (checkCurrentFragmentType(BrowserFragment.class)) {
                popFragmentsBackStack();
            }
            // An external live-events link opens the events page for the id after "livestream/",
            // 100 ms after returning home.
            if (message != null && message.getLinkType() != null && message.getLinkType().equalsIgnoreCase("EXTERNAL") && ArticleUtils.isLiveEvents(message.getLink())) {
                final String[] splitArr = message.getLink().split("livestream/");
                prepareToShowNotification();
                if(splitArr.length > 1) {
                    showHomePage();
                    clearBottomMenuSelection();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MenuItem menuItem = bottomMenuContainer.getMenuItemByType(AppConstants.MenuItemType.LIVE_STREAM);
                            String headerTitle = menuItem != null ? menuItem.getDisplayName() : "";
                            String[] idSubStringArr = splitArr[1].split("-");
                            if (!TextUtils.isEmpty(idSubStringArr[0])) {
                                showLiveEventsPage(headerTitle, true, idSubStringArr[0]);
                            }
                        }
                    }, 100);
                }
            } else if(notificationData.getMessage() != null && notificationData.getMessage().getNotificationType() != null && !"BREAKING_NEWS".equalsIgnoreCase(notificationData.getMessage().getNotificationType())){
                // Typed notifications that are not breaking news are routed by type. PROGRAM_LIVE
                // plays the live URL, PROGRAM_EPISODE opens the program pager, DAILY_DIGEST opens
                // top news, and TOPIC_CONTENT shows the content. Audio and podcast content loads
                // the clip.
                if (notificationData.getMessage().getNotificationType().equalsIgnoreCase("PROGRAM_LIVE")) {
                    String liveURL = getRestInfoLiveURL(getRestInfo());
                    setLiveURL(liveURL);
                    showLiveStream();
                } else if (notificationData.getMessage().getNotificationType().equalsIgnoreCase("PROGRAM_EPISODE")) {
                    showProgramEpisodePager(notificationData.getMessage().getContentId(), null);
                } else if (notificationData.getMessage().getNotificationType().equalsIgnoreCase("DAILY_DIGEST")) {
                    showHomePage();
                    selectHomeBottomMenu();
                    showTopNewsPage();
                } else if (notificationData.getMessage().getNotificationType().equalsIgnoreCase("TOPIC_CONTENT")) {
                    // Topic content opens only when the message has an id and a type, a link, or
                    // the DEFAULT link type; otherwise nothing is shown.
                    if((!TextUtils.isEmpty(notificationData.getMessage().getContentId()) && !TextUtils.isEmpty(notificationData.getMessage().getContentType())) || (!TextUtils.isEmpty(notificationData.getMessage().getLink())) || "DEFAULT".equals(notificationData.getMessage().getLinkType())) {
                        NotificationUtil.showNotificationMessageContent(notificationData.getMessage(), this);
                    }
                } else if (notificationData.getMessage() != null && notificationData.getMessage().getContentType() != null && (notificationData.getMessage().getContentType().equalsIgnoreCase("AUDIO_CLIP") || notificationData.getMessage().getContentType().equalsIgnoreCase("podcast"))) {
                    Log.e("handleNotifications", "clearAllVideoPlayingFragments--1--");
                    String id = notificationData.getMessage().getContentId();
                    AudioClipDataManager.getInstance().getData(new DataManager.Listener<AudioClip>() {
                        @Override
                        public void onResponse(AudioClip response, boolean isCached) {
                            try {
                                // An error code of 0 is the only response treated as a playable
                                // clip.
                                if (response != null && response.getError_code() == 0) {
                                    clearAllVideoPlayingFragments();
                                    loadAudioClipAndShowRadioProgramPage(response.convertToTeaser());
                                }
                            } catch (Exception ex) {
                            }
                        }
                    }, UrlUtil.getAudioClipUrl(id), 0, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e("notification_msg", "api error");
                        }
                    });
                }
            } else if (notificationData.getMessage() != null && notificationData.getMessage().getContentType() != null && (notificationData.getMessage().getContentType().equalsIgnoreCase("AUDIO_CLIP") || notificationData.getMessage().getContentType().equalsIgnoreCase("podcast"))) {
                // Breaking-news or untyped notifications with audio or podcast content load the
                // clip directly. Episodes open the player, and anything else is matched against
                // the latest notification list.
                Log.e("handleNotifications", "clearAllVideoPlayingFragments--2--");
                String id = notificationData.getMessage().getContentId();
                Log.e("handleNotifications", "id  " + id);
                AudioClipDataManager.getInstance().getData(new DataManager.Listener<AudioClip>() {
                    @Override
                    public void onResponse(AudioClip response, boolean isCached) {
                        try {
                            if (response != null && response.getError_code() == 0) {
                                clearAllVideoPlayingFragments();
                                Log.e("handleNotifications", "goin to load audio clip");
                                loadAudioClipAndShowRadioProgramPage(response.convertToTeaser());
                            } else {
                                Log.e("handleNotifications", "error ");
                            }
                        } catch (Exception ex) {
                            Log.e("handleNotifications", "load audio clip failed " + ex.getMessage());
                        }
                    }
                }, UrlUtil.getAudioClipUrl(id), 0, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("notification_msg", "api error");
                    }
                });

            } else if (notificationData.getMessage() != null && notificationData.getMessage().getContentType() != null && notificationData.getMessage().getContentType().equalsIgnoreCase("PROGRAM_EPISODE")) {
                showLoadingProgress();
                // The loader stays up until the episode request returns, whichever way it ends.
                String url = UrlUtil.getEpisodeUrl(notificationData.getMessage().getContentId());
                EpisodeDataManager.getInstance().getData(new DataManager.Listener<Episode>() {
                    @Override
                    public void onResponse(Episode response, boolean isCached) {
                        hideLoadingProgress();
                        if (response != null && response.getProgramUrl() != null) {
                            // The player gets the episode as its single item, with its program's
                            // episode list of 10 from offset 0 behind it.
                            String programUrl = UrlUtil.getProgramEpisodesUrlV2(response.getProgramUrl().replace("/", ""),
                                    10, 0, true);
                            showProgramEpisodesPlayerPage(programUrl, Arrays.asList(response.convertToTeaser()), 0, 0);
                        }
                    }
                }, url, 0, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideLoadingProgress();
                    }
                });
            } else {
                showLoadingProgress();
                // The loader stays up until the latest notifications arrive; both listeners hide
                // it.
                NotificationArchiveDataManager.getInstance().getData(UrlUtil.getLatestNotificationsUrl(), latestNotificationSuccess(this,notificationData.getMessage()), latestNotificationsError(), false);
            }
            // Refreshes the home tabs. Tab 2 is cast to LatestNewsPageFragment, tab 1 may be the
            // recommended or the latest news page, and tab 0 is force-reloaded. A cast failure
            // only logs.
            try {
                if(getHomeViewPager() != null && getHomeViewPager().getAdapter() != null) {
                    BaseLoadMorePageFragment baseFragment = (BaseLoadMorePageFragment) ((HomePageTabAdapter) getHomeViewPager().getAdapter()).getRegisteredFragment(2);
                    if (baseFragment != null) {
                        LatestNewsPageFragment topNewsFragment = (LatestNewsPageFragment) baseFragment;
                        topNewsFragment.refresh();
                    }
                    baseFragment = (BaseLoadMorePageFragment) ((HomePageTabAdapter) getHomeViewPager().getAdapter()).getRegisteredFragment(1);
                    if(baseFragment != null){
                        if(baseFragment instanceof RecommendedPageFragment){
                            baseFragment.loadData(true);
                        }else{
                            LatestNewsPageFragment latestNewsPageFragment = (LatestNewsPageFragment) baseFragment;
                            latestNewsPageFragment.refresh();
                        }
                    }
                    baseFragment = (BaseLoadMorePageFragment) ((HomePageTabAdapter) getHomeViewPager().getAdapter()).getRegisteredFragment(0);
                    if(baseFragment != null){
                        baseFragment.loadData(true);
                    }
                }
            }catch(Exception ex){
                Log.e("homeRefresh","in exception");
            }
            try{
                // Lowers the badge by one but never below zero: 3 becomes 2, and 0 stays 0.
                if(NotificationUtil.getNotificationBadgeCount(this) >= 1) {
                    NotificationUtil.updateNotificationCount(NotificationUtil.getNotificationBadgeCount(this) - 1, this);
                }
            }catch(Exception ex){}

            return true;
        }
        return false;
    }

    /**
     * If the notification list cannot be loaded, the archive tab is shown instead and the loader
     * hidden.
     */
    protected Response.ErrorListener latestNotificationsError() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showNotificationArchivePage("");
                hideLoadingProgress();
            }
        };
    }

    /**
     * Looks for the server's copy of the received message by id. Content opens when the message
     * has a content id and type, a link, or the DEFAULT link type, and popups and videos are
     * closed again 1 s later; otherwise the archive tab shows the message. When no server copy
     * matches, the same test runs on the received message.
     */
    protected DataManager.Listener<NotificationMessageContainer> latestNotificationSuccess(final BaseMenuActivity currentActivity,final NotificationMessage recievedMessage) {
        return new DataManager.Listener<NotificationMessageContainer>() {
            @Override
            public void onResponse(NotificationMessageContainer response, boolean isCached) {
                if (response.getMessages() != null && recievedMessage != null) {
                    for (NotificationMessage message : response.getMessages()) {
                        if (message.getId().equals(recievedMessage.getId())) {
                            // The first server message with the same id decides, and the method
                            // returns right after it, so the fallback below runs only when nothing
                            // matched.
                            if ((message != null && !TextUtils.isEmpty(message.getContentId()) && !TextUtils.isEmpty(message.getContentType())) || (message != null && !TextUtils.isEmpty(message.getLink())) || (message != null && "DEFAULT".equals(message.getLinkType()))) {
                                NotificationUtil.showNotificationMessageContent(message, currentActivity);
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        closeProfilePopups();
                                        closeExpandedCastController();
                                        stopAllVideoPlayingFragments();
                                    }
                                }, 1000);
                            } else {
                                showArchivePage(recievedMessage);
                            }
                            hideLoadingProgress();
                            return;
                        }
                    }
                }
                if (recievedMessage != null && !TextUtils.isEmpty(recievedMessage.getContentId()) && !TextUtils.isEmpty(recievedMessage.getContentType())) {
                    NotificationUtil.showNotificationMessageContent(recievedMessage, HomePageActivity.this);
                } else if (recievedMessage != null && !TextUtils.isEmpty(recievedMessage.getLink())) {
                    NotificationUtil.showNotificationMessageContent(recievedMessage, HomePageActivity.this);
                } else if (recievedMessage != null && "DEFAULT".equals(recievedMessage.getLinkType())) {
                    NotificationUtil.showNotificationMessageContent(recievedMessage, HomePageActivity.this);
                } else {
                    showArchivePage(recievedMessage);
                }
                hideLoadingProgress();
            }
        };
    }

    /**
     * The first failure repeats the request once with a listener that does not retry, so a second
     * failure does not request again; both failures log the error message.
     */
    private Response.ErrorListener createInfoRequestErrorListener(final boolean retryWithCache) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (retryWithCache) {
                    RestInfoDataManager.getInstance(getSnaApplication().getDaoSession()).getData(UrlUtil.getInfoUrl(), HomePageActivity.this.createInfoRequestSuccessListener(), HomePageActivity.this
                            .createInfoRequestErrorListener(false), !ConnectivityUtil.isConnectionAvailable(HomePageActivity.this));
                } else {
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        }
                    }, SPLASH_TIME_OUT);
                }
                Log.e(TAG, "Rest Info data failed to load " + error.getMessage());
            }
        };
    }

    /**
     * Opens a story list wrapped in FullPageFragment, only when the bottom-menu flag is set and a
     * list is given. A browser page on top is popped first, the contents are copied into a new
     * ArrayList, and the daily-digest flag is cleared.
     */
    @Override
    public void showStoryPage(final List<? extends ContentFullTeaser> contents, int position, String titleBar, boolean bottomMenuEnabled) {
        isFromDailyDigest = false;
        if(bottomMenuEnabled) {
            if (contents != null) {
                if (checkCurrentFragmentType(BrowserFragment.class)) {
                    popFragmentsBackStack();
                }
                prepareToShowNotification();
                ArrayList<ContentFullTeaser> storyItems = new ArrayList<ContentFullTeaser>(contents.size());
                for (int i = 0; i < contents.size(); i++) {
                    storyItems.add(contents.get(i));
                }
                storyListFragment = new StoryListFragment();
                storyListFragment.setContents(storyItems);
                storyListFragment.setPosition(position);
                storyListFragment.setHeaderTitle("");
                showFragment(new FullPageFragment(storyListFragment), R.id.fragment_container, "", "StoryListFragment");
            }
        }
    }

    /**
     * With the bottom-menu flag set, a back press runs first. A browser page on top is popped
     * before the fragment is added to the full-page container.
     */
    public void replacePageWithoutBottom(Fragment fragment, boolean immediate, String titleBar, boolean bottomMenuEnabled) {
        if (bottomMenuEnabled){
            onBackPressed();
        }
        isFromDailyDigest = false;
        if(checkCurrentFragmentType(BrowserFragment.class)) {
            popFragmentsBackStack();
        }
        prepareToShowNotification();
        addFragment(fragment,R.id.fragment_container, "", titleBar);
    }

    /**
     * Does nothing when the followed-content settings page is already on top.
     */
    public void showMyNewsSettingsFullPage(String pageTitle){
        if (checkCurrentFragmentType(FollowedContentSettingsFragment.class)) {
            return;
        }
        FollowedContentSettingsFragment myNewsSettingsFragment = new FollowedContentSettingsFragment();
        myNewsSettingsFragment.setHeaderTitle(pageTitle);
        replacePageWithoutBottom(new FullPageFragment(myNewsSettingsFragment), true,pageTitle,false);
    }

    public void showUserProfileFullPage(){
        UserProfileFragment userProfileFragment = new UserProfileFragment();
        userProfileFragment.setHeaderTitle(getString(R.string.user_profile_page_title));
        showFragment(new FullPageFragment(userProfileFragment), R.id.fragment_container, getString(R.string.user_profile_page_title), "userProfileFragment");
    }

    /**
     * Daily-digest variant: it sets the flag and shows the list unwrapped in the body container
     * instead of the full-page one.
     */
    public void showStoryPageFromDailyDigest(List<? extends ContentFullTeaser> contents, int position, String titleBar, boolean bottomMenuEnabled) {
        isFromDailyDigest = true;
        if(bottomMenuEnabled) {
            if (contents != null) {
                if (checkCurrentFragmentType(BrowserFragment.class)) {
                    popFragmentsBackStack();
                }
                prepareToShowNotification();
                ArrayList<ContentFullTeaser> storyItems = new ArrayList<ContentFullTeaser>(contents.size());
                for (int i = 0; i < contents.size(); i++) {
                    storyItems.add(contents.get(i));
                }
                storyListFragment = new StoryListFragment();
                storyListFragment.setContents(storyItems);
                storyListFragment.setPosition(position);
                storyListFragment.setHeaderTitle("");
                showFragment(storyListFragment, R.id.body_fragment_container, "", null);
            }
        }
    }

    @Override
    public void showStoryPage(List<ContentFullTeaser> contents, int position, boolean bottomMenuEnabled) {
        showStoryPage(contents, position, "", bottomMenuEnabled);
    }

    /**
     * Opens a saved item. Episodes open in the player with their program's episode list. Stories,
     * videos, galleries and blogs are fetched from the REST API by id and routed by the stories
     * success listener, and live stories open directly. Stories also post a recommendation
     * request.
     */
    public void showStoryPageByContentID(final SavedItem article) {
        if(article.getEntityType().equalsIgnoreCase("PROGRAM_EPISODE") || article.getEntityType().equalsIgnoreCase("episode")) {
            String url = UrlUtil.getEpisodeUrl(article.getEntityId());
            EpisodeDataManager.getInstance().getData(new DataManager.Listener<Episode>() {
                @Override
                public void onResponse(Episode response, boolean isCached) {
                    if (response != null && response.getProgramUrl() != null) {
                        Log.e("programepisode", UrlUtil.getEpisodeUrl(article.getEntityId()));
                        String programUrl = UrlUtil.getProgramEpisodesUrlV2(response.getProgramUrl().replace("/", ""),
                                10, 0, true);
                        ContentFullTeaser contentFullTeaser = new ContentFullTeaser(response);
                        ArrayList<ContentFullTeaser> programEpisodes = new ArrayList<ContentFullTeaser>();
                        programEpisodes.add(contentFullTeaser);
                        showProgramEpisodesPlayerPage(programUrl, programEpisodes, 0, 0);
                    }
                }
            }, url, 0, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        }else {
            String latestArticlesUrl = null;
            if (article.getEntityType().equalsIgnoreCase("story") || article.getEntityType().equalsIgnoreCase("ARTICLE")) {
                latestArticlesUrl = "https://api.newsportal.example/rest/v1/story/" + article.getEntityId() + ".json?include_related=true&client=sna_app&show_body_items=true";
                AppUtils.postArticleRecommendedRequest(this, article.getEntityId(), null, null);
            } else if (article.getEntityType().equalsIgnoreCase("vod") || article.getEntityType().equalsIgnoreCase("video")) {
                latestArticlesUrl = "https://api.newsportal.example/rest/v1/video/" + article.getEntityId() + ".json?include_related=true&client=sna_app&show_body_items=true";
            } else if (article.getEntityType().equalsIgnoreCase("image_gallery") || article.getEntityType().equalsIgnoreCase("photogallery") || article.getEntityType().equalsIgnoreCase("imagegallery")) {
                // The two gallery request URLs differ only in the infographic query parameter.
                if (!article.isInfographic()) {
                    latestArticlesUrl = "https://api.newsportal.example/rest/v1/photogallery/" + article.getEntityId() + ".json?include_related=true&client=sna_app&show_body_items=true&infographic=true";
                } else {
                    latestArticlesUrl = "https://api.newsportal.example/rest/v1/photogallery/" + article.getEntityId() + ".json?include_related=true&client=sna_app&show_body_items=true";
                }
            } else if (article.getEntityType().equalsIgnoreCase("blog")) {
                latestArticlesUrl = "https://api.newsportal.example/rest/v1/blog/" + article.getEntityId() + ".json?include_related=true&client=sna_app&show_body_items=true";
            } else {
                if (article.getEntityType().equalsIgnoreCase("live_story")) {
                    showLiveStoryPage("", article.getEntityId(), "");
                }
            }
            if (latestArticlesUrl != null) {
                showLoadingProgress();
                disableViews();
                SearchStoryDataManager.getInstance().getData(latestArticlesUrl, createStoriesRequestSuccessListener(this), createStoriesRequestErrorListener(this));
            }
        }
    }

    /**
     * For paths containing "/web/<type>/", the id is the text after the prefix up to the last "/",
     * or up to the end. For example, "/web/article/123/" and "/web/article/123" both give 123.
     * Returns true once a request has started and false for an unknown /web/ type. Paths without
     * "/web/" go to showStoryPageWithoutWebPath.
     */
    public boolean showStoryPage(String webUrl) {
        if(webUrl.indexOf("/web/") > -1){
            String latestArticlesUrl = null;
            if(webUrl.indexOf("/web/article/") > -1){
                int articleStart = webUrl.indexOf("/web/article/") + "/web/article/".length();
                int articleEnd = webUrl.length();
                if(webUrl.lastIndexOf("/") > articleStart){
                    articleEnd = webUrl.lastIndexOf("/");
                }
                AppUtils.postArticleRecommendedRequest(this,webUrl.substring(articleStart,articleEnd),null,null);
                latestArticlesUrl = "https://api.newsportal.example/rest/v1/story/" + webUrl.substring(articleStart,articleEnd) + ".json?include_related=true&client=sna_app&show_body_items=true";
            }else if(webUrl.indexOf("/web/video/") > -1){
                int videoStart = webUrl.indexOf("/web/video/") + "/web/video/".length();
                int videoEnd = webUrl.length();
                if(webUrl.lastIndexOf("/") > videoStart){
                    videoEnd = webUrl.lastIndexOf("/");
                }
                latestArticlesUrl = "https://api.newsportal.example/rest/v1/video/" + webUrl.substring(videoStart,videoEnd) + ".json?include_related=true&client=sna_app&show_body_items=true";
            }else if(webUrl.indexOf("/web/image_gallery/") > -1){
                int imageGalleryStart = webUrl.indexOf("/web/image_gallery/") + "/web/image_gallery/".length();
                int imageGalleryEnd = webUrl.length();
                if(webUrl.lastIndexOf("/") > imageGalleryStart){
                    imageGalleryEnd = webUrl.lastIndexOf("/");
                }
                latestArticlesUrl = "https://api.newsportal.example/rest/v1/photogallery/" + webUrl.substring(imageGalleryStart,imageGalleryEnd) + ".json?include_related=true&client=sna_app&show_body_items=true";
            }else if(webUrl.indexOf("/web/infographic/") > -1){
                int infographicStart = webUrl.indexOf("/web/infographic/") + "/web/infographic/".length();
                int infographicEnd = webUrl.length();
                if(webUrl.lastIndexOf("/") > infographicStart){
                    infographicEnd = webUrl.lastIndexOf("/");
                }
                latestArticlesUrl = "https://api.newsportal.example/rest/v1/photogallery/" + webUrl.substring(infographicStart,infographicEnd) + ".json?include_related=true&client=sna_app&show_body_items=true&infographic=true";
            }else if(webUrl.indexOf("/web/blog/") > -1){
                int blogStart = webUrl.indexOf("/web/blog/") + "/web/blog/".length();
                int blogEnd = webUrl.length();
                if(webUrl.lastIndexOf("/") > blogStart){
                    blogEnd = webUrl.lastIndexOf("/");
                }
                latestArticlesUrl = "https://api.newsportal.example/rest/v1/blog/" + webUrl.substring(blogStart,blogEnd) + ".json?include_related=true&client=sna_app&show_body_items=true";
            }
            if(latestArticlesUrl != null) {
                showLoadingProgress();
                disableViews();
                SearchStoryDataManager.getInstance().getData(latestArticlesUrl, createStoriesRequestSuccessListener(this), createStoriesRequestErrorListener(this));
                return true;
            }
        }else{
            return showStoryPageWithoutWebPath(webUrl);
        }
        return false;
    }

    /**
     * Plays a single clip. It leaves video picture-in-picture first. While casting, it asks for
     * confirmation, disconnects and only then plays; declining does nothing.
     */
    public void loadAudioClips(ContentFullTeaser audio, int currentPosition){

        if (getActivity() != null && ((HomePageActivity) getActivity()).getSnaApplication() != null) {
            ((HomePageActivity) getActivity()).getSnaApplication().exitPictureInPictureForVideoPlayer();
        }

        if (CastUtils.isCastSessionConnected(this)){
            AppUtils.showAlertDialogWithMessage(this,getString(R.string.disconnect_cast_to_play_audio_confirmation_message),"", getString(R.string.confirm_podcast), null, new OneClickListener() {
                @Override
                public void onOneClick(View v) {
                    CastUtils.disableCastSession(HomePageActivity.this);
                    ArrayList<ContentFullTeaser> audioList = new ArrayList<>();
                    audioList.add(audio);
                    loadAudioClips(audioList,0);
                }
            }, new OneClickListener() {
                @Override
                public void onOneClick(View v) {

                }
            });
        }else {
            ArrayList<ContentFullTeaser> audioList = new ArrayList<>();
            audioList.add(audio);
            this.loadAudioClips(audioList,0);
        }
    }

    /**
     * Finds the program a clip belongs to, opens that program's details page without the player,
     * then plays the clip. AUDIO_CLIP items are looked up in the RADIO_PROGRAMS component and
     * PODCAST items in PODCAST_SHOWS; program URLs are compared ignoring case.
     */
    public void loadAudioClipAndShowRadioProgramPage(final ContentFullTeaser audio){
        if (audio != null) {
            RadioProgramsDataManager.getInstance(getSnaApplication().getDaoSession()).getDataWithoutInProgressCheck(UrlUtil.getRadioProgramsURL(), new DataManager.Listener<RadioProgramsContainer>() {
                public void onResponse(RadioProgramsContainer data, boolean fromCache) {
                    enableViews();
                    hideLoadingProgress();
                    if (data != null && data.getSectionComponents() != null) {
                        int sectionSize = data.getSectionComponents().size();
                        Component component = null;

                        for (int i = 0; i < sectionSize; i++) {
                            component = data.getSectionComponents().get(i);
                            if ((audio.getType().equalsIgnoreCase("AUDIO_CLIP") && component.getComponentType() != null && component.getComponentType().equalsIgnoreCase("RADIO_PROGRAMS")) || (audio.getType().equalsIgnoreCase("PODCAST") && component.getComponentType() != null && component.getComponentType().equalsIgnoreCase("PODCAST_SHOWS"))) {
                                break;
                            }
                        }
                        if (component != null && component.getSectionContents() != null) {
                            int programSize = component.getSectionContents().size();
                            for (int i = 0; i < programSize; i++) {
                                String url = component.getSectionContents().get(i).getUrl();
                                if (audio.getProgramUrl().equalsIgnoreCase(url)) {
                                    showRadioProgramDetailsPage(component.getSectionContents().get(i), false, audio.getContentId());
                                    break;
                                }
                            }
                        }
                        loadAudioClips(audio, 0);
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    enableViews();
                    hideLoadingProgress();
                }
            }, false);

        }
    }

    /**
     * Plays clips[currentPosition]. A position past the end does nothing, so with 3 clips position
     * 3 is ignored. If the service is already on that clip, the player sheet is only expanded.
     * Otherwise a matching current item of a radio program is paused or resumed, and any other
     * case starts a new program made of the given clips.
     */
    public void loadAudioClips(ArrayList<ContentFullTeaser> clips, int currentPosition) {
        if (getActivity() != null && ((HomePageActivity) getActivity()).getSnaApplication() != null) {
            ((HomePageActivity) getActivity()).getSnaApplication().exitPictureInPictureForVideoPlayer();
        }
        if (clips != null && currentPosition <= clips.size() - 1) {
            ContentFullTeaser video = clips.get(currentPosition);
            // A new start is needed when there is no service, no current clip, or the current clip
            // has another content id.
            if (RadioStreamingService.instance == null || RadioStreamingService.instance.currentRadioProgramClip == null || !RadioStreamingService.instance.currentRadioProgramClip.getContentId().equalsIgnoreCase(video.getContentId())) {
                String url = clips.get(currentPosition).getProgramUrl();
                if (url != null) {
                    url.replace("/", "");
                    showLoadingProgress();
                    disableViews();
                    boolean playNewRadioProgramClips = false;
                    if (RadioStreamingService.instance != null) {
                        int programPos = RadioStreamingService.instance.getCurrentRadio();

                        // programPos indexes the service's own list. Its item is compared with the
                        // requested clip by content id, and then by id for the pause-or-resume
                        // choice.
                        if (RadioStreamingService.instance.isRadioProgram() && RadioStreamingService.instance.response.getContentItems().get(programPos).getContentId().equalsIgnoreCase(video.getContentId())) {
                            if (RadioStreamingService.instance != null && RadioStreamingService.instance.response.getContentItems() != null && RadioStreamingService.instance.response.getContentItems().get(programPos).getId().equalsIgnoreCase(video.getId()) && (RadioStreamingService.instance.mState == RadioStreamingService.State.Playing || RadioStreamingService.instance.mState == RadioStreamingService.State.Preparing)) {
                                Log.e("radioProgramsFlag", " pause program.");
                                hideLoadingProgress();
                                enableViews();
                                pauseProgram(RadioStreamingService.instance.response.getContentItems().get(programPos).getUrl());
                            } else if (RadioStreamingService.instance != null && RadioStreamingService.instance.response.getContentItems() != null && RadioStreamingService.instance.response.getContentItems().get(programPos).getId().equalsIgnoreCase(video.getId()) && (RadioStreamingService.instance.mState == RadioStreamingService.State.Paused || RadioStreamingService.instance.mState == RadioStreamingService.State.Stopped || RadioStreamingService.instance.mState == RadioStreamingService.State.Ended)) {
                                hideLoadingProgress();
                                enableViews();
                                Log.e("radioProgramsFlag", " resume program.");
                                RadioStreamingService.instance.resume();
                            }
                        } else {
                            hideLoadingProgress();
                            enableViews();
                            playNewRadioProgramClips = true;
                        }
                    } else {
                        enableViews();
                        hideLoadingProgress();
                        playNewRadioProgramClips = true;
                    }
                    if (playNewRadioProgramClips) {
                        RadioProgramDetailsContainer program = new RadioProgramDetailsContainer();
                        program.setContentItems(clips);
                        // Starts the given clips from currentPosition, wrapped in a new
                        // RadioProgramDetailsContainer.
                        playRadioProgram(video.getUrl(), String.valueOf(video.getProgramId()), currentPosition, video, null, 0.0f, program, true, true);
                    }
                }
            } else if (sheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                // the clip is already loaded: expand the collapsed player sheet
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    /**
     * Searches with the keyword and contentId query parameters. With no results it opens the
     * search page for the keyword; otherwise the results appear in a bottom sheet of articles.
     * Always returns true.
     */
    public boolean showStoryPageForKeyword(String url) {
        Uri u = Uri.parse(url);
        showLoadingProgress();
        disableViews();
        final String keyword = u.getQueryParameter("keyword");
        final String contentId = u.getQueryParameter("contentId");
        // Both parameters are URL-encoded before they are added to the request.
        String searchUrl = "https://api.mediahub.example/rest/v1/keyword-search-list.json?keyword=" + Uri.encode(keyword) + "&contentId=" + Uri.encode(contentId);
        SearchResultDataManager.getInstance().getData(searchUrl, new DataManager.Listener<SearchResultContainer>() {
            public void onResponse(SearchResultContainer data, boolean fromCache) {
                if (data == null || data.getContents() == null || data.getContents().size() <= 0) {
                    SearchResultsPageFragment searchFragment = new SearchResultsPageFragment();
                    searchFragment.setFromArticle(true);
                    searchFragment.setHeaderTitle("");
                    searchFragment.setSearchQuery(keyword);
                    showFragment(new FullPageFragment(searchFragment), R.id.fragment_container, "search", "searchResultsFragment", R.anim.fade_in, R.anim.fade_out, 0, R.anim.fade_out, true, getSupportFragmentManager());
                } else  {
                    ArrayList<ContentFullTeaser> list = null;

                    if (data.getContents() != null) {
                        list = new ArrayList<>(data.getContents().size());
                        for (ContentTeaser content : data.getContents()) {
                            list.add(new ContentFullTeaser(content));
                        }

                    }
                    ArticleUtils.showArticleBottomSheet(HomePageActivity.this, list);
                }
                enableViews();
                hideLoadingProgress();
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                enableViews();
                hideLoadingProgress();
            }
        });
        return true;
    }

    /**
     * Returns the first listed fragment the URL contains, in array order, so "/sport/55-title"
     * gives "/sport/"; returns null when none match.
     */
    public static String getSectionName(String url) {
        String[] sectionNames = new String[]{"/middle-east/", "/world/", "/business/", "/technology/", "/sport/", "/culture/", "/varieties/", "/article/", "/video/", "/image_gallery/", "/infographic/", "/blog/", "/program/"};
        for (String section : sectionNames) {

            if (url.contains(section))
            {
                return section;
            }
        }
        return null;
    }

    /**
     * Builds the REST request for paths without "/web/". Sub-section paths, and paths with no
     * known section, return false. The id is the text after the section up to the last "/" and
     * before the first "-": "/sport/4567-match-report" requests story 4567. Videos, programs and
     * blogs keep their own endpoint; galleries and infographics use photogallery.
     */
    private boolean showStoryPageWithoutWebPath(String url) {
        String jsonRequestPath = null;
        String sectionName = getSectionName(url);

        if (ArticleUtils.isSubSectionType(url)) {
            return false;
        }

        if (sectionName != null) {
            String path;
            String storyPrefix = "/story/";

            if (sectionName.equalsIgnoreCase("/video/") || sectionName.equalsIgnoreCase("/program/") || sectionName.equalsIgnoreCase("/blog/")) {
                storyPrefix = sectionName;
            }

            if (sectionName.equalsIgnoreCase("/image_gallery/") || sectionName.equalsIgnoreCase("/infographic/")) {
                storyPrefix = "/photogallery/";
            }
            int startPathIndex = url.indexOf(sectionName) + sectionName.length();
            int endPathIndex = url.lastIndexOf("/") > startPathIndex ? url.lastIndexOf("/") : url.length();
            String storyId = url.substring(startPathIndex, endPathIndex);
            String realStoryId = storyId.split("-")[0];
            path = "https://api.mediahub.example/rest/v1" + storyPrefix + realStoryId + ".json?include_related=true&client=sna_app&show_body_items=true";
            jsonRequestPath = path;
        }
        if (jsonRequestPath == null) {
            return false;
        }
        showLoadingProgress();
        disableViews();
        SearchStoryDataManager.getInstance().getData(jsonRequestPath, createStoriesRequestSuccessListener(this), createStoriesRequestErrorListener(this));
        return true;
    }

    /**
     * Builds a full-screen translucent no-connection dialog. The OK button only dismisses it once
     * a connection is available. The back button always dismisses it.
     */
    public Dialog showNoConnectivityDialog(final Activity context) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.no_internet_layout,null);
        // The window is sized to match its parent in both directions, so the layout covers the
        // whole screen.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        ImageButton backButton = (ImageButton) layout.findViewById(R.id.back_btn);
        Button errorMsgBtn = (Button) layout.findViewById(R.id.error_message_button_ok);
        errorMsgBtn.setOnClickListener(new OneClickListener() {
            @Override
            public void onOneClick(View view) {
                Log.e("errorMsgBtn", "error msg button");
                if (ConnectivityUtil.isConnectionAvailable(HomePageActivity.this)){
                    dialog.dismiss();
                }
            }
        });
        backButton.setOnClickListener(new OneClickListener() {
            @Override
            public void onOneClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(layout);
        // Any dismissal also runs onBackPressed on the activity.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                onBackPressed();
            }
        });

        return dialog;
    }

    @Override
    public void showStoryPage(String url, String type) {
        SearchStoryDataManager.getInstance().getData(url, createStoriesRequestSuccessListener(this), createStoriesRequestErrorListener(this));
    }

    @Override
    public void showStoryPageForLiveStory(String contentId) {
        showLiveStoryPage("", contentId, null);
    }

    /**
     * Fetches an article, video or image gallery by id and routes it through the stories listener;
     * nothing happens for a null type or an empty id.
     */
    public void showStoryPage(AppConstants.ContentType contentType, String contentId) {
        if (contentType != null && !TextUtils.isEmpty(contentId)) {
            String contentUrl;
            showLoadingProgress();
            disableViews();
            contentUrl = contentType == AppConstants.ContentType.ARTICLE ? "https://api.mediahub.example/rest/v1/story/" + contentId + ".json" : contentType == AppConstants.ContentType.VIDEO ? "https://api.mediahub.example/rest/v1/video/" + contentId + ".json" : contentType == AppConstants.ContentType.IMAGE_GALLERY ? "https://api.mediahub.example/rest/v1/photogallery/" + contentId + ".json" : null;
            SearchStoryDataManager.getInstance().getData(contentUrl, createStoriesRequestSuccessListener(this), createStoriesRequestErrorListener(this));

        }
    }

    /**
     * Builds teasers from notification messages for the story pager. Messages with a link, and
     * messages with no usable type or id, are left out. Each message left out at or before the
     * selected position moves the selection back one. Example: [link, article, article] with
     * position 2 gives two teasers and selection 1, which is still the third message.
     */
    public void showStoryPage(List<NotificationMessage> messages, int position) {
        ArrayList<ContentFullTeaser> contents = new ArrayList<>(messages.size());
        int itemPosition = -1;
        // position of the selected message among the items that end up in the list
        int artPos = position;
        for(NotificationMessage message : messages) {
            itemPosition++;
            // Link messages after the selection are skipped without moving it; earlier ones fall
            // through to the decrement.
            if (!TextUtils.isEmpty(message.getLink())) {
                if (itemPosition > position) {
                    continue;
                }
            } else {
                String contentId = message.getContentId();
                // A DEFAULT link type becomes a plain text article built from the message text and
                // time.
                if ("DEFAULT".equalsIgnoreCase(message.getLinkType())) {
                    ContentFullTeaser article = new ContentFullTeaser();
                    article.setType("default_article");
                    article.setHeadline(message.getMessage());
                    article.setRevision(message.getTime());
                    contents.add(article);
                    continue;
                }
                AppConstants.ContentType type = null;
                if ("article".equalsIgnoreCase(message.getContentType())) {
                    type = AppConstants.ContentType.ARTICLE;
                } else if ("video".equalsIgnoreCase(message.getContentType())) {
                    type = AppConstants.ContentType.VIDEO;
                } else if ("image_gallery".equalsIgnoreCase(message.getContentType())) {
                    type = AppConstants.ContentType.IMAGE_GALLERY;
                } else if ("LIVE_STORY".equalsIgnoreCase(message.getContentType())) {
                    type = AppConstants.ContentType.LIVE_STORY;
                }
                // Typed messages become placeholder teasers that hold only the REST URL, the type
                // name and the id, with empty headline and summary.
                if (type != null && !TextUtils.isEmpty(contentId)) {
                    String contentUrl = null;
                    if (type == AppConstants.ContentType.ARTICLE) {
                        contentUrl = "https://api.mediahub.example/rest/v1/story/" + contentId + ".json";
                    } else if (type == AppConstants.ContentType.VIDEO) {
                        contentUrl = "https://api.mediahub.example/rest/v1/video/" + contentId + ".json";
                    } else if (type == AppConstants.ContentType.IMAGE_GALLERY) {
                        contentUrl = "https://api.mediahub.example/rest/v1/photogallery/" + contentId + ".json";
                    } else if (type == AppConstants.ContentType.LIVE_STORY) {
                        contentUrl = "https://api.mediahub.example/rest/v2/live-story/" + contentId + ".json";
                    }
                    ContentFullTeaser teaser = new ContentFullTeaser();
                    teaser.setSelf(contentUrl);
                    teaser.setType(type.getName());
                    teaser.setHeadline("");
                    teaser.setSummary("");
                    teaser.setId(contentId);
                    contents.add(teaser);
                    continue;
                }
                if (itemPosition > position) {
                    continue;
                }
            }
            // a skipped message at or before the selected one shifts the selection back
            artPos--;
        }
        showStoryPage(contents, artPos, "", true);
    }

    /**
     * Routes a fetched item by type. Stories and articles open the article page and post a
     * recommendation request. Videos open the player when online, galleries open the infographic
     * or gallery page, and live stories and blogs open their own pages. Other types, and a null
     * type, do nothing beyond hiding the loader.
     */
    private DataManager.Listener<SearchStoryResponse> createStoriesRequestSuccessListener(final Activity activity) {
        return new DataManager.Listener<SearchStoryResponse>() {
            public void onResponse(SearchStoryResponse response, boolean fromCache) {
                Log.v(TAG, "Stories data loaded");
                enableViews();
                hideLoadingProgress();
                if (response.getType() != null) {
                    if (response.getType().equalsIgnoreCase("story") || response.getType().equalsIgnoreCase("article")) {
                        AppUtils.postArticleRecommendedRequest(HomePageActivity.this, response.getContentId(), null, null);
                        ((HomePageActivity) activity).addPageWithoutBottom(new FullPageFragment(ArticlePageFragment.create(response, 0)), true, "ArticleFragment");
                        return;
                    }
                    if (response.getType().equalsIgnoreCase(AppConstants.ContentType.VIDEO.getName()) || response.getType().equalsIgnoreCase("vod")) {
                        try {
                            // Videos that only have a URL list use its first entry as their single
                            // video URL, and a missing media asset is filled from the photo;
                            // errors here are ignored.
                            if (response.getVideoUrl() == null && response.getVideoUrls() != null && response.getVideoUrls().size() > 0) {
                                response.setVideoUrl(new VideoUrl[]{new VideoUrl(response.getVideoUrls().get(0).getUrl(), response.getVideoUrls().get(0).getWidth(), response.getVideoUrls().get(0).getHeight())});
                            }
                            if (response.getMediaAsset() == null && response.getPhoto() != null) {
                                response.setMediaAsset(new Photo(response.getPhoto()));
                            }
                        } catch (Exception e) {
                        }
                        clearAllVideoPlayingFragments();
                        if (ConnectivityUtil.isConnectionAvailable(HomePageActivity.this)) {
                            ((HomePageActivity) activity).replacePageWithoutBottom(new FullPageFragment(VideoPlayFragment.newInstance("RELATED_VIDEOS", new ArrayList(Arrays.asList(new ContentFullTeaser[]{new ContentFullTeaser(response)})))), true, VideoPlayFragment.TAG, false);
                            return;
                        } else {
                            showNoConnectivityToast();
                            return;
                        }
                    }
                    // Galleries flagged as infographic in either field open the infographic page.
                    if (response.getType().equalsIgnoreCase(AppConstants.ContentType.IMAGE_GALLERY.getName()) || response.getType().equalsIgnoreCase("photogallery")) {
                        if (response.isInfographicContent() || response.getisInfographic()) {
                            ((HomePageActivity) activity).addPageWithoutBottom(new FullPageFragment(InfographicFragment.create(new ContentFullTeaser(response))), true, "InfographicFragment");
                            return;
                        } else {
                            ((HomePageActivity) activity).addPageWithoutBottom(new FullPageFragment(ImageGalleryPageFragmentV2.create(response)), true, "ImageGalleryFragment");
                            return;
                        }
                    } else if (response.getType().equalsIgnoreCase("live_story")) {
                        ((HomePageActivity) activity).addPageWithoutBottom(new FullPageFragment(LiveStoryPageFragment.create(new ContentFullTeaser(response), null)), true, "");
                        return;
                    } else if (response.getType().equalsIgnoreCase(AppConstants.ContentType.BLOG.getName()) || response.getType().equalsIgnoreCase("blog")) {
                        ((HomePageActivity) activity).addPageWithoutBottom(new FullPageFragment(BlogFragment.create(response, 0)), true, "BlogFragment");
                        return;
                    } else {
                        return;
                    }
                }
            }
        };
    }

    /**
     * Re-enables the views, hides the loader and shows the search-load network error.
     */
    private Response.ErrorListener createStoriesRequestErrorListener(final Activity activity) {
        return new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {

                enableViews();
                hideLoadingProgress();
                ConnectivityUtil.showNetworkError(activity, ConnectivityUtil.CONNECTION_ERROR_TYPE.SEARCH_LOAD, false);
                Log.e(TAG, "stories data failed to load");
            }
        };
    }

    /**
     * A "404" error code opens search results for the keyword in the body container; any other
     * response is shown as a single story.
     */
    @NonNull
    private DataManager.Listener<SearchStoryResponse> createKeywordRequestSuccessListener(final Activity activity, final String keyword) {
        return new DataManager.Listener<SearchStoryResponse>() {
            @Override
            public void onResponse(final SearchStoryResponse response, final boolean fromCache) {
                if (response != null) {
                    Log.e("keyword", "stories data loaded "+response.getTitle()+" "+response.getError_code());
                }
                enableViews();
                hideLoadingProgress();
                if (response != null) {
                    if(response.getError_code() != null && !response.getError_code().equalsIgnoreCase("") && response.getError_code().equalsIgnoreCase("404")){
                        SearchResultsPageFragment searchResultsPageFragment = new SearchResultsPageFragment();
                        searchResultsPageFragment.setFromArticle(true);
                        searchResultsPageFragment.setHeaderTitle("search");
                        searchResultsPageFragment.setSearchQuery(keyword);
                        showFragment(searchResultsPageFragment, R.id.body_fragment_container, "search", "searchResultsFragment", R.anim.fade_in,  R.anim.fade_out, 0, R.anim.fade_out, true, getSupportFragmentManager());
                    }else{
                        // this is a story
                        showStoryPage(Arrays.asList(new ContentFullTeaser(response)), 0, "", true);
                    }
                }
            }
        };
    }

    @NonNull
    private Response.ErrorListener createKeywordRequestErrorListener(final Activity activity) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
                enableViews();
                hideLoadingProgress();
                ConnectivityUtil.showNetworkError(activity,
                        ConnectivityUtil.CONNECTION_ERROR_TYPE.SEARCH_LOAD, false);
            }
        };
    }

    @Override
    public void showImageInFullscreen(List<Photo> images, int index, AnalyticInfo analyticInfo) {
        showImageInFullscreen(images, index, analyticInfo, null, null, null);
    }

    public void showImageInFullscreen(List<Photo> images, int index, AnalyticInfo analyticInfo, String imageGalleryId, String headline) {
        showImageInRevisedFullscreen(images, index, analyticInfo, null, null, headline, imageGalleryId);
    }

    public void showImageInFullscreen(List<Photo> images, int index, AnalyticInfo analyticInfo, Date date, String shareUrl, String headline) {
        showImageInRevisedFullscreen(images, index, analyticInfo, date, shareUrl, headline, null);
    }

    /**
     * Creates a new viewer fragment on every call. The photo list, analytics info and gallery id
     * are set only when photos are given. Opening it allows all sensor orientations and makes the
     * window fullscreen, which onBackPressed undoes.
     */
    public void showImageInRevisedFullscreen(List<Photo> images, int index, AnalyticInfo analyticInfo, Date date, String shareUrl, String headline, String imageGalleryId) {
        if (imageViewFragment == null) {
            imageViewFragment = new FullscreenImageViewFragment();
        }

        imageViewFragment = new FullscreenImageViewFragment();
        if (images != null) {
            imageViewFragment.setPhotos(images);
            imageViewFragment.setAnalyticInfo(analyticInfo);
            imageViewFragment.setimageGalleryId(imageGalleryId);
        }
        imageViewFragment.setCurrentImage(index);
        imageViewFragment.setDate(date);
        imageViewFragment.setShareUrl(shareUrl);
        imageViewFragment.setHeadline(headline);

        showFragment(imageViewFragment, R.id.images_fragment_container, null, "fullscreenImageViewFragment", 0, 0, 0, 0, true, getSupportFragmentManager());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        imageViewFragmentContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Collects the photos of the story on top, which must be a StoryPageFragment inside
     * FullPageFragment. Stories use media assets of type photo. Blogs use a gallery asset's
     * images, the single asset, or all media assets. Galleries use their images with the analytics
     * path "/Image/<id>". Any other type, or missing data, returns without opening.
     */
    @Override
    public void showImageInFullscreen(int index) {

        Fragment topFragment = getTopFragment();
        StoryPageFragment storyPageFragment = null;
        if (topFragment instanceof FullPageFragment) {
            FullPageFragment fullPagefragment = (FullPageFragment) topFragment;
            if (fullPagefragment.getFragment() instanceof StoryPageFragment) {
                storyPageFragment = (StoryPageFragment) fullPagefragment.getFragment();
            }
        }
        if (storyPageFragment == null) {
            return;
        }
        final List<Photo> photos = new ArrayList<>();
        if (storyPageFragment != null) {


            final SearchStoryResponse story = storyPageFragment.getmStory();
            if(story == null){
                return;
            }
            AnalyticInfo analyticInfo = null;
            String imageGalleryId = null;


            if(story.getType().equalsIgnoreCase("story")){
                if (story.getMediaAssets() == null) return;
                for (MediaAsset mediaAsset : story.getMediaAssets()) {
                    if(mediaAsset.getType().equalsIgnoreCase("photo"))
                        photos.add(new Photo(mediaAsset.getPhoto()));
                }

            }
            else if(story.getType().equalsIgnoreCase("blog")){

                if (story.getMediaAsset() != null) {
                    if(story.getMediaAsset().getImages() != null && story.getMediaAsset().getImages().length>0 && story.getMediaAsset().getType().equalsIgnoreCase("IMAGE_GALLERY")){
                        for(Photo photo : story.getMediaAsset().getImages()){
                            Log.i(TAG,photo.getType());
                            photos.add(photo);
                        }

                    }else{
                        photos.add(story.getMediaAsset());
                    }

                } else {
                    if (story.getMediaAssets() == null) return;
                    for (MediaAsset mediaAsset : story.getMediaAssets()) {
                        photos.add(new Photo(mediaAsset.getPhoto()));
                    }
                }

            }else if(story.getType().equalsIgnoreCase("photogallery") || story.getType().equalsIgnoreCase("image_gallery")){
                if (CollectionUtils.isEmpty(story.getImages())) return;
                imageGalleryId = story.getNonUrnId();
                photos.clear();
                for(Photo photo: story.getImages()){
                    photos.add(photo);
                }
                analyticInfo = new AnalyticInfo(story.getHeadline(), "/Image/" + story.getNonUrnId());

            }
            else
                return;

            showImageInRevisedFullscreen(photos, index, analyticInfo, null, story.getShareUrl(), null, imageGalleryId);
        }
    }

    /**
     * Same collection for an ArticlePageFragment on top, except that galleries read
     * getGalleryImages and only "photogallery" is accepted. setShareUrl decides whether the
     * story's share URL reaches the viewer.
     */
    @Override
    public void showImageInFullscreen(int index, boolean setShareUrl) {

        Fragment topFragment = getTopFragment();
        ArticlePageFragment articlePageFragment = null;
        if (topFragment instanceof FullPageFragment) {
            FullPageFragment fullPagefragment = (FullPageFragment) topFragment;
            if (fullPagefragment.getFragment() instanceof ArticlePageFragment) {
                articlePageFragment = (ArticlePageFragment) fullPagefragment.getFragment();
            }
        }
        final List<Photo> photos = new ArrayList<>();

        if (articlePageFragment != null) {
            final SearchStoryResponse story = articlePageFragment.getmStory();
            if (story == null) return;

            AnalyticInfo analyticInfo = null;
            String imageGalleryId = null;
            if (story.getType().equalsIgnoreCase("story")) {
                if (story.getMediaAssets() == null) return;
                for (MediaAsset mediaAsset : story.getMediaAssets()) {
                    if(mediaAsset.getType().equalsIgnoreCase("photo"))
                        photos.add(new Photo(mediaAsset.getPhoto()));
                }

            }
            else if(story.getType().equalsIgnoreCase("blog")){

                if (story.getMediaAsset() != null) {
                    if(story.getMediaAsset().getImages() != null && story.getMediaAsset().getImages().length>0 && story.getMediaAsset().getType().equalsIgnoreCase("IMAGE_GALLERY")){
                        for(Photo photo : story.getMediaAsset().getImages()){
                            Log.i(TAG,photo.getType());
                            photos.add(photo);
                        }

                    }else{
                        photos.add(story.getMediaAsset());
                    }

                } else {
                    if (story.getMediaAssets() == null) return;
                    for (MediaAsset mediaAsset : story.getMediaAssets()) {
                        photos.add(new Photo(mediaAsset.getPhoto()));
                    }
                }

            }
            else if(story.getType().equalsIgnoreCase("photogallery")){
                if (CollectionUtils.isEmpty(story.getGalleryImages())) return;
                imageGalleryId = story.getNonUrnId();
                photos.clear();
                for(com.bradeza.android.dto.Photo photo: story.getGalleryImages()){
                    photos.add(new Photo(photo));
                }
                analyticInfo = new AnalyticInfo(story.getHeadline(), "/Image/" + story.getNonUrnId());

            }
            else
                return;
            if (setShareUrl) {
                showImageInRevisedFullscreen(photos, index, analyticInfo, null, story.getShareUrl(), null,imageGalleryId);
            } else {
                showImageInRevisedFullscreen(photos, index, analyticInfo, null, null, null,imageGalleryId);
            }
        }
    }

    public void showImageInFullscreen(String[] imageUrls, int index) {
        showImageInFullscreen(imageUrls, index, null);
    }

    /**
     * URL-only variant with fade animations. Like the photo variant, it builds a new fragment each
     * time and switches the window to fullscreen.
     */
    public void showImageInFullscreen(String[] imageUrls, int index, AnalyticInfo analyticInfo) {
        if (imageViewFragment == null) {
            imageViewFragment = new FullscreenImageViewFragment();
        }

        imageViewFragment = new FullscreenImageViewFragment();
        imageViewFragment.setImages(imageUrls);
        imageViewFragment.setCurrentImage(index);

        showFragment(imageViewFragment, R.id.images_fragment_container, null, "fullscreenImageViewFragment", R.anim.fade_in, R.anim.fade_out, 0, 0, true, getSupportFragmentManager());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        imageViewFragmentContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the bottom menu selection, opens the radio programs page and reports a page view.
     */
    public void showRadioProgramsPage() {
        clearBottomMenuSelection();
        String header = getString(R.string.radio_title);
        RadioProgramsPageFragment radioProgramsPageFragment = new RadioProgramsPageFragment();
        radioProgramsPageFragment.setHeaderTitle(header);
        final FullPageFragment fullPageFragment = new FullPageFragment(radioProgramsPageFragment);
        replacePageWithoutBottom(fullPageFragment, true, "radioProgramsFragment", false);
        ParselyHelper.trackPageView("https://news.example/radio-page", this);
    }

    private void showHomePageLoader(){
        fadeOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out_splash);
    }

    // Called once the sections request succeeds or fails
    public void postSplashUILoading() {
        try {
                // Checks for a forced update. String.compareTo orders the minimum supported
                // version and the installed version name character by character, so a minimum of
                // "3.1" against "3.0" is positive and forces the update. A promo video view at
                // index 0 of the splash container is removed first.
                if (getRestInfo() != null && getRestInfo().getApplicationVersion() != null) {
                    try {
                        // Version name of the installed package, used in the comparison below.
                        PackageInfo pInfo = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
                        String version = pInfo.versionName;
                        if (getRestInfo().getApplicationVersion().getShowUpdateAlert() != null && getRestInfo().getApplicationVersion().getShowUpdateAlert() && getRestInfo().getApplicationVersion().getMinimumSupportedVersion().compareTo(version) > 0) {
                            if(getSupportFragmentManager().findFragmentByTag("promo_video") != null) {
                                splashContainer.removeViewAt(0);
                            }
                            showForceVersionUpdate = true;
                        }

                    } catch (PackageManager.NameNotFoundException e) {

                    }
                    // The splash view is hidden in both cases. Without a forced update the splash
                    // container is hidden, the radio button is shown, and the bottom margins are
                    // recomputed.
                    findViewById(R.id.splash_screen_view).setVisibility(View.GONE);
                   if(showForceVersionUpdate) {
                        showVersionUpdateFragment();
                   }
                   else {
                        splashContainer.setVisibility(View.GONE);
                        showRadioButton();
                       // for minimised, play view logic
                       if (RadioStreamingService.instance != null) {
                           populateContinueListeningPager(RadioStreamingService.instance.isAudioClip(), RadioStreamingService.instance.response, RadioStreamingService.instance.currentRadio, RadioStreamingService.instance.currentRadioProgramClip);
                       }
                       updateMarginForContinueListeningButton();
                       updateContentPadding(isContinueListeningOrCastingVisibleAtBottom());

                   }
                } else {
                    // With no info object yet, it is requested without the in-progress check, and
                    // the same steps run in its listener; errors there are ignored.
                    RestInfoDataManager.getInstance(getSnaApplication().getDaoSession()).getDataWithoutInProgressCheck(UrlUtil.getInfoUrl(), new DataManager.Listener<RestInfo>() {
                        @Override
                        public void onResponse(final RestInfo response, boolean firstTime) {

                            try {
                                PackageInfo pInfo = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
                                String version = pInfo.versionName;
                                if (response.getApplicationVersion().getShowUpdateAlert() != null && response.getApplicationVersion().getShowUpdateAlert() && response.getApplicationVersion().getMinimumSupportedVersion().compareTo(version) > 0) {

                                    if(getSupportFragmentManager().findFragmentByTag("promo_video") != null) {
                                        splashContainer.removeViewAt(0);
                                    }
                                    showForceVersionUpdate = true;
                                }

                                findViewById(R.id.splash_screen_view).setVisibility(View.GONE);
                               if(showForceVersionUpdate){
                                    showVersionUpdateFragment();
                               }
                               else{
                                    splashContainer.setVisibility(View.GONE);
                                    showRadioButton();
                                   // for minimised, play view logic
                                   if (RadioStreamingService.instance != null) {
                                       populateContinueListeningPager(RadioStreamingService.instance.isAudioClip(), RadioStreamingService.instance.response, RadioStreamingService.instance.currentRadio, RadioStreamingService.instance.currentRadioProgramClip);
                                   }
                                   updateMarginForContinueListeningButton();
                                   updateContentPadding(isContinueListeningOrCastingVisibleAtBottom());

                               }
                            } catch (Exception e) {
                            }

                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    }, false);
                }


            // The side menu is filled from the explorer group when the bottom menu has one.
            if (getBottomMenuContainer() != null) {
                MenuItem explorer = getBottomMenuContainer().getMenuItemByGroupType(AppConstants.MenuItemGroupType.EXPLORER);
                if (explorer != null) {
                    populateSideMenu(explorer);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks loading as done and requests the sections, whose callback dismisses the splash. The
     * topic list is refreshed at the same time and stored when non-empty.
     */
    public void postSplashChecks(){
        Log.e("postSplash","post Splash Checks");
        isLoading=false;
        fetchSections(sectionsCallback);
        Log.e("splash_container", "post splash checks is called");
        TopicListDataManager.getInstance().getData(UrlUtil.getTopicsListUrl("topicList"), 0L,
                new DataManager.Listener<TopicsListContainer>() {
                    @Override
                    public void onResponse(final TopicsListContainer response, final boolean fromCache) {
                        if (response != null && response.getTopics() != null && !response.getTopics().isEmpty()) {
                            setTopicsListContainer(response);
                        }
                    }
                }, null
                , false
        );
    }

    /**
     * Links the tab layout to the pager. The archive tab gets its own text and indicator color,
     * yellow in dark mode. Other tabs use the selected indicator color, and the archive text is
     * reset when that tab is left.
     */
    private void initTabs() {
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(homeViewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                if (tab.getPosition() == archivePageIndex) {
                    int tabChildCount = tab.view.getChildCount();
                    for (int i = 0; i < tabChildCount; i++) {
                        // Only the first TextView child of the tab view is recolored.
                        View tabViewChild = tab.view.getChildAt(i);
                        if (tabViewChild instanceof TextView) {
                            if (isDarkModeOn()) {
                                tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.yellow_1));
                                ((TextView) tab.view.getChildAt(i)).setTextColor(getResources().getColor(R.color.yellow_1));
                            } else {
                                tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.unselected_tab_color));
                                ((TextView) tab.view.getChildAt(i)).setTextColor(getResources().getColor(R.color.unselected_tab_color));
                            }
                            break;
                        }
                    }
                } else {
                    tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.selected_tab_color));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getPosition() == archivePageIndex) {
                    int tabChildCount = tab.view.getChildCount();
                    for (int i = 0; i < tabChildCount; i++) {
                        View tabViewChild = tab.view.getChildAt(i);
                        if (tabViewChild instanceof TextView) {
                            ((TextView) tab.view.getChildAt(i)).setTextColor(getResources().getColor(R.color.unselected_tab_bar_color));
                            break;
                        }
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Reads the night bits of the current configuration; an undefined value counts as not dark.
     */
    public boolean isDarkModeOn() {
        int nightModeFlags =
                getResources().getConfiguration().uiMode &
                        Configuration.UI_MODE_NIGHT_MASK;
        switch (nightModeFlags) {
            case Configuration.UI_MODE_NIGHT_YES:
                return true;

            case Configuration.UI_MODE_NIGHT_NO:
                return false;
        }
        return false;
    }

    /**
     * Snapshots the content view, splits it at half its height and moves the halves off screen
     * over 1 s. With a 1920 px bitmap the split is at 960. The top half moves up and the bottom
     * half down by the content view's top plus 960.
     */
    private void splitScreenAnimation() {
        View contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        contentView.setDrawingCacheEnabled(true);
        Bitmap bitmap = contentView.getDrawingCache();

        // Define the Y coordinate the bitmap will be split at
        int splitY = bitmap.getHeight() / 2;

        // Handle out of bounds splitY coordinate
        if (splitY > bitmap.getHeight())
            throw new IllegalArgumentException("Split Y coordinate [" + splitY + "] exceeds the activity's height [" + bitmap.getHeight() + "]");

        // Crop the bitmap in two halves : top & bottom
        Bitmap topBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), splitY);
        // The bottom half takes the remaining height, so an odd height such as 1921 gives halves
        // of 960 and 961.
        Bitmap bottomBitmap = Bitmap.createBitmap(bitmap, 0, splitY, bitmap.getWidth(), bitmap.getHeight() - splitY);

        // Calculate the offset for each bitmap (will be used for the animation)
        int yTopOffset[] = new int[]{0, contentView.getTop()};
        // Offsets are (x, y) pairs: y is the content view's top for the upper half, and that plus
        // splitY for the lower half.
        int yBottomOffset[] = new int[]{0, contentView.getTop() + splitY};

        // Create ImageView items for each half
        ImageView topImageView = createImageView(topBitmap, yTopOffset);
        ImageView bottomImageView = createImageView(bottomBitmap, yBottomOffset);

        // Animation
        AnimatorSet bouncingAnimation = new AnimatorSet();

        topImageView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        bottomImageView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Hide the splash screen view as soon as the animation starts
        bouncingAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

                findViewById(R.id.splash_screen_view).setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        // Animate each bitmap out of the screen.
        ObjectAnimator topAnimation = ObjectAnimator.ofFloat(topImageView, "translationY", -1
                * yBottomOffset[1]);
        ObjectAnimator bottomAnimation = ObjectAnimator.ofFloat(bottomImageView, "translationY",
                yBottomOffset[1]);

        // Duration for the bounce animation
        bouncingAnimation.setDuration(1000);

        // Run both animations at the same time
        bouncingAnimation.playTogether(topAnimation, bottomAnimation);

        // Accelerate & Decelerate animation's interpolator
        bouncingAnimation.setInterpolator(new AccelerateDecelerateInterpolator());

        // Run the animation
        bouncingAnimation.start();

    }

    /**
     * Adds the bitmap as a translucent window at the given y offset, measured from the top of the
     * screen, so it can be animated over the activity.
     */
    private ImageView createImageView(Bitmap bmp, int[] loc) {
        ImageView icon = new ImageView(this);
        icon.setImageBitmap(bmp);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.gravity = Gravity.TOP;
        params.x = loc[0];
        params.y = loc[1];
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        params.format = PixelFormat.TRANSLUCENT;
        params.windowAnimations = 0;

        WindowManager windowManager = getWindowManager();
        windowManager.addView(icon, params);
        return icon;
    }

    /**
     * The title comes from the bottom menu item of INFOGRAPHIC type, then from the widget's
     * display name, then from a fixed string.
     */
    public void showPollDetails(PollsContainer pollsContainer, SectionWidget widget, int position) {
        pollsPagerFragment = new PollsPagerFragment();
        pollsPagerFragment.setPollsContainer(pollsContainer);
        pollsPagerFragment.setPosition(position);
        MenuItem pollsMenuItem = null;
        if (getBottomMenuContainer() != null) {
            pollsMenuItem = getBottomMenuContainer().getMenuItemByType(AppConstants.MenuItemType.INFOGRAPHIC);
        }
        String pageTitle = null;
        if (pollsMenuItem != null) {
            pageTitle = pollsMenuItem.getDisplayName();
        }
        if (StringUtils.isBlank(pageTitle)) {
            if (widget != null && !StringUtils.isBlank(widget.getDisplayName())) {
                pageTitle = widget.getDisplayName();
            } else {
                pageTitle = "\u0627\u0633\u062a\u0637\u0644\u0627\u0639";
            }
        }
        showFragment(pollsPagerFragment, R.id.body_fragment_container, pageTitle, null);
    }

    public void showTopicDetails(TopicsListContainer topicsWidgetContainer, SectionWidget widget, int position) {
        // The topic at the given position is opened, and that position is passed on to the details
        // fragment.
        Topic selectedTopic = topicsWidgetContainer.getTopics().get(position);

        TopicDetailsFragment topicDetailsFragment = TopicDetailsFragment.create(selectedTopic, position);

        addPageWithoutBottom(new FullPageFragment(topicDetailsFragment), true, "TopicDetailFragment");
    }

    public void showTopicDetails(Topic topic) {
        int position = 0;
        TopicDetailsFragment topicDetailsFragment = TopicDetailsFragment.create(topic, position);

        addPageWithoutBottom(new FullPageFragment(topicDetailsFragment), true, "TopicDetailFragment");
    }

    /**
     * Finds the position of the first topic with the given id and opens it.
     */
    public void showTopicDetails(TopicsListContainer topicsWidgetContainer, String topicId) {
        int position = 0;
        for (Topic topic : topicsWidgetContainer.getTopics()) {
            if (topic.getId().equals(topicId)) {
                break;
            }
            position++;
        }
        showTopicDetails(topicsWidgetContainer, position);
    }

    public void showTopicDetails(TopicsListContainer topicsWidgetContainer, int position) {
        showTopicDetails(topicsWidgetContainer, null, position);
    }

    /**
     * Any running radio service is stopped and its header button hidden before the analytics flag
     * is set.
     */
    public void showVideoPlaylistDetails(ArrayList<ContentFullTeaser> videoList, int position) {
        if (RadioStreamingService.instance != null) {
            AppUtils.stopRadioServiceForcefully(getApplicationContext());
            hideRadioButton();
        }
        // Makes the next analytics page report describe the video widget page
        sendVideoWidgetAnalytics = true;
    }

    /**
     * Opens top news fullscreen from the first item when the request returns news; errors are
     * logged.
     */
    public void showTopNewsPage() {
        try {
            TopNewsDataManager.getInstance(getSnaApplication().getDaoSession()).getData(UrlUtil.getTopNewsURL(), (message, isCached) -> {
                if (message != null && CollectionUtils.isNotEmpty(message.getNews())) {
                    showTopNewsFullscreen(message.getNews(), 0);
                }
            }, error -> Log.e(TAG, "Error Fetching Top News"), false);
        } catch (Exception e) {
        }
    }

    /**
     * Acts only once the pager has children: tab 1 when top news is enabled in the tab settings,
     * otherwise tab 0.
     */
    public void showHomePageRecommended() {
        if (homeViewPager != null && homeViewPager.getChildCount() != 0) {
            if (getRestInfo() != null && getRestInfo().getTabSettings() != null && getRestInfo().getTabSettings().isEnableTopNews())
            {
                homeViewPager.setCurrentItem(1);
                return;
            }

            homeViewPager.setCurrentItem(0);
        }
    }

    public void showMostPopularPage() {
        //return to root
        clearBackStack(getSupportFragmentManager());

        if (homeViewPager != null && homeViewPager.getAdapter() != null && homeViewPager.getAdapter().getCount() > 0) {
            // -1 from the adapter means there is no most-popular tab, and tab 1 is selected
            // instead.
            if (((HomePageTabAdapter) homeViewPager.getAdapter()).getMostPopularIndex() != -1) {
                homeViewPager.setCurrentItem(((HomePageTabAdapter) homeViewPager.getAdapter()).getMostPopularIndex());
            } else {
                homeViewPager.setCurrentItem(1);
            }
        }
    }

    public void showTagsPage(String tag) {
        if (checkCurrentFragmentType(TagResultsPageFragment.class)) {
            return;
        }

        TagResultsPageFragment fragment = TagResultsPageFragment.create(tag);
        showFragment(new FullPageFragment(fragment), R.id.fragment_container, "", null);
    }

    public void showRecommendedPage() {
        if (checkCurrentFragmentType(RecommendedPageFragment.class)) {
            return;
        }

        RecommendedPageFragment recommendedPageFragment = RecommendedPageFragment.create();
        recommendedPageFragment.setHeaderTitle(getString(R.string.recommended_page_label));
        showFragment(new FullPageFragment(recommendedPageFragment), R.id.fragment_container, getString(R.string.recommended_page_label), null);
    }

    /**
     * Returns home and selects the archive tab, adding the message to its list when the fragment
     * exists. Without an archive tab, tab 0 is selected. A page view is reported either way.
     */
    public void showArchivePage(NotificationMessage message) {
        showHomePage();
        if (homeViewPager != null && homeViewPager.getAdapter() != null && homeViewPager.getAdapter().getCount() > 0) {
            if (((HomePageTabAdapter) homeViewPager.getAdapter()).getArchivePageIndex() != -1) {
                homeViewPager.setCurrentItem(((HomePageTabAdapter) homeViewPager.getAdapter()).getArchivePageIndex());
                // The archive fragment is looked up by index after the switch, so the message goes
                // to the instance the adapter registered.
                Fragment registeredFragment = ((HomePageTabAdapter) homeViewPager.getAdapter()).getRegisteredFragment(((HomePageTabAdapter) homeViewPager.getAdapter()).getArchivePageIndex());
                if (registeredFragment != null && registeredFragment instanceof NotificationArchivePageFragment) {
                    ((NotificationArchivePageFragment) registeredFragment).addMessage(message);
                }
            } else {
                homeViewPager.setCurrentItem(0);
            }
        }

        ParselyHelper.trackPageView("https://www.media-portal.example/breaking-news-\u0627\u0644\u0623\u062e\u0628\u0627\u0631-\u0627\u0644\u0639\u0627\u062c\u0644\u0629", this);
    }

    /**
     * Only toggles the shared enabled flag; the network loaders in this class call these around
     * their requests.
     */
    @Override
    public void enableViews() {
        enabled = true;
        Log.e("viewClickability", "enable views");
    }

    @Override
    public void disableViews() {
        enabled = false;
        Log.e("viewClickability", "disable views");
    }

    /**
     * Picks the page path for analytics: the video-widget path while that flag is set, then a
     * visible infographic pager, story list or topic pager, then the current home tab.
     */
    @Override
    protected String getPageUrl() {
        String pageUrl = "/";
        if (sendVideoWidgetAnalytics) {
            pageUrl = "/#videoplaylist";
        } else if (infographicPagerFragment != null && infographicPagerFragment.isVisible()) {
            pageUrl = infographicPagerFragment.getPageUrl() != null ? infographicPagerFragment.getPageUrl() : "/infographic";
        } else if (storyListFragment != null && storyListFragment.isVisible()) {
            pageUrl = storyListFragment.getPageUrl() != null ? storyListFragment.getPageUrl() : "/topic";
        } else if (topicDetailsPagerFragment != null && topicDetailsPagerFragment.isVisible()) {
            pageUrl = topicDetailsPagerFragment.getPageUrl() != null ? topicDetailsPagerFragment.getPageUrl() : "/topic";
        } else if (homeViewPager != null && homeViewPager.getAdapter() != null) {
            // The tab fragment at the current item supplies the URL; without a registered
            // fragment, the base class's URL is used.
            BasePageFragment pageFragment = (BasePageFragment) ((HomePageTabAdapter) homeViewPager.getAdapter()).getRegisteredFragment(homeViewPager.getCurrentItem());
            if (pageFragment != null) {
                pageUrl = pageFragment.getPageUrl();
            } else {
                pageUrl = super.getPageUrl();
            }
        }
        return pageUrl;
    }

    /**
     * Reading the title consumes the video-widget flag. Otherwise it returns the current tab's
     * title, or a fixed title when there is no pager.
     */
    @Override
    protected String getPageTitle() {
        if (sendVideoWidgetAnalytics) {
            sendVideoWidgetAnalytics = false;
            return getDisplayNameByMenuItemType(AppConstants.MenuItemType.VIDEO_WIDGET);
        } else if (homeViewPager != null && homeViewPager.getAdapter() != null) {
            BasePageFragment pageFragment = (BasePageFragment) ((HomePageTabAdapter) homeViewPager.getAdapter()).getRegisteredFragment(homeViewPager.getCurrentItem());
            return pageFragment != null ? pageFragment.getPageTitle() : null;
        }
        return "أخبار اليوم | بوابة الإعلام";
    }

    /**
     * Adds a full-size frame at index 0 of the splash container and puts the update fragment in
     * it, unless state has already been saved. The splash container is made visible for it.
     */
    public void showVersionUpdateFragment() {
        try {
            AppVersionUpdateFragment appVersionUpdateFragment = new AppVersionUpdateFragment();

            FrameLayout container = new FrameLayout(this);
            // A generated id lets the fragment transaction target this new container.
            container.setId(View.generateViewId());
            container.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            splashContainer.setVisibility(View.VISIBLE);
            splashContainer.addView(container, 0);

            if (!getSupportFragmentManager().isStateSaved())
                getSupportFragmentManager().beginTransaction().setCustomAnimations(0, 0, 0, 0).add(container.getId(), appVersionUpdateFragment, "version_update_alert").commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    private void initBottomNavigation() {
        BottomNavigationView navigationView = new BottomNavigationView(this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        navigationView.setLayoutParams(layoutParams);

        FrameLayout bottomNavigation = findViewById(R.id.bottom_menu_container);
        bottomNavigation.addView(navigationView);

        Menu itemsMenu = navigationView.getMenu();

        itemsMenu.add(0, 0, 0, "TEXT1");
        itemsMenu.add(0, 0, 0, "TEXT2");
        itemsMenu.add(0, 0, 0, "TEXT3");
        itemsMenu.add(0, 0, 0, "TEXT4");
    }

    /**
     * Opens a live story from its id and an optional post id. The page shown is built by
     * LiveStoryPageFragment.create from a teaser whose id and content id are both the live story
     * id.
     */
    @Override
    public void showLiveStoryPage(String selectedTitle, String liveStoryId, String selectedPostId) {
        clearBottomMenuSelection();

        LiveStoryPageFragment liveStoryFragment = new LiveStoryPageFragment();
        liveStoryFragment.setHeaderTitle(selectedTitle);

        ContentFullTeaser liveStory = new ContentFullTeaser();
        liveStory.setContentId(liveStoryId);
        liveStory.setId(liveStoryId);
        liveStoryFragment.setLiveStory(liveStory);
        liveStoryFragment.setSinglePostId(selectedPostId);

        FullPageFragment fullPageFragment = new FullPageFragment(LiveStoryPageFragment.create(liveStory, selectedPostId));

        replacePageWithoutBottom(fullPageFragment, true, "", false);
    }

    /**
     * With the sign-up dialog open, its current child page is popped and the reset page added with
     * the code. Otherwise the sign-up dialog is opened in reset mode.
     */
    public void showResetPassword(String code) {
        Log.e("resetPassword", "code " + code);
        SignupHomeFragment signupHomeFragment = (SignupHomeFragment) getSupportFragmentManager().findFragmentByTag("SIGN_UP_TAG");
        if (signupHomeFragment != null) {
            //Pop the current child fragment
            signupHomeFragment.getChildFragmentManager().popBackStack();
            SignupHomeFragment.addResetPasswordFragment(signupHomeFragment, code);
        } else {
            AppUtils.showSignupDialog(this, true, code);
        }
    }

    /**
     * Links with no recognizable video id are ignored; the rest open in the in-app external page.
     */
    @Override
    public void playYoutubeVideo(String youtubeUrl) {
        String videoId = UrlUtil.getYoutubeVideoIdFromYoutubeVideoUrl(youtubeUrl);
        if (TextUtils.isEmpty(videoId))
            return;
        showExternalPageFragment(youtubeUrl);
    }

    @Override
    public boolean isYoutubePlaying() {
        return youtubePlayerFragment != null && youtubePlayerFragment.isVisible();
    }

    /**
     * Callback for requestPageType: the page name plus data that depends on it, such as an id, or
     * a program and episode pair.
     */
    private interface PageTypeRequestListener {
        <T> void resolve(String page, T... data);
    }

    /**
     * A new intent is checked as a push notification, then as a player intent, then as a deep
     * link.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Log.e("trackNotification", "onNewIntent");

        handlePushwooshIntent(intent);

        handleRadioIntent(intent);

        handleDeepLinks(intent);
    }

    /**
     * Handles the player's radio_type extra as onCreate does, except that an existing program
     * details page is popped back to rather than popped.
     */
    private void handleRadioIntent(Intent intent) {
        if (intent.hasExtra("radio_type")) {
            boolean isProgramDetailsFragmentExists = false;
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            String radioType = intent.getStringExtra("radio_type");

            if (radioType.equalsIgnoreCase("live_radio")) {
                Fragment radioProgramsFragment = supportFragmentManager.findFragmentByTag("radioProgramsFragment");
                if (radioProgramsFragment != null) {
                    popLiveRadioFragment();
                }
                showRadioProgramsPage();
            } else {
                String programName = intent.getStringExtra("radioProgramName");
                String clipName = intent.getStringExtra("radioProgramClip");
                String audioType = intent.getStringExtra("audioType");


                if (supportFragmentManager.findFragmentByTag("radioProgramDetailsFragment") != null) {
                    popTillRadioProgramFragment();
                    isProgramDetailsFragmentExists = true;
                }

                if (!isProgramDetailsFragmentExists) {
                    if (RadioStreamingService.instance != null && RadioStreamingService.instance.isAudioClip()) {
                        Log.e("onNewIntent", " audio clip ");
                        showHomePage();
                        replacePageWithoutBottom(new FullPageFragment(ArticlePageFragment.create(RadioStreamingService.instance.article.convertToContentTeaser(), 0)), true, "ArticleFragment", false);
                    } else {
                        showHomePage();
                    }
                }
            }


        }
    }

    /**
     * Maps a link path to a page name. Empty, "/" or "/latest-news..." is home. Splitting
     * "/article/123-title" gives ["", "article", "123-title"], so index 1 holds the first real
     * segment. Paths not recognized locally are resolved asynchronously by asking the section
     * stories API.
     */
    private void requestPageType(Uri appLinkData, PageTypeRequestListener pageTypeRequestListener) {
        // Doubled slashes are collapsed and non-breaking spaces removed before any test.
        String path = appLinkData.getPath().replaceAll("//", "/").replaceAll("\u00a0", "").trim();

        if (StringUtils.isEmpty(path) || path.trim().equals("/") || path.startsWith("/latest-news")) {
            pageTypeRequestListener.resolve("home");
            return;
        }

        String[] pathSegments = path.toLowerCase().split("/");
        // currentId is the last segment before its first "-", trimmed of spaces and non-breaking
        // spaces, so "123-title" gives "123".
        String currentId = pathSegments[pathSegments.length - 1].split("-")[0];
        if (currentId != null) {
            currentId = currentId.trim().replaceAll("\u00a0", "");
        }

        String finalContentId = currentId;
        // A live story with a post, "/live-story/12-t/34-p", passes "12-t" and 34; without a post
        // it passes the story id 12 and null.
        if (pathSegments[1].equals("live-story")) {
            if (pathSegments.length > 3) {
                pageTypeRequestListener.resolve("live-story", pathSegments[2], finalContentId);
            } else if (pathSegments.length == 3) {
                pageTypeRequestListener.resolve("live-story", finalContentId, null);
            }
        } else if(pathSegments[1].equalsIgnoreCase("reset-password")) {
            String resetPasswordCode = appLinkData.getQueryParameter("oobCode");
            pageTypeRequestListener.resolve("reset-password", resetPasswordCode);
        } else if (pathSegments[1].equals("article")) {
            pageTypeRequestListener.resolve("article", currentId);
        } else if (pathSegments[1].equals("blog")) {
            // A bare listing path such as "/blog" has the type word as its id, which selects the
            // list instead of an item; videos, galleries, infographics and topics follow the same
            // rule.
            if (finalContentId.equals("blog")) {
                pageTypeRequestListener.resolve("blogs-list");
            } else {
                pageTypeRequestListener.resolve("blog", finalContentId);
            }
        } else if (pathSegments[1].equals("video")) {
            if (finalContentId.equals("video")) {
                pageTypeRequestListener.resolve("videos-list");
            } else {
                pageTypeRequestListener.resolve("video", finalContentId);
            }
        } else if (pathSegments[1].equals("image_gallery")) {
            if (finalContentId.equals("image_gallery")) {
                // Image gallery list
                pageTypeRequestListener.resolve("image-gallery-list");
            } else {
                pageTypeRequestListener.resolve("image_gallery", finalContentId);
            }
        } else if (pathSegments[1].equals("infographic")) {
            if (finalContentId.equals("infographic")) {
                pageTypeRequestListener.resolve("infographics-list");
            } else {
                pageTypeRequestListener.resolve("infographic", finalContentId);
            }
        } else if (pathSegments[1].equals("topic")) {
            if (finalContentId.equals("topic")) {
                pageTypeRequestListener.resolve("topics-list");
            } else {
                pageTypeRequestListener.resolve("topic", finalContentId);
            }
        } else if (pathSegments[1].equals("program")) {
            // Program paths: "/program" is the list, and "/program/show/45" has four segments and
            // a numeric last part, so it is episode 45. "/program/show/part" is program "show",
            // and three segments use the last id.
            int seasonNumber = -1;
            try {
                seasonNumber = Integer.parseInt(finalContentId);
            } catch (Exception e) {
            }
            if (finalContentId.equals("program")) {
                pageTypeRequestListener.resolve("programs-list");
            } else if ((pathSegments.length == 4 || pathSegments.length == 5) && seasonNumber > -1) {
                //Numeric last segment: program episode
                pageTypeRequestListener.resolve("program-episode", finalContentId);
            } else if (pathSegments.length == 4) {
                //Multi Part program
                pageTypeRequestListener.resolve("program", pathSegments[2]);
            } else {
                pageTypeRequestListener.resolve("program", finalContentId);
            }
        } else if (pathSegments[1].startsWith("most-popular")) {
            // These pages are chosen by a prefix of the first segment; search passes the q query
            // parameter.
            pageTypeRequestListener.resolve("most-popular");
        } else if (pathSegments[1].startsWith("tag;")) {
            pageTypeRequestListener.resolve("tag");
        } else if (pathSegments[1].startsWith("breaking-news")) {
            pageTypeRequestListener.resolve("notifications-archive");
        } else if (pathSegments[1].startsWith("livestream")) {
            pageTypeRequestListener.resolve("livestream");
        } else if (pathSegments[1].startsWith("recommended")) {
            pageTypeRequestListener.resolve("recommended");
        } else if (pathSegments[1].startsWith("search")) {
            String searchQuery = appLinkData.getQueryParameter("q");
            pageTypeRequestListener.resolve("search", searchQuery);
        } else if (pathSegments[1].equals("radio")) {
            // Radio and podcast follow one pattern: the bare word is the list, four segments are
            // an episode with its program segment and episode id, and anything else is a program
            // by id.
            if (finalContentId.equals("radio")) {
                pageTypeRequestListener.resolve("radio");
            } else if (pathSegments.length == 4) {
                //Multi Part program
                pageTypeRequestListener.resolve("radio-episode", pathSegments[2], finalContentId);
            } else {
                pageTypeRequestListener.resolve("radio-program", finalContentId);
            }
        } else if (finalContentId.equals("radio")) {
            pageTypeRequestListener.resolve("radio");
        } else if (pathSegments[1].equals("podcast")) {
            if (finalContentId.equals("podcast")) {
                pageTypeRequestListener.resolve("podcast");
            } else if (pathSegments.length == 4) {
                //Multi Part program
                pageTypeRequestListener.resolve("podcast-episode", pathSegments[2], finalContentId);
            } else {
                pageTypeRequestListener.resolve("podcast-program", finalContentId);
            }
        } else if (finalContentId.equals("podcast")) {
            pageTypeRequestListener.resolve("podcast");
        } else if (Arrays.asList("middle-east", "technology", "sport", "world", "varieties", "business", "tv_reports", "exclusive", "from_egypt", "environment_and_climate", "climate_change", "celebrities_interviews", "mostread_show").contains(pathSegments[pathSegments.length - 1])) {
            // A known section name as the last segment opens that section.
            pageTypeRequestListener.resolve("section", pathSegments[pathSegments.length - 1]);
        } else if (pathSegments[pathSegments.length - 1].equals("latest-news")) {
            // A trailing latest-news segment is dropped and the rest resolved again, so
            // "/sport/latest-news" becomes "/sport".
            requestPageType(Uri.parse(String.join("/", Arrays.copyOfRange(pathSegments, 0, pathSegments.length - 1))), pageTypeRequestListener);
        } else if (Arrays.asList("middle-east", "technology", "sport", "world", "varieties", "business").contains(pathSegments[1]) && pathSegments.length > 2) {
            // A known section as the first segment, with more segments after it, is treated as an
            // article with the last id.
            pageTypeRequestListener.resolve("article", currentId);
        } else if (ArticleUtils.isMyNews(path) || ArticleUtils.isSettingsPage(path) || ArticleUtils.isAboutUsPage(path)
                || ArticleUtils.isFollowUsFrequencies(path) || ArticleUtils.isTerms(path) || ArticleUtils.isPrivacy(path)
                || ArticleUtils.isNotificationPreferences(path)
                || ArticleUtils.isSectionTypeForExternalLink(path) && !ArticleUtils.isSubSectionType(path) && !ArticleUtils.isLatestNews(path)) {
            // These pages are opened by handleDeepLinks' own chain.
        } else {
            //Check Section stories query
            SectionStoriesDataManager.getInstance().getData(
                    UrlUtil.getSectionStoriesAllContentUrl(pathSegments[pathSegments.length - 1], 1),
                    new DataManager.Listener<StoryContainer>() {
                        @Override
                        public void onResponse(StoryContainer object, boolean isCache) {
                            // Stories for the last segment mean a section; an empty result or a
                            // request error opens the link as an external page.
                            if (object != null && CollectionUtils.isNotEmpty(object.getStories())) {
                                pageTypeRequestListener.resolve("section", finalContentId);
                            } else {
                                pageTypeRequestListener.resolve("external-page", appLinkData.toString());
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            pageTypeRequestListener.resolve("external-page", appLinkData.toString());
                        }
                    }
            );
        }
    }


  /**
   * Resolves the link's page type and opens it, then separately runs the ArticleUtils checks on
   * the path. A path can match both. The section-stories fallback resolves after this method has
   * returned.
   */
  private void handleDeepLinks(Intent intent) {
    intent.getAction();
    Uri appLinkData = intent.getData();
    if (appLinkData != null && appLinkData != null) {
      // The link's path with surrounding spaces and non-breaking spaces removed, also used as the
      // menu item URL.
      String url = appLinkData.getPath();
      if (url != null) {
        url = url.trim().replaceAll("\u00A0", "");
      }
      MenuItem menuItem = new MenuItem();
      menuItem.setUrl(url);
      Log.e("deeplinkUrl", "url " + url + " appLinkData.getQuery() " + appLinkData.getQuery());
      String finalUrl = url;
      requestPageType(appLinkData, new PageTypeRequestListener() {
        @Override
        public <T> void resolve(String screenType, T... t) {
          MenuItem menuItem = new MenuItem();
          menuItem.setUrl(finalUrl);

          // Page names are compared in lower case. Names without a case here open nothing in this
          // switch, and the ArticleUtils chain after it may still open the path.
          switch (screenType.toLowerCase()) {
            case "home":
              showHomePage();
              break;
            case "videos-list":
              MenuItem menuItem1 = null;
              if (getBottomMenuContainer() != null) {
                menuItem1 = getBottomMenuContainer().getMenuItemByType(AppConstants.MenuItemType
                        .LISTING_PAGE, AppConstants.MenuItemContentType.VIDEO);
              }
              String title = "";
              if (menuItem1 != null) {
                title = menuItem1.getDisplayName();
              } else {
                title = getString(R.string.menu_video);
              }
              showVideoPagerHome(title, false);
              break;
            case "image-gallery-list":
              MenuItem menuItem12 = null;
              if (getBottomMenuContainer() != null) {
                menuItem12 = getBottomMenuContainer().getMenuItemByType(AppConstants
                                .MenuItemType.LISTING_PAGE,
                        AppConstants.MenuItemContentType.IMAGE_GALLERY);
              }
              String titleImageList = "";
              if (menuItem12 != null) {
                titleImageList = menuItem12.getDisplayName();
              } else {
                titleImageList = getString(R.string.menu_image_gallery);
              }
              showImageGalleryHome(titleImageList, false);
              break;
            case "blogs-list":
              MenuItem menuItem13 = null;
              if (getBottomMenuContainer() != null) {
                menuItem13 = getBottomMenuContainer().getMenuItemByType(AppConstants.MenuItemType
                                .LISTING_PAGE,
                        AppConstants.MenuItemContentType.BLOG);
              }
              String blogTitle = "";
              if (menuItem13 != null) {
                blogTitle = menuItem13.getDisplayName();
              } else {
                blogTitle = getString(R.string.blog_list_page_label);
              }
              if (blogTitle == null || blogTitle.equalsIgnoreCase("")) {
                blogTitle = getString(R.string.blog_list_page_label);
              }
              showBlog(blogTitle, false);
              break;
            case "topic":
            case "topics-list":
              if (screenType.equalsIgnoreCase("topic")) {
                showTopicPage(finalUrl);
              } else {
                showTopicListPage(false);
              }
              break;
            case "programs-list":
              MenuItem menuItem11 = null;
              if (getBottomMenuContainer() != null) {
                menuItem11 = getBottomMenuContainer().getMenuItemByType(AppConstants.MenuItemType
                        .PROGRAMS);
              }
              if (menuItem11 == null) {
                menuItem11 = new MenuItem();
                menuItem11.setDisplayName(getString(R.string.program_home_label));
              }
              showProgramListPage(menuItem11, false);
              break;
            // Tag pages read the tag from the "s" query parameter and do nothing without one.
            case "tag":
              String tags = "";
              if (appLinkData != null) {
                tags = appLinkData.getQueryParameter("s");
              }
              if (tags == null || tags.isEmpty()) return;
              showTagsPage(tags);
              break;
            // Fetches the episode to learn its program. It falls back to the external page when
            // the episode has no program or the request fails.
            case "program-episode":
              Log.e("programepisode", UrlUtil.getEpisodeUrl((String) t[0]));
              EpisodeDataManager.getInstance().getData(new DataManager.Listener<Episode>() {
                @Override
                public void onResponse(Episode episode, boolean isDataFromCache) {
                  if (episode != null && episode.getProgramUrl() != null) {
                    Log.e("programepisode", UrlUtil.getEpisodeUrl((String) t[0]));
                    String programUrl = episode.getProgramUrl().replace("/", "");
                    String episodesUrl = UrlUtil.getProgramEpisodesUrlV2(programUrl, 10, 0, true);
                    ContentFullTeaser clipItem = new ContentFullTeaser(episode);
                    ArrayList<ContentFullTeaser> clipList = new ArrayList<>();
                    clipList.add(clipItem);
                    showProgramEpisodesPlayerPage(episodesUrl, clipList, 0, 0);
                  } else showExternalPageFragment(appLinkData.toString());
                }
              }, UrlUtil.getEpisodeUrl((String) t[0]), 0l, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                  showExternalPageFragment(appLinkData.toString());
                }
              });


              break;
            // Finds the program whose name equals the path segment in the program list and opens
            // its episode pager with the program's display name.
            case "program":
              Log.e("programepisode", "program name " + (String) t[0]);
              String nameId = (String) t[0];
              ProgramHomeDataManager.getInstance().getData(UrlUtil.getProgramListUrl(), new DataManager
                      .Listener<ProgramContainer>() {
                @Override
                public void onResponse(ProgramContainer data, boolean isDataFromCache) {
                  hideLoadingProgress();
                  Log.e("programepisode", "success");
                  if (data != null && CollectionUtils.isNotEmpty(data.getPrograms())) {
                    ProgramTeaser programTeaser = null;
                    for (ProgramTeaser item : data.getPrograms()) {
                      Log.e("programepisode", "name id " + item.getName());
                      if (item.getName().equals(nameId)) {
                        programTeaser = item;
                        break;
                      }
                    }
                    if (programTeaser != null) {
                      showEpisodePagerHome(programTeaser.getDisplayName(), false, new MostPopularContainer(), programTeaser);
                    }

                  }

                }
              }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                  hideLoadingProgress();
                  Log.e("programepisode", String.valueOf(error.getMessage()));

                }
              }, false);


              break;
            case "podcast-program":
              showRadioProgram((String) t[0], null, "PODCAST_SHOWS", false);
              break;
            case "radio-program":
              showRadioProgram((String) t[0], null, "RADIO_PROGRAMS", false);
              break;
            case "radio":
            case "podcast":
              // Radio and podcast roots clear the back stack before opening the programs page.
              clearBackStack(getSupportFragmentManager());
              showRadioProgramsPage();
              break;
            // Episode links open the program page and also load the clip from the episode id,
            // which then opens its program page and plays.
            case "podcast-episode":
            case "radio-episode":
              showLoadingProgress();
              showRadioProgram((String) t[0], null, "PODCAST_SHOWS", false);

              AudioClipDataManager.getInstance().getData(new DataManager.Listener<AudioClip>() {
                @Override
                public void onResponse(AudioClip data, boolean isDataFromCache) {
                  hideLoadingProgress();
                  try {
                    if (data != null && data.getError_code() == 0) {
                      clearAllVideoPlayingFragments();
                      loadAudioClipAndShowRadioProgramPage(data.convertToTeaser());

                    }
                  } catch (Exception ex) {

                  }

                }
              }, UrlUtil.getAudioClipUrl((String) t[1]), 0l, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                  Log.e("notification_msg", "api error");
                  hideLoadingProgress();
                }
              });

              break;
            case "search":
              SearchResultsPageFragment searchResultsPageFragment = new SearchResultsPageFragment();
              searchResultsPageFragment.setFromArticle(true);
              searchResultsPageFragment.setHeaderTitle("search");
              searchResultsPageFragment.setSearchQuery((String) t[0]);
              showFragment(searchResultsPageFragment, R.id.body_fragment_container,
                      "search", "searchResultsFragment", R.anim.fade_in, R.anim
                              .fade_out, 0,
                      R.anim.fade_out, true, getSupportFragmentManager());
              break;
            case "live-story":
              showLiveStoryPage("", (String) t[0], (String) t[1]);
              break;
            // Builds a section menu item named after the segment, with URL "/<name>" and the
            // explorer menu's display name when available.
            case "section":
              MenuItem menuItem2 = new MenuItem();
              menuItem2.setNameId((String) t[0]);
              menuItem2.setUrl("/" + (String) t[0]);
              if (getBottomMenuContainer().getMenuItemByGroupType(AppConstants
                      .MenuItemGroupType.EXPLORER).getChildren() != null) {
                menuItem2.setDisplayName(getBottomMenuContainer().getMenuItemByGroupType(AppConstants
                        .MenuItemGroupType.EXPLORER).getMenuItemByType(menuItem2.getNameId()));
              }
              showSectionPage(menuItem2);
              break;
            case "most-popular":
              selectHomeBottomMenu();
              showMostPopularPage();
              break;
            case "notifications-archive":
              selectHomeBottomMenu();
              showArchivePage(null);
              break;
            case "recommended":
              showRecommendedPage();
              break;
            case "external-page":
              showExternalPageFragment((String) t[0]);
              break;
            case "reset-password":
              showResetPassword((String) t[0]);
              break;
            case "infographics-list":
              showInfographicPage(null);
              break;
          }
        }
      });


      // Whatever type was resolved, the path is also checked against the ArticleUtils pages below:
      // stories, settings, about pages, live events and similar pages that requestPageType leaves
      // alone.
      if (ArticleUtils.isSectionTypeForExternalLink(url) &&
              !ArticleUtils.isSubSectionType(url) && !ArticleUtils.isLatestNews(url)) {
        Log.e("articleUtils", "showStoryPage called");
        showStoryPage(url);

      } else if (ArticleUtils.isMyNews(url)) {

        selectMyNewsFromBottomMenu();
        String myNewsMenuDisplayName = getBottomMenuContainer().getMenuItemByType(AppConstants.MenuItemType
                .MY_NEWS).getDisplayName();
        showMyNewsPage(myNewsMenuDisplayName, true);

      } else if (ArticleUtils.isSettingsPage(url)) {
        String settingsPageTitle = getString(R.string.settings_page_title);
        showSettingsPage(settingsPageTitle);
      } else if (ArticleUtils.isAboutUsPage(url)) {
        SettingsDataManager settingsDataManager = new SettingsDataManager();
        String title = settingsDataManager.getTitleAbout().get(0);
        String aboutUrl = settingsDataManager.getAboutUrl().get(0);
        showExternalBrowserFragment(aboutUrl, title);
      } else if (ArticleUtils.isFollowUsFrequencies(url)) {
        SettingsDataManager settingsDataManager = new SettingsDataManager();
        String title = settingsDataManager.getTitleAbout().get(2);
        String aboutUrl = settingsDataManager.getAboutUrl().get(2);
        showExternalBrowserFragment(aboutUrl, title);
      } else if (ArticleUtils.isTerms(url)) {
        SettingsDataManager settingsDataManager = new SettingsDataManager();
        String title = settingsDataManager.getTitleAbout().get(1);
        String aboutUrl = settingsDataManager.getAboutUrl().get(1);
        showExternalBrowserFragment(aboutUrl, title);
      } else if (ArticleUtils.isPrivacy(url)) {
        SettingsDataManager settingsDataManager = new SettingsDataManager();
        String title = settingsDataManager.getTitleAbout().get(3);
        String aboutUrl = settingsDataManager.getAboutUrl().get(3);
        showExternalBrowserFragment(aboutUrl, title);
      } else if (ArticleUtils.isLiveEvents(url)) {
        Log.e("liveEvents", " " + url);
        String splitArr[];
        if (!url.equalsIgnoreCase("")) {
          splitArr = url.split("livestream/");
          if (splitArr.length > 1) {
            showHomePage();
            clearBottomMenuSelection();
            final String[] finalSplitArr = splitArr;
            new Handler().postDelayed(new Runnable() {
              @Override
              public void run() {
                MenuItem menuItem = getBottomMenuContainer().getMenuItemByType(
                        AppConstants.MenuItemType.LIVE_STREAM);
                String title = "";
                if (menuItem != null) {
                  title = menuItem.getDisplayName();
                }
                String splitFinal[] = finalSplitArr[1].split("-");
                if (!TextUtils.isEmpty(splitFinal[0])) {
                  showLiveEventsPage(title, true, splitFinal[0]);
                }
              }
            }, 100);

          }
        }

      } else if (ArticleUtils.isLiveStream(url)) {
        if (!url.equalsIgnoreCase("")) {
          LiveEventsDataManager liveEventsDataManager = LiveEventsDataManager.getInstance(getSnaApplication()
                  .getDaoSession());
          liveEventsDataManager.getData(UrlUtil.getLiveEventsURL(), new DataManager.Listener<LiveEventsContainer>() {
            @Override
            public void onResponse(LiveEventsContainer data, boolean isDataFromCache) {

              if (data != null) {
                if (data.getContentItems() != null) {
                  LiveEventsContainer resuestInfoData = AppUtils.checkAndRemoveLiveStream(data, getRestInfo());
                  if (resuestInfoData.getContentItems() != null && resuestInfoData.getContentItems().size() > 0) {
                    if (!checkCurrentFragmentByTag("liveEventsFragment")) {
                      showHomePage();
                      clearBottomMenuSelection();
                      MenuItem menuItem = getBottomMenuContainer().getMenuItemByType(
                              AppConstants.MenuItemType.LIVE_STREAM);
                      String title = "";
                      if (menuItem != null) {
                        title = menuItem.getDisplayName();
                      }
                      showLiveEventsPage(title, false, null);
                    }
                  } else {
                    new Handler().postDelayed(new Runnable() {
                      @Override
                      public void run() {
                        setLiveURL(getRestInfoLiveURL(getRestInfo()));
                        showLiveStream();
                      }
                    }, 250);
                  }
                } else {
                  new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                      setLiveURL(getRestInfoLiveURL(getRestInfo()));
                      showLiveStream();
                    }
                  }, 250);

                }
              }

            }
          }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
              new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                  showLiveStream();
                }
              }, 250);
            }
          }, true);
        }

      } else if (ArticleUtils.isNotificationPreferences(url)) {
        SettingsDataManager settingsDataManager = new SettingsDataManager();
        showBreakingNewsSectionsSettings(settingsDataManager.getTitleBreakNews().get(0));
      }

    }

  }

  /**
   * Loads the radio programs and picks the first component of the given type. It opens the details
   * page of each program whose URL without slashes equals programUrl, stopping running radio
   * first.
   */
  private void showRadioProgram(final String programUrl, final String audioClipId, final String type, final boolean showPlayer) {
    RadioProgramsDataManager.getInstance(getSnaApplication().getDaoSession()).getDataWithoutInProgressCheck(UrlUtil.getRadioProgramsURL(),
            new DataManager.Listener<RadioProgramsContainer>() {
              @Override
              public void onResponse(RadioProgramsContainer data, boolean isDataFromCache) {
                if (data != null && data.getSectionComponents() != null) {

                  Component component = null;
                  for (int i = 0; i < data.getSectionComponents().size(); i++) {
                    component = data.getSectionComponents().get(i);
                    if (component.getComponentType() != null && component.getComponentType().
                            equalsIgnoreCase(type)) {
                      break;
                    }
                  }
                  if (component != null && component.getSectionContents() != null) {
                    for (int i = 0; i < component.getSectionContents().size(); i++) {
                      String temp = component.getSectionContents().get(i).getUrl().replace("/", "");
                      if (programUrl.equalsIgnoreCase(temp)) {
                        if (RadioStreamingService.instance != null) {
                          AppUtils.stopRadioServiceForcefully(getApplicationContext());
                          hideRadioButton();
                        }
                        showRadioProgramDetailsPage(component.getSectionContents().get(i), showPlayer, audioClipId);
                      }
                    }
                  }
                }
              }
            }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {

      }
    }, true);
  }


  // Opens a top-level section from a link path; returns false when the path is not a single section name.
  private boolean showSectionPage(Uri applinkData) {

    // Only top-level sections pass. A trailing "/" and a leading "/web/" are removed, so
    // "/web/sport/" becomes "sport". Any other "/" left, or nothing left, returns false, and
    // "home" opens home.
    String urlPath = applinkData.getPath();
    if (!ArticleUtils.isSubSectionType(urlPath)) {
      String nameId = urlPath.trim();
      if (nameId.endsWith("/")) {
        nameId = nameId.substring(0, nameId.length() - 1);
      }

      nameId = nameId.replaceFirst("/web/", "");

      if (nameId.indexOf("/") > -1) {
        return false;
      }
      if (TextUtils.isEmpty(nameId)) {
        return false;
      }
      if (nameId.equalsIgnoreCase("home")) {
        showHomePage();
        return true;
      }

      showLoadingProgress();
      disableViews();
      final String sectionNameId = nameId;
      // The sections list supplies the display name, matched ignoring case; on an error the page
      // is tried without one.
      SectionsDataManager.getInstance().getData(UrlUtil.getSectionsUrl(), new DataManager
              .Listener<SectionsContainer>() {
        @Override
        public void onResponse(SectionsContainer data, boolean isDataFromCache) {
          MenuItem menuItem = new MenuItem();

          if (data != null && CollectionUtils.isNotEmpty(data.getSections())) {
            for (Section item : data.getSections()) {
              if (item.getName().equalsIgnoreCase(sectionNameId)) {
                menuItem.setDisplayName(item.getDisplayName());
                break;
              }
            }

          }
          menuItem.setNameId(sectionNameId);
          menuItem.setType("section");
          checkSectionPage(sectionNameId, menuItem, applinkData.toString());
        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          MenuItem menuItem = new MenuItem();
          menuItem.setNameId(sectionNameId);
          menuItem.setType("section");
          checkSectionPage(sectionNameId, menuItem, applinkData.toString());
        }
      }, true);
      return true;
    }
    return false;
  }

  // Shows the section when it has stories, otherwise falls back to the external page.
  private void checkSectionPage(final String nameId, final MenuItem menuItem, final String url) {
    // Loader and view state are restored in both outcomes, closing what showSectionPage started.
    SectionStoriesDataManager.getInstance().getData(new DataManager.Listener<StoryContainer>() {
      @Override
      public void onResponse(StoryContainer data, boolean isDataFromCache) {

        if (data != null && CollectionUtils.isNotEmpty(data.getStories())) {
          showSectionPage(menuItem);
        } else {
          showExternalPageFragment(url);
        }
        hideLoadingProgress();
        enableViews();
      }
    }, UrlUtil.getSectionStoriesAllContentUrl(nameId, 1), new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        showExternalPageFragment(url);
        hideLoadingProgress();
        enableViews();
      }
    }, true, false);
  }

    /**
     * Opens a topic from a path like "/topic/12-climate-news-today/": id 12 and headline "climate
     * news today", built from up to three words after the id. The headline is replaced by the
     * topic list's headline when the id is found; if the list is not loaded yet, it is fetched and
     * stored first. Returns false without an id.
     */
    public boolean showTopicPage(String path) {
        Log.e("topics", "path " + path);
        String topicId = null, topicHeadline = "";
        if (path.indexOf("/topic/") > -1) {
            int startIdx = path.indexOf("/topic/") + "/topic/".length();
            // The id part ends at the last "/" after the prefix, or at the end of the path.
            int endIdx = path.lastIndexOf("/") > startIdx ? path.lastIndexOf("/") : path.length();
            String[] topicIdParts = path.substring(startIdx, endIdx).split("-");
            topicId = topicIdParts[0];
            if (topicIdParts.length > 1) {
                topicHeadline = topicIdParts[1];
                if (topicIdParts.length > 2) {
                    topicHeadline += " " + topicIdParts[2];
                }
                if (topicIdParts.length > 3) {
                    topicHeadline += " " + topicIdParts[3];
                }
            }
        }
        if (TextUtils.isEmpty(topicId))
            return false;
        Log.e("topics", "path " + path);
        if (getTopicsListContainer() == null) {
            showLoadingProgress();
            String finalTopicId = topicId;
            String finalTopicHeadline = topicHeadline;
            // Fetched with a 0 argument; the loader is hidden on both outcomes.
            TopicListDataManager.getInstance().getData(UrlUtil.getTopicsListUrl("topicList"), 0, (topicsListContainer, fromDb) -> {
                hideLoadingProgress();
                String topicHeadline2 = finalTopicHeadline;
                if (topicsListContainer != null && topicsListContainer.getTopics() != null && !topicsListContainer.getTopics().isEmpty()) {
                    setTopicsListContainer(topicsListContainer);
                    for (Topic topic2 : topicsListContainer.getTopics()) {
                        if (topic2.getId().equals(finalTopicId)) {
                            topicHeadline2 = topic2.getHeadline();
                            break;
                        }
                    }
                }
                Topic topic = new Topic();
                topic.setId(finalTopicId);
                topic.setHeadline(topicHeadline2);
                TopicDetailsFragment fragment = TopicDetailsFragment.create(topic, 0);
                addPageWithoutBottom(new FullPageFragment(fragment), true, "TopicDetailFragment");
            }, error -> hideLoadingProgress());
        } else {
            for (Topic topic2 : getTopicsListContainer().getTopics()) {
                if (topic2.getId().equals(topicId)) {
                    topicHeadline = topic2.getHeadline();
                    break;
                }
            }
            Topic topic = new Topic();
            topic.setId(topicId);
            topic.setHeadline(topicHeadline);
            TopicDetailsFragment fragment = TopicDetailsFragment.create(topic, 0);
            addPageWithoutBottom(new FullPageFragment(fragment), true, "TopicDetailFragment");
        }
        return true;
    }


    /**
     * Maps listing-page path endings to their pages. The exact endings are tested before the
     * "/program/<name>" check, so "/program/" opens the list and "/program/show" opens that
     * program.
     */
    private boolean showListingPage(String path) {
        if (path.endsWith("/infographic") || path.endsWith("/infographic/")) {
            showInfographicPage(null);
            return true;
        } else if (path.endsWith("/topic") || path.endsWith("/topic/")) {
            showTopicListPage(false);
            return true;
        } else if (path.endsWith("/blog") || path.endsWith("/blog/")) {
            com.bradeza.android.dto.menu.MenuItem blogMenuItem = null;

            if (getBottomMenuContainer() != null)
                blogMenuItem = getBottomMenuContainer().getMenuItemByType(AppConstants.MenuItemType.LISTING_PAGE, AppConstants.MenuItemContentType.BLOG);
            String title = blogMenuItem != null ? blogMenuItem.getDisplayName() : getString(R.string.blog_list_page_label);
            showBlog(title, false);
            return true;
        } else if (path.endsWith("/programs") || path.endsWith("/programs/") || path.endsWith("/program") || path.endsWith("/program/")) {
            com.bradeza.android.dto.menu.MenuItem programsMenuItem = null;

            if (getBottomMenuContainer() != null)
                programsMenuItem = getBottomMenuContainer().getMenuItemByType(AppConstants.MenuItemType.PROGRAMS);

            if (programsMenuItem == null) {
                programsMenuItem = new com.bradeza.android.dto.menu.MenuItem();
                programsMenuItem.setDisplayName(getString(R.string.program_home_label));
            }

            showProgramListPage(programsMenuItem, false);
            return true;
        } else if (path.endsWith("/image_gallery") || path.endsWith("/image_gallery/")) {
            com.bradeza.android.dto.menu.MenuItem imageGalleryMenuItem = null;

            if (getBottomMenuContainer() != null)
                imageGalleryMenuItem = getBottomMenuContainer().getMenuItemByType(AppConstants.MenuItemType.LISTING_PAGE, AppConstants.MenuItemContentType.IMAGE_GALLERY);
            String title = imageGalleryMenuItem != null ? imageGalleryMenuItem.getDisplayName() : getString(R.string.menu_image_gallery);
            showImageGallery(title, false);
            return true;
        } else if (path.endsWith("/video") || path.endsWith("/video/")) {
            com.bradeza.android.dto.menu.MenuItem videoMenuItem = null;

            if (getBottomMenuContainer() != null)
                videoMenuItem = getBottomMenuContainer().getMenuItemByType(AppConstants.MenuItemType.LISTING_PAGE, AppConstants.MenuItemContentType.VIDEO);
            String title = videoMenuItem != null ? videoMenuItem.getDisplayName() : getString(R.string.menu_video);
            showVideoPagerHome(title, false);
            return true;
        } else if (path.endsWith("/livestream") || path.endsWith("/livestream/") || path.endsWith("/livestream-\u0627\u0644\u0628\u062b-\u0627\u0644\u0645\u0628\u0627\u0634\u0631")) {
            // Live stream listing paths, including one with a fixed suffix, play the live stream
            // directly.
            showLiveStream();
            return true;
        } else if (path.indexOf("/program/") > -1) {
            int startIdx = path.indexOf("/program/") + "/program/".length();
            int endIdx = path.lastIndexOf("/") > startIdx ? path.lastIndexOf("/") : path.length();
            showProgramPage(null, path.substring(startIdx, endIdx), false);
            return true;
        }
        return false;
    }

    /**
     * When the back stack empties, the first two home tabs reload without forcing and the home
     * bottom menu item is selected.
     */
    @Override
    public void backStackChanged() {
        super.backStackChanged();
        try {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                if (homeViewPager != null && homeViewPager.getAdapter() != null) {
                    BaseLoadMorePageFragment latestNews = (BaseLoadMorePageFragment) ((HomePageTabAdapter) homeViewPager.getAdapter()).getRegisteredFragment(1);
                    if (latestNews != null)
                        latestNews.loadData(false);
                    BaseLoadMorePageFragment recommendedNews = (BaseLoadMorePageFragment) ((HomePageTabAdapter) homeViewPager.getAdapter()).getRegisteredFragment(0);
                    if (recommendedNews != null)
                        recommendedNews.loadData(false);
                }

                if (requestDailyDigestOnHome) {
                    if (Settings.getInstance().getTopNewsNotificationSettings() != null && Settings.getInstance().getTopNewsNotificationSettings().getsDailyDigestAutoPopUo() != null) {
                        if (Settings.getInstance().getTopNewsNotificationSettings().getsDailyDigestAutoPopUo()) {
                        }
                    }
                }

                selectHomeBottomMenu();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns true whenever a PiP player reference exists, after leaving PiP if it is active and
     * leaving fullscreen. handlePushwooshIntent delays notification handling on true.
     */
    public boolean quitPip() {
        try {
            boolean isInPip = false;
            if (pipPlayer != null) {
                isInPip = true;
                Log.e("pipNotification", "pip is in picture in picture and going to exit ");

                // PiP is left only when active; fullscreen is turned off in every case.
                if (pipPlayer.isInPictureInPictureMode())
                    pipPlayer.exitPictureInPictureMode();
                pipPlayer.setFullscreen(false, false);
            } else {
                Log.e("pipNotification", "not in pip");
            }


            return isInPip;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * From API 26 on, records the mode and forwards the change to the playing player of the top
     * video fragment, matched the same way as in onLostAudioFocus.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
            this.isInPictureInPictureMode = isInPictureInPictureMode;
            if (getTopFragment() != null && getTopFragment().getTag() != null && getTopFragment().getTag().equalsIgnoreCase("videoListFragment") && (getTopFragment() instanceof VideosHomePagerFragmentV2) && ((VideosHomePagerFragmentV2) getTopFragment()).isCurrentPlayerInitialized()) {
                if (((VideosHomePagerFragmentV2) getTopFragment()).getCurrentPlaying() != null) {
                    ((VideosHomePagerFragmentV2) getTopFragment()).getCurrentPlaying().onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
                }
            } else if (getTopFragment() != null && getTopFragment().getTag() != null && getTopFragment().getTag().equalsIgnoreCase("videoListFragment") && (getTopFragment() instanceof EpisodesHomePagerFragmentV2) && ((EpisodesHomePagerFragmentV2) getTopFragment()).isCurrentPlayerInitialized()) {
                if (((EpisodesHomePagerFragmentV2) getTopFragment()).getCurrentPlaying() != null) {
                    ((EpisodesHomePagerFragmentV2) getTopFragment()).getCurrentPlaying().onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
                }
            } else if (getTopFragment() != null && getTopFragment().getTag() != null && getTopFragment().getTag().equalsIgnoreCase(VideoPlayFragment.TAG) && ((VideoPlayFragment) ((FullPageFragment) getTopFragment()).getFragment()).getCurrentPlaying() != null) {
                ((VideoPlayFragment) ((FullPageFragment) getTopFragment()).getFragment()).getCurrentPlaying().onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
            }
        }
    }

    /**
     * Ignored while in picture-in-picture. Otherwise night-mode changes are handled, and live
     * events and video lists without an initialized player are kept in portrait.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.e("onConfigChange", "onConfigurationChanged HomePageActivity");
        if (!isInPictureInPictureMode) {
            try {
                handleUIModeChange(newConfig);
            } catch (Exception e) {
                Log.e("onConfigChange", "onConfigurationChanged error");
            }


            try {
                if (getTopFragment() != null && getTopFragment().getTag() != null && getTopFragment().getTag().equalsIgnoreCase("liveEventsFragment"))
                    ((LiveEventsPageFragment) ((FullPageFragment) getTopFragment()).getFragment()).forcePortrait();
            } catch (Exception e) {
            }


            if (getTopFragment() != null && getTopFragment().getTag() != null && getTopFragment().getTag().equalsIgnoreCase("videoListFragment") && (getTopFragment() instanceof VideosHomePagerFragmentV2) && !((VideosHomePagerFragmentV2) getTopFragment()).isCurrentPlayerInitialized()) {
                ((VideosHomePagerFragmentV2) getTopFragment()).forcePortrait();
            }
            if (getTopFragment() != null && getTopFragment().getTag() != null && getTopFragment().getTag().equalsIgnoreCase("episodePlaylistFragmentTag") && (getTopFragment() instanceof EpisodesHomePagerFragmentV2) && !((EpisodesHomePagerFragmentV2) getTopFragment()).isCurrentPlayerInitialized()) {
                ((EpisodesHomePagerFragmentV2) getTopFragment()).forcePortrait();
            }

        }
    }

    /**
     * Maps the stored preference to configuration night bits and recreates when they disagree: a
     * stored dark preference against a light configuration recreates. When the preference follows
     * the system, it recreates only when the bits differ from those read in onResume. A night-mode
     * setting of -1 also resets the default mode to follow the system.
     */
    private void handleUIModeChange(Configuration newConfig) {
        int nightModeFlags =
                newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // -10 is returned when no preference is stored, and it matches none of the cases.
        int nightModeSetting = SharedPreferenceUtils.getInt(HomePageActivity.this, "DARK_MODE_PARAM", -10);
        // 0 stands for following the system setting, -1 for no stored choice
        int newModeSetting = -1;
        switch (nightModeSetting) {
            case AppCompatDelegate.MODE_NIGHT_NO:
                newModeSetting = Configuration.UI_MODE_NIGHT_NO;
                break;
            case AppCompatDelegate.MODE_NIGHT_YES:

                newModeSetting = Configuration.UI_MODE_NIGHT_YES;


                break;
            case AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM:

                newModeSetting = 0;

                break;

        }
        if (Settings.getInstance().getNightModeSettings() == -1) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            Log.e("onConfigChange", "going to set follow system");


        }
        if ((newModeSetting != 0 && newModeSetting != nightModeFlags)) {
            Log.e("onConfigChange", "going to recreate");
            recreate();
        } else {
            if (newModeSetting == 0) {
                if (oldState != nightModeFlags) {

                    Log.e("uiModeState", "uimode reading state" + oldState + " " + nightModeFlags);
                    recreate();
                    Log.e("onConfigChange", "going to recreate");
                }
            }
        }
    }

    public boolean isFromDailyDigest() {
        return isFromDailyDigest;
    }

    public void setFromDailyDigest(boolean fromDailyDigest) {
        isFromDailyDigest = fromDailyDigest;
    }

    public View getPlaylistFragmentContainer() {
        return this.playlistFragmentContainer;
    }

    public void setPlaylistFragmentContainer(View playlistFragmentContainer) {
        this.playlistFragmentContainer = playlistFragmentContainer;
    }

    public ViewPager getHomeViewPager() {
        return this.homeViewPager;
    }

    public View getSplashContainer() {
        return splashContainer;
    }

    /**
     * Teardown order: stop observing media controls, give up audio focus, flush analytics, detach
     * the pager, clear the map and remove the Firestore listener, each guarded, before
     * super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        Log.e("lifeCycle", "onDestroy");
        // The media-notification buttons go to the activities that are alive, not to this one.
        ObservableObject.getInstance().deleteObserver(this);
        try {
            pipPlayer = null;
            giveUpAudioFocus();
            // Analytics events still queued are sent before teardown; a missing tracker is
            // ignored.
            try {
                ParselyTracker.sharedInstance().flushEventQueue();
            } catch (Exception e) {
            }
            if (homeViewPager != null) {
                homeViewPager.removeOnPageChangeListener(onPageChangeListener);
                homeViewPager.setAdapter(null);
                Log.e("homePage", "pager is not null");
            }

            if (teaserReferences != null) {
                teaserReferences.clear();
                teaserReferences = null;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        try {
            if (listenerRegistration != null) {
                listenerRegistration.remove();
                listenerRegistration = null;
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
        super.onDestroy();

        Log.e("castSessionManager", "remove session manager listener");

    }

    /**
     * Logs every attached fragment, then removes the watch-now, latest-news, archive and
     * recommended fragments.
     */
    private void removeFragFromBackStack() {
        int size = getSupportFragmentManager().getFragments().size();
        for (int i = 0; i < getSupportFragmentManager().getFragments().size(); i++) {
            Log.e("fragmentsCount", "size " + size + " backStackCount " + getSupportFragmentManager().getFragments().get(i).getClass().getName() + " " + getSupportFragmentManager().getFragments().get(i).isHidden());
        }
        Log.e("fragmentsCount", "size " + size + " backStackCount ");
        for (Fragment frag : getSupportFragmentManager().getFragments()) {
            if (frag instanceof WatchNowPageFragment || frag instanceof LatestNewsPageFragment || frag instanceof NotificationArchivePageFragment || frag instanceof RecommendedPageFragment) {
                getSupportFragmentManager().beginTransaction().remove(frag).commit();
            }
        }

    }

    /**
     * Routes a media-control action. For audio clips and radio programs, a page that shows the
     * same audio handles it; otherwise updateSoundService does. Without a clip or a program, live
     * radio is paused, started or resumed when online, or stopped.
     */
    public void updateRadioFromMediaControls(String action) {

        if (RadioStreamingService.instance != null && (RadioStreamingService.instance.isRadioProgram() || RadioStreamingService.instance.isAudioClip())) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentManager.BackStackEntry backStackEntry = null;
            if (manager.getBackStackEntryCount() > 0) {
                backStackEntry = manager.getBackStackEntryAt(
                        manager.getBackStackEntryCount() - 1);
            }
            if (RadioStreamingService.instance != null && RadioStreamingService.instance.isAudioClip()) {

                //update article page
                if ((backStackEntry != null && backStackEntry.getName() != null &&
                        backStackEntry.getName().equals(
                                "ArticleFragment")) || (manager.findFragmentByTag("ArticleFragment") != null)) {
                    // The article page handles the action only if the playing clip belongs to it;
                    // Pause and Play both toggle its button.
                    FullPageFragment articlePage = (FullPageFragment) manager.findFragmentByTag("ArticleFragment");
                    if (articlePage != null && articlePage.getFragment() instanceof ArticlePageFragment &&
                            ((ArticlePageFragment) articlePage.getFragment()).isClipFromCurrentArticle()) {
                        if (action.equalsIgnoreCase("Pause")||action.equalsIgnoreCase("Play")) {
                            ((ArticlePageFragment) articlePage.getFragment()).playBtnMediaClicked();
                        } else if (action.equalsIgnoreCase("Stop")) {
                            stopRadioStream();
                        }

                    } else {
                        updateSoundService(action);
                    }
                } else if ((backStackEntry != null && backStackEntry.getName() != null &&
                        backStackEntry.getName().equals(
                                "BlogFragment")) || (manager.findFragmentByTag("BlogFragment") != null)) {
                    FullPageFragment blogPage = (FullPageFragment) manager.findFragmentByTag("BlogFragment");
                    if (blogPage != null && blogPage.getFragment() instanceof BlogFragment &&
                            ((BlogFragment) blogPage.getFragment()).isClipFromCurrentBlog()) {
                        if (action.equalsIgnoreCase("Pause")||action.equalsIgnoreCase("Play")) {
                            ((BlogFragment) blogPage.getFragment()).playBtnMediaClicked();
                        } else if (action.equalsIgnoreCase("Stop")) {
                            stopRadioStream();
                        }

                    } else {
                        updateSoundService(action);
                    }

                } else {
                    updateSoundService(action);
                }
            } else {
                // The program details page handles the action only when it is the top entry,
                // belongs to the service's program, and contains the current clip.
                if ((backStackEntry != null && backStackEntry.getName() != null &&
                        backStackEntry.getName().equals(
                                "radioProgramDetailsFragment")) && ((RadioProgramDetailsFragment) manager.findFragmentByTag("radioProgramDetailsFragment")) != null && ((RadioProgramDetailsFragment) manager.findFragmentByTag("radioProgramDetailsFragment")).getComponent() != null && ((RadioProgramDetailsFragment) manager.findFragmentByTag("radioProgramDetailsFragment")).getComponent().getId() != null && ((RadioProgramDetailsFragment) manager.findFragmentByTag("radioProgramDetailsFragment")).getComponent().getId().equalsIgnoreCase(RadioStreamingService.instance.getmRadioProgramID()) && ((RadioProgramDetailsFragment) manager.findFragmentByTag("radioProgramDetailsFragment")).findIndexOfAudioClip(RadioStreamingService.instance.currentRadioProgramClip.getId()) != -1) {
                    RadioProgramDetailsFragment radioProgramsPageFragment = (RadioProgramDetailsFragment) manager.findFragmentByTag("radioProgramDetailsFragment");

                    if (radioProgramsPageFragment != null && !radioProgramsPageFragment.isRemoving() && !radioProgramsPageFragment.isDetached() && radioProgramsPageFragment.isAdded()) {
                        final int index = ((RadioProgramDetailsFragment) manager.findFragmentByTag("radioProgramDetailsFragment")).findIndexOfAudioClip(RadioStreamingService.instance.currentRadioProgramClip.getId());
                        if (action.equalsIgnoreCase("Pause")) {
                            radioProgramsPageFragment.playBtnClick(index);
                        } else if (action.equalsIgnoreCase("Play")) {
                            radioProgramsPageFragment.playBtnClick(index);
                        } else if (action.equalsIgnoreCase("Stop")) {

                            // After stopping, the page's adapters and status are refreshed when
                            // the 500 ms timer finishes.
                            int currentPlayingIndex = RadioStreamingService.instance.currentRadio;
                            stopRadioStream();
                            CountDownTimer countDownTimer = new CountDownTimer(500, 500) {
                                @Override
                                public void onTick(long millis) {

                                }

                                @Override
                                public void onFinish() {
                                    radioProgramsPageFragment.notifyAllAdapter();
                                    radioProgramsPageFragment.updateRadioStatus();
                                }
                            };
                            countDownTimer.start();
                        } else if (action.equalsIgnoreCase("Next")) {
                            // Next and Previous ask the page to load the neighbouring index of the
                            // service's current position.
                            radioProgramsPageFragment.loadAudioClip(RadioStreamingService.instance.currentRadio + 1);
                        } else if (action.equalsIgnoreCase("Previous")) {
                            radioProgramsPageFragment.loadAudioClip(RadioStreamingService.instance.currentRadio - 1);
                        }
                    }
                } else {
                    updateSoundService(action);
                }
            }
        } else {
            // Live radio: Play starts a new stream when there is no service and resumes an
            // existing one; offline, Play does nothing.
            if (action.equalsIgnoreCase("Pause")) {
                pauseLiveRadio();
            } else if (action.equalsIgnoreCase("Play")) {
                if (ConnectivityUtil.isConnectionAvailable(this)) {
                    if (RadioStreamingService.instance == null) {
                        playRadioStream();
                    } else {
                        RadioStreamingService.instance.resume();
                        changeToPauseBtn();
                    }
                }

            } else if (action.equalsIgnoreCase("Stop")) {
                stopRadioStream();
            }
        }

    }


    /**
     * Applies an action to the running service directly. Pause picks the clip or the program pause
     * for the playing program URL. It expects RadioStreamingService.instance to exist for Pause
     * and Play.
     */
    public void updateSoundService(String command) {

        if (command.equalsIgnoreCase("Pause")) {

            String playingUrl = RadioStreamingService.instance.currentRadioProgramClip.getProgramUrl();

            if (RadioStreamingService.instance.isAudioClip()) {

                pauseAudioClip(playingUrl);

            } else {

                pauseProgram(playingUrl);
            }

        } else if (command.equalsIgnoreCase("Stop")) {

            stopRadioStream();
        } else if (command.equalsIgnoreCase("Play")) {

            RadioStreamingService.instance.resume();
            changeToPauseBtn();

        } else if (command.equalsIgnoreCase("Next")) {

            nextTrackClick();
        } else if (command.equalsIgnoreCase("Previous")) {

            previousTrackClick();

        }


    }

    /**
     * Runs 200 ms after a podcast page settles. With the sheet expanded, the selected item is
     * played, and the last argument is false only when the service is paused. In that case the
     * play icon is shown and the slider reset to 0. With the sheet collapsed, only the pager's
     * data is updated.
     */
    public void loadTrack(int position) {
        Log.e("loadTrack", "loadTrack is called");
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {

            if (response != null) {
                Log.e("loadTrack", "loadTrack is called 1");
                playRadioProgram(response.getContentItems().get(position).getUrl(), String.valueOf(response.getContentItems().get(position).getProgramId()), position, response.getContentItems().get(position), currentRadioProgramInfo, 0, response, false, RadioStreamingService.instance == null || RadioStreamingService.instance.mState != RadioStreamingService.State.Paused);
                populateNextAudioClipForBottomSheetWithOutChangingPager(position, response);


                if (RadioStreamingService.instance != null && RadioStreamingService.instance.mState == RadioStreamingService.State.Paused) {
                    changeToPlayBtn();
                    if (slider != null) {
                        slider.setValue(0);
                    }
                }

            }

        } else {
            populateNextAudioClipForBottomSheetWithOutChangingPager(position, response);

        }


    }

    /**
     * Moves to the next item of the service's list; the icon switches to play if the service is
     * paused.
     */
    public void nextTrackClick() {

        if (RadioStreamingService.instance != null) {

            populateNextAudioClipForBottomSheet(RadioStreamingService.instance.currentRadio + 1, RadioStreamingService.instance.response);
        }

        if (RadioStreamingService.instance != null && RadioStreamingService.instance.mState == RadioStreamingService.State.Paused) {
            changeToPlayBtn();
        }


    }

    public void previousTrackClick() {

        if (RadioStreamingService.instance != null) {

            populateNextAudioClipForBottomSheet(RadioStreamingService.instance.currentRadio - 1, RadioStreamingService.instance.response);

        }

        if (RadioStreamingService.instance != null && RadioStreamingService.instance.mState == RadioStreamingService.State.Paused) {
            changeToPlayBtn();
        }

    }


    /**
     * Handles a push tap. The PUSH_RECEIVE_EVENT extra is JSON with a title and, under "u", the
     * message JSON. If a PiP player existed, the same work runs 1 s later, after quitPip has
     * started leaving PiP. The message is then processed and announced with a local broadcast.
     */
    @Override
    protected void handlePushwooshIntent(Intent intent) {
        super.handlePushwooshIntent(intent);

        try {
            Log.e("pipNotification", "handlePushwooshIntent");

            Log.e("pausePlayers", "handlePushwooshIntent");
            if (intent.hasExtra("PUSH_RECEIVE_EVENT")) {
                if (!quitPip()) {

                    // receive_date is read as a Date extra and kept with the notification title.
                    JSONObject jsonObject = new JSONObject(intent.getExtras().getString("PUSH_RECEIVE_EVENT"));
                    Date notificationTime = (Date) intent.getExtras().get("receive_date");
                    final NotificationData notificationData = new NotificationData(jsonObject.getString("title"), notificationTime);

                    if (jsonObject.has("u")) {
                        // The message text is replaced with the text of the NotificationData built
                        // from the title.
                        final NotificationMessage receivedMessage = JsonUtil.toJsonObject(jsonObject.getString("u"), NotificationMessage.class);
                        receivedMessage.setMessage(notificationData.getNotificationText());
                        notificationData.setMessage(receivedMessage);

                        updateNotificationMessage(notificationData);
                        Log.e("trackNotification", "handlePushwooshIntent ");
                        HomePageActivity.sendMessageReceivedBroadcast(notificationData.getNotificationText(), jsonObject.getString("u"), this);
                    }
                } else {// handle the notification after a 1s delay


                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONObject jsonObject = new JSONObject(intent.getExtras().getString("PUSH_RECEIVE_EVENT"));
                                Date notificationTime = (Date) intent.getExtras().get("receive_date");
                                final NotificationData notificationData = new NotificationData(jsonObject.getString("title"), notificationTime);

                                if (jsonObject.has("u")) {
                                    final NotificationMessage receivedMessage = JsonUtil.toJsonObject(jsonObject.getString("u"), NotificationMessage.class);
                                    receivedMessage.setMessage(notificationData.getNotificationText());
                                    notificationData.setMessage(receivedMessage);

                                    updateNotificationMessage(notificationData);
                                    Log.e("trackNotification", "handlePushwooshIntent ");
                                    HomePageActivity.sendMessageReceivedBroadcast(notificationData.getNotificationText(), jsonObject.getString("u"), HomePageActivity.this);
                                }
                            } catch (Exception ignored) {

                            }
                        }
                    }, 1000);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The notification is handled whether the server list arrives, lacks the message or fails;
     * only breaking news waits for that request.
     */
    private void updateNotificationMessage(final NotificationData notificationData) {
        if (notificationData != null) {
            final NotificationMessage receivedMessage = notificationData.getMessage();
            /*
            * for breaking news, fetch the latest notifications first
            * and update the received message with the server's data
            * */
            if (receivedMessage.isBreaking()) {
                showLoadingProgress();
                NotificationArchiveDataManager.getInstance().getData(UrlUtil.getLatestNotificationsUrl(), new DataManager.Listener<NotificationMessageContainer>() {
                    @Override
                    public void onResponse(NotificationMessageContainer response, boolean fromCache) {
                        hideLoadingProgress();
                        if (response.getMessages() != null && receivedMessage != null) {
                            for (NotificationMessage message : response.getMessages()) {
                                if (message.getId().equals(receivedMessage.getId())) {
                                    // copy the server's data into the received message
                                    receivedMessage.copyMessage(message);
                                    break;
                                }
                            }
                            handleNotification(notificationData);

                        } else {
                            handleNotification(notificationData);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideLoadingProgress();
                        handleNotification(notificationData);

                    }
                }, false);
            } else {
                handleNotification(notificationData);
            }
        }
    }


    /**
     * Local broadcast carrying the notification text and the raw "u" payload.
     */
    public static void sendMessageReceivedBroadcast(String msg, String payload, Context context) {
        Intent intent = new Intent("notification_received_event");

        intent.putExtra("notification_received_message", msg);
        intent.putExtra("notification_received_user_data", payload);

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Local broadcast of the Google sign-in result; all three values are null after a failed
     * sign-in.
     */
    public static void sendGoogleSignInBroadcast(String googleIdToken, String userName, String emailAddress, Context context) {
        Log.e("firebaseUser", "send broadcast to signup page");
        Intent intent = new Intent("GOOGLE_SIGN_IN_EVENT");

        intent.putExtra("GOOGLE_SIGN_IN_EMAIL_PAYLOAD", emailAddress);
        intent.putExtra("GOOGLE_SIGN_IN_USER_NAME_PAYLOAD", userName);
        intent.putExtra("GOOGLE_SIGN_IN_ID_TOKEN_PAYLOAD", googleIdToken);

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /*
       forwards the action received from the media controls
       to the radio player
     */
    @Override
    public void update(Observable o, Object arg) {
        // Expects an Intent argument whose "data" extra names the action.
        String action = ((Intent) arg).getStringExtra("data");
        updateRadioFromMediaControls(action);
    }

    @Override
    public AssetManager getAssets() {
        return getResources().getAssets();
    }


    /**
     * Opens the episode player with the chosen episode first, so [A, B, C] with position 2 becomes
     * [C, A, B]. Offline it only shows a toast; otherwise radio is stopped and other video players
     * are cleared first. sectionName is the episode list URL passed to the player.
     */
    public void showProgramEpisodesPlayerPage(String sectionName, List<ContentFullTeaser> contentList, int episodeAdapterPosition, int targetClickPosition) {

        Log.e("programURL", sectionName);
        if (!ConnectivityUtil.isConnectionAvailable(this)) {
            showNoConnectivityToast();
        } else {

            if (RadioStreamingService.instance != null) {
                stopRadioStream();
            }

            clearAllVideoPlayingFragments();
            String tag;

            // The reordering happens on a copy, so the caller's list keeps its order.
            ArrayList<ContentFullTeaser> tempList = new ArrayList<>(contentList);
            ContentFullTeaser fullHeader = tempList.get(episodeAdapterPosition);
            tempList.remove(episodeAdapterPosition);
            tempList.add(0, fullHeader);


            tag = VideoPlayFragment.TAG;
            addPageWithoutBottom(new FullPageFragment(VideoPlayFragment.newInstance("LATEST_PROGRAM_EPISODES", sectionName, tempList)), true, tag);


        }

    }


    /**
     * Applies the stored dark-mode choice. A missing key reads as -1, which equals
     * MODE_NIGHT_FOLLOW_SYSTEM, so a first launch follows the system and stores that choice.
     */
    public void initDarkModeSettings() {

        try {
            if (SharedPreferenceUtils.getInt(this, "DARK_MODE_PARAM", -1) == AppCompatDelegate.MODE_NIGHT_YES) {
                AppCompatDelegate.setDefaultNightMode(
                        AppCompatDelegate.MODE_NIGHT_YES);
            } else if (SharedPreferenceUtils.getInt(this, "DARK_MODE_PARAM", -1) == AppCompatDelegate.MODE_NIGHT_NO) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            } else if (SharedPreferenceUtils.getInt(this, "DARK_MODE_PARAM", -1) == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM ) {
                AppCompatDelegate.setDefaultNightMode(
                        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                SharedPreferenceUtils.putInt(this, "DARK_MODE_PARAM", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Adds value to the comma-separated list under key: "a" then "b" gives "a,b", and adding "b"
     * again leaves it unchanged. Nothing happens after onDestroy has cleared the map.
     */
    public void addToCompletedVideos(String key, String value) {

        if (teaserReferences != null) {
            if (teaserReferences.containsKey(key)) {

                String values = teaserReferences.get(key);
                if (values != null && !values.contains(value)){
                    values = values.concat(","+value);
                    teaserReferences.put(key, values );
                    Log.e("teaserReferences", values );
                } else if (values == null || values.equalsIgnoreCase("")) {
                    teaserReferences.put(key, value );
                    Log.e("teaserReferences", value );
                }
            } else {
                teaserReferences.put(key, value );
                Log.e("teaserReferences", value );
            }
        }
    }

    /**
     * Guards the single retry of the program list request; fetchPrograms resets it before each
     * first request.
     */
    private boolean programsRetried = false;

    private void fetchPrograms() {
        programsRetried = false;
        ProgramHomeDataManager.getInstance().getData(UrlUtil.getProgramListUrl(), createSuccessListener(), createErrorListener(), true);
    }

    public DataManager.Listener<ProgramContainer> createSuccessListener() {
        return new DataManager.Listener<ProgramContainer>() {
            @Override
            public void onResponse(ProgramContainer response, boolean fromCache) {
                // Only a non-empty list replaces the stored program container.
                if (response != null && response.getPrograms() != null && !response.getPrograms().isEmpty()) {
                    setProgramContainer(response);

                }
            }
        };
    }

    /**
     * The first error re-requests the same program list once with fresh listeners.
     */
    public Response.ErrorListener createErrorListener() {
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
     * Shows the mini cast controller unless top news is on top. Making it visible fills the title
     * from videoDto and recomputes the bottom layout. With showDisabledViews, the loader overlay
     * covers it until an item plays.
     */
    public void showMiniController(boolean showDisabledViews) {
        try {
            // Top news hides the mini controller entirely.
            if (getTopFragment() instanceof TopNewsPagerFragment) {
                container.setVisibility(View.GONE);
            } else {

                Log.e("showContainer", "showMiniController");
                if (container != null && container.getVisibility() != View.VISIBLE) {
                    container.setVisibility(View.VISIBLE);

                    if (videoDto != null) {
                        castMiniText.setText(videoDto.getHeadline());
                    }

                    updateMarginForContinueListeningButton();
                    updateContentPadding(isContinueListeningOrCastingVisibleAtBottom());

                    Log.e("showContainer", "updateMiniController onSessionResumed");
                }
                if (showDisabledViews) {
                    disableViewLoader.setVisibility(View.VISIBLE);
                    disableMiniCastView.setVisibility(View.VISIBLE);
                    nowPlayingMiniControllerText.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * After 5 s, ends the session if there is no remote client, or if the client has neither a
     * media status nor a current item.
     */
    public void closeSessionIfMediaSessionObjectIsNull() {

        new Handler().postDelayed(new Runnable() {
            public void run() {

                try {
                    if (CastUtils.getRemoteMediaClient(HomePageActivity.this) == null || (CastUtils.getRemoteMediaClient(HomePageActivity.this) != null && CastUtils.getRemoteMediaClient(HomePageActivity.this).getMediaStatus() == null && CastUtils.getRemoteMediaClient(HomePageActivity.this).getCurrentItem() == null)) {
                        disableCastSession();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 5000);
    }

    /**
     * Removes the session listener added in initCastContext; failures are printed.
     */
    @Override
    protected void onStop() {
        super.onStop();

        try {
            Log.e("activityLifeCycle", "onStop()");
            if (mCastContext != null) {
                Log.e("listenerForSession", "removing session listener");

                mCastContext.getSessionManager().removeSessionManagerListener(mSessionManagerListener, CastSession.class);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Builds a buffered MediaInfo from videoDto: its headline, an image sized for the video
     * container, and its video URL.
     */
    public MediaInfo getMediaInfoForCurrentPlayer() {
        MediaMetadata movieMetadata = new MediaMetadata();
        movieMetadata.putString(MediaMetadata.KEY_TITLE, videoDto.getHeadline());


        String mainImageUrl = UrlUtil.getMainImageUrl(videoDto.getVideoImageUrl(), AppConstants.ImageSizeType.TOP, new int[]{videoDto.getContainerWidth(), videoDto.getContainerHeight()}, getActivity(), true);
        movieMetadata.addImage(new WebImage(Uri.parse(mainImageUrl)));

        // Stream data
        MediaInfo mediaInfo = new MediaInfo.Builder()
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setMetadata(movieMetadata)
                .setContentUrl(videoDto.getVideoUrl())
                .build();

        return mediaInfo;
    }


    public void clearMiniControllerText() {
        castMiniText.setText("");
        liveIndicatorForMiniController.setVisibility(View.GONE);

    }

    /**
     * Fills the mini controller from the remote client. Without remote media info, the title falls
     * back to videoDto's headline and the method stops. With metadata, it loads the first image
     * and sets the title and the play or pause icon. The second block hides the loading overlay
     * once a current item exists and shows the live indicator from its custom data.
     */
    public void updateMiniController() {

        try {
            Log.e("CastListener", "updateMiniController");
            if (getTopFragment() instanceof TopNewsPagerFragment) {
                container.setVisibility(View.GONE);
            } else {


                if (container != null && container.getVisibility() != View.VISIBLE) {
                    container.setVisibility(View.VISIBLE);
                    Log.e("showContainer", "showMiniController");
                    updateMarginForContinueListeningButton();
                    updateContentPadding(isContinueListeningOrCastingVisibleAtBottom());
                    Log.e("showContainer", "updateMiniController show container");
                }

            }
            MediaInfo mediaInfo = CastUtils.getRemoteMediaClient(this).getMediaInfo();
            if (null == mediaInfo) {
                if (videoDto != null) {
                    castMiniText.setText(videoDto.getHeadline());
                    Log.e("castMiniText", "videoDto.getHeadline(0 " + videoDto.getHeadline());
                }
                return;
            }
            MediaMetadata mediaMetadata = mediaInfo.getMetadata();
            if (mediaMetadata != null) {
                String title = mediaMetadata.getString(MediaMetadata.KEY_TITLE);
                String subtitle = mediaMetadata.getString(MediaMetadata.KEY_ARTIST);

                List<WebImage> images = mediaMetadata.getImages();
                // Only the first image is used, and only when its URL is not empty.
                if (images != null && images.size() > 0) {
                    String imageFile = images.get(0).getUrl().toString();
                    if (!imageFile.isEmpty()) {
                        ImageUtils.loadImage(imageFile, castMiniImage);
                        Log.e("updateMiniController", "loading image");
                    }
                    Log.e("updateMiniController", "updateMiniController title " + imageFile);
                }

                castMiniText.setText(title);
                Log.e("castMiniText", "title " + title);

                MediaStatus mediaStatus = CastUtils.getRemoteMediaClient(this).getMediaStatus();
                if (mediaStatus != null) {
                    if (mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_PAUSED) {
                        playPauseMiniControllerBtn.setImageResource(R.drawable.play_3);
                    } else {
                        playPauseMiniControllerBtn.setImageResource(R.drawable.ic_pause_theme);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            if (CastUtils.getRemoteMediaClient(this).getCurrentItem() != null) {
                disableMiniCastView.setVisibility(View.GONE);
                disableViewLoader.setVisibility(View.GONE);
                nowPlayingMiniControllerText.setVisibility(View.VISIBLE);
            }
            if (CastUtils.getRemoteMediaClient(this) != null && CastUtils.getRemoteMediaClient(this).getCurrentItem() != null) {
                if (CastUtils.getRemoteMediaClient(this).getCurrentItem().getCustomData() != null) {
                    boolean isLiveStream = CastUtils.getRemoteMediaClient(this).getCurrentItem().getCustomData().getBoolean("isLiveStream");
                    if (isLiveStream) {
                        liveIndicatorForMiniController.setVisibility(View.VISIBLE);
                    } else {
                        liveIndicatorForMiniController.setVisibility(View.GONE);

                    }
                }
            }

        } catch (Exception e) {
        }
    }


    public void refreshQueueRecyclerView() {
        if (queueRecyclerView != null) {
            if (null != queueRecyclerView.getAdapter()) {
                queueRecyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * Updates the expanded cast controls registered through the updateExpanded* setters. With
     * details, the image and title are refreshed from the metadata too; the play/pause icon is
     * updated on every call.
     */
    public void updateExpandedController(boolean details) {
        try {
            if (CastUtils.getRemoteMediaClient(this) == null) {
                return;
            }
            if (details) {
                Log.e("expandedController", "updateExpandedController");

                MediaStatus status = CastUtils.getRemoteMediaClient(this).getMediaStatus();
                MediaInfo mediaInfo = status.getMediaInfo();
                if (mediaInfo != null) {

                    final MediaMetadata mediaMetadata = mediaInfo.getMetadata();
                    if (mediaMetadata != null) {
                        String title = mediaMetadata.getString(MediaMetadata.KEY_TITLE);
                        String subtitle = mediaMetadata.getString(MediaMetadata.KEY_ARTIST);

                        // Expects at least one metadata image; otherwise the exception is caught
                        // and the icon update below is skipped.
                        String imageFile = mediaMetadata.getImages().get(0).getUrl().toString();
                        if (expandedImage != null) {
                            ImageUtils.loadImage(imageFile, expandedImage);
                            Log.e("updateMiniController", "loading image for expanded");
                        }

                        if (expandedTitleText != null) {
                            expandedTitleText.setText(title);
                        }
                        Log.e("updateMiniController", "updateMiniController title " + imageFile);

                    }
                }


            }
            MediaStatus mediaStatus = CastUtils.getRemoteMediaClient(this).getMediaStatus();
            if (mediaStatus != null) {
                if (playPauseBtnExpandedCastController != null) {
                    if (mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_PAUSED) {
                        playPauseBtnExpandedCastController.setImageResource(R.drawable.play_2);
                    } else {
                        playPauseBtnExpandedCastController.setImageResource(R.drawable.ic_pause);

                    }
                }

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    /**
     * User drags on the slider seek the remote player to the slider value.
     */
    private void setupSeekBar(Slider seekBar) {
        seekBar.addOnChangeListener(new Slider.OnChangeListener() {

            @Override
            public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
                if (fromUser && CastUtils.getRemoteMediaClient(HomePageActivity.this) != null) {
                    CastUtils.getRemoteMediaClient(HomePageActivity.this).seek((long) value);
                }
            }
        });
    }

    /**
     * Sets the slider range to the stream duration and its value to the position, then schedules
     * updateSeekBarRunnable 1 s later.
     */
    private void updateSeekBar(Slider seekBar) {
        if (CastUtils.getRemoteMediaClient(this) == null || !CastUtils.getRemoteMediaClient(this).hasMediaSession()) {
            return;
        }
        MediaStatus mediaStatus = CastUtils.getRemoteMediaClient(this).getMediaStatus();
        if (mediaStatus == null) {
            return;
        }
        // Duration and position come from the media status in milliseconds.
        long duration = mediaStatus.getMediaInfo().getStreamDuration();
        long position = mediaStatus.getStreamPosition();
        seekBar.setValueTo(duration);
        seekBar.setValue(position);
        handler.postDelayed(updateSeekBarRunnable, 1000);
    }


    /**
     * The expanded cast control registers its views through these setters, so cast callbacks can
     * update them.
     */
    public void updateExpandedPlayerSeeker(Slider playerSeeker) {
       this.sliderExpandedCastController = playerSeeker;
    }

    public void updateExpandedTitleText(TextView title) {
        expandedTitleText = title;
    }


    public void updateExpandedImageView(ImageView expandedThumb) {
        expandedImage = expandedThumb;
    }


    public void updateExpandedPlayPauseButton(ImageButton expandedPlayPause) {
        playPauseBtnExpandedCastController = expandedPlayPause;
    }

    public void updateQueueRecyclerView(RecyclerView recyclerView) {
        queueRecyclerView = recyclerView;
    }

    /**
     * Requests focus only when not already focused; the state changes only when the helper reports
     * success.
     */
    public void tryToGetAudioFocus() {
        if (mAudioFocus != AudioFocus.Focused && mAudioFocusHelper != null && mAudioFocusHelper.requestFocus()) {
            mAudioFocus = AudioFocus.Focused;
            Log.e("audioFocus", "try and get audio focus");
        } else {
            Log.e("audioFocus", "try to get focus but status " + mAudioFocus.toString());
        }
    }

    /**
     * Abandons focus only when currently focused and the helper succeeds.
     */
    void giveUpAudioFocus() {
        Log.e("audioFocus", "give up audio focus");
        if (mAudioFocus == AudioFocus.Focused && mAudioFocusHelper != null && mAudioFocusHelper.abandonFocus()) {
            mAudioFocus = AudioFocus.NoFocusNoDuck;
        }
    }


    @Override
    protected int getContentViewResourceId() {
        return com.fennelin.bradeza.R.layout.activity_home;
    }


    @Override
    protected void onMenuAvailable(boolean isDrawerOpen) {

    }

    /**
     * Turns flings into swipe callbacks. The axis with the larger movement wins, and both distance
     * and speed must exceed 100. A fling of 150 px right and 40 px down at 300 px/s is a right
     * swipe.
     */
    class OnSwipeTouchListener implements View.OnTouchListener {

        private GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context c) {
            gestureDetector = new GestureDetector(c, new GestureListener());
        }

        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            private static final int SWIPE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            /**
             * Returning true for the down event lets the detector keep receiving the rest of the
             * gesture, so onFling can fire.
             */
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }



            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                try {
                    float diffY = e2.getY() - e1.getY();
                    float diffX = e2.getX() - e1.getX();
                    if (Math.abs(diffX) > Math.abs(diffY)) {
                        if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                            if (diffX > 0) {
                                onSwipeRight();
                            } else {
                                onSwipeLeft();
                            }
                        }
                    } else {
                        if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                            if (diffY > 0) {
                                onSwipeDown();
                            } else {
                                onSwipeUp();
                            }
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return false;
            }
        }

        public void onSwipeRight() {
        }

        public void onSwipeLeft() {
        }

        public void onSwipeUp() {
        }

        public void onSwipeDown() {
        }
    }

    /**
     * Remote media listener. currState holds the last player state, so the UI-update broadcast is
     * sent only on a change. When an item is loaded, both controllers are refreshed. When playback
     * went idle because it finished, the next queued video plays if autoplay is on; failing that
     * the CastUtils list is reloaded, and failing that the session ends.
     */
    public class MyCastListener implements RemoteMediaClient.Listener {
        int currState = -1;
        @Override
        public void onStatusUpdated() {
            try {
                if (CastUtils.getRemoteMediaClient(HomePageActivity.this) != null && CastUtils.getRemoteMediaClient(HomePageActivity.this).getMediaStatus() != null) {
                    if (currState != CastUtils.getRemoteMediaClient(HomePageActivity.this).getMediaStatus().getPlayerState()) {
                        CastUtils.sendLocalBroadcastForCastSessionUpdated(HomePageActivity.this, "CAST_SESSION_UI_UPDATE", false);
                        Log.e("castSession", "broadcast sent");
                        Log.e("liveStoryUpdates", "onStatusUpdated broadcast sent current status " + currState);
                    } else {
                        Log.e("liveStoryUpdates", "onStatusUpdated broadcast sent current status " + currState);
                    }
                    currState = CastUtils.getRemoteMediaClient(HomePageActivity.this).getMediaStatus().getPlayerState();
                }


                if (CastUtils.getRemoteMediaClient(HomePageActivity.this) != null && CastUtils.getRemoteMediaClient(HomePageActivity.this).getCurrentItem() != null) {
                    MediaStatus mediaStatus = CastUtils.getRemoteMediaClient(HomePageActivity.this).getMediaStatus();
                    if (mediaStatus != null) {
                        MediaQueueItem currentItem = mediaStatus.getQueueItemById(mediaStatus.getCurrentItemId());
                        if (currentItem != null) {
                            Log.d("CastListener",
                                    "Now playing: " + currentItem.getMedia().getMetadata()
                                            .getString(MediaMetadata.KEY_TITLE));
                        }
                        updateMiniController();
                        updateExpandedController(true);
                    }

                    disableMiniCastView.setVisibility(View.GONE);
                    disableViewLoader.setVisibility(View.GONE);
                    nowPlayingMiniControllerText.setVisibility(View.VISIBLE);
                } else {
                    // Idle with reason FINISHED means the item played to its end; other idle
                    // reasons leave the queue alone.
                    if (CastUtils.getRemoteMediaClient(HomePageActivity.this) != null &&
                            CastUtils.getRemoteMediaClient(HomePageActivity.this) != null &&
                            CastUtils.getRemoteMediaClient(HomePageActivity.this).getMediaStatus() != null &&
                            CastUtils.getRemoteMediaClient(HomePageActivity.this).getMediaStatus().getPlayerState() == MediaStatus.PLAYER_STATE_IDLE &&
                            CastUtils.getRemoteMediaClient(HomePageActivity.this).getIdleReason() == MediaStatus.IDLE_REASON_FINISHED
                    ) {
                        Log.e("queueHandle", "player state is idle & idle reason finished");
                        // Takes the first queued video, loads it with autoplay, then removes it,
                        // so the queue shrinks by one per finished item.
                        if (nextPlayList.videoDtoList != null && nextPlayList.videoDtoList.size() > 0
                                && AppUtils.isAutoPlayEnabled(HomePageActivity.this)
                        ) {
                            VideoDto first = nextPlayList.videoDtoList.get(0);
                            Log.e("queueHandle", "Queue size  " + nextPlayList.videoDtoList.size() + " " + first.getHeadline());
                            CastUtils.loadMediaItemAsQueue(first, HomePageActivity.this, AppUtils.isAutoPlayEnabled(HomePageActivity.this), 0.0, false);
                            nextPlayList.videoDtoList.remove(0);
                            Log.e("queueHandle", "picked first item from queue & removed " + nextPlayList.videoDtoList.size());
                        } else {
                            Log.e("queueHandle", "there is no queue");
                            // With no queued video, the last video of the CastUtils list becomes
                            // videoDto and the whole list is loaded as a queue; an empty list ends
                            // the session.
                            if (CastUtils.getList() != null && CastUtils.getList().size() != 0) {
                                videoDto = CastUtils.getList().get(CastUtils.getList().size() - 1);
                                CastUtils.loadMediaItemsAsQueue(HomePageActivity.this, AppUtils.isAutoPlayEnabled(HomePageActivity.this));
                            } else {
                                disableCastSession();
                            }
                        }

                    }
                    // Without a current item, the loading overlay covers the mini controller.
                    disableMiniCastView.setVisibility(View.VISIBLE);
                    disableViewLoader.setVisibility(View.VISIBLE);
                    nowPlayingMiniControllerText.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        @Override
        public void onAdBreakStatusUpdated() {

        }
        @Override
        public void onMetadataUpdated() {

        }
        @Override
        public void onQueueStatusUpdated() {
            refreshQueueRecyclerView();
        }
        @Override
        public void onPreloadStatusUpdated() {

        }
        @Override
        public void onSendingRemoteMediaRequest() {

        }
    }


    private void initTextToSpeech() {

    }

    private void initOptmizely() {

    }

    public void markAppVisibility(boolean isVisible) {

    }

    private void attachViewToWindow() {

    }

    /**
     * Keeps the mini controller, the remote listeners and the session field in step with the cast
     * session, and sends local broadcasts when sessions start and end.
     */
    private class MySessionManagerListener implements SessionManagerListener<CastSession> {

        @Override
        public void onSessionEnded(CastSession session, int error) {
            try {
                Log.e("castSession", "onSessionEnded HomePageActivity " + error);
                if (CastUtils.getRemoteMediaClient(HomePageActivity.this) != null) {
                    CastUtils.getRemoteMediaClient(HomePageActivity.this).removeListener(castListener);
                    CastUtils.getRemoteMediaClient(HomePageActivity.this).removeProgressListener(progressListener);
                }

                if (container != null) {
                    container.setVisibility(View.GONE);
                    updateMarginForContinueListeningButton();
                    updateContentPadding(isContinueListeningOrCastingVisibleAtBottom());
                }
                CastUtils.sendLocalBroadcastForCastSessionUpdated(HomePageActivity.this, "CAST_SESSION_ENDED_EVENT", false);
                // The field is cleared only if the ended session is the one being tracked.
                if (session == mCastSession) {
                    mCastSession = null;
                }
                ExpandedCastingControl.hideCastingControlsBottomSheet();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * On resume the listeners are added again, videoDto is rebuilt 1 s later if missing, and
         * the 5 s empty-session check is scheduled.
         */
        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            try {
                Log.e("castSession", "onSessionResumed wasSuspended " + wasSuspended);
                mCastSession = session;
                sendHeartBeatMessage();
                showMiniController(false);
                if (CastUtils.getRemoteMediaClient(HomePageActivity.this) != null) {
                    Log.e("castSession", "CastUtils.getRemoteMediaClient(HomePageActivity.this) is not null ");
                    castListener = new MyCastListener();
                    CastUtils.getRemoteMediaClient(HomePageActivity.this).addListener(castListener);
                    CastUtils.getRemoteMediaClient(HomePageActivity.this).addProgressListener(progressListener, 1000);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (CastUtils.getRemoteMediaClient(HomePageActivity.this) != null &&
                                        CastUtils.getRemoteMediaClient(HomePageActivity.this).getMediaStatus() != null) {
                                    Log.e("getVideoDtoFrom", "is not null media status");
                                    if (videoDto == null) {
                                        Log.e("getVideoDtoFrom", "videodto is null");
                                        videoDto = CastUtils.getVideoDtoFromMediaInfo(CastUtils.getRemoteMediaClient(HomePageActivity.this).getMediaStatus().getMediaInfo(), HomePageActivity.this);
                                    }
                                } else {
                                    Log.e("getVideoDtoFrom", "is null media status");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }, 1000);
                    closeSessionIfMediaSessionObjectIsNull();
                } else {
                    Log.e("castSession", "CastUtils.getRemoteMediaClient(HomePageActivity.this) is null");
                }
                CastUtils.sendLocalBroadcastForCastSessionUpdated(HomePageActivity.this, "CAST_SESSION_STARTED_EVENT", true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * On start the current videoDto is loaded on the receiver, a heartbeat is sent, the
         * listeners are added and the mini controller is shown.
         */
        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            try {
                Log.e("castSession", "onSessionStarted HomePageActivity");
                mCastSession = session;
                onApplicationConnected(session);
                sendHeartBeatMessage();
                if (CastUtils.getRemoteMediaClient(HomePageActivity.this) != null) {
                    castListener = new MyCastListener();
                    CastUtils.getRemoteMediaClient(HomePageActivity.this).addListener(castListener);
                    CastUtils.getRemoteMediaClient(HomePageActivity.this).addProgressListener(progressListener, 1000);
                }
                showMiniController(false);

                Log.e("custom_data", "going to send broadcast");
                CastUtils.sendLocalBroadcastForCastSessionUpdated(HomePageActivity.this, "CAST_SESSION_STARTED_EVENT", true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        /**
         * Shows the mini controller in its loading state while connecting.
         */
        @Override
        public void onSessionStarting(CastSession session) {
            try {
                showMiniController(true);
                if (CastUtils.getRemoteMediaClient(HomePageActivity.this) != null &&
                        CastUtils.getRemoteMediaClient(HomePageActivity.this).getCurrentItem() != null) {
                    Log.e("castSession", "current item is not null  from onSessionStarting");
                }
                Log.e("castSession", "onSessionStarting");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Hides the mini controller, broadcasts the update, clears the session field if it held
         * this session, and closes the expanded controls.
         */
        @Override
        public void onSessionStartFailed(CastSession session, int error) {
            try {
                Log.e("castSession", "onSessionStartFailed " + error);
                if (container != null) {
                    container.setVisibility(View.GONE);
                    updateMarginForContinueListeningButton();
                    updateContentPadding(isContinueListeningOrCastingVisibleAtBottom());
                }
                CastUtils.sendLocalBroadcastForCastSessionUpdated(HomePageActivity.this);
                if (session == mCastSession) {
                    mCastSession = null;
                }
                ExpandedCastingControl.hideCastingControlsBottomSheet();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSessionEnding(CastSession session) {
            Log.e("castSession", "onSessionEnding");

        }

        @Override
        public void onSessionResuming(CastSession session, String sessionId) {
            Log.e("showContainer", "updateMiniController onSessionResuming");
            showMiniController(true);
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int error) {
            Log.e("castSession", "onSessionResumeFailed " + error);
        }

        /**
         * Handled like an ended session: listeners removed, mini controller hidden, ended
         * broadcast sent.
         */
        @Override
        public void onSessionSuspended(CastSession session, int reason) {
            try {
                Log.e("castSession", "onSessionSuspended");
                if (mCastSession != null && mCastSession.getRemoteMediaClient() != null) {
                    CastUtils.getRemoteMediaClient(HomePageActivity.this).removeListener(castListener);
                    CastUtils.getRemoteMediaClient(HomePageActivity.this).removeProgressListener(progressListener);
                }

                // hide mini controller
                if (container != null) {
                    container.setVisibility(View.GONE);
                    updateMarginForContinueListeningButton();
                    updateContentPadding(isContinueListeningOrCastingVisibleAtBottom());
                }
                CastUtils.sendLocalBroadcastForCastSessionUpdated(HomePageActivity.this, "CAST_SESSION_ENDED_EVENT", false);
                if (session == mCastSession) {
                    mCastSession = null;
                }
                ExpandedCastingControl.hideCastingControlsBottomSheet();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Loads videoDto on the receiver at its saved position, passing its live flag, when a
         * remote client exists.
         */
        public void onApplicationConnected(CastSession castSession) {
            try {
                Log.e("onApplicationConnected", "onApplicationConnected ");
                // Uses the tracked session's client and returns when it has none.
                if (mCastSession.getRemoteMediaClient() == null) {
                    return;
                }
                Log.e("onApplicationConnected", "remote media client is not nullllllllllll");
                if (videoDto != null) {
                    Log.e("onApplicationConnected", "videodto url " + videoDto.getVideoUrl());
                    CastUtils.loadMediaItemAsQueue(videoDto, HomePageActivity.this, true, videoDto.getPosition(), videoDto.isLiveStream());
                } else if (videoDto == null) {
                    Log.e("onApplicationConnected", " videoDto is null");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Restarts itself until both sync calls are done, then refreshes the UI and registers for data updates.
    class DataSyncCallback extends CountDownTimer {


        /**
         * Guards registerListenerForDataCallBack against starting a second run; cleared at the end
         * of each onFinish.
         */
        boolean isRunning = false;

        public DataSyncCallback(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        /**
         * After each 3 s run, a counter of 2 or more means the component's refreshUI runs. For a
         * signed-in user without a registration, data-update callbacks are then registered.
         * Example: a counter of 1 at the first finish starts another run, and 2 at the next one
         * completes it.
         */
        @Override
        public void onFinish() {
            if (isSyncingCallDone >= 2) {
                Log.e("followedItems", "sync is done going to register callback");
                if (refreshComponent != null) {
                    refreshComponent.refreshUI();
                }
                if (listenerRegistration == null && FirebaseAuth.getInstance().getCurrentUser() != null) {
                    FirebaseUtils.getCallbackForDataUpdates(FirebaseAuth.getInstance().getCurrentUser().getUid(), HomePageActivity.this);
                } else {
                    isSyncingCallDone = 2;
                }
            } else {
                Log.e("followedItems", "re run ");
                start();
            }
            isRunning = false;
        }

        RefreshComponent refreshComponent;

    }


    /**
     * Reports visibility from lifecycle events: visible on create, start and resume, and not
     * visible on pause, stop and destroy.
     */
    class EventObserver implements DefaultLifecycleObserver {
        @Override
        public void onCreate(@NonNull LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onCreate(owner);
            Log.e("eventObserver", "oncreate ");
            markAppVisibility(true);
        }

        @Override
        public void onStart(@NonNull LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onStart(owner);
            Log.e("eventObserver", "onStart ");
            markAppVisibility(true);
        }

        @Override
        public void onResume(@NonNull LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onResume(owner);
            Log.e("eventObserver", "onResume ");
            markAppVisibility(true);

        }

        @Override
        public void onPause(@NonNull LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onPause(owner);
            Log.e("eventObserver", "onPause ");
            markAppVisibility(false);

        }

        @Override
        public void onStop(@NonNull LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onStop(owner);
            Log.e("eventObserver", "onStop ");
            markAppVisibility(false);

        }

        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onDestroy(owner);
            Log.e("eventObserver", "onDestroy ");
            markAppVisibility(false);
        }
    }


}
