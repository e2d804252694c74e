package com.bradeza.android.livestory.adapter;

import android.content.pm.ActivityInfo;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.MediaStatus;
import com.fennelin.bradeza.R;
import com.jwplayer.pub.api.events.ControlBarVisibilityEvent;
import com.jwplayer.pub.api.events.ControlsEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.fullscreen.ExtensibleFullscreenHandler;
import com.jwplayer.pub.api.fullscreen.delegates.DeviceOrientationDelegate;
import com.jwplayer.pub.api.fullscreen.delegates.LayoutDelegate;
import com.jwplayer.pub.api.fullscreen.delegates.SystemUiDelegate;
import com.jwplayer.pub.view.JWPlayerView;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.casting.CastUtils;
import com.bradeza.android.dto.RestInfo;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.fragment.scrollable.VideoDto;
import com.bradeza.android.manager.FavoritesDataManager;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.view.OneClickListener;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class LiveStoryListAdapter extends RecyclerView.Adapter<LiveStoryElementViewHolder> implements  VideoPlayerEvents.OnPlayListener{

    /**
     * Hashtable rejects null keys and values, so every entry holds a live WebView.
     */
    Hashtable<Integer, WebView> map = new Hashtable<Integer, WebView>();

    ViewGroup mRootView;
    private HomePageActivity activity;
    JWPlayerView liveEventPlayerView;
    boolean isVerticalStream = false;

    boolean isGoogleApiAvailable = false;

    private String liveURL;


    private VideoDto liveVideoDto;


    public void clearCustomHtmlMap() {
        try {
            // Each WebView is detached from its parent before destroy(), and its entry is removed
            // through the iterator. That way the map ends empty once the loop finishes.
            Iterator<Map.Entry<Integer, WebView>> it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Integer, WebView> pair = it.next();
                ((ViewGroup) pair.getValue().getParent()).removeView(pair.getValue());
                pair.getValue().destroy();
                it.remove(); // avoids a ConcurrentModificationException
            }
        } catch (Exception e) {

        }
    }

    public boolean isSaved(ContentFullTeaser articleLevel0) {
        // The id is parsed with Long.valueOf. A non-numeric id throws NumberFormatException to the
        // caller, because nothing here catches it.
        return FavoritesDataManager.getInstance(activity.getSnaApplication().getDaoSession(),
                activity).isContentAddedToFavorites(Long.valueOf(articleLevel0.getNonUrnId()));
    }

    /**
     * @param articleLevel0 the teaser to remove
     * @return always true
     */
    public boolean removeFromFavorites(ContentFullTeaser articleLevel0) {
        // Exceptions here are not caught, unlike in saveToFavorites.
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
        try {
            FavoritesDataManager
                    .getInstance(activity.getSnaApplication().getDaoSession(), activity)
                    .addContentToFavorites(articleLevel0);
        } catch (Exception e) {
        }
        return true;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        Log.e("livestoryadapt", "onDetachedFromRecyclerView");

        // Detaching from the list releases the live-event player. A later reattach does not
        // recreate it in this class.
        clearLiveEventsPlayerInstance();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        Log.e("livestoryadapt", "onAttachedToRecyclerView");

    }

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

    public void showRemainingControlsForCastLayout(LiveStoryLiveEventViewHolder liveStoryLiveEventHolder) {

        if (liveStoryLiveEventHolder != null) {
            // The slider stays hidden in both the shown and the hidden cast layouts.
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
            liveStoryLiveEventHolder.castedTitleText.setText(activity.getString(R.string.playing_on_casted_device)
                    + " " + CastUtils.getCurrentCastingDeviceName(activity));

        }
    }


    public void updateCellForCastControls(LiveStoryLiveEventViewHolder liveStoryLiveEventHolder,String currentLiveUrl) {
        if (liveStoryLiveEventHolder != null) {
            try {
                // The cast controls show only when the item on the receiver carries a videoId
                // equal to currentLiveUrl, ignoring case. A missing videoId key throws, and the
                // catch below logs it.
                if (CastUtils.getRemoteMediaClient(activity) != null &&
                        CastUtils.getRemoteMediaClient(activity).getCurrentItem() != null &&
                        CastUtils.getRemoteMediaClient(activity).getCurrentItem().getCustomData() != null && CastUtils.getRemoteMediaClient(activity).getCurrentItem().getCustomData().getString("videoId").equalsIgnoreCase(currentLiveUrl)) {
                    Log.e("updateCellForCastControls", "currentPlayingLayout visibility visible " + CastUtils.getRemoteMediaClient(activity).getCurrentItem().getCustomData().getString("videoId"));
                    liveStoryLiveEventHolder.currentPlayingLayout.setVisibility(View.VISIBLE);
                    showRemainingControlsForCastLayout(liveStoryLiveEventHolder);

                    liveStoryLiveEventHolder.playPauseBtn.setOnClickListener(new OneClickListener() {
                        @Override
                        public void onOneClick(View v) {
                            try {
                                // Any state other than paused counts as playing, so a tap pauses
                                // it. If there is no media status, the call throws and the catch
                                // swallows it.
                                if (CastUtils.getRemoteMediaClient(activity).getMediaStatus().getPlayerState() == MediaStatus.PLAYER_STATE_PAUSED) {
                                    CastUtils.getRemoteMediaClient(activity).play();
                                } else {
                                    CastUtils.getRemoteMediaClient(activity).pause();
                                }
                            } catch (Exception e) {

                            }

                        }
                    });
                    // The icon reflects the receiver state only at bind time. The click listener
                    // above does not update it.
                    MediaStatus mediaStatus = CastUtils.getRemoteMediaClient(activity).getMediaStatus();
                    if (mediaStatus != null&&liveStoryLiveEventHolder.playPauseBtn!=null) {
                        if (mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_PAUSED) {
                            liveStoryLiveEventHolder.playPauseBtn.setImageResource(R.drawable.play_2);
                        } else {
                            liveStoryLiveEventHolder.playPauseBtn.setImageResource(R.drawable.ic_pause);
                        }
                    }
                } else {
                    Log.e("updateCellForCastControls", "currentPlayingLayout visibility gone");
                    liveStoryLiveEventHolder.currentPlayingLayout.setVisibility(View.GONE);
                    // With no cast session the inline player is made visible again. With a session
                    // that is casting something else, only its controls come back and its
                    // visibility stays as it was.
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
     * Each call builds a fresh DTO and overwrites liveVideoDto. A rest info without a live-stream
     * entry throws here.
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
     * Unlike the live DTO, this one is not kept in a field.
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


    public int postCount() {
            return 0;
    }

    public float scaleFactor() {
        return 1.0f;
    }


    /**
     * Fullscreen requests are not shown inline here. They are passed on to the activity's player,
     * and the inline view stays in the list.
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



        @Override
        public void onFullscreenRequested() {
            Log.e("full_screen","full screen requested");
            // fullscreen is handed over to the activity's own player instead of the inline view
            String liveUrl = activity.getRestInfoLiveURL(activity.getRestInfo());
            String overrideVideoUrl = activity.getVerticalLiveUrl(activity.getRestInfo());
            // The vertical override URL only applies when this adapter's stream is the one the
            // rest info calls live. For any other URL it is blanked so the activity plays liveURL
            // as given.
            if(!liveUrl.equalsIgnoreCase(liveURL)){
                overrideVideoUrl ="";
            }
            // While this flag is true, onFullscreenExitRequested skips forcing portrait and moving
            // the view back into its container.
            isVerticalStream=true;
            if (liveURL != null) {
                activity.playVideo(liveURL, "البث المباشر قناة المثال", AppUtils.getLiveStreamImageUrl(activity.getRestInfo()), 12, true, "UdwAPpvV", null, false,overrideVideoUrl,true,null,null,null);
            } else {
                AppUtils.showConnectionErrorMessage(activity);
            }
            // Once the activity has taken over playback, the inline player is pulled back out of
            // fullscreen without its own transition. This leaves only one player in fullscreen.
            mPlayerView.getPlayer().setFullscreen(false,false);
        }

        @Override
        public void onFullscreenExitRequested() {
            Log.e("full_screen","full screen exited requested");
            if(!isVerticalStream) {
                activity.setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                // The view leaves mRootView first, and the re-add is posted to run later. A view
                // can have only one parent, so adding it before the removal would throw.
                mRootView.removeView(mPlayerView);
                mPlayerContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        // Height is a 16:9 share of screen width. For example, a 1080 px width
                        // gives 1080 * 0.5625 = 607.5, which rounds to 608 px.
                        mPlayerContainer.addView(mPlayerView, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                Math.round(
                                        AppUtils.getScreenWidth(activity) * 0.5625f)));
                    }
                });
            }
        }

        @Override
        public void onAllowRotationChanged(boolean b) {
            Log.e("fullScreenHandler","onAllowRotationchange " +b);
        }

        /**
         * These overrides only log and don't call super, so the base class's layout, rotation and
         * system-flag handling never runs for this handler.
         */
        @Override
        public void updateLayoutParams(ViewGroup.LayoutParams layoutParams) {
            Log.e("fullScreenHandler","updateLayoutParams ");
        }

        @Override
        public void setUseFullscreenLayoutFlags(boolean b) {
            Log.e("fullScreenHandler","setUseFullscreenLayoutFlags " +b);
        }
    }


    class ElectionCountDown extends CountDownTimer {
        TextView countDownText;
        private TextView counterLabelText;

        /**
         * After cancel(), neither onTick nor onFinish runs again.
         */
        public void stopTimer() {
            cancel();
        }

        public ElectionCountDown(long millisInFuture, long countDownInterval, TextView countDownText, TextView counterLabelText) {
            super(millisInFuture, countDownInterval);
            this.countDownText = countDownText;
            this.counterLabelText = counterLabelText;
        }

        /**
         * This is called once per countDownInterval with the remaining time in milliseconds.
         */
        public void onTick(long millisUntilFinished) {

            countDownText.setText(AppUtils.countDownStringUSElection2020_2(millisUntilFinished));
            Log.e("tickCounter", "LiveStoryListAdapter running " + countDownText.getText().toString());

            }

        public void onFinish() {

            // INVISIBLE rather than GONE keeps the label's space, so the layout doesn't shift when
            // the countdown ends.
            countDownText.setText(activity.getResources().getString(R.string.waiting_results));
            counterLabelText.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * This has three states. If this live event is being cast, the full cast overlay is shown. If
     * a session is casting something else, only the cast image and live indicator are shown. With
     * no session, only the cast button can show, and only when Google APIs are available.
     */
    class ControlsVisibilityCallback implements VideoPlayerEvents.OnControlBarVisibilityListener {
        LiveStoryLiveEventViewHolder liveEventsViewHolder;
        public ControlsVisibilityCallback(LiveStoryLiveEventViewHolder liveEventsViewHolder) {
            this.liveEventsViewHolder = liveEventsViewHolder;
        }

        @Override
        public void onControlBarVisibilityChanged(ControlBarVisibilityEvent controlBarVisibilityEvent) {
                if (controlBarVisibilityEvent.isVisible()) {
                    // The player's video-url tag must be set before this runs. This callback has
                    // no try, so a missing tag throws out of the listener.
                    if (CastUtils.isCastSessionConnected(activity) && activity.videoDto!=null && CastUtils.isCurrentLiveEventBeingCasted(liveEventPlayerView.getTag(R.string.player_video_url).toString(), activity.videoDto.getVideoUrl(), activity)) {
                        liveEventsViewHolder.currentPlayingLayout.setVisibility(View.VISIBLE);
                        showRemainingControlsForCastLayout(liveEventsViewHolder);
                    } else if (CastUtils.isCastSessionConnected(activity)){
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
                    if (CastUtils.isCastSessionConnected(activity) && activity.videoDto!=null && CastUtils.isCurrentLiveEventBeingCasted(liveEventPlayerView.getTag(R.string.player_video_url).toString(), activity.videoDto.getVideoUrl(), activity)) {
                        liveEventsViewHolder.currentPlayingLayout.setVisibility(View.VISIBLE);
                        showRemainingControlsForCastLayout(liveEventsViewHolder);
                    } else if (CastUtils.isCastSessionConnected(activity)){
                        liveEventsViewHolder.currentPlayingLayout.setVisibility(View.VISIBLE);
                        hideRemainingControlsForCastLayout(liveEventsViewHolder);
                        liveEventsViewHolder.currentPlayingCastImage.setVisibility(View.VISIBLE);
                        liveEventsViewHolder.liveIndicatorLayout.setVisibility(View.VISIBLE);
                    } else {

                        // When the bar hides and there is no session, currentPlayingLayout keeps
                        // its last visibility. Only the overlay controls are hidden.
                        hideRemainingControlsForCastLayout(liveEventsViewHolder);

                    }
                }
            }
    }



    /**
     * This uses the same three cast states as ControlsVisibilityCallback. In the casting state it
     * also re-applies the cast button rule.
     */
    class ControlCallback implements VideoPlayerEvents.OnControlsListener {
        LiveStoryLiveEventViewHolder liveEventsViewHolder;

        public ControlCallback(LiveStoryLiveEventViewHolder liveEventsViewHolder) {
            this.liveEventsViewHolder = liveEventsViewHolder;
        }

        @Override
        public void onControls(ControlsEvent controlsEvent) {
            try {
                // activity.videoDto is not null-checked here. A null value throws into the catch,
                // and the views keep their previous state.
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
