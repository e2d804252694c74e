// Stand-in for Google Cloud Messaging's GcmReceiver (play-services-gcm is not served by any registry): the
// receiver of "com.google.android.c2dm.intent.RECEIVE" broadcasts. It hands each message's extras to the
// listener a push library has set, as GCM hands a message on to the app's listener.
package com.google.android.gms.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class GcmReceiver extends BroadcastReceiver {

    public interface MessageListener {
        void onMessageReceived(Context context, Bundle data);
    }

    private static volatile MessageListener messageListener;

    public static void setMessageListener(MessageListener listener) {
        messageListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle data = intent.getExtras();
        MessageListener listener = messageListener;
        if (data == null || listener == null) {
            Log.w("GcmReceiver", "message dropped: " + (data == null ? "no data" : "no listener"));
            return;
        }
        listener.onMessageReceived(context.getApplicationContext(), new Bundle(data));
    }
}
