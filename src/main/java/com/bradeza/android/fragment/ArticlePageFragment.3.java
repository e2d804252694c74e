package com.bradeza.android.fragment;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.dto.ContentTeaser;
import com.bradeza.android.dto.MediaAsset;
import com.bradeza.android.dto.SearchStoryResponse;
import com.bradeza.android.dto.Video;
import com.bradeza.android.dto.v2.Photo;
import com.bradeza.android.dto.v2.Topic;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.SearchStoryDataManager;
import com.bradeza.android.manager.VideoDataManager;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.ParselyHelper;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.VerticalScrollview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.apache.commons.collections.CollectionUtils;

public class ArticlePageFragment extends StoryPageFragment implements BaseSharingFragment, BaseSavableFragment {
    private final String TAG = getClass().getSimpleName();
    boolean isPageViewPending = false;
    private int width;
    private SwipeRefreshLayout swipeRefreshLayout;
    private SearchStoryResponse mStory;
    private ContentTeaser mStoryTeaser;
    private int mPosition;
    private Video mMainAssetVideo;
    private AdManagerInterstitialAd mPublisherInterstitialAd;
    private TextView mAuthorTextView;
    private TextView mBodyTextView;
    private ImageView mStoryImg;
    private boolean isVideoOrPhotoOpened = false;
    /**
     * Used only when the story photo reports no size of its own.
     */
    int heightFromTeaser, widthFromTeaser;
    private VerticalScrollview mScrollView;
    private View mediaIconContainer;
    private TextView mediaIconLabel;
    boolean shouldLoadInterstitial = false;

    View exclusiveLayout;
    TextView specialReportLabelTextView, topicTitleForArticleText;
    View playBtnView;
    TextView captionText;
    LinearLayout followTopicTopBtn;
    TextView videoDurationText;

    private HomePageActivity mActivity;
    /**
     * Maps a clip's content id to the view that is scrolled to while that clip plays.
     */
    HashMap<String, ViewGroup> audioClips = new HashMap<>();
    boolean inProgress = false;
    boolean isPendingTopicRefresh = false;
    private Topic hotTopic;
    AdManagerAdView adView = null;

    /**
     * image width
     */
    private int imageWidth;

    public interface OnClickListener {
        void onClick();
    }


