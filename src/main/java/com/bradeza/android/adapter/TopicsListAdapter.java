/*
 * Feeds a ListView with topic cards from a TopicsListContainer, showing at most the first 100
 * topics. The constructor captures the activity's layout inflater and the requested topic image
 * size. getView inflates a cell only when no recycled view is given, sizes its image from the
 * screen width, and caches the child views in a TopicListViewHolder kept as the view tag. It then
 * fills the image, headline, summary and three count labels from getItem. setTopicsListContainer
 * swaps the data without redrawing, so callers must call notifyDataSetChanged themselves.
 */
package com.bradeza.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennelin.bradeza.R;
import com.bradeza.android.activity.BaseMenuActivity;
import com.bradeza.android.dto.v2.Topic;
import com.bradeza.android.dto.v2.TopicsListContainer;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.UrlUtil;

/**
 * Topics list adapter class.
 */
public class TopicsListAdapter extends BaseAdapter {

    private TopicsListContainer topicsListContainer;
    private LayoutInflater layoutInflater;
    /**
     * Width and height for topic images, worked out once in the constructor and passed to the
     * image URL builder for every row.
     */
    private int[] topicImageWidthHeight;
    private BaseMenuActivity activity;

    /**
     * The activity must be non-null for getView to work, because otherwise layoutInflater stays
     * null and inflating a cell fails.
     */
    public TopicsListAdapter(BaseMenuActivity activity,
                             TopicsListContainer topicsListContainer) {
        this.topicsListContainer = topicsListContainer;
        if (null != activity) {
            this.activity = activity;
            Object object = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (null != object)
                this.layoutInflater = (LayoutInflater) object;

        }
        topicImageWidthHeight = UrlUtil.getWidthAndHeight(AppConstants.ImageSizeType.TOPIC, activity);
    }

    @Override
    public int getCount() {
        // Caps the row count at 100, so a list of 250 topics shows rows 0 to 99 and a missing
        // container or list gives 0 rows.
        return null != topicsListContainer && null != topicsListContainer.getTopics()
                ? (topicsListContainer.getTopics().size() > 100
                ? 100
                : topicsListContainer.getTopics().size())
                : 0;
    }

    @Override
    public Object getItem(int position) {
        return (null != topicsListContainer && null != topicsListContainer.getTopics())
                ? topicsListContainer.getTopics().get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Topic ids are strings parsed as decimal longs, so an id that is not a number throws
        // NumberFormatException here.
        return (null != topicsListContainer && null != topicsListContainer.getTopics()) ?
                Long.parseLong(topicsListContainer.getTopics().get(position).getId()) : -1L;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        TopicListViewHolder holder = null;
        View convertView = view;

        if (null == convertView) {
            convertView = layoutInflater.inflate(R.layout.topics_list_cell, null);
            holder = new TopicListViewHolder();
            convertView.setTag(holder);
            // Screens over 6 and under 9 inches get a 20 dp margin around the image, and all other
            // sizes get 21 dp.
            double screenSize = AppUtils.getScreenSizeInches(activity);
            int convertDpValue;
            if (screenSize > 6 && screenSize < 9)
                convertDpValue = 20;
            else
                convertDpValue = 21;

            holder.topicImage = (ImageView) convertView.findViewById(R.id.topic_image_view);
            // The image spans the screen width minus that margin, with height at 44% of the width;
            // for example, a 1080 px screen with a 63 px margin gives 1017 by 447 px.
            holder.topicImage.getLayoutParams().width = Math.round(AppUtils.getScreenWidth(activity) - AppUtils.convertDpToPixel(convertDpValue));
            holder.topicImage.getLayoutParams().height = Math.round(holder.topicImage.getLayoutParams().width * 0.44f);

            holder.topicTitle = (TextView) convertView.findViewById(R.id.topic_title_view);
            holder.topicDescription = (TextView) convertView.findViewById(R.id.topic_description_view);
            holder.articlesCount = (TextView) convertView.findViewById(R.id.article_count_view);
            holder.videosCount = (TextView) convertView.findViewById(R.id.video_count_view);
            holder.imagesCount = (TextView) convertView.findViewById(R.id.images_count_view);
        } else {
            holder = (TopicListViewHolder) convertView.getTag();
        }

        Topic topic = (Topic) getItem(position);

        // getItem returns null only when the container or its topic list is missing, and then the
        // cell is left unfilled.
        if (null == topic)
            return convertView;

        // Falls back to the default drawable while loading or when no image loads, cropping to the
        // size set on the holder.
        ImageUtils.loadImageCenterCrop(UrlUtil.getMainImageUrl(topic.getMediaAsset().getImageUrl(), topicImageWidthHeight, true), holder.topicImage, R.drawable.default2511);
        holder.topicTitle.setText(topic.getHeadline());
        holder.topicDescription.setText(topic.getSummary());
        // Each count label is the number, a space, then the localized label text from resources.
        holder.articlesCount.setText(topic.getArticleCount() + " " + activity.getString(R.string.topic_articles_count_text));
        holder.videosCount.setText(topic.getVideosCount() + " " + activity.getString(R.string.topic_videos_count_text));
        holder.imagesCount.setText(topic.getImageGalleryCount() + " " + activity.getString(R.string.topic_images_count_text));

        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public void setTopicsListContainer(TopicsListContainer topicsListContainer) {
        this.topicsListContainer = topicsListContainer;
    }

    /**
     * Holds the child views of one inflated cell, so findViewById runs once per cell instead of on
     * every bind.
     */
    class TopicListViewHolder {

        private ImageView topicImage;
        private TextView topicTitle;
        private TextView topicDescription;
        private TextView articlesCount;
        private TextView videosCount;
        private TextView imagesCount;
    }


}
