/*
 * Plays one top-news video in the pager over a blurred copy of its still image. initViews builds
 * an ExoPlayer that is prepared but not started. The pager then drives it through play, pause,
 * resume, complete and restart. onPause and a screen-off receiver stop playback, and onDestroy
 * releases the player. Whenever the player reports STATE_READY, the mute setting is applied again
 * and the VideoReadyCallback is told.
 */
package com.bradeza.android.topnews.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.SimpleExoPlayer;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.ui.PlayerView;

import com.fennelin.bradeza.R;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.UrlUtil;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class TopNewsVideoFragment extends Fragment implements TopNewsPagerFragment.TopNewsFragment, Player.Listener {

    private static final String IMAGE_URL_KEY = "imageUrl";
    private static final String VIDEO_URL_KEY = "videoUrl";
    private static final String MUTED_KEY = "muted";

    private String imageUrl;
    private String videoUrl;
    private boolean muted;
    /**
     * Set to true only when STATE_READY arrives while a callback is set, and never reset
     * afterwards.
     */
    private boolean ready;

    private SimpleExoPlayer exoPlayer;
    private PlayerView playerView;
    /**
     * Non-null exactly while registered with the activity: it is created and registered in
     * onResume, then unregistered and cleared in onStop.
     */
    private BroadcastReceiver screenOffReceiver;

    private TopNewsPagerFragment.VideoReadyCallback videoReadyCallback;

    public TopNewsVideoFragment() {
        super(R.layout.fragment_topnews_video);
    }

    /**
     * The callback is not saved in the bundle. After recreation through the no-argument
     * constructor it stays null until setVideoReadyCallback is called, and until then ready cannot
     * become true.
     */
    public TopNewsVideoFragment(String videoUrl, String imageUrl, boolean muted, TopNewsPagerFragment.VideoReadyCallback callback) {
        this();
        this.videoUrl = videoUrl;
        this.videoReadyCallback = callback;
        this.muted = muted;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            imageUrl = savedInstanceState.getString(IMAGE_URL_KEY);
            videoUrl = savedInstanceState.getString(VIDEO_URL_KEY);
            muted = savedInstanceState.getBoolean(MUTED_KEY, false);
        }

        // Any exception from view or player setup is printed and swallowed, which can leave
        // exoPlayer null. Every playback method checks exoPlayer for null, so they do nothing in
        // that case.
        try {
            initViews();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();


    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs only when getUserVisibleHint is true and the view was built. The player view is
        // shown now and again 100 ms later through a Handler, and the saved mute state is pushed
        // to the player.
        if (getUserVisibleHint() && playerView != null) {
            playerView.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    playerView.setVisibility(View.VISIBLE);
                }
            }, 100);
            setMute(muted);

        }

        // still registered if onStop was not reached since the last resume
        if (screenOffReceiver == null) {
            screenOffReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context arg0, Intent intent) {
                    if (exoPlayer != null) {
                        exoPlayer.setPlayWhenReady(false);
                    }
                }
            };
            // The receiver is registered on the activity, so onStop unregisters it on that same
            // activity. On screen off it only clears play-when-ready, so the position is kept.
            getActivity().registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing play-when-ready pauses without losing the position, so play or resume continues
        // from the same point.
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onStop() {
        super.onStop();

        if (screenOffReceiver != null) {
            getActivity().unregisterReceiver(screenOffReceiver);
            screenOffReceiver = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (exoPlayer != null) {

            // The view is detached before release so it holds no released player, and the field is
            // nulled so later calls do nothing.
            playerView.setPlayer(null);
            exoPlayer.release();
            exoPlayer = null;
        }

    }

    private void initViews() {
        ViewGroup rootView = (ViewGroup) getView();

        ImageView imageView = rootView.findViewById(R.id.image_view);
        int screenWidth = AppUtils.getScreenWidth(getActivity());
        int imageRequredSize = UrlUtil.roundWidthToMultipleofHundredsWithMax((screenWidth/3)*2);

        String mainImageUrl = UrlUtil.getMainImageUrl(this.imageUrl, new int[]{imageRequredSize, imageRequredSize}, true);

        // Glide BlurTransformation with radius 50 and sampling 20 produces a heavily blurred
        // version of the still image.
        ImageUtils.loadImageWithoutPlaceHolder(mainImageUrl, imageView,
                null,
                new BlurTransformation(50, 20));

        playerView = rootView.findViewById(R.id.exo_player_view);
        playerView.setUseController(false);

        DefaultTrackSelector trackSelector = new DefaultTrackSelector(getActivity());

        // Keeps up to 30000 ms of already played media, starting from a keyframe, so a seek back
        // within that span, such as restart at 25 s, can reuse buffered data.
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                .setBackBuffer(30000, true)
                .build();


        // If the view is created again while the fragment lives on, the earlier player is released
        // before being replaced, because onDestroy runs only when the fragment itself is
        // destroyed.
        if (exoPlayer != null) {
            exoPlayer.release();
        }
        exoPlayer = new SimpleExoPlayer.Builder(getActivity())
                .setTrackSelector(trackSelector)
                .setLoadControl(loadControl)
                .build();


        String userAgent = Util.getUserAgent(getActivity(), getActivity().getString(R.string.app_name));
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getActivity(), userAgent);


        Uri videoURI = Uri.parse(this.videoUrl);
        MediaItem mediaItem = new MediaItem.Builder().setUri(videoURI).build();
        // The progressive source reads the URL as a single media file, not as an adaptive stream
        // manifest.
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
        exoPlayer.setRepeatMode(Player.REPEAT_MODE_OFF);
        // Play-when-ready is still false after prepare, so loading starts but nothing plays until
        // play or resume is called.
        exoPlayer.prepare(mediaSource);
        exoPlayer.addListener(this);

        playerView.setPlayer(exoPlayer);

    }

    public void setVideoReadyCallback(TopNewsPagerFragment.VideoReadyCallback videoReadyCallback) {
        this.videoReadyCallback = videoReadyCallback;
    }


    @Override
    public void setMute(boolean mute) {
        // The flag is kept even when there is no player, and onResume and STATE_READY apply it
        // again, so a mute set early still takes effect.
        this.muted = mute;
        if (exoPlayer != null) {
            if (!muted) {
                exoPlayer.setVolume(1f);
            } else {
                exoPlayer.setVolume(0f);
            }
        }
    }

    public boolean isReady() {
        return ready;
    }

    @Override
    public void play() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    public void pause() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public void resume() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (playbackState == Player.STATE_READY) {
            // READY is also reported again after seeks and rebuffering, so the callback may fire
            // more than once.
            setMute(muted);

            if (this.videoReadyCallback != null) {
                this.videoReadyCallback.ready();
                ready = true;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(MUTED_KEY, muted);
        outState.putString(IMAGE_URL_KEY, imageUrl);
        outState.putString(VIDEO_URL_KEY, videoUrl);
    }

    @Override
    public void complete() {
        // Stops and rewinds to 0, so the next play starts the video from its beginning.
        TopNewsPagerFragment.TopNewsFragment.super.complete();
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
            exoPlayer.seekTo(0);
        }
    }

    @Override
    public void restart() {
        // Rewinds without touching play-when-ready, so a playing video carries on from the start
        // and a paused one stays paused.
        TopNewsPagerFragment.TopNewsFragment.super.restart();
        if (exoPlayer != null) {
            exoPlayer.seekTo(0);
        }
    }
}
