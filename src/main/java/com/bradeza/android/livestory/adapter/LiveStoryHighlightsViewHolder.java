/*
 * Caches the story highlights row of the live blog: the highlights text, the layout holding it,
 * the separators drawn above and below, and the outer parent view that binding can show or hide.
 */
package com.bradeza.android.livestory.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennelin.bradeza.R;

/**
 * Recycler View - View Holder for the element - Story highlights of the Live Blog
 */
class LiveStoryHighlightsViewHolder extends LiveStoryElementViewHolder {
    TextView storyHighlightsText;
    LinearLayout storyHighlightsLayout;
    View separatorAbove, separatorBelow, parent;

    public LiveStoryHighlightsViewHolder(View itemView) {
        super(itemView);
        storyHighlightsLayout = (LinearLayout) itemView.findViewById(R.id.story_highlights_layout);
        storyHighlightsText = (TextView) itemView.findViewById(R.id.story_highlights_text);
        separatorAbove = itemView.findViewById(R.id.separator_above);
        // The lower separator is looked up with an id from the leanback library's R class, so the
        // layout must use that id.
        separatorBelow = itemView.findViewById(androidx.leanback.R.id.separator);
        parent = itemView.findViewById(R.id.story_highlights_parent);
    }
}
