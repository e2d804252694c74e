/*
 * Serves radio program details by URL from the in-memory cache while within maxAge, otherwise from
 * the server. Its persistence hooks are empty, so nothing is written to or removed from a database
 * even though a DaoSession is stored.
 */
package com.bradeza.android.manager;

import com.android.volley.Response;
import com.bradeza.android.dto.RadioProgramDetailsContainer;
import com.bradeza.android.entity.DaoSession;
import com.bradeza.android.util.AppUtils;

public class RadioProgramDetailsDataManager extends
		DataManager<RadioProgramDetailsContainer> {

	private static RadioProgramDetailsDataManager mInstance;

	/**
	 * Only the first call's session is kept; later arguments are ignored.
	 */
	public static RadioProgramDetailsDataManager getInstance(DaoSession daoSession) {
		if (mInstance == null) {
			mInstance = new RadioProgramDetailsDataManager();
			mInstance.daoSession = daoSession;
		}
		return mInstance;
	}

	public void getData(String url,
			Listener<RadioProgramDetailsContainer> successListener,
			Response.ErrorListener errorListener, long maxAge, boolean useCache) {

		RadioProgramDetailsContainer data = null;
		if (useCache) {
			data = getDataFromCache(url);
		}

		// A missing, disabled or stale cached copy all lead to the same server load.
		if (data != null && !AppUtils.dataNeedsRefresh(data, maxAge)) {
			successListener.onResponse(data, false);
		} else {
			loadFromServer(url, successListener, errorListener, true, useCache, false, true);
		}
	}

	@Override
	protected void clearCache(String url) {
		lruCache.remove(url);
	}

	/**
	 * Left empty, so data of this type lives only in the in-memory cache.
	 */
	@Override
	protected void updatePersistenceCache(String url, RadioProgramDetailsContainer data) {

	}

	/**
	 * Memory cache only; a miss returns null.
	 */
	@Override
	protected RadioProgramDetailsContainer getDataFromCache(String url) {
		RadioProgramDetailsContainer container = lruCache.get(url);

		if (container != null) {
			return container;
		}

		return null;
	}

	@Override
	protected void clearPersistenceStore(String url) {
		
	}
}
