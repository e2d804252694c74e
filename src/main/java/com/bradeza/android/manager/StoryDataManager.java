/*
 * Shared DataManager for single stories, whose cache eviction also evicts the story's main video.
 */
package com.bradeza.android.manager;

import com.bradeza.android.dto.Story;
import com.bradeza.android.util.AppUtils;

public class StoryDataManager extends DataManager<Story>{

    private static StoryDataManager mInstance;

    public static StoryDataManager getInstance() {
        if (mInstance == null) {
            mInstance = new StoryDataManager();
        }
        return mInstance;
    }

    @Override
    protected void clearCache(String url) {
        if(url == null) {
            return;
        }
        Story story = lruCache.get(url);
        // When the cached story's main asset is a video, its first media asset's self URL is
        // cleared in VideoDataManager before the story is removed; a null url is ignored.
        if(AppUtils.hasVideoAsMainAsset(story)) {
            VideoDataManager.getInstance().clearCache(story.getMediaAssets().get(0).getSelf());
        }
        lruCache.remove(url);
    }
}
