package com.bradeza.android.util;

import android.app.Activity;

import com.bradeza.android.activity.BaseActivity;
import com.bradeza.android.dto.RestInfo;
import com.parsely.parselyandroid.ParselyTracker;
import com.parsely.parselyandroid.ParselyVideoMetadata;

import java.util.ArrayList;

/**
 * Sends page views, engaged time and video plays to the Parse.ly tracker that HomePageActivity
 * sets up. Nothing is sent before the tracker exists, or from a screen whose RestInfo has Parse.ly
 * analytics switched off.
 */
public class ParselyHelper {

    private static ParselyTracker getTracker(Activity activity) {
        if (activity instanceof BaseActivity) {
            RestInfo restInfo = ((BaseActivity) activity).getRestInfo();
            if (restInfo == null || !restInfo.isAppParselyAnalytics()) {
                return null;
            }
        }
        return ParselyTracker.sharedInstance();
    }

    public static void trackPageView(String url, Activity activity) {
        ParselyTracker tracker = getTracker(activity);
        if (tracker != null) {
            tracker.trackPageview(url, null, null, null);
        }
    }

    /**
     * Starts counting engaged time on the article with this URL, until stopEngagement.
     */
    public static void startEngagement(String url, Activity activity) {
        ParselyTracker tracker = getTracker(activity);
        if (tracker != null) {
            tracker.startEngagement(url, null);
        }
    }

    public static void stopEngagement(Activity activity) {
        ParselyTracker tracker = getTracker(activity);
        if (tracker != null) {
            tracker.stopEngagement();
        }
    }

    /**
     * The author may be null. The duration is in seconds (0 for a live stream).
     */
    public static void trackVideoPlay(Activity activity, String url, String videoId, int durationSeconds, String title,
                                      String imageUrl, String section, String author) {
        ParselyTracker tracker = getTracker(activity);
        if (tracker != null) {
            ArrayList<String> authors = new ArrayList<String>();
            if (author != null) {
                authors.add(author);
            }
            ParselyVideoMetadata metadata = new ParselyVideoMetadata(authors, videoId, section, new ArrayList<String>(),
                    imageUrl, title, null, durationSeconds);
            tracker.trackPlay(url, null, metadata, null);
        }
    }

    public static void trackVideoPause(Activity activity) {
        ParselyTracker tracker = getTracker(activity);
        if (tracker != null) {
            tracker.trackPause();
        }
    }

    /**
     * Ends the tracked video, so the next play counts as a new view.
     */
    public static void resetVideo(Activity activity) {
        ParselyTracker tracker = getTracker(activity);
        if (tracker != null) {
            tracker.resetVideo();
        }
    }
}
