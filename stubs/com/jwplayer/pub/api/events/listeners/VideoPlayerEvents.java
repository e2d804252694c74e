// Stand-in for the JW Player SDK (not served by any registry): the listeners for playback events.
package com.jwplayer.pub.api.events.listeners;

import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.CompleteEvent;
import com.jwplayer.pub.api.events.ControlBarVisibilityEvent;
import com.jwplayer.pub.api.events.ControlsEvent;
import com.jwplayer.pub.api.events.DisplayClickEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.WarningEvent;

public interface VideoPlayerEvents {

    interface OnPlayListener extends EventListener {
        void onPlay(PlayEvent playEvent);
    }

    interface OnPauseListener extends EventListener {
        void onPause(PauseEvent pauseEvent);
    }

    interface OnCompleteListener extends EventListener {
        void onComplete(CompleteEvent completeEvent);
    }

    interface OnBufferListener extends EventListener {
        void onBuffer(BufferEvent bufferEvent);
    }

    interface OnErrorListener extends EventListener {
        void onError(ErrorEvent errorEvent);
    }

    interface OnSetupErrorListener extends EventListener {
        void onSetupError(SetupErrorEvent setupErrorEvent);
    }

    interface OnWarningListener extends EventListener {
        void onWarning(WarningEvent warningEvent);
    }

    interface OnFullscreenListener extends EventListener {
        void onFullscreen(FullscreenEvent fullscreenEvent);
    }

    interface OnControlsListener extends EventListener {
        void onControls(ControlsEvent controlsEvent);
    }

    interface OnControlBarVisibilityListener extends EventListener {
        void onControlBarVisibilityChanged(ControlBarVisibilityEvent controlBarVisibilityEvent);
    }

    interface OnDisplayClickListener extends EventListener {
        void onDisplayClick(DisplayClickEvent displayClickEvent);
    }
}
