/*
 * Describes one topic as mapped by Jackson from JSON: id, headline and summary, canonical and
 * share URLs, a Photo media asset, article, gallery and video counts, and flags for followed and
 * hot status with a rank. It implements Serializable, and copyTopicData refreshes the display
 * fields from another instance while keeping identity and local state.
 */
package com.bradeza.android.dto.v2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Topic implements Serializable {

    private String id;
    private String headline;
    private String summary;
    private String canonicalURL;
    private String shareUrl;
    private Photo mediaAsset;
    /**
     * The counts are boxed, so they stay null when the JSON omits them, and callers that unbox
     * them must handle null.
     */
    private Integer articleCount;
    private Integer imageGalleryCount;
    private Integer videosCount;
    /**
     * The accessors are isTopicFollowed and setTopicFollowed, so Jackson maps the property as
     * topicFollowed rather than using this field's name.
     */
    private boolean isTopicFollowed;
    private boolean hot;
    /**
     * TopicsListContainer.getHotTopics uses this to sort hot topics in ascending order; it
     * defaults to 0.
     */
    private int hotTopicRank;

    public Topic() {
    }

    /**
     * Copies the headline, summary, the three counts and the media asset from newTopic. It leaves
     * id, both URLs, the followed and hot flags and the rank unchanged, so a locally set followed
     * flag is kept. Values are assigned by reference, so both topics share one Photo object, and a
     * null newTopic throws NullPointerException.
     */
    public void copyTopicData(Topic newTopic) {
        this.headline = newTopic.getHeadline();
        this.summary = newTopic.getSummary();
        this.articleCount = newTopic.getArticleCount();
        this.videosCount = newTopic.getVideosCount();
        this.imageGalleryCount = newTopic.getImageGalleryCount();
        this.mediaAsset = newTopic.getMediaAsset();
    }

    public String getCanonicalURL() {
        return canonicalURL;
    }

    public void setCanonicalURL(String canonicalURL) {
        this.canonicalURL = canonicalURL;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public Photo getMediaAsset() {
        return mediaAsset;
    }

    public void setMediaAsset(Photo mediaAsset) {
        this.mediaAsset = mediaAsset;
    }

    public Integer getArticleCount() {
        return articleCount;
    }

    public void setArticleCount(Integer articleCount) {
        this.articleCount = articleCount;
    }

    public Integer getImageGalleryCount() {
        return imageGalleryCount;
    }

    public void setImageGalleryCount(Integer imageGalleryCount) {
        this.imageGalleryCount = imageGalleryCount;
    }

    public Integer getVideosCount() {
        return videosCount;
    }

    public void setVideosCount(Integer videosCount) {
        this.videosCount = videosCount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isHot() {
        return this.hot;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public boolean isTopicFollowed() {
        return isTopicFollowed;
    }

    public void setTopicFollowed(boolean topicFollowed) {
        isTopicFollowed = topicFollowed;
    }

    public int getHotTopicRank() {
        return hotTopicRank;
    }

    public void setHotTopicRank(int hotTopicRank) {
        this.hotTopicRank = hotTopicRank;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
