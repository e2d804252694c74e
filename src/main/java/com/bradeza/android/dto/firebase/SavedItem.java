package com.bradeza.android.dto.firebase;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * A saved (favorite) item as kept in the user's Firestore document: enough to list it without
 * loading the content (id, type, title, label, date, duration, image, share URL and flags).
 * Unknown keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SavedItem implements Serializable {
    /**
     * The content id without its URN prefix; a decimal number, since it is also the local favorites key.
     */
    private String entityId;
    /**
     * Lower-case content type such as "article", "video" or "image_gallery".
     */
    private String entityType;
    private String title;
    private String label;
    /**
     * The display date as a string, as written by AppUtils.getDateString.
     */
    private String date;
    private String duration;
    private String imageUrl;
    private String shareUrl;
    private String programUrl;
    private String bloggerName;
    private String bloggerImage;
    private String exclusiveText;
    /**
     * Boxed, so it is null when the item is not a gallery.
     */
    private Integer imageCount;
    private boolean exclusive;
    private boolean breaking;
    private boolean infographic;
    private boolean video360;

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getProgramUrl() {
        return programUrl;
    }

    public void setProgramUrl(String programUrl) {
        this.programUrl = programUrl;
    }

    public String getBloggerName() {
        return bloggerName;
    }

    public void setBloggerName(String bloggerName) {
        this.bloggerName = bloggerName;
    }

    public String getBloggerImage() {
        return bloggerImage;
    }

    public void setBloggerImage(String bloggerImage) {
        this.bloggerImage = bloggerImage;
    }

    public String getExclusiveText() {
        return exclusiveText;
    }

    public void setExclusiveText(String exclusiveText) {
        this.exclusiveText = exclusiveText;
    }

    public Integer getImageCount() {
        return imageCount;
    }

    public void setImageCount(Integer imageCount) {
        this.imageCount = imageCount;
    }

    public boolean isExclusive() {
        return exclusive;
    }

    public void setExclusive(boolean exclusive) {
        this.exclusive = exclusive;
    }

    public boolean isBreaking() {
        return breaking;
    }

    public void setBreaking(boolean breaking) {
        this.breaking = breaking;
    }

    public boolean isInfographic() {
        return infographic;
    }

    public void setInfographic(boolean infographic) {
        this.infographic = infographic;
    }

    public boolean isVideo360() {
        return video360;
    }

    public void setVideo360(boolean video360) {
        this.video360 = video360;
    }
}
