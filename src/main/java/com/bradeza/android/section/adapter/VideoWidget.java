/*
 * Holds the views of a video card: a thumbnail with a preview player container over it, a title,
 * duration, play icon, date text, revision text and share button. initViews finds these views and
 * gives the thumbnail and preview container the same 16:9 size. That size spans the screen width
 * less the side margins. It then hides the favourite button.
 */
package com.bradeza.android.section.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennelin.bradeza.R;
import com.bradeza.android.util.AppUtils;

class VideoWidget extends SectionListViewHolder {

    RelativeLayout previewVideoParent;
    TextView vidDurationText;
    RelativeLayout videoCellDescriptionLayout;
    ImageView videoThumbnail;
    TextView title;
    View playIcon;
    TextView dateTimeText;
    TextView videoRevisionTextView_p1;
    Button favBtn;
    ImageButton shareBtn;

    public VideoWidget(View itemView, SectionListItemViewType itemViewType) {
        super(itemView);
        setType(itemViewType);
    }

    protected void initViews() {
        videoCellDescriptionLayout = (RelativeLayout) itemView.findViewById(R.id.cell_container_id);
        previewVideoParent = (RelativeLayout) itemView.findViewById(R.id.preview_video_player_container);
        vidDurationText = (TextView) itemView.findViewById(R.id.vid_duration_label);
        videoThumbnail = (ImageView) itemView.findViewById(R.id.image_view);
        // The title is found by the JW Player library's resource ID rather than this app's.
        title = (TextView) itemView.findViewById(com.longtailvideo.jwplayer.R.id.title_view);
        playIcon = itemView.findViewById(R.id.play_icon);
        dateTimeText = (TextView) itemView.findViewById(R.id.storyRevisionTextView_part1);
        videoRevisionTextView_p1 = (TextView) itemView.findViewById(R.id.revisionTextView_part1);
        favBtn = (Button) itemView.findViewById(R.id.fav_btn);
        shareBtn = (ImageButton) itemView.findViewById(R.id.share_btn);

        // There is no try block here, so any missing view throws. The margin is rounded before it
        // is doubled. With a 1080-pixel screen and a 16.5-pixel margin, the width is 1080 - 17 * 2
        // = 1046 and the height is Math.round(1046 * 0.5625) = 588. The width must be set first,
        // because the height reads it.
        videoThumbnail.getLayoutParams().width = AppUtils.getScreenWidth(itemView.getContext()) - (Math.round(itemView.getContext().getResources().getDimension(R.dimen.default_side_margin)) * 2);
        videoThumbnail.getLayoutParams().height = Math.round(videoThumbnail.getLayoutParams().width * .5625f);
        // The preview container copies both dimensions so it sits exactly over the thumbnail.
        previewVideoParent.getLayoutParams().height = videoThumbnail.getLayoutParams().height;
        previewVideoParent.getLayoutParams().width = videoThumbnail.getLayoutParams().width;
        videoThumbnail.setBackgroundResource(R.drawable.default_image_large);
        favBtn.setVisibility(View.GONE);
    }
}
