/*
 * Keeps a single REST info record. It is cached in memory by URL and stored in the database as
 * JSON in one row with id 1, which getDataFromCache falls back to when memory misses.
 */
package com.bradeza.android.manager;

import com.bradeza.android.dto.RestInfo;
import com.bradeza.android.entity.DaoSession;
import com.bradeza.android.entity.RestInfoEntity;
import com.bradeza.android.util.JsonUtil;

public class RestInfoDataManager extends DataManager<RestInfo> {
    private static RestInfoDataManager mInstance;

    public static RestInfoDataManager getInstance(DaoSession daoSession) {
        if (mInstance == null) {
            mInstance = new RestInfoDataManager();
            mInstance.daoSession = daoSession;
        }
        return mInstance;
    }

    @Override
    protected void updatePersistenceCache(String url, RestInfo restInfo) {
        if (daoSession == null) {
            return;
        }
        RestInfoEntity entity = new RestInfoEntity();
        // The fixed id 1 makes insertOrReplace overwrite the same row every time, so the url
        // argument is ignored and the latest response wins.
        entity.setId(1l);
        String contentJsonString = JsonUtil.toJsonString(restInfo);
        entity.setJsonContent(contentJsonString);
        entity.setLastUpdateDate(restInfo.getLastRecievedDate());
        daoSession.getRestInfoEntityDao().insertOrReplace(entity);

    }

    @Override
    protected RestInfo getDataFromCache(String url) {
        RestInfo cacheResult = lruCache.get(url);
        if (cacheResult != null) {
            return cacheResult;
        }
        if (daoSession == null) {
            return null;
        }
        // Every URL loads the same row 1. Its JSON is parsed back into a RestInfo on each miss and
        // is not put into lruCache here.
        RestInfoEntity entity = daoSession.getRestInfoEntityDao().load(1l);
        if (entity != null) {
            return JsonUtil.toJsonObject(entity.getJsonContent(), RestInfo.class);
        }
        return null;

    }
}
