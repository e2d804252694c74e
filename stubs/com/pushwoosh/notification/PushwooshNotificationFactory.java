// Stand-in for the Pushwoosh SDK (not served by any registry): builds the notification for a delivered message. The
// class the application's meta-data "com.pushwoosh.notification_factory" names is made for each message
// that the NotificationServiceExtension lets through.
package com.pushwoosh.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;

public abstract class PushwooshNotificationFactory {

    static final String CHANNEL_ID = "push_messages";

    private Context applicationContext;

    void attach(Context context) {
        applicationContext = context.getApplicationContext();
    }

    protected final Context getApplicationContext() {
        return applicationContext;
    }

    public abstract Notification onGenerateNotification(PushMessage pushMessage);

    /** What a tap on the notification opens: the "<package>.MESSAGE" activity with the message. */
    public Intent getNotificationIntent(PushMessage pushMessage) {
        return NotificationServiceExtension.messageIntent(applicationContext, pushMessage)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** Makes sure the channel for push messages exists (Android O and later) and returns its id. */
    protected String addChannel(PushMessage pushMessage) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = applicationContext.getSystemService(NotificationManager.class);
            if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                CharSequence name = applicationContext.getApplicationInfo().loadLabel(applicationContext.getPackageManager());
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH));
            }
        }
        return CHANNEL_ID;
    }

    protected CharSequence getContentFromHtml(String content) {
        if (content == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(content);
    }

    protected void addCancel(Notification notification) {
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
    }

    protected void addVibration(Notification notification, boolean vibration) {
        if (vibration) {
            notification.defaults |= Notification.DEFAULT_VIBRATE;
        }
    }

    /** null: the default sound; "": no sound; otherwise the raw resource of that name, or the default. */
    protected void addSound(Notification notification, String sound) {
        if (sound == null) {
            notification.defaults |= Notification.DEFAULT_SOUND;
            return;
        }
        if (sound.isEmpty()) {
            notification.defaults &= ~Notification.DEFAULT_SOUND;
            notification.sound = null;
            return;
        }
        String name = sound.contains(".") ? sound.substring(0, sound.lastIndexOf('.')) : sound;
        int id = applicationContext.getResources().getIdentifier(name, "raw", applicationContext.getPackageName());
        if (id != 0) {
            notification.sound = Uri.parse("android.resource://" + applicationContext.getPackageName() + "/" + id);
        } else {
            notification.defaults |= Notification.DEFAULT_SOUND;
        }
    }
}
