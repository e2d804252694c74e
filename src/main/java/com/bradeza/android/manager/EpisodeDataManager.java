/*
 * Holds episodes by URL in a lazily created single instance, and its own getData skips the cache
 * and always sends a request.
 */
package com.bradeza.android.manager;

import com.android.volley.Response;
import com.bradeza.android.dto.v2.Episode;

public class EpisodeDataManager extends DataManager<Episode> {
    private final String TAG = getClass().getSimpleName();


    private static EpisodeDataManager mInstance;

    public static EpisodeDataManager getInstance() {
        if (mInstance == null) {
            mInstance = new EpisodeDataManager();
        }
        return mInstance;
    }


    public void getData(Listener<Episode> listener,
                        String url,
                        long period, Response.ErrorListener errorListener) {
        // checkCache false means no lookup. The reply reaches the listener with fromServer true
        // and is then stored under the URL.
        getData(url, listener, errorListener, false);
    }


    @Override
    protected void clearCache(String id) {
        Episode episodeCache = lruCache.get(id);
        lruCache.remove(id);
    }
}
