/*
 * Connects Android audio focus to an AudioFocusable. requestFocus and abandonFocus register and
 * remove this object as the focus listener for the music stream. While it is registered, the
 * system calls onAudioFocusChange, which turns each focus event into a call on the focusable.
 * Focus must be requested before any change callbacks arrive.
 */
package com.bradeza.android.service;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

public class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {

    AudioManager mAudioManager;
// The component we want to give the illusion of a single player to.
    AudioFocusable mAudioFocusable;

    public AudioFocusHelper(Context ctx, AudioFocusable focusable) {
        mAudioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
        mAudioFocusable = focusable;
    }

/** Requests audio focus. Returns whether request was successful or not. */
    public boolean requestFocus() {
        // Gives true only when the result code is AUDIOFOCUS_REQUEST_GRANTED; a failed request
        // gives false.
        return AudioManager.AUDIOFOCUS_REQUEST_GRANTED ==
                mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN);
    }

/** Abandons audio focus. Returns whether request was successful or not. */
    public boolean abandonFocus() {
        return AudioManager.AUDIOFOCUS_REQUEST_GRANTED ==
                mAudioManager.abandonAudioFocus(this);
    }

    @Override public void onAudioFocusChange(int focusChange) {
        // With no focusable there is nothing to notify, so every focus event is ignored.
        if (mAudioFocusable == null) return;
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                mAudioFocusable.onGainedAudioFocus();
                Log.e("audioFocus", "audio focus gained");
                break;
            // Permanent and transient loss both lead to the same no-duck call, so the focusable
            // cannot tell them apart and has to stop audio in either case.
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                mAudioFocusable.onLostAudioFocus(false);
                Log.e("audioFocus", "audio focus lost");

                break;
            // This is the only case that lets playback go on at low volume.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                mAudioFocusable.onLostAudioFocus(true);
                Log.e("audioFocus", "audio focus can duck");

                break;
            default:
        }
    }
}
