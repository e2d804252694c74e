// Stand-in for the JW Player SDK (not served by any registry): PipOpenEvent, reported when the player went into picture-in-picture.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class PipOpenEvent extends Event {

    public PipOpenEvent(JWPlayer player) {
        super(player);
    }
}
