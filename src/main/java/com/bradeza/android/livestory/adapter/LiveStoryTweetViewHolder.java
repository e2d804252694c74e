package com.bradeza.android.livestory.adapter;

import android.view.View;

import com.longtailvideo.jwplayer.R;

/**
 * Recycler View - View Holder for the live blog tweet element
 */
class LiveStoryTweetViewHolder extends LiveStoryElementViewHolder {
    View tweetView;
    View parent;

    public LiveStoryTweetViewHolder(View itemView) {
        super(itemView);
        // R is the jwplayer class imported above, so parent's id comes from it. tweetView names
        // the app's R in full.
        parent = itemView.findViewById(R.id.parent);
        tweetView = itemView.findViewById(com.fennelin.bradeza.R.id.parent_tweet_view);
    }
}
