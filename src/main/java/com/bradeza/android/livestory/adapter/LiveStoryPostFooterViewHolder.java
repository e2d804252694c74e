/*
 * Caches the footer of a live blog post: the share and favourite buttons, the time text, the
 * footer view and its parent group. LiveStoryArticleViewHolder builds it over the article row.
 */
package com.bradeza.android.livestory.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.fennelin.bradeza.R;

/**
 * Recycler View - View Holder for the live blog post footer
 */
class LiveStoryPostFooterViewHolder extends LiveStoryElementViewHolder {
    ImageButton shareBtn;
    TextView timeText;
    ViewGroup parent;
    Button favBtn;
    View footer;

    public LiveStoryPostFooterViewHolder(View itemView) {
        super(itemView);
        shareBtn = (ImageButton) itemView.findViewById(R.id.share_btn);
        parent = (ViewGroup) itemView.findViewById(R.id.parent_footer);
        // This id comes from the jwplayer library's R class, so the layout must declare that id.
        footer = itemView.findViewById(com.longtailvideo.jwplayer.R.id.footer);
        timeText = (TextView) itemView.findViewById(R.id.time_text);
        favBtn = (Button) itemView.findViewById(R.id.fav_btn);
    }
}
