// Stand-in for the JW Player SDK (not served by any registry): the listeners for events around ads.
package com.jwplayer.pub.api.events.listeners;

import com.jwplayer.pub.api.events.BeforePlayEvent;
import com.jwplayer.pub.api.events.EventListener;

public interface AdvertisingEvents {

    interface OnBeforePlayListener extends EventListener {
        void onBeforePlay(BeforePlayEvent beforePlayEvent);
    }
}
