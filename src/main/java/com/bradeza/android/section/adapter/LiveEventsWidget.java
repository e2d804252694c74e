/*
 * View holder for a live events row that finds its parent, title and thumbnail views by id. It
 * sizes the thumbnail to a 16:9 box as wide as the whole screen, with no side margins, and sets a
 * default large image as its background.
 */
package com.bradeza.android.section.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennelin.bradeza.R;
import com.bradeza.android.util.AppUtils;

class LiveEventsWidget extends SectionListViewHolder {

    ImageView videoThumbnail;
    TextView liveEventTitleText;
    View liveEventsParent;

    public LiveEventsWidget(View itemView, SectionListItemViewType type) {
        super(itemView);
        setType(type);
    }

    @Override
    protected void initViews() {



        liveEventsParent = itemView.findViewById(R.id.liveEventsParent);
        liveEventTitleText = itemView.findViewById(R.id.liveEventTitleText);

        videoThumbnail = itemView.findViewById(R.id.image_view);
        int width = Math.round(AppUtils.getScreenWidth(itemView.getContext()));
        // 16:9 aspect ratio
        int height = (int) (width * 0.5625f);

        videoThumbnail.getLayoutParams().width = width;
        videoThumbnail.getLayoutParams().height = height;

        videoThumbnail.setBackgroundResource(R.drawable.default_image_large);

    }
}
