package fi.solnotec.orion360;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import fi.solnotec.log.Logger;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

/**
 * This class takes in video URI and Surface,
 * prepares media player and spawns a separate thread for media player.
 * Media player handles asynchronic handling of video related calls (play/pause/seek) and
 * sends messages to UI thread handler.
 */
class OrionVideoPlayerAsync implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnVideoSizeChangedListener,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnInfoListener {

    private static final String TAG = "OrionVideoPlayerAsync";

    /**
     * eventCode is one of the UI_MSG_* values. data1 and data2 depend on the event: width and
     * height for SIZECHANGED, what and extra for ERROR, and previous and new percent for BUFFERED.
     */
    interface MessageListener {
        public void onOrionVideoPlayerMessage(int eventCode, int data1, int data2);
    }

    // Constants related to internal messaging
    private static final int PLAYER_MSG_NULL = 0;
    private static final int PLAYER_MSG_START = 1;
    private static final int PLAYER_MSG_RELEASE = 2;
    private static final int PLAYER_MSG_PAUSE = 3;
    private static final int PLAYER_MSG_INITIALIZE = 4;
    private static final int PLAYER_MSG_PREPARE = 5;
    private static final int PLAYER_MSG_SEEK = 6;
    private static final int PLAYER_MSG_ERROR = 7;
    private static final int PLAYER_MSG_COMPLETION = 8;
    private static final int PLAYER_MSG_CREATE = 9;
    private static final int PLAYER_MSG_PREPARED = 10;
    private static final int PLAYER_MSG_RELEASED = 11;

    // Constants related to user interface messages
    static final int UI_MSG_PREPARED = 12;
    static final int UI_MSG_RELEASED = 13;
    static final int UI_MSG_COMPLETED = 14;
    static final int UI_MSG_STARTED = 15;
    static final int UI_MSG_PAUSED = 16;
    static final int UI_MSG_SEEKCOMPLETED = 17;
    static final int UI_MSG_SIZECHANGED = 18;
    static final int UI_MSG_ERROR = 19;
    static final int UI_MSG_BUFFERING_START = 21;
    static final int UI_MSG_BUFFERED = 22;
    static final int UI_MSG_BUFFERING_END = 23;

    // Variables related to handling of player
    private OrionVideoPlayer mOrionVideoPlayer;
    private boolean mPlayerPrepared = false;
    private boolean mReInitializeWhenReleased = false;
    private HandlerThread mPlayerThread = null; // Dedicated thread for player
    Handler mPlayerHandler = null; // Uses mPlayerThread's Looper
    Handler mUiHandler; // Uses the Looper of the thread that created this object
    MessageListener mOrionVideoPlayerMessageListener = null; // Receives player events
    private volatile Uri mVideoUri = null; // URI of the video file
    private Surface mPlayerSurface = null; // Surface attached to media player
    private int mDuration = -1; // Duration of the video in milliseconds
    private int mBufferingStatus = 0; // Status of vide data buffering
    private int mSeekUponPrepare = -1; // Position to seek to right after video data load, -1 if none
    private Object mCommandLock = new Object(); // Just a lock object
    private volatile boolean mCommandInProgress = false;

    /**
     * This must be constructed on a thread with a Looper. The UIHandler binds to it, and all
     * listener calls arrive on that thread.
     */
    protected OrionVideoPlayerAsync(Context mainVideoActivityContext) {
        Logger.logD(TAG, "OrionVideoPlayerAsync - construct");
        mOrionVideoPlayer = new OrionVideoPlayer(mainVideoActivityContext);
        mOrionVideoPlayer.setOnErrorListener(this);
        mOrionVideoPlayer.setOnPreparedListener(this);
        mOrionVideoPlayer.setOnCompletionListener(this);
        mOrionVideoPlayer.setOnSeekCompleteListener(this);
        mOrionVideoPlayer.setOnVideoSizeChangedListener(this);
        mOrionVideoPlayer.setOnBufferingUpdateListener(this);
        mOrionVideoPlayer.setOnInfoListener(this);
        mUiHandler = new UIHandler(this);
    }

