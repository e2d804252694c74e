/*
 * Sets up the whole app and holds state that other screens share. onCreate configures push,
 * networking, the image cache, the greenDAO database, Firebase, a player license and the security
 * provider, then registers two observers. The activity callbacks keep references to the live home
 * and video player activities, plus a foreground flag that is true only while the home activity is
 * started. On each app start the process observer reads that flag to bump a stored launch count
 * and decide whether to show the signup dialog as onboarding. Route changes from the media router
 * go out as a local broadcast.
 */
package com.bradeza.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.FirebaseApp;
import com.fennelin.bradeza.R;
import com.jwplayer.pub.api.license.LicenseUtil;
import com.pushwoosh.Pushwoosh;
import com.bradeza.android.cache.ImageCacheManager;
import com.bradeza.android.dao.MyOpenHelper;
import com.bradeza.android.dto.RestInfo;
import com.bradeza.android.entity.DaoMaster;
import com.bradeza.android.entity.DaoSession;
import com.bradeza.android.request.RequestManager;
import com.bradeza.android.util.AppUtils;

import org.greenrobot.greendao.database.Database;

public class SNAApplication extends MultiDexApplication {

    private static final String TAG = SNAApplication.class.getSimpleName();
    private static final boolean ENCRYPTED = false;

    /**
     * 10 MiB: 1024 * 1024 * 10 = 10,485,760 bytes, passed as the disk cache size in
     * createImageCache.
     */
    private static int DISK_IMAGECACHE_SIZE = 1024 * 1024 * 10;
    private static Bitmap.CompressFormat DISK_IMAGECACHE_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;

    /**
     * Passed with the JPEG format; 100 is the top of the 0 to 100 range that Bitmap.compress
     * accepts.
     */
    private static int DISK_IMAGECACHE_QUALITY = 100;
    /**
     * Stays null if initDataPersistence failed, so callers of getDaoSession must handle null.
     */
    private DaoSession daoSession;
    /**
     * Set from outside this class; onStart and checkAndShowOnBoarding treat null as settings not
     * loaded yet.
     */
    private RestInfo infoObject;
    private Location location;

    /**
     * Only the getter and setter read or write this value.
     */
    private long lastInteractionTime = 0;

    public MediaRouteSelector getMediaRouteSelector() {
        return mediaRouteSelector;
    }

    public void setMediaRouteSelector(MediaRouteSelector mediaRouteSelector) {
        this.mediaRouteSelector = mediaRouteSelector;
    }

    public MediaRouter getMediaRouter() {
        return mediaRouter;
    }

    public void setMediaRouter(MediaRouter mediaRouter) {
        this.mediaRouter = mediaRouter;
    }

    /**
     * Package-private, unlike mediaRouter; both stay null until initializeMediaRouterCallbacks
     * runs or a setter is called.
     */
    MediaRouteSelector mediaRouteSelector;
    private MediaRouter mediaRouter;

    public long getLastInteractionTime() {
        return lastInteractionTime;
    }

