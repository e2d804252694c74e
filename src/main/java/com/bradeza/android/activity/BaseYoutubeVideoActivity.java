/*
 * Declares a screen that can report and start YouTube playback.
 */
package com.bradeza.android.activity;

public interface BaseYoutubeVideoActivity {
    boolean isYoutubePlaying();

    void playYoutubeVideo(String videoId);
}
