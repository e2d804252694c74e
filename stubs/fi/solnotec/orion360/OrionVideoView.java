// Stand-in for the Orion360 SDK (not served by any registry): the view a 360 video plays in. Playing needs a
// licence this stand-in never accepts: prepare() always ends in LicenseVerificationException, so
// nothing is loaded and the playback controls find nothing to play. The view keeps its config,
// zoom and listeners.
package fi.solnotec.orion360;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.MediaController;

public class OrionVideoView extends FrameLayout implements MediaController.MediaPlayerControl {

    public enum PlayerStatus {
        STARTED, PAUSED, COMPLETED
    }

    public interface OnPreparedListener {
        void onPrepared(OrionVideoView view);
    }

    public interface OnBufferingStatusListener {
        void onBufferingStarted(OrionVideoView view);

        void onBufferFillRateChanged(OrionVideoView view, int percent);

        void onBufferingStopped(OrionVideoView view);
    }

    public interface OnStatusChangeListener {
        void onStatusChange(OrionVideoView view, PlayerStatus status);
    }

    public static class LicenseVerificationException extends Exception {
        public LicenseVerificationException(String message) {
            super(message);
        }
    }

    private OrionViewConfig config = new OrionViewConfig();
    private float viewportZoom = 1.0f;
    private OnPreparedListener onPreparedListener;
    private OnBufferingStatusListener onBufferingStatusListener;
    private OnStatusChangeListener onStatusChangeListener;

    public OrionVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void prepare(String url) throws LicenseVerificationException {
        throw new LicenseVerificationException("No valid Orion360 licence for " + getContext().getPackageName()
                + "; " + url + " is not played");
    }

    public void setViewportZoom(float zoom) {
        viewportZoom = zoom;
    }

    public void applyConfig(OrionViewConfig config) throws OrionViewConfig.NotSupportedException {
        if (!(config.barrelFillScale > 0)) {
            throw new OrionViewConfig.NotSupportedException("Barrel fill scale must be above 0, not " + config.barrelFillScale);
        }
        this.config = config.copy();
    }

    public OrionViewConfig getCurrentConfigCopy() {
        return config.copy();
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnBufferingStatusListener(OnBufferingStatusListener listener) {
        onBufferingStatusListener = listener;
    }

    public void setOnStatusChangeListener(OnStatusChangeListener listener) {
        onStatusChangeListener = listener;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
        pause();
    }

    public void onStop() {
    }

    public void onDestroy() {
        onPreparedListener = null;
        onBufferingStatusListener = null;
        onStatusChangeListener = null;
    }

    // Playback controls: nothing is loaded (prepare never passes the licence check).

    @Override
    public void start() {
    }

    @Override
    public void pause() {
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public int getCurrentPosition() {
        return 0;
    }

    @Override
    public void seekTo(int position) {
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }

    @Override
    public boolean canPause() {
        return false;
    }

    @Override
    public boolean canSeekBackward() {
        return false;
    }

    @Override
    public boolean canSeekForward() {
        return false;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }
}
