package com.bradeza.android.livestory.adapter;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import com.fennelin.bradeza.R;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.view.JWPlayerView;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.dto.NationalResultContainer;
import com.bradeza.android.fragment.LiveStoryPageFragment;
import com.bradeza.android.fragment.scrollable.VideoDto;
import com.bradeza.android.handler.KeepScreenOnHandler;
import com.bradeza.android.livestory.LiveStoryElementType;
import com.bradeza.android.livestory.LiveStoryList;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.UrlUtil;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Binds each LiveStoryElementType to its own layout and view holder, and sizes images and players
 * from the screen width once, in the constructor. It also receives JW Player play events through
 * OnPlayListener.
 */
public class LiveStoryListAdapter extends RecyclerView.Adapter<LiveStoryElementViewHolder> implements VideoPlayerEvents.OnPlayListener {

    NationalResultContainer nationalResultContainer;
    private JWPlayer mActivePlayer;
    private String liveURL;
    private VideoDto liveVideoDto;
    public ArrayList<JWPlayer> mPlayers = new ArrayList<>();
    int imageWidth = 0;
    int imageWidthImgGallery = 0;
    int imageHeightImgGallery = 0;
    int vspace = 0;
    int horizontalMarginForHeadline;
    int defaultSideMargin;
    LiveStoryPageFragment liveStoryPageFragment;
    JWPlayerView liveEventPlayerView;
    PlayerView exoPlayerView;
    ViewGroup mRootView;
    Animation animFade;
    private final Animation animFadeIn;
    /**
     * Countdown for the election counter row. Each tick writes the remaining time into
     * countDownText, and when the timer ends the text switches to the waiting message.
     */
    class ElectionCountDown extends CountDownTimer {

        TextView countDownText;
        private TextView counterLabelText;

        /**
         * Cancelling a CountDownTimer stops future ticks, and onFinish is not called afterwards.
         */
        public void stopTimer() {
            this.cancel();
        }

        /**
         * millisInFuture is the total duration and countDownInterval is the gap between onTick
         * calls, both in milliseconds.
         */
        public ElectionCountDown(long millisInFuture, long countDownInterval,TextView countDownText,TextView counterLabelText) {
            super(millisInFuture, countDownInterval);
            this.countDownText=countDownText;
            this.counterLabelText=counterLabelText;
        }

        @Override
        public void onTick(long millisUntilFinished) {

            countDownText.setText( AppUtils.countDownStringUSElection2020_2(millisUntilFinished));
            Log.e("tickCounter","LiveStoryListAdapter running "+countDownText.getText().toString());
        }

