/*
 * Serves program home containers by URL, delivering a cached copy unless a refresh is forced. It
 * loads from the server when there is no copy, the cache is disabled or a refresh is forced.
 */
package com.bradeza.android.manager;

import android.util.Log;

import com.android.volley.Response;
import com.bradeza.android.dto.ProgramContainer;

public class ProgramHomeDataManager extends DataManager<ProgramContainer> {
	private final static String TAG = "ProgramHomeDataManager";
	private static ProgramHomeDataManager mInstance;

	public ProgramHomeDataManager() {
	}

	public static ProgramHomeDataManager getInstance() {
		if (mInstance == null) {
			mInstance = new ProgramHomeDataManager();
		}
		return mInstance;
	}

	public void getData(
			final Listener<ProgramContainer> successListener,
			String url, Response.ErrorListener errorListener,
			boolean isCacheEnabled, boolean isForsedRefresh) {
		Log.i(TAG, "getData: url = " + url);

		ProgramContainer container = lruCache.get(url);
		if (container != null && !isForsedRefresh) {
			Log.e(TAG, "Program Data retrieved from cache");
			successListener.onResponse(container, false);
		}

		// A disabled cache still delivers a hit first and then loads. The loader gets true as its
		// fourth argument whenever the cache is disabled.
		if (container == null || !isCacheEnabled || isForsedRefresh) {
			loadFromServer(url, successListener, errorListener, !isCacheEnabled
					, isCacheEnabled);
		}

	}
}
