/*
 * Holds app update data that Jackson binds from JSON, skipping unknown keys. It has no
 * annotations, so each key is the camel-case bean name, for example appDownloadUrl or
 * minimumSupportedOSVersion. Every field is a plain stored value with no checks or defaults.
 */
package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ApplicationVersion implements Serializable {

    /**
     * Version values stay raw strings here and nothing in this class parses or compares them.
     */
    private String latestVersion;
    /**
     * Null, not an empty array, when the features key is absent.
     */
    private FeatureDetails[] features;
    private String appDownloadUrl;
    private String tabletDownloadUrl;
    private String minimumSupportedVersion;
    /**
     * Stays null when the key is missing, a state callers must tell apart from false.
     */
    private Boolean showUpdateAlert;
    private String minimumSupportedOSVersion;


    public String getLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public FeatureDetails[] getFeatures() {
        return features;
    }

    public void setFeatures(FeatureDetails[] features) {
        this.features = features;
    }

    public String getAppDownloadUrl() {
        return appDownloadUrl;
    }

    public void setAppDownloadUrl(String appDownloadUrl) {
        this.appDownloadUrl = appDownloadUrl;
    }

    public String getTabletDownloadUrl() {
        return tabletDownloadUrl;
    }

    public void setTabletDownloadUrl(String tabletDownloadUrl) {
        this.tabletDownloadUrl = tabletDownloadUrl;
    }

    public String getMinimumSupportedVersion() {
        return minimumSupportedVersion;
    }

    public void setMinimumSupportedVersion(String minimumSupportedVersion) {
        this.minimumSupportedVersion = minimumSupportedVersion;
    }

    public Boolean getShowUpdateAlert() {
        return showUpdateAlert;
    }

    public void setShowUpdateAlert(Boolean showUpdateAlert) {
        this.showUpdateAlert = showUpdateAlert;
    }

    public String getMinimumSupportedOSVersion() {
        return minimumSupportedOSVersion;
    }

    public void setMinimumSupportedOSVersion(String minimumSupportedOSVersion) {
        this.minimumSupportedOSVersion = minimumSupportedOSVersion;
    }


}
