/*
 * Backs a list whose first row is an embedded live-stream player, whose second row is a header
 * showing the other-events title, and whose remaining rows are teasers taken from mData. The
 * constructor resolves the live URL, builds the playlist item, then builds the cast VideoDto, in
 * that order, because each step reads what the one before it set. When row 0 is inflated, getView
 * creates the player there and copies it into adapter fields that the fragment lifecycle methods
 * share. Listeners on that player track plays, rewrite offline errors and switch the row between
 * local controls and a cast overlay. Fullscreen requests are handed to the activity's own player
 * instead.
 */
package com.bradeza.android.adapter;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.material.slider.Slider;
import com.fennelin.bradeza.R;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.UiConfig;
import com.jwplayer.pub.api.events.BeforePlayEvent;
import com.jwplayer.pub.api.events.ControlBarVisibilityEvent;
import com.jwplayer.pub.api.events.ControlsEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.EventType;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.fullscreen.ExtensibleFullscreenHandler;
import com.jwplayer.pub.api.fullscreen.FullscreenDialog;
import com.jwplayer.pub.api.fullscreen.delegates.DeviceOrientationDelegate;
import com.jwplayer.pub.api.fullscreen.delegates.DialogLayoutDelegate;
import com.jwplayer.pub.api.fullscreen.delegates.LayoutDelegate;
import com.jwplayer.pub.api.fullscreen.delegates.SystemUiDelegate;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.view.JWPlayerView;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.activity.SNAApplication;
import com.bradeza.android.casting.CastUtils;
import com.bradeza.android.dto.LiveEventsContainer;
import com.bradeza.android.dto.LiveStreamUrl;
import com.bradeza.android.dto.RestInfo;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.MostPopularContainer;
import com.bradeza.android.fragment.scrollable.VideoDto;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.ParselyHelper;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.OneClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LiveEventsAdapter extends BaseAdapter {
    private final String TAG = this.getClass().getSimpleName();
    ViewGroup mRootView;
    /**
     * Player view and player of row 0. getView assigns both together when row 0 is inflated, and
     * onFragmentDestroyed clears both together, so checking either one tells whether the other is
     * set.
     */
    private JWPlayerView playerView;
    private JWPlayer player;
    /**
     * Read by onBackPressed and isFullScreen; the fullscreen exit handler clears the view
     * reference once the embedded player is back in its container.
     */
    private JWPlayerView mFullscreenPlayerView;
    private JWPlayer mFullscreenPlayer;
    private String otherLiveEventsStr;
    private HomePageActivity activity;
    private List<ContentFullTeaser> mData;
    private LayoutInflater layoutInflater;
    private int imageHeight;
    /**
     * Resolved by setLiveURL and replaced by onFullscreenRequested with the activity's rest-info
     * URL. It is the playlist file, the value stored as the player view's tag, and the value
     * compared against what a cast device is playing.
     */
    String liveURL;
    boolean mute;
    ProgressBar progressBar;
    /**
     * -1 means nothing is selected; this class only stores the value for callers.
     */
    private int selectedIndex = -1;
    RelativeLayout videoPlayView;
    /**
     * The single playlist item given to the player at setup. initPlayerView or
     * initVerticalPlayerView builds it, and onFragmentDestroyed clears it.
     */
    PlaylistItem item = null;
    /**
     * Describes the live stream for casting: queued by the cast dialog and assigned to
     * activity.videoDto before a session starts.
     */
    VideoDto liveVideoDto;
    /**
     * Set to true by onFullscreenRequested; while it is true, fullscreen-exit requests skip moving
     * the player view back into its list container.
     */
    boolean isVerticalStream = false;
    /**
     * onFragmentResumed restarts the player only when this is true.
     */
    boolean resumeFromVertical = false;
    /**
     * While true, getView neither autoplays a new player nor restarts a recycled one.
     */
    boolean isFragmentPaused;

    /**
     * The order of the last three calls matters: initPlayerView reads liveURL from setLiveURL, and
     * getVideoDtoForLiveStream copies liveURL into the cast VideoDto. All three use activity and
     * its rest info, so a null activity fails here.
     */
    public LiveEventsAdapter(LiveEventsContainer liveData, HomePageActivity activity, boolean isFragmentPaused) {
        this.isFragmentPaused = isFragmentPaused;
        // Without content items mData stays null, and getCount then reports a single row, the
        // player.
        if (liveData.getContentItems() != null) {
            this.mData = liveData.getContentItems();
        }
        this.otherLiveEventsStr = liveData.getLiveEventsTitle();
        if (activity != null) {
            this.activity = activity;
            Object service = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (service != null) {
                this.layoutInflater = (LayoutInflater) service;
            }
        }
        // Image height is three quarters of the width left after both side margins; for example, a
        // width of 1080 px with a 16 px margin gives (1080 - 32) * 0.75 = 786.
        this.imageHeight = Math.round((AppUtils.getScreenWidth(activity) - activity.getResources().getDimension(R.dimen.default_side_margin) * 2) * 0.75f);
        mRootView = (ViewGroup) activity.findViewById(android.R.id.content);
        setLiveURL();
        initPlayerView();
        getVideoDtoForLiveStream();
    }

    public JWPlayerView getPlayerView() {
        return playerView;
    }

    public JWPlayer getPlayer() {
        return player;
    }

    public boolean isResumeFromVertical() {
        return resumeFromVertical;
    }

    public void setResumeFromVertical(boolean resumeFromVertical) {
        this.resumeFromVertical = resumeFromVertical;
    }

    public boolean isMute() {
        return mute;
    }

    /**
     * Stores the flag and forwards it to the player only when one exists; before row 0 is
     * inflated, only the field changes.
     */
    public void setMute(boolean mute) {
        this.mute = mute;
        if (player != null) {
            player.setMute(mute);
        }

    }


    public boolean isFragmentPaused() {
        return isFragmentPaused;
    }

    public void setFragmentPaused(boolean fragmentPaused) {
        isFragmentPaused = fragmentPaused;
    }

    @Override
    public View getView(int position, View itemView, ViewGroup parent) {
        LiveEventsViewHolder holder = null;
        int type = getItemViewType(position);
        // A null itemView means the list has no view of this type to recycle, so one is inflated
        // and its holder is filled once; otherwise the holder comes from the view's tag.
        if (itemView == null) {
            if (type == 0) {
                itemView = layoutInflater.inflate(R.layout.live_events_live_cell, null);
                holder = new LiveEventsViewHolder();
                itemView.setTag(holder);
                holder.playerView = (JWPlayerView) itemView.findViewById(R.id.jwplayer_view_list);
                holder.progressBar = (ProgressBar) itemView.findViewById(R.id.loading_progress);
                holder.player = holder.playerView.getPlayer();
                holder.videoPlayView = (RelativeLayout) itemView.findViewById(R.id.video_play_view);

                holder.currentPlayingLayout = itemView.findViewById(R.id.curr_playing_layout);
                holder.slider = itemView.findViewById(R.id.slider);
                holder.playPauseBtn = itemView.findViewById(R.id.play_pause_btn);
                holder.castedTitleText = itemView.findViewById(R.id.casting_message_title);
                holder.gradientView = itemView.findViewById(R.id.gradient_view);
                holder.mediaRouteOverPlayerButton = itemView.findViewById(R.id.media_route_button_1);
                holder.currentPlayingCastImage = itemView.findViewById(R.id.current_playing_img);
                holder.liveIndicatorLayout = itemView.findViewById(R.id.media_type_icon_container_);

                // The adapter-level fields are pointed at this row's player so that the pause,
                // resume, destroy and mute methods control it.
                playerView = holder.playerView;
                player = holder.player;
                progressBar = holder.progressBar;
                player.getExoPlayerSettings().enableChunkLessPreparation();
                videoPlayView = holder.videoPlayView;
                // The orientation delegate starts with rotation disallowed, and anything already
                // queued on its handler is dropped so that no pending rotation work runs.
                Handler handler1 = new Handler();
                DeviceOrientationDelegate deviceOrientationDelegate = new DeviceOrientationDelegate(activity, activity.getLifecycle(), handler1);
                deviceOrientationDelegate.onAllowRotationChanged(false);
                handler1.removeCallbacksAndMessages(null);

                // Fullscreen is routed through the inner handler, which passes the stream to the
                // activity's player instead of showing the dialog layout built here.
                holder.player.setFullscreenHandler(new ExtensibleListViewFullscreenHandler(videoPlayView, holder.playerView, new DialogLayoutDelegate(playerView, new FullscreenDialog(activity, (activity), android.R.style.Theme_Black_NoTitleBar_Fullscreen)), deviceOrientationDelegate, new SystemUiDelegate(activity, activity.getLifecycle(), new Handler(), activity.getWindow().getDecorView())));
                // Before each play, reports a video play to the analytics helper with fixed
                // identifiers and position 0. The image and headline come from rest info when
                // present.
                holder.player.addListener(EventType.BEFORE_PLAY, new AdvertisingEvents.OnBeforePlayListener() {
                    @Override
                    public void onBeforePlay(BeforePlayEvent beforePlayEvent) {
                        Log.e("liveEventsCallback", "onBeforePlay called");
                        String liveStreamImage = null, headline = null;

                        // Any failure while reading rest info leaves the image and headline null,
                        // and tracking still runs.
                        try {
                            RestInfo restInfo = activity.getRestInfo();
                            liveStreamImage = restInfo.getLiveStream().getLiveStreamImage();
                            headline = restInfo.getLiveStream().getHeadline();
                        } catch (Exception ex) {
                            // rest info may be missing; tracking goes on without it
                        }

                        ParselyHelper.trackVideoPlay(activity, "https://www.bradeza.com/livestream-البث-المباشر", "UdwAPpvV", 0, headline, liveStreamImage, " LIVE-STREAM", "Sky News Arabia");
                    }
                });
                holder.player.addListener(EventType.PAUSE, new VideoPlayerEvents.OnPauseListener() {

                    @Override
                    public void onPause(@NonNull PauseEvent pauseEvent) {
                        ParselyHelper.trackVideoPause(activity);
                    }
                });
                // holder is reassigned earlier in getView, so the anonymous listener below needs
                // this separate final copy.
                LiveEventsViewHolder finalHolder = holder;
                // On the first PLAY, hides the loading spinner and turns on the controls that were
                // switched off just before autoplay. It also leaves the app's picture-in-picture
                // video player so only one player runs.
                holder.player.addListener(EventType.PLAY, new VideoPlayerEvents.OnPlayListener() {
                    @Override
                    public void onPlay(@NonNull PlayEvent playEvent) {
                        finalHolder.progressBar.setVisibility(View.GONE);
                        finalHolder.player.setControls(true);
                        if (activity != null && activity.getSnaApplication() != null) {
                            activity.getSnaApplication().exitPictureInPictureForVideoPlayer();
                        }

                    }
                });
                // Only the offline case is changed: the error text becomes the no-internet message
                // and the error code is hidden. Other errors keep the player's own display, and
                // any exception inside is swallowed.
                holder.player.addListener(EventType.ERROR, new VideoPlayerEvents.OnErrorListener() {
                    @Override
                    public void onError(@NonNull ErrorEvent errorEvent) {
                        try {
                            Log.e("liveEventsCallback", "onError called ");
                            if (!ConnectivityUtil.isConnectionAvailable(activity)) {
                                TextView textView = playerView.findViewById(R.id.error_message_txt);
                                if (textView != null) {
                                    Log.e("playerError", "error on the player");
                                    textView.setText(activity.getString(R.string.no_internet_available_text));
                                }

                                TextView textView2 = playerView.findViewById(R.id.error_code_txt);
                                if (textView2 != null) {
                                    textView2.setVisibility(View.INVISIBLE);
                                }
                            }

                        } catch (Exception ex) {
                        }
                    }
                });
                holder.player.addListener(EventType.CONTROLBAR_VISIBILITY, new ControlsVisibilityCallback(holder));
                holder.player.addListener(EventType.CONTROLS, new ControlCallback(holder));
                holder.player.addListener(EventType.SETUP_ERROR, new VideoPlayerEvents.OnSetupErrorListener() {
                    @Override
                    public void onSetupError(@NonNull SetupErrorEvent setupErrorEvent) {
                        Log.e("liveEventsCallback", "onSetupError called");
                    }
                });
                // Tapping the cast image shows the connecting dialog while a session is starting.
                // Once connected, it offers a queue dialog only if the device is not already
                // playing this live URL. The dialog's four actions are play now (replace the
                // queue, make live the current video and clear the next playlist), add to queue,
                // disconnect and cancel.
                holder.currentPlayingCastImage.setOnClickListener(new OneClickListener() {
                    @Override
                    public void onOneClick(View v) {
                        if (CastUtils.isCastSessionConnecting(activity)) {
                            CastUtils.showCastingDialog(activity);
                        } else if (CastUtils.isCastSessionConnected(activity)) {
                            if (activity != null && activity.videoDto != null) {
                                if (!CastUtils.isCurrentLiveEventBeingCasted(liveURL.toString(), activity.videoDto.getVideoUrl(), activity)) {
                                    CastUtils.showAddToQueueDialog(activity,false, new OneClickListener() {
                                        @Override
                                        public void onOneClick(View v) {

                                            CastUtils.loadMediaItemAsQueue(liveVideoDto, activity, true, 0.0d, true);
                                            activity.videoDto = liveVideoDto;
                                            activity.nextPlayList.videoDtoList = new ArrayList();
                                        }
                                    }, new OneClickListener() {
                                        @Override
                                        public void onOneClick(View v) {
                                            CastUtils.addMediaItemToQueue(liveVideoDto, activity);
                                        }
                                    }, new OneClickListener() {
                                        @Override
                                        public void onOneClick(View v) {
                                            // disconnect the session
                                            activity.disableCastSession();
                                        }
                                    }, new OneClickListener() {
                                        @Override
                                        public void onOneClick(View v) {
                                            // cancel the dialog
                                        }
                                    });

                                }
                            }
                        }
                    }
                });

                // 16:9 height from the screen width; for example, 1080 * 0.5625 = 607.5, which
                // rounds to 608.
                holder.playerView.getLayoutParams().height = Math.round(AppUtils.getScreenWidth(activity) * 0.5625f);
                UiConfig uiConfig = new UiConfig.Builder()
                        .displayAllControls()           // Show all available controls
                        .hide(UiGroup.SIDE_SEEK)        // Hide controls by their UiGroup definition
                        .hide(UiGroup.SETTINGS_MENU)
                        .build();

                // A one-entry playlist holding item, which the constructor built from liveURL;
                // setup uses whatever item holds at this moment.
                PlayerConfig config = new PlayerConfig.Builder()
                        .uiConfig(uiConfig)
                        .playlist(Arrays.asList(item)).build();

                // applying the player config created.
                holder.player.setup(config);
                // Autoplay needs three things: the fragment is not paused, no cast session is
                // connected, and picture-in-picture is inactive. A null application object also
                // skips autoplay. Controls stay off until the PLAY listener turns them back on.
                if (!isFragmentPaused && !CastUtils.isCastSessionConnected(activity)) {
                    if (activity.getSnaApplication() != null && !activity.getSnaApplication().isPictureInPictureForVideoPlayerActive()) {
                        holder.player.setControls(false);
                        holder.player.play();
                    }
                }
                holder.mediaRouteOverPlayerButton.setAlwaysVisible(true);

                // setAllowClickWhenDisabled exists only from API 31, so older devices skip it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    holder.mediaRouteOverPlayerButton.setAllowClickWhenDisabled(true);
                }
                // Without Google Play services the cast route button is hidden and never wired to
                // the cast framework.
                if (!activity.isGoogleApiAvailable()) {
                    holder.mediaRouteOverPlayerButton.setVisibility(View.GONE);
                } else {
                    holder.mediaRouteOverPlayerButton.setVisibility(View.VISIBLE);
                    CastButtonFactory.setUpMediaRouteButton(activity, holder.mediaRouteOverPlayerButton);


                    holder.mediaRouteOverPlayerButton.setOnClickListener(new OneClickListener() {
                        @Override
                        public void onOneClick(View v) {

                            // When no session is connecting or connected, marks the live stream as
                            // the activity's current video, so a session started from this button
                            // picks up the live stream.
                            if (!CastUtils.isCastSessionConnecting(activity) && !CastUtils.isCastSessionConnected(activity)) {
                                activity.videoDto = liveVideoDto;
                            }
                            v.callOnClick();
                        }
                    });

                }
                // Loads the live-stream artwork into the cast image shown while casting.
                ImageUtils.loadImageNoPlaceHolder(liveVideoDto.getVideoImageUrl(), holder.currentPlayingCastImage);

            } else if (type == 1) {
                // Header row: its title is set here and again on every bind of position 1.
                itemView = layoutInflater.inflate(R.layout.widget_header, null);
                holder = new LiveEventsViewHolder();
                holder.otherEventsTitleView = (TextView) itemView.findViewById(R.id.widget_title_label);
                holder.otherEventsTitleView.setText(otherLiveEventsStr);
                itemView.setTag(holder);
            } else if (type == 2) {
                itemView = layoutInflater.inflate(R.layout.live_events_video_frame, null);
                holder = new LiveEventsViewHolder();
                itemView.setTag(holder);
                holder.image = (ImageView) itemView.findViewById(R.id.image_view);
                holder.titleText = (TextView) itemView.findViewById(R.id.liveEventTitleText);
                // Teaser images use the same 16:9 height as the player.
                holder.image.getLayoutParams().height = Math.round(AppUtils.getScreenWidth(activity) * 0.5625f);
                holder.mediaIcon = (ImageView) itemView.findViewById(R.id.media_icon);
                holder.mediaIconLabel = (TextView) itemView.findViewById(R.id.media_type_icon_label);

                // Scales the media icon's layout width by the font scale and then copies the width
                // to the height to keep it square; for example, 40 px at scale 1.3 becomes 52 x
                // 52.
                if (holder.mediaIcon != null) {
                    holder.mediaIcon.getLayoutParams().width = (Math.round(holder.mediaIcon.getLayoutParams().width * AppUtils.getFontScale(activity)));
                    holder.mediaIcon.getLayoutParams().height = (holder.mediaIcon.getLayoutParams().width);
                }
            }
        } else {
            holder = (LiveEventsViewHolder) itemView.getTag();

            // Position 0 always receives a type-0 view, so holder.player is set. The player is
            // restarted only if it is in any state other than playing, buffering or paused, and
            // only when no cast session is connected and picture-in-picture is inactive.
            if (position == 0 && !isFragmentPaused) {
                Log.e("LifeCycle", "Play 3 " + holder.player.getState());
                if (holder.player.getState() != PlayerState.PLAYING && holder.player.getState() != PlayerState.BUFFERING && holder.player.getState() != PlayerState.PAUSED && !CastUtils.isCastSessionConnected(activity)) {
                    if (activity.getSnaApplication() != null && !activity.getSnaApplication().isPictureInPictureForVideoPlayerActive()) {
                        holder.player.play();
                        activity.videoDto = liveVideoDto;
                        Log.e("LifeCycle", "Play 2");
                    }

                }
            }

            Log.e("liveEvents", " else view holder  " + position);
        }
        // Every bind of row 0 recomputes the cast overlay and tags the player view with liveURL;
        // the cast checks read that tag back with getTag.
        if (position == 0 && holder != null) {
            updateCellForCastControls(holder);
            playerView.setTag(R.string.player_video_url, liveURL);


        }

        if (position == 1) {

            if (holder != null && holder.otherEventsTitleView != null) {
                holder.otherEventsTitleView.setText(otherLiveEventsStr);
            }
        }
        // getItem maps position p to mData[p - 2] and returns null for rows outside the data, so
        // such rows keep their previous content.
        if (position > 1) {
            ContentFullTeaser teaser = (ContentFullTeaser) getItem(position);
            if (teaser != null) {
                if (type > 1) {
                    // The image URL is resolved at the TOP size from the teaser, and the title is
                    // trimmed before display.
                    String imageUrl = UrlUtil.getMainImageUrl(teaser, AppConstants.ImageSizeType.TOP, activity);
                    ImageUtils.loadImage(imageUrl, holder.image);
                    holder.titleText.setVisibility(View.VISIBLE);
                    holder.titleText.setText(teaser.getTitle().trim());

                } else {
                    holder.titleText.setVisibility(View.GONE);
                    holder.titleText.setText("");
                }

            }
        }


        return itemView;
    }

    /**
     * Merges incoming teasers by id. Each existing entry with a matching id is replaced in place,
     * and an item with no match is appended. For example, ids [a, b] merged with [b', c] become
     * [a, b', c]. mData must be non-null. A null or empty container changes nothing and does not
     * notify.
     */
    public void addData(MostPopularContainer mostPopularContainer) {
        if (mostPopularContainer.getContentItems() != null && !mostPopularContainer.getContentItems().isEmpty()) {
            List<ContentFullTeaser> items = mostPopularContainer.getContentItems();
            for (ContentFullTeaser item : items) {
                boolean itemUpdated = false;
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).getId().equals(item.getId())) {
                        mData.set(i, item);
                        itemUpdated = true;
                    }
                }

                if (!itemUpdated) {
                    mData.add(item);
                }
            }
            notifyDataSetChanged();
        }
    }


    @Override
    public int getCount() {
        if (mData != null) {
            // Two fixed rows come before the teasers, the player and the header; for example, 5
            // teasers give 7 rows.
            return (mData.size() + 2);
        } else {
            return 1;
        }
    }

    @Override
    public Object getItem(int position) {
        ContentFullTeaser item = null;
        // Rows 0 and 1 and any row past the data return null; row 2 is mData[0].
        if (position > 1 && mData != null && !mData.isEmpty() && position < (mData.size() + 2)) {
            item = mData.get(position - 2);
        }
        return item;
    }

    @Override
    public long getItemId(int position) {
        // Teaser rows use the content ID parsed as a long, so an ID that is not numeric throws
        // NumberFormatException. Rows 0 and 1 use their position as the ID.
        if (position > 1 && mData != null && !mData.isEmpty()) {
            ContentFullTeaser item = mData.get(position - 2);
            return Long.parseLong(item.getContentID());
        }
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // getView's types: 0 the live player cell, 1 the other-events header, 2 an event teaser.
        return Math.min(position, 2);
    }


    /**
     * Replaces the list reference without calling notifyDataSetChanged.
     */
    public void setmData(List<ContentFullTeaser> mData) {
        this.mData = mData;
    }

    public String getPageTitle() {
        // Uses the tab name from rest info when both rest info and its tab settings exist;
        // otherwise it uses the string resource.
        return (activity.getRestInfo() != null && activity.getRestInfo().getTabSettings() != null) ? activity.getRestInfo().getTabSettings().getMostPopularTabName() : activity.getString(R.string.top_news_page_label);
    }

    public List<ContentFullTeaser> getmData() {
        return mData;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Scans the live-stream URLs from the application's info object. For each platform the last
     * matching entry wins. The HLSANDROID URL is preferred over HTTPLiveStream, and liveURL
     * becomes null when neither is listed. The chain up to getLiveStreamUrl is dereferenced
     * without checks.
     */
    public void setLiveURL() {
        String hlsAndroidUrl = null;
        String httpLiveStreamUrl = null;
        List<LiveStreamUrl> liveStreamUrls = ((SNAApplication) activity.getApplicationContext()).getInfoObject().getLiveStream().getLiveStreamUrl();
        for (LiveStreamUrl liveStreamUrl : liveStreamUrls) {
            if ("HTTPLiveStream".equals(liveStreamUrl.getPlatform())) {
                httpLiveStreamUrl = liveStreamUrl.getUrl();
            } else if ("HLSANDROID".equals(liveStreamUrl.getPlatform())) {
                hlsAndroidUrl = liveStreamUrl.getUrl();
            } else if ("RealTimeStreaming".equals(liveStreamUrl.getPlatform())) {
                liveStreamUrl.getUrl();
            }
        }

        // prefer the Android HLS stream, fall back to the HTTP live stream
        if (!TextUtils.isEmpty(hlsAndroidUrl)) {
            liveURL = hlsAndroidUrl;
        } else {
            liveURL = httpLiveStreamUrl;
        }


    }

    /**
     * Reads element 0 directly, so mData must be non-null and non-empty; an empty string is
     * returned only when that element is null.
     */
    public String getDefaultURLFromData() {
        if (mData.get(0) != null) {
            return mData.get(0).getUrl();
        } else {
            return "";
        }
    }

    /**
     * Builds the playlist item from liveURL, so it must run after setLiveURL. The image is empty
     * when the activity or its rest info is missing.
     */
    public void initPlayerView() {
        String imageUrl = "";
        if (activity != null && activity.getRestInfo() != null) {
            imageUrl = AppUtils.getLiveStreamImageUrl(activity.getRestInfo());
        }

        item = new PlaylistItem.Builder()
                .mediaId("UdwAPpvV")
                .file(liveURL)
                .image(imageUrl)
                .build();
    }

    /**
     * Replaces item with one that points at the activity's vertical stream URL. Only a later
     * player setup reads item; getView runs setup when row 0 is inflated.
     */
    public void initVerticalPlayerView() {
        String imageUrl = "";
        if (activity != null && activity.getRestInfo() != null) {
            imageUrl = AppUtils.getLiveStreamImageUrl(activity.getRestInfo());
        }
        item = new PlaylistItem.Builder()
                .mediaId("UdwAPpvV")
                .file(activity.getVerticalLiveUrl(activity.getRestInfo()))
                .image(imageUrl)
                .build();
    }

    /**
     * Stops playback and marks the fragment as paused so that getView does not restart the player.
     * The guard tests playerView, but player is safe to use because both are assigned and cleared
     * together.
     */
    public void onFragmentPaused() {

        if (playerView != null) {
            Log.e("videoView", " " + player.getState());
            player.stop();

        }
        this.isFragmentPaused = true;
    }

    /**
     * Same stop as onFragmentPaused but leaves isFragmentPaused unchanged, so a later getView bind
     * can still restart playback.
     */
    public void stopPlayer() {

        if (playerView != null) {
            Log.e("videoView", " " + player.getState());
            player.stop();

        }

    }

    /**
     * After this, getPlayer and getPlayerView return null, and the stop, pause, mute and resume
     * methods skip the player.
     */
    public void onFragmentDestroyed() {
        if (player != null) {
            player.stop();
        }

        item = null;
        playerView = null;
        player = null;
    }

    /**
     * Clears the paused flag first so that getView binds can autoplay again even if the restart
     * below does not run. The player is restarted here only after a return from vertical playback,
     * with no cast session and no picture-in-picture. The spinner is shown until the PLAY listener
     * hides it.
     */
    public void onFragmentResumed() {
        isFragmentPaused = false;
        try {
            // check to not start playing live event in case that casting is happening or picture in picture is active.
            if (!CastUtils.isCastSessionConnected(activity)) {
                if (activity.getSnaApplication() != null && !activity.getSnaApplication().isPictureInPictureForVideoPlayerActive()) {
                    if (player != null && resumeFromVertical) {
                        progressBar.setVisibility(View.VISIBLE);
                        player.setControls(false);
                        player.play();
                    }
                }
            }
        } catch (Exception ex) {
            Log.e("onFragmentResumed", "exception " + ex.getMessage());
            ex.printStackTrace();
        }

    }

    /**
     * Takes mFullscreenPlayer out of fullscreen when that field is set.
     */
    public void onBackPressed() {
        if (mFullscreenPlayer != null) {
            mFullscreenPlayer.setFullscreen(false, false);
        }
    }

    public boolean isFullScreen() {
        return (mFullscreenPlayer != null && mFullscreenPlayer.getFullscreen());
    }

    /**
     * Fullscreen handler for the list player. It sends fullscreen to the activity's player, and
     * when the request is not vertical it puts the view back into the list's container on exit.
     */
    private class ExtensibleListViewFullscreenHandler extends ExtensibleFullscreenHandler {
        private ViewGroup mPlayerContainer;
        private JWPlayerView mPlayerView;

        public ExtensibleListViewFullscreenHandler(ViewGroup playerContainer,
                                                   JWPlayerView playerView,
                                                   LayoutDelegate layoutDelegate,
                                                   DeviceOrientationDelegate deviceOrientationDelegate,
                                                   SystemUiDelegate systemUiDelegate) {
            super(layoutDelegate, deviceOrientationDelegate, systemUiDelegate);
            mPlayerContainer = playerContainer;
            mPlayerView = playerView;
        }

        /**
         * Switches liveURL to the activity's rest-info URL and marks the stream as vertical. It
         * then starts the activity's player with the live URL and the vertical URL, or shows a
         * connection error when there is no URL. Finally it turns fullscreen off on the embedded
         * player so it stays in the list.
         */
        @Override
        public void onFullscreenRequested() {
            // Full screen opens the live stream in the activity's own player instead.
            Log.e("full_screen", "full screen requested");
            liveURL = activity.getRestInfoLiveURL(activity.getRestInfo());
            String verticalStreamUrl = activity.getVerticalLiveUrl(activity.getRestInfo());
            isVerticalStream = true;
            if (liveURL != null) {
                activity.playVideo(liveURL, "البث المباشر سكاي نيوز عربية", AppUtils.getLiveStreamImageUrl(activity.getRestInfo()), Integer.valueOf(12), true, "UdwAPpvV", null, false, verticalStreamUrl, true, null, null, null);
            } else {
                AppUtils.showConnectionErrorMessage(activity);
            }
            player.setFullscreen(false, false);
        }


        @Override
        public void onFullscreenExitRequested() {
            Log.e("full_screen", "full screen exited requested " + isVerticalStream);
            // Runs only for non-vertical requests. It locks the activity to portrait, removes the
            // player view from its current parent, and posts the re-add so that it runs after the
            // removal has been processed.
            if (!isVerticalStream) {
                // Return the view to the list's view hierarchy when fullscreen is exited.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                Log.e("full_screen", "full screen exited requested going to remove from parent");
                try {
                    // Remove the view from the list's view hierarchy.
                    if (mPlayerView != null && mPlayerView.getParent() != null) {
                        ((ViewGroup) mPlayerView.getParent()).removeView(mPlayerView);
                    }

                    mPlayerContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            // Re-add the JWPlayerView to its container with the list's layout params.
                            mPlayerContainer.addView(mPlayerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(AppUtils.getScreenWidth(activity) * 0.5625f)));
                            mFullscreenPlayerView = null;

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        }

        /**
         * These three overrides only log and never call the base class, so the base handler's
         * rotation, layout-parameter and system-flag changes are not applied.
         */
        @Override
        public void onAllowRotationChanged(boolean allow) {
            Log.e("fullScreenHandler", "onAllowRotationchange " + allow);
        }

        @Override
        public void updateLayoutParams(@NonNull ViewGroup.LayoutParams params) {
            Log.e("fullScreenHandler", "updateLayoutParams ");
        }

        @Override
        public void setUseFullscreenLayoutFlags(boolean useFullscreenLayoutFlags) {
            Log.e("fullScreenHandler", "setUseFullscreenLayoutFlags " + useFullscreenLayoutFlags);
        }

    }

    public void pausePlayer() {
        if (player != null) {
            player.pause();
        }
    }

    public String getOtherLiveEventsStr() {
        return otherLiveEventsStr;
    }

    public void setOtherLiveEventsStr(String otherLiveEventsStr) {
        this.otherLiveEventsStr = otherLiveEventsStr;
    }

    /**
     * Detaches only the fullscreen handler, and any exception is ignored; the other player
     * listeners stay registered.
     */
    public void clearPlayerCallbacks() {

        try {
            if (player != null) {
                player.setFullscreenHandler(null);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Creates a new live VideoDto with id "0", the current liveURL, and the image and headline
     * from rest info. Rest info and its live stream must be non-null, because both are
     * dereferenced directly and the constructor calls this method. Click handlers read the field
     * at click time, so they pick up the latest object.
     */
    public VideoDto getVideoDtoForLiveStream() {
        liveVideoDto = new VideoDto();
        liveVideoDto.setVideoId("0");
        liveVideoDto.setLiveStream(true);
        liveVideoDto.setVideoUrl(liveURL);

        RestInfo restInfo = activity.getRestInfo();
        String liveStreamImageUrl = restInfo.getLiveStream().getLiveStreamImage();
        String headline = restInfo.getLiveStream().getHeadline();
        liveVideoDto.setVideoImageUrl(liveStreamImageUrl);
        liveVideoDto.setHeadline(headline);

        return liveVideoDto;
    }

    /**
     * Hides every cast-overlay piece, including the route button and the live indicator; callers
     * then re-show the pieces their state needs.
     */
    public void hideRemainingControlsForCastLayout(LiveEventsViewHolder viewHolder) {

        if (viewHolder != null) {
            viewHolder.slider.setVisibility(View.GONE);
            viewHolder.playPauseBtn.setVisibility(View.GONE);
            viewHolder.castedTitleText.setVisibility(View.GONE);
            viewHolder.gradientView.setVisibility(View.GONE);
            viewHolder.currentPlayingCastImage.setVisibility(View.GONE);
            viewHolder.mediaRouteOverPlayerButton.setVisibility(View.GONE);
            viewHolder.liveIndicatorLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Shows the overlay for a device that is playing this stream. The slider stays hidden, and the
     * title joins the string resource with the cast device's name.
     */
    public void showRemainingControlsForCastLayout(LiveEventsViewHolder viewHolder) {

        if (viewHolder != null) {

            viewHolder.slider.setVisibility(View.GONE);
            viewHolder.playPauseBtn.setVisibility(View.VISIBLE);
            viewHolder.castedTitleText.setVisibility(View.VISIBLE);
            viewHolder.gradientView.setVisibility(View.VISIBLE);
            viewHolder.mediaRouteOverPlayerButton.setVisibility(View.VISIBLE);
            viewHolder.castedTitleText.setVisibility(View.VISIBLE);
            viewHolder.currentPlayingCastImage.setVisibility(View.VISIBLE);
            viewHolder.castedTitleText.setText(activity.getString(R.string.playing_on_casted_device) + " " + CastUtils.getCurrentCastingDeviceName(activity));


        }
    }

    /**
     * Chooses one of four states for row 0. If the cast device is playing this live stream, the
     * full overlay is shown and the local player is paused with its controls off. If some other
     * cast session is connected, only the cast image and live indicator are shown. If
     * picture-in-picture is active, the local player is paused with its controls on. Otherwise the
     * local player is shown with its controls on. Any exception is printed.
     */
    public void updateCellForCastControls(LiveEventsViewHolder viewHolder) {
        if (viewHolder != null) {

            try {
                // Because && binds tighter than ||, this is true when the remote item's "videoId"
                // custom data equals liveURL (ignoring case), or when a session is connected and
                // the tagged URL is reported as being cast.
                if ((CastUtils.getRemoteMediaClient(activity) != null) && CastUtils.getRemoteMediaClient(activity).getCurrentItem() != null && CastUtils.getRemoteMediaClient(activity).getCurrentItem().getCustomData() != null && CastUtils.getRemoteMediaClient(activity).getCurrentItem().getCustomData().getString("videoId").equalsIgnoreCase(liveURL) || (CastUtils.isCastSessionConnected(activity) && CastUtils.isCurrentLiveEventBeingCasted(playerView.getTag(R.string.player_video_url).toString(), activity.videoDto.getVideoUrl(), activity))) {
                    viewHolder.currentPlayingLayout.setVisibility(View.VISIBLE);
                    Log.e("video_id", "going to show current playing ");

                    showRemainingControlsForCastLayout(viewHolder);
                    // Replaces any earlier listener on each bind. A tap toggles the remote player
                    // between play and pause based on its current state, and failures are ignored.
                    viewHolder.playPauseBtn.setOnClickListener(new OneClickListener() {
                        @Override
                        public void onOneClick(View v) {
                            try {
                                if (CastUtils.getRemoteMediaClient(activity).getMediaStatus().getPlayerState() == MediaStatus.PLAYER_STATE_PAUSED) {
                                    CastUtils.getRemoteMediaClient(activity).play();
                                } else {
                                    CastUtils.getRemoteMediaClient(activity).pause();
                                }
                            } catch (Exception ex) {
                            }
                        }
                    });
                    // The button icon reflects the remote state: a play icon while the remote
                    // player is paused, and a pause icon in every other state.
                    if ((CastUtils.getRemoteMediaClient(activity) != null) && (CastUtils.getRemoteMediaClient(activity).getMediaStatus() != null)) {
                        MediaStatus mediaStatus = CastUtils.getRemoteMediaClient(activity).getMediaStatus();
                        if (mediaStatus != null && viewHolder.playPauseBtn != null) {
                            if (mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_PAUSED) {
                                viewHolder.playPauseBtn.setImageResource(R.drawable.play_2);

                            } else {
                                viewHolder.playPauseBtn.setImageResource(R.drawable.ic_pause);
                            }
                        }
                    }
                    player.pause();
                    player.setControls(false);
                } else {
                    Log.e("video_id", "in else remote media is null");

                    if (CastUtils.isCastSessionConnected(activity) || activity.getSnaApplication().isPictureInPictureForVideoPlayerActive()) {
                        if (CastUtils.isCastSessionConnected(activity)) {
                            player.pause();
                            player.setControls(false);
                            viewHolder.currentPlayingLayout.setVisibility(View.VISIBLE);
                            hideRemainingControlsForCastLayout(viewHolder);
                            viewHolder.currentPlayingCastImage.setVisibility(View.VISIBLE);
                            viewHolder.liveIndicatorLayout.setVisibility(View.VISIBLE);

                        } else if (activity.getSnaApplication().isPictureInPictureForVideoPlayerActive()) {
                            player.pause();
                            player.setControls(true);
                        }
                    } else {
                        if (playerView != null) {
                            playerView.setVisibility(View.VISIBLE);
                            player.setControls(true);
                            viewHolder.currentPlayingLayout.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }


        }


    }

    /**
     * One holder type serves all three row layouts; only the fields of its own layout are set, and
     * the others stay null.
     */
    static class LiveEventsViewHolder {
        JWPlayer player;
        JWPlayerView playerView;
        TextView otherEventsTitleView;
        TextView titleText;
        ImageView image;
        ImageView mediaIcon;
        TextView mediaIconLabel;
        ProgressBar progressBar;
        RelativeLayout videoPlayView;


        Slider slider;
        ImageButton playPauseBtn;
        TextView castedTitleText;
        View gradientView;
        RelativeLayout currentPlayingLayout;
        ImageView currentPlayingCastImage;
        LinearLayout liveIndicatorLayout;
        MediaRouteButton mediaRouteOverPlayerButton;

    }

    /**
     * Reacts to the player's controls being turned on or off and applies the same cast-overlay
     * states as updateCellForCastControls. Exceptions are printed.
     */
    class ControlCallback implements VideoPlayerEvents.OnControlsListener {
        LiveEventsViewHolder liveEventsViewHolder;

        public ControlCallback(LiveEventsViewHolder liveEventsViewHolder) {
            this.liveEventsViewHolder = liveEventsViewHolder;
        }

        @Override
        public void onControls(@NonNull ControlsEvent controlsEvent) {
            try {
                // When controls turn on, the overlay starts hidden except for its container and
                // the route button; the checks below then adjust it.
                if (controlsEvent.getControls()) {
                    liveEventsViewHolder.currentPlayingLayout.setVisibility(View.VISIBLE);
                    hideRemainingControlsForCastLayout(liveEventsViewHolder);
                    liveEventsViewHolder.mediaRouteOverPlayerButton.setVisibility(View.VISIBLE);
                }
                // Full overlay when a session is playing this live stream; only the cast image and
                // live indicator for any other session; with no session, only the route button.
                if (CastUtils.isCastSessionConnected(activity) && CastUtils.isCurrentLiveEventBeingCasted(playerView.getTag(R.string.player_video_url).toString(), activity.videoDto.getVideoUrl(), activity)) {
                    liveEventsViewHolder.currentPlayingLayout.setVisibility(View.VISIBLE);
                    showRemainingControlsForCastLayout(liveEventsViewHolder);
                    Log.e("video_id", "going to show current playing -2---");
                    liveEventsViewHolder.mediaRouteOverPlayerButton.setVisibility(View.VISIBLE);

                } else {
                    if (CastUtils.isCastSessionConnected(activity)) {
                        liveEventsViewHolder.currentPlayingLayout.setVisibility(View.VISIBLE);
                        hideRemainingControlsForCastLayout(liveEventsViewHolder);
                        liveEventsViewHolder.currentPlayingCastImage.setVisibility(View.VISIBLE);
                        liveEventsViewHolder.liveIndicatorLayout.setVisibility(View.VISIBLE);
                    } else {
                        liveEventsViewHolder.currentPlayingLayout.setVisibility(View.VISIBLE);
                        hideRemainingControlsForCastLayout(liveEventsViewHolder);
                        liveEventsViewHolder.mediaRouteOverPlayerButton.setVisibility(View.VISIBLE);

                    }

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Reacts to the control bar appearing or hiding. Both branches keep the same overlay while any
     * cast session is connected. With no session, a visible bar shows the route button and a
     * hidden bar hides all overlay pieces.
     */
    class ControlsVisibilityCallback implements VideoPlayerEvents.OnControlBarVisibilityListener {
        LiveEventsViewHolder liveEventsViewHolder;

        public ControlsVisibilityCallback(LiveEventsViewHolder liveEventsViewHolder) {
            this.liveEventsViewHolder = liveEventsViewHolder;

        }

        @Override
        public void onControlBarVisibilityChanged(@NonNull ControlBarVisibilityEvent controlBarVisibilityEvent) {
            if (controlBarVisibilityEvent.isVisible()) {
                // check whether to show the cast controls
                if (CastUtils.isCastSessionConnected(activity) && playerView != null && activity.videoDto != null && CastUtils.isCurrentLiveEventBeingCasted(playerView.getTag(R.string.player_video_url).toString(), activity.videoDto.getVideoUrl(), activity)) {
                    liveEventsViewHolder.currentPlayingLayout.setVisibility(View.VISIBLE);
                    showRemainingControlsForCastLayout(liveEventsViewHolder);

                } else {

                    if (CastUtils.isCastSessionConnected(activity)) {
                        liveEventsViewHolder.currentPlayingLayout.setVisibility(View.VISIBLE);
                        hideRemainingControlsForCastLayout(liveEventsViewHolder);
                        liveEventsViewHolder.currentPlayingCastImage.setVisibility(View.VISIBLE);
                        liveEventsViewHolder.liveIndicatorLayout.setVisibility(View.VISIBLE);
                    } else {
                        liveEventsViewHolder.currentPlayingLayout.setVisibility(View.VISIBLE);
                        hideRemainingControlsForCastLayout(liveEventsViewHolder);
                        liveEventsViewHolder.mediaRouteOverPlayerButton.setVisibility(View.VISIBLE);
                    }
                }

            } else {

                if (CastUtils.isCastSessionConnected(activity) && playerView != null && activity.videoDto != null && CastUtils.isCurrentLiveEventBeingCasted(playerView.getTag(R.string.player_video_url).toString(), activity.videoDto.getVideoUrl(), activity)) {
                    liveEventsViewHolder.currentPlayingLayout.setVisibility(View.VISIBLE);
                    showRemainingControlsForCastLayout(liveEventsViewHolder);

                } else {
                    if (CastUtils.isCastSessionConnected(activity)) {
                        liveEventsViewHolder.currentPlayingLayout.setVisibility(View.VISIBLE);
                        hideRemainingControlsForCastLayout(liveEventsViewHolder);
                        liveEventsViewHolder.currentPlayingCastImage.setVisibility(View.VISIBLE);
                        liveEventsViewHolder.liveIndicatorLayout.setVisibility(View.VISIBLE);
                    } else {
                        // With the bar hidden and no session, every overlay piece is hidden, but
                        // currentPlayingLayout keeps whatever visibility it already had.
                        hideRemainingControlsForCastLayout(liveEventsViewHolder);
                    }

                }

            }


        }
    }


}
