/*
 * Caches the views of a live blog image element: the thumbnail, its caption text and caption
 * layout, a logo view and the outer parent, which are found once per inflated row.
 */
package com.bradeza.android.livestory.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennelin.bradeza.R;

/**
 * Recycler View - View Holder for the Image element of the Live Blog
 */
class LiveStoryImgViewHolder extends LiveStoryElementViewHolder {
    public TextView imageCaptionText;
    public ImageView liveStoryThumbnail;
    View parent, logo, captionLayout;

    public LiveStoryImgViewHolder(View itemView) {
        super(itemView);
        imageCaptionText = (TextView) itemView.findViewById(R.id.image_caption_text);
        // The logo id comes from the jwplayer library's R class, so the row layout has to use that
        // library's id.
        logo = itemView.findViewById(com.longtailvideo.jwplayer.R.id.logo);
        liveStoryThumbnail = (ImageView) itemView.findViewById(R.id.live_story_thumbnail);
        parent = itemView.findViewById(R.id.live_story_element_image_parent);
        captionLayout = itemView.findViewById(R.id.image_caption_layout);
    }
}
