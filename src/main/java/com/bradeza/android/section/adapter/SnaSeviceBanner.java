/*
 * View holder for the SNA banner row; it looks up the banner image in initViews and records its
 * row type after construction.
 */
package com.bradeza.android.section.adapter;

import android.view.View;
import android.widget.ImageView;

import com.fennelin.bradeza.R;

class SnaSeviceBanner extends SectionListViewHolder {
    ImageView image;

    public SnaSeviceBanner(View itemView, SectionListItemViewType type) {
        super(itemView);
        this.setType(type);
    }

    @Override
    protected void initViews() {
        image = itemView.findViewById(R.id.imageSna);
    }
}
