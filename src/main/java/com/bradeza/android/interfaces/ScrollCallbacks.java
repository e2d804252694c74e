/*
 * Declares callbacks for scrolling to positions, an episode check and first player initialization.
 */
package com.bradeza.android.interfaces;

public interface ScrollCallbacks {
    boolean isProgramEpisode();
    void scrollToPosition(int resourcePicturePosition);
    void scrollToNextVideo(int position);
    void playerInitializedFirstTime();
    void smoothScrollToTop(int position);
}
