/*
 * Base holder that finds the element_type_text label, which subclasses such as StoryCellHolder get
 * by calling this constructor first.
 */
package com.bradeza.android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennelin.bradeza.R;

public class StoryElementViewHolder extends RecyclerView.ViewHolder {
    TextView elementType;
    public StoryElementViewHolder(View itemView) {
        super(itemView);
        elementType = itemView.findViewById(R.id.element_type_text);
    }
}
