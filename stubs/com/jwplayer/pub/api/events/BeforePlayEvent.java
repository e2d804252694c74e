// Stand-in for the JW Player SDK (not served by any registry): BeforePlayEvent, reported when the player is about to play.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class BeforePlayEvent extends Event {

    public BeforePlayEvent(JWPlayer player) {
        super(player);
    }
}
