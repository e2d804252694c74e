/*
 * Runs searches directly against the server. When a result URL is cleared, it clears the story
 * cache entry for each listed teaser, both on that URL and on every paged URL that UrlUtil derives
 * from it.
 */
package com.bradeza.android.manager;

import android.util.Log;

import com.android.volley.Response;
import com.bradeza.android.dto.SearchResultContainer;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.util.UrlUtil;

public class SearchResultDataManager extends DataManager<SearchResultContainer> {
    private final String TAG = getClass().getSimpleName();
    private static SearchResultDataManager mInstance;

    public static SearchResultDataManager getInstance() {
        if (mInstance == null) {
            mInstance = new SearchResultDataManager();
        }
        return mInstance;
    }

    @Override
    public void getData(String url, Listener<SearchResultContainer> listener, Response.ErrorListener errListener) {
        Log.i(TAG, "getData: url = " + url);
        // Always goes to the server; no cache lookup comes before this call.
        loadFromServer(url, listener, errListener, false, false);
    }

    @Override
    protected void clearCache(String url) {
        // The teasers are read before the entry is removed below, because the container can no
        // longer be reached afterward.
        SearchResultContainer container = lruCache.get(url);
        if (container != null && container.getContentItems() != null) {
            for (ContentFullTeaser teaser : container.getContentItems()) {
                // Self links are passed unchanged, with no v1 rewrite and no null check as in
                // RecommendedDataManager.
                StoryDataManager.getInstance().clearCache(teaser.getSelf());
            }
        }

        lruCache.remove(url);
        // Each paged URL's container is cleaned first and then removed; cleanCachedStories returns
        // early when the entry is missing.
        for (String url2 : UrlUtil.getSectionStoriesPagedURls(url)) {
            cleanCachedStories(lruCache.get(url2));
            lruCache.remove(url2);
        }
    }

    private void cleanCachedStories(SearchResultContainer container) {
        if (container == null || container.getContentItems() == null) {
            return;
        }
        for (ContentFullTeaser teaser : container.getContentItems()) {
            StoryDataManager.getInstance().clearCache(teaser.getSelf());
        }
    }
}
