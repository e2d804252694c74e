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

public class HomePageActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback,
		BaseImageActivity,
		BaseStoryListActivity, BaseYoutubeVideoActivity, Observer, AudioFocusable {

	private static final String TAG = "HomePageActivity";
	private static final String FIRST_LANUCH = "FIRST_LANUCH";
	ListenerRegistration listenerRegistration;
	private static final int LOCATION_REQUEST_CODE = 1;
	private static int SPLASH_TIME_OUT;
	public JWPlayer pipPlayer;
	private CastContext mCastContext;
	private CastSession mCastSession;
	private MyCastStateListener mCastStateListener;
	private SessionManagerListener<CastSession> mSessionManagerListener;
	private BroadcastReceiver mConnectionStateReceiver;
	private BroadcastReceiver mPowerSaveModeReceiver;
	private AdManagerAdView mPublisherAdView;
	private CallbackManager callbackManager;
	GoogleSignInClient mGoogleSignInClient;
	SignInClient oneTapClient;

	MyCastListener castListener;
	ImageButton castMiniClose;
	RelativeLayout castMiniCloseParent;
	ImageView castMiniImage;
	TextView castMiniText;
	View disableMiniCastView;
	View disableViewLoader;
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
	private Boolean showForceVersionUpdate = false;
	public boolean isPageInitialized = false;
	private Executor localExecutor = Executors.newSingleThreadExecutor();
	private AudioFocusHelper mAudioFocusHelper = null;
	AudioFocus mAudioFocus = AudioFocus.NoFocusNoDuck;
	public boolean isInPictureInPictureMode = false;

	/**
	 * Audio focus state kept in mAudioFocus. Ducking means playback may continue at lower volume.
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


	int oldState = -1;


	public void forcePortrait() {
		Log.e("forceOrientation", "force portrait");
		// The orientation is requested only when it differs, so an orientation that is already
		// portrait is not set again.
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}


	public int getArchivePageIndex() {
		return archivePageIndex;
	}

	public void setArchivePageIndex(int archivePageIndex) {
		this.archivePageIndex = archivePageIndex;
	}

	int archivePageIndex = 0;

	public NationalResultContainer getNationalResultContainer() {
		return nationalResultContainer;
	}

	public void setNationalResultContainer(NationalResultContainer nationalResultContainer) {
		this.nationalResultContainer = nationalResultContainer;
	}

	private NationalResultContainer nationalResultContainer;


	Handler handler;
	private boolean sendVideoWidgetAnalytics;


	public HashMap<String, String> getTeaserReferences() {
		return teaserReferences;
	}

	HashMap<String, String> teaserReferences = new HashMap<>();

	// Tracks analytics and refreshes the tab content when a special home tab is selected
	ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			// Only the archive, most popular, home and recommended tabs log analytics; any other
			// position does nothing. The registered fragment at each index is cast to the type
			// that tab is expected to hold.
			HomePageTabAdapter adapter = (HomePageTabAdapter) homeViewPager.getAdapter();
			if (adapter.getArchivePageIndex() == position) {
				getFirebaseAnalytics().logEvent("notification_archive", null);
				ParselyHelper.trackPageView("https://www.news-portal.example/breaking-news-\u0627\u0644\u0623\u062e\u0628\u0627\u0631-\u0627\u0644\u0639\u0627\u062c\u0644\u0629", HomePageActivity.this);
				((NotificationArchivePageFragment) adapter.getRegisteredFragment(position)).loadData(true);
				((NotificationArchivePageFragment) adapter.getRegisteredFragment(position)).checkIfListEmpty();
			} else if (adapter.getMostPopularIndex() == position) {
				getFirebaseAnalytics().logEvent("most_popular", null);
				ParselyHelper.trackPageView("https://www.news-portal.example/most-popular-\u062a\u0641\u0636\u064a\u0644\u0627\u062a-\u0627\u0644\u0642\u0631\u0627\u0621", HomePageActivity.this);
				((WatchNowPageFragment) adapter.getRegisteredFragment(position)).checkIfListEmpty();
			} else if (adapter.getHomePageIndex() == position) {
				Bundle bundle = new Bundle();
				// The home tab is logged as section "1".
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

		handler = new Handler();
		// Kept apart from handler, whose pending callbacks the podcast pager clears on every page
		// change.
		syncHandler = new Handler();

		initDarkModeSettings();

        // The androidx splash screen is installed only on a fresh launch and must run before
        // super.onCreate; on a restore the app theme is set directly instead, so a recreated
        // activity does not show the splash again.
        if(savedInstanceState == null){
            SplashScreen.installSplashScreen(this);
        }
        else{
			setTheme(R.style.AppTheme);
        }
		Log.e("appLaunch", "oncreate");
		super.onCreate(savedInstanceState);
		// An ads initialization failure is swallowed so it cannot block startup.
		try {
			MobileAds.initialize(this);
		}catch (Exception e){

		}

		mPowerSaveModeReceiver = createPowerSaveModeBroadcastReceiver();
		mConnectionStateReceiver = createConnectionBroadcastReceiver();
		mSessionManagerListener = new MySessionManagerListener();
		// Set only when a saved bundle exists; it decides the sheet restore and the view setup
		// below.
		boolean hasSavedInstanceState = false;
		boolean isSheetExpanded = false;

		// The radio program response and the bottom sheet state survive recreation through the
		// saved bundle.
		if (savedInstanceState != null) {
			response = (RadioProgramDetailsContainer) savedInstanceState.getSerializable("response");
			isSheetExpanded = savedInstanceState.getBoolean("sheetExpanded");
			Log.e("onRestore", "restore instance state");

			hasSavedInstanceState = true;
		}

		podcastPager.setPageTransformer(true, new DepthPageTransformer());
		podcastPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(final int position) {
				// Every page change clears all pending work on the shared handler, so only the
				// page that stays selected for 200 ms loads its track. Anything else posted to
				// this handler is dropped on each page change too.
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

		// Analytics tracker setup. Any exception is ignored so tracking never stops the activity
		// from opening.
		try {

			String siteUUID = "news-portal.example";
			ParselyTracker.sharedInstance(siteUUID, this);
		}catch (Exception e){

		}

		//Save Data Handling
		hasSavedData = (savedInstanceState != null);
		this.savedInstanceState = savedInstanceState;

		//Media Session
		mAudioFocusHelper = new AudioFocusHelper(getApplicationContext(), this);

		initViews(hasSavedInstanceState);

		//Check If it Needs On Boarding
		isOnBoardingShownAlready();


		initUI(savedInstanceState);

		ObservableObject.getInstance().addObserver(this);


		if (getIntent().hasExtra("radio_type")) {

			FragmentManager fm = getSupportFragmentManager();
			// For live radio, any existing programs page is popped before it is shown again, so
			// only one copy ends up on the stack.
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
				// If a program details page already exists, popping it is the whole response.
				// Otherwise the home page is shown, and if the streaming service is playing an
				// audio clip, that clip's article is opened on top of it.
				if (fm.findFragmentByTag("radioProgramDetailsFragment") == null) {
					isFound = false;
				} else {
					popRadioProgramFragment();
					isFound = true;
				}
				if (!isFound) {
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


		// Sheet state restore. When the sheet was expanded, the collapsed bar is hidden; in every
		// other case the sheet is forced to collapsed.
		if (sheetBehavior != null && hasSavedInstanceState) {

			if (isSheetExpanded) {
				collapsedView.setVisibility(View.GONE);
			} else {
				sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
			}
		}


		Log.e("lifeCycle", "activity onCreate");

		teaserReferences = new HashMap<>();

		callbackManager = CallbackManager.Factory.create();
		oneTapClient = Identity.getSignInClient(HomePageActivity.this);

		fetchPrograms();

		String url = UrlUtil.getTopicsListUrl("topicList");

		TopicListDataManager.getInstance().getData(url, 0L, new DataManager.Listener<TopicsListContainer>() {
			@Override
			public void onResponse(TopicsListContainer data, boolean isFromCache) {
				// Topics are stored only when the list is non-empty. The Firestore preference
				// update runs off the main thread, and the data listener is registered in
				// onPostExecute on the main thread, only after that update has finished.
				if(data != null && data.getTopics()!= null && !data.getTopics().isEmpty()){
					setTopicsListContainer(data);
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


		if(castMiniImage != null && castMiniImage.getLayoutParams() != null){
			// The width follows the height at a 1.7:1 ratio, for example 100 px high gives 170 px
			// wide.
			castMiniImage.getLayoutParams().width = (int) (castMiniImage.getLayoutParams().height*1.7);
		}


		try {
			// CastContext can throw when Cast is not available on the device; mCastContext then
			// stays null and must be null-checked before use.
			mCastContext = CastContext.getSharedInstance(getApplicationContext());
		} catch (Exception e) {

			e.printStackTrace();

		}
	}

	private Animation fadeOut;

	boolean isOnBoardingShownAlready = false;
	public Bundle savedInstanceState;
	private View leftReveal;
	private View rightReveal;
	private Animation leftTranslation;
	private Animation rightTranslation;
	private View playlistFragmentContainer;

	private ViewGroup youtubePlayerFragmentContainer;
	private YoutubePlayerFragment youtubePlayerFragment;

	public boolean hasSavedData = false;


	Handler syncHandler;

	DataSyncCallback dataSyncCallback = new DataSyncCallback(3000, 3000);
	int isSyncingCallDone = 0;


	class RemoteProgressListener implements RemoteMediaClient.ProgressListener {
		@Override
		public void onProgressUpdated(long progressMs, long durationMs) {
			try {
				Log.e("onProgressUpdated", "currentTime " + progressMs + " totalTime " + durationMs);
				// Long division gives a whole percent, for example 45000 ms of 180000 ms gives 25.
				// A zero duration throws ArithmeticException, which the catch below absorbs, and
				// values outside 0..100 leave the slider untouched.
				int percentage = (int) (progressMs * 100 / durationMs);
				if (percentage >= 0 && percentage <= 100 && sliderExpandedCastController != null) {
					sliderExpandedCastController.setValue(percentage);
				}
				CastUtils.sendLocalBroadcastForProgress(HomePageActivity.this, progressMs, durationMs);
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}
	RemoteProgressListener progressListener = new RemoteProgressListener();



	@Override
	public void onGainedAudioFocus() {
		Log.e("audioFocus", "onGainedAudioFocus ");
	}

	@Override
	public void onLostAudioFocus(boolean canDuck) {
		Log.e("audioFocus", "onLostAudioFocus called with canDuck " + canDuck);

		// The top fragment is matched by its tag and then by its type. The video pager and the
		// episodes pager share the "videoListFragment" tag, and playback is paused only once the
		// current player is initialized.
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



		// A transient loss that allows ducking keeps the focus request. Only a loss that cannot
		// duck gives the focus up.
		mAudioFocus = canDuck ? AudioFocus.NoFocusCanDuck : AudioFocus.NoFocusNoDuck;

		if (!canDuck) {
			giveUpAudioFocus();
		}
		Log.e("audioFocus", "onLostAudioFocus " + canDuck);

	}


	public NextPlayList nextPlayList = new NextPlayList();


	private TextToSpeech t1;


	boolean isLoading = true;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Result of the Google sign-in intent. An unsuccessful task still sends the broadcast with
		// null values, so receivers hear about the failure. An ApiException is only logged and
		// sends nothing.
		if (requestCode == 10025) {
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
	 * NameNotFoundException means the package is not installed.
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
	 * Returns true only if either Play Store package name is installed and Play services report
	 * SUCCESS.
	 */
	public boolean isGoogleApiAvailable() {
		boolean installedMarketPackage = doesPackageExist("com.google.market");
		boolean installedVendingPackage = doesPackageExist("com.android.vending");
		boolean googlePlayPackageInstalled = (installedMarketPackage == true || installedVendingPackage == true);

		boolean isGooglePlayServicesAvailable = (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS);

		return googlePlayPackageInstalled == true && isGooglePlayServicesAvailable == true;

	}


}
