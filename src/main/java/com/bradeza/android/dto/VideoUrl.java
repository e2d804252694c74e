package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * One rendition of a video: its URL, a fallback URL, the platform it is encoded for (for example
 * "MobileH264") and its frame size. Unknown keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VideoUrl implements Serializable {

    private String url;
    private String fallbackUrl;
    private String platform;
    /**
     * 0 when absent.
     */
    private int width;
    private int height;

    public VideoUrl() {
    }

    /**
     * A bare URL with no platform, fallback or size.
     */
    public VideoUrl(String url) {
        this.url = url;
    }

    public VideoUrl(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFallbackUrl() {
        return fallbackUrl;
    }

    public void setFallbackUrl(String fallbackUrl) {
        this.fallbackUrl = fallbackUrl;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
