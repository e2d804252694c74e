/*
 * Binds a mixed list of live-story rows to RecyclerView holders: getItemViewType returns each
 * element's type ordinal, onCreateViewHolder turns that number back into a type to inflate and
 * pre-size a layout, and onBindViewHolder switches on the same type to fill it, often through the
 * shared bind* helpers. Some state outlives a single bind: one muted Media3 preview view that
 * loadPreview moves between containers, one lazily built JW Player view for the live event row,
 * and a position-keyed table of WebViews for HTML, poll and FB rows. Video taps either go to a
 * connected cast session through CastUtils dialogs or to playVideo, which stops the live player
 * and radio first. Public stop, clear and release methods let the hosting page tear this state
 * down.
 */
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
import android.graphics.Color;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.SimpleExoPlayer;
import androidx.media3.exoplayer.hls.DefaultHlsDataSourceFactory;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.BaseMediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import com.jwplayer.pub.api.PlayerState;
import android.os.Build;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.UiConfig;
import com.jwplayer.pub.api.events.BeforePlayEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.EventType;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.fullscreen.FullscreenDialog;
import com.jwplayer.pub.api.fullscreen.delegates.DeviceOrientationDelegate;
import com.jwplayer.pub.api.fullscreen.delegates.DialogLayoutDelegate;
import com.jwplayer.pub.api.fullscreen.delegates.SystemUiDelegate;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.bradeza.android.activity.BaseImageActivity;
import com.bradeza.android.activity.BaseYoutubeVideoActivity;
import com.bradeza.android.casting.CastUtils;
import com.bradeza.android.dto.AnalyticInfo;
import com.bradeza.android.dto.BodyElement;
import com.bradeza.android.dto.Content;
import com.bradeza.android.dto.LiveStory;
import com.bradeza.android.dto.LiveStoryPost;
import com.bradeza.android.dto.RestInfo;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.Photo;
import com.bradeza.android.fragment.ArticlePageFragment;
import com.bradeza.android.fragment.FullPageFragment;
import com.bradeza.android.livestory.LiveStoryElement;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.util.ArticleUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.ParselyHelper;
import com.bradeza.android.view.OneClickListener;
import java.util.Arrays;
import java.util.List;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.NodeVisitor;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import com.bradeza.android.activity.BaseActivity;
import android.content.pm.ActivityInfo;
import androidx.annotation.NonNull;
import com.google.android.gms.cast.MediaStatus;
import com.jwplayer.pub.api.events.ControlBarVisibilityEvent;
import com.jwplayer.pub.api.events.ControlsEvent;
import com.jwplayer.pub.api.fullscreen.ExtensibleFullscreenHandler;
import com.jwplayer.pub.api.fullscreen.delegates.LayoutDelegate;
import com.bradeza.android.manager.FavoritesDataManager;
import java.util.Iterator;
import java.util.Map;

/**
 * Also registered as a JW Player play listener: onPlay pauses every other player in mPlayers that
 * is still playing, so at most one of them keeps running.
 */
public class LiveStoryListAdapter extends RecyclerView.Adapter<LiveStoryElementViewHolder> implements VideoPlayerEvents.OnPlayListener {

    /**
     * Held only for the getter and setter below; no bind path in this adapter reads it.
     */
    NationalResultContainer nationalResultContainer;
    /**
     * The player that last fired onPlay; onPlay compares each entry of mPlayers against it to
     * decide which ones to pause.
     */
    private JWPlayer mActivePlayer;
    /**
     * Stream URL of the live event row, copied from the teaser inside the live player's init
     * callback. getVideoDtoForLiveStream and the fullscreen handler both read it, so it stays null
     * until that callback has run once.
     */
    private String liveURL;
    /**
     * Description of the live stream for casting and playback, rebuilt by getVideoDtoForLiveStream
     * and written into activity.videoDto whenever the live player is started, resumed or retried
     * after an error.
     */
    private VideoDto liveVideoDto;
    /**
     * Players that onPlay walks to enforce a single active player; the list is public and filled
     * from outside, so entries are only read here.
     */
    public ArrayList<JWPlayer> mPlayers = new ArrayList<>();
    /**
     * Screen width minus the default side margin on both sides, in pixels. With a 1080 px screen
     * and a 16 px margin this is 1080 - 32 = 1048; it sizes top-level image and video thumbnails.
     */
    int imageWidth = 0;
    /**
     * Same width as imageWidth, kept separately for gallery, post image and post video thumbnails.
     */
    int imageWidthImgGallery = 0;
    /**
     * Sixteen-by-nine height for gallery-width thumbnails, set in the constructor; the audio clip
     * rows use it as a fixed height.
     */
    int imageHeightImgGallery = 0;
    /**
     * Vertical spacing resource in pixels, used as the top margin of PODCAST and AUDIO_CLIP rows.
     */
    int vspace = 0;
    /**
     * Left and right margin of the header headline when the header sits on a background image; the
     * plain header sets those margins back to 0.
     */
    int horizontalMarginForHeadline;
    /**
     * Side margin in pixels, applied to the header row when it has no background image and used in
     * the live event container height.
     */
    int defaultSideMargin;
    LiveStoryPageFragment liveStoryPageFragment;
    /**
     * Single JW Player view shared by every live event row. initPlayer creates it once with the id
     * live_player_view, and binds move it between containers instead of building a new one.
     */
    JWPlayerView liveEventPlayerView;
    /**
     * Single muted preview view built in the constructor. loadPreview gives it a new player on
     * each call and attaches it to one container at a time; releasePlayerInstance can set it to
     * null.
     */
    PlayerView exoPlayerView;
    /**
     * The activity's content view; the fullscreen handler removes the live player view from here
     * when fullscreen is exited.
     */
    ViewGroup mRootView;
    /**
     * Fade animation started on the header's animation image and handed to the inline article
     * group builder.
     */
    Animation animFade;
    /**
     * Fade used when a preview becomes ready: it runs on the thumbnail while the preview view
     * fades in over it.
     */
    private final Animation animFadeIn;
    /**
     * Countdown that rewrites a label on every tick and, when time runs out, swaps in a waiting
     * message and hides the second label. CountDownTimer calls back on the thread that created it,
     * so both views can be touched directly.
     */
    class ElectionCountDown extends CountDownTimer {

        TextView countDownText;
        private TextView counterLabelText;

        /**
         * Cancels the timer; after cancel neither onTick nor onFinish runs again.
         */
        public void stopTimer() {
            this.cancel();
        }

        public ElectionCountDown(long millisInFuture, long countDownInterval,TextView countDownText,TextView counterLabelText) {
            super(millisInFuture, countDownInterval);
            this.countDownText=countDownText;
            this.counterLabelText=counterLabelText;
        }

        /**
         * Formats the remaining milliseconds through AppUtils and writes them into the countdown
         * label, logging the result each tick.
         */
        @Override
        public void onTick(long millisUntilFinished) {

            countDownText.setText( AppUtils.countDownStringUSElection2020_2(millisUntilFinished));
            Log.e("tickCounter","LiveStoryListAdapter running "+countDownText.getText().toString());
        }

