package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * A poll: its question text, list and header images, its page URL and its share URL. Unknown keys
 * are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Poll implements Serializable {

    private String id;
    private String message;
    private String image;
    private String headerImage;
    private String url;
    private String shareUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Excluded from JSON. For an id under the "urn:bradeza:" prefix it returns the text after the
     * last colon, e.g. "urn:bradeza:poll:7" gives "7". Any other id, including null, is returned
     * unchanged.
     */
    @JsonIgnore
    public String getNonUrnId() {
        if (id != null && id.startsWith("urn:bradeza:")) {
            return id.substring(id.lastIndexOf(":") + 1);
        }
        return id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public void setHeaderImage(String headerImage) {
        this.headerImage = headerImage;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
