/*
 * Holds the view references for a large, full-width story card. The card pairs a 16:9 thumbnail
 * and a video preview container with a headline, subtitle, category or live-category label,
 * breaking banner and media-type icon. initViews finds the children and then applies sizing and
 * styling. The thumbnail height follows the screen width less the side margins, and the preview
 * container copies that height. The media icon scales with the font scale, and the headline and
 * subtitle become bold. All of that sizing sits in one try block, so a failure is printed and
 * stops the remaining steps instead of escaping initViews.
 */
package com.bradeza.android.section.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennelin.bradeza.R;
import com.bradeza.android.util.AppUtils;

class StoryLarge extends SectionListViewHolder {

    TextView podcastDurationText;
    TextView vidDurationText;
    View playIcon;
    ImageView playIconImage;
    View audioClipIcon;
    RelativeLayout wrapper;
    View descriptionLayout;
    RelativeLayout previewVideoParent;
    View topStoryCellContainer;
    ImageView storyThumbnail;
    TextView headlineTextView;
    TextView storyRevisionTextView_p1;
    TextView categoryTextView;

    RelativeLayout breakingLayout;
    View categoryContainerLayout;
    TextView breakingHeadlineLabelTextView;
    TextView topLiveStoryCategoryText;
    View topLiveStoryCategoryLayout;
    ImageView animImage;
    Button favBtn;
    ImageView shareBtn;
    View mediaIconContainer;
    ImageView mediaIcon;
    ImageView mediaIconInfographic;
    TextView mediaIconLabel;
    TextView subTitleText;

    public StoryLarge(View itemView, SectionListItemViewType itemViewType) {
        super(itemView);
        setType(itemViewType);
    }

    protected void initViews() {
        wrapper = (RelativeLayout) itemView.findViewById(R.id.wrapper);
        descriptionLayout = itemView.findViewById(R.id.description_layout);
        previewVideoParent = (RelativeLayout) itemView.findViewById(R.id.preview_video_player_container);
        topStoryCellContainer = itemView.findViewById(R.id.storyCellContainer);
        storyThumbnail = (ImageView) itemView.findViewById(R.id.topStoryThumbnail);
        headlineTextView = (TextView) itemView.findViewById(R.id.headlineTextView);
        storyRevisionTextView_p1 = (TextView) itemView.findViewById(R.id.storyRevisionTextView_part1);
        // The subtitle is found by an ID from the JW Player library's R class, so the card layout
        // must contain a view carrying that library ID.
        subTitleText = (TextView) itemView.findViewById(com.longtailvideo.jwplayer.R.id.subtitle_view);
        categoryTextView = (TextView) itemView.findViewById(R.id.categoryTextView);
        categoryContainerLayout = itemView.findViewById(R.id.category_container);
        mediaIconContainer = itemView.findViewById(R.id.media_type_icon_container);
        // These container-scoped lookups run before the try block, so a layout without
        // media_type_icon_container throws here uncaught.
        mediaIcon = (ImageView) mediaIconContainer.findViewById(R.id.media_icon);
        mediaIconInfographic = (ImageView) mediaIconContainer.findViewById(R.id.media_icon_infographic);
        mediaIconLabel = (TextView) mediaIconContainer.findViewById(R.id.media_type_icon_label);
        breakingLayout = (RelativeLayout) itemView.findViewById(R.id.breakingLayout);
        breakingHeadlineLabelTextView = (TextView) itemView.findViewById(R.id.breakingHeadlineLabelTextView);
        topLiveStoryCategoryText = (TextView) itemView.findViewById(R.id.categoryLiveTextView);
        topLiveStoryCategoryLayout = itemView.findViewById(R.id.category_live_container);
        animImage = (ImageView) itemView.findViewById(R.id.animationImage);
        playIcon = itemView.findViewById(R.id.play_icon);
        audioClipIcon = itemView.findViewById(R.id.audio_icon);
        podcastDurationText = (TextView) itemView.findViewById(R.id.podcast_duration_label);
        vidDurationText = (TextView) itemView.findViewById(R.id.vid_duration_label);
        favBtn = (Button) itemView.findViewById(R.id.fav_btn);
        shareBtn = (ImageView) itemView.findViewById(R.id.share_btn);
        playIconImage = (ImageView) itemView.findViewById(R.id.play_icon_view);

        // Each step below depends on an earlier lookup. The first exception, such as a
        // NullPointerException from an absent view, is printed and every later step is skipped;
        // the preview height, for example, would then stay unset.
        try {
            favBtn.setVisibility(View.GONE);
            vidDurationText.setVisibility(View.GONE);

            // The height is 16:9 of the width left between the two side margins. With a 1080-pixel
            // screen and a 48-pixel margin, (1080 - 96) * 0.5625 = 553.5, which Math.round turns
            // into 554. The margin is doubled as a float before any rounding.
            storyThumbnail.getLayoutParams().height = Math.round(
                    (AppUtils.getScreenWidth(itemView.getContext()) - (itemView.getContext().getResources().getDimension(R.dimen.default_side_margin) * 2)) * .5625f);

            // Layouts without a media_icon skip this step. The existing width is multiplied by the
            // font scale, so a 60-pixel icon at scale 1.3 becomes 78, and the height copies it to
            // keep the icon square. Because it reads the current width, it must run only once per
            // view.
            if (mediaIcon != null) {
                mediaIcon.getLayoutParams().width = Math.round(mediaIcon.getLayoutParams().width * AppUtils.getFontScale(itemView.getContext()));
                mediaIcon.getLayoutParams().height = mediaIcon.getLayoutParams().width;
            }

            storyThumbnail.setBackgroundResource(R.drawable.default_image_large);

            // The headline is made bold first. The subtitle then takes the headline's resulting
            // typeface with BOLD, so both share one family.
            headlineTextView.setTypeface(headlineTextView.getTypeface(), Typeface.BOLD);
            subTitleText.setTypeface(headlineTextView.getTypeface(), Typeface.BOLD);

            // The preview container gets the thumbnail's height so a video preview covers the same
            // area. This line must follow the thumbnail height calculation above.
            previewVideoParent.getLayoutParams().height = storyThumbnail.getLayoutParams().height;
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


}
