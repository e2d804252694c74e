// Stand-in for the JW Player SDK (not served by any registry): the player behind a JWPlayerView. It keeps its
// state and reports to the listeners the app adds. Setup needs a licence this stand-in never accepts
// (LicenseUtil), so setup reports the licence error through SETUP_ERROR and ERROR and nothing is loaded:
// play, pause and seek find nothing to play, as on a player whose setup failed.
package com.jwplayer.pub.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.Rational;

import com.jwplayer.pub.api.ExoPlayerSettings;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.ControlBarVisibilityEvent;
import com.jwplayer.pub.api.events.ControlsEvent;
import com.jwplayer.pub.api.events.DisplayClickEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.EventType;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.PipCloseEvent;
import com.jwplayer.pub.api.events.PipOpenEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.listeners.PipPluginEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.fullscreen.FullscreenHandler;
import com.jwplayer.pub.api.license.LicenseUtil;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

class PlayerOfView implements JWPlayer {

    static final int LICENSE_ERROR_CODE = 100;

    private final JWPlayerView view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<EventType, List<EventListener>> listeners = new EnumMap<>(EventType.class);
    private final ExoPlayerSettings exoPlayerSettings = new ExoPlayerSettings();
    private PlayerState state = PlayerState.IDLE;
    private List<PlaylistItem> playlist = Collections.emptyList();
    private FullscreenHandler fullscreenHandler;
    private boolean fullscreen;
    private boolean controls = true;
    private boolean controlBarVisible;
    private boolean mute;
    private boolean inPictureInPicture;
    private boolean pipRegistered = true;
    private Rational pipAspectRatio;
    private Rect pipSourceRectHint;

    PlayerOfView(JWPlayerView view) {
        this.view = view;
    }

