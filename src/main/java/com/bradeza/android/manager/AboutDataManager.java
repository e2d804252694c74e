/*
 * Serves the about-page container for a URL from the shared memory cache while it is fresh, and
 * otherwise fetches it with revision checks turned off.
 */
package com.bradeza.android.manager;

import com.android.volley.Response;
import com.bradeza.android.dto.v2.Settings.AboutContainer;
import com.bradeza.android.util.AppUtils;

public class AboutDataManager extends DataManager<AboutContainer> {

    private static final AboutDataManager ourInstance = new AboutDataManager();
    private final String TAG = getClass().getSimpleName();


    public static AboutDataManager getInstance() {
        return ourInstance;
    }

    public void getData(Listener<AboutContainer> listener,
                        String url,
                        Response.ErrorListener errorListener, long period) {
        AboutContainer aboutContainer = lruCache.get(url);
        // A missing entry, or one that dataNeedsRefresh judges stale for period, is refetched with
        // checkCache false, so the reply replaces the cached copy and reaches the listener with
        // fromServer true.
        if (aboutContainer == null || AppUtils.dataNeedsRefresh(aboutContainer,period)) {
            loadFromServer(url, listener, errorListener,true, false, true);
        } else {
            listener.onResponse(aboutContainer, false);
        }

    }
}
