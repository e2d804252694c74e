/*
 * Declares a payload-free callback reporting either success or failure.
 */
package com.bradeza.android.interfaces;

public interface SectionsCallback {
    void onSuccess();

    void onFailure();
}
