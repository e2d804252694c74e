/*
 * View holder that keeps its section list item type and, in initViews, finds by id the
 * LinearLayout container for custom HTML content.
 */
package com.bradeza.android.section.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.fennelin.bradeza.R;

class CustomHtml extends SectionListViewHolder {

    LinearLayout parentCustomHtml;

    public CustomHtml(View itemView, SectionListItemViewType type) {
        super(itemView);
        setType(type);
    }

    @Override
    protected void initViews() {

        parentCustomHtml = itemView.findViewById(R.id.parent_custom_html);
    }
}
