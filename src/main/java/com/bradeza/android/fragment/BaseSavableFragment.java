/*
 * Contract for pages that can be bookmarked, driven by the header's bookmark button.
 */
package com.bradeza.android.fragment;

public interface BaseSavableFragment {

    boolean saveToFavorites();

    boolean removeFromFavorites();

    boolean isSaved();

    String getPageId();

    String getPageType();

    String getPageTitle();

}
