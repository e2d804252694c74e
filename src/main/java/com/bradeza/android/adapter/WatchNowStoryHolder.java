package com.bradeza.android.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennelin.bradeza.R;

/**
 * A helper class to keep track of our story cell's views
 */
class WatchNowStoryHolder extends WatchNowHolder {

    /**
     * The cell's main container layout
     */
    View storyCellContainer;

    /**
     * The image this story will show
     */
    ImageView storyThumbnail;

    /**
     * The image container of the story thumbnail
     */
    View imageContainer;

    /**
     * The headline of the current story
     */
    TextView headlineTextView;

    /**
     * The summary of the current story
     */
    TextView summaryTextView;

    /**
     * The time of the current story
     */
    TextView storyRevisionTextView_p1;

    /**
     * The time of the current story
     */

    TextView storyRevisionTextView_p2;

    /**
     * The divider between story cells
     */
    View cellDivider;

    /**
     * The category label of the story
     */
    TextView categoryTextView;

    /**
     * The category layout
     */
    View categoryLayout;

    /**
     * The special report text
     */
    TextView specialReportText;

    /**
     * The special report layout
     */
    View specialReportLayout;

    /**
     * The special report bg
     */
    View specialReportBg;


    /**
     * The time layout
     */
    RelativeLayout timeLayout;

    /**
     * The live story layout
     */
    View liveStoryLayout;

    /**
     * The live story category text
     */
    TextView liveStoryCategoryText;

    ImageView animImage;

    /**
     * The Favorite Button
     */
    Button favBtn;

    /**
     * The share button
     */
    View shareBtn;

    /**
     * The layout to hold the media type
     */
    View mediaIconContainer;

    /**
     * The icon to hold the media type
     */
    ImageView mediaIcon;

    /**
     * The text to hold the number of Images
     */
    TextView mediaIconLabel;

    /**
     * The play icon of the story
     */
    ImageView playIcon;


    /**
     * The icon to represent an audio clip
     */
    View audioClipIcon;

    LinearLayout parentLayout;
    /**
     * The category layout
     */
    LinearLayout categoryContainerLayout;

    /**
     * The subtitle text
     */
    TextView subTitleText;

    /**
     * The first group of views is looked up inside storyCellContainer, so the layout must contain
     * it. mediaIcon and mediaIconLabel are looked up inside mediaIconContainer, which must exist
     * too. Other lookups go through itemView and give null when the id is absent.
     * categoryContainerLayout and subTitleText are not set here and stay null.
     */
    public WatchNowStoryHolder(View itemView){
        super(itemView);

        storyCellContainer = itemView.findViewById(R.id.storyCellContainer);
        parentLayout = itemView.findViewById(R.id.parentLayout);
        // Searched inside the cell container, not the whole item view.
        imageContainer = storyCellContainer
                .findViewById(R.id.storyCellImage);
        storyThumbnail = storyCellContainer
                .findViewById(R.id.storyThumbnail);
        headlineTextView = storyCellContainer
                .findViewById(R.id.headlineTextView);
        summaryTextView = storyCellContainer
                .findViewById(R.id.summaryTextView);
        storyRevisionTextView_p1 = storyCellContainer
                .findViewById(R.id.storyRevisionTextView_part1);
        storyRevisionTextView_p2 = storyCellContainer
                .findViewById(R.id.storyRevisionTextView_part2);
        cellDivider = itemView.findViewById(R.id.cell_divider);
        categoryTextView = itemView.findViewById(R.id.categoryText);
        categoryLayout = itemView.findViewById(R.id.categoryLayout);
        specialReportText = itemView.findViewById(R.id.specialReportText);
        specialReportLayout = itemView.findViewById(R.id.specialReportLayout);
        specialReportBg = itemView.findViewById(R.id.specialReportBg);
        timeLayout = itemView.findViewById(R.id.timeLayout);
        liveStoryLayout = itemView.findViewById(R.id.liveStoryLayout);
        liveStoryCategoryText = itemView.findViewById(R.id.liveStoryCategoryText);
        animImage = itemView.findViewById(R.id.animationImage);
        favBtn = itemView.findViewById(R.id.fav_btn);
        shareBtn = itemView.findViewById(R.id.share_btn);
        mediaIconContainer = itemView.findViewById(R.id.media_type_icon_container);
        // Searched inside the media icon container, so both fail if that container is missing.
        mediaIcon = mediaIconContainer.findViewById(R.id.media_icon);
        mediaIconLabel = mediaIconContainer.findViewById(R.id.media_type_icon_label);
        playIcon = itemView.findViewById(R.id.play_icon);
        audioClipIcon = itemView.findViewById(R.id.audio_icon);
    }
}
