/*
 * View holder for a podcast row that stores its section list item type and, in initViews, looks up
 * by id the program image, headline, duration label, play icon and loading spinner. The fields are
 * null until initViews runs.
 */
package com.bradeza.android.section.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fennelin.bradeza.R;

class PodcastWidget extends SectionListViewHolder {
    ImageView radioProgramImage;
    TextView radioProgramHeadlineText;
    TextView durationText;
    ImageView playIcon;
    ProgressBar progressBar;

    public PodcastWidget(View view, SectionListItemViewType type) {
        super(view);
        setType(type);
    }


    @Override
    protected void initViews() {
        radioProgramImage = (ImageView) itemView.findViewById(R.id.audio_image);
        radioProgramHeadlineText = (TextView) itemView.findViewById(R.id.radio_program_headline_text);
        durationText = (TextView) itemView.findViewById(R.id.clip_time_text);
        playIcon = (ImageView) itemView.findViewById(R.id.play_icon_view);
        // The progress bar is found under the loader id.
        progressBar = itemView.findViewById(R.id.loader);
    }
}