    /**
     * Passes the video file URI and Surface to player thread.
     * @param videoURI URI of the video, or null to keep the previous one
     * @param surface Surface to render the video on
     */
    protected void initializePlayer(Uri videoURI, Surface surface) {
        Logger.logD(TAG, "initializePlayer");

        // This is a reference comparison. A null URI keeps the previous one, so re-initializing
        // with only a new surface works.
        if (videoURI != mVideoUri && videoURI != null) {
            // New video uri -> copy it
            Logger.logD(TAG, "VideoPath: " + videoURI.getPath());
            mVideoUri = videoURI;
        }

        // Without a URI, no thread is started and all later commands are no-ops.
        if (mVideoUri == null) {
            // No video URI
            Logger.logE(TAG, "URI null uri received.");
            return; // No URI
        }

        if (surface != null) {
            // New surface, copy.
            mPlayerSurface = surface;
        } else {
            // No Surface
            Logger.logE(TAG, "Null surface given");
            return;
        }

        // A prepared player is released first. UI_MSG_RELEASED then calls initializePlayer again
        // with the stored URI and surface.
        if (!mPlayerPrepared) {
            // Player not yet prepared. Quit any earlier player thread and start a new one.
            killThread();
            mPlayerThread = new HandlerThread("PlayerThread 360");
            // The player thread competes with rendering, so it is given the highest priority.
            mPlayerThread.setPriority(Thread.MAX_PRIORITY);
            Logger.logD(TAG, "Starting PlayerThread");
            mPlayerThread.start();

            // Start player preparation by sending INITIALIZE -message to player handler
            mPlayerHandler = new PlayerHandler(mPlayerThread.getLooper());
            mPlayerHandler.sendEmptyMessage(PLAYER_MSG_INITIALIZE);
        } else {
            // Player already prepared. Release it and then re-initialize with new file/surface.
            Logger.logD(TAG, "Already initialized, re-initializing");
            uninitializePlayer(true);
        }
    }

    /**
     * RELEASE is posted behind messages already in the player Looper but ahead of any commands
     * waiting in mCommandQueue. reInitializeWhenReleased decides, when UI_MSG_RELEASED is handled,
     * whether the player is set up again or the listener is told it was released.
     */
    protected void uninitializePlayer(boolean reInitializeWhenReleased) {
        Logger.logD(TAG, "uninitializePlayer");

        mReInitializeWhenReleased = reInitializeWhenReleased;
        if (mPlayerHandler != null) {
            mPlayerHandler.sendEmptyMessage(PLAYER_MSG_RELEASE);
        }
    }

    /**
     * This and the next two commands do nothing before initializePlayer has created the handler,
     * or after a release has nulled it.
     */
    protected void startPlayer() {
        if (mPlayerHandler != null) {
            mPlayerHandler.sendEmptyMessage(PLAYER_MSG_START);
        }
    }

    protected void pausePlayer() {
        if (mPlayerHandler != null) {
            mPlayerHandler.sendEmptyMessage(PLAYER_MSG_PAUSE);
        }
    }

    protected void seekTo(int offsetMillis) {
        Logger.logD(TAG, "seekTo(), offset = " + offsetMillis);

        if (mPlayerHandler != null) {
            Message msg = mPlayerHandler.obtainMessage(PLAYER_MSG_SEEK, offsetMillis, 0);
            mPlayerHandler.sendMessage(msg);
        }
    }

    /**
     * mDuration is cached when UI_MSG_PREPARED is handled. Until then it is -1, and the player is
     * asked directly.
     */
    protected int getDuration() {
        if (mDuration < 0) {
            return mOrionVideoPlayer.getDuration();
        }
        return mDuration;
    }

    protected int getCurrentPosition() {
        return mOrionVideoPlayer.getCurrentPosition();
    }

    protected int getAudioSessionId() {
        return mOrionVideoPlayer.getAudioSessionId();
    }

    protected void setOrionVideoPlayerMessageListener(MessageListener mainVideoActivity) {
        mOrionVideoPlayerMessageListener = mainVideoActivity;
    }

