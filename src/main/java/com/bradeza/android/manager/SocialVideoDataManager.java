/*
 * Lazily created shared DataManager for SocialVideoContainer that chooses whether to use cached
 * data by comparing it with a last-modified value, and that clears only its memory entry.
 */
package com.bradeza.android.manager;

import com.android.volley.Response;
import com.bradeza.android.dto.SocialVideoContainer;
import com.bradeza.android.util.AppUtils;

public class SocialVideoDataManager extends DataManager<SocialVideoContainer> {

    private static SocialVideoDataManager mInstance;
    private final String TAG = getClass().getSimpleName();

    public static SocialVideoDataManager getInstance() {
		if (mInstance == null) {
			mInstance = new SocialVideoDataManager();
		}
		return mInstance;
	}

	public void getData(Listener<SocialVideoContainer> listener, String url, long lastModified, Response.ErrorListener errorListener) {
		SocialVideoContainer data = lruCache.get(url);
		// The flag is true when nothing is cached, or when AppUtils.dataNeedsRefresh reports the
		// cached copy is current for lastModified; stale cached data gives false.
		boolean checkCache = (data == null) ? true : !AppUtils.dataNeedsRefresh(data, lastModified);
		getData(url, listener, errorListener, checkCache);
	}
	
	@Override
	protected void clearCache(String url) {
		// Only the in-memory entry for the URL is removed, and the inherited clearCache is not
		// called.
		SocialVideoContainer data = lruCache.get(url);
		lruCache.remove(url);
	}
}
