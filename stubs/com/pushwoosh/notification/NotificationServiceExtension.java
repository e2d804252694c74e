// Stand-in for the Pushwoosh SDK (not served by any registry): the app's hook into message delivery. The class the
// application's meta-data "com.pushwoosh.notification_service_extension" names is made for each delivered
// message; when onMessageReceived answers true the app has handled the message and nothing is shown.
package com.pushwoosh.notification;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import java.util.Date;
import java.util.List;

public class NotificationServiceExtension {

    private Context applicationContext;

    void attach(Context context) {
        applicationContext = context.getApplicationContext();
    }

    protected final Context getApplicationContext() {
        return applicationContext;
    }

    protected boolean onMessageReceived(PushMessage message) {
        return false;
    }

    protected boolean isAppOnForeground() {
        ActivityManager activityManager = (ActivityManager) applicationContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.processName.equals(applicationContext.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    protected void startActivityForPushMessage(PushMessage message) {
        applicationContext.startActivity(messageIntent(applicationContext, message).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The intent that opens a message: action "<package>.MESSAGE" with the message and its receive time. */
    static Intent messageIntent(Context context, PushMessage message) {
        Intent intent = new Intent(context.getPackageName() + ".MESSAGE");
        intent.setPackage(context.getPackageName());
        intent.putExtras(message.getData());
        intent.putExtra("PUSH_RECEIVE_EVENT", message.toJson().toString());
        intent.putExtra("receive_date", new Date());
        return intent;
    }
}
