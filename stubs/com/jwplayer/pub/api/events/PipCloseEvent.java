// Stand-in for the JW Player SDK (not served by any registry): PipCloseEvent, reported when the player left picture-in-picture.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class PipCloseEvent extends Event {

    public PipCloseEvent(JWPlayer player) {
        super(player);
    }
}
