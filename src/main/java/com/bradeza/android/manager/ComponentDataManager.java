/*
 * Holds component containers by URL in a lazily created single instance. Clearing one of two video
 * widget URLs also clears the video gallery cache.
 */
package com.bradeza.android.manager;

import com.bradeza.android.dto.v2.ComponentsContainer;
import com.bradeza.android.util.UrlUtil;

public class ComponentDataManager extends DataManager<ComponentsContainer> {
    private static ComponentDataManager mInstance;


    public static ComponentDataManager getInstance() {
        if (mInstance == null) {
            mInstance = new ComponentDataManager();
        }
        return mInstance;
    }


    /**
     * Plain removal of one entry, without the cascade in clearCache.
     */
    protected void clearVideoWidgetCache(String id) {
        lruCache.remove(id);
    }

    @Override
    protected void clearCache(String id) {
        // The entry itself is not removed here, because the base class puts a new value under the
        // same URL right after each call.
        if (id.equalsIgnoreCase(UrlUtil.getVideoWidgetUrl("1", "section")) || id.equalsIgnoreCase(UrlUtil.getVideoWidgetUrl("1", "playlist"))) {
            VideoGalleryDataManager.getInstance().clearCache(UrlUtil.getVideoGalleryUrl(null, null));
        }
    }


}
