// Stand-in for the Pushwoosh SDK (not served by any registry): delivers a push message as the SDK does. The message
// bundle (from the GCM receiver) becomes a PushMessage; the NotificationServiceExtension and the
// PushwooshNotificationFactory named by the application's meta-data are made and run on a worker thread;
// unless the extension handles the message itself, the factory's notification is posted, opening the
// factory's notification intent when tapped.
package com.pushwoosh.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.gcm.GcmReceiver;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class PushDelivery {

    private static final String TAG = "PushDelivery";
    static final String EXTENSION_META_DATA = "com.pushwoosh.notification_service_extension";
    static final String FACTORY_META_DATA = "com.pushwoosh.notification_factory";
    private static final int SINGLE_NOTIFICATION_ID = 1;

    private static final ExecutorService worker = Executors.newSingleThreadExecutor();
    private static final AtomicInteger nextId = new AtomicInteger(SINGLE_NOTIFICATION_ID + 1);

    private PushDelivery() {
    }

    /** Makes this SDK the listener of the messages the GCM receiver gets. */
    public static void install() {
        GcmReceiver.setMessageListener((context, data) -> worker.execute(() -> deliver(context, data)));
    }

    static void deliver(Context context, Bundle data) {
        PushMessage message = new PushMessage(data);
        Bundle metaData;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            metaData = info.metaData != null ? info.metaData : new Bundle();
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "no application info", e);
            return;
        }

        NotificationServiceExtension extension = create(metaData.getString(EXTENSION_META_DATA), NotificationServiceExtension.class);
        if (extension == null) {
            extension = new NotificationServiceExtension();
        }
        extension.attach(context);
        if (extension.onMessageReceived(message)) {
            return;
        }

        PushwooshNotificationFactory factory = create(metaData.getString(FACTORY_META_DATA), PushwooshNotificationFactory.class);
        if (factory == null) {
            Log.e(TAG, "no notification factory in the application's meta-data " + FACTORY_META_DATA);
            return;
        }
        factory.attach(context);
        Notification notification = factory.onGenerateNotification(message);
        if (notification == null) {
            return;
        }
        int id = PushwooshNotificationSettings.isMultiNotificationMode() ? nextId.getAndIncrement() : SINGLE_NOTIFICATION_ID;
        if (notification.contentIntent == null) {
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= PendingIntent.FLAG_IMMUTABLE;
            }
            notification.contentIntent = PendingIntent.getActivity(context, id, factory.getNotificationIntent(message), flags);
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(id, notification);
    }

    private static <T> T create(String className, Class<T> type) {
        if (className == null) {
            return null;
        }
        try {
            return type.cast(Class.forName(className).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException | ClassCastException e) {
            Log.e(TAG, "cannot make " + className, e);
            return null;
        }
    }
}
