/*
 * Describes a live stream: a headline, a summary, an enabled switch, an image and two lists of
 * stream URLs, under live_stream_url and vertical_live_stream_url. Jackson builds it through the
 * no-argument constructor and the setters, skips unknown keys and writes the four listed
 * properties first.
 */
package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"headline", "summary", "enabled", "live_stream_url"})
public class LiveStream {
    private String headline;
    private String summary;
    private boolean enabled;
    private String liveStreamImage;
    private List<LiveStreamUrl> liveStreamUrl;
    private List<LiveStreamUrl> verticalLiveStreamUrl;

    // Jackson uses this constructor, so any JSON that omits headline, summary or enabled keeps
    // these values: the same fixed text for both strings, and enabled set to true. The URL lists
    // and the image stay null.
    public LiveStream() {
        headline = " this is a headline";
        summary = " this is a headline";
        enabled = true;
    }

    // Leaves liveStreamImage and verticalLiveStreamUrl null, and stores the given list as the same
    // reference.
    public LiveStream(String headline, String summary, boolean enabled, List<LiveStreamUrl> liveStreamUrl) {
        this.headline = headline;
        this.summary = summary;
        this.enabled = enabled;
        this.liveStreamUrl = liveStreamUrl;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @JsonProperty("live_stream_url")
    public List<LiveStreamUrl> getLiveStreamUrl() {
        return liveStreamUrl;
    }

    public void setLiveStreamUrl(List<LiveStreamUrl> liveStreamUrl) {
        this.liveStreamUrl = liveStreamUrl;
    }

    @JsonProperty("vertical_live_stream_url")
    public List<LiveStreamUrl> getVerticalLiveStreamUrl() {
        return verticalLiveStreamUrl;
    }

    public void setVerticalLiveStreamUrl(List<LiveStreamUrl> verticalLiveStreamUrl) {
        this.verticalLiveStreamUrl = verticalLiveStreamUrl;
    }

    @JsonProperty("live_stream_image")
    public String getLiveStreamImage() {
        return liveStreamImage;
    }

    // Its implied property name, live_stream_image, already matches the key on the getter, so
    // Jackson binds both to one property.
    public void setLive_stream_image(String liveStreamImage) {
        this.liveStreamImage = liveStreamImage;
    }

}
