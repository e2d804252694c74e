// Stand-in for the Parse.ly Android tracker (not served by any registry): records page views, engaged time and video plays
// of one site as events in a queue. There is no Parse.ly server here: flushing the queue writes its
// events to the log and empties it.
package com.parsely.parselyandroid;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParselyTracker {

    private static final String TAG = "ParselyTracker";
    private static ParselyTracker instance;

    private final String siteId;
    private final List<Map<String, Object>> eventQueue = new ArrayList<>();
    private String engagedUrl;
    private String engagedUrlRef;
    private long engagementStart;
    private String videoUrl;
    private ParselyVideoMetadata videoMetadata;
    private long videoPlayStart = -1;

    private ParselyTracker(String siteId, Context context) {
        // The context is ignored in this stub, while the real tracker keeps and uses it.
        this.siteId = siteId;
    }

    public static synchronized ParselyTracker sharedInstance(String siteId, Context context) {
        if (instance == null) {
            instance = new ParselyTracker(siteId, context.getApplicationContext());
        }
        return instance;
    }

    /** The tracker made by sharedInstance(siteId, context), or null before that. */
    public static synchronized ParselyTracker sharedInstance() {
        return instance;
    }

    public synchronized void trackPageview(String url, String urlRef, ParselyMetadata urlMetadata, Map<String, Object> extraData) {
        enqueue("pageview", url, urlRef, urlMetadata, extraData, 0);
    }

    public synchronized void startEngagement(String url, String urlRef) {
        stopEngagement();
        engagedUrl = url;
        engagedUrlRef = urlRef;
        engagementStart = SystemClock.elapsedRealtime();
    }

    public synchronized void stopEngagement() {
        if (engagedUrl != null) {
            enqueue("heartbeat", engagedUrl, engagedUrlRef, null, null, secondsSince(engagementStart));
            engagedUrl = null;
        }
    }

    public synchronized void trackPlay(String url, String urlRef, ParselyVideoMetadata videoMetadata, Map<String, Object> extraData) {
        if (this.videoMetadata == null || !url.equals(videoUrl) || !sameVideo(videoMetadata)) {
            resetVideo();
            videoUrl = url;
            this.videoMetadata = videoMetadata;
            enqueue("videostart", url, urlRef, videoMetadata, extraData, 0);
        }
        if (videoPlayStart < 0) {
            videoPlayStart = SystemClock.elapsedRealtime();
        }
    }

    private boolean sameVideo(ParselyVideoMetadata metadata) {
        return metadata != null && metadata.link != null && metadata.link.equals(videoMetadata.link);
    }

    public synchronized void trackPause() {
        if (videoPlayStart >= 0) {
            enqueue("vheartbeat", videoUrl, null, videoMetadata, null, secondsSince(videoPlayStart));
            videoPlayStart = -1;
        }
    }

    public synchronized void resetVideo() {
        trackPause();
        videoUrl = null;
        videoMetadata = null;
    }

    public synchronized void flushEventQueue() {
        for (Map<String, Object> event : eventQueue) {
            Log.i(TAG, new JSONObject(event).toString());
        }
        eventQueue.clear();
    }

    private static long secondsSince(long start) {
        return (SystemClock.elapsedRealtime() - start) / 1000;
    }

    private void enqueue(String action, String url, String urlRef, ParselyMetadata metadata, Map<String, Object> extraData,
                         long incSeconds) {
        Map<String, Object> event = new HashMap<>();
        event.put("action", action);
        event.put("idsite", siteId);
        event.put("url", url);
        event.put("urlref", urlRef != null ? urlRef : "");
        event.put("ts", System.currentTimeMillis());
        if (metadata != null) {
            event.put("metadata", new JSONObject(metadata.toMap()));
        }
        if (extraData != null) {
            event.put("extra_data", new JSONObject(extraData));
        }
        if (incSeconds > 0) {
            event.put("inc", incSeconds);
        }
        // Events leave the queue here only when flushEventQueue is called; the real tracker also
        // flushes on its own timer.
        eventQueue.add(event);
    }
}
