/*
 * Holds the summary text of a live blog post and its parent group, which
 * LiveStoryArticleViewHolder builds over the shared article row.
 */
package com.bradeza.android.livestory.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennelin.bradeza.R;

/**
 * Recycler View - View Holder for the live blog post summary
 */
class LiveStoryPostSummaryViewHolder extends LiveStoryElementViewHolder{
    TextView summaryText;
    ViewGroup parent;

    public LiveStoryPostSummaryViewHolder(View itemView) {
        super(itemView);
        summaryText = (TextView) itemView.findViewById(R.id.summary_text);
        parent = (ViewGroup) itemView.findViewById(R.id.live_story_summary_parent);
    }
}
