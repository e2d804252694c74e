// Stand-in for the JW Player SDK (not served by any registry): the groups of player controls a UiConfig can hide.
package com.jwplayer.pub.api;

public enum UiGroup {
    SETTINGS_MENU, SIDE_SEEK
}
