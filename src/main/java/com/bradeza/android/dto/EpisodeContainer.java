/*
 * Holds one episode's metadata as read from JSON: two time-zone labels with their times, a day,
 * image paths, a share URL and a playlist id. It also holds the envelope and the date the response
 * was received. Jackson fills it through the setters, and the JsonProperty names on the getters
 * map snake_case or lower-case JSON keys onto the camelCase fields. Code that only knows the
 * Response interface reaches the same date and envelope through the overridden accessors.
 */
package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;

public class EpisodeContainer implements Response, Serializable {

    /**
     * Both date accessor pairs below use this field, so a value set through either pair is what
     * the other pair returns.
     */
    private Date lastReceivedDate;
    private Envelope envelope;

    private String timeZone2Time;

    private String timeZone1Time;

    private String timeZone2;

    private String timeZone1;

    private String day;

    private String appListingPage;

    private String imagePath;

    private String shareUrl;

    private String youtubePlayListId;

    private String description;

    private String self;

    public Date getLastReceivedDate() {
        return lastReceivedDate;
    }

    public void setLastReceivedDate(Date lastReceivedDate) {
        this.lastReceivedDate = lastReceivedDate;
    }

    public Envelope getEnvelope() {
        return envelope;
    }

    public void setEnvelope(Envelope envelope) {
        this.envelope = envelope;
    }

    /**
     * Binds the JSON key youtube_playlist_id. setYoutubePlayListId shares the getter's implied
     * name, so it reads the same key.
     */
    @JsonProperty("youtube_playlist_id")
    public String getYoutubePlayListId() {
        return youtubePlayListId;
    }

    public void setYoutubePlayListId(String youtubePlayListId) {
        this.youtubePlayListId = youtubePlayListId;
    }

    /**
     * Response-interface view of lastReceivedDate; it returns the same field as
     * getLastReceivedDate.
     */
    @Override
    public Date getLastRecievedDate() {
        return lastReceivedDate;
    }

    @Override
    public void setLastRecievedDate(Date _date) {
        lastReceivedDate = _date;
    }

    /**
     * The envelope is handed out as the response data, so this returns null until an envelope has
     * been set.
     */
    @Override
    public ResponseData getResponsedData() {
        return envelope;
    }

    @JsonProperty("timezone2Time")
    public String getTimeZone2Time() {
        return timeZone2Time;
    }

    public void setTimeZone2Time(String timeZone2Time) {
        this.timeZone2Time = timeZone2Time;
    }

    @JsonProperty("timezone1Time")
    public String getTimeZone1Time() {
        return timeZone1Time;
    }

    public void setTimeZone1Time(String timeZone1Time) {
        this.timeZone1Time = timeZone1Time;
    }

    @JsonProperty("timezone2")
    public String getTimeZone2() {
        return timeZone2;
    }

    public void setTimeZone2(String timeZone2) {
        this.timeZone2 = timeZone2;
    }

    @JsonProperty("timezone1")
    public String getTimeZone1() {
        return timeZone1;
    }

    public void setTimeZone1(String timeZone1) {
        this.timeZone1 = timeZone1;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    /**
     * Reads and writes the JSON key app_listing_page_image.
     */
    @JsonProperty("app_listing_page_image")
    public String getAppListingPage() {
        return appListingPage;
    }

    public void setAppListingPage(String appListingPage) {
        this.appListingPage = appListingPage;
    }

    @JsonProperty("image_path")
    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
