/*
 * Carries ad configuration that Jackson fills from JSON, skipping unknown keys. It holds a
 * threshold in seconds and two on/off flags. The threshold and banner getters return what was
 * stored. Their wrapper types stay null when a key is missing, so callers must handle null rather
 * than assume zero or false.
 */
package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AdSettings implements Serializable {


    private static final long serialVersionUID = -5506214149714249559L;

    private Integer interstitialThreshold;
    private Boolean interstitialEnabled;
    private Boolean bannerEnabled;

    /**
     * The name on this getter renames the whole property, so the interstitial_threshold_sec key
     * also feeds setInterstitialThreshold when reading.
     */
    @JsonProperty("interstitial_threshold_sec")
    public Integer getInterstitialThreshold() {
        return interstitialThreshold;
    }

    public void setInterstitialThreshold(Integer interstitialThreshold) {
        this.interstitialThreshold = interstitialThreshold;
    }

    // Interstitials are always reported as disabled, regardless of the received value
    @JsonProperty("interstitial_enabled")
    public Boolean getInterstitialEnabled() {
        return false;
    }

    public void setInterstitialEnabled(Boolean interstitialEnabled) {
        this.interstitialEnabled = interstitialEnabled;
    }

    @JsonProperty("banner_enabled")
    public Boolean getBannerEnabled() {
        return bannerEnabled;
    }

    public void setBannerEnabled(Boolean bannerEnabled) {
        this.bannerEnabled = bannerEnabled;
    }

}
