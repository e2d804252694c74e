/*
 * Describes the radio stream as an enabled switch and a list of stream URLs, read from and written
 * to JSON in that order.
 */
package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"enabled", "radio_stream_url"})
public class RadioStream {

    private boolean enabled;
    private List<LiveStreamUrl> radioStreamUrl;

    // Jackson builds instances through this constructor, so a payload without an enabled key
    // leaves the stream enabled.
    public RadioStream() {
        this.enabled = true;
    }

    public RadioStream(boolean enabled, List<LiveStreamUrl> radioStreamUrl) {
        this.enabled = enabled;
        // Goes through the setter, which stores the given list reference as it is.
        this.setRadioStreamUrl(radioStreamUrl);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @JsonProperty("radio_stream_url")
    public List<LiveStreamUrl> getRadioStreamUrl() {
        return radioStreamUrl;
    }

    public void setRadioStreamUrl(List<LiveStreamUrl> radioStreamUrl) {
        this.radioStreamUrl = radioStreamUrl;
    }
}
