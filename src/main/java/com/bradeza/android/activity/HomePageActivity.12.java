package com.bradeza.android.activity;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.material.slider.Slider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.ListenerRegistration;
import com.bradeza.android.casting.CastUtils;
import com.bradeza.android.casting.view.ExpandedCastingControl;
import com.bradeza.android.dto.NextPlayList;
import com.bradeza.android.fragment.scrollable.VideoDto;
import com.bradeza.android.interfaces.RefreshComponent;
import com.bradeza.android.service.AudioFocusHelper;
import com.bradeza.android.service.AudioFocusable;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.FirebaseUtils;
import java.util.Observer;

public class HomePageActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback,
        BaseImageActivity, BaseStoryListActivity, BaseYoutubeVideoActivity, Observer, AudioFocusable {
    Slider sliderExpandedCastController;

    /**
     * Stores the list that later queue refreshes update.
     */
    public void updateQueueRecyclerView(RecyclerView recyclerView) {
        queueRecyclerView = recyclerView;
    }

    RecyclerView queueRecyclerView;

    public void tryToGetAudioFocus() {
        // Requests focus only when not already focused and a helper exists. A failed request
        // leaves the state unchanged and takes the logging branch.
        if (mAudioFocus != AudioFocus.Focused && mAudioFocusHelper != null && mAudioFocusHelper.requestFocus()) {
            mAudioFocus = AudioFocus.Focused;
            Log.e("audioFocus", "try and get audio focus");
        } else {
            Log.e("audioFocus", "try to get focus but status " + mAudioFocus.toString());
        }
    }

    ListenerRegistration listenerRegistration;

    private interface PageTypeRequestListener {
        <T> void resolve(String pageId, T... pageData);
    }

    void giveUpAudioFocus() {
        Log.e("audioFocus", "give up audio focus");
        // The state drops to NoFocusNoDuck only if focus was held and abandoning it succeeded.
        if (mAudioFocus == AudioFocus.Focused && mAudioFocusHelper != null && mAudioFocusHelper.abandonFocus()) {
            mAudioFocus = AudioFocus.NoFocusNoDuck;
        }
    }

    /**
     * Starts without focus, so the first tryToGetAudioFocus call makes a request.
     */
    AudioFocus mAudioFocus = AudioFocus.NoFocusNoDuck;


    @Override
    protected int getContentViewResourceId() {
        return com.fennelin.bradeza.R.layout.activity_home;
    }


    @Override
    protected void onMenuAvailable(boolean isDrawerOpen) {

    }

    /**
     * Turns raw touches on a view into four directional swipe callbacks.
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
             * Returning true for the down event is what lets the touch listener receive the rest
             * of the gesture. Returning false would mean onFling never fires.
             */
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }



            /**
             * The axis with the larger travel decides the direction. Travel and speed must both
             * exceed 100 (pixels, pixels per second). For example, diffX -150, diffY 40 and
             * velocityX -800 is a left swipe.
             */
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // e1 can be null on some platform versions. The catch absorbs the resulting
                // exception, and no swipe is reported.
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
                // Always false, so a fling is never reported as consumed.
                return false;
            }
        }

        /**
         * The swipe hooks do nothing here and are meant to be overridden per direction.
         */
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
     * Mirrors remote playback progress onto the expanded controller slider and rebroadcasts it
     * locally.
     */
    class RemoteProgressListener implements RemoteMediaClient.ProgressListener {
        @Override
        public void onProgressUpdated(long currentTime, final long totalTime) {
            try {
                Log.e("onProgressUpdated", "currentTime " + currentTime + " totalTime " + totalTime);

                // Long division, so the percentage truncates: 30000 ms of 120000 ms gives 25. A
                // totalTime of 0 throws ArithmeticException, which the catch absorbs, and the
                // broadcast below is then skipped for that tick.
                int finalCurrentTime = (int) (currentTime * 100 / totalTime);
                // The 0 to 100 check drops values outside the slider range, such as when
                // currentTime exceeds totalTime or either is negative.
                if (finalCurrentTime >= 0 && finalCurrentTime <= 100 && sliderExpandedCastController != null) {
                    sliderExpandedCastController.setValue(finalCurrentTime);
                }
                CastUtils.sendLocalBroadcastForProgress(HomePageActivity.this, currentTime, totalTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    RemoteProgressListener progressListener = new RemoteProgressListener();

    /**
     * Keeps the mini and expanded controllers in step with the receiver and advances the queue
     * when an item finishes.
     */
    public class MyCastListener implements RemoteMediaClient.Listener {
        /**
         * Last player state seen. -1 is not a Cast player state, so the first status update always
         * broadcasts.
         */
        int currState = -1;
        @Override
        public void onStatusUpdated() {
            try {
                if (CastUtils.getRemoteMediaClient(HomePageActivity.this) != null && CastUtils.getRemoteMediaClient(HomePageActivity.this).getMediaStatus() != null) {
                    // The UI update broadcast fires only when the player state differs from the
                    // last one seen, not on every status callback.
                    if (currState != CastUtils.getRemoteMediaClient(HomePageActivity.this).getMediaStatus().getPlayerState()) {
                        CastUtils.sendLocalBroadcastForCastSessionUpdated(HomePageActivity.this, "CAST_SESSION_UI_UPDATE", false);
                        Log.e("castSession", "broadcast sent");
                        Log.e("liveStoryUpdates", "onStatusUpdated broadcast sent current status " + currState);
                    } else {
                        Log.e("liveStoryUpdates", "onStatusUpdated broadcast sent current status " + currState);
                    }
                    // Recorded after the comparison so the next callback compares against this
                    // update's state.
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

                    // A current item exists, so the disabling overlay and loader are hidden and
                    // the now-playing text is shown. The else branch below reverses all three.
                    disableMiniCastView.setVisibility(View.GONE);
                    disableViewLoader.setVisibility(View.GONE);
                    nowPlayingMiniControllerText.setVisibility(View.VISIBLE);
                } else {
                    if (CastUtils.getRemoteMediaClient(HomePageActivity.this) != null &&
                            CastUtils.getRemoteMediaClient(HomePageActivity.this) != null &&
                            CastUtils.getRemoteMediaClient(HomePageActivity.this).getMediaStatus() != null &&
                            CastUtils.getRemoteMediaClient(HomePageActivity.this).getMediaStatus().getPlayerState() == MediaStatus.PLAYER_STATE_IDLE &&
                            CastUtils.getRemoteMediaClient(HomePageActivity.this).getIdleReason() == MediaStatus.IDLE_REASON_FINISHED
                    ) {
                        Log.e("queueHandle", "player state is idle & idle reason finished");
                        // When playback finishes with nothing current, the next video comes from
                        // nextPlayList only if it is non-empty and autoplay is on.
                        if (nextPlayList.videoDtoList != null && nextPlayList.videoDtoList.size() > 0
                                && AppUtils.isAutoPlayEnabled(HomePageActivity.this)
                        ) {
                            // Read the head before removing it. Each finished item consumes one
                            // entry, so a list of 3 loads three more videos before the fallback
                            // below applies.
                            VideoDto first = nextPlayList.videoDtoList.get(0);
                            Log.e("queueHandle", "Queue size  " + nextPlayList.videoDtoList.size() + " " + first.getHeadline());
                            CastUtils.loadMediaItemAsQueue(first, HomePageActivity.this, AppUtils.isAutoPlayEnabled(HomePageActivity.this), 0.0, false);
                            nextPlayList.videoDtoList.remove(0);
                            Log.e("queueHandle", "picked first item from queue & removed " + nextPlayList.videoDtoList.size());
                        } else {
                            Log.e("queueHandle", "there is no queue");
                            // With no pending queue, the last element of the CastUtils list
                            // becomes the current video and the whole list is reloaded. If that
                            // list is empty, the session is disabled.
                            if (CastUtils.getList() != null && CastUtils.getList().size() != 0) {
                                videoDto = (VideoDto) CastUtils.getList().get(CastUtils.getList().size() - 1);
                                CastUtils.loadMediaItemsAsQueue(HomePageActivity.this, AppUtils.isAutoPlayEnabled(HomePageActivity.this));
                            } else {
                                disableCastSession();
                            }
                        }

                    }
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

    public NextPlayList nextPlayList = new NextPlayList();

    private AudioFocusHelper mAudioFocusHelper = null;


    private void initTextToSpeech() {

    }

    private void initOptmizely() {

    }

    public void markAppVisibility(boolean isVisible) {

    }

    private void attachViewToWindow() {

    }

    /**
     * Keeps mCastSession, the media listeners and the mini controller in step with the Cast
     * session lifecycle.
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

                // Margin and padding are recomputed after the container is hidden, so they reflect
                // its new visibility.
                if (container != null) {
                    container.setVisibility(View.GONE);
                    updateMarginForContinueListeningButton();
                    updateContentPadding(isContinueListeningOrCastingVisibleAtBottom());
                }
                CastUtils.sendLocalBroadcastForCastSessionUpdated(HomePageActivity.this, "CAST_SESSION_ENDED_EVENT", false);
                // Cleared only when the ending session is the one held, so a callback for another
                // session leaves the current reference intact.
                if (session == mCastSession) {
                    mCastSession = null;
                }
                ExpandedCastingControl.hideCastingControlsBottomSheet();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            try {
                Log.e("castSession", "onSessionResumed wasSuspended " + wasSuspended);
                mCastSession = session;
                showMiniController(false);
                if (CastUtils.getRemoteMediaClient(HomePageActivity.this) != null) {
                    Log.e("castSession", "CastUtils.getRemoteMediaClient(HomePageActivity.this) is not null ");
                    // The end and suspend callbacks remove the listener through this field, so it
                    // must hold the instance that was added here.
                    castListener = new MyCastListener();
                    CastUtils.getRemoteMediaClient(HomePageActivity.this).addListener(castListener);
                    // Progress callbacks arrive every 1000 ms and drive RemoteProgressListener.
                    CastUtils.getRemoteMediaClient(HomePageActivity.this).addProgressListener(progressListener, 1000);
                    // Media status is read one second later. videoDto is filled from the
                    // receiver's media info only when nothing is already set locally.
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

        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            try {
                Log.e("castSession", "onSessionStarted HomePageActivity");
                // Must be assigned before onApplicationConnected, which reads mCastSession rather
                // than its argument.
                mCastSession = session;
                onApplicationConnected(session);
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

        @Override
        public void onSessionSuspended(CastSession session, int reason) {
            try {
                Log.e("castSession", "onSessionSuspended");
                // The guard checks the held session's client, but removal goes through CastUtils,
                // the same path the listeners were added through.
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
                // Same rule as session end: only the held session is cleared.
                if (session == mCastSession) {
                    mCastSession = null;
                }
                ExpandedCastingControl.hideCastingControlsBottomSheet();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void onApplicationConnected(CastSession castSession) {
            try {
                Log.e("onApplicationConnected", "onApplicationConnected ");
                // Without a remote media client there is nothing to load, so the local video is
                // not sent.
                if (mCastSession.getRemoteMediaClient() == null) {
                    return;
                }
                Log.e("onApplicationConnected", "remote media client is not nullllllllllll");
                if (videoDto != null) {
                    Log.e("onApplicationConnected", "videodto url " + videoDto.getVideoUrl());
                    // Continues the local video on the receiver from its saved position, keeping
                    // its live-stream flag.
                    CastUtils.loadMediaItemAsQueue(videoDto, HomePageActivity.this, true, videoDto.getPosition(), videoDto.isLiveStream());
                } else if (videoDto == null) {
                    Log.e("onApplicationConnected", " videoDto is null");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    MyCastListener castListener;

    private CastSession mCastSession;

    TextView nowPlayingMiniControllerText;


    class MyCastStateListener implements CastStateListener {

        public void noOp() {

        }

        @Override
        public void onCastStateChanged(int state) {

        }

    }

    // Restarts itself until both sync calls are done, then refreshes the UI and registers for data updates.
    class DataSyncCallback extends CountDownTimer {


        boolean isRunning = false;

        public DataSyncCallback(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // isSyncingCallDone counts completed sync calls. Below 2, the timer restarts and
            // checks again when it next finishes.
            if (isSyncingCallDone >= 2) {
                Log.e("followedItems", "sync is done going to register callback");
                if (refreshComponent != null) {
                    refreshComponent.refreshUI();
                }
                // Registers for data updates only once (no existing registration) and only for a
                // signed-in user. Otherwise the counter is reset to exactly 2.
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
     * Marks the app visible on create, start and resume, and not visible on pause, stop and
     * destroy.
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

    View disableMiniCastView;

    View disableViewLoader;

    /**
     * Counts finished sync calls. DataSyncCallback waits for 2.
     */
    int isSyncingCallDone = 0;

    /**
     * Tracks audio focus. Only NoFocusNoDuck and Focused are assigned here.
     */
    enum AudioFocus {
        NoFocusNoDuck,
        NoFocusCanDuck,
        Focused
    }

}
