/*
 * Carries one live story as response data: headline and social headline, section and category,
 * topic, author, switches for sharing and comments, tags, geo data, highlight text, a post count,
 * images and a linked live event teaser. Jackson builds it by calling the no-argument constructor
 * and then the setters, and it skips JSON keys that have no property here. Fields are declared
 * among the accessors. Their order does not affect mapping, which follows the getter and setter
 * names. Serializable lets the whole object pass through Java serialization when its field types
 * allow it.
 */
package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.bradeza.android.dto.v2.ContentFullTeaser;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LiveStory extends ResponseData implements Serializable {
    /**
     * Full teaser read from the JSON key liveEvent; null when the key is absent.
     */
    private ContentFullTeaser liveEvent;
    private String category;
    private String section;
    private UsElectionConfig usElectionConfig;

    /**
     * This is a primitive flag, so an absent key leaves it false rather than null. The same holds
     * for the other boolean fields below.
     */
    private boolean allowVideoPreview;

    public boolean isAllowVideoPreview() {
        return allowVideoPreview;
    }

    public void setAllowVideoPreview(boolean allowVideoPreview) {
        this.allowVideoPreview = allowVideoPreview;
    }

    /**
     * The election settings object is passed through as received and is null if absent.
     */
    public UsElectionConfig getUsElectionConfig() {
        return usElectionConfig;
    }

    public void setUsElectionConfig(UsElectionConfig usElectionConfig) {
        this.usElectionConfig = usElectionConfig;
    }

    /**
     * This is an Integer rather than an int, so an absent topic id stays null. Callers that unbox
     * it must check for null first.
     */
    private Integer topicId;

    private Content customHtml;

    private String type;

    /**
     * Free-form type text, with no check against a fixed set of values.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    private String headline;
    /**
     * The field name starts with "is", but Jackson takes the property name from the accessors, not
     * from this private field.
     */
    private boolean isBreaking;
    /**
     * Kept as the raw JSON string; this class does no date parsing.
     */
    private String lastEditDate;

    private String socialHeadline;
    private boolean allowComments;
    private boolean allowSharing;
    private String createdBy;
    private String sectionUrl;

    private String topicTitle;
    private String shareUrl;
    private String urlFriendlySuffix;
    private String author;
    private boolean exclusive;

    private Geo geo;

    /**
     * The array is stored and returned as the same reference, so changes a caller makes to the
     * returned array show up in this object.
     */
    private String[] tags;

    private String storyHighlights;

    /**
     * Nullable count of posts; it is null when the key is absent, unlike the primitive fields.
     */
    private Integer totalPosts;

    private String canonicalURL;

    /**
     * Both images use the v2 Photo type by its fully qualified name and come from the keys
     * backgroundImageDesktop and mediaAsset.
     */
    private com.bradeza.android.dto.v2.Photo backgroundImageDesktop;

    private com.bradeza.android.dto.v2.Photo mediaAsset;

    /**
     * The story id is kept as a String, unlike the Integer topicId.
     */
    private String id;

    private String label;

    public ContentFullTeaser getLiveEvent() {
        return liveEvent;
    }

    public void setLiveEvent(ContentFullTeaser liveEvent) {
        this.liveEvent = liveEvent;
    }

    public Content getCustomHtml() {
        return customHtml;
    }

    public void setCustomHtml(Content customHtml) {
        this.customHtml = customHtml;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    /**
     * Without this annotation Jackson would name the property "breaking" after the getter. With
     * it, the key is isBreaking for both reading and writing, and setBreaking joins the same
     * property through its implied name.
     */
    @JsonProperty("isBreaking")
    public boolean isBreaking() {
        return isBreaking;
    }

    public void setBreaking(boolean isBreaking) {
        this.isBreaking = isBreaking;
    }

    public String getLastEditDate() {
        return lastEditDate;
    }

    public void setLastEditDate(String lastEditDate) {
        this.lastEditDate = lastEditDate;
    }

    public String getSocialHeadline() {
        return socialHeadline;
    }

    public void setSocialHeadline(String socialHeadline) {
        this.socialHeadline = socialHeadline;
    }

    public boolean isAllowComments() {
        return allowComments;
    }

    public void setAllowComments(boolean allowComments) {
        this.allowComments = allowComments;
    }

    public boolean isAllowSharing() {
        return allowSharing;
    }

    public void setAllowSharing(boolean allowSharing) {
        this.allowSharing = allowSharing;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getSectionUrl() {
        return sectionUrl;
    }

    public void setSectionUrl(String sectionUrl) {
        this.sectionUrl = sectionUrl;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public Integer getTopicId() {
        return topicId;
    }

    public void setTopicId(Integer topicId) {
        this.topicId = topicId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getUrlFriendlySuffix() {
        return urlFriendlySuffix;
    }

    public void setUrlFriendlySuffix(String urlFriendlySuffix) {
        this.urlFriendlySuffix = urlFriendlySuffix;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public boolean isExclusive() {
        return exclusive;
    }

    public void setExclusive(boolean exclusive) {
        this.exclusive = exclusive;
    }

    public Geo getGeo() {
        return geo;
    }

    public void setGeo(Geo geo) {
        this.geo = geo;
    }

    public String[] getTags() {
        return tags;
    }

    public void setTags(String[] tags) {
        this.tags = tags;
    }

    public String getStoryHighlights() {
        return storyHighlights;
    }

    public void setStoryHighlights(String storyHighlights) {
        this.storyHighlights = storyHighlights;
    }

    public Integer getTotalPosts() {
        return totalPosts;
    }

    public void setTotalPosts(Integer totalPosts) {
        this.totalPosts = totalPosts;
    }

    public String getCanonicalURL() {
        return canonicalURL;
    }

    public void setCanonicalURL(String canonicalURL) {
        this.canonicalURL = canonicalURL;
    }

    public com.bradeza.android.dto.v2.Photo getMediaAsset() {
        return mediaAsset;
    }

    public void setMediaAsset(com.bradeza.android.dto.v2.Photo mediaAsset) {
        this.mediaAsset = mediaAsset;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public com.bradeza.android.dto.v2.Photo getBackgroundImageDesktop() {
        return backgroundImageDesktop;
    }

    public void setBackgroundImageDesktop(com.bradeza.android.dto.v2.Photo backgroundImageDesktop) {
        this.backgroundImageDesktop = backgroundImageDesktop;
    }
}
