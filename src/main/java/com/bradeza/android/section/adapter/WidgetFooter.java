/*
 * Holds a widget footer row that needs no child views, so initViews looks nothing up.
 */
package com.bradeza.android.section.adapter;

import android.view.View;

class WidgetFooter extends SectionListViewHolder {
    public WidgetFooter(View itemView, SectionListItemViewType itemViewType) {
        super(itemView);
        setType(itemViewType);
    }

    protected void initViews() {
    }
}
