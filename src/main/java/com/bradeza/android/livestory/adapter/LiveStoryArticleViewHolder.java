/*
 * Bundles the part holders that a live blog article row needs, building each one over the same
 * item view. The adapter can then bind the header, summary, image, video thumbnail, multi-image
 * and footer parts through one holder, while each part holder finds its own views inside the
 * shared row.
 */
package com.bradeza.android.livestory.adapter;

import android.view.View;

/**
 * Recycler View - View Holder for the live blog articles
 */
class LiveStoryArticleViewHolder extends LiveStoryElementViewHolder {
    LiveStoryPostFooterViewHolder footerViewHolder;
    LiveStoryPostHeaderViewHolder headerViewHolder;
    LiveStoryPostSummaryViewHolder summaryViewHolder;
    LiveStoryImgViewHolder imageViewHolder;
    LiveStoryVideoThumbnailHolder videoViewHolder;
    LiveStoryPostMultiImageViewHolder multiImageViewHolder;

    public LiveStoryArticleViewHolder(View itemView) {
        super(itemView);
        // Each part holder runs the base constructor again on the same view, which reapplies the
        // same default side margins.
        footerViewHolder = new LiveStoryPostFooterViewHolder(itemView);
        headerViewHolder = new LiveStoryPostHeaderViewHolder(itemView);
        summaryViewHolder = new LiveStoryPostSummaryViewHolder(itemView);
        imageViewHolder = new LiveStoryImgViewHolder(itemView);
        videoViewHolder = new LiveStoryVideoThumbnailHolder(itemView);
        multiImageViewHolder = new LiveStoryPostMultiImageViewHolder(itemView);
    }
}
