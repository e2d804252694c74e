/*
 * Handles push notifications through the Pushwoosh SDK: registering and unregistering, opening the
 * content a notification points to, posting local notifications, keeping the app badge count, and
 * sending the user's notification settings to Pushwoosh as tags. Registration state lives in two
 * places. The SDK's push token is what isRegistered reads, and the boolean
 * "registered_for_notifications_1" in the private "SNA_SHARED_PREF" preferences is set by a
 * successful registration and cleared by unregistering. Confirmation dialogs check connectivity
 * before they register or unregister. Tag syncs share a static queue and timestamp, so overlapping
 * calls collapse into sending only the newest queued Settings once the current send completes.
 */
package com.bradeza.android.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.app.NotificationCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fennelin.bradeza.R;
import com.pushwoosh.Pushwoosh;
import com.pushwoosh.RegisterForPushNotificationsResultData;
import com.pushwoosh.exception.PushwooshException;
import com.pushwoosh.exception.RegisterForPushNotificationsException;
import com.pushwoosh.function.Callback;
import com.pushwoosh.function.Result;
import com.pushwoosh.notification.PushwooshNotificationSettings;
import com.pushwoosh.tags.TagsBundle;
import com.bradeza.android.activity.BaseActivity;
import com.bradeza.android.activity.BaseMenuActivity;
import com.bradeza.android.activity.BaseNotificationActivity;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.dto.NotificationMessage;
import com.bradeza.android.dto.NotificationMessageContainer;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.dto.v2.Settings.BreakingNewsSettings;
import com.bradeza.android.dto.v2.Settings.Settings;
import com.bradeza.android.fragment.OnBoardingHomeFragment;
import com.bradeza.android.listener.Listener;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.NotificationArchiveDataManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.apache.commons.collections.CollectionUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationUtil {

    private static final String TAG = NotificationUtil.class.getSimpleName();
    /**
     * Settings waiting to be sent as tags, or currently being sent; a non-empty list marks a send
     * in progress. Checks and trims happen while synchronized on the list itself, and after each
     * send only the last element is kept.
     */
    private static final List<Settings> pushwooshSyncData = new ArrayList<Settings>();
    /**
     * Epoch milliseconds at which the last sync started a send. A non-empty queue older than 50
     * seconds is treated as stale, so a new sync starts anyway.
     */
    private static long lastPushRequest = 0;

    /**
     * Until onboarding is complete it is shown instead of the prompt: its first page asks about
     * notifications, and finishing it registers. After that the prompt appears while the stored
     * flag is unset. Otherwise registration is renewed, and the listener gets SUCCESS_STATUS right
     * away and again if that registration succeeds.
     */
    public static void registerIfRequired(final BaseMenuActivity activity, final Listener listener) {
        final SharedPreferences settings = activity.getSharedPreferences("SNA_SHARED_PREF", Context.MODE_PRIVATE);
        // Onboarding is checked before the stored flag, so a user who registered but never
        // finished onboarding still sees onboarding.
        if (!activity.isOnBoardingShownAndCompleted()) {
            OnBoardingHomeFragment.newInstance(activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    performNotificationStartup(activity, true, listener);
                }
            }).show(activity.getSupportFragmentManager(), "ON_BOARDING_TAG");
        } else if (!settings.getBoolean("registered_for_notifications_1", false)) {
            // showNotAllowed is true here, so the dialog also offers a decline button that
            // unregisters and reports SUCCESS_NOT_ALLOWED.
            NotificationUtil.showConfirmationAlert(activity, ActionType.REGISTER, true, listener);
        } else {
            performNotificationStartup(activity, true, listener);
            if (listener != null)
                listener.onStatusUpdate(Listener.Status.SUCCESS_STATUS, null);

        }

    }


    /**
     * Only when restart is true does it ask the SDK to register. A failed registration is only
     * logged, and the listener is not called.
     */
    private static void performNotificationStartup(final Context context, boolean restart, final Listener listener) {
        Pushwoosh pushwoosh = Pushwoosh.getInstance();
        // With no SDK instance nothing happens, and no listener callback is made.
        if (pushwoosh != null) {
            Log.e("pushWooshTest", "going to register");

            if (restart) {
                pushwoosh.registerForPushNotifications(new Callback<RegisterForPushNotificationsResultData, RegisterForPushNotificationsException>() {
                    @Override
                    public void process(Result<RegisterForPushNotificationsResultData, RegisterForPushNotificationsException> result) {
                        if (result.isSuccess()) {
                            SharedPreferences sharedPreferences = context.getSharedPreferences("SNA_SHARED_PREF", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putBoolean("registered_for_notifications_1", true);
                            // commit writes synchronously, so the flag is stored before the
                            // listener runs.
                            editor.commit();
                            if (listener != null)
                                listener.onStatusUpdate(Listener.Status.SUCCESS_STATUS, null);

                        } else {
                            Log.e("pushWooshTest", "register call failed " + result.getException().getMessage());
                        }
                    }
                });
            }
            // Set outside the restart check, so it also runs when the call does not register.
            PushwooshNotificationSettings.setMultiNotificationMode(true);
        }
    }

    /**
     * Reads the string under the "u" key of the notification extras and parses it as a JSON
     * object; data itself must be non-null. Returns null when the key is missing or empty or the
     * text is not valid JSON, and logs the parse error at info level.
     */
    public static JSONObject getNotificationCustomData(Bundle data) {
        String rawData = data.getString("u");
        if (!TextUtils.isEmpty(rawData)) {
            try {
                return new JSONObject(rawData);
            } catch (JSONException e) {
                Log.i(TAG, "ERROR Parsing Notification Custom Data " + rawData);
            }
        }
        return null;
    }

    public static void performStartup(Context context, boolean isForceNotify) {
        Pushwoosh pushWooshMgr = Pushwoosh.getInstance();
        String token = pushWooshMgr.getPushToken();
        // Proceeds when forced or when the SDK has no token (null or empty). The force flag is
        // passed on as restart, so only a forced call asks the SDK to register.
        if (isForceNotify || token == null || token.equals("")) {
            NotificationUtil.performNotificationStartup(context, isForceNotify, null);
        }
    }

    /**
     * Chooses what the confirm button of the confirmation dialog does.
     */
    public enum ActionType {REGISTER, UNREGISTER}

    /**
     * Shows the app's confirmation dialog with a confirm handler, and a decline handler only when
     * showNotAllowed is true; otherwise the second handler is null. When offline, both handlers
     * show the notification network error instead of acting. The decline handler reports
     * SUCCESS_NOT_ALLOWED to the listener whether or not it could unregister.
     */
    private static void showConfirmationAlert(final BaseMenuActivity activity, final ActionType actionType, boolean showNotAllowed, final Listener listener) {
        AppUtils.showConfirmationDialog(activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ConnectivityUtil.isConnectionAvailable(activity)) {
                    // REGISTER registers with restart true; any other value unregisters.
                    if (actionType.equals(ActionType.REGISTER))
                        performNotificationStartup(activity, true, listener);
                    else
                        performUnregisger(activity);
                } else {
                    ConnectivityUtil.showNetworkError(activity, ConnectivityUtil.CONNECTION_ERROR_TYPE.NOTIFICATION, true);
                }
            }
        }, showNotAllowed ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConnectivityUtil.isConnectionAvailable(activity)) {
                    performUnregisger(activity);
                } else {
                    ConnectivityUtil.showNetworkError(activity, ConnectivityUtil.CONNECTION_ERROR_TYPE.NOTIFICATION, true);
                }
                if (listener != null)
                    listener.onStatusUpdate(Listener.Status.SUCCESS_NOT_ALLOWED, null);
            }
        } : null);

    }

    /**
     * Clears the stored registered flag first, synchronously, so once onboarding is done
     * registerIfRequired prompts again. When the SDK exists it unregisters and, for a
     * BaseActivity, turns off the daily digest pop-up and notification in the shared Settings and
     * saves them. A missing breaking-news settings object is first filled with its singleton and
     * saved. Without the SDK it only hides a BaseMenuActivity's loading progress.
     */
    private static void performUnregisger(final Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("SNA_SHARED_PREF", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("registered_for_notifications_1", false);
        editor.commit();
        if (Pushwoosh.getInstance() != null) {
            Pushwoosh.getInstance().unregisterForPushNotifications();
            if (context instanceof BaseActivity) {
                if (Settings.getInstance().getBreakingNewsSettings() == null) {
                    Settings.getInstance().setBreakingNewsSettings(BreakingNewsSettings.getInstance());
                    ((BaseActivity) context).updateSettingsSharedPreference();
                }
                Settings.getInstance().getTopNewsNotificationSettings().setsDailyDigestAutoPopUo(false);
                Settings.getInstance().getTopNewsNotificationSettings().setsDailyDigestNotification(false);
                ((BaseActivity) context).updateSettingsSharedPreference();
            }
        } else {
            if (context instanceof BaseMenuActivity)
                ((BaseMenuActivity) context).hideLoadingProgress();
        }
    }

    /**
     * Registration is judged by the SDK's push token alone: a non-null, non-empty token counts as
     * registered, whatever the stored preference flag says.
     */
    public static boolean isRegistered() {
        return Pushwoosh.getInstance().getPushToken() != null && !Pushwoosh.getInstance().getPushToken().equalsIgnoreCase("");
    }

    /**
     * Offers unregistering when registered and registering otherwise. showNotAllowed is false, so
     * the dialog has no decline button, and no listener is passed.
     */
    public static void toggleRegistration(BaseMenuActivity activity) {
        if (NotificationUtil.isRegistered()) {
            NotificationUtil.showConfirmationAlert(activity, ActionType.UNREGISTER, false, null);
        } else {
            NotificationUtil.showConfirmationAlert(activity, ActionType.REGISTER, false, null);
        }
    }

    /**
     * The colour follows isRegistered, so it changes as soon as the SDK gains or drops its token.
     */
    public static int getNotificationColor(Context context) {
        if (NotificationUtil.isRegistered()) {
            return context.getResources().getColor(R.color.notification_active);
        } else {
            return context.getResources().getColor(R.color.white);
        }
    }

    /**
     * Checks connectivity before the dialog is shown; the dialog's handlers check it again when
     * pressed.
     */
    public static void handleNotificationAction(BaseMenuActivity activity) {
        if (ConnectivityUtil.isConnectionAvailable(activity)) {
            toggleRegistration(activity);
        } else {
            ConnectivityUtil.showNetworkError(activity, ConnectivityUtil.CONNECTION_ERROR_TYPE.NOTIFICATION, true);
        }
    }

    /**
     * Fetches the latest notifications list so that a fresher copy of the same message, matched by
     * id, is opened instead of the one passed in. If the list or the message is null, no id
     * matches, or the request fails, the passed message is shown.
     */
    public static void showNotificationMessageContent(final NotificationMessage message, final BaseNotificationActivity activity) {
        Log.i(TAG, "Notification Type:" + message.getNotificationType());
        NotificationArchiveDataManager.getInstance().getData(UrlUtil.getLatestNotificationsUrl(), new DataManager.Listener<NotificationMessageContainer>() {
            @Override
            public void onResponse(NotificationMessageContainer response, boolean isCachedData) {

                if (response.getMessages() != null && message != null) {
                    for (NotificationMessage m : response.getMessages()) {
                        // Each listed message needs a non-null id, since it is dereferenced here.
                        // The first match wins, and return skips the fallback below.
                        if (m.getId().equals(message.getId())) {
                            showNotification(m, activity);
                            return;
                        }
                    }
                }

                showNotification(message, activity);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showNotification(message, activity);
            }
        }, false);
    }

    /**
     * Routing order: a DEFAULT link type opens the coming-soon article. Otherwise a content id
     * plus a content type build a JSON API address for the story page. Otherwise a plain link
     * opens either the home page's internal URL handling or the in-app browser. A message with
     * neither content fields nor a link shows nothing.
     */
    private static void showNotification(NotificationMessage message, final BaseNotificationActivity activity) {

        if ("DEFAULT".equals(message.getLinkType())) {
            activity.showComingSoonArticle(message);
            return;
        }
        if (message != null && !TextUtils.isEmpty(message.getContentId()) && !TextUtils.isEmpty(message.getContentType())) {
            String messageType = null;
            // Example: content type "video" with content id "123" gives the base address plus
            // "v1/video/123.json" and the type "vod".
            StringBuilder contentUrl = new StringBuilder("https://api.newsportal.example/rest/");
            if (message.getContentType().equalsIgnoreCase("article")) {
                contentUrl.append("v1/story/");
                messageType = "story";
            } else if (message.getContentType().equalsIgnoreCase("video")) {
                contentUrl.append("v1/video/");
                messageType = "vod";
            } else if (message.getContentType().equalsIgnoreCase("image_gallery")) {
                contentUrl.append("v1/photogallery/");
                messageType = "photogallery";
            } else if (message.getContentType().equalsIgnoreCase("live_story")) {
                // Live stories are opened by id alone and skip the URL building.
                activity.showStoryPageForLiveStory(message.getContentId());
                return;
            }

            contentUrl.append(message.getContentId()).append(".json");
            activity.showStoryPage(contentUrl.toString(), messageType);

        } else if (message != null && !TextUtils.isEmpty(message.getLink())) {
            // Only the home page resolves the link as an internal page, through a MenuItem that
            // carries just the URL; other screens open it in the in-app browser.
            if (activity instanceof HomePageActivity) {
                MenuItem menuItem = new MenuItem();
                menuItem.setUrl(message.getLink());
                ((HomePageActivity) activity).showPageForInternalURL(menuItem);

            } else {
                activity.showAppBrowserActivity(message.getLink());
            }
        }
    }

    /**
     * Posts a high-priority, publicly visible, auto-cancelling notification whose message is
     * rendered as HTML both in the collapsed text and in the expanded big-text style. It always
     * uses id 1, so each call replaces the notification posted by the previous one.
     */
    public static void sendLocalNotification(Context context, String title, String message, Intent intent) {
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context)
                        .setContentTitle(title)
                        .setContentText(Html.fromHtml(message))
                        .setSmallIcon(R.drawable.small_notification_icon)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                                R.drawable.icon))
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(Html.fromHtml(message)))
                        .setAutoCancel(true)
                        .setLights(Color.BLUE, 3000, 3000);
        // Without an intent, tapping does nothing. With request code 0 and FLAG_UPDATE_CURRENT, a
        // later call's intent extras replace those of an earlier matching pending intent.
        if (intent != null)
            notificationBuilder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));

        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(1, notificationBuilder.build());
    }

    /**
     * Builds but does not post a progress notification with text such as "40%"; posting is left to
     * the caller.
     */
    public static Notification sendLocalProgressNotification(Context context, String title, int id, int progress) {
        return sendLocalNotification(context, title, progress + "%", id, true, progress, false);
    }

    /**
     * Same as the progress variant but marked as an error, so the built notification is not
     * ongoing and can be dismissed.
     */
    public static Notification sendLocalProgressErrorNotification(Context context, String title, int id, int progress) {
        return sendLocalNotification(context, title, progress + "%", id, true, progress, true);
    }

    public static final void sendNotification(Context context, Notification notification, int notificationID) {
        NotificationManager notificationMgr;

        notificationMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // An id of zero or less is replaced by the current time in milliseconds cast to int. The
        // cast keeps only the low 32 bits, so the id varies and may be negative.
        if (notificationID <= 0)
            notificationID = (int) System.currentTimeMillis();
        notificationMgr.notify(notificationID, notification);
    }


    /**
     * Progress is drawn as a determinate bar against a maximum of 100. Flags are assigned after
     * build, which replaces any flags the builder set. A finished (100) or errored progress
     * notification gets no flags, so the user can swipe it away, while one still running gets
     * FLAG_ONGOING_EVENT. Example: 40 without error is ongoing, 100 is not, and 40 with error is
     * not.
     */
    private static Notification sendLocalNotification(Context context, String title, String message, int notificationID, boolean isProgress, int progress, boolean isError) {
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.upload_notification_icon)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                                R.drawable.icon));
        if (isProgress)
            notificationBuilder.setProgress(100, progress, false);
        Notification not = notificationBuilder.build();
        if (isProgress && progress == 100) {
            not.flags = 0;
        } else if (isProgress && isError) {
            not.flags = 0;
        } else if (isProgress) {
            not.flags = Notification.FLAG_ONGOING_EVENT;
        }
        if (notificationID <= 0)
            notificationID = (int) System.currentTimeMillis();
        return not;
    }

    /**
     * Returns the stored badge count, or 0 when it was never set.
     */
    public static int getNotificationBadgeCount(Context context) {

        SharedPreferences sharedPref = context.getSharedPreferences("SNA_SHARED_PREF", Context.MODE_PRIVATE);
        return sharedPref.getInt("notificationBadgeCount", 0);
    }

    /**
     * Stores the count synchronously, then applies it to the launcher icon badge through
     * ShortcutBadger, so getNotificationBadgeCount returns the count that is shown.
     */
    public static void updateNotificationCount(int count, Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("SNA_SHARED_PREF", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("notificationBadgeCount", count);
        editor.commit();
        ShortcutBadger.applyCount(context, count);
    }

    /**
     * Example: a call at 0 s sends A and queues it; calls at 10 s and 20 s queue B and C; when A's
     * send completes, only C, the last, is kept and sent, and B is dropped. A call more than 50 s
     * after the last start finds the queue stale and sends at once.
     */
    public static void syncPushwooshTags(Settings configData, Context context, Callback callback) {
        synchronized (pushwooshSyncData) {
            // a request is already in flight: queue this one, the latest queued is sent when it completes
            if (!pushwooshSyncData.isEmpty() && new Date().getTime() - lastPushRequest < 50 * 1000) {
                pushwooshSyncData.add(configData);
                return;
            }
            // The timestamp is taken only when a send starts, so the 50-second window counts from
            // that start, not from the latest queued call.
            lastPushRequest = new Date().getTime();
            pushwooshSyncData.add(configData);
        }
        // The send runs outside the lock; the entry added above marks it as in progress.
        sendPushwooshTags(configData, context, callback);
    }

    /**
     * Builds a tag bundle from the settings: a fixed true episode flag, the daily digest flag,
     * topic and program lists, and breaking and non-breaking section lists. If registered it sends
     * them. Otherwise it registers first and sends only after registration reports success. Each
     * completion records the outcome on configData, then either sends the newest queued settings
     * or empties the queue.
     */
    private static void sendPushwooshTags(final Settings configData, final Context context, Callback callback) {
        Log.e("syncTags", "syn pushwoosh tags");

        final TagsBundle.Builder builder = new TagsBundle.Builder();
        builder.putBoolean("cmsProgEpisodeEnabled", true);
        // Top-news settings must be non-null here, since they are dereferenced without a check.
        builder.putBoolean("topNewsEnabled", configData.getTopNewsNotificationSettings().getsDailyDigestNotification());
        // Absent content settings or an empty topic list send an empty topic list rather than
        // leaving the tag out; programs below follow the same rule.
        if (configData.getContentSettings() != null && CollectionUtils.isNotEmpty(configData.getContentSettings().getsTopicNotificationList())) {
            List<String> topicNotificationTags = new ArrayList<String>();
            for (String topic : configData.getContentSettings().getsTopicNotificationList())
                topicNotificationTags.add(topic);
            builder.putList("topic", topicNotificationTags);
        } else
            builder.putList("topic", Collections.EMPTY_LIST);


        if (configData.getContentSettings() != null && CollectionUtils.isNotEmpty(configData.getContentSettings().getsProgramsNotificationList())) {

            List<String> topicNotificationTags = new ArrayList<String>();
            for (String topic : configData.getContentSettings().getsProgramsNotificationList())
                topicNotificationTags.add(topic);
            builder.putList("program", topicNotificationTags);
        } else
            builder.putList("program", Collections.EMPTY_LIST);

        // Section values "0" and "1" are dropped from a non-empty list. A null or empty list with
        // breaking-news settings present sends just "0", and with no settings the tag is left out.
        // Example: ["0","sport"] gives ["sport"], [] gives ["0"], and ["1"] gives [] and so no
        // tag.
        List<String> breakingNewsTags = new ArrayList<String>();

        if (configData.getBreakingNewsSettings() != null && CollectionUtils.isNotEmpty(configData.getBreakingNewsSettings().getsBreakingNewsSectionsList())) {
            for (String section : configData.getBreakingNewsSettings().getsBreakingNewsSectionsList()) {
                if (!section.equals("0") && !section.equals("1"))
                    breakingNewsTags.add(section);
            }
        } else if (breakingNewsTags.isEmpty() && configData.getBreakingNewsSettings() != null)
            breakingNewsTags.add("0");

        if (!breakingNewsTags.isEmpty()) {
            builder.putList("sectionName", breakingNewsTags);
            Log.i("PUSHWOOSH_TAGS", "breaking tags not empty");
            for (String tag : breakingNewsTags)
                Log.i("PUSHWOOSH_TAGS", "breaking tags " + tag);
        }

        // Same rules as the breaking sections, read through the same list getter on the
        // non-breaking settings object and sent under nonBreakingSection.
        List<String> nonBreakingNewsTags = new ArrayList<>();

        if (configData.getNonBreakingNewsSettings() != null && CollectionUtils.isNotEmpty(configData.getNonBreakingNewsSettings().getsBreakingNewsSectionsList())) {
            for (String section : configData.getNonBreakingNewsSettings().getsBreakingNewsSectionsList()) {
                if (!section.equals("0") && !section.equals("1"))
                    nonBreakingNewsTags.add(section);
            }
        } else if (nonBreakingNewsTags.isEmpty() && configData.getNonBreakingNewsSettings() != null)
            nonBreakingNewsTags.add("0");


        if (!nonBreakingNewsTags.isEmpty()) {
            builder.putList("nonBreakingSection", nonBreakingNewsTags);
        }


        if (isRegistered()) {
            Log.i("PUSHWOOSH_TAGS", "send tags");
            Pushwoosh.getInstance().sendTags(builder.build(), new Callback<Void, PushwooshException>() {
                @Override
                public void process(Result<Void, PushwooshException> result) {
                    if (result.isSuccess()) {
                        Log.i("PUSHWOOSH_TAGS", "Sending Tags to Pushwoosh Succeeded");
                        configData.setSavedInPushwoosh(true);
                        synchronized (pushwooshSyncData) {
                            // More than one entry means calls were queued during this send. Only
                            // the newest is kept, as the new in-progress marker, and sent without
                            // a callback; otherwise the queue is emptied so the next sync starts
                            // at once.
                            if (pushwooshSyncData.size() > 1) {
                                Settings data = pushwooshSyncData.get(pushwooshSyncData.size() - 1);
                                pushwooshSyncData.clear();
                                pushwooshSyncData.add(data);
                                sendPushwooshTags(data, context, null);
                            } else
                                pushwooshSyncData.clear();
                        }
                    } else {
                        Log.i("PUSHWOOSH_TAGS", "Sending Tags to Pushwoosh Failed");
                        configData.setSavedInPushwoosh(false);
                        synchronized (pushwooshSyncData) {
                            if (pushwooshSyncData.size() > 1) {
                                Settings data = pushwooshSyncData.get(pushwooshSyncData.size() - 1);
                                pushwooshSyncData.clear();
                                pushwooshSyncData.add(data);
                                sendPushwooshTags(data, context, null);
                            } else
                                pushwooshSyncData.clear();
                        }
                    }

                }
            });
        } else {
            Log.i("PUSHWOOSH_TAGS", "not registered");
            // Successful registration also stores the registered flag; only then are the already
            // built tags sent.
            NotificationUtil.performNotificationStartup(context, true, new Listener() {
                @Override
                public void onStatusUpdate(Listener.Status status, Exception exception) {

                    // Any status other than SUCCESS_STATUS empties the queue without sending,
                    // leaving savedInPushwoosh unchanged.
                    if (status == Listener.Status.SUCCESS_STATUS)
                        Pushwoosh.getInstance().sendTags(builder.build(), new Callback<Void, PushwooshException>() {
                            @Override
                            public void process(Result<Void, PushwooshException> result) {
                                if (result.isSuccess()) {
                                    Log.i("PUSHWOOSH_TAGS", "Sending Tags to Pushwoosh Succeeded");
                                    configData.setSavedInPushwoosh(true);
                                    synchronized (pushwooshSyncData) {
                                        // Same queue hand-off as in the registered branch.
                                        if (pushwooshSyncData.size() > 1) {
                                            Settings data = pushwooshSyncData.get(pushwooshSyncData.size() - 1);
                                            pushwooshSyncData.clear();
                                            pushwooshSyncData.add(data);
                                            sendPushwooshTags(data, context, null);
                                        } else
                                            pushwooshSyncData.clear();
                                    }
                                } else {
                                    Log.i("PUSHWOOSH_TAGS", "Sending Tags to Pushwoosh Failed");
                                    configData.setSavedInPushwoosh(false);
                                    synchronized (pushwooshSyncData) {
                                        if (pushwooshSyncData.size() > 1) {
                                            Settings data = pushwooshSyncData.get(pushwooshSyncData.size() - 1);
                                            pushwooshSyncData.clear();
                                            pushwooshSyncData.add(data);
                                            sendPushwooshTags(data, context, null);
                                        } else
                                            pushwooshSyncData.clear();
                                    }
                                }

                            }
                        });
                    else
                        pushwooshSyncData.clear();
                }
            });
        }
    }


}
