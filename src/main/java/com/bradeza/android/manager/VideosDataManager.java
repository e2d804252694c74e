/*
 * Serves video lists from memory only. The persistence hooks are overridden to do nothing, so the
 * persistent-cache read in getData consults only the inherited LRU cache.
 */
package com.bradeza.android.manager;

import com.android.volley.Response;
import com.bradeza.android.dto.VideosContainer;
import com.bradeza.android.util.AppUtils;

public class VideosDataManager extends DataManager<VideosContainer> {
    private static VideosDataManager mInstance;

    public static VideosDataManager getInstance() {
        if (mInstance == null) {
            mInstance = new VideosDataManager();
        }
        return mInstance;
    }

    /**
     * When fromPersistentCache is false, the cache is not checked at all and the request goes
     * straight to the server. Otherwise a cached container goes to the listener only while
     * dataNeedsRefresh says it is within expiryDurationInHours.
     */
    public void getData(String url, final Listener<VideosContainer> listener, Response.ErrorListener errorListener, long expiryDurationInHours, boolean fromPersistentCache) {
        VideosContainer videosContainer = fromPersistentCache ? getDataFromCache(url) : null;
        if (videosContainer != null && !AppUtils.dataNeedsRefresh(videosContainer, expiryDurationInHours)) {
            listener.onResponse(videosContainer, false);
        } else {
            loadFromServer(url, listener, errorListener, true, fromPersistentCache, false, true);
        }
    }

    @Override
    protected void clearCache(String url) {
        lruCache.remove(url);
    }

    /**
     * Nothing is written beyond memory for this type, so both persistence hooks do nothing.
     */
    @Override
    protected void clearPersistenceStore(String url) {
    }

    @Override
    protected void updatePersistenceCache(String url, VideosContainer videosContainer) {
    }

    @Override
    protected VideosContainer getDataFromCache(String cacheUrl) {
        // Returns the in-memory entry or null when the url has never been cached or was evicted.
        VideosContainer videosContainer = lruCache.get(cacheUrl);
        if (videosContainer != null) {
            return videosContainer;
        }
        return null;
    }
}
