package com.bradeza.android.livestory.adapter;

import android.view.View;
import android.widget.TextView;

import com.fennelin.bradeza.R;

/**
 * Recycler View - View Holder for the live blog post count element
 */
class LiveStoryPostCountViewHolder extends LiveStoryElementViewHolder {
    TextView noOfPostsText;
    /**
     * Kept as a plain View, so any view type under the bar id is accepted.
     */
    View bar;

    public LiveStoryPostCountViewHolder(View itemView) {
        super(itemView);
        noOfPostsText = (TextView) itemView.findViewById(R.id.no_of_posts_text);
        bar = itemView.findViewById(R.id.bar);
    }
}
