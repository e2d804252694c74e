/*
 * Caches the views of a multi-image post in the live blog: the lead image, its caption, an image
 * count label, a logo, and the media icons for plain and infographic galleries. The media type
 * icon container is also made visible when the holder is built.
 */
package com.bradeza.android.livestory.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennelin.bradeza.R;

/**
 * Recycler View - View Holder for the multi image post element of the Live Blog
 */
class LiveStoryPostMultiImageViewHolder extends LiveStoryElementViewHolder {
    TextView imageCaptionText, imgCountTextView;
    ImageView imageView;
    ViewGroup parent;
    View logo;
    ImageView mediaIconInfoImg, mediaIconImg;

    public LiveStoryPostMultiImageViewHolder(View itemView) {
        super(itemView);
        imageView = (ImageView) itemView.findViewById(R.id.live_story_thumbnail);
        imgCountTextView = (TextView) itemView.findViewById(R.id.media_type_icon_label);
        imageCaptionText = (TextView) itemView.findViewById(R.id.image_caption_text);
        parent = (ViewGroup) itemView.findViewById(R.id.live_story_post_image_gall_parent);
        logo = itemView.findViewById(com.longtailvideo.jwplayer.R.id.logo);
        mediaIconInfoImg = (ImageView) itemView.findViewById(R.id.media_icon_infographic);
        mediaIconImg = (ImageView) itemView.findViewById(R.id.media_icon);
        // Done once when the holder is built rather than on each bind. The layout must contain
        // this id, because a null result here throws before the holder can be used.
        itemView.findViewById(R.id.media_type_icon_container).setVisibility(View.VISIBLE);
    }
}
