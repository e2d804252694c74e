/*
 * Hosts an embedded YouTube player child fragment and sizes it from the screen. It plays the video
 * whose id was set through setYoutubeVideoId before the view was created, or one passed later to
 * initVideoPlayer. Initialization uses a key from UrlUtil, then loads or cues the video depending
 * on the saved position, and attaches playback, state and fullscreen listeners. The position is
 * kept up to date from pauses, seeks and video end, and any start of playback or an ad stops the
 * radio streaming service. Video end, a player error or an initialization failure removes the
 * fragment tagged "player" from the parent fragment manager.
 */
package com.bradeza.android.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.BaseMenuActivity;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.UrlUtil;

public class YoutubePlayerFragment extends Fragment {

    private static final String TAG = YoutubePlayerFragment.class.getSimpleName();
    private BaseMenuActivity mActivity;
    private YouTubePlayer mYoutubePlayer;
    /**
     * Milliseconds into the video, updated on pause, seek and end; when greater than 0, the next
     * initialization resumes from it.
     */
    private int mYoutubePlayerPosition;
    /**
     * Reset on each initialization and then mirrored from the player's fullscreen callback.
     */
    private boolean mFullScreen = false;
    private boolean mShowOnFullScreenExit = false;
    private YouTubePlayerSupportFragment mYoutubePlayerFragment;

