// Stand-in for the JW Player SDK (not served by any registry): turns the activity to landscape while the player is
// fullscreen and gives back the orientation it asked for before.
package com.jwplayer.pub.api.fullscreen.delegates;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public class DeviceOrientationDelegate implements DefaultLifecycleObserver {

    private final Activity activity;
    private final Handler handler;
    private boolean allowRotation = true;
    private boolean fullscreen;
    private int inlineOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    public DeviceOrientationDelegate(Activity activity, Lifecycle lifecycle, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    public void setFullscreen(boolean fullscreen) {
        if (fullscreen == this.fullscreen) {
            return;
        }
        this.fullscreen = fullscreen;
        if (fullscreen) {
            inlineOrientation = activity.getRequestedOrientation();
            activity.setRequestedOrientation(allowRotation ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(inlineOrientation);
        }
    }

    public void onAllowRotationChanged(boolean allowRotation) {
        this.allowRotation = allowRotation;
        if (fullscreen) {
            activity.setRequestedOrientation(allowRotation ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        handler.removeCallbacksAndMessages(null);
    }
}
