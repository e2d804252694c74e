/*
 * Gates each incoming GCM broadcast on a remote notification config. The broadcast is held open
 * with goAsync while the config is fetched, then passed to the base GCM receiver only when the
 * config reports notifications enabled or the fetch fails. The pending result is finished once
 * that decision is made.
 */
package com.bradeza.android.notification;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bradeza.android.dto.NotificationConfig;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.NotificationConfigDataManager;

public class GcmReceiver extends com.google.android.gms.gcm.GcmReceiver {

    private String TAG = getClass().getName();

    @Override
    public void onReceive(Context context, Intent intent) {
        // The broadcast is kept open until the config reply has decided the message's fate.
        final PendingResult pendingResult = goAsync();
        try {
            loadRestInfo(context, intent, pendingResult);
        } catch (Throwable e) {
            super.onReceive(context, intent);
            pendingResult.finish();
        }
    }

    private void loadRestInfo(final Context context, final Intent intent, final PendingResult pendingResult) {
        String url = "https://api.newsapp.example/rest/push/notification/config.json";

        // Both listeners capture the same pending result, so whichever one runs is responsible for
        // finishing it.
        NotificationConfigDataManager.getInstance().getData(url, createInfoRequestSuccessListener(context, intent, pendingResult),
                createInfoRequestErrorListener(context, intent, pendingResult), false);
    }

    private DataManager.Listener<NotificationConfig> createInfoRequestSuccessListener(final Context context, final Intent intent, final PendingResult pendingResult) {
        return new DataManager.Listener<NotificationConfig>() {
            @Override
            public void onResponse(NotificationConfig notificationConfig, boolean fromCache) {
                // A disabled config drops the message: the base receiver never sees it, yet the
                // broadcast is still finished.
                if (notificationConfig.isEnabled()) {
                    GcmReceiver.super.onReceive(context, intent);
                }
                pendingResult.finish();
            }
        };
    }

    private Response.ErrorListener createInfoRequestErrorListener(final Context context, final Intent intent, final PendingResult pendingResult) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On error the message is delivered as if enabled, so a failed config fetch does
                // not suppress notifications.
                Log.i(TAG, "Message Received");
                GcmReceiver.super.onReceive(context, intent);
                pendingResult.finish();
            }
        };
    }


}
