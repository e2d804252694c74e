/*
 * Holds an inline JW Player view and a caption text for a live blog video element, both found once
 * per row.
 */
package com.bradeza.android.livestory.adapter;

import android.view.View;
import android.widget.TextView;

import com.fennelin.bradeza.R;
import com.jwplayer.pub.view.JWPlayerView;

/**
 * Recycler View - View Holder for the Live Blog video player element
 */
class LiveStoryVideoHolder extends LiveStoryElementViewHolder{
    public TextView imageCaptionText;
    public JWPlayerView playerView;

    public LiveStoryVideoHolder(View itemView) {
        super(itemView);
        // The view with this id must be a JWPlayerView, or the cast throws.
        playerView = (JWPlayerView) itemView.findViewById(R.id.jwplayer_view);
        imageCaptionText = (TextView) itemView.findViewById(R.id.image_caption_text);
    }
}
