package com.bradeza.android.livestory.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.fennelin.bradeza.R;

/**
 * Recycler View - View Holder for the element - article group of the Live Blog
 */
class LiveStoryArticleGroupViewHolder extends LiveStoryElementViewHolder {
    /**
     * Container for the group's inline articles; stays null if the layout has no inline_articles
     * view.
     */
    ViewGroup parent;

    public LiveStoryArticleGroupViewHolder(View itemView) {
        super(itemView);
        parent = (ViewGroup) itemView.findViewById(R.id.inline_articles);
    }
}
