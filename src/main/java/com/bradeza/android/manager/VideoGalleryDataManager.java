/*
 * Caches video gallery containers and decides on each request whether the cached copy is fresh
 * enough to serve. Eviction spreads from the gallery url to the story entries of its videos, then
 * to the url's paged variants, and then to two video widget caches held by ComponentDataManager.
 */
package com.bradeza.android.manager;

import com.android.volley.Response;
import com.bradeza.android.dto.VideoContainer;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.UrlUtil;

public class VideoGalleryDataManager extends DataManager<VideoContainer> {

    private final String TAG = getClass().getSimpleName();

    private static VideoGalleryDataManager mInstance;

    public static VideoGalleryDataManager getInstance() {
        if (mInstance == null) {
            mInstance = new VideoGalleryDataManager();
        }
        return mInstance;
    }


    /**
     * Turns an expiry window into the cache flag for the inherited getData. With nothing cached,
     * useCache stays true. Otherwise it becomes false once AppUtils.dataNeedsRefresh reports the
     * cached container as older than expiryDurationInHours, for example a 3-hour-old container
     * with a 2-hour window.
     */
    public void getData(final Listener<VideoContainer> listener, String url, long expiryDurationInHours, Response.ErrorListener errorListener) {
        boolean useCache = true;
        VideoContainer videoContainer = lruCache.get(url);
        if (videoContainer != null) {
            useCache = !AppUtils.dataNeedsRefresh(videoContainer, expiryDurationInHours);
        }
        getData(url, listener, errorListener, useCache);
    }

    @Override
    protected void clearCache(String url) {
        VideoContainer videoContainer = lruCache.get(url);
        if (videoContainer != null) {
            if (videoContainer.getVideos() != null) {
                // Story entries here are cleared by the raw self link only, with none of the v1
                // rewrites used by the topic managers.
                for (ContentFullTeaser item: videoContainer.getVideos()) {
                    StoryDataManager.getInstance().clearCache(item.getSelf());
                }
            }
        }
        lruCache.remove(url);

        // The paged variants of the url are separate keys, so each one is read, its videos' story
        // entries are cleared, and only then is it removed.
        for (String filteredUrl: UrlUtil.getSectionStoriesPagedURls(url)) {
            VideoContainer cachedVideoContainer = lruCache.get(filteredUrl);
            cleanCachedStories(cachedVideoContainer);
            lruCache.remove(filteredUrl);
        }


        // Both widget urls are cleared on every gallery eviction, whatever url was passed in.
        ComponentDataManager.getInstance().clearVideoWidgetCache(UrlUtil.getVideoWidgetUrl("1", "playlist"));
        ComponentDataManager.getInstance().clearVideoWidgetCache(UrlUtil.getVideoWidgetUrl("1", "section"));
    }


    private void cleanCachedStories(VideoContainer videoContainer) {
        if (videoContainer != null && videoContainer.getVideos() != null) {
            for (ContentFullTeaser item: videoContainer.getVideos()) {
                StoryDataManager.getInstance().clearCache(item.getSelf());
            }
        }
    }
}
