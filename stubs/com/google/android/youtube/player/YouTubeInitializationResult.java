// Stand-in for the YouTube Android Player API (not served by any registry): how initialising a player ended.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    DEVELOPER_KEY_MISSING
}
