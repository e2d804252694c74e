package com.bradeza.android.adapter;

import android.view.View;
import android.widget.ProgressBar;

import com.fennelin.bradeza.R;

/**
 * The "loading more" row at the end of the story lists (layout recycler_loader).
 */
class LoadingViewHolder extends StoryElementViewHolder {
    ProgressBar loader;

    public LoadingViewHolder(View itemView) {
        super(itemView);
        loader = (ProgressBar) itemView.findViewById(R.id.loader);
    }
}
