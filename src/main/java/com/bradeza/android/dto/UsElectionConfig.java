/*
 * Plain holder for election settings read from JSON: two candidate names, a base URL, an election
 * date, live story ids and banner settings. Unknown keys are ignored. No JsonProperty annotations
 * are present, so each JSON key equals its field name.
 */
package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)

public class UsElectionConfig {

    private String repCandidateName;
    private String demCandidateName;

    private String baseUrl;

    /**
     * Jackson turns the JSON value into a Date according to the mapper's date settings.
     */
    private Date electionDate;

    /**
     * A single String, not a list; splitting it into separate ids is left to the caller.
     */
    private String liveStoryIds;

    /**
     * Kept as raw text; nothing here parses it.
     */
    private String bannerConfig;

    public String getRepCandidateName() {
        return repCandidateName;
    }

    public void setRepCandidateName(String repCandidateName) {
        this.repCandidateName = repCandidateName;
    }

    public String getDemCandidateName() {
        return demCandidateName;
    }

    public void setDemCandidateName(String demCandidateName) {
        this.demCandidateName = demCandidateName;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public Date getElectionDate() {
        return electionDate;
    }

    public void setElectionDate(Date electionDate) {
        this.electionDate = electionDate;
    }

    public String getLiveStoryIds() {
        return liveStoryIds;
    }

    public void setLiveStoryIds(String liveStoryIds) {
        this.liveStoryIds = liveStoryIds;
    }

    public String getBannerConfig() {
        return bannerConfig;
    }

    public void setBannerConfig(String bannerConfig) {
        this.bannerConfig = bannerConfig;
    }
}
