/*
 * Base content model that Jackson reads from JSON. It adds id helpers and a few normalizing
 * getters on top of ResponseData. When written, null fields are left out, and unknown keys are
 * skipped when reading. Most getters return stored values, but getType, getUrlFriendlySuffix,
 * getContentId and getNonUrnId reshape them. The protected fields let subclasses read the raw
 * values directly.
 */
package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.bradeza.android.dto.v2.ProgramLogo;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class Content extends ResponseData {
    /**
     * Subclasses reading type directly see the raw value, not the form normalized by getType.
     */
    protected String id;
    protected String headline;
    protected String socialHeadline;
    protected String summary;
    private String title;
    private String url;
    private String urlFriendlySuffix;
    protected String type;
    /**
     * Two separate flags, one filled from the isBreaking key and one from the breaking key;
     * neither getter consults the other.
     */
    private boolean isBreaking;
    private com.bradeza.android.dto.v2.Photo mediaAsset;
    private boolean breaking;
    private ProgramLogo programLogo;
    /**
     * Starts as an empty string, so a missing key reads as "", while an explicit JSON null still
     * sets it to null.
     */
    private String topicTitle = "";
    private String programName;


    public String getTopicTitle() {
        return topicTitle;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }


    public ProgramLogo getProgramLogo() {
        return programLogo;
    }

    public void setProgramLogo(ProgramLogo programLogo) {
        this.programLogo = programLogo;
    }

    public String getContentId() {
        String contentID = "";
        if (id != null) {
            contentID = id.substring(id.lastIndexOf(":") + 1);
        }

        return contentID;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Folds both spellings, in any letter case, to "live_story"; for example "LIVE-STORY" becomes
     * "live_story". Any other value, null included, comes back unchanged.
     */
    public String getType() {
        if (type != null && (type.equalsIgnoreCase("live-story") || type.equalsIgnoreCase("live_story"))) {
            return "live_story";
        }
        return type;
    }


    public void setType(String type) {
        this.type = type;
    }

    public String getHeadline() {
        return headline;
    }


    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getSocialHeadline() {
        return socialHeadline;
    }

    public void setSocialHeadline(String socialHeadline) {
        this.socialHeadline = socialHeadline;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }


    /**
     * Returns "" instead of null, so callers can append it to a URL without a null check.
     */
    public String getUrlFriendlySuffix() {
        return urlFriendlySuffix == null ? "" : urlFriendlySuffix;
    }

    public void setUrlFriendlySuffix(String urlFriendlySuffix) {
        this.urlFriendlySuffix = urlFriendlySuffix;
    }

    public com.bradeza.android.dto.v2.Photo getMediaAsset() {
        return mediaAsset;
    }

    public void setMediaAsset(com.bradeza.android.dto.v2.Photo mediaAsset) {
        this.mediaAsset = mediaAsset;
    }

    /**
     * Unlike getContentId, this strips only ids with the "urn:bradeza:" prefix. Any other
     * id, including null, is returned as is.
     */
    @JsonIgnore
    public String getNonUrnId() {
        // For "urn:bradeza:video:7" this gives "7", and @JsonIgnore keeps the derived value out of
        // JSON output.
        if(id!= null && id.startsWith("urn:bradeza:")){
            return id.substring(id.lastIndexOf(":") +1);
        }
        return id;
    }

    @JsonProperty("isBreaking")
    public boolean getIsBreaking() {
        return isBreaking;
    }

    public void setIsBreaking(boolean breaking) {
        isBreaking = breaking;
    }

    @JsonProperty("breaking")
    public boolean getBreaking() {
        return breaking;
    }

    public void setBreaking(boolean breaking) {
        this.breaking = breaking;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }
}
