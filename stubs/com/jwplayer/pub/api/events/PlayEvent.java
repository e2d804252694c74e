// Stand-in for the JW Player SDK (not served by any registry): PlayEvent, reported when the player started playing.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class PlayEvent extends Event {

    public PlayEvent(JWPlayer player) {
        super(player);
    }
}
