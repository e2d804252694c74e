/*
 * Declares callbacks reporting that a bottom sheet was shown or hidden.
 */
package com.bradeza.android.listener;

public interface BottomSheetVisibility {
    void shown();
    void hiden();
}
