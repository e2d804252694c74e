// Stand-in for the JW Player SDK (not served by any registry): CompleteEvent, reported when the playlist item finished.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class CompleteEvent extends Event {

    public CompleteEvent(JWPlayer player) {
        super(player);
    }
}
