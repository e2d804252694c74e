/*
 * Decides for each Pushwoosh push whether a notification is shown. Messages with a pw_msg value
 * other than "1" return at once, while others block the receiving thread until the remote
 * notification config answers through one of two listeners. When the app is in the foreground, the
 * message is also forwarded to HomePageActivity.
 */
package com.bradeza.android.notification;

import android.util.Log;

import com.android.volley.Response;
import com.pushwoosh.notification.NotificationServiceExtension;
import com.pushwoosh.notification.PushMessage;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.dto.NotificationConfig;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.NotificationConfigDataManager;

import org.json.JSONException;
import org.json.JSONObject;

public class SNANotificationServiceExtension extends NotificationServiceExtension {
    /**
     * Set to true by either listener under valueLock; it is what the waiting thread checks.
     */
    private boolean value = false;
    private Object valueLock = new Object();

    /**
     * Starts true and keeps the last result, so an interrupted wait reuses the previous message's
     * decision.
     */
    boolean shouldSendNotification = true;

    @Override
    public boolean onMessageReceived(final PushMessage pushMessage){

        JSONObject js;
        try {
            js = pushMessage.toJson();
            // Consistent with the final return, true here means no notification is generated.
            if (js != null && js.has("pw_msg") && !js.getString("pw_msg").equalsIgnoreCase("1")){
                return true;
            }
        } catch (Exception ex) {
            return false;
        }

        // Resetting before the request and checking in a loop means a reply that arrives before
        // the wait begins is still seen.
        value = false;
        loadRestInfo(pushMessage);

        // Block until the notification config request has answered
        try{
            synchronized (valueLock){
                while (!value){
                    valueLock.wait();
                }
            }
        } catch (InterruptedException ex){}

        if (isAppOnForeground()) {
            try {
                Log.e("trackNotification","send message received broadcast ");
                HomePageActivity.sendMessageReceivedBroadcast(pushMessage.getMessage(), js.getString("u") , getApplicationContext());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Enabled config or a failed fetch returns false, letting the notification show.
        return !shouldSendNotification;
    }

    @Override
    protected boolean isAppOnForeground() {
        return super.isAppOnForeground();
    }

    @Override
    protected void startActivityForPushMessage(PushMessage message) {
        super.startActivityForPushMessage(message);
    }

    private void loadRestInfo(final PushMessage pushMessage) {
        String url = "https://api.newsapp.example/rest/push/notification/config.json";

        NotificationConfigDataManager.getInstance().getData(url, createInfoRequestSuccessListener(pushMessage),
                createInfoRequestErrorListener(pushMessage), false);
    }

    private DataManager.Listener<NotificationConfig> createInfoRequestSuccessListener(final PushMessage pushMessage) {
        return (notificationConfig, fromCache) -> {
            synchronized (valueLock){
                value = true;
                shouldSendNotification = notificationConfig.isEnabled();
                valueLock.notifyAll();
            }
        };
    }

    private Response.ErrorListener createInfoRequestErrorListener(final PushMessage pushMessage) {
        return error -> {
            Log.e("pushMessage", "onErrorResponse");
            synchronized (valueLock) {
                value = true;
                // A failed fetch falls back to showing the notification.
                shouldSendNotification = true;
                valueLock.notifyAll();
            }
        };
    }
}
