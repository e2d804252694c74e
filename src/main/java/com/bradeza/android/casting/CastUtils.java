/*
 * Wraps the Google Cast SDK for the app. It converts between VideoDto and MediaInfo, loads or
 * appends queue items on the receiver through the current CastSession's RemoteMediaClient, and
 * answers questions about session and queue state. The static list records what the app has sent:
 * single-item loads replace it, appends add to it, and the multi-item load sends it whole. Queue
 * loads show ExpandedCastingControl's disabled view before the request and hide it in the result
 * callback. The rest sends local broadcasts under one action and builds cast-related dialogs, and
 * each entry point looks up the current session afresh through CastContext.
 */
package com.bradeza.android.casting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.MediaQueue;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.images.WebImage;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.casting.view.ExpandedCastingControl;
import com.bradeza.android.fragment.scrollable.VideoDto;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.OneClickListener;
import com.bradeza.android.view.ToastPopup;

import java.util.ArrayList;

import org.json.JSONObject;

public class CastUtils {
    private static final String TAG = "CastUtils";

    /**
     * The receiver starts preloading each queued item this many seconds before the item ahead of
     * it ends; the live branch of loadMediaItemAsQueue uses zero instead.
     */
    private static final int PRELOAD_TIME_S = 20;// seconds

    /**
     * Local record of videos put on the receiver: loadMediaItemAsQueue replaces it with one item
     * after a successful load, addMediaItemToQueue appends, and loadMediaItemsAsQueue sends its
     * whole contents. Being static, it is shared by every activity in the process, and nothing
     * here compares it with what the receiver reports.
     */
    private static ArrayList<VideoDto> list = new ArrayList<>();

