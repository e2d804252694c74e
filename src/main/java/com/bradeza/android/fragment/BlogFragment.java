/*
 * Shows one blog post in a scrollable page. The teaser given to create() fills the header at once;
 * loadData then fetches the full BlogContainer, and the success listener stores it and calls
 * updateView to render the main media, blogger details, body elements and related stories. Body
 * elements become views by type. Audio clips are also registered by element id in audioClips and
 * audioClipsObjs, which the play, pause, seek and status methods use to find each clip's controls
 * and drive the shared RadioStreamingService instance. Video taps go to a cast dialog or the
 * host's player, then record the blog's content id as watched. The host must be a BaseActivity,
 * set in onAttach before onCreateView runs.
 */
package com.bradeza.android.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennelin.bradeza.R;
import com.masoudss.lib.SeekBarOnProgressChanged;
import com.masoudss.lib.WaveGravity;
import com.masoudss.lib.WaveformSeekBar;
import com.bradeza.android.activity.BaseActivity;
import com.bradeza.android.activity.BaseYoutubeVideoActivity;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.casting.CastUtils;
import com.bradeza.android.dto.BodyElement;
import com.bradeza.android.dto.ContentTeaser;
import com.bradeza.android.dto.SearchStoryResponse;
import com.bradeza.android.dto.SpectrumContainer;
import com.bradeza.android.dto.Video;
import com.bradeza.android.dto.v2.BlogContainer;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.Photo;
import com.bradeza.android.dto.v2.Settings.Settings;
import com.bradeza.android.fragment.scrollable.VideoDto;
import com.bradeza.android.manager.BlogDataManager;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.FavoritesDataManager;
import com.bradeza.android.manager.RadioSpectrumDataManager;
import com.bradeza.android.manager.VideoDataManager;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ArticleUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.FirebaseAnalyticsUtils;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.ParselyHelper;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.OneClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections.CollectionUtils;

public class BlogFragment extends StoryPageFragment implements BaseSavableFragment{

    private static final String TAG = "com.bradeza.android.fragment.BlogFragment";

    /**
     * Returns the same constant this class uses as its log tag for the blog-loaded and
     * request-failure messages.
     */
    public static String getTAG() {
        return TAG;
    }
    /**
     * Assigned in both onAttach overloads by casting the host to BaseActivity. onCreateView reads
     * it immediately for screen sizes and resources, so it must be set before the view is built.
     * Several tap handlers also cast it to HomePageActivity.
     */
    private BaseActivity mActivity;
    /**
     * The full blog payload from BlogDataManager. It stays null until the first successful
     * response, and many methods check it to fall back to the lighter teaser in mBlog. For
     * example, playVideo takes the canonical URL from here first and from the teaser second.
     */
    private BlogContainer mBlogContainer;
    private ImageView mBlogContainerImg;
    private TextView mHeadlineTextView;
    private TextView mBodyTextView;
    private TextView mPublishDateTextView_p1;
    private TextView mPublishDateTextView_p2;
    private TextView abuDhabiText;
    private ViewGroup bodyElementsWrapper;
    /**
     * Views built from the body elements, in creation order. changeFontSize resizes only the
     * TextViews among them. createBodyElements discards and rebuilds the list on every call, so it
     * never holds views from an earlier response.
     */
    private List<View> bodyElementViews;
    /**
     * Page position passed to create() and saved across recreation. It becomes part of the root
     * view tag, and it is compared with the activity's current position to decide whether a
     * playing audio clip belongs to the page on screen.
     */
    private int mPosition;
    private ImageView bloggerPicture;
    private TextView bloggerName;
    private TextView bloggerDesignationText;
    private View jwPlayerViewContainer;
    /**
     * Quarter of the screen width, rounded, computed in onCreateView. With a 1080 px screen it is
     * 270. It sizes inline live-story items and the placeholder.
     */
    private int storyImgWidth;
    /**
     * Three quarters of storyImgWidth, rounded. With a 1080 px screen: round(270 * 0.75) =
     * round(202.5) = 203.
     */
    private int storyImgHeight;
    private LayoutInflater layoutInflater;
    private boolean darkTheme;
    private ImageView mediaIcon;
    private TextView mediaIconLabel;
    private View mediaIconContainer;
    private View playVideoImg;
    TextView vidDurationText;
    /**
     * Details of the main-asset video. It is null until a VideoDataManager request succeeds. While
     * it is null, a tap on the header image starts a fetch that auto-plays on arrival instead of
     * playing directly.
     */
    private Video mMainAssetVideo;
    /**
     * Split-size URL of the header image, set only by setBlogMainImage. playVideo passes it to the
     * player and to the cast item as artwork.
     */
    private String imageUrl;
    /**
     * Width and height for TOP-sized images from UrlUtil, filled in onCreateView. They are handed
     * to the inline video, image and gallery builders in createBodyElements.
     */
    private int[] topWidthHeight;

    /**
     * Only read in this class. When it has no adapter, onActivityResult keeps the chosen image
     * index in mSelectedImg instead of moving a page.
     */
    private ViewPager mImageGalleryPager;
    private TextView mImageIndex;
    private NestedScrollView mScrollView;
    private ShimmerFrameLayout shimmerContainer;
    private ViewGroup relatedArticlesContainer;
    private ViewGroup relatedArticlesWrapper;
    /**
     * Multiplier written by changeFontSize from the font-size setting: 1, 1.25 or 1.4.
     */
    private float scaleFactor = 1;
    /**
     * Base text sizes in pixels. They are read once in onCreateView before any scaling, and
     * changeFontSize always multiplies these originals rather than the current sizes, so repeated
     * calls do not compound the scale.
     */
    private float bodyTextSize;
    private float summaryTextSize;
    private float headlineTextSize;
    private float dateTextSize;
    private float authorTextSize;
    private boolean mFontIncreased;
    /**
     * Created in onCreateView on the calling thread. The request error listener uses it to post
     * the no-connectivity dialog after a short delay.
     */
    private Handler handler;
    private View mBlogContainerContent;
    private int width;
    /**
     * Height of the artwork in the most recently created audio clip, written by createAudioClip as
     * 9/16 of the artwork width.
     */
    int heightOfAudioClip = 0;
    private Animation animFade;
    private ProgressBar progressBar;
    private int mSelectedImg;

    /**
     * Last vertical scroll offset seen by the scroll listener. The bottom menu is told about a
     * scroll only when the new offset differs from this by more than 5 px.
     */
    int oldScroll;
    /**
     * Teaser set by create() or restored from the saved bundle. It supplies the header shown
     * before the full blog loads, the URL that loadData requests, and the ids used for favorites,
     * analytics and the watched list.
     */
    private ContentTeaser mBlog;

    private View blogPlaceholder;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Bundle keys used by onSaveInstanceState and read back in onCreateView when the fragment is
     * recreated without create().
     */
    private static final String SAVED_STORY_TEASER_KEY = "saved_story_teaser_key";
    private static final String SAVED_STORY_POSITION = "saved_story_postion";

    /**
     * Stores the teaser and position directly in fields rather than in an arguments bundle. That
     * is why onSaveInstanceState writes both out, and onCreateView restores them when the system
     * rebuilds the fragment and mBlog is still null.
     */
    public static BlogFragment create(ContentTeaser blog, int position) {
        BlogFragment fragment = new BlogFragment();
        fragment.mBlog = blog;
        fragment.mPosition = position;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, as a fragment view must be. The container decides the layout
        // params when the fragment manager adds it.
        final ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_blog, container, false);
        handler=new Handler();

