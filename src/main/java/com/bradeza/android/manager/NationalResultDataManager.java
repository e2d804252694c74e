/*
 * Serves national result containers by URL, using the cached copy's age to decide whether the
 * inherited getData may use the cache.
 */
package com.bradeza.android.manager;

import com.android.volley.Response;
import com.bradeza.android.dto.NationalResultContainer;
import com.bradeza.android.util.AppUtils;

public class NationalResultDataManager extends DataManager<NationalResultContainer> {
	private final String TAG = getClass().getSimpleName();
	private static NationalResultDataManager mInstance;

	public NationalResultDataManager() {
	}

	public static NationalResultDataManager getInstance() {
		if (mInstance == null) {
			mInstance = new NationalResultDataManager();
		}
		return mInstance;
	}

	public void getData(
			final Listener<NationalResultContainer> successListener,
			String url, long maxAge, Response.ErrorListener errorListener) {
		NationalResultContainer cachedData = lruCache.get(url);
		// Stays true when nothing is cached or the copy is within maxAge. A copy older than maxAge
		// sets it to false, so the inherited getData gets false as its cache flag.
		boolean checkCache = true;
		if (cachedData != null) {
			checkCache = !AppUtils.dataNeedsRefresh(cachedData, maxAge);
		}
		getData(url, successListener, errorListener, checkCache);
	}

	@Override
	protected void clearCache(String url) {
		NationalResultContainer container = lruCache.get(url);

		lruCache.remove(url);
	}
}
