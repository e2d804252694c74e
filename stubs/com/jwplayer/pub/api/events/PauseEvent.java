// Stand-in for the JW Player SDK (not served by any registry): PauseEvent, reported when the player paused.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class PauseEvent extends Event {

    public PauseEvent(JWPlayer player) {
        super(player);
    }
}
