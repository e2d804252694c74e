package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * One stream address of a live or radio stream, with the platform it is meant for (for example
 * "HLSANDROID" or "DefaultRadio"). Unknown keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LiveStreamUrl implements Serializable {

    private String url;
    private String platform;

    public LiveStreamUrl() {
    }

    /**
     * A URL with no platform, as set from a fixed address.
     */
    public LiveStreamUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
