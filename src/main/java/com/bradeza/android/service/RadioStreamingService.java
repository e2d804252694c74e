/*
 * Plays audio in an Android service from one of three sources: a live stream whose URL comes from
 * the app-wide REST info, an item of a radio program list, or a single audio clip, the latter two
 * described by the start intent. onStartCommand copies intent extras into fields (mode flags,
 * stream URL, list index, clip object, start position) and then dispatches to the play, pause or
 * stop handler. Play builds a fresh ExoPlayer and promotes the service to the foreground with a
 * media-style notification whose buttons send broadcasts to PlayPauseReceiver. Every state change
 * is kept in mState and sent as a local broadcast on the "radio.service.broadcast" action. A
 * repeating timer adds position updates while a program or clip plays, and the static instance
 * exposes the running service to other code.
 */
package com.bradeza.android.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.SimpleExoPlayer;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.DefaultExtractorsFactory;

import com.bumptech.glide.Glide;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.activity.SNAApplication;
import com.bradeza.android.dto.LiveStreamUrl;
import com.bradeza.android.dto.MediaAsset;
import com.bradeza.android.dto.RadioProgramDetailsContainer;
import com.bradeza.android.dto.RestInfo;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.util.PlayPauseReceiver;
import com.bradeza.android.util.UrlUtil;

import java.util.Date;
import java.util.concurrent.ExecutionException;

/**
 * The service is only started, never bound; AudioFocusHelper is built with this object and reports
 * focus changes back through onGainedAudioFocus and onLostAudioFocus.
 */
public class RadioStreamingService extends Service implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, AudioFocusable {

	/**
	 * Tag for the Log.i and Log.e calls of the main lifecycle and error paths.
	 */
	private static final String TAG = "RadioStreamingActivity";
	/**
	 * Set in onCreate and cleared first thing in onDestroy, so it is non-null only while the
	 * service is alive; the timer tick checks it before broadcasting.
	 */
	public static RadioStreamingService instance;
	/**
	 * Wall-clock milliseconds of the latest playAudioStream call.
	 */
	private Long mPreparingTimeMilSec;
	/**
	 * True when the stream URL starts with "http:" or "https:"; playAudioStream and resume use it
	 * to decide whether to hold the wifi lock.
	 */
	boolean mIsStreaming = false;
	/**
	 * Index into response.getContentItems() for the current program; it picks the notification
	 * image and headline and bounds the Next and Previous buttons.
	 */
	public int currentRadio = 0;
	/**
	 * Program list from the "radio_program_details" extra; read whenever isRadioPrograms is true.
	 */
	public RadioProgramDetailsContainer response;
	/**
	 * Taken from the "article_audio" extra.
	 */
	public ContentFullTeaser article;
	/**
	 * The channel id passed to every notification builder here; it must match the channel that
	 * createNotificationChannel registers.
	 */
	private String channelId = "SNA_RADIO_CHANNEL";
	private String channelName = "SNA RADIO";
	/**
	 * Program or clip whose name, headline, id and type fill the program notifications; set from
	 * the "radio_program_obj" extra.
	 */
	public ContentFullTeaser currentRadioProgramClip;
	// URL of the stream to be played
	private String mRadioStreamUrl;
	/**
	 * Localised message loaded in onCreate and shown as a toast when no REST info is available.
	 */
	private String mConnectionErrorMessage;
	/**
	 * Set from the "radio_program_id" extra and exposed through getmRadioProgramID.
	 */
	private String mRadioProgramID;
	/**
	 * Created in onCreate only when the service can find a stream source; null until then.
	 */
	private WifiManager.WifiLock mWifiLock;
	/**
	 * Stays null when onCreate finds no REST info, so the focus methods check it before use.
	 */
	private AudioFocusHelper mAudioFocusHelper = null;
	/**
	 * Passed to setPlayWhenReady when a player is built; defaults to true when the start intent
	 * has no "SHOULD_AUTO_PLAY" extra.
	 */
	private boolean shouldAutoPlay = false;
	/**
	 * Program-list mode, decided on each start command by the presence of "radio_program_url".
	 */
	private boolean isRadioPrograms = false;
	/**
	 * Clip mode, set by the "audio_clip" extra; when both flags could apply, clip mode wins
	 * because isRadioPrograms is then forced false.
	 */
	public boolean isAudioClip = false;
	/**
	 * The three action strings that onStartCommand compares against the intent action.
	 */
	public static final String ACTION_PLAY = "com.bradeza.android.service.radiostreamingservice.action.PLAY";
	public static final String ACTION_PAUSE = "com.bradeza.android.service.radiostreamingservice.action.PAUSE";
	public static final String ACTION_STOP = "com.bradeza.android.service.radiostreamingservice.action.STOP";
	// The volume we set the media player when we lose audio focus, but are allowed to reduce
	// the volume instead of stopping playback.
	private static final float DUCK_VOLUME = 0.1f;

	/**
	 * App-wide info object from SNAApplication; its radio stream list supplies the live stream
	 * URL.
	 */
	private RestInfo mRestInfo;
	/**
	 * Start position in milliseconds from the "radio_program" float extra; -1 means no seek when
	 * the player is built, and the value is kept across start commands that do not carry the
	 * extra.
	 */
	private float progress;
	/**
	 * Null until createMediaPlayerIfNeeded builds it, and set back to null whenever
	 * relaxResources(true) releases it.
	 */
	private ExoPlayer player;
	/**
	 * Current state; each assignment in this class is followed by a status broadcast so listeners
	 * can mirror it.
	 */
	public State mState = State.Stopped;
	/**
	 * Changed only by tryToGetAudioFocus, giveUpAudioFocus and the two focus callbacks.
	 */
	AudioFocus mAudioFocus = AudioFocus.NoFocusNoDuck;
	/**
	 * ARGB colour for the colorized notifications; onCreate overwrites it according to API level.
	 */
	int notificationColor = 0xf5f8f8f8;

