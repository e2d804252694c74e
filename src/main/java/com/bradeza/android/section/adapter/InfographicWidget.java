/*
 * View holder for an infographic row whose initViews looks up its image, labels and buttons by id.
 * It then fixes the image size to a 16:9 box spanning the screen width minus both side margins. It
 * also hides the favourite button and paints the description container with the infographic
 * background colour, so these rows show only the share action.
 */
package com.bradeza.android.section.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennelin.bradeza.R;
import com.bradeza.android.util.AppUtils;

class InfographicWidget extends SectionListViewHolder {

    RelativeLayout videoCellDescriptionLayout;
    ImageView mainImage;
    TextView title;
    ImageView mediaIcon;
    ImageView mediaIconInfo;
    TextView imageCountTxt;
    TextView dateTimeText;
    TextView categoryText;
    Button favBtn;
    Button shareBtn;

    public InfographicWidget(View itemView, SectionListItemViewType type) {
        super(itemView);
        setType(type);
    }
    @Override
    protected void initViews() {

        videoCellDescriptionLayout = itemView.findViewById(R.id.cell_container_id);
        mainImage = itemView.findViewById(R.id.infographic_image_view);
        // The title id comes from the video player library's R class, not the app's own.
        title = itemView.findViewById(com.longtailvideo.jwplayer.R.id.title_view);
        mediaIcon = itemView.findViewById(R.id.media_icon);
        mediaIconInfo = itemView.findViewById(R.id.media_icon_infographic);
        imageCountTxt = itemView.findViewById(R.id.media_type_icon_label);
        dateTimeText = itemView.findViewById(R.id.storyRevisionTextView_part1);
        categoryText = itemView.findViewById(R.id.revisionTextView_part1);

        favBtn = itemView.findViewById(R.id.fav_btn);
        shareBtn = itemView.findViewById(R.id.share_btn);

        // The margin is rounded before doubling; for example, a 1080 px screen with a 40.5 px
        // margin gives 1080 - 41*2 = 998.
        int width = AppUtils.getScreenWidth(itemView.getContext()) - Math.round(itemView.getContext().getResources().getDimension(R.dimen.default_side_margin)) *2;
        // 16:9 aspect ratio
        int height = (int) (width * 0.5625f);

        mainImage.getLayoutParams().width = width;
        mainImage.getLayoutParams().height = height;

        favBtn.setVisibility(View.GONE);

        videoCellDescriptionLayout.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.info_widget_background));

    }
}
