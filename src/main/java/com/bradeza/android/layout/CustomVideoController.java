/*
 * Builds a bottom control overlay for an OrionVideoView: play/pause, position and duration labels,
 * a seek bar, a mute toggle and a split-screen VR toggle. setMediaPlayer must be called before
 * setAnchorView, because setAnchorView inflates the widgets and createViews reads the player right
 * away. A Handler loop refreshes the seek bar and labels every 500 ms while the player is playing.
 * show, onResume, the STARTED status and the end of a seek start it; hide, onPause, PAUSED and the
 * start of a seek stop it. The mute flag is shared by the mute button, onResume and onPause, so
 * the music stream is unmuted while paused and muted again on resume.
 */
package com.bradeza.android.layout;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.OneClickListener;

import fi.solnotec.orion360.OrionVideoView;
import fi.solnotec.orion360.OrionViewConfig;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class CustomVideoController extends FrameLayout implements OrionVideoView.OnStatusChangeListener {
    public final String TAG = CustomVideoController.class.getSimpleName();
    /**
     * Only message code the handler reacts to; each time it is handled, the handler schedules it
     * again while the video plays.
     */
    private static final int UPDATE_VIDEO_POSITION = 1;
    /**
     * Delay in milliseconds between refreshes of the seek bar and labels.
     */
    private static final int UPDATE_PROGRESS_DELAY = 500;

    private AudioManager mAudioManager;
    /**
     * Mute state owned by this controller; the system stream is changed only through it, in the
     * mute button, onResume and onPause.
     */
    private boolean mIsAudioMuted = false;

    private ViewGroup mAnchorViewGroup;
    private View mRootView;
    /**
     * True only when the last setAnchorView found a parent to attach to; isShowing requires it.
     */
    private boolean mIsAddedToAnchor;
    private MediaController.MediaPlayerControl mMediaPlayerControl;
    private Context mContext;

    private ImageButton mVideoPlayPauseButton;
    private TextView mVideoPositionLabel;
    private TextView mVideoDurationLabel;
    private SeekBar mVideoSeekBar;
    private ImageButton mAudioMuteButton;
    private ImageButton mCardBoardButton;

    private OrionVideoView mOrionVideoView;

    private CustomControllerHandler mHandler;

    public CustomVideoController (Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);

    }

    public CustomVideoController (Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public CustomVideoController (Context context) {
        super(context);
        initialize(context);
    }

    ///######################################################
    /// Init
    private void initialize (Context context) {
        // Each constructor ends here; no widgets are built yet, that happens in setAnchorView.
        mContext = context;
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        mHandler = new CustomControllerHandler(this);
    }

    ///######################################################
    // Public
    public void onResume() {
        // Starts the refresh loop; it keeps going only if the player reports playing.
        mHandler.sendEmptyMessage(UPDATE_VIDEO_POSITION);
        if (mIsAudioMuted) {
            // API 23 and lower use setStreamMute; newer versions use adjustStreamVolume with
            // ADJUST_MUTE.
            if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
            } else{
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
            }
        }
    }

    public void onPause() {
        // Drops any pending refresh so nothing updates while paused.
        mHandler.removeMessages(UPDATE_VIDEO_POSITION);
        if (mIsAudioMuted) {
            if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            } else{
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
            }
        }
    }

    /**
     * Rebuilds the widgets and moves this view into the anchor's parent, full width, content
     * height, at the bottom. A null view detaches it from the old parent and marks it not added.
     */
    public void setAnchorView(View view) {
        if (mAnchorViewGroup != null) {
            // Detaches the listener from the old parent so it is not left registered twice after
            // re-anchoring.
            mAnchorViewGroup.removeOnLayoutChangeListener(mLayoutChangeListener);
        }
        removeAllViews();
        // Reads the player state, so mMediaPlayerControl must already be set.
        View v = createViews();
        addView(v, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (view != null) {
            // The controller goes into the anchor's parent, not into the anchor; the cast expects
            // that parent to be a ViewGroup.
            mAnchorViewGroup = (ViewGroup) view.getParent();
        } else {
            mAnchorViewGroup = null;
        }

        // A view can have only one parent, so it is removed first or the addView below would
        // throw.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }

        if (mAnchorViewGroup != null) {
            mAnchorViewGroup.addOnLayoutChangeListener(mLayoutChangeListener);
            mAnchorViewGroup.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }

        mIsAddedToAnchor = mAnchorViewGroup != null;

        // Starts hidden until show() is called.
        setVisibility(INVISIBLE);

    }

    public void setMediaPlayer(MediaController.MediaPlayerControl mediaPlayerControl) {
        mMediaPlayerControl = mediaPlayerControl;
    }


    public void setOrionVideoView(OrionVideoView orionView) {
        mOrionVideoView = orionView;
        if (mOrionVideoView != null) {
            // Registers itself so player status changes drive the icon and the refresh loop.
            mOrionVideoView.setOnStatusChangeListener(this);
        }
    }

    @Override
    public void onStatusChange(OrionVideoView view, OrionVideoView.PlayerStatus status) {
        Log.d(TAG, "onStatusChange(): " + status.name());
        // Statuses other than these three are logged and ignored.
        switch (status) {
            case STARTED:
                updatePlayPauseButtonIcon();
                mHandler.sendEmptyMessage(UPDATE_VIDEO_POSITION);
                break;
            case PAUSED:
                updatePlayPauseButtonIcon();
                mHandler.removeMessages(UPDATE_VIDEO_POSITION);
                break;
            case COMPLETED:
                // On completion it calls start on the player control again, so playback is started
                // again instead of stopping.
                mMediaPlayerControl.start();
                break;
        }
    }

    ///######################################################
    /// Listeners
    private OnLayoutChangeListener mLayoutChangeListener = new OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

        }
    };

    private OnClickListener mPlayButtonListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The icon is not changed here; it follows through onStatusChange when the player
            // reports STARTED or PAUSED.
            if (mMediaPlayerControl.isPlaying()) {
                mMediaPlayerControl.pause();
            } else {
                mMediaPlayerControl.start();
            }

        }
    };

    private SeekBar.OnSeekBarChangeListener mSeekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Stops the loop while the thumb is dragged so refreshes do not pull it back to the
            // playing position.
            mHandler.removeMessages(UPDATE_VIDEO_POSITION);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Progress is in milliseconds because updateSeekBarPosition sets the maximum to the
            // duration.
            mMediaPlayerControl.seekTo(seekBar.getProgress());
            mHandler.sendEmptyMessage(UPDATE_VIDEO_POSITION);
        }
    };

    private OnClickListener mMuteButtonListener = new OnClickListener() {
        @Override
        public void onClick(View v) {

            // Flips the flag first, then applies it to the music stream and refreshes the icon.
            mIsAudioMuted = !mIsAudioMuted;

            if (mIsAudioMuted) {
                if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
                } else {
                    mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
                }

            } else {
                if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
                } else {
                    mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
                }
            }

            updateMuteButtonIcon();
        }
    };

    private OnClickListener mCardBoardButtonListener = new OneClickListener(100) {
        @Override
        public void onOneClick(View view) {

            // A SPLIT_HORIZONTAL target layout means VR is on, so a click switches to the other
            // mode.
            if (mOrionVideoView.getCurrentConfigCopy().getTargetLayout() != OrionViewConfig.Layout.SPLIT_HORIZONTAL) {
                setVRMode(true);
            }
            else {
                setVRMode(false);
            }
        }
    };
    /**
     * Inflates the layout with no parent and wires each widget, setting its initial state from the
     * player at once.
     */
    private View createViews() {

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRootView = inflater.inflate(R.layout.custom_controls, null);

        // Init play/pause button
        mVideoPlayPauseButton = (ImageButton) mRootView.findViewById(R.id.playPauseButton);
        mVideoPlayPauseButton.setOnClickListener(mPlayButtonListener);
        updatePlayPauseButtonIcon();

        // Init video position
        mVideoPositionLabel = (TextView) mRootView.findViewById(com.longtailvideo.jwplayer.R.id.position);
        updatePositionLabel();

        // Init video duration
        mVideoDurationLabel = (TextView) mRootView.findViewById(R.id.duration);
        updateDurationLabel();

        // Init seek bar
        mVideoSeekBar = (SeekBar) mRootView.findViewById(com.longtailvideo.jwplayer.R.id.seek_bar);
        mVideoSeekBar.setOnSeekBarChangeListener(mSeekBarListener);
        updateSeekBarPosition();

        // Init audio mute button
        mAudioMuteButton = (ImageButton) mRootView.findViewById(R.id.audiobutton);
        mAudioMuteButton.setOnClickListener(mMuteButtonListener);
        updateMuteButtonIcon();

        // Init Cardboard button
        mCardBoardButton = (ImageButton) mRootView.findViewById(R.id.cardboard_btn);
        mCardBoardButton.setOnClickListener(mCardBoardButtonListener);


        return mRootView;
    }

    private void updatePlayPauseButtonIcon() {
        if (mMediaPlayerControl.isPlaying()) {
            mVideoPlayPauseButton.setImageResource(R.drawable.pause);
        } else {
            mVideoPlayPauseButton.setImageResource(R.drawable.play);
        }

    }

    private void updateSeekBarPosition() {
        int duration = mMediaPlayerControl.getDuration();
        int currentPosition = mMediaPlayerControl.getCurrentPosition();

        // Skipped while the duration is zero or negative, so the bar keeps its old range until a
        // length is known.
        if (mVideoSeekBar != null && duration > 0) {
            mVideoSeekBar.setMax(duration);
            mVideoSeekBar.setProgress(currentPosition);
        }
    }

    private void updatePositionLabel() {
        int position = mMediaPlayerControl.getCurrentPosition();
        // For 125000 ms: min is 2 and sec is 125 − 120 = 5, giving "2:05".
        long min = TimeUnit.MILLISECONDS.toMinutes(position);
        long sec = TimeUnit.MILLISECONDS.toSeconds(position) - TimeUnit.MINUTES.toSeconds(min);
        String timeString = String.format(Locale.US, "%d:%02d", min, sec);
        mVideoPositionLabel.setText(timeString);
    }

    private void updateDurationLabel() {
        int duration = mMediaPlayerControl.getDuration();
        // Same split as the position label, so a 90500 ms video shows "1:30".
        long min = TimeUnit.MILLISECONDS.toMinutes(duration);
        long sec = TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(min);
        String timeString = String.format(Locale.US, "%d:%02d", min, sec);
        mVideoDurationLabel.setText(timeString);
    }

    private void updateMuteButtonIcon(){
        if (mIsAudioMuted) {
            mAudioMuteButton.setImageResource(R.drawable.mute_on);
        } else {
            mAudioMuteButton.setImageResource(R.drawable.mute_off);
        }
    }
    public boolean isShowing () {
        // True only when the view is both attached to an anchor and visible.
        return mIsAddedToAnchor && (this.getVisibility() == View.VISIBLE);
    }

    public void show() {
        this.setVisibility(View.VISIBLE);
        // Starts the refresh loop, which keeps running only while playing.
        mHandler.sendEmptyMessage(UPDATE_VIDEO_POSITION);
    }

    public void hide() {
        this.setVisibility(View.INVISIBLE);
        mHandler.removeMessages(UPDATE_VIDEO_POSITION);
    }

    public void setVRMode(boolean enable) {
        // Works on a copy of the current config and applies it at the end. VR mode sets a
        // horizontal split, barrel distortion and a field of view of 110; normal mode sets the
        // full layout and its own field of view.
        OrionViewConfig newConfig = mOrionVideoView.getCurrentConfigCopy();
        if(enable) {
            newConfig.setTargetLayout(OrionViewConfig.Layout.SPLIT_HORIZONTAL);
            newConfig.setBarrelDistortionCoeffs(1.0f, 0.06f, -0.03f, 0.02f);
            newConfig.setBarrelFillScale(1.0f);
            newConfig.setFov(110, 110, 110);
        } else {
            newConfig.setTargetLayout(OrionViewConfig.Layout.FULL);
            newConfig.setFov(95, 45, 100);
        }

        try {
            mOrionVideoView.applyConfig(newConfig);
        }
        catch (OrionViewConfig.NotSupportedException ex) {
            Log.e(TAG, "Selected configuration is not supported!");
        }
    }

    ///######################################################
    /// Handler
    private class CustomControllerHandler extends Handler {
        /**
         * Messages reach the controller through this reference and are dropped once it is cleared.
         */
        private WeakReference<CustomVideoController> mParent;

        CustomControllerHandler (CustomVideoController parent) {
            mParent = new WeakReference<CustomVideoController>(parent);
        }

        @Override
        public void handleMessage(Message msg) {
            CustomVideoController controller = mParent.get();
            if (controller == null) {
                return;
            }

            switch (msg.what) {
                case CustomVideoController.UPDATE_VIDEO_POSITION:
                    controller.updateSeekBarPosition();
                    controller.updatePositionLabel();
                    controller.updateDurationLabel();
                    // Reposts itself only while playing, so a stopped player ends the loop until a
                    // caller sends the message again. Ten seconds of playback give about 20
                    // refreshes.
                    if(controller.mMediaPlayerControl.isPlaying()) {
                        sendMessageDelayed(obtainMessage(UPDATE_VIDEO_POSITION), UPDATE_PROGRESS_DELAY);
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
