/*
 * Returns a blog container by URL, answering at once from memory when it can and refreshing when
 * the entry is missing, stale or forced.
 */
package com.bradeza.android.manager;

import android.util.Log;

import com.android.volley.Response;
import com.bradeza.android.dto.v2.BlogContainer;
import com.bradeza.android.util.AppUtils;

public class BlogDataManager extends DataManager<BlogContainer> {

    private static final BlogDataManager ourInstance = new BlogDataManager();
    private final String TAG = getClass().getSimpleName();

    public static BlogDataManager getInstance() {
        return ourInstance;
    }

    public void getData(Listener<BlogContainer> listener, String url, Response.ErrorListener errorListener, long period, boolean forceUpdate) {
        Log.i(TAG, "getData: url = " + url);
        BlogContainer blogContainer = lruCache.get(url);
        if (blogContainer == null || AppUtils.dataNeedsRefresh(blogContainer, period) || forceUpdate) {
            // Before refetching, the blog-list entry under the same URL is cleared, which also
            // evicts every blog it lists from this manager.
            BlogListDataManager.getInstance().clearCache(url);

            loadFromServer(url, listener, errorListener, true, false, true);
        }

        // A cached copy is delivered even when a refresh was started, so the listener can fire
        // twice: first with this copy, later with the server reply.
        if (blogContainer != null) {
            listener.onResponse(blogContainer, false);
        }

    }
}
