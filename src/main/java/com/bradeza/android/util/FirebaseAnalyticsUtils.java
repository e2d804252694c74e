package com.bradeza.android.util;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class FirebaseAnalyticsUtils {

    /**
     * Logs a share event
     *
     * @param firebaseAnalytics {@link FirebaseAnalytics}
     * @param pageId data's pageId
     * @param pageType data's pageType
     * @param pageTitle data's pageTitle
     */
    public static void shareEvent(
            FirebaseAnalytics firebaseAnalytics,
            String pageId, String pageType, String pageTitle) {
        // With no analytics instance, the event is dropped without any error.
        if (firebaseAnalytics == null) {
            return;
        }
        final Bundle bundle = new Bundle();
        bundle.putString("page_id", pageId);
        // Page type and title go in as serializable values, while page_id is stored as a plain
        // string.
        bundle.putSerializable("page_type", pageType);
        bundle.putSerializable("page_title", pageTitle);
        firebaseAnalytics.logEvent("share", bundle);
    }

    /**
     * Logs a bottom menu item click event
     *
     * @param firebaseAnalytics {@link FirebaseAnalytics}
     * @param itemId pressed item id;
     * @param resourceName resource name
     */
    public static void bottomMenuEvent(
            FirebaseAnalytics firebaseAnalytics,
            String itemId, String resourceName) {
        if (firebaseAnalytics == null) {
            return;
        }
        final Bundle bundle = new Bundle();

        // The item id is logged under item_type and the resource name under item_label.
        bundle.putString("item_type", itemId);
        bundle.putString("item_label", resourceName);

        firebaseAnalytics.logEvent("bottom_menu_item", bundle);
    }

    /**
     * Logs a secondary menu item click event
     *
     * @param firebaseAnalytics {@link FirebaseAnalytics}
     * @param itemId pressed item id;
     * @param resourceName resource name
     */
    public static void secondaryMenuEvent(
            FirebaseAnalytics firebaseAnalytics,
            String itemId, String resourceName) {
        if (firebaseAnalytics == null) {
            return;
        }
        final Bundle bundle = new Bundle();

        bundle.putString("item_type", itemId);
        bundle.putString("item_label", resourceName);

        firebaseAnalytics.logEvent("secondary_menu_item", bundle);
    }

    /**
     * Logs a content saved event
     *
     * @param firebaseAnalytics {@link FirebaseAnalytics}
     * @param itemId saved content id;
     * @param itemType saved content type;
     * @param headline saved content headline;
     */
    public static void saveContentEvent(
            FirebaseAnalytics firebaseAnalytics,
            String itemId, String itemType, String headline) {
        if (firebaseAnalytics == null) {
            return;
        }
        final Bundle bundle = new Bundle();

        // All three values may be null; they are put in the bundle exactly as given.
        bundle.putString("content_id", itemId);
        bundle.putString("content_type", itemType);
        bundle.putString("content_headline", headline);

        firebaseAnalytics.logEvent("save", bundle);
    }

    /**
     * These names match the keys written literally in shareEvent, so changing a constant does not
     * change what shareEvent logs.
     */
    public static final String PARAM_PAGE_TITLE = "page_title";
    public static final String PARAM_PAGE_ID = "page_id";
    public static final String PARAM_PAGE_TYPE = "page_type";
}