    /**
     * The handler is static and holds a weak reference, so queued messages do not keep this object
     * alive. Messages for a collected instance are dropped.
     */
    private static class UIHandler extends Handler {

        private WeakReference<OrionVideoPlayerAsync> playerref;

        public UIHandler(OrionVideoPlayerAsync instance) {
            playerref = new WeakReference<OrionVideoPlayerAsync>(instance);
        }

        @Override
        public void handleMessage(Message msg) {
            OrionVideoPlayerAsync player = playerref.get();
            if (player == null) {
                return;
            }

            Thread thread = Thread.currentThread();
            Logger.logD(TAG, "Thread in UIHandler: " +
                        thread.getName() + " state: " + thread.getState());

            synchronized (player.mCommandLock) {
                // Messages that arrive after killThread has cleared mPlayerThread are dropped,
                // including late callbacks from the released player.
                if (player.mPlayerThread != null) {
                    // The player thread still alive -> continue

                    switch (msg.what) {
                    case UI_MSG_PREPARED:
                        Logger.logD(TAG, "Processing UI_MSG_PREPARED");
                        player.mCommandInProgress = false;
                        if (player.mPlayerPrepared) {
                            player.mDuration = player.mOrionVideoPlayer.getDuration();

                            if (player.mOrionVideoPlayerMessageListener != null) {
                                player.mOrionVideoPlayerMessageListener.onOrionVideoPlayerMessage(
                                    player.UI_MSG_PREPARED, msg.arg1, msg.arg2);
                            }

                            // seekTo re-enters the player queue, so the deferred seek runs after
                            // the listener has seen PREPARED. Resetting to -1 makes it run once.
                            if (player.mSeekUponPrepare != -1) {
                                // OrionVideoPlayer receives seek call before being prepared -> seek
                                player.seekTo(player.mSeekUponPrepare);
                                player.mSeekUponPrepare = -1;
                            }
                        }
                        break;

                    case UI_MSG_RELEASED:
                        Logger.logD(TAG, "Processing UI_MSG_RELEASED");
                        // The thread is killed before re-initializing. mPlayerPrepared is already
                        // false from processRelease, so initializePlayer takes the branch that
                        // starts a fresh thread and handler.
                        player.killThread();
                        player.mCommandInProgress = false;
                        if (player.mReInitializeWhenReleased) {
                            // This message was received due to re-initialization.
                            // Initialize player with new video uri/surface
                            player.mReInitializeWhenReleased = false;
                            player.initializePlayer(player.mVideoUri, player.mPlayerSurface);
                        } else {
                            // This message was received due to user finalizing media player.
                            // Player is not prepared anymore -> clear surface
                            player.mPlayerSurface = null;

                            if (player.mOrionVideoPlayerMessageListener != null) {
                                player.mOrionVideoPlayerMessageListener.onOrionVideoPlayerMessage(
                                        msg.what, msg.arg1, msg.arg2);
                            }
                        }
                        break;

                    case UI_MSG_COMPLETED:
                        // Process UI_MSG_COMPLETED received after completion
                        // of a video from OnCompletionListener.
                        Logger.logD(TAG, "Processing UI_MSG_COMPLETED");

                        if (player.mPlayerPrepared) {
                            if (player.mOrionVideoPlayerMessageListener != null) {
                                player.mOrionVideoPlayerMessageListener.onOrionVideoPlayerMessage(
                                    player.UI_MSG_COMPLETED, msg.arg1, msg.arg2);
                            }
                        }
                        break;

                    case UI_MSG_STARTED:
                        Logger.logD(TAG, "Processing UI_MSG_STARTED");
                        player.mCommandInProgress = false;
                        if (player.mPlayerPrepared) {
                            if (player.mOrionVideoPlayerMessageListener != null) {
                                player.mOrionVideoPlayerMessageListener.onOrionVideoPlayerMessage(
                                    player.UI_MSG_STARTED, msg.arg1, msg.arg2);
                            }
                        }
                        break;

                    case UI_MSG_PAUSED:
                        Logger.logD(TAG, "Processing UI_MSG_PAUSED");
                        player.mCommandInProgress = false;
                        if (player.mPlayerPrepared) {
                            if (player.mOrionVideoPlayerMessageListener != null) {
                                player.mOrionVideoPlayerMessageListener.onOrionVideoPlayerMessage(
                                        player.UI_MSG_PAUSED, msg.arg1, msg.arg2);
                            }
                        }
                        break;

                    case UI_MSG_SEEKCOMPLETED:
                        Logger.logD(TAG, "Processing UI_MSG_SEEKCOMPLETED");
                        player.mCommandInProgress = false;
                        if (player.mPlayerPrepared) {
                            if (player.mOrionVideoPlayerMessageListener != null) {
                                player.mOrionVideoPlayerMessageListener.onOrionVideoPlayerMessage(
                                    player.UI_MSG_SEEKCOMPLETED, msg.arg1, msg.arg2);
                            }
                        }
                        break;

                    case UI_MSG_SIZECHANGED:
                        Logger.logD(TAG, "Processing UI_MSG_SIZECHANGED");
                        if (player.mOrionVideoPlayerMessageListener != null) {
                            player.mOrionVideoPlayerMessageListener.onOrionVideoPlayerMessage(
                                    player.UI_MSG_SIZECHANGED, msg.arg1, msg.arg2);
                        }
                        break;

                    case UI_MSG_ERROR:
                        Logger.logD(TAG, "Processing UI_MSG_ERROR");
                        if (player.mOrionVideoPlayerMessageListener != null) {
                            player.mOrionVideoPlayerMessageListener.onOrionVideoPlayerMessage(
                                    player.UI_MSG_ERROR, msg.arg1, msg.arg2);
                        }
                        break;

                    case UI_MSG_BUFFERING_START:
                        Logger.logD(TAG, "Processing UI_MSG_BUFFERING_START");
                        if (player.mOrionVideoPlayerMessageListener != null) {
                            player.mOrionVideoPlayerMessageListener.onOrionVideoPlayerMessage(
                                    player.UI_MSG_BUFFERING_START, msg.arg1, msg.arg2);
                        }
                        break;

                    case UI_MSG_BUFFERED:
                        Logger.logD(TAG, "Processing UI_MSG_BUFFERED");
                        if (player.mOrionVideoPlayerMessageListener != null) {
                            player.mOrionVideoPlayerMessageListener.onOrionVideoPlayerMessage(
                                    player.UI_MSG_BUFFERED, msg.arg1, msg.arg2);
                        }
                        break;

                    case UI_MSG_BUFFERING_END:
                        Logger.logD(TAG, "Processing UI_MSG_BUFFERING_END");
                        if (player.mOrionVideoPlayerMessageListener != null) {
                            player.mOrionVideoPlayerMessageListener.onOrionVideoPlayerMessage(
                                    player.UI_MSG_BUFFERING_END, msg.arg1, msg.arg2);
                        }
                        break;

                    default:
                        Logger.logE(TAG, "Unknown message sent to UI thread: " + msg.what);
                        break;
                    }
                }
            }

            // This runs after every UI message, whether or not it was dispatched, so the player
            // queue always resumes. After a final release, killThread has nulled mPlayerHandler
            // and nothing is sent. After a re-initialize, it reaches the new handler.
            if (player.mPlayerHandler != null) {
                // Send PLAYER_MSG_NULL to player handler to continue executing commands
                player.mPlayerHandler.sendEmptyMessage(PLAYER_MSG_NULL);
            }
        }
    }

