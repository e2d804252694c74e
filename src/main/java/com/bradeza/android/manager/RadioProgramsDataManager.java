/*
 * Serves radio program listings, answering from the in-memory LRU cache while an entry is still
 * fresh and otherwise calling the inherited server load. getInstance creates one shared instance
 * on its first call and keeps the DaoSession passed in that call. clearPersistenceStore deletes
 * the stored response row for the given URL together with its relation rows, and then does the
 * same for the top news URL. updatePersistenceCache is empty, so this manager never writes
 * responses to the database itself.
 */
package com.bradeza.android.manager;

import com.android.volley.Response;
import com.bradeza.android.dto.RadioProgramsContainer;
import com.bradeza.android.entity.ContentResponseRelationDao;
import com.bradeza.android.entity.DaoSession;
import com.bradeza.android.entity.ResponseEntity;
import com.bradeza.android.entity.ResponseEntityDao;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.UrlUtil;

public class RadioProgramsDataManager extends DataManager<RadioProgramsContainer> {


    private static RadioProgramsDataManager mInstance;

    /**
     * Only the first call's daoSession is kept; sessions passed in later calls are ignored, and a
     * null passed first stays null for the life of the instance.
     */
    public static RadioProgramsDataManager getInstance(DaoSession daoSession) {
        if (mInstance == null) {
            mInstance = new RadioProgramsDataManager();
            mInstance.daoSession = daoSession;
        }
        return mInstance;
    }

    public void getData(final String url,
                        final Listener<RadioProgramsContainer> listener,
                        final Response.ErrorListener errListener,
                        long refreshAfterMillis,
                        boolean isCacheRequest) {

        // The cache is read only for cache requests; when isCacheRequest is false, dataFromCache
        // is null and the else branch always asks the server.
        RadioProgramsContainer dataFromCache = isCacheRequest ? getDataFromCache(url) : null;
        // All three conditions must hold. For example, a cached entry that
        // AppUtils.dataNeedsRefresh reports as stale for refreshAfterMillis still goes to the
        // server.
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
        lruCache.remove(url);
    }

    @Override
    protected RadioProgramsContainer getDataFromCache(String url) {
        // Looks in memory only, with no database fallback, so a miss returns null.
        RadioProgramsContainer cacheResult = lruCache.get(url);
        if (cacheResult != null) {
            return cacheResult;
        }
        return null;
    }

    @Override
    protected void clearPersistenceStore(String url) {
        ResponseEntityDao responseEntityDao = daoSession.getResponseEntityDao();
        // greenDAO's unique() gives at most one row for the URL. Relation rows are deleted before
        // the response row, so no relation is left pointing at a removed id.
        ResponseEntity responseEntity = responseEntityDao
                .queryBuilder()
                .where(ResponseEntityDao.Properties.Url.eq(url))
                .unique();
        if (responseEntity != null) {
            ContentResponseRelationDao contentResponseRelationDao = daoSession.getContentResponseRelationDao();
            contentResponseRelationDao.queryBuilder()
                    .where(ContentResponseRelationDao.Properties.CacheId.eq(responseEntity.getId()))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            responseEntityDao.deleteByKey(responseEntity.getId());
        }

        // The url parameter is reused so the top news response is also dropped whenever any radio
        // program URL is cleared.
        url = UrlUtil.getTopNewsURL();
        responseEntity = responseEntityDao
                .queryBuilder()
                .where(ResponseEntityDao.Properties.Url.eq(url))
                .unique();
        if (responseEntity != null) {
            ContentResponseRelationDao contentResponseRelationDao = daoSession.getContentResponseRelationDao();
            contentResponseRelationDao.queryBuilder()
                    .where(ContentResponseRelationDao.Properties.CacheId.eq(responseEntity.getId()))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            responseEntityDao.deleteByKey(responseEntity.getId());
        }

    }

    /**
     * Empty, so clearPersistenceStore only ever removes rows that were written somewhere else.
     */
    @Override
    protected void updatePersistenceCache(String url, RadioProgramsContainer response) {
    }
}
