package com.bradeza.android.livestory.adapter;

import android.view.View;

/**
 * The footer row of a live blog that shows progress while more posts load (layout
 * live_story_loader).
 */
class LoadingViewHolder extends LiveStoryElementViewHolder {
    public LoadingViewHolder(View itemView) {
        super(itemView);
    }
}
