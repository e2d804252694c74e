/*
 * Provides one shared recommendations-list manager that keeps all inherited caching and loading
 * behavior unchanged and has no DaoSession assigned.
 */
package com.bradeza.android.manager;

import com.bradeza.android.dto.v2.RecommendationsListContainer;

public class RecommendationsDataManager extends DataManager<RecommendationsListContainer> {
    private static RecommendationsDataManager mInstance;

    public static RecommendationsDataManager getInstance() {
        if (mInstance == null) {
            mInstance = new RecommendationsDataManager();
        }
        return mInstance;
    }
}