    public void setLastInteractionTime(long lastInteractionTime) {
        this.lastInteractionTime = lastInteractionTime;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Enables an extra push notification channel in the Pushwoosh library before any other
        // setup step.
        Pushwoosh.getInstance().enableHuaweiPushNotifications();
        // initDataPersistence and initFirebase each catch their own failures, so a database error
        // does not stop Firebase from starting.
        init();
        initDataPersistence();
        initFirebase();
        // These callbacks fire for every activity in the process, but only the home and video
        // player types change state; other activities are just logged.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
                if (activity instanceof HomePageActivity) {
                    // The most recently created instance wins, and destroying any home activity
                    // clears the field.
                    homePageActivity = (HomePageActivity) activity;
                } else if (activity instanceof VideoPlayActivity) {
                    fullScreenVideoPlayerActivity = (VideoPlayActivity) activity;
                }
                Log.e("activityLifeCycle", "onActivityCreated " + activity.getLocalClassName());
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                if (activity instanceof HomePageActivity) {
                    // isInForeground follows only the home activity, so the process start check
                    // below does nothing when the app returns on any other screen.
                    isInForeground = true;
                }
                Log.e("activityLifeCycle", "onActivityStarted " + activity.getLocalClassName());
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                Log.e("activityLifeCycle", "onActivityResumed " + activity.getLocalClassName());
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                Log.e("activityLifeCycle", "onActivityPaused " + activity.getLocalClassName());
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                if (activity instanceof HomePageActivity) {
                    isInForeground = false;
                }
                Log.e("activityLifeCycle", "onActivityStopped " + activity.getLocalClassName());
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                if (activity instanceof HomePageActivity) {
                    homePageActivity = null;
                } else if (activity instanceof VideoPlayActivity) {
                    fullScreenVideoPlayerActivity = null;
                }
                Log.e("activityLifeCycle", "onActivityDestroyed " + activity.getLocalClassName());
            }
        });

        LicenseUtil licenseUtil = new LicenseUtil();
        licenseUtil.setLicenseKey(this, getString(R.string.jw_lic_key));
        try {
            // Updates the platform security provider through Google Play services. A repairable
            // failure posts a system notification for the user, while an unavailable one is
            // ignored and startup continues.
            ProviderInstaller.installIfNeeded(this);
        } catch (GooglePlayServicesRepairableException e) {
            // Prompt the user to install/update/enable Google Play services.
            GoogleApiAvailability.getInstance().showErrorNotification(this, e.getConnectionStatusCode());

        } catch (GooglePlayServicesNotAvailableException e) {
            // Indicates a non-recoverable error; the ProviderInstaller is not able
            // to install an up-to-date Provider certificate.
        }
        // Process-level observer: onStart fires when the app as a whole comes to the foreground,
        // not once per activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new DefaultLifecycleObserver() {

            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onCreate(owner);
                Log.e("Observer", "oncreate ");
            }

            @Override
            public void onStart(@NonNull LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onStart(owner);
                try {
                    // Depends on isInForeground being set by the home activity callback.
                    // homePageActivity is dereferenced below, and any exception is printed and
                    // swallowed.
                    if (isInForeground) {
                        // Counts this foreground start before the onboarding decision is made.
                        updateAppLaunchCount();
                        // Reset on each start, then set when the fragment tagged ON_BOARDING_TAG
                        // is present and visible, so checkAndShowOnBoarding refuses to show the
                        // signup dialog over it.
                        isOnBoardingVisible = false;
                        if (homePageActivity.getSupportFragmentManager().findFragmentByTag("ON_BOARDING_TAG") != null && homePageActivity.getSupportFragmentManager().findFragmentByTag("ON_BOARDING_TAG").isVisible()) {
                            isOnBoardingVisible = true;
                        }

                        //show on onboarding
                        if (getInfoObject() == null || getInfoObject().getAppPersonalizationSettings() == null) {
                            // settings not loaded yet, retry after a short delay
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Runs once after 1000 ms whether or not the settings have
                                    // arrived; checkAndShowOnBoarding checks for null again and
                                    // only logs if they are still missing.
                                    checkAndShowOnBoarding();
                                }
                            }, 1000);
                        } else {
                            checkAndShowOnBoarding();
                        }


                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                Log.e("Observer", "onStart ");
            }

            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onResume(owner);
                Log.e("Observer", "onResume ");
            }

            @Override
            public void onPause(@NonNull LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onPause(owner);
                Log.e("Observer", "onPause ");
            }

            @Override
            public void onStop(@NonNull LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onStop(owner);
                Log.e("Observer", "onStop ");
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onDestroy(owner);
                Log.e("Observer", "onDestroy ");
            }
        });
    }

    /**
     * Shared by updateAppLaunchCount, which caps the stored count at this value, and
     * checkAndShowOnBoarding, which requires a launch count of at least this value.
     */
    int threshold = 2;
    boolean isOnBoardingVisible = false;

    /**
     * Set and cleared by the activity callbacks; null whenever no home activity exists.
     */
    HomePageActivity homePageActivity;
    VideoPlayActivity fullScreenVideoPlayerActivity;
    boolean isInForeground = false;

    /**
     * Shows the signup dialog as onboarding only when all of these hold: onboarding was already
     * shown, the launch count is at least threshold, no signup popup was shown this launch, the
     * home activity is not in picture-in-picture, the onboarding fragment is not visible, no
     * signup dialog is visible, and personalization settings are loaded with onboarding enabled.
     * The && chain short-circuits, so the info object null checks guard the later getters. For
     * example, a launch count of 1 against threshold 2 fails and only logs.
     */
    public void checkAndShowOnBoarding() {
        try {
            if (homePageActivity.isOnBoardingShownAlready
                    && homePageActivity.getAppLaunchCount() >= threshold
                    && !homePageActivity.isSignupPopupShownOnAppLaunch()
                    && !homePageActivity.isInPictureInPictureMode
                    && !isOnBoardingVisible
                    && (homePageActivity.signupDialogFragment == null || !homePageActivity.signupDialogFragment.isVisible())
                    && getInfoObject() != null && getInfoObject().getAppPersonalizationSettings() != null
                    && getInfoObject().getAppPersonalizationSettings().getLoginSettings().getEnabledForOnboarding()) {
                AppUtils.showSignupDialog(homePageActivity, false, true);
            } else {
                Log.e("onBoarding", "homePageActivity.isOnBoardingShownAlready "
                        + homePageActivity.isOnBoardingShownAlready + " homePageActivity.isSignupPopupShownOnAppLaunch() "
                        + homePageActivity.isSignupPopupShownOnAppLaunch() + " homePageActivity.getAppLaunchCount() "
                        + homePageActivity.getAppLaunchCount() + " "
                        + (homePageActivity.signupDialogFragment == null || !homePageActivity.signupDialogFragment.isVisible()) + "info obj " + (getInfoObject() != null ? "info object we have" : "info object is null"));
            }
        } catch (Exception e) {
            // Any exception is printed and ignored, so a failed check shows no dialog and does not
            // reach the caller.
            e.printStackTrace();
        }
    }


    private void init() {
        RequestManager.init(this);
        createImageCache();
        // Remote WebView debugging is turned on only when the manifest marks the build as
        // debuggable.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
            WebView.setWebContentsDebuggingEnabled(true);
    }

    private void initFirebase() {
        try {
            // Catches Throwable rather than Exception, so errors during Firebase setup are also
            // logged and startup goes on.
            FirebaseApp.initializeApp(this);
        } catch (Throwable t) {
            Log.e(TAG, "Error Initializing Firebase", t);
        }
    }

    /**
     * Any failure is logged and caught, which leaves daoSession null, so getDaoSession can return null.
     */
    private void initDataPersistence() {

        try {
            // getWritableDb opens or creates the database file, so disk or schema errors surface
            // here and end up in the catch.
            Database db = new MyOpenHelper(this, "sna-db-test").getWritableDb();
            daoSession = new DaoMaster(db).newSession();
        } catch (Exception e) {
            Log.e(TAG, "Error initializing data persistence", e);
        }
    }

    private void createImageCache() {
        // Configures the shared ImageCacheManager singleton with the package code path, the size,
        // format and quality constants above, and the disk cache type.
        ImageCacheManager.getInstance().init(this,
                this.getPackageCodePath()
                , SNAApplication.DISK_IMAGECACHE_SIZE
                , SNAApplication.DISK_IMAGECACHE_COMPRESS_FORMAT
                , SNAApplication.DISK_IMAGECACHE_QUALITY
                , ImageCacheManager.CacheType.DISK);
    }

    public RestInfo getInfoObject() {
        return infoObject;
    }

    public void setInfoObject(RestInfo infoObject) {
        this.infoObject = infoObject;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    private static Activity mCurrentActivity = null;

    /**
     * Counts launches in private shared preferences but stops at threshold. With threshold 2, a
     * stored 0 becomes 1, 1 becomes 2, and 2 stays 2. commit writes synchronously on the calling
     * thread, which is the main thread when called from onStart.
     */
    public void updateAppLaunchCount() {
        SharedPreferences prefs = getSharedPreferences("SNA_SHARED_PREF", Context.MODE_PRIVATE);
        int appLaunchCount;
        appLaunchCount = prefs.getInt("APP_LAUNCH_COUNT", 0);
        if (appLaunchCount < threshold) {
            appLaunchCount++;
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("APP_LAUNCH_COUNT", appLaunchCount);
            editor.commit();
        }
    }


    /**
     * isInPictureInPictureMode exists only from API 24 (N), so on older devices, or with no player
     * activity, this returns false.
     */
    public boolean isPictureInPictureForVideoPlayerActive() {
        if (fullScreenVideoPlayerActivity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return fullScreenVideoPlayerActivity.isInPictureInPictureMode();
        return false;
    }

    public void exitPictureInPictureForVideoPlayer() {
        Log.e("activityLifeCycle", "exitPictureInPictureForVideoPlayer");
        if (fullScreenVideoPlayerActivity != null) {
            // Picture-in-picture is left by finishing the player activity; the destroy callback
            // then clears the reference.
            fullScreenVideoPlayerActivity.finish();
        }
    }

    private MediaRouter.Callback mediaRouterCallback;

    /**
     * Replaces the router and selector fields, and each call registers a new callback through
     * addCallback.
     */
    public void initializeMediaRouterCallbacks() {
        mediaRouter = MediaRouter.getInstance(this);
        // Matches only routes that offer the remote playback control category.
        mediaRouteSelector =
                new MediaRouteSelector.Builder()
                        .addControlCategory("android.media.intent.category.REMOTE_PLAYBACK")
                        .build();
        // Route additions and removals are forwarded as a local broadcast; a selection is only
        // logged.
        mediaRouterCallback = new MediaRouter.Callback() {
            @Override
            public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
                super.onRouteAdded(router, route);
                sendMediaRouteUpdatedBroadcast();
            }

            @Override
            public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route) {
                super.onRouteRemoved(router, route);
                sendMediaRouteUpdatedBroadcast();
            }

            @Override
            public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route, int reason) {
                super.onRouteSelected(router, route, reason);
                Log.e("castSession", "onRouteSelected " + route.getDescription());
            }
        };
        // Active scanning makes the router keep probing for routes while this callback stays
        // registered.
        mediaRouter.addCallback(mediaRouteSelector, mediaRouterCallback, MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN);
    }

    public void sendMediaRouteUpdatedBroadcast() {
        // The intent carries no extras, so receivers learn only that the set of routes changed and
        // must query the router for details.
        Intent intent = new Intent("MEDIA_ROUTE_UPDATED");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

}
