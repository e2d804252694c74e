package com.bradeza.android.livestory.adapter;

import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.fennelin.bradeza.R;
import com.jwplayer.pub.api.JWPlayer;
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
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.fullscreen.FullscreenDialog;
import com.jwplayer.pub.api.fullscreen.delegates.DeviceOrientationDelegate;
import com.jwplayer.pub.api.fullscreen.delegates.DialogLayoutDelegate;
import com.jwplayer.pub.api.fullscreen.delegates.SystemUiDelegate;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.view.JWPlayerView;
import com.bradeza.android.activity.BaseImageActivity;
import com.bradeza.android.activity.BaseYoutubeVideoActivity;
import com.bradeza.android.activity.HomePageActivity;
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
import com.bradeza.android.fragment.LiveStoryPageFragment;
import com.bradeza.android.fragment.scrollable.VideoDto;
import com.bradeza.android.livestory.LiveStoryElement;
import com.bradeza.android.livestory.LiveStoryElementType;
import com.bradeza.android.livestory.LiveStoryList;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ArticleUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.ParselyHelper;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.OneClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.NodeVisitor;

public class LiveStoryListAdapter extends RecyclerView.Adapter<LiveStoryElementViewHolder > implements VideoPlayerEvents.OnPlayListener {

    private HomePageActivity activity;

    /**
     * WebViews for the Facebook, custom HTML, live story HTML and poll rows, keyed by adapter
     * position. When a row scrolls back into view, it shows its already loaded page instead of
     * building and loading a new WebView. The key is the position, not the element, so a cached
     * view stays with whatever element later occupies that position.
     */
    Hashtable<Integer,WebView> map = new Hashtable<>();
    private LiveStoryList liveStoryList;
    int imageWidth=0;
    int imageWidthImgGallery=0;
    int imageHeightImgGallery=0;
    int vspace=0;
    private final int storyImgWidth;
    int defaultSideMargin;
    private final int[] topWidthHeight;
    int horizontalMarginForHeadline;
    Animation animFade;
    JWPlayerView liveEventPlayerView;
    private VideoDto liveVideoDto;
    private String liveURL;
    LiveStoryPageFragment liveStoryPageFragment;