    @Override
    public void onResume() {
        super.onResume();
        isVideoOrPhotoOpened = false;

        // false keeps the body, hot topics, flex tags and related stories as already built; only
        // the header media and labels are refreshed.
        if (mStory != null) updateView(false);
        else Log.e("hotTopics", "mstory is null onresume");

        if (mStory != null && "story".equalsIgnoreCase(mStory.getType()))
        {
            mediaIconContainer.setVisibility(View.GONE);
            if (AppUtils.hasVideoAsMainAsset(mStory)) {
                playBtnView.setVisibility(View.VISIBLE);
                mediaIconContainer.setVisibility(View.GONE);
                if (mStory.getMediaAssets() != null && !mStory.getMediaAssets().isEmpty()) {

                    // Prefetches the video without autoplay so a later tap can play at once.
                    VideoDataManager.getInstance().getData(mStory.getMediaAssets().get(0).getSelf(),
                            createVideoRequestSuccessListener(false),
                            createRequestErrorListener("Video data failed to load"));
                }

                mStoryImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mMainAssetVideo != null) {
                            if (ConnectivityUtil.isConnectionAvailable(mActivity)) {
                                playVideo(UrlUtil.getPlayVideoUrl(mMainAssetVideo),
                                        mMainAssetVideo.getJwPlayerMediaId(),
                                        mMainAssetVideo.getNonUrnId(),
                                        mMainAssetVideo.getRuntime(),
                                        mMainAssetVideo.getPhoto().getCaption());
                            } else {
                                AppUtils.showConnectionErrorMessage(mActivity);
                            }
                        } else {
                            // A tap before the video arrives fetches it with autoplay, so playback
                            // starts from the response.
                            if (mStory.getMediaAssets() != null && !mStory.getMediaAssets().isEmpty()) {

                                VideoDataManager.getInstance().getData(mStory.getMediaAssets().get(0).getSelf(),
                                        createVideoRequestSuccessListener(true),
                                        createRequestErrorListener("Video data failed to load"));
                            }

                        }
                    }
                });
            }
            else
            {
                int assetCount = AppUtils.hasMultiImageAsMainAsset(mStory);
                // No click listener is set for several images here; the one set by updateView
                // stays.
                if (assetCount > 1) {
                    mediaIconContainer.setVisibility(View.VISIBLE);
                    mediaIconLabel.setText(String.valueOf(assetCount));
                    playBtnView.setVisibility(View.GONE);
                }
                else
                {
                    mStoryImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Marked before opening fullscreen. onPause sets it too, and
                                // onResume clears it.
                                isVideoOrPhotoOpened = true;

                                // Failures opening the viewer are swallowed; the tap just does
                                // nothing.
                                mActivity.showImageInFullscreen(0, false);
                            } catch (Exception ex) {
                            }
                        }
                    });
                }
            }
        }
        changeFontSize();

    }

    @Override
    public void loadDataIfRequired(boolean forceFetch) {
        // The first load runs only when no story exists yet; a loaded story is refetched only when
        // forced. Neither path starts while inProgress is set.
        if (mStory == null && !inProgress) {

            showLoadingProgress();

            // mStoryTeaser must be set; its self URL is extended with the query string, and the
            // position is appended last.
            SearchStoryDataManager.getInstance().getData(mStoryTeaser.getSelf() + "?include_related=true&client=sna_app&show_body_items=true&groupInlineArticle=true&show_keyword=true&groupInlineLiveStory=true&position=" +
                            mPosition,
                    createRequestSuccessListener(),
                    createRequestErrorListener("Story data failed to load"),false);
        } else if (forceFetch && !inProgress) {
            showLoadingProgress();

            SearchStoryDataManager.getInstance().getData(mStoryTeaser.getSelf() + "?include_related=true&client=sna_app&show_body_items=true&groupInlineArticle=true&show_keyword=true&groupInlineLiveStory=true&position=" +
                            mPosition,
                    createRequestSuccessListener(),
                    createRequestErrorListener("Story data failed to load"),false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isVideoOrPhotoOpened = true;

    }


    private DataManager.Listener<SearchStoryResponse> createRequestSuccessListener() {
        return new DataManager.Listener<SearchStoryResponse>() {
            @Override
            public void onResponse(SearchStoryResponse response, boolean fromCache) {

                hideLoadingProgress();

                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setRefreshing(false);

                // The spinners above are stopped first so they never stay visible when the
                // response is dropped here for a removed fragment or a finishing activity.
                if (ArticlePageFragment.this == null || ArticlePageFragment.this.isRemoving() || mActivity.isFinishing()) {
                    return;
                }

                Log.v(TAG, "Stories data loaded");
                mStory = response;
                // A page view is sent only while one is pending and the canonical URL is
                // non-empty. The flag is cleared only after trackPageView returns, so a throw
                // there leaves it pending for the next response.
                if (mStory != null && mStory.getCanonicalURL() != null && !mStory.getCanonicalURL().equalsIgnoreCase("") && isPageViewPending) {
                    try {
                        ParselyHelper.trackPageView(mStory.getCanonicalURL(), getBaseActivity());
                        isPageViewPending = false;
                        ParselyHelper.startEngagement(mStory.getCanonicalURL(), getBaseActivity());
                    } catch (Exception ex) {
                        Log.e("parsely", "tracker failed");
                    }
                }

                // At most one interstitial is loaded, and only when one was requested.
                if (shouldLoadInterstitial && mPublisherInterstitialAd == null)
                    loadInterstitial();

                updateView(true);

                // The banner is loaded once per fragment instance; later responses reuse it.
                if (adView == null) {
                    loadBannerAd();
                }
                // Re-saving keeps the saved copy in step with the freshly loaded story.
                if (isSaved()) {
                    saveToFavorites();
                }
            }
        };
    }

    @Override
    public SearchStoryResponse getmStory() {
        return mStory;
    }

    private DataManager.Listener<Video> createVideoRequestSuccessListener(final boolean autoplay) {
        return new DataManager.Listener<Video>() {
            @Override
            public void onResponse(Video response, boolean fromCache) {
                // Stored in every case so later taps play without another fetch; autoplay is true
                // only for a tap made before the data arrived.
                mMainAssetVideo = response;
                if (autoplay) {

                    playVideo(UrlUtil.getPlayVideoUrl(mMainAssetVideo), mMainAssetVideo.getJwPlayerMediaId(), mMainAssetVideo.getNonUrnId(),
                            response.getRuntime(),
                            response.getPhoto().getCaption());
                }
            }
        };
    }

    /**
     * With fullRefresh true, the body, hot topics, flex tags and related stories are rebuilt. With
     * false, only header media, caption, image, author and labels are updated. Any exception stops
     * the remaining steps and is only printed.
     */
    private void updateView(boolean fullRefresh) {

        try {
            Log.e("hotTopics", "update view is called with " + fullRefresh);

            if (mStory != null) {

                // Media, image, body and label rendering apply only to the "story" type. Other
                // types still get the clip scroll, the pending label retry and the author line.
                if (mStory.getType() != null && "story".equalsIgnoreCase(mStory.getType()) )
                {
                    mediaIconContainer.setVisibility(View.GONE);

                    if (CollectionUtils.isNotEmpty(mStory.getMediaAssets()) && fullRefresh) {
                        CollectionUtils.isNotEmpty(mStory.getMediaAssets().get(0).getVideoUrls());
                    }
                    if (AppUtils.hasVideoAsMainAsset(mStory)) {
                        playBtnView.setVisibility(View.VISIBLE);
                        mediaIconContainer.setVisibility(View.GONE);

                        try {
                            String time = mStory.getMediaAssets().get(0).getRunTime();
                            if (TextUtils.isEmpty(time))
                                videoDurationText.setVisibility(View.GONE);
                            else {
                                videoDurationText.setVisibility(View.VISIBLE);
                                // Runtime is read as "HH:MM:SS". A zero hour is dropped, e.g.
                                // "00:03:25" shows "03:25", while "01:03:25" shows all eight
                                // characters. A shorter string throws inside the try and leaves
                                // the label visible with its previous text.
                                if (time.substring(0, 2).equals("00"))
                                    videoDurationText.setText(time.substring(3, 8));
                                else {
                                    if (!time.substring(0, 2).equals("00"))
                                        videoDurationText.setText(time.substring(0, 8));
                                }
                            }
                        } catch (Exception ex) {
                        }

                        // Video data is fetched again on every update, without autoplay.
                        VideoDataManager.getInstance().getData(mStory.getMediaAssets().get(0).getSelf(),
                                createVideoRequestSuccessListener(false),
                                createRequestErrorListener("Video data failed to load"));

                        mStoryImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mMainAssetVideo != null) {
                                    if (ConnectivityUtil.isConnectionAvailable(mActivity)) {
                                        playVideo(UrlUtil.getPlayVideoUrl(mMainAssetVideo), mMainAssetVideo.getJwPlayerMediaId(), mMainAssetVideo.getNonUrnId(),
                                                mMainAssetVideo.getRuntime(),
                                                mMainAssetVideo.getPhoto().getCaption());
                                    } else {
                                        AppUtils.showConnectionErrorMessage(mActivity);
                                    }
                                } else {

                                    VideoDataManager.getInstance().getData(mStory.getMediaAssets().get(0).getSelf(),
                                            createVideoRequestSuccessListener(true),
                                            createRequestErrorListener("Video data failed to load"));


                                }
                            }
                        });
                    }
                    else
                    {

                        int assetCount = AppUtils.hasMultiImageAsMainAsset(mStory);
                        if (assetCount > 1) {
                            mediaIconContainer.setVisibility(View.VISIBLE);
                            mediaIconLabel.setText(String.valueOf(assetCount));
                            playBtnView.setVisibility(View.GONE);

                            mStoryImg.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    isVideoOrPhotoOpened = true;

                                    if (mStory.getMediaAssets() != null) {

                                        // Only assets of type "photo" go to the viewer, which
                                        // opens at the first of them.
                                        ArrayList<Photo> photos = new ArrayList<>();
                                        for (MediaAsset asset : mStory.getMediaAssets()) {
                                            if (asset.getType().equalsIgnoreCase("photo")) {
                                                photos.add(new Photo(asset.getPhoto()));
                                            }
                                        }

                                        mActivity.showImageInFullscreen(photos, 0, null);
                                    }


                                }
                            });
                        }
                        else
                        {
                            // The caption is shown only for a single-image main asset.
                            if (mStory != null && mStory.getMediaAssets() != null && !mStory.getMediaAssets().isEmpty() && mStory.getMediaAssets().get(0) != null &&
                                    mStory.getMediaAssets().get(0).getPhoto() != null) {
                                String caption = mStory.getMediaAssets().get(0).getPhoto().getCaption();
                                captionText.setVisibility(View.VISIBLE);
                                captionText.setText(caption);
                            }

                            mStoryImg.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    isVideoOrPhotoOpened = true;

                                    if (mStory.getMediaAssets() != null) {

                                        ArrayList<Photo> photos = new ArrayList<>();
                                        for (MediaAsset asset : mStory.getMediaAssets()) {
                                            if (asset.getType().equalsIgnoreCase("photo")) {
                                                photos.add(new Photo(asset.getPhoto()));
                                            }
                                        }

                                        mActivity.showImageInFullscreen(photos, 0, null);
                                    }


                                }
                            });
                        }
                    }


                    // No image request is made once the hosting activity is destroyed.
                    if (!getBaseActivity().isDestroyed()) {
                        String imagePath = "";

                        int imageHeight = 800;
                        float aspectRatio = 0;
                        if (mStory.getMediaAssets() != null && mStory.getMediaAssets().size() > 0) {

                            if (mStory.getMediaAssets().get(0).getPhoto() != null) {
                                imagePath = mStory.getMediaAssets().get(0).getPhoto().getUrl();
                                // Teaser dimensions fill in only when the photo reports both
                                // height and width as 0, so the ratio below has real numbers.
                                if (widthFromTeaser != 0 && heightFromTeaser != 0) {
                                    if (mStory.getMediaAssets().get(0).getPhoto().getHeight() == 0 && mStory.getMediaAssets().get(0).getPhoto().getWidth() == 0) {
                                        mStory.getMediaAssets().get(0).getPhoto().setHeight(heightFromTeaser);
                                        mStory.getMediaAssets().get(0).getPhoto().setWidth(widthFromTeaser);
                                    }

                                }
                                if (mStoryTeaser != null) {
                                    // Ratio is height over width, e.g. 450 / 800 = 0.5625. It
                                    // stays 0 when there is no teaser or no photo.
                                    aspectRatio = (float) mStory.getMediaAssets().get(0).getPhoto().getHeight() / mStory.getMediaAssets().get(0).getPhoto().getWidth();
                                }
                            }
                        }

                        float aspectRatioRounded = AppUtils.roundAspectRatio(aspectRatio, 2);
                        // Capped at 1 so the image is never taller than wide. A 1000x1500 photo
                        // (1.5) is laid out and requested as square.
                        if (aspectRatioRounded > 1) aspectRatioRounded = 1;
                        // Compound assignment truncates back to int, e.g. 800 * 0.56 = 448.
                        imageHeight *= aspectRatioRounded;

                        mStoryImg.getLayoutParams().width = imageWidth;
                        // The view is sized from imageWidth, while the request below always asks
                        // for 800 wide. The two only share the ratio.
                        mStoryImg.getLayoutParams().height = (int) ((float) imageWidth * aspectRatioRounded);

                        ImageUtils.loadImageNoPlaceHolder(UrlUtil.getMainImageUrl(imagePath, new int[]{800, imageHeight}, false), mStoryImg);


                    }

                    populateContentDetails();

                    // The body text view is cleared and hidden; body content comes from
                    // createBodyElements instead.
                    mBodyTextView.setText("");
                    mBodyTextView.setVisibility(View.GONE);

                    if (fullRefresh) {
                        createBodyElements();
                        renderHotTopics();
                        renderFlexTags();
                        renderRelatedStories();
                    }

                    refreshTopLabels();

                }


                // Scrolling happens only when the playing radio clip belongs to this article and
                // clip views have been registered.
                if(isClipFromCurrentArticle() && !audioClips.isEmpty()) {
                    // Posted so the scroll runs after the pending layout pass; before that,
                    // getBottom() on a freshly added view can still be 0.
                    mScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            // scroll to the view of the playing clip
                            try
                            {
                                // Any failure here is ignored, whether no radio service instance,
                                // no current clip, or no view registered for that clip's content
                                // id. The scroll target is the bottom edge of that clip's view.
                                mScrollView.scrollTo(0, Objects.requireNonNull(audioClips.get(RadioStreamingService.instance.currentRadioProgramClip.getContentId())).getBottom());
                            }
                            catch (Exception ex)
                            {
                            }
                        }
                    });
                }

                if(isPendingTopicRefresh) {
                    // Retries the top labels 500 ms later, after refreshTopLabels found no topics
                    // container and set the flag during this same update.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The flag is checked again because several delayed runs can be queued
                            // by repeated updates; only the first one that still sees it set does
                            // the work and clears it.
                            if(isPendingTopicRefresh)
                            {
                                isPendingTopicRefresh = false;
                                renderHotTopics();
                                refreshTopLabels();
                            }
                        }
                    }, 500);
                }
            }
            // A missing byline falls back to the default author text. If mStory is null, the
            // exception is caught below.
            mAuthorTextView.setText(mStory.getByline() != null ? mStory.getByline().trim() : mActivity.getString(R.string.default_author_text));

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void refreshTopLabels() {

        // The labels need the activity's topics container; until it exists, the work is deferred
        // through isPendingTopicRefresh rather than done now.
        if(getBaseActivity().getTopicsListContainer() == null) {
            isPendingTopicRefresh = true;
            return;
        }
            // Label precedence is breaking, then exclusive, then hot topic, then the story's topic
            // title, else nothing. Breaking and exclusive both hide the follow button.
            if (mStory.getIsBreaking() || mStory.getBreaking()) {

                exclusiveLayout.setVisibility(View.VISIBLE);
                specialReportLabelTextView.setTextColor(mActivity.getResources().getColor(R.color.breaking_news_bg));

                specialReportLabelTextView.setVisibility(View.VISIBLE);
                specialReportLabelTextView.setBackgroundColor(mActivity.getResources().getColor(R.color.archive_text_bg));
                followTopicTopBtn.setVisibility(View.GONE);
                specialReportLabelTextView.setText(mActivity.getResources().getString(R.string.coming_soon_page_label));
            } else if (mStory.isExclusive()) {

                exclusiveLayout.setVisibility(View.VISIBLE);
                specialReportLabelTextView.setTextColor(Color.WHITE);

                specialReportLabelTextView.setBackgroundColor(mActivity.getResources().getColor(R.color.exclusive_color));
                specialReportLabelTextView.setVisibility(View.VISIBLE);
                specialReportLabelTextView.setText(mStory.getExclusiveText());
                followTopicTopBtn.setVisibility(View.GONE);


            }
            else
            {
                specialReportLabelTextView.setVisibility(View.GONE);
                exclusiveLayout.setVisibility(View.GONE);

                Log.e("hotTopic", "going to check for hot topic");
                // Hot topic takes priority over the story's own topic title.
                if (hotTopic != null && !mStory.isExclusive() && !mStory.getIsBreaking() && !mStory.getBreaking()) {

                    updateHotTopic();
                    followTopicTopBtn.setOnClickListener(hotTopicFollowClickListener);
                } else if (mStory.getTopicTitle() != null && !mStory.isExclusive() && !mStory.getIsBreaking() && !mStory.getBreaking()) {

                    updateTopTopic();
                    followTopicTopBtn.setOnClickListener(topTopicFollowClickListener);
                } else {
                    topicTitleForArticleText.setVisibility(View.GONE);
                    followTopicTopBtn.setVisibility(View.GONE);
                }

        }

    }

}
