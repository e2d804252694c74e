/*
 * Holds one row of the US_ELECTION_ENTITY table as plain mutable fields. UsElectionEntityDao
 * builds instances through the all-arguments constructor and fills existing ones through the
 * setters. Every field uses a reference type, so a SQL NULL column maps to null instead of a
 * default such as 0.
 */
package com.bradeza.android.entity;

import java.util.Date;

/**
 * Entity mapped to table "US_ELECTION_ENTITY".
 */
public class UsElectionEntity {

    /**
     * Primary key; null means the entity has not been inserted yet, which makes the DAO's hasKey
     * return false and lets SQLite choose the row id.
     */
    private Long id;
    private String bannerConfig;
    private String liveStoryIds;
    /**
     * Persisted by the DAO as epoch milliseconds in an INTEGER column, so only millisecond
     * precision survives a round trip.
     */
    private java.util.Date electionDate;
    private Long responseId;
    private String jsonContent;
    private String baseUrl;
    private String demCandidateName;
    private String repCandidateName;

    /**
     * Parameter order matches column order 0 to 8 used by the DAO's readEntity; swapping two
     * String parameters would still compile but would store values in the wrong fields.
     */
    public UsElectionEntity(Long id, String bannerConfig, String liveStoryIds, Date electionDate, Long responseId,
            String jsonContent, String baseUrl, String demCandidateName, String repCandidateName) {
        this.id = id;
        this.bannerConfig = bannerConfig;
        this.liveStoryIds = liveStoryIds;
        this.electionDate = electionDate;
        this.responseId = responseId;
        this.jsonContent = jsonContent;
        this.baseUrl = baseUrl;
        this.demCandidateName = demCandidateName;
        this.repCandidateName = repCandidateName;
    }

    /**
     * Leaves every field null; the DAO's in-place readEntity then fills it through the setters.
     */
    public UsElectionEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLiveStoryIds() {
        return liveStoryIds;
    }

    public void setLiveStoryIds(String liveStoryIds) {
        this.liveStoryIds = liveStoryIds;
    }

    public java.util.Date getElectionDate() {
        return electionDate;
    }

    public void setElectionDate(java.util.Date electionDate) {
        this.electionDate = electionDate;
    }

    public Long getResponseId() {
        return responseId;
    }

    public void setResponseId(Long responseId) {
        this.responseId = responseId;
    }

    public String getJsonContent() {
        return jsonContent;
    }

    public void setJsonContent(String jsonContent) {
        this.jsonContent = jsonContent;
    }

    public String getBannerConfig() {
        return bannerConfig;
    }

    public void setBannerConfig(String bannerConfig) {
        this.bannerConfig = bannerConfig;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getDemCandidateName() {
        return demCandidateName;
    }

    public void setDemCandidateName(String demCandidateName) {
        this.demCandidateName = demCandidateName;
    }

    public String getRepCandidateName() {
        return repCandidateName;
    }

    public void setRepCandidateName(String repCandidateName) {
        this.repCandidateName = repCandidateName;
    }
}