    // Binds each live story element to the view holder of its type
    @Override
    public void onBindViewHolder(LiveStoryElementViewHolder  holder, final int p1) {
        // Get the element type so it can be identified
        final LiveStoryElementType type = (liveStoryList.get(p1).getType());
        // Fallback headline for video posts without content
        String headline = "";
        // Each case casts the holder to the class its type is drawn with, with no instanceof
        // check. The view type chosen for a position must produce that holder class, or the cast
        // throws ClassCastException. Listeners set below capture the element fetched during this
        // bind, so a tap acts on that element.
        switch (type) {
            case LIVE_STORY_HEADER:
                // Any exception while binding the header is printed and swallowed. The header may
                // then be left partly bound, with values from a previous binding.
                try {
                    LiveStoryHeaderViewHolder liveStoryHeaderViewHolder = (LiveStoryHeaderViewHolder) holder;
                    LiveStoryElement liveStoryHeaderElement = liveStoryList.get(p1);
                    LiveStory headerStory = (LiveStory) liveStoryHeaderElement.getContent();
                    // Holders are recycled between header bindings, so every margin, gravity,
                    // colour and visibility set in one branch is set back in the other. Dropping
                    // an assignment from either branch lets a previous header's look leak into
                    // this one.
                    if (headerStory.getBackgroundImageDesktop() != null) {
                        // Height-to-width ratio of the background image, or 0 when either side is
                        // 0. The zero check avoids dividing by zero. Example: 1200x675 gives
                        // 0.5625.
                        float ratioForHeaderImg = (headerStory.getBackgroundImageDesktop() != null && headerStory.getBackgroundImageDesktop().getHeight() != 0 && headerStory.getBackgroundImageDesktop().getWidth() != 0) ? ((float) headerStory.getBackgroundImageDesktop().getHeight() / headerStory.getBackgroundImageDesktop().getWidth()) : (float) 0;
                        ratioForHeaderImg = AppUtils.roundAspectRatio(ratioForHeaderImg, 2);
                        // Clamps the header ratio to the range 0.5625 to 1. A 2000x800 image (0.4)
                        // is raised to 0.5625, so on a 1080 px wide screen the image is 607 px
                        // tall (1080 * 0.5625 = 607.5, truncated). A portrait image is capped to a
                        // square.
                        if (ratioForHeaderImg > 1) {
                            ratioForHeaderImg = 1;
                        } else if (ratioForHeaderImg < 0.5625f) {
                            ratioForHeaderImg = 0.5625f;
                        }
                        Log.e("ratioCheck", String.valueOf(ratioForHeaderImg));
                        liveStoryHeaderViewHolder.backgroundImage.getLayoutParams().width = AppUtils.getScreenWidth(activity);
                        liveStoryHeaderViewHolder.backgroundImage.getLayoutParams().height = (int) (liveStoryHeaderViewHolder.backgroundImage.getLayoutParams().width * ratioForHeaderImg);
                        // Requests the image at 800 px wide with the same ratio as the view. For
                        // example, ratio 0.5625 gives 800x450, so the server-side crop matches the
                        // on-screen box.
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
                        // With a background image the header runs edge to edge (row margins 0) and
                        // only the headline is inset by horizontalMarginForHeadline. The else
                        // branch reverses this: defaultSideMargin on the row and no headline
                        // inset.
                        if (liveStoryHeaderViewHolder.itemView != null) {
                            ((RecyclerView.LayoutParams) liveStoryHeaderViewHolder.itemView.getLayoutParams()).rightMargin = 0;
                            ((RecyclerView.LayoutParams) liveStoryHeaderViewHolder.itemView.getLayoutParams()).leftMargin = 0;
                        }
                        // The post count appears inside the header only when there is a background
                        // image. The LIVE_STORY_POSTS_COUNT row shows it only when there is none,
                        // so the count appears exactly once.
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
                    liveStoryHeaderViewHolder.categoryText.setText(headerStory.getCategory());
                    liveStoryHeaderViewHolder.headlineText.setText(headerStory.getHeadline());
                    AppUtils.displayRelativeDateFormatLiveStory(headerStory.getRevision(), liveStoryHeaderViewHolder.timeText);
                    // Reads back the relative time that displayRelativeDateFormatLiveStory just
                    // wrote into timeText, then prefixes it. This must stay after that call, or
                    // the prefix is joined to stale text from a recycled holder.
                    String timeStampForLastUpdate = liveStoryHeaderViewHolder.timeText.getText().toString();
                    String lastUpdateTime = activity.getString(R.string.last_update_pretext) + " " + timeStampForLastUpdate;
                    liveStoryHeaderViewHolder.timeText.setText(lastUpdateTime);
                    liveStoryHeaderViewHolder.animationImage.startAnimation(animFade);
                    liveStoryHeaderViewHolder.bylineText.setText(headerStory.getAuthor());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case LIVE_STORY_IMG_MEDIA:
                LiveStoryElement liveStoryHeaderElementImg = liveStoryList.get(p1);
                LiveStoryImgViewHolder liveStoryImgViewHolder = ((LiveStoryImgViewHolder) holder);
                liveStoryImgViewHolder.imageCaptionText.setText(((Photo)liveStoryHeaderElementImg.getContent()).getCaption());
                // A missing content or a zero width or height gives ratio 0, which collapses the
                // thumbnail to zero height. The ratio is capped at 1, so images taller than wide
                // are shown square.
                float ratioForLiveStoryImgMedia = (liveStoryHeaderElementImg.getContent() != null && ((Photo)liveStoryHeaderElementImg.getContent()).getHeight() != 0 && ((Photo)liveStoryHeaderElementImg.getContent()).getWidth() != 0) ? ((float) ((Photo)liveStoryHeaderElementImg.getContent()).getHeight() / ((Photo)liveStoryHeaderElementImg.getContent()).getWidth()) : (float) 0;
                ratioForLiveStoryImgMedia = AppUtils.roundAspectRatio(ratioForLiveStoryImgMedia, 2);
                if (ratioForLiveStoryImgMedia > 1) ratioForLiveStoryImgMedia = 1;
                // The image is requested at 800 px wide. For example, ratio 0.75 gives a request
                // height of 600.
                final int drawableHeightLiveStoryImg = (int) (800 * ratioForLiveStoryImgMedia);
                liveStoryImgViewHolder.liveStoryThumbnail.getLayoutParams().width = imageWidth;
                liveStoryImgViewHolder.liveStoryThumbnail.getLayoutParams().height =  (int) (imageWidth * ratioForLiveStoryImgMedia);

                ImageUtils.loadImageNoPlaceHolder(UrlUtil.getMainImageUrl(((Photo)liveStoryHeaderElementImg.getContent()).getImageUrl(), new int[]{800,drawableHeightLiveStoryImg}, true), liveStoryImgViewHolder.liveStoryThumbnail);

                liveStoryImgViewHolder.liveStoryThumbnail.setOnClickListener(new OneClickListener() {
                    @Override
                    public void onOneClick(View v) {
                        // Taps are ignored while a YouTube video is playing in the activity.
                        // Otherwise the photo opens fullscreen as a one-item gallery at index 0.
                        if (!(activity instanceof BaseYoutubeVideoActivity && ((BaseYoutubeVideoActivity) activity).isYoutubePlaying())) {

                        List<Photo> galleryImages = new ArrayList<Photo>(1);
                        galleryImages.add(((Photo)liveStoryHeaderElementImg.getContent()));
                        activity.showImageInFullscreen(galleryImages, 0, null);
                        }
                    }
                });
                break;
            case LIVE_STORY_LIVE_EVENT:
                LiveStoryLiveEventViewHolder liveStoryLiveEventViewHolder = (LiveStoryLiveEventViewHolder) holder;
                LiveStoryElement contentFullTeaserLiveStoryElement = liveStoryList.get(p1);


                ImageUtils.loadImage(UrlUtil.getMainImageUrl(((ContentFullTeaser)contentFullTeaserLiveStoryElement.getContent()).getMediaAsset(), AppConstants.ImageSizeType.TOP, activity),liveStoryLiveEventViewHolder.currentPlayingCastImage);

                liveStoryLiveEventViewHolder.liveEventTitle.setText(((ContentFullTeaser)contentFullTeaserLiveStoryElement.getContent()).getMediaAsset().getCaption());
                liveStoryLiveEventViewHolder.liveEventImageView.setVisibility(View.GONE);
                liveStoryLiveEventViewHolder.liveIndicatorLayout.setVisibility(View.GONE);

                // Tapping the cast image while a cast session is connecting shows the casting
                // dialog. When a session is connected and is not already casting this live event,
                // the add-to-queue dialog is offered. With no session, the tap does nothing.
                liveStoryLiveEventViewHolder.currentPlayingCastImage.setOnClickListener(new OneClickListener() {
                    @Override
                    public void onOneClick(View v) {
                        if (CastUtils.isCastSessionConnecting(activity)) {
                            CastUtils.showCastingDialog(activity);
                        } else if (CastUtils.isCastSessionConnected(activity) && !CastUtils.isCurrentLiveEventBeingCasted(liveEventPlayerView.getTag(R.string.player_video_url).toString(), (activity.videoDto != null) ? activity.videoDto.getVideoUrl() : "", activity)) {
                            CastUtils.showAddToQueueDialog(activity, false, new OneClickListener() {
                                @Override
                                public void onOneClick(View v) {
                                    // "Play now" replaces the cast queue with the live stream,
                                    // makes it the activity's current video and empties the local
                                    // next playlist. The second listener appends it to the queue
                                    // instead, and the third ends the cast session.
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

                // The live event player is (re)built when the container does not yet hold a
                // live_player_view or when the player's error view is showing. When the player is
                // already present and healthy, the whole setup block is skipped, so rebinding this
                // row does not re-register the listeners below.
                if(liveStoryLiveEventViewHolder.container.findViewById(R.id.live_player_view) == null || ((liveEventPlayerView.findViewById(R.id.container_error_view).getVisibility()) == View.VISIBLE)){
                    Log.e("liveEventsPlayerView","container is null " + liveStoryLiveEventViewHolder.container.getChildCount());

                    initPlayer();


                    // Only when the container lacks the player is the previous instance cleared
                    // and the player view inserted at index 1, after the container's first child.
                    // ViewGroup.addView throws IndexOutOfBoundsException if the container has no
                    // children at that point.
                    if( liveStoryLiveEventViewHolder.container.findViewById(R.id.live_player_view) == null){
                        clearLiveEventsPlayerInstance();
                        liveStoryLiveEventViewHolder.container.addView(liveEventPlayerView, 1);
                    }
                    // Player setup waits for the asynchronous player and is tied to the fragment's
                    // view lifecycle. Everything inside runs once per initialization, not once per
                    // bind.
                    liveEventPlayerView.getPlayerAsync(this.activity, liveStoryPageFragment.getViewLifecycleOwner(), new JWPlayer.PlayerInitializationListener() {
                        @Override
                        public void onPlayerInitialized(JWPlayer player) {
                            Log.e("playerInit","onPLayerInitialized");

                             // Rotation is disallowed for this player. The handler belongs only to
                             // this delegate, so removeCallbacksAndMessages(null) drops anything
                             // the delegate posted on it while being built and reconfigured.
                             Handler handler = new Handler();
                             DeviceOrientationDelegate mDeviceOrientationDelegate = new DeviceOrientationDelegate(activity,
                                    activity.getLifecycle(),
                                    handler);
                             mDeviceOrientationDelegate.onAllowRotationChanged(false);
                             handler.removeCallbacksAndMessages(null);
                            // Fullscreen is shown in a dialog with the platform
                            // Theme_Black_NoTitleBar_Fullscreen style. The row's container is
                            // passed so the player can be returned to it on exit.
                            liveEventPlayerView.getPlayer().setFullscreenHandler(new ExtensibleListViewFullscreenHandler(liveStoryLiveEventViewHolder.container,
                                    liveEventPlayerView,
                                    new DialogLayoutDelegate(liveEventPlayerView, new FullscreenDialog(activity, activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)),
                                    mDeviceOrientationDelegate,
                                     new SystemUiDelegate(activity,activity.getLifecycle(),new Handler(),activity.getWindow().getDecorView())));
                            // Reports a play to ParselyHelper before each playback start. Headline
                            // and image come from the activity's RestInfo. If any part of that
                            // chain is missing, the exception is ignored and the play is still
                            // reported with null title and image. The media id literal here is the
                            // same string set as the PlaylistItem mediaId below.
                            liveEventPlayerView.getPlayer().addListener(EventType.BEFORE_PLAY, new AdvertisingEvents.OnBeforePlayListener() {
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
                            liveEventPlayerView.getPlayer().addListener(EventType.PAUSE, new VideoPlayerEvents.OnPauseListener() {
                                @Override
                                public void onPause(PauseEvent pauseEvent) {
                                    Log.e("liveEventsPlayerView", "onPause");

                                    ParselyHelper.trackVideoPause(activity);
                                }
                            });
                            // Controls are switched off before setup and turned on here, on the
                            // first actual play, together with hiding the progress bar. If another
                            // video player is in picture-in-picture, it is closed so two videos do
                            // not play at once.
                            liveEventPlayerView.getPlayer().addListener(EventType.PLAY, new VideoPlayerEvents.OnPlayListener() {
                                @Override
                                public void onPlay(PlayEvent playEvent) {
                                    liveStoryLiveEventViewHolder.progressBar.setVisibility(View.GONE);
                                    liveEventPlayerView.getPlayer().setControls(true);
                                    if (activity != null && activity.getSnaApplication() != null && activity.getSnaApplication().isPictureInPictureForVideoPlayerActive()) {
                                        activity.getSnaApplication().exitPictureInPictureForVideoPlayer();
                                    }
                                }
                            });

                            // Offline: the error text is replaced with the no-internet message and
                            // the error code is hidden. There is no retry, so the user sees why
                            // playback stopped.
                            liveEventPlayerView.getPlayer().addListener(EventType.ERROR, new VideoPlayerEvents.OnErrorListener() {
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
                                            // Online: playback is stopped and restarted 500 ms
                                            // later, and activity.videoDto is pointed back at the
                                            // live stream. Each further error schedules another
                                            // attempt in the same way. Any exception in this
                                            // handler is swallowed.
                                            Log.e("liveEventsCallback", "onError called with connection on");
                                            liveEventPlayerView.getPlayer().stop();
                                            // Retry playback shortly after the error
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The player can be gone by the time the delayed
                                                    // retry runs, so the retry does nothing then.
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

                            liveEventPlayerView.getPlayer().addListener(EventType.CONTROLBAR_VISIBILITY, new ControlsVisibilityCallback(liveStoryLiveEventViewHolder));
                            liveEventPlayerView.getPlayer().addListener(EventType.CONTROLS, new ControlCallback(liveStoryLiveEventViewHolder));

                            liveEventPlayerView.getPlayer().addListener(EventType.SETUP_ERROR, new VideoPlayerEvents.OnSetupErrorListener() {
                                @Override
                                public void onSetupError(SetupErrorEvent setupErrorEvent) {
                                    Log.e("liveEventsCallback", "onSetupError called");

                                }
                            });
                            // Player height is 16:9 of the screen width. For example, 1080 px wide
                            // gives Math.round(607.5) = 608 px.
                            liveEventPlayerView.getLayoutParams().height = Math.round(AppUtils.getScreenWidth(activity) * 0.5625f);

                            // All player controls are shown except side seek and the settings
                            // menu.
                            final UiConfig config = new UiConfig.Builder()
                                    .displayAllControls()
                                    .hide(UiGroup.SIDE_SEEK)
                                    .hide(UiGroup.SETTINGS_MENU)
                                    .build();

                            final PlaylistItem playlistItem = new PlaylistItem.Builder()
                                    .mediaId("UdwAPpvV")
                                    .file(((ContentFullTeaser) contentFullTeaserLiveStoryElement.getContent()).getUrl())
                                    .image(UrlUtil.getMainImageUrl(((ContentFullTeaser) contentFullTeaserLiveStoryElement.getContent()).getMediaAsset(), AppConstants.ImageSizeType.TOP, activity))
                                    .build();
                            liveURL = ((ContentFullTeaser)contentFullTeaserLiveStoryElement.getContent()).getUrl();

                            // Controls stay hidden until the PLAY listener above turns them on.
                            liveEventPlayerView.getPlayer().setControls(false);
                            getVideoDtoForLiveStream();
                            Log.e("liveEventsPlayerView","setup is called----------->");

                            boolean isBeingCastedCurrenrtly = false;
                            try {
                                isBeingCastedCurrenrtly = CastUtils.isCurrentLiveEventBeingCasted(((ContentFullTeaser) contentFullTeaserLiveStoryElement.getContent()).getUrl(), activity.videoDto.getVideoUrl(), activity);
                            } catch (Exception ec) {
                            }
                            Log.e("liveStoryIsBeingCasted", "isBeingCastedCurrenrtly " + isBeingCastedCurrenrtly);

                            // The stream URL stored as a tag is read by the cast image tap handler
                            // to check whether this event is already being cast. That handler
                            // depends on this tag having been set.
                            liveEventPlayerView.setTag(R.string.player_video_url, ((ContentFullTeaser) contentFullTeaserLiveStoryElement.getContent()).getUrl());

                            // Autostart requires auto-play to be enabled in the app and no
                            // connected cast session, so the phone does not start the stream while
                            // a cast device is in use.
                            boolean autoStart = AppUtils.isAutoPlayEnabled(activity) && !CastUtils.isCastSessionConnected(activity);

                            liveEventPlayerView.getPlayer().setup(new PlayerConfig.Builder()
                                    .autostart(autoStart)
                                    .stretching("uniform")
                                    .uiConfig(config)
                                    .playlist(Arrays.asList(playlistItem))
                                    .build());

                            // Starting the live event player stops the radio stream and hides the
                            // radio button whenever the radio service instance exists, whether or
                            // not playback autostarts.
                            if (RadioStreamingService.instance != null) {
                                activity.stopRadioStream();
                                activity.hideRadioButton();

                            }

                        }
                    });


                }
                if(liveStoryLiveEventViewHolder != null) {
                    // The route button is kept visible even with no cast device found. On Android
                    // 12 and later it stays clickable while disabled. This block runs on every
                    // bind, outside the one-time player setup, so the button is always wired to
                    // the cast framework.
                    liveStoryLiveEventViewHolder.mediaRouteOverPlayerButton.setAlwaysVisible(true);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        liveStoryLiveEventViewHolder.mediaRouteOverPlayerButton.setAllowClickWhenDisabled(true);
                    }
                    CastButtonFactory.setUpMediaRouteButton(activity, liveStoryLiveEventViewHolder.mediaRouteOverPlayerButton);


                    // Cast controls are refreshed for this row on every bind using the event's
                    // stream URL.
                    updateCellForCastControls(liveStoryLiveEventViewHolder, ((ContentFullTeaser) contentFullTeaserLiveStoryElement.getContent()).getUrl());
                }
                break;

            case LIVE_STORY_HIGHLIGHTS:
                LiveStoryHighlightsViewHolder liveStorySummaryHolder = (LiveStoryHighlightsViewHolder) holder;
                LiveStoryElement liveStorySummaryElement = liveStoryList.get(p1);
                liveStorySummaryHolder.storyHighlightsText.setLineSpacing(activity.getResources().getDimension(R.dimen.extra_line_space), 1.5f);
                liveStorySummaryHolder.storyHighlightsText.setLinksClickable(true);

                liveStorySummaryHolder.storyHighlightsText.setIncludeFontPadding(false);
                liveStorySummaryHolder.storyHighlightsText.setPadding(0,0,0,(int)activity.getResources().getDimension(R.dimen.article_body_items_padding));
                liveStorySummaryHolder.storyHighlightsText.setMovementMethod(LinkMovementMethod.getInstance());
                liveStorySummaryHolder.storyHighlightsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppUtils.convertPixelsToSp(liveStorySummaryHolder.storyHighlightsText.getTextSize() * scaleFactor()));
                // Non-empty highlights HTML is rendered as separate views built into
                // storyHighlightsLayout, and the single text view is hidden. Null or empty
                // highlights only hide it.
                if(((LiveStory) liveStorySummaryElement.getContent()).getStoryHighlights()!=null && !((LiveStory) liveStorySummaryElement.getContent()).getStoryHighlights().equalsIgnoreCase("")){
                    liveStorySummaryHolder.storyHighlightsText.setVisibility(View.GONE);
                    Document document = Jsoup.parse(((LiveStory) liveStorySummaryElement.getContent()).getStoryHighlights());
                    final boolean isBreaking = ((LiveStory) liveStorySummaryElement.getContent()).isBreaking();

                    // The background is reset to transparent for non-breaking stories because the
                    // layout may have been given the breaking colour in a previous bind.
                    if (isBreaking){
                        liveStorySummaryHolder.storyHighlightsLayout.setBackgroundColor(activity.getResources().getColor(R.color.breaking_news_bg));
                    }else{
                        liveStorySummaryHolder.storyHighlightsLayout.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
                    }

                    if (document != null && document.getAllElements() != null) {
                        // Clears views from any previous bind first; otherwise each rebind would
                        // stack another heading and copy of the highlights.
                        liveStorySummaryHolder.storyHighlightsLayout.removeAllViews();
                        // The heading built from this fixed text is always the first view in the
                        // layout. In breaking mode it takes the breaking text colour.
                        TextView textView2 = ArticleUtils.clickifyTextViewLiveStory("\u0646\u062a\u0627\u0628\u0639 \u0641\u064a \u0647\u0630\u0647 \u0627\u0644\u062a\u063a\u0637\u064a\u0629", activity, true, isBreaking);
                        textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.live_story_breaking_heading_text_size));
                        textView2.setLineSpacing(activity.getResources().getDimension(R.dimen.line_spacing_extra), 1.0f);
                        if (isBreaking) {
                            textView2.setTextColor(activity.getResources().getColor(R.color.breaking_time_text_color));
                        }
                        liveStorySummaryHolder.storyHighlightsLayout.addView(textView2);

                        // Only the direct children of body are rendered, each as its own clickable
                        // TextView built from the child's HTML. Deeper nodes are handled as part
                        // of their top-level child. Children that are exactly "", " " or "\n"
                        // count as blank. Other whitespace, such as "\n\n", gets its own view.
                        document.traverse(new NodeVisitor() {
                            @Override
                            public void head(Node node, int depth) {
                                if (node.nodeName().equalsIgnoreCase("body") && node.childNodes() != null) {
                                    // A spacer is added after a run of text nodes when an empty node follows
                                    boolean isPreviousNodeText = false;
                                    for (int i1 = 0; i1 < node.childNodeSize(); i1++) {
                                        if(!node.childNode(i1).toString().equalsIgnoreCase("") && !node.childNode(i1).toString().equalsIgnoreCase(" ") && !node.childNode(i1).toString().equalsIgnoreCase("\n")) {
                                            TextView highlightTextView = ArticleUtils.clickifyTextViewLiveStory(node.childNode(i1).toString(), activity, false, isBreaking);
                                            highlightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.live_story_breaking_text_size));
                                            if (isBreaking) {
                                                // In breaking mode, paragraphs are drawn as yellow
                                                // text on the breaking colour. Any other top-level
                                                // node keeps the background and uses the breaking
                                                // colour for its text. The text size is the same in
                                                // every branch.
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
                                            // A spacer is added only for the first blank after a
                                            // run of content, so blanks before the first paragraph
                                            // or repeated blanks add none. Example: p, "\n", "\n",
                                            // p becomes p, spacer, p.
                                            if(isPreviousNodeText){
                                                View viewSpace = new View(activity);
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

            case LIVE_STORY_VIDEO_MEDIA:
            case SOCIAL_VIDEO:
            case LIVE_STORY_PROGRAM_EPISODE:
                LiveStoryVideoThumbnailHolder liveStoryVideoMediaImgViewHolder = ((LiveStoryVideoThumbnailHolder)holder);
                LiveStoryElement liveStoryVideoMediaElement = liveStoryList.get(p1);
                bindPostVideoForLiveStory(liveStoryVideoMediaElement, liveStoryVideoMediaImgViewHolder);
                liveStoryVideoMediaImgViewHolder.captionLayout.setVisibility(View.VISIBLE);
                liveStoryVideoMediaImgViewHolder.imageCaptionText.setText(((LiveStory) liveStoryVideoMediaElement.getContent()).getMediaAsset().getCaption());
                try {
                    // The video container's tag holds the position an inline player was attached
                    // for. If this holder is recycled to a different position, the container is
                    // emptied so the player does not appear under the wrong row. A tag that is not
                    // an Integer throws ClassCastException, which the empty catch absorbs, leaving
                    // the container as it was.
                    if (liveStoryVideoMediaImgViewHolder.parentVideoContainer != null && liveStoryVideoMediaImgViewHolder.parentVideoContainer.getTag() != null && (int) liveStoryVideoMediaImgViewHolder.parentVideoContainer.getTag() != p1) {
                        ((LiveStoryVideoThumbnailHolder) liveStoryVideoMediaImgViewHolder).parentVideoContainer.removeAllViews();
                    }
                }catch (Exception e) {

                }
                break;

            case LIVE_STORY_BLOG:
                LiveStoryArticleViewHolder liveStoryArticleViewHolder = ((LiveStoryArticleViewHolder)holder);
                LiveStoryElement liveStoryBlogPostElement = liveStoryList.get(p1);

                bindPostHeader(liveStoryBlogPostElement, liveStoryArticleViewHolder.headerViewHolder);

                // The media type string selects which sub-holders are filled, and each branch
                // hides the sub-holders it does not use. A type other than IMAGE_SET, VIDEO or
                // IMAGE_GALLERY changes none of their visibility.
                if(((LiveStoryPost) liveStoryBlogPostElement.getContent()).getMediaAsset().getType().equals("IMAGE_SET")){
                    // The post's media asset is wrapped in a new element of the blog sub-type,
                    // carrying over the single-post flag, so the shared sub-binders treat it like
                    // a standalone row.
                    bindBlogPostImage(new LiveStoryElement<>(((LiveStoryPost) liveStoryBlogPostElement.getContent()).getMediaAsset(), LiveStoryElementType.POST_IMG_BLOG, liveStoryBlogPostElement.isSinglePostElement()), liveStoryArticleViewHolder.imageViewHolder);
                    liveStoryArticleViewHolder.videoViewHolder.parent.setVisibility(View.GONE);
                    liveStoryArticleViewHolder.multiImageViewHolder.parent.setVisibility(View.GONE);
                }else if(((LiveStoryPost) liveStoryBlogPostElement.getContent()).getMediaAsset().getType().equals("VIDEO")){
                    LiveStoryElement liveStoryBlogPostElementVideo = new LiveStoryElement<>(((LiveStoryPost) liveStoryBlogPostElement.getContent()).getMediaAsset(), LiveStoryElementType.POST_VIDEO_BLOG, liveStoryBlogPostElement.isSinglePostElement());
                    // Video posts bind the thumbnail through the image binder and the player
                    // through the video binder, both from the same wrapped element.
                    bindBlogPostImage(liveStoryBlogPostElementVideo, liveStoryArticleViewHolder.imageViewHolder);
                    bindBlogPostVideo(liveStoryBlogPostElementVideo, liveStoryArticleViewHolder.videoViewHolder, (LiveStoryPost) liveStoryBlogPostElement.getContent());
                    liveStoryArticleViewHolder.multiImageViewHolder.parent.setVisibility(View.GONE);
                }else if(((LiveStoryPost) liveStoryBlogPostElement.getContent()).getMediaAsset().getType().equals("IMAGE_GALLERY")){
                    bindPostMultImage(new LiveStoryElement<>(((LiveStoryPost) liveStoryBlogPostElement.getContent()).getMediaAsset(), LiveStoryElementType.POST_MULTI_IMG_BLOG, liveStoryBlogPostElement.isSinglePostElement()), liveStoryArticleViewHolder.multiImageViewHolder);
                    liveStoryArticleViewHolder.videoViewHolder.parent.setVisibility(View.GONE);
                }

                bindPostSummary(liveStoryBlogPostElement, liveStoryArticleViewHolder.summaryViewHolder);
                bindPostFooter(liveStoryBlogPostElement, liveStoryArticleViewHolder.footerViewHolder);


                liveStoryArticleViewHolder.itemView.setOnClickListener(new OneClickListener() {
                    @Override
                    public void onOneClick(View v) {
                        // The live event player is stopped before opening the story page so the
                        // stream does not keep playing behind it.
                        stopLiveEventsPlayer();
                        activity.showStoryPage("/blog/" + ((LiveStoryPost) liveStoryBlogPostElement.getContent()).getContentId());
                    }
                });
                try {
                    if (liveStoryArticleViewHolder.videoViewHolder != null && liveStoryArticleViewHolder.videoViewHolder.parentVideoContainer != null && liveStoryArticleViewHolder.videoViewHolder.parentVideoContainer.getTag() != null && (int) liveStoryArticleViewHolder.videoViewHolder.parentVideoContainer.getTag() != p1) {
                        ((LiveStoryVideoThumbnailHolder) liveStoryArticleViewHolder.videoViewHolder).parentVideoContainer.removeAllViews();
                    }
                } catch (Exception e) {

                }
                break;

            case LIVE_STORY_ARTICLE:
                LiveStoryArticleViewHolder liveStoryInlineArticleViewHolder = ((LiveStoryArticleViewHolder)holder);
                LiveStoryElement liveStoryArticlePostElement = liveStoryList.get(p1);

                bindPostHeader(liveStoryArticlePostElement, liveStoryInlineArticleViewHolder.headerViewHolder);

                if(((LiveStoryPost) liveStoryArticlePostElement.getContent()).getMediaAsset().getType().equals("IMAGE_SET")){
                    bindPostImage(new LiveStoryElement<>(((LiveStoryPost) liveStoryArticlePostElement.getContent()).getMediaAsset(), LiveStoryElementType.POST_IMG, liveStoryArticlePostElement.isSinglePostElement()), liveStoryInlineArticleViewHolder.imageViewHolder, false);
                    liveStoryInlineArticleViewHolder.videoViewHolder.parent.setVisibility(View.GONE);
                    liveStoryInlineArticleViewHolder.multiImageViewHolder.parent.setVisibility(View.GONE);
                }else if(((LiveStoryPost) liveStoryArticlePostElement.getContent()).getMediaAsset().getType().equals("VIDEO")){
                    LiveStoryElement liveStoryArticlePostElementVideo = new LiveStoryElement<>(((LiveStoryPost) liveStoryArticlePostElement.getContent()).getMediaAsset(), LiveStoryElementType.POST_VIDEO, liveStoryArticlePostElement.isSinglePostElement());
                    bindPostImage(liveStoryArticlePostElementVideo, liveStoryInlineArticleViewHolder.imageViewHolder, false);
                    bindPostVideo(liveStoryArticlePostElementVideo, liveStoryInlineArticleViewHolder.videoViewHolder, (LiveStoryPost) liveStoryArticlePostElement.getContent(), (liveStoryArticlePostElement.getContent() != null) ? ((LiveStoryPost) liveStoryArticlePostElement.getContent()).getHeadline() : headline);
                    liveStoryInlineArticleViewHolder.multiImageViewHolder.parent.setVisibility(View.GONE);
                }else if(((LiveStoryPost) liveStoryArticlePostElement.getContent()).getMediaAsset().getType().equals("IMAGE_GALLERY")){
                    bindPostMultImage(new LiveStoryElement<>(((LiveStoryPost) liveStoryArticlePostElement.getContent()).getMediaAsset(), LiveStoryElementType.POST_MULTI_IMG, liveStoryArticlePostElement.isSinglePostElement()), liveStoryInlineArticleViewHolder.multiImageViewHolder);
                    liveStoryInlineArticleViewHolder.videoViewHolder.parent.setVisibility(View.GONE);
                }
                // Runs after bindPostImage so the caption stays hidden whatever that call set.
                liveStoryInlineArticleViewHolder.imageViewHolder.captionLayout.setVisibility(View.GONE);

                bindPostSummary(liveStoryArticlePostElement, liveStoryInlineArticleViewHolder.summaryViewHolder);
                bindPostFooter(liveStoryArticlePostElement, liveStoryInlineArticleViewHolder.footerViewHolder);
                try {
                    if (liveStoryInlineArticleViewHolder.videoViewHolder != null && liveStoryInlineArticleViewHolder.videoViewHolder.parentVideoContainer != null && liveStoryInlineArticleViewHolder.videoViewHolder.parentVideoContainer.getTag() != null && (int) liveStoryInlineArticleViewHolder.videoViewHolder.parentVideoContainer.getTag() != p1) {
                        ((LiveStoryVideoThumbnailHolder) liveStoryInlineArticleViewHolder.videoViewHolder).parentVideoContainer.removeAllViews();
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

            case LIVE_STORY_EPISODE:
            case LIVE_STORY_VIDEO:
            case LIVE_STORY_SOCIAL_VIDEO:
                LiveStoryArticleViewHolder liveStoryVideoViewHolder = ((LiveStoryArticleViewHolder)holder);
                LiveStoryElement liveStoryVideoPostElement = liveStoryList.get(p1);

                bindPostHeader(liveStoryVideoPostElement, liveStoryVideoViewHolder.headerViewHolder);

                LiveStoryElement liveStoryVideoAssetElement = new LiveStoryElement<>(((LiveStoryPost) liveStoryVideoPostElement.getContent()).getMediaAsset(), LiveStoryElementType.POST_VIDEO, liveStoryVideoPostElement.isSinglePostElement());
                bindPostImage(liveStoryVideoAssetElement, liveStoryVideoViewHolder.imageViewHolder, false);
                bindPostVideo(liveStoryVideoAssetElement, liveStoryVideoViewHolder.videoViewHolder, (LiveStoryPost) liveStoryVideoPostElement.getContent(), (liveStoryVideoPostElement.getContent() != null) ? ((LiveStoryPost) liveStoryVideoPostElement.getContent()).getHeadline() : headline);
                liveStoryVideoViewHolder.multiImageViewHolder.parent.setVisibility(View.GONE);

                bindPostSummary(liveStoryVideoPostElement, liveStoryVideoViewHolder.summaryViewHolder);
                bindPostFooter(liveStoryVideoPostElement, liveStoryVideoViewHolder.footerViewHolder);

                liveStoryVideoViewHolder.itemView.setOnClickListener(new OneClickListener() {
                    @Override
                    public void onOneClick(View v) {
                        // Offline taps only show the connection error. While a cast session is
                        // connecting, the casting dialog is shown. With a connected session, the
                        // video is sent to the cast device. With no session, it plays in the app
                        // through playVideo.
                        if(ConnectivityUtil.isConnectionAvailable(activity)){
                            if (CastUtils.isCastSessionConnecting(activity)) {
                                CastUtils.showCastingDialog(activity);
                            } else if (CastUtils.isCastSessionConnected(activity)) {
                                final VideoDto videoDto = getVideoDtoForVideo(((Photo) liveStoryVideoAssetElement.getContent()).getNonUrnId(), UrlUtil.getPlayVideoUrl((Photo) liveStoryVideoAssetElement.getContent()), ((LiveStoryPost) liveStoryVideoPostElement.getContent()).getHeadline(), UrlUtil.getMainImageUrl((LiveStoryPost) liveStoryVideoPostElement.getContent(), AppConstants.ImageSizeType.TOP, activity));
                                // If the cast device is already playing this video, only a
                                // "currently playing" message is shown; nothing is queued.
                                if (CastUtils.isCurrentPlayingContent(videoDto.getVideoId(), activity)) {
                                    String message = activity.getString(R.string.currently_playing)+" "+videoDto.getHeadline();
                                    AppUtils.showAlertDialogWithMessage(activity,message,"",new OneClickListener() {
                                        @Override
                                        public void onOneClick(View v) {
                                        }
                                    });
                                } else {
                                    // "Add to queue" is offered only when the video is not already
                                    // in the cast queue and the device is not playing a live
                                    // stream.
                                    boolean shouldShowAddToQueueBtn = !CastUtils.checkQueueForContentId(videoDto.getVideoId(), activity) && !CastUtils.isLiveStream(activity);
                                    CastUtils.showAddToQueueDialog(activity, shouldShowAddToQueueBtn, new OneClickListener() {
                                        @Override
                                        public void onOneClick(View v) {
                                            // "Play now" replaces the cast queue with this video,
                                            // makes it the activity's current video and empties
                                            // the local next playlist.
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
                    if (liveStoryVideoViewHolder.videoViewHolder != null && liveStoryVideoViewHolder.videoViewHolder.parentVideoContainer != null && liveStoryVideoViewHolder.videoViewHolder.parentVideoContainer.getTag() != null && (int) liveStoryVideoViewHolder.videoViewHolder.parentVideoContainer.getTag() != p1) {
                        ((LiveStoryVideoThumbnailHolder) liveStoryVideoViewHolder.videoViewHolder).parentVideoContainer.removeAllViews();
                    }
                } catch (Exception e) {

                }
                break;

            case POST_TWITTER:
                LiveStoryElement liveStoryHeaderBodyElementTwitter = liveStoryList.get(p1);
                LiveStoryTweetViewHolder twitterViewHolder = (LiveStoryTweetViewHolder) holder;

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

            case POST_FB:
                LiveStoryElement liveStoryHeaderBodyElementFb = liveStoryList.get(p1);
                final LiveStoryCustomHtmlViewHolder fbHolder = (LiveStoryCustomHtmlViewHolder) holder;

                Log.e("swipe","load fb url");
                // The WebView is created and its content loaded only the first time this position
                // is bound. Later binds reuse the cached view. A View can have only one parent,
                // and addView throws IllegalStateException for a child that is still attached, so
                // the else branch detaches it from its old holder before adding it here.
                if(!map.containsKey(p1)){
                    final WebView webView = ArticleUtils.initWebView(activity);
                    map.put(p1, webView);
                    if (liveStoryHeaderBodyElementFb.isSinglePostElement()) {
                        webView.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
                    } else {
                        // -1 is opaque white as an ARGB int.
                        webView.setBackgroundColor(-1);
                    }
                    fbHolder.parent.removeAllViews();
                    fbHolder.parent.addView(webView);

                    // The embed is loaded only on creation. A cached WebView keeps its page across
                    // rebinds and is never reloaded here.
                    ArticleUtils.createFacebookInlineLiveStory(activity.getLayoutInflater(), webView, ((BodyElement) liveStoryHeaderBodyElementFb.getContent()));
                } else {
                    // The WebView is already displayed elsewhere, so remove it from its parent view
                    if (map.get(p1) != null && map.get(p1).getParent() != null) {
                        ((ViewGroup) map.get(p1).getParent()).removeView(map.get(p1));
                    }

                    // Clears the holder first so it contains only this position's WebView and
                    // never one left over from the element it showed before being recycled.
                    fbHolder.parent.removeAllViews();
                    if (map.get(p1) != null) {
                        fbHolder.parent.addView(map.get(p1));
                    }

                }

                ((RecyclerView.LayoutParams) ((LiveStoryCustomHtmlViewHolder) fbHolder).parent1.getLayoutParams()).topMargin = 0;
                if (liveStoryHeaderBodyElementFb.isSinglePostElement()) {
                    ((LiveStoryCustomHtmlViewHolder) fbHolder).parent1.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
                } else
                    ((LiveStoryCustomHtmlViewHolder) fbHolder).parent1.setBackgroundColor(-1);
                break;

            case POST_YT:
                LiveStoryElement liveStoryHeaderElementYt = liveStoryList.get(p1);
                LiveStoryYoutubeViewHolder youtubeViewHolder = (LiveStoryYoutubeViewHolder) holder;

                ArticleUtils.createYoutubeVideoForLiveStory(youtubeViewHolder.videoImage, youtubeViewHolder.playIcon,activity, (BodyElement) liveStoryHeaderElementYt.getContent(), topWidthHeight, ((BodyElement) liveStoryHeaderElementYt.getContent()).getId());
                if(liveStoryHeaderElementYt.isSinglePostElement()){
                    youtubeViewHolder.parent.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
                } else
                    youtubeViewHolder.parent.setBackgroundColor(-1);
                break;

            // Text and HTML post rows only show the element type's name.
            case POST_TEXT:
                holder.elementType.setText(type.name());
                break;

            case POST_HTML:
                holder.elementType.setText(type.name());
                break;

            case BODY_ITEM_CUSTOM_HTML:
                LiveStoryElement liveStoryHeaderElement = liveStoryList.get(p1);

                final LiveStoryCustomHtmlViewHolder customHtmlViewHolder1 = (LiveStoryCustomHtmlViewHolder) holder;


                if(!map.containsKey(p1)){
                    final WebView webView = ArticleUtils.createCustomHtmlInline(activity, ((BodyElement) liveStoryHeaderElement.getContent()).getId());
                    map.put(p1, webView);
                    if(liveStoryHeaderElement.isSinglePostElement()){
                        webView.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
                    } else
                        webView.setBackgroundColor(-1);
                    customHtmlViewHolder1.parent.removeAllViews();
                    customHtmlViewHolder1.parent.addView(webView);
                } else {
                    // The WebView is already displayed elsewhere, so remove it from its parent view
                    if (map.get(p1) != null && map.get(p1).getParent() != null) {
                        ((ViewGroup) map.get(p1).getParent()).removeView(map.get(p1));
                    }

                    customHtmlViewHolder1.parent.removeAllViews();
                    if (map.get(p1) != null) {
                        customHtmlViewHolder1.parent.addView(map.get(p1));
                    }

                }

                ((RecyclerView.LayoutParams) ((LiveStoryCustomHtmlViewHolder) customHtmlViewHolder1).parent1.getLayoutParams()).topMargin = 0;
                customHtmlViewHolder1.parent.postInvalidate();
                if(liveStoryHeaderElement.isSinglePostElement()){
                    ((LiveStoryCustomHtmlViewHolder) customHtmlViewHolder1).parent1.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
                    customHtmlViewHolder1.parent.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
                } else {
                    ((LiveStoryCustomHtmlViewHolder) customHtmlViewHolder1).parent1.setBackgroundColor(activity.getResources().getColor(R.color.live_story_highlights_background_color));
                    customHtmlViewHolder1.parent.setBackgroundColor(activity.getResources().getColor(R.color.live_story_highlights_background_color));
                }
                break;

            case LIVE_STORY_HTML:
                LiveStoryCustomHtmlViewHolder liveStoryHtmlViewHolder = (LiveStoryCustomHtmlViewHolder) holder;
                LiveStoryElement liveStoryHtmlElement = liveStoryList.get(p1);

                if(!map.containsKey(p1)){
                    final WebView webView = ArticleUtils.createCustomHtmlInline(activity, ((Content) liveStoryHtmlElement.getContent()).getId());
                    map.put(p1, webView);
                    if(liveStoryHtmlElement.isSinglePostElement()){
                        webView.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
                    } else
                        webView.setBackgroundColor(-1);
                    liveStoryHtmlViewHolder.parent.removeAllViews();
                    liveStoryHtmlViewHolder.parent.addView(webView);
                } else {
                    // The WebView is already displayed elsewhere, so remove it from its parent view
                    if (map.get(p1) != null && map.get(p1).getParent() != null) {
                        ((ViewGroup) map.get(p1).getParent()).removeView(map.get(p1));
                    }

                    liveStoryHtmlViewHolder.parent.removeAllViews();
                    if (map.get(p1) != null) {
                        liveStoryHtmlViewHolder.parent.addView(map.get(p1));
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

            case POST_POLL:
                LiveStoryCustomHtmlViewHolder pollViewHolder = (LiveStoryCustomHtmlViewHolder) holder;
                LiveStoryElement liveStoryPollElement = liveStoryList.get(p1);

                // The poll is loaded from the source of the script tag in the free text
                String pollScriptSrc = "";
                // The poll is identified by the src of the script tags in its free text. The
                // upper-case attribute name is tried first, then the lower-case one. With several
                // script tags, the last one wins. With none, the src stays "".
                for (Element scriptElement : Jsoup.parse(((BodyElement) liveStoryPollElement.getContent()).getFreeText()).getElementsByTag("script")) {
                    pollScriptSrc = scriptElement.attributes().get("SRC");
                    if (pollScriptSrc.equals("")) {
                        pollScriptSrc = scriptElement.attributes().get("src");
                    }
                    Log.e("pollData", " " + pollScriptSrc);
                }

                // The script src is parsed on every bind but used only when the poll WebView is
                // first created for this position.
                if(!map.containsKey(p1)){
                    String mainImageURL = UrlUtil.getMainImageURL(AppConstants.ImageSizeType.TOP, activity, ((BodyElement) liveStoryPollElement.getContent()).getMediaAsset().getImageUrl(), true);
                    final WebView webView = ArticleUtils.createPollInLine(activity, pollScriptSrc, mainImageURL);
                    map.put(p1, webView);
                    if(liveStoryPollElement.isSinglePostElement()){
                        webView.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
                    } else
                        webView.setBackgroundColor(activity.getResources().getColor(R.color.live_story_highlights_background_color));
                    pollViewHolder.parent.removeAllViews();
                    pollViewHolder.parent.addView(webView);
                } else {
                    // The WebView is already displayed elsewhere, so remove it from its parent view
                    if (map.get(p1) != null && map.get(p1).getParent() != null) {
                        ((ViewGroup) map.get(p1).getParent()).removeView(map.get(p1));
                    }

                    pollViewHolder.parent.removeAllViews();
                    if (map.get(p1) != null) {
                        pollViewHolder.parent.addView(map.get(p1));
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

            case LIVE_STORY_POSTS_COUNT:
                LiveStoryPostCountViewHolder liveStoryPostCountViewHolder = ((LiveStoryPostCountViewHolder)holder);
                LiveStoryElement liveStoryPostCountElement = liveStoryList.get(p1);
                // The standalone count row is shown only when the story has no background image,
                // which complements the header case.
                if(((LiveStory)liveStoryPostCountElement.getContent()).getBackgroundImageDesktop() != null){
                    liveStoryPostCountViewHolder.bar.setVisibility(View.GONE);
                    liveStoryPostCountViewHolder.noOfPostsText.setVisibility(View.GONE);
                }else{
                    liveStoryPostCountViewHolder.bar.setVisibility(View.VISIBLE);
                    liveStoryPostCountViewHolder.noOfPostsText.setVisibility(View.VISIBLE);
                    liveStoryPostCountViewHolder.noOfPostsText.setText(((LiveStory)liveStoryPostCountElement.getContent()).getTotalPosts()+ " "+ activity.getString(R.string.post_count_pretext));
                }
                break;

            case POST_HEADER:
                LiveStoryPostHeaderViewHolder liveStoryPostHeaderViewHolder = ((LiveStoryPostHeaderViewHolder)holder);
                LiveStoryElement headerPostElement = liveStoryList.get(p1);

                bindPostHeader(headerPostElement, liveStoryPostHeaderViewHolder);
                break;

            case POST_FOOTER:
                LiveStoryPostFooterViewHolder liveStoryPostFooterViewHolder = ((LiveStoryPostFooterViewHolder)holder);
                LiveStoryElement footerPostElement = liveStoryList.get(p1);

                bindPostFooter(footerPostElement, liveStoryPostFooterViewHolder);

                break;

            case POST_PROGRAM_EPISODE:
            case POST_VIDEO:
                LiveStoryVideoThumbnailHolder liveStorySinglePostVideoThumbnailHolder = ((LiveStoryVideoThumbnailHolder)holder);
                LiveStoryElement liveStorySinglePostVideoPostElement = liveStoryList.get(p1);
                bindPostVideoForLiveStoryPost(liveStorySinglePostVideoPostElement, liveStorySinglePostVideoThumbnailHolder);
                liveStorySinglePostVideoThumbnailHolder.captionLayout.setVisibility(View.VISIBLE);
                liveStorySinglePostVideoThumbnailHolder.imageCaptionText.setText(((LiveStoryPost)liveStorySinglePostVideoPostElement.getContent()).getMediaAsset().getCaption());
                try {
                    if (liveStorySinglePostVideoThumbnailHolder.parentVideoContainer != null && liveStorySinglePostVideoThumbnailHolder.parentVideoContainer.getTag() != null && (int) liveStorySinglePostVideoThumbnailHolder.parentVideoContainer.getTag() != p1) {
                        ((LiveStoryVideoThumbnailHolder) liveStorySinglePostVideoThumbnailHolder).parentVideoContainer.removeAllViews();
                    }
                }catch (Exception e) {

                }
                break;

            case POST_IMG:
                LiveStoryElement postImageElement = liveStoryList.get(p1);
                LiveStoryImgViewHolder liveStoryHeaderImgViewHolder = ((LiveStoryImgViewHolder) holder);
                bindPostImage(postImageElement, liveStoryHeaderImgViewHolder, false);
                break;

            case POST_IMG_MINI_STORY:
                LiveStoryElement postImageElementMS = liveStoryList.get(p1);
                LiveStoryImgViewHolder liveStoryHeaderImgViewHolderMS = ((LiveStoryImgViewHolder) holder);
                // The third argument marks the image as part of a mini story. It is false
                // everywhere else in this adapter.
                bindPostImage(postImageElementMS, liveStoryHeaderImgViewHolderMS, true);

                break;

            case POST_MULTI_IMG:
                LiveStoryPostMultiImageViewHolder liveStorySinglePostMultiImgViewHolder = ((LiveStoryPostMultiImageViewHolder) holder);
                LiveStoryElement postMultiImageElement = liveStoryList.get(p1);
                bindPostMultImage(postMultiImageElement, liveStorySinglePostMultiImgViewHolder);
                break;

            case POST_MULTI_IMG_BLOG:
                LiveStoryPostMultiImageViewHolder liveStoryPostMultiImgViewHolder = ((LiveStoryPostMultiImageViewHolder) holder);
                LiveStoryElement postMultiImageBlogElement = liveStoryList.get(p1);
                bindBlogPostMultiImage(postMultiImageBlogElement, liveStoryPostMultiImgViewHolder);
                break;


            case POST_IMG_BLOG:
                LiveStoryImgViewHolder liveStoryPostImgViewHolder = ((LiveStoryImgViewHolder) holder);
                LiveStoryElement postImgBlogElement = liveStoryList.get(p1);
                bindBlogPostImage(postImgBlogElement, liveStoryPostImgViewHolder);
                break;

            case POST_SUMMARY:
                LiveStoryPostSummaryViewHolder liveStorySinglePostSummaryViewHolder = ((LiveStoryPostSummaryViewHolder) holder);
                LiveStoryElement postSummaryElement = liveStoryList.get(p1);
                bindPostSummary(postSummaryElement, liveStorySinglePostSummaryViewHolder);
                break;

            case BODY_ITEM_VIDEO:
            case BODY_ITEM_SOCIAL_VIDEO:
                LiveStoryVideoThumbnailHolder liveStoryVideoImgViewHolder = ((LiveStoryVideoThumbnailHolder)holder);
                LiveStoryElement liveStoryHeaderBodyElementVid = liveStoryList.get(p1);
                // Same ratio rule as the other media rows: height over width, 0 when a side is 0,
                // capped at 1 with no lower bound. A zero ratio gives a zero-height thumbnail and
                // a zero-height image request.
                float ratioForLiveStoryImgMedia1 = (liveStoryHeaderBodyElementVid.getContent() != null && ((BodyElement)liveStoryHeaderBodyElementVid.getContent()).getHeight() != 0 && ((BodyElement)liveStoryHeaderBodyElementVid.getContent()).getWidth() != 0) ? ((float) ((BodyElement)liveStoryHeaderBodyElementVid.getContent()).getHeight() / ((BodyElement)liveStoryHeaderBodyElementVid.getContent()).getWidth()) : (float) 0;
                ratioForLiveStoryImgMedia1 = AppUtils.roundAspectRatio(ratioForLiveStoryImgMedia1, 2);
                if (ratioForLiveStoryImgMedia1 > 1) ratioForLiveStoryImgMedia1 = 1;
                Log.e("socialVideo","ratioForLiveStoryImgMedia " +ratioForLiveStoryImgMedia1 );
                final int drawableHeightLiveStoryBodyItemImg = (int) (800 * ratioForLiveStoryImgMedia1);

                liveStoryVideoImgViewHolder.storyThumbnail.getLayoutParams().width = imageWidth;
                liveStoryVideoImgViewHolder.storyThumbnail.getLayoutParams().height =  (int) (imageWidth * ratioForLiveStoryImgMedia1);
                ImageUtils.loadImageNoPlaceHolder(UrlUtil.getMainImageUrl(((BodyElement)liveStoryHeaderBodyElementVid.getContent()).getMediaAsset().getImageUrl(), new int[]{800,drawableHeightLiveStoryBodyItemImg}, true), liveStoryVideoImgViewHolder.storyThumbnail);


                liveStoryVideoImgViewHolder.imageCaptionText.setText(((BodyElement)liveStoryHeaderBodyElementVid.getContent()).getMediaAsset().getCaption());
                String tst = ((BodyElement)liveStoryHeaderBodyElementVid.getContent()).getRunTime();
                // The run time is expected as at least eight characters in hh:mm:ss form. Zero
                // hours are dropped: "00:03:25" shows "03:25", and "01:02:03" shows in full. A
                // null run time leaves the label as it was.
                if (tst != null) {
                    if ((tst).substring(0, 2).equals("00")) {
                        liveStoryVideoImgViewHolder.mediaTypeIconLabel.setText(tst.substring(3, 8));

                    } else if (!(tst).substring(0, 2).equals("00"))
                        liveStoryVideoImgViewHolder.mediaTypeIconLabel.setText(tst.substring(0, 8));
                }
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
                                playVideo(UrlUtil.getPlayVideoUrl(Arrays.asList(((BodyElement)liveStoryHeaderBodyElementVid.getContent()).getVideoUrl())), ((BodyElement)liveStoryHeaderBodyElementVid.getContent()).getJwPlayerMediaId(), ((BodyElement)liveStoryHeaderBodyElementVid.getContent()).getMediaAsset().getNonUrnId(), ((BodyElement)liveStoryHeaderBodyElementVid.getContent()).getMediaAsset());

                            }
                        } else {
                            AppUtils.showConnectionErrorMessage(activity);
                        }

                    }
                });
                try {
                    if (liveStoryVideoImgViewHolder.parentVideoContainer != null && liveStoryVideoImgViewHolder.parentVideoContainer.getTag() != null && (int) liveStoryVideoImgViewHolder.parentVideoContainer.getTag() != p1) {
                        ((LiveStoryVideoThumbnailHolder) liveStoryVideoImgViewHolder).parentVideoContainer.removeAllViews();
                    }
                } catch (Exception e) {

                }

                if (liveStoryHeaderBodyElementVid.isSinglePostElement()) {
                    liveStoryVideoImgViewHolder.parent.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
                } else {
                    liveStoryVideoImgViewHolder.parent.setBackgroundColor(activity.getResources().getColor(R.color.live_story_highlights_background_color));
                }
                break;

            case BODY_ITEM_AUDIO_CLIP:
            case BODY_ITEM_PODCAST:
                LiveStoryElement livestoryBodyItemAudioClipElementImg = liveStoryList.get(p1);
                LiveStoryVideoThumbnailHolder bodyAudioClipViewHolder = ((LiveStoryVideoThumbnailHolder) holder);
                ((RecyclerView.LayoutParams) bodyAudioClipViewHolder.parent.getLayoutParams()).topMargin = 0;
                bodyAudioClipViewHolder.storyThumbnail.getLayoutParams().width = imageWidthImgGallery;
                bodyAudioClipViewHolder.storyThumbnail.getLayoutParams().height = imageHeightImgGallery;
                // Only the first nine characters of the run time are passed for formatting, so the
                // string must be at least that long or substring throws.
                bodyAudioClipViewHolder.mediaTypeIconLabel.setText(AppUtils.getVideoRunTime(((BodyElement) livestoryBodyItemAudioClipElementImg.getContent()).getRunTime().substring(0, 9)));
                ImageUtils.loadImageNoPlaceHolder(UrlUtil.getMainImageUrl(((BodyElement) livestoryBodyItemAudioClipElementImg.getContent()).getMediaAsset().getImageUrl(), new int[]{imageWidthImgGallery, imageHeightImgGallery}, true), bodyAudioClipViewHolder.storyThumbnail);
                bodyAudioClipViewHolder.imageCaptionText.setText(((BodyElement) livestoryBodyItemAudioClipElementImg.getContent()).getMediaAsset().getCaption());
                bodyAudioClipViewHolder.storyThumbnail.setOnClickListener(new OneClickListener() {
                    @Override
                    public void onOneClick(View v) {
                        // Taps are ignored while a YouTube video is playing in the activity.
                        // Otherwise the clip is loaded as a one-item list starting at index 0.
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

            case PODCAST:
            case AUDIO_CLIP:
                LiveStoryElement livestoryAudioClipElementImg = liveStoryList.get(p1);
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

            case SOCIAL_VIDEO_BLOG:
            case POST_VIDEO_BLOG:
            case POST_PROGRAM_EPISODE_BLOG:
                LiveStoryVideoThumbnailHolder liveStoryVideoThumbnailHolder = ((LiveStoryVideoThumbnailHolder)holder);
                LiveStoryElement liveStorySocialVideoThumbnailPostElement = liveStoryList.get(p1);
                bindBlogPostVideoForLiveStoryPost(liveStorySocialVideoThumbnailPostElement, liveStoryVideoThumbnailHolder);

                try {
                    if (liveStoryVideoThumbnailHolder.parentVideoContainer != null && liveStoryVideoThumbnailHolder.parentVideoContainer.getTag() != null && (int) liveStoryVideoThumbnailHolder.parentVideoContainer.getTag() != p1) {
                        ((LiveStoryVideoThumbnailHolder) liveStoryVideoThumbnailHolder).parentVideoContainer.removeAllViews();
                    }
                } catch (Exception e) {

                }
                break;

            case LIVE_STORY_IMAGE_GALLERY:
                LiveStoryArticleViewHolder liveStoryArticleMultiImageViewHolder = ((LiveStoryArticleViewHolder)holder);
                LiveStoryElement liveStoryVideoElement = liveStoryList.get(p1);

                bindPostHeader(liveStoryVideoElement, liveStoryArticleMultiImageViewHolder.headerViewHolder);

                // The gallery is bound through the blog multi-image type, and the video sub-holder
                // is hidden.
                bindPostMultImage(new LiveStoryElement<>(((LiveStoryPost)liveStoryVideoElement.getContent()).getMediaAsset(), LiveStoryElementType.POST_MULTI_IMG_BLOG, liveStoryVideoElement.isSinglePostElement()), liveStoryArticleMultiImageViewHolder.multiImageViewHolder);
                liveStoryArticleMultiImageViewHolder.videoViewHolder.parent.setVisibility(View.GONE);

                bindPostSummary(liveStoryVideoElement, liveStoryArticleMultiImageViewHolder.summaryViewHolder);
                bindPostFooter(liveStoryVideoElement, liveStoryArticleMultiImageViewHolder.footerViewHolder);

                // Infographic posts show the infographic icon instead of the regular gallery icon.
                // Both are set in each branch because holders are recycled.
                if(((LiveStoryPost)liveStoryVideoElement.getContent()).isInfographic()){
                    liveStoryArticleMultiImageViewHolder.multiImageViewHolder.mediaIconInfoImg.setVisibility(View.VISIBLE);
                    liveStoryArticleMultiImageViewHolder.multiImageViewHolder.mediaIconImg.setVisibility(View.GONE);
                } else{
                    liveStoryArticleMultiImageViewHolder.multiImageViewHolder.mediaIconInfoImg.setVisibility(View.GONE);
                    liveStoryArticleMultiImageViewHolder.multiImageViewHolder.mediaIconImg.setVisibility(View.VISIBLE);

                }
                liveStoryArticleMultiImageViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!(activity instanceof BaseYoutubeVideoActivity && ((BaseYoutubeVideoActivity) activity).isYoutubePlaying())) {
                            // The fullscreen gallery opens at the first image and only when the
                            // activity is a BaseImageActivity.
                            if (activity instanceof BaseImageActivity) {
                                final List galleryImages = new ArrayList<>();
                                galleryImages.addAll(Arrays.asList(((LiveStoryPost)liveStoryVideoElement.getContent()).getMediaAsset().getImages()));
                                activity.showImageInFullscreen(galleryImages, 0, new AnalyticInfo("", "/Image/"));
                            }
                        }
                    }
                });
                break;

            case BODY_IMAGE_GALLERY:
                LiveStoryPostMultiImageViewHolder liveStoryPostMultiImageHolder = ((LiveStoryPostMultiImageViewHolder)holder);
                LiveStoryElement multiImageInlineObj = liveStoryList.get(p1);
                // The ratio comes from the media asset's dimensions and is 0 when the asset or a
                // dimension is missing. Only the height is set, from imageWidthImgGallery. For
                // example, 0.75 with a 1000 px gallery width gives 750 px.
                float ratioForLiveStoryImgMedia2 = (multiImageInlineObj.getContent() != null && ((BodyElement)multiImageInlineObj.getContent()).getMediaAsset() != null && ((BodyElement)multiImageInlineObj.getContent()).getMediaAsset().getHeight() != 0 && ((BodyElement)multiImageInlineObj.getContent()).getMediaAsset().getWidth() != 0) ? ((float) ((BodyElement)multiImageInlineObj.getContent()).getMediaAsset().getHeight() / ((BodyElement)multiImageInlineObj.getContent()).getMediaAsset().getWidth()) : (float) 0;
                ratioForLiveStoryImgMedia2 = AppUtils.roundAspectRatio(ratioForLiveStoryImgMedia2, 2);
                if (ratioForLiveStoryImgMedia2 > 1) ratioForLiveStoryImgMedia2 = 1;
                final int drawableHeightLiveStoryImgMImg = (int) (800 * ratioForLiveStoryImgMedia2);
                liveStoryPostMultiImageHolder.imageView.getLayoutParams().height =  (int) (imageWidthImgGallery * ratioForLiveStoryImgMedia2);
                ImageUtils.loadImageNoPlaceHolder(UrlUtil.getMainImageUrl(((BodyElement)multiImageInlineObj.getContent()).getMediaAsset().getImageUrl(), new int[]{800,drawableHeightLiveStoryImgMImg}, true), liveStoryPostMultiImageHolder.imageView);
                if(((BodyElement)multiImageInlineObj.getContent()).getImages() != null) {
                    liveStoryPostMultiImageHolder.imgCountTextView.setText(""+((BodyElement)multiImageInlineObj.getContent()).getImages().size());
                    liveStoryPostMultiImageHolder.imgCountTextView.setVisibility(View.VISIBLE);
                }
                Log.e("mini_story", " isInfo " + ((BodyElement) multiImageInlineObj.getContent()).isInfographicContent() + " images size " + ((BodyElement) multiImageInlineObj.getContent()).getImages().size());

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

            case INLINE_ARTICLES:
                LiveStoryArticleGroupViewHolder liveStoryArticleGroupViewHolder = (LiveStoryArticleGroupViewHolder) holder;
                LiveStoryElement liveStoryElement = liveStoryList.get(p1);

                // Removes the previous group before rebuilding, so rebinding does not duplicate
                // the inline articles.
                if(liveStoryArticleGroupViewHolder.parent.getChildCount()!=0){
                    liveStoryArticleGroupViewHolder.parent.removeAllViews();
                }
                ArticleUtils.createInlineArticleAndLiveStoryGroup(((BodyElement) liveStoryElement.getContent()), activity, (ViewGroup) liveStoryArticleGroupViewHolder.parent, activity.getLayoutInflater(), storyImgWidth, storyImgWidth, new OneClickListener() {
                    @Override
                    public void onOneClick(View view) {
                        // The tapped view carries its index and the full teaser list as tags set
                        // when the group was built. Types "story" and "ARTICLE", compared
                        // case-insensitively, open an article page. "live_story" opens a nested
                        // live story page. Both stop the live event player first.
                        int tag = (Integer) view.getTag(R.string.position);
                        List<ContentFullTeaser> contentFullTeasers = (List<ContentFullTeaser>) view.getTag(R.string.related_articles);
                        if (contentFullTeasers.get(tag) != null && (contentFullTeasers.get(tag).getType().equalsIgnoreCase("story") || contentFullTeasers.get(tag).getType().equalsIgnoreCase("ARTICLE"))) {
                            stopLiveEventsPlayer();
                            AppUtils.postArticleRecommendedRequest(activity, contentFullTeasers.get(tag).getContentId(), null, null);
                            activity.addPageWithoutBottom(new FullPageFragment(ArticlePageFragment.create(contentFullTeasers.get(tag).convertToContentTeaser(), 0)), true, "ArticleFragment");
                            if(activity!=null && activity.getFirebaseAnalytics()!=null){
                                activity.getFirebaseAnalytics().logEvent("inline_article",null);
                            }
                        } else if (contentFullTeasers.get(tag).getType().equalsIgnoreCase("live_story")) {
                            stopLiveEventsPlayer();
                            activity.addPageWithoutBottom(new FullPageFragment(LiveStoryPageFragment.create(contentFullTeasers.get(tag), null)), true, "");
                        }
                    }
                }, animFade);
                break;

            case BODY_IMAGE_SET:
                LiveStoryElement liveStoryBodyImgElement = liveStoryList.get(p1);
                LiveStoryImgViewHolder liveStoryBodyImgViewHolder = ((LiveStoryImgViewHolder) holder);
                liveStoryBodyImgViewHolder.imageCaptionText.setText(((BodyElement)liveStoryBodyImgElement.getContent()).getMediaAsset().getCaption());

                // The ratio is taken from the body element's own dimensions, while the image URL
                // and caption come from its media asset.
                float ratioForPostImg = (liveStoryBodyImgElement.getContent() != null && ((BodyElement)liveStoryBodyImgElement.getContent()).getHeight() != 0 && ((BodyElement)liveStoryBodyImgElement.getContent()).getWidth() != 0) ? ((float) ((BodyElement)liveStoryBodyImgElement.getContent()).getHeight() / ((BodyElement)liveStoryBodyImgElement.getContent()).getWidth()) : (float) 0;
                ratioForPostImg = AppUtils.roundAspectRatio(ratioForPostImg, 2);
                if (ratioForPostImg > 1) ratioForPostImg = 1;
                final int drawableHeightBodyImg = (int) (800 * ratioForPostImg);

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

            case BODY_ITEM_HTML:
                LiveStoryElement liveStoryBodyHtmlElement = liveStoryList.get(p1);
                LiveStoryBodyHTMLHolder liveStoryBodyHTMLHolder = (LiveStoryBodyHTMLHolder) holder;
                // Same text setup as the highlights row, but with a line spacing multiplier of 1.0
                // instead of 1.5.
                liveStoryBodyHTMLHolder.bodyItemHtmlText.setLineSpacing(activity.getResources().getDimension(R.dimen.extra_line_space), 1.0f);
                liveStoryBodyHTMLHolder.bodyItemHtmlText.setLinksClickable(true);

                liveStoryBodyHTMLHolder.bodyItemHtmlText.setIncludeFontPadding(false);
                liveStoryBodyHTMLHolder.bodyItemHtmlText.setMovementMethod(LinkMovementMethod.getInstance());
                liveStoryBodyHTMLHolder.bodyItemHtmlText.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppUtils.convertPixelsToSp(liveStoryBodyHTMLHolder.bodyItemHtmlText.getTextSize() * scaleFactor()));
                ArticleUtils.clickifyTextViewLiveStory(liveStoryBodyHTMLHolder.bodyItemHtmlText, ((BodyElement)liveStoryBodyHtmlElement.getContent()).getHtml(), activity);
                break;

            case BODY_QUOTE:
                LiveStoryElement liveStoryQuoteElement = liveStoryList.get(p1);
                LiveStoryQuoteHolder liveStoryQuoteHolder = (LiveStoryQuoteHolder) holder;
                liveStoryQuoteHolder.quoteTextView.setText(((BodyElement)liveStoryQuoteElement.getContent()).getQuote());

                // An author line is shown only for a non-empty "who"; otherwise the whole author
                // layout is hidden.
                if(((BodyElement)liveStoryQuoteElement.getContent()).getWho() != null && !((BodyElement)liveStoryQuoteElement.getContent()).getWho().equalsIgnoreCase("")){
                    liveStoryQuoteHolder.authorText.setText(((BodyElement)liveStoryQuoteElement.getContent()).getWho());
                    liveStoryQuoteHolder.authorText.setVisibility(View.VISIBLE);
                }
                else {
                    liveStoryQuoteHolder.authorLayout.setVisibility(View.GONE);
                }  break;

            // The load-more row has nothing to bind.
            case LOAD_MORE:
                break;

            // Unlisted types leave the holder exactly as it was.
            default:
                return;
        }
    }

}
