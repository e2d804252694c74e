/*
 * Holds the app's info settings in one row: the raw JSON response, alongside values kept in their
 * own fields such as stream urls, feature switches, tab names and article defaults. Code can read
 * a setting without parsing the JSON. The constructors and setters only store values and derive
 * nothing from jsonContent, so whoever builds the entity must fill both. setLastUpdateDate is a
 * second way to write lastRecievedDate.
 */
package com.bradeza.android.entity;

import java.util.Date;

/**
 * Entity mapped to table "REST_INFO_ENTITY". The info response as JSON plus its settings in columns.
 */
public class RestInfoEntity {

    /**
     * Boxed so that an entity not yet stored can have no id.
     */
    private Long id;
    /**
     * The info response kept whole as text; the fields below are stored next to it, not parsed
     * from it.
     */
    private String jsonContent;
    /**
     * Written by both setLastRecievedDate and setLastUpdateDate.
     */
    private Date lastRecievedDate;
    private String liveStreamUrl;
    private String radioStreamUrl;
    /**
     * Primitive, so it can never be null; the no-argument constructor leaves it false, as it does
     * usElectionEnabled and usElectionHeaderForHome.
     */
    private boolean textConversionEnabled;
    private String notificationServiceProvider;
    /**
     * Stored exactly as given; this entity checks no url or path.
     */
    private String timelineUsElectionBgImg;
    private String usElectionMapUrl;
    private boolean usElectionEnabled;
    private boolean usElectionHeaderForHome;
    /**
     * Boxed, unlike the boolean switches, so it can be null when no threshold is given; unboxing a
     * null into an int throws NullPointerException.
     */
    private Integer usElectionInterstitialThreshold;
    private String fbCommentsCloseKeyword;
    private String defaultArticleImgUrl;
    private String defaultArticleText;
    private String latestNewsTabName;
    private String mostPopularTabName;
    private String latestVideosTabName;
    private String featuredVideosTabName;

    /**
     * Arguments follow the field order; the three booleans must be given explicitly, while every
     * object argument may be null.
     */
    public RestInfoEntity(Long id, String jsonContent, Date lastRecievedDate, String liveStreamUrl, String radioStreamUrl, boolean textConversionEnabled, String notificationServiceProvider, String timelineUsElectionBgImg, String usElectionMapUrl, boolean usElectionEnabled, boolean usElectionHeaderForHome, Integer usElectionInterstitialThreshold, String fbCommentsCloseKeyword, String defaultArticleImgUrl, String defaultArticleText, String latestNewsTabName, String mostPopularTabName, String latestVideosTabName, String featuredVideosTabName) {
        this.id = id;
        // jsonContent is not parsed here, so the separate fields are only as current as the caller
        // makes them.
        this.jsonContent = jsonContent;
        this.lastRecievedDate = lastRecievedDate;
        this.liveStreamUrl = liveStreamUrl;
        this.radioStreamUrl = radioStreamUrl;
        this.textConversionEnabled = textConversionEnabled;
        this.notificationServiceProvider = notificationServiceProvider;
        this.timelineUsElectionBgImg = timelineUsElectionBgImg;
        this.usElectionMapUrl = usElectionMapUrl;
        this.usElectionEnabled = usElectionEnabled;
        this.usElectionHeaderForHome = usElectionHeaderForHome;
        this.usElectionInterstitialThreshold = usElectionInterstitialThreshold;
        this.fbCommentsCloseKeyword = fbCommentsCloseKeyword;
        this.defaultArticleImgUrl = defaultArticleImgUrl;
        this.defaultArticleText = defaultArticleText;
        this.latestNewsTabName = latestNewsTabName;
        this.mostPopularTabName = mostPopularTabName;
        this.latestVideosTabName = latestVideosTabName;
        this.featuredVideosTabName = featuredVideosTabName;
    }

    /**
     * Leaves every object field null and every boolean false.
     */
    public RestInfoEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getJsonContent() {
        return this.jsonContent;
    }

    public void setJsonContent(String jsonContent) {
        this.jsonContent = jsonContent;
    }

    /**
     * Returns the stored Date object itself, so changing it changes the entity's value.
     */
    public Date getLastRecievedDate() {
        return this.lastRecievedDate;
    }

