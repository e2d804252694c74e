/*
 * Jackson-bound video teaser that adds a photo, a list position and a run-time string to the
 * fields inherited from Content; JSON keys with no matching property are skipped instead of
 * failing the parse.
 */
package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VideoTeaser extends Content {

    private Photo photo;
    /**
     * Primitive, so it stays 0 when the JSON has no position.
     */
    private int position;
    private String runTime;
    private VideoTeaser videoUrl;

    public Photo getPhoto() {
        return photo;
    }

    public void setPhoto(Photo photo) {
        this.photo = photo;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getRunTime() {
        return runTime;
    }

    public void setRunTime(String runTime) {
        this.runTime = runTime;
    }

    public VideoTeaser getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(VideoTeaser videoUrl) {
        this.videoUrl = videoUrl;
    }
}
