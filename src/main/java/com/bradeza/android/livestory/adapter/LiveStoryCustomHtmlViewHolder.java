package com.bradeza.android.livestory.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.fennelin.bradeza.R;

/**
 * Recycler View - View Holder for the custom html element of the live blog
 */
class LiveStoryCustomHtmlViewHolder extends LiveStoryElementViewHolder {
    ViewGroup parent;
    ViewGroup parent1;
    /**
     * Starts false for each new holder. Nothing here resets it, so a recycled holder keeps the
     * last value set.
     */
    boolean isLoaded;

    public LiveStoryCustomHtmlViewHolder(View itemView) {
        super(itemView);
        parent = (ViewGroup) itemView.findViewById(R.id.parent_custom_html);
        parent1 = (ViewGroup) itemView.findViewById(R.id.live_story_custom_html_parent);
        isLoaded = false;
    }
}
