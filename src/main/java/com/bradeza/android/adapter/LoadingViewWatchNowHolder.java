/*
 * Holds a progress bar for a loading row, looked up with the JW Player library's resource id.
 */
package com.bradeza.android.adapter;

import android.view.View;
import android.widget.ProgressBar;

import com.longtailvideo.jwplayer.R;

class LoadingViewWatchNowHolder extends WatchNowHolder {
    ProgressBar progressBar;
    public LoadingViewWatchNowHolder(View itemView) {
        super(itemView);
        progressBar = itemView.findViewById(R.id.progressBar);
    }
}
