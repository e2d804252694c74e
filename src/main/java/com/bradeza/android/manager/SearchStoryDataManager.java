/*
 * Caches search story responses. When a cleared response has a video as its main asset, the video
 * manager's entry for the first media asset's self link is cleared too.
 */
package com.bradeza.android.manager;

import com.bradeza.android.dto.SearchStoryResponse;
import com.bradeza.android.util.AppUtils;

public class SearchStoryDataManager extends DataManager<SearchStoryResponse> {
    private static SearchStoryDataManager mInstance;

    public static SearchStoryDataManager getInstance() {
        if (mInstance == null) {
            mInstance = new SearchStoryDataManager();
        }
        return mInstance;
    }

    @Override
    protected void clearCache(String url) {
        // The response is read before removal; on a miss it is null and is passed as null to
        // AppUtils.hasVideoAsMainAsset.
        SearchStoryResponse response = lruCache.get(url);
        if (AppUtils.hasVideoAsMainAsset(response)) {
            VideoDataManager.getInstance().clearCache(response.getMediaAssets().get(0).getSelf());
        }
        lruCache.remove(url);
    }
}
