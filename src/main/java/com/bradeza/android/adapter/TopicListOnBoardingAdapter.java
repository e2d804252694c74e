/*
 * Shows up to 20 topics as square cells on an onboarding screen, where tapping anywhere on a cell
 * follows or unfollows the topic. The constructor fixes the cell width once from the screen width,
 * the spacing and the row count, and setTopicsListContainer must supply the data before cells are
 * bound. Each bind stops any running overlay fade, resets both overlays to full opacity and paints
 * the state held by FollowedNewsDataManager. A tap flips that state, repaints the cell in place,
 * cross-fades the two gradient overlays, shows a toast anchored to popupParent and, when a
 * fragment was given, reports the follow to it.
 */
package com.bradeza.android.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.dto.v2.Topic;
import com.bradeza.android.dto.v2.TopicsListContainer;
import com.bradeza.android.fragment.OnBoarding2Fragment;
import com.bradeza.android.manager.FollowedNewsDataManager;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.OneClickListener;
import com.bradeza.android.view.RegularCustomTextView;
import com.bradeza.android.view.ToastPopup;

public class TopicListOnBoardingAdapter extends RecyclerView. Adapter<TopicListOnBoardingAdapter. ViewHolder> {

    /**
     * Any Context works for resources, strings and the manager; the topic details path also needs
     * it to be a HomePageActivity.
     */
    private Context activity;
    private TopicsListContainer topicsListContainer;
    private int itemsPerRow;
    /**
     * Fade length in milliseconds for the overlay cross-fade.
     */
    int animationDuration = 100;
    /**
     * All cells share this image size, and each onCreateViewHolder overwrites it; both URL
     * dimensions use it.
     */
    int imageWidthAndHeight;
    /**
     * May be null; a follow is then not reported.
     */
    OnBoarding2Fragment onBoarding2Fragment;
    /**
     * Computed only in the constructor, so a later setItemsPerRow does not change it.
     */
    int cellWidth = 0;

