package com.bradeza.android.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.BaseActivity;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.dto.ContentTeaser;
import com.bradeza.android.dto.MediaAsset;
import com.bradeza.android.dto.SearchStoryResponse;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.RecommendationsListContainer;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.OneClickListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * Article page that lists the story's related articles and recommendations. Its host activity must
 * be a HomePageActivity.
 */
public class ArticlePageFragment extends StoryPageFragment implements BaseSharingFragment, BaseSavableFragment {

    private final String TAG = getClass().getSimpleName();



    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView mHeadlineTextView;
    private TextView mPublishDateTextView_p1;
    private TextView mPublishDateTextView_p2;
    private TextView mSummaryTextView;
    private SearchStoryResponse mStory;
    private ViewGroup bodyElementsWrapper;
    private ViewGroup relatedArticlesWrapper;
    private ViewGroup relatedArticlesContainer;
    private ViewGroup recommendedContainer;
    private HomePageActivity mActivity;
    private LayoutInflater layoutInflater;
    private int width;
    private Animation animFade;
    private TextView abuDhabiText;
    RecommendationsListContainer recommendationsListContainer;
    LinearLayout specialReportLayout;
    TextView specialReportText;

    private int id = 1005;
    int storyImgWidth = 0;
    int separatorHeight = 0;
    Handler handler = new Handler();

