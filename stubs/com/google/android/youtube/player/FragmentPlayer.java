// Stand-in for the YouTube Android Player API (not served by any registry): the player of a YouTubePlayerSupportFragment. It
// keeps its state (video, position, fullscreen and its flags) and reports to the app's listeners.
// Videos come from the YouTube service, which is not here: a load or cue answers onLoading and then
// onError(NOT_PLAYABLE) (EMPTY_VIDEO_ID without an id), so nothing ever plays. A released player
// throws IllegalStateException.
package com.google.android.youtube.player;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

class FragmentPlayer implements YouTubePlayer {

    private final YouTubePlayerSupportFragment fragment;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean released;
    private String videoId;
    private int positionMillis;
    private boolean fullscreen;
    private int fullscreenControlFlags;
    private int orientationBeforeFullscreen = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    private OnFullscreenListener onFullscreenListener;
    /**
     * Stored here but never called, while the real player reports play, pause, seek and buffering
     * to this listener.
     */
    private PlaybackEventListener playbackEventListener;
    private PlayerStateChangeListener playerStateChangeListener;

    FragmentPlayer(YouTubePlayerSupportFragment fragment) {
        this.fragment = fragment;
    }

    private void checkNotReleased() {
        if (released) {
            throw new IllegalStateException("This YouTubePlayer has been released");
        }
    }

    @Override
    public void loadVideo(String videoId) {
        loadVideo(videoId, 0);
    }

    @Override
    public void loadVideo(String videoId, int timeMillis) {
        // In this stub a load takes the same path as a cue and never starts playback. The real
        // player plays a loaded, playable video at once.
        cueVideo(videoId, timeMillis);
    }

    @Override
    public void cueVideo(String videoId, int timeMillis) {
        checkNotReleased();
        this.videoId = videoId;
        positionMillis = Math.max(0, timeMillis);
        mainHandler.post(() -> {
            if (released || playerStateChangeListener == null) {
                return;
            }
            playerStateChangeListener.onLoading();
            if (!released && playerStateChangeListener != null) {
                playerStateChangeListener.onError(this.videoId == null || this.videoId.isEmpty()
                        ? ErrorReason.EMPTY_VIDEO_ID : ErrorReason.NOT_PLAYABLE);
            }
        });
    }

    @Override
    public boolean isPlaying() {
        checkNotReleased();
        // Always false here because nothing plays, unlike the real player, which returns true
        // during playback.
        return false;
    }

    @Override
    public int getCurrentTimeMillis() {
        checkNotReleased();
        return positionMillis;
    }

    @Override
    public void release() {
        checkNotReleased();
        releaseIfNeeded();
    }

    void releaseIfNeeded() {
        if (!released) {
            if (fullscreen) {
                setFullscreen(false);
            }
            released = true;
            onFullscreenListener = null;
            playbackEventListener = null;
            playerStateChangeListener = null;
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void setFullscreen(boolean fullscreen) {
        checkNotReleased();
        if (this.fullscreen == fullscreen) {
            return;
        }
        this.fullscreen = fullscreen;
        Activity activity = fragment.getActivity();
        if (activity != null && (fullscreenControlFlags & FULLSCREEN_FLAG_CONTROL_ORIENTATION) != 0) {
            if (fullscreen) {
                orientationBeforeFullscreen = activity.getRequestedOrientation();
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else {
                activity.setRequestedOrientation(orientationBeforeFullscreen);
            }
        }
        if (onFullscreenListener != null) {
            onFullscreenListener.onFullscreen(fullscreen);
        }
    }

    void onOrientationChanged(int orientation) {
        if (!released && orientation == Configuration.ORIENTATION_LANDSCAPE
                && (fullscreenControlFlags & FULLSCREEN_FLAG_ALWAYS_FULLSCREEN_IN_LANDSCAPE) != 0) {
            setFullscreen(true);
        }
    }

    @Override
    public int getFullscreenControlFlags() {
        checkNotReleased();
        return fullscreenControlFlags;
    }

    @Override
    public void setFullscreenControlFlags(int flags) {
        checkNotReleased();
        fullscreenControlFlags = flags;
    }

    @Override
    public void setOnFullscreenListener(OnFullscreenListener listener) {
        checkNotReleased();
        onFullscreenListener = listener;
    }

    @Override
    public void setPlaybackEventListener(PlaybackEventListener listener) {
        checkNotReleased();
        playbackEventListener = listener;
    }

    @Override
    public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
        checkNotReleased();
        playerStateChangeListener = listener;
    }
}
