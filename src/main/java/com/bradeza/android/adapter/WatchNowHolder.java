/*
 * Wraps a row view as a RecyclerView view holder without caching any child views.
 */
package com.bradeza.android.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class WatchNowHolder extends RecyclerView.ViewHolder{

    public WatchNowHolder(View itemView) {
        super(itemView);

    }

}
