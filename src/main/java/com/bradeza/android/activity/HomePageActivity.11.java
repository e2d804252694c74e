package com.bradeza.android.activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.common.images.WebImage;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.slider.Slider;
import com.fennelin.bradeza.R;
import com.bradeza.android.casting.CastUtils;
import com.bradeza.android.dto.NotificationData;
import com.bradeza.android.dto.NotificationMessage;
import com.bradeza.android.dto.NotificationMessageContainer;
import com.bradeza.android.dto.ProgramContainer;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.fragment.FullPageFragment;
import com.bradeza.android.fragment.scrollable.VideoPlayFragment;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.NotificationArchiveDataManager;
import com.bradeza.android.manager.ProgramHomeDataManager;
import com.bradeza.android.service.AudioFocusable;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.topnews.fragment.TopNewsPagerFragment;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.JsonUtil;
import com.bradeza.android.util.SharedPreferenceUtils;
import com.bradeza.android.util.UrlUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import org.json.JSONObject;

public class HomePageActivity extends BaseActivity
        implements ActivityCompat.OnRequestPermissionsResultCallback, BaseImageActivity, BaseStoryListActivity, BaseYoutubeVideoActivity, Observer, AudioFocusable {





    // for chromecast
    private CastContext mCastContext;
    private SessionManagerListener<CastSession> mSessionManagerListener;

    TextView castMiniText;
    ImageView castMiniImage;
    ImageView liveIndicatorForMiniController;
    ImageButton playPauseMiniControllerBtn;
    RecyclerView queueRecyclerView;

    View disableViewLoader;
    View disableMiniCastView;

    Handler handler;

    /**
     * Maps a key to a comma-separated list of completed values, built by addToCompletedVideos.
     */
    HashMap<String, String> teaserReferences = new HashMap<>();



    private final Runnable updateSeekBarRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };


    /**
     * Commands match case-insensitively, and unknown commands do nothing. Pause and Play read
     * RadioStreamingService.instance without a null check, so the service must be running.
     */
    public void updateSoundService(String command) {

        if (command.equalsIgnoreCase("Pause")) {

            // A clip and a full program are paused through different paths, both keyed by the URL
            // currently playing.
            String playingUrl = RadioStreamingService.instance.currentRadioProgramClip.getProgramUrl();

            if (RadioStreamingService.instance.isAudioClip()) {

                pauseAudioClip(playingUrl);

            } else {

                pauseProgram(playingUrl);
            }

        } else if (command.equalsIgnoreCase("Stop")) {

            stopRadioStream();
        } else if (command.equalsIgnoreCase("Play")) {

            RadioStreamingService.instance.resume();
            changeToPauseBtn();

        } else if (command.equalsIgnoreCase("Next")) {

            nextTrackClick();
        } else if (command.equalsIgnoreCase("Previous")) {

            previousTrackClick();

        }


    }

    public void loadTrack(int position) {
        Log.e("loadTrack", "loadTrack is called");
        // Only an expanded bottom sheet starts the track. When collapsed, the sheet content is
        // updated without moving the pager.
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {

            if (response != null) {
                Log.e("loadTrack", "loadTrack is called 1");
                // The last argument starts playback unless the service is currently paused. A
                // paused service keeps the play icon, and the slider is reset to 0.
                playRadioProgram(response.getContentItems().get(position).getUrl(), String.valueOf(response.getContentItems().get(position).getProgramId()), position, response.getContentItems().get(position), currentRadioProgramInfo, 0, response, false, RadioStreamingService.instance == null || RadioStreamingService.instance.mState != RadioStreamingService.State.Paused);
                populateNextAudioClipForBottomSheetWithOutChangingPager(position, response);


                if (RadioStreamingService.instance != null && RadioStreamingService.instance.mState == RadioStreamingService.State.Paused) {
                    changeToPlayBtn();
                    if (slider != null) {
                        slider.setValue(0);
                    }
                }

            }

        } else {
            populateNextAudioClipForBottomSheetWithOutChangingPager(position, response);

        }


    }

    public void nextTrackClick() {

        if (RadioStreamingService.instance != null) {

            // Moves one index forward from the service's current radio, using the service's own
            // response list.
            populateNextAudioClipForBottomSheet(RadioStreamingService.instance.currentRadio + 1, RadioStreamingService.instance.response);
        }

        // If playback was paused, the button is reset to play so the icon matches the service
        // state.
        if (RadioStreamingService.instance != null && RadioStreamingService.instance.mState == RadioStreamingService.State.Paused) {
            changeToPlayBtn();
        }


    }

    public void previousTrackClick() {

        if (RadioStreamingService.instance != null) {

            populateNextAudioClipForBottomSheet(RadioStreamingService.instance.currentRadio - 1, RadioStreamingService.instance.response);

        }

        if (RadioStreamingService.instance != null && RadioStreamingService.instance.mState == RadioStreamingService.State.Paused) {
            changeToPlayBtn();
        }

    }


    @Override
    protected void handlePushwooshIntent(Intent intent) {
        super.handlePushwooshIntent(intent);

        try {
            Log.e("pipNotification", "handlePushwooshIntent");

            Log.e("pausePlayers", "handlePushwooshIntent");
            if (intent.hasExtra("PUSH_RECEIVE_EVENT")) {
                if (!quitPip()) {

                    JSONObject jsonObject = new JSONObject(intent.getExtras().getString("PUSH_RECEIVE_EVENT"));
                    Date notificationTime = (Date) intent.getExtras().get("receive_date");
                    final NotificationData notificationData = new NotificationData(jsonObject.getString("title"), notificationTime);

                    // Only pushes whose payload carries a "u" field are turned into a message and
                    // broadcast. A missing "title" throws JSONException, which the outer catch
                    // logs.
                    if (jsonObject.has("u")) {
                        final NotificationMessage receivedMessage = JsonUtil.toJsonObject(jsonObject.getString("u"), NotificationMessage.class);
                        receivedMessage.setMessage(notificationData.getNotificationText());
                        notificationData.setMessage(receivedMessage);

                        updateNotificationMessage(notificationData);
                        Log.e("trackNotification", "handlePushwooshIntent ");
                        HomePageActivity.sendMessageReceivedBroadcast(notificationData.getNotificationText(), jsonObject.getString("u"), this);
                    }
                } else {// handle the notification after a 1s delay


                    // When quitPip() returns true, the same parsing runs after 1000 ms, presumably
                    // so leaving picture-in-picture can settle first. The intent is re-read inside
                    // the runnable, and any failure there is dropped without logging.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONObject jsonObject = new JSONObject(intent.getExtras().getString("PUSH_RECEIVE_EVENT"));
                                Date notificationTime = (Date) intent.getExtras().get("receive_date");
                                final NotificationData notificationData = new NotificationData(jsonObject.getString("title"), notificationTime);

                                if (jsonObject.has("u")) {
                                    final NotificationMessage receivedMessage = JsonUtil.toJsonObject(jsonObject.getString("u"), NotificationMessage.class);
                                    receivedMessage.setMessage(notificationData.getNotificationText());
                                    notificationData.setMessage(receivedMessage);

                                    updateNotificationMessage(notificationData);
                                    Log.e("trackNotification", "handlePushwooshIntent ");
                                    HomePageActivity.sendMessageReceivedBroadcast(notificationData.getNotificationText(), jsonObject.getString("u"), HomePageActivity.this);
                                }
                            } catch (Exception ignored) {

                            }
                        }
                    }, 1000);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateNotificationMessage(final NotificationData notificationData) {
        if (notificationData != null) {
            final NotificationMessage receivedMessage = notificationData.getMessage();
            /*
            * for breaking news, fetch the latest notifications first
            * and update the received message with the server's data
            * */
            if (receivedMessage.isBreaking()) {
                // Every path below ends in handleNotification: a match, a response without
                // messages, or a network error. The notification is therefore always handled once,
                // after the progress indicator is hidden.
                showLoadingProgress();
                NotificationArchiveDataManager.getInstance().getData(UrlUtil.getLatestNotificationsUrl(), new DataManager.Listener<NotificationMessageContainer>() {
                    @Override
                    public void onResponse(NotificationMessageContainer response, boolean fromCache) {
                        hideLoadingProgress();
                        if (response.getMessages() != null && receivedMessage != null) {
                            for (NotificationMessage message : response.getMessages()) {
                                // Only the first message with the same id is copied into the
                                // received one. If the server list has no match, the pushed data
                                // is handled unchanged.
                                if (message.getId().equals(receivedMessage.getId())) {
                                    // copy the server's data into the received message
                                    receivedMessage.copyMessage(message);
                                    break;
                                }
                            }
                            handleNotification(notificationData);

                        } else {
                            handleNotification(notificationData);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideLoadingProgress();
                        handleNotification(notificationData);

                    }
                }, false);
            } else {
                handleNotification(notificationData);
            }
        }
    }


    public static void sendMessageReceivedBroadcast(String msg, String payload, Context context) {
        // Sent only within this process. Receivers must register with LocalBroadcastManager for
        // "notification_received_event" to get the message and raw payload.
        Intent intent = new Intent("notification_received_event");

        intent.putExtra("notification_received_message", msg);
        intent.putExtra("notification_received_user_data", payload);

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendGoogleSignInBroadcast(String googleIdToken, String userName, String emailAddress, Context context) {
        Log.e("firebaseUser", "send broadcast to signup page");
        // Receivers listen for "GOOGLE_SIGN_IN_EVENT" and read the email, name and ID token from
        // the three extras.
        Intent intent = new Intent("GOOGLE_SIGN_IN_EVENT");

        intent.putExtra("GOOGLE_SIGN_IN_EMAIL_PAYLOAD", emailAddress);
        intent.putExtra("GOOGLE_SIGN_IN_USER_NAME_PAYLOAD", userName);
        intent.putExtra("GOOGLE_SIGN_IN_ID_TOKEN_PAYLOAD", googleIdToken);

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /*
       forwards the action received from the media controls
       to the radio player
     */
    @Override
    public void update(Observable o, Object arg) {
        // arg must be an Intent, or the cast throws. Its "data" extra carries the media-control
        // action.
        String action = ((Intent) arg).getStringExtra("data");
        updateRadioFromMediaControls(action);
    }

    @Override
    public AssetManager getAssets() {
        // Assets are always taken from the current Resources object.
        return getResources().getAssets();
    }


    public void showProgramEpisodesPlayerPage(String sectionName, List<ContentFullTeaser> contentList, int episodeAdapterPosition, int targetClickPosition) {

        Log.e("programURL", sectionName);
        if (!ConnectivityUtil.isConnectionAvailable(this)) {
            showNoConnectivityToast();
        } else {

            // The radio stream is stopped before a video page opens, so the two players never run
            // together.
            if (RadioStreamingService.instance != null) {
                stopRadioStream();
            }

            clearAllVideoPlayingFragments();
            String tag;

            // The caller's list is copied so it is not reordered. The chosen episode moves to the
            // front and the rest keep their order: [A,B,C,D] with position 2 becomes [C,A,B,D].
            // The position must be within 0..size-1, or get throws.
            ArrayList<ContentFullTeaser> tempList = new ArrayList<>(contentList);
            ContentFullTeaser fullHeader = tempList.get(episodeAdapterPosition);
            tempList.remove(episodeAdapterPosition);
            tempList.add(0, fullHeader);


            tag = VideoPlayFragment.TAG;
            addPageWithoutBottom(new FullPageFragment(VideoPlayFragment.newInstance("LATEST_PROGRAM_EPISODES", sectionName, tempList)), true, tag);


        }

    }


    public void initDarkModeSettings() {

        try {
            // DARK_MODE_PARAM 2 forces night mode and 1 forces day mode. -1, also the default when
            // unset, follows the system and is written back. Any other stored value leaves the
            // current mode untouched.
            if (SharedPreferenceUtils.getInt(this, "DARK_MODE_PARAM", -1) == 2) {
                AppCompatDelegate.setDefaultNightMode(
                        AppCompatDelegate.MODE_NIGHT_YES);
            } else if (SharedPreferenceUtils.getInt(this, "DARK_MODE_PARAM", -1) == 1) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            } else if (SharedPreferenceUtils.getInt(this, "DARK_MODE_PARAM", -1) == -1 ) {
                AppCompatDelegate.setDefaultNightMode(
                        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                SharedPreferenceUtils.putInt(this, "DARK_MODE_PARAM", -1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each key maps to a comma-joined list of values, each added at most once. For key "k": adding
     * "5" gives "5", adding "7" gives "5,7", and adding "5" again leaves "5,7".
     */
    public void addToCompletedVideos(String key, String value) {

        if (teaserReferences != null) {
            if (teaserReferences.containsKey(key)) {

                String values = teaserReferences.get(key);
                if (values != null && !values.contains(value)){
                    values = values.concat(","+value);
                    teaserReferences.put(key, values );
                    Log.e("teaserReferences", values );
                } else if (values == null || values.equalsIgnoreCase("")) {
                    teaserReferences.put(key, value );
                    Log.e("teaserReferences", value );
                }
            } else {
                teaserReferences.put(key, value );
                Log.e("teaserReferences", value );
            }
        }
    }

    private void fetchPrograms() {

        ProgramHomeDataManager.getInstance().getData(UrlUtil.getProgramListUrl(), createSuccessListener(), createErrorListener(), true);
    }

    public DataManager.Listener<ProgramContainer> createSuccessListener() {
        return new DataManager.Listener<ProgramContainer>() {
            @Override
            public void onResponse(ProgramContainer response, boolean fromCache) {
                // Only a non-empty program list replaces the container. Null or empty responses
                // keep whatever was set before.
                if (response != null && response.getPrograms() != null && !response.getPrograms().isEmpty()) {
                    setProgramContainer(response);

                }
            }
        };
    }

    /**
     * Every error re-requests the same program list at once with fresh listeners. Requests keep
     * repeating, with no count or delay, until one succeeds.
     */
    public Response.ErrorListener createErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ProgramHomeDataManager.getInstance().getData(UrlUtil.getProgramListUrl(), createSuccessListener(), createErrorListener(), true);


            }
        };

    }


    public void showMiniController(boolean showDisabledViews) {
        try {
            // The mini controller container is always hidden while the top news pager is on top.
            if (getTopFragment() instanceof TopNewsPagerFragment) {
                container.setVisibility(View.GONE);
            } else {

                Log.e("showContainer", "showMiniController");
                // Headline, margins and content padding are updated only when the container goes
                // from hidden to visible. They are not updated on every call.
                if (container != null && container.getVisibility() != View.VISIBLE) {
                    container.setVisibility(View.VISIBLE);

                    if (videoDto != null) {
                        castMiniText.setText(videoDto.getHeadline());
                    }

                    updateMarginForContinueListeningButton();
                    updateContentPadding(isContinueListeningOrCastingVisibleAtBottom());

                    Log.e("showContainer", "updateMiniController onSessionResumed");
                }
                // The disabled overlay and loader stay up, and the now-playing text stays hidden,
                // until updateMiniController sees a current item on the receiver.
                if (showDisabledViews) {
                    disableViewLoader.setVisibility(View.VISIBLE);
                    disableMiniCastView.setVisibility(View.VISIBLE);
                    nowPlayingMiniControllerText.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
        }
    }

    public void closeSessionIfMediaSessionObjectIsNull() {

        new Handler().postDelayed(new Runnable() {
            public void run() {

                try {
                    // This runs after a 5000 ms grace period. The session is disabled only if
                    // there is no remote client, or the client has neither a media status nor a
                    // current item.
                    if (CastUtils.getRemoteMediaClient(HomePageActivity.this) == null || (CastUtils.getRemoteMediaClient(HomePageActivity.this) != null && CastUtils.getRemoteMediaClient(HomePageActivity.this).getMediaStatus() == null && CastUtils.getRemoteMediaClient(HomePageActivity.this).getCurrentItem() == null)) {
                        disableCastSession();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 5000);
    }

    @Override
    protected void onStop() {
        super.onStop();

        try {
            Log.e("activityLifeCycle", "onStop()");
            if (mCastContext != null) {
                Log.e("listenerForSession", "removing session listener");

                // While stopped, the activity no longer receives cast session callbacks through
                // this listener.
                mCastContext.getSessionManager().removeSessionManagerListener(mSessionManagerListener, CastSession.class);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Requires videoDto to be set; every field below is read from it. The media is sent as a
     * buffered stream, not as live.
     */
    public MediaInfo getMediaInfoForCurrentPlayer() {
        MediaMetadata movieMetadata = new MediaMetadata();
        movieMetadata.putString(MediaMetadata.KEY_TITLE, videoDto.getHeadline());


        String mainImageUrl = UrlUtil.getMainImageUrl(videoDto.getVideoImageUrl(), AppConstants.ImageSizeType.TOP, new int[]{videoDto.getContainerWidth(), videoDto.getContainerHeight()}, getActivity(), true);
        movieMetadata.addImage(new WebImage(Uri.parse(mainImageUrl)));

        // Stream data
        MediaInfo mediaInfo = new MediaInfo.Builder()
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setMetadata(movieMetadata)
                .setContentUrl(videoDto.getVideoUrl())
                .build();

        return mediaInfo;
    }


    public void clearMiniControllerText() {
        // Also hides the live indicator, so a stale "live" badge does not outlive the cleared
        // title.
        castMiniText.setText("");
        liveIndicatorForMiniController.setVisibility(View.GONE);

    }


    TextView nowPlayingMiniControllerText;

    public void updateMiniController() {

        try {
            Log.e("CastListener", "updateMiniController");
            if (getTopFragment() instanceof TopNewsPagerFragment) {
                container.setVisibility(View.GONE);
            } else {


                if (container != null && container.getVisibility() != View.VISIBLE) {
                    container.setVisibility(View.VISIBLE);
                    Log.e("showContainer", "showMiniController");
                    updateMarginForContinueListeningButton();
                    updateContentPadding(isContinueListeningOrCastingVisibleAtBottom());
                    Log.e("showContainer", "updateMiniController show container");
                }

            }
            // When the receiver reports no media info, the local video's headline is shown and the
            // method returns early. The play/pause icon and live indicator are left as they were.
            MediaInfo mediaInfo = CastUtils.getRemoteMediaClient(this).getMediaInfo();
            if (null == mediaInfo) {
                if (videoDto != null) {
                    castMiniText.setText(videoDto.getHeadline());
                    Log.e("castMiniText", "videoDto.getHeadline(0 " + videoDto.getHeadline());
                }
                return;
            }
            MediaMetadata mediaMetadata = mediaInfo.getMetadata();
            if (mediaMetadata != null) {
                String title = mediaMetadata.getString(MediaMetadata.KEY_TITLE);
                String subtitle = mediaMetadata.getString(MediaMetadata.KEY_ARTIST);

                List<WebImage> images = mediaMetadata.getImages();
                if (images != null && images.size() > 0) {
                    String imageFile = images.get(0).getUrl().toString();
                    if (!imageFile.isEmpty()) {
                        ImageUtils.loadImage(imageFile, castMiniImage);
                        Log.e("updateMiniController", "loading image");
                    }
                    Log.e("updateMiniController", "updateMiniController title " + imageFile);
                }

                castMiniText.setText(title);
                Log.e("castMiniText", "title " + title);

                MediaStatus mediaStatus = CastUtils.getRemoteMediaClient(this).getMediaStatus();
                if (mediaStatus != null) {
                    // Only the paused state shows the play icon. Playing, buffering and idle all
                    // show pause.
                    if (mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_PAUSED) {
                        playPauseMiniControllerBtn.setImageResource(R.drawable.play_3);
                    } else {
                        playPauseMiniControllerBtn.setImageResource(R.drawable.ic_pause_theme);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // This block runs only if the first block did not throw. A current item on the receiver
        // removes the loading overlay that showMiniController(true) put up.
        try {
            if (CastUtils.getRemoteMediaClient(this).getCurrentItem() != null) {
                disableMiniCastView.setVisibility(View.GONE);
                disableViewLoader.setVisibility(View.GONE);
                nowPlayingMiniControllerText.setVisibility(View.VISIBLE);
            }
            if (CastUtils.getRemoteMediaClient(this) != null && CastUtils.getRemoteMediaClient(this).getCurrentItem() != null) {
                if (CastUtils.getRemoteMediaClient(this).getCurrentItem().getCustomData() != null) {
                    // getBoolean throws if "isLiveStream" is absent. The empty catch then leaves
                    // the live indicator unchanged.
                    boolean isLiveStream = CastUtils.getRemoteMediaClient(this).getCurrentItem().getCustomData().getBoolean("isLiveStream");
                    if (isLiveStream) {
                        liveIndicatorForMiniController.setVisibility(View.VISIBLE);
                    } else {
                        liveIndicatorForMiniController.setVisibility(View.GONE);

                    }
                }
            }

        } catch (Exception e) {
        }
    }


    public void refreshQueueRecyclerView() {
        // Nothing happens if the queue view or its adapter has not been set yet.
        if (queueRecyclerView != null) {
            if (null != queueRecyclerView.getAdapter()) {
                queueRecyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }

    TextView expandedTitleText;
    ImageView expandedImage;
    Slider sliderExpandedCastController;
    ImageButton playPauseBtnExpandedCastController;

    public void updateExpandedController(boolean details) {
        try {
            if (CastUtils.getRemoteMediaClient(this) == null) {
                return;
            }
            // With details false, only the play/pause icon is refreshed from the current media
            // status.
            if (details) {
                Log.e("expandedController", "updateExpandedController");

                MediaStatus status = CastUtils.getRemoteMediaClient(this).getMediaStatus();
                MediaInfo mediaInfo = status.getMediaInfo();
                if (mediaInfo != null) {

                    final MediaMetadata mediaMetadata = mediaInfo.getMetadata();
                    if (mediaMetadata != null) {
                        String title = mediaMetadata.getString(MediaMetadata.KEY_TITLE);
                        String subtitle = mediaMetadata.getString(MediaMetadata.KEY_ARTIST);

                        // The first image is read without a size check. If there are no images,
                        // the catch below is reached and the play/pause icon is not refreshed in
                        // that call.
                        String imageFile = mediaMetadata.getImages().get(0).getUrl().toString();
                        if (expandedImage != null) {
                            ImageUtils.loadImage(imageFile, expandedImage);
                            Log.e("updateMiniController", "loading image for expanded");
                        }

                        if (expandedTitleText != null) {
                            expandedTitleText.setText(title);
                        }
                        Log.e("updateMiniController", "updateMiniController title " + imageFile);

                    }
                }


            }
            MediaStatus mediaStatus = CastUtils.getRemoteMediaClient(this).getMediaStatus();
            if (mediaStatus != null) {
                if (playPauseBtnExpandedCastController != null) {
                    if (mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_PAUSED) {
                        playPauseBtnExpandedCastController.setImageResource(R.drawable.play_2);
                    } else {
                        playPauseBtnExpandedCastController.setImageResource(R.drawable.ic_pause);

                    }
                }

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    private void setupSeekBar(Slider seekBar) {
        seekBar.addOnChangeListener(new Slider.OnChangeListener() {

            @Override
            public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
                // The fromUser check keeps programmatic setValue calls in updateSeekBar from
                // sending a seek back to the receiver. The value is a stream position in
                // milliseconds.
                if (fromUser && CastUtils.getRemoteMediaClient(HomePageActivity.this) != null) {
                    CastUtils.getRemoteMediaClient(HomePageActivity.this).seek((long) value);
                }
            }
        });
    }

    private void updateSeekBar(Slider seekBar) {
        if (CastUtils.getRemoteMediaClient(this) == null || !CastUtils.getRemoteMediaClient(this).hasMediaSession()) {
            return;
        }
        MediaStatus mediaStatus = CastUtils.getRemoteMediaClient(this).getMediaStatus();
        if (mediaStatus == null) {
            return;
        }
        long duration = mediaStatus.getMediaInfo().getStreamDuration();
        long position = mediaStatus.getStreamPosition();
        // The range is widened before the position is set, so a position beyond the old maximum
        // still fits. For example, with duration 600000 and position 125000, the slider spans
        // 0..600000 and shows 125000.
        seekBar.setValueTo(duration);
        seekBar.setValue(position);
        handler.postDelayed(updateSeekBarRunnable, 1000);
    }


    public void updateExpandedPlayerSeeker(Slider playerSeeker) {
       // These views are stored for updateExpandedController and updateSeekBar, which skip any
       // view that is still null.
       this.sliderExpandedCastController = playerSeeker;
    }

    public void updateExpandedTitleText(TextView title) {
        expandedTitleText = title;
    }


    public void updateExpandedImageView(ImageView expandedThumb) {
        expandedImage = expandedThumb;
    }


    public void updateExpandedPlayPauseButton(ImageButton expandedPlayPause) {
        playPauseBtnExpandedCastController = expandedPlayPause;
    }

}
