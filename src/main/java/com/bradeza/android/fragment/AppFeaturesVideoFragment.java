/*
 * Plays a single promotional video in a JW Player view shown over the activity's splash container,
 * with a close button toggled by taps. onCreateView adds PLAY and COMPLETE listeners and sets up a
 * one-item playlist. It then either starts playback or shows the page idle, depending on autoPlay,
 * so setAutoPlay or playVideo must run before the view is created to affect that choice. The
 * keep-screen-on window flag is added on attach and resume and cleared on pause, on completion and
 * when the view is destroyed. The fragment removes itself from the activity when the video
 * completes or the close button is pressed.
 */
package com.bradeza.android.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.fennelin.bradeza.R;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.CompleteEvent;
import com.jwplayer.pub.api.events.EventType;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.view.JWPlayerView;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.view.OneClickListener;

import java.util.Arrays;

public class AppFeaturesVideoFragment extends Fragment {

    private JWPlayerView playerView;
    private ImageView coverImage;
    /**
     * Read by onCreateView and onResume to decide whether to start playback; set by setAutoPlay or
     * playVideo.
     */
    private boolean autoPlay;
    /**
     * True between onStop and the next onResume; playVideo does not play while it is set, but
     * still records autoPlay so that onResume starts playback.
     */
    private boolean isStopped;
    private View closeButton;
    private View progressbar;
    private boolean showNotificationPopup;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_app_features_video, null);

        playerView = view.findViewById(R.id.jwplayer_view);
        coverImage = view.findViewById(R.id.cover_img);
        closeButton = view.findViewById(R.id.close_video_btn);
        playerView.getPlayer().setFullscreen(false, false);

        final View pageWrapper = view.findViewById(R.id.page_wrapper);

        progressbar = view.findViewById(R.id.loading_progress);

        View closeBtnContainer = view.findViewById(R.id.close_btn_container);
        // The close bar is 8% of the screen height, e.g. 160 px on a 2000 px screen.
        closeBtnContainer.getLayoutParams().height = (int) (AppUtils.getScreenHeight(getActivity()) * 0.08);

        // The progress bar and cover image stay up until the player reports PLAY, and only then is
        // the page revealed.
        playerView.getPlayer().addListener(EventType.PLAY, new VideoPlayerEvents.OnPlayListener() {
            @Override
            public void onPlay(@NonNull PlayEvent playEvent) {
                progressbar.setVisibility(View.GONE);
                coverImage.setVisibility(View.GONE);
                pageWrapper.setVisibility(View.VISIBLE);
            }
        });

        playerView.getPlayer().addListener(EventType.COMPLETE, new VideoPlayerEvents.OnCompleteListener() {
            @Override
            public void onComplete(@NonNull CompleteEvent completeEvent) {
                // Removing the fragment here leads to onDestroyView, which hides the splash
                // container again.
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                getActivity().getSupportFragmentManager().beginTransaction().remove(AppFeaturesVideoFragment.this).commit();
            }
        });

        // Each tap that OneClickListener lets through flips the close button between VISIBLE and
        // GONE.
        pageWrapper.findViewById(R.id.action_view).setOnClickListener(new OneClickListener(100) {
            @Override
            public void onOneClick(View v) {
                if (closeButton.getVisibility() == View.VISIBLE) {
                    closeButton.setVisibility(View.GONE);
                } else {
                    closeButton.setVisibility(View.VISIBLE);
                }
            }
        });

        closeButton.setOnClickListener(new OneClickListener() {
            @Override
            public void onOneClick(View v) {
                // getActivity() returns null once the fragment is detached, and in that case
                // removal is skipped.
                if (getActivity() != null) {
                    getActivity().getSupportFragmentManager().beginTransaction().remove(AppFeaturesVideoFragment.this).commit();
                }
            }
        });

        PlaylistItem localVideoItem = new PlaylistItem.Builder()
                .file("https://media.videohost.example/media/videos/2017/11/10/On-boarding-small.mp4")
                .image("file:///android_asset/img/promo_video_cover.jpg")
                .build();

        playerView.getPlayer().setup(new PlayerConfig.Builder().playlist(Arrays.asList(localVideoItem)).build());

        // Without autoPlay no PLAY event will come to reveal the page, so it is shown and the
        // progress bar hidden right away.
        if (autoPlay) {
            playerView.getPlayer().play();
        } else {
            pageWrapper.setVisibility(View.VISIBLE);
            progressbar.setVisibility(View.GONE);
        }

        // The splash container stays visible for the lifetime of this fragment's view and is
        // hidden in onDestroyView.
        getActivity().findViewById(R.id.splash_container).setVisibility(View.VISIBLE);

        return view;
    }

    @Override
    public void onPause() {
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (playerView != null) {
            playerView.getPlayer().pause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        isStopped = true;
        super.onStop();
    }

    @Override
    public void onResume() {
        isStopped = false;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // playerView is still null if onResume runs before onCreateView has set it, so playback
        // restarts only once the player exists and autoPlay is set.
        if (playerView != null) {
            if (autoPlay) {
                playerView.getPlayer().play();
            }
        }
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getActivity().findViewById(R.id.splash_container).setVisibility(View.GONE);
        super.onDestroyView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Adding the flag on attach keeps the screen on before the view exists; onResume adds it
        // again after onPause has cleared it.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Sets autoPlay so that a later onCreateView or onResume starts playback, and plays at once
     * only when the player exists and the fragment is not stopped.
     */
    public void playVideo() {
        autoPlay = true;
        if (playerView != null && !isStopped) {
            playerView.getPlayer().play();
        }
    }

    /**
     * Takes effect in onCreateView only if called before the view is created, and is read again on
     * every onResume.
     */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }
}
