/*
 * Declares callbacks for video completion and smooth scrolling to a position.
 */
package com.bradeza.android.listener;

public interface VideoProgressCallback {
    void onVideoComplete();
    void smoothScrollToTop(int position);
}
