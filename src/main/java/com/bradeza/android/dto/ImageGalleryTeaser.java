package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Teaser of an image gallery in the gallery list: the common content fields plus its category,
 * section, share and canonical URLs, the number of images and the older-style cover photo.
 * Unknown keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ImageGalleryTeaser extends Content {

    private String category;
    private String section;
    private String shareUrl;
    private String canonicalURL;
    /**
     * Boxed, so it is null when absent.
     */
    private Integer imageCount;
    private Photo photo;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getCanonicalURL() {
        return canonicalURL;
    }

    public void setCanonicalURL(String canonicalURL) {
        this.canonicalURL = canonicalURL;
    }

    public Integer getImageCount() {
        return imageCount;
    }

    public void setImageCount(Integer imageCount) {
        this.imageCount = imageCount;
    }

    public Photo getPhoto() {
        return photo;
    }

    public void setPhoto(Photo photo) {
        this.photo = photo;
    }
}