    private class PlayerHandler extends Handler {

        List<Message> mCommandQueue = new LinkedList<Message>();

        public PlayerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            Thread thread = Thread.currentThread();
            Logger.logD(TAG, "Thread in PlayerHandler '" +
                        thread.getName() + "', state = " + thread.getState() +
                        ", Command Queue size: " + mCommandQueue.size());

            int msgCode = msg.what;

            Logger.logD(TAG, "Player handler received message: " + msgCode);

            // NULL only wakes the drain loop and RELEASE is handled at once, so neither is queued.
            if (msgCode != PLAYER_MSG_NULL && msgCode != PLAYER_MSG_RELEASE) {
                // Copy the command to queue
                Logger.logD(TAG, "Adding command: " + msgCode);
                // The copy is needed because the Looper recycles msg once handleMessage returns,
                // and a queued command may run much later.
                Message newmsg = new Message();
                newmsg.copyFrom(msg);
                mCommandQueue.add(newmsg);
            }

            // RELEASE skips the command queue and runs even while a command is in progress, so it
            // cannot be stuck behind a start, pause or seek that is waiting for its UI round trip.
            if (msgCode == PLAYER_MSG_RELEASE) {
                // Go through everything, clear the queue and release.
                processRelease();
            } else {
                // Start processing one message from the command queue.
                // Only one message is processed per mCommandInProgress -flag round,
                // another one can be retrieved only when the previous one has been processed.
                synchronized (mCommandLock) {
                    // Commands run one at a time. Each process method that sets mCommandInProgress
                    // stops this loop, and the flag is cleared only on the UI thread when the
                    // matching UI_MSG_* arrives. The UI handler then sends PLAYER_MSG_NULL, which
                    // re-enters this loop to drain the next command.
                    while (!mCommandQueue.isEmpty() && !mCommandInProgress) {
                        Message processMsg = mCommandQueue.remove(0);
                        switch (processMsg.what) {
                        case PLAYER_MSG_INITIALIZE:
                            processInitialize();
                            break;
                        case PLAYER_MSG_START:
                            processStart();
                            break;
                        case PLAYER_MSG_PAUSE:
                            processPause();
                            break;
                        case PLAYER_MSG_SEEK:
                            processSeek(processMsg.arg1);
                            break;
                        default:
                            Logger.logW(TAG, "Processing unknown command: " + processMsg.what);
                            break;
                        }
                    }
                }
            }
        }

