/*
 * Builds the Cast framework configuration that the Cast context requests through this provider.
 * getCastOptions assembles the notification buttons, wraps them in media options, adds launch
 * options, and returns them with the receiver application ID. getAdditionalSessionProviders
 * supplies nothing. Each call builds a fresh set of objects; nothing is cached.
 */
package com.bradeza.android.casting;

import android.content.Context;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.MediaIntentReceiver;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.bradeza.android.activity.HomePageActivity;

import java.util.ArrayList;
import java.util.List;

public class CastOptionsProvider implements OptionsProvider {

    private static final String DEFAULT_APPLICATION_ID = "YOUR_CAST_RECEIVER_APP_ID";

    @Override
    public CastOptions getCastOptions(Context context) {
        // media notification's navigation buttons
        List<String> buttonActions = new ArrayList<>();
        buttonActions.add(MediaIntentReceiver.ACTION_SKIP_NEXT);
        buttonActions.add(MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK);            //Intent for play/pause button

        buttonActions.add(MediaIntentReceiver.ACTION_STOP_CASTING);
        //media notification's action buttons to be shown in collapsed state
        int[] compatButtonActionsIndices = new int[]{1, 2};

        // The indices point into buttonActions, so {1, 2} puts toggle playback and stop casting in
        // the compact notification, while skip next (index 0) appears only in the expanded one.
        // Tapping the notification opens HomePageActivity.
        NotificationOptions notificationOptions = new NotificationOptions.Builder()
                .setActions(buttonActions, compatButtonActionsIndices)
                .setTargetActivityClassName(HomePageActivity.class.getName())
                .build();

        CastMediaOptions mediaOptions = new CastMediaOptions.Builder()
                .setNotificationOptions(notificationOptions)
                .build();

        LaunchOptions launchOptions = new LaunchOptions.Builder().setAndroidReceiverCompatible(true).build();
        // Reconnection service is turned off. The string constant is passed as the receiver
        // application ID that sessions launch.
        return new CastOptions.Builder()
                .setEnableReconnectionService(false)
                .setLaunchOptions(launchOptions)
                .setReceiverApplicationId(DEFAULT_APPLICATION_ID)
                .setCastMediaOptions(mediaOptions)
                .build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // Returning null adds no session providers beyond the Cast one.
        return null;
    }
}
