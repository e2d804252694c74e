/*
 * Caches a live blog quote element: the quote text, the author name, and the layout that wraps the
 * author, plus the outer parent view.
 */
package com.bradeza.android.livestory.adapter;

import android.view.View;
import android.widget.TextView;

import com.fennelin.bradeza.R;

/**
 * Recycler View - View Holder for the live blog quote element
 */
class LiveStoryQuoteHolder extends LiveStoryElementViewHolder{
    TextView quoteTextView, authorText;
    View authorLayout, parent;

    public LiveStoryQuoteHolder(View itemView) {
        super(itemView);
        quoteTextView = (TextView) itemView.findViewById(R.id.quote_text);
        authorText = (TextView) itemView.findViewById(R.id.author_text);
        // A separate layout, so the whole author line can be hidden when a quote has no author.
        authorLayout = itemView.findViewById(R.id.author_layout);
        parent = itemView.findViewById(R.id.parent_quote);
    }
}
