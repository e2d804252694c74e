/*
 * Shows one video story as a page: onCreateView builds the layout from the teaser given to create,
 * or from the teaser restored out of saved state. onResume or loadDataIfRequired then fetch the
 * full story through SearchStoryDataManager, and the success listener stores it in mStory and
 * calls updateView. For "vod" stories, updateView loads the top image, fetches the video record
 * through VideoDataManager into mMainAssetVideo, makes a tap on the image start playVideo, and
 * inflates the related stories as clickable rows. The sharing, favorites, title and analytics
 * overrides read mStory once it has loaded and fall back to mStoryTeaser before that. mActivity is
 * set in onAttach, and the view fields are set in onCreateView, so code that uses them must run
 * after those callbacks.
 */
package com.bradeza.android.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.BaseActivity;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.dto.ContentTeaser;
import com.bradeza.android.dto.SearchStoryResponse;
import com.bradeza.android.dto.Video;
import com.bradeza.android.dto.VideoUrl;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.Photo;
import com.bradeza.android.dto.v2.Settings.Settings;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.FavoritesDataManager;
import com.bradeza.android.manager.SearchStoryDataManager;
import com.bradeza.android.manager.VideoDataManager;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.ParselyHelper;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.OneClickListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class VideoPageFragment extends StoryPageFragment implements BaseSharingFragment {
    /**
     * Bundle keys that onSaveInstanceState writes and onCreateView reads back when the system
     * recreates the fragment.
     */
    private static final String SAVED_STORY_TEASER_KEY = "saved_story_teaser_key";
    private static final String SAVED_STORY_POSITION = "saved_story_postion";
    FrameLayout facebook = null, twitter = null, whatsapp = null, sms = null;
    ImageView playIcon = null;
    private View mStoryContent, playVideoContainer, mediaIconContainer,jwPlayerViewContainer;
    private ScrollView mScrollView;
    private ViewPager mImageGalleryPager;
    private TextView mHeadlineTextView, mSummaryTextView, mBodyTextView, mPublishDateTextView_p1,
            mPublishDateTextView_p2, mediaIconLabel, authorText, abuDhabiText;
    private ImageView mStoryImg, playVideoImg,mediaIcon;
    private ProgressBar progressBar;
    private TextView mImageIndex;
    /**
     * Image index received in onActivityResult while the gallery pager has no adapter yet.
     */
    private int mSelectedImg;
    /**
     * Full story from the server; null until the first successful response, and that null check
     * decides whether onResume and loadDataIfRequired start a request.
     */
    private SearchStoryResponse mStory;
    private BaseActivity mActivity;
    /**
     * Set after changeFontSize has scaled the text, so repeated calls don't compound the factor;
     * resetFonSize clears it.
     */
    private boolean mFontIncreased;
    /**
     * Starting text sizes in pixels, captured once in onCreateView and used by changeFontSize as
     * the base for every scaling.
     */
    private float bodyTextSize, summaryTextSize, headlineTextSize;
    /**
     * Teaser from create or from saved state; most methods dereference it without a null check, so
     * it must be set before onCreateView runs.
     */
    private ContentTeaser mStoryTeaser;
    private int mPosition;
    private LayoutInflater layoutInflater;
    /**
     * Video record from VideoDataManager; while it is null, a tap on the image requests it and
     * plays it when it arrives.
     */
    private Video mMainAssetVideo;
    private int[] topWidthHeight;
    private final String TAG = getClass().getSimpleName();
    /**
     * Extra text views that changeFontSize scales at the body size; a null or empty list is
     * skipped.
     */
    private List<View> bodyElementViews;
    private SwipeRefreshLayout swipeRefreshLayout;
    private boolean darkTheme;
    private ViewGroup bodyElementsWrapper;
    private ViewGroup relatedArticlesContainer;
    private ViewGroup relatedArticlesWrapper;

    /**
     * Stores the teaser and position in fields rather than in fragment arguments, so they survive
     * recreation only through onSaveInstanceState.
     */
    public static VideoPageFragment create(ContentTeaser storyTeaser, int position) {
        VideoPageFragment f = new VideoPageFragment();
        f.mStoryTeaser = storyTeaser;
        f.mPosition = position;
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.fragment_video, container, false);
        // The layout root may not be a SwipeRefreshLayout, in which case swipeRefreshLayout stays
        // null; the listeners check for that before stopping the spinner.
        if (rootView instanceof SwipeRefreshLayout) {
            swipeRefreshLayout = (SwipeRefreshLayout) rootView;
            // On screens of 7 inches or more, size 0 (SwipeRefreshLayout.LARGE) gives the large
            // refresh spinner.
            if (AppUtils.getScreenSizeInches(getBaseActivity()) >= 7.0) {
                swipeRefreshLayout.setSize(0);
            }
            swipeRefreshLayout.setOnRefreshListener(
                    new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            // loadData(true) reaches loadDataIfRequired with fromRefresh set, so a
                            // pull refetches even when mStory is already loaded.
                            loadData(true);
                        }
                    }
            );
        }

        layoutInflater = inflater;
        // Uses mActivity, which onAttach sets before onCreateView runs.
        topWidthHeight = UrlUtil.getWidthAndHeight(AppConstants.ImageSizeType.TOP, mActivity);

        // Restores only when create did not set the teaser, which means the system rebuilt this
        // instance.
        if (savedInstanceState != null && mStoryTeaser == null) {
            mStoryTeaser = (ContentTeaser) savedInstanceState.get(SAVED_STORY_TEASER_KEY);
            mPosition = savedInstanceState.getInt(SAVED_STORY_POSITION);
        }
        authorText = (TextView) rootView
                .findViewById(R.id.authorTextView);
        mImageIndex = (TextView) rootView
                .findViewById(R.id.image_number_text);
        progressBar = (ProgressBar) rootView
                .findViewById(R.id.loading_progress);
        playIcon = (ImageView) rootView
                .findViewById(R.id.play_icon);
        mImageGalleryPager = (ViewPager) rootView
                .findViewById(R.id.image_pager);
        // The pager height is 16:9 of the screen width minus both side margins; for example, a
        // width of 1080 px and margins of 32 px give (1080 − 64) × 9/16 = 571.5, which the cast
        // truncates to 571.
        mImageGalleryPager.getLayoutParams().height = (int) ((AppUtils
                .getScreenWidth(mActivity) - mActivity.getResources()
                .getDimension(R.dimen.default_side_margin) * 2) * (9f / 16f));

        mScrollView = (ScrollView) rootView.findViewById(R.id.article_scroll_view);
        mStoryContent = rootView.findViewById(R.id.content_view_layout);
        View topMediaContainer = rootView.findViewById(R.id.story_container);
        // The top media container uses the same 16:9 height, so the image and the gallery occupy
        // the same box.
        topMediaContainer.getLayoutParams().height = (int) ((AppUtils
                .getScreenWidth(mActivity) - mActivity.getResources()
                .getDimension(R.dimen.default_side_margin) * 2) * (9f / 16f));

        mStoryImg = (ImageView) rootView
                .findViewById(R.id.topStoryThumbnail);
        mStoryImg.setBackgroundResource(R.drawable.default_image_large);
        // Copies the container height that was just computed, so the thumbnail fills the 16:9 box.
        mStoryImg.getLayoutParams().height = topMediaContainer
                .getLayoutParams().height;
        mHeadlineTextView = (TextView) rootView
                .findViewById(R.id.topHeadlineTextView);
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) mHeadlineTextView
                .getLayoutParams();
        float fontScale = AppUtils.getFontScale(getActivity());
        // The headline's top margin grows with the font scale; for example, 16 px at scale 1.3
        // gives 20.8, which rounds to 21.
        mlp.topMargin = Math.round(mlp.topMargin * fontScale);
        // Shows the teaser headline at once, before the story loads; a null headline would throw
        // here.
        mHeadlineTextView.setText(mStoryTeaser.getHeadline().trim());

        mSummaryTextView = (TextView) rootView.findViewById(R.id.messag_text_view);

        // A "photogallery" teaser shows its headline in the summary view as well;
        // populateContentDetails later overwrites both views from mStory for vod stories.
        if ("photogallery".equalsIgnoreCase(mStoryTeaser.getType())) {
            mSummaryTextView.setText(mStoryTeaser.getHeadline().trim());
        } else mSummaryTextView.setText(mStoryTeaser.getSummary().trim());

        mBodyTextView = (TextView) rootView.findViewById(R.id.body_text_view);
        bodyElementsWrapper = (ViewGroup) rootView.findViewById(R.id.body_elements_wrapper);
        // LinkMovementMethod lets links inside the body text respond to taps.
        mBodyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // The layout's starting text sizes, which changeFontSize scales.
        bodyTextSize = mBodyTextView.getTextSize();
        summaryTextSize = mSummaryTextView.getTextSize();
        headlineTextSize = mHeadlineTextView.getTextSize();

        mPublishDateTextView_p1 = (TextView) rootView.findViewById(R.id.publish_date_text_view_p1);
        mPublishDateTextView_p2 = (TextView) rootView.findViewById(R.id.publish_date_text_view_p2);
        abuDhabiText = (TextView) rootView.findViewById(R.id.abudhabi_text);
        // Shows the teaser's revision date until populateContentDetails replaces it with the
        // story's date.
        AppUtils.displayRelativeDate(mStoryTeaser.getRevision(),
                mPublishDateTextView_p1, mPublishDateTextView_p2, abuDhabiText);
        playVideoContainer = rootView.findViewById(R.id.play_button_container);
        playVideoImg = (ImageView) playVideoContainer.findViewById(R.id.play_button);
        // The play button is scaled by the font scale and then made square by copying its width
        // into its height.
        playVideoImg.getLayoutParams().width = Math.round(playVideoImg.getLayoutParams().width
                * AppUtils.getFontScale(getActivity()));
        playVideoImg.getLayoutParams().height = playVideoImg.getLayoutParams().width;
        mediaIconContainer = rootView.findViewById(R.id.media_type_icon_container);
        mediaIcon = (ImageView) mediaIconContainer.findViewById(R.id.media_icon);
        mediaIconLabel = (TextView) mediaIconContainer.findViewById(R.id.media_type_icon_label);
        mediaIcon.getLayoutParams().width = Math.round(mediaIcon.getLayoutParams().width
                * AppUtils.getFontScale(getBaseActivity()));
        mediaIcon.getLayoutParams().height = mediaIcon.getLayoutParams().width;
        // Hidden here; onResume and updateView show the container with a runtime label for vod
        // stories.
        mediaIcon.setVisibility(View.GONE);

        // A 360 video teaser gets the 360 play icon; every other teaser gets the standard one.
        if(mStoryTeaser.is360Video()){
            playIcon.setImageResource(R.drawable.video_360_play_icon_active);
        }
        else {
            playIcon.setImageResource(R.drawable.play_);
        }

        // The tag joins "section_list" with the pager position, for example "section_list3" for
        // position 3.
        rootView.setTag("section_list" + mPosition);
        jwPlayerViewContainer = rootView.findViewById(R.id.video_fragment_container);
        relatedArticlesContainer = (ViewGroup) rootView.findViewById(R.id.related_articles_container);
        relatedArticlesWrapper = (ViewGroup) relatedArticlesContainer.findViewById(R.id.related_articles_wrapper);

        // Logs a page view only when the page is visible and newly created, so a page rebuilt from
        // saved state does not log again here.
        if (getUserVisibleHint() && savedInstanceState == null) logPageView();

        return rootView;
    }

    /**
     * The null check allows this to be called from a listener before the view is created.
     */
    private void showLoadingProgress() {
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Called from both request listeners, which can fire when no progress bar exists.
     */
    private void hideLoadingProgress() {
        if (progressBar != null) progressBar.setVisibility(View.GONE);
    }

    /**
     * With no story loaded, this starts the request; otherwise it redraws without re-rendering the
     * related rows. The vod block below runs only when mStory was already set at resume, because
     * the request is asynchronous. It then replaces the click listener that updateView(false) just
     * set with one that plays from mStory itself rather than from mMainAssetVideo.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mStory == null) {
            showLoadingProgress();
            // The teaser's self link with include_related=true, so the response carries the
            // related stories that renderRelatedStories draws.
            SearchStoryDataManager
                    .getInstance()
                    .getData(
                            mStoryTeaser.getSelf()+"?include_related=true&client=sna_app",
                            createRequestSuccessListener(),
                            createRequestErrorListener("Story data failed to load"));
        } else {
            updateView(false);
        }

        if (mStory != null && mStory.getType() != null && mStory.getType().equalsIgnoreCase("vod")) {
            playVideoImg.setVisibility(View.VISIBLE);
            mStoryImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ConnectivityUtil.isConnectionAvailable(mActivity))
                        playVideo(UrlUtil.getPlayVideoUrl(mStory), mStory.getJwPlayerMediaId(),mStory.getNonUrnId(),mStory.getRuntime());
                    else AppUtils.showConnectionErrorMessage(mActivity);
                }
            });
            mediaIconContainer.setVisibility(View.VISIBLE);
            mediaIconLabel.setText(AppUtils.getVideoRunTime(mStory.getRuntime()));
            if(mStory.is360Video()){
                mediaIcon.setImageResource(R.drawable.media_video_360_icon);
            }

        }
    }

    /**
     * Three cases: with no story, it shows progress and fetches. With a story and fromRefresh set,
     * it fetches again through the getData variant with the extra false argument and no progress
     * bar. With a story and no refresh, it does nothing.
     */
    @Override
    public void loadDataIfRequired(boolean fromRefresh) {
        if (mStory == null) {
            showLoadingProgress();
            SearchStoryDataManager
                    .getInstance()
                    .getData(
                            mStoryTeaser.getSelf() + "?include_related=true&client=sna_app",
                            createRequestSuccessListener(),
                            createRequestErrorListener("Story data failed to load"));
        } else if(fromRefresh) {
            SearchStoryDataManager
                    .getInstance()
                    .getData(
                            mStoryTeaser.getSelf() + "?include_related=true&client=sna_app",
                            createRequestSuccessListener(),
                            createRequestErrorListener("Story data failed to load"), false);
        }
    }

    /**
     * Hides the progress bar and stops the refresh spinner before the state check, so both
     * indicators reset even when the response is then dropped. isCache is not read, so cached and
     * fresh responses are handled the same way.
     */
    private DataManager.Listener<SearchStoryResponse> createRequestSuccessListener() {
        return new DataManager.Listener<SearchStoryResponse>() {
            @Override
            public void onResponse(SearchStoryResponse story, boolean isCache) {
                hideLoadingProgress();
                if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
                // Drops the response if the fragment is being removed or the activity is
                // finishing, so the views are not updated for a page that is going away.
                if (VideoPageFragment.this == null || isRemoving() || mActivity.isFinishing())
                    return;

                Log.v(TAG, "Stories data loaded");
                mStory = story;
                // True lets updateView render the related stories, which happens only after a
                // network response.
                updateView(true);
            }
        };
    }

    @Override
    public SearchStoryResponse getmStory() {
        return mStory;
    }

    /**
     * playNow is false for the background prefetch in updateView and true when the user tapped
     * before the record arrived, so that the tap's intent is carried out on arrival.
     */
    private DataManager.Listener<Video> createVideoRequestSuccessListener(final boolean playNow) {
        return new DataManager.Listener<Video>() {
            @Override
            public void onResponse(Video data, boolean isCache) {
                mMainAssetVideo = data;
                if (playNow) {
                    playVideo(UrlUtil.getPlayVideoUrl(mMainAssetVideo)
                            , mMainAssetVideo.getJwPlayerMediaId(),mMainAssetVideo.getNonUrnId(),mMainAssetVideo.getRuntime());
                }
            }
        };
    }

    /**
     * Only a story of type "vod" gets its image, details, video prefetch, tap handling and related
     * rows; the author line below is filled for every type.
     */
    private void updateView(boolean renderRelated) {
        if (mStory == null) return;
        if (mStory.getType() != null
                && mStory.getType().equalsIgnoreCase("vod")) {

            // Skips loading the image into the views once the host activity has been destroyed.
            if (!getBaseActivity().isDestroyed()) {
                ImageUtils.loadImage(UrlUtil.getMainImageUrl(mStory,
                        AppConstants.ImageSizeType.TOP, mActivity), mStoryImg,
                        R.drawable.default_image_large);
            }
            populateContentDetails();


            playVideoImg.setVisibility(View.VISIBLE);
            // Prefetches the video record only once; later calls reuse mMainAssetVideo.
            if(mMainAssetVideo == null) VideoDataManager
                    .getInstance()
                    .getData(
                            mStoryTeaser.getSelf(),
                            createVideoRequestSuccessListener(false /** video will not be started automatically **/),
                            createRequestErrorListener("Video data failed to load"));
            mediaIconContainer.setVisibility(View.VISIBLE);
            mediaIconLabel.setText(AppUtils.getVideoRunTime(mStory.getRuntime()));
            if(mStory.is360Video()){
                mediaIcon.setImageResource(R.drawable.media_video_360_icon);
            }
            // If the record is present, the tap plays it when a connection is available and shows
            // a connection error otherwise. If the record is absent, the tap requests it with
            // playNow set, without checking the connection first.
            mStoryImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mMainAssetVideo != null) {
                        if (ConnectivityUtil.isConnectionAvailable(mActivity))
                            playVideo(UrlUtil.getPlayVideoUrl(mMainAssetVideo)
                                    , mMainAssetVideo.getJwPlayerMediaId(),mMainAssetVideo.getNonUrnId(),mMainAssetVideo.getRuntime());
                        else AppUtils.showConnectionErrorMessage(mActivity);
                    } else {
                        VideoDataManager
                                .getInstance()
                                .getData(
                                        mStoryTeaser.getSelf(),
                                        createVideoRequestSuccessListener(true /** video will be started automatically **/),
                                        createRequestErrorListener("Video data failed to load"));
                    }


                }
            });

            if (renderRelated) renderRelatedStories();
        }

        // A null or empty author falls back to the default author string; getText needs an
        // attached fragment, hence the context and activity checks.
        if(mStory.getAuthor()!=null && !mStory.getAuthor().equalsIgnoreCase("")){
            authorText.setText(mStory.getAuthor());
        }else{
            if(getContext() !=null && getActivity() !=null) {
                authorText.setText(getText(R.string.default_author_text_));
            }
        }

    }

    /**
     * Returns early unless the fragment is attached and the activity is alive. It clears the old
     * rows first, so repeated calls don't duplicate them. Every row shares one list of
     * ContentFullTeaser built in the same order, and a click passes that list with the row's
     * index, so the story page opens at the tapped story.
     */
    private void renderRelatedStories() {
        if (getBaseActivity().isDestroyed() || isRemoving() || isDetached() || !isAdded())
            return;
        relatedArticlesWrapper.removeAllViews();
        if (mStory == null || CollectionUtils.isEmpty(mStory.getRelatedStories())) {
            relatedArticlesContainer.setVisibility(View.GONE);
            return;
        }
        relatedArticlesContainer.setVisibility(View.VISIBLE);
        // Starts at −1 because it is incremented at the top of the loop, which gives 0-based
        // indices: 0, 1, 2 and so on.
        int counter = -1;
        final List<ContentTeaser> stories = mStory.getRelatedStories();
        List<ContentFullTeaser> v2Stories = new ArrayList<>(stories.size());
        View aTeaser;
        for (final ContentTeaser teaser : stories) {
            counter++;
            v2Stories.add(new ContentFullTeaser(teaser));
            // Inflated with no parent, so the row's layout params come from addView's defaults
            // rather than from the XML root.
            aTeaser = layoutInflater.inflate(R.layout.related_story_layout, null);
            TextView titleTextView = (TextView) aTeaser.findViewById(R.id.title_view);
            ImageView imageView = (ImageView) aTeaser.findViewById(R.id.image_view);
            TextView publishDate1TV = (TextView) aTeaser.findViewById(R.id.revisionTextView_part1);
            TextView publishDate2TV = (TextView) aTeaser.findViewById(R.id.revisionTextView_part2);
            View separator = aTeaser.findViewById(R.id.separator);
            View videoContainer = aTeaser.findViewById(R.id.media_video_container);
            // Only the first part of the date is filled in each row; publishDate2TV is left as
            // inflated.
            AppUtils.displayRelativeDate(teaser.getRevision(), publishDate1TV);
            if(!getBaseActivity().isDestroyed()){
                ImageUtils.loadImage(UrlUtil.getMainImageUrl(teaser, AppConstants.ImageSizeType.TOP,
                        getBaseActivity()), imageView);
            }
            titleTextView.setText(teaser.getHeadline());
            View typeIconCont = aTeaser.findViewById(R.id.media_type_icon_container);
            ImageView playIcon=(ImageView)aTeaser.findViewById(R.id.play_icon);
            TextView duration =(TextView)aTeaser.findViewById(R.id.media_duration_label);
            // Rows of the VIDEO content type or of type "vod" get a play icon and a duration.
            // getType must be non-null here, or the equals call throws.
            if (teaser.getType().equals(AppConstants.ContentType.VIDEO.getName())||teaser.getType().equals("vod")) {
                if(playIcon!=null) {
                    if (teaser.is360Video()) {
                        playIcon.setImageResource(R.drawable.video_360_play_icon_active);
                    }
                    else {
                        playIcon.setImageResource(R.drawable.play_);
                    }
                    playIcon.setVisibility(View.VISIBLE);
                }
                if(duration!=null){
                    String durationStr= teaser.getRunTime();
                    if(durationStr==null)duration.setVisibility(View.GONE);
                    else {
                        duration.setVisibility(View.VISIBLE);
                        // Runtime is read as hh:mm:ss; a shorter one is shown as it is. A zero hour
                        // is dropped, e.g. "00:03:25" shows "03:25" and "01:02:03" stays
                        // "01:02:03".
                        if (durationStr.length() < 8)duration.setText(durationStr);
                        else if (durationStr.substring(0,2).equals("00"))duration.setText(durationStr.substring(3,8));
                        else if (!durationStr.substring(0,2).equals("00"))
                            duration.setText(durationStr.substring(0,8));
                    }
                }
                // The type icon is GONE for video rows but INVISIBLE for the others, which keeps
                // its space in the row layout.
                if(typeIconCont!=null)typeIconCont.setVisibility(View.GONE);
                if(videoContainer!=null)videoContainer.setVisibility(View.VISIBLE);
            } else {
                if(typeIconCont!=null)typeIconCont.setVisibility(View.INVISIBLE);
            }
            relatedArticlesWrapper.addView(aTeaser);
            // Copies the index into a final local so the anonymous listener captures this row's
            // value rather than the changing counter.
            final int x = counter;
            aTeaser.setOnClickListener(new OneClickListener() {
                @Override
                public void onOneClick(View v) {
                    ((HomePageActivity) getBaseActivity()).showStoryPage(v2Stories, x, true);
                }
            });
            if (separator != null) separator.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the teaser's headline, summary and date with those from the full story; headline
     * and summary must be non-null because they are trimmed.
     */
    private void populateContentDetails() {
        mHeadlineTextView.setText(mStory.getHeadline().trim());
        mSummaryTextView.setText(mStory.getSummary().trim());
        AppUtils.displayRelativeDate(mStory.getRevision(),
                mPublishDateTextView_p1, mPublishDateTextView_p2, abuDhabiText);
    }

    /**
     * Shared by the story and video requests: it hides progress, stops the refresh spinner, shows
     * the SEARCH_LOAD network error and logs the given prefix. The VolleyError itself is not
     * logged.
     */
    private Response.ErrorListener createRequestErrorListener(final String errorLoggingPrefix) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideLoadingProgress();
                if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
                ConnectivityUtil.showNetworkError(mActivity,
                        ConnectivityUtil.CONNECTION_ERROR_TYPE.SEARCH_LOAD,
                        false);
                Log.e(TAG, errorLoggingPrefix);

            }
        };
    }

    /**
     * Both onAttach overloads cast the host to BaseActivity; a host of any other type throws
     * ClassCastException.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (BaseActivity) activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (BaseActivity) context;
    }

    /**
     * For a 360 story the playback block is skipped, but the watched flag is still recorded; a
     * null mStory counts as not 360. Before playback it stops the radio service if it is running,
     * so two audio sources don't play at once. The canonical URL and section prefer mStory over
     * the teaser, while the headline prefers the teaser over mStory. Each value stays null when
     * neither source has a non-empty one.
     */
    public void playVideo(String videoUrl, String mediaId,String videoId, String runTime) {
        if(mStory == null || !mStory.is360Video()) {
            if (RadioStreamingService.instance != null) {
                AppUtils.stopRadioServiceForcefully(mActivity.getApplicationContext());
                mActivity.hideRadioButton();
            }

            String canonicalURL = null;
            if (mStory != null && !TextUtils.isEmpty(mStory.getCanonicalURL()))
                canonicalURL = mStory.getCanonicalURL();
            else if (mStoryTeaser != null && !TextUtils.isEmpty(mStoryTeaser.getCanonicalURL()))
                canonicalURL = mStoryTeaser.getCanonicalURL();
            String section = null;
            if (mStory != null && !TextUtils.isEmpty(mStory.getSection()))
                section = mStory.getSection();
            else if (mStoryTeaser != null && !TextUtils.isEmpty(mStoryTeaser.getSection()))
                section = mStoryTeaser.getSection();
            String headline = null;
            if (mStoryTeaser != null && !TextUtils.isEmpty(mStoryTeaser.getHeadline()))
                headline = mStoryTeaser.getHeadline();
            else if (mStory != null && !TextUtils.isEmpty(mStory.getHeadline()))
                headline = mStory.getHeadline();
            getBaseActivity().playVideo(videoUrl, headline,
                    mStory != null ? UrlUtil.getMainImageUrl(mStory, AppConstants.ImageSizeType.TOP, mActivity) : null,
                    1001, false, mediaId, videoId, false, canonicalURL, runTime, section);
        }
        addWatchedFlag();
    }

    /**
     * Keeps the watched ids as one string in which each id ends with a comma. Prefixing a comma
     * makes the check match whole ids only: stored "12,345," becomes ",12,345,", so ",45," is not
     * found but ",345," is. A new id is appended with its trailing comma, and commit writes
     * synchronously.
     */
    private void addWatchedFlag() {
        SharedPreferences prefs = mActivity.getSharedPreferences("SNA_SHARED_PREF", Context.MODE_PRIVATE);
        String oldWatchedVideos = prefs.getString("watched_videos","");
        if (("," + oldWatchedVideos).indexOf("," + mStoryTeaser.getContentId() + ",") > -1) return;

        String newWatchedVideos = oldWatchedVideos+mStoryTeaser.getContentId()+",";
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("watched_videos", newWatchedVideos);
        editor.commit();

    }

    /**
     * Saves only the teaser, which must be Serializable, and the position; mStory is not saved, so
     * a recreated page fetches the story again in onResume.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(SAVED_STORY_TEASER_KEY, mStoryTeaser);
        outState.putInt(SAVED_STORY_POSITION, mPosition);
    }

    /**
     * Scrolls to the top after a 200 ms delay on the scroll view's handler; does nothing before
     * the view exists.
     */
    public void scrollToTop() {
        if (mScrollView != null) {
            mScrollView.postDelayed(new Runnable() {
                public void run() {
                    mScrollView.scrollTo(0, 0);
                }
            }, 200);
        }
    }

    /**
     * Scales body elements, body, summary and headline once by the factor of the stored font-size
     * setting, from the layout's starting sizes. The first named size gives 1.25, the second 1.4,
     * and any other value gives 1. Once mFontIncreased is set, later calls change nothing until
     * resetFonSize clears it.
     */
    public void changeFontSize() {
        float bodyFontSize = bodyTextSize;
        float summaryFontSize = summaryTextSize;
        float headlineFontSize = headlineTextSize;
        String fontTag = Settings.getInstance().getsFontSize();
        float increasePercent;
        switch (fontTag) {
            case "\u0643\u0628\u064a\u0631":
                increasePercent = 1.25f;
                break;
            case "\u0643\u0628\u064a\u0631 \u062c\u062f\u0627\u064b":
                increasePercent = 1.4f;
                break;
            default:
                increasePercent = 1f;
                break;
        }
        // Every size is the base size times the factor, converted from pixels to sp; for example,
        // a 40 px body base with factor 1.4 gives 56 px before conversion.
        if (!mFontIncreased) {
            if (CollectionUtils.isNotEmpty(bodyElementViews)) {
                for (View aView : bodyElementViews) if (aView instanceof TextView)
                    ((TextView) aView).setTextSize(
                            TypedValue.COMPLEX_UNIT_SP,
                            AppUtils.convertPixelsToSp(bodyFontSize * increasePercent)
                    );
            }
            mBodyTextView.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    AppUtils.convertPixelsToSp(bodyFontSize * increasePercent)
            );
            mSummaryTextView.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    AppUtils.convertPixelsToSp(summaryFontSize * increasePercent)
            );
            mHeadlineTextView.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    AppUtils.convertPixelsToSp(headlineFontSize * increasePercent)
            );
            mFontIncreased = true;
        }
    }

    /**
     * Clears the flag and calls changeFontSize again, which reapplies the current setting's factor
     * to the starting sizes; it does nothing if the text was never scaled.
     */
    public void resetFonSize() {
        if (mFontIncreased) {
            mFontIncreased = false;
            changeFontSize();
        }
    }

    /**
     * With RESULT_OK, the intent must be non-null. Without a pager adapter, the index is kept in
     * mSelectedImg; with one, the pager jumps to that index without animation.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data.hasExtra("selected_image_param")) {
            if (mImageGalleryPager == null || mImageGalleryPager.getAdapter() == null)
                mSelectedImg = data.getExtras().getInt("selected_image_param");
            else
                mImageGalleryPager.setCurrentItem(data.getExtras().getInt("selected_image_param"), false);
        }
    }

    @Override
    public void setSelectedImage(int selectedImg) {
        if (mImageGalleryPager != null && mImageGalleryPager.getAdapter() != null)
            mImageGalleryPager.setCurrentItem(selectedImg, false);
    }

    @Override
    public String getPageTitle() {
        return mStory != null ? mStory.getHeadline() : mStoryTeaser.getHeadline();
    }

    @Override
    public String getPageUrl() {
        // Builds "/type/id/suffix" with the type lowercased; for example, type "VOD", id 12 and
        // suffix "my-story" give "/vod/12/my-story".
        return "/" + mStoryTeaser.getType().toLowerCase() + "/" + mStoryTeaser.getId() + "/" + mStoryTeaser.getUrlFriendlySuffix();
    }

    @Override
    public void loadData(boolean fromRefresh) {
        // Delegates to loadDataIfRequired, so a refresh refetches even when a story is loaded.
        loadDataIfRequired(fromRefresh);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public String getShareUrl() {
        // Null until the story has loaded.
        return mStory != null ? mStory.getShareUrl() : null;
    }

    @Override
    public String getShareSubject() {
        // The fallback order is: the story's social headline, the teaser's social headline, the
        // story's trimmed headline, then the teaser's headline. A social headline that is blank
        // after trimming counts as missing.
        if (mStory != null && mStory.getSocialHeadline() != null &&
                !mStory.getSocialHeadline().trim().equalsIgnoreCase(""))
            return mStory.getSocialHeadline();
        else if (mStoryTeaser != null && mStoryTeaser.getSocialHeadline() != null
                && !mStoryTeaser.getSocialHeadline().trim().equalsIgnoreCase(""))
            return mStoryTeaser.getSocialHeadline();
        else
            return mStory != null ? mStory.getHeadline().trim() : mStoryTeaser.getHeadline();
    }

    @Override
    public String getShareSummary() {
        // The story's trimmed summary once loaded, otherwise the teaser's untrimmed summary.
        return mStory != null ? mStory.getSummary().trim() : mStoryTeaser.getSummary();
    }

    @Override
    public String getPageType() {
        // Always reports the VIDEO content type, whatever type the teaser has.
        return AppConstants.ContentType.VIDEO.getName();
    }

    @Override
    public String getPageId() {
        return mStoryTeaser.getNonUrnId();
    }

    /**
     * Parses the non-URN id as a Long; an id that is not numeric throws NumberFormatException.
     */
    @Override
    public boolean isSaved() {
        return FavoritesDataManager
                .getInstance(
                        getBaseActivity().getSnaApplication().getDaoSession(),
                        getBaseActivity()
                ).isContentAddedToFavorites(Long.valueOf(mStoryTeaser.getNonUrnId()));
    }


    /**
     * Saves only after the story has loaded with a type, and returns false otherwise. It builds
     * the favorite from the full story and copies the teaser's media asset. It then fills in a
     * play URL, a photo asset, the runtime, topic, section and share URL where the story has them.
     */
    @Override
    public boolean saveToFavorites() {
        boolean saved = false;
        if (mStory != null && mStory.getType() != null) {
            ContentFullTeaser contentFullTeaser = new ContentFullTeaser(mStory);
            contentFullTeaser.setMediaAsset(mStoryTeaser.getMediaAsset());
            // With no play URL, it uses the first of the story's video URLs as the only entry.
            if (TextUtils.isEmpty(contentFullTeaser.getVideoPlayUrl()) && mStory.getVideoUrls() != null && !mStory.getVideoUrls().isEmpty()) {
                VideoUrl[] urls = new VideoUrl[1];
                urls[0] = new VideoUrl(mStory.getVideoUrls().get(0).getUrl());
                contentFullTeaser.setVideoUrl(urls);
            }

            // Uses the story photo only when neither a single media asset nor a list of media
            // assets is present.
            if(mStory.getPhoto() != null && contentFullTeaser.getMediaAsset() == null && contentFullTeaser.getMediaAssets() == null ) {
                contentFullTeaser.setMediaAsset(new Photo(mStory.getPhoto()));
            }

            // The runtime is copied onto the media asset as well as onto the teaser itself.
            if(contentFullTeaser.getMediaAsset() != null) {
                contentFullTeaser.getMediaAsset().setRunTime(mStory.getRuntime());
            }
            contentFullTeaser.setRunTime(mStory.getRuntime());
            contentFullTeaser.setTopicTitle(mStory.getTopicTitle());
            contentFullTeaser.setSection(mStory.getSection());
            contentFullTeaser.setShareUrl(mStory.getShareUrl());
            FavoritesDataManager.getInstance(getBaseActivity().getSnaApplication()
                            .getDaoSession(), getBaseActivity())
                    .addContentToFavorites(
                            contentFullTeaser);
            saved = true;
        }

        return saved;
    }


    @Override
    public boolean removeFromFavorites() {
        // Always reports success; the result of the removal is not checked.
        FavoritesDataManager.getInstance(getBaseActivity().getSnaApplication().getDaoSession(),
                getBaseActivity()).removeContentFromFavorites(Long.valueOf(mStoryTeaser.getNonUrnId()));
        return true;
    }

    @Override
    public void logPageView() {
        // Logs an analytics event named after the VIDEO content type, with the page id and title
        // as parameters.
        Bundle adsAudienceParams = new Bundle();
        adsAudienceParams.putString("content_id", getPageId());
        adsAudienceParams.putString("content_headline", getPageTitle());
        getBaseActivity().getFirebaseAnalytics()
                .logEvent(AppConstants.ContentType.VIDEO.getName(),
                        adsAudienceParams);

        // Tracks the canonical URL, preferring mStory over the teaser; the URL stays null when
        // neither has one. Any exception from the tracker is caught and printed, so a tracking
        // failure does not stop the page.
        try{
            String URL = null;
            if (mStory != null && !TextUtils.isEmpty(mStory.getCanonicalURL()))
                URL = mStory.getCanonicalURL();
            else if (mStoryTeaser != null && !TextUtils.isEmpty(mStoryTeaser.getCanonicalURL()))
                URL = mStoryTeaser.getCanonicalURL();

            ParselyHelper.trackPageView(URL,mActivity);
        }
        catch (Exception e){
            /**  Parse.ly tracker exception **/
            e.printStackTrace();
        }

    }


    public interface OnClickListener {
        void onClick();
    }
}
