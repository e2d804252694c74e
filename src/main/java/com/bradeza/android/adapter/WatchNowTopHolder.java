/*
 * Holds references to the child views of the top cell in the watch-now list, so binding code can
 * fill in text, images and buttons without searching the view tree again. The constructor passes
 * the inflated item view to WatchNowHolder and then looks up each child view once. Every field
 * points into that one item's view tree.
 */
package com.bradeza.android.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennelin.bradeza.R;

/**
 * Package-private, so only code in the adapter package can create this holder.
 */
class WatchNowTopHolder extends WatchNowHolder {

    View topStoryCellContainer;
    ImageView storyThumbnail;
    TextView headlineTextView;
    TextView storyRevisionTextView_p1;
    TextView subTitleText;
    TextView categoryTextView;
    View categoryContainerLayout;
    View mediaIconContainer;
    ImageView mediaIcon;
    TextView mediaIconLabel;
    RelativeLayout breakingLayout;
    TextView breakingHeadlineLabelTextView;
    TextView topLiveStoryCategoryText;
    View topLiveStoryCategoryLayout;
    ImageView animImage;
    ImageView playIcon;
    View audioClipIcon;
    TextView vidDurationText;
    Button favBtn;
    View categoryLayout;
    View cellDivider;
    Button shareBtn;

    public WatchNowTopHolder(View itemView) {
        // Must come first; the parent holder gets the same inflated item view that the lookups
        // below search.
        super(itemView);
        // findViewById returns null for an id missing from this layout, and the casts let that
        // null through, so such fields stay null without failing here.
        topStoryCellContainer = itemView.findViewById(R.id.storyCellContainer);
        storyThumbnail = (ImageView) itemView.findViewById(R.id.topStoryThumbnail);
        headlineTextView = (TextView) itemView.findViewById(R.id.headlineTextView);
        storyRevisionTextView_p1 = (TextView) itemView.findViewById(R.id.storyRevisionTextView_part1);
        // This id comes from the JW Player library's resources, not the app's own R class.
        subTitleText = (TextView) itemView.findViewById(com.longtailvideo.jwplayer.R.id.subtitle_view);
        categoryTextView = (TextView) itemView.findViewById(R.id.categoryTextView);
        categoryContainerLayout = itemView.findViewById(R.id.category_container);
        mediaIconContainer = itemView.findViewById(R.id.media_type_icon_container);
        // This lookup and the next search inside the media-type container, not the whole item, so
        // the layout must contain that container or this line throws NullPointerException.
        mediaIcon = (ImageView) mediaIconContainer.findViewById(R.id.media_icon);
        mediaIconLabel = (TextView) mediaIconContainer.findViewById(R.id.media_type_icon_label);
        // The cast needs the breaking layout to be a RelativeLayout in the XML, or a
        // ClassCastException is thrown.
        breakingLayout = (RelativeLayout) itemView.findViewById(R.id.breakingLayout);
        breakingHeadlineLabelTextView = (TextView) itemView.findViewById(R.id.breakingHeadlineLabelTextView);
        topLiveStoryCategoryText = (TextView) itemView.findViewById(R.id.categoryLiveTextView);
        topLiveStoryCategoryLayout = itemView.findViewById(R.id.category_live_container);
        animImage = (ImageView) itemView.findViewById(R.id.animationImage);
        playIcon = (ImageView) itemView.findViewById(R.id.play_icon);
        audioClipIcon = itemView.findViewById(R.id.audio_icon);
        vidDurationText = (TextView) itemView.findViewById(R.id.vid_duration_label);
        favBtn = (Button) itemView.findViewById(R.id.fav_btn);
        shareBtn = (Button) itemView.findViewById(R.id.share_btn);
    }

}
