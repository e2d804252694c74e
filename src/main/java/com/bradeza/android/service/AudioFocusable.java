package com.bradeza.android.service;

/**
 * Implemented by the player that AudioFocusHelper notifies from onAudioFocusChange.
 */
public interface AudioFocusable {
/** Signals that audio focus was gained. */
    public void onGainedAudioFocus();

/** Signals that audio focus was lost.
 * @param canDuck If true, audio can continue in "ducked" mode (low volume).
 *                Otherwise, all audio must stop.*/
    public void onLostAudioFocus(boolean canDuck);
}
