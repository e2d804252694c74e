/*
 * Base for the live blog element holders: it caches the element type label and gives each row the
 * default side margin on both sides, and subclasses get both by calling this constructor first.
 */
package com.bradeza.android.livestory.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennelin.bradeza.R;

public class LiveStoryElementViewHolder extends RecyclerView.ViewHolder {
    TextView elementType;

    public LiveStoryElementViewHolder(View itemView) {
        super(itemView);
        elementType = (TextView) itemView.findViewById(R.id.element_type_text);

        // Params are null until the view has a parent, so margins are set only when params exist,
        // and they must then be RecyclerView.LayoutParams or the cast throws.
        if (itemView.getLayoutParams() != null && itemView.getContext() != null) {
            ((RecyclerView.LayoutParams) itemView.getLayoutParams()).rightMargin = (int) itemView.getContext().getResources().getDimension(R.dimen.default_side_margin);
            ((RecyclerView.LayoutParams) itemView.getLayoutParams()).leftMargin = (int) itemView.getContext().getResources().getDimension(R.dimen.default_side_margin);
        }
    }
}
