// Stand-in for the Pushwoosh SDK (not served by any registry): the entry point. Registration keeps this device's push
// token (made on first registration, kept in the app's preferences until unregistering); tags are kept
// with it. Answers go to the callbacks on the main thread. Messages arrive through the GCM receiver
// (see notification.PushDelivery).
package com.pushwoosh;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationManagerCompat;

import com.pushwoosh.exception.PushwooshException;
import com.pushwoosh.exception.RegisterForPushNotificationsException;
import com.pushwoosh.function.Callback;
import com.pushwoosh.function.Result;
import com.pushwoosh.notification.PushDelivery;
import com.pushwoosh.tags.TagsBundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.UUID;

public class Pushwoosh {

    private static final String PREFERENCES = "com.pushwoosh.registration";
    private static final String TOKEN = "push_token";
    private static final String TAGS = "tags";
    private static final String HUAWEI = "huawei_push_enabled";

    private static Pushwoosh instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Pushwoosh(Context context) {
        this.context = context;
        PushDelivery.install();
    }

    public static synchronized Pushwoosh getInstance() {
        if (instance == null) {
            instance = new Pushwoosh(currentApplication());
        }
        return instance;
    }

    /** The running application; the SDK has no other way to its context, as getInstance() takes none. */
    @SuppressLint({"PrivateApi", "DiscouragedPrivateApi"})
    private static Context currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private SharedPreferences preferences() {
        return context != null ? context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE) : null;
    }

    public void registerForPushNotifications(Callback<RegisterForPushNotificationsResultData, RegisterForPushNotificationsException> callback) {
        SharedPreferences preferences = preferences();
        Result<RegisterForPushNotificationsResultData, RegisterForPushNotificationsException> result;
        if (preferences == null) {
            result = Result.fromException(new RegisterForPushNotificationsException("No application context"));
        } else if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            result = Result.fromException(new RegisterForPushNotificationsException("Notifications are disabled for this app"));
        } else {
            String token = preferences.getString(TOKEN, null);
            if (token == null) {
                // The token is a random UUID made here, not one issued by a push service as in the
                // SDK, so no push can reach it.
                token = UUID.randomUUID().toString();
                preferences.edit().putString(TOKEN, token).apply();
            }
            result = Result.fromData(new RegisterForPushNotificationsResultData(token));
        }
        if (callback != null) {
            mainHandler.post(() -> callback.process(result));
        }
    }

    public void unregisterForPushNotifications() {
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            preferences.edit().remove(TOKEN).remove(TAGS).apply();
        }
    }

    public String getPushToken() {
        SharedPreferences preferences = preferences();
        return preferences != null ? preferences.getString(TOKEN, null) : null;
    }

    public void sendTags(TagsBundle tags, Callback<Void, PushwooshException> callback) {
        SharedPreferences preferences = preferences();
        Result<Void, PushwooshException> result;
        if (getPushToken() == null) {
            result = Result.fromException(new PushwooshException("The device is not registered for push notifications"));
        } else {
            // Tags sent before stay unless this bundle sets them again.
            try {
                JSONObject stored = new JSONObject(preferences.getString(TAGS, "{}"));
                JSONObject sent = tags.toJson();
                for (Iterator<String> keys = sent.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    stored.put(key, sent.get(key));
                }
                // Tags are only stored in the app's preferences in this stub; the SDK sends them
                // to the Pushwoosh server.
                preferences.edit().putString(TAGS, stored.toString()).apply();
                result = Result.fromData(null);
            } catch (JSONException e) {
                result = Result.fromException(new PushwooshException(e.getMessage()));
            }
        }
        if (callback != null) {
            Result<Void, PushwooshException> answer = result;
            mainHandler.post(() -> callback.process(answer));
        }
    }

    public void enableHuaweiPushNotifications() {
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            // Only a flag is stored, and nothing in this stub reads it, whereas the SDK switches
            // the device to Huawei push.
            preferences.edit().putBoolean(HUAWEI, true).apply();
        }
    }
}