    private String youtubeVideoId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_full_screen_youtube_player, container, false);
        initViews(rootView);

        return rootView;
    }

    /**
     * Sets the player height to 75% of the screen width, capped at the screen height: 1080x1920
     * gives 810, while 1920x1080 gives 1440, which is capped to 1080. mActivity is set in
     * onAttach, which runs before this.
     */
    private void initViews(ViewGroup container) {
        mYoutubePlayerFragment = (YouTubePlayerSupportFragment) getChildFragmentManager().findFragmentById(R.id.tl_fragment_youtube_player);
        int width = (int) (AppUtils.getScreenWidth(mActivity) * 0.75F);

        int height = AppUtils.getScreenHeight(mActivity);
        if (width > height) {
            width = height;
        }
        mYoutubePlayerFragment.getView().getLayoutParams().height = width;
        // The id must be set before the view is created for autoplay; otherwise initVideoPlayer
        // has to be called later.
        if (youtubeVideoId != null) {
            initVideoPlayer(true, youtubeVideoId);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (BaseMenuActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (BaseMenuActivity) activity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    public void initVideoPlayer(final boolean forcePlay, final String videoId) {
        mFullScreen = false;
        mYoutubePlayerFragment.initialize(
                UrlUtil.getKey(mActivity),
                new YouTubePlayer.OnInitializedListener() {
                    @Override
                    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
                        mYoutubePlayer = youTubePlayer;
                        // Adds orientation control and always-fullscreen-in-landscape to whatever
                        // fullscreen flags the player already has.
                        int flags = youTubePlayer.getFullscreenControlFlags() | YouTubePlayer.FULLSCREEN_FLAG_CONTROL_ORIENTATION | YouTubePlayer.FULLSCREEN_FLAG_ALWAYS_FULLSCREEN_IN_LANDSCAPE;
                        mYoutubePlayer.setFullscreenControlFlags(flags);

                        // With a saved position, forcePlay plays from it and otherwise only cues
                        // there. With no position, the video loads from the start unless the
                        // player was restored, in which case nothing is loaded.
                        if (mYoutubePlayerPosition > 0) {
                            if (forcePlay) {
                                youTubePlayer.loadVideo(videoId, mYoutubePlayerPosition);
                            } else {
                                youTubePlayer.cueVideo(videoId, mYoutubePlayerPosition);
                            }
                        } else if (!wasRestored) {
                            youTubePlayer.loadVideo(videoId);
                        }

                        // addStateListener needs mYoutubePlayer, so it runs only after the field
                        // is assigned above.
                        addStateListener();

                        mYoutubePlayer.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
                            @Override
                            public void onFullscreen(boolean fullScreen) {
                                mFullScreen = fullScreen;
                                if (mShowOnFullScreenExit && !fullScreen) {
                                    mShowOnFullScreenExit = false;
                                }
                            }
                        });
                    }

                    @Override
                    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult error) {
                        Log.e(TAG, "Youtube Player initialization failure " + error.toString());

                        // Removes the player fragment and shows a connection error whose click
                        // action pops the back stack.
                        closeYoutubeVideo();
                        AppUtils.showConnectionErrorMessage(mActivity, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mActivity.getSupportFragmentManager().popBackStack();
                            }

                        });
                    }
                }
        );
    }


    /**
     * True only when a player exists and the last fullscreen callback reported fullscreen.
     */
    public boolean isYoutubeFullscreenPlaying() {
        if (mYoutubePlayer != null && mFullScreen) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * isPlaying can throw IllegalStateException, for example on a released player; that is treated
     * as not playing.
     */
    public boolean isYoutubePlaying() {
        try {
            if (mYoutubePlayer != null && mYoutubePlayer.isPlaying()) {
                return true;
            } else {
                return false;
            }
        } catch (IllegalStateException ex) {
            return false;
        }
    }

    public void exitFullscreen() {
        if (mYoutubePlayer != null) {
            mYoutubePlayer.setFullscreen(false);
        }
    }

    private void addStateListener() {
        mYoutubePlayer.setPlaybackEventListener(new YouTubePlayer.PlaybackEventListener() {
            @Override
            public void onPlaying() {
                // Stops the radio stream, if running, so its audio does not overlap the video;
                // onAdStarted and onVideoStarted do the same.
                if (RadioStreamingService.instance != null) {
                    AppUtils.stopRadioServiceForcefully(mActivity.getApplicationContext());
                    mActivity.hideRadioButton();
                }
            }

            @Override
            public void onPaused() {
                // Saves the pause point so the next initialization can resume from it.
                mYoutubePlayerPosition = mYoutubePlayer.getCurrentTimeMillis();
            }

            @Override
            public void onStopped() {

            }

            @Override
            public void onBuffering(boolean b) {

            }

            @Override
            public void onSeekTo(int i) {
                mYoutubePlayerPosition = i;
            }
        });

        mYoutubePlayer.setPlayerStateChangeListener(new YouTubePlayer.PlayerStateChangeListener() {
            @Override
            public void onLoading() {

            }

            @Override
            public void onLoaded(String s) {

            }

            @Override
            public void onAdStarted() {
                if (RadioStreamingService.instance != null) {
                    AppUtils.stopRadioServiceForcefully(mActivity.getApplicationContext());
                    mActivity.hideRadioButton();
                }
            }

            @Override
            public void onVideoStarted() {
                if (RadioStreamingService.instance != null) {
                    AppUtils.stopRadioServiceForcefully(mActivity.getApplicationContext());
                    mActivity.hideRadioButton();
                }
            }

            @Override
            public void onVideoEnded() {
                // Leaves fullscreen and hides the player view before the fragment is removed.
                mYoutubePlayer.setFullscreen(false);
                mYoutubePlayerFragment.getView().setVisibility(View.GONE);
                if (mYoutubePlayer != null && mYoutubePlayer.getCurrentTimeMillis() > 0) {
                    mYoutubePlayerPosition = mYoutubePlayer.getCurrentTimeMillis();
                }

                closeYoutubeVideo();
            }

            @Override
            public void onError(YouTubePlayer.ErrorReason errorReason) {
                // Releasing and clearing the player makes isYoutubePlaying and exitFullscreen
                // treat it as gone.
                mYoutubePlayer.release();
                mYoutubePlayer = null;
                Log.e("YoutubeActivity", "Youtube Player Error " + errorReason.toString());

                closeYoutubeVideo();
                AppUtils.showConnectionErrorMessage(mActivity, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mActivity.getSupportFragmentManager().popBackStack();
                    }

                });
            }
        });
    }

    /**
     * Looks up the fragment tagged "player" in the parent fragment manager and removes it if
     * present; it does nothing otherwise, and the commit is applied asynchronously.
     */
    private void closeYoutubeVideo() {
        String TAG_CUSTOM_PLAYER_FRAGMENT = "player";
        Fragment fragment = getFragmentManager().findFragmentByTag(TAG_CUSTOM_PLAYER_FRAGMENT);
        if (fragment != null) {
            FragmentTransaction fragmentTransactionPlayer = getFragmentManager().beginTransaction();
            fragmentTransactionPlayer.remove(fragment);
            fragmentTransactionPlayer.commit();
        }
    }

    public void setYoutubeVideoId(String mYoutubeVideoId) {
        this.youtubeVideoId = mYoutubeVideoId;
    }

    public void resumeVideo() {

    }

}
