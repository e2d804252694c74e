package com.bradeza.android.activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.bradeza.android.adapter.ExploreAdapter;
import com.bradeza.android.casting.CastUtils;
import com.bradeza.android.casting.view.ExpandedCastingControl;
import com.bradeza.android.dto.LiveEventsContainer;
import com.bradeza.android.dto.RestInfo;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.dto.v2.Settings.Settings;
import com.bradeza.android.fragment.BasePageFragment;
import com.bradeza.android.fragment.BaseSavableFragment;
import com.bradeza.android.fragment.BrowserFragment;
import com.bradeza.android.fragment.EpisodesHomePagerFragmentV2;
import com.bradeza.android.fragment.FullPageFragment;
import com.bradeza.android.fragment.LiveEventsPageFragment;
import com.bradeza.android.fragment.MyNewsPageV2Fragment;
import com.bradeza.android.fragment.VideosHomePagerFragmentV2;
import com.bradeza.android.fragment.YoutubePlayerFragment;
import com.bradeza.android.fragment.scrollable.VideoPlayFragment;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.LiveEventsDataManager;
import com.bradeza.android.manager.RestInfoDataManager;
import com.bradeza.android.service.AudioFocusable;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.NotificationUtil;
import com.bradeza.android.util.UrlUtil;
import java.util.Observer;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import org.json.JSONObject;

