/*
 * Plain mutable holder with no logic. Each field has a getter and a setter that read or write it
 * directly, with no checks and no copies, so a Date or Photo set here is the same object the
 * caller holds. Other code fills an instance field by field and reads it back. Nothing here
 * validates or derives values, so any combination, including all fields left null or zero, forms a
 * valid object.
 */
package com.bradeza.android.fragment.scrollable;

import com.bradeza.android.dto.v2.Photo;

import java.util.Date;

/**
 * One item of the video feeds and the cast queue: the playable URL and the texts and image shown
 * with it. contentFullTeaserStr keeps the teaser the item was built from, as JSON. width and height
 * are the video's own size, containerWidth and containerHeight the size of the view it plays in.
 * position is the playback position the player had reached.
 */
public class VideoDto {

    /**
     * videoId and mediaId are separate fields; nothing here links or checks one against the other.
     */
    private String videoId;
    private String videoUrl;
    private String videoImageUrl;
    private String headline;
    private String socialHeadline;
    private String summary;
    private String description;
    private String category;
    /**
     * The getter returns the stored Date itself, so changing that object also changes this item.
     */
    private Date date;
    /**
     * Kept as raw text; nothing here parses or checks its format.
     */
    private String runTime;
    private String shareUrl;
    private String mediaId;
    private String type;
    /**
     * Stored only as text; turning it back into a teaser is left to whoever reads it.
     */
    private String contentFullTeaserStr;
    /**
     * The four sizes are plain ints that stay 0 until set, so a reader can get 0 for an item whose
     * sizes were never filled.
     */
    private int width;
    private int height;
    private int containerWidth;
    private int containerHeight;
    /**
     * False unless set.
     */
    private boolean liveStream;
    /**
     * The getter hands out the stored Photo itself, not a copy.
     */
    private Photo mediaAsset;
    /**
     * Stays 0.0 until a position is stored; it is a double, so fractional values are kept.
     */
    private double position;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoImageUrl() {
        return videoImageUrl;
    }

    public void setVideoImageUrl(String videoImageUrl) {
        this.videoImageUrl = videoImageUrl;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getSocialHeadline() {
        return socialHeadline;
    }

    public void setSocialHeadline(String socialHeadline) {
        this.socialHeadline = socialHeadline;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getRunTime() {
        return runTime;
    }

    public void setRunTime(String runTime) {
        this.runTime = runTime;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContentFullTeaserStr() {
        return contentFullTeaserStr;
    }

    public void setContentFullTeaserStr(String contentFullTeaserStr) {
        this.contentFullTeaserStr = contentFullTeaserStr;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getContainerWidth() {
        return containerWidth;
    }

    public void setContainerWidth(int containerWidth) {
        this.containerWidth = containerWidth;
    }

    public int getContainerHeight() {
        return containerHeight;
    }

    public void setContainerHeight(int containerHeight) {
        this.containerHeight = containerHeight;
    }

    public boolean isLiveStream() {
        return liveStream;
    }

    public void setLiveStream(boolean liveStream) {
        this.liveStream = liveStream;
    }

    public Photo getMediaAsset() {
        return mediaAsset;
    }

    public void setMediaAsset(Photo mediaAsset) {
        this.mediaAsset = mediaAsset;
    }

    public double getPosition() {
        return position;
    }

    public void setPosition(double position) {
        this.position = position;
    }
}
