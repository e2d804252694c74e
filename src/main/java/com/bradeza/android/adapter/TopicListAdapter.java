/*
 * Shows topics as a grid of square cells, each with a picture, a headline label and a follow
 * toggle, capped at the first 100 topics. The activity, the row count and the topic container come
 * in through setters and must all be set before the RecyclerView creates or binds a cell. Creating
 * a cell sizes it from the screen width and stores one shared image size that every bind uses to
 * build the picture URL. Binding paints the followed or unfollowed look from
 * FollowedNewsDataManager, and the follow button flips that state, repaints the cell in place and
 * cross-fades its two gradient overlays.
 */
package com.bradeza.android.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennelin.bradeza.R;
import com.bradeza.android.activity.BaseActivity;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.dto.v2.Topic;
import com.bradeza.android.dto.v2.TopicsListContainer;
import com.bradeza.android.manager.FollowedNewsDataManager;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.OneClickListener;
import com.bradeza.android.view.RegularCustomTextView;
import com.bradeza.android.view.ToastPopup;

public class TopicListAdapter extends RecyclerView.Adapter<TopicListAdapter.ViewHolder> {

    /**
     * Supplies resources and, when it is a HomePageActivity, the topic details screen; it must be
     * set before the first cell is created.
     */
    private BaseActivity activity;
    private TopicsListContainer topicsListContainer;
    private int itemsPerRow;
    /**
     * Length in milliseconds of the gradient cross-fade run when the follow button is pressed.
     */
    int animationDuration = 300;
    /**
     * Used for both width and height in the image URL; each onCreateViewHolder overwrites it, so
     * all cells share the last value.
     */
    int imageWidthAndHeight;

