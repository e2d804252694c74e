// Stand-in for the JW Player SDK (not served by any registry): hides the status and navigation bars while the
// player is fullscreen (again after each resume) and restores them afterwards.
package com.jwplayer.pub.api.fullscreen.delegates;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public class SystemUiDelegate implements DefaultLifecycleObserver {

    private final View decorView;
    private final Handler handler;
    private boolean fullscreen;
    private boolean useFullscreenLayoutFlags = true;
    private int inlineFlags;

    public SystemUiDelegate(Context context, Lifecycle lifecycle, Handler handler, View decorView) {
        this.decorView = decorView;
        this.handler = handler;
        lifecycle.addObserver(this);
    }

    public void setFullscreen(boolean fullscreen) {
        if (fullscreen == this.fullscreen) {
            return;
        }
        this.fullscreen = fullscreen;
        if (fullscreen) {
            inlineFlags = decorView.getSystemUiVisibility();
            hideSystemUi();
        } else {
            decorView.setSystemUiVisibility(inlineFlags);
        }
    }

    public void setUseFullscreenLayoutFlags(boolean useFullscreenLayoutFlags) {
        this.useFullscreenLayoutFlags = useFullscreenLayoutFlags;
        if (fullscreen) {
            hideSystemUi();
        }
    }

    private void hideSystemUi() {
        int flags = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        if (useFullscreenLayoutFlags) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        decorView.setSystemUiVisibility(flags);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        if (fullscreen) {
            handler.post(this::hideSystemUi);
        }
    }
}
