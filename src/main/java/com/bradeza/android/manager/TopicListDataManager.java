/*
 * Caches lists of topics through one shared instance. On eviction, it cascades into
 * TopicDataManager for each listed topic before dropping the list, so each topic's content list
 * and its detail entries are cleared as well.
 */
package com.bradeza.android.manager;

import com.bradeza.android.dto.v2.Topic;
import com.bradeza.android.dto.v2.TopicsListContainer;
import com.bradeza.android.util.UrlUtil;

public class TopicListDataManager extends DataManager<TopicsListContainer> {

    private static TopicListDataManager mInstance;

    public static TopicListDataManager getInstance() {
        if (mInstance == null) {
            mInstance = new TopicListDataManager();
        }
        return mInstance;
    }

    @Override
    protected void clearCache(String url) {
        TopicsListContainer topicsListContainer = lruCache.get(url);
        if (topicsListContainer != null) {
            // A cached list whose topics are null is still removed below; only the cascade is
            // skipped.
            if (topicsListContainer.getTopics() != null) {
                for (Topic topic: topicsListContainer.getTopics()) {
                    // Builds two topic urls per topic, with types ARTICLE, IMAGE_GALLERY and VIDEO
                    // and size 11, that differ only in the last argument: 0 and then 11. Topic
                    // urls built with any other arguments are not cleared here.
                    String topicUrl = UrlUtil.getTopicsUrl(new String[]{topic.getId()}, new String[]{"ARTICLE", "IMAGE_GALLERY", "VIDEO"}, TopicDataManager.INITIAL_PAGE_SIZE, 0);
                    TopicDataManager.getInstance().clearCache(topicUrl);
                    String topicUrl2 = UrlUtil.getTopicsUrl(new String[]{topic.getId()}, new String[]{"ARTICLE", "IMAGE_GALLERY", "VIDEO"}, TopicDataManager.INITIAL_PAGE_SIZE, TopicDataManager.INITIAL_PAGE_SIZE);
                    TopicDataManager.getInstance().clearCache(topicUrl2);
                }
            }
        }
        lruCache.remove(url);
    }
}
