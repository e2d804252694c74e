/*
 * Serves image gallery containers by URL, answering from the inherited in-memory cache and loading
 * from the server when needed. A single call can do both. Clearing an entry also clears the
 * per-gallery entries that ImageGalleryDataManager holds for that container's teasers.
 */
package com.bradeza.android.manager;

import android.util.Log;

import com.android.volley.Response;
import com.bradeza.android.dto.ImageGalleryContainer;
import com.bradeza.android.dto.ImageGalleryTeaser;

public class ImagesDataManager extends
		DataManager<ImageGalleryContainer> {
	private final String TAG = getClass().getSimpleName();
	private static ImagesDataManager mInstance;

	public ImagesDataManager() {
	}

	public static ImagesDataManager getInstance() {
		if (mInstance == null) {
			mInstance = new ImagesDataManager();
		}
		return mInstance;
	}

	public void getData(
			final Listener<ImageGalleryContainer> successListener,
			String url, Response.ErrorListener errorListener,
			boolean isCacheEnabled, boolean isForceRefresh) {
		Log.i(TAG, "getData: url = " + url);

		ImageGalleryContainer cachedData = lruCache.get(url);

		if (cachedData != null && !isForceRefresh) {

			Log.i(TAG, "Images Data retrieved from cache");
			successListener.onResponse(cachedData, false);
		}

		// A cache hit can still reach this branch, so the listener may be called twice. For
		// example, with a cached copy, isCacheEnabled=false and isForceRefresh=false, it first
		// gets the cached value and then a server load starts.
		if (cachedData == null || !isCacheEnabled || isForceRefresh) {
			loadFromServer(successListener, url, errorListener,
					!isCacheEnabled);
		}

	}

	@Override
	protected void clearCache(String url) {
		
		// The container is read before its own entry is removed, because its teasers name the
		// gallery entries to clear.
		ImageGalleryContainer container = lruCache.get(url);
		if (container != null) {
			for (ImageGalleryTeaser content : container.getContentItems()) {
				ImageGalleryDataManager.getInstance().clearCache(
						content.getSelf());
			}
		}
		lruCache.remove(url);
	}
}