	public String getmRadioProgramID() {
		return mRadioProgramID;
	}

	public int getCurrentRadio() {
		return currentRadio;
	}

	public ExoPlayer getPlayer() {
		return player;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.e("radioPlayer"," oncreate");

		// The timer starts before anything else and runs for the whole service life; only
		// onDestroy cancels it.
		initializeTimer();
		instance = this;
		mConnectionErrorMessage = getResources().getString(R.string.connection_error_message);
		// May return null, which selects the error branch below.
		mRestInfo = ((SNAApplication) getApplicationContext()).getInfoObject();
		if (isRadioPrograms) {
			WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			mWifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, "radioServiceLock");
			mAudioFocusHelper = new AudioFocusHelper(getApplicationContext(), this);
		} else if (mRestInfo != null) {
			// Takes the first entry whose platform is "DefaultRadio"; if none matches,
			// mRadioStreamUrl stays null until a start intent supplies "radio_program_url".
			for (LiveStreamUrl url : mRestInfo.getRadioStream().getRadioStreamUrl()) {
				if ("DefaultRadio".equals(url.getPlatform())) {
					mRadioStreamUrl = url.getUrl();
					Log.i(TAG, "DefaultRadio url: " + mRadioStreamUrl);
					break;
				}
			}
			WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			mWifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, "radioServiceLock");
			mAudioFocusHelper = new AudioFocusHelper(getApplicationContext(), this);
		} else {
			// Without REST info the wifi lock and focus helper are never created; the release
			// calls run here so the service leaves no player or focus behind.
			Toast.makeText(this, mConnectionErrorMessage, Toast.LENGTH_LONG).show();
			relaxResources(true);
			giveUpAudioFocus();
		}
		// Below Android N the notification uses a dark colour, otherwise a light one.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
			notificationColor = 0xff232323;
		} else {
			notificationColor = 0xf5f8f8f8;
		}
	}

	@Override
	public void onDestroy() {
		// Cleared before anything else so any timer tick that still runs stops broadcasting
		// progress.
		instance = null;
		// The timer restarts itself in onFinish, so cancelling it here is the only way to end that
		// loop.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		Log.i(TAG, "Radio Streaming Service Stopped");
		mState = State.Stopped;
		// Receivers see Stopped even when the system destroys the service without a stop request.
		broadCastStatus();  // Broadcasting stopped status
		relaxResources(true);  // Release resources
		giveUpAudioFocus();  // Releasing FOCUS
	}

	/**
	 * All broadcasts here share the action "radio.service.broadcast", so receivers tell them apart
	 * by which extra key is present; only onError passes error as true.
	 */
	private void broadCastStatus(boolean error) {
		Intent intent = new Intent("radio.service.broadcast").putExtra("radio.status.key", mState);
		intent.putExtra("radio.error.key", error);
		LocalBroadcastManager.getInstance(RadioStreamingService.this).sendBroadcast(intent);
		Log.e("radioProgramsFlag", "broadcast status " + mState.toString());
	}

	/**
	 * Carries "radio.controls.play.key" when a pause-button notification is posted and
	 * "radio.controls.pause.key" when a play-button one is posted.
	 */
	private void broadCastMediControlsStatus(String status) {
		Log.e("broadcast", "media controls " + status);
		Intent intent = new Intent("radio.service.broadcast").putExtra("radio.controls.key", status);
		LocalBroadcastManager.getInstance(RadioStreamingService.this).sendBroadcast(intent);
	}

	/**
	 * Sent only when ExoPlayer reaches READY while set to play.
	 */
	private void broadCastPlayerReady() {
		Intent intent = new Intent("radio.service.broadcast");
		intent.putExtra("radio.ready.key", true);
		LocalBroadcastManager.getInstance(RadioStreamingService.this).sendBroadcast(intent);
	}

	/**
	 * Sends the state plus the player position in milliseconds as a double, or 0 when there is no
	 * player.
	 */
	private void broadCastProgressStatus() {
		Intent intent = new Intent("radio.service.broadcast").putExtra("radio.status.key", mState).putExtra("radio.service.value", getProgress());
		LocalBroadcastManager.getInstance(RadioStreamingService.this).sendBroadcast(intent);
	}

	// Broadcasting current status
	public void broadCastStatus() {
		// Broadcasts the current state with the error flag false.
		broadCastStatus(false);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// Extras are read before the action is handled so a play request sees the new URL, index,
		// clip and start position.
		super.onStartCommand(intent, flags, startId);
		// The action must be non-null, since it is compared with equals below.
		String action = intent.getAction();
		Log.e("radioPlayer","action "+action+" radio program url "+intent.hasExtra("radio_program_url"));

		if (intent.hasExtra("radio_program_url")) {
			isRadioPrograms = true;
			mRadioStreamUrl = intent.getExtras().getString("radio_program_url");
		} else {
			isRadioPrograms = false;
		}

		// Example: an intent with both "radio_program_url" and "audio_clip" keeps that URL but
		// ends with isAudioClip true and isRadioPrograms false.
		if (intent.hasExtra("audio_clip")){
		    isAudioClip =true;
			isRadioPrograms = false;
        }

		if (intent.hasExtra("SHOULD_AUTO_PLAY")) {
			shouldAutoPlay = intent.getExtras().getBoolean("SHOULD_AUTO_PLAY");
		} else {
			shouldAutoPlay = true;
		}

		if (intent.hasExtra("radio_program_id")) {
			mRadioProgramID = intent.getExtras().getString("radio_program_id");
		}

		if (intent.hasExtra("radio_program_obj")) {
			currentRadioProgramClip = (ContentFullTeaser) intent.getExtras().get("radio_program_obj");
		}

		if (intent.hasExtra("radio_program_index")) {
			currentRadio = intent.getExtras().getInt("radio_program_index");
		}

		if (intent.hasExtra("radio_program_details")) {
			response = (RadioProgramDetailsContainer) intent.getExtras().get("radio_program_details");
		}

		if (intent.hasExtra("article_audio")) {
			article = (ContentFullTeaser) intent.getExtras().get("article_audio");
		}

		// Any other action leaves the service running with only the extras applied.
		if (action.equals(ACTION_PLAY)) {
			if (intent.hasExtra("radio_program")) {
				// A missing float value yields -1, which tells createMediaPlayerIfNeeded not to
				// seek.
				progress = intent.getFloatExtra("radio_program", -1);
			}
			// The channel must exist before processPlayRequest posts a foreground notification on
			// Android O and later.
			createNotificationChannel();
			processPlayRequest();
		} else if (action.equals(ACTION_PAUSE)) processPauseRequest();
		else if (action.equals(ACTION_STOP)) processStopRequest();

		return START_NOT_STICKY;  // Means we started the service, but don't want it to be restarted if killed
	}

	/**
	 * Builds the program or clip notification that shows Pause, with Previous and Next only when
	 * asked, and a tap that opens HomePageActivity with the program URL, clip id and type. The
	 * four broadcasts target the same receiver class and differ only in their "data" extra, which
	 * does not tell PendingIntents apart, so each gets its own request code. Returns null if
	 * building throws.
	 */
	public Notification getNotificationForRadioProgramWithPause(String title, String msg, boolean isNext, boolean isPrevious, Bitmap bitmap, String programUrl, String articleId, String clipType) {
		Intent pauseIntent = new Intent(this, PlayPauseReceiver.class);
		pauseIntent.putExtra("data", "Pause");
		PendingIntent pausePendingIntent = null;
		Notification notification = null;

		Intent stopIntent = new Intent(this, PlayPauseReceiver.class);
		stopIntent.putExtra("data", "Stop");
		Intent nextIntent = new Intent(this, PlayPauseReceiver.class);
		nextIntent.putExtra("data", "Next");
		Intent previousIntent = new Intent(this, PlayPauseReceiver.class);
		previousIntent.putExtra("data", "Previous");

		PendingIntent resultPendingIntent;

		// From Android S a PendingIntent must declare mutability; the activity intent is mutable,
		// while the broadcasts below are immutable.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			resultPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, HomePageActivity.class).putExtra("radio_type", "radio_program").putExtra("radioProgramName", programUrl).putExtra("radioProgramClip", articleId).putExtra("audioType", clipType), PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		}
		else{
			resultPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, HomePageActivity.class).putExtra("radio_type", "radio_program").putExtra("radioProgramName", programUrl).putExtra("radioProgramClip", articleId).putExtra("audioType", clipType), PendingIntent.FLAG_UPDATE_CURRENT);

		}

		PendingIntent stopPendingIntent;
		PendingIntent nextPendingnIntent;
		PendingIntent previousPendingIntent;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			// Request code 1 is also used for the Play intent in the play-button builders;
			// FLAG_UPDATE_CURRENT then replaces the "data" extra, so the latest notification
			// decides which command code 1 carries.
			pausePendingIntent = PendingIntent.getBroadcast(this, 1, pauseIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
			stopPendingIntent = PendingIntent.getBroadcast(this, 2, stopIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
			nextPendingnIntent = PendingIntent.getBroadcast(this, 3, nextIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
			previousPendingIntent = PendingIntent.getBroadcast(this, 4, previousIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		}
		else{
			pausePendingIntent = PendingIntent.getBroadcast(this, 1, pauseIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			stopPendingIntent = PendingIntent.getBroadcast(this, 2, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			nextPendingnIntent = PendingIntent.getBroadcast(this, 3, nextIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			previousPendingIntent = PendingIntent.getBroadcast(this, 4, previousIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		}

		try {
			// Falls back to the app icon when the image download yielded nothing.
			if (bitmap == null)
				bitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.icon);
			NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
			builder.setContentTitle(title);
			builder.setContentText(msg);
			builder.setSmallIcon(R.drawable.small_notification_icon);
			builder.setContentIntent(resultPendingIntent);
			builder.setLargeIcon(bitmap);
			// Actions are indexed in the order they are added, so the compact-view indices below
			// depend on this order.
			if (isPrevious) {
				builder.addAction(R.drawable.baseline_skip_previous_white_24dp, "Previous", previousPendingIntent);
			}
			builder.addAction(R.drawable.baseline_pause_white_24dp, "Pause", pausePendingIntent);
			if (isNext) {
				builder.addAction(R.drawable.baseline_skip_next_white_24dp, "Next", nextPendingnIntent);
			}
			builder.addAction(R.drawable.baseline_stop_white_24dp, "Stop", stopPendingIntent);
			// With both buttons, indices 0 to 3 are Previous, Pause, Next and Stop; with only Next
			// they are Pause, Next and Stop; with only Previous they are Previous, Pause and Stop;
			// with neither, Pause and Stop.
			if (isNext && isPrevious) {
				builder.setStyle(new androidx.media.app.NotificationCompat.MediaStyle().setShowActionsInCompactView(0, 1, 2, 3));
			} else if (isNext) {
				builder.setStyle(new androidx.media.app.NotificationCompat.MediaStyle().setShowActionsInCompactView(0, 1, 2));
			} else if (isPrevious) {
				builder.setStyle(new androidx.media.app.NotificationCompat.MediaStyle().setShowActionsInCompactView(0, 1, 2));
			} else {
				builder.setStyle(new androidx.media.app.NotificationCompat.MediaStyle().setShowActionsInCompactView(0, 1));
			}
			builder.setColor(notificationColor);
			builder.setColorized(true);
			builder.setShowWhen(false);
			builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
			notification = builder.build();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return notification;
	}

	/**
	 * The paused counterpart of the builder above: only Play and Stop, both shown in compact view,
	 * with the same tap target and extras; returns null if building throws.
	 */
	public Notification getNotificationForRadioProgramWithPlay(String title, String msg, Bitmap bitmap, String programUrl, String articleId, String clipType) {
		Intent playIntent = new Intent(this, PlayPauseReceiver.class);
		playIntent.putExtra("data", "Play");
		PendingIntent playPendingIntent = null;
		Notification notification = null;

		Intent stopIntent = new Intent(this, PlayPauseReceiver.class);
		stopIntent.putExtra("data", "Stop");

		PendingIntent resultPendingIntent;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			resultPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, HomePageActivity.class).putExtra("radio_type", "radio_program").putExtra("radioProgramName", programUrl).putExtra("radioProgramClip", articleId).putExtra("audioType", clipType), PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		} else {
			resultPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, HomePageActivity.class).putExtra("radio_type", "radio_program").putExtra("radioProgramName", programUrl).putExtra("radioProgramClip", articleId).putExtra("audioType", clipType), PendingIntent.FLAG_UPDATE_CURRENT);
		}

		PendingIntent stopPendingIntent;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			playPendingIntent = PendingIntent.getBroadcast(this, 1, playIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
			stopPendingIntent = PendingIntent.getBroadcast(this, 2, stopIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		} else {
			playPendingIntent = PendingIntent.getBroadcast(this, 1, playIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			stopPendingIntent = PendingIntent.getBroadcast(this, 2, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		}

		try {
			// A null bitmap means the image download failed, so the app icon is used.
			if (bitmap == null)
				bitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.icon);
			notification = new NotificationCompat.Builder(this, channelId).setContentTitle(title).setContentText(msg).setSmallIcon(R.drawable.small_notification_icon).setLargeIcon(bitmap).setContentIntent(resultPendingIntent).addAction(R.drawable.baseline_play_arrow_white_24dp, "Play", playPendingIntent).addAction(R.drawable.baseline_stop_white_24dp, "Stop", stopPendingIntent).setStyle(new androidx.media.app.NotificationCompat.MediaStyle().setShowActionsInCompactView(0, 1)).setColor(notificationColor).setColorized(true).setVisibility(NotificationCompat.VISIBILITY_PUBLIC).setShowWhen(false).build();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return notification;
	}

	// Making a notification
	public Notification getNotificationWithPause() {
		// The live-stream notification with Pause and Stop; its tap intent carries only radio_type
		// "live_radio", and the large icon is always the app icon.
		Intent pauseIntent = new Intent(this, PlayPauseReceiver.class);
		pauseIntent.putExtra("data", "Pause");
		Intent stopIntent = new Intent(this, PlayPauseReceiver.class);
		stopIntent.putExtra("data", "Stop");
		PendingIntent resultPendingIntent;
		// Unlike the program builders, the activity PendingIntent here is immutable on Android S
		// and later.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			resultPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, HomePageActivity.class).putExtra("radio_type", "live_radio"), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		} else {
			resultPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, HomePageActivity.class).putExtra("radio_type", "live_radio"), PendingIntent.FLAG_UPDATE_CURRENT);
		}
		Log.e("processPlay", "putting live radio ");

		PendingIntent pausePendingIntent;
		PendingIntent stopPendingIntent;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			pausePendingIntent = PendingIntent.getBroadcast(this, 1, pauseIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
			stopPendingIntent = PendingIntent.getBroadcast(this, 2, stopIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		} else {
			pausePendingIntent = PendingIntent.getBroadcast(this, 1, pauseIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			stopPendingIntent = PendingIntent.getBroadcast(this, 2, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		}
		String msg = getString(R.string.radio_live);
		androidx.media.app.NotificationCompat.MediaStyle mediaStyle = new androidx.media.app.NotificationCompat.MediaStyle();
		// Indices 0 and 1 are Pause and Stop, the only two actions.
		mediaStyle.setShowActionsInCompactView(0, 1);
		return new NotificationCompat.Builder(this, channelId).setContentTitle(getString(R.string.channel_text)).setContentText(msg).setSmallIcon(R.drawable.small_notification_icon).setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.icon)).setContentIntent(resultPendingIntent).addAction(R.drawable.baseline_pause_white_24dp, "Pause", pausePendingIntent).addAction(R.drawable.baseline_stop_white_24dp, "Stop", stopPendingIntent).setStyle(mediaStyle).setColor(notificationColor).setColorized(true).setVisibility(NotificationCompat.VISIBILITY_PUBLIC).setShowWhen(false).build();
	}

	// Making a play notification
	public Notification getNotificationWithPlay() {
		// The live-stream notification with Play and Stop, posted while the live stream is paused.
		String msg = getString(R.string.radio_live);
		Intent playIntent = new Intent(this, PlayPauseReceiver.class);
		playIntent.putExtra("data", "Play");
		Intent stopIntent = new Intent(this, PlayPauseReceiver.class);
		stopIntent.putExtra("data", "Stop");
		PendingIntent resultPendingIntent;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			resultPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, HomePageActivity.class).putExtra("radio_type", "live_radio"), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		} else {
			resultPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, HomePageActivity.class).putExtra("radio_type", "live_radio"), PendingIntent.FLAG_UPDATE_CURRENT);
		}
		Log.e("processPlay", "putting live radio _1.");

		PendingIntent playPendingIntent;
		PendingIntent stopPendingIntent;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			playPendingIntent = PendingIntent.getBroadcast(this, 1, playIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
			stopPendingIntent = PendingIntent.getBroadcast(this, 2, stopIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		} else {
			playPendingIntent = PendingIntent.getBroadcast(this, 1, playIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			stopPendingIntent = PendingIntent.getBroadcast(this, 2, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		}

		androidx.media.app.NotificationCompat.MediaStyle mediaStyle = new androidx.media.app.NotificationCompat.MediaStyle();
		// Indices 0 and 1 are Play and Stop.
		mediaStyle.setShowActionsInCompactView(0, 1);
		return new NotificationCompat.Builder(this, channelId).setContentTitle(getString(R.string.channel_text)).setContentText(msg).setSmallIcon(R.drawable.small_notification_icon).setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.icon)).setContentIntent(resultPendingIntent).addAction(R.drawable.baseline_play_arrow_white_24dp, "Play", playPendingIntent).addAction(R.drawable.baseline_stop_white_24dp, "Stop", stopPendingIntent).setStyle(mediaStyle).setColor(notificationColor).setColorized(true).setVisibility(NotificationCompat.VISIBILITY_PUBLIC).setShowWhen(false).build();
	}

	/**
	 * Registers the low-importance channel on Android O and later, where notifications need one;
	 * creating an existing channel id again on each play request is harmless.
	 */
	private void createNotificationChannel() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			int importance = NotificationManager.IMPORTANCE_LOW;

			NotificationChannel mChannel = new NotificationChannel(channelId, channelName, importance);
			mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
			NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			notificationManager.createNotificationChannel(mChannel);
		}
	}

	@Override
	public IBinder onBind(Intent arg0) {
		// Returning null makes the service start-only; clients reach it through intents or the
		// static instance.
		return null; // We don't allow binding
	}

	// Called when the media player reports an error
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// Broadcasts Stopped with the error flag, then frees the player, wifi lock and focus;
		// returning true means MediaPlayer does not go on to call onCompletion.
		Log.e(TAG, "Error: what=" + String.valueOf(what) + ", extra=" + String.valueOf(extra));
		mState = State.Stopped;
		broadCastStatus(true);  // Broadcasting stopped status when error occured
		relaxResources(true);  // Release resources
		giveUpAudioFocus();  // Release audio focus
		return true; // true indicates we handled the error
	}

	// Restart streaming when playback completes
	@Override
	public void onCompletion(MediaPlayer mp) {
		// playAudioStream rebuilds the player on the same URL and seeks to the stored start
		// position unless it is -1.
		playAudioStream();
	}

	@Override
	public void onPrepared(MediaPlayer mp) { }

	/**
	 * Only records the focus; it neither restores volume nor resumes playback.
	 */
	@Override
	public void onGainedAudioFocus() {
		Log.i(TAG, "Radio Streaming Service gained audio focus.");
		mAudioFocus = AudioFocus.Focused;
	}

	@Override
	public void onLostAudioFocus(boolean canDuck) {
		Log.i(TAG, "Radio Streaming Service lost audio focus." + (canDuck ? "can duck" : "no duck"));
		Log.e("radio_streaming", "on lost audio focus can duck : " + canDuck);
		if (!canDuck) processStopRequest(true);
		mAudioFocus = canDuck ? AudioFocus.NoFocusCanDuck : AudioFocus.NoFocusNoDuck;
	}

	/**
	 * Owned by initializeTimer and cancelled in onDestroy.
	 */
	CountDownTimer countDownTimer;

	public void initializeTimer() {
		// A 10-second countdown that ticks every second and restarts in onFinish, so onTick runs
		// about once a second until it is cancelled.
		countDownTimer = new CountDownTimer(10000, 1000) {
			public void onTick(long millisUntilFinished) {
				// Progress is sent only while the service is alive, playing, and in program or
				// clip mode; live radio never gets progress broadcasts.
				if ((RadioStreamingService.instance != null) && (mState == State.Playing) && (isRadioPrograms || isAudioClip)) {
					broadCastProgressStatus();
				}
			}

			public void onFinish() {
				start();
			}
		}.start();
	}

	void tryToGetAudioFocus() {
		// A failed request leaves mAudioFocus as it was, and the calling play request continues
		// regardless.
		if (mAudioFocus != AudioFocus.Focused && mAudioFocusHelper != null && mAudioFocusHelper.requestFocus()) {
			mAudioFocus = AudioFocus.Focused;
		}
	}

	// Try to start Playing prompt
	void processPlayRequest() {
		// Focus is requested before the player is rebuilt.
		tryToGetAudioFocus();  // Try to get permission to play
		// Every State value is listed, so each play request reaches playAudioStream and gets a
		// fresh player.
		if (mState == State.Stopped || mState == State.Ended || mState == State.Playing || mState == State.Paused || mState == State.Preparing) {
			playAudioStream();
		}
		String imageUrl = "";
		boolean isSpecialImage = true;
		if (isRadioPrograms) {
			// A list item with a single media asset gives a "special" image URL; otherwise the
			// first photo of its asset list is used. An index past the list end leaves the URL
			// empty.
			if ((response.getContentItems() != null) && (response.getContentItems().size() > currentRadio)) {
				if (response.getContentItems().get(currentRadio).getMediaAsset() != null) {
					imageUrl = response.getContentItems().get(currentRadio).getMediaAsset().getImageUrl();
					isSpecialImage = true;
					Log.e("imageUrl", "imageUrl " + imageUrl);
				} else {
					imageUrl = response.getContentItems().get(currentRadio).getMediaAssets().get(0).getPhoto().getUrl();
					isSpecialImage = false;
					Log.e("imageUrl", "imageUrl " + imageUrl);
				}
			}
		}else if(isAudioClip){
		    imageUrl = currentRadioProgramClip.getAudioClipMediaAsset().getImageUrl();
        }
		// The image is fetched on a background thread, where Glide's blocking get is allowed; a
		// failure returns null, and the builder then uses the app icon.
		if (isRadioPrograms || isAudioClip) {
			try {
				final String finalImageUrl = imageUrl;
				final boolean finalIsSpecialImage = isSpecialImage;
				new AsyncTask() {
					@Override
					protected Object doInBackground(Object[] objects) {
						try {
							// UrlUtil shapes the URL for a 100 by 100 image, using the special
							// flag chosen above.
							return Glide.with(getApplicationContext()).asBitmap().load(UrlUtil.getMainImageUrl(finalImageUrl, new int[]{100, 100}, finalIsSpecialImage)).submit().get();
						} catch (ExecutionException e) {
							e.printStackTrace();
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						return null;
					}

					@Override
					protected void onPostExecute(Object o) {
						super.onPostExecute(o);
						Bitmap bitmap = (Bitmap) o;
						boolean next = false;
						boolean previous = false;
						if(isRadioPrograms) {
							// Example: with three items, index 0 shows only Next, index 2 shows
							// only Previous, and index 1 shows both; a one-item list shows
							// neither.
							if (currentRadio != 0 && response.getContentItems().size() > 1) previous = true;
							if (currentRadio != response.getContentItems().size() - 1 && response.getContentItems().size() > 1)
								next = true;
						}
						String programUrl = currentRadioProgramClip.getProgramUrl();
						if (programUrl != null) {
							// Slashes are stripped before the value goes into the tap intent, so
							// "/news/" becomes "news".
							programUrl = programUrl.replace("/", "");
						}
						try {
							Log.e("serviceTrcaker","going to start service");
							// In program and clip mode the service becomes foreground only after
							// the image load finishes; id 1 is shared with the pause path so both
							// notify the same notification.
							startForeground(1, getNotificationForRadioProgramWithPause(currentRadioProgramClip.getProgramName(), currentRadioProgramClip.getHeadline(), next, previous, bitmap, programUrl, currentRadioProgramClip.getId(), currentRadioProgramClip.getType()));
							broadCastMediControlsStatus("radio.controls.play.key");
						} catch (Exception e) {
							// A failed foreground start is reported to listeners as Ended.
							mState = State.Ended;
							broadCastStatus();
						}
					}
				}.execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			try {
				// Live radio needs no image, so the foreground start happens immediately.
				startForeground(1, getNotificationWithPause());
				broadCastMediControlsStatus("radio.controls.play.key");
			} catch (Exception e) {
				mState = State.Ended;
				broadCastStatus();
			}
		}
	}

	// Pause prompt
	void processPauseRequest() {
		// Requests in any state other than Playing are ignored.
		if (mState == State.Playing) {
			mState = State.Paused;
			broadCastStatus();  // Broadcasting paused status
			if (player != null) {
				// The player is kept, only paused, so resume can continue from the same position.
				player.setPlayWhenReady(false);
				player.getPlaybackState();
			}
			// Drops only the wifi lock; the service stays in the foreground because stopForeground
			// is not called.
			relaxResources(false);  // Free some resources except the MediaPlayer
			String imageUrl = "";
			boolean isSpecialImage = true;
			// Same image choice as in processPlayRequest, for the play-button notification.
			if (isRadioPrograms) {
				if ((response.getContentItems() != null) && (response.getContentItems().size() > currentRadio)) {
					if (response.getContentItems().get(currentRadio).getMediaAsset() != null) {
						imageUrl = response.getContentItems().get(currentRadio).getMediaAsset().getImageUrl();
						isSpecialImage = true;
					} else {
						imageUrl = response.getContentItems().get(currentRadio).getMediaAssets().get(0).getPhoto().getUrl();
						isSpecialImage = false;
					}
				}
			}else if(isAudioClip){
			    imageUrl = currentRadioProgramClip.getAudioClipMediaAsset().getImageUrl();
            }

			if (isRadioPrograms || isAudioClip) {
				NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
				try {
					final String finalImageUrl = imageUrl;
					final boolean finalIsSpecialImage = isSpecialImage;
					new AsyncTask() {
						@Override
						protected Object doInBackground(Object[] objects) {
							try {
								return Glide.with(getApplicationContext()).asBitmap().load(UrlUtil.getMainImageUrl(finalImageUrl, new int[]{100, 100}, finalIsSpecialImage)).submit().get();
							} catch (ExecutionException e) {
								e.printStackTrace();
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							return null;
						}

						@Override
						protected void onPostExecute(Object o) {
							super.onPostExecute(o);
							Bitmap bitmap = (Bitmap) o;
							String programUrl = currentRadioProgramClip.getProgramUrl();
							if (programUrl != null) {
								programUrl = programUrl.replace("/", "");
							}
							Log.e("radio_type", " type :-> " + currentRadioProgramClip.getType());
							// Notifying with id 1 replaces the pause-button notification in place.
							mNotificationManager.notify(1, getNotificationForRadioProgramWithPlay(currentRadioProgramClip.getProgramName(), currentRadioProgramClip.getHeadline(), bitmap, programUrl, currentRadioProgramClip.getId(), currentRadioProgramClip.getType()));
							broadCastMediControlsStatus("radio.controls.pause.key");
						}
					}.execute();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
				// Live radio swaps to its play-button notification directly, without an image
				// load.
				mNotificationManager.notify(1, getNotificationWithPlay());
				broadCastMediControlsStatus("radio.controls.pause.key");
			}
		}
	}

	// Stop the prompt  created early
	void processStopRequest() {
		// A normal stop acts only in Preparing, Playing, Paused or Ended.
		processStopRequest(false);
	}

	void processStopRequest(boolean force) {
		// With force true it also acts from Stopped; focus loss without ducking and player errors
		// use this.
		if (mState == State.Preparing || mState == State.Playing || mState == State.Paused || mState == State.Ended || force) {
			mState = State.Stopped;
			// The broadcast goes out before the player is released, so listeners learn of the stop
			// first.
			broadCastStatus();  // Broadcasting canceled status
			relaxResources(true); // Free all resources
			giveUpAudioFocus();  // Release audio focus
			stopForeground(true);  // Stop Foreground
			// stopSelf leads to onDestroy, which broadcasts Stopped again and repeats the release
			// calls; these find the player already null.
			stopSelf();  // Stop service
		}
	}

	// Release audio focus
	void giveUpAudioFocus() {
		// mAudioFocus is reset only when abandoning focus succeeds.
		if (mAudioFocus == AudioFocus.Focused && mAudioFocusHelper != null && mAudioFocusHelper.abandonFocus()) {
			mAudioFocus = AudioFocus.NoFocusNoDuck;
		}
	}

	// Release resources
	void relaxResources(boolean releaseMediaPlayer) {
		// Free wifi lock
		if (mWifiLock != null && mWifiLock.isHeld())
			mWifiLock.release();
		if (releaseMediaPlayer) {
			if (player != null) {
			    player.release();
				player = null;
			}
		}
	}

	// Start prompt streaming
	void playAudioStream() {
		// Listeners see Preparing before the player exists; the ExoPlayer listener later moves the
		// state on.
		mState = State.Preparing;
		broadCastStatus();  // Broadcasting preparing status
		relaxResources(false); // Release resources but not media player
		try {
			// Any exception in these steps, such as one from a null stream URL, is caught below
			// and shown as a toast, leaving mState at Preparing.
			createMediaPlayerIfNeeded();
			mIsStreaming = mRadioStreamUrl.startsWith("http:") || mRadioStreamUrl.startsWith("https:");
			mPreparingTimeMilSec = (new Date()).getTime(); // Last prepare date
			if (mIsStreaming)  // Lock wifi if Streaming URL
				mWifiLock.acquire();
			else if (mWifiLock.isHeld())  // Otherwise release the wifi lock
				mWifiLock.release();
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), getBaseContext().getResources().getString(R.string.error_radio_streaming), Toast.LENGTH_LONG).show();
			Log.e(TAG, "Error in Radio Streaming : " + e.getMessage());
		}
	}

	/**
	 * An existing player is released first, so every call builds a new player on the current
	 * mRadioStreamUrl. It loads a progressive media source over the default HTTP data source,
	 * attaches a listener that maps ExoPlayer states onto State, seeks to the stored position
	 * unless it is -1, and applies the auto-play flag.
	 */
	void createMediaPlayerIfNeeded() {
		Log.e("radioPlayer","createMediaPlayerIfNeeded ");
		if (player != null) {
			relaxResources(true);
		}
		if (player == null) {
			DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
			/*
			 * Create the player
			 */
			player = new SimpleExoPlayer.Builder(getApplicationContext()).setTrackSelector(trackSelector).build();
			DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(
					getApplicationContext(), Util.getUserAgent(getApplicationContext(),
					"yourApplicationName"));
			/*
			 * Create the MediaSource
			 */


			DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
			// Uri.parse needs a non-null mRadioStreamUrl; this call runs before playAudioStream
			// reads the URL.
			ProgressiveMediaSource dataSourceFactory = new ProgressiveMediaSource.Factory(new DefaultHttpDataSource.Factory()).createMediaSource(MediaItem.fromUri(Uri.parse(mRadioStreamUrl)));

			player.addListener(new Player.Listener() {
				@Override
				public void onTracksChanged(Tracks tracks) {
					Log.e("playerStateChanged", "onTrackChangedCalled ");
				}

				@Override
				public void onPlayerStateChanged(boolean playWhenReady,
												 int playbackState) {
					Log.e("stateReady", "state " + playbackState+" "+mState.toString());
					// ENDED maps to Ended; with repeat mode off, a finite clip stops there.
					if (playbackState == ExoPlayer.STATE_ENDED) {
						mState = State.Ended;
						broadCastStatus();
					}else if(playbackState == ExoPlayer.STATE_BUFFERING){
						Log.e("playerStateChanged", "state is buffering");
						// Buffering after a user pause keeps Paused, so listeners are not shown a
						// loading state.
						if(mState!=State.Paused) {
							mState = State.Preparing;
							broadCastStatus();
						}
					}
					else if(playbackState==ExoPlayer.STATE_READY){
						// READY with playWhenReady false maps to Paused; for example,
						// SHOULD_AUTO_PLAY false yields Paused once the media has loaded.
						if(player.getPlayWhenReady()) {
							mState = State.Playing;
							broadCastStatus();
							broadCastPlayerReady();
							Log.e("playerStateChanged", "state is ready "+mState.toString());
						}
						else{
							mState = State.Paused;
							broadCastStatus();  // Broadcasting paused status
							Log.e("playerStateChanged", "state is ready "+mState.toString());
						}
					}
				}

				@Override
				public void onLoadingChanged(boolean isLoading) {

				}

				@Override
				public void onPlayerError(PlaybackException error) {
					if (error != null) {
						Log.e("playerError", "error : " + error.getMessage());
					} else {
						Log.e("playerError", "in error ");
					}
					// Any playback error forces a full stop, which ends the service.
					processStopRequest(true);
				}

				@Override
				public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

				}

				@Override
				public void onRepeatModeChanged(int repeatMode) {

				}

				@Override
				public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

				}
			});
			// Passing the source here both sets it and starts preparation.
			player.prepare(dataSourceFactory);
			if (progress != -1) {
				// The float is truncated to whole milliseconds, so 12345.9 seeks to 12345.
				player.seekTo((long) progress);
			}
			player.setRepeatMode(Player.REPEAT_MODE_OFF);
			player.setPlayWhenReady(shouldAutoPlay);
		}
	}

	// Return current state
	public State getState() {
		return mState;
	}

	// When player status changes
	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		// If not buffering then the state is playing
		if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
			// Buffering start and end map to Preparing and Playing, each with a broadcast.
			mState = State.Preparing;
			broadCastStatus();
		} else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
			mState = State.Playing;
			broadCastStatus();
		}
		// Returning false reports the info as not handled.
		return false;
	}

	// Return current volume
	public int currentVolume() {
		// ExoPlayer volume is a float from 0 to 1, so the int cast gives 0 for anything below full
		// volume and 1 only at 1.0.
		int volume = 0;
		if (player != null) {
			volume = (int) player.getVolume();
		}
		return volume;
	}

	// Set volume
	public boolean setVolume(int val) {
		// The int goes to ExoPlayer's 0 to 1 float volume, so 0 mutes and 1 is full; returns false
		// when there is no player.
		boolean isSuccess = false;
		if (player != null) {
			player.setVolume(val);
			isSuccess = true;
		}
		return isSuccess;
	}

	public float getVolume() {
		// -1 tells callers that no player exists.
		float volume = -1;
		if (player != null) {
			volume = player.getVolume();
		}
		return volume;
	}

	public double getProgress() {
		// Position in milliseconds, or 0 when there is no player.
		double progress = 0;
		if (player != null) {
			progress = player.getCurrentPosition();
		}
		return progress;
	}

	public void seekTo(long milSec) {
		// Does nothing when there is no player.
		if (player != null) {
			player.seekTo(milSec);
		}
	}

	public void forward() {
		if (player != null) {
			// Skips ahead 10 seconds, e.g. from 5000 ms to 15000 ms.
			player.seekTo(player.getCurrentPosition() + 10000);
		}
	}

	public void rewind() {
		if (player != null) {
			Log.e("playerPosition", "current position " + player.getCurrentPosition());
		}
		// Steps back 10 seconds, clamped at the start: 25000 ms goes to 15000 ms, while 7000 ms
		// goes to 0.
		if (player != null && player.getCurrentPosition() >= 10000) {
			player.seekTo(player.getCurrentPosition() - 10000);
		} else if (player != null) {
			player.seekTo(0);
		}
	}

	public void resume() {
		if (player != null) {
			// The wifi lock released on pause is taken again for network streams.
			if (mIsStreaming && mWifiLock != null && !mWifiLock.isHeld()) {
				mWifiLock.acquire();
			}
			player.setPlayWhenReady(true);
			player.getPlaybackState();
			// Live radio jumps to the default position, which for a live stream is the live edge,
			// rather than continuing from where it paused.
			if(!isAudioClip() && !isRadioProgram()){
				player.seekToDefaultPosition();
			}
		}
		// Playing is set and broadcast even when there is no player.
		mState = State.Playing;
		broadCastStatus();
		String imageUrl = "";
		boolean isSpecialImage = true;
		// Rebuilds the pause-button notification the same way processPlayRequest does, including
		// the image load and the Next and Previous bounds.
		if (isRadioPrograms) {
			if ((response.getContentItems() != null) && (response.getContentItems().size() > currentRadio)) {
				if (response.getContentItems().get(currentRadio).getMediaAsset() != null) {
					imageUrl = response.getContentItems().get(currentRadio).getMediaAsset().getImageUrl();
					isSpecialImage = true;
				} else {
					imageUrl = response.getContentItems().get(currentRadio).getMediaAssets().get(0).getPhoto().getUrl();
					isSpecialImage = false;
				}
			}
		}else if(isAudioClip){
		    imageUrl = currentRadioProgramClip.getAudioClipMediaAsset().getImageUrl();
        }
		if (isRadioPrograms || isAudioClip) {
			try {
				final String finalImageUrl = imageUrl;
				final boolean finalIsSpecialImage = isSpecialImage;
				new AsyncTask() {
					@Override
					protected Object doInBackground(Object[] objects) {
						try {
							return Glide.with(getApplicationContext()).asBitmap().load(UrlUtil.getMainImageUrl(finalImageUrl, new int[]{100, 100}, finalIsSpecialImage)).submit().get();
						} catch (ExecutionException e) {
							e.printStackTrace();
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						return null;
					}

					@Override
					protected void onPostExecute(Object o) {
						super.onPostExecute(o);
						Bitmap bitmap = (Bitmap) o;
						String programUrl = currentRadioProgramClip.getProgramUrl();
						if (programUrl != null) {
							programUrl = programUrl.replace("/", "");
						}
						boolean next = false;
						boolean previous = false;
						if(isRadioPrograms) {
							if (currentRadio != 0 && response.getContentItems().size() > 1) previous = true;
							if (currentRadio != response.getContentItems().size() - 1 && response.getContentItems().size() > 1)
								next = true;
						}
						Log.e("radio_type", " type :-> " + currentRadioProgramClip.getType());
						try {
							// startForeground with id 1 replaces the play-button notification left
							// by pause.
							startForeground(1, getNotificationForRadioProgramWithPause(currentRadioProgramClip.getProgramName(), currentRadioProgramClip.getHeadline(), next, previous, bitmap, programUrl, currentRadioProgramClip.getId(), currentRadioProgramClip.getType()));
							broadCastMediControlsStatus("radio.controls.play.key");
						} catch (Exception e) {
							mState = State.Ended;
							broadCastStatus();
						}
					}
				}.execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Log.e("radioPlayer","in live radio resume ");
			try {
				// Live radio returns to its pause-button notification at once.
				startForeground(1, getNotificationWithPause());
				broadCastMediControlsStatus("radio.controls.play.key");
			} catch (Exception e) {
				Log.e("radioPlayer","resume service start failed ");
				mState = State.Ended;
				broadCastStatus();
			}
		}
	}

	public boolean isAudioClip() {
        if(isAudioClip){
            return true;
        }return false;
    }

    public boolean isRadioProgram() {
        if(isRadioPrograms){
            return true;
        }return false;
    }

	public String getHeadline() {
		// Clip mode takes precedence; program mode reads the list item at the current index, and
		// live radio returns an empty string.
		if(isAudioClip) {
			return currentRadioProgramClip.getHeadline();
		}else if(isRadioPrograms){
			return response.getContentItems().get(currentRadio).getHeadline();
		}
		return "";
	}

	// Radio state
	public enum State {
		Stopped,    // Stopped playing
		Preparing,    // In Preparing process
		Playing,    // In playing state
		Paused,    // In paused state
		/**
		 * Set when ExoPlayer reports STATE_ENDED or when the foreground start throws; both play
		 * and stop requests accept it.
		 */
		Ended
	}

	enum AudioFocus {
		/**
		 * The enum values: NoFocusNoDuck is set when focus is lost without ducking or after it is
		 * given up.
		 */
		NoFocusNoDuck,    // No focus to be received and must end streaming
		NoFocusCanDuck,   // We don't have audio focus, but can play at a low volume, as if it were to be muted  ("ducking")
		Focused        // We are at full focus
	}
}
