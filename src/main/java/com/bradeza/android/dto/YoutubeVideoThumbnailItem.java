package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * One thumbnail size of a YouTube item. Unknown keys such as width and height are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class YoutubeVideoThumbnailItem implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
