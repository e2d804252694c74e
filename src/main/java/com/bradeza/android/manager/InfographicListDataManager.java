/*
 * Serves infographic list containers by URL, returning a cached copy when the cache is enabled and
 * the copy is fresh, and otherwise loading from the server. Every URL sent to the server is
 * recorded in requestedUrls. clearCache uses that record to drop all those lists, together with
 * the infographic entries they point to in ImageGalleryDataManager's cache.
 */
package com.bradeza.android.manager;

import com.android.volley.Response;
import com.bradeza.android.dto.v2.InfographicListContainer;
import com.bradeza.android.dto.v2.PhotoGalleryTeaser;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.UrlUtil;

import java.util.ArrayList;
import java.util.List;

public class InfographicListDataManager extends
		DataManager<InfographicListContainer> {
	private static InfographicListDataManager mInstance;

	/**
	 * URLs passed to loadFromServer, in call order. Duplicates are kept, and only clearCache
	 * empties the list.
	 */
	private List<String> requestedUrls = new ArrayList<String>();
	
	public static InfographicListDataManager getInstance() {
		if (mInstance == null) {
			mInstance = new InfographicListDataManager();
		}
		return mInstance;
	}

	public void getData(String url,
			Listener<InfographicListContainer> successListener,
			Response.ErrorListener errorListener, long maxAge,
			boolean isCacheEnabled) {

		InfographicListContainer cachedData = null;
		// With the cache disabled, cachedData stays null, so the call always goes to the server.
		if (isCacheEnabled) {
			cachedData = lruCache.get(url);
		}

		if (cachedData != null && !AppUtils.dataNeedsRefresh(cachedData, maxAge)) {
			successListener.onResponse(cachedData, false);
		} else {
			// A miss or a stale copy here passes true for isFullyFreshData, while the overload
			// below passes false.
			loadFromServer(url, successListener, errorListener, true,
					isCacheEnabled);
		}

	}
	
	@Override
	public void getData(String url,
			Listener<InfographicListContainer> successListener,
			Response.ErrorListener errorListener, boolean isCacheEnabled) {

		InfographicListContainer cachedData = null;
		if (isCacheEnabled) {
			cachedData = lruCache.get(url);
		}

		if (cachedData != null) {
			successListener.onResponse(cachedData, false);
		} else {
			loadFromServer(url, successListener, errorListener, false,
					isCacheEnabled);
		}

	}
	
	@Override
	protected void loadFromServer(String url,
			final Listener<InfographicListContainer> successListener,
			Response.ErrorListener errorListener, boolean isFullyFreshData, 
			boolean isCacheEnabled) {	
		requestedUrls.add(url);
		super.loadFromServer(url, successListener, errorListener,
				isFullyFreshData, isCacheEnabled);
	}

	@Override
	protected void clearCache(String url) {

		if (requestedUrls != null) {
			
			// The url argument is not used; every recorded URL is cleared instead. Each
			// container's teasers are removed from the gallery cache by their infographic V2 URL
			// before the list itself is removed.
			for (String requestedUrl : requestedUrls) {
				
				InfographicListContainer container = lruCache.get(requestedUrl);
				if (container != null) {
					for (PhotoGalleryTeaser content : container.getContentItems()) {
						ImageGalleryDataManager.getInstance().lruCache.remove(UrlUtil.getInfographicV2Url(content.getId()));
					}
				}
				lruCache.remove(requestedUrl);
			}
			
			requestedUrls.clear();
		}

	}
}
