/*
 * Looks up cached responses by URL through a ResponseEntityDao kept in a static field, which
 * getInstance sets.
 */
package com.bradeza.android.cache;

import com.bradeza.android.entity.ResponseEntity;
import com.bradeza.android.entity.ResponseEntityDao;

/**
 * Singleton access to cached responses stored in the database.
 * 
 */
public final class PersistenceCache {

    public static PersistenceCache instance;
    private static ResponseEntityDao cacheEntityDao;

    private PersistenceCache(ResponseEntityDao cacheEntityDao) {
        PersistenceCache.cacheEntityDao = cacheEntityDao;
    }

    /**
     * Only the first call stores its DAO. Later calls return the same instance and ignore their
     * argument.
     */
    public static PersistenceCache getInstance(ResponseEntityDao cacheEntityDao) {
        if (instance == null) {
            instance = new PersistenceCache(cacheEntityDao);
            PersistenceCache.cacheEntityDao = cacheEntityDao;
        }
        return instance;
    }

    // DB
    public static ResponseEntity getRequestCacheEntity(String url) {
        // Needs getInstance to have run first, or the DAO is null. greenDAO's unique() returns
        // null when no row has this URL.
        return cacheEntityDao.queryBuilder().where(ResponseEntityDao.Properties.Url.eq(url)).unique();
    }

}
