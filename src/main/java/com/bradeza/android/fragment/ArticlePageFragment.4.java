package com.bradeza.android.fragment;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.flexbox.FlexboxLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.BaseActivity;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.dto.MediaAsset;
import com.bradeza.android.dto.SearchStoryResponse;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.RecommendationsListContainer;
import com.bradeza.android.dto.v2.Topic;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.FollowedNewsDataManager;
import com.bradeza.android.manager.RecommendationsDataManager;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.OneClickListener;
import com.bradeza.android.view.RegularCustomTextView;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class ArticlePageFragment extends StoryPageFragment implements BaseSharingFragment, BaseSavableFragment {

    private LayoutInflater layoutInflater;

    ImageView followTopicTopImg;
    RegularCustomTextView followTopicTopText;
    LinearLayout followTopicTopBtn;
    FlexboxLayout flexboxLayout;
    LinearLayout specialReportLayout;
    TextView specialReportText;
    TextView topicTitleForArticleText;

    private TextView topicSummaryText;
    private ImageView followTopicImage;
    private View followTopicButton;
    private ViewGroup recommendedContainer;
    private ViewGroup recommendedWrapper;
    private RegularCustomTextView followTopicLabel;
    private Topic hotTopic;
    private View hotTopicContainer;
    int storyImgWidth = 0;
    private int width;
    private int id = 1005;
    int separatorHeight = 0;
    RecommendationsListContainer recommendationsListContainer;
    private Animation animFade;

    private HomePageActivity mActivity;
    private SearchStoryResponse mStory;

    /**
     * Picks the first of the story's topic ids, in the story's own order, that matches any topic
     * in the activity's topic list. It then shows that topic on the top follow button. The
     * button's tag is set to that Topic. Any exception, such as a null story or topic list, is
     * swallowed and leaves the views as they were.
     */
    public void updateTopTopic() {
        try {
            Topic topTopic = null;

            for (String topicId : mStory.getTopicIds()) {

                // This break only leaves the inner search. The check below stops the outer loop,
                // so a later topic id never replaces an earlier match.
                for (Topic topic : getBaseActivity().getTopicsListContainer().getTopics()) {
                    if (topic.getId().equals(topicId)) {
                        topTopic = topic;
                        break;
                    }
                }

                if (topTopic != null) {
                    Log.e("topTopic", " topTopic  is not null");
                    break;
                }
            }
            if(topTopic != null) {
                followTopicTopText.setText(topTopic.getHeadline());
                followTopicTopBtn.setVisibility(View.VISIBLE);
                followTopicTopBtn.setTag(topTopic);

                followTopicLabel.setText(topTopic.getHeadline());
                topicTitleForArticleText .setVisibility(View.GONE);
                // Followed topics get the unfollow icon and inverted colours: tab-colour text on
                // white. Unfollowed topics get white text on the tab colour.
                if (FollowedNewsDataManager.getInstance(getBaseActivity()).isTopicFollowed(topTopic.getId())) {
                    followTopicTopImg.setImageResource(R.drawable.unfollow_icon);
                    followTopicTopImg.setBackgroundResource(R.color.follow_btn_img_bg);

                    followTopicTopText.setTextColor(getBaseActivity().getResources().getColor(R.color.selected_tab_color));
                    followTopicTopText.setBackgroundColor(getBaseActivity().getResources().getColor(R.color.white));

                } else {
                    followTopicTopImg.setImageResource(R.drawable.follow_icon);
                    followTopicTopImg.setBackgroundResource(R.color.follow_btn_img_bg);

                    followTopicTopText.setTextColor(getBaseActivity().getResources().getColor(R.color.white));
                    followTopicTopText.setBackgroundColor(getBaseActivity().getResources().getColor(R.color.selected_tab_color));
                }
            }
        } catch (Exception e) {

        }
    }

    boolean isPendingTopicRefresh = false;
    /**
     * Expects hotTopic to be set already. If it is null, the exception is caught partway through,
     * and the views updated before the failing line keep their new state.
     */
    public void updateHotTopic() {
        try {
            if(mStory != null) {
                // The top follow button is hidden for exclusive or breaking stories, and when
                // there is no story. The lower hot-topic label is still updated below.
                if(mStory.isExclusive() || mStory.getIsBreaking() || mStory.getBreaking()) {
                    followTopicTopBtn.setVisibility(View.GONE);
                } else {
                    followTopicTopText.setText(hotTopic.getHeadline());
                    followTopicTopBtn.setVisibility(View.VISIBLE);
                }
            } else {
                followTopicTopBtn.setVisibility(View.GONE);
            }
            followTopicLabel.setText(hotTopic.getHeadline());

            topicTitleForArticleText .setVisibility(View.GONE);
            // Both the top button and the lower hot-topic block use the same followed or
            // unfollowed styling, so they always agree.
            if (FollowedNewsDataManager.getInstance(getBaseActivity()).isTopicFollowed(hotTopic.getId())) {
                followTopicTopImg.setImageResource(R.drawable.unfollow_icon);
                followTopicTopImg.setBackgroundResource(R.color.follow_btn_img_bg);
                followTopicImage.setImageResource(R.drawable.unfollow_icon);
                followTopicImage.setBackgroundResource(R.color.follow_btn_img_bg);

                followTopicTopText.setTextColor(getBaseActivity().getResources().getColor(R.color.selected_tab_color));
                followTopicTopText.setBackgroundColor(getBaseActivity().getResources().getColor(R.color.white));

                followTopicLabel.setTextColor(getBaseActivity().getResources().getColor(R.color.selected_tab_color));
                followTopicLabel.setBackgroundColor(getBaseActivity().getResources().getColor(R.color.white));

            } else {
                followTopicTopImg.setImageResource(R.drawable.follow_icon);
                followTopicTopImg.setBackgroundResource(R.color.follow_btn_img_bg);
                followTopicImage.setImageResource(R.drawable.follow_icon);
                followTopicImage.setBackgroundResource(R.color.follow_btn_img_bg);

                followTopicTopText.setTextColor(getBaseActivity().getResources().getColor(R.color.white));
                followTopicTopText.setBackgroundColor(getBaseActivity().getResources().getColor(R.color.selected_tab_color));

                followTopicLabel.setTextColor(getBaseActivity().getResources().getColor(R.color.white));
                followTopicLabel.setBackgroundColor(getBaseActivity().getResources().getColor(R.color.selected_tab_color));
            }
        }catch (Exception e){}
    }

    /**
     * Only hot topics are matched here, not the full topic list used by updateTopTopic. The first
     * story topic id found among the hot topics wins.
     */
    private void renderHotTopics() {
        Log.e("hotTopics" , "render hot topics called");
        // Reset first so a topic from an earlier render cannot survive when the story no longer
        // matches any hot topic.
        hotTopic = null;

        if(mStory != null && !CollectionUtils.isEmpty(mStory.getTopicIds()) && getBaseActivity().getTopicsListContainer() != null &&
                !CollectionUtils.isEmpty(getBaseActivity().getTopicsListContainer().getHotTopics())) {


            for (String topicId: mStory.getTopicIds()){

                for(Topic topic: getBaseActivity().getTopicsListContainer().getHotTopics()) {
                    if (topic.getId().equals(topicId)) {
                        hotTopic = topic;
                        break;
                    }
                }

                // Stops the outer loop at the first story topic that matched.
                if (hotTopic != null) {
                    Log.e("hotTopic" , " hot topic is not null");
                    break;
                }
            }

            // With no matching hot topic, the whole block is hidden and no click listeners are
            // attached.
            if(hotTopic == null) {
                hotTopicContainer.setVisibility(View.GONE);
                return;
            }
            topicSummaryText.setText(hotTopic.getSummary());
            hotTopicContainer.setVisibility(View.VISIBLE);
            hotTopicContainer.setClickable(true);
            hotTopicContainer.setOnClickListener(new OneClickListener() {
                @Override
                public void onOneClick(View view) {
                    ((HomePageActivity)getBaseActivity()).showTopicDetails(getBaseActivity().getTopicsListContainer(), hotTopic.getId());
                    logViewTopic();
                }
            });
            // Must run after hotTopic is assigned, because updateHotTopic reads it without a null
            // check.
            updateHotTopic();
            followTopicButton.setOnClickListener(hotTopicFollowClickListener);
        }else {
            Log.e("hotTopics" , "hot topics null ");
            // topics not loaded yet; render again once they arrive
            if(getBaseActivity().getTopicsListContainer() == null) {
                isPendingTopicRefresh = true;
            }
        }

    }

    private void renderRecommendations() {
        try {
            Log.e("recommendations" , "renderRecommendations");
            // Recommendations are requested only when the remote settings enable them for articles
            // and a Firebase user is signed in. Otherwise no request is made and the container
            // keeps its current state.
            if(getBaseActivity().getRestInfo() != null
                    && getBaseActivity().getRestInfo().getAppPersonalizationSettings() != null
                    &&  getBaseActivity().getRestInfo().getAppPersonalizationSettings().getRecommendationsForArticle() == true){

                if(FirebaseAuth.getInstance().getCurrentUser() != null) {
                    Log.e("recommendations", "recommendations url " + UrlUtil.getRecommendationsURL());
                    RecommendationsDataManager.getInstance().getData(UrlUtil.getRecommendationsURL(), new DataManager.Listener<RecommendationsListContainer>() {
                        @Override
                        public void onResponse(RecommendationsListContainer recommendationsListContainer, boolean fromExpiredCache) {
                            renderRecommendedStories(recommendationsListContainer);

                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A failed request hides the whole recommendations block.
                            recommendedContainer.setVisibility(View.GONE);
                            Log.e("recommendations" , "renderRecommendations error");
                        }
                    });

                }
            }
        }catch (Exception e){

        }
    }

    /**
     * Shows at most five recommended stories. The container is kept in a field and is also used by
     * the click handlers through the captured parameter.
     */
    private void renderRecommendedStories(RecommendationsListContainer recommendationsListContainer2) {
        try {
            recommendationsListContainer = recommendationsListContainer2;

            List<ContentFullTeaser> v2Stories;

            if(recommendationsListContainer2 != null && recommendationsListContainer2.getContentItems() != null) {

                // subList returns a view backed by the response's list, not a copy. For example, 8
                // items become items 0 to 4.
                if (recommendationsListContainer2.getContentItems().size() > 5) {
                    v2Stories = recommendationsListContainer2.getContentItems().subList(0, 5);
                } else {
                    v2Stories = recommendationsListContainer2.getContentItems();
                }

                // The response arrives asynchronously. Views are not touched once the activity is
                // destroyed or the fragment is no longer attached.
                if (getBaseActivity().isDestroyed() || isRemoving() || isDetached() || !isAdded()) return;

                // Cleared before adding cells, so a second response replaces the earlier cells
                // instead of appending to them.
                recommendedWrapper.removeAllViews();

                if (v2Stories == null || CollectionUtils.isEmpty(v2Stories)) {
                    recommendedContainer.setVisibility(View.GONE);
                    return;
                }
                // The top margin depends on whether the article has tags: default_cell_spacing
                // when it has tags, related_margin when it has none. A failure here only skips the
                // margin change.
                try {
                    if (mStory.getTags().size() > 0) {
                        ((LinearLayout.LayoutParams) recommendedContainer.getLayoutParams()).topMargin = (int) getResources().getDimension(R.dimen.default_cell_spacing);
                    } else {
                        ((LinearLayout.LayoutParams) recommendedContainer.getLayoutParams()).topMargin = (int) getResources().getDimension(R.dimen.related_margin);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                recommendedContainer.setVisibility(View.VISIBLE);

                float fontScale = AppUtils.getFontScale(mActivity);

                // Starts at -1 so the pre-increment gives the first cell index 0. The break at 5
                // repeats the subList cap.
                int i = -1;
                for (ContentFullTeaser v2Story : v2Stories) {

                    final ContentFullTeaser finalStoryTeaser = v2Story;

                    ++i;
                    if (i == 5) break;

                    View storyCell = layoutInflater.inflate(R.layout.story_cell_updated, null);
                    ((LinearLayout.LayoutParams) storyCell.findViewById(R.id.container).getLayoutParams()).topMargin = 0;
                    // Cells 0 to 3 get the vspace bottom margin and cell 4 gets 0. With three
                    // stories, all three keep vspace, including the last.
                    if (i < 4) {
                        ((LinearLayout.LayoutParams) storyCell.findViewById(R.id.container).getLayoutParams()).bottomMargin = (int) getResources().getDimension(R.dimen.vspace);
                    } else {
                        ((LinearLayout.LayoutParams) storyCell.findViewById(R.id.container).getLayoutParams()).bottomMargin = 0;
                    }

                    final View cellLayout = storyCell.findViewById(R.id.storyCellContainer);
                    LinearLayout parentLayout = (LinearLayout)storyCell.findViewById(R.id.parentLayout);

                    TextView breakingHeadlineLabel = (TextView) storyCell.findViewById(R.id.breakingHeadlineLabelTextView);
                    View breakingLayout = storyCell.findViewById(R.id.breakingLayout);

                    View cellImageView = cellLayout.findViewById(R.id.storyCellImage);
                    ImageView cellImageFrame = (ImageView) cellLayout.findViewById(R.id.storyThumbnail);
                    TextView cellTitle = (TextView) cellLayout.findViewById(R.id.headlineTextView);
                    TextView revisionText = (TextView) cellLayout.findViewById(R.id.storyRevisionTextView_part1);
                    TextView categoryText = (TextView) storyCell.findViewById(R.id.categoryText);
                    View categoryOut = storyCell.findViewById(R.id.categoryLayout);
                    TextView specialReportText = (TextView) storyCell.findViewById(R.id.specialReportText);
                    View specialReportLayout = storyCell.findViewById(R.id.specialReportLayout);
                    View specialReportBg = storyCell.findViewById(R.id.specialReportBg);
                    View liveStoryLayout = storyCell.findViewById(R.id.liveStoryLayout);
                    TextView liveStoryCategoryText = (TextView) storyCell.findViewById(R.id.liveStoryCategoryText);
                    ImageView animationImage = (ImageView) storyCell.findViewById(R.id.animationImage);
                    Button favButton = (Button) storyCell.findViewById(R.id.fav_btn);
                    ImageView shareButton = (ImageView) storyCell.findViewById(R.id.share_btn_);
                    final View cellTypeIcon = storyCell.findViewById(R.id.media_type_icon_container);
                    ImageView cellTypeImage = (ImageView) cellTypeIcon.findViewById(R.id.media_icon);
                    TextView cellTypeText = (TextView) cellTypeIcon.findViewById(R.id.media_type_icon_label);
                    final View cellVideoImage = storyCell.findViewById(R.id.play_icon);
                    ImageView cellVideoPlayIcon = (ImageView) storyCell.findViewById(R.id.play_icon_view);
                    View cellAudioImage = storyCell.findViewById(R.id.audio_icon);
                    // The save button is always hidden in recommendation cells.
                    favButton.setVisibility(View.GONE);
                    if (finalStoryTeaser != null) {
                        if (cellVideoImage != null) {
                            cellVideoImage.setVisibility(View.GONE);
                        }

                        // The thumbnail is square, storyImgWidth on both sides.
                        cellImageView.getLayoutParams().width = storyImgWidth;
                        cellImageView.getLayoutParams().height = storyImgWidth;

                        if (cellTypeImage != null) {
                            // Each cell is freshly inflated, so the scale applies once to the
                            // layout's default size. For example, 24px at a font scale of 1.15
                            // gives round(27.6) = 28.
                            cellTypeImage.getLayoutParams().width = Math.round(cellTypeImage.getLayoutParams().width * fontScale);
                            cellTypeImage.getLayoutParams().height = cellTypeImage.getLayoutParams().width;
                        }

                        ((ViewGroup.MarginLayoutParams) liveStoryLayout.getLayoutParams()).topMargin = separatorHeight;
                        ((ViewGroup.MarginLayoutParams) categoryOut.getLayoutParams()).topMargin = separatorHeight;

                        cellTitle.setTypeface(cellTitle.getTypeface(), Typeface.NORMAL);

                        AppConstants.ImageSizeType type = AppConstants.ImageSizeType.REGULAR;

                        if (categoryOut != null) {
                            categoryOut.setVisibility(View.VISIBLE);
                        }
                        if (liveStoryLayout != null) {
                            liveStoryLayout.setVisibility(View.GONE);
                        }

                        // Exclusive stories show the special-report label in place of the
                        // category.
                        if (finalStoryTeaser.isExclusive()) {
                            if (specialReportLayout != null && specialReportText != null) {
                                specialReportLayout.setVisibility(View.VISIBLE);
                                categoryText.setVisibility(View.GONE);
                                specialReportText.setText(finalStoryTeaser.getExclusiveText());
                                specialReportBg.setVisibility(View.GONE);
                            }
                        } else {
                            if (categoryText != null) {
                                categoryText.setVisibility(View.VISIBLE);
                                specialReportLayout.setVisibility(View.GONE);
                                // Podcasts and audio clips take their category text from the first
                                // media asset's photo caption. With no media assets, the exception
                                // reaches the outer catch and the remaining cells are not added.
                                if(finalStoryTeaser.getType().equalsIgnoreCase("podcast") || finalStoryTeaser.getType().equalsIgnoreCase("audioClip")) {
                                    categoryText.setText(((MediaAsset) finalStoryTeaser.getMediaAssets().get(0)).getPhoto().getCaption());
                                } else {
                                    // The shorthand label is used only when the category is empty.
                                    // Other types with no category keep the layout's default text.
                                    if (!TextUtils.isEmpty(finalStoryTeaser.getCategory())) {
                                        categoryText.setText(finalStoryTeaser.getCategory());
                                    } else if(finalStoryTeaser.getType().equalsIgnoreCase("shorthand-story")) {
                                        categoryText.setText(mActivity.getString(R.string.short_hand_text));
                                    }
                                }
                                specialReportBg.setVisibility(View.GONE);
                            }
                        }

                        ImageUtils.loadImage(UrlUtil.getMainImageUrl(finalStoryTeaser, type, mActivity), cellImageFrame);

                        if (finalStoryTeaser.getHeadline() != null) {
                            cellTitle.setText(finalStoryTeaser.getHeadline().trim());
                        }

                        if (revisionText != null) {
                            // Prefers the last edit date, and falls back to the revision date when
                            // it is null.
                            if (finalStoryTeaser.getLastEditDate() != null) {
                                AppUtils.displayRelativeDate(finalStoryTeaser.getLastEditDate(), revisionText);
                            } else {
                                AppUtils.displayRelativeDate(finalStoryTeaser.getRevision(), revisionText);
                            }

                        }

                        if (cellAudioImage != null) {
                            cellAudioImage.setVisibility(View.GONE);
                        }


                        // Only one type branch applies. Photo galleries show their image count
                        // next to the carousel icon.
                        if (finalStoryTeaser.getType().equalsIgnoreCase("photogallery")) {
                            cellTypeIcon.setVisibility(View.VISIBLE);
                            cellTypeText.setText(String.valueOf(finalStoryTeaser.getImageCount()));
                            cellTypeText.setVisibility(View.VISIBLE);
                            cellTypeImage.setImageResource(R.drawable.carousel);
                            cellVideoImage.setVisibility(View.GONE);
                        } else if (finalStoryTeaser.getType().equalsIgnoreCase("vod")) {
                            cellTypeIcon.setVisibility(View.GONE);
                            cellVideoPlayIcon.setBackgroundResource(R.drawable.play_2);
                            cellVideoImage.setVisibility(View.VISIBLE);
                        } else if (finalStoryTeaser.getType().equalsIgnoreCase("podcast") || finalStoryTeaser.getType().equalsIgnoreCase("audioClip")) {
                            if (cellAudioImage != null) {
                                cellAudioImage.setVisibility(View.VISIBLE);
                            }
                        } else if (finalStoryTeaser.getType().equalsIgnoreCase("live_story")) {
                            if (categoryOut != null) {
                                // INVISIBLE rather than GONE, so the category row keeps its space
                                // while the live label is shown.
                                categoryOut.setVisibility(View.INVISIBLE);
                            }
                            liveStoryLayout.setVisibility(View.VISIBLE);
                            liveStoryCategoryText.setText(finalStoryTeaser.getCategory());
                            animationImage.startAnimation(animFade);
                            if (cellTypeIcon != null) {
                                cellTypeIcon.setVisibility(View.GONE);
                            }
                        }

                        // Runs after the type branch, so a 360 video always gets the 360 play icon
                        // and a hidden type icon, whatever its type.
                        if (finalStoryTeaser.is360Video()) {
                            cellTypeIcon.setVisibility(View.GONE);
                            cellVideoPlayIcon.setBackgroundResource(R.drawable.video_360_play_icon_active);
                            cellVideoImage.setVisibility(View.VISIBLE);
                        }
                    }

                    // Applied last, so breaking styling overrides the exclusive and category
                    // choices made above, hiding both labels.
                    if (finalStoryTeaser.getIsBreaking()) {
                        cellLayout.setBackgroundColor(getResources().getColor(R.color.breaking_news_bg));
                        revisionText.setTextColor(getResources().getColor(R.color.breaking_time_text_color));
                        breakingHeadlineLabel.setBackgroundColor(getResources().getColor(R.color.breaking_background_color));
                        breakingHeadlineLabel.setTextColor(getResources().getColor(R.color.breaking_news_bg));
                        breakingHeadlineLabel.setText(getResources().getString(R.string.coming_soon_page_label));
                        specialReportLayout.setVisibility(View.GONE);
                        categoryText.setVisibility(View.GONE);
                        specialReportBg.setVisibility(View.GONE);
                        shareButton.setImageResource(R.drawable.ic_share_dark);
                        breakingLayout.setVisibility(View.VISIBLE);
                        cellTitle.setTextColor(getResources().getColor(R.color.breaking_time_text_color));
                    }

                    finalStoryTeaser.getNonUrnId();

                    String socialHeadline = finalStoryTeaser.getSocialHeadline();
                    // An empty or null social headline falls back to the regular headline for
                    // sharing.
                    if (socialHeadline == null || socialHeadline.equalsIgnoreCase("")) {
                        socialHeadline = finalStoryTeaser.getHeadline();
                    }
                    final String finalSocialHeadline = socialHeadline;


                    shareButton.setOnClickListener(new OneClickListener() {
                        @Override
                        public void onOneClick(View v) {
                            BaseActivity.share(finalSocialHeadline, finalStoryTeaser.getShareUrl(), "", "", "", "", mActivity,mActivity.getFirebaseAnalytics());
                        }
                    });


                    recommendedWrapper.addView(storyCell);
                    // The index is copied to a final local so each click handler opens its own
                    // story.
                    final int position = i;

                    storyCell.setOnClickListener(new OneClickListener() {
                        @Override
                        public void onOneClick(View v) {
                            try {
                                getBaseActivity().getFirebaseAnalytics().logEvent("personalized_article", null);

                                // Sends recommendation feedback, with the clicked id, the
                                // recommendation id and the impressions, before opening the story
                                // as a new article page flagged as recommended. Any failure is
                                // only printed.
                                AppUtils.postArticleRecommendedRequest((HomePageActivity) getBaseActivity(), v2Stories.get(position).getContentId(), recommendationsListContainer2.getRecommendationId(), getImpressionsForRecommendedArticles(v2Stories.get(position).getContentId()));
                                ArticlePageFragment fragment = ArticlePageFragment.create(v2Stories.get(position).convertToContentTeaser(), 0);
                                fragment.setRecommendedArticle(true);
                                ((HomePageActivity) getBaseActivity()).addPageWithoutBottom(new FullPageFragment(fragment), true, "ArticleFragment");
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
                }

            }
            else {
                recommendedContainer.setVisibility(View.GONE);
            }
        } catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Builds one clickable chip per article tag. Any exception hides the whole tag layout.
     */
    private void renderFlexTags() {
        try{
            // Cleared first so a repeated render does not duplicate chips.
            flexboxLayout.removeAllViews();

            if (mStory == null || CollectionUtils.isEmpty(mStory.getTags())) {
                flexboxLayout.setVisibility(View.GONE);
                return;
            }

            for(String tag : mStory.getTags()) {
                View view = layoutInflater.inflate(R.layout.tag_article, null);
                ((TextView)view.findViewById(R.id.tag_text)).setText(tag);
                // The tag is stored on the view so the shared click logic reads the tag of the
                // chip that was tapped.
                view.setTag(tag);
                view.setOnClickListener(new OneClickListener() {
                    @Override
                    public void onOneClick(View v) {
                        // Without a connection, the tags page is not opened and a toast is shown
                        // instead.
                        if (!ConnectivityUtil.isConnectionAvailable(mActivity)) {
                            mActivity.showNoConnectivityToast();
                        } else {
                            String tag = (String) v.getTag();
                            mActivity.showTagsPage(tag);
                        }
                    }
                });
                flexboxLayout.addView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
            flexboxLayout.setVisibility(View.GONE);
        }
    }

}
