package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

/**
 * The "snippet" part of a YouTube playlist item. Unknown keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class YoutubeVideoSnippet implements Serializable {

    private Date publishedAt;
    private String title;
    private String description;
    private YoutubeVideoThumbnail thumbnails;
    /**
     * Position in the playlist, null when the item is not a playlist item.
     */
    private Integer position;
    private ResourceId resourceId;

    public Date getPublishedAt() {
        return publishedAt;
    }

    public void setPublishedAt(Date publishedAt) {
        this.publishedAt = publishedAt;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public YoutubeVideoThumbnail getThumbnails() {
        return thumbnails;
    }

    public void setThumbnails(YoutubeVideoThumbnail thumbnails) {
        this.thumbnails = thumbnails;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public ResourceId getResourceId() {
        return resourceId;
    }

    public void setResourceId(ResourceId resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * The resource a playlist item points at; for videos it carries the video id.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResourceId implements Serializable {

        private String videoId;

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }
    }
}