        // When the layout root is a SwipeRefreshLayout, a pull calls loadData(true). The true
        // bypasses the cache-expiry check, so the blog is always requested again.
        if (rootView instanceof SwipeRefreshLayout) {
            swipeRefreshLayout = (SwipeRefreshLayout) rootView;
            swipeRefreshLayout.setColorSchemeColors(getContext().getResources().getColor(R.color.primary));

            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loadData(true);
                }
            });
        }

        layoutInflater = inflater;
        // Reads mActivity, so it relies on onAttach having run first. The result is reused for
        // every inline media item built later.
        topWidthHeight = UrlUtil.getWidthAndHeight(AppConstants.ImageSizeType.TOP,mActivity);

        // Restores only when create() did not supply a teaser. That happens after the system
        // recreated the fragment through its no-argument constructor.
        if (savedInstanceState != null && mBlog == null){
            mBlog = (ContentTeaser) savedInstanceState.get(SAVED_STORY_TEASER_KEY);
            mPosition = savedInstanceState.getInt(SAVED_STORY_POSITION);
        }
        // Loaded once and passed to the inline live-story builder in createBodyElements.
        animFade = AnimationUtils.loadAnimation(getBaseActivity(), R.anim.live_story_fade_out);
        blogPlaceholder = (rootView.findViewById(R.id.img_placeholder));
        shimmerContainer = (ShimmerFrameLayout) rootView.findViewById(R.id.shimmer_view_container);
        vidDurationText = (TextView) rootView.findViewById(R.id.vid_duration_label);
        imageCaptionText = (TextView) rootView.findViewById(R.id.image_caption_text);
        progressBar = (ProgressBar) rootView.findViewById(R.id.loading_progress);
        bloggerPicture = (ImageView) rootView.findViewById(R.id.bloggerPicture);
        bloggerName = (TextView) rootView.findViewById(R.id.blogger_name);
        bloggerDesignationText = (TextView) rootView.findViewById(R.id.blogger_designation_name);
        mScrollView = (NestedScrollView) rootView.findViewById(R.id.blog_scroll_view);
        mBlogContainerContent = rootView.findViewById(R.id.content_view_layout);


        View blogContainerView = rootView.findViewById(R.id.blog_container);


        // Header height is 0.5625 (9/16) of the screen width minus two side margins, truncated to
        // int. For example, a 1080 px screen with 16 px margins gives (1080 - 32) * 0.5625 =
        // 589.5, so 589.
        int blogThumbNailWidth = (int) ((AppUtils.getScreenWidth(mActivity) - mActivity.getResources().getDimension(R.dimen.default_side_margin) * 2)*  0.5625f);
        blogContainerView.getLayoutParams().height= blogThumbNailWidth;
        mBlogContainerImg = (ImageView) rootView.findViewById(R.id.topblogThumbnail);

        mBlogContainerImg.setBackgroundResource(R.drawable.default_image_large);
        // The image takes the same height as its container, so the default drawable fills the 9/16
        // box until the real image loads.
        mBlogContainerImg.getLayoutParams().height = blogContainerView.getLayoutParams().height;
        // Screen width minus four side margins. It is passed to the YouTube inline builder as the
        // available width.
        width = AppUtils.getScreenWidth(mActivity) - ((int) (mActivity.getResources().getDimension(R.dimen.default_side_margin) * 4));


        mHeadlineTextView = (TextView) rootView.findViewById(R.id.topHeadlineTextView);
        mBodyTextView = (TextView) rootView.findViewById(R.id.body_text_view);


        // Related-item images are a quarter of the screen width, with a height of three quarters
        // of that. See the storyImgWidth and storyImgHeight fields for the 1080 px example.
        int relatedArticleImageWidth = Math.round(AppUtils.getScreenWidth(mActivity) * 1f / 4f);
        int relatedArticleImageHeight = Math.round(relatedArticleImageWidth * .75f);
        storyImgWidth = relatedArticleImageWidth;
        storyImgHeight = relatedArticleImageHeight;

        // Resizes the placeholder only if the layout provides it with params; otherwise it is left
        // alone.
        if (blogPlaceholder != null && blogPlaceholder.getLayoutParams() != null) {
            blogPlaceholder.getLayoutParams().height = storyImgHeight;
        }

        // scale the blogger picture's top margin with the font scale
        int bloggerPicturePosition = Math.round(((ViewGroup.MarginLayoutParams) bloggerPicture.getLayoutParams()).topMargin * AppUtils.getFontScale(getActivity()));
        ((ViewGroup.MarginLayoutParams) bloggerPicture.getLayoutParams()).topMargin = bloggerPicturePosition;


        // renders blog header
        if (mBlog != null && mBlog.getHeadline()!= null) {
            // The header is filled from the teaser so a headline and summary show before the
            // network response; populateContentDetails later overwrites both. The summary is
            // trimmed without its own null check, so the teaser is expected to carry a summary
            // whenever it has a headline.
            mHeadlineTextView.setText(mBlog.getHeadline().trim());
            mBodyTextView.setText(mBlog.getSummary().trim());
        }


        bodyElementsWrapper = (ViewGroup) rootView.findViewById(R.id.body_elements_wrapper);
        if(mBlog != null){
           // At this point mBlogContainer is normally still null, so the header image comes from
           // the teaser's media asset. updateView calls this again once the container is loaded,
           // if the main asset differs.
           setBlogMainImage();

            if (mBlog.getBlogger() != null) {
                // Image loads are skipped when the host activity is already destroyed. The same
                // guard is used before every image load in this class.
                if (!getBaseActivity().isDestroyed()) {
                    ImageUtils.loadImage(UrlUtil.getMainImageUrl(mBlog.getBlogger().getProfileImageName(), AppConstants.ImageSizeType.SPLIT,mActivity.getApplicationContext()), bloggerPicture);
                }
                // The name is the first and last name joined by one space.
                bloggerName.setText(mBlog.getBlogger().getFirstName() + " " + mBlog.getBlogger().getLastName());
                bloggerDesignationText.setText(mBlog.getBlogger().getDesignation());
            }
        }

        // Makes links inside the summary text respond to taps.
        mBodyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mPublishDateTextView_p1 = (TextView) rootView.findViewById(R.id.publish_date_text_view_p1);
        mPublishDateTextView_p2 = (TextView) rootView.findViewById(R.id.publish_date_text_view_p2);
        abuDhabiText = (TextView) rootView.findViewById(R.id.abudhabi_text);
        if (mBlog != null) {
            // The relative date is split across the two date views and abuDhabiText.
            // populateContentDetails repeats this with the container's revision date.
            AppUtils.displayRelativeDate(mBlog.getDate(), mPublishDateTextView_p1, mPublishDateTextView_p2, abuDhabiText);
        }

        playVideoImg = rootView.findViewById(R.id.play_icon);
        mediaIconContainer = rootView.findViewById(R.id.media_type_icon_container);
        mediaIcon = (ImageView) mediaIconContainer.findViewById(R.id.media_icon);
        mediaIconLabel = (TextView) mediaIconContainer.findViewById(R.id.media_type_icon_label);
        // The icon width is scaled by the font scale, and the next line sets the height to the new
        // width so the icon stays square. For example, 24 px at font scale 1.3 becomes round(31.2)
        // = 31, giving 31 x 31.
        mediaIcon.getLayoutParams().width = Math.round((float) mediaIcon.getLayoutParams().width * AppUtils.getFontScale(getBaseActivity())); // scale the icon with the font scale
        mediaIcon.getLayoutParams().height = mediaIcon.getLayoutParams().width;
        // Tags the root with its position, for example "section_list3" for position 3, so it can
        // be found by tag.
        rootView.setTag("section_list" + mPosition);
        if (mBlog!= null) {
            // Teasers of type vod or photogallery (case-insensitive) get the dark theme. Every
            // other type keeps the layout's default colours.
            if (mBlog.getType().equalsIgnoreCase("vod")) {
                applyDarkTheme();
            }else if (mBlog.getType().equalsIgnoreCase("photogallery")){
                applyDarkTheme();
            }

        }
        jwPlayerViewContainer = rootView.findViewById(R.id.video_fragment_container);
        // The assignment inside the parentheses stores the outer related-articles container; the
        // wrapper found inside it is what renderRelatedStories fills. The outer container is what
        // gets hidden when there are no related stories.
        relatedArticlesWrapper = (ViewGroup)(relatedArticlesContainer = (ViewGroup) rootView.findViewById(R.id.related_articles_container)).findViewById(R.id.related_articles_wrapper);

        // Read after inflation and before onResume calls changeFontSize, so these are the layout's
        // unscaled sizes that every later rescale starts from.
        this.bodyTextSize = mBodyTextView.getTextSize();
        this.summaryTextSize = mBodyTextView.getTextSize();
        this.headlineTextSize = mHeadlineTextView.getTextSize();
        this.dateTextSize = mPublishDateTextView_p1.getTextSize();
        this.authorTextSize = bloggerName.getTextSize();


        // Counts a page view only when this page is the one visible to the user and the fragment
        // is newly created, so restoring after recreation does not log a second view.
        if (getUserVisibleHint() && savedInstanceState == null) {
            logPageView();
        }


        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // oldScroll is updated on every event, so only a jump of more than 5 px between
                // two consecutive events reaches the activity. For example, from 100 to 104 is
                // ignored, and from 100 to 106 updates the bottom menu.
                if (Math.abs(scrollY - oldScroll) > 5) {

                    getBaseActivity().updateBottomMenuOnScroll(scrollY, oldScrollY);
                }
                oldScroll = scrollY;
            }
        });

        // The caption starts hidden. It is shown here only when the teaser has no video main asset
        // and exactly one main image; onResume and updateView apply the same rule again after
        // loading.
        imageCaptionText.setVisibility(View.GONE);

        if(mBlog != null && !AppUtils.hasVideoAsMainAsset(mBlog)){
            if(AppUtils.hasMultiImageAsMainAsset(new ContentFullTeaser(mBlog)) == 1) {
                imageCaptionText.setVisibility(View.VISIBLE);
            }
        }

        return rootView;
    }

    /**
     * Chooses the header image. The teaser's media-asset URL is the default; when the container is
     * loaded, its first media asset's photo URL wins and is copied back into the teaser's asset.
     * The chosen URL is normalised for TOP size, converted to the SPLIT size, stored in imageUrl
     * and loaded. The caption finally shown is the teaser's media-asset caption, or an empty
     * string.
     */
    private void setBlogMainImage(){

        String captionText = "";
        String imageUrlMain = "";
        if(mBlog.getMediaAsset()!= null){
            imageUrlMain = mBlog.getMediaAsset().getImageUrl();
        }

        if(mBlogContainer != null && mBlogContainer.getMediaAssets()!= null && mBlogContainer.getMediaAssets().size()>0){
            // getPhoto() is dereferenced directly, so the first media asset is expected to carry a
            // photo.
            imageUrlMain = mBlogContainer.getMediaAssets().get(0).getPhoto().getUrl();
            if(mBlog.getMediaAsset()!= null){
                mBlog.getMediaAsset().setImageUrl(imageUrlMain);
                captionText = mBlogContainer.getMediaAssets().get(0).getPhoto().getCaption();
                Log.e("imageCaption", "1." + captionText);
                imageCaptionText.setText(captionText);
            }

        }

        if (imageUrlMain != null) {

            imageUrlMain = UrlUtil.getMainImageURL(AppConstants.ImageSizeType.TOP,mActivity,imageUrlMain,!(imageUrlMain.startsWith("http://") || imageUrlMain.startsWith("https://")));

            // A null or empty normalised URL loads nothing and leaves imageUrl at its previous
            // value.
            if (imageUrlMain != null && !imageUrlMain.isEmpty()) {
                this.imageUrl = UrlUtil.getMainImageUrl(imageUrlMain, AppConstants.ImageSizeType.SPLIT,mActivity.getApplicationContext());

                if (!getBaseActivity().isDestroyed()) {
                    ImageUtils.loadImage(imageUrl, mBlogContainerImg);
                }

                if(mBlog.getMediaAsset()!= null){
                    captionText = mBlog.getMediaAsset().getCaption();
                }
                // A missing caption is shown as an empty string rather than passing null to
                // setText.
                if(captionText == null){
                    captionText = "";
                }

                Log.e("imageCaption", captionText);
                imageCaptionText.setText(captionText);

            }

        }
    }


    /**
     * Each time the page resumes, the header tap listener is reset. Once the container is loaded
     * as a blog, the same media setup as updateView runs again: duration label, video prefetch and
     * tap handling, or the multi-image badge. The activity's loading indicator is then hidden and
     * the font scale reapplied, because the setting may have changed while the page was away.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Default action: open the full-screen viewer at image 0. It is replaced below when the
        // loaded blog's main asset is a video. Requires the host to be a HomePageActivity.
        mBlogContainerImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    ((HomePageActivity) mActivity).showImageInFullscreen(0);
            }
        });

        if (mBlogContainer != null && mBlogContainer.getType() != null) {
            if (mBlogContainer.getType().equalsIgnoreCase("blog")) {
                mediaIconContainer.setVisibility(View.GONE);
                if (AppUtils.hasVideoAsMainAsset(mBlogContainer)) {
                    playVideoImg.setVisibility(View.VISIBLE);
                    try {
                        // The runtime is expected in an "HH:MM:SS..." form of at least 8
                        // characters. When the hour part is "00", only MM:SS is shown. For
                        // example, "00:03:25.000" shows "03:25", while "01:03:25.000" shows
                        // "01:03:25". A shorter string is shown as it is.
                        String vidDuration = mBlogContainer.getMediaAssets().get(0).getRunTime();
                        // An empty or null runtime hides the duration label entirely.
                        if (TextUtils.isEmpty(vidDuration)) {
                            vidDurationText.setVisibility(View.GONE);
                        } else {
                            vidDurationText.setVisibility(View.VISIBLE);
                            if (vidDuration.length() < 8) {
                                vidDurationText.setText(vidDuration);
                            } else if ((vidDuration.substring(0, 2)).equals("00")) {
                                vidDurationText.setText(vidDuration.substring(3, 8));
                            } else if(!(vidDuration.substring(0, 2)).equals("00")){
                                vidDurationText.setText(vidDuration.substring(0, 8));
                            }

                        }
                    } catch (Exception e) {

                    }
                    // Prefetches the video details without auto-play, so that a later tap can play
                    // at once from mMainAssetVideo.
                    if (mBlogContainer.getMediaAssets() != null && !mBlogContainer.getMediaAssets().isEmpty()) {
                        VideoDataManager.getInstance().getData(mBlogContainer.getMediaAssets().get(0).getSelf(), createVideoRequestSuccessListener(false), createRequestErrorListener("Video data failed to load"));
                    }
                    // On tap: if the details are already known, play them when online or show the
                    // connection error when offline. If they are not known yet, fetch them with
                    // auto-play so the tap still results in playback once the response arrives.
                    mBlogContainerImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mMainAssetVideo != null) {

                                if (ConnectivityUtil.isConnectionAvailable(mActivity)) {
                                    playVideo(UrlUtil.getPlayVideoUrl(mMainAssetVideo),  mMainAssetVideo.getJwPlayerMediaId(), mMainAssetVideo.getNonUrnId(), mMainAssetVideo.getRuntime());
                                } else {
                                    AppUtils.showConnectionErrorMessage(mActivity);
                                }

                            } else {
                                // Reached when the prefetch has not returned or has failed; the
                                // fetch repeats with auto-play on.
                                if (mBlogContainer.getMediaAssets() != null && !mBlogContainer.getMediaAssets().isEmpty()) {
                                    VideoDataManager.getInstance().getData(mBlogContainer.getMediaAssets().get(0).getSelf(), createVideoRequestSuccessListener(true), createRequestErrorListener("Video data failed to load"));
                                }
                            }
                        }
                    });
                } else {
                    // Counts the images in the main asset. With more than one, the badge shows the
                    // count (for example "5") and the default full-screen tap set above stays in
                    // place.
                    int imageCount = AppUtils.hasMultiImageAsMainAsset(mBlogContainer);

                    // only show the icon if we do have multiple images
                    if(imageCount > 1) {
                        mediaIconContainer.setVisibility(View.VISIBLE);
                        mediaIconLabel.setText(String.valueOf(imageCount));

                    }else {
                        // The caption appears for a single image only when no main-asset video has
                        // been loaded.
                        if(mMainAssetVideo == null){
                            imageCaptionText.setVisibility(View.VISIBLE);
                        }

                        mBlogContainerImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ((HomePageActivity) mActivity).showImageInFullscreen(0);
                            }
                        });
                    }

                }

            }
        }
        // Hidden here as well as in the response listeners, so the activity's own indicator does
        // not stay visible over a page that is resuming.
        getBaseActivity().hideLoadingProgress();
        changeFontSize();
    }


    /**
     * Swaps the scrolling content for the shimmer placeholder and disables pull-to-refresh while a
     * request is running. hideLoadingProgress reverses each step, and both response listeners call
     * it.
     */
    private void showLoadingProgress(){
        Log.e("image_gallery_dimen"," show loading progress");
        mScrollView.setVisibility(View.GONE);
        shimmerContainer.setVisibility(View.VISIBLE);
        shimmerContainer.startShimmer();
        shimmerContainer.bringToFront();
        swipeRefreshLayout.setEnabled(false);
    }

    private void hideLoadingProgress(){
        Log.e("image_gallery_dimen"," hide loading progress");
        swipeRefreshLayout.setEnabled(true);
        shimmerContainer.stopShimmer();
        shimmerContainer.setVisibility(View.GONE);
        mScrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Factory to create reusable success listeners
     */
    private DataManager.Listener<BlogContainer> createRequestSuccessListener() {
        // Each call creates a new listener. On a response the loading UI is ended first, even if
        // the fragment has since left its activity. The data is then dropped if the fragment is no
        // longer added, is detached or removing, or the activity is finishing. Otherwise the
        // container is stored and rendered with body and related stories. If the blog is already a
        // favorite, it is saved again from the newly loaded container. Any exception is swallowed.
        return new DataManager.Listener<BlogContainer>() {
            @Override
            public void onResponse(final BlogContainer response, boolean isCache) {
                hideLoadingProgress();
                try {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    if (response != null) {
                        if (BlogFragment.this == null || !BlogFragment.this.isAdded() || BlogFragment.this.isDetached() || BlogFragment.this.isRemoving() ||  mActivity.isFinishing()) {
                            return;
                        }

                        Log.v(TAG, "Blog data loaded");
                        mBlogContainer = response;
                        updateView(true);
                    }
                    //favorite logic
                    if(isSaved()){
                        saveToFavorites();
                    }
                }catch (Exception e){

                }
            }
        };
    }

    /**
     * Stores the fetched video as the main asset. When autoPlay is true, which is the case for the
     * fetch started by a header tap, playback starts as soon as the response arrives.
     */
    private DataManager.Listener<Video> createVideoRequestSuccessListener(final boolean autoPlay) {
        return new DataManager.Listener<Video>() {
            @Override
            public void onResponse(Video response, boolean isCache) {
                mMainAssetVideo = response;

                if (autoPlay) {
                    playVideo(UrlUtil.getPlayVideoUrl(mMainAssetVideo),  mMainAssetVideo.getJwPlayerMediaId(), mMainAssetVideo.getNonUrnId(), mMainAssetVideo.getRuntime());
                }
            }
        };
    }


    /**
     * Renders a loaded container, but only when its type is "blog" (case-insensitive). It sets up
     * main-media handling and blogger details, then overwrites the header text. When
     * populateRelatedStories is true it also rebuilds the body, refreshes the header image if the
     * main asset changed, and renders the related stories. Finally, it scrolls to an audio clip
     * from this page that is currently playing.
     */
    private void updateView(boolean populateRelatedStories){
        if (mBlogContainer != null && mBlogContainer.getType() != null && mBlogContainer.getType().equalsIgnoreCase("blog")) {
            mediaIconContainer.setVisibility(View.GONE);
            if (AppUtils.hasVideoAsMainAsset(mBlogContainer)) {
                playVideoImg.setVisibility(View.VISIBLE);

                try {
                    String vidDuration = mBlogContainer.getMediaAssets().get(0).getRunTime();
                    if (TextUtils.isEmpty(vidDuration)) {
                        vidDurationText.setVisibility(View.GONE);
                    } else {
                        vidDurationText.setVisibility(View.VISIBLE);
                        // Same formatting as in onResume: a runtime shorter than 8 characters is
                        // shown as is. "00:03:25.000" shows "03:25", and "01:03:25.000" shows
                        // "01:03:25".
                        if (vidDuration.length() < 8) {
                            vidDurationText.setText(vidDuration);
                        } else if ((vidDuration.substring(0, 2)).equals("00")) {
                            vidDurationText.setText(vidDuration.substring(3, 8));
                        } else if (!(vidDuration.substring(0, 2)).equals("00")) {
                            vidDurationText.setText(vidDuration.substring(0, 8));
                        }

                    }
                } catch (Exception e) {

                }
                // Prefetch without auto-play, so mMainAssetVideo is usually ready when the user
                // taps the header.
                VideoDataManager.getInstance().getData(mBlogContainer.getMediaAssets().get(0).getSelf(), createVideoRequestSuccessListener(false), createRequestErrorListener("Video data failed to load"));
                mBlogContainerImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mMainAssetVideo != null) {
                            if (ConnectivityUtil.isConnectionAvailable(mActivity)) {
                                playVideo(UrlUtil.getPlayVideoUrl(mMainAssetVideo), mMainAssetVideo.getJwPlayerMediaId(), mMainAssetVideo.getNonUrnId(), mMainAssetVideo.getRuntime());
                            } else {
                                AppUtils.showConnectionErrorMessage(mActivity);
                            }
                        } else {

                            VideoDataManager.getInstance().getData(mBlogContainer.getMediaAssets().get(0).getSelf(), createVideoRequestSuccessListener(true), createRequestErrorListener("Video data failed to load"));
                        }
                    }
                });

            } else {
                // Both image branches here install the full-screen viewer tap; the multi-image
                // branch also shows the image count badge.
                int imageCount = AppUtils.hasMultiImageAsMainAsset(mBlogContainer);
                if(imageCount > 1) {
                    mediaIconContainer.setVisibility(View.VISIBLE);
                    mediaIconLabel.setText(String.valueOf(imageCount));

                    mBlogContainerImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ((HomePageActivity) mActivity).showImageInFullscreen(0);
                        }
                    });

                }else {
                    if(mMainAssetVideo == null){
                        imageCaptionText.setVisibility(View.VISIBLE);
                    }

                    mBlogContainerImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ((HomePageActivity) mActivity).showImageInFullscreen(0);
                        }
                    });
                }

            }

            // Blogger details from the container replace the teaser's, including the profile
            // image.
            if (mBlogContainer.getBlogger() != null) {
                if (!getBaseActivity().isDestroyed()) {
                    ImageUtils.loadImage(UrlUtil.getMainImageUrl(mBlogContainer.getBlogger().getProfileImageName(), AppConstants.ImageSizeType.SPLIT,mActivity.getApplicationContext()), bloggerPicture);
                }
                bloggerName.setText(mBlogContainer.getBlogger().getFirstName() + " " + mBlogContainer.getBlogger().getLastName());
                bloggerDesignationText.setText(mBlogContainer.getBlogger().getDesignation());
            }

            // Must run after the media setup above because it overwrites the header text and date
            // that onCreateView took from the teaser.
            populateContentDetails();

            if (populateRelatedStories) {
                // Rebuilds body views and re-registers the inline audio clips before the
                // playing-clip check below reads audioClips.
                createBodyElements();

                if(mBlogContainer != null && mBlogContainer.getMediaAssets()!= null && mBlogContainer.getMediaAssets().size()>0){

                    // Compares the teaser's media-asset id with the non-URN id of the container's
                    // first asset. Only a mismatch reloads the header image. For example, "123"
                    // against "123" keeps the image already loaded from the teaser. Without a
                    // teaser media asset, the compared id starts empty.
                    String originalIMageId = "";
                    if(mBlog.getMediaAsset()!=null){
                        originalIMageId = mBlog.getMediaAsset().getId();
                    }

                    if(!originalIMageId.equals(mBlogContainer.getMediaAssets().get(0).getNonUrnId())){
                        setBlogMainImage();
                    }

                }

                renderRelatedStories();
            }


            // Posted so that it runs after layout, when the clip view's getBottom() is valid. The
            // scroll offset becomes the bottom edge of the playing clip's view. Any failure, such
            // as the playing id not being in audioClips and requireNonNull throwing, is ignored.
            if(isClipFromCurrentBlog()) {
                if(!audioClips.isEmpty()) {
                    mScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                mScrollView.scrollTo(0, Objects.requireNonNull(audioClips.get(RadioStreamingService.instance.currentRadioProgramClip.getContentId())).getBottom());
                            } catch (Exception e) {

                            }
                        }
                    });
                }
            }

        }
    }

    /**
     * Clears the wrapper first, so repeated calls never duplicate rows. It returns early when the
     * activity is destroyed, and hides the whole section when there are no related stories.
     * Otherwise it inflates one story cell per related teaser, styles it by type, and wires share
     * and open actions. relatedFullTeasers keeps the converted teaser at each index so a tap opens
     * the matching story.
     */
    private void renderRelatedStories(){
        if (getBaseActivity().isDestroyed()) {
            return;
        }
        relatedArticlesWrapper.removeAllViews();
        if (mBlogContainer == null || CollectionUtils.isEmpty(mBlogContainer.getRelatedStories())) {
            // no related articles hide the container and do nothing
            relatedArticlesContainer.setVisibility(View.GONE);
            return;
        }
        relatedArticlesContainer.setVisibility(View.VISIBLE);

        List<ContentFullTeaser> relatedFullTeasers = new ArrayList<>(mBlogContainer.getRelatedStories().size());

        int relatedArticleImageWidth = Math.round(AppUtils.getScreenWidth(mActivity) * 1f/4f);
        // Font scale used to grow each cell's media icon, as onCreateView does for the header
        // icon.
        float multiplier = AppUtils.getFontScale(mActivity);

        // Starts at -1 and is incremented at the top of the loop, so the first story gets index 0.
        // It is copied into finalIndex for the tap handler.
        int index = -1;
        for (final ContentTeaser storyTeaser : mBlogContainer.getRelatedStories()) {
            index++;
            final ContentFullTeaser finalStoryTeaser = new ContentFullTeaser(storyTeaser);
            relatedFullTeasers.add(finalStoryTeaser);


            // Inflated without a parent. The cell is attached later through addView on the
            // wrapper.
            View  storyViewGroup = layoutInflater.inflate(R.layout.story_cell_updated, null);

            ((LinearLayout.LayoutParams)storyViewGroup.findViewById(com.longtailvideo.jwplayer.R.id.container).getLayoutParams()).topMargin = 0;
            ((LinearLayout.LayoutParams)storyViewGroup.findViewById(com.longtailvideo.jwplayer.R.id.container).getLayoutParams()).bottomMargin = (int) getResources().getDimension(R.dimen.vspace);


            View storyCellContainer = storyViewGroup.findViewById(R.id.storyCellContainer);
            LinearLayout parentLayout = (LinearLayout) storyViewGroup.findViewById(R.id.parentLayout);

            View storyImageContainer = storyCellContainer.findViewById(R.id.storyCellImage);
            ImageView storyThumbnail = (ImageView) storyCellContainer.findViewById(R.id.storyThumbnail);

            TextView headlineTextView = (TextView) storyCellContainer.findViewById(R.id.headlineTextView);
            TextView revisionTextView= (TextView) storyCellContainer.findViewById(R.id.storyRevisionTextView_part1);

            TextView categoryText = (TextView) storyViewGroup.findViewById(R.id.categoryText);
            View categoryLayout = storyViewGroup.findViewById(R.id.categoryLayout);

            TextView specialReportText = (TextView) storyViewGroup.findViewById(R.id.specialReportText);
            View specialReportLayout = storyViewGroup.findViewById(R.id.specialReportLayout);
            View specialReportBg = storyViewGroup.findViewById(R.id.specialReportBg);


            View liveStoryLayout = storyViewGroup.findViewById(R.id.liveStoryLayout);

            TextView liveStoryCategoryText = (TextView) storyViewGroup.findViewById(R.id.liveStoryCategoryText);
            ImageView animationImage = (ImageView) storyViewGroup.findViewById(R.id.animationImage);

            Button favBtn = (Button) storyViewGroup.findViewById(R.id.fav_btn);
            View shareBtn = storyViewGroup.findViewById(R.id.share_btn);

            View mediaIconContainer = storyViewGroup.findViewById(R.id.media_type_icon_container);
            ImageView mImageView = (ImageView) mediaIconContainer.findViewById(R.id.media_icon);
            TextView mediaTextView = (TextView) mediaIconContainer.findViewById(R.id.media_type_icon_label);

            View playVideoIcon = storyViewGroup.findViewById(R.id.play_icon);
            ImageView playIcon = (ImageView) storyViewGroup.findViewById(R.id.play_icon_view);
            View audioIcon = storyViewGroup.findViewById(R.id.audio_icon);


            // Related cells never show a favorite button.
            favBtn.setVisibility(View.GONE);

            if (storyTeaser != null) {

                if (playVideoIcon != null) {
                    playVideoIcon.setVisibility(View.GONE);
                }

                AppUtils.displayRelativeDate(storyTeaser.getRevision(), revisionTextView);

                // The thumbnail box is square at a quarter of the screen width, for example 270 x
                // 270 on a 1080 px screen.
                storyImageContainer.getLayoutParams().width = relatedArticleImageWidth;
                storyImageContainer.getLayoutParams().height = relatedArticleImageWidth;

                if (mImageView != null) {
                    // scale the icon with the font scale
                    mImageView.getLayoutParams().width = Math.round((float) mImageView.getLayoutParams().width * multiplier);
                    mImageView.getLayoutParams().height = mImageView.getLayoutParams().width;
                }

                // The cast applies to the dimension before the division, so the result is
                // integer-halved. For example, 15.5 becomes 15, then 7. The value becomes the top
                // margin of both the live label and the category layout.
                int PX = (int) mActivity.getResources().getDimension(R.dimen.default_cell_spacing)/2;
                ((ViewGroup.MarginLayoutParams) liveStoryLayout.getLayoutParams()).topMargin = PX;
                ((ViewGroup.MarginLayoutParams) categoryLayout.getLayoutParams()).topMargin = PX;
                // Resets the headline to a normal style, keeping its current typeface family.
                headlineTextView.setTypeface(headlineTextView.getTypeface(), Typeface.NORMAL);
                AppConstants.ImageSizeType imageSizeType = AppConstants.ImageSizeType.REGULAR;

                if(categoryLayout != null) {
                    categoryLayout.setVisibility(View.VISIBLE);
                }

                if(liveStoryLayout!=null) {
                    liveStoryLayout.setVisibility(View.GONE);
                }

                // Exclusive stories show their special-report text in place of the category. The
                // special-report background stays hidden in both branches.
                if (storyTeaser.isExclusive()) {

                    if(specialReportLayout != null && specialReportText != null) {
                        specialReportLayout.setVisibility(View.VISIBLE);
                        categoryText.setVisibility(View.GONE);
                        specialReportText.setText(storyTeaser.getExclusiveText());
                        specialReportBg.setVisibility(View.GONE);
                    }


                } else {
                    if (categoryText != null) {
                        categoryText.setVisibility(View.VISIBLE);
                        specialReportLayout.setVisibility(View.GONE);


                        // Podcast and audio-clip stories use the first media asset's photo caption
                        // as their category line. Other types use the category, or a fixed string
                        // for shorthand stories; otherwise the layout's text is left unchanged.
                        if(storyTeaser.getType().equalsIgnoreCase("podcast") || storyTeaser.getType().equalsIgnoreCase("audioClip")){
                            categoryText.setText(storyTeaser.getMediaAssets().get(0).getPhoto().getCaption());
                        }else {
                            if (!TextUtils.isEmpty(storyTeaser.getCategory()) ) {
                                categoryText.setText(storyTeaser.getCategory());
                            } else if(storyTeaser.getType().equalsIgnoreCase("shorthand-story")){
                                categoryText.setText(mActivity.getString(R.string.short_hand_text));
                            }
                        }
                        specialReportBg.setVisibility(View.GONE);
                    }
                }

                // Related thumbnails always use the REGULAR image size.
                ImageUtils.loadImage(UrlUtil.getMainImageUrl(storyTeaser, imageSizeType,mActivity), storyThumbnail);

                if (storyTeaser.getHeadline() != null) {
                    headlineTextView.setText(storyTeaser.getHeadline().trim());
                }


                if (revisionTextView != null) {
                    AppUtils.displayRelativeDate(storyTeaser.getRevision(), revisionTextView);
                }

                if(audioIcon != null) {
                    audioIcon.setVisibility(View.GONE);
                }

                // Type-specific badge. A photogallery shows the image count with the carousel
                // icon, a vod shows the play icon, a podcast or audioClip shows the audio icon,
                // and a live_story hides the category but keeps its space (INVISIBLE) while
                // showing the live label.
                if (storyTeaser.getType().equalsIgnoreCase("photogallery")) {
                    mediaIconContainer.setVisibility(View.VISIBLE);
                    mediaTextView.setText(String.valueOf(storyTeaser.getImageCount()));
                    mediaTextView.setVisibility(View.VISIBLE);
                    mImageView.setImageResource(R.drawable.carousel);
                    playVideoIcon.setVisibility(View.GONE);
                } else if (storyTeaser.getType().equalsIgnoreCase("vod")) {
                    mediaIconContainer.setVisibility(View.GONE);
                    playIcon.setBackgroundResource(R.drawable.play_2);
                    playVideoIcon.setVisibility(View.VISIBLE);
                } else if(storyTeaser.getType().equalsIgnoreCase("podcast") || storyTeaser.getType().equalsIgnoreCase("audioClip")) {
                    if(audioIcon!=null) {
                        audioIcon.setVisibility(View.VISIBLE);
                    }
                }
                else if(storyTeaser.getType().equalsIgnoreCase("live_story")) {
                    if(categoryLayout != null) {
                        categoryLayout.setVisibility(View.INVISIBLE);
                    }

                    liveStoryLayout.setVisibility(View.VISIBLE);
                    liveStoryCategoryText.setText(storyTeaser.getCategory());
                    if (mediaIconContainer != null) {
                        mediaIconContainer.setVisibility(View.GONE);
                    }
                }

                // Runs after the type badges, so a 360 video always ends with the 360 play icon
                // and no media badge, whatever its type.
                if(storyTeaser.is360Video()) {
                    mediaIconContainer.setVisibility(View.GONE);
                    playIcon.setBackgroundResource(R.drawable.video_360_play_icon_active);
                    playVideoIcon.setVisibility(View.VISIBLE);
                }

            }

            // Shares the teaser's headline and share URL, with the remaining text fields left
            // empty.
            shareBtn.setOnClickListener(new OneClickListener() {
                @Override
                public void onOneClick(View v) {
                    BaseActivity.share(finalStoryTeaser.getHeadline(), finalStoryTeaser.getOtherShareUrl(), "", "", "", "", mActivity, mActivity.getFirebaseAnalytics());
                }
            });

            relatedArticlesWrapper.addView(storyViewGroup);

            final int finalIndex = index;
            // Logs a related_blog event, then opens the tapped story as a new BlogFragment at
            // position 0 inside a FullPageFragment. It uses the teaser stored at this cell's
            // index.
            storyViewGroup.setOnClickListener(new OneClickListener() {
                @Override
                public void onOneClick(View v) {
                    getBaseActivity().getFirebaseAnalytics().logEvent("related_blog", null);
                    ((HomePageActivity) getBaseActivity()).addPageWithoutBottom(new FullPageFragment((BlogFragment.create((relatedFullTeasers.get(finalIndex)).convertToContentTeaser(), 0))), true, "BlogFragment");
                }
            });

        }

    }

    /**
     * Returns without changes unless the fragment is attached and added. Otherwise it records
     * darkTheme and sets white text for the date, headline and summary, on the list_bg background
     * for both the scroll view and the content.
     */
    private void applyDarkTheme() {
        if(mActivity == null || isRemoving() || isDetached() || isAdded() == false){
            return ;
        }
        darkTheme = true;
        mPublishDateTextView_p1.setTextColor(mActivity.getResources().getColor(R.color.white));
        mPublishDateTextView_p2.setTextColor(mActivity.getResources().getColor(R.color.white));
        mHeadlineTextView.setTextColor(mActivity.getResources().getColor(R.color.white));
        mScrollView.setBackgroundColor(getResources().getColor(R.color.list_bg));
        mBlogContainerContent.setBackgroundColor(getResources().getColor(R.color.list_bg));
        mBodyTextView.setTextColor(mActivity.getResources().getColor(R.color.white));
    }

    /**
     * Replaces the teaser's header with the loaded container's values. The date now comes from the
     * revision rather than the teaser's date. The headline is trimmed, so the container is
     * expected to carry one.
     */
    private void populateContentDetails() { // called after data is loaded
        mHeadlineTextView.setText(mBlogContainer.getHeadline().trim());
        mBodyTextView.setText(mBlogContainer.getSummary());
        AppUtils.displayRelativeDate(mBlogContainer.getRevision(), mPublishDateTextView_p1, mPublishDateTextView_p2, abuDhabiText);
    }

    /**
     * Shared by the blog request and all video requests, and message is only logged. It ends the
     * loading UI. If no body view has been built and there is no connection, the no-connectivity
     * dialog is shown after 200 ms. Clearing the handler first leaves at most one such dialog
     * pending, even after repeated failures.
     */
    private Response.ErrorListener createRequestErrorListener(final String message) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    hideLoadingProgress();
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    if ((bodyElementsWrapper == null || bodyElementsWrapper.getChildCount() == 0) && !ConnectivityUtil.isConnectionAvailable(getBaseActivity())) {
                        handler.removeCallbacksAndMessages(null);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The activity is looked up again after the delay, because the
                                // fragment may have been detached during the 200 ms.
                                if(((HomePageActivity)getActivity()) != null) {
                                    ((HomePageActivity)getActivity()).showNoConnectivityDialog();
                                }
                            }
                        }, 200);
                    }
                    Log.e(TAG, message);
                } catch (Exception E) {

                }
            }
        };
    }

    /**
     * Both overloads assign mActivity by casting the host to BaseActivity. A host of any other
     * type throws ClassCastException here.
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
     * Discards any views built earlier, then walks the body elements in order and builds one view
     * per recognised type; types it does not recognise produce nothing. With no body elements, the
     * plain HTML body becomes a single text view. It ends with changeFontSize so the new text
     * views take the current scale.
     */
    private void createBodyElements() {
        if (bodyElementViews != null) {
            bodyElementViews = null;
            bodyElementsWrapper.removeAllViews();
        }
        if (mBlogContainer.getBodyElements() != null && !mBlogContainer.getBodyElements().isEmpty()) { // create html text views
            // bodyElementViews is null here after the reset above, so a fresh list sized to the
            // element count is always created.
            if (bodyElementViews == null || bodyElementViews.size() < mBlogContainer.getBodyElements().size()) {
                bodyElementViews = new ArrayList<>(mBlogContainer.getBodyElements().size());
            }
            bodyElementsWrapper.removeAllViews();
            View item;
            for (BodyElement bodyElement : mBlogContainer.getBodyElements()) {
                // Type names are compared case-insensitively with the enum constant names, so
                // "html" and "HTML" both build a text view with clickable links.
                if (bodyElement.getType().equalsIgnoreCase(AppConstants.BodyElementType.HTML.name())) {
                    TextView htmlTextView = ArticleUtils.createHtmlTextView(mActivity, bodyElementsWrapper);
                    ArticleUtils.clickifyTextView(htmlTextView, bodyElement.getHtml(),mActivity );
                    bodyElementViews.add(htmlTextView);
                } else if (bodyElement.getType().equalsIgnoreCase(AppConstants.BodyElementType.VIDEO.name())) {
                    item = ArticleUtils.createVideoInlineItem(bodyElement, mActivity, bodyElementsWrapper, layoutInflater, topWidthHeight, getInlineVideoClickListener(bodyElement));
                    bodyElementViews.add(item);
                } else if (bodyElement.getType().equalsIgnoreCase(AppConstants.BodyElementType.PROGRAM_EPISODE.name())) {
                    item = ArticleUtils.createVideoInlineItem(bodyElement, mActivity, bodyElementsWrapper, layoutInflater, topWidthHeight, getInlineVideoClickListener(bodyElement));
                    bodyElementViews.add(item);
                } else  if (bodyElement.getType().equalsIgnoreCase(AppConstants.BodyElementType.YOUTUBE_VIDEO.name())) {
                    item = ArticleUtils.createYoutubeVideoInline(bodyElement, mActivity, bodyElementsWrapper, layoutInflater, topWidthHeight,mBlog.getId(),width);
                    bodyElementViews.add(item);
                }
                else if (bodyElement.getType().equalsIgnoreCase(AppConstants.BodyElementType.IMAGE_SET.name())) {
                    item = ArticleUtils.createImageInlineItem(bodyElement, mActivity, bodyElementsWrapper, layoutInflater, topWidthHeight);
                    bodyElementViews.add(item);
                }
                else if (bodyElement.getType().equalsIgnoreCase(AppConstants.BodyElementType.IMAGE_GALLERY.name())) {
                    item = ArticleUtils.createInlineImageGalleryRecyclerView(bodyElement, mActivity, bodyElementsWrapper, layoutInflater, topWidthHeight);
                    bodyElementViews.add(item);
                }
                else if (bodyElement.getType().equalsIgnoreCase(AppConstants.BodyElementType.QUOTE.name())) {
                    item = ArticleUtils.createQuoteInlineItem(bodyElement, bodyElementsWrapper, layoutInflater);
                    bodyElementViews.add(item);
                }
                else if (bodyElement.getType().equalsIgnoreCase(AppConstants.BodyElementType.LIVE_STORY.name())) {
                    // Live-story items take the shared liveStoryClick handler and the fade
                    // animation, and receive the list built so far.
                    item = ArticleUtils.createInlineLiveStory(bodyElementViews, bodyElement, getBaseActivity(), bodyElementsWrapper, layoutInflater, storyImgWidth, storyImgWidth , liveStoryClick ,animFade );
                    bodyElementViews.add(item);
                } else if (bodyElement.getType().equalsIgnoreCase(AppConstants.BodyElementType.AUDIO_CLIP.name()) || bodyElement.getType().equalsIgnoreCase(AppConstants.BodyElementType.PODCAST.name()) || bodyElement.getType().equalsIgnoreCase(AppConstants.BodyElementType.AUDIO_ASSET.name())) {
                    ViewGroup audioClip = createAudioClip(layoutInflater, bodyElementsWrapper, bodyElement, mActivity);
                    bodyElementViews.add(audioClip);
                    audioClips.put(bodyElement.getId(), audioClip);
                    audioClipsObjs.put(bodyElement.getId(), bodyElement);
                } else if (bodyElement.getType().equalsIgnoreCase(AppConstants.BodyElementType.CUSTOM_HTML.name())) {
                    item = ArticleUtils.createCustomHtmlInline(layoutInflater, bodyElementsWrapper, bodyElement);
                    bodyElementViews.add(item);
                }
            }
        } else if (!TextUtils.isEmpty(mBlogContainer.getBody())) {
            // Fallback when the response has no body elements but has a non-empty body string.
            bodyElementViews = new ArrayList<>(1);
            TextView bodyText = ArticleUtils.createHtmlTextView(mActivity, bodyElementsWrapper);
            ArticleUtils.clickifyTextView(bodyText, mBlogContainer.getBody(),mActivity);
            bodyElementViews.add(bodyText);
        }

        changeFontSize();
    }

    /**
     * Handles a tap on an inline clip's play button. It first asks the application to leave
     * picture-in-picture video, ignoring errors. When the service is playing non-clip audio, that
     * stream is stopped in the listed states and this clip starts after the short delay. When a
     * clip is active, the same clip playing is paused and the same clip paused is resumed. In the
     * other handled states the current audio is stopped and this clip started. With no service,
     * the clip simply starts.
     */
    public void audioAssetClicked(final BaseActivity activity, final ImageButton playPauseBtn, final ProgressBar progressBar, final WaveformSeekBar waveFormSeekBarTranslucent, final BodyElement bodyElement ) {
        try {
            if (getActivity() != null && ((HomePageActivity) getActivity()).getSnaApplication() != null) {
                ((HomePageActivity) getActivity()).getSnaApplication().exitPictureInPictureForVideoPlayer();
                }
            }catch(Exception e){
        }

            if(RadioStreamingService.instance != null && !RadioStreamingService.instance.isAudioClip()) {
                RadioStreamingService.State currentState = RadioStreamingService.instance.getState();
                // In any state not listed here the stream is not stopped, but the clip is still
                // started.
                if (currentState == RadioStreamingService.State.Playing || currentState == RadioStreamingService.State.Paused || currentState == RadioStreamingService.State.Ended || currentState == RadioStreamingService.State.Preparing || currentState == RadioStreamingService.State.Stopped) {
                    activity.stopRadioStream();
                }
                playWithDelay(playPauseBtn, progressBar, waveFormSeekBarTranslucent, bodyElement, activity);

            }else if(RadioStreamingService.instance != null) {
                RadioStreamingService.State currentState = RadioStreamingService.instance.getState();

                if (currentState == RadioStreamingService.State.Playing && bodyElement.getId().equalsIgnoreCase(RadioStreamingService.instance.currentRadioProgramClip.getContentId())) {
                    activity.pauseAudioClip(bodyElement.getUrl());
                    playPauseBtn.setBackgroundResource(R.drawable.play_button);
                    Log.e("playBtn", "pause the playback");
                }else if(currentState == RadioStreamingService.State.Playing){
                    activity.stopRadioStream();
                    playWithDelay(playPauseBtn, progressBar, waveFormSeekBarTranslucent, bodyElement, activity);
                }else if(currentState == RadioStreamingService.State.Preparing){
                    activity.stopRadioStream();
                    playWithDelay(playPauseBtn, progressBar, waveFormSeekBarTranslucent, bodyElement, activity);
                    Log.e("playBtn", "in preparing ");
                }else if(currentState == RadioStreamingService.State.Paused && bodyElement.getId().equalsIgnoreCase(RadioStreamingService.instance.currentRadioProgramClip.getContentId())){ //force play when paused
                    RadioStreamingService.instance.resume();
                    playPauseBtn.setBackgroundResource(R.drawable.pause_button);
                }else if(currentState == RadioStreamingService.State.Paused){
                    activity.stopRadioStream();
                    playWithDelay(playPauseBtn, progressBar, waveFormSeekBarTranslucent, bodyElement, activity);
                }else if(currentState == RadioStreamingService.State.Ended){
                    activity.stopRadioStream();
                    playWithDelay(playPauseBtn, progressBar, waveFormSeekBarTranslucent, bodyElement, activity);
                }
            } else {
                playWithDelay(playPauseBtn, progressBar, waveFormSeekBarTranslucent, bodyElement, activity);
            }

    }

    /**
     * Inflates one inline audio player, wires its play button, and sizes its artwork at 16:9. It
     * starts the waveform fetch and adds the clip to container before returning it, so the caller
     * must not add it again. When a cast session is connected, a tap first asks for confirmation;
     * confirming ends the cast session and plays, and declining does nothing.
     */
    public ViewGroup createAudioClip(final LayoutInflater inflater, final ViewGroup container, final BodyElement bodyElement, final BaseActivity activity) {

        final ViewGroup audioClip = (ViewGroup) inflater.inflate(R.layout.audio_clip_inline, null);

        ImageView imageView = (ImageView) audioClip.findViewById(R.id.image_view);
        TextView summaryTextView = (TextView) audioClip.findViewById(R.id.summary_text_view);
        TextView timerText = (TextView) audioClip.findViewById(R.id.timer_text);
        TextView timerProgressText = (TextView) audioClip.findViewById(R.id.timer_progress_text);

        final ImageButton playPauseBtn = (ImageButton) audioClip.findViewById(R.id.play_button);
        final ProgressBar playPauseProgress = (ProgressBar) audioClip.findViewById(R.id.play_pause_progress);


        WaveformSeekBar waveFormSeekBarTranslucent = (WaveformSeekBar) audioClip.findViewById(R.id.waveformSeekBar);

        playPauseBtn.setOnClickListener(new OneClickListener() {
            @Override
            public void onOneClick(View view) {
                Log.e("playBtn", "playBtnClick called ");
                if(CastUtils.isCastSessionConnected(activity)){
                    AppUtils.showAlertDialogWithMessage(activity, activity.getString(R.string.disconnect_cast_to_play_audio_confirmation_message),"", getString(R.string.confirm_podcast),null,  new OneClickListener(){

                        @Override
                        public void onOneClick(View v) {
                            CastUtils.disableCastSession(activity);
                            audioAssetClicked(activity, playPauseBtn, playPauseProgress, waveFormSeekBarTranslucent, bodyElement);
                        }
                    }, new OneClickListener(){

                        @Override
                        public void onOneClick(View v) {

                        }
                    });
                }else {
                    audioAssetClicked(activity, playPauseBtn, playPauseProgress, waveFormSeekBarTranslucent, bodyElement);
                }

            }
        });

        // A one-sample waveform at progress 0 is shown until the spectrum data arrives or fails.
        waveFormSeekBarTranslucent.setSample(new short[]{0}); //default
        waveFormSeekBarTranslucent.setProgress(0);

        // Artwork width is the screen width minus 10 dp, with height at 9/16. For example, 1080 px
        // at density 3 gives 1080 - 30 = 1050 wide and round(590.625) = 591 high.
        imageView.getLayoutParams().width = Math.round(AppUtils.getScreenWidth(activity) - AppUtils.convertDpToPixel(10));
        imageView.getLayoutParams().height = Math.round(imageView.getLayoutParams().width * 9f / 16f);
        heightOfAudioClip = imageView.getLayoutParams().height;
        summaryTextView.setText(bodyElement.getHeadline());

        // AUDIO_ASSET elements take their artwork from the default media asset; podcasts and audio
        // clips take it from the media asset.
        if(bodyElement.getType().equalsIgnoreCase(String.valueOf(AppConstants.BodyElementType.AUDIO_ASSET))){
            ImageUtils.loadImage(UrlUtil.getMainImageUrl(bodyElement.getDefaultMediaAsset().getImageUrl(), new int[]{imageView.getLayoutParams().width, imageView.getLayoutParams().height}, true), imageView, 0);
        }else {
            ImageUtils.loadImage(UrlUtil.getMainImageUrl(bodyElement.getMediaAsset().getImageUrl(), new int[]{imageView.getLayoutParams().width, imageView.getLayoutParams().height}, true), imageView, 0);
        }


        // The progress label starts at zero. updateRadioStatus rewrites it while this clip plays.
        timerProgressText.setText("00:00 / ");
        // Only the first 9 characters of the runtime are formatted, so the runtime must be at
        // least 9 characters long.
        timerText.setText(AppUtils.getVideoRunTime(bodyElement.getRunTime().substring(0, 9)));

        // Fetches the waveform data for this clip. Both the success and the error path make the
        // seek bar visible; a null response keeps the placeholder sample.
        RadioSpectrumDataManager.getInstance(activity.getSnaApplication().getDaoSession()).getDataWithoutInProgressCheck(bodyElement.getSpectrumUrl(), new DataManager.Listener<SpectrumContainer>() {
            @Override
            public void onResponse(SpectrumContainer response, boolean isFromCache) {
                Log.e("radio_spectrum", "success");
                waveFormSeekBarTranslucent.setVisibility(View.VISIBLE);
                if (response != null) {
                    // One slot per 1/50 of the screen width in dp, split 60/40 between bar and
                    // gap. For example, 360 dp gives 7.2, so bars are 4.32 wide with 2.88 gaps.
                    float defaultWidth = AppUtils.convertPixelsToDp(AppUtils.getScreenWidth(activity)) / 50;
                    waveFormSeekBarTranslucent.setWaveMinHeight(1);
                    waveFormSeekBarTranslucent.setWaveCornerRadius(1);
                    waveFormSeekBarTranslucent.setOnProgressChanged(new SeekBarOnProgressChanged() {
                        @Override
                        public void onProgressChanged(WaveformSeekBar waveformSeekBar, int progress, boolean b) {
                            // Only user drags seek. The target is the percentage of the runtime;
                            // for example, progress 25 of a 240000 ms clip seeks to 60000 ms. If
                            // this clip is not the one playing, the service is left alone, but
                            // playWithDelay later uses the bar's position as the start point.
                            if (waveformSeekBar != null && b) {
                                float seekBarMillisecond = (((float) AppUtils.getMilliseconds(bodyElement.getRunTime()) * progress) / 100);
                                if (RadioStreamingService.instance != null && RadioStreamingService.instance.isAudioClip()) {
                                    // only seek when this clip is the one currently playing
                                    if (bodyElement.getId().equalsIgnoreCase(RadioStreamingService.instance.currentRadioProgramClip.getContentId())) {
                                        //seek to position
                                        RadioStreamingService.instance.seekTo((long) seekBarMillisecond);
                                        waveformSeekBar.setProgress(progress);
                                    }
                                }
                            }

                        }
                    });

                    waveFormSeekBarTranslucent.setWaveWidth(defaultWidth * 0.6f);
                    waveFormSeekBarTranslucent.setWaveGap(defaultWidth * 0.4f);
                    waveFormSeekBarTranslucent.setWaveGravity(WaveGravity.BOTTOM);
                    waveFormSeekBarTranslucent.setSample(ArticleUtils.manipulateDataPoints(response.getData(), 50));


                    // If this clip is already the active one when its waveform arrives, the bar
                    // and the timer are synced to the service's current position.
                    if (RadioStreamingService.instance != null && RadioStreamingService.instance.isAudioClip()) {
                        if (bodyElement.getId().equalsIgnoreCase(RadioStreamingService.instance.currentRadioProgramClip.getContentId())) { // check if we need to update this as the current active audio
                            int progress = (int) (((float) (RadioStreamingService.instance.getProgress() / AppUtils.getMilliseconds(bodyElement.getRunTime())) * 100f));
                            waveFormSeekBarTranslucent.setProgress(progress);
                            timerText.setText(AppUtils.getFormattedString(RadioStreamingService.instance.getProgress()) + " / " + AppUtils.getVideoRunTime(bodyElement.getRunTime().substring(0, 9)));

                        }
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(error!=null) {
                    Log.e("radio_spectrum", "error");
                }
                waveFormSeekBarTranslucent.setVisibility(View.VISIBLE);
            }
        },false);

        container.addView(audioClip);
        return audioClip;
    }

    /**
     * Ignores taps while a YouTube video is playing in the host, and also when the element has no
     * video URL. Otherwise it logs a page view at "/video/{id}/{suffix}" and plays the first URL.
     * The section URL has all slashes removed, for example "/news/" becomes "news".
     */
    private View.OnClickListener getInlineVideoClickListener(final BodyElement bodyElement) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mActivity instanceof BaseYoutubeVideoActivity && ((BaseYoutubeVideoActivity) mActivity).isYoutubePlaying()) {
                    return;
                }
                if (bodyElement.getVideoUrl() != null && bodyElement.getVideoUrl().length > 0) {
                    AppUtils.sendGAPageView(mActivity, bodyElement.getHeadline(), "/video/" + bodyElement.getId() + "/" + bodyElement.getUrlFriendlySuffix());
                    playVideoForInlineVideo(bodyElement.getVideoUrl()[0].getUrl(), bodyElement.getMediaAsset(), bodyElement.getHeadline(), bodyElement.getJwPlayerMediaId(), bodyElement.getId(), bodyElement.getRunTime(), bodyElement.getSectionUrl().replace("/",""));
                }
            }
        };
    }


    /**
     * plays the blog's main video
     *
     * @param url
     * @param jwPlayerMediaId
     * @param id
     * @param videoRunTime
     */
    public void playVideo(String url, String jwPlayerMediaId, String id, String videoRunTime) {
        // Any running radio or clip is stopped forcefully and its button hidden before video
        // starts, so two streams never play together.
        if (RadioStreamingService.instance != null) {
            AppUtils.stopRadioServiceForcefully(mActivity.getApplicationContext());
            mActivity.hideRadioButton();
        }
        // The canonical URL and section prefer the loaded container, then fall back to the teaser,
        // and stay null when both are empty.
        String canonicalUrl = null;
        if(mBlogContainer != null && !TextUtils.isEmpty(mBlogContainer.getCanonicalURL())) {
            canonicalUrl = mBlogContainer.getCanonicalURL();
        } else if(mBlog != null && !TextUtils.isEmpty(mBlog.getCanonicalURL())) {
            canonicalUrl = mBlog.getCanonicalURL();
        }

        String section = null;
        if(mBlogContainer != null && !TextUtils.isEmpty(mBlogContainer.getSection())) {
            section = mBlogContainer.getSection();
        } else if(mBlog != null && !TextUtils.isEmpty(mBlog.getSection())) {
            section = mBlog.getSection();
        }


        // The title shown with the video is the first media asset's caption when it is non-empty,
        // and otherwise the container's headline.
        String imageCaption= null;
        if(mBlogContainer != null && mBlogContainer.getMediaAssets() != null && mBlogContainer.getMediaAssets().size()>0 && mBlogContainer.getMediaAssets().get(0).getPhoto() != null && mBlogContainer.getMediaAssets().get(0).getPhoto().getCaption() != null
                && !mBlogContainer.getMediaAssets().get(0).getPhoto().getCaption().equalsIgnoreCase("")){
            imageCaption = mBlogContainer.getMediaAssets().get(0).getPhoto().getCaption();

        } else if(mBlogContainer != null && !TextUtils.isEmpty(mBlogContainer.getHeadline())) {
            imageCaption = mBlogContainer.getHeadline();
        } else if(mBlogContainer != null && !TextUtils.isEmpty(mBlogContainer.getHeadline())) {
            imageCaption = mBlogContainer.getHeadline();
        }



        // While a cast session is still connecting, only the casting dialog is shown. A connected
        // session routes the video to the cast queue, and with no session the host activity plays
        // it locally with request code 1001.
        if (CastUtils.isCastSessionConnecting(mActivity)) {
            CastUtils.showCastingDialog(mActivity);
        } else if (CastUtils.isCastSessionConnected(mActivity)) {
            final VideoDto videoDto = getVideoDtoForVideo(id, url, imageCaption, imageUrl);
            // If this video is already what the cast device is playing, only a "currently playing"
            // message is shown.
            if(CastUtils.isCurrentPlayingContent(videoDto.getVideoId(), mActivity)) {
                String message = mActivity.getString(R.string.currently_playing) + " " + videoDto.getHeadline();
                AppUtils.showAlertDialogWithMessage(mActivity, message, "", new OneClickListener() {
                    @Override
                    public void onOneClick(View v) {

                    }
                });
            } else {

            boolean showReplaceCurrent = true;
            // The replace-current choice is hidden when the item is already queued or the cast
            // device is showing a live stream.
            if(CastUtils.checkQueueForContentId(videoDto.getVideoId(), mActivity) || CastUtils.isLiveStream(mActivity)) {
                showReplaceCurrent = false;
            }
            // One listener loads the video as a new queue and resets the activity's next playlist,
            // one appends it to the queue, one disconnects casting, and one does nothing.
            CastUtils.showAddToQueueDialog(getBaseActivity(), showReplaceCurrent, new OneClickListener() {
                @Override
                public void onOneClick(View v) {
                    CastUtils.loadMediaItemAsQueue(videoDto, getBaseActivity(), true, 0, false );
                    ((HomePageActivity)getBaseActivity()).videoDto = videoDto;
                    ((HomePageActivity)getBaseActivity()).nextPlayList.videoDtoList = new ArrayList<VideoDto>();

                }
            }, new OneClickListener() {
                @Override
                public void onOneClick(View v) {
                    CastUtils.addMediaItemToQueue(videoDto, getBaseActivity());
                }
            }, new OneClickListener() {
                @Override
                public void onOneClick(View v) {
                    ((HomePageActivity)getBaseActivity()).disableCastSession();
                }
            }, new OneClickListener() {
                @Override
                public void onOneClick(View v) {

                }
            });
            }
        } else {
            getBaseActivity().playVideo(url,imageCaption,imageUrl, 1001, false, jwPlayerMediaId,id, false, canonicalUrl,videoRunTime,section);
        }
        // Runs after every branch, including the ones that only show a dialog.
        addWatchedFlag();
    }

    /**
     * Drives the service's current clip from outside the clip's own button, for example from a
     * shared media control. It acts only when that clip is one of this page's clips, and finds its
     * button, spinner and seek bar through audioClips and its data through audioClipsObjs. State
     * handling mirrors audioAssetClicked: pause when playing, resume when paused, and restart
     * after the delay when preparing or ended.
     */
    public void playBtnMediaClicked(){
        if(!audioClips.isEmpty() && RadioStreamingService.instance != null && audioClips.containsKey(RadioStreamingService.instance.currentRadioProgramClip.getContentId())){

                String id = RadioStreamingService.instance.currentRadioProgramClip.getContentId();
                BodyElement bodyElement = audioClipsObjs.get(id);
                RadioStreamingService.State currentState = RadioStreamingService.instance.getState();
                Log.e("currentState", currentState.toString());
                if (currentState == RadioStreamingService.State.Playing && bodyElement.getId().equalsIgnoreCase(id)) {
                    mActivity.pauseAudioClip(bodyElement.getUrl());
                    (audioClips.get(id)).findViewById(R.id.play_button).setBackgroundResource(R.drawable.play_button);
                }else if(currentState == RadioStreamingService.State.Playing){
                    mActivity.stopRadioStream();
                    playWithDelay((ImageButton) (audioClips.get(id)).findViewById(R.id.play_button), (ProgressBar)(audioClips.get(id)).findViewById(R.id.play_pause_progress), (WaveformSeekBar)(audioClips.get(id)).findViewById(R.id.waveformSeekBar), bodyElement, mActivity);

                }else if(currentState == RadioStreamingService.State.Preparing){
                    mActivity.stopRadioStream();
                    playWithDelay((ImageButton) (audioClips.get(id)).findViewById(R.id.play_button), (ProgressBar)(audioClips.get(id)).findViewById(R.id.play_pause_progress), (WaveformSeekBar)(audioClips.get(id)).findViewById(R.id.waveformSeekBar), bodyElement, mActivity);
                    Log.e("playBtn", "in preparing ");
                }else if(currentState == RadioStreamingService.State.Paused && (bodyElement.getId()).equalsIgnoreCase(id)){ //force play when paused
                    RadioStreamingService.instance.resume();
                    (audioClips.get(id)).findViewById(R.id.play_button).setBackgroundResource(R.drawable.pause_button);
                }else if(currentState == RadioStreamingService.State.Paused){
                    mActivity.stopRadioStream();
                    playWithDelay((ImageButton) (audioClips.get(id)).findViewById(R.id.play_button), (ProgressBar)(audioClips.get(id)).findViewById(R.id.play_pause_progress), (WaveformSeekBar)(audioClips.get(id)).findViewById(R.id.waveformSeekBar), bodyElement, mActivity);
                    Log.e("playBtn", "in preparing ");
                }else if(currentState == RadioStreamingService.State.Ended){
                    mActivity.stopRadioStream();
                    playWithDelay((ImageButton) (audioClips.get(id)).findViewById(R.id.play_button), (ProgressBar)(audioClips.get(id)).findViewById(R.id.play_pause_progress), (WaveformSeekBar)(audioClips.get(id)).findViewById(R.id.waveformSeekBar), bodyElement, mActivity);
                }

        }
    }


    /**
     * Same routing as playVideo, but the title, artwork photo and section suffix come from the
     * inline element rather than from the blog. The artwork URL is built at TOP size from the
     * photo.
     */
    public void playVideoForInlineVideo(String url, Photo photo, String title, String jwPlayerMediaId, String id, String videoRunTime, String sectionSuffix) {
        if (RadioStreamingService.instance != null) {
            AppUtils.stopRadioServiceForcefully(mActivity.getApplicationContext());
            mActivity.hideRadioButton();
        }
        String canonicalUrl = null;
        if(mBlogContainer != null && !TextUtils.isEmpty(mBlogContainer.getCanonicalURL())) {
            canonicalUrl = mBlogContainer.getCanonicalURL();
        } else if(mBlog != null && !TextUtils.isEmpty(mBlog.getCanonicalURL())) {
            canonicalUrl = mBlog.getCanonicalURL();
        }
        if(photo != null && photo.getCaption() != null
                && !photo.getCaption().equalsIgnoreCase("")){
            photo.getCaption();
        }


        if (CastUtils.isCastSessionConnecting(mActivity)) {
            CastUtils.showCastingDialog(mActivity);
        } else if (CastUtils.isCastSessionConnected(mActivity)) {


            String imageUrlVideo = UrlUtil.getMainImageUrl(photo, AppConstants.ImageSizeType.TOP,mActivity);

            final VideoDto videoDto = getVideoDtoForVideo(id, url, title, imageUrlVideo);
            if(CastUtils.isCurrentPlayingContent(videoDto.getVideoId(), mActivity)) {
                String message = mActivity.getString(R.string.currently_playing) + " " + videoDto.getHeadline();
                AppUtils.showAlertDialogWithMessage(mActivity, message, "", new OneClickListener() {
                    @Override
                    public void onOneClick(View v) {

                    }
                });
            } else {

            boolean showReplaceCurrent = true;
            if(CastUtils.checkQueueForContentId(videoDto.getVideoId(), mActivity) || CastUtils.isLiveStream(mActivity)) {
                showReplaceCurrent = false;
            }
            CastUtils.showAddToQueueDialog(getBaseActivity(), showReplaceCurrent, new OneClickListener() {
                @Override
                public void onOneClick(View v) {
                    CastUtils.loadMediaItemAsQueue(videoDto, getBaseActivity(), true, 0, false );
                    ((HomePageActivity)getBaseActivity()).videoDto = videoDto;
                    ((HomePageActivity)getBaseActivity()).nextPlayList.videoDtoList = new ArrayList<VideoDto>();

                }
            }, new OneClickListener() {
                @Override
                public void onOneClick(View v) {
                    CastUtils.addMediaItemToQueue(videoDto, getBaseActivity());
                }
            }, new OneClickListener() {
                @Override
                public void onOneClick(View v) {
                    ((HomePageActivity)getBaseActivity()).disableCastSession();
                }
            }, new OneClickListener() {
                @Override
                public void onOneClick(View v) {

                }
            });
            }
        } else {
            getBaseActivity().playVideo(url,title,UrlUtil.getMainImageUrl(photo, AppConstants.ImageSizeType.TOP,mActivity), 1001, false, jwPlayerMediaId,id, false, canonicalUrl,videoRunTime,sectionSuffix);
        }
        addWatchedFlag();
    }

    /**
     * Keeps comma-terminated content ids in the watched_videos entry of SNA_SHARED_PREF. A comma
     * is prepended before searching so only whole ids match: with "12,34," stored, ",34," is found
     * in ",12,34,", while id 3 (",3,") is not. A new id is appended as "id," and committed
     * synchronously. Inline videos also record the blog's id.
     */
    private void addWatchedFlag(){
        SharedPreferences prefs = mActivity.getSharedPreferences("SNA_SHARED_PREF", Context.MODE_PRIVATE);
        String watchedVideos = prefs.getString("watched_videos","");
        if(("," + watchedVideos).indexOf("," + mBlog.getContentId() + ",")>-1){
            return;
        } else {
            watchedVideos += mBlog.getContentId() +",";
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("watched_videos",watchedVideos);
            editor.commit();
        }
    }

    /**
     * Writes the teaser and position that create() stored in fields, so onCreateView can restore
     * them after recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(SAVED_STORY_TEASER_KEY , mBlog);
        outState.putInt(SAVED_STORY_POSITION , mPosition);

    }


    /**
     * Delayed by 200 ms so the scroll happens after pending layout changes; it does nothing before
     * the view exists.
     */
    public void scrollToTop(){
        if(mScrollView!=null){
            mScrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mScrollView.scrollTo(0, 0);
                }
            },200);

        }

    }

    /**
     * Handles the image index returned from the full-screen viewer. It jumps the gallery pager
     * there when the pager has an adapter, and otherwise keeps the index in mSelectedImg.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {

            if (data.hasExtra("selected_image_param")) {
                if(mImageGalleryPager!=null && mImageGalleryPager.getAdapter()!= null) {
                    mImageGalleryPager.setCurrentItem(data.getExtras().getInt("selected_image_param"), false);
                }else {
                    mSelectedImg = data.getExtras().getInt("selected_image_param");
                }
            }
        }
    }

    @Override
    public void setSelectedImage(int image) {
        if(mImageGalleryPager!= null && mImageGalleryPager.getAdapter()!= null){
            mImageGalleryPager.setCurrentItem(image, false);
        }
    }

    /**
     * @return the url for this page for GA tracking
     */
    @Override
    public String getPageUrl() {
        // Builds the tracking path from the teaser, lower-casing the type. For example, type
        // "Blog", id "42" and suffix "my-post" give "/blog/42/my-post".
        return "/" + mBlog.getType().toLowerCase() + "/" + mBlog.getId() + "/" + mBlog.getUrlFriendlySuffix();
    }

    /**
     * Does nothing without a teaser. The request URL swaps every "/v2/" in the teaser's self link
     * for "/v1/" and asks for related stories and body items. The first load uses the cache-expiry
     * overload. Once a container exists, the blog is requested again only when forced by
     * pull-to-refresh or when the data is older than the default cache expiry.
     */
    @Override
    public void loadData(boolean forceRefresh) {
        if (mBlog != null) {
            String self = mBlog.getSelf().replaceAll("/v2/", "/v1/") +"?include_related=true&client=sna_app"+"&show_body_items=true";
            long defaultCacheExpiry = getBaseActivity().getDefaultCacheExpiry();
            if (mBlogContainer == null) { // there is no data
                showLoadingProgress();
                BlogDataManager.getInstance().getData(createRequestSuccessListener(), self, createRequestErrorListener("Blog data failed to load"), defaultCacheExpiry, false);
            } else {
                if (forceRefresh || AppUtils.dataNeedsRefresh(mBlogContainer, defaultCacheExpiry)) {
                    showLoadingProgress();
                    BlogDataManager.getInstance().getData(self, createRequestSuccessListener(), createRequestErrorListener("Blog data failed to load"), false);
                }
            }
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Maps the stored font-size setting to a factor: the first escaped value gives 1.25, the
     * second 1.4, and any other value 1. Each size is its base pixel size times the factor,
     * converted to sp; for example, a 42 px base at 1.25 is set as the sp equal to 52.5 px. Only
     * text views among the body views are resized.
     */
    public void changeFontSize(){
        String fontSize = Settings.getInstance().getsFontSize();
        switch (fontSize) {

            case "\u0643\u0628\u064a\u0631":
                scaleFactor = 1.25f;
                break;

            case "\u0643\u0628\u064a\u0631 \u062c\u062f\u0627\u064b":
                scaleFactor = 1.4f;
                break;

            default:
                scaleFactor = 1f;
        }

        if (CollectionUtils.isNotEmpty(bodyElementViews)) {
            for(View view:bodyElementViews) {
                if (view instanceof TextView) {
                    ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, AppUtils.convertPixelsToSp(bodyTextSize * scaleFactor));
                }
            }
        }
        mBodyTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppUtils.convertPixelsToSp(summaryTextSize * scaleFactor));
        mHeadlineTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppUtils.convertPixelsToSp(headlineTextSize*scaleFactor));
        mPublishDateTextView_p1.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppUtils.convertPixelsToSp(dateTextSize * scaleFactor));
        mPublishDateTextView_p2.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppUtils.convertPixelsToSp(dateTextSize * scaleFactor));
        abuDhabiText.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppUtils.convertPixelsToSp(dateTextSize * scaleFactor));
        bloggerName.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppUtils.convertPixelsToSp(authorTextSize * scaleFactor));
        mFontIncreased = true;
    }

    /**
     * Caption under the header image, filled by setBlogMainImage. onCreateView, onResume and
     * updateView toggle its visibility.
     */
    private TextView imageCaptionText;

    @Override
    public String getShareUrl() {
        // always share blog
        if (mBlogContainer != null) {
            return mBlogContainer.getShareUrl();
        }
        return null;
    }

    /**
     * Priority order: the teaser's social headline, the container's social headline, the teaser's
     * trimmed headline, then an empty string. Blank or whitespace-only social headlines are
     * skipped.
     */
    @Override
    public String getShareSubject() {
        if (mBlog != null && mBlog.getSocialHeadline() != null && !mBlog.getSocialHeadline().trim().equalsIgnoreCase("")) {
            return mBlog.getSocialHeadline();
        } else if (mBlogContainer != null && mBlogContainer.getSocialHeadline() != null && !mBlogContainer.getSocialHeadline().trim().equalsIgnoreCase("")) {
            return mBlogContainer.getSocialHeadline();
        }
        if (mBlog != null && mBlog.getHeadline()!= null) {
            return mBlog.getHeadline().trim();
        } else {
            return "";
        }
    }

    @Override
    public String getShareSummary() {
        // Null until the blog has loaded; the loaded summary is trimmed.
        if(mBlogContainer != null) {
            return mBlogContainer.getSummary().trim();
        }else {
            return null;
        }
    }

    @Override
    public String getPageType() {
        return AppConstants.ContentType.BLOG.getName();
    }

    /**
     * @return the content id
     */
    @Override
    public String getPageId() {
        // Null when no teaser is present; logPageView sends this as the content id.
        if (mBlog != null) {
            return mBlog.getNonUrnId();
        }
        return null;
    }

    @Override
    public String getPageTitle() {
        if (mBlog != null && mBlog.getHeadline() != null ) {
            return mBlog.getHeadline().trim();
        } else {
            return "";
        }
    }

    /**
     * Null until the container loads. The type comes from the teaser. The container's media-asset
     * list is used whenever it is non-null, and otherwise the teaser's single media asset.
     */
    @Override public SearchStoryResponse getmStory() {
        if (mBlogContainer == null) {
            return null;
        }
        SearchStoryResponse story = new SearchStoryResponse();
        story.setType(mBlog.getType());
        if(mBlogContainer != null && mBlogContainer.getMediaAssets()!=null){
            story.setMediaAssets(mBlogContainer.getMediaAssets());
        }else {
            story.setMediaAsset(mBlog.getMediaAsset());
        }

        return story;
    }

    @Override
    public boolean isSavable() {
        return true;
    }

    @Override
    public boolean isSharable() {
        return true;
    }

    @Override
    public boolean isSaved() {
        // The teaser's non-URN id is parsed as a long, so it must be numeric or Long.valueOf
        // throws NumberFormatException.
        return FavoritesDataManager.getInstance(getBaseActivity().getSnaApplication().getDaoSession(), getBaseActivity()).isContentAddedToFavorites(Long.valueOf(mBlog.getNonUrnId()));
    }

    @Override
    public boolean saveToFavorites() {

        // Returns false until the full blog has loaded, because the favorite entry is built from
        // the container.
        if(mBlogContainer == null) {
            return false;
        }

        // The container's share URL is copied onto the stored teaser explicitly, then the save is
        // logged to analytics with the blog's id and headline.
        ContentFullTeaser contentFullTeaser = new ContentFullTeaser(mBlogContainer);
        contentFullTeaser.setShareUrl(mBlogContainer.getShareUrl());

        FavoritesDataManager.getInstance(getBaseActivity().getSnaApplication().getDaoSession(), getBaseActivity()).addContentToFavorites(contentFullTeaser);
        FirebaseAnalyticsUtils.saveContentEvent(getBaseActivity().getFirebaseAnalytics(), contentFullTeaser.getNonUrnId(), AppConstants.ContentType.BLOG.getName(), contentFullTeaser.getHeadline());
        return true;
    }

    @Override
    public boolean removeFromFavorites() {
        // Removes by the same parsed numeric id that isSaved checks.
        FavoritesDataManager.getInstance(getBaseActivity().getSnaApplication().getDaoSession(), getBaseActivity()).removeContentFromFavorites(Long.valueOf(mBlog.getNonUrnId()));
        return true;
    }

    @Override
    public void fragmentResumed (){
        super.fragmentResumed();
        // Reapplies the font scale each time the page becomes current again, matching onResume.
        changeFontSize();
    }

    @Override
    public void logPageView() {
        // Logs an analytics event named after the blog content type, with the page id and title. A
        // page view is also tracked when the teaser has a canonical URL.
        Bundle bundle = new Bundle();
        bundle.putString("content_id", getPageId());
        bundle.putString("content_headline", getPageTitle());
        getBaseActivity().getFirebaseAnalytics().logEvent(AppConstants.ContentType.BLOG.getName(),bundle);

        if((mBlog != null) && (!TextUtils.isEmpty(mBlog.getCanonicalURL()))) {
            ParselyHelper.trackPageView(mBlog.getCanonicalURL(), mActivity);
        }
    }


    /**
     * Disables the activity's views and swaps the play button for a spinner for 500 ms. When the
     * timer finishes, it restores both, shows the pause icon and starts the clip from the seek
     * bar's position. For example, progress 40 on a 300000 ms clip starts at 120000 ms. Only
     * onFinish does work; the tick callback is empty.
     */
    public void playWithDelay(final ImageButton playPauseBtn, final ProgressBar progressBar, final WaveformSeekBar waveFormSeekBarTranslucent, final BodyElement bodyElement, final BaseActivity activity){
        activity.disableViews();
        showProgressHideButtons(playPauseBtn, progressBar);

        new CountDownTimer(500, 500) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                activity.enableViews();
                showButtonsHideProgress(playPauseBtn, progressBar);
                playPauseBtn.setBackgroundResource(R.drawable.pause_button);

                float seekBarPosition = 0;
                if (waveFormSeekBarTranslucent != null){
                    try {
                        // Any failure reading the runtime leaves the start position at 0, so
                        // playback starts from the beginning.
                        seekBarPosition = waveFormSeekBarTranslucent.getProgress() * AppUtils.getMilliseconds(bodyElement.getRunTime()) / 100L;
                    } catch (Exception e) {
                        seekBarPosition = 0;
                    }
                }

                // The clip is passed together with the loaded blog wrapped as a teaser, so the
                // service can link the clip to its article. isClipFromCurrentBlog later compares
                // that article's content id.
                activity.playAudioClip(bodyElement.getUrl(), bodyElement.getProgramId(), 0, new ContentFullTeaser(bodyElement), seekBarPosition , new ContentFullTeaser(mBlogContainer), true, true );

                try {
                    String sectionType = bodyElement.getType();
                    Log.e("sectionType", sectionType);

                    // Only AUDIO_CLIP and PODCAST types (case-insensitive) log an analytics event
                    // and a page view; AUDIO_ASSET logs nothing. Tracking errors are caught so
                    // they cannot stop playback.
                    if (sectionType.equalsIgnoreCase("AUDIO_CLIP")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("audio_clip_id", bodyElement.getId());
                        bundle.putString("audio_clip_headline", bodyElement.getHeadline());
                        bundle.putString("radio_program_name", bodyElement.getProgramName());
                        activity.getFirebaseAnalytics().logEvent("audio_clip", bundle);
                        ParselyHelper.trackPageView(bodyElement.getCanonicalURL(), activity);
                    }else if (sectionType.equalsIgnoreCase("PODCAST")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("podcast_clip_id", bodyElement.getId());
                        bundle.putString("podcast_clip_headline", bodyElement.getHeadline());
                        bundle.putString("podcast_show_name", bodyElement.getProgramName());
                        activity.getFirebaseAnalytics().logEvent("podcast_clip", bundle);
                        ParselyHelper.trackPageView(bodyElement.getCanonicalURL(), activity);
                    }

                    } catch(Exception e){
                        Log.e("prasely", "tacker failed");
                    }
            }
        }.start();
    }

    /**
     * True when this page is the activity's current position and the playing audio belongs to it.
     * That is the case when the service's article is this blog, or when the active clip's id is
     * one of this page's inline clips.
     */
    public boolean isClipFromCurrentBlog(){


        if(RadioStreamingService.instance != null && RadioStreamingService.instance.article != null && RadioStreamingService.instance.article.getContentId() != null){
            if(mBlogContainer != null && mBlogContainer.getContentId() != null) {
                if (RadioStreamingService.instance.article.getContentId().equalsIgnoreCase(mBlogContainer.getContentId()) && getBaseActivity().getCurrentPosition() == mPosition) {
                    return true;
                }
            }
        }
        if(!audioClips.isEmpty() && RadioStreamingService.instance != null && RadioStreamingService.instance.isAudioClip() && getBaseActivity().getCurrentPosition() == mPosition) {
            return audioClips.containsKey(RadioStreamingService.instance.currentRadioProgramClip.getContentId());
        }

        return false;
    }

    /**
     * The spinner takes the play button's place while playWithDelay waits; showButtonsHideProgress
     * reverses it.
     */
    public void showProgressHideButtons(ImageButton playPauseBtn, ProgressBar progressBar){
        playPauseBtn.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    public void showButtonsHideProgress(ImageButton playPauseBtn, ProgressBar progressBar){
        playPauseBtn.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Refreshes the controls of this page's active clip from the service state. It returns early
     * when the page has no clips or the playing clip is not one of them. Ended resets the play
     * icon, hides the radio button and stops the stream. Playing or Preparing shows the pause
     * icon, progress and both timers. Stopped or Paused shows the play icon, and with no service
     * the play icon and a zero seek bar are shown.
     */
    public void updateRadioStatus(){
        if(audioClips.isEmpty()){
            return;
        }

        // only update when the playing clip belongs to this page
        String id = "";
        if (RadioStreamingService.instance != null && (RadioStreamingService.instance.isAudioClip() || RadioStreamingService.instance.isAudioClip())) {
            id = RadioStreamingService.instance.currentRadioProgramClip.getId();
        }
        if(!audioClips.containsKey(id)){
            return ;
        }


        // Ended also stops the stream and hides the radio button, so the finished clip does not
        // stay loaded.
        if(RadioStreamingService.instance != null && RadioStreamingService.instance.getState() == RadioStreamingService.State.Ended){
            ((ImageButton) (audioClips.get(id)).findViewById(R.id.play_button)).setBackgroundResource(R.drawable.play_button);
            mActivity.hideRadioButton();
            mActivity.stopRadioStream();
        }else if(RadioStreamingService.instance != null && (RadioStreamingService.instance.getState() == RadioStreamingService.State.Playing || RadioStreamingService.instance.getState() == RadioStreamingService.State.Preparing) ){
            (audioClips.get(id)).findViewById(R.id.play_button).setBackgroundResource(R.drawable.pause_button);
            int progress = (int) (((float) (RadioStreamingService.instance.getProgress() / AppUtils.getMilliseconds(RadioStreamingService.instance.currentRadioProgramClip.getRunTime())) * 100f));
            ((WaveformSeekBar) (audioClips.get(id)).findViewById(R.id.waveformSeekBar)).setProgress(progress);
            ((TextView) (audioClips.get(id)).findViewById(R.id.timer_progress_text)).setText(AppUtils.getFormattedString(RadioStreamingService.instance.getProgress()) + " / ");
            ((TextView) (audioClips.get(id)).findViewById(R.id.timer_text)).setText(AppUtils.getVideoRunTime(RadioStreamingService.instance.currentRadioProgramClip.getRunTime().substring(0, 9)));
        }else if(RadioStreamingService.instance != null && (RadioStreamingService.instance.getState() == RadioStreamingService.State.Stopped || RadioStreamingService.instance.getState() == RadioStreamingService.State.Paused)){
            (audioClips.get(id)).findViewById(R.id.play_button).setBackgroundResource(R.drawable.play_button);
        }else if(RadioStreamingService.instance == null){
            (audioClips.get(id)).findViewById(R.id.play_button).setBackgroundResource(R.drawable.play_button);
            ((WaveformSeekBar) (audioClips.get(id)).findViewById(R.id.waveformSeekBar)).setProgress(0);
        }
    }

    /**
     * Builds a non-live cast item from the given id, URL, title and artwork URL.
     */
    public VideoDto getVideoDtoForVideo(String id , String videoUrl, String title, String videoImage){
        VideoDto videoDto = new VideoDto();
        videoDto.setVideoId(id);
        videoDto.setLiveStream(false);
        videoDto.setVideoUrl(videoUrl);
        videoDto.setVideoImageUrl(videoImage);
        videoDto.setHeadline(title);
        return videoDto;
    }


    public interface OnClickListener {
        public void onClick();
    }

    /**
     * Inline audio clip views keyed by body element id. createBodyElements fills the map, and the
     * playback, status and scroll code use it to find a clip's play button, spinner, seek bar and
     * timers.
     */
    HashMap<String, ViewGroup> audioClips = new HashMap<>();
    /**
     * Body elements keyed by the same ids as audioClips, so playBtnMediaClicked can get the clip's
     * URL and metadata from the service's current id.
     */
    HashMap<String, BodyElement> audioClipsObjs = new HashMap<>();


    /**
     * Shared tap handler for inline live stories. It reads the BodyElement stored in the view's
     * tag under R.string.inline_livestory. Only elements whose type is live_story open a live
     * story page inside a full-page fragment.
     */
    OneClickListener liveStoryClick = new OneClickListener() {
        @Override
        public void onOneClick(View view) {
            BodyElement bodyElement = (BodyElement) view.getTag(R.string.inline_livestory);
            if(bodyElement.getType().equalsIgnoreCase("live_story")){
                ((HomePageActivity)getBaseActivity()).addPageWithoutBottom(new FullPageFragment((LiveStoryPageFragment.create(new ContentFullTeaser(bodyElement), null))),true,"");
            }

        }
    };
}
