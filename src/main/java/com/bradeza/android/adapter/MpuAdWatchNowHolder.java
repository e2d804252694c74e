/*
 * Holds the views of an MPU ad row, adding to the base watch-now holder the ad container and the
 * row divider found in the item view.
 */
package com.bradeza.android.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.fennelin.bradeza.R;

class MpuAdWatchNowHolder extends WatchNowHolder {
    RelativeLayout adParentLayout;
    View divider;

    public MpuAdWatchNowHolder(View itemView) {
        super(itemView);
        adParentLayout = (RelativeLayout) itemView.findViewById(R.id.adParentLayout);
        divider = itemView.findViewById(R.id.cell_divider);
    }
}
