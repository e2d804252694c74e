/*
 * Declares a callback carrying one of three statuses and an optional error.
 */
package com.bradeza.android.listener;

public interface Listener {
    void onStatusUpdate(Status status, final Exception error);
    enum Status {
        ERROR_STATUS, SUCCESS_STATUS, SUCCESS_NOT_ALLOWED
    }
}
