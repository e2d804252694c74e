// Stand-in for the JW Player SDK (not served by any registry): why a player is buffering.
package com.jwplayer.pub.api.events;

public enum BufferReason {
    LOADING
}