    @Override
    public TopicListAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.topic_list_cell, parent, false);

        // Build a width accordingly to the no of items per row value
        int cellWidth = (AppUtils.getScreenWidth(parent.getContext()) - (int) activity.getResources().getDimension(R.dimen.default_side_margin)) / itemsPerRow;

        view.getLayoutParams().width = cellWidth;
        // Height copies width so every cell is square.
        view.getLayoutParams().height = view.getLayoutParams().width;

        final ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.icon.getLayoutParams().width = view.getLayoutParams().width;
        viewHolder.icon.getLayoutParams().height = viewHolder.icon.getLayoutParams().width;

        Log.e("followtopicbutton", "1 "+viewHolder.icon.getLayoutParams().width);
        // The image URL asks for this rounded icon width, not the exact one.
        imageWidthAndHeight = UrlUtil.roundWidthToMultipleofHundredsWithMax(viewHolder.icon.getLayoutParams().width);

        // The button takes 85% of the icon width, truncated: 349 px gives 296 px.
        viewHolder.followTopicButton.getLayoutParams().width= (int) (viewHolder.icon.getLayoutParams().width*0.85);
        viewHolder.followTopicLabel.getLayoutParams().width= ViewGroup.LayoutParams.MATCH_PARENT;

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // Position is always below getItemCount, which is at most 100, so this index stays inside
        // the list.
        Topic topic = topicsListContainer.getTopics().get(position);
        // A null entry returns before anything is bound, leaving the holder's views as they were.
        if (topic == null) return;
        // getMediaAsset must be non-null here or the bind throws.
        String thumbnailPath = topic.getMediaAsset().getImageUrl();

        ImageUtils.loadImage(UrlUtil.getMainImageUrl(thumbnailPath, new int[]{imageWidthAndHeight, imageWidthAndHeight},true), viewHolder.icon, 0);

        // Add perform on click operation
        addOnclickListener(viewHolder, topic, position);
        // Half of the side margin goes on each side, so two neighbouring cells add up to one full
        // margin; the top padding is kept and the bottom is cleared.
        int cellSidePadding = (int) activity.getResources().getDimension(R.dimen.default_side_margin);
        viewHolder.itemView.setPadding(cellSidePadding / 2, viewHolder.itemView.getPaddingTop(),
                cellSidePadding / 2, 0);

        // A new listener is attached on every bind so it holds the topic now shown in this
        // recycled holder.
        addFollowTopicListener(viewHolder.followTopicButton, viewHolder.followTopicImage, viewHolder.followTopicLabel,
                                topic, viewHolder.gradientFollowed, viewHolder.gradientNotFollowed);
        viewHolder.followTopicLabel.setText(topic.getHeadline());
        // The follow state is read from the manager at bind time, so a change made elsewhere shows
        // once the cell is bound again.
        if (isTopicFollowed(topic)) {
            viewHolder.followTopicImage.setImageResource(R.drawable.unfollow_icon);
            viewHolder.followTopicImage.setBackgroundResource(R.color.follow_btn_img_bg);
            viewHolder.followTopicLabel.setTextColor(activity.getResources().getColor(R.color.selected_tab_color));
            viewHolder.followTopicLabel.setBackgroundColor(activity.getResources().getColor(R.color.white));
            viewHolder.gradientFollowed.setVisibility(View.VISIBLE);
            viewHolder.gradientNotFollowed.setVisibility(View.GONE);

        } else {
            viewHolder.followTopicImage.setImageResource(R.drawable.follow_icon);
            viewHolder.followTopicImage.setBackgroundResource(R.color.follow_btn_img_bg);
            viewHolder.followTopicLabel.setTextColor(activity.getResources().getColor(R.color.white));
            viewHolder.followTopicLabel.setBackgroundColor(activity.getResources().getColor(R.color.selected_tab_color));
            viewHolder.gradientFollowed.setVisibility(View.GONE);
            viewHolder.gradientNotFollowed.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Cross-fades to the followed look: the followed overlay starts at alpha 0, is made visible
     * and fades to 1 while the unfollowed one fades to 0 and is set GONE when its animation ends.
     */
    public void fadeInFollowedTopic(final View gradientFollowed , View gradientUnFollowed) {
        gradientFollowed.setAlpha(0f);
        gradientFollowed.setVisibility(View.VISIBLE);
        // setListener(null) drops an end listener left on this view by an earlier fade-out, which
        // would otherwise hide the view it is now fading in.
        gradientFollowed.animate()
                .alpha(1f)
                .setDuration(animationDuration)
                .setListener(null);
        gradientUnFollowed.animate()
                .alpha(0f)
                .setDuration(animationDuration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        gradientUnFollowed.setVisibility(View.GONE);
                    }
                });
    }
    /**
     * Mirror of fadeInFollowedTopic: the unfollowed overlay fades in and the followed one fades
     * out and is then set GONE.
     */
    public void fadeInUnFollowedTopic(final View gradientFollowed , View gradientUnFollowed) {
        gradientUnFollowed.setAlpha(0f);
        gradientUnFollowed.setVisibility(View.VISIBLE);
        gradientUnFollowed.animate()
                .alpha(1f)
                .setDuration(animationDuration)
                .setListener(null);
        gradientFollowed.animate()
                .alpha(0f)
                .setDuration(animationDuration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        gradientFollowed.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Returns 0 when the container or its list is null, otherwise the list size capped at 100, so
     * only the first 100 topics are ever shown.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        if (topicsListContainer != null && topicsListContainer.getTopics() != null) {

            if (topicsListContainer.getTopics().size() >= 100) {
                count = 100;
            } else {
                count = topicsListContainer.getTopics().size();
            }
        }
        return count;
    }

    /**
     * Looks up the cell's child views once per inflated cell so binds can reuse them without
     * further findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        View followTopicButton;
        ImageView followTopicImage;
        RegularCustomTextView followTopicLabel;

        View gradientFollowed;
        View gradientNotFollowed;


        public ViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.cell_image);
            followTopicButton = itemView.findViewById(R.id.follow_topic_btn);
            followTopicImage = (ImageView) itemView.findViewById(R.id.follow_topic_img);
            followTopicLabel = (RegularCustomTextView) itemView.findViewById(R.id.follow_topic_heading_txt);
            gradientFollowed = itemView.findViewById(R.id.gradient_followed);
            gradientNotFollowed = itemView.findViewById(R.id.gradient_not_followed);

        }
    }

    /**
     * Add click listener
     *
     * @param holder
     */
    private void addOnclickListener(final ViewHolder holder, final Topic topic, int position) {
        // Position is captured at bind time; the details screen receives the whole container and
        // this index.
        final int finalPosition = position;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            // Each bind creates a new listener, so the last click time starts fresh whenever the
            // holder is bound again.
            private static final int MIN_CLICK_INTERVAL = 1000; //The threshold for clicks in millis
            private long lastClickTime = 0;

            @Override
            public void onClick(View v) {
                // elapsedRealtime counts from boot and does not move with the wall clock, so a
                // clock change cannot open or close the window.
                long currentClickTime = SystemClock.elapsedRealtime();
                long elapsedTime = currentClickTime - lastClickTime;
                // Clicks within one second of the last accepted one are dropped: if a click is
                // accepted at 5000 ms, a tap at 5800 ms is ignored and one at 6100 ms goes
                // through.
                if (elapsedTime > MIN_CLICK_INTERVAL) {
                    lastClickTime = currentClickTime;
                    onOneClick(v);
                }
            }

            public void onOneClick(View view) {

                // Only a HomePageActivity host opens topic details; with any other activity the
                // tap does nothing.
                if (activity instanceof HomePageActivity) {
                    ((HomePageActivity) activity).showTopicDetails(topicsListContainer, finalPosition);
                }

            }
        });
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public void setItemsPerRow(int itemsPerRow) {
        this.itemsPerRow = itemsPerRow;
    }

    public void setTopicsListContainer(TopicsListContainer topicsListContainer) {
        this.topicsListContainer = topicsListContainer;
    }
    /**
     * Asks the manager by topic id on every call, so the answer reflects the latest follow or
     * unfollow.
     */
    private boolean isTopicFollowed(Topic topic) {
        return FollowedNewsDataManager.getInstance(activity).isTopicFollowed(topic.getId());
    }
    private void addFollowTopicListener(View followTopicBtn , final ImageView followTopicImg,
                                      final RegularCustomTextView followTopicLabel,
                                      final Topic topic, final View gradientFollowed, final View gradientUnFollowed) {
        // The state is read again at click time rather than captured at bind, so repeated taps
        // keep toggling between follow and unfollow.
        followTopicBtn.setOnClickListener(new OneClickListener(100,0) {
            @Override
            public void onOneClick(View v) {
                followTopicLabel.setText(topic.getHeadline());

                if (isTopicFollowed(topic)) {
                    FollowedNewsDataManager.getInstance(activity).unfollowTopic(topic.getId(), true, null);
                    // Views are repainted directly, without notifying the adapter, so the
                    // cross-fade plays instead of a rebind.
                    followTopicImg.setImageResource(R.drawable.follow_icon);
                    followTopicImg.setBackgroundResource(R.color.follow_btn_img_bg);
                    followTopicLabel.setTextColor(activity.getResources().getColor(R.color.white));
                    followTopicLabel.setBackgroundColor(activity.getResources().getColor(R.color.selected_tab_color));
                    fadeInUnFollowedTopic(gradientFollowed , gradientUnFollowed);
                    ToastPopup.getInstance(activity, activity.getLayoutInflater()).show(activity.getString(R.string.topic_removed), R.drawable.topic_removed);

                } else {
                    FollowedNewsDataManager.getInstance(activity).followTopic(topic.getId(), true, null);
                    followTopicImg.setImageResource(R.drawable.unfollow_icon);
                    followTopicImg.setBackgroundResource(R.color.follow_btn_img_bg);
                    followTopicLabel.setTextColor(activity.getResources().getColor(R.color.selected_tab_color));
                    followTopicLabel.setBackgroundColor(activity.getResources().getColor(R.color.white));
                    fadeInFollowedTopic(gradientFollowed , gradientUnFollowed);
                    ToastPopup.getInstance(activity, activity.getLayoutInflater()).show(activity.getString(R.string.topic_saved), R.drawable.unfollow_icon);

                    // Only a follow is logged, with the topic id and headline as event parameters;
                    // unfollowing sends no event.
                    Bundle bundle = new Bundle();
                    bundle.putString("topic_id", topic.getId());
                    bundle.putString("topic_name", topic.getHeadline());
                    activity.getFirebaseAnalytics().logEvent("topic_follow_topic", bundle);

                }
            }
        });
    }
}
