package com.bradeza.android.livestory.adapter;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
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
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import com.fennelin.bradeza.R;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.view.JWPlayerView;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.livestory.LiveStoryList;
import com.bradeza.android.util.AppUtils;

/**
 * Binds live story elements and plays a muted, controller-less preview in a cell's container once
 * the stream is ready.
 */
public class LiveStoryListAdapter extends RecyclerView.Adapter<LiveStoryElementViewHolder> implements VideoPlayerEvents.OnPlayListener {
    JWPlayerView liveEventPlayerView;
    PlayerView exoPlayerView;

    private LiveStoryList liveStoryList;
    private HomePageActivity activity;
    private final Animation animFadeIn;

    public void clearLiveEventsPlayerInstance() {
        if (liveEventPlayerView != null) {
            if (liveEventPlayerView.getParent() != null) {
                ((ViewGroup) liveEventPlayerView.getParent()).removeView(liveEventPlayerView);
            }
            // The player is stopped only while it is playing or buffering; in any other state it
            // is left as is and only hidden.
            if (liveEventPlayerView.getPlayer() != null && (liveEventPlayerView.getPlayer().getState() == PlayerState.PLAYING || liveEventPlayerView.getPlayer().getState() == PlayerState.BUFFERING))
                liveEventPlayerView.getPlayer().stop();
            liveEventPlayerView.setVisibility(View.GONE);

            Log.e("videoPreview", "stop video preview");

        }
    }

    public void releasePlayerInstance() {
        if (exoPlayerView != null) {
            // Teardown runs only while the view is attached to a parent; a detached view keeps its
            // player and its reference.
            if (exoPlayerView.getParent() != null) {
                ((ViewGroup) exoPlayerView.getParent()).removeView(exoPlayerView);

                if (exoPlayerView.getPlayer() != null) {
                    exoPlayerView.getPlayer().stop();
                }
                exoPlayerView.setPlayer(null);
                // After this, loadPreview needs exoPlayerView to be set again before it attaches a
                // player.
                exoPlayerView = null;
            }
        }
    }

    /**
     * Drops the activity's teaser reference keyed by the current live story id; does nothing when
     * the list, container or story is null.
     */
    public void clearCompletedVideosTrack() {
        if (activity.getTeaserReferences() != null) {
            if (liveStoryList != null && liveStoryList.getLiveStoryContainer() != null && liveStoryList.getLiveStoryContainer().getLiveStory() != null)
                activity.getTeaserReferences().remove(liveStoryList.getLiveStoryContainer().getLiveStory().getId());
        }
    }

    public void loadPreview(String contentID, String url, RelativeLayout parent, ImageView thumbnail, int position) {
        // The previous player is cleared even when no new preview starts below.
        clearPlayerInstance();
        // A preview starts only for a non-null URL with autoplay enabled in settings.
        if (url != null && AppUtils.isAutoPlayEnabled(activity)) {
            Uri uri = Uri.parse(url);
            try {
                DefaultTrackSelector trackSelector = new DefaultTrackSelector(activity);
                // Keeps 30 * 1000 ms = 30 s of media behind the playhead, retained from the
                // preceding keyframe.
                DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setBackBuffer(
                        30 * 1000, true).build();
                SimpleExoPlayer player = new SimpleExoPlayer.Builder(activity).setTrackSelector(trackSelector)
                        .setLoadControl(loadControl).build();

                String userAgent = Util.getUserAgent(activity, activity.getString(R.string.app_name));

                DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(activity, userAgent);

                BaseMediaSource mediaSource = null;

                if (url != null) {
                    // Only URLs ending exactly in m3u8 use HLS; for example "live.m3u8?t=1" goes
                    // to the progressive source.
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
                // Set before prepare so playback starts on its own as soon as the player is ready.
                player.setPlayWhenReady(true);
                player.prepare(mediaSource);

                // Previews are always muted.
                player.setVolume(0);
                exoPlayerView.setPlayer(player);
                exoPlayerView.setUseController(false);
                player.addListener(new Player.Listener() {
                    @Override
                    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                        try {
                            Player.Listener.super.onPlayerStateChanged(playWhenReady, playbackState);
                            Log.e("playerCallback", "playBackState " + playbackState);
                            switch (playbackState) {
                                case Player.STATE_READY: {
                                    // STATE_READY can repeat, for example after rebuffering; the
                                    // view is added only to an empty container so it is never
                                    // attached twice.
                                    if (parent.getChildCount() == 0) {
                                        parent.setVisibility(View.VISIBLE);
                                        parent.addView(exoPlayerView);
                                        // Tags the container with the item position this preview
                                        // was started for.
                                        parent.setTag(position);
                                        parent.bringToFront();
                                    }
                                    if (thumbnail != null) {
                                        // With a thumbnail, the thumbnail animation and the player
                                        // fade-in run together; otherwise the player view is shown
                                        // directly.
                                        thumbnail.startAnimation(animFadeIn);
                                        AppUtils.fadeInView(exoPlayerView, 200);
                                    } else
                                        exoPlayerView.setVisibility(View.VISIBLE);
                                }
                                break;
                                // On end the preview is hidden and its contentID is recorded
                                // against the live story id.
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

}
