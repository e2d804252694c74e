/*
 * Serves poll containers by URL from the inherited in-memory cache, or from the server when there
 * is no usable cached copy or a refresh is requested.
 */
package com.bradeza.android.manager;

import android.util.Log;

import com.android.volley.Response;
import com.bradeza.android.dto.PollsContainer;

public class PollsDataManager extends DataManager<PollsContainer> {
	private final String TAG = getClass().getSimpleName();

	private static PollsDataManager mInstance;

	public static PollsDataManager getInstance() {
		if (mInstance == null) {
			mInstance = new PollsDataManager();
		}
		return mInstance;
	}

	@Override
	public void getData(String url,
			final Listener<PollsContainer> listener,
			Response.ErrorListener errListener) {
		Log.i(TAG, "getData: url = " + url);

		PollsContainer cachedData = lruCache.get(url);
		// A cached container counts only if getResponsedData() is non-null; otherwise the server
		// is asked.
		if (cachedData != null && cachedData.getResponsedData() != null) {
			Log.i(TAG,
					cachedData.getClass().getName()
							+ " Data retrieved from cache");
			listener.onResponse(cachedData, false);
		} else {
			loadFromServer(listener, url, errListener, false);
		}
	}

	public void getData(
			final Listener<PollsContainer> successListener,
			String url, Response.ErrorListener errorListener,
			boolean isCacheEnabled, boolean isFullRfresh) {
		Log.i(TAG, "getData: url = " + url);

		PollsContainer cachedData = lruCache.get(url);
		if (cachedData != null && !isFullRfresh) {

			Log.i(TAG, "Polls Data retrieved from cache");
			successListener.onResponse(cachedData, false);
		}

		// Suppose there is a cached copy, isFullRfresh is false and the cache is disabled. The
		// cached copy is delivered and then a server load starts, so the listener is called twice.
		if (cachedData == null || !isCacheEnabled || isFullRfresh) {
			loadFromServer(successListener, url, errorListener, !isCacheEnabled);
		}

	}
}
