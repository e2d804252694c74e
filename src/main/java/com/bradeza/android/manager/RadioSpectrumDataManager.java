/*
 * Serves spectrum data with the same flow as the radio programs manager: a fresh in-memory cache
 * entry is returned directly, and otherwise the inherited server load runs. Both persistence hooks
 * are empty, so this manager never stores anything in, or removes anything from, the database.
 */
package com.bradeza.android.manager;

import com.android.volley.Response;
import com.bradeza.android.dto.SpectrumContainer;
import com.bradeza.android.entity.DaoSession;
import com.bradeza.android.util.AppUtils;

public class RadioSpectrumDataManager extends DataManager<SpectrumContainer> {


    private static RadioSpectrumDataManager mInstance;

    /**
     * Only the DaoSession from the first call is kept; arguments in later calls are ignored.
     */
    public static RadioSpectrumDataManager getInstance(DaoSession daoSession) {
        if (mInstance == null) {
            mInstance = new RadioSpectrumDataManager();
            mInstance.daoSession = daoSession;
        }
        return mInstance;
    }

    public void getData(final String url,
                        final Listener<SpectrumContainer> listener,
                        final Response.ErrorListener errListener,
                        long refreshAfterMillis,
                        boolean isCacheRequest) {

        // When isCacheRequest is false the cache is skipped and the server is always asked.
        SpectrumContainer dataFromCache = isCacheRequest ? getDataFromCache(url) : null;
        if (isCacheRequest && dataFromCache != null && !AppUtils.dataNeedsRefresh(dataFromCache, refreshAfterMillis)) {
            //here we are sure that cache is available and refresh dates has not passed
            listener.onResponse(dataFromCache, false);
        } else {
            //here either the dataFromCache is null or the refresh date has been exceeded
            loadFromServer(url, listener, errListener, true, isCacheRequest, false, true);
        }
    }


    @Override
    protected void clearCache(String url) {
        // Removes only this URL's entry; cached entries in other managers are left untouched.
        lruCache.remove(url);
    }

    @Override
    protected SpectrumContainer getDataFromCache(String url) {
        SpectrumContainer cacheResult = lruCache.get(url);
        if (cacheResult != null) {
            return cacheResult;
        }
        return null;
    }

    @Override
    protected void clearPersistenceStore(String url) {
    }

    @Override
    protected void updatePersistenceCache(String url, SpectrumContainer response) {
    }
}
