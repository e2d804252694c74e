package com.bradeza.android.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the buttons of RadioStreamingService's media notification. The intent, whose "data"
 * extra names the action (Play, Pause, Stop, Next, Previous), is passed on to the observers of
 * ObservableObject.
 */
public class PlayPauseReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ObservableObject.getInstance().updateValue(intent);
    }
}
