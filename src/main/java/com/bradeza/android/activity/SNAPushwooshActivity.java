/*
 * Receives a tap on a push notification, starts HomePageActivity with all of the incoming extras,
 * and then finishes at once with no animation.
 */
package com.bradeza.android.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.bradeza.android.dto.NotificationData;
import com.bradeza.android.dto.NotificationMessage;
import com.bradeza.android.util.JsonUtil;

import java.util.Date;

import org.json.JSONObject;

public class SNAPushwooshActivity extends Activity {

    private static final String TAG = SNAPushwooshActivity.class.getName();

    @Override
    public void onCreate(final Bundle iSavedInstanceState) {
        super.onCreate(iSavedInstanceState);
        handleNotification();
        overridePendingTransition(0, 0);
        finish();
    }

    private void handleNotification() {// launch HomePageActivity with the notification extras
        Intent launchIntent = new Intent(this, HomePageActivity.class);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launchIntent.setAction(Intent.ACTION_MAIN);
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // setFlags replaces every flag set so far, so the intent leaves with only
        // FLAG_ACTIVITY_CLEAR_TOP.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        launchIntent.putExtras(getIntent().getExtras());
        try {
            // Reads the PUSH_RECEIVE_EVENT JSON into NotificationData (title and receive date)
            // and, if there is a "u" field, a NotificationMessage. Any parse or cast error is
            // logged and the launch still goes ahead.
            if (launchIntent.hasExtra("PUSH_RECEIVE_EVENT")) {
                JSONObject obj = new JSONObject(launchIntent.getExtras().getString("PUSH_RECEIVE_EVENT"));
                Date rDate = (Date) launchIntent.getExtras().get("receive_date");
                NotificationData data = new NotificationData(
                        obj.getString("title"),
                        rDate);
                if (obj.has("u")) {
                    NotificationMessage msg = JsonUtil.<NotificationMessage>toJsonObject(obj.getString("u"),NotificationMessage.class);
                    msg.setMessage(data.getNotificationText());
                    data.setMessage(msg);
                }
            }

        } catch (final Exception e) {
            Log.e(TAG, "Error reading push notification payload", e);
        }

        try {
            // A failed launch is only logged, and onCreate still finishes this activity.
            startActivity(launchIntent);

        } catch (final ActivityNotFoundException e) {
            Log.e(TAG, "Error Starting Splash Screen Activity", e);

        }
    }

}
