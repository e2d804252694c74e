// Stand-in for the JW Player SDK (not served by any registry): the player the app drives through JWPlayerView.
package com.jwplayer.pub.api;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.Rational;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.EventType;
import com.jwplayer.pub.api.fullscreen.FullscreenHandler;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.List;

public interface JWPlayer {

    interface PlayerInitializationListener {
        void onPlayerInitialized(JWPlayer player);
    }

    void addListener(EventType type, EventListener listener);

    boolean removeListener(EventType type, EventListener listener);

    void addListeners(EventListener listener, EventType... types);

    void removeListeners(EventListener listener, EventType... types);

    void setup(PlayerConfig config);

    void play();

    void pause();

    void stop();

    void seek(double position);

    PlayerState getState();

    double getPosition();

    boolean getFullscreen();

    void setFullscreen(boolean fullscreen, boolean allowRotation);

    void setFullscreenHandler(FullscreenHandler handler);

    void setControls(boolean controls);

    boolean getControls();

    void setForceControlsVisibility(boolean visible);

    void setMute(boolean mute);

    List<PlaylistItem> getPlaylist();

    ExoPlayerSettings getExoPlayerSettings();

    void setPipAspectRatio(Rational aspectRatio);

    void setPipSourceRectHint(Rect sourceRectHint);

    void deregisterActivityForPip();

    void exitPictureInPictureMode();

    boolean isInPictureInPictureMode();

    void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig);
}
