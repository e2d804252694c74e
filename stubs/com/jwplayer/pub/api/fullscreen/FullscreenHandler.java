// Stand-in for the JW Player SDK (not served by any registry): what a player asks of its fullscreen handler.
package com.jwplayer.pub.api.fullscreen;

import android.view.ViewGroup;

public interface FullscreenHandler {

    void onFullscreenRequested();

    void onFullscreenExitRequested();

    void onAllowRotationChanged(boolean allowRotation);

    void updateLayoutParams(ViewGroup.LayoutParams layoutParams);

    void setUseFullscreenLayoutFlags(boolean useFullscreenLayoutFlags);
}
