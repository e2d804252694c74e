/*
 * Lazily created shared DataManager for YoutubeResponseContainer responses. getYoutubeVideoData
 * answers from lruCache when allowed and there is a hit; otherwise it loads from the server with a
 * fixed Referer header.
 */
package com.bradeza.android.manager;

import android.util.Log;

import com.android.volley.Response;
import com.bradeza.android.dto.YoutubeResponseContainer;

import java.util.HashMap;
import java.util.Map;

public class YoutubeDataManager extends DataManager<YoutubeResponseContainer> {

    private static YoutubeDataManager mInstance;
    private static final String TAG = "YoutubeDataManager";

    public static YoutubeDataManager getInstance() {
        if (mInstance == null) {
            mInstance = new YoutubeDataManager();
        }
        return mInstance;
    }

    /**
     * Memory is read only when sendIfModifiedSince is true, so passing false always goes to the
     * server.
     */
    public void getYoutubeVideoData(String url, Listener<YoutubeResponseContainer> listener, Response.ErrorListener errorListener, boolean sendIfModifiedSince) {
        Log.i(TAG, "getData: url = " + url);
        YoutubeResponseContainer data = null;
        if (sendIfModifiedSince) {
            data = lruCache.get(url);
        }
        if (data != null) {
            // if we have cached data, then send it
            Log.i(TAG, "Notifications Data retrieved from cache");
            // On a hit, the listener is called synchronously with false as its second argument.
            listener.onResponse(data, false);
        } else {
            // The map holds only the Referer header, which goes with every request made from this
            // method.
            Map<String, String> customHeaderParams = new HashMap<>(2);
            customHeaderParams.put("Referer", "https://www.newsportal.example");
            // The negated flag and the flag itself are passed as the two boolean arguments, so
            // exactly one of them is true.
            loadFromServer(url, listener, errorListener, !sendIfModifiedSince, sendIfModifiedSince, customHeaderParams);
        }
    }

}
