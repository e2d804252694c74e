/*
 * Declares callbacks to refresh a UI and update a button by index.
 */
package com.bradeza.android.interfaces;

public interface RefreshComponent {
    void refreshUI();
    void updateSelectButton(int index);
}