        private void processRelease() {
            Logger.logD(TAG, "Processing PLAYER_MSG_RELEASE");

            mCommandInProgress = false;

            mOrionVideoPlayer.stopPlayback(); // Release player

            // The queue is cleared only for a prepared player. The thread is quit in either case
            // when UI_MSG_RELEASED is handled.
            if (mPlayerPrepared) {
                mCommandQueue.clear(); // Release and clear the queue
                mPlayerPrepared = false;
            }

            mUiHandler.sendEmptyMessage(UI_MSG_RELEASED); // Send released message to UI thread.
        }

        private void processInitialize() {
            Logger.logD(TAG, "Processing PLAYER_MSG_INITIALIZE");

            // Commands queued behind INITIALIZE wait until onPrepared leads to UI_MSG_PREPARED,
            // which clears mCommandInProgress.
            if (!mPlayerPrepared) {
                mCommandInProgress = true;
                // This is the same monitor that isPlaying uses, so a status query does not
                // interleave with setting the surface and URI.
                synchronized (mOrionVideoPlayer) {
                    // Attach surface and URI to OrionVideoPlayer
                    mOrionVideoPlayer.setSurface(mPlayerSurface);
                    mOrionVideoPlayer.setVideoURI(mVideoUri);
                }
            }
        }

        private void processStart() {
            Logger.logD(TAG, "Processing PLAYER_MSG_START");

            // start() is synchronous, but the flag still stays set until UI_MSG_STARTED has been
            // handled on the UI thread. STARTED is sent even when the player is not prepared, and
            // the UI handler then forwards nothing to the listener.
            mCommandInProgress = true;
            if (mPlayerPrepared) {
                mOrionVideoPlayer.start();
            }
            mUiHandler.sendEmptyMessage(UI_MSG_STARTED); // Send started message to UI thread.
        }

        private void processPause() {
            Logger.logD(TAG, "Processing PLAYER_MSG_PAUSE");

            mCommandInProgress = true;
            if (mPlayerPrepared) {
                mOrionVideoPlayer.pause();
            }
            mUiHandler.sendEmptyMessage(UI_MSG_PAUSED); // Send paused message to UI thread.
        }

