/*
 * Holds the views of a topic block: a summary text and a follow button made of an image and a
 * custom-font label.
 */
package com.bradeza.android.section.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.RegularCustomTextView;

class TopicWidget extends SectionListViewHolder {

    TextView topicSummaryText;
    View followTopicButton;
    ImageView followTopicImage;
    RegularCustomTextView followTopicLabel;

    public TopicWidget(View itemView, SectionListItemViewType itemViewType) {
        super(itemView);
        setType(itemViewType);
    }

    protected void initViews() {
        topicSummaryText = (TextView) itemView.findViewById(R.id.topic_summary_text);
        followTopicButton = itemView.findViewById(R.id.follow_topic_btn);
        followTopicImage = (ImageView) itemView.findViewById(R.id.follow_topic_img);
        followTopicLabel = (RegularCustomTextView) itemView.findViewById(R.id.follow_topic_heading_txt);
        // The background colour is set on the whole item view during setup, so every topic row
        // gets it regardless of the data bound later.
        itemView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.topic_widget_bg));
    }
}
