package com.bradeza.android.dto.v2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of topic content: the topics it was asked for, their content items, and whether more
 * pages follow. Unknown keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TopicsContainer extends DefaultContainer {

    private List<Topic> topics;
    private ArrayList<ContentFullTeaser> contents;
    /**
     * Boxed, so it is null when absent. Unboxing it without a check throws NullPointerException.
     */
    private Boolean hasMore;

    public List<Topic> getTopics() {
        return topics;
    }

    public void setTopics(List<Topic> topics) {
        this.topics = topics;
    }

    public ArrayList<ContentFullTeaser> getContents() {
        return contents;
    }

    public void setContents(ArrayList<ContentFullTeaser> contents) {
        this.contents = contents;
    }

    public Boolean getHasMore() {
        return hasMore;
    }

    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }
}
