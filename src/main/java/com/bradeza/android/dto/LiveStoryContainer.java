package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.bradeza.android.dto.v2.DefaultContainer;

import java.util.List;

/**
 * One page of a live story: the story itself, a page of its posts, the single post asked for by
 * id (if any) and the token of the next page. Unknown keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LiveStoryContainer extends DefaultContainer {

    private LiveStory liveStory;
    private List<LiveStoryPost> posts;
    /**
     * The post requested with postId; null otherwise.
     */
    private LiveStoryPost post;
    private String nextPageToken;
    /**
     * A primitive, so a missing key reads as false.
     */
    private boolean hasMore;

    public LiveStory getLiveStory() {
        return liveStory;
    }

    public void setLiveStory(LiveStory liveStory) {
        this.liveStory = liveStory;
    }

    public List<LiveStoryPost> getPosts() {
        return posts;
    }

    public void setPosts(List<LiveStoryPost> posts) {
        this.posts = posts;
    }

    public LiveStoryPost getPost() {
        return post;
    }

    public void setPost(LiveStoryPost post) {
        this.post = post;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }

    public void setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
