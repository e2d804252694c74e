/*
 * Visibility callbacks with empty defaults, so implementers override only the ones they need.
 */
package com.bradeza.android.fragment;

public interface BaseFragment {

    default void onVisible() {

    }

    default void onHidden() {

    }
}
