/*
 * Caches the header views of a live blog post. These are the headline and title texts, the time,
 * and the author block with name, designation and picture. It also holds the exclusive and
 * breaking labels and the outer parent view. LiveStoryArticleViewHolder creates it on the same row
 * view as the other post parts.
 */
package com.bradeza.android.livestory.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennelin.bradeza.R;

/**
 * Recycler View - View Holder for the Headline of the Live Blogs
 */
class LiveStoryPostHeaderViewHolder extends LiveStoryElementViewHolder{
    /**
     * The exclusive and breaking texts are separate labels, so binding can show either one, both
     * or neither.
     */
    TextView headlineText, titleText, timeText, authorText, bloggerDesignationName, exclusiveText, breakingText;
    View parent, authorLayout;
    ImageView bloggerPicture;

    public LiveStoryPostHeaderViewHolder(View itemView) {
        super(itemView);
        headlineText = (TextView) itemView.findViewById(R.id.headline_text);
        titleText = (TextView) itemView.findViewById(R.id.topTitleTextView);
        timeText = (TextView) itemView.findViewById(R.id.time_text);
        parent = itemView.findViewById(R.id.live_story_header_parent);
        authorText = (TextView) itemView.findViewById(R.id.blogger_name);
        bloggerDesignationName = (TextView) itemView.findViewById(R.id.blogger_designation_name);
        bloggerPicture = (ImageView) itemView.findViewById(R.id.bloggerPicture);
        // Author layout groups the name, designation and picture, so it can be hidden as one unit.
        authorLayout = itemView.findViewById(R.id.author_layout);
        exclusiveText = (TextView) itemView.findViewById(R.id.exclusiveTextView);
        breakingText = (TextView) itemView.findViewById(R.id.breakingTextView);
    }
}