    /**
     * Recommendations are rendered first, so they still run when the related list is empty or the
     * fragment is leaving. Each related teaser then gets one inflated cell.
     */
    private void renderRelatedStories() {

        /*
        * Render recommended articles
        */
        renderRecommendations();

        // Resources, the inflater and the host are used below, so stop once the host is destroyed
        // or this fragment is no longer added.
        if (getBaseActivity().isDestroyed() || isRemoving() || isDetached() || !isAdded()) {
            return;
        }


        // Clear earlier cells so that rendering again, for example after a refresh, does not
        // duplicate them.
        relatedArticlesWrapper.removeAllViews();
        if (mStory == null || CollectionUtils.isEmpty(mStory.getRelatedStories())) {
            relatedArticlesContainer.setVisibility(View.GONE);
            return;
        }

        try {
            // The tighter top margin is used only when the story has tags and the recommendations
            // block is hidden. Any exception here, such as one from missing tags, leaves the
            // margin unchanged, and the block is still shown.
            if (mStory.getTags().size() > 0 && recommendedContainer.getVisibility() != View.VISIBLE) {
                    ((LinearLayout.LayoutParams) relatedArticlesContainer.getLayoutParams()).topMargin = (int) getResources().getDimension(R.dimen.default_cell_spacing);

            }else{
                ((LinearLayout.LayoutParams) relatedArticlesContainer.getLayoutParams()).topMargin = (int) getResources().getDimension(R.dimen.related_margin);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        relatedArticlesContainer.setVisibility(View.VISIBLE);


        // Parallel to the cells added to relatedArticlesWrapper. A cell's click handler looks up
        // its teaser here by position.
        List<ContentFullTeaser> cellTeaserList = new ArrayList<>(mStory.getRelatedStories().size());

        int lastSize = mStory.getRelatedStories().size();

        float fontScale = AppUtils.getFontScale(mActivity);
        ViewGroup.LayoutParams lp;

        // Starts at -1 because it is incremented at the top of the loop, so the first cell gets
        // index 0.
        int i = -1;
        for (ContentTeaser relatedArticle : mStory.getRelatedStories()) {
            i++;
            final ContentFullTeaser finalStoryTeaser = new ContentFullTeaser(relatedArticle);
            cellTeaserList.add(finalStoryTeaser);
            /*
             * Add "story" to the layout
             */
            View viewStory = layoutInflater.inflate(R.layout.story_cell_updated, null);
            ((LinearLayout.LayoutParams) viewStory.findViewById(R.id.container).getLayoutParams()).topMargin = 0;
            ((LinearLayout.LayoutParams) viewStory.findViewById(R.id.container).getLayoutParams()).bottomMargin = (int) getResources().getDimension(R.dimen.vspace);


            View storyCellContainer = (View) viewStory.findViewById(R.id.storyCellContainer);
            LinearLayout root = (LinearLayout) viewStory.findViewById(R.id.parentLayout);
            TextView breakingnewsLabel = (TextView) viewStory.findViewById(R.id.breakingHeadlineLabelTextView);

            View breakingLayout = (View) viewStory.findViewById(R.id.breakingLayout);

            View storyImageContainer = (View) storyCellContainer.findViewById(R.id.storyCellImage);
            ImageView storyImageView = (ImageView) storyCellContainer.findViewById(R.id.storyThumbnail);
            TextView headlineTextView = (TextView) storyCellContainer.findViewById(R.id.headlineTextView);
            TextView dateTextView = (TextView) storyCellContainer.findViewById(R.id.storyRevisionTextView_part1);

            TextView categoryText = (TextView) viewStory.findViewById(R.id.categoryText);

            View categoryLayout = (View) viewStory.findViewById(R.id.categoryLayout);
            TextView specialReportText = (TextView) viewStory.findViewById(R.id.specialReportText);
            View specialReportLayout = (View) viewStory.findViewById(R.id.specialReportLayout);
            View specialReportBg = (View) viewStory.findViewById(R.id.specialReportBg);

            View liveStoryLayout = (View) viewStory.findViewById(R.id.liveStoryLayout);
            TextView liveStoryCategoryText = (TextView) viewStory.findViewById(R.id.liveStoryCategoryText);

            ImageView animationImage = viewStory.findViewById(R.id.animationImage);




            Button favBtn = (Button) viewStory.findViewById(R.id.fav_btn);
            ImageView shareBtn = (ImageView) viewStory.findViewById(R.id.share_btn_);
            View mediaIconContainer = (View) viewStory.findViewById(R.id.media_type_icon_container);

            ImageView mediaIcon = (ImageView) mediaIconContainer.findViewById(R.id.media_icon);


            TextView mediaTypeIconLabel = (TextView) mediaIconContainer.findViewById(R.id.media_type_icon_label);
            View mediaTypeIconContainer = (View) viewStory.findViewById(R.id.play_icon);
            ImageView playIconView = (ImageView) viewStory.findViewById(R.id.play_icon_view);


            View audioContainer = viewStory.findViewById(R.id.audio_icon);

            // Related cells never offer the save button.
            favBtn.setVisibility(View.GONE);

            if (relatedArticle != null) {
                if (mediaTypeIconContainer != null) {
                    mediaTypeIconContainer.setVisibility(View.GONE);
                }
                // The thumbnail is a square of storyImgWidth on both sides.
                lp = storyImageContainer.getLayoutParams();
                lp.width = storyImgWidth;
                lp.height = storyImgWidth;

                if (mediaIcon != null) {
                    lp = mediaIcon.getLayoutParams();
                    // The icon grows with the user's font scale and stays square. For example, 40
                    // px at scale 1.15 rounds to 46 x 46. The params belong to a freshly inflated
                    // view, so the scaling does not build up across renders.
                    lp.width = Math.round(lp.width * fontScale);
                    lp.height = lp.width;
                }

                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) liveStoryLayout.getLayoutParams();
                mlp.topMargin = separatorHeight;

                ViewGroup.MarginLayoutParams mlp2 = (ViewGroup.MarginLayoutParams) categoryLayout.getLayoutParams();
                mlp2.topMargin = separatorHeight;

                headlineTextView.setTypeface(headlineTextView.getTypeface(), Typeface.NORMAL);

                AppConstants.ImageSizeType imageSizeType = AppConstants.ImageSizeType.REGULAR;

                if (categoryLayout != null)
                    categoryLayout.setVisibility(View.VISIBLE);

                if (liveStoryLayout != null)
                    liveStoryLayout.setVisibility(View.GONE);

                // An exclusive shows its exclusive label in place of the category.
                if(relatedArticle.isExclusive()){
                    if(specialReportLayout !=null && specialReportText !=null){
                        specialReportLayout.setVisibility(View.VISIBLE);
                        categoryText.setVisibility(View.GONE);
                        specialReportText.setText(relatedArticle.getExclusiveText());
                        specialReportBg.setVisibility(View.GONE);

                    }
                }else if (categoryText != null) {
                    categoryText.setVisibility(View.VISIBLE);
                    specialReportLayout.setVisibility(View.GONE);
                    // The label for podcasts and audio clips is the caption of the first media
                    // asset's photo, so these types need at least one media asset.
                    if (relatedArticle.getType().equalsIgnoreCase("podcast") || relatedArticle.getType().equalsIgnoreCase("audioClip")) {
                        categoryText.setText(((MediaAsset) relatedArticle.getMediaAssets().get(0)).getPhoto().getCaption());
                    } else if (!TextUtils.isEmpty(relatedArticle.getCategory())) {
                        categoryText.setText(relatedArticle.getCategory());

                    } else if (relatedArticle.getType().equalsIgnoreCase("shorthand-story")) {
                        categoryText.setText(mActivity.getString(R.string.short_hand_text));

                    }
                    specialReportBg.setVisibility(View.GONE);
                }

                ImageUtils.loadImage(UrlUtil.getMainImageUrl(relatedArticle, imageSizeType, mActivity), storyImageView);

                if (relatedArticle.getHeadline() != null)
                    headlineTextView.setText(relatedArticle.getHeadline().trim());

                if (dateTextView != null) {
                    if (relatedArticle.getLastEditDate() != null) {
                        AppUtils.displayRelativeDate(relatedArticle.getLastEditDate(), dateTextView);

                    } else {
                        AppUtils.displayRelativeDate(relatedArticle.getRevision(), dateTextView);

                    }

                }

                if (audioContainer != null) {
                    audioContainer.setVisibility(View.GONE);
                }


                // Type checks ignore case. Only one of these badge branches applies, and the 360
                // video check below can override it.
                if (relatedArticle.getType().equalsIgnoreCase("photoGallery")) {
                    mediaIconContainer.setVisibility(View.VISIBLE);

                    mediaTypeIconLabel.setText(String.valueOf(relatedArticle.getImageCount()));
                    mediaTypeIconLabel.setVisibility(View.VISIBLE);
                    mediaIcon.setImageResource(R.drawable.carousel);
                    mediaTypeIconContainer.setVisibility(View.GONE);
                } else if (relatedArticle.getType().equalsIgnoreCase("vod")) {
                    mediaIconContainer.setVisibility(View.GONE);
                    playIconView.setBackgroundResource(R.drawable.play_2);

                    mediaTypeIconContainer.setVisibility(View.VISIBLE);
                } else if (relatedArticle.getType().equalsIgnoreCase("podcast") || relatedArticle.getType().equalsIgnoreCase("audioClip")) {


                    if (audioContainer != null) {
                        audioContainer.setVisibility(View.VISIBLE);
                    }

                } else if (relatedArticle.getType().equalsIgnoreCase("live_story")) {

                    if (categoryLayout != null)
                        categoryLayout.setVisibility(View.INVISIBLE);

                    liveStoryLayout.setVisibility(View.VISIBLE);
                    liveStoryCategoryText.setText(relatedArticle.getCategory());
                    animationImage.startAnimation(animFade);

                    if (mediaIconContainer != null) {
                        mediaIconContainer.setVisibility(View.GONE);

                    }
                }

                // Runs after the type branches, so the 360 play icon replaces any badge set above.
                if (relatedArticle.is360Video()) {

                    mediaIconContainer.setVisibility(View.GONE);
                    playIconView.setBackgroundResource(R.drawable.video_360_play_icon_active);
                    mediaTypeIconContainer.setVisibility(View.VISIBLE);
                }

            }


            Log.e("isBreaking", " teaser " + finalStoryTeaser.getIsBreaking());

            // Breaking styling runs last. It hides the category and special report labels even
            // when the branches above showed them.
            if (finalStoryTeaser.getIsBreaking()) {

                storyCellContainer.setBackgroundColor(getResources().getColor(R.color.breaking_news_bg));
                dateTextView.setTextColor(getResources().getColor(R.color.breaking_time_text_color));
                breakingnewsLabel.setBackgroundColor(getResources().getColor(R.color.breaking_background_color));
                breakingnewsLabel.setTextColor(getResources().getColor(R.color.breaking_news_bg));

                breakingnewsLabel.setText(getResources().getString(R.string.coming_soon_page_label));

                specialReportLayout.setVisibility(View.GONE);

                categoryText.setVisibility(View.GONE);
                specialReportBg.setVisibility(View.GONE);
                shareBtn.setImageResource(R.drawable.ic_share_dark);
                breakingLayout.setVisibility(View.VISIBLE);
                headlineTextView.setTextColor(getResources().getColor(R.color.breaking_time_text_color));


            }


            String id = relatedArticle.getNonUrnId();
            String socialHeadline = finalStoryTeaser.getSocialHeadline();
            // A null or empty social headline falls back to the regular headline when sharing.
            final String shareHeadline = (socialHeadline == null || socialHeadline.equalsIgnoreCase("")) ? finalStoryTeaser.getHeadline() : socialHeadline;

            shareBtn.setOnClickListener(new OneClickListener() {
                @Override
                public void onOneClick(View view) {
                    BaseActivity.share(shareHeadline, finalStoryTeaser.getOtherShareUrl(), "", "", "", "", mActivity,mActivity.getFirebaseAnalytics());
                }
            });

            relatedArticlesWrapper.addView(viewStory);
            // The loop index is copied into a final local so the click handler can use this cell's
            // position.
            final int pos = i;
            viewStory.setOnClickListener(new OneClickListener() {
                @Override
                public void onOneClick(View view) {


                    getBaseActivity().getFirebaseAnalytics().logEvent("related_article", null);

                    // Reports the clicked id together with the ids of the other related articles.
                    // It then opens the article as a new page added to the back stack.
                    AppUtils.postArticleRecommendedRequest((HomePageActivity) getBaseActivity(),
                            cellTeaserList.get(pos).getContentId(),
                            null, ArticlePageFragment.this.getImpressionsForRelatedArticles(
                                    cellTeaserList.get(pos).getContentId()
                            ));
                    ((HomePageActivity) getBaseActivity()).addPageWithoutBottom(new FullPageFragment(create(cellTeaserList.get(pos).convertToContentTeaser(), 0)), true, "ArticleFragment");


                }
            });

        }

    }

    /**
     * Comma-joined content ids of every related story except contentId, compared without case. For
     * example, related A, B, C with B clicked gives "A,C". The result is empty when there is no
     * story or no related list.
     */
    public String getImpressionsForRelatedArticles(String contentId) {

        String impressions = "";
        if (mStory != null && mStory.getRelatedStories() != null) {

            for (ContentTeaser teaser : mStory.getRelatedStories()) {
                if (teaser.getContentId().equalsIgnoreCase(contentId)) {
                    continue;
                }

                // The first id goes in without a leading comma.
                if (impressions.equalsIgnoreCase("")) {
                    impressions = impressions.concat(teaser.getContentId());
                } else {
                    impressions = impressions.concat("," + teaser.getContentId());
                }
            }
        }
        return impressions;
    }
    /**
     * Same format, but only the first five recommended items are considered. For example, with 7
     * items and the 3rd clicked, the result holds 4 ids. An exception ends the scan and returns
     * the ids gathered so far.
     */
    public String getImpressionsForRecommendedArticles(String contentId) {

        String impressions = "";

        try {

            if (recommendationsListContainer != null) {
                int length = recommendationsListContainer.getContentItems().size();
                // Only the first five recommendations count toward impressions.
                if (length > 5) {
                    length = 5;
                }

                for (int i = 0; i < length; i++) {

                    ContentFullTeaser teaser = (ContentFullTeaser) recommendationsListContainer.getContentItems().get(i);
                    if (teaser.getContentId().equalsIgnoreCase(contentId)) {
                        continue;
                    }

                    if (impressions.equalsIgnoreCase("")) {
                        impressions = impressions.concat(teaser.getContentId());
                    } else {
                        impressions = impressions.concat("," + teaser.getContentId());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return impressions;
    }

    /**
     * Requires mStory with a non-null headline and summary. The last edit date is preferred over
     * the revision date.
     */
    private void populateContentDetails() {
        mHeadlineTextView.setText(mStory.getHeadline().trim());
        mSummaryTextView.setText(mStory.getSummary().trim());
        if (mStory.getLastEditDate() != null) {
            AppUtils.displayRelativeDate(mStory.getLastEditDate(), mPublishDateTextView_p1, mPublishDateTextView_p2, abuDhabiText);
            // The "last updated" prefix is added only when the second date part is hidden, so it
            // appears once, before the single visible part.
            if (mPublishDateTextView_p2.getVisibility() != View.VISIBLE) {
                mPublishDateTextView_p1.setText(getString(R.string.last_updated_prefix) + " " + mPublishDateTextView_p1.getText().toString());
            }
        } else {
            AppUtils.displayRelativeDate(mStory.getRevision(), mPublishDateTextView_p1, mPublishDateTextView_p2, abuDhabiText);
        }
    }

    /**
     * Builds a Volley error listener. It stops the loading and refresh indicators on every error.
     * Any exception is swallowed, so a failure here, for example after the fragment is detached,
     * never reaches Volley.
     */
    private Response.ErrorListener createRequestErrorListener(final String errMessage) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    hideLoadingProgress();

                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                /* If content is already shown, no connectivity dialog is needed */
                    if (bodyElementsWrapper == null || bodyElementsWrapper.getChildCount() == 0) {
                        if (!ConnectivityUtil.isConnectionAvailable(getBaseActivity())) {

                            handler.removeCallbacks(null);
                            // The no-connectivity dialog is shown 200 ms later on the main thread.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mActivity.showNoConnectivityDialog();
                                }
                            }, 200);

                        }
                    }
                    Log.e(TAG, errMessage);
                } catch (Exception ex) {

                }
            }
        };
    }


    /**
     * Both overloads cast the host to HomePageActivity. Attaching to any other activity throws
     * ClassCastException.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (HomePageActivity) activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (HomePageActivity) context;
    }


}