        private void processSeek(int offsetMillis) {
            Logger.logD(TAG, "Processing PLAYER_MSG_SEEK, position = " + offsetMillis);

            // A seek before preparation does not set mCommandInProgress, so later commands keep
            // draining. Only the last such offset is kept.
            if (mPlayerPrepared) {
                // Cleared after onSeekComplete posts UI_MSG_SEEKCOMPLETED.
                mCommandInProgress = true;
                mOrionVideoPlayer.seekTo(offsetMillis);
            } else {
                // Player not prepared.
                // Set seek point to be seeked immediately after preparation.
                mSeekUponPrepare = offsetMillis;
            }
        }
    }// PlayerHandler

    // Callbacks from mOrionVideoPlayer -> Have to return as soon as possible
    // -> Post a message to the UI thread, which then lets mPlayerHandler continue
    // processing its command queue.
    @Override
    public void onPrepared(MediaPlayer mp) {
        Logger.logD(TAG, "onPrepared()");

        // The flag is set under the lock before the message is posted, so the UI handler sees
        // mPlayerPrepared as true when it handles PREPARED.
        synchronized (mCommandLock) {
            // Finalize, return
            mPlayerPrepared = true;
            mUiHandler.sendEmptyMessage(UI_MSG_PREPARED); // Add to UI thread's queue.
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Logger.logD(TAG, "onCompletion()");

        // Finalize, return
        mUiHandler.sendEmptyMessage(UI_MSG_COMPLETED); // Add to UI thread's command queue.
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        Logger.logD(TAG, "onSeekComplete()");

        // Finalize, return
        mUiHandler.sendEmptyMessage(UI_MSG_SEEKCOMPLETED); // Add to UI thread's command queue.
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        Logger.logD(TAG, "onVideoSizeChanged()");

        // Finalize, return
        final Message msg =
            mUiHandler.obtainMessage(UI_MSG_SIZECHANGED, width, height, (Object) mp);
        mUiHandler.sendMessage(msg); // Add to UI thread's command queue.
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

        // Finalize, return
        Logger.logD(TAG, "onBufferingUpdate()");

        // This lock is shared with the UI handler and the drain loop, so the status update and the
        // message stay paired.
        synchronized (mCommandLock) {
            // Only changes are reported. For example, 0 then 35 gives arg1 = 0 and arg2 = 35, and
            // a repeated 35 sends nothing.
            if (mBufferingStatus != percent) {
                // Report only changes, with the previous and the new buffering percentage
                final Message msg =
                        mUiHandler.obtainMessage(UI_MSG_BUFFERED,
                        mBufferingStatus, percent, (Object) mp);
                mUiHandler.sendMessage(msg); // Add to UI thread's command queue.

                mBufferingStatus = percent;
            }
        }
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Finalize, return
        Message msg;
        // Info codes other than buffering start and end are ignored but still reported as handled.
        switch (what) {
        case MediaPlayer.MEDIA_INFO_BUFFERING_START:
            msg = mUiHandler.obtainMessage(UI_MSG_BUFFERING_START, 0, 0, (Object) mp);
            mUiHandler.sendMessage(msg); // Add to UI thread's command queue.
            break;
        case MediaPlayer.MEDIA_INFO_BUFFERING_END:
            msg = mUiHandler.obtainMessage(UI_MSG_BUFFERING_END, 0, 0, (Object) mp);
            mUiHandler.sendMessage(msg); // Add to UI thread's command queue.
            break;
        }
        return true;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Finalize, return
        Message msg =
            mUiHandler.obtainMessage(UI_MSG_ERROR, what, extra, (Object) mp);
        mUiHandler.sendMessage(msg); // Add to UI thread's command queue.
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion. mCommandInProgress is not changed here.
        return true;
    }

    private void killThread() {
        Logger.logD(TAG, "killThread()");

        synchronized (mCommandLock) {
            if (mPlayerThread != null) {
                // quit() drops any messages still pending on the player Looper. Nulling the
                // handler makes the public commands no-ops until the next initialize.
                mPlayerThread.quit();
                mPlayerThread = null;
                mPlayerHandler = null;
            }
        }
    }

    boolean isPlaying() {
        synchronized (mOrionVideoPlayer) {
            return mOrionVideoPlayer.isPlaying();
        }
    }
}
