// Stand-in for the JW Player SDK (not served by any registry): the kinds of event a player reports.
package com.jwplayer.pub.api.events;

public enum EventType {
    PLAY, PAUSE, COMPLETE, BUFFER, ERROR, SETUP_ERROR, WARNING, FULLSCREEN, CONTROLS,
    CONTROLBAR_VISIBILITY, DISPLAY_CLICK, BEFORE_PLAY, PIP_OPEN, PIP_CLOSE
}
