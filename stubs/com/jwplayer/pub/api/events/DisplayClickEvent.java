// Stand-in for the JW Player SDK (not served by any registry): DisplayClickEvent, reported when the player's display was tapped.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class DisplayClickEvent extends Event {

    public DisplayClickEvent(JWPlayer player) {
        super(player);
    }
}
