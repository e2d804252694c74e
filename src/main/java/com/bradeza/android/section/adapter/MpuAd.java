/*
 * View holder for an ad row that keeps its section list item type and, in initViews, finds by id
 * the ad container and the two divider views; it does no sizing of its own.
 */
package com.bradeza.android.section.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.fennelin.bradeza.R;

class MpuAd extends SectionListViewHolder {

    RelativeLayout adParentLayout;

    View view;
    View viewBottom;

    public MpuAd(View itemView, SectionListItemViewType type) {
        super(itemView);
        setType(type);
    }

    @Override
    protected void initViews() {

        adParentLayout = itemView.findViewById(R.id.adParentLayout);
        view = itemView.findViewById(R.id.cell_divider);
        viewBottom = itemView.findViewById(R.id.cell_divider_bottom);

    }


    }