    @Override
    public void addListener(EventType type, EventListener listener) {
        List<EventListener> list = listeners.get(type);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            listeners.put(type, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    @Override
    public boolean removeListener(EventType type, EventListener listener) {
        List<EventListener> list = listeners.get(type);
        return list != null && list.remove(listener);
    }

    @Override
    public void addListeners(EventListener listener, EventType... types) {
        for (EventType type : types) {
            addListener(type, listener);
        }
    }

    @Override
    public void removeListeners(EventListener listener, EventType... types) {
        for (EventType type : types) {
            removeListener(type, listener);
        }
    }

    private List<EventListener> listenersOf(EventType type) {
        List<EventListener> list = listeners.get(type);
        return list != null ? list : Collections.emptyList();
    }

    @Override
    public void setup(PlayerConfig config) {
        state = PlayerState.IDLE;
        playlist = new ArrayList<>(config.getPlaylist());
        view.showError(null);
        String licenseError = LicenseUtil.verify();
        mainHandler.post(() -> {
            view.showError(licenseError);
            for (EventListener listener : listenersOf(EventType.SETUP_ERROR)) {
                ((VideoPlayerEvents.OnSetupErrorListener) listener).onSetupError(new SetupErrorEvent(this, licenseError));
            }
            for (EventListener listener : listenersOf(EventType.ERROR)) {
                ((VideoPlayerEvents.OnErrorListener) listener).onError(new ErrorEvent(this, licenseError, LICENSE_ERROR_CODE));
            }
        });
    }

    @Override
    public void play() {
        // Nothing is loaded (setup did not pass the licence check), so there is nothing to play.
    }

    @Override
    public void pause() {
        // Nothing plays, so there is nothing to pause.
    }

    @Override
    public void stop() {
        state = PlayerState.IDLE;
    }

    @Override
    public void seek(double position) {
        // Nothing is loaded, so there is nothing to seek in.
    }

    @Override
    public PlayerState getState() {
        return state;
    }

    @Override
    public double getPosition() {
        // This always gives 0 in this stub, unlike the SDK, which gives the current playback
        // position in seconds.
        return 0;
    }

    @Override
    public boolean getFullscreen() {
        return fullscreen;
    }

    @Override
    public void setFullscreen(boolean fullscreen, boolean allowRotation) {
        if (this.fullscreen == fullscreen) {
            return;
        }
        this.fullscreen = fullscreen;
        if (fullscreenHandler != null) {
            fullscreenHandler.onAllowRotationChanged(allowRotation);
            if (fullscreen) {
                fullscreenHandler.onFullscreenRequested();
            } else {
                fullscreenHandler.onFullscreenExitRequested();
            }
        }
        // The handler may have changed the state again; only the state that stands is reported.
        if (this.fullscreen == fullscreen) {
            for (EventListener listener : listenersOf(EventType.FULLSCREEN)) {
                ((VideoPlayerEvents.OnFullscreenListener) listener).onFullscreen(new FullscreenEvent(this, fullscreen));
            }
        }
    }

    @Override
    public void setFullscreenHandler(FullscreenHandler handler) {
        fullscreenHandler = handler;
    }

    @Override
    public void setControls(boolean controls) {
        this.controls = controls;
        for (EventListener listener : listenersOf(EventType.CONTROLS)) {
            ((VideoPlayerEvents.OnControlsListener) listener).onControls(new ControlsEvent(this, controls));
        }
        if (!controls) {
            setControlBarVisible(false);
        }
    }

    @Override
    public boolean getControls() {
        return controls;
    }

    @Override
    public void setForceControlsVisibility(boolean visible) {
        if (controls) {
            setControlBarVisible(visible);
        }
    }

    private void setControlBarVisible(boolean visible) {
        if (controlBarVisible == visible) {
            return;
        }
        controlBarVisible = visible;
        for (EventListener listener : listenersOf(EventType.CONTROLBAR_VISIBILITY)) {
            ((VideoPlayerEvents.OnControlBarVisibilityListener) listener)
                    .onControlBarVisibilityChanged(new ControlBarVisibilityEvent(this, visible));
        }
    }

    void onDisplayClick() {
        for (EventListener listener : listenersOf(EventType.DISPLAY_CLICK)) {
            ((VideoPlayerEvents.OnDisplayClickListener) listener).onDisplayClick(new DisplayClickEvent(this));
        }
        if (controls) {
            setControlBarVisible(!controlBarVisible);
        }
    }

    @Override
    public void setMute(boolean mute) {
        // The value is only stored, and nothing in this stub reads it, whereas the SDK mutes or
        // unmutes the audio.
        this.mute = mute;
    }

    @Override
    public List<PlaylistItem> getPlaylist() {
        return playlist;
    }

    @Override
    public ExoPlayerSettings getExoPlayerSettings() {
        return exoPlayerSettings;
    }

    @Override
    public void setPipAspectRatio(Rational aspectRatio) {
        // The ratio is kept but never applied to a picture-in-picture window in this stub, unlike
        // the SDK, which uses it for that window.
        pipAspectRatio = aspectRatio;
    }

    @Override
    public void setPipSourceRectHint(Rect sourceRectHint) {
        // The hint is only stored here; the SDK passes it on when picture-in-picture opens.
        pipSourceRectHint = sourceRectHint;
    }

    @Override
    public void deregisterActivityForPip() {
        pipRegistered = false;
    }

    @Override
    public void exitPictureInPictureMode() {
        Activity activity = activityOf(view.getContext());
        if (inPictureInPicture && activity != null) {
            // An activity leaves picture-in-picture by being brought back to the front.
            activity.startActivity(new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
        }
    }

    @Override
    public boolean isInPictureInPictureMode() {
        return inPictureInPicture;
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        if (inPictureInPicture == isInPictureInPictureMode) {
            return;
        }
        inPictureInPicture = isInPictureInPictureMode;
        if (isInPictureInPictureMode) {
            for (EventListener listener : listenersOf(EventType.PIP_OPEN)) {
                ((PipPluginEvents.OnPipOpenListener) listener).onPipOpen(new PipOpenEvent(this));
            }
        } else {
            for (EventListener listener : listenersOf(EventType.PIP_CLOSE)) {
                ((PipPluginEvents.OnPipCloseListener) listener).onPipClose(new PipCloseEvent(this));
            }
        }
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