    /**
     * Keeps the caller's Date reference rather than a copy.
     */
    public void setLastRecievedDate(Date lastRecievedDate) {
        this.lastRecievedDate = lastRecievedDate;
    }

    public String getLiveStreamUrl() {
        return this.liveStreamUrl;
    }

    public void setLiveStreamUrl(String liveStreamUrl) {
        this.liveStreamUrl = liveStreamUrl;
    }

    public String getRadioStreamUrl() {
        return this.radioStreamUrl;
    }

    public void setRadioStreamUrl(String radioStreamUrl) {
        this.radioStreamUrl = radioStreamUrl;
    }

    public boolean getTextConversionEnabled() {
        return this.textConversionEnabled;
    }

    public void setTextConversionEnabled(boolean textConversionEnabled) {
        this.textConversionEnabled = textConversionEnabled;
    }

    public String getNotificationServiceProvider() {
        return this.notificationServiceProvider;
    }

    public void setNotificationServiceProvider(String notificationServiceProvider) {
        this.notificationServiceProvider = notificationServiceProvider;
    }

    public String getTimelineUsElectionBgImg() {
        return this.timelineUsElectionBgImg;
    }

    public void setTimelineUsElectionBgImg(String timelineUsElectionBgImg) {
        this.timelineUsElectionBgImg = timelineUsElectionBgImg;
    }

    public String getUsElectionMapUrl() {
        return this.usElectionMapUrl;
    }

    public void setUsElectionMapUrl(String usElectionMapUrl) {
        this.usElectionMapUrl = usElectionMapUrl;
    }

    public boolean getUsElectionEnabled() {
        return this.usElectionEnabled;
    }

    public void setUsElectionEnabled(boolean usElectionEnabled) {
        this.usElectionEnabled = usElectionEnabled;
    }

    public boolean getUsElectionHeaderForHome() {
        return this.usElectionHeaderForHome;
    }

    public void setUsElectionHeaderForHome(boolean usElectionHeaderForHome) {
        this.usElectionHeaderForHome = usElectionHeaderForHome;
    }

    /**
     * May return null, so callers that compare it with a count need a null check first.
     */
    public Integer getUsElectionInterstitialThreshold() {
        return this.usElectionInterstitialThreshold;
    }

    public void setUsElectionInterstitialThreshold(Integer usElectionInterstitialThreshold) {
        this.usElectionInterstitialThreshold = usElectionInterstitialThreshold;
    }

    public String getFbCommentsCloseKeyword() {
        return this.fbCommentsCloseKeyword;
    }

    public void setFbCommentsCloseKeyword(String fbCommentsCloseKeyword) {
        this.fbCommentsCloseKeyword = fbCommentsCloseKeyword;
    }

    public String getDefaultArticleImgUrl() {
        return this.defaultArticleImgUrl;
    }

    public void setDefaultArticleImgUrl(String defaultArticleImgUrl) {
        this.defaultArticleImgUrl = defaultArticleImgUrl;
    }

    public String getDefaultArticleText() {
        return this.defaultArticleText;
    }

    public void setDefaultArticleText(String defaultArticleText) {
        this.defaultArticleText = defaultArticleText;
    }

    public String getLatestNewsTabName() {
        return this.latestNewsTabName;
    }

    public void setLatestNewsTabName(String latestNewsTabName) {
        this.latestNewsTabName = latestNewsTabName;
    }

    public String getMostPopularTabName() {
        return this.mostPopularTabName;
    }

    public void setMostPopularTabName(String mostPopularTabName) {
        this.mostPopularTabName = mostPopularTabName;
    }

    public String getLatestVideosTabName() {
        return this.latestVideosTabName;
    }

    public void setLatestVideosTabName(String latestVideosTabName) {
        this.latestVideosTabName = latestVideosTabName;
    }

    public String getFeaturedVideosTabName() {
        return this.featuredVideosTabName;
    }

    public void setFeaturedVideosTabName(String featuredVideosTabName) {
        this.featuredVideosTabName = featuredVideosTabName;
    }

    /**
     * Stores the date the info was received; the table keeps it in LAST_RECIEVED_DATE.
     */
    public void setLastUpdateDate(Date lastUpdateDate) {
        // Writes the same field as setLastRecievedDate, so whichever is called last wins, and
        // getLastRecievedDate reads that value back.
        this.lastRecievedDate = lastUpdateDate;
    }

}
