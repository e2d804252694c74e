package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

/**
 * Common part of a YouTube Data API item. Only the content details are read; unknown keys are
 * skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class YoutubeBaseItem implements Serializable {

    /**
     * Null when the request did not ask for the contentDetails part.
     */
    private ContentDetails contentDetails;

    public ContentDetails getContentDetails() {
        return contentDetails;
    }

    public void setContentDetails(ContentDetails contentDetails) {
        this.contentDetails = contentDetails;
    }

    /**
     * The "contentDetails" part of an item.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ContentDetails implements Serializable {

        private Date videoPublishedAt;

        public Date getVideoPublishedAt() {
            return videoPublishedAt;
        }

        public void setVideoPublishedAt(Date videoPublishedAt) {
            this.videoPublishedAt = videoPublishedAt;
        }
    }
}
