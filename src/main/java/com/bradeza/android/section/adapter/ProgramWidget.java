/*
 * View holder for a program row. Its initViews looks up by id the duration label, thumbnail, logo,
 * title, date and time-zone labels, share button, headline and summary. It then sizes the
 * thumbnail to a 16:9 box within the side margins and sets a default large image as its
 * background. The headline uses an id from the video player library's R class.
 */
package com.bradeza.android.section.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennelin.bradeza.R;
import com.bradeza.android.util.AppUtils;

class ProgramWidget extends SectionListViewHolder {

    TextView vidDurationText;
    ImageView videoThumbnail;
    TextView headlineTxt;
    ImageView programLogo;
    TextView title;
    View playIcon;
    TextView dateTimeText;
    ImageButton shareBtn;
    TextView timeZone1Txt;
    TextView timeZone2Txt;
    TextView videoRevisionTextView_p1;
    TextView summaryText;

    public ProgramWidget(View itemView, SectionListItemViewType type) {
        super(itemView);
        setType(type);
    }


    @Override
    protected void initViews() {
        this.vidDurationText = itemView.findViewById(R.id.vid_duration_label);
        this.videoThumbnail = itemView.findViewById(R.id.image_view);
        this.programLogo = itemView.findViewById(R.id.program_logo);
        this.dateTimeText = itemView.findViewById(R.id.date_time_text);
        this.shareBtn = itemView.findViewById(R.id.share_btn);
        this.title = itemView.findViewById(R.id.program_title_txt);
        this.playIcon = itemView.findViewById(R.id.play_icon);
        this.videoRevisionTextView_p1 = itemView.findViewById(R.id.revisionTextView_part1);
        this.timeZone1Txt = itemView.findViewById(R.id.time_1_txt);
        this.timeZone2Txt = itemView.findViewById(R.id.time_2_txt);
        this.headlineTxt = itemView.findViewById(com.longtailvideo.jwplayer.R.id.title_view);
        this.summaryText = itemView.findViewById(R.id.summary_text);


        // Unlike InfographicWidget, the doubled margin is subtracted as a float and only the
        // result is rounded. For example, a 1080 px screen with a 40.5 px margin gives round(1080
        // - 81.0) = 999, and then 999 * 0.5625 = 561.9, which is truncated to a height of 561.
        int width = Math.round(AppUtils.getScreenWidth(itemView.getContext()) - (itemView.getContext().getResources().getDimension(R.dimen.default_side_margin)*2));
        // 16:9 aspect ratio
        int height = (int) (width * 0.5625f);

        videoThumbnail.getLayoutParams().width = width;
        videoThumbnail.getLayoutParams().height = height;

        videoThumbnail.setBackgroundResource(R.drawable.default_image_large);

    }
}
