/*
 * Holds a widget header row's title label and icon, found by ID in initViews for other classes
 * here to fill.
 */
package com.bradeza.android.section.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennelin.bradeza.R;

class WidgetHeader extends SectionListViewHolder {

    TextView headlineTextView;
    ImageView icon;

    /**
     * The item view type is stored after the base constructor receives the row view.
     */
    public WidgetHeader(View itemView, SectionListItemViewType itemViewType) {
        super(itemView);
        setType(itemViewType);
    }

    protected void initViews() {
        headlineTextView = (TextView) itemView.findViewById(R.id.widget_title_label);
        icon = (ImageView) itemView.findViewById(R.id.widget_header_icon);
    }
}
