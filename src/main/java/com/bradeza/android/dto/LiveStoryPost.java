/*
 * Represents one post inside a live story, read from JSON. It holds a headline, subtitle, summary,
 * body elements, blogger, media asset and rank, several URL strings, and flags for breaking,
 * exclusive, full display, infographic and video preview. Jackson creates it with the default
 * constructor, fills it through the setters and ignores unknown keys. getCanonicalUrl is the only
 * member that computes a value: it joins the post id and the content suffix into a path.
 */
package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.bradeza.android.dto.v2.Blogger;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LiveStoryPost extends ResponseData implements Serializable {
    private String type;
    private String headline;
    private Blogger blogger;
    private BodyElement[] bodyItems;
    private String contentFriendlySuffix;
    /**
     * This is a primitive long, so an absent contentId reads as 0.
     */
    private long contentId;

    /**
     * Unlike lastUpdatedDate, which stays a string, this is a Date converted by Jackson's own date
     * handling.
     */
    private Date assigningDate;
    /**
     * Also a primitive long that defaults to 0; getCanonicalUrl puts it at the start of the path.
     */
    private long liveStoryPostId;
    private com.bradeza.android.dto.v2.Photo mediaAsset;
    private String summary;
    /**
     * Defaults to 0 when the JSON has no rank.
     */
    private int rank;

    /**
     * The explicit false matches the Java default. Jackson maps this to the key singlePost,
     * derived from isSinglePost and setSinglePost, because no annotation renames it.
     */
    private boolean isSinglePost = false;
    /**
     * Read and written under the key isBreaking through the annotated getter below.
     */
    private boolean isBreaking;

    private boolean exclusive;
    private String exclusiveText;
    private boolean showFull;
    private boolean infographic;
    private Content customHtml;

    private String subTitle;
    private String author;


    private String lastUpdatedDate;
    private String friendlySuffix;
    private String shareUrl;

    private String socialHeadline;

    private boolean allowVideoPreview;

    public boolean isAllowVideoPreview() {
        return allowVideoPreview;
    }

    public void setAllowVideoPreview(boolean allowVideoPreview) {
        this.allowVideoPreview = allowVideoPreview;
    }

    private String programUrl;

    /**
     * This getter and setter come before the teaserUrl field they use; Java allows a field to be
     * declared after the methods that read it.
     */
    public String getTeaserUrl() {
        return teaserUrl;
    }

    public void setTeaserUrl(String teaserUrl) {
        this.teaserUrl = teaserUrl;
    }

    private String teaserUrl;


    public String getProgramUrl() {
        return programUrl;
    }

    public void setProgramUrl(String programUrl) {
        this.programUrl = programUrl;
    }

    public void setBreaking(boolean isBreaking) {
        this.isBreaking = isBreaking;
    }

    /**
     * Names the property isBreaking instead of the "breaking" that Jackson would infer from the
     * getter. setBreaking is joined to it by its implied name.
     */
    @JsonProperty("isBreaking")
    public boolean isBreaking() {
        return isBreaking;
    }

    public boolean isExclusive() {
        return exclusive;
    }

    public void setExclusive(boolean exclusive) {
        this.exclusive = exclusive;
    }

    public String getExclusiveText() {
        return exclusiveText;
    }

    public void setExclusiveText(String exclusiveText) {
        this.exclusiveText = exclusiveText;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public Blogger getBlogger() {
        return blogger;
    }

    public void setBlogger(Blogger blogger) {
        this.blogger = blogger;
    }

    public boolean isSinglePost() {
        return isSinglePost;
    }

    public void setSinglePost(boolean isSinglePost) {
        this.isSinglePost = isSinglePost;
    }

    public Content getCustomHtml() {
        return customHtml;
    }

    public void setCustomHtml(Content customHtml) {
        this.customHtml = customHtml;
    }

    /**
     * Returns the stored array itself, so edits by callers change this post's body.
     */
    public BodyElement[] getBodyItems() {
        return bodyItems;
    }

    public void setBodyItems(BodyElement[] bodyItems) {
        this.bodyItems = bodyItems;
    }

    public String getContentFriendlySuffix() {
        return contentFriendlySuffix;
    }

    public void setContentFriendlySuffix(String contentFriendlySuffix) {
        this.contentFriendlySuffix = contentFriendlySuffix;
    }

    public long getContentId() {
        return contentId;
    }

    public void setContentId(long contentId) {
        this.contentId = contentId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public boolean isShowFull() {
        return showFull;
    }

    public void setShowFull(boolean showFull) {
        this.showFull = showFull;
    }

    public String getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public void setLastUpdatedDate(String lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }

    public Date getAssigningDate() {
        return assigningDate;
    }

    public void setAssigningDate(Date assigningDate) {
        this.assigningDate = assigningDate;
    }

    public boolean isInfographic() {
        return infographic;
    }

    public void setInfographic(boolean infographic) {
        this.infographic = infographic;
    }

    public String getFriendlySuffix() {
        return friendlySuffix;
    }

    public void setFriendlySuffix(String friendlySuffix) {
        this.friendlySuffix = friendlySuffix;
    }

    public long getLiveStoryPostId() {
        return liveStoryPostId;
    }

    public void setLiveStoryPostId(long liveStoryPostId) {
        this.liveStoryPostId = liveStoryPostId;
    }

    public com.bradeza.android.dto.v2.Photo getMediaAsset() {
        return mediaAsset;
    }

    public void setMediaAsset(com.bradeza.android.dto.v2.Photo mediaAsset) {
        this.mediaAsset = mediaAsset;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getSocialHeadline() {
        return socialHeadline;
    }

    public void setSocialHeadline(String socialHeadline) {
        this.socialHeadline = socialHeadline;
    }

    /**
     * Builds the path from two stored values on every call; nothing is cached. For liveStoryPostId
     * 42 and contentFriendlySuffix "goal-update" it returns "/42-goal-update". A null suffix is
     * joined as the text "null", giving "/42-null", and an unset id gives "/0-" followed by the
     * suffix. Because this is a public getter, Jackson writes it out as canonicalUrl when
     * serializing.
     */
    public String getCanonicalUrl() {
        return "/" + this.getLiveStoryPostId() + "-" + this.getContentFriendlySuffix();
    }

    /**
     * Declared next to its accessors near the end of the class and read from the key sectionUrl.
     */
    private String sectionUrl;

    public String getSectionUrl() {
        return sectionUrl;
    }

    public void setSectionUrl(String sectionUrl) {
        this.sectionUrl = sectionUrl;
    }

}
