/*
 * Declares a callback receiving download progress as an int.
 */
package com.bradeza.android.listener;

public interface ProgressListener {
    void onProgress(int downloadProgress);
}
