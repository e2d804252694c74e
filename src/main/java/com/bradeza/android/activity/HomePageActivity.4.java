package com.bradeza.android.activity;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.fennelin.bradeza.R;
import com.bradeza.android.adapter.HomePageTabAdapter;
import com.bradeza.android.casting.CastUtils;
import com.bradeza.android.casting.view.ExpandedCastingControl;
import com.bradeza.android.dto.RestInfo;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.FavoritesDataManager;
import com.bradeza.android.manager.FollowedNewsDataManager;
import com.bradeza.android.service.AudioFocusable;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.FirebaseUtils;
import com.bradeza.android.util.ParselyHelper;
import com.bradeza.android.view.OneClickListener;
import java.util.Observer;

public class HomePageActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback, BaseImageActivity, BaseStoryListActivity, BaseYoutubeVideoActivity, Observer, AudioFocusable {

    ImageButton playPauseMiniControllerBtn;
    ImageView castMiniImage, liveIndicatorForMiniController;
    TextView castMiniText, nowPlayingMiniControllerText;
    ImageButton castMiniClose;
    RelativeLayout castMiniCloseParent;
    View disableMiniCastView, disableViewLoader;
    private FrameLayout splashContainer;
    private View splashScreen;
    private View playlistFragmentContainer;
    private ViewGroup youtubePlayerFragmentContainer;
    // Counts finished Firestore sync calls; set to 2 when syncing ends early
    int isSyncingCallDone = 0;

    /**
     * Syncs followed items, then favorites, with Firestore. Each step's completion listener adds
     * one to isSyncingCallDone, so a full run ends at 2. Every early exit sets 2 directly.
     */
    public void updateUserPreferencesDataFromFireStore() {
        try {
            Log.e("followedItems", "updateUserPreferencesDataFromFireStore ");
            // Reset before any async work so a caller waiting for the count to reach 2 does not
            // see a previous run's value.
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
                                    // Local follows are uploaded only when the Firestore document
                                    // has no followed-items field and something is followed
                                    // locally. Otherwise, including when the remote field exists,
                                    // Firestore data is pulled into local storage.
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
                                                // The favorites step starts only after the
                                                // followed-items call completes, whether it
                                                // succeeded or not. The two increments therefore
                                                // happen in order.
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
                            // This is an assignment, not an increment. If both this listener and
                            // the unsuccessful branch of onComplete fire, the count still stays at
                            // 2.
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
            // This only catches exceptions thrown before the async calls start. Failures inside
            // the listeners do not reach this block.
            isSyncingCallDone = 2;
            e.printStackTrace();
        }
    }

    /**
     * Second half of the sync and the source of the second increment. documentSnapshot is
     * dereferenced at once, so it must not be null.
     */
    public void syncFavoriteItems(DocumentSnapshot documentSnapshot, String uid) {
        Log.e("followedItems", "syncFavoriteItems");
        // With no favorites field in Firestore, whatever populateFavObjects returns is uploaded,
        // with no check that anything is saved locally. Otherwise Firestore favorites are pulled
        // into local storage.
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

        // The splash view is made visible only when it has not already been shown.
        if (!isSplashShown) {
            splashScreen.setVisibility(View.VISIBLE);
        }
        playlistFragmentContainer = findViewById(R.id.fragment_container);
        youtubePlayerFragmentContainer = findViewById(R.id.fb_youtube_player_fragment_container);

        imageViewFragmentContainer = findViewById(R.id.images_fragment_container);
        homeViewPager = findViewById(R.id.view_pager);
        // headerRadioButton is not looked up here, so it must already be bound before initViews
        // runs.
        headerRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFirebaseAnalytics().logEvent("radio_header", null);
                oneClick();
            }

            private void oneClick() {
                // The connectivity and cast checks run when the 100 ms delay ends, not at tap
                // time. The Handler posts to the looper of the thread that handled the click.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (ConnectivityUtil.isConnectionAvailable(getActivity())) {

                            getFirebaseAnalytics().logEvent("live_radio", null);
                            if (CastUtils.isCastSessionConnected(HomePageActivity.this)) {
                                // While casting, the user must confirm first. Confirming opens the
                                // radio page and then ends the cast session. Cancelling does
                                // nothing.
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

        // The close button and its parent below share the same logic, so a tap on either area
        // behaves the same.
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
                    // With no connected cast session there is nothing to confirm, so the
                    // activity's own disableCastSession() runs directly.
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


        playPauseMiniControllerBtn.setOnClickListener(new OneClickListener() {
            @Override
            public void onOneClick(View v) {
                // Any failure, such as a missing remote client or media status, is swallowed, so
                // the tap then does nothing.
                try {
                    // Only the paused state resumes playback. Any other state, including buffering
                    // or idle, sends pause.
                    if (CastUtils.getRemoteMediaClient(HomePageActivity.this).getMediaStatus().getPlayerState() == MediaStatus.PLAYER_STATE_PAUSED) {
                        CastUtils.getRemoteMediaClient(HomePageActivity.this).play();
                    } else {
                        CastUtils.getRemoteMediaClient(HomePageActivity.this).pause();
                    }
                } catch (Exception e) {

                }
            }
        });

        castMiniText.setOnClickListener(new OneClickListener() {
            @Override
            public void onOneClick(View v) {
                boolean isLiveStream = false;
                // A missing item, missing custom data or missing "isLiveStream" key throws and
                // leaves the flag false. The expanded controls then open.
                try {
                    isLiveStream =
                            CastUtils.getRemoteMediaClient(HomePageActivity.this).getCurrentItem()
                                    .getCustomData().getBoolean("isLiveStream");
                } catch (Exception e) {

                }
                // Live streams never open the expanded controls bottom sheet.
                if (!isLiveStream) {
                    ExpandedCastingControl.showCastingControlsBottomSheet(HomePageActivity.this);
                }
            }
        });

        // Same behaviour as tapping the mini controller title.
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

    private void initViewPager() {

        // Setting the adapter adds fragments through the FragmentManager, which throws once state
        // is saved. The early return also leaves the loading progress visible.
        if (getSupportFragmentManager().isStateSaved()) {
            return;
        }

        hideLoadingProgress();
        homeViewPager.setSaveFromParentEnabled(true);
        // Keeps two pages on each side of the current one alive.
        homeViewPager.setOffscreenPageLimit(2);
        homeViewPager.setAdapter(new HomePageTabAdapter(getSupportFragmentManager(), this, getRestInfo()));
        initTabs();
        // The start page depends on the adapter's tab order. It is index 2 when tab settings exist
        // and index 1 otherwise.
        if (getRestInfo() != null && getRestInfo().getTabSettings() != null) {
            homeViewPager.setCurrentItem(2);
        } else {
            homeViewPager.setCurrentItem(1);
        }
        getFirebaseAnalytics().logEvent("latest_news", null);
        ParselyHelper.trackPageView("https://www.news-portal.example/", this);
        // The listener is added after setCurrentItem, so the initial selection does not reach it.
        // The "latest_news" event above is logged by hand for that reason.
        homeViewPager.addOnPageChangeListener(onPageChangeListener);
    }

    /**
     * cachedData is ignored, so both cached and fresh responses overwrite the application's info
     * object.
     */
    private DataManager.Listener<RestInfo> createInfoRequestSuccessListener() {
        return new DataManager.Listener<RestInfo>() {
            @Override
            public void onResponse(RestInfo response, boolean cachedData) {
                ((SNAApplication) getApplicationContext()).setInfoObject(response);
            }
        };
    }
}
