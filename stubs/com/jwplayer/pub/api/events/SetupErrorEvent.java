// Stand-in for the JW Player SDK (not served by any registry): SetupErrorEvent, reported when the player could not be set up.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class SetupErrorEvent extends Event {

    private final String message;

    public SetupErrorEvent(JWPlayer player, String message) {
        super(player);
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
