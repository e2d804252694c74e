/*
 * Holds the view references for a standard story row in the section list. The row has a headline,
 * a summary, a two-part revision time, category and special-report labels, media-type and play
 * icons, a share button and a thumbnail. The constructor hands the row view to
 * SectionListViewHolder and records the item view type. initViews then finds each child by
 * resource ID, sizes the thumbnail as a square relative to the screen, hides the favourite button
 * and sets the headline to regular weight. The fields are package-private, so other classes in
 * this package can read and fill them directly.
 */
package com.bradeza.android.section.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennelin.bradeza.R;
import com.bradeza.android.util.AppUtils;

class Story extends SectionListViewHolder {

    TextView podcastDurationText;
    TextView vidDurationText;
    View playIcon;
    ImageView playIconImage;
    View audioClipIcon;
    LinearLayout parentLayout;
    View storyCellContainer;
    View imageContainer;
    ImageView storyThumbnail;
    TextView headlineTextView;
    TextView summaryTextView;
    TextView storyRevisionTextView_p1;
    TextView storyRevisionTextView_p2;
    TextView categoryTextView;
    TextView specialReportText;
    View specialReportLayout;
    View breakingLayout;
    View categoryLayout;
    View specialReportBg;
    RelativeLayout timeLayout;
    View liveStoryLayout;
    TextView liveStoryCategoryText;
    ImageView animImage;
    Button favBtn;
    View shareBtn;
    ImageView shareImg;
    View mediaIconContainer;
    ImageView mediaIcon;
    ImageView mediaIconInfo;
    TextView mediaIconLabel;
    View cellDivider;
    TextView subTitleText;
    LinearLayout categoryContainerLayout;

    public Story(View itemView, SectionListItemViewType itemViewType) {
        super(itemView);
        setType(itemViewType);
    }

    /**
     * Fills the view fields from the inflated row, and they stay null until it runs. Lookups under
     * storyCellContainer and mediaIconContainer search only those subtrees, so each container must
     * be found first. A layout lacking either container makes the next lookup throw a
     * NullPointerException.
     */
    protected void initViews() {
        breakingLayout = itemView.findViewById(R.id.breakingLayout);
        storyCellContainer = itemView.findViewById(R.id.storyCellContainer);
        imageContainer = storyCellContainer.findViewById(R.id.storyCellImage);
        storyThumbnail = (ImageView) storyCellContainer.findViewById(R.id.storyThumbnail);
        headlineTextView = (TextView) storyCellContainer.findViewById(R.id.headlineTextView);
        summaryTextView = (TextView) storyCellContainer.findViewById(R.id.summaryTextView);
        storyRevisionTextView_p1 = (TextView) storyCellContainer.findViewById(R.id.storyRevisionTextView_part1);
        storyRevisionTextView_p2 = (TextView) storyCellContainer.findViewById(R.id.storyRevisionTextView_part2);
        cellDivider = itemView.findViewById(R.id.cell_divider);
        categoryTextView = (TextView) itemView.findViewById(R.id.categoryText);
        categoryLayout = itemView.findViewById(R.id.categoryLayout);
        specialReportText = (TextView) itemView.findViewById(R.id.specialReportText);
        specialReportLayout = itemView.findViewById(R.id.specialReportLayout);
        specialReportBg = itemView.findViewById(R.id.specialReportBg);
        timeLayout = (RelativeLayout) itemView.findViewById(R.id.timeLayout);
        liveStoryLayout = itemView.findViewById(R.id.liveStoryLayout);
        liveStoryCategoryText = (TextView) itemView.findViewById(R.id.liveStoryCategoryText);
        animImage = (ImageView) itemView.findViewById(R.id.animationImage);
        favBtn = (Button) itemView.findViewById(R.id.fav_btn);
        shareBtn = itemView.findViewById(R.id.share_btn);
        shareImg = (ImageView) itemView.findViewById(R.id.share_btn_);
        mediaIconContainer = itemView.findViewById(R.id.media_type_icon_container);
        mediaIcon = (ImageView) mediaIconContainer.findViewById(R.id.media_icon);
        mediaIconInfo = (ImageView) mediaIconContainer.findViewById(R.id.media_icon_infographic);
        mediaIconLabel = (TextView) mediaIconContainer.findViewById(R.id.media_type_icon_label);

        vidDurationText = (TextView) itemView.findViewById(R.id.vid_duration_label);
        podcastDurationText = (TextView) itemView.findViewById(R.id.podcast_duration_label);
        playIcon = itemView.findViewById(R.id.play_icon);
        playIconImage = (ImageView) itemView.findViewById(R.id.play_icon_view);
        audioClipIcon = itemView.findViewById(R.id.audio_icon);
        // The image box is a square a quarter of the screen wide. On a 1080-pixel screen,
        // Math.round(1080 * 0.25) gives 270, and the height then copies that width, so it has to
        // be set second. The params object is changed in place and takes effect when the view is
        // next laid out.
        imageContainer.getLayoutParams().width = (int) Math.round(AppUtils.getScreenWidth(itemView.getContext()) * 0.25);
        imageContainer.getLayoutParams().height = imageContainer.getLayoutParams().width;

        // The favourite button is hidden for this cell at setup, whatever data is bound to it.
        favBtn.setVisibility(View.GONE);
        // Passing the current typeface with Typeface.NORMAL keeps the font family but asks for its
        // regular style, so the headline is not bold even if the layout made it so.
        headlineTextView.setTypeface(headlineTextView.getTypeface(), Typeface.NORMAL);
    }


}
