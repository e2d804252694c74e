/*
 * Builds the system notification for each incoming push message in place of the push library's
 * default rendering. onGenerateNotification reads the user's saved settings, picks a notification
 * channel (a silent one during the user's quiet hours on Android O and later), fills a compat
 * builder with title, text, icons and priority, then passes the builder to a helper chosen by the
 * "notificationType" field of the message's custom data. The helpers attach a big-picture or
 * big-text style and fetch images synchronously through getBitmapFromURL, so building a
 * notification blocks on network I/O. After the build, sound is applied on pre-O devices,
 * vibration and auto-cancel are added, and a stored badge counter is incremented. Each helper has
 * an overload for the framework Notification.Builder with the same logic.
 */
package com.bradeza.android.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.fennelin.bradeza.R;
import com.pushwoosh.notification.PushMessage;
import com.pushwoosh.notification.PushwooshNotificationFactory;
import com.bradeza.android.activity.BaseMenuActivity;
import com.bradeza.android.dto.v2.Settings.Settings;
import com.bradeza.android.util.JsonUtil;
import com.bradeza.android.util.NotificationUtil;
import com.bradeza.android.util.SharedPreferenceUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;

import org.apache.commons.collections.CollectionUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of the push library's notification factory; it relies on inherited helpers such as
 * getContentFromHtml, addChannel, addSound, addVibration and addCancel.
 */
public class SNAPushNotificationFactory extends PushwooshNotificationFactory {

    private static final String TAG = "SNAPushNotificationFactory";

    /**
     * Delegates unchanged, so tapping the notification opens whatever intent the library builds
     * for the message.
     */
    @Override
    public Intent getNotificationIntent(PushMessage message) {
        return super.getNotificationIntent(message);
    }

    /**
     * Delegates unchanged; the returned id names the library's own channel, which is used only
     * when sound is allowed right now.
     */
    @Override
    protected String addChannel(PushMessage pushMessage) {
        return super.addChannel(pushMessage);
    }

