/*
 * Serves live story containers by URL, using the cached copy's age to decide whether the inherited
 * getData may use the cache.
 */
package com.bradeza.android.manager;

import com.android.volley.Response;
import com.bradeza.android.dto.LiveStoryContainer;
import com.bradeza.android.util.AppUtils;

public class LiveStoryDataManager extends DataManager<LiveStoryContainer> {
	private final String TAG = getClass().getSimpleName();
	private static LiveStoryDataManager mInstance;

	public LiveStoryDataManager() {
	}

	public static LiveStoryDataManager getInstance() {
		if (mInstance == null) {
			mInstance = new LiveStoryDataManager();
		}
		return mInstance;
	}

	public void getData(
			final Listener<LiveStoryContainer> successListener,
			String url, long maxAge, Response.ErrorListener errorListener) {
		LiveStoryContainer cachedData = lruCache.get(url);
		// checkCache is true when nothing is cached or the cached copy is within maxAge. It is
		// false only for a stale hit: a copy older than maxAge passes false as isCacheEnabled.
		boolean checkCache = true;
		if (cachedData != null) {
			checkCache = !AppUtils.dataNeedsRefresh(cachedData, maxAge);
		}
		getData(url, successListener, errorListener, checkCache);
	}

	@Override
	protected void clearCache(String url) {
		LiveStoryContainer container = lruCache.get(url);

		lruCache.remove(url);
	}
}
