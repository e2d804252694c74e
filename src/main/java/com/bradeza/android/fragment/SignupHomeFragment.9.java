package com.bradeza.android.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.adapter.SkeletonRecyclerAdapter;
import com.bradeza.android.dto.v2.Topic;
import com.bradeza.android.dto.v2.TopicsListContainer;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.FollowedNewsDataManager;
import com.bradeza.android.manager.TopicListDataManager;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.SharedPreferenceUtils;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.OneClickListener;
import com.bradeza.android.view.RegularCustomTextView;
import com.bradeza.android.view.RtlGridLayoutManager;
import com.bradeza.android.view.ToastPopup;

/**
 * Dialog that hosts the signup onboarding. Its nested fragment lets the user follow topics and
 * then closes the dialog.
 */
public class SignupHomeFragment extends DialogFragment{

    /**
     * Onboarding step that shows a grid of topics to follow, with a shimmer skeleton while the
     * list loads.
     */
    public static class FollowTopicsFragment extends Fragment{
        RecyclerView recyclerView;
        Button nextBtn;

        SignupHomeFragment signupHomeFragment;

        private ShimmerFrameLayout shimmerContainer;
        private RecyclerView skeletonRecycler;

        /**
         * Android recreates fragments through a public no-argument constructor. An instance built
         * this way has no signupHomeFragment.
         */
        public FollowTopicsFragment() {
        }


        /**
         * The preference flag is written before the host dialog is dismissed. This listener needs
         * signupHomeFragment, which is set only by the one-argument constructor.
         */
        OneClickListener nextBtnClickListener = new OneClickListener() {
            @Override
            public void onOneClick(View v) {
                ((HomePageActivity)getActivity()).showSnackBarWithMessage(getString(R.string.login_successful), 0);
                ((HomePageActivity)getActivity()).updateTopicListing();
                SharedPreferenceUtils.putBoolean(getContext(),"MY_NEWS_SHOULD_SHOW_LOGIN_POPUP",true);
                signupHomeFragment.dismiss();
            }
        };

        public FollowTopicsFragment(SignupHomeFragment signupHomeFragment) {
            this.signupHomeFragment = signupHomeFragment;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return  (ViewGroup) inflater.inflate(R.layout.on_boarding_2, container, false);

        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            initViews(view);
            Log.e("onBoarding", "onBoarding 2");
        }

