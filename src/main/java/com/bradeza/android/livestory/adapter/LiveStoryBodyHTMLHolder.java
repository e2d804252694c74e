/*
 * Holds the text view that shows a live blog body HTML element and the container around it. Both
 * are found once, when the holder is built, so binding does not repeat the lookups.
 */
package com.bradeza.android.livestory.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennelin.bradeza.R;

/**
 * Recycler View - View Holder for the live blog's body HTML element
 */
class LiveStoryBodyHTMLHolder extends LiveStoryElementViewHolder {
    TextView bodyItemHtmlText;
    ViewGroup parent;

    public LiveStoryBodyHTMLHolder(View itemView) {
        super(itemView);
        bodyItemHtmlText = (TextView) itemView.findViewById(R.id.body_item_html_text);
        parent = (ViewGroup) itemView.findViewById(R.id.live_story_html_parent);
    }
}
