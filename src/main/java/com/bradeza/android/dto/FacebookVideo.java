package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.bradeza.android.dto.v2.DefaultContainer;

/**
 * The Facebook video the timeline links to: only its playable URL is read. Unknown keys are
 * skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FacebookVideo extends DefaultContainer {

    /**
     * Null or empty when no video is available; callers then show a connection error.
     */
    private String videoUrl;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
