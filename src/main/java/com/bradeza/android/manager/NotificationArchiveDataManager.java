/*
 * Serves notification message containers by URL from the inherited in-memory cache or from the
 * server. Callers can also ask whether a request for a URL is still in progress.
 */
package com.bradeza.android.manager;

import android.util.Log;

import com.android.volley.Response;
import com.bradeza.android.dto.NotificationMessageContainer;

public class NotificationArchiveDataManager extends
		DataManager<NotificationMessageContainer> {
	private final String TAG = getClass().getSimpleName();

	private static NotificationArchiveDataManager mInstance;

	public static NotificationArchiveDataManager getInstance() {
		if (mInstance == null) {
			mInstance = new NotificationArchiveDataManager();
		}
		return mInstance;
	}

	@Override
	public void getData(String url,
			final Listener<NotificationMessageContainer> listener,
			Response.ErrorListener errListener) {
		Log.i(TAG, "getData: url = " + url);

		// A cached container counts as a hit only if getResponsedData() is non-null; otherwise it
		// is reloaded with false as the last argument.
		NotificationMessageContainer cachedData = lruCache.get(url);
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
			final Listener<NotificationMessageContainer> successListener,
			String url, Response.ErrorListener errorListener,
			boolean isCacheEnabled, boolean isFullRfresh) {
		Log.i(TAG, "getData: url = " + url);

		NotificationMessageContainer cachedData = lruCache.get(url);
		if (cachedData != null && !isFullRfresh) {

			Log.i(TAG, "Notifications Data retrieved from cache");
			successListener.onResponse(cachedData, false);
		}

		// A hit is delivered first, but a full refresh or a disabled cache still starts a load, so
		// the listener can be called twice.
		if (cachedData == null || !isCacheEnabled || isFullRfresh) {
			loadFromServer(successListener, url, errorListener, !isCacheEnabled);
		}

	}

	/**
	 * True only when the inherited in-progress collection exists and holds the url. Any exception
	 * raised while checking yields false.
	 */
	public boolean checkIfInProgress(String url) {
		try {
			if (getInProgressRequests() != null
					&& getInProgressRequests().contains(url)) {
				return true;
			}

		} catch (Exception e) {
		}

		return false;
	}

	
}
