/*
 * View holder for the load-more row; initViews finds its progress bar using the id from the video
 * player library's R class, the only R imported here.
 */
package com.bradeza.android.section.adapter;

import android.view.View;
import android.widget.ProgressBar;

import com.longtailvideo.jwplayer.R;

class LoadMore extends SectionListViewHolder {

    ProgressBar progressBar;

    public LoadMore(View itemView, SectionListItemViewType type) {
        super(itemView);
        setType(type);
    }

    @Override
    protected void initViews() {

        progressBar = itemView.findViewById(R.id.progressBar);


    }
}
