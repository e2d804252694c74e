package com.bradeza.android.util;

import java.util.Observable;

/**
 * Process-wide Observable that hands the media-notification button intents (see PlayPauseReceiver)
 * to the observing activity.
 */
public class ObservableObject extends Observable {

    private static ObservableObject instance = new ObservableObject();

    public static ObservableObject getInstance() {
        return instance;
    }

    private ObservableObject() {
    }

    public void updateValue(Object data) {
        synchronized (this) {
            setChanged();
            notifyObservers(data);
        }
    }
}