    /**
     * Builds a VideoDto from receiver-side data: title and first image URL from the metadata, then
     * the content URL, then the videoId from the custom data of the remote client's current item
     * rather than from mediaInfo. All steps share one try, so an exception, such as metadata with
     * no images, leaves the later fields unset and the partly filled DTO is still returned.
     */
    public static VideoDto getVideoDtoFromMediaInfo(MediaInfo mediaInfo, Activity activity) {
        VideoDto videoDto = new VideoDto();
        try {
            videoDto.setHeadline(mediaInfo.getMetadata().getString(MediaMetadata.KEY_TITLE));
            videoDto.setVideoImageUrl(mediaInfo.getMetadata().getImages().get(0).getUrl().toString());
            videoDto.setVideoUrl(mediaInfo.getContentUrl());
            // With no session getRemoteMediaClient returns null, the dereference throws, and the
            // catch leaves videoId unset and skips the logging.
            if (getRemoteMediaClient(activity).getCurrentItem() != null && getRemoteMediaClient(activity).getCurrentItem().getCustomData() != null)
                videoDto.setVideoId(getRemoteMediaClient(activity).getCurrentItem().getCustomData().getString("videoId"));
            Log.e("getVideoDtoFrom", "mediaInfo.getContentId() " + videoDto.getVideoId());
            Log.e("getVideoDtoFrom", "mediaInfo.getContentUrl() " + mediaInfo.getContentUrl());
            Log.e("getVideoDtoFrom", "videoDto.getHeadline() " + videoDto.getHeadline());
            Log.e("getVideoDtoFrom", "videoDto.getImageUrl() " + videoDto.getVideoImageUrl());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return videoDto;
    }

    /**
     * Maps a VideoDto to a MediaInfo with its title, one image and the content URL. Image failures
     * are caught, so a MediaInfo is still built, possibly with no image.
     */
    public static MediaInfo getMediaInfo(VideoDto videoDto, Activity activity, boolean isLiveStream) {
        MediaMetadata mediaMetadata = new MediaMetadata();
        mediaMetadata.putString(MediaMetadata.KEY_TITLE,  videoDto.getHeadline());
        try {
            // An image URL holding a {width} placeholder is sized through UrlUtil for this screen;
            // any other URL is used as it stands.
            if (videoDto.getVideoImageUrl().contains("{width}")) {
                // Example: a 1080 px wide screen with an hspace of 16 px gives totalWidth = 1080 -
                // 32 = 1048, width = (int)(1048 × 0.70) = 733 and height = (int)(733 × 0.5625) =
                // 412, a 16:9 box.
                float totalWidth = AppUtils.getScreenWidth(activity) - (2 * (activity.getResources().getDimension((R.dimen.hspace))));
                //there is 30 % offset..
                int width = (int) (totalWidth * 0.70f);
                int height = (int)(width * 0.5625);
                boolean addMainUrl = false;
                // A path with no "http" anywhere in it asks UrlUtil to prefix the main image URL;
                // an absolute URL does not.
                if (!videoDto.getVideoImageUrl().contains("http")) {
                    addMainUrl = true;
                }
                String imageUrl = UrlUtil.getMainImageUrl(videoDto.getVideoImageUrl(), AppConstants.ImageSizeType.TOP, new int[]{width, height}, activity, addMainUrl);
                mediaMetadata.addImage(new WebImage(Uri.parse(imageUrl)));
                Log.e("getMediaInfo", "imageUrl " + imageUrl);
            } else {
                mediaMetadata.addImage(new WebImage(Uri.parse(videoDto.getVideoImageUrl())));
                Log.e("getMediaInfo", "imageUrl .2. " + Uri.parse(videoDto.getVideoImageUrl()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The stream type is live when isLiveStream is true, and buffered otherwise.
        return new MediaInfo.Builder()
                .setStreamType(isLiveStream ? MediaInfo.STREAM_TYPE_LIVE : MediaInfo.STREAM_TYPE_BUFFERED)
                .setMetadata(mediaMetadata)
                .setContentUrl(videoDto.getVideoUrl())
                .build();
    }

    /**
     * Sends the whole static list to the receiver as one queue, replacing whatever queue it held.
     * Returns quietly when the list is null or empty or when there is no connected session or
     * remote client. Every item is built as a non-live, buffered stream with the same autoplay
     * flag, and the list itself is not changed here.
     */
    public static void loadMediaItemsAsQueue(Activity activity, boolean isAutoPlay) {
        if (list == null || list.size() == 0) {
            return;
        }
        Log.e("queueSize", "list size " + list.size());
        CastSession castSession = CastContext.getSharedInstance(activity.getApplicationContext()).getSessionManager().getCurrentCastSession();

        if (castSession == null || !castSession.isConnected()) {
            Log.w(TAG, "showQueuePopup(): not connected to a cast device");
            return;
        }
        final RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            Log.w(TAG, "showQueuePopup(): null RemoteMediaClient");
            return;
        }
        int size = list.size();
        MediaQueueItem[] queueItemArray = new MediaQueueItem[size];
        int i = 0;
        for (VideoDto videoDto : list) {
            MediaInfo mediaInfo = getMediaInfo(videoDto, activity, false);
            String contentId = videoDto.getVideoId();
            // The receiver-side id falls back to the video URL when the id is null or "0", so
            // lookups by videoId in isCurrentPlayingContent and checkQueueForContentId have a
            // value to match.
            if (contentId == null || contentId.equalsIgnoreCase("0")) { // always add content id
                contentId = videoDto.getVideoUrl();
            }
            JSONObject customJSONData = new JSONObject();
            try {
                customJSONData.put("videoId", contentId);
                customJSONData.put("isLiveStream", false);
            } catch (Exception e) {
                e.printStackTrace();
            }

            MediaQueueItem mediaQueueItem = new MediaQueueItem.Builder(mediaInfo)
                    .setCustomData(customJSONData)
                    .setAutoplay(isAutoPlay)
                    .setPreloadTime(PRELOAD_TIME_S)
                    .build();
            queueItemArray[i] = mediaQueueItem;
            i++;
        }
        // The disabled view goes up before the request and comes down in both branches of the
        // callback, so controls are blocked only while the load is pending.
        ExpandedCastingControl.showDisableView();
        // The start index is size-1, so playback begins at the last element: with three videos it
        // starts at index 2. Repeat mode is off, so the queue stops after its final item.
        remoteMediaClient.queueLoad(queueItemArray, size-1, MediaStatus.REPEAT_MODE_REPEAT_OFF, null).setResultCallback(
                new ResultCallback<RemoteMediaClient.MediaChannelResult>() {
                    @Override
                    public void onResult(RemoteMediaClient.MediaChannelResult mediaChannelResult) {
                        if (mediaChannelResult.getStatus().isSuccess()) {
                            Log.e("expandedController", "Queue loaded successfully");
                            // The queue is paused as soon as it loads, so it does not start
                            // playing even when isAutoPlay is true; the disabled view is hidden
                            // whatever the result.
                            remoteMediaClient.pause();
                            Log.e("getMediaInfo", "remote media client is paused");
                            ExpandedCastingControl.hideDisableView();
                        } else {
                            Log.e(TAG, "Failed to load queue: " + mediaChannelResult.getStatus().getStatusMessage());
                            ExpandedCastingControl.hideDisableView();
                        }
                    }
                });
    }

    /**
     * Replaces the receiver's queue with this one video. On success the static list becomes just
     * this video; on failure the list is left as it was.
     */
    public static void loadMediaItemAsQueue(VideoDto videoDto, Activity activity, boolean isAutoPlay, double currentPosition, boolean isLiveStream) {
        MediaInfo mediaInfo = getMediaInfo(videoDto, activity, isLiveStream);

        CastSession castSession = CastContext.getSharedInstance(activity.getApplicationContext()).getSessionManager().getCurrentCastSession();

        if (castSession == null || !castSession.isConnected()) {
            Log.w(TAG, "showQueuePopup(): not connected to a cast device");
            return;
        }
        final RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            Log.w(TAG, "showQueuePopup(): null RemoteMediaClient");
            return;
        }

        MediaQueueItem mediaQueueItem;
        String contentId = videoDto.getVideoId();
        if (contentId == null || contentId.equalsIgnoreCase("0")) { // always add content id
            contentId = videoDto.getVideoUrl();
        }
        JSONObject customJSONData = new JSONObject();
        try {
            customJSONData.put("videoId", contentId);
            customJSONData.put("isLiveStream", isLiveStream);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("getMediaInfo", "mediaInfo.getContentUrl() " + mediaInfo.getContentUrl() + " isAutoPlay " + isAutoPlay);
        // Non-live items follow the caller's autoplay flag and start at currentPosition, which
        // setStartTime takes in seconds, so 95.0 resumes at 1:35. Live items always autoplay from
        // 0 with no preload, whatever isAutoPlay and currentPosition say.
        if (!isLiveStream) {
            mediaQueueItem = new MediaQueueItem.Builder(mediaInfo)
                    .setAutoplay(isAutoPlay)
                    .setCustomData(customJSONData)
                    .setPreloadTime(PRELOAD_TIME_S)
                    .setStartTime(currentPosition)
                    .build();
        } else {
            mediaQueueItem = new MediaQueueItem.Builder(mediaInfo)
                    .setAutoplay(true)
                    .setCustomData(customJSONData)
                    .setPreloadTime(0)
                    .setStartTime(0)
                    .build();
        }


        ExpandedCastingControl.showDisableView();
        // A single-item array with start index 0, so this item becomes the current one.
        remoteMediaClient.queueLoad(new MediaQueueItem[]{mediaQueueItem}, 0, MediaStatus.REPEAT_MODE_REPEAT_OFF, null).setResultCallback(
                new ResultCallback<RemoteMediaClient.MediaChannelResult>() {
                    @Override
                    public void onResult(RemoteMediaClient.MediaChannelResult mediaChannelResult) {
                        if (mediaChannelResult.getStatus().isSuccess()) {
                            // The clear and add run only on success, keeping the local list in
                            // step with a receiver queue that now holds one item.
                            list.clear();
                            list.add(videoDto);
                            Log.d(TAG, "Queue loaded successfully");
                            Log.e("expandedController", "Queue loaded successfully");
                            ExpandedCastingControl.hideDisableView();

                            // For live streams an explicit play() is posted 2000 ms after a
                            // successful load, on a Handler of the thread running the callback, on
                            // top of the item's autoplay flag.
                            if (isLiveStream && remoteMediaClient != null) {
                                final Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        remoteMediaClient.play();
                                    }
                                }, 2000);
                            }
                        } else {
                            Log.e(TAG, "Failed to load queue: " + mediaChannelResult.getStatus().getStatusMessage());
                            ExpandedCastingControl.hideDisableView();
                        }
                    }
                });
    }

    /**
     * Appends one video to the end of the receiver's existing queue as an autoplaying, non-live
     * item. Unlike the load methods the videoId is taken as it is, with no fallback to the URL;
     * org.json's put with a null value removes the key, so a null id leaves the custom data
     * without videoId.
     */
    public static void addMediaItemToQueue(final VideoDto videoDto, Activity activity) {
        MediaInfo mediaInfo = getMediaInfo(videoDto, activity, false);
        CastSession castSession = CastContext.getSharedInstance(activity.getApplicationContext()).getSessionManager().getCurrentCastSession();

        if (castSession == null || !castSession.isConnected()) {
            Log.w(TAG, "showQueuePopup(): not connected to a cast device");
            return;
        }
        final RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            Log.w(TAG, "showQueuePopup(): null RemoteMediaClient");
            return;
        }

        JSONObject customJSONData = new JSONObject();
        try {
            customJSONData.put("videoId", videoDto.getVideoId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        MediaQueueItem mediaQueueItem = new MediaQueueItem.Builder(mediaInfo)
                .setCustomData(customJSONData)
                .setAutoplay(true)
                .setPreloadTime(PRELOAD_TIME_S)
                .build();
        Log.e("addToQueue", "going to add to queue");

        // queueAppendItem is asynchronous: the status listener runs later, while the code after it
        // runs at once.
        PendingResult<RemoteMediaClient.MediaChannelResult> result = remoteMediaClient.queueAppendItem(mediaQueueItem, null);
        result.addStatusListener(new PendingResult.StatusListener() {
            @Override
            public void onComplete(Status status) {

                try {
                    // The fetch runs only for a success status code, and any exception inside the
                    // listener is caught and printed.
                    if (status.getStatusCode() == Status.RESULT_SUCCESS.getStatusCode()) {
                        int itemCount = remoteMediaClient.getMediaQueue().getItemCount();
                        // fetch the appended item so the media queue holds it
                        remoteMediaClient.getMediaQueue().getItemAtIndex(itemCount -1, true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The video joins the static list at once, before the append result arrives, and stays
        // there whichever way the append turns out.
        list.add(videoDto);
        // A non-null activity must be a HomePageActivity, since it is cast without a check; its
        // nextPlayList list is emptied and then replaced by a new empty ArrayList.
        HomePageActivity homePageActivity = null;
        if (activity != null) {
            homePageActivity = (HomePageActivity)activity;
            if (homePageActivity.nextPlayList.videoDtoList != null) {
                homePageActivity.nextPlayList.videoDtoList.clear();
            }
            homePageActivity.nextPlayList.videoDtoList = new ArrayList<VideoDto>();
            Log.e("castAutoQueue", "next video dto is cleared ");
        }

    }

    /**
     * Seeks the current item forward from the position in the last media status, which is in
     * milliseconds: at 65,000 ms it seeks to 85,000 ms.
     */
    public static void seekProgressBar(Activity activity) {
        CastSession castSession = CastContext.getSharedInstance(activity.getApplicationContext()).getSessionManager().getCurrentCastSession();
        if (castSession == null || !castSession.isConnected()) {
            Log.w(TAG, "showQueuePopup(): not connected to a cast device");
            return;
        }

        final RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            Log.w(TAG, "showQueuePopup(): null RemoteMediaClient");
            return;
        }
        if (remoteMediaClient != null) {
            MediaSeekOptions mediaSeekOptions = new MediaSeekOptions.Builder()
                    .setPosition(remoteMediaClient.getMediaStatus().getStreamPosition() + 20 * 1000)// seek, hard coded to 20 seconds
                    .build();
            remoteMediaClient.seek(mediaSeekOptions);
        }
    }

    /**
     * Follows CastContext, then session manager, then current session, then remote client; any
     * failure on the way, including having no current session, is caught and returned as null, so
     * callers must check the result.
     */
    public static RemoteMediaClient getRemoteMediaClient(Activity activity) {
        try {
            return CastContext.getSharedInstance(activity.getApplicationContext()).getSessionManager().getCurrentCastSession().getRemoteMediaClient();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * True only while a session exists that is not yet connected but is connecting or resuming; a
     * connected session, no session or any exception gives false.
     */
    public static boolean isCastSessionConnecting(Activity activity) {
        try {
            CastSession castSession = CastContext.getSharedInstance(activity.getApplicationContext()).getSessionManager().getCurrentCastSession();

            if (castSession != null) {
                if (castSession.isConnected()) {
                    return false;
                }
                if (castSession.isConnecting() || castSession.isResuming()) {
                    return true;
                } else {
                    return false;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * True for a session that is connected, connecting or resuming, so callers such as
     * isCurrentLiveEventBeingCasted treat a pending session as connected.
     */
    public static boolean isCastSessionConnected(Activity activity) {
        try {
            CastSession castSession = CastContext.getSharedInstance(activity.getApplicationContext()).getSessionManager().getCurrentCastSession();

            if (castSession != null) {
                if (castSession.isConnected() || castSession.isConnecting() || castSession.isResuming()) {
                    return true;
                } else {
                    return false;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Used only by the delayed branch below; each such call resets it to 0, and overlapping calls
     * share this one counter.
     */
    static int retryCount = 0;

    /**
     * Broadcasts the status locally under the CASTED_VIDEO_UPDATES action. With morethanOnceCalled
     * false it sends at once; otherwise it waits until the remote client reports a current item
     * before sending.
     */
    public static void sendLocalBroadcastForCastSessionUpdated(final Activity activity, final String status, boolean morethanOnceCalled) {
        if(morethanOnceCalled) {
            // new Handler() binds to the calling thread's Looper, so this branch must be called
            // from a thread that has one, such as the main thread.
            final Handler handler = new Handler();
            retryCount = 0;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If the remote client is null the runnable ends without broadcasting or
                    // rescheduling.
                    if(CastUtils.getRemoteMediaClient(activity) != null) {
                        if(getRemoteMediaClient(activity).getCurrentItem() != null){
                            Intent intent = new Intent("CASTED_VIDEO_UPDATES");
                            intent.putExtra("CAST_SESSION_STATUS", status);
                            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                            Log.e("castSession", "sending broadcast from post delayed");
                        }else{
                            Log.e("castSession", "rescheduleddd");
                            // The first check runs 500 ms after the call; with no current item it
                            // re-posts itself every 500 ms up to 5 more times, so the last check
                            // is at about 3000 ms, and after that nothing is sent.
                            if(retryCount < 5){
                                retryCount++;
                                handler.postDelayed(this, 500);
                            }
                        }

                    }

                }
            }, 500);

        } else {
            Intent intent = new Intent("CASTED_VIDEO_UPDATES");
            intent.putExtra("CAST_SESSION_STATUS", status);
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        }
    }

    /**
     * Same action with an empty status string, sent at once.
     */
    public static void sendLocalBroadcastForCastSessionUpdated(Activity activity) {
        Intent intent = new Intent("CASTED_VIDEO_UPDATES");
        intent.putExtra("CAST_SESSION_STATUS", "");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    /**
     * Shares the CASTED_VIDEO_UPDATES action with the session updates but carries currentTime and
     * totalTime extras instead, so receivers tell the two apart by which extras are present.
     */
    public static void sendLocalBroadcastForProgress(Activity activity, long currentTime, long totalTime) {
        Intent intent = new Intent("CASTED_VIDEO_UPDATES");
        intent.putExtra("currentTime", currentTime);
        intent.putExtra("totalTime", totalTime);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    /**
     * Logs the title of each receiver queue item. getItemAtIndex with true returns null for items
     * not yet cached and requests them, so on a first pass entries may log as null.
     */
    private static void fetchQueueItems(RemoteMediaClient remoteMediaClient) {
        if (remoteMediaClient == null) return;

        MediaQueue mediaQueue = remoteMediaClient.getMediaQueue();
        if (mediaQueue != null) {
            Log.e(TAG, "Queue size: " + mediaQueue.getItemCount());
            for (int i = 0; i < mediaQueue.getItemCount(); i++) {
                MediaQueueItem item = mediaQueue.getItemAtIndex(i, true);
                if (item != null) {
                    String title = item.getMedia().getMetadata().getString(MediaMetadata.KEY_TITLE);
                    Log.e(TAG, "Queue Item: " + title);
                } else {
                    Log.e(TAG, "item is null at " + i);
                }
            }
        } else {
            Log.d(TAG, "No queue items found.");
        }
    }

    /**
     * Returns the name of the route MediaRouter currently has selected.
     */
    public static String getCurrentCastingDeviceName(Activity activity) {
        return MediaRouter.getInstance(activity).getSelectedRoute().getName();
    }

    /**
     * Sets the receiver queue to repeat all items, so it replays from the start instead of ending
     * after the last item. It calls the client directly, so a connected session is required;
     * without one getRemoteMediaClient returns null and this throws.
     */
    public static void stopAutoClearingQueue(Activity activity) {
        getRemoteMediaClient(activity).queueSetRepeatMode(MediaStatus.REPEAT_MODE_REPEAT_ALL, null);
    }

    /**
     * Reports the queue length from the receiver's last media status, which can differ from the
     * local list; gives 0 when there is no client, no status yet, or any exception.
     */
    public static int getQueueSize(Activity activity) {
        try {
            if (getRemoteMediaClient(activity) != null) {
                MediaStatus mediaStatus = getRemoteMediaClient(activity).getMediaStatus();
                if (mediaStatus != null) {
                    return mediaStatus.getQueueItemCount();
                }

            }
        } catch (Exception e) {

        }
        return 0;
    }

    /**
     * Returns "" when any link from client to current item to media to metadata is missing;
     * MediaMetadata.getString gives null when the metadata holds no title.
     */
    public static String getCurrentPlayingVideoTitle(Activity activity) {
        if (getRemoteMediaClient(activity) != null && getRemoteMediaClient(activity).getCurrentItem() != null && getRemoteMediaClient(activity).getCurrentItem().getMedia() != null && getRemoteMediaClient(activity).getCurrentItem().getMedia().getMetadata() != null) {
            return getRemoteMediaClient(activity).getCurrentItem().getMedia().getMetadata().getString(MediaMetadata.KEY_TITLE);
        }
        return "";
    }

    public static void renderMainCellOfExpandedCastView() {
    }

    /**
     * Shows the disconnect dialog; each button first dismisses it and then calls its listener if
     * that is non-null. Any exception, for instance while inflating, is printed and no dialog
     * appears.
     */
    public static void showDisconnectCastDialog(Activity activity, View.OnClickListener yesOnClickListener, View.OnClickListener noOnClickListener) {

        try {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);

            LayoutInflater inflater = activity.getLayoutInflater();
            final View dialogView = inflater.inflate(R.layout.disconnect_cast_popup, null);
            dialogBuilder.setView(dialogView);
            Button closeBtn = (Button) dialogView.findViewById(R.id.close_the_player_btn);
            Button cancelBtn = (Button) dialogView.findViewById(R.id.cancel_btn);

            final AlertDialog alertDialog = dialogBuilder.create();
            closeBtn.setOnClickListener(new OneClickListener() {
                @Override
                public void onOneClick(View view) {
                    if(alertDialog != null) {
                        alertDialog.dismiss();
                    }

                    if(yesOnClickListener != null) {
                        yesOnClickListener.onClick(view);
                    }
                }

            });

            cancelBtn.setOnClickListener(new OneClickListener() {
                @Override
                public void onOneClick(View view) {
                    if(alertDialog != null) {
                        alertDialog.dismiss();
                    }

                    if(noOnClickListener != null) {
                        noOnClickListener.onClick(view);
                    }
                }

            });

            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }



    }

    /**
     * True when the ids match ignoring case and a session is connected, connecting or resuming; a
     * null contentId throws inside the try and gives false.
     */
    public static boolean isCurrentLiveEventBeingCasted(String contentId, String liveEventId, Activity activity) {
        try {
            if (contentId.equalsIgnoreCase(liveEventId) && isCastSessionConnected(activity)) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Reads the isLiveStream flag that the load methods put in the custom data of the receiver's
     * current item; no client, no item, no custom data or no such key all end in the catch and
     * give false. Items added by addMediaItemToQueue carry no such key, so they read as not live.
     */
    public static boolean isLiveStream(Activity activity) {
        try {
            JSONObject customJSONData = getRemoteMediaClient(activity).getCurrentItem().getCustomData();
            return customJSONData.getBoolean("isLiveStream");
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Shows the connecting dialog and dismisses it after 3000 ms through a Handler of the calling
     * thread; the caller gets no reference to close it sooner.
     */
    public static void showCastingDialog(Activity activity) {
        try {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);

            LayoutInflater inflater = activity.getLayoutInflater();
            final View dialogView = inflater.inflate(R.layout.connecting_casting, null);
            dialogBuilder.setView(dialogView);
            final AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();

            //set the delay duration
            int duration = 3000; // in milli seconds

            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    alertDialog.dismiss();
                }
            }, duration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showAddToQueueDialog(final Activity context, boolean isDisabled, final View.OnClickListener playBtnOnClickListener, final View.OnClickListener addToQueueOnClickListener, View.OnClickListener extraOnClickListener, View.OnClickListener noOnClickListener) {
        try {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);

            LayoutInflater inflater = context.getLayoutInflater();
            final View dialogView = inflater.inflate(R.layout.add_to_queue_overlay, null);
            dialogBuilder.setView(dialogView);

            Button closeBtn = (Button) dialogView.findViewById(R.id.close_the_player_btn);
            final ImageButton addToQueueBtn = (ImageButton) dialogView.findViewById(R.id.add_to_queue_button);
            LinearLayout playBtn = (LinearLayout) dialogView.findViewById(R.id.play_button_layout);
            View disableOverlay = dialogView.findViewById(R.id.add_queue_overlay);
            TextView addToQueueText = (TextView) dialogView.findViewById(R.id.add_to_queue_button_text);
            final AlertDialog alertDialog = dialogBuilder.create();

            // When isDisabled is false the add-to-queue button is made unclickable and disabled,
            // its text turns white_disabled and the overlay covers it; when true the button is
            // enabled, the overlay is gone and the text is white.
            if (!isDisabled) {
                addToQueueBtn.setClickable(false);
                addToQueueBtn.setEnabled(false);
                disableOverlay.setVisibility(View.VISIBLE);

                if (context != null && context.getResources() != null)
                    addToQueueText.setTextColor(context.getResources().getColor(R.color.white_disabled));
            } else {
                addToQueueBtn.setClickable(true);
                addToQueueBtn.setEnabled(true);
                disableOverlay.setVisibility(View.GONE);

                if (context != null && context.getResources() != null)
                    addToQueueText.setTextColor(context.getResources().getColor(R.color.white));
            }

            playBtn.setOnClickListener(new OneClickListener() {
                @Override
                public void onOneClick(View view) {
                    if(alertDialog != null) {
                        alertDialog.dismiss();
                    }

                    if(playBtnOnClickListener != null) {
                        playBtnOnClickListener.onClick(view);
                    }
                }

            });

            addToQueueBtn.setOnClickListener(new OneClickListener() {

                @Override
                public void onOneClick(View view) {
                    if(alertDialog != null) {
                        alertDialog.dismiss();
                    }

                    if(addToQueueOnClickListener != null) {
                        addToQueueOnClickListener.onClick(view);
                    }

                    // The toast confirming the add shows after the listener runs, whatever that
                    // listener did.
                    ToastPopup.getInstance(context, context.getLayoutInflater()).show(context.getString(R.string.added_to_queue_text), R.drawable.unfollow_icon);
                }

            });

            closeBtn.setOnClickListener(new OneClickListener() {

                @Override
                public void onOneClick(View view) {
                    if(alertDialog != null) {
                        alertDialog.dismiss();
                    }

                    if(noOnClickListener != null) {
                        noOnClickListener.onClick(view);
                    }
                }

            });

            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the shared list itself, so a caller's changes alter what loadMediaItemsAsQueue will
     * send.
     */
    public static ArrayList<VideoDto> getList() {
        return list;
    }

    /**
     * Replaces the shared list reference; later loads and appends then change the caller's list
     * object in place. A null list makes loadMediaItemsAsQueue return early.
     */
    public static void setList(ArrayList<VideoDto> list) {
        CastUtils.list = list;
    }

    /**
     * True only if a session is fully connected and the current item's custom videoId equals
     * contentId ignoring case; a missing client, item, custom data or key, or any exception, gives
     * false.
     */
    public static boolean isCurrentPlayingContent(String contentId, Activity activity) {
        try {
            CastSession castSession = CastContext.getSharedInstance(activity.getApplicationContext()).getSessionManager().getCurrentCastSession();
            if (castSession == null || !castSession.isConnected()) {
                return false;
            }
            RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
            if(remoteMediaClient != null && remoteMediaClient.getCurrentItem() != null && remoteMediaClient.getCurrentItem() != null && remoteMediaClient.getCurrentItem().getCustomData() != null && remoteMediaClient.getCurrentItem().getCustomData().has("videoId") && remoteMediaClient.getCurrentItem().getCustomData().getString("videoId").equalsIgnoreCase(contentId)) {
                return true;
            }

        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Scans the receiver's queue for an item whose custom videoId equals contentId ignoring case.
     * Items not yet cached come back null and are requested, so an item already on the receiver
     * can be missed until a later call finds it cached. Only the videoId read has its own try;
     * exceptions elsewhere in this method are not caught.
     */
    public static boolean checkQueueForContentId(String contentId, Activity activity) {
        // Get the current cast session (connected to device)
        CastSession castSession = CastContext.getSharedInstance(activity.getApplicationContext()).getSessionManager().getCurrentCastSession();

        if (castSession != null && castSession.isConnected()) {
            RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
            if(remoteMediaClient != null) {
                for(int i =0; i < remoteMediaClient.getMediaQueue().getItemCount(); i++) {
                    MediaQueueItem queueItem = remoteMediaClient.getMediaQueue().getItemAtIndex(i, true);
                    if(queueItem != null) {
                        String customContentId = null;
                        try {
                            customContentId = queueItem.getCustomData().getString("videoId");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if(customContentId != null && customContentId.equalsIgnoreCase(contentId)) {
                            return true;
                        }
                    } else {
                        Log.e("queueItem", "item is null at " + i);
                    }
                }
            }

        }

        return false;
    }

    /**
     * Ends the current session with stopCasting set to true, so the receiver also stops playback
     * instead of leaving it running.
     */
    public static void disableCastSession(Activity activity) {
        CastContext castContext = CastContext.getSharedInstance(activity.getApplicationContext());
        if (castContext != null && castContext.getSessionManager() != null)
            castContext.getSessionManager().endCurrentSession(true);
    }
}
