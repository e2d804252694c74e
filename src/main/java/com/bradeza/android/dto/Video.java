/*
 * Video content extending ContentHero with a runtime string, a photo and video URLs read from the
 * "video-url" key. Unknown keys are ignored, and the object returns itself as response data.
 */
package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)

public class Video extends ContentHero {
    /**
     * Runtime is kept as text with no parsing or unit conversion.
     */
    private String runtime;
    private Photo photo;
    private List<VideoUrl> videoUrls;

    public String getRuntime() {
        return runtime;
    }

    public void setRuntime(String runtime) {
        this.runtime = runtime;
    }

    public Photo getPhoto() {
        return photo;
    }

    public void setPhoto(Photo photo) {
        this.photo = photo;
    }

    /**
     * Hyphenated key "video-url", the same key that SearchStoryResponse uses.
     */
    @JsonProperty(value = "video-url")
    public List<VideoUrl> getVideoUrls() {
        return videoUrls;
    }

    public void setVideoUrls(List<VideoUrl> videoUrls) {
        this.videoUrls = videoUrls;
    }

    @Override
    public ResponseData getResponsedData() {
        return this;
    }
}
