/*
 * Holds a horizontally scrolling list of top news items inside a nested-scroll host view.
 * initViews finds the parent, the host and the RecyclerView and gives the list its own horizontal
 * layout manager.
 */
package com.bradeza.android.section.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.EnableNestedScrollableHost;

class TopNewsWidget extends SectionListViewHolder {

    LinearLayout topNewsParent;
    EnableNestedScrollableHost enableNestedScrollableHost;
    RecyclerView topNewsRecycler;


    public TopNewsWidget(View itemView, SectionListItemViewType itemViewType) {
        super(itemView);
        setType(itemViewType);
    }

    protected void initViews() {
        topNewsParent = (LinearLayout) itemView.findViewById(R.id.top_news_parent);
        enableNestedScrollableHost = (EnableNestedScrollableHost) itemView.findViewById(R.id.nested_top_scroll_host);
        topNewsRecycler = (RecyclerView) itemView.findViewById(R.id.top_news_list);
        // The third argument is reverseLayout, so adapter position 0 is placed at the end edge of
        // the row and later items extend toward the start.
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, true);
        topNewsRecycler.setLayoutManager(layoutManager);
        // Nested scrolling is off, so the list does not pass its scroll deltas up to scrolling
        // parents.
        topNewsRecycler.setNestedScrollingEnabled(false);
    }
}