        /**
         * Runs once when millisInFuture has elapsed without a cancel; reads the resources through
         * the adapter's activity field, so the adapter must still hold its activity.
         */
        @Override
        public void onFinish() {
            countDownText.setText(activity.getResources().getString(R.string.waiting_results));
            counterLabelText.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Timer set from outside through the setter; stopTimer cancels it when it is non-null.
     */
    private ElectionCountDown electionCountDown;

    /**
     * Host activity used for resources, navigation, playback, casting, favorites and rest info
     * throughout the adapter.
     */
    private HomePageActivity activity;
    private LiveStoryList liveStoryList;
    /**
     * Built over the activity window; onPlay adds its listeners to the active JW player and
     * removes them from each player it pauses.
     */
    private KeepScreenOnHandler mKeepScreenOnHandler;
    /**
     * Quarter of the screen width, rounded: 1080 px gives 270. Passed as both width and height for
     * inline article images.
     */
    private final int storyImgWidth;
    /**
     * Width and height for TOP-sized images, passed to the YouTube row builder.
     */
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

    /**
     * Only read and written through the accessors above; nothing in this adapter branches on it.
     */
    boolean resumeFromVertical = false;
    /**
     * Decides whether the cast route button is shown in showRemainingControlsForCastLayout and in
     * the two control callbacks; it starts false, and while false those paths hide the button.
     */
    boolean isGoogleApiAvailable = false;
    /**
     * WebViews for the Facebook, custom HTML, live story HTML and poll rows, keyed by adapter
     * position. When a row scrolls back into view, it shows its already loaded page instead of
     * building and loading a new WebView. The key is the position, not the element, so a cached
     * view stays with whatever element later occupies that position.
     * A Hashtable does not accept null keys or null values, so only non-null WebViews can be
     * stored here.
     */
    Hashtable<Integer, WebView> map = new Hashtable<Integer, WebView>();

    /**
     * Last listener registered per JW Player event type, so addLiveEventListener can remove it
     * before adding a new one when the live row is set up again.
     */
    private final Hashtable<EventType, EventListener> liveEventListeners = new Hashtable<>();

    /**
     * Set when fullscreen on the live player is handed to the activity; onFullscreenExitRequested
     * skips moving the view back while it is true.
     */
    boolean isVerticalStream = false;


    /**
     * Precomputes every size that depends only on screen width, so binds and holder creation only
     * multiply by aspect ratios. Also loads both fade animations and builds the shared preview
     * view.
     */
    public LiveStoryListAdapter(HomePageActivity activity, LiveStoryList list, LiveStoryPageFragment liveStoryPageFragment) {
        this.activity = activity;
        this.liveStoryList = list;
        horizontalMarginForHeadline = (int) activity.getResources().getDimension(R.dimen.live_story_highlight_headline_spacing);
        mKeepScreenOnHandler = new KeepScreenOnHandler(activity.getWindow());
        topWidthHeight = UrlUtil.getWidthAndHeight(AppConstants.ImageSizeType.TOP, activity);
        animFade = AnimationUtils.loadAnimation(activity, R.anim.live_story_fade_out);
        // Both imageWidth and imageWidthImgGallery come out the same: 1080 px screen minus 2 x 16
        // px margin gives 1048.
        imageWidth = Math.round(AppUtils.getScreenWidth(activity) - (activity.getResources().getDimension(R.dimen.default_side_margin)*2));
        imageWidthImgGallery = Math.round(AppUtils.getScreenWidth(activity) - (activity.getResources().getDimension(R.dimen.default_side_margin)*2));
        // Sixteen-by-nine height of the gallery width: (int)(1048 x 0.5625) = (int)589.5 = 589.
        imageHeightImgGallery = (int)(imageWidthImgGallery * 0.5625f);
        // Math.round of a double: a 1080 px screen gives 270, a 1081 px screen gives round(270.25)
        // = 270.
        storyImgWidth = (int) Math.round(AppUtils.getScreenWidth(activity) * 0.25);
        defaultSideMargin=(int)activity.getResources().getDimension(R.dimen.default_side_margin);
        vspace=(int)activity.getResources().getDimension(R.dimen.vspace);
        this.liveStoryPageFragment=liveStoryPageFragment;
        // android.R.id.content is the activity's root content frame.
        mRootView = (ViewGroup) activity.findViewById(android.R.id.content);
        // The same fade-out resource is shortened to 300 ms, and setFillAfter(false) lets the
        // thumbnail return to its full state once the animation ends.
        animFadeIn = AnimationUtils.loadAnimation(activity, R.anim.fade_out);
        animFadeIn.setDuration(300);
        animFadeIn.setFillAfter(false);

        // The preview view fills whatever container it is added to; buffering is never shown,
        // RESIZE_MODE_ZOOM crops to fill the container, and artwork is off so only video frames
        // show.
        exoPlayerView=new PlayerView(activity);
        exoPlayerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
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

    /**
     * viewType is the ordinal returned by getItemViewType, so both methods must use the same enum
     * ordering. Each case inflates the layout for its type and fixes sizes that don't depend on
     * the element, leaving content to onBindViewHolder.
     */
    @Override
    public LiveStoryElementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Turns the ordinal back into a LiveStoryElementType for the switch.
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
                // Logo width is 60% of the image width and its height 16% of that width: 1048
                // gives 628 wide and 100 high. The try with an empty catch lets a layout without
                // usable logo params still produce a holder.
                try
                {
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
                // Height is forced to wrap_content so quotes of any length size the row.
                ViewGroup.LayoutParams layoutParamsQuote=((LiveStoryQuoteHolder) liveStoryElementViewHolder).parent.getLayoutParams();
                layoutParamsQuote.height=ViewGroup.LayoutParams.WRAP_CONTENT;
                ((LiveStoryQuoteHolder) liveStoryElementViewHolder).parent.setLayoutParams(layoutParamsQuote);
                break;
            case LIVE_STORY_HIGHLIGHTS:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_story_highlights, parent, false);
                liveStoryElementViewHolder = new LiveStoryHighlightsViewHolder(view);
                break;
            case BODY_ITEM_VIDEO:
                // Video thumbnails get a sixteen-by-nine height at creation; the post video bind
                // helpers later replace it with a height taken from the media asset's ratio.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_story_element_video_thumbnail, parent, false);
                liveStoryElementViewHolder = new LiveStoryVideoThumbnailHolder(view);
                ((LiveStoryVideoThumbnailHolder) liveStoryElementViewHolder).storyThumbnail.getLayoutParams().height=Math.round(((AppUtils.getScreenWidth(activity) - (activity.getResources().getDimension(R.dimen.default_side_margin)*2)) * 0.5625f));
                break;
            case BODY_ITEM_SOCIAL_VIDEO:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_story_element_video_thumbnail, parent, false);
                liveStoryElementViewHolder = new LiveStoryVideoThumbnailHolder(view);
                ((LiveStoryVideoThumbnailHolder) liveStoryElementViewHolder).storyThumbnail.getLayoutParams().height=Math.round(((AppUtils.getScreenWidth(activity) - (activity.getResources().getDimension(R.dimen.default_side_margin)*2)) * 0.5625f));

                break;
            case BODY_ITEM_AUDIO_CLIP:
            case BODY_ITEM_PODCAST:
            case PODCAST:
            case AUDIO_CLIP:
                // All four audio types share one layout whose thumbnail is fixed at gallery size
                // (1048 x 589 in the running example); the binds set the same size again before
                // loading the image.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_story_element_audio_clip_thumbnail, parent, false);
                liveStoryElementViewHolder = new LiveStoryVideoThumbnailHolder(view);
                ((LiveStoryVideoThumbnailHolder) liveStoryElementViewHolder).storyThumbnail.getLayoutParams().width = imageWidthImgGallery;
                ((LiveStoryVideoThumbnailHolder) liveStoryElementViewHolder).storyThumbnail.getLayoutParams().height = imageHeightImgGallery;
                try
                {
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
                // Body HTML rows use a plain TextView layout filled by clickifyTextViewLiveStory
                // at bind time.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_story_html, parent, false);
                liveStoryElementViewHolder = new LiveStoryBodyHTMLHolder(view);
                break;
            case BODY_ITEM_CUSTOM_HTML:
                // Custom HTML rows are WebView hosts; the WebView itself comes from the
                // position-keyed map at bind time, so the holder starts empty.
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
            // All six post kinds share one composite layout whose header, media, summary and
            // footer sub-holders are filled by the same helpers used for single-post rows.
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
                    // The composite layout's logo gets the same 60% / 16% sizing as the
                    // stand-alone image rows.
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
            // POST_HTML and POST_TEXT use the generic element holder; binding only writes the type
            // name into it.
            case POST_HTML:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_story_element, parent, false);
                liveStoryElementViewHolder = new LiveStoryElementViewHolder(view);
                break;
            // LIVE_STORY_HTML and POST_POLL reuse the custom HTML layout because both show a
            // cached WebView.
            case LIVE_STORY_HTML:
            case POST_POLL:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_story_custom_html, parent, false);
                liveStoryElementViewHolder = new LiveStoryCustomHtmlViewHolder(view);
                Log.e("custom_html","oncreateview "+((LiveStoryCustomHtmlViewHolder) liveStoryElementViewHolder).isLoaded);
                break;
            // FB embeds reuse the custom HTML layout too; the WebView is created and cached in
            // onBindViewHolder.
            case POST_FB:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_story_custom_html, parent, false);
                liveStoryElementViewHolder = new LiveStoryCustomHtmlViewHolder(view);
                break;
            case POST_TWITTER:
                // Tweet rows host a view into which createFreeTextWebView renders the tweet HTML
                // on every bind.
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
            // These five video types share the sixteen-by-nine thumbnail height; the blog variants
            // below do the same and differ only in how they are bound.
            case LIVE_STORY_PROGRAM_EPISODE:
            case SOCIAL_VIDEO:
            case POST_PROGRAM_EPISODE:
            case POST_VIDEO:
            case LIVE_STORY_VIDEO_MEDIA:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_story_element_video_thumbnail, parent, false);
                liveStoryElementViewHolder = new LiveStoryVideoThumbnailHolder(view);
                ((LiveStoryVideoThumbnailHolder) liveStoryElementViewHolder).storyThumbnail.getLayoutParams().height=Math.round(((AppUtils.getScreenWidth(activity) - (activity.getResources().getDimension(R.dimen.default_side_margin)*2)) * 0.5625f));
                break;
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

            // The loader row has no data; its bind case does nothing.
            case LOAD_MORE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_story_loader, parent, false);
                liveStoryElementViewHolder = new LoadingViewHolder(view);
                break;
            case LIVE_STORY_POSTS_COUNT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_story_element_no_of_posts, parent, false);
                liveStoryElementViewHolder = new LiveStoryPostCountViewHolder(view);
                break;
        }
        // Returns the holder built by the matching case.
        return liveStoryElementViewHolder;
    }
    /**
     * Pulls the shared preview view out of its current container and stops playback, but keeps the
     * view and its player for the next loadPreview.
     */
    public void clearPlayerInstance()
    {
        if(exoPlayerView!=null)
        {
            // A view can have only one parent, so it must be detached before loadPreview or
            // another container can add it.
            if(exoPlayerView.getParent()!=null)
                ((ViewGroup)exoPlayerView.getParent()).removeView(exoPlayerView);

            // Stops only when the player is playing or loading; a paused or idle player is left as
            // it is.
            if(exoPlayerView.getPlayer()!=null
                    &&(exoPlayerView.getPlayer().isPlaying()||exoPlayerView.getPlayer().isLoading())){
                exoPlayerView.getPlayer().stop();
            }

            // Hidden so that when the next preview is added it stays invisible until STATE_READY
            // fades it in.
            exoPlayerView.setVisibility(View.GONE);
            exoPlayerView.getPlayer();
            Log.e("videoPreview","stop video preview");
        }
    }

    /**
     * Counterpart of clearPlayerInstance for the shared live event view: detaches it from its
     * container and stops it, keeping the view so the next bind of a live row can reattach it.
     */
    public void clearLiveEventsPlayerInstance() {
        if (liveEventPlayerView != null) {
            if (liveEventPlayerView.getParent() != null) {
                ((ViewGroup) liveEventPlayerView.getParent()).removeView(liveEventPlayerView);
            }
            // Only a PLAYING or BUFFERING player is stopped; any other state is left untouched.
            if (liveEventPlayerView.getPlayer() != null && (liveEventPlayerView.getPlayer().getState() == PlayerState.PLAYING || liveEventPlayerView.getPlayer().getState() == PlayerState.BUFFERING))
                liveEventPlayerView.getPlayer().stop();
            liveEventPlayerView.setVisibility(View.GONE);

            Log.e("videoPreview", "stop video preview");

        }
    }

    /**
     * Detaches the preview view, stops and unbinds its player, then sets exoPlayerView to null.
     * The constructor is the only place that builds this view, so this is an end-of-life call for
     * the adapter.
     */
    public void releasePlayerInstance() {
        if (exoPlayerView != null) {
            if (exoPlayerView.getParent() != null) {
                ((ViewGroup) exoPlayerView.getParent()).removeView(exoPlayerView);

                if (exoPlayerView.getPlayer() != null) {
                    exoPlayerView.getPlayer().stop();
                }
                exoPlayerView.setPlayer(null);
                exoPlayerView = null;
            }
        }
    }

    /**
     * Forgets the videos recorded as finished for this live story by removing its id from the
     * activity's teaser references; loadPreview adds entries for the same id when a preview
     * reaches STATE_ENDED.
     */
    public void clearCompletedVideosTrack() {
        if (activity.getTeaserReferences() != null) {
            if (liveStoryList != null && liveStoryList.getLiveStoryContainer() != null && liveStoryList.getLiveStoryContainer().getLiveStory() != null)
                activity.getTeaserReferences().remove(liveStoryList.getLiveStoryContainer().getLiveStory().getId());
        }
    }

    /**
     * Plays a muted autoplay preview of url inside parent over the thumbnail. It stops any earlier
     * preview, builds a new player each call, and only adds the view to parent once the stream is
     * ready, so a slow or failing stream leaves the thumbnail alone. Nothing happens when url is
     * null or autoplay is off.
     */
    public void loadPreview(String contentID, String url, RelativeLayout parent, ImageView thumbnail, int position) {
        // Runs before the checks so the previous preview is stopped and detached even when this
        // call ends up playing nothing.
        clearPlayerInstance();
        if (url != null && AppUtils.isAutoPlayEnabled(activity)) {
            Uri uri = Uri.parse(url);
            try {
                // Releases the previous player so its codecs and network resources are freed
                // before a new one is built.
                if (exoPlayerView.getPlayer() != null) {
                    exoPlayerView.getPlayer().release();
                    exoPlayerView.setPlayer(null);
                }
                DefaultTrackSelector trackSelector = new DefaultTrackSelector(activity);
                // Keeps 30 000 ms of already played media behind the playhead, and the true flag
                // keeps that buffer from a keyframe so seeking back inside it does not need a
                // reload.
                DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setBackBuffer(
                        30 * 1000, true).build();
                // A fresh player per preview, using the track selector and load control built
                // above.
                SimpleExoPlayer player = new SimpleExoPlayer.Builder(activity).setTrackSelector(trackSelector)
                        .setLoadControl(loadControl).build();

                // User agent built from the app name, used for every request the data source
                // makes.
                String userAgent = Util.getUserAgent(activity, activity.getString(R.string.app_name));

                DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(activity, userAgent);

                BaseMediaSource mediaSource = null;

                if (url != null) {
                    // Streams whose URL ends in "m3u8" get an HLS source wrapped around the
                    // default data source; every other URL is read as a single progressive file.
                    if (url.endsWith("m3u8")) {
                        new DefaultDataSourceFactory(activity, userAgent);
                        DefaultHlsDataSourceFactory dataSourceFactoryMedia = new DefaultHlsDataSourceFactory(defaultDataSourceFactory);

                        mediaSource = new HlsMediaSource.Factory(dataSourceFactoryMedia)
                                .createMediaSource(new MediaItem.Builder().setUri(uri).build());
                    } else {
                        mediaSource = new ProgressiveMediaSource.Factory(defaultDataSourceFactory)
                                .createMediaSource(new MediaItem.Builder().setUri(uri).build());
                    }
                }
                // Prepare the exoPlayer player with mediaSource.
                player.setRepeatMode(Player.REPEAT_MODE_OFF);
                // Playback starts as soon as prepare has buffered enough; STATE_READY then makes
                // the view visible.
                player.setPlayWhenReady(true);
                player.prepare(mediaSource);

                // Volume 0 keeps the preview silent; the controller is also turned off below so
                // the preview cannot be used as a full player.
                player.setVolume(0);
                exoPlayerView.setPlayer(player);
                exoPlayerView.setUseController(false);
                // This listener drives all the view changes for the preview; its whole body sits
                // in a try so a failure while touching views is ignored and the preview simply
                // stays hidden.
                player.addListener(new Player.Listener() {
                    @Override
                    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                        try {
                            Player.Listener.super.onPlayerStateChanged(playWhenReady, playbackState);
                            Log.e("playerCallback", "playBackState " + playbackState);
                            switch (playbackState) {
                                case Player.STATE_READY: {
                                    // Adds the view only to an empty container. The tag records
                                    // which adapter position owns the preview, and binds compare
                                    // it with their own position to clear a recycled container
                                    // that still holds another row's preview.
                                    if (parent.getChildCount() == 0) {
                                        parent.setVisibility(View.VISIBLE);
                                        parent.addView(exoPlayerView);
                                        parent.setTag(position);
                                        parent.bringToFront();
                                    }
                                    // With a thumbnail, the thumbnail fades out while the preview
                                    // fades in over 200 ms; without one the preview is just made
                                    // visible.
                                    if (thumbnail != null) {
                                        thumbnail.startAnimation(animFadeIn);
                                        AppUtils.fadeInView(exoPlayerView, 200);
                                    } else
                                        exoPlayerView.setVisibility(View.VISIBLE);
                                }
                                break;
                                // When a preview finishes it is hidden, revealing the thumbnail
                                // again, and its content id is recorded against this live story's
                                // id in the activity.
                                case Player.STATE_ENDED: {
                                    exoPlayerView.setVisibility(View.GONE);
                                    if (liveStoryList != null && liveStoryList.getLiveStoryContainer() != null && liveStoryList.getLiveStoryContainer().getLiveStory() != null)
                                        activity.addToCompletedVideos(liveStoryList.getLiveStoryContainer().getLiveStory().getId(), contentID);

                                }
                                break;

                                default:
                                    break;
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onIsPlayingChanged(boolean isPlaying) {
                        Player.Listener.super.onIsPlayingChanged(isPlaying);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("TAG", "Error : " + e.toString());
            }
        }
    }

    // Binds each live story element to the view holder of its type
    @Override
    public void onBindViewHolder(LiveStoryElementViewHolder  holder, final int position) {
        // Get the element type so it can be identified
        final LiveStoryElementType type = (liveStoryList.get(position).getType());
        // Fallback headline for video posts without content
        String headline = "";
        switch (type) {
            // Header row: a background image switches to a centred, white-on-image style with the
            // post count inline; without one the row is right-aligned with side margins and the
            // count shown in a separate row instead.
            case LIVE_STORY_HEADER:
                try {
                    LiveStoryHeaderViewHolder liveStoryHeaderViewHolder = (LiveStoryHeaderViewHolder) holder;
                    LiveStoryElement liveStoryHeaderElement = liveStoryList.get(position);
                    LiveStory headerStory = (LiveStory) liveStoryHeaderElement.getContent();
                    if (headerStory.getBackgroundImageDesktop() != null) {
                        // Height over width of the desktop background; a missing or zero size
                        // gives a starting ratio of 0, which the clamp below raises.
                        float ratioForHeaderImg = (headerStory.getBackgroundImageDesktop() != null && headerStory.getBackgroundImageDesktop().getHeight() != 0 && headerStory.getBackgroundImageDesktop().getWidth() != 0) ? ((float) headerStory.getBackgroundImageDesktop().getHeight() / headerStory.getBackgroundImageDesktop().getWidth()) : (float) 0;
                        ratioForHeaderImg = AppUtils.roundAspectRatio(ratioForHeaderImg, 2);
                        // Ratio is kept between 0.5625 and 1: 1000 x 400 (0.4) becomes 0.5625, 800
                        // x 1200 (1.5) becomes 1, and 1600 x 900 stays 0.5625. With a 1080 px
                        // screen the image is then 607 to 1080 px high.
                        if (ratioForHeaderImg > 1) {
                            ratioForHeaderImg = 1;
                        } else if (ratioForHeaderImg < 0.5625f) {
                            ratioForHeaderImg = 0.5625f;
                        }
                        Log.e("ratioCheck", String.valueOf(ratioForHeaderImg));
                        liveStoryHeaderViewHolder.backgroundImage.getLayoutParams().width = AppUtils.getScreenWidth(activity);
                        liveStoryHeaderViewHolder.backgroundImage.getLayoutParams().height = (int) (liveStoryHeaderViewHolder.backgroundImage.getLayoutParams().width * ratioForHeaderImg);
                        // Requests a copy 800 px wide at the same ratio, for example 800 x 450 at
                        // 0.5625, independent of screen width.
                        ImageUtils.loadImageNoPlaceHolder(UrlUtil.getMainImageUrl(headerStory.getBackgroundImageDesktop().getImageUrl(), new int[]{800, (int) (800 * ratioForHeaderImg)}, true), liveStoryHeaderViewHolder.backgroundImage);
                        liveStoryHeaderViewHolder.descriptionLayout.setGravity(Gravity.CENTER);
                        liveStoryHeaderViewHolder.headlineText.setTextColor(activity.getResources().getColor(R.color.white));
                        liveStoryHeaderViewHolder.bylineText.setTextColor(activity.getResources().getColor(R.color.white));
                        liveStoryHeaderViewHolder.abudhabiTxt.setTextColor(activity.getResources().getColor(R.color.live_story_highlights_time_text_color));
                        liveStoryHeaderViewHolder.timeText.setTextColor(activity.getResources().getColor(R.color.live_story_highlights_time_text_color));
                        liveStoryHeaderViewHolder.noOfPostsTxt.setTextColor(activity.getResources().getColor(R.color.live_story_highlights_time_text_color));
                        liveStoryHeaderViewHolder.headlineText.setGravity(Gravity.CENTER);
                        ((LinearLayout.LayoutParams) liveStoryHeaderViewHolder.headlineText.getLayoutParams()).rightMargin = horizontalMarginForHeadline;
                        ((LinearLayout.LayoutParams) liveStoryHeaderViewHolder.headlineText.getLayoutParams()).leftMargin = horizontalMarginForHeadline;
                        // The row goes edge to edge over the image; the other branch puts the
                        // default side margins back.
                        if (liveStoryHeaderViewHolder.itemView != null) {
                            ((RecyclerView.LayoutParams) liveStoryHeaderViewHolder.itemView.getLayoutParams()).rightMargin = 0;
                            ((RecyclerView.LayoutParams) liveStoryHeaderViewHolder.itemView.getLayoutParams()).leftMargin = 0;
                        }
                        // Count text is "N " plus the pretext string, e.g. 25 posts gives "25 "
                        // followed by it. The LIVE_STORY_POSTS_COUNT row hides itself in this same
                        // case so the count is not shown twice.
                        liveStoryHeaderViewHolder.noOfPostsTxt.setVisibility(View.VISIBLE);
                        liveStoryHeaderViewHolder.noOfPostsTxt.setText(headerStory.getTotalPosts() + " " + activity.getString(R.string.post_count_pretext));
                    } else {
                        if (liveStoryHeaderViewHolder.itemView != null) {
                            ((RecyclerView.LayoutParams) liveStoryHeaderViewHolder.itemView.getLayoutParams()).rightMargin = defaultSideMargin;
                            ((RecyclerView.LayoutParams) liveStoryHeaderViewHolder.itemView.getLayoutParams()).leftMargin = defaultSideMargin;
                        }
                        liveStoryHeaderViewHolder.descriptionLayout.setGravity(Gravity.RIGHT);
                        liveStoryHeaderViewHolder.headlineText.setGravity(Gravity.RIGHT);
                        ((LinearLayout.LayoutParams) liveStoryHeaderViewHolder.headlineText.getLayoutParams()).rightMargin = 0;
                        ((LinearLayout.LayoutParams) liveStoryHeaderViewHolder.headlineText.getLayoutParams()).leftMargin = 0;
                        liveStoryHeaderViewHolder.headlineText.setTextColor(activity.getResources().getColor(R.color.live_story_headline_text_color));
                        liveStoryHeaderViewHolder.bylineText.setTextColor(activity.getResources().getColor(R.color.blog_sky_news_text));
                        liveStoryHeaderViewHolder.abudhabiTxt.setTextColor(activity.getResources().getColor(R.color.live_story_time_text_color));
                        liveStoryHeaderViewHolder.timeText.setTextColor(activity.getResources().getColor(R.color.live_story_time_text_color));
                        liveStoryHeaderViewHolder.noOfPostsTxt.setTextColor(activity.getResources().getColor(R.color.live_story_headline_text_color));
                        liveStoryHeaderViewHolder.noOfPostsTxt.setVisibility(View.GONE);
                    }
                    // Shared by both styles: category, headline, last update time, pulse animation
                    // and author.
                    liveStoryHeaderViewHolder.categoryText.setText(headerStory.getCategory());
                    liveStoryHeaderViewHolder.headlineText.setText(headerStory.getHeadline());
                    // displayRelativeDateFormatLiveStory writes the relative time into timeText,
                    // which is read back and prefixed, so this order must be kept.
                    AppUtils.displayRelativeDateFormatLiveStory(headerStory.getRevision(), liveStoryHeaderViewHolder.timeText);
                    String timeStampForLastUpdate = liveStoryHeaderViewHolder.timeText.getText().toString();
                    String lastUpdateTime = activity.getString(R.string.last_update_pretext) + " " + timeStampForLastUpdate;
                    liveStoryHeaderViewHolder.timeText.setText(lastUpdateTime);
                    liveStoryHeaderViewHolder.animationImage.startAnimation(animFade);
                    liveStoryHeaderViewHolder.bylineText.setText(headerStory.getAuthor());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Single photo row: sizes the thumbnail from the photo's ratio, loads an 800 px wide
            // copy and opens the photo fullscreen on tap.
            case LIVE_STORY_IMG_MEDIA:
                LiveStoryElement liveStoryHeaderElementImg = liveStoryList.get(position);
                LiveStoryImgViewHolder liveStoryImgViewHolder = ((LiveStoryImgViewHolder) holder);
                liveStoryImgViewHolder.imageCaptionText.setText(((Photo)liveStoryHeaderElementImg.getContent()).getCaption());
                // Height over width, or 0 when content is null or a size is 0; only values above 1
                // are capped, so very wide images give short rows.
                float ratioForLiveStoryImgMedia = (liveStoryHeaderElementImg.getContent() != null && ((Photo)liveStoryHeaderElementImg.getContent()).getHeight() != 0 && ((Photo)liveStoryHeaderElementImg.getContent()).getWidth() != 0) ? ((float) ((Photo)liveStoryHeaderElementImg.getContent()).getHeight() / ((Photo)liveStoryHeaderElementImg.getContent()).getWidth()) : (float) 0;
                ratioForLiveStoryImgMedia = AppUtils.roundAspectRatio(ratioForLiveStoryImgMedia, 2);
                if (ratioForLiveStoryImgMedia > 1) ratioForLiveStoryImgMedia = 1;
                // Requested pixel height for an 800 px wide copy: 1200 x 675 gives ratio 0.5625
                // and 450.
                final int drawableHeightLiveStoryImg = (int) (800 * ratioForLiveStoryImgMedia);
                liveStoryImgViewHolder.liveStoryThumbnail.getLayoutParams().width = imageWidth;
                // On screen the same ratio applies to imageWidth: 1048 x 0.5625 = 589.5, truncated
                // to 589.
                liveStoryImgViewHolder.liveStoryThumbnail.getLayoutParams().height =  (int) (imageWidth * ratioForLiveStoryImgMedia);

                ImageUtils.loadImageNoPlaceHolder(UrlUtil.getMainImageUrl(((Photo)liveStoryHeaderElementImg.getContent()).getImageUrl(), new int[]{800,drawableHeightLiveStoryImg}, true), liveStoryImgViewHolder.liveStoryThumbnail);

                liveStoryImgViewHolder.liveStoryThumbnail.setOnClickListener(new OneClickListener() {
                    @Override
                    public void onOneClick(View v) {
                        // While a YouTube video is playing in the activity the tap does nothing,
                        // which keeps the fullscreen viewer from opening over it.
                        if (!(activity instanceof BaseYoutubeVideoActivity && ((BaseYoutubeVideoActivity) activity).isYoutubePlaying())) {

                        List<Photo> galleryImages = new ArrayList<Photo>(1);
                        galleryImages.add(((Photo)liveStoryHeaderElementImg.getContent()));
                        activity.showImageInFullscreen(galleryImages, 0, null);
                        }
                    }
                });
                break;
            // Live event row: shows a cast artwork overlay, wires casting from that overlay and
            // sets up the shared JW Player view inside this row's container when needed.
            case LIVE_STORY_LIVE_EVENT:
                LiveStoryLiveEventViewHolder liveStoryLiveEventViewHolder = (LiveStoryLiveEventViewHolder) holder;
                LiveStoryElement contentFullTeaserLiveStoryElement = liveStoryList.get(position);


                // Loads the TOP-size artwork into the cast overlay image; the plain fallback image
                // and the live indicator are hidden below.
                ImageUtils.loadImage(UrlUtil.getMainImageUrl(((ContentFullTeaser)contentFullTeaserLiveStoryElement.getContent()).getMediaAsset(), AppConstants.ImageSizeType.TOP, activity),liveStoryLiveEventViewHolder.currentPlayingCastImage);

                liveStoryLiveEventViewHolder.liveEventTitle.setText(((ContentFullTeaser)contentFullTeaserLiveStoryElement.getContent()).getMediaAsset().getCaption());
                liveStoryLiveEventViewHolder.liveEventImageView.setVisibility(View.GONE);
                liveStoryLiveEventViewHolder.liveIndicatorLayout.setVisibility(View.GONE);

                // Tapping the overlay while a cast session connects shows the connecting dialog.
                // When connected but casting something else, it offers to replace the queue with
                // the live stream, add it to the queue, or disconnect; the fourth listener does
                // nothing.
                liveStoryLiveEventViewHolder.currentPlayingCastImage.setOnClickListener(new OneClickListener() {
                    @Override
                    public void onOneClick(View v) {
                        if (CastUtils.isCastSessionConnecting(activity)) {
                            CastUtils.showCastingDialog(activity);
                        } else if (CastUtils.isCastSessionConnected(activity) && !CastUtils.isCurrentLiveEventBeingCasted(liveEventPlayerView.getTag(R.string.player_video_url).toString(), (activity.videoDto != null) ? activity.videoDto.getVideoUrl() : "", activity)) {
                            CastUtils.showAddToQueueDialog(activity, false, new OneClickListener() {
                                @Override
                                public void onOneClick(View v) {
                                    // Starts a new queue with the live stream, records it as the
                                    // activity's current video and empties the next-up list so no
                                    // stale items follow.
                                    CastUtils.loadMediaItemAsQueue(liveVideoDto, activity, true, 0, true);
                                    activity.videoDto = liveVideoDto;
                                    activity.nextPlayList.videoDtoList = new ArrayList<>();
                                }
                            }, new OneClickListener() {
                                @Override
                                public void onOneClick(View v) {
                                    CastUtils.addMediaItemToQueue(liveVideoDto, activity);
                                }
                            }, new OneClickListener() {

                                @Override
                                public void onOneClick(View v) {
                                    activity.disableCastSession();
                                }
                            }, new OneClickListener() {
                                @Override
                                public void onOneClick(View v) {
                                    // above parameter is needed just for button visibility
                                }
                            });
                        }
                    }
                });

                // Setup runs when this row's container does not yet hold the shared player view or
                // when the player's error view is showing. A row that already shows a working
                // player keeps it, so scrolling and rebinding do not restart the stream.
                if(liveStoryLiveEventViewHolder.container.findViewById(R.id.live_player_view) == null || ((liveEventPlayerView.findViewById(R.id.container_error_view).getVisibility()) == View.VISIBLE)){
                    Log.e("liveEventsPlayerView","container is null " + liveStoryLiveEventViewHolder.container.getChildCount());

                    // Creates the shared view on first use; later calls keep the existing one.
                    initPlayer();


                    // Only when the view is not already here: it is detached from any other
                    // container and stopped, then inserted at index 1, after the container's first
                    // child, so it draws above that child and below any later ones.
                    if( liveStoryLiveEventViewHolder.container.findViewById(R.id.live_player_view) == null){
                        clearLiveEventsPlayerInstance();
                        liveStoryLiveEventViewHolder.container.addView(liveEventPlayerView, 1);
                    }
                    // The player arrives asynchronously and is tied to the fragment's view
                    // lifecycle. Everything below runs again each time this branch is taken, which
                    // is why listeners go through addLiveEventListener rather than being added
                    // directly.
                    liveEventPlayerView.getPlayerAsync(this.activity, liveStoryPageFragment.getViewLifecycleOwner(), new JWPlayer.PlayerInitializationListener() {
                        @Override
                        public void onPlayerInitialized(JWPlayer player) {
                            Log.e("playerInit","onPLayerInitialized");

                             Handler handler = new Handler();
                             // Orientation delegate with rotation turned off;
                             // removeCallbacksAndMessages(null) then drops any callback or message
                             // already queued on this handler before the delegate is passed on.
                             DeviceOrientationDelegate mDeviceOrientationDelegate = new DeviceOrientationDelegate(activity,
                                    activity.getLifecycle(),
                                    handler);
                             mDeviceOrientationDelegate.onAllowRotationChanged(false);
                             handler.removeCallbacksAndMessages(null);
                            // Fullscreen goes through the inner handler class, which sends
                            // playback to the activity instead of expanding the inline view; the
                            // dialog and system UI delegates are still supplied to the base
                            // handler.
                            liveEventPlayerView.getPlayer().setFullscreenHandler(new ExtensibleListViewFullscreenHandler(liveStoryLiveEventViewHolder.container,
                                    liveEventPlayerView,
                                    new DialogLayoutDelegate(liveEventPlayerView, new FullscreenDialog(activity, activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)),
                                    mDeviceOrientationDelegate,
                                     new SystemUiDelegate(activity,activity.getLifecycle(),new Handler(),activity.getWindow().getDecorView())));
                            // Before each play, reads the live stream title and image from the
                            // activity's rest info and reports a video play through ParselyHelper
                            // with fixed identifiers; if rest info is missing, both values stay
                            // null and the event is still sent.
                            addLiveEventListener(liveEventPlayerView.getPlayer(), EventType.BEFORE_PLAY, new AdvertisingEvents.OnBeforePlayListener() {
                                @Override
                                public void onBeforePlay(BeforePlayEvent beforePlayEvent) {
                                    Log.e("liveEventsCallback", "onBeforePlay called");
                                    String liveStreamTitle = null;
                                    String liveStreamImage = null;
                                    try {
                                        RestInfo restInfo = activity.getRestInfo();
                                        liveStreamImage = restInfo.getLiveStream().getLiveStreamImage();
                                        liveStreamTitle = restInfo.getLiveStream().getHeadline();
                                    } catch (Exception e) {

                                    }
                                    ParselyHelper.trackVideoPlay(activity, "https://www.news-portal.example/livestream-\u0627\u0644\u0628\u062b-\u0627\u0644\u0645\u0628\u0627\u0634\u0631", "UdwAPpvV", 0, liveStreamTitle, liveStreamImage, " LIVE-STREAM", "Example News");


                                }
                            });
                            // Each pause of the live stream is reported through
                            // ParselyHelper.trackVideoPause.
                            addLiveEventListener(liveEventPlayerView.getPlayer(), EventType.PAUSE, new VideoPlayerEvents.OnPauseListener() {
                                @Override
                                public void onPause(PauseEvent pauseEvent) {
                                    Log.e("liveEventsPlayerView", "onPause");

                                    ParselyHelper.trackVideoPause(activity);
                                }
                            });
                            // Once playback really starts the loading spinner goes away and the
                            // controls, turned off during setup, are enabled. A picture-in-picture
                            // video player is closed so two videos don't play at once.
                            addLiveEventListener(liveEventPlayerView.getPlayer(), EventType.PLAY, new VideoPlayerEvents.OnPlayListener() {
                                @Override
                                public void onPlay(PlayEvent playEvent) {
                                    liveStoryLiveEventViewHolder.progressBar.setVisibility(View.GONE);
                                    liveEventPlayerView.getPlayer().setControls(true);
                                    if (activity != null && activity.getSnaApplication() != null && activity.getSnaApplication().isPictureInPictureForVideoPlayerActive()) {
                                        activity.getSnaApplication().exitPictureInPictureForVideoPlayer();
                                    }
                                }
                            });

                            // Offline errors only change the message in the player's error view
                            // and hide its error code. Online errors stop the player and call play
                            // again after 500 ms, which repeats for as long as errors keep coming.
                            addLiveEventListener(liveEventPlayerView.getPlayer(), EventType.ERROR, new VideoPlayerEvents.OnErrorListener() {
                                @Override
                                public void onError(ErrorEvent errorEvent) {
                                    try {
                                        Log.e("liveEventsCallback", "onError called ");

                                        if (!ConnectivityUtil.isConnectionAvailable(activity)) {
                                            TextView textView = (TextView) liveEventPlayerView.findViewById(R.id.error_message_txt);
                                            if (textView != null) {
                                                Log.e("playerError", "error on the player");
                                                ((TextView) liveEventPlayerView.findViewById(R.id.error_message_txt)).setText(activity.getString(R.string.no_internet_available_text));
                                            }
                                            TextView errorCodeTxt = (TextView) liveEventPlayerView.findViewById(R.id.error_code_txt);
                                            if (errorCodeTxt != null) {
                                                ((TextView) liveEventPlayerView.findViewById(R.id.error_code_txt)).setVisibility(View.INVISIBLE);
                                            }
                                        } else {
                                            Log.e("liveEventsCallback", "onError called with connection on");
                                            liveEventPlayerView.getPlayer().stop();
                                            // Retry playback shortly after the error
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The player is checked again because it may have
                                                    // gone in the 500 ms wait; on retry the live stream
                                                    // becomes the activity's current video again.
                                                    if (liveEventPlayerView.getPlayer() != null) {
                                                        liveEventPlayerView.getPlayer().play();
                                                        activity.videoDto = liveVideoDto;
                                                    }
                                                }
                                            }, 500);

                                        }
                                    } catch (Exception e) {

                                    }

                                }
                            });

                            // Both callbacks switch the overlay between three states: casting this
                            // live event, casting something else, or not casting.
                            addLiveEventListener(liveEventPlayerView.getPlayer(), EventType.CONTROLBAR_VISIBILITY, new ControlsVisibilityCallback(liveStoryLiveEventViewHolder));
                            addLiveEventListener(liveEventPlayerView.getPlayer(), EventType.CONTROLS, new ControlCallback(liveStoryLiveEventViewHolder));

                            // Setup errors are only logged.
                            addLiveEventListener(liveEventPlayerView.getPlayer(), EventType.SETUP_ERROR, new VideoPlayerEvents.OnSetupErrorListener() {
                                @Override
                                public void onSetupError(SetupErrorEvent setupErrorEvent) {
                                    Log.e("liveEventsCallback", "onSetupError called");

                                }
                            });
                            // Sixteen-by-nine over the full screen width: 1080 x 0.5625 = 607.5,
                            // rounded to 608.
                            liveEventPlayerView.getLayoutParams().height = Math.round(AppUtils.getScreenWidth(activity) * 0.5625f);

                            // All controls except side seek and the settings menu.
                            final UiConfig config = new UiConfig.Builder()
                                    .displayAllControls()
                                    .hide(UiGroup.SIDE_SEEK)
                                    .hide(UiGroup.SETTINGS_MENU)
                                    .build();

                            // One-item playlist with a fixed media id, the teaser's stream URL as
                            // the file and its TOP-size artwork as the poster.
                            final PlaylistItem playlistItem = new PlaylistItem.Builder()
                                    .mediaId("UdwAPpvV")
                                    .file(((ContentFullTeaser) contentFullTeaserLiveStoryElement.getContent()).getUrl())
                                    .image(UrlUtil.getMainImageUrl(((ContentFullTeaser) contentFullTeaserLiveStoryElement.getContent()).getMediaAsset(), AppConstants.ImageSizeType.TOP, activity))
                                    .build();
                            // liveURL must be set before getVideoDtoForLiveStream, which copies it
                            // into liveVideoDto.
                            liveURL = ((ContentFullTeaser)contentFullTeaserLiveStoryElement.getContent()).getUrl();

                            // Controls stay off until the PLAY listener turns them on, so the user
                            // cannot act on a player that has not started.
                            liveEventPlayerView.getPlayer().setControls(false);
                            getVideoDtoForLiveStream();
                            Log.e("liveEventsPlayerView","setup is called----------->");

                            // Computed for the log only; an exception here, e.g. when
                            // activity.videoDto is null, leaves it false.
                            boolean isBeingCastedCurrenrtly = false;
                            try {
                                isBeingCastedCurrenrtly = CastUtils.isCurrentLiveEventBeingCasted(((ContentFullTeaser) contentFullTeaserLiveStoryElement.getContent()).getUrl(), activity.videoDto.getVideoUrl(), activity);
                            } catch (Exception ec) {
                            }
                            Log.e("liveStoryIsBeingCasted", "isBeingCastedCurrenrtly " + isBeingCastedCurrenrtly);

                            // The stream URL is stored as a tag on the shared view so the cast
                            // checks in the click handler and the control callbacks can compare it
                            // later.
                            liveEventPlayerView.setTag(R.string.player_video_url, ((ContentFullTeaser) contentFullTeaserLiveStoryElement.getContent()).getUrl());

                            // Autostart only when autoplay is enabled and nothing is being cast;
                            // otherwise the player is set up paused and
                            // startLiveEventsPlayerFromScroll or FromResume can start it.
                            boolean autoStart = AppUtils.isAutoPlayEnabled(activity) && !CastUtils.isCastSessionConnected(activity);

                            liveEventPlayerView.getPlayer().setup(new PlayerConfig.Builder()
                                    .autostart(autoStart)
                                    .stretching("uniform")
                                    .uiConfig(config)
                                    .playlist(Arrays.asList(playlistItem))
                                    .build());

                            // A running radio stream is stopped and its button hidden so audio
                            // from the live event does not overlap it.
                            if (RadioStreamingService.instance != null) {
                                activity.stopRadioStream();
                                activity.hideRadioButton();

                            }

                        }
                    });


                }
                if(liveStoryLiveEventViewHolder != null) {
                    // The route button over the player stays visible even with no cast devices
                    // and, on Android 12 and later, can still be tapped while disabled;
                    // CastButtonFactory then links it to the cast framework.
                    liveStoryLiveEventViewHolder.mediaRouteOverPlayerButton.setAlwaysVisible(true);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        liveStoryLiveEventViewHolder.mediaRouteOverPlayerButton.setAllowClickWhenDisabled(true);
                    }
                    CastButtonFactory.setUpMediaRouteButton(activity, liveStoryLiveEventViewHolder.mediaRouteOverPlayerButton);


                    // Shows the casting overlay if this live stream is the item on the cast
                    // device, otherwise restores the inline controls.
                    updateCellForCastControls(liveStoryLiveEventViewHolder, ((ContentFullTeaser) contentFullTeaserLiveStoryElement.getContent()).getUrl());
                }
                break;

            // Highlights row: the HTML highlights are parsed with Jsoup and rebuilt as a fixed
            // heading plus one TextView per top-level body child, with breaking stories getting
            // their own colors.
            case LIVE_STORY_HIGHLIGHTS:
                LiveStoryHighlightsViewHolder liveStorySummaryHolder = (LiveStoryHighlightsViewHolder) holder;
                LiveStoryElement liveStorySummaryElement = liveStoryList.get(position);
                liveStorySummaryHolder.storyHighlightsText.setLineSpacing(activity.getResources().getDimension(R.dimen.extra_line_space), 1.5f);
                liveStorySummaryHolder.storyHighlightsText.setLinksClickable(true);

                liveStorySummaryHolder.storyHighlightsText.setIncludeFontPadding(false);
                liveStorySummaryHolder.storyHighlightsText.setPadding(0,0,0,(int)activity.getResources().getDimension(R.dimen.article_body_items_padding));
                liveStorySummaryHolder.storyHighlightsText.setMovementMethod(LinkMovementMethod.getInstance());
                // scaleFactor returns 1.0, so this converts the current pixel size to sp and
                // writes it back unchanged; a larger factor would grow the text on every rebind
                // because the size is read from the view itself.
                liveStorySummaryHolder.storyHighlightsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppUtils.convertPixelsToSp(liveStorySummaryHolder.storyHighlightsText.getTextSize() * scaleFactor()));
                if(((LiveStory) liveStorySummaryElement.getContent()).getStoryHighlights()!=null && !((LiveStory) liveStorySummaryElement.getContent()).getStoryHighlights().equalsIgnoreCase("")){
                    // The plain text view is hidden in both branches; highlights are shown only
                    // through the child views added to storyHighlightsLayout.
                    liveStorySummaryHolder.storyHighlightsText.setVisibility(View.GONE);
                    Document document = Jsoup.parse(((LiveStory) liveStorySummaryElement.getContent()).getStoryHighlights());
                    final boolean isBreaking = ((LiveStory) liveStorySummaryElement.getContent()).isBreaking();

                    if (isBreaking){
                        liveStorySummaryHolder.storyHighlightsLayout.setBackgroundColor(activity.getResources().getColor(R.color.breaking_news_bg));
                    }else{
                        liveStorySummaryHolder.storyHighlightsLayout.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
                    }

                    if (document != null && document.getAllElements() != null) {
                        // Existing children are removed first so a rebind of a reused holder does
                        // not duplicate the highlights.
                        liveStorySummaryHolder.storyHighlightsLayout.removeAllViews();
                        // A fixed heading line goes first, built through clickifyTextViewLiveStory
                        // with its flag set to true; breaking stories recolor it.
                        TextView textView2 = ArticleUtils.clickifyTextViewLiveStory("\u0646\u062a\u0627\u0628\u0639 \u0641\u064a \u0647\u0630\u0647 \u0627\u0644\u062a\u063a\u0637\u064a\u0629", activity, true, isBreaking);
                        textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.live_story_breaking_heading_text_size));
                        textView2.setLineSpacing(activity.getResources().getDimension(R.dimen.line_spacing_extra), 1.0f);
                        if (isBreaking) {
                            textView2.setTextColor(activity.getResources().getColor(R.color.breaking_time_text_color));
                        }
                        liveStorySummaryHolder.storyHighlightsLayout.addView(textView2);

                        // traverse visits every node, but head acts only on the body node and
                        // walks its direct children, so nested markup inside a paragraph is
                        // rendered as part of that paragraph's view.
                        document.traverse(new NodeVisitor() {
                            @Override
                            public void head(Node node, int depth) {
                                if (node.nodeName().equalsIgnoreCase("body") && node.childNodes() != null) {
                                    // A spacer is added after a run of text nodes when an empty node follows
                                    boolean isPreviousNodeText = false;
                                    for (int i1 = 0; i1 < node.childNodeSize(); i1++) {
                                        // Children whose HTML is "", " " or "\n" are treated as
                                        // blank. With children p, blank, blank, p, the first p
                                        // makes a view, the first blank adds a spacer, the second
                                        // adds nothing, and the last p makes another view.
                                        if(!node.childNode(i1).toString().equalsIgnoreCase("") && !node.childNode(i1).toString().equalsIgnoreCase(" ") && !node.childNode(i1).toString().equalsIgnoreCase("\n")) {
                                            TextView highlightTextView = ArticleUtils.clickifyTextViewLiveStory(node.childNode(i1).toString(), activity, false, isBreaking);
                                            highlightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.live_story_breaking_text_size));
                                            // Breaking paragraphs get yellow text on the breaking
                                            // color; other breaking children keep the layout
                                            // background, get the breaking color as text color and
                                            // extra line spacing.
                                            if (isBreaking) {
                                                if (node.childNode(i1).nodeName().equalsIgnoreCase("p")) {
                                                    highlightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.live_story_breaking_text_size));
                                                    highlightTextView.setTextColor(activity.getResources().getColor(R.color.yellow_1));
                                                    highlightTextView.setBackgroundColor(activity.getResources().getColor(R.color.breaking_time_text_color));
                                                } else {
                                                    highlightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.live_story_breaking_text_size));
                                                    highlightTextView.setLineSpacing(activity.getResources().getDimension(R.dimen.line_spacing_extra), 1.0f);
                                                    highlightTextView.setTextColor(activity.getResources().getColor(R.color.breaking_time_text_color));
                                                }
                                            }
                                            liveStorySummaryHolder.storyHighlightsLayout.addView(highlightTextView);
                                            isPreviousNodeText = true;
                                        } else {
                                            if(isPreviousNodeText){
                                                View viewSpace = new View(activity);
                                                // Spacer height passes 10 through
                                                // AppUtils.convertPixelsToDp.
                                                viewSpace.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)AppUtils.convertPixelsToDp(10)));
                                                liveStorySummaryHolder.storyHighlightsLayout.addView(viewSpace);
                                            }
                                            isPreviousNodeText = false;
                                        }
                                    }
                                }

                            }

                            @Override
                            public void tail(Node node, int depth) {
                            }
                        });
                    }
                }else{
                    liveStorySummaryHolder.storyHighlightsText.setVisibility(View.GONE);
                }
                if((((LiveStory) liveStorySummaryElement.getContent()).getLiveEvent() == null && ((LiveStory) liveStorySummaryElement.getContent()).getMediaAsset() == null) || liveStorySummaryElement.isSinglePostElement()){
                    liveStorySummaryHolder.separatorAbove.setVisibility(View.GONE);
                    liveStorySummaryHolder.separatorBelow.setVisibility(View.GONE);

                }else{
                    liveStorySummaryHolder.separatorAbove.setVisibility(View.GONE);
                    liveStorySummaryHolder.separatorBelow.setVisibility(View.GONE);
                }
                break;

            // Video thumbnail whose data is a LiveStory media asset; sizing, run time and tap
            // handling come from bindPostVideoForLiveStory.
            case LIVE_STORY_VIDEO_MEDIA:
            case SOCIAL_VIDEO:
            case LIVE_STORY_PROGRAM_EPISODE:
                LiveStoryVideoThumbnailHolder liveStoryVideoMediaImgViewHolder = ((LiveStoryVideoThumbnailHolder)holder);
                LiveStoryElement liveStoryVideoMediaElement = liveStoryList.get(position);
                bindPostVideoForLiveStory(liveStoryVideoMediaElement, liveStoryVideoMediaImgViewHolder);
                // bindPostVideoForLiveStory hides the caption, so it is shown again here after the
                // call; reversing the order would leave the caption hidden.
                liveStoryVideoMediaImgViewHolder.captionLayout.setVisibility(View.VISIBLE);
                liveStoryVideoMediaImgViewHolder.imageCaptionText.setText(((LiveStory) liveStoryVideoMediaElement.getContent()).getMediaAsset().getCaption());
                try {
                    // A tag holding a different position means this recycled container still has
                    // another row's preview, so its children are removed; a tag equal to this
                    // position keeps a preview that is still running.
                    if (liveStoryVideoMediaImgViewHolder.parentVideoContainer != null && liveStoryVideoMediaImgViewHolder.parentVideoContainer.getTag() != null && (int) liveStoryVideoMediaImgViewHolder.parentVideoContainer.getTag() != position) {
                        liveStoryVideoMediaImgViewHolder.parentVideoContainer.removeAllViews();
                    }
                }catch (Exception e) {

                }
                break;

            // Blog post row in the composite layout: the media part is chosen by the asset's type
            // string, wrapped in a new element with a blog type and the post's single-post flag,
            // and bound with the blog helpers.
            case LIVE_STORY_BLOG:
                LiveStoryArticleViewHolder liveStoryArticleViewHolder = ((LiveStoryArticleViewHolder)holder);
                LiveStoryElement liveStoryBlogPostElement = liveStoryList.get(position);

                bindPostHeader(liveStoryBlogPostElement, liveStoryArticleViewHolder.headerViewHolder);

                // "IMAGE_SET" shows one image, "VIDEO" shows the thumbnail image plus the video
                // part, and "IMAGE_GALLERY" shows the gallery part; each branch hides the
                // sub-views it does not use.
                if(((LiveStoryPost) liveStoryBlogPostElement.getContent()).getMediaAsset().getType().equals("IMAGE_SET")){
                    bindBlogPostImage(new LiveStoryElement<>(((LiveStoryPost) liveStoryBlogPostElement.getContent()).getMediaAsset(), LiveStoryElementType.POST_IMG_BLOG, liveStoryBlogPostElement.isSinglePostElement()), liveStoryArticleViewHolder.imageViewHolder);
                    liveStoryArticleViewHolder.videoViewHolder.parent.setVisibility(View.GONE);
                    liveStoryArticleViewHolder.multiImageViewHolder.parent.setVisibility(View.GONE);
                }else if(((LiveStoryPost) liveStoryBlogPostElement.getContent()).getMediaAsset().getType().equals("VIDEO")){
                    LiveStoryElement liveStoryBlogPostElementVideo = new LiveStoryElement<>(((LiveStoryPost) liveStoryBlogPostElement.getContent()).getMediaAsset(), LiveStoryElementType.POST_VIDEO_BLOG, liveStoryBlogPostElement.isSinglePostElement());
                    bindBlogPostImage(liveStoryBlogPostElementVideo, liveStoryArticleViewHolder.imageViewHolder);
                    // Video assets are bound twice: once as an image to size and load the picture,
                    // once as a video to set the run time label and tap handling.
                    bindBlogPostVideo(liveStoryBlogPostElementVideo, liveStoryArticleViewHolder.videoViewHolder, (LiveStoryPost) liveStoryBlogPostElement.getContent());
                    liveStoryArticleViewHolder.multiImageViewHolder.parent.setVisibility(View.GONE);
                }else if(((LiveStoryPost) liveStoryBlogPostElement.getContent()).getMediaAsset().getType().equals("IMAGE_GALLERY")){
                    bindPostMultImage(new LiveStoryElement<>(((LiveStoryPost) liveStoryBlogPostElement.getContent()).getMediaAsset(), LiveStoryElementType.POST_MULTI_IMG_BLOG, liveStoryBlogPostElement.isSinglePostElement()), liveStoryArticleViewHolder.multiImageViewHolder);
                    liveStoryArticleViewHolder.videoViewHolder.parent.setVisibility(View.GONE);
                }

                bindPostSummary(liveStoryBlogPostElement, liveStoryArticleViewHolder.summaryViewHolder);
                bindPostFooter(liveStoryBlogPostElement, liveStoryArticleViewHolder.footerViewHolder);


                // Tapping anywhere on the row stops the live player and opens the blog page at
                // "/blog/" plus the content id.
                liveStoryArticleViewHolder.itemView.setOnClickListener(new OneClickListener() {
                    @Override
                    public void onOneClick(View v) {
                        stopLiveEventsPlayer();
                        activity.showStoryPage("/blog/" + ((LiveStoryPost) liveStoryBlogPostElement.getContent()).getContentId());
                    }
                });
                try {
                    if (liveStoryArticleViewHolder.videoViewHolder != null && liveStoryArticleViewHolder.videoViewHolder.parentVideoContainer != null && liveStoryArticleViewHolder.videoViewHolder.parentVideoContainer.getTag() != null && (int) liveStoryArticleViewHolder.videoViewHolder.parentVideoContainer.getTag() != position) {
                        liveStoryArticleViewHolder.videoViewHolder.parentVideoContainer.removeAllViews();
                    }
                } catch (Exception e) {

                }
                break;

            // Article post row: same structure as the blog case but bound with the post helpers,
            // an image without fullscreen tap, and a tap that opens "/article/" plus the content
            // id.
            case LIVE_STORY_ARTICLE:
                LiveStoryArticleViewHolder liveStoryInlineArticleViewHolder = ((LiveStoryArticleViewHolder)holder);
                LiveStoryElement liveStoryArticlePostElement = liveStoryList.get(position);

                bindPostHeader(liveStoryArticlePostElement, liveStoryInlineArticleViewHolder.headerViewHolder);

                if(((LiveStoryPost) liveStoryArticlePostElement.getContent()).getMediaAsset().getType().equals("IMAGE_SET")){
                    bindPostImage(new LiveStoryElement<>(((LiveStoryPost) liveStoryArticlePostElement.getContent()).getMediaAsset(), LiveStoryElementType.POST_IMG, liveStoryArticlePostElement.isSinglePostElement()), liveStoryInlineArticleViewHolder.imageViewHolder, false);
                    liveStoryInlineArticleViewHolder.videoViewHolder.parent.setVisibility(View.GONE);
                    liveStoryInlineArticleViewHolder.multiImageViewHolder.parent.setVisibility(View.GONE);
                }else if(((LiveStoryPost) liveStoryArticlePostElement.getContent()).getMediaAsset().getType().equals("VIDEO")){
                    LiveStoryElement liveStoryArticlePostElementVideo = new LiveStoryElement<>(((LiveStoryPost) liveStoryArticlePostElement.getContent()).getMediaAsset(), LiveStoryElementType.POST_VIDEO, liveStoryArticlePostElement.isSinglePostElement());
                    bindPostImage(liveStoryArticlePostElementVideo, liveStoryInlineArticleViewHolder.imageViewHolder, false);
                    // The post headline becomes the cast title; the empty headline local is used
                    // only when the post content is null.
                    bindPostVideo(liveStoryArticlePostElementVideo, liveStoryInlineArticleViewHolder.videoViewHolder, (LiveStoryPost) liveStoryArticlePostElement.getContent(), (liveStoryArticlePostElement.getContent() != null) ? ((LiveStoryPost) liveStoryArticlePostElement.getContent()).getHeadline() : headline);
                    liveStoryInlineArticleViewHolder.multiImageViewHolder.parent.setVisibility(View.GONE);
                }else if(((LiveStoryPost) liveStoryArticlePostElement.getContent()).getMediaAsset().getType().equals("IMAGE_GALLERY")){
                    bindPostMultImage(new LiveStoryElement<>(((LiveStoryPost) liveStoryArticlePostElement.getContent()).getMediaAsset(), LiveStoryElementType.POST_MULTI_IMG, liveStoryArticlePostElement.isSinglePostElement()), liveStoryInlineArticleViewHolder.multiImageViewHolder);
                    liveStoryInlineArticleViewHolder.videoViewHolder.parent.setVisibility(View.GONE);
                }
                // Article images never show a caption, even though bindPostImage shows it.
                liveStoryInlineArticleViewHolder.imageViewHolder.captionLayout.setVisibility(View.GONE);

                bindPostSummary(liveStoryArticlePostElement, liveStoryInlineArticleViewHolder.summaryViewHolder);
                bindPostFooter(liveStoryArticlePostElement, liveStoryInlineArticleViewHolder.footerViewHolder);
                try {
                    if (liveStoryInlineArticleViewHolder.videoViewHolder != null && liveStoryInlineArticleViewHolder.videoViewHolder.parentVideoContainer != null && liveStoryInlineArticleViewHolder.videoViewHolder.parentVideoContainer.getTag() != null && (int) liveStoryInlineArticleViewHolder.videoViewHolder.parentVideoContainer.getTag() != position) {
                        liveStoryInlineArticleViewHolder.videoViewHolder.parentVideoContainer.removeAllViews();
                    }
                } catch (Exception e) {

                }
                liveStoryInlineArticleViewHolder.itemView.setOnClickListener(new OneClickListener() {
                    @Override
                    public void onOneClick(View v) {
                        stopLiveEventsPlayer();
                        activity.showStoryPage("/article/" + ((LiveStoryPost) liveStoryArticlePostElement.getContent()).getContentId());
                    }
                });
                break;

            // Episode, video and social video posts always show a video asset; the row tap plays
            // it through the same cast or local path as the thumbnail.
            case LIVE_STORY_EPISODE:
            case LIVE_STORY_VIDEO:
            case LIVE_STORY_SOCIAL_VIDEO:
                LiveStoryArticleViewHolder liveStoryVideoViewHolder = ((LiveStoryArticleViewHolder)holder);
                LiveStoryElement liveStoryVideoPostElement = liveStoryList.get(position);

                bindPostHeader(liveStoryVideoPostElement, liveStoryVideoViewHolder.headerViewHolder);

                // Wraps the post's media asset as a POST_VIDEO element so the shared image and
                // video helpers can bind it.
                LiveStoryElement liveStoryVideoAssetElement = new LiveStoryElement<>(((LiveStoryPost) liveStoryVideoPostElement.getContent()).getMediaAsset(), LiveStoryElementType.POST_VIDEO, liveStoryVideoPostElement.isSinglePostElement());
                bindPostImage(liveStoryVideoAssetElement, liveStoryVideoViewHolder.imageViewHolder, false);
                bindPostVideo(liveStoryVideoAssetElement, liveStoryVideoViewHolder.videoViewHolder, (LiveStoryPost) liveStoryVideoPostElement.getContent(), (liveStoryVideoPostElement.getContent() != null) ? ((LiveStoryPost) liveStoryVideoPostElement.getContent()).getHeadline() : headline);
                liveStoryVideoViewHolder.multiImageViewHolder.parent.setVisibility(View.GONE);

                bindPostSummary(liveStoryVideoPostElement, liveStoryVideoViewHolder.summaryViewHolder);
                bindPostFooter(liveStoryVideoPostElement, liveStoryVideoViewHolder.footerViewHolder);

                // With no connection only the error message is shown. Otherwise a connecting cast
                // session shows its dialog, a connected one gets the queue dialog, and with no
                // session the video plays locally through playVideo.
                liveStoryVideoViewHolder.itemView.setOnClickListener(new OneClickListener() {
                    @Override
                    public void onOneClick(View v) {
                        if(ConnectivityUtil.isConnectionAvailable(activity)){
                            if (CastUtils.isCastSessionConnecting(activity)) {
                                CastUtils.showCastingDialog(activity);
                            } else if (CastUtils.isCastSessionConnected(activity)) {
                                // Cast description uses the asset's non-URN id, its play URL, the
                                // post headline and TOP-size post artwork.
                                final VideoDto videoDto = getVideoDtoForVideo(((Photo) liveStoryVideoAssetElement.getContent()).getNonUrnId(), UrlUtil.getPlayVideoUrl((Photo) liveStoryVideoAssetElement.getContent()), ((LiveStoryPost) liveStoryVideoPostElement.getContent()).getHeadline(), UrlUtil.getMainImageUrl((LiveStoryPost) liveStoryVideoPostElement.getContent(), AppConstants.ImageSizeType.TOP, activity));
                                // The same content already playing on the cast device only gets a
                                // "currently playing" alert instead of the queue dialog.
                                if (CastUtils.isCurrentPlayingContent(videoDto.getVideoId(), activity)) {
                                    String message = activity.getString(R.string.currently_playing)+" "+videoDto.getHeadline();
                                    AppUtils.showAlertDialogWithMessage(activity,message,"",new OneClickListener() {
                                        @Override
                                        public void onOneClick(View v) {
                                        }
                                    });
                                } else {
                                    // The add-to-queue button is offered only when the video is
                                    // not already queued and the cast device is not showing a live
                                    // stream.
                                    boolean shouldShowAddToQueueBtn = !CastUtils.checkQueueForContentId(videoDto.getVideoId(), activity) && !CastUtils.isLiveStream(activity);
                                    CastUtils.showAddToQueueDialog(activity, shouldShowAddToQueueBtn, new OneClickListener() {
                                        @Override
                                        public void onOneClick(View v) {
                                            CastUtils.loadMediaItemAsQueue(videoDto, activity, true, 0, false);
                                            activity.videoDto = videoDto;
                                            activity.nextPlayList.videoDtoList = new ArrayList<>();
                                        }
                                    }, new OneClickListener() {
                                        @Override
                                        public void onOneClick(View v) {
                                            CastUtils.addMediaItemToQueue(videoDto, activity);
                                        }
                                    }, new OneClickListener() {
                                        @Override
                                        public void onOneClick(View v) {
                                            activity.disableCastSession();
                                        }
                                    }, new OneClickListener() {
                                        @Override
                                        public void onOneClick(View v) {
                                            // above parameter is needed just for button visibility
                                        }
                                    });
                                }
                            } else {
                                playVideo(UrlUtil.getPlayVideoUrl((Photo) liveStoryVideoAssetElement.getContent()), ((Photo) liveStoryVideoAssetElement.getContent()).getJwPlayerMediaId(), ((Photo) liveStoryVideoAssetElement.getContent()).getNonUrnId(), (Photo) liveStoryVideoAssetElement.getContent());
                            }
                        } else {
                            AppUtils.showConnectionErrorMessage(activity);
                        }
                    }
                });

                try {
                    if (liveStoryVideoViewHolder.videoViewHolder != null && liveStoryVideoViewHolder.videoViewHolder.parentVideoContainer != null && liveStoryVideoViewHolder.videoViewHolder.parentVideoContainer.getTag() != null && (int) liveStoryVideoViewHolder.videoViewHolder.parentVideoContainer.getTag() != position) {
                        liveStoryVideoViewHolder.videoViewHolder.parentVideoContainer.removeAllViews();
                    }
                } catch (Exception e) {

                }
                break;

            // Tweet row: the tweet HTML is rendered into the holder's view on every bind, without
            // caching.
            case POST_TWITTER:
                LiveStoryElement liveStoryHeaderBodyElementTwitter = liveStoryList.get(position);
                LiveStoryTweetViewHolder twitterViewHolder = (LiveStoryTweetViewHolder) holder;

                // Reads the id after "status/" in the URL path as a number; any exception is
                // caught and printed, so the embed below is built either way.
                try {
                    String url = ((BodyElement) liveStoryHeaderBodyElementTwitter.getContent()).getUrl();

                    Uri uri = Uri.parse(url);
                    String urlPath = uri.getPath();
                    urlPath = urlPath.substring(urlPath.indexOf("status/") + 7);
                    Long.parseLong(urlPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
               ArticleUtils.createFreeTextWebView(activity, ((BodyElement) liveStoryHeaderBodyElementTwitter.getContent()).getTweetHTML(), (ViewGroup) twitterViewHolder.tweetView);

                if(liveStoryHeaderBodyElementTwitter.isSinglePostElement()){
                    twitterViewHolder.parent.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
                } else
                    twitterViewHolder.parent.setBackgroundColor(activity.getResources().getColor(R.color.live_story_highlights_background_color));
                break;

            // FB embed row: the WebView is created, stored in map under this position and loaded
            // once; later binds at the same position move the stored WebView into this holder.
            case POST_FB:
                LiveStoryElement liveStoryHeaderBodyElementFb = liveStoryList.get(position);
                final LiveStoryCustomHtmlViewHolder fbHolder = (LiveStoryCustomHtmlViewHolder) holder;

                Log.e("swipe","load fb url");
                // First bind at this position: builds the WebView, stores it before loading so a
                // quick rebind finds it, and adds it to the holder.
                if(!map.containsKey(position)){
                    final WebView webView = ArticleUtils.initWebView(activity);
                    map.put(position, webView);
                    if (liveStoryHeaderBodyElementFb.isSinglePostElement()) {
                        webView.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
                    } else {
                        webView.setBackgroundColor(Color.WHITE);
                    }
                    // Clears the holder first because a reused holder may still show another
                    // position's WebView.
                    fbHolder.parent.removeAllViews();
                    fbHolder.parent.addView(webView);

                    ArticleUtils.createFacebookInlineLiveStory(activity.getLayoutInflater(), webView, ((BodyElement) liveStoryHeaderBodyElementFb.getContent()));
                } else {
                    // The WebView is already displayed elsewhere, so remove it from its parent view
                    if (map.get(position) != null && map.get(position).getParent() != null) {
                        ((ViewGroup) map.get(position).getParent()).removeView(map.get(position));
                    }

                    // Detaching from the previous parent is required because a view can belong to
                    // only one parent at a time.
                    fbHolder.parent.removeAllViews();
                    if (map.get(position) != null) {
                        fbHolder.parent.addView(map.get(position));
                    }

                }

                ((RecyclerView.LayoutParams) fbHolder.parent1.getLayoutParams()).topMargin = 0;
                // Top margin reset to 0 on the row, and the outer background follows the
                // single-post flag like the WebView itself.
                if (liveStoryHeaderBodyElementFb.isSinglePostElement()) {
                    fbHolder.parent1.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
                } else
                    fbHolder.parent1.setBackgroundColor(Color.WHITE);
                break;

            case POST_YT:
                LiveStoryElement liveStoryHeaderElementYt = liveStoryList.get(position);
                LiveStoryYoutubeViewHolder youtubeViewHolder = (LiveStoryYoutubeViewHolder) holder;

                ArticleUtils.createYoutubeVideoForLiveStory(youtubeViewHolder.videoImage, youtubeViewHolder.playIcon,activity, (BodyElement) liveStoryHeaderElementYt.getContent(), topWidthHeight, ((BodyElement) liveStoryHeaderElementYt.getContent()).getId());
                if(liveStoryHeaderElementYt.isSinglePostElement()){
                    youtubeViewHolder.parent.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
                } else
                    youtubeViewHolder.parent.setBackgroundColor(Color.WHITE);
                break;

            // Text and HTML post rows only display the type name; the element's content is not
            // shown.
            case POST_TEXT:
                holder.elementType.setText(type.name());
                break;

            case POST_HTML:
                holder.elementType.setText(type.name());
                break;

            // Custom HTML body item: the WebView is built from the body element's id and cached in
            // map under this position, like the FB case.
            case BODY_ITEM_CUSTOM_HTML:
                LiveStoryElement liveStoryHeaderElement = liveStoryList.get(position);

                final LiveStoryCustomHtmlViewHolder customHtmlViewHolder1 = (LiveStoryCustomHtmlViewHolder) holder;


                if(!map.containsKey(position)){
                    final WebView webView = ArticleUtils.createCustomHtmlInline(activity, ((BodyElement) liveStoryHeaderElement.getContent()).getId());
                    map.put(position, webView);
                    if(liveStoryHeaderElement.isSinglePostElement()){
                        webView.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
                    } else
                        webView.setBackgroundColor(Color.WHITE);
                    customHtmlViewHolder1.parent.removeAllViews();
                    customHtmlViewHolder1.parent.addView(webView);
                } else {
                    // The WebView is already displayed elsewhere, so remove it from its parent view
                    if (map.get(position) != null && map.get(position).getParent() != null) {
                        ((ViewGroup) map.get(position).getParent()).removeView(map.get(position));
                    }

                    customHtmlViewHolder1.parent.removeAllViews();
                    if (map.get(position) != null) {
                        customHtmlViewHolder1.parent.addView(map.get(position));
                    }

                }

                ((RecyclerView.LayoutParams) customHtmlViewHolder1.parent1.getLayoutParams()).topMargin = 0;
                // postInvalidate asks for a redraw from any thread after the child was swapped.
                customHtmlViewHolder1.parent.postInvalidate();
                if(liveStoryHeaderElement.isSinglePostElement()){
                    customHtmlViewHolder1.parent1.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
                    customHtmlViewHolder1.parent.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
                } else {
                    customHtmlViewHolder1.parent1.setBackgroundColor(activity.getResources().getColor(R.color.live_story_highlights_background_color));
                    customHtmlViewHolder1.parent.setBackgroundColor(activity.getResources().getColor(R.color.live_story_highlights_background_color));
                }
                break;

            // Live story HTML: same caching as custom HTML, but the id comes from a Content object
            // rather than a BodyElement.
            case LIVE_STORY_HTML:
                LiveStoryCustomHtmlViewHolder liveStoryHtmlViewHolder = (LiveStoryCustomHtmlViewHolder) holder;
                LiveStoryElement liveStoryHtmlElement = liveStoryList.get(position);

                if(!map.containsKey(position)){
                    final WebView webView = ArticleUtils.createCustomHtmlInline(activity, ((Content) liveStoryHtmlElement.getContent()).getId());
                    map.put(position, webView);
                    if(liveStoryHtmlElement.isSinglePostElement()){
                        webView.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
                    } else
                        webView.setBackgroundColor(Color.WHITE);
                    liveStoryHtmlViewHolder.parent.removeAllViews();
                    liveStoryHtmlViewHolder.parent.addView(webView);
                } else {
                    // The WebView is already displayed elsewhere, so remove it from its parent view
                    if (map.get(position) != null && map.get(position).getParent() != null) {
                        ((ViewGroup) map.get(position).getParent()).removeView(map.get(position));
                    }

                    liveStoryHtmlViewHolder.parent.removeAllViews();
                    if (map.get(position) != null) {
                        liveStoryHtmlViewHolder.parent.addView(map.get(position));
                    }

                }
                liveStoryHtmlViewHolder.parent.postInvalidate();
                if(liveStoryHtmlElement.isSinglePostElement()){
                    liveStoryHtmlViewHolder.parent1.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
                    liveStoryHtmlViewHolder.parent.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
                } else {
                    liveStoryHtmlViewHolder.parent1.setBackgroundColor(activity.getResources().getColor(R.color.live_story_highlights_background_color));
                    liveStoryHtmlViewHolder.parent.setBackgroundColor(activity.getResources().getColor(R.color.live_story_highlights_background_color));
                }
                break;

            // Poll row: takes the script source from the free text's script tags and builds a poll
            // WebView with it and a TOP-size image, caching the result by position.
            case POST_POLL:
                LiveStoryCustomHtmlViewHolder pollViewHolder = (LiveStoryCustomHtmlViewHolder) holder;
                LiveStoryElement liveStoryPollElement = liveStoryList.get(position);

                // The poll is loaded from the source of the script tag in the free text
                String pollScriptSrc = "";
                // Each script tag overwrites pollScriptSrc, so the last tag's source wins. Jsoup's
                // attribute get returns "" when the attribute is missing, which is why "SRC" is
                // tried first and "src" on an empty result.
                for (Element scriptElement : Jsoup.parse(((BodyElement) liveStoryPollElement.getContent()).getFreeText()).getElementsByTag("script")) {
                    pollScriptSrc = scriptElement.attributes().get("SRC");
                    if (pollScriptSrc.equals("")) {
                        pollScriptSrc = scriptElement.attributes().get("src");
                    }
                    Log.e("pollData", " " + pollScriptSrc);
                }

                if(!map.containsKey(position)){
                    // The image URL and the source are only used when a WebView is first built for
                    // this position.
                    String mainImageURL = UrlUtil.getMainImageURL(AppConstants.ImageSizeType.TOP, activity, ((BodyElement) liveStoryPollElement.getContent()).getMediaAsset().getImageUrl(), true);
                    final WebView webView = ArticleUtils.createPollInLine(activity, pollScriptSrc, mainImageURL);
                    map.put(position, webView);
                    if(liveStoryPollElement.isSinglePostElement()){
                        webView.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
                    } else
                        webView.setBackgroundColor(activity.getResources().getColor(R.color.live_story_highlights_background_color));
                    pollViewHolder.parent.removeAllViews();
                    pollViewHolder.parent.addView(webView);
                } else {
                    // The WebView is already displayed elsewhere, so remove it from its parent view
                    if (map.get(position) != null && map.get(position).getParent() != null) {
                        ((ViewGroup) map.get(position).getParent()).removeView(map.get(position));
                    }

                    pollViewHolder.parent.removeAllViews();
                    if (map.get(position) != null) {
                        pollViewHolder.parent.addView(map.get(position));
                    }

                }
                pollViewHolder.parent.postInvalidate();
                ((RecyclerView.LayoutParams) pollViewHolder.parent1.getLayoutParams()).topMargin = 0;
                if(liveStoryPollElement.isSinglePostElement()){
                    pollViewHolder.parent1.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
                    pollViewHolder.parent.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
                } else {
                    pollViewHolder.parent1.setBackgroundColor(activity.getResources().getColor(R.color.live_story_highlights_background_color));
                    pollViewHolder.parent.setBackgroundColor(activity.getResources().getColor(R.color.live_story_highlights_background_color));
                }
                break;

            // Separate post count row, hidden when the story has a desktop background image,
            // because the header then shows the count itself.
            case LIVE_STORY_POSTS_COUNT:
                LiveStoryPostCountViewHolder liveStoryPostCountViewHolder = ((LiveStoryPostCountViewHolder)holder);
                LiveStoryElement liveStoryPostCountElement = liveStoryList.get(position);
                if(((LiveStory)liveStoryPostCountElement.getContent()).getBackgroundImageDesktop() != null){
                    liveStoryPostCountViewHolder.bar.setVisibility(View.GONE);
                    liveStoryPostCountViewHolder.noOfPostsText.setVisibility(View.GONE);
                }else{
                    liveStoryPostCountViewHolder.bar.setVisibility(View.VISIBLE);
                    liveStoryPostCountViewHolder.noOfPostsText.setVisibility(View.VISIBLE);
                    liveStoryPostCountViewHolder.noOfPostsText.setText(((LiveStory)liveStoryPostCountElement.getContent()).getTotalPosts()+ " "+ activity.getString(R.string.post_count_pretext));
                }
                break;

            // Header part of a single post, bound through the shared post header helper.
            case POST_HEADER:
                LiveStoryPostHeaderViewHolder liveStoryPostHeaderViewHolder = ((LiveStoryPostHeaderViewHolder)holder);
                LiveStoryElement headerPostElement = liveStoryList.get(position);

                bindPostHeader(headerPostElement, liveStoryPostHeaderViewHolder);
                break;

            case POST_FOOTER:
                LiveStoryPostFooterViewHolder liveStoryPostFooterViewHolder = ((LiveStoryPostFooterViewHolder)holder);
                LiveStoryElement footerPostElement = liveStoryList.get(position);

                bindPostFooter(footerPostElement, liveStoryPostFooterViewHolder);

                break;

            // Video post shown on its own: bound through bindPostVideoForLiveStoryPost, with the
            // caption made visible again after that helper hides it.
            case POST_PROGRAM_EPISODE:
            case POST_VIDEO:
                LiveStoryVideoThumbnailHolder liveStorySinglePostVideoThumbnailHolder = ((LiveStoryVideoThumbnailHolder)holder);
                LiveStoryElement liveStorySinglePostVideoPostElement = liveStoryList.get(position);
                bindPostVideoForLiveStoryPost(liveStorySinglePostVideoPostElement, liveStorySinglePostVideoThumbnailHolder);
                liveStorySinglePostVideoThumbnailHolder.captionLayout.setVisibility(View.VISIBLE);
                liveStorySinglePostVideoThumbnailHolder.imageCaptionText.setText(((LiveStoryPost)liveStorySinglePostVideoPostElement.getContent()).getMediaAsset().getCaption());
                try {
                    if (liveStorySinglePostVideoThumbnailHolder.parentVideoContainer != null && liveStorySinglePostVideoThumbnailHolder.parentVideoContainer.getTag() != null && (int) liveStorySinglePostVideoThumbnailHolder.parentVideoContainer.getTag() != position) {
                        liveStorySinglePostVideoThumbnailHolder.parentVideoContainer.removeAllViews();
                    }
                }catch (Exception e) {

                }
                break;

            // Plain post image: caption shown, no fullscreen tap.
            case POST_IMG:
                LiveStoryElement postImageElement = liveStoryList.get(position);
                LiveStoryImgViewHolder liveStoryHeaderImgViewHolder = ((LiveStoryImgViewHolder) holder);
                bindPostImage(postImageElement, liveStoryHeaderImgViewHolder, false);
                break;

            // Mini story image: same as POST_IMG but tapping opens the photo fullscreen.
            case POST_IMG_MINI_STORY:
                LiveStoryElement postImageElementMS = liveStoryList.get(position);
                LiveStoryImgViewHolder liveStoryHeaderImgViewHolderMS = ((LiveStoryImgViewHolder) holder);
                bindPostImage(postImageElementMS, liveStoryHeaderImgViewHolderMS, true);

                break;

            // Gallery post, bound by bindPostMultImage.
            case POST_MULTI_IMG:
                LiveStoryPostMultiImageViewHolder liveStorySinglePostMultiImgViewHolder = ((LiveStoryPostMultiImageViewHolder) holder);
                LiveStoryElement postMultiImageElement = liveStoryList.get(position);
                bindPostMultImage(postMultiImageElement, liveStorySinglePostMultiImgViewHolder);
                break;

            // Gallery inside a blog post, bound by bindBlogPostMultiImage.
            case POST_MULTI_IMG_BLOG:
                LiveStoryPostMultiImageViewHolder liveStoryPostMultiImgViewHolder = ((LiveStoryPostMultiImageViewHolder) holder);
                LiveStoryElement postMultiImageBlogElement = liveStoryList.get(position);
                bindBlogPostMultiImage(postMultiImageBlogElement, liveStoryPostMultiImgViewHolder);
                break;


            case POST_IMG_BLOG:
                LiveStoryImgViewHolder liveStoryPostImgViewHolder = ((LiveStoryImgViewHolder) holder);
                LiveStoryElement postImgBlogElement = liveStoryList.get(position);
                bindBlogPostImage(postImgBlogElement, liveStoryPostImgViewHolder);
                break;

            case POST_SUMMARY:
                LiveStoryPostSummaryViewHolder liveStorySinglePostSummaryViewHolder = ((LiveStoryPostSummaryViewHolder) holder);
                LiveStoryElement postSummaryElement = liveStoryList.get(position);
                bindPostSummary(postSummaryElement, liveStorySinglePostSummaryViewHolder);
                break;

            // Body video item: thumbnail sized from the body element's ratio, run time label, and
            // a tap that casts or plays the clip.
            case BODY_ITEM_VIDEO:
            case BODY_ITEM_SOCIAL_VIDEO:
                LiveStoryVideoThumbnailHolder liveStoryVideoImgViewHolder = ((LiveStoryVideoThumbnailHolder)holder);
                LiveStoryElement liveStoryHeaderBodyElementVid = liveStoryList.get(position);
                // Height over width of the body element, or 0 when content is null or a size is 0;
                // values above 1 are capped below.
                float ratioForLiveStoryImgMedia1 = (liveStoryHeaderBodyElementVid.getContent() != null && ((BodyElement)liveStoryHeaderBodyElementVid.getContent()).getHeight() != 0 && ((BodyElement)liveStoryHeaderBodyElementVid.getContent()).getWidth() != 0) ? ((float) ((BodyElement)liveStoryHeaderBodyElementVid.getContent()).getHeight() / ((BodyElement)liveStoryHeaderBodyElementVid.getContent()).getWidth()) : (float) 0;
                ratioForLiveStoryImgMedia1 = AppUtils.roundAspectRatio(ratioForLiveStoryImgMedia1, 2);
                if (ratioForLiveStoryImgMedia1 > 1) ratioForLiveStoryImgMedia1 = 1;
                Log.e("socialVideo","ratioForLiveStoryImgMedia " +ratioForLiveStoryImgMedia1 );
                // Pixel height asked for an 800 px wide copy, reused as the cast artwork size in
                // the tap handler.
                final int drawableHeightLiveStoryBodyItemImg = (int) (800 * ratioForLiveStoryImgMedia1);

                // Width and height are both set here because this holder type can be reused for
                // other video rows sized differently.
                liveStoryVideoImgViewHolder.storyThumbnail.getLayoutParams().width = imageWidth;
                liveStoryVideoImgViewHolder.storyThumbnail.getLayoutParams().height =  (int) (imageWidth * ratioForLiveStoryImgMedia1);
                ImageUtils.loadImageNoPlaceHolder(UrlUtil.getMainImageUrl(((BodyElement)liveStoryHeaderBodyElementVid.getContent()).getMediaAsset().getImageUrl(), new int[]{800,drawableHeightLiveStoryBodyItemImg}, true), liveStoryVideoImgViewHolder.storyThumbnail);


                liveStoryVideoImgViewHolder.imageCaptionText.setText(((BodyElement)liveStoryHeaderBodyElementVid.getContent()).getMediaAsset().getCaption());
                String runTime = ((BodyElement)liveStoryHeaderBodyElementVid.getContent()).getRunTime();
                // The run time is read in hh:mm:ss form; a shorter one is shown as it is. Zero
                // hours are dropped: "00:03:25" shows "03:25", and "01:02:03" shows in full. A
                // null run time leaves the label as it was.
                if (runTime != null) {
                    if (runTime.length() < 8) {
                        liveStoryVideoImgViewHolder.mediaTypeIconLabel.setText(runTime);
                    } else if ((runTime).substring(0, 2).equals("00")) {
                        liveStoryVideoImgViewHolder.mediaTypeIconLabel.setText(runTime.substring(3, 8));

                    } else if (!(runTime).substring(0, 2).equals("00"))
                        liveStoryVideoImgViewHolder.mediaTypeIconLabel.setText(runTime.substring(0, 8));
                }
                // Cast or local play, as for post videos, but with values from the body element:
                // the asset's non-URN id, the play URL from its single video URL and its headline.
                liveStoryVideoImgViewHolder.storyThumbnail.setOnClickListener(new OneClickListener() {
                    @Override
                    public void onOneClick(View v) {
                        if (ConnectivityUtil.isConnectionAvailable(activity)) {
                            if (CastUtils.isCastSessionConnecting(activity)) {
                                CastUtils.showCastingDialog(activity);
                            } else if (CastUtils.isCastSessionConnected(activity)) {
                                final VideoDto videoDto = getVideoDtoForVideo(((BodyElement)liveStoryHeaderBodyElementVid.getContent()).getMediaAsset().getNonUrnId(), UrlUtil.getPlayVideoUrl(Arrays.asList(((BodyElement)liveStoryHeaderBodyElementVid.getContent()).getVideoUrl())), ((BodyElement)liveStoryHeaderBodyElementVid.getContent()).getHeadline(), UrlUtil.getMainImageUrl(((BodyElement)liveStoryHeaderBodyElementVid.getContent()).getMediaAsset().getImageUrl(), new int[]{800,drawableHeightLiveStoryBodyItemImg}, true));
                                if (CastUtils.isCurrentPlayingContent(videoDto.getVideoId(), activity)) {
                                    String headLine = activity.getString(R.string.currently_playing)+" "+videoDto.getHeadline();
                                    String subheadLine ="";
                                    AppUtils.showAlertDialogWithMessage(activity, headLine, subheadLine, new OneClickListener() {
                                        @Override
                                        public void onOneClick(View v) {
                                        }
                                    });

                                } else {
                                    boolean shouldShowAddToQueueBtn = !CastUtils.checkQueueForContentId(videoDto.getVideoId(), activity) && !CastUtils.isLiveStream(activity);
                                    CastUtils.showAddToQueueDialog(activity, shouldShowAddToQueueBtn, new OneClickListener() {
                                        @Override
                                        public void onOneClick(View v) {
                                            CastUtils.loadMediaItemAsQueue(videoDto, activity, true, 0, false);
                                            activity.videoDto = videoDto;
                                            activity.nextPlayList.videoDtoList = new ArrayList<>();
                                        }
                                    }, new OneClickListener() {
                                        @Override
                                        public void onOneClick(View v) {
                                            CastUtils.addMediaItemToQueue(videoDto, activity);
                                        }
                                    }, new OneClickListener() {
                                        @Override
                                        public void onOneClick(View v) {
                                            activity.disableCastSession();
                                        }
                                    }, new OneClickListener() {
                                        @Override
                                        public void onOneClick(View v) {
                                            // above parameter is needed just for button visibility
                                        }
                                    });
                                }
                            } else {
                                // Local play with the body's JW Player media id, the asset's
                                // non-URN id and the asset itself for the caption, artwork and run
                                // time.
                                playVideo(UrlUtil.getPlayVideoUrl(Arrays.asList(((BodyElement)liveStoryHeaderBodyElementVid.getContent()).getVideoUrl())), ((BodyElement)liveStoryHeaderBodyElementVid.getContent()).getJwPlayerMediaId(), ((BodyElement)liveStoryHeaderBodyElementVid.getContent()).getMediaAsset().getNonUrnId(), ((BodyElement)liveStoryHeaderBodyElementVid.getContent()).getMediaAsset());

                            }
                        } else {
                            AppUtils.showConnectionErrorMessage(activity);
                        }

                    }
                });
                try {
                    if (liveStoryVideoImgViewHolder.parentVideoContainer != null && liveStoryVideoImgViewHolder.parentVideoContainer.getTag() != null && (int) liveStoryVideoImgViewHolder.parentVideoContainer.getTag() != position) {
                        liveStoryVideoImgViewHolder.parentVideoContainer.removeAllViews();
                    }
                } catch (Exception e) {

                }

                // Single-post rows use the single post background; otherwise the highlights
                // background, the same rule every body item follows.
                if (liveStoryHeaderBodyElementVid.isSinglePostElement()) {
                    liveStoryVideoImgViewHolder.parent.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
                } else {
                    liveStoryVideoImgViewHolder.parent.setBackgroundColor(activity.getResources().getColor(R.color.live_story_highlights_background_color));
                }
                break;

            // Audio or podcast inside a post body: fixed gallery-size thumbnail with no top
            // margin, and a tap that hands the body element to the activity's audio player.
            case BODY_ITEM_AUDIO_CLIP:
            case BODY_ITEM_PODCAST:
                LiveStoryElement livestoryBodyItemAudioClipElementImg = liveStoryList.get(position);
                LiveStoryVideoThumbnailHolder bodyAudioClipViewHolder = ((LiveStoryVideoThumbnailHolder) holder);
                ((RecyclerView.LayoutParams) bodyAudioClipViewHolder.parent.getLayoutParams()).topMargin = 0;
                bodyAudioClipViewHolder.storyThumbnail.getLayoutParams().width = imageWidthImgGallery;
                bodyAudioClipViewHolder.storyThumbnail.getLayoutParams().height = imageHeightImgGallery;
                // Passes the first nine characters of the run time to AppUtils.getVideoRunTime for
                // the label.
                bodyAudioClipViewHolder.mediaTypeIconLabel.setText(AppUtils.getVideoRunTime(((BodyElement) livestoryBodyItemAudioClipElementImg.getContent()).getRunTime().substring(0, 9)));
                ImageUtils.loadImageNoPlaceHolder(UrlUtil.getMainImageUrl(((BodyElement) livestoryBodyItemAudioClipElementImg.getContent()).getMediaAsset().getImageUrl(), new int[]{imageWidthImgGallery, imageHeightImgGallery}, true), bodyAudioClipViewHolder.storyThumbnail);
                bodyAudioClipViewHolder.imageCaptionText.setText(((BodyElement) livestoryBodyItemAudioClipElementImg.getContent()).getMediaAsset().getCaption());
                bodyAudioClipViewHolder.storyThumbnail.setOnClickListener(new OneClickListener() {
                    @Override
                    public void onOneClick(View v) {
                        // The audio player is not started while a YouTube video plays in the
                        // activity.
                        if (!(activity instanceof BaseYoutubeVideoActivity && ((BaseYoutubeVideoActivity) activity).isYoutubePlaying())) {
                            activity.loadAudioClips(new ContentFullTeaser((BodyElement) livestoryBodyItemAudioClipElementImg.getContent()), 0);
                        }
                    }
                });
                if (livestoryBodyItemAudioClipElementImg.isSinglePostElement()) {
                    bodyAudioClipViewHolder.parent.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
                } else
                    bodyAudioClipViewHolder.parent.setBackgroundColor(activity.getResources().getColor(R.color.live_story_highlights_background_color));
                break;

            // Stand-alone podcast or audio clip post: like the body audio case but reading the
            // post's media asset, converted to a teaser with
            // ContentFullTeaser.convertLiveStoryPost, and with vspace as its top margin.
            case PODCAST:
            case AUDIO_CLIP:
                LiveStoryElement livestoryAudioClipElementImg = liveStoryList.get(position);
                Log.e("audioClip", "post type " + livestoryAudioClipElementImg.getType());
                LiveStoryVideoThumbnailHolder audioClipViewHolder = ((LiveStoryVideoThumbnailHolder) holder);
                ((RecyclerView.LayoutParams) audioClipViewHolder.parent.getLayoutParams()).topMargin = vspace;
                audioClipViewHolder.storyThumbnail.getLayoutParams().width = imageWidthImgGallery;
                audioClipViewHolder.storyThumbnail.getLayoutParams().height = imageHeightImgGallery;
                audioClipViewHolder.mediaTypeIconLabel.setText(AppUtils.getVideoRunTime(((LiveStoryPost) livestoryAudioClipElementImg.getContent()).getMediaAsset().getRunTime().substring(0, 9)));
                ImageUtils.loadImageNoPlaceHolder(UrlUtil.getMainImageUrl(((LiveStoryPost) livestoryAudioClipElementImg.getContent()).getMediaAsset().getImageUrl(), new int[]{imageWidthImgGallery, imageHeightImgGallery}, true), audioClipViewHolder.storyThumbnail);
                audioClipViewHolder.imageCaptionText.setText(((LiveStoryPost) livestoryAudioClipElementImg.getContent()).getMediaAsset().getCaption());
                audioClipViewHolder.storyThumbnail.setOnClickListener(new OneClickListener() {
                    @Override
                    public void onOneClick(View v) {
                        if (!(activity instanceof BaseYoutubeVideoActivity && ((BaseYoutubeVideoActivity) activity).isYoutubePlaying())) {
                            activity.loadAudioClips(ContentFullTeaser.convertLiveStoryPost((LiveStoryPost) livestoryAudioClipElementImg.getContent()), 0);
                        }
                    }
                });
                if (livestoryAudioClipElementImg.isSinglePostElement()) {
                    audioClipViewHolder.parent.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
                } else
                    audioClipViewHolder.parent.setBackgroundColor(activity.getResources().getColor(R.color.live_story_highlights_background_color));
                break;

            // Blog video rows: bindBlogPostVideoForLiveStoryPost loads TOP-size artwork and sets
            // the run time and tap handling; the stale preview check follows.
            case SOCIAL_VIDEO_BLOG:
            case POST_VIDEO_BLOG:
            case POST_PROGRAM_EPISODE_BLOG:
                LiveStoryVideoThumbnailHolder liveStoryVideoThumbnailHolder = ((LiveStoryVideoThumbnailHolder)holder);
                LiveStoryElement liveStorySocialVideoThumbnailPostElement = liveStoryList.get(position);
                bindBlogPostVideoForLiveStoryPost(liveStorySocialVideoThumbnailPostElement, liveStoryVideoThumbnailHolder);

                try {
                    if (liveStoryVideoThumbnailHolder.parentVideoContainer != null && liveStoryVideoThumbnailHolder.parentVideoContainer.getTag() != null && (int) liveStoryVideoThumbnailHolder.parentVideoContainer.getTag() != position) {
                        liveStoryVideoThumbnailHolder.parentVideoContainer.removeAllViews();
                    }
                } catch (Exception e) {

                }
                break;

            // Gallery post in the composite layout: header, gallery, summary and footer, with the
            // video part hidden.
            case LIVE_STORY_IMAGE_GALLERY:
                LiveStoryArticleViewHolder liveStoryArticleMultiImageViewHolder = ((LiveStoryArticleViewHolder)holder);
                LiveStoryElement liveStoryVideoElement = liveStoryList.get(position);

                bindPostHeader(liveStoryVideoElement, liveStoryArticleMultiImageViewHolder.headerViewHolder);

                bindPostMultImage(new LiveStoryElement<>(((LiveStoryPost)liveStoryVideoElement.getContent()).getMediaAsset(), LiveStoryElementType.POST_MULTI_IMG_BLOG, liveStoryVideoElement.isSinglePostElement()), liveStoryArticleMultiImageViewHolder.multiImageViewHolder);
                liveStoryArticleMultiImageViewHolder.videoViewHolder.parent.setVisibility(View.GONE);

                bindPostSummary(liveStoryVideoElement, liveStoryArticleMultiImageViewHolder.summaryViewHolder);
                bindPostFooter(liveStoryVideoElement, liveStoryArticleMultiImageViewHolder.footerViewHolder);

                // Infographic posts show the infographic icon in place of the gallery icon; both
                // are set every time because holders are reused.
                if(((LiveStoryPost)liveStoryVideoElement.getContent()).isInfographic()){
                    liveStoryArticleMultiImageViewHolder.multiImageViewHolder.mediaIconInfoImg.setVisibility(View.VISIBLE);
                    liveStoryArticleMultiImageViewHolder.multiImageViewHolder.mediaIconImg.setVisibility(View.GONE);
                } else{
                    liveStoryArticleMultiImageViewHolder.multiImageViewHolder.mediaIconInfoImg.setVisibility(View.GONE);
                    liveStoryArticleMultiImageViewHolder.multiImageViewHolder.mediaIconImg.setVisibility(View.VISIBLE);

                }
                // Tapping the row opens every image of the gallery fullscreen from the first one,
                // but only in a BaseImageActivity and not while YouTube plays.
                liveStoryArticleMultiImageViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!(activity instanceof BaseYoutubeVideoActivity && ((BaseYoutubeVideoActivity) activity).isYoutubePlaying())) {
                            if (activity instanceof BaseImageActivity) {
                                final List galleryImages = new ArrayList<>();
                                galleryImages.addAll(Arrays.asList(((LiveStoryPost)liveStoryVideoElement.getContent()).getMediaAsset().getImages()));
                                activity.showImageInFullscreen(galleryImages, 0, new AnalyticInfo("", "/Image/"));
                            }
                        }
                    }
                });
                break;

            // Gallery body item: cover image sized from the media asset, the image count, an
            // infographic or gallery icon and a fullscreen tap.
            case BODY_IMAGE_GALLERY:
                LiveStoryPostMultiImageViewHolder liveStoryPostMultiImageHolder = ((LiveStoryPostMultiImageViewHolder)holder);
                LiveStoryElement multiImageInlineObj = liveStoryList.get(position);
                // This ratio also requires a non-null media asset, since height and width are read
                // from it here rather than from the body element.
                float ratioForLiveStoryImgMedia2 = (multiImageInlineObj.getContent() != null && ((BodyElement)multiImageInlineObj.getContent()).getMediaAsset() != null && ((BodyElement)multiImageInlineObj.getContent()).getMediaAsset().getHeight() != 0 && ((BodyElement)multiImageInlineObj.getContent()).getMediaAsset().getWidth() != 0) ? ((float) ((BodyElement)multiImageInlineObj.getContent()).getMediaAsset().getHeight() / ((BodyElement)multiImageInlineObj.getContent()).getMediaAsset().getWidth()) : (float) 0;
                ratioForLiveStoryImgMedia2 = AppUtils.roundAspectRatio(ratioForLiveStoryImgMedia2, 2);
                if (ratioForLiveStoryImgMedia2 > 1) ratioForLiveStoryImgMedia2 = 1;
                final int drawableHeightLiveStoryImgMImg = (int) (800 * ratioForLiveStoryImgMedia2);
                liveStoryPostMultiImageHolder.imageView.getLayoutParams().height =  (int) (imageWidthImgGallery * ratioForLiveStoryImgMedia2);
                ImageUtils.loadImageNoPlaceHolder(UrlUtil.getMainImageUrl(((BodyElement)multiImageInlineObj.getContent()).getMediaAsset().getImageUrl(), new int[]{800,drawableHeightLiveStoryImgMImg}, true), liveStoryPostMultiImageHolder.imageView);
                // The count is the size of the images list; with no list, the count view keeps
                // whatever visibility it had.
                if(((BodyElement)multiImageInlineObj.getContent()).getImages() != null) {
                    liveStoryPostMultiImageHolder.imgCountTextView.setText(""+((BodyElement)multiImageInlineObj.getContent()).getImages().size());
                    liveStoryPostMultiImageHolder.imgCountTextView.setVisibility(View.VISIBLE);
                    Log.e("mini_story", " isInfo " + ((BodyElement) multiImageInlineObj.getContent()).isInfographicContent() + " images size " + ((BodyElement) multiImageInlineObj.getContent()).getImages().size());
                }

                // Infographic content swaps the gallery icon for the infographic icon.
                if (((BodyElement) multiImageInlineObj.getContent()).isInfographicContent()) {
                    liveStoryPostMultiImageHolder.mediaIconInfoImg.setVisibility(View.VISIBLE);
                    liveStoryPostMultiImageHolder.mediaIconImg.setVisibility(View.GONE);
                } else{
                    liveStoryPostMultiImageHolder.mediaIconInfoImg.setVisibility(View.GONE);
                    liveStoryPostMultiImageHolder.mediaIconImg.setVisibility(View.VISIBLE);

                }
                liveStoryPostMultiImageHolder.imageCaptionText.setText(((BodyElement)multiImageInlineObj.getContent()).getHeadline());
                liveStoryPostMultiImageHolder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!(activity instanceof BaseYoutubeVideoActivity && ((BaseYoutubeVideoActivity) activity).isYoutubePlaying())) {
                            if (activity instanceof BaseImageActivity) {
                                final List<Photo> galleryImages = new ArrayList<>();
                                galleryImages.addAll(((BodyElement)multiImageInlineObj.getContent()).getImages());
                                activity.showImageInFullscreen(galleryImages, 0, new AnalyticInfo("", "/Image/"));
                            }
                        }

                    }
                });
                if(multiImageInlineObj.isSinglePostElement()){
                    liveStoryPostMultiImageHolder.parent.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
                } else
                    liveStoryPostMultiImageHolder.parent.setBackgroundColor(activity.getResources().getColor(R.color.live_story_highlights_background_color));
                break;

            // Inline article group: the group's views are rebuilt each bind by ArticleUtils, and
            // taps open the tapped teaser as an article or as another live story.
            case INLINE_ARTICLES:
                LiveStoryArticleGroupViewHolder liveStoryArticleGroupViewHolder = (LiveStoryArticleGroupViewHolder) holder;
                LiveStoryElement liveStoryElement = liveStoryList.get(position);

                // Old children are removed first so the rebuilt group does not stack on top of the
                // previous one.
                if(liveStoryArticleGroupViewHolder.parent.getChildCount()!=0){
                    liveStoryArticleGroupViewHolder.parent.removeAllViews();
                }
                ArticleUtils.createInlineArticleAndLiveStoryGroup(((BodyElement) liveStoryElement.getContent()), activity, liveStoryArticleGroupViewHolder.parent, activity.getLayoutInflater(), storyImgWidth, storyImgWidth, new OneClickListener() {
                    @Override
                    public void onOneClick(View view) {
                        // Each tapped view carries its index and the full teaser list as tags, so
                        // one listener serves every teaser in the group.
                        int tag = (Integer) view.getTag(R.string.position);
                        List<ContentFullTeaser> contentFullTeasers = (List<ContentFullTeaser>) view.getTag(R.string.related_articles);
                        // Types "story" and "ARTICLE", in any case, open an article page, send a
                        // recommendation request and log an "inline_article" analytics event.
                        if (contentFullTeasers.get(tag) != null && (contentFullTeasers.get(tag).getType().equalsIgnoreCase("story") || contentFullTeasers.get(tag).getType().equalsIgnoreCase("ARTICLE"))) {
                            stopLiveEventsPlayer();
                            AppUtils.postArticleRecommendedRequest(activity, contentFullTeasers.get(tag).getContentId(), null, null);
                            activity.addPageWithoutBottom(new FullPageFragment(ArticlePageFragment.create(contentFullTeasers.get(tag).convertToContentTeaser(), 0)), true, "ArticleFragment");
                            if(activity!=null && activity.getFirebaseAnalytics()!=null){
                                activity.getFirebaseAnalytics().logEvent("inline_article",null);
                            }
                        } else if (contentFullTeasers.get(tag).getType().equalsIgnoreCase("live_story")) {
                            // Live story teasers open a new live story page; the live player is
                            // stopped first in both branches.
                            stopLiveEventsPlayer();
                            activity.addPageWithoutBottom(new FullPageFragment(LiveStoryPageFragment.create(contentFullTeasers.get(tag), null)), true, "");
                        }
                    }
                }, animFade);
                break;

            // Single image inside a post body: height from the body element's ratio at gallery
            // width and a fullscreen tap on the media asset.
            case BODY_IMAGE_SET:
                LiveStoryElement liveStoryBodyImgElement = liveStoryList.get(position);
                LiveStoryImgViewHolder liveStoryBodyImgViewHolder = ((LiveStoryImgViewHolder) holder);
                liveStoryBodyImgViewHolder.imageCaptionText.setText(((BodyElement)liveStoryBodyImgElement.getContent()).getMediaAsset().getCaption());

                // Ratio uses the body element's own height and width, while the image URL and
                // caption come from its media asset.
                float ratioForPostImg = (liveStoryBodyImgElement.getContent() != null && ((BodyElement)liveStoryBodyImgElement.getContent()).getHeight() != 0 && ((BodyElement)liveStoryBodyImgElement.getContent()).getWidth() != 0) ? ((float) ((BodyElement)liveStoryBodyImgElement.getContent()).getHeight() / ((BodyElement)liveStoryBodyImgElement.getContent()).getWidth()) : (float) 0;
                ratioForPostImg = AppUtils.roundAspectRatio(ratioForPostImg, 2);
                if (ratioForPostImg > 1) ratioForPostImg = 1;
                final int drawableHeightBodyImg = (int) (800 * ratioForPostImg);

                // Only the height is set; the width was fixed at creation to the gallery width.
                liveStoryBodyImgViewHolder.liveStoryThumbnail.getLayoutParams().height =  (int) (imageWidthImgGallery * ratioForPostImg);
                ImageUtils.loadImageNoPlaceHolder(UrlUtil.getMainImageUrl(((BodyElement)liveStoryBodyImgElement.getContent()).getMediaAsset().getImageUrl(), new int[]{800, drawableHeightBodyImg}, true), liveStoryBodyImgViewHolder.liveStoryThumbnail);
                liveStoryBodyImgViewHolder.liveStoryThumbnail.setOnClickListener(new OneClickListener() {
                    @Override
                    public void onOneClick(View v) {
                        if (!(activity instanceof BaseYoutubeVideoActivity && ((BaseYoutubeVideoActivity) activity).isYoutubePlaying())) {

                        List<Photo> galleryImages = new ArrayList<Photo>(1);
                        galleryImages.add(((BodyElement)liveStoryBodyImgElement.getContent()).getMediaAsset());
                        activity.showImageInFullscreen(galleryImages, 0, null);
                         }
                    }
                });


                if(liveStoryBodyImgElement.isSinglePostElement()){
                    liveStoryBodyImgViewHolder.parent.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
                } else
                    liveStoryBodyImgViewHolder.parent.setBackgroundColor(activity.getResources().getColor(R.color.live_story_highlights_background_color));
                break;

            // Body HTML text: line spacing, clickable links and text size are set, then
            // clickifyTextViewLiveStory fills the view with the HTML.
            case BODY_ITEM_HTML:
                LiveStoryElement liveStoryBodyHtmlElement = liveStoryList.get(position);
                LiveStoryBodyHTMLHolder liveStoryBodyHTMLHolder = (LiveStoryBodyHTMLHolder) holder;
                liveStoryBodyHTMLHolder.bodyItemHtmlText.setLineSpacing(activity.getResources().getDimension(R.dimen.extra_line_space), 1.0f);
                liveStoryBodyHTMLHolder.bodyItemHtmlText.setLinksClickable(true);

                liveStoryBodyHTMLHolder.bodyItemHtmlText.setIncludeFontPadding(false);
                liveStoryBodyHTMLHolder.bodyItemHtmlText.setMovementMethod(LinkMovementMethod.getInstance());
                liveStoryBodyHTMLHolder.bodyItemHtmlText.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppUtils.convertPixelsToSp(liveStoryBodyHTMLHolder.bodyItemHtmlText.getTextSize() * scaleFactor()));
                ArticleUtils.clickifyTextViewLiveStory(liveStoryBodyHTMLHolder.bodyItemHtmlText, ((BodyElement)liveStoryBodyHtmlElement.getContent()).getHtml(), activity);
                break;

            // Quote body item: author line shown only for a non-empty "who".
            case BODY_QUOTE:
                LiveStoryElement liveStoryQuoteElement = liveStoryList.get(position);
                LiveStoryQuoteHolder liveStoryQuoteHolder = (LiveStoryQuoteHolder) holder;
                liveStoryQuoteHolder.quoteTextView.setText(((BodyElement)liveStoryQuoteElement.getContent()).getQuote());

                if(((BodyElement)liveStoryQuoteElement.getContent()).getWho() != null && !((BodyElement)liveStoryQuoteElement.getContent()).getWho().equalsIgnoreCase("")){
                    liveStoryQuoteHolder.authorText.setText(((BodyElement)liveStoryQuoteElement.getContent()).getWho());
                    liveStoryQuoteHolder.authorText.setVisibility(View.VISIBLE);
                    liveStoryQuoteHolder.authorLayout.setVisibility(View.VISIBLE);
                }
                else {
                    // Hiding the whole author layout covers a reused holder that last showed an
                    // author.
                    liveStoryQuoteHolder.authorLayout.setVisibility(View.GONE);
                }  break;

            // The loader row needs no binding.
            case LOAD_MORE:
                break;

            default:
                return;
        }
    }

    @Override
    public int getItemCount() {
        // One row per element in the list; callers replace or update the list through
        // setLiveStoryList and notify as needed.
        return liveStoryList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Row type is the enum ordinal; onCreateViewHolder maps it back with
        // LiveStoryElementType.get, so both depend on the same enum order.
        return liveStoryList.get(position).getType().ordinal();
    }


    /**
     * Called when a JW player starts. It becomes the active player and keeps the screen on, and
     * every other player in mPlayers that is playing is paused and stops holding the screen.
     */
    @Override
    public void onPlay(PlayEvent playEvent) {
        mActivePlayer = playEvent.getPlayer();
        mKeepScreenOnHandler.addListeners(mActivePlayer);

        for (JWPlayer player : mPlayers) {
            // equals against the active player skips the one that just started; players in other
            // states are left alone.
            if (player.getState() == PlayerState.PLAYING && !player.equals(mActivePlayer)) {
                player.pause();
                mKeepScreenOnHandler.removeListeners(player);
            }
        }
    }

    /**
     * Resumes a preview paused by pausePlayer; a preview that is already set to play is left as
     * is, and any error is ignored.
     */
    public  void resumePlayer () {
        try{
            if(exoPlayerView!=null &&exoPlayerView.getPlayer() != null && !exoPlayerView.getPlayer().getPlayWhenReady() ) {
                exoPlayerView.getPlayer().setPlayWhenReady(true);
            }
        }catch (Exception e){

        }


    }
    /**
     * Pauses the preview without releasing it by clearing playWhenReady, so resumePlayer can
     * continue from the same point.
     */
    public  void pausePlayer () {
        try{
            if(exoPlayerView!=null &&exoPlayerView.getPlayer() != null) {
                if (exoPlayerView.getPlayer().getPlayWhenReady()) {
                    exoPlayerView.getPlayer().setPlayWhenReady(false);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }



    /**
     * Hands a clip to the activity's player. It stops the live event player and any radio stream
     * first, then collects the canonical URL, caption, section and run time; failures while
     * collecting are printed and the call goes ahead with what was collected.
     */
    public  void playVideo(String url_secondary, String mediaId, String nonUrn, Photo content){

        stopLiveEventsPlayer();

        if (RadioStreamingService.instance !=null){
            AppUtils.stopRadioServiceForcefully(activity.getApplicationContext());
            activity.hideRadioButton();
        }

        String conicalUrl=null;
        String sectionUrl = null;
        String headline="";
        String runTime = null;
        try {
            if (liveStoryList.getLiveStoryContainer().getLiveStory()!=null) {
                conicalUrl = liveStoryList.getLiveStoryContainer().getLiveStory().getCanonicalURL();
                headline = content.getCaption();
                // Every "/" is removed from the section URL, e.g. "/sports/" becomes "sports".
                // Headline and section are read only when the container has a live story; a null
                // content lands in the catch.
                sectionUrl = content.getSectionUrl().replace("/", "");
            }
            runTime = content.getRunTime();

        }catch (Exception e){
            e.printStackTrace();
        }

        // Artwork is the TOP-size image of content, or null when content is null; the other
        // literal arguments are passed unchanged.
        activity.playVideo(url_secondary,headline,content!=null?UrlUtil.getMainImageUrl(content, AppConstants.ImageSizeType.TOP,activity): null,1001,false,mediaId, nonUrn, false, conicalUrl, runTime, sectionUrl);
    }

    /**
     * Cancels the election countdown if one is set; safe to call when none was started.
     */
    public  void stopTimer(){
        if(electionCountDown!=null) {
            electionCountDown.stopTimer();
        }
    }



    /**
     * Builds the shared live view on first call only, with a fixed id so binds can find it inside
     * a container with findViewById.
     */
    public void initPlayer (){
        if (liveEventPlayerView == null) {
            liveEventPlayerView = new JWPlayerView(activity);
            liveEventPlayerView.setId(R.id.live_player_view);
            liveEventPlayerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Log.e("initLiveEvent", "new live event player init");
        }

    }

    /**
     * Registers listener for eventType and removes the listener previously recorded for that type,
     * so running the setup callback again replaces listeners instead of stacking them.
     * Hashtable.put returns the old value, which is what gets removed.
     */
    private void addLiveEventListener(JWPlayer player, EventType eventType, EventListener listener) {
        EventListener previous = liveEventListeners.put(eventType, listener);
        if (previous != null) {
            player.removeListener(eventType, previous);
        }
        player.addListener(eventType, listener);
    }

    /**
     * Stops the live player unless it is paused; called before leaving the page through a row tap
     * and before local video playback. Errors are printed and ignored.
     */
    public void stopLiveEventsPlayer(){
        try {
            Log.e("liveEventsPlayerView", "stopLiveEventsPlayer");
            if (liveEventPlayerView != null && liveEventPlayerView.getPlayer() != null && liveEventPlayerView.getPlayer().getState() != PlayerState.PAUSED) {
                liveEventPlayerView.getPlayer().stop();
                Log.e("liveEventsPlayerView", "stopped live events player");
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }



    /**
     * Starts the live player when its row scrolls into view, unless a cast session is connected.
     * Players that are playing, buffering or paused are left alone, so a user's pause is not
     * overridden; the view's spinner is shown and controls stay off until PLAY turns them back on.
     */
    public void startLiveEventsPlayerFromScroll(View v) {
        try {
            if (!CastUtils.isCastSessionConnected(activity)) {
                if (liveEventPlayerView != null && liveEventPlayerView.getPlayer().getState() != PlayerState.PLAYING && liveEventPlayerView.getPlayer().getState() != PlayerState.BUFFERING && liveEventPlayerView.getPlayer().getState() != PlayerState.PAUSED) {
                    if (v !=null && v.findViewById(R.id.loading_progress) != null) {
                        v.findViewById(R.id.loading_progress).setVisibility(View.VISIBLE);
                        liveEventPlayerView.getPlayer().setControls(false);
                    }
                    Log.e("liveEventsPlayerView", "startLiveEventsPlayer");
                    liveEventPlayerView.getPlayer().play();
                    activity.videoDto = liveVideoDto;

                }
            } else {
                Log.e("liveEventsPlayerView", "startLiveEventsPlayer but casting is  connected ");
            }
        }catch (Exception e){
        }
    }



    /**
     * Restarts the live stream after returning to the page: it stops the player, shows the
     * spinner, then plays again 250 ms later so the stop has taken effect. Nothing happens while
     * casting.
     */
    public void startLiveEventsPlayerFromResume(View v) {
        try {
            if (!CastUtils.isCastSessionConnected(activity)) {
                if (liveEventPlayerView!=null) {
                  liveEventPlayerView.getPlayer().stop();
                    if (v !=null && v.findViewById(R.id.loading_progress) != null) {
                        v.findViewById(R.id.loading_progress).setVisibility(View.VISIBLE);
                        liveEventPlayerView.getPlayer().setControls(false);
                    }
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("liveEventsPlayerView", "startLiveEventsPlayer");
                            liveEventPlayerView.getPlayer().play();
                            activity.videoDto  = liveVideoDto;

                        }
                    }, 250);


                }

            } else {
                Log.e("liveEventsPlayerView", "startLiveEventsPlayer but casting is  connected ");
            }
        }catch (Exception e){
        }
    }



    /**
     * Blog gallery: like bindPostMultImage, with the caption only set when present and a tap that
     * opens every image fullscreen from the first one.
     */
    private void bindBlogPostMultiImage(final LiveStoryElement<Photo> liveStorypostBlogMultiImg, LiveStoryPostMultiImageViewHolder holder) {

        float ratio = 0f;
        if (liveStorypostBlogMultiImg.getContent() != null && liveStorypostBlogMultiImg.getContent().getHeight() != 0 && liveStorypostBlogMultiImg.getContent().getWidth() != 0) {
            ratio = (float) liveStorypostBlogMultiImg.getContent().getHeight() / liveStorypostBlogMultiImg.getContent().getWidth();
        }
        float roundAspectRatio = AppUtils.roundAspectRatio(ratio, 2);
        if (roundAspectRatio > 1) {
            roundAspectRatio = 1f;
        }
        // Asks for an 800 px wide copy at the capped ratio: 1200 x 900 gives 0.75 and 600 px.
        int imageHeight = (int) (roundAspectRatio * 800);
        holder.imageView.getLayoutParams().height = (int) (imageWidthImgGallery * roundAspectRatio);

        String imageUrl = UrlUtil.getMainImageUrl(liveStorypostBlogMultiImg.getContent().getImageUrl(),new int[]{800,imageHeight},true);

        ImageUtils.loadImageNoPlaceHolder(imageUrl, holder.imageView);

        // The count is the length of the images array; a null array leaves the count view as it
        // was.
        if (liveStorypostBlogMultiImg.getContent().getImages() != null) {
            holder.imgCountTextView.setText(liveStorypostBlogMultiImg.getContent().getImages().length+"");
            holder.imgCountTextView.setVisibility(View.VISIBLE);
        }
        if (liveStorypostBlogMultiImg.getContent().getCaption() != null) {
            holder.imageCaptionText.setVisibility(View.VISIBLE);
            holder.imageCaptionText.setText(liveStorypostBlogMultiImg.getContent().getCaption());
        } else {
            holder.imageCaptionText.setVisibility(View.GONE);
        }

        // The tap does nothing while YouTube plays or when the activity is not a
        // BaseImageActivity.
        holder.imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (activity instanceof BaseYoutubeVideoActivity && ((BaseYoutubeVideoActivity) activity).isYoutubePlaying())
                    return;

                if (activity instanceof BaseImageActivity) {
                    List<Photo> images = new ArrayList<>();
                    images.addAll(Arrays.asList(liveStorypostBlogMultiImg.getContent().getImages()));
                    ((BaseImageActivity) activity).showImageInFullscreen(images, 0,new AnalyticInfo("", "/Image/"));
                }
            }
        });

        if (liveStorypostBlogMultiImg.isSinglePostElement()){
            holder.parent.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
        } else  {
            holder.parent.setBackgroundColor(activity.getResources().getColor(R.color.live_story_highlights_background_color));
        }
    }



    /**
     * Video part of a blog post: TOP-size artwork, a run time label, and a tap that casts or plays
     * the asset; the caption is hidden.
     */
    private void bindBlogPostVideo(final LiveStoryElement<Photo> liveStoryHeaderElementBlogVid , LiveStoryVideoThumbnailHolder holder, final LiveStoryPost blogPostElement) {
        String thumbUrl = UrlUtil.getMainImageUrl(liveStoryHeaderElementBlogVid.getContent(), AppConstants.ImageSizeType.TOP, activity);
        ImageUtils.loadImage(thumbUrl, holder.storyThumbnail);
        String runTime = liveStoryHeaderElementBlogVid.getContent().getRunTime();
        if (runTime !=null) {
            // runTime is read as "HH:MM:SS"; a shorter one is shown as it is. Zero hours are
            // dropped: "00:03:45" shows "03:45", while "01:03:45" is shown in full.
            if (runTime.length() < 8) {
                holder.mediaTypeIconLabel.setText(runTime);
            } else if (runTime.substring(0, 2).equals("00")) {
                holder.mediaTypeIconLabel.setText(runTime.substring(3, 8));
            } else if (!runTime.substring(0, 2).equals("00")) {
                holder.mediaTypeIconLabel.setText(runTime.substring(0, 8));
            }
        }

        holder.storyThumbnail.setOnClickListener(new OneClickListener() {
            @Override
            public void onOneClick(View v) {
                if (ConnectivityUtil.isConnectionAvailable(activity)) {
                    if (CastUtils.isCastSessionConnecting(activity)) {
                        CastUtils.showCastingDialog(activity);
                    } else {
                        if (CastUtils.isCastSessionConnected(activity)) {
                            // Cast title is the blog post's headline, while id, play URL and
                            // artwork come from the video asset.
                            final VideoDto videoDto = getVideoDtoForVideo(liveStoryHeaderElementBlogVid.getContent().getNonUrnId(), UrlUtil.getPlayVideoUrl(liveStoryHeaderElementBlogVid.getContent()), blogPostElement.getHeadline(), UrlUtil.getMainImageUrl(liveStoryHeaderElementBlogVid.getContent(), AppConstants.ImageSizeType.TOP, activity));
                            if (CastUtils.isCurrentPlayingContent(videoDto.getVideoId(), activity)) {
                                String message = activity.getString(R.string.currently_playing) + " " + videoDto.getHeadline();

                                AppUtils.showAlertDialogWithMessage(activity, message, "", new OneClickListener() {
                                    @Override
                                    public void onOneClick(View v) {
                                    }

                                });
                            } else {
                                // Add to queue is offered only when the video is not queued
                                // already and the cast device is not on a live stream.
                                boolean addToQueue = !(CastUtils.checkQueueForContentId(videoDto.getVideoId(), activity) || CastUtils.isLiveStream(activity));
                                CastUtils.showAddToQueueDialog(activity, addToQueue, new OneClickListener() {
                                    @Override
                                    public void onOneClick(View v) {
                                        CastUtils.loadMediaItemAsQueue(videoDto, activity, true, 0, false);
                                        activity.videoDto = videoDto;
                                        activity.nextPlayList.videoDtoList =new ArrayList<>();

                                    }
                                }, new OneClickListener() {
                                    @Override
                                    public void onOneClick(View v) {
                                        CastUtils.addMediaItemToQueue(videoDto, activity);
                                    }
                                }, new OneClickListener() {
                                    @Override
                                    public void onOneClick(View v) {
                                        activity.disableCastSession();
                                    }
                                }, new OneClickListener() {
                                    @Override
                                    public void onOneClick(View v) {

                                    }
                                });

                            }
                        } else {
                            playVideo(UrlUtil.getPlayVideoUrl(liveStoryHeaderElementBlogVid.getContent()), (liveStoryHeaderElementBlogVid.getContent()).getJwPlayerMediaId(),
                                    liveStoryHeaderElementBlogVid.getContent().getNonUrnId(),
                                    liveStoryHeaderElementBlogVid.getContent());
                        }


                    }
                } else {
                    AppUtils.showConnectionErrorMessage(activity);
                }
            }
        });
        // Caption stays hidden for blog videos whatever the asset holds.
        holder.captionLayout.setVisibility(View.GONE);

        if (liveStoryHeaderElementBlogVid.isSinglePostElement()){
            holder.parent.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
        } else {
            holder.parent.setBackgroundColor(activity.getResources().getColor(R.color.live_story_highlights_background_color));
        }
    }

    /**
     * Stand-alone blog video row: like bindBlogPostVideo but reading the post's media asset and
     * using the post's own artwork for the thumbnail.
     */
    private void bindBlogPostVideoForLiveStoryPost(final LiveStoryElement<LiveStoryPost> liveStoryHeaderElementBlogVid, LiveStoryVideoThumbnailHolder videoThumbnailHolder) {
        ImageUtils.loadImage(UrlUtil.getMainImageUrl(liveStoryHeaderElementBlogVid.getContent(), AppConstants.ImageSizeType.TOP, activity), videoThumbnailHolder.storyThumbnail);

        // Run time label follows the same rule as the other video rows.
        String runTime = liveStoryHeaderElementBlogVid.getContent().getMediaAsset().getRunTime();

        // Drop the hours part when the run time is under one hour
        if (runTime != null) {
            // Run time is expected as "HH:MM:SS"; a shorter string is shown as it is. For example,
            // "00:04:35" shows as "04:35" and "01:02:03" shows in full.
            if (runTime.length() < 8) {
                videoThumbnailHolder.mediaTypeIconLabel.setText(runTime);
            } else if (runTime.substring(0, 2).equals("00")) {
                videoThumbnailHolder.mediaTypeIconLabel.setText(runTime.substring(3, 8));
            } else if (!runTime.substring(0, 2).equals("00")) {
                videoThumbnailHolder.mediaTypeIconLabel.setText(runTime.substring(0, 8));
            }
        }

        // Checks connectivity first; otherwise the flow matches the other video rows: connecting
        // dialog, cast queue dialog, or local playback.
        videoThumbnailHolder.storyThumbnail.setOnClickListener(new OneClickListener() {
            @Override
            public void onOneClick(View v) {
                if (!ConnectivityUtil.isConnectionAvailable(activity)) {
                    AppUtils.showConnectionErrorMessage(activity);
                } else {
                    if (CastUtils.isCastSessionConnecting(activity)) {
                        CastUtils.showCastingDialog(activity);
                    } else if (CastUtils.isCastSessionConnected(activity)) {
                        final VideoDto videoDto = getVideoDtoForVideo(liveStoryHeaderElementBlogVid.getContent().getMediaAsset().getNonUrnId(),
                                UrlUtil.getPlayVideoUrl(liveStoryHeaderElementBlogVid.getContent().getMediaAsset()),
                                liveStoryHeaderElementBlogVid.getContent().getHeadline(),
                                UrlUtil.getMainImageUrl(liveStoryHeaderElementBlogVid.getContent(), AppConstants.ImageSizeType.TOP, activity));

                        if (CastUtils.isCurrentPlayingContent(videoDto.getVideoId(), activity)) {
                            String title = activity.getString(R.string.currently_playing) + " " + videoDto.getHeadline();
                            AppUtils.showAlertDialogWithMessage(activity, title, "", new OneClickListener() {
                                @Override
                                public void onOneClick(View v) {
                                }
                            });
                        } else {
                            boolean playNowDisabled = CastUtils.checkQueueForContentId(videoDto.getVideoId(), activity) || CastUtils.isLiveStream(activity);
                            CastUtils.showAddToQueueDialog(activity, !playNowDisabled, new OneClickListener() {
                                @Override
                                public void onOneClick(View v) {
                                    // Play now replaces the queue with this video starting at
                                    // position 0.0 and makes it the activity's current video.
                                    CastUtils.loadMediaItemAsQueue(videoDto, activity, true, 0.0, false);
                                    activity.videoDto = videoDto;
                                    activity.nextPlayList.videoDtoList = new ArrayList<>();
                                }
                            }, new OneClickListener() {
                                @Override
                                public void onOneClick(View v) {
                                    CastUtils.addMediaItemToQueue(videoDto, activity);
                                }
                            }, new OneClickListener() {
                                @Override
                                public void onOneClick(View v) {
                                    activity.disableCastSession();
                                }
                            }, new OneClickListener() {
                                @Override
                                public void onOneClick(View v) {
                                }
                            });
                        }
                    } else {
                        playVideo(UrlUtil.getPlayVideoUrl(liveStoryHeaderElementBlogVid.getContent().getMediaAsset()), liveStoryHeaderElementBlogVid.getContent().getMediaAsset().getJwPlayerMediaId(), liveStoryHeaderElementBlogVid.getContent().getMediaAsset().getNonUrnId(), liveStoryHeaderElementBlogVid.getContent().getMediaAsset());
                    }


                }
            }
        });

        // The caption is hidden for blog videos.
        videoThumbnailHolder.captionLayout.setVisibility(View.GONE);

        if (liveStoryHeaderElementBlogVid.isSinglePostElement()) {
            videoThumbnailHolder.parent.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
        } else {
            videoThumbnailHolder.parent.setBackgroundColor(activity.getResources().getColor(R.color.live_story_highlights_background_color));
        }

    }

    /**
     * Image part of a blog post: sized and loaded like bindPostImage, with the caption text set
     * but its layout hidden and no tap handler set here.
     */
    private void bindBlogPostImage(final LiveStoryElement<Photo> storyElement, LiveStoryImgViewHolder liveStoryImgViewHolder) {
        float aspectRatio = 0;
        // Height over width, or 0 when content is null or a size is 0; values above 1 are capped
        // below.
        if (storyElement.getContent() != null && storyElement.getContent().getHeight() != 0 && storyElement.getContent().getWidth() != 0) {
            aspectRatio = storyElement.getContent().getHeight() / (float) storyElement.getContent().getWidth();
        }
        aspectRatio = AppUtils.roundAspectRatio(aspectRatio, 2);

        if (aspectRatio > 1) {
            aspectRatio = 1;
        }

        // Request size for the image service is fixed at 800 px wide, so 1600 x 1200 asks for 800
        // x 600 whatever the screen.
        int requestedWidth = 800;
        int requestedHeight = (int) (requestedWidth * aspectRatio);

        liveStoryImgViewHolder.liveStoryThumbnail.getLayoutParams().height = (int) (imageWidthImgGallery * aspectRatio);

        ImageUtils.loadImageNoPlaceHolder(UrlUtil.getMainImageUrl(storyElement.getContent().getImageUrl(), new int[]{requestedWidth, requestedHeight}, true), liveStoryImgViewHolder.liveStoryThumbnail);


        liveStoryImgViewHolder.imageCaptionText.setText(storyElement.getContent().getCaption());


        // The caption layout is hidden for blog images even though the text was set just above.
        liveStoryImgViewHolder.captionLayout.setVisibility(View.GONE);

        if (storyElement.isSinglePostElement()) {
            liveStoryImgViewHolder.parent.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
        } else {
            liveStoryImgViewHolder.parent.setBackgroundColor(activity.getResources().getColor(R.color.live_story_highlights_background_color));
        }
    }

    /**
     * Footer of a post: a share button, the post date and a background and footer visibility that
     * depend on the single-post flag.
     */
    private void bindPostFooter(final LiveStoryElement<LiveStoryPost> storyElement, LiveStoryPostFooterViewHolder footerViewHolder) {
        if (storyElement.getContent() == null || !AppConstants.supportedSaveAblePosts.contains(storyElement.getContent().getType().toLowerCase())) {
            footerViewHolder.favBtn.setVisibility(View.GONE);
        } else {
            footerViewHolder.favBtn.setVisibility(View.GONE);
        }

        // Shares the post headline and share URL through BaseActivity.share with the activity's
        // analytics; the other text arguments are empty.
        footerViewHolder.shareBtn.setOnClickListener(new OneClickListener() {
            @Override
            public void onOneClick(View v) {
                BaseActivity.share(storyElement.getContent().getHeadline(), storyElement.getContent().getShareUrl(), "", "", "", "", activity, activity.getFirebaseAnalytics());
            }
        });


        // On a single-post page the footer strip is hidden and only the background changes; in the
        // list it is shown.
        if (storyElement.isSinglePostElement()) {
            footerViewHolder.parent.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
            footerViewHolder.footer.setVisibility(View.GONE);
        } else {
            footerViewHolder.parent.setBackgroundColor(activity.getResources().getColor(R.color.live_story_highlights_background_color));
            footerViewHolder.footer.setVisibility(View.VISIBLE);
        }

        // AppUtils.displayDate formats the post's date into the time label.
        AppUtils.displayDate(storyElement.getContent(), footerViewHolder.timeText);
    }

    /**
     * Post image: the height comes from the photo's ratio at gallery width and an 800 px wide copy
     * is loaded. showInFullScreen decides whether a tap opens the photo; only POST_IMG_MINI_STORY
     * passes true.
     */
    private void bindPostImage(final LiveStoryElement<Photo> storyElement, LiveStoryImgViewHolder liveStoryImgViewHolder, boolean showInFullScreen) {
        float aspectRatio = 0;
        if (storyElement.getContent() != null && storyElement.getContent().getHeight() != 0 && storyElement.getContent().getWidth() != 0) {
            aspectRatio = storyElement.getContent().getHeight() / (float) storyElement.getContent().getWidth();
        }
        aspectRatio = AppUtils.roundAspectRatio(aspectRatio, 2);

        if (aspectRatio > 1) {
            aspectRatio = 1;
        }

        int requestedWidth = 800;
        int requestedHeight = (int) (requestedWidth * aspectRatio);

        // With gallery width 1048 and ratio 0.75 the thumbnail becomes 786 px high.
        liveStoryImgViewHolder.liveStoryThumbnail.getLayoutParams().height = (int) (imageWidthImgGallery * aspectRatio);
        ImageUtils.loadImageNoPlaceHolder(UrlUtil.getMainImageUrl(storyElement.getContent().getImageUrl(), new int[]{requestedWidth, requestedHeight}, true), liveStoryImgViewHolder.liveStoryThumbnail);
        liveStoryImgViewHolder.captionLayout.setVisibility(View.VISIBLE);

        liveStoryImgViewHolder.imageCaptionText.setText(storyElement.getContent().getCaption());

        // The listener and clickability are cleared every time so a reused holder does not keep an
        // earlier row's fullscreen tap.
        liveStoryImgViewHolder.liveStoryThumbnail.setOnClickListener(null);
        liveStoryImgViewHolder.liveStoryThumbnail.setClickable(false);

        if (showInFullScreen) {
            liveStoryImgViewHolder.liveStoryThumbnail.setOnClickListener(new OneClickListener() {
                @Override
                public void onOneClick(View v) {
                    // The fullscreen viewer is not opened while YouTube plays in a
                    // BaseYoutubeVideoActivity.
                    if (activity instanceof BaseYoutubeVideoActivity) {
                        if (activity.isYoutubePlaying()) {
                            return;
                        }
                    }
                    List<Photo> imageList = new ArrayList<>(1);
                    imageList.add(storyElement.getContent());
                    activity.showImageInFullscreen(imageList, 0, null);
                }
            });
        }


        // Same background rule as the other post parts.
        if (storyElement.isSinglePostElement()) {
            liveStoryImgViewHolder.parent.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
        } else {
            liveStoryImgViewHolder.parent.setBackgroundColor(activity.getResources().getColor(R.color.live_story_highlights_background_color));
        }
    }

    /**
     * Post header: headline, a tap to the blog page for blog posts, single-post padding, author or
     * blogger details and the breaking or exclusive badge.
     */
    private void bindPostHeader(final LiveStoryElement<LiveStoryPost> storyElement, LiveStoryPostHeaderViewHolder headerViewHolder) {
        headerViewHolder.headlineText.setText(storyElement.getContent().getHeadline());
        // Only blog headers get a tap listener here, and it opens the story page under "/blog/"
        // plus the content id. Other headers have any earlier listener cleared.
        if (!storyElement.getContent().getType().equalsIgnoreCase("article") && storyElement.getContent().getType().equalsIgnoreCase("blog")) {
            headerViewHolder.itemView.setOnClickListener(new OneClickListener() {
                @Override
                public void onOneClick(View v) {
                    stopLiveEventsPlayer();
                    activity.showStoryPage("/blog/" + storyElement.getContent().getContentId());
                }
            });
        } else {
            headerViewHolder.itemView.setOnClickListener(null);
            headerViewHolder.itemView.setClickable(false);
        }

        // Single posts get the vspace value as top padding; list posts get 0 top padding and a 0
        // top margin, whichever layout params type the parent has.
        if (storyElement.getContent().isSinglePost()) {
            headerViewHolder.parent.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
            if (headerViewHolder.parent.getLayoutParams() != null) {
                int topPadding = (int) activity.getResources().getDimension(R.dimen.vspace);
                headerViewHolder.parent.setPadding(headerViewHolder.parent.getPaddingLeft(), topPadding, headerViewHolder.parent.getPaddingRight(), headerViewHolder.parent.getPaddingBottom());
            }
        } else {
            headerViewHolder.parent.setPadding(headerViewHolder.parent.getPaddingLeft(), 0, headerViewHolder.parent.getPaddingRight(), headerViewHolder.parent.getPaddingBottom());
            headerViewHolder.parent.setBackgroundColor(activity.getResources().getColor(R.color.live_story_highlights_background_color));

            // The header may sit inside a LinearLayout of the composite post or be a RecyclerView
            // row of its own, so both layout param types are handled.
            if (headerViewHolder.parent.getLayoutParams() != null && headerViewHolder.parent.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headerViewHolder.parent.getLayoutParams();
                layoutParams.topMargin = 0;
            } else if (headerViewHolder.parent.getLayoutParams() != null && headerViewHolder.parent.getLayoutParams() instanceof RecyclerView.LayoutParams) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) headerViewHolder.parent.getLayoutParams();
                layoutParams.topMargin = 0;
            }
        }

        headerViewHolder.titleText.setVisibility(View.GONE);


        // A non-empty author wins. Otherwise a blogger's first and last name, designation and
        // SPLIT-size profile picture are shown, and with neither the author text is hidden.
        if (storyElement.getContent().getAuthor() != null && !storyElement.getContent().getAuthor().equalsIgnoreCase("")) {
            headerViewHolder.authorText.setVisibility(View.VISIBLE);
            headerViewHolder.authorText.setText(storyElement.getContent().getAuthor());
        } else if (storyElement.getContent().getBlogger() != null) {
            headerViewHolder.authorText.setVisibility(View.VISIBLE);
            headerViewHolder.authorText.setText(storyElement.getContent().getBlogger().getFirstName() + " " + storyElement.getContent().getBlogger().getLastName());
            headerViewHolder.bloggerDesignationName.setText(storyElement.getContent().getBlogger().getDesignation());
            headerViewHolder.bloggerPicture.setVisibility(View.VISIBLE);
            ImageUtils.loadImage(UrlUtil.getMainImageUrl(storyElement.getContent().getBlogger().getProfileImageName(), AppConstants.ImageSizeType.SPLIT, activity), headerViewHolder.bloggerPicture);

        } else {
            headerViewHolder.authorText.setVisibility(View.GONE);
        }
        // The picture is hidden here and then shown again only for blog posts, so the blogger
        // branch above does not decide its final visibility.
        headerViewHolder.bloggerPicture.setVisibility(View.GONE);

        if (storyElement.getContent().getType().equalsIgnoreCase("article")) {
            headerViewHolder.bloggerPicture.setVisibility(View.GONE);
        } else if (storyElement.getContent().getType().equalsIgnoreCase("blog")) {
            headerViewHolder.bloggerPicture.setVisibility(View.VISIBLE);
        }
        // The author layout is hidden when both picture and name are hidden; the check below then
        // hides it for every type other than "blog".
        if (headerViewHolder.bloggerPicture.getVisibility() == View.GONE && headerViewHolder.authorText.getVisibility() == View.GONE) {

            headerViewHolder.authorLayout.setVisibility(View.GONE);
        } else {

            headerViewHolder.authorLayout.setVisibility(View.VISIBLE);

        }
        if (!storyElement.getContent().getType().equalsIgnoreCase("blog")) {
            if (headerViewHolder.authorLayout.getVisibility() == View.VISIBLE) {
                headerViewHolder.authorLayout.setVisibility(View.GONE);
            }
        }

        // Breaking wins over exclusive: a breaking post never shows the exclusive badge, and an
        // exclusive post shows its own exclusive text.
        if (storyElement.getContent().isBreaking()) {
            headerViewHolder.breakingText.setVisibility(View.VISIBLE);
            headerViewHolder.exclusiveText.setVisibility(View.GONE);
        } else {
            headerViewHolder.breakingText.setVisibility(View.GONE);
            if (storyElement.getContent().isExclusive()) {
                headerViewHolder.exclusiveText.setVisibility(View.VISIBLE);
                String exclusiveText = storyElement.getContent().getExclusiveText();
                headerViewHolder.exclusiveText.setText(exclusiveText);
            } else {
                headerViewHolder.exclusiveText.setVisibility(View.GONE);
            }


        }
    }

    /**
     * Post summary: hidden when empty. Articles get an appended read-more tail in link color,
     * blogs get the same tail plus a tap that opens the blog, and other types are passed through
     * clickifyTextViewLiveStory.
     */
    public void bindPostSummary(LiveStoryElement<LiveStoryPost> storyElement, LiveStoryPostSummaryViewHolder summaryViewHolder) {
        if (storyElement.getContent().getSummary() != null && !storyElement.getContent().getSummary().equalsIgnoreCase("")) {
            summaryViewHolder.summaryText.setVisibility(View.VISIBLE);
            summaryViewHolder.summaryText.setText(storyElement.getContent().getSummary());

            // The summary area is made clickable and focusable whenever a summary is shown,
            // although only blogs attach a listener here.
            summaryViewHolder.itemView.setClickable(true);
            summaryViewHolder.itemView.setFocusable(true);
            if (storyElement.getContent().getType().equalsIgnoreCase("article")) {

                String summary = storyElement.getContent().getSummary() + " " + activity.getResources().getString(R.string.read_more_underlined);
                SpannableString spannableStringBuilder = new SpannableString(summary);

                // The color span covers the last 12 characters of the combined text, the tail
                // where the read-more string sits: for a 40-character result it runs from 28 to
                // 40.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.hyper_link_color)), spannableStringBuilder.length() - 12, spannableStringBuilder.length(), 0);
                summaryViewHolder.summaryText.setText(spannableStringBuilder);

            } else if (storyElement.getContent().getType().equalsIgnoreCase("blog")) {

                String summary = storyElement.getContent().getSummary() + " " + activity.getResources().getString(R.string.read_more_underlined);
                SpannableString spannableStringBuilder = new SpannableString(summary);

                spannableStringBuilder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.hyper_link_color)), spannableStringBuilder.length() - 12, spannableStringBuilder.length(), 0);
                summaryViewHolder.summaryText.setText(spannableStringBuilder);
                // Blog summaries open "/blog/" plus the content id and stop the live player first.
                summaryViewHolder.itemView.setOnClickListener(new OneClickListener() {
                    @Override
                    public void onOneClick(View v) {
                        stopLiveEventsPlayer();
                        activity.showStoryPage("/blog/" + storyElement.getContent().getContentId());
                    }
                });
            } else {

                // Other types get their summary as clickable text with no read-more tail.
                ArticleUtils.clickifyTextViewLiveStory(summaryViewHolder.summaryText, storyElement.getContent().getSummary(), activity);
            }
        } else {
            summaryViewHolder.summaryText.setVisibility(View.GONE);
        }

        if (storyElement.isSinglePostElement()) {
            summaryViewHolder.parent.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
        } else {
            summaryViewHolder.parent.setBackgroundColor(activity.getResources().getColor(R.color.live_story_highlights_background_color));
        }
    }

	/**
	 * Video part of a post: sizes and loads the thumbnail from the asset's ratio, sets the run
	 * time label and wires the tap to cast or play. highLightTitle is used as the cast title,
	 * falling back to the asset's caption when it is null or empty.
	 */
	private void bindPostVideo(final LiveStoryElement<Photo> liveStoryHeaderElementVid, final LiveStoryVideoThumbnailHolder holder, final LiveStoryPost liveStoryPost, final String highLightTitle) {

		// Height over width of the asset, or 0 when content is null or a size is 0; rounded to two
		// places and capped at 1.
		float ratio = liveStoryHeaderElementVid.getContent() != null
				&& liveStoryHeaderElementVid.getContent().getHeight() != 0
				&& liveStoryHeaderElementVid.getContent().getWidth() != 0
				? (float) liveStoryHeaderElementVid.getContent().getHeight() / liveStoryHeaderElementVid.getContent().getWidth() : 0F;
		ratio = AppUtils.roundAspectRatio(ratio, 2);
		if (ratio > 1.0F) {
			ratio = 1.0F;
		}
		int height = (int) (800 * ratio);


		// With gallery width 1048 and ratio 0.56 the thumbnail becomes 586 px high.
		holder.storyThumbnail.getLayoutParams().height = (int) (imageWidthImgGallery * ratio);

		ImageUtils.loadImageNoPlaceHolder(UrlUtil.getMainImageUrl(liveStoryHeaderElementVid.getContent().getImageUrl(), new int[]{800, height}, true), holder.storyThumbnail);

		String runTime = liveStoryHeaderElementVid.getContent().getRunTime();
		// The video part is made visible here because the post cases hide it when the asset is not
		// a video.
		holder.parent.setVisibility(View.VISIBLE);

		// Runtime is read as "HH:MM:SS"; a shorter one is shown as it is. A zero hour is
		// dropped, so "00:04:15" shows "04:15" and "01:02:03" shows in full.
		if (runTime != null) {
			if (runTime.length() < 8) {
				holder.mediaTypeIconLabel.setText(runTime);
			} else if (runTime.substring(0, 2).equals("00")) {
				holder.mediaTypeIconLabel.setText(runTime.substring(3, 8));
			} else if (!runTime.substring(0, 2).equals("00")) {
				holder.mediaTypeIconLabel.setText(runTime.substring(0, 8));
			}
		}

		// Copied to a final local so the tap handler can ask for the same artwork size.
		final int finalHeight = height;
		holder.storyThumbnail.setOnClickListener(new OneClickListener() {
			@Override
			public void onOneClick(View view) {
				if (ConnectivityUtil.isConnectionAvailable(activity)) {
					if (CastUtils.isCastSessionConnecting(activity)) {
						CastUtils.showCastingDialog(activity);
					} else if (CastUtils.isCastSessionConnected(activity)) {
						String headline = highLightTitle;
						if (headline == null || headline.equalsIgnoreCase("")) {
							headline = liveStoryHeaderElementVid.getContent().getCaption();
						}

						// This path uses the asset's numeric id turned into a string as the video
						// id, while the local play path below uses its non-URN id.
						final VideoDto videoDto = getVideoDtoForVideo("" + liveStoryHeaderElementVid.getContent().getId(), UrlUtil.getPlayVideoUrl(liveStoryHeaderElementVid.getContent()), headline, UrlUtil.getMainImageUrl(liveStoryHeaderElementVid.getContent().getImageUrl(), new int[]{800, finalHeight}, true));

						if (CastUtils.isCurrentPlayingContent(videoDto.getVideoId(), activity)) {
							String errorMessage = activity.getString(R.string.currently_playing) + " " + videoDto.getHeadline();
							AppUtils.showAlertDialogWithMessage(activity, errorMessage, "", new OneClickListener() {
								@Override
								public void onOneClick(View v) {
								}
							});
						} else {
							// Add to queue is shown only for videos not yet queued, and never
							// while the cast device plays a live stream.
							boolean isPlayedInQueue = CastUtils.checkQueueForContentId(videoDto.getVideoId(), activity);
							boolean addToQueueRequired = !isPlayedInQueue && !CastUtils.isLiveStream(activity);
							CastUtils.showAddToQueueDialog(activity, addToQueueRequired, new OneClickListener() {
								@Override
								public void onOneClick(View v) {
									CastUtils.loadMediaItemAsQueue(videoDto, activity, true, 0d, false);
									activity.videoDto = videoDto;
									activity.nextPlayList.videoDtoList = new ArrayList<>();
								}
							}, new OneClickListener() {
								@Override
								public void onOneClick(View v) {
									CastUtils.addMediaItemToQueue(videoDto, activity);
								}
							}, new OneClickListener() {
								@Override
								public void onOneClick(View v) {
									activity.disableCastSession();
								}
							}, new OneClickListener() {
								@Override
								public void onOneClick(View v) {

								}
							});
						}
					} else {
						playVideo(UrlUtil.getPlayVideoUrl(liveStoryHeaderElementVid.getContent()), liveStoryHeaderElementVid.getContent().getJwPlayerMediaId(),
								liveStoryHeaderElementVid.getContent().getNonUrnId(), liveStoryHeaderElementVid.getContent());
					}
				} else {
					AppUtils.showConnectionErrorMessage(activity);
				}
			}
		});
		// The caption is hidden; callers that want it make it visible after this call.
		holder.captionLayout.setVisibility(View.GONE);
		if (liveStoryHeaderElementVid.isSinglePostElement()) {
			holder.parent.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
		} else {
			holder.parent.setBackgroundColor(activity.getResources().getColor(R.color.live_story_highlights_background_color));
		}
	}


	/**
	 * Video thumbnail for a row whose data is the live story itself: everything comes from the
	 * story's media asset, including the cast title, which is the asset's caption.
	 */
	private void bindPostVideoForLiveStory(final LiveStoryElement<LiveStory> liveStoryHeaderElementVid, final LiveStoryVideoThumbnailHolder holder) {

		// Only content is null-checked; the media asset is assumed to be present.
		float ratio = liveStoryHeaderElementVid.getContent() != null
				&& liveStoryHeaderElementVid.getContent().getMediaAsset().getHeight() != 0
				&& liveStoryHeaderElementVid.getContent().getMediaAsset().getWidth() != 0
				? (float) liveStoryHeaderElementVid.getContent().getMediaAsset().getHeight() / liveStoryHeaderElementVid.getContent().getMediaAsset().getWidth() : 0F;
		ratio = AppUtils.roundAspectRatio(ratio, 2);
		if (ratio > 1.0F) {
			ratio = 1.0F;
		}
		int height = (int) (800 * ratio);


		holder.storyThumbnail.getLayoutParams().height = (int) (imageWidthImgGallery * ratio);

		ImageUtils.loadImageNoPlaceHolder(UrlUtil.getMainImageUrl(liveStoryHeaderElementVid.getContent().getMediaAsset().getImageUrl(), new int[]{800, height}, true), holder.storyThumbnail);


		String runTime = liveStoryHeaderElementVid.getContent().getMediaAsset().getRunTime();
		holder.parent.setVisibility(View.VISIBLE);

		// Same labels as the other video rows: "01:00:00" stays whole, "00:59:59" shows "59:59",
		// and a value like "4:15", shorter than eight characters, is shown as it is.
		if (runTime != null) {
			if (runTime.length() < 8) {
				holder.mediaTypeIconLabel.setText(runTime);
			} else if (runTime.substring(0, 2).equals("00")) {
				holder.mediaTypeIconLabel.setText(runTime.substring(3, 8));
			} else if (!runTime.substring(0, 2).equals("00")) {
				holder.mediaTypeIconLabel.setText(runTime.substring(0, 8));
			}
		}

		final int finalHeight = height;
		holder.storyThumbnail.setOnClickListener(new OneClickListener() {
			@Override
			public void onOneClick(View view) {
				if (ConnectivityUtil.isConnectionAvailable(activity)) {
					if (CastUtils.isCastSessionConnecting(activity)) {
						CastUtils.showCastingDialog(activity);
					} else if (CastUtils.isCastSessionConnected(activity)) {

						// Cast description: non-URN id, play URL and caption of the asset, plus
						// artwork at 800 px wide and the height computed above.
						final VideoDto videoDto = getVideoDtoForVideo(liveStoryHeaderElementVid.getContent().getMediaAsset().getNonUrnId(), UrlUtil.getPlayVideoUrl(liveStoryHeaderElementVid.getContent().getMediaAsset()), liveStoryHeaderElementVid.getContent().getMediaAsset().getCaption(), UrlUtil.getMainImageUrl(liveStoryHeaderElementVid.getContent().getMediaAsset().getImageUrl(), new int[]{800, finalHeight}, true));

						if (CastUtils.isCurrentPlayingContent(videoDto.getVideoId(), activity)) {
							String errorMessage = activity.getString(R.string.currently_playing) + " " + videoDto.getHeadline();
							AppUtils.showAlertDialogWithMessage(activity, errorMessage, "", new OneClickListener() {
								@Override
								public void onOneClick(View v) {


								}
							});
						} else {
							boolean isPlayedInQueue = CastUtils.checkQueueForContentId(videoDto.getVideoId(), activity);
							boolean addToQueueRequired = !isPlayedInQueue && !CastUtils.isLiveStream(activity);
							CastUtils.showAddToQueueDialog(activity, addToQueueRequired, new OneClickListener() {
								@Override
								public void onOneClick(View v) {
									CastUtils.loadMediaItemAsQueue(videoDto, activity, true, 0d, false);
									activity.videoDto = videoDto;
									activity.nextPlayList.videoDtoList = new ArrayList<>();
								}
							}, new OneClickListener() {
								@Override
								public void onOneClick(View v) {
									CastUtils.addMediaItemToQueue(videoDto, activity);
								}
							}, new OneClickListener() {
								@Override
								public void onOneClick(View v) {
									activity.disableCastSession();
								}
							}, new OneClickListener() {
								@Override
								public void onOneClick(View v) {

								}
							});
						}
					} else {
						playVideo(UrlUtil.getPlayVideoUrl(liveStoryHeaderElementVid.getContent().getMediaAsset()), liveStoryHeaderElementVid.getContent().getMediaAsset().getJwPlayerMediaId(),
								liveStoryHeaderElementVid.getContent().getMediaAsset().getNonUrnId(), liveStoryHeaderElementVid.getContent().getMediaAsset());
					}
				} else {
					AppUtils.showConnectionErrorMessage(activity);
				}
			}
		});
		holder.captionLayout.setVisibility(View.GONE);

		if (liveStoryHeaderElementVid.isSinglePostElement()) {
			holder.parent.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
		} else {
			holder.parent.setBackgroundColor(activity.getResources().getColor(R.color.live_story_highlights_background_color));
		}

	}


	/**
	 * Stand-alone post video: reads the post's media asset for size, run time and playback, and
	 * uses the post headline as the cast title.
	 */
	private void bindPostVideoForLiveStoryPost(final LiveStoryElement<LiveStoryPost> liveStoryHeaderElementVid, final LiveStoryVideoThumbnailHolder holder) {

		float ratio = liveStoryHeaderElementVid.getContent() != null
				&& liveStoryHeaderElementVid.getContent().getMediaAsset().getHeight() != 0
				&& liveStoryHeaderElementVid.getContent().getMediaAsset().getWidth() != 0
				? (float) liveStoryHeaderElementVid.getContent().getMediaAsset().getHeight() / liveStoryHeaderElementVid.getContent().getMediaAsset().getWidth() : 0F;
		ratio = AppUtils.roundAspectRatio(ratio, 2);
		if (ratio > 1.0F) {
			ratio = 1.0F;
		}
		int height = (int) (800 * ratio);


		holder.storyThumbnail.getLayoutParams().height = (int) (imageWidthImgGallery * ratio);

		ImageUtils.loadImageNoPlaceHolder(UrlUtil.getMainImageUrl(liveStoryHeaderElementVid.getContent().getMediaAsset().getImageUrl(), new int[]{800, height}, true), holder.storyThumbnail);


		String runTime = liveStoryHeaderElementVid.getContent().getMediaAsset().getRunTime();
		holder.parent.setVisibility(View.VISIBLE);

		if (runTime != null) {
			if (runTime.length() < 8) {
				holder.mediaTypeIconLabel.setText(runTime);
			} else if (runTime.substring(0, 2).equals("00")) {
				holder.mediaTypeIconLabel.setText(runTime.substring(3, 8));
			} else if (!runTime.substring(0, 2).equals("00")) {
				holder.mediaTypeIconLabel.setText(runTime.substring(0, 8));
			}
		}

		final int finalHeight = height;
		holder.storyThumbnail.setOnClickListener(new OneClickListener() {
			@Override
			public void onOneClick(View view) {
				if (ConnectivityUtil.isConnectionAvailable(activity)) {
					if (CastUtils.isCastSessionConnecting(activity)) {
						CastUtils.showCastingDialog(activity);
					} else if (CastUtils.isCastSessionConnected(activity)) {
						// The cast title comes from the post headline rather than the asset's
						// caption.
						final VideoDto videoDto = getVideoDtoForVideo(liveStoryHeaderElementVid.getContent().getMediaAsset().getNonUrnId(), UrlUtil.getPlayVideoUrl(liveStoryHeaderElementVid.getContent().getMediaAsset()), liveStoryHeaderElementVid.getContent().getHeadline(), UrlUtil.getMainImageUrl(liveStoryHeaderElementVid.getContent().getMediaAsset().getImageUrl(), new int[]{800, finalHeight}, true));

						if (CastUtils.isCurrentPlayingContent(videoDto.getVideoId(), activity)) {
							String errorMessage = activity.getString(R.string.currently_playing) + " " + videoDto.getHeadline();
							AppUtils.showAlertDialogWithMessage(activity, errorMessage, "", new OneClickListener() {
								@Override
								public void onOneClick(View v) {


								}
							});
						} else {
							boolean isPlayedInQueue = CastUtils.checkQueueForContentId(videoDto.getVideoId(), activity);
							boolean addToQueueRequired = !isPlayedInQueue && !CastUtils.isLiveStream(activity);
							CastUtils.showAddToQueueDialog(activity, addToQueueRequired, new OneClickListener() {
								@Override
								public void onOneClick(View v) {
									CastUtils.loadMediaItemAsQueue(videoDto, activity, true, 0d, false);
									activity.videoDto = videoDto;
									activity.nextPlayList.videoDtoList = new ArrayList<>();
								}
							}, new OneClickListener() {
								@Override
								public void onOneClick(View v) {
									CastUtils.addMediaItemToQueue(videoDto, activity);
								}
							}, new OneClickListener() {
								@Override
								public void onOneClick(View v) {
									activity.disableCastSession();
								}
							}, new OneClickListener() {
								@Override
								public void onOneClick(View v) {

								}
							});
						}
					} else {
						playVideo(UrlUtil.getPlayVideoUrl(liveStoryHeaderElementVid.getContent().getMediaAsset()), liveStoryHeaderElementVid.getContent().getMediaAsset().getJwPlayerMediaId(),
								liveStoryHeaderElementVid.getContent().getMediaAsset().getNonUrnId(), liveStoryHeaderElementVid.getContent().getMediaAsset());
					}
				} else {
					AppUtils.showConnectionErrorMessage(activity);
				}
			}
		});
		holder.captionLayout.setVisibility(View.GONE);
		if (liveStoryHeaderElementVid.isSinglePostElement()) {
			holder.parent.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
		} else {
			holder.parent.setBackgroundColor(activity.getResources().getColor(R.color.live_story_highlights_background_color));
		}

	}


	/**
	 * Gallery post: cover image from the asset's ratio, image count, caption when present, and a
	 * tap that opens all images fullscreen from the first.
	 */
	public void bindPostMultImage(final LiveStoryElement<Photo> liveStorypostMultiImg, LiveStoryPostMultiImageViewHolder holder) {

		float ratio = liveStorypostMultiImg.getContent() != null
				&& liveStorypostMultiImg.getContent().getHeight() != 0
				&& liveStorypostMultiImg.getContent().getWidth() != 0
				? (float) liveStorypostMultiImg.getContent().getHeight() / liveStorypostMultiImg.getContent().getWidth()
				: 0F;
		ratio = AppUtils.roundAspectRatio(ratio, 2);
		if (ratio > 1.0F) {
			ratio = 1.0F;
		}
		int height = (int) (800 * ratio);

		holder.imageView.getLayoutParams().height = (int) (imageWidthImgGallery * ratio);

		ImageUtils.loadImageNoPlaceHolder(UrlUtil.getMainImageUrl(liveStorypostMultiImg.getContent().getImageUrl(), new int[]{800, height}, true), holder.imageView);

		// The caption is cleared first so a reused holder doesn't show an old caption while the
		// checks below run.
		holder.imageCaptionText.setText("");

		// The count is the length of the images array, e.g. 7 images shows "7"; with no array the
		// count view keeps its earlier state.
		if (liveStorypostMultiImg.getContent().getImages() != null) {

			holder.imgCountTextView.setText("" + liveStorypostMultiImg.getContent().getImages().length);
			holder.imgCountTextView.setVisibility(View.VISIBLE);

		}

		if (liveStorypostMultiImg.getContent().getCaption() != null) {
			holder.imageCaptionText.setVisibility(View.VISIBLE);
			holder.imageCaptionText.setText(liveStorypostMultiImg.getContent().getCaption());
		} else {
			holder.imageCaptionText.setVisibility(View.GONE);
		}

		// Does nothing while YouTube plays; otherwise, in a BaseImageActivity, opens the gallery
		// at index 0 with an "/Image/" analytics path.
		holder.imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (activity instanceof BaseYoutubeVideoActivity && activity.isYoutubePlaying()) {
					return;
				}
				// show full screen image here
				if (activity instanceof BaseImageActivity) {
					List<Photo> photos = new ArrayList<Photo>();
					photos.addAll(Arrays.asList(liveStorypostMultiImg.getContent().getImages()));
					activity.showImageInFullscreen(photos, 0, new AnalyticInfo("", "/Image/"));
				}
			}
		});

		if (liveStorypostMultiImg.isSinglePostElement()) {
			holder.parent.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
		} else {
			holder.parent.setBackgroundColor(activity.getResources().getColor(R.color.live_story_highlights_background_color));
		}
	}

    /**
     * Empties the WebView cache: each WebView is detached from its parent, destroyed and removed
     * through the iterator. An exception stops the loop, leaving later entries in the map.
     */
    public void clearCustomHtmlMap() {
        try {
            Iterator<Map.Entry<Integer, WebView>> it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Integer, WebView> pair = it.next();
                if (pair.getValue().getParent() != null) {
                    ((ViewGroup) pair.getValue().getParent()).removeView(pair.getValue());
                }
                // destroy releases the WebView's internal state; a destroyed WebView cannot be
                // used again, which is why its entry is removed in the same step.
                pair.getValue().destroy();
                it.remove(); // avoids a ConcurrentModificationException
            }
        } catch (Exception e) {

        }
    }

    /**
     * Asks FavoritesDataManager whether the teaser's non-URN id is saved; Long.valueOf throws
     * NumberFormatException for a non-numeric id, and this method does not catch it.
     */
    public boolean isSaved(ContentFullTeaser articleLevel0) {
        return FavoritesDataManager.getInstance(activity.getSnaApplication().getDaoSession(),
                activity).isContentAddedToFavorites(Long.valueOf(articleLevel0.getNonUrnId()));
    }

    /**
     * @param articleLevel0 the teaser to remove
     * @return always true
     */
    public boolean removeFromFavorites(ContentFullTeaser articleLevel0) {
        // Removes by the numeric non-URN id; a non-numeric id throws before anything is removed.
        FavoritesDataManager
                .getInstance(activity.getSnaApplication().getDaoSession(), activity)
                .removeContentFromFavorites(Long.valueOf(articleLevel0.getNonUrnId()));
        return true;
    }

    /**
     * @param articleLevel0 the teaser to save
     * @return always true, failures are ignored
     */
    public boolean saveToFavorites(ContentFullTeaser articleLevel0) {
        // Any exception while saving is swallowed, so the true result says nothing about success.
        try {
            FavoritesDataManager
                    .getInstance(activity.getSnaApplication().getDaoSession(), activity)
                    .addContentToFavorites(articleLevel0);
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Leaving the RecyclerView detaches and stops the shared live player view; the view itself is
     * kept for a later attach.
     */
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        Log.e("livestoryadapt", "onDetachedFromRecyclerView");

        clearLiveEventsPlayerInstance();
    }

    /**
     * Only logs; the live player is set up again by the next bind of a live event row.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        Log.e("livestoryadapt", "onAttachedToRecyclerView");

    }

    /**
     * Hides every casting overlay control, including the route button; callers then show the parts
     * that fit their state.
     */
    public void hideRemainingControlsForCastLayout(LiveStoryLiveEventViewHolder liveStoryLiveEventHolder) {
        if (liveStoryLiveEventHolder != null) {
            Log.e("liveStoryLiveEvent", "hideRemainingControlsForCastLayout");
            liveStoryLiveEventHolder.slider.setVisibility(View.GONE);
            liveStoryLiveEventHolder.playPauseBtn.setVisibility(View.GONE);
            liveStoryLiveEventHolder.castedTitleText.setVisibility(View.GONE);
            liveStoryLiveEventHolder.gradientView.setVisibility(View.GONE);
            liveStoryLiveEventHolder.currentPlayingCastImage.setVisibility(View.GONE);
            liveStoryLiveEventHolder.liveIndicatorLayout.setVisibility(View.GONE);
            liveStoryLiveEventHolder.mediaRouteOverPlayerButton.setVisibility(View.GONE);
        }
    }

    /**
     * Casting overlay for this live event: play/pause, title, gradient and artwork are shown, the
     * slider stays hidden, and the route button follows isGoogleApiAvailable.
     */
    public void showRemainingControlsForCastLayout(LiveStoryLiveEventViewHolder liveStoryLiveEventHolder) {

        if (liveStoryLiveEventHolder != null) {
            liveStoryLiveEventHolder.slider.setVisibility(View.GONE);
            liveStoryLiveEventHolder.playPauseBtn.setVisibility(View.VISIBLE);
            liveStoryLiveEventHolder.castedTitleText.setVisibility(View.VISIBLE);
            liveStoryLiveEventHolder.gradientView.setVisibility(View.VISIBLE);
            if (isGoogleApiAvailable) {
                liveStoryLiveEventHolder.mediaRouteOverPlayerButton.setVisibility(View.VISIBLE);
            } else {
                liveStoryLiveEventHolder.mediaRouteOverPlayerButton.setVisibility(View.GONE);
            }


            liveStoryLiveEventHolder.castedTitleText.setVisibility(View.VISIBLE);
            liveStoryLiveEventHolder.currentPlayingCastImage.setVisibility(View.VISIBLE);
            // The title reads the "playing on" string followed by the cast device's name.
            liveStoryLiveEventHolder.castedTitleText.setText(activity.getString(R.string.playing_on_casted_device)
                    + " " + CastUtils.getCurrentCastingDeviceName(activity));

        }
    }


    /**
     * Shows the casting overlay when the cast device's current item has a "videoId" in its custom
     * data equal to currentLiveUrl; otherwise hides it and gives the inline player its controls
     * back. Any exception is printed and leaves the row as it was.
     */
    public void updateCellForCastControls(LiveStoryLiveEventViewHolder liveStoryLiveEventHolder,String currentLiveUrl) {
        if (liveStoryLiveEventHolder != null) {
            try {
                // Each link of the chain is null-checked before getString reads "videoId", so a
                // session with no item or no custom data falls to the else branch.
                if (CastUtils.getRemoteMediaClient(activity) != null &&
                        CastUtils.getRemoteMediaClient(activity).getCurrentItem() != null &&
                        CastUtils.getRemoteMediaClient(activity).getCurrentItem().getCustomData() != null && CastUtils.getRemoteMediaClient(activity).getCurrentItem().getCustomData().getString("videoId").equalsIgnoreCase(currentLiveUrl)) {
                    Log.e("updateCellForCastControls", "currentPlayingLayout visibility visible " + CastUtils.getRemoteMediaClient(activity).getCurrentItem().getCustomData().getString("videoId"));
                    liveStoryLiveEventHolder.currentPlayingLayout.setVisibility(View.VISIBLE);
                    showRemainingControlsForCastLayout(liveStoryLiveEventHolder);

                    // The button toggles the remote player: paused plays, any other state pauses.
                    liveStoryLiveEventHolder.playPauseBtn.setOnClickListener(new OneClickListener() {
                        @Override
                        public void onOneClick(View v) {
                            try {
                                if (CastUtils.getRemoteMediaClient(activity).getMediaStatus().getPlayerState() == MediaStatus.PLAYER_STATE_PAUSED) {
                                    CastUtils.getRemoteMediaClient(activity).play();
                                } else {
                                    CastUtils.getRemoteMediaClient(activity).pause();
                                }
                            } catch (Exception e) {

                            }

                        }
                    });
                    // The icon follows the remote state at bind time: play icon when paused, pause
                    // icon otherwise.
                    MediaStatus mediaStatus = CastUtils.getRemoteMediaClient(activity).getMediaStatus();
                    if (mediaStatus != null&&liveStoryLiveEventHolder.playPauseBtn!=null) {
                        if (mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_PAUSED) {
                            liveStoryLiveEventHolder.playPauseBtn.setImageResource(R.drawable.play_2);
                        } else {
                            liveStoryLiveEventHolder.playPauseBtn.setImageResource(R.drawable.ic_pause);
                        }
                    }
                } else {
                    // Not casting this stream: when no session is connected at all, the inline
                    // player is also made visible again; in both branches its controls are turned
                    // on.
                    Log.e("updateCellForCastControls", "currentPlayingLayout visibility gone");
                    liveStoryLiveEventHolder.currentPlayingLayout.setVisibility(View.GONE);
                    if (!CastUtils.isCastSessionConnected(activity) && liveEventPlayerView != null) {
                        liveEventPlayerView.setVisibility(View.VISIBLE);
                        liveEventPlayerView.getPlayer().setControls(true);
                    } else {
                        if (liveEventPlayerView != null) {
                            liveEventPlayerView.getPlayer().setControls(true);
                        }
                    }


                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * Builds the live stream's description from liveURL plus the live stream image and headline in
     * the activity's rest info, stores it in liveVideoDto and returns it. Throws if rest info or
     * its live stream part is missing.
     */
    public VideoDto getVideoDtoForLiveStream(){
        liveVideoDto = new VideoDto();
        liveVideoDto.setLiveStream(true);
        liveVideoDto.setVideoUrl(liveURL);
        RestInfo restInfo = this.activity.getRestInfo();
        String liveImageUrl = restInfo.getLiveStream().getLiveStreamImage();
        String liveHeadline = restInfo.getLiveStream().getHeadline();
        liveVideoDto.setVideoImageUrl(liveImageUrl);
        liveVideoDto.setHeadline(liveHeadline);
        return liveVideoDto;
    }

    /**
     * Builds a non-live description for casting a single video; the values are stored as given,
     * including nulls.
     */
    public VideoDto getVideoDtoForVideo(String videoId,String playUrl,String videoTitle,String videoImageUrl){
        VideoDto dto = new VideoDto();
        dto.setVideoId(videoId);
        dto.setLiveStream(false);
        dto.setVideoUrl(playUrl);
        dto.setVideoImageUrl(videoImageUrl);
        dto.setHeadline(videoTitle);
        return dto;
    }


    /**
     * Always returns 0.
     */
    public int postCount() {
            return 0;
    }

    /**
     * Always 1.0, so the text-size rewrites in the highlights and body HTML binds leave the size
     * unchanged.
     */
    public float scaleFactor() {
        return 1.0f;
    }


    /**
     * Fullscreen handler for the inline live player. Entering fullscreen hands the stream to the
     * activity's own player and exits fullscreen on the inline view; exiting puts the view back in
     * its row container at sixteen-by-nine height, unless the stream was handed over.
     */
    private class ExtensibleListViewFullscreenHandler extends ExtensibleFullscreenHandler {
        private ViewGroup mPlayerContainer;
        private JWPlayerView mPlayerView;

        public ExtensibleListViewFullscreenHandler(ViewGroup viewGroup, JWPlayerView jwPlayerView,
                                                   LayoutDelegate layoutDelegate, DeviceOrientationDelegate deviceOrientationDelegate, SystemUiDelegate systemUiDelegate) {
            super(layoutDelegate, deviceOrientationDelegate, systemUiDelegate);
            this.mPlayerContainer = viewGroup;
            this.mPlayerView = jwPlayerView;
        }



        /**
         * Does not call the base implementation, so the dialog delegate never takes the view; the
         * activity plays the stream instead.
         */
        @Override
        public void onFullscreenRequested() {
            Log.e("full_screen","full screen requested");
            // fullscreen is handed over to the activity's own player instead of the inline view
            String liveUrl = activity.getRestInfoLiveURL(activity.getRestInfo());
            // The vertical URL override is kept only when the rest info's live URL equals this
            // row's liveURL, compared ignoring case; otherwise it becomes "".
            String overrideVideoUrl = activity.getVerticalLiveUrl(activity.getRestInfo());
            if(!liveUrl.equalsIgnoreCase(liveURL)){
                overrideVideoUrl ="";
            }
            // Marks the hand-off so the exit callback that setFullscreen(false, false) can trigger
            // does not try to move the view back.
            isVerticalStream=true;
            if (liveURL != null) {
                // Passes liveURL with a fixed title string, the live stream image from rest info
                // and the override URL; without a liveURL only the connection error is shown.
                activity.playVideo(liveURL, "البث المباشر قناة المثال", AppUtils.getLiveStreamImageUrl(activity.getRestInfo()), 12, true, "UdwAPpvV", null, false,overrideVideoUrl,true,null,null,null);
            } else {
                AppUtils.showConnectionErrorMessage(activity);
            }
            // Leaves fullscreen on the inline player right away so it stays in its row while the
            // activity shows the stream.
            mPlayerView.getPlayer().setFullscreen(false,false);
        }

        /**
         * Puts the view back in portrait inside its container, only when fullscreen was not handed
         * to the activity.
         */
        @Override
        public void onFullscreenExitRequested() {
            Log.e("full_screen","full screen exited requested");
            if(!isVerticalStream) {
                activity.setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                // The view is removed from the content root first, since a view can have only one
                // parent.
                mRootView.removeView(mPlayerView);
                // Re-adding is posted so it runs after the removal and the orientation change have
                // been processed; the height is screen width x 0.5625, e.g. 1080 gives 608.
                mPlayerContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        mPlayerContainer.addView(mPlayerView, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                Math.round(
                                        AppUtils.getScreenWidth(activity) * 0.5625f)));
                    }
                });
            }
        }

        /**
         * Only logs; rotation is controlled through the orientation delegate in the bind step.
         */
        @Override
        public void onAllowRotationChanged(boolean b) {
            Log.e("fullScreenHandler","onAllowRotationchange " +b);
        }

        /**
         * Only logs, so the base handler's layout param updates are not applied to the view.
         */
        @Override
        public void updateLayoutParams(ViewGroup.LayoutParams layoutParams) {
            Log.e("fullScreenHandler","updateLayoutParams ");
        }

        /**
         * Only logs, so fullscreen layout flags are not applied.
         */
        @Override
        public void setUseFullscreenLayoutFlags(boolean b) {
            Log.e("fullScreenHandler","setUseFullscreenLayoutFlags " +b);
        }
    }

    /**
     * Follows the JW control bar: when it shows or hides, the overlay is set for one of three
     * cases, which are casting this live event, casting something else, or not casting.
     */
    class ControlsVisibilityCallback implements VideoPlayerEvents.OnControlBarVisibilityListener {
        LiveStoryLiveEventViewHolder liveEventsViewHolder;
        public ControlsVisibilityCallback(LiveStoryLiveEventViewHolder liveEventsViewHolder) {
            this.liveEventsViewHolder = liveEventsViewHolder;
        }

        @Override
        public void onControlBarVisibilityChanged(ControlBarVisibilityEvent controlBarVisibilityEvent) {
                // With the bar visible and nothing cast, the overlay shows only the route button,
                // when isGoogleApiAvailable allows it.
                if (controlBarVisibilityEvent.isVisible()) {
                    if (CastUtils.isCastSessionConnected(activity) && activity.videoDto!=null && CastUtils.isCurrentLiveEventBeingCasted(liveEventPlayerView.getTag(R.string.player_video_url).toString(), activity.videoDto.getVideoUrl(), activity)) {
                        liveEventsViewHolder.currentPlayingLayout.setVisibility(View.VISIBLE);
                        showRemainingControlsForCastLayout(liveEventsViewHolder);
                    } else if (CastUtils.isCastSessionConnected(activity)){
                        // Another item on the cast device: the overlay controls are hidden, but
                        // artwork and the live indicator stay visible so the tap-to-cast overlay
                        // can be used.
                        liveEventsViewHolder.currentPlayingLayout.setVisibility(View.VISIBLE);
                        hideRemainingControlsForCastLayout(liveEventsViewHolder);
                        liveEventsViewHolder.currentPlayingCastImage.setVisibility(View.VISIBLE);
                        liveEventsViewHolder.liveIndicatorLayout.setVisibility(View.VISIBLE);
                    } else {
                        liveEventsViewHolder.currentPlayingLayout.setVisibility(View.VISIBLE);
                        hideRemainingControlsForCastLayout(liveEventsViewHolder);
                        if (isGoogleApiAvailable) {
                            liveEventsViewHolder.mediaRouteOverPlayerButton.setVisibility(View.VISIBLE);
                        } else {
                            liveEventsViewHolder.mediaRouteOverPlayerButton.setVisibility(View.GONE);
                        }
                    }

                } else {
                    // With the bar hidden, both casting cases keep the same overlay, so it does
                    // not disappear along with the bar.
                    if (CastUtils.isCastSessionConnected(activity) && activity.videoDto!=null && CastUtils.isCurrentLiveEventBeingCasted(liveEventPlayerView.getTag(R.string.player_video_url).toString(), activity.videoDto.getVideoUrl(), activity)) {
                        liveEventsViewHolder.currentPlayingLayout.setVisibility(View.VISIBLE);
                        showRemainingControlsForCastLayout(liveEventsViewHolder);
                    } else if (CastUtils.isCastSessionConnected(activity)){
                        liveEventsViewHolder.currentPlayingLayout.setVisibility(View.VISIBLE);
                        hideRemainingControlsForCastLayout(liveEventsViewHolder);
                        liveEventsViewHolder.currentPlayingCastImage.setVisibility(View.VISIBLE);
                        liveEventsViewHolder.liveIndicatorLayout.setVisibility(View.VISIBLE);
                    } else {

                        // Not casting and the bar hidden: every overlay control is hidden.
                        hideRemainingControlsForCastLayout(liveEventsViewHolder);

                    }
                }
            }
    }



    /**
     * Runs on JW control events with the same three casting cases as the visibility callback,
     * inside a try because activity.videoDto or the url tag may be missing; such errors are
     * printed and the overlay is left as it was.
     */
    class ControlCallback implements VideoPlayerEvents.OnControlsListener {
        LiveStoryLiveEventViewHolder liveEventsViewHolder;

        public ControlCallback(LiveStoryLiveEventViewHolder liveEventsViewHolder) {
            this.liveEventsViewHolder = liveEventsViewHolder;
        }

        @Override
        public void onControls(ControlsEvent controlsEvent) {
            try {
                // Casting this live event shows the full casting overlay and sets the route button
                // by isGoogleApiAvailable.
                if (CastUtils.isCastSessionConnected(activity) && CastUtils.isCurrentLiveEventBeingCasted(liveEventPlayerView.getTag(R.string.player_video_url).toString(), activity.videoDto.getVideoUrl(), activity)) {
                    liveEventsViewHolder.currentPlayingLayout.setVisibility(View.VISIBLE);
                    showRemainingControlsForCastLayout(liveEventsViewHolder);
                    if (isGoogleApiAvailable) {
                        liveEventsViewHolder.mediaRouteOverPlayerButton.setVisibility(View.VISIBLE);
                    } else {
                        liveEventsViewHolder.mediaRouteOverPlayerButton.setVisibility(View.GONE);
                    }
                } else if (CastUtils.isCastSessionConnected(activity)){
                    liveEventsViewHolder.currentPlayingLayout.setVisibility(View.VISIBLE);
                    hideRemainingControlsForCastLayout(liveEventsViewHolder);
                    liveEventsViewHolder.currentPlayingCastImage.setVisibility(View.VISIBLE);
                    liveEventsViewHolder.liveIndicatorLayout.setVisibility(View.VISIBLE);
                } else {
                    // Not casting: overlay controls hidden, with only the route button shown when
                    // isGoogleApiAvailable allows it.
                    liveEventsViewHolder.currentPlayingLayout.setVisibility(View.VISIBLE);
                    hideRemainingControlsForCastLayout(liveEventsViewHolder);
                    if (isGoogleApiAvailable) {
                        liveEventsViewHolder.mediaRouteOverPlayerButton.setVisibility(View.VISIBLE);
                    } else {
                        liveEventsViewHolder.mediaRouteOverPlayerButton.setVisibility(View.GONE);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
