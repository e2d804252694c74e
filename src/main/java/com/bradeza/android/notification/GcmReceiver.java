package com.bradeza.android.notification;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bradeza.android.dto.NotificationConfig;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.NotificationConfigDataManager;

/**
 * Passes a push on to the parent receiver only when the notification config allows it.
 */
public class GcmReceiver extends com.google.android.gms.gcm.GcmReceiver {

    private String TAG = getClass().getName();

    @Override
    public void onReceive(Context context, Intent intent) {
        // If starting the config request throws, the message goes to the parent unfiltered.
        try {
            loadRestInfo(context, intent);
        } catch (Throwable e) {
            super.onReceive(context, intent);
        }
    }

    private void loadRestInfo(final Context context, final Intent intent) {
        String url = "https://api.newsapp.example/rest/push/notification/config.json";

        NotificationConfigDataManager.getInstance().getData(url, createInfoRequestSuccessListener(context, intent),
                createInfoRequestErrorListener(context, intent), false);
    }

    private DataManager.Listener<NotificationConfig> createInfoRequestSuccessListener(final Context context, final Intent intent) {
        return new DataManager.Listener<NotificationConfig>() {
            @Override
            public void onResponse(NotificationConfig notificationConfig, boolean fromCache) {
                // When the config is disabled the parent onReceive is never called, so the message
                // is dropped.
                if (notificationConfig.isEnabled()) {
                    GcmReceiver.super.onReceive(context, intent);
                }
            }
        };
    }

    private Response.ErrorListener createInfoRequestErrorListener(final Context context, final Intent intent) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i(TAG, "Message Received");
                // A failed config request still delivers the message.
                GcmReceiver.super.onReceive(context, intent);
            }
        };
    }


}