    /**
     * View the toasts are shown against.
     */
    View popupParent;
    public TopicListOnBoardingAdapter(Context activity, View popupParent, int itemsPerRow, OnBoarding2Fragment onBoarding2Fragment) {
        this.activity = activity;
        this.popupParent = popupParent;
        this.itemsPerRow = itemsPerRow;
        this.onBoarding2Fragment = onBoarding2Fragment;
        // defaultSpacing is set here even though its declaration sits below: Java runs the field
        // initializer to 0 before the constructor body, so this value is the one kept.
        defaultSpacing = (int) activity.getResources().getDimension(R.dimen.default_side_margin);
        // Two outer margins come off the screen width and one spacing off each column: 1080 px, 32
        // px spacing and 2 per row give (1080 - 64) / 2 - 32 = 476 px; a row count of 0 throws
        // ArithmeticException.
        cellWidth = (AppUtils.getScreenWidth(activity) - defaultSpacing * 2) / this.itemsPerRow - defaultSpacing;
    }
    int defaultSpacing = 0;
    @Override
    public TopicListOnBoardingAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.topic_list_cell, parent, false);

        view.getLayoutParams().width = cellWidth;
        // Height copies width so cells are square.
        view.getLayoutParams().height = view.getLayoutParams().width;

        final TopicListOnBoardingAdapter.ViewHolder viewHolder = new TopicListOnBoardingAdapter.ViewHolder(view);
        viewHolder.icon.getLayoutParams().width = view.getLayoutParams().width;
        viewHolder.icon.getLayoutParams().height = viewHolder.icon.getLayoutParams().width;

        imageWidthAndHeight = UrlUtil.roundWidthToMultipleofHundredsWithMax(viewHolder.icon.getLayoutParams().width);
        // Reads the current itemsPerRow, so unlike cellWidth this branch follows setItemsPerRow;
        // with 2 per row a 476 px icon gives a 414 px button, otherwise the button is 85% of the
        // icon width, truncated.
        if (itemsPerRow == 2) {
            viewHolder.followTopicButton.getLayoutParams().width = (int) (viewHolder.icon.getLayoutParams().width * 0.87);
        }else {
            viewHolder.followTopicButton.getLayoutParams().width = (int) (viewHolder.icon.getLayoutParams().width * 0.85);
        }
        viewHolder.followTopicLabel.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final TopicListOnBoardingAdapter.ViewHolder viewHolder, final int position) {
        // The index stays within the list because getItemCount caps the count at the list size and
        // at 20.
        Topic topic = topicsListContainer.getTopics().get(position);
        // A null entry returns before any view is touched.
        if (topic == null) return;
        String thumbnailPath =topic.getMediaAsset().getImageUrl();
        // The image URL asks for the rounded size, not the exact cell width.
        ImageUtils.loadImage(UrlUtil.getMainImageUrl(thumbnailPath, new int[]{imageWidthAndHeight, imageWidthAndHeight},true), viewHolder.icon, 0);

        // The whole cell is passed as the button, so a tap anywhere on it toggles following.
        addFollowTopicListener(viewHolder.itemView, viewHolder.followTopicImage, viewHolder.followTopicLabel,
                topic, viewHolder.gradientFollowed, viewHolder.gradientNotFollowed);
        viewHolder.followTopicLabel.setText(topic.getHeadline());
        // Cancelling first stops a fade still running from this holder's previous topic before the
        // visibility below is set, so it cannot later hide or dim a view this bind shows.
        viewHolder.gradientFollowed.animate().cancel();
        viewHolder.gradientNotFollowed.animate().cancel();
        // A finished fade-out leaves alpha at 0; restoring 1 keeps the visible overlay from
        // staying invisible after recycling.
        viewHolder.gradientFollowed.setAlpha(1f);
        viewHolder.gradientNotFollowed.setAlpha(1f);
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
     * Cross-fades to the followed look: the followed overlay starts from alpha 0 and fades in
     * while the unfollowed one fades out and becomes GONE at the end.
     */
    public void fadeInFollowedTopic(final View gradientFollowed , View gradientUnFollowed) {
        gradientFollowed.setAlpha(0f);
        gradientFollowed.setVisibility(View.VISIBLE);
        // Clearing the listener stops an end callback left by an earlier fade-out from hiding this
        // view partway through its fade-in.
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
     * Mirror of fadeInFollowedTopic with the overlays swapped.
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
     * Returns 0 for a null container or list, otherwise the size capped at 20, so only the first
     * 20 topics appear.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        if (topicsListContainer != null && topicsListContainer.getTopics() != null) {

            if (topicsListContainer.getTopics().size() >= 20) {
                count = 20;
            } else {
                count = topicsListContainer.getTopics().size();
            }
        }
        return count;
    }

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
            // Label text is fixed at 12 sp for every cell, whatever the layout sets.
            followTopicLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        }
    }

    /**
     * Add click listener
     *
     * @param holder
     */
    private void addOnclickListener(final TopicListOnBoardingAdapter. ViewHolder holder, final Topic topic, int position) {
        // Captured at bind time; the details screen gets the whole container and this index.
        final int finalPosition = position;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            private static final int MIN_CLICK_INTERVAL = 1000; //The threshold for clicks in millis
            private long lastClickTime = 0;

            @Override
            public void onClick(View v) {
                // elapsedRealtime counts from boot and ignores wall-clock changes.
                long currentClickTime = SystemClock.elapsedRealtime();
                long elapsedTime = currentClickTime - lastClickTime;
                // Taps within one second of the last accepted one are dropped: if a tap is
                // accepted at 5000 ms, one at 5900 ms is ignored and one at 6001 ms runs.
                if (elapsedTime > MIN_CLICK_INTERVAL) {
                    lastClickTime = currentClickTime;
                    onOneClick(v);
                }
            }

            public void onOneClick(View view) {

                // Nothing happens unless the Context is a HomePageActivity.
                if (activity instanceof HomePageActivity) {
                    ((HomePageActivity) activity).showTopicDetails(topicsListContainer, finalPosition);
                }

            }
        });
    }

    public void setItemsPerRow(int itemsPerRow) {
        this.itemsPerRow = itemsPerRow;
    }

    public void setTopicsListContainer(TopicsListContainer topicsListContainer) {
        this.topicsListContainer = topicsListContainer;
    }
    /**
     * Queried by id on every call, so it reflects the most recent toggle.
     */
    private boolean isTopicFollowed(Topic topic) {
        return FollowedNewsDataManager.getInstance(activity).isTopicFollowed(topic.getId());
    }
    private void addFollowTopicListener(View followTopicBtn , final ImageView followTopicImg,
                                      final RegularCustomTextView followTopicLabel,
                                      final Topic topic, final View gradientFollowed, final View gradientUnFollowed) {
        followTopicBtn.setOnClickListener(new OneClickListener(100,0) {
            @Override
            public void onOneClick(View view) {
                followTopicLabel.setText(topic.getHeadline());

                // State is read at tap time, not bind time, so repeated taps keep alternating.
                if (isTopicFollowed(topic)) {
                    FollowedNewsDataManager.getInstance(activity).unfollowTopic(topic.getId(), true, null);
                    // Views change in place with no adapter notification, so the fade plays rather
                    // than a rebind.
                    followTopicImg.setImageResource(R.drawable.follow_icon);
                    followTopicImg.setBackgroundResource(R.color.follow_btn_img_bg);
                    followTopicLabel.setTextColor(activity.getResources().getColor(R.color.white));
                    followTopicLabel.setBackgroundColor(activity.getResources().getColor(R.color.selected_tab_color));
                    fadeInUnFollowedTopic(gradientFollowed , gradientUnFollowed);
                    ToastPopup.getInstance(activity, LayoutInflater.from(activity)).show(activity.getString(R.string.topic_removed), R.drawable.topic_removed, popupParent);
                } else {
                    FollowedNewsDataManager.getInstance(activity).followTopic(topic.getId(), true, null);
                    followTopicImg.setImageResource(R.drawable.unfollow_icon);
                    followTopicImg.setBackgroundResource(R.color.follow_btn_img_bg);
                    followTopicLabel.setTextColor(activity.getResources().getColor(R.color.selected_tab_color));
                    followTopicLabel.setBackgroundColor(activity.getResources().getColor(R.color.white));
                    fadeInFollowedTopic(gradientFollowed , gradientUnFollowed);
                    ToastPopup.getInstance(activity, LayoutInflater.from(activity)).show(activity.getString(R.string.topic_saved), R.drawable.unfollow_icon, popupParent);
                    // Only follows are reported; an unfollow is not passed on.
                    if (onBoarding2Fragment != null) {
                        onBoarding2Fragment.logFollowTopic(topic);
                    }
                }
            }
        });
    }
}
