/*
 * Holds references to the child views of a story list cell so an adapter can fill them without
 * searching the view tree on every bind. The constructor runs the parent's element_type_text
 * lookup first, then finds each view by id once. Most views are searched from the whole row. The
 * image, thumbnail, headline, summary and revision texts are searched only inside
 * storyCellContainer, and the media icon, infographic icon and label only inside
 * mediaIconContainer. Those two containers must exist in the inflated layout because they are
 * dereferenced right after lookup; any other missing id just leaves its field null.
 */
package com.bradeza.android.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennelin.bradeza.R;

class StoryCellHolder extends StoryElementViewHolder {

    View storyCellContainer;
    LinearLayout parentLayout;
    View breakingLayout;
    View imageContainer;
    ImageView storyThumbnail;
    TextView headlineTextView;
    TextView summaryTextView;
    TextView storyRevisionTextView_p1;
    TextView storyRevisionTextView_p2;
    View cellDivider;
    View cellDividerBottom;
    TextView categoryTextView;
    View categoryLayout;
    TextView specialReportText;
    View specialReportLayout;
    View specialReportBg;
    RelativeLayout timeLayout;
    View liveStoryLayout;
    TextView liveStoryCategoryText;
    ImageView animImage;
    Button favBtn;
    View shareBtn;
    View container;
    View mediaIconContainer;
    ImageView mediaIcon;
    ImageView mediaIconInfographic;
    TextView mediaIconLabel;
    TextView podcastDurationText;
    TextView vidDurationText;
    View playIcon;
    ImageView playIconImage;
    View audioClipIcon;
    ImageView shareImg;
    /**
     * This constructor does not assign these two, so both hold null until set.
     */
    LinearLayout categoryContainerLayout;
    TextView subTitleText;


    public StoryCellHolder(View itemView) {
        super(itemView);
        this.storyCellContainer = itemView.findViewById(R.id.storyCellContainer);
        this.parentLayout = itemView.findViewById(R.id.parentLayout);
        this.breakingLayout = itemView.findViewById(R.id.breakingLayout);
        // The image container field is bound to the storyCellImage id, not to an id matching its
        // own name.
        this.imageContainer = storyCellContainer.findViewById(R.id.storyCellImage);
        this.storyThumbnail = storyCellContainer.findViewById(R.id.storyThumbnail);
        this.headlineTextView = storyCellContainer.findViewById(R.id.headlineTextView);
        this.summaryTextView = storyCellContainer.findViewById(R.id.summaryTextView);
        this.storyRevisionTextView_p1 = storyCellContainer.findViewById(R.id.storyRevisionTextView_part1);
        this.storyRevisionTextView_p2 = storyCellContainer.findViewById(R.id.storyRevisionTextView_part2);
        this.cellDivider = itemView.findViewById(R.id.cell_divider);
        this.cellDividerBottom = itemView.findViewById(R.id.cell_divider_bottom);
        this.categoryTextView = itemView.findViewById(R.id.categoryText);
        this.categoryLayout = itemView.findViewById(R.id.categoryLayout);
        this.specialReportText = itemView.findViewById(R.id.specialReportText);
        this.specialReportLayout = itemView.findViewById(R.id.specialReportLayout);
        this.specialReportBg = itemView.findViewById(R.id.specialReportBg);
        this.timeLayout = itemView.findViewById(R.id.timeLayout);
        this.liveStoryLayout = itemView.findViewById(R.id.liveStoryLayout);
        this.liveStoryCategoryText = itemView.findViewById(R.id.liveStoryCategoryText);
        this.animImage = itemView.findViewById(R.id.animationImage);
        this.favBtn = itemView.findViewById(R.id.fav_btn);
        this.shareBtn = itemView.findViewById(R.id.share_btn);
        // This id comes from the video player library's R class, not the app's, so the row layout
        // must carry that library id for the lookup to find a view.
        container = itemView.findViewById(com.longtailvideo.jwplayer.R.id.container);
        this.mediaIconContainer = itemView.findViewById(R.id.media_type_icon_container);
        this.mediaIcon = mediaIconContainer.findViewById(R.id.media_icon);
        this.mediaIconInfographic = mediaIconContainer.findViewById(R.id.media_icon_infographic);
        this.mediaIconLabel = mediaIconContainer.findViewById(R.id.media_type_icon_label);
        this.podcastDurationText = itemView.findViewById(R.id.podcast_duration_label);
        this.vidDurationText = itemView.findViewById(R.id.vid_duration_label);
        this.playIcon = itemView.findViewById(R.id.play_icon);
        this.playIconImage = itemView.findViewById(R.id.play_icon_view);
        this.audioClipIcon = itemView.findViewById(R.id.audio_icon);
        // share_btn_, with a trailing underscore, is a different id from the share_btn used for
        // shareBtn above.
        this.shareImg = itemView.findViewById(R.id.share_btn_);

    }
}
