package com.bradeza.android.adapter;

import android.view.View;

/**
 * The "loading more" row at the end of the story lists (layout recycler_loader).
 */
class LoadingViewHolder extends StoryElementViewHolder {
    public LoadingViewHolder(View itemView) {
        super(itemView);
    }
}
