/*
 * Caches the views of the live blog's top header row: its text labels, the animation and
 * background images, and the description layout. Unlike the other element rows it runs edge to
 * edge, so it cancels the side margins that the base constructor has just applied.
 */
package com.bradeza.android.livestory.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennelin.bradeza.R;

/**
 * Recycler View - View Holder for the live blog header element
 */
class LiveStoryHeaderViewHolder extends LiveStoryElementViewHolder {
    ImageView animationImage;
    LinearLayout descriptionLayout;
    TextView categoryText, headlineText, timeText, bylineText, noOfPostsTxt, abudhabiTxt;
    ImageView backgroundImage;


    public LiveStoryHeaderViewHolder(View itemView) {
        super(itemView);
        // This must run after super, which set the default side margins, so that the zeros
        // override them. As in the base class, the reset is skipped when params or context are
        // null.
        if (itemView.getLayoutParams() != null && itemView.getContext() != null) {
            ((RecyclerView.LayoutParams) itemView.getLayoutParams()).rightMargin = 0;
            ((RecyclerView.LayoutParams) itemView.getLayoutParams()).leftMargin = 0;
        }

        // Views absent from the inflated layout are left null here, so binding code should expect
        // that.
        categoryText = (TextView) itemView.findViewById(R.id.category_text);
        headlineText = (TextView) itemView.findViewById(R.id.headline_text);
        timeText = (TextView) itemView.findViewById(R.id.time_text);
        animationImage = (ImageView) itemView.findViewById(R.id.animationImage);
        bylineText = (TextView) itemView.findViewById(R.id.by_line);
        backgroundImage = (ImageView) itemView.findViewById(R.id.background_img);
        noOfPostsTxt = (TextView) itemView.findViewById(R.id.post_count_text);
        abudhabiTxt = (TextView) itemView.findViewById(R.id.abudhabi_text);
        descriptionLayout = (LinearLayout) itemView.findViewById(R.id.description_layout);
    }
}
