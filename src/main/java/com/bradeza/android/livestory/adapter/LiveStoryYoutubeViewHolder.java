/*
 * Caches the preview of a live blog YouTube element: the video image, a play icon drawn over it,
 * and the parent group that binding can show or hide.
 */
package com.bradeza.android.livestory.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fennelin.bradeza.R;

/**
 * Recycler View - View Holder for the Live Blog youtube video element
 */
class LiveStoryYoutubeViewHolder extends LiveStoryElementViewHolder {
    ImageView videoImage, playIcon;
    ViewGroup parent;

    public LiveStoryYoutubeViewHolder(View itemView) {
        super(itemView);
        // Still image shown in place of the video.
        videoImage = (ImageView) itemView.findViewById(R.id.inline_video_image);
        playIcon = (ImageView) itemView.findViewById(R.id.video_play_icon);
        parent = (ViewGroup) itemView.findViewById(R.id.live_story_youtube_parent);
    }
}