public class HomePageActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback,
        BaseImageActivity, BaseStoryListActivity, BaseYoutubeVideoActivity, Observer, AudioFocusable {
    public boolean isPageInitialized = false;
    public Bundle savedInstanceState;
    boolean isOnBoardingShownAlready = false;
    MyCastListener castListener;
    private SessionManagerListener<CastSession> mSessionManagerListener;
    private CastSession mCastSession;
    private CastContext mCastContext;
    private BroadcastReceiver mConnectionStateReceiver, mPowerSaveModeReceiver;
    private YoutubePlayerFragment youtubePlayerFragment;
    private ViewGroup youtubePlayerFragmentContainer;
    /**
     * Holds the night-mode bits of uiMode read in onResume; -1 until a read succeeds.
     */
    int oldState = -1;
    /**
     * Single background thread passed to CastContext.getSharedInstance.
     */
    private Executor localExecutor = Executors.newSingleThreadExecutor();
    RemoteProgressListener progressListener = new RemoteProgressListener();

    /**
     * Resolves the info object in three tiers: the one already held, then the database, then the
     * network. initPage runs only once one of them yields a result, so the page is not built while
     * the info object is missing.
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
     * The receiver keeps its own last-seen connectivity state, seeded when the receiver is
     * created. Only a change from disconnected to connected triggers the reloads below. A
     * broadcast that repeats the current state only refreshes the banner.
     */
    private BroadcastReceiver createConnectionBroadcastReceiver() {
        return new BroadcastReceiver() {
            private boolean connected = ConnectivityUtil.isConnectionAvailable(HomePageActivity.this);

            @Override
            public void onReceive(Context context, Intent intent) {
                AppUtils.hideConnectionErrorMessageIfConnected(HomePageActivity.this);
                final boolean connectionAvailable = ConnectivityUtil.isConnectionAvailable(HomePageActivity.this);
                if (isActive() && connectionAvailable && !connected) {
                    // initPage sets isPageInitialized, so initUI is retried here only when an
                    // earlier attempt never reached initPage, for example because the info request
                    // failed while offline.
                    if (!isPageInitialized) {
                        initUI(savedInstanceState);
                    }
                    loadBottomMenuData(false);
                    loadData(false);
                    loadFragmentsData(true);
                    connectionStatusChanged(true);
                }
                // This is updated on every broadcast, even while the activity is not active. A
                // reconnect that happens while inactive is therefore recorded, and no reload runs
                // for it later.
                connected = connectionAvailable;
                // The tag sync is attempted on every connected broadcast until Settings reports
                // the tags as saved.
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

    public void populateSideMenu(MenuItem menuItem) {
        try {
            ExploreAdapter adapter = new ExploreAdapter();
            adapter.setExploreMenuItem(menuItem);
            adapter.setActivity(this);
            adapter.setItemsPerRow(1);
            // The drawer and its list take 80% of the screen width, for example 864 px on a 1080
            // px screen.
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

    @Override
    public void registerReceivers() {

        // The base receivers are registered first, then the connectivity and power-save receivers.
        super.registerReceivers();

        registerReceiver(mConnectionStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        registerReceiver(mPowerSaveModeReceiver, new IntentFilter(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED));
    }


    @Override
    public void unregisterReceivers() {
        super.unregisterReceivers();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, and this catch absorbs it. Both calls share one try, so if the first throws,
        // the second is not attempted.
        try {
            unregisterReceiver(mConnectionStateReceiver);
            unregisterReceiver(mPowerSaveModeReceiver);
        } catch (Exception e) {

        }
    }

    /**
     * isPageInitialized is set first so a connectivity broadcast arriving during setup does not
     * start initUI again.
     */
    public void initPage(boolean fromSavedInstance) {
        isPageInitialized = true;
        initViewPager();
        // Deep links and push intents come from the launch intent. They are handled only on a
        // fresh start, so recreating the activity from saved state does not act on them a second
        // time.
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
     * The button tag selects the command: 1 sends "Pause" and 2 sends "Play"; any other number
     * sends nothing. A tag that is null or not a number throws. The icon is then set from the
     * service state. Paused or Stopped shows play, Preparing shows the loader, and everything
     * else, including no service instance, shows pause.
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
        // trackInstallSource runs on every onStart, not just the first. Whenever the intent still
        // carries a dynamic link, the events are logged again.
        super.onStart();
        try {
            //Track install
            trackInstallSource();
        } catch (Exception e) {
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The cast context gets the first chance at volume keys. If it consumes the event, the
        // default dispatch is skipped.
        if (mCastContext != null) {
            return mCastContext.onDispatchVolumeKeyEventBeforeJellyBean(event)
                    || super.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onResume() {
        try {
            // Cast setup runs before super.onResume. If the context is still null, it is retried
            // once after 1000 ms on the handler of the current thread.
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
        // Both callbacks are empty, so this request has effect only inside the data manager.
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
                    // The mask keeps only the night-mode bits, so oldState becomes
                    // UI_MODE_NIGHT_NO, UI_MODE_NIGHT_YES or UI_MODE_NIGHT_UNDEFINED. It stays -1
                    // if reading fails or never happens.
                    oldState = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                    Log.e("uiModeState", "uimode reading state" + oldState);
                }
            }
        } catch (Exception exx) {
            Log.e("uiModeState", "uimode reading failed");
        }
    }

    public void initCastContext() {
        try {
            if (mCastContext != null) {
                Log.e("listenerForSession", "adding session listener");
                // The session listener is added on every call, not only the first.
                mCastContext.getSessionManager().addSessionManagerListener(mSessionManagerListener, CastSession.class);
                if (mCastSession == null) {
                    // getResult on this Task throws if the task has not completed yet. The outer
                    // catch absorbs that, and mCastSession then stays null for the next attempt.
                    mCastSession = CastContext.getSharedInstance(getApplicationContext(), localExecutor)
                            .getResult().getSessionManager().getCurrentCastSession();
                    try {
                        // This rebuilds videoDto from whatever the receiver is playing. With no
                        // remote client or media status it throws, and the failure is only logged.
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
                            // Progress updates are requested every 1000 ms.
                            CastUtils.getRemoteMediaClient(HomePageActivity.this).addProgressListener(progressListener, 1000L);
                            Log.e("castSession", "cast session  progress listener");
                        }
                    } else {
                        Log.e("castSession", "getRemoteMediaClient is null");
                    }
                }
                // This runs on every call, whether or not a session was just fetched.
                closeSessionIfMediaSessionObjectIsNull();
            }
        } catch (Exception cx) {
            cx.printStackTrace();
        }
    }

    public void sendHeartBeatMessage() {
        try {
            JSONObject heartbeatMessage = new JSONObject();
            // Custom cast messages need a namespace starting with "urn:x-cast:". The payload is an
            // empty JSON object, "{}". A null session throws here, and the exception is logged.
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

    public void disableCastSession() {
        try {
            Log.e("castSession", "disable cast session is called");
            if (mCastContext != null && mCastContext.getSessionManager() != null) {
                // Passing true also stops playback on the receiver, not only the local session.
                mCastContext.getSessionManager().endCurrentSession(true);
                // Both branches hide the casting bar and recompute margins and padding, so the
                // layout matches whether or not a session existed.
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

    @Override
    public void onBackPressed() {
        Log.e("exitFullScreen", "onbackPreseed calledd");
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentByTag("promo_video") != null) {
            fragmentManager.beginTransaction().remove(fragmentManager.findFragmentByTag("promo_video")).commit();
            return;
        }
        Fragment currentFragment = getTopFragment();
        if (currentFragment instanceof MyNewsPageV2Fragment) {
            MyNewsPageV2Fragment myNewsPageV2Fragment = (MyNewsPageV2Fragment) currentFragment;
            if (myNewsPageV2Fragment.onBackPressed()) {
                return;
            }
        }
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
            if (backStackEntry != null && backStackEntry.getName() != null && backStackEntry.getName().equals("browserFragment")) {
                // The entry at count - 2 becomes the top once the browser is left, so the header
                // shows its title. This relies on back stack entry names equal to fragment tags,
                // and that fragment must be a BasePageFragment or the cast throws.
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
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            return;
        }

        youtubePlayerFragment = (YoutubePlayerFragment) fragmentManager.findFragmentByTag("youtubePlayerFragment");
        if (youtubePlayerFragment != null && youtubePlayerFragment.isYoutubeFullscreenPlaying()) {
            youtubePlayerFragment.exitFullscreen();
            return;
        }

        youtubePlayerFragmentContainer.setClickable(false);
        // For video screens, back first leaves player full screen and stops there. A second press
        // does the actual pop.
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
                // The header is updated from the entry that will be on top after the pop, the one
                // at count - 2. With a single entry nothing is updated.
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
                // After popping, the activity is forced back to portrait and the window leaves
                // full screen, undoing any state a video screen set.
                popFragmentsBackStack();
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                // With an empty back stack the default handling applies.
                super.onBackPressed();
            }
        }
    }

    /**
     * Copies the result of isOnBoardingShownAndCompleted into the field of the same name.
     */
    public void isOnBoardingShownAlready() {
        if (isOnBoardingShownAndCompleted()) {
            isOnBoardingShownAlready = true;
            Log.e("signupShownOnLaunch", "1.going to write " + isOnBoardingShownAlready);
        } else {
            isOnBoardingShownAlready = false;
            Log.e("signupShownOnLaunch", "2.going to write " + isOnBoardingShownAlready);
        }

    }

    public void showNoConnectivityDialog() {
        try {
            // The dialog is created once and reused on later calls.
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
     * Going offline stops video, closes profile dialogs and the expanded cast controls, and sets
     * shouldShowInternetIsBackToast before the offline toast is shown.
     */
    public void showConnectionNotAvailable() {
        stopAllVideoPlayingFragments(); //Stop all the video when we don't have Internet.
        closeProfilePopups();
        closeExpandedCastController();
        shouldShowInternetIsBackToast = true;
        showNoConnectivityToast();
    }
}
