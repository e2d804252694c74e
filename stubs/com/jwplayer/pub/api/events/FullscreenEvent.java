// Stand-in for the JW Player SDK (not served by any registry): FullscreenEvent, reported when the player entered or left fullscreen.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class FullscreenEvent extends Event {

    private final boolean fullscreen;

    public FullscreenEvent(JWPlayer player, boolean fullscreen) {
        super(player);
        this.fullscreen = fullscreen;
    }

    public boolean getFullscreen() {
        return fullscreen;
    }
}
