/*
 * View holder for a poll row whose initViews finds the headline, poll button, image, overlay and
 * body container. It then makes the row itself non-clickable, forces the poll button visible,
 * sizes the body container to a 16:9 box within the side margins, and sets the poll background
 * colour.
 */
package com.bradeza.android.section.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennelin.bradeza.R;
import com.bradeza.android.util.AppUtils;

class PollWidget extends SectionListViewHolder {

    TextView headlineTextView;
    Button pollButton;
    View  topicBodyContainer;
    ImageView mainImage;
    View overlayView;

    public PollWidget(View itemView, SectionListItemViewType type) {
        super(itemView);
        setType(type);
    }

    @Override
    protected void initViews() {

        headlineTextView = (TextView)itemView.findViewById(R.id.cell_text);
        pollButton = (Button)itemView.findViewById(R.id.more_polls_button);
        mainImage = (ImageView)itemView.findViewById(R.id.cell_image);
        overlayView = itemView.findViewById(R.id.overlay_id);
        topicBodyContainer = itemView.findViewById(R.id.explore_cell_container);

        // With the row itself not clickable, taps register only on clickable children such as the
        // poll button.
        itemView.setClickable(false);
        pollButton.setVisibility(View.VISIBLE);

        int width = AppUtils.getScreenWidth(itemView.getContext()) - Math.round(itemView.getContext().getResources().getDimension(R.dimen.default_side_margin)) *2;
        // 16:9 aspect ratio
        int height = (int) (width * 0.5625f);

        // For example, a 1080 px screen with a 32 px margin gives a width of 1080 - 64 = 1016 and
        // a height of (int) 571.5 = 571.
        topicBodyContainer.getLayoutParams().width = width;
        topicBodyContainer.getLayoutParams().height = height;

        itemView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.poll_widget_background));

    }

}
