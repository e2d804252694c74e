// Stand-in for the JW Player SDK (not served by any registry): the listeners for picture-in-picture events.
package com.jwplayer.pub.api.events.listeners;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.PipCloseEvent;
import com.jwplayer.pub.api.events.PipOpenEvent;

public interface PipPluginEvents {

    interface OnPipOpenListener extends EventListener {
        void onPipOpen(PipOpenEvent pipOpenEvent);
    }

    interface OnPipCloseListener extends EventListener {
        void onPipClose(PipCloseEvent pipCloseEvent);
    }
}
