/*
 * Registers itself on a JWPlayer for four events and maps each one to a single window flag change:
 * play sets FLAG_KEEP_SCREEN_ON, while pause, complete and error clear it. The flag belongs to the
 * window passed in, so it applies to that whole window, not only to the player view.
 */
package com.bradeza.android.handler;

import android.view.Window;
import android.view.WindowManager;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.CompleteEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.EventType;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

/**
 * Keeps the window's screen on while a player it listens to is playing, and lets it turn off when
 * that player pauses, completes or fails.
 */
public class KeepScreenOnHandler implements VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPauseListener,
        VideoPlayerEvents.OnCompleteListener, VideoPlayerEvents.OnErrorListener {

    /**
     * Fixed for the handler's life; every player callback changes flags on this one window.
     */
    private final Window mWindow;

    public KeepScreenOnHandler(Window window) {
        mWindow = window;
    }

    public void addListeners(JWPlayer player) {
        player.addListeners(this, EventType.PLAY, EventType.PAUSE, EventType.COMPLETE, EventType.ERROR);
    }

    /**
     * Must be given the same player as addListeners; until then, that player's events keep
     * changing this window's flag.
     */
    public void removeListeners(JWPlayer player) {
        player.removeListeners(this, EventType.PLAY, EventType.PAUSE, EventType.COMPLETE, EventType.ERROR);
    }

    /**
     * Adding a flag that is already set, or clearing one that is already clear, changes nothing,
     * so repeated events of one kind have no further effect.
     */
    private void updateWakeLock(boolean enable) {
        if (enable) {
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            mWindow.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onPlay(PlayEvent playEvent) {
        updateWakeLock(true);
    }

    @Override
    public void onPause(PauseEvent pauseEvent) {
        updateWakeLock(false);
    }

    @Override
    public void onComplete(CompleteEvent completeEvent) {
        updateWakeLock(false);
    }

    @Override
    public void onError(ErrorEvent errorEvent) {
        updateWakeLock(false);
    }
}
