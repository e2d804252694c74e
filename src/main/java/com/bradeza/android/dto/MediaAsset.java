package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * A media asset of a v1 teaser or story (a photo or a video): its own link, its photo, its run
 * time and its video renditions. Unknown keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MediaAsset implements Serializable {

    private String id;
    /**
     * For example "IMAGE" or "VIDEO".
     */
    private String type;
    private String self;
    private String imageUrl;
    private String teaserUrl;
    private String runTime;
    private Photo photo;
    private List<VideoUrl> videoUrls;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Excluded from JSON. For an id under the "urn:bradeza:" prefix it returns the text after the
     * last colon. Any other id, including null, is returned unchanged.
     */
    @JsonIgnore
    public String getNonUrnId() {
        if (id != null && id.startsWith("urn:bradeza:")) {
            return id.substring(id.lastIndexOf(":") + 1);
        }
        return id;
    }

    public String getSelf() {
        return self;
    }

    public void setSelf(String self) {
        this.self = self;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTeaserUrl() {
        return teaserUrl;
    }

    public void setTeaserUrl(String teaserUrl) {
        this.teaserUrl = teaserUrl;
    }

    /**
     * The JSON key is lowercase "runtime", as in Video.
     */
    @JsonProperty("runtime")
    public String getRunTime() {
        return runTime;
    }

    public void setRunTime(String runTime) {
        this.runTime = runTime;
    }

    public Photo getPhoto() {
        return photo;
    }

    public void setPhoto(Photo photo) {
        this.photo = photo;
    }

    /**
     * Bound to the JSON key "video-url", as in Video.
     */
    @JsonProperty("video-url")
    public List<VideoUrl> getVideoUrls() {
        return videoUrls;
    }

    public void setVideoUrls(List<VideoUrl> videoUrls) {
        this.videoUrls = videoUrls;
    }
}