        @Override
        public void onFinish() {
            // Uses the outer activity for resources. The label is made INVISIBLE rather than GONE
            // so its space stays and the row does not shift.
            countDownText.setText(activity.getResources().getString(R.string.waiting_results));
            counterLabelText.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Kept here so the running timer can be reached and stopped from outside through
     * getElectionCountDown.
     */
    private ElectionCountDown electionCountDown;

    private HomePageActivity activity;
    private LiveStoryList liveStoryList;
    private KeepScreenOnHandler mKeepScreenOnHandler;
    private final int storyImgWidth;
    private final int[] topWidthHeight;
    public PlayerView getExoPlayerView() {
        return exoPlayerView;
    }

    public void setExoPlayerView(PlayerView exoPlayerView) {
        this.exoPlayerView = exoPlayerView;
    }

    public LiveStoryList getLiveStoryList() {
        return liveStoryList;
    }

    public void setLiveStoryList(LiveStoryList liveStoryList) {
        this.liveStoryList = liveStoryList;
    }

    public boolean isResumeFromVertical() {
        return resumeFromVertical;
    }

    public void setResumeFromVertical(boolean resumeFromVertical) {
        this.resumeFromVertical = resumeFromVertical;
    }

    public ElectionCountDown getElectionCountDown() {
        return electionCountDown;
    }

    public void setElectionCountDown(ElectionCountDown electionCountDown) {
        this.electionCountDown = electionCountDown;
    }

    public NationalResultContainer getNationalResultContainer() {
        return nationalResultContainer;
    }

    public void setNationalResultContainer(NationalResultContainer nationalResultContainer) {
        this.nationalResultContainer = nationalResultContainer;
    }

    boolean resumeFromVertical = false;
    boolean isGoogleApiAvailable = false;
    /**
     * A Hashtable does not accept null keys or null values, so only non-null WebViews can be
     * stored here.
     */
    Hashtable<Integer, WebView> map = new Hashtable<Integer, WebView>();

    boolean isVerticalStream = false;


    public LiveStoryListAdapter(HomePageActivity activity, LiveStoryList list, LiveStoryPageFragment liveStoryPageFragment) {
        this.activity = activity;
        this.liveStoryList = list;
        // getDimension returns pixels as a float, and the int cast truncates the fraction.
        horizontalMarginForHeadline = (int) activity.getResources().getDimension(R.dimen.live_story_highlight_headline_spacing);
        // The handler works on the activity window, so keep-screen-on applies to the whole screen,
        // not just one row.
        mKeepScreenOnHandler = new KeepScreenOnHandler(activity.getWindow());
        topWidthHeight = UrlUtil.getWidthAndHeight(AppConstants.ImageSizeType.TOP, activity);
        animFade = AnimationUtils.loadAnimation(activity, R.anim.live_story_fade_out);
        // Content width is the screen width minus the side margin on both sides. The dimension is
        // a float in pixels, and Math.round(float) returns an int.
        imageWidth = Math.round(AppUtils.getScreenWidth(activity) - (activity.getResources().getDimension(R.dimen.default_side_margin)*2));
        imageWidthImgGallery = Math.round(AppUtils.getScreenWidth(activity) - (activity.getResources().getDimension(R.dimen.default_side_margin)*2));
        // A factor of 0.5625 is 9/16, so galleries keep a 16:9 frame. For example, with a 1080 px
        // screen and a 16 px side margin, the width is 1048 and the height is (int)589.5 = 589.
        imageHeightImgGallery = (int)(imageWidthImgGallery * 0.5625f);
        // A quarter of the screen width, so 1080 px gives 270. Math.round(double) returns a long,
        // which is why the cast is needed.
        storyImgWidth = (int) Math.round(AppUtils.getScreenWidth(activity) * 0.25);
        defaultSideMargin=(int)activity.getResources().getDimension(R.dimen.default_side_margin);
        vspace=(int)activity.getResources().getDimension(R.dimen.vspace);
        this.liveStoryPageFragment=liveStoryPageFragment;
        // android.R.id.content is the activity's content root. It is looked up once, here, in the
        // constructor.
        mRootView = (ViewGroup) activity.findViewById(android.R.id.content);
        animFadeIn = AnimationUtils.loadAnimation(activity, R.anim.fade_out);
        // A 300 ms fade. With fillAfter false, the view goes back to its normal appearance once
        // the animation ends.
        animFadeIn.setDuration(300);
        animFadeIn.setFillAfter(false);

        // One PlayerView is built here and reused across rows. It has to be detached from one
        // parent before it is added to another (see clearPlayerInstance).
        exoPlayerView=new PlayerView(activity);
        exoPlayerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The spinner is hidden and ZOOM crops the video to fill the frame, so the preview shows
        // no bars or loading overlay.
        exoPlayerView.setShowBuffering(PlayerView.SHOW_BUFFERING_NEVER);
        exoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        exoPlayerView.setUseArtwork(false);
        // check if Google API is available
        try
        {   if(isGoogleApiAvailable)
            isGoogleApiAvailable = this.activity.isGoogleApiAvailable();
        }
        catch (Exception e)
        {

        }
    }

    @Override
    public LiveStoryElementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every type that getItemViewType can return needs a case below. There is no default
        // branch, so an unlisted type leaves the holder null, and RecyclerView rejects a null
        // holder.
        LiveStoryElementType viewElementType = LiveStoryElementType.get(viewType);
        LiveStoryElementViewHolder liveStoryElementViewHolder = null;
        View view = null;
        switch (viewElementType) {

            case LIVE_STORY_HEADER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_story_element_header, parent, false);
                liveStoryElementViewHolder = new LiveStoryHeaderViewHolder(view);
                break;
            case LIVE_STORY_IMG_MEDIA:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_story_element_image, parent, false);
                liveStoryElementViewHolder = new LiveStoryImgViewHolder(view);
                ((LiveStoryImgViewHolder) liveStoryElementViewHolder).liveStoryThumbnail.getLayoutParams().width = imageWidth;
                try
                {
                    // The logo is 60% of the image width and its height is 16% of that. For
                    // example, 1048 gives 628 wide and (int)100.48 = 100 high. If resizing fails,
                    // the catch keeps the size from the XML.
                    if( ((LiveStoryImgViewHolder) liveStoryElementViewHolder).logo !=null) {
                        ((LiveStoryImgViewHolder) liveStoryElementViewHolder).logo.getLayoutParams().width = (int) (imageWidth * 0.6);
                        ((LiveStoryImgViewHolder) liveStoryElementViewHolder).logo.getLayoutParams().height = (int) (((LiveStoryImgViewHolder) liveStoryElementViewHolder).logo.getLayoutParams().width * 0.16f);
                    }
                }
                catch(Exception ex)
                {

                }
                break;
            case LIVE_STORY_LIVE_EVENT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_story_live_event, parent, false);
                liveStoryElementViewHolder = new LiveStoryLiveEventViewHolder(view);
                ((LiveStoryLiveEventViewHolder) liveStoryElementViewHolder).container.getLayoutParams().height = Math.round(((AppUtils.getScreenWidth(activity) - (defaultSideMargin*2)) * 0.5625f));
                ((LiveStoryLiveEventViewHolder) liveStoryElementViewHolder).liveEventImageView.getLayoutParams().height = Math.round(((AppUtils.getScreenWidth(activity) - (activity.getResources().getDimension(R.dimen.default_side_margin)*2)) * 0.5625f));
                ((LiveStoryLiveEventViewHolder) liveStoryElementViewHolder).currentPlayingCastImage.getLayoutParams().height = Math.round(((AppUtils.getScreenWidth(activity) - (activity.getResources().getDimension(R.dimen.default_side_margin)*2)) * 0.5625f));
                break;
            case BODY_QUOTE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inline_quote, parent, false);
                liveStoryElementViewHolder = new LiveStoryQuoteHolder(view);
                ((LiveStoryQuoteHolder) liveStoryElementViewHolder).parent.setBackgroundColor(activity.getResources().getColor(R.color.quote_background_color));
                ViewGroup.LayoutParams layoutParamsQuote=((LiveStoryQuoteHolder) liveStoryElementViewHolder).parent.getLayoutParams();
                layoutParamsQuote.height=ViewGroup.LayoutParams.WRAP_CONTENT;
                ((LiveStoryQuoteHolder) liveStoryElementViewHolder).parent.setLayoutParams(layoutParamsQuote);
                break;
            case LIVE_STORY_HIGHLIGHTS:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_story_highlights, parent, false);
                liveStoryElementViewHolder = new LiveStoryHighlightsViewHolder(view);
                break;
            case BODY_ITEM_VIDEO:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_story_element_video_thumbnail, parent, false);
                liveStoryElementViewHolder = new LiveStoryVideoThumbnailHolder(view);
                ((LiveStoryVideoThumbnailHolder) liveStoryElementViewHolder).storyThumbnail.getLayoutParams().height=Math.round(((AppUtils.getScreenWidth(activity) - (activity.getResources().getDimension(R.dimen.default_side_margin)*2)) * 0.5625f));
                break;
            // Social video uses the same thumbnail layout and 16:9 height as BODY_ITEM_VIDEO.
            case BODY_ITEM_SOCIAL_VIDEO:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_story_element_video_thumbnail, parent, false);
                liveStoryElementViewHolder = new LiveStoryVideoThumbnailHolder(view);
                ((LiveStoryVideoThumbnailHolder) liveStoryElementViewHolder).storyThumbnail.getLayoutParams().height=Math.round(((AppUtils.getScreenWidth(activity) - (activity.getResources().getDimension(R.dimen.default_side_margin)*2)) * 0.5625f));

                break;
            // All four audio types share one audio layout but bind through
            // LiveStoryVideoThumbnailHolder, so that layout has to provide the same view ids as
            // the video thumbnail layout.
            case BODY_ITEM_AUDIO_CLIP:
            case BODY_ITEM_PODCAST:
            case PODCAST:
            case AUDIO_CLIP:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_story_element_audio_clip_thumbnail, parent, false);
                liveStoryElementViewHolder = new LiveStoryVideoThumbnailHolder(view);
                ((LiveStoryVideoThumbnailHolder) liveStoryElementViewHolder).storyThumbnail.getLayoutParams().width = imageWidthImgGallery;
                ((LiveStoryVideoThumbnailHolder) liveStoryElementViewHolder).storyThumbnail.getLayoutParams().height = imageHeightImgGallery;
                try
                {
                    // The media icon follows the same 60% width and 16% height rule as the logos.
                    if( ((LiveStoryVideoThumbnailHolder) liveStoryElementViewHolder).mediaIcon !=null) {
                        ((LiveStoryVideoThumbnailHolder) liveStoryElementViewHolder).mediaIcon.getLayoutParams().width = (int) (imageWidthImgGallery * 0.6);
                        ((LiveStoryVideoThumbnailHolder) liveStoryElementViewHolder).mediaIcon.getLayoutParams().height = (int) (((LiveStoryVideoThumbnailHolder) liveStoryElementViewHolder).mediaIcon.getLayoutParams().width * 0.16f);
                    }
                }
                catch(Exception ex)
                {

                }
                break;
            case BODY_ITEM_HTML:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_story_html, parent, false);
                liveStoryElementViewHolder = new LiveStoryBodyHTMLHolder(view);
                break;
            case BODY_ITEM_CUSTOM_HTML:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_story_custom_html, parent, false);
                liveStoryElementViewHolder = new LiveStoryCustomHtmlViewHolder(view);
                Log.e("custom_html","oncreateview "+((LiveStoryCustomHtmlViewHolder) liveStoryElementViewHolder).isLoaded);
                break;
            case BODY_IMAGE_GALLERY:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_story_post_image_gallery, parent, false);
                liveStoryElementViewHolder = new LiveStoryPostMultiImageViewHolder(view);
                ((LiveStoryPostMultiImageViewHolder) liveStoryElementViewHolder).imageView.getLayoutParams().width = imageWidthImgGallery;
                try
                {
                    if( ((LiveStoryPostMultiImageViewHolder) liveStoryElementViewHolder).logo !=null) {
                        ((LiveStoryPostMultiImageViewHolder) liveStoryElementViewHolder).logo.getLayoutParams().width = (int) (imageWidthImgGallery * 0.6);
                        ((LiveStoryPostMultiImageViewHolder) liveStoryElementViewHolder).logo.getLayoutParams().height = (int) (((LiveStoryPostMultiImageViewHolder) liveStoryElementViewHolder).logo.getLayoutParams().width * 0.16f);
                    }
                }
                catch(Exception ex)
                {

                }
                break;
            case BODY_IMAGE_SET:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_story_post_element_image, parent, false);
                liveStoryElementViewHolder = new LiveStoryImgViewHolder(view);
                ((LiveStoryImgViewHolder) liveStoryElementViewHolder).liveStoryThumbnail.getLayoutParams().width = imageWidthImgGallery;
                try
                {
                    if( ((LiveStoryImgViewHolder) liveStoryElementViewHolder).logo !=null) {
                        ((LiveStoryImgViewHolder) liveStoryElementViewHolder).logo.getLayoutParams().width = (int) (imageWidthImgGallery * 0.6);
                        ((LiveStoryImgViewHolder) liveStoryElementViewHolder).logo.getLayoutParams().height = (int) (((LiveStoryImgViewHolder) liveStoryElementViewHolder).logo.getLayoutParams().width * 0.16f);
                    }
                }
                catch(Exception ex)
                {

                }

                break;
            case INLINE_ARTICLES:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_story_inline_article, parent, false);
                liveStoryElementViewHolder = new LiveStoryArticleGroupViewHolder(view);
                break;
            // All of these story-level types share the article card layout. The logo inside its
            // image holder is sized like the gallery logos.
            case LIVE_STORY_BLOG:
            case LIVE_STORY_IMAGE_GALLERY:
            case LIVE_STORY_EPISODE:
            case LIVE_STORY_VIDEO:
            case LIVE_STORY_ARTICLE:
            case LIVE_STORY_SOCIAL_VIDEO:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_story_article, parent, false);
                liveStoryElementViewHolder = new LiveStoryArticleViewHolder(view);
                try
                {
                    if(  ((LiveStoryArticleViewHolder) liveStoryElementViewHolder).imageViewHolder.logo!=null) {
                        ((LiveStoryArticleViewHolder) liveStoryElementViewHolder).imageViewHolder.logo.getLayoutParams().width = (int) (imageWidthImgGallery * 0.6);
                        ((LiveStoryArticleViewHolder) liveStoryElementViewHolder).imageViewHolder.logo.getLayoutParams().height = (int) (((LiveStoryArticleViewHolder) liveStoryElementViewHolder).imageViewHolder.logo.getLayoutParams().width * 0.16f);
                    }
                }
                catch(Exception ex)
                {

                }
                break;
            case POST_HEADER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_story_post_header, parent, false);
                liveStoryElementViewHolder = new LiveStoryPostHeaderViewHolder(view);
                break;
            case POST_SUMMARY:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_story_post_summary, parent, false);
                liveStoryElementViewHolder = new LiveStoryPostSummaryViewHolder(view);
                break;
            case POST_IMG:
            case POST_IMG_MINI_STORY:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_story_post_element_image, parent, false);
                liveStoryElementViewHolder = new LiveStoryImgViewHolder(view);
                ((LiveStoryImgViewHolder) liveStoryElementViewHolder).liveStoryThumbnail.getLayoutParams().width = imageWidthImgGallery;
                try
                {
                    if( ((LiveStoryImgViewHolder) liveStoryElementViewHolder).logo !=null) {
                        ((LiveStoryImgViewHolder) liveStoryElementViewHolder).logo.getLayoutParams().width = (int) (imageWidthImgGallery * 0.6);
                        ((LiveStoryImgViewHolder) liveStoryElementViewHolder).logo.getLayoutParams().height = (int) (((LiveStoryImgViewHolder) liveStoryElementViewHolder).logo.getLayoutParams().width * 0.16f);
                    }
                }
                catch(Exception ex)
                {

                }

                break;
            // The blog variant is currently inflated and sized exactly like POST_IMG. It is kept
            // as its own case so it can change without affecting the others.
            case POST_IMG_BLOG:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_story_post_element_image, parent, false);
                liveStoryElementViewHolder = new LiveStoryImgViewHolder(view);
                ((LiveStoryImgViewHolder) liveStoryElementViewHolder).liveStoryThumbnail.getLayoutParams().width = imageWidthImgGallery;
                try
                {
                    if( ((LiveStoryImgViewHolder) liveStoryElementViewHolder).logo !=null) {
                        ((LiveStoryImgViewHolder) liveStoryElementViewHolder).logo.getLayoutParams().width = (int) (imageWidthImgGallery * 0.6);
                        ((LiveStoryImgViewHolder) liveStoryElementViewHolder).logo.getLayoutParams().height = (int) (((LiveStoryImgViewHolder) liveStoryElementViewHolder).logo.getLayoutParams().width * 0.16f);
                    }
                }
                catch(Exception ex)
                {

                }

                break;
            // Both POST_HTML and POST_TEXT use the base LiveStoryElementViewHolder with the plain
            // element layout.
            case POST_HTML:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_story_element, parent, false);
                liveStoryElementViewHolder = new LiveStoryElementViewHolder(view);
                break;
            // HTML posts and polls reuse the custom HTML holder, just like BODY_ITEM_CUSTOM_HTML.
            case LIVE_STORY_HTML:
            case POST_POLL:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_story_custom_html, parent, false);
                liveStoryElementViewHolder = new LiveStoryCustomHtmlViewHolder(view);
                Log.e("custom_html","oncreateview "+((LiveStoryCustomHtmlViewHolder) liveStoryElementViewHolder).isLoaded);
                break;
            // Facebook posts also use the custom HTML layout, without the load-state log.
            case POST_FB:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_story_custom_html, parent, false);
                liveStoryElementViewHolder = new LiveStoryCustomHtmlViewHolder(view);
                break;
            case POST_TWITTER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_story_tweet_view, parent, false);
                liveStoryElementViewHolder = new LiveStoryTweetViewHolder(view);
                break;
            case POST_MULTI_IMG:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_story_post_image_gallery, parent, false);
                liveStoryElementViewHolder = new LiveStoryPostMultiImageViewHolder(view);
                ((LiveStoryPostMultiImageViewHolder) liveStoryElementViewHolder).imageView.getLayoutParams().width = imageWidthImgGallery;
                try
                {
                    if( ((LiveStoryPostMultiImageViewHolder) liveStoryElementViewHolder).logo !=null) {
                        ((LiveStoryPostMultiImageViewHolder) liveStoryElementViewHolder).logo.getLayoutParams().width = (int) (imageWidthImgGallery * 0.6);
                        ((LiveStoryPostMultiImageViewHolder) liveStoryElementViewHolder).logo.getLayoutParams().height = (int) (((LiveStoryPostMultiImageViewHolder) liveStoryElementViewHolder).logo.getLayoutParams().width * 0.16f);
                    }
                }
                catch(Exception ex)
                {

                }

                break;
            // Sized the same way as POST_MULTI_IMG.
            case POST_MULTI_IMG_BLOG:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_story_post_image_gallery, parent, false);
                liveStoryElementViewHolder = new LiveStoryPostMultiImageViewHolder(view);
                ((LiveStoryPostMultiImageViewHolder) liveStoryElementViewHolder).imageView.getLayoutParams().width = imageWidthImgGallery;
                try
                {
                    if( ((LiveStoryPostMultiImageViewHolder) liveStoryElementViewHolder).logo !=null) {
                        ((LiveStoryPostMultiImageViewHolder) liveStoryElementViewHolder).logo.getLayoutParams().width = (int) (imageWidthImgGallery * 0.6);
                        ((LiveStoryPostMultiImageViewHolder) liveStoryElementViewHolder).logo.getLayoutParams().height = (int) (((LiveStoryPostMultiImageViewHolder) liveStoryElementViewHolder).logo.getLayoutParams().width * 0.16f);
                    }
                }
                catch(Exception ex)
                {

                }

                break;
            case LIVE_STORY_PROGRAM_EPISODE:
            case SOCIAL_VIDEO:
            case POST_PROGRAM_EPISODE:
            case POST_VIDEO:
            case LIVE_STORY_VIDEO_MEDIA:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_story_element_video_thumbnail, parent, false);
                liveStoryElementViewHolder = new LiveStoryVideoThumbnailHolder(view);
                ((LiveStoryVideoThumbnailHolder) liveStoryElementViewHolder).storyThumbnail.getLayoutParams().height=Math.round(((AppUtils.getScreenWidth(activity) - (activity.getResources().getDimension(R.dimen.default_side_margin)*2)) * 0.5625f));
                break;
            // The blog video types use the same thumbnail layout and 16:9 height as the non-blog
            // video types.
            case SOCIAL_VIDEO_BLOG:
            case POST_PROGRAM_EPISODE_BLOG:
            case POST_VIDEO_BLOG:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_story_element_video_thumbnail, parent, false);
                liveStoryElementViewHolder = new LiveStoryVideoThumbnailHolder(view);
                ((LiveStoryVideoThumbnailHolder) liveStoryElementViewHolder).storyThumbnail.getLayoutParams().height=Math.round(((AppUtils.getScreenWidth(activity) - (activity.getResources().getDimension(R.dimen.default_side_margin)*2)) * 0.5625f));
                break;
            case POST_YT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_story_body_item_youtube, parent, false);
                liveStoryElementViewHolder = new LiveStoryYoutubeViewHolder(view);
                break;
            case POST_FOOTER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_story_post_footer, parent, false);
                liveStoryElementViewHolder = new LiveStoryPostFooterViewHolder(view);
                break;
            case POST_TEXT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_story_element, parent, false);
                liveStoryElementViewHolder = new LiveStoryElementViewHolder(view);
                break;

            // The footer row that shows progress while more posts are loading.
            case LOAD_MORE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_story_loader, parent, false);
                liveStoryElementViewHolder = new LoadingViewHolder(view);
                break;
            case LIVE_STORY_POSTS_COUNT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_story_element_no_of_posts, parent, false);
                liveStoryElementViewHolder = new LiveStoryPostCountViewHolder(view);
                break;
        }
        return liveStoryElementViewHolder;
    }
    /**
     * Frees the shared PlayerView for its next host. The parent is removed first because a View
     * that still has a parent cannot be added to another ViewGroup. The player is only stopped,
     * not released, so the same instance can play again later.
     */
    public void clearPlayerInstance()
    {
        if(exoPlayerView!=null)
        {
            if(exoPlayerView.getParent()!=null)
                ((ViewGroup)exoPlayerView.getParent()).removeView(exoPlayerView);

            // Stop is only called while the player is playing or loading. If no player is
            // attached, only detaching and hiding happen.
            if(exoPlayerView.getPlayer()!=null
                    &&(exoPlayerView.getPlayer().isPlaying()||exoPlayerView.getPlayer().isLoading())){
                exoPlayerView.getPlayer().stop();
            }

            // GONE rather than INVISIBLE, so the detached view takes no space if it is shown again
            // before it is reattached.
            exoPlayerView.setVisibility(View.GONE);
            exoPlayerView.getPlayer();
            Log.e("videoPreview","stop video preview");
        }
    }
}
