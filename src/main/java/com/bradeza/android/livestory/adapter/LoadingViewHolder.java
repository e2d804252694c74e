package com.bradeza.android.livestory.adapter;

import android.view.View;
import android.widget.ProgressBar;

import com.fennelin.bradeza.R;

/**
 * The footer row of a live blog that shows progress while more posts load (layout
 * live_story_loader).
 */
class LoadingViewHolder extends LiveStoryElementViewHolder {
    ProgressBar loader;

    public LoadingViewHolder(View itemView) {
        super(itemView);
        loader = (ProgressBar) itemView.findViewById(R.id.loader);
    }
}
