/*
 * Base holder for section rows; initViews runs inside the base constructor, before subclass field
 * initializers, so view fields set there must have no initializer.
 */
package com.bradeza.android.section.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

abstract class SectionListViewHolder extends RecyclerView.ViewHolder {

    private SectionListItemViewType type;

    public SectionListViewHolder(View itemView) {
        super(itemView);
        initViews();
    }

    protected abstract void initViews();

    public void setType(SectionListItemViewType type) {
        this.type = type;
    }

    public SectionListItemViewType getType() {
        return type;
    }
}