        public void initViews(View view){

            int margin = (int) view.getContext().getResources().getDimension(R.dimen.default_side_margin);
            recyclerView = view.findViewById(com.longtailvideo.jwplayer.R.id.recycler_view);
            ((ConstraintLayout.LayoutParams)recyclerView.getLayoutParams()).rightMargin = margin / 2;

            nextBtn = view.findViewById(R.id.next_btn);
            shimmerContainer = view.findViewById(R.id.shimmer_view_container);
            skeletonRecycler = view.findViewById(R.id.skeleton_recycler);

            nextBtn.setOnClickListener(nextBtnClickListener);
            initSkeleton();
            showLoadingProgress();

            TopicListDataManager dataManager = TopicListDataManager.getInstance();
            String url = UrlUtil.getTopicsListUrl("topicList");
            DataManager.Listener<TopicsListContainer> listener = new DataManager.Listener<TopicsListContainer>() {
                @Override
                public void onResponse(TopicsListContainer response, boolean isCached) {
                    // The skeleton is hidden before the emptiness check. A null or empty response
                    // therefore leaves an empty grid showing, not the placeholder.
                    hideLoadingProgress();
                    if (null == response || null == response.getTopics() || response.getTopics().isEmpty()) {
                        return;
                    }

                    // The response can arrive after the fragment has detached, so the activity is
                    // checked before it is used.
                    if(getActivity() != null) {
                        ((HomePageActivity) getActivity()).setTopicsListContainer(response);
                    }
                    int itemsPerRow;
                    // Screens of 7 inches or more get 3 columns, others get 2. This must match the
                    // span count in initSkeleton so the placeholder grid matches the real one.
                    if(AppUtils.getScreenSizeInches(view.getContext()) >= 7){
                        itemsPerRow = 3;
                        recyclerView.setLayoutManager(new RtlGridLayoutManager(view.getContext(), 3));
                    }else{
                        itemsPerRow = 2;
                        recyclerView.setLayoutManager(new RtlGridLayoutManager(view.getContext(), 2));
                    }
                    // The fragment's root view is passed as the anchor for the follow and unfollow
                    // toast popups.
                    TopicListOnBoardingAdapter adapter = new TopicListOnBoardingAdapter(view.getContext(), FollowTopicsFragment.this.getView(), itemsPerRow, FollowTopicsFragment.this);

                    adapter.setTopicsListContainer(response);
                    recyclerView.setAdapter(adapter);
                }
            };
            Response.ErrorListener errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("topicFailure", " error ");
                    if(error != null && error.getMessage() != null) {
                        Log.e("topicFailure", " error " + error.getMessage());
                    }
                }
            };
            dataManager.getData(url, 0L, listener, errorListener, false);
        }

        public void logFollowTopic(Topic topic){
            Bundle bundle = new Bundle();
            bundle.putString("topic_id",topic.getId());
            bundle.putString("topic_name",topic.getHeadline());

            // The event is logged only while the fragment is attached and the activity exposes an
            // analytics instance.
            if(getActivity() != null && ((HomePageActivity)getActivity()).getFirebaseAnalytics() != null){
               ((HomePageActivity)getActivity()).getFirebaseAnalytics().logEvent("topic_follow_topic", bundle);
            }
        }

        public void initSkeleton(){
            // Any failure is swallowed, so a missing view leaves the skeleton unset rather than
            // crashing.
            try{
                int spanCount = 2;
                if(AppUtils.getScreenSizeInches(getActivity()) >= 7){
                    spanCount = 3;
                }
                // Scrolling is disabled so the placeholder grid stays fixed while the shimmer
                // runs.
                skeletonRecycler.setLayoutManager(new GridLayoutManager(getActivity(), spanCount) {
                    @Override
                    public boolean canScrollHorizontally() {
                        return false;
                    }

                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                skeletonRecycler.setAdapter(new SkeletonRecyclerAdapter(getActivity(), spanCount));
            }catch (Exception ignored){}
        }

        /**
         * Exceptions are ignored, so this does nothing if the views have not been looked up yet.
         */
        public void showLoadingProgress(){
            try {
                shimmerContainer.startShimmer();
                // The shimmer is brought to the front so it draws above the topic grid while
                // loading.
                shimmerContainer.bringToFront();
                shimmerContainer.setVisibility(View.VISIBLE);
                skeletonRecycler.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }catch (Exception ignored) {}

        }


        public void hideLoadingProgress(){
            try {
                shimmerContainer.stopShimmer();
                shimmerContainer.setVisibility(View.GONE);
                skeletonRecycler.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }catch (Exception ignored){}

        }



        public class TopicListOnBoardingAdapter extends RecyclerView.Adapter<TopicListOnBoardingAdapter.ViewHolder> {
            int cellWidth = 0;
            private Context activity;
            private TopicsListContainer topicsListContainer;
            View popupParent;
            private int itemsPerRow;

            FollowTopicsFragment onBoarding2Fragment;

            public class ViewHolder extends RecyclerView.ViewHolder {

                private ImageView icon;
                View followTopicButton;
                ImageView followTopicImage;
                RegularCustomTextView followTopicLabel;
                View gradientFollowed;
                View gradientNotFollowed;


                public ViewHolder(View v) {
                    super(v);
                    icon = (ImageView) v.findViewById(R.id.cell_image);
                    followTopicButton = v.findViewById(R.id.follow_topic_btn);
                    followTopicImage = (ImageView) v.findViewById(R.id.follow_topic_img);
                    followTopicLabel = (RegularCustomTextView) v.findViewById(R.id.follow_topic_heading_txt);
                    gradientFollowed = v.findViewById(R.id.gradient_followed);
                    gradientNotFollowed = v.findViewById(R.id.gradient_not_followed);

                    // reset default dimensions values to be like main xml file to get the appropriate sizes
                    followTopicLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                }
            }


            public TopicListOnBoardingAdapter(Context context, View popupParent, int itemsPerRow, FollowTopicsFragment onBoarding2Fragment) {
                this.activity = context;
                this.popupParent = popupParent;
                this.itemsPerRow = itemsPerRow;
                this.onBoarding2Fragment = onBoarding2Fragment;
                defaultSpacing = (int) context.getResources().getDimension(R.dimen.default_side_margin);
                // Cells are sized so the grid fits the screen width minus a side margin on each
                // edge, with one spacing taken off each cell. For example, a 1080 px screen with
                // 40 px spacing and 2 per row gives (1080 - 80) / 2 - 40 = 460. With 3 per row it
                // gives 1000 / 3 - 40 = 293, because integer division truncates.
                cellWidth = (AppUtils.getScreenWidth(context) - (2 * defaultSpacing)) / this.itemsPerRow - (defaultSpacing);
            }


            // Create new views (invoked by the layout manager)
            @Override
            public TopicListOnBoardingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.topic_list_cell, parent, false);
                v.getLayoutParams().width = cellWidth;
                // Cells and their images are square, with height equal to width.
                v.getLayoutParams().height = v.getLayoutParams().width;

                TopicListOnBoardingAdapter.ViewHolder holder = new TopicListOnBoardingAdapter.ViewHolder(v);
                holder.icon.getLayoutParams().width = v.getLayoutParams().width;
                holder.icon.getLayoutParams().height = holder.icon.getLayoutParams().width;

                // Every cell has the same width, so each call stores the same value.
                // onBindViewHolder reads it to request images, so it has to be set before the
                // first bind. RecyclerView always creates a holder before binding it.
                imageWidthAndHeight = UrlUtil.roundWidthToMultipleofHundredsWithMax(holder.icon.getLayoutParams().width);

                // The follow button is narrower than the cell: 87% with 2 columns and 85% with 3.
                // A 460 px cell gives a 400 px button.
                if (itemsPerRow == 2) {
                    holder.followTopicButton.getLayoutParams().width = (int) (holder.icon.getLayoutParams().width * 0.87);
                } else {
                    holder.followTopicButton.getLayoutParams().width = (int) (holder.icon.getLayoutParams().width * 0.85);
                }

                holder.followTopicLabel.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

                return holder;
            }

            /**
             * Java runs field initializers before the constructor body, whatever their position in
             * the file, so this 0 never overwrites the value the constructor assigns.
             */
            int defaultSpacing = 0;
            int imageWidthAndHeight;

            // Replace the contents of a view (invoked by the layout manager)
            @Override
            public void onBindViewHolder(TopicListOnBoardingAdapter.ViewHolder holder, final int position) {
                Topic topic = topicsListContainer.getTopics().get(position);
                if (null == topic) {
                    return;
                }

                // The topic must carry a media asset. The image is requested at the rounded square
                // size computed in onCreateViewHolder.
                String url = topic.getMediaAsset().getImageUrl();
                url = UrlUtil.getMainImageUrl(url, new int[]{imageWidthAndHeight, imageWidthAndHeight}, true);

                ImageUtils.loadImage(url, holder.icon, 0);
                addFollowTopicListener(holder.itemView, holder.followTopicImage, holder.followTopicLabel, topic, holder.gradientFollowed, holder.gradientNotFollowed);

                holder.followTopicLabel.setText(topic.getHeadline());

                boolean isTopicFollowed = isTopicFollowed(topic);
                // Both branches set every view that changes with follow state, because a recycled
                // holder can still show the previous topic's state.
                if (isTopicFollowed) {
                    holder.followTopicImage.setImageResource(R.drawable.unfollow_icon);
                    holder.followTopicImage.setBackgroundResource(R.color.follow_btn_img_bg);
                    holder.followTopicLabel.setTextColor(activity.getResources().getColor(R.color.selected_tab_color));
                    holder.followTopicLabel.setBackgroundColor(activity.getResources().getColor(R.color.white));
                    holder.gradientFollowed.setVisibility(View.VISIBLE);
                    holder.gradientNotFollowed.setVisibility(View.GONE);
                } else {
                    holder.followTopicImage.setImageResource(R.drawable.follow_icon);
                    holder.followTopicImage.setBackgroundResource(R.color.follow_btn_img_bg);
                    holder.followTopicLabel.setTextColor(activity.getResources().getColor(R.color.white));
                    holder.followTopicLabel.setBackgroundColor(activity.getResources().getColor(R.color.selected_tab_color));
                    holder.gradientFollowed.setVisibility(View.GONE);
                    holder.gradientNotFollowed.setVisibility(View.VISIBLE);
                }
            }

            int animationDuration = 100;
            public void fadeInFollowedTopic(final View gradientFollowed, final View gradientUnFollowed) {
                // The view starts fully transparent and visible so the fade starts from zero. The
                // view fading out is set to GONE only when its animation ends, so both stay
                // visible while they cross-fade.
                gradientFollowed.setAlpha(0f);
                gradientFollowed.setVisibility(View.VISIBLE);

                // The listener is cleared here because an animator listener stays on the view
                // across animate() calls. Without this, the GONE listener attached when this view
                // last faded out would hide it again once the fade-in finishes.
                gradientFollowed.animate().alpha(1f)
                        .setDuration(animationDuration)
                        .setListener(null);

                gradientUnFollowed.animate().alpha(0f)
                        .setDuration(animationDuration)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                gradientUnFollowed.setVisibility(View.GONE);
                            }
                        });

            }

            public void fadeInUnFollowedTopic(final View gradientFollowed, final View gradientUnFollowed) {
                // This mirrors fadeInFollowedTopic with the roles swapped. The listener is cleared
                // for the same reason.
                gradientUnFollowed.setAlpha(0f);
                gradientUnFollowed.setVisibility(View.VISIBLE);

                gradientUnFollowed.animate().alpha(1f)
                        .setDuration(animationDuration)
                        .setListener(null);
                gradientFollowed.animate().alpha(0f)
                        .setDuration(animationDuration)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                gradientFollowed.setVisibility(View.GONE);
                            }
                        });
            }

            // Return the size of your dataset (invoked by the layout manager)
            @Override
            public int getItemCount() {
                // Shows at most 20 topics, even when the container holds more. A null container or
                // a null list gives 0 items.
                return topicsListContainer == null || topicsListContainer.getTopics() == null ? 0 : (topicsListContainer.getTopics().size() < 20 ? topicsListContainer.getTopics().size() : 20);
            }


            private void addOnclickListener(com.bradeza.android.adapter.TopicListOnBoardingAdapter.ViewHolder holder, Topic cell, final int adapterPosition) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    private static final int MIN_CLICK_INTERVAL = 1000;
                    private long lastClickTime = 0;

                    @Override
                    public void onClick(View v) {
                        long currentClickTime = SystemClock.elapsedRealtime();
                        long elapsedTime = currentClickTime - lastClickTime;

                        // ignore clicks that come too soon after the last accepted one
                        if (elapsedTime <= MIN_CLICK_INTERVAL) {
                            return;
                        }

                        lastClickTime = currentClickTime;
                        onOneClick(v);
                    }

                    // call this method when there is exact one click
                    public void onOneClick(View v) {
                        if (activity instanceof HomePageActivity) {
                            ((HomePageActivity) activity).showTopicDetails(topicsListContainer, adapterPosition);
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

            private boolean isTopicFollowed(Topic topic) {
                FollowedNewsDataManager followedNewsDataManager = FollowedNewsDataManager.getInstance(activity);

                return followedNewsDataManager.isTopicFollowed(topic.getId());
            }


            private void addFollowTopicListener(View topicCell, final ImageView followTopicImage, final RegularCustomTextView followTopicLabel, final Topic topic, final View gradientFollowed, final View gradientUnFollowed) {
                // This listener covers the whole cell and replaces any click listener already on
                // itemView. Binding runs it again each time, so a recycled cell always acts on its
                // current topic.
                topicCell.setOnClickListener(new OneClickListener(100, 0) {
                    @Override
                    public void onOneClick(View v) {
                        followTopicLabel.setText(topic.getHeadline());
                        // toggle the follow topic
                        if (isTopicFollowed(topic)) {
                            FollowedNewsDataManager.getInstance(activity).unfollowTopic(topic.getId(),true,null);

                            followTopicImage.setImageResource(R.drawable.follow_icon);
                            followTopicImage.setBackgroundResource(R.color.follow_btn_img_bg);
                            followTopicLabel.setTextColor(activity.getResources().getColor(R.color.white));
                            followTopicLabel.setBackgroundColor(activity.getResources().getColor(R.color.selected_tab_color));
                            fadeInUnFollowedTopic(gradientFollowed, gradientUnFollowed);
                            ToastPopup toastPopup = ToastPopup.getInstance(activity, LayoutInflater.from(activity));
                            String message = activity.getString(R.string.topic_removed);
                            toastPopup.show(message, R.drawable.topic_removed, popupParent);
                        } else {

                            FollowedNewsDataManager.getInstance(activity).followTopic(topic.getId(),true,null);
                            followTopicImage.setImageResource(R.drawable.unfollow_icon);
                            followTopicImage.setBackgroundResource(R.color.follow_btn_img_bg);
                            followTopicLabel.setTextColor(activity.getResources().getColor(R.color.selected_tab_color));
                            followTopicLabel.setBackgroundColor(activity.getResources().getColor(R.color.white));
                            fadeInFollowedTopic(gradientFollowed, gradientUnFollowed);
                            ToastPopup toastPopup = ToastPopup.getInstance(activity, LayoutInflater.from(activity));
                            String message = activity.getString(R.string.topic_saved);
                            toastPopup.show(message, R.drawable.unfollow_icon, popupParent);

                            // Only following is logged to analytics. Unfollowing is not logged.
                            if(onBoarding2Fragment != null){
                                onBoarding2Fragment.logFollowTopic(topic);
                            }
                        }
                    }
                });
            }


        }

    }
}
