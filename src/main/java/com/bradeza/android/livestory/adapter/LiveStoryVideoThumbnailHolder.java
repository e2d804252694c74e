/*
 * Caches the preview of a live blog video element: the thumbnail, the play icon and its parent,
 * and a duration label. It also holds the player container, the caption with its layout, and the
 * outer parent. LiveStoryArticleViewHolder also builds this holder over an article row.
 */
package com.bradeza.android.livestory.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennelin.bradeza.R;

/**
 * Recycler View - View Holder for the Live Blog Video Element
 */
class LiveStoryVideoThumbnailHolder extends LiveStoryElementViewHolder {
    TextView mediaTypeIconLabel;
    ImageView mediaIcon, storyThumbnail;
    RelativeLayout parentVideoContainer;
    TextView imageCaptionText;
    View parent, captionLayout, mediaIconParent;

    public LiveStoryVideoThumbnailHolder(View itemView) {
        super(itemView);
        // Found by the media duration icon label id, so it presumably carries the duration beside
        // the icon.
        mediaTypeIconLabel = (TextView) itemView.findViewById(R.id.media_duration_icon_label);
        mediaIcon = (ImageView) itemView.findViewById(R.id.media_icon);
        parentVideoContainer = (RelativeLayout) itemView.findViewById(R.id.preview_video_player_container);
        storyThumbnail = (ImageView) itemView.findViewById(R.id.live_story_thumbnail);
        imageCaptionText = (TextView) itemView.findViewById(R.id.image_caption_text);
        parent = itemView.findViewById(R.id.live_story_element_video_thumbmail);
        captionLayout = itemView.findViewById(R.id.image_caption_layout);
        // Parent of the play icon, looked up by the play_icon id, so both can be hidden together.
        mediaIconParent = itemView.findViewById(R.id.play_icon);
    }
}
