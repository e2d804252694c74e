// Stand-in for the JW Player SDK (not served by any registry): moves the player view in and out of fullscreen.
package com.jwplayer.pub.api.fullscreen.delegates;

import android.view.ViewGroup;

public interface LayoutDelegate {

    void setFullscreen(boolean fullscreen);

    void updateLayoutParams(ViewGroup.LayoutParams layoutParams);
}