    @Override
    public Notification onGenerateNotification(PushMessage pushMessage) {
        NotificationCompat.Builder v2builder;

        // Settings come from the JSON stored under "local_settings"; the quiet-hours checks and
        // the topic and episode helpers all test mSettings for null before reading it.
        Settings mSettings = JsonUtil.toJsonObject(SharedPreferenceUtils.getString(getApplicationContext(),
                "local_settings"), Settings.class);
        // Before Android O there are no channels, so the builder takes only a context and sound is
        // attached later by addSound on the built notification.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            v2builder = new NotificationCompat.Builder(getApplicationContext());
        } else {
            NotificationManager notificationManager = getApplicationContext().getSystemService(NotificationManager.class);
            // Fixed id for the silent channel, so it is created once and reused by every later
            // message that arrives during quiet hours.
            String CHANNEL_ID = "pw_no_sound_channel";
            // isSoundEnabled is false inside the user's quiet-hours window; outside it, the
            // library's sound-capable channel is used instead.
            if (isSoundEnabled(mSettings)) {
                CHANNEL_ID = addChannel(pushMessage);
            } else if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
                //Noise Control Channel
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "Silent push messages", NotificationManager.IMPORTANCE_DEFAULT);
                // Clearing the sound has to happen before createNotificationChannel, because a
                // channel's sound cannot be changed by the app after the channel exists.
                notificationChannel.setSound(null, null);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            // The channel id picked above decides sound and importance for this notification on O
            // and later.
            v2builder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID);
        }

        // The header, message and ticker all go through the inherited getContentFromHtml before
        // they are shown, as do all texts set by the helpers.
        v2builder.setContentTitle(getContentFromHtml(pushMessage.getHeader()));

        v2builder.setContentText(getContentFromHtml(pushMessage.getMessage()));

        v2builder.setSmallIcon(R.drawable.small_notification_icon);

        // Both branches set the same default large icon. Later steps may replace it: the episode
        // and live-program helpers, the large-icon URL download, and the "breaking" flag.
        if (pushMessage.getBigPictureUrl() != null) {
            // no image resources
            v2builder.setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(),
                    R.drawable.notification_icon_non_breaking));
        } else {
            v2builder.setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(),
                    R.drawable.notification_icon_non_breaking));
        }

        v2builder.setTicker(getContentFromHtml(pushMessage.getTicker()));

        v2builder.setWhen(System.currentTimeMillis());

        // Before O, priority decides heads-up display; while BaseMenuActivity.active is set,
        // default priority keeps the notification from popping up over the app.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            if (BaseMenuActivity.active) {
                //No heads Up
                v2builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
            } else {
                v2builder.setPriority(NotificationCompat.PRIORITY_MAX);
            }
        } else {
            // On O and later the message's own priority is passed through, but the channel's
            // importance is what governs how the notification is shown.
            v2builder.setPriority(pushMessage.getPriority());
        }

        v2builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        // customDataJson stays null when custom data is empty or not valid JSON, and the default
        // layout is used in that case.
        JSONObject customDataJson = null;
        if (!TextUtils.isEmpty(pushMessage.getCustomData())) {
            try {
                customDataJson = new JSONObject(pushMessage.getCustomData());
            } catch (JSONException e) {
                Log.e(TAG, "ERROR Parsing Notification Custom Data ");
            }
        }
        // Any JSONException from a type helper falls back to the default layout. The helper may
        // already have changed text or icons on the builder, and the default layout then replaces
        // only the style. For example, a "topics" value that is not a JSON array ends up here.
        try {
            if (customDataJson != null) {
                // A missing "notificationType" becomes "default". Matching ignores case, so
                // "breaking_news" selects the breaking-news layout, and any unrecognised value
                // gets the default layout.
                String type = "default";
                if (customDataJson.has("notificationType")) {
                    type = customDataJson.getString("notificationType");
                }

                if (type.equalsIgnoreCase("BREAKING_NEWS")) {
                    createBreakingNewsNotification(pushMessage, v2builder, customDataJson);
                } else if (type.equalsIgnoreCase("TOPIC_CONTENT")) {
                    createTopicNotification(pushMessage, v2builder, customDataJson, mSettings);
                } else if (type.equalsIgnoreCase("PROGRAM_LIVE")) {
                    createLiveProgramNotification(pushMessage, v2builder, customDataJson);
                } else if (type.equalsIgnoreCase("PROGRAM_EPISODE")) {
                    createProgramEpisodeNotification(pushMessage, v2builder, customDataJson, mSettings);
                } else if (type.equalsIgnoreCase("DAILY_DIGEST")) {
                    createDigestNotification(pushMessage, v2builder, customDataJson);
                } else {
                    createDefaultNotification(pushMessage, v2builder);
                }
            } else {
                createDefaultNotification(pushMessage, v2builder);
            }

        } catch (JSONException e) {
            createDefaultNotification(pushMessage, v2builder);
        }
        // Only positive values are used. An opaque ARGB colour such as 0xFFFF0000 is the negative
        // int -65536, so it takes the grey fallback.
        if (pushMessage.getIconBackgroundColor() != null && pushMessage.getIconBackgroundColor() > 0) {
            v2builder.setColor(pushMessage.getIconBackgroundColor());
        } else {
            v2builder.setColor(Color.parseColor("#727272"));
        }


        // Glide's submit().get() blocks until the image is loaded. Any failure is swallowed, and
        // the large icon set earlier stays in place.
        if (pushMessage.getLargeIconUrl() != null) {

            try {
                v2builder.setLargeIcon(Glide.with(getApplicationContext()).asBitmap().load(pushMessage.
                        getLargeIconUrl()).submit().get());
            } catch (Exception e) {

            }
        }

        v2builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        if (customDataJson != null) {
            try {
                // The boolean "breaking" flag is checked after every other icon step, so it
                // overrides the large icon for any notificationType. A value that is not a boolean
                // makes getBoolean throw, and that is only logged.
                if (customDataJson.has("breaking") && customDataJson.getBoolean("breaking")) {
                    v2builder.setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(),
                            R.drawable.small_notification_icon_breaking));
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        }

        // build notification object
        Notification notification = v2builder.build();
        // Sound is added to the built notification only before O; on O and later it comes from the
        // channel chosen above.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            addSound(notification, pushMessage, mSettings);
        }

        // apply defaults
        addVibration(notification, pushMessage.getVibration());
        // Defaults are applied to the built Notification object rather than the builder, so they
        // come after build().
        addCancel(notification);

        // The badge is the stored count plus one: a stored 3 becomes 4. Any failure is logged and
        // the notification is still returned.
        try {
            int badge = NotificationUtil.getNotificationBadgeCount(getApplicationContext());
            NotificationUtil.updateNotificationCount(++badge, getApplicationContext());
        } catch (Exception e) {
            Log.e("pushMessage", "badge count increment failed");
        }

        return notification;
    }

    /**
     * Downloads and decodes an image on the calling thread. It returns null when an IOException
     * occurs, including a malformed URL, and also when the stream cannot be decoded. Callers pass
     * the result straight to setLargeIcon or bigPicture, so a failed download shows up there as a
     * null bitmap.
     */
    public Bitmap getBitmapFromURL(String src) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(src);
            // The connection is wrapped so Firebase Performance records the request; HTTPS
            // connections also pass the HttpURLConnection cast.
            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            connection.setDoInput(true);
            connection.connect();
            // try-with-resources closes the stream before the finally block disconnects.
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            }
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * When "richMediaType" is present, the image source depends on it. For "VIDEO", the message's
     * big-picture URL is used. For any other type, "richMediaUrl" is read, falling back to the
     * big-picture URL when it is empty. A missing "richMediaUrl" throws JSONException, which sends
     * the caller to the default layout. A downloaded bitmap gives a big-picture style with the
     * message as summary; no bitmap gives big text.
     */
    private void createBreakingNewsNotification(PushMessage pushMessage, NotificationCompat.Builder builder, JSONObject
            customDataJson) throws JSONException {
        if (customDataJson.has("richMediaType")) {
            String richMediaType = customDataJson.getString("richMediaType");
            Bitmap bitmap = null;
            builder.setSmallIcon(R.drawable.small_notification_icon);
            if (richMediaType.equalsIgnoreCase("VIDEO")) {
                if (pushMessage.getBigPictureUrl() != null && !pushMessage.getBigPictureUrl().equalsIgnoreCase("")) {
                    bitmap = getBitmapFromURL(pushMessage.getBigPictureUrl());
                }
            } else {
                String stringBitmapUrl = customDataJson.getString("richMediaUrl");
                if (stringBitmapUrl != null && !stringBitmapUrl.equalsIgnoreCase("")) {
                    bitmap = getBitmapFromURL(stringBitmapUrl);
                } else {
                    if (pushMessage.getBigPictureUrl() != null && !pushMessage.getBigPictureUrl().equalsIgnoreCase("")) {
                        bitmap = getBitmapFromURL(pushMessage.getBigPictureUrl());
                    }
                }
            }

            builder.setSmallIcon(R.drawable.small_notification_icon);
            if (bitmap != null) {
                builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).setSummaryText(getContentFromHtml
                        (pushMessage.getMessage())));
            } else {
                builder.setStyle(new NotificationCompat.BigTextStyle().bigText(getContentFromHtml(pushMessage.getMessage())));
            }

        } else if (customDataJson.has("richMediaType")) {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(getContentFromHtml(pushMessage.getMessage())));
        } else {
            // With no "richMediaType", any non-null big-picture URL gives a picture style, even if
            // the download comes back null.
            builder.setContentText(getContentFromHtml(pushMessage.getMessage()));
            if (pushMessage.getBigPictureUrl() != null) {
                builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(getBitmapFromURL(pushMessage.getBigPictureUrl()))
                        .setSummaryText(getContentFromHtml(pushMessage.getMessage())));
            } else {
                builder.setStyle(new NotificationCompat.BigTextStyle().bigText(getContentFromHtml(pushMessage.getMessage())));
            }
        }
    }

    /**
     * Same selection as the compat version above, applied to a framework Notification.Builder.
     */
    private void createBreakingNewsNotification(PushMessage pushMessage, Notification.Builder builder, JSONObject
            customDataJson) throws JSONException {
        if (customDataJson.has("richMediaType")) {
            String richMediaType = customDataJson.getString("richMediaType");
            builder.setSmallIcon(R.drawable.small_notification_icon);
            Bitmap bitmap = null;
            if (richMediaType.equalsIgnoreCase("VIDEO")) {
                if (pushMessage.getBigPictureUrl() != null && !pushMessage.getBigPictureUrl().equalsIgnoreCase("")) {
                    bitmap = getBitmapFromURL(pushMessage.getBigPictureUrl());
                }
            } else {
                String stringBitmapUrl = customDataJson.getString("richMediaUrl");
                if (stringBitmapUrl != null && !stringBitmapUrl.equalsIgnoreCase("")) {
                    bitmap = getBitmapFromURL(stringBitmapUrl);
                } else {
                    if (pushMessage.getBigPictureUrl() != null && !pushMessage.getBigPictureUrl().equalsIgnoreCase("")) {
                        bitmap = getBitmapFromURL(pushMessage.getBigPictureUrl());
                    }
                }
            }
            if (bitmap != null) {
                builder.setStyle(new Notification.BigPictureStyle().bigPicture(bitmap).setSummaryText(getContentFromHtml
                        (pushMessage.getMessage())));
            } else {
                builder.setStyle(new Notification.BigTextStyle().bigText(getContentFromHtml(pushMessage.getMessage())));
            }

        } else if (customDataJson.has("richMediaType")) {
            builder.setStyle(new Notification.BigTextStyle().bigText(getContentFromHtml(pushMessage.getMessage())));
        } else {
            builder.setContentText(getContentFromHtml(pushMessage.getMessage()));
            if (pushMessage.getBigPictureUrl() != null) {
                builder.setStyle(new Notification.BigPictureStyle().bigPicture(getBitmapFromURL(pushMessage.getBigPictureUrl()))
                        .setSummaryText(getContentFromHtml(pushMessage.getMessage())));
            } else {
                builder.setStyle(new Notification.BigTextStyle().bigText(getContentFromHtml(pushMessage.getMessage())));
            }
        }
    }

    private void createProgramEpisodeNotification(PushMessage pushMessage, NotificationCompat.Builder builder,
                                                  JSONObject customDataJson, Settings mSettings) throws JSONException {
        // The subtitle gets a ": " suffix, so "Sports" becomes "Sports: ". A missing key gives an
        // empty prefix.
        String subtitle = customDataJson.has("subTitle") ? customDataJson.getString("subTitle") + ": " : "";
        // "contentId" is compared as a string with the keys of the programs map, so a numeric 42
        // matches the key "42". The matching value is used as an image URL for the large icon.
        if (mSettings != null && mSettings.getPrograms() != null && customDataJson.has("contentId")) {
            String path = null;
            for (String key : mSettings.getPrograms().keySet()) {
                if (key.equals(customDataJson.get("contentId").toString())) {
                    path = mSettings.getPrograms().get(key);
                }
            }
            if (path != null) {
                builder.setLargeIcon(getBitmapFromURL(path));
            } else {
                builder.setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(),
                        R.drawable.notification_icon_non_breaking));
            }
        } else {
            builder.setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(),
                    R.drawable.notification_icon_non_breaking));
        }
        // The title is cleared, and the text becomes a bold subtitle followed by the message, for
        // example "<strong>Sports: </strong> Match starts".
        builder.setContentTitle(null);
        builder.setContentText(getContentFromHtml("<strong>" + subtitle + "</strong> " + pushMessage.getMessage()));
        // The big picture is fetched even when the URL is null; getBitmapFromURL then returns null
        // and the style carries no image.
        builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(getBitmapFromURL(pushMessage.getBigPictureUrl()
        )).setSummaryText(getContentFromHtml("<strong>" + subtitle + "</strong>" + pushMessage.getMessage())));
    }

    /**
     * Framework-builder twin of the compat episode layout, with identical icon lookup and text.
     */
    private void createProgramEpisodeNotification(PushMessage pushMessage, Notification.Builder builder,
                                                  JSONObject customDataJson, Settings mSettings) throws JSONException {
        String subtitle = customDataJson.has("subTitle") ? customDataJson.getString("subTitle") + ": " : "";
        if (mSettings != null && mSettings.getPrograms() != null && customDataJson.has("contentId")) {
            String path = null;
            for (String key : mSettings.getPrograms().keySet()) {
                if (key.equals(customDataJson.get("contentId").toString())) {
                    path = mSettings.getPrograms().get(key);
                }
            }
            if (path != null) {
                builder.setLargeIcon(getBitmapFromURL(path));
            } else {
                builder.setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(),
                        R.drawable.notification_icon_non_breaking));
            }
        } else {
            builder.setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(),
                    R.drawable.notification_icon_non_breaking));
        }
        builder.setContentTitle(null);
        builder.setContentText(getContentFromHtml("<strong>" + subtitle + "</strong> " + pushMessage.getMessage()));
        builder.setStyle(new Notification.BigPictureStyle().bigPicture(getBitmapFromURL(pushMessage.getBigPictureUrl()
        )).setSummaryText(getContentFromHtml("<strong>" + subtitle + "</strong>" + pushMessage.getMessage())));
    }

    /**
     * Acts only when "topics" is present and the user's followed-topic list is non-empty;
     * otherwise the builder keeps the text and icons set by onGenerateNotification and gets no
     * style. Example: topics '[{"id":"7","name":"Economy"}]' with "7" followed gives the text
     * "<strong>Economy: </strong>" plus the message.
     */
    private void createTopicNotification(PushMessage pushMessage, NotificationCompat.Builder builder,
                                         JSONObject customDataJson, Settings mSettings) throws JSONException {
        if (customDataJson.has("topics")) {
            if (mSettings != null && mSettings.getContentSettings() != null && CollectionUtils.isNotEmpty(mSettings.getContentSettings()
                    .getsTopicNotificationList())) {
                // getString returns the value as text whether it was sent as a string or as an
                // array, and that text is then parsed as a JSON array. Each element must have "id"
                // and "name", or JSONException sends the caller to the default layout.
                String topicsString = customDataJson.getString("topics");
                if (!TextUtils.isEmpty(topicsString)) {
                    JSONArray jsonArray = new JSONArray(topicsString);
                    String titleText = null;
                    // first topic the user follows names the notification
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject contentName = jsonArray.getJSONObject(i);
                        if (mSettings.getContentSettings().getsTopicNotificationList().contains(contentName.getString
                                ("id"))) {
                            titleText = contentName.getString("name");
                            break;
                        }
                    }

                    // The image is fetched once and shared by both branches; a null result
                    // switches to big text.
                    Bitmap bitmap = getBitmapFromURL(pushMessage.getBigPictureUrl());
                    if (titleText != null) {
                        builder.setContentText(getContentFromHtml("<strong>" + titleText + ": </strong>"
                                + pushMessage.getMessage()));
                        if (bitmap != null) {
                            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).setSummaryText(getContentFromHtml("<strong>" + titleText + ": </strong>"
                                    + pushMessage.getMessage())));
                        } else {

                            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(getContentFromHtml("<strong>" + titleText + ": </strong>"
                                    + pushMessage.getMessage())));// no Big Picture
                        }
                    } else {
                        // When no listed topic is followed, the optional subtitle is used instead.
                        // An empty subtitle leaves an empty bold tag before the message.
                        String subtitle = customDataJson.has("subTitle") ? customDataJson.getString
                                ("subTitle") + ": " : "";

                        builder.setContentText(getContentFromHtml("<strong>" + subtitle + "</strong> "
                                + pushMessage.getMessage()));
                        if (bitmap != null) {
                            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).setSummaryText(getContentFromHtml("<strong>" + subtitle + "</strong>"
                                    + pushMessage.getMessage())));
                        } else {
                            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(getContentFromHtml("<strong>" + subtitle + "</strong>"
                                    + pushMessage.getMessage())));// no Big Picture
                        }
                    }
                }
            }
        }

    }

    /**
     * Framework-builder twin of the compat topic layout, with the same followed-topic matching and
     * fallbacks.
     */
    private void createTopicNotification(PushMessage pushMessage, Notification.Builder builder,
                                         JSONObject customDataJson, Settings mSettings) throws JSONException {
        if (customDataJson.has("topics")) {
            if (mSettings != null && mSettings.getContentSettings() != null && CollectionUtils.isNotEmpty(mSettings.getContentSettings()
                    .getsTopicNotificationList())) {
                String topicsString = customDataJson.getString("topics");
                if (!TextUtils.isEmpty(topicsString)) {
                    JSONArray jsonArray = new JSONArray(topicsString);
                    String titleText = null;
                    // first topic the user follows names the notification
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject contentName = jsonArray.getJSONObject(i);
                        if (mSettings.getContentSettings().getsTopicNotificationList().contains(contentName.getString
                                ("id"))) {
                            titleText = contentName.getString("name");
                            break;
                        }
                    }

                    Bitmap bitmap = getBitmapFromURL(pushMessage.getBigPictureUrl());
                    if (titleText != null) {
                        builder.setContentText(getContentFromHtml("<strong>" + titleText + ": </strong>"
                                + pushMessage.getMessage()));
                        if (bitmap != null) {
                            builder.setStyle(new Notification.BigPictureStyle().bigPicture(bitmap).setSummaryText(getContentFromHtml("<strong>" + titleText + ": </strong>"
                                    + pushMessage.getMessage())));
                        } else {

                            builder.setStyle(new Notification.BigTextStyle().bigText(getContentFromHtml("<strong>" + titleText + ": </strong>"
                                    + pushMessage.getMessage())));// no Big Picture
                        }
                    } else {
                        String subtitle = customDataJson.has("subTitle") ? customDataJson.getString
                                ("subTitle") + ": " : "";

                        builder.setContentText(getContentFromHtml("<strong>" + subtitle + "</strong> "
                                + pushMessage.getMessage()));
                        if (bitmap != null) {
                            builder.setStyle(new Notification.BigPictureStyle().bigPicture(bitmap).setSummaryText(getContentFromHtml("<strong>" + subtitle + "</strong>"
                                    + pushMessage.getMessage())));
                        } else {
                            builder.setStyle(new Notification.BigTextStyle().bigText(getContentFromHtml("<strong>" + subtitle + "</strong>"
                                    + pushMessage.getMessage())));// no Big Picture
                        }
                    }
                }
            }
        }

    }

    /**
     * Daily digests currently use the default layout; the custom data is not read.
     */
    private void createDigestNotification(PushMessage pushMessage, NotificationCompat.Builder builder, JSONObject
            customDataJson) throws JSONException {
        createDefaultNotification(pushMessage, builder);
    }

    private void createDigestNotification(PushMessage pushMessage, Notification.Builder builder, JSONObject
            customDataJson) throws JSONException {
        createDefaultNotification(pushMessage, builder);
    }

    /**
     * The big-picture URL is used as the large icon rather than as a picture style. A later
     * large-icon URL download or the "breaking" flag can still replace it.
     */
    private void createLiveProgramNotification(PushMessage pushMessage, NotificationCompat.Builder builder,
                                               JSONObject customDataJson) throws JSONException {
        builder.setLargeIcon(getBitmapFromURL(pushMessage.getBigPictureUrl()));
        builder.setSmallIcon(R.drawable.small_notification_icon);

        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(getContentFromHtml(pushMessage.getMessage())));
    }

    private void createLiveProgramNotification(PushMessage pushMessage, Notification.Builder builder,
                                               JSONObject customDataJson) throws JSONException {
        builder.setLargeIcon(getBitmapFromURL(pushMessage.getBigPictureUrl()));
        builder.setSmallIcon(R.drawable.small_notification_icon);
        builder.setStyle(new Notification.BigTextStyle().bigText(getContentFromHtml(pushMessage.getMessage())));

    }

    /**
     * Any non-null big-picture URL selects the picture style, so a failed download leaves a
     * picture style with a null bitmap. Only a null URL gives big text.
     */
    private void createDefaultNotification(PushMessage pushMessage, NotificationCompat.Builder builder) {
        if (pushMessage.getBigPictureUrl() != null) {
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(getBitmapFromURL(pushMessage.getBigPictureUrl()))
                    .setSummaryText(getContentFromHtml(pushMessage.getMessage())));
        } else {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(getContentFromHtml(pushMessage.getMessage())));
        }
    }

    private void createDefaultNotification(PushMessage pushMessage, Notification.Builder builder) {
        if (pushMessage.getBigPictureUrl() != null) {
            builder.setStyle(new Notification.BigPictureStyle().bigPicture(getBitmapFromURL(pushMessage.getBigPictureUrl()))
                    .setSummaryText(getContentFromHtml(pushMessage.getMessage())));
        } else {
            builder.setStyle(new Notification.BigTextStyle().bigText(getContentFromHtml(pushMessage.getMessage())));
        }
    }

    /**
     * Times are minutes since midnight, so 22:30 is 1350. When start is greater than end, the
     * window wraps midnight. With start 1320 and end 420, 12:00 (720) plays the message's sound,
     * and 23:00 (1380) or 03:00 (180) gets an empty sound. Otherwise the window is start to end
     * inclusive and is silent.
     */
    private void addSound(Notification notification, PushMessage pushMessage, Settings mSettings) {
        if (mSettings != null && mSettings.getsNotificationTimeState() != null && mSettings.getsNotificationTimeState()) {
            Calendar now = Calendar.getInstance();
            int minute = now.get(Calendar.MINUTE);
            int hour = now.get(Calendar.HOUR_OF_DAY);
            int time = (hour * 60) + minute;
            if (mSettings.getSilentNotificationStartTime() > mSettings.getSilentNotificationEndTime()) {
                if (time < mSettings.getSilentNotificationStartTime() && time > mSettings.getSilentNotificationEndTime()) {
                    addSound(notification, pushMessage.getSound());
                } else {
                    addSound(notification, "");
                }
            } else if (time >= mSettings.getSilentNotificationStartTime() && time <= mSettings.getSilentNotificationEndTime()) {
                addSound(notification, "");
            } else {
                addSound(notification, pushMessage.getSound());
            }
        } else {
            addSound(notification, pushMessage.getSound());
        }
    }

    /**
     * Uses the same windows as addSound and returns false inside them. With start 60 and end 300,
     * time 60 or 300 gives false and 301 gives true. It returns true when the quiet-hours setting
     * is off or the settings are missing.
     */
    private boolean isSoundEnabled(Settings mSettings) {
        if (mSettings != null && mSettings.getsNotificationTimeState() != null && mSettings.getsNotificationTimeState()) {
            Calendar now = Calendar.getInstance();
            int minute = now.get(Calendar.MINUTE);
            int hour = now.get(Calendar.HOUR_OF_DAY);
            int time = (hour * 60) + minute;
            if (mSettings.getSilentNotificationStartTime() > mSettings.getSilentNotificationEndTime()) {
                return time < mSettings.getSilentNotificationStartTime() && time > mSettings.getSilentNotificationEndTime();
            } else {
                return time < mSettings.getSilentNotificationStartTime() || time > mSettings.getSilentNotificationEndTime();
            }
        }
        return true;
    }

    /**
     * Builds a chooser for sharing plain text with a fixed subject and a fixed text joined by a
     * newline; FLAG_ACTIVITY_NEW_DOCUMENT opens the share target as its own document task.
     */
    private Intent getSharingIntent(Context context) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "أخبار القناة: ");
        intent.putExtra(Intent.EXTRA_TEXT, TextUtils.join("\n", new String[]{"أخبار القناة: ",
                "http://news-portal.example/web/article/985679"}));
        return Intent.createChooser(intent, context.getString(R.string.sharing_options));
    }
}
