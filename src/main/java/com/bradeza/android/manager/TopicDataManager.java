/*
 * Keeps topic content lists in the inherited in-memory cache through one shared instance. When a
 * topic list is evicted, it also evicts every cached detail entry that the list's items point to.
 * clearCache reads the cached TopicsContainer for the url and derives detail-cache keys from each
 * item's self link and id. It asks the story, video, search-story and image-gallery managers to
 * drop those keys, and only then removes the list itself.
 */
package com.bradeza.android.manager;

import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.TopicsContainer;
import com.bradeza.android.util.UrlUtil;

public class TopicDataManager extends DataManager<TopicsContainer> {

    /**
     * TopicListDataManager also reads this value to rebuild the topic urls it clears, so changing
     * it changes those keys too.
     */
    public static final int INITIAL_PAGE_SIZE = 11;
    private static TopicDataManager mInstance;

    /**
     * Creates the single instance lazily on the first call, and every caller shares its cache.
     */
    public static TopicDataManager getInstance() {
        if (mInstance == null) {
            mInstance = new TopicDataManager();
        }
        return mInstance;
    }


    @Override
    protected void clearCache(String url) {
        // The list is read before it is removed at the end because its items are the only source
        // of the child keys; a url with nothing cached goes straight to the removal.
        TopicsContainer topicsContainer = lruCache.get(url);
        if (topicsContainer != null) {
            for (ContentFullTeaser item : topicsContainer.getContents()) {
                // Items without a self link skip the key rewrites, but gallery items are still
                // cleared by id below.
                if (item.getSelf() != null) {
                    // Each self link is tried in several key forms: the v1 story and v1 video
                    // paths, each with and without ?show_body_items=true, plus the raw self. For
                    // example, a self ending in /rest/v2/article/42 yields /rest/v1/story/42 and
                    // /rest/v1/story/42?show_body_items=true. When a self lacks the searched
                    // segment, replace returns it unchanged, so that call clears the raw self
                    // again.
                    StoryDataManager.getInstance().clearCache(item.getSelf().replace("/rest/v2/article/", "/rest/v1/story/"));
                    StoryDataManager.getInstance().clearCache(item.getSelf().replace("/rest/v2/article/", "/rest/v1/story/") + "?show_body_items=true");
                    VideoDataManager.getInstance().clearCache(item.getSelf().replace("/rest/v2/video/", "/rest/v1/video/"));
                    VideoDataManager.getInstance().clearCache(item.getSelf().replace("/rest/v2/video/", "/rest/v1/video/") + "?show_body_items=true");
                    SearchStoryDataManager.getInstance().clearCache(item.getSelf().replace("/rest/v2/article/", "/rest/v1/story/"));
                    SearchStoryDataManager.getInstance().clearCache(item.getSelf().replace("/rest/v2/article/", "/rest/v1/story/") + "?show_body_items=true");
                    SearchStoryDataManager.getInstance().clearCache(item.getSelf().replace("/rest/v2/video/", "/rest/v1/video/"));
                    SearchStoryDataManager.getInstance().clearCache(item.getSelf().replace("/rest/v2/video/", "/rest/v1/video/") + "?show_body_items=true");
                    StoryDataManager.getInstance().clearCache(item.getSelf());
                    SearchStoryDataManager.getInstance().clearCache(item.getSelf());
                }

                // Galleries are keyed by id, so they are cleared through the infographic url and
                // through the v1 photogallery json url with and without the body-items query, in
                // both the gallery and the search-story managers.
                if ("IMAGE_GALLERY".equals(item.getType())) {
                    ImageGalleryDataManager.getInstance().clearCache(UrlUtil.getInfographicV2Url(item.getId()));
                    ImageGalleryDataManager.getInstance().clearCache("https://api.newsportal.example/rest/v1/photogallery/" + item.getId() + ".json");
                    SearchStoryDataManager.getInstance().clearCache("https://api.newsportal.example/rest/v1/photogallery/" + item.getId() + ".json");
                    ImageGalleryDataManager.getInstance().clearCache("https://api.newsportal.example/rest/v1/photogallery/" + item.getId() + ".json?show_body_items=true");
                    SearchStoryDataManager.getInstance().clearCache("https://api.newsportal.example/rest/v1/photogallery/" + item.getId() + ".json?show_body_items=true");
                }
            }
        }
        lruCache.remove(url);
    }

    /**
     * A narrower sweep than clearCache: it clears only story-manager keys for each item's self
     * link and leaves the list itself cached.
     */
    private void cleanCachedStories(TopicsContainer topicsContainer) {
        if (topicsContainer != null) {
            for (ContentFullTeaser item: topicsContainer.getContents()) {
                if (item.getSelf() != null) {
                    StoryDataManager.getInstance().clearCache(item.getSelf().replace("/rest/v2/article/", "/rest/v1/story/"));
                    StoryDataManager.getInstance().clearCache(item.getSelf().replace("/rest/v2/article/", "/rest/v1/story/") + "?show_body_items=true");
                    StoryDataManager.getInstance().clearCache(item.getSelf());
                }
            }
        }
    }
}
