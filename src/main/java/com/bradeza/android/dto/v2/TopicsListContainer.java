/*
 * Holds the topics of a list response and derives the hot subset from them. getHotTopics filters
 * the topics whose hot flag is set, caches that list and sorts it by ascending hotTopicRank.
 * @JsonIgnore keeps the derived list out of the JSON mapping.
 */
package com.bradeza.android.dto.v2;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class TopicsListContainer extends DefaultContainer {

    private List<Topic> topics;
    private List<Topic> hotTopics;

    public List<Topic> getTopics() {
        return topics;
    }

    public void setTopics(List<Topic> topics) {
        this.topics = topics;
    }

    @JsonIgnore
    public List<Topic> getHotTopics() {
        // The cache is built only once, so later changes to topics do not show in it, and if
        // topics is null or empty the result stays null.
        if (hotTopics == null && CollectionUtils.isNotEmpty(topics)) {
            if (hotTopics == null)
                hotTopics = new ArrayList<>();
            else
                hotTopics.clear();
            for (Topic topic : topics)
                if (topic.isHot())
                    hotTopics.add(topic);
        }
        // Sorts on every call, cached or not. Collections.sort is stable and equal ranks compare
        // as 0, so ranks 3, 1, 1 come out as 1, 1, 3 with the two rank-1 topics in their original
        // order.
        if (hotTopics != null)
            Collections.sort(hotTopics, new Comparator<Topic>() {
                @Override
                public int compare(Topic topicL, Topic rightTopic) {
                    if (topicL.getHotTopicRank() > rightTopic.getHotTopicRank())
                        return 1;
                    else if (topicL.getHotTopicRank() < rightTopic.getHotTopicRank())
                        return -1;
                    return 0;
                }
            });
        return hotTopics;
    }

}
