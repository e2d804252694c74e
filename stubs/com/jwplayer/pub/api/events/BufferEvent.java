// Stand-in for the JW Player SDK (not served by any registry): BufferEvent, reported when the player is buffering.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class BufferEvent extends Event {

    private final BufferReason bufferReason;

    public BufferEvent(JWPlayer player, BufferReason bufferReason) {
        super(player);
        this.bufferReason = bufferReason;
    }

    public BufferReason getBufferReason() {
        return bufferReason;
    }
}
