// Stand-in for the JW Player SDK (not served by any registry): a fullscreen handler that hands each step to
// its layout, orientation and system UI delegates.
package com.jwplayer.pub.api.fullscreen;

import android.view.ViewGroup;

import com.jwplayer.pub.api.fullscreen.delegates.DeviceOrientationDelegate;
import com.jwplayer.pub.api.fullscreen.delegates.LayoutDelegate;
import com.jwplayer.pub.api.fullscreen.delegates.SystemUiDelegate;

public class ExtensibleFullscreenHandler implements FullscreenHandler {

    private final LayoutDelegate layoutDelegate;
    private final DeviceOrientationDelegate deviceOrientationDelegate;
    private final SystemUiDelegate systemUiDelegate;

    public ExtensibleFullscreenHandler(LayoutDelegate layoutDelegate, DeviceOrientationDelegate deviceOrientationDelegate,
                                       SystemUiDelegate systemUiDelegate) {
        this.layoutDelegate = layoutDelegate;
        this.deviceOrientationDelegate = deviceOrientationDelegate;
        this.systemUiDelegate = systemUiDelegate;
    }

    @Override
    public void onFullscreenRequested() {
        setFullscreen(true);
    }

    @Override
    public void onFullscreenExitRequested() {
        setFullscreen(false);
    }

    private void setFullscreen(boolean fullscreen) {
        if (layoutDelegate != null) {
            layoutDelegate.setFullscreen(fullscreen);
        }
        if (deviceOrientationDelegate != null) {
            deviceOrientationDelegate.setFullscreen(fullscreen);
        }
        if (systemUiDelegate != null) {
            systemUiDelegate.setFullscreen(fullscreen);
        }
    }

    @Override
    public void onAllowRotationChanged(boolean allowRotation) {
        if (deviceOrientationDelegate != null) {
            deviceOrientationDelegate.onAllowRotationChanged(allowRotation);
        }
    }

    @Override
    public void updateLayoutParams(ViewGroup.LayoutParams layoutParams) {
        if (layoutDelegate != null) {
            layoutDelegate.updateLayoutParams(layoutParams);
        }
    }

    @Override
    public void setUseFullscreenLayoutFlags(boolean useFullscreenLayoutFlags) {
        if (systemUiDelegate != null) {
            systemUiDelegate.setUseFullscreenLayoutFlags(useFullscreenLayoutFlags);
        }
    }
}
