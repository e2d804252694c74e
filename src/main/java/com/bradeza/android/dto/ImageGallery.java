/*
 * Extends ContentHero with a gallery's photo list and a list of content teasers, and serves as its
 * own response data. Jackson skips unknown JSON keys.
 */
package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ImageGallery extends ContentHero {
    private List<ContentTeaser> imageGalleries;
    private List<com.bradeza.android.dto.v2.Photo> images;

    @JsonProperty("images")
    public List<com.bradeza.android.dto.v2.Photo> getGalleryImages() {
        return images;
    }

    public void setGalleryImages(List<com.bradeza.android.dto.v2.Photo> images) {
        this.images = images;
    }

    /**
     * The JSON key imageGalleries is exposed in Java as related stories.
     */
    @JsonProperty("imageGalleries")
    public List<ContentTeaser> getRelatedStories() {
        return imageGalleries;
    }

    public void setRelatedStories(List<ContentTeaser> imageGalleries) {
        this.imageGalleries = imageGalleries;
    }

    /**
     * Returns the gallery itself, since through ContentHero it already is a ResponseData.
     */
    @Override
    public ResponseData getResponsedData() {
        return this;
    }
}
