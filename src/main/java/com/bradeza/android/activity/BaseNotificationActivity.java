/*
 * Declares what a screen must offer to handle notification taps: its Activity, plus story,
 * live-story, coming-soon and in-app browser targets.
 */
package com.bradeza.android.activity;

import android.app.Activity;

import com.bradeza.android.dto.NotificationMessage;

public interface BaseNotificationActivity {

    Activity getActivity();

    void showStoryPage(String itemId, String itemType);

    void showStoryPageForLiveStory(String itemId);

    void showComingSoonArticle(NotificationMessage notificationMessage);

    void showAppBrowserActivity(String urlString);

}
