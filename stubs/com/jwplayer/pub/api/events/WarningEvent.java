// Stand-in for the JW Player SDK (not served by any registry): WarningEvent, reported when the player warns about something it could recover from.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class WarningEvent extends Event {

    private final String message;

    public WarningEvent(JWPlayer player, String message) {
        super(player);
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
