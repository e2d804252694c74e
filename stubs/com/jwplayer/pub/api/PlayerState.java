// Stand-in for the JW Player SDK (not served by any registry): the player's states.
package com.jwplayer.pub.api;

public enum PlayerState {
    IDLE, BUFFERING, PLAYING, PAUSED
}
