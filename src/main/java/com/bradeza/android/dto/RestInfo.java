/*
 * Carries the app-wide remote configuration as one Response read by Jackson. It covers stream
 * settings, ad, cache, tab and personalization settings, election options, default article content
 * and feature flags, each under the snake_case key named on its getter. Most members are plain
 * accessors, but the live and radio stream pairs differ. Their URL getters pull the first URL out
 * of the nested stream object and return null when there is none, and their URL setters replace
 * the nested object with a fresh one holding a single URL. The envelope doubles as the Response
 * data.
 */
package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * Unknown keys are skipped, and the order list only affects how properties are written, placing
 * those names first.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"envelope", "versions", "live_stream", "radio_stream", "host_names", "vod_clips", "text_conversion_enabled", "notification_service_provider"})
public class RestInfo implements Response {
    private Envelope envelope;
    private List<Version> versions;
    private Date lastRecievedDate;
    private LiveStream liveStream;
    private RadioStream radioStream;
    private String notificationServiceProvider;
    private CacheSettings cacheSettings;
    private AdSettings adSettings;
    private ApplicationVersion applicationVersion;
    private String timelineUsElectionBgImg;
    private String usElectionMapUrl;
    // Election menu items and watch-now start true, so a payload without their keys leaves them
    // on. Every other boolean starts false, and the Integer threshold starts null.
    private boolean usElectionEnabled = true;
    private boolean usElectionHeaderForHome;
    private Integer usElectionInterstitialThreshold;
    private String fbCommentsCloseKeyword;
    private boolean textConversionEnabled;
    private String defaultArticleImgUrl;
    private String defaultArticleText;
    private TabSettings tabSettings;
    private boolean showDigestOnStart;
    private DfpAdSettings dfpAdSettings;
    private boolean enableWatchNow = true;
    // With no @JsonProperty, this flag maps to the key appParselyAnalytics, its bean name.
    private boolean appParselyAnalytics = false;

    // The annotated getter and the setter both resolve to app_personalization_settings, so Jackson
    // joins them into one property.
    private AppPersonalizationSettings app_personalization_settings;

    @JsonProperty("app_personalization_settings")
    public AppPersonalizationSettings getAppPersonalizationSettings() {
        return app_personalization_settings;
    }

    public void setApp_personalization_settings(AppPersonalizationSettings app_personalization_settings) {
        this.app_personalization_settings = app_personalization_settings;
    }

    public boolean isAppParselyAnalytics() {
        return appParselyAnalytics;
    }

    public void setAppParselyAnalytics(boolean appParselyAnalytics) {
        this.appParselyAnalytics = appParselyAnalytics;
    }

    public List<Version> getVersions() {
        return versions;
    }

    public void setVersions(List<Version> versions) {
        this.versions = versions;
    }

    @JsonProperty("live_stream")
    public LiveStream getLiveStream() {
        return liveStream;
    }

    public void setLiveStream(LiveStream liveStream) {
        this.liveStream = liveStream;
    }

    // @JsonIgnore drops the whole liveStreamUrl property, so setLiveStreamUrl is not used when
    // reading JSON either; the URL still travels inside live_stream.
    @JsonIgnore
    public String getLiveStreamUrl() {
        // CollectionUtils.isNotEmpty is false for a null or empty list, which gives null. With
        // entries for A and B, the result is A's URL and B is never read.
        return (this.liveStream != null && CollectionUtils.isNotEmpty(liveStream.getLiveStreamUrl())) ? liveStream.getLiveStreamUrl().get(0).getUrl() : null;
    }

    // Replaces any existing LiveStream with a new one, so other settings on the old object are
    // lost. The list is sized for one entry, and the given URL becomes its only entry.
    public void setLiveStreamUrl(String liveStreamUrl) {
        this.liveStream = new LiveStream();
        this.liveStream.setLiveStreamUrl(new ArrayList<LiveStreamUrl>(1));
        this.liveStream.getLiveStreamUrl().add(new LiveStreamUrl(liveStreamUrl));
    }

    @JsonProperty("radio_stream")
    public RadioStream getRadioStream() {
        return radioStream;
    }

    public void setRadioStream(RadioStream radioStream) {
        this.radioStream = radioStream;
    }

    @JsonIgnore
    public String getRadioUrl() {
        // Mirrors getLiveStreamUrl for the radio stream: it returns the first entry's URL, or null
        // when the stream or its list is missing or empty.
        return (this.radioStream != null && CollectionUtils.isNotEmpty(radioStream.getRadioStreamUrl())) ? radioStream.getRadioStreamUrl().get(0).getUrl() : null;
    }

    // Builds the RadioStream with its no-argument constructor, so the replacement is enabled
    // whatever the old one was, and it holds only this URL.
    public void setRadioUrl(String radioUrl) {
        this.radioStream = new RadioStream();
        this.radioStream.setRadioStreamUrl(new ArrayList<LiveStreamUrl>(1));
        this.radioStream.getRadioStreamUrl().add(new LiveStreamUrl(radioUrl));
    }

    @JsonProperty("text_conversion_enabled")
    public boolean isTextConversionEnabled() {
        return textConversionEnabled;
    }

    public void setTextConversionEnabled(boolean textConversionEnabled) {
        this.textConversionEnabled = textConversionEnabled;
    }

    @JsonProperty("notification_service_provider")
    public String getNotificationServiceProvider() {
        return notificationServiceProvider;
    }

    public void setNotificationServiceProvider(String notificationServiceProvider) {
        this.notificationServiceProvider = notificationServiceProvider;
    }

    public Envelope getEnvelope() {
        return envelope;
    }

    public void setEnvelope(Envelope envelope) {
        this.envelope = envelope;
    }

    @Override
    public Date getLastRecievedDate() {
        return lastRecievedDate;
    }

    @Override
    public void setLastRecievedDate(Date lastRecievedDate) {
        this.lastRecievedDate = lastRecievedDate;
    }

    // Returns the same object as getEnvelope, reached through the Response interface.
    @Override
    public ResponseData getResponsedData() {
        return envelope;
    }

    @JsonProperty("cache_settings")
    public CacheSettings getCacheSettings() {
        return cacheSettings;
    }

    public void setCacheSettings(CacheSettings cacheSettings) {
        this.cacheSettings = cacheSettings;
    }

    @JsonProperty("ad_settings")
    public AdSettings getAdSettings() {
        return adSettings;
    }

    public void setAdSettings(AdSettings adSettings) {
        this.adSettings = adSettings;
    }

    // The configuration nests the Android app-version block under the key ANDROID.
    @JsonProperty("ANDROID")
    public ApplicationVersion getApplicationVersion() {
        return applicationVersion;
    }

    public void setApplicationVersion(ApplicationVersion applicationVersion) {
        this.applicationVersion = applicationVersion;
    }

    @JsonProperty("timeline_us_election_mobile_bg_img")
    public String getTimelineUsElectionBgImg() {
        return timelineUsElectionBgImg;
    }

    public void setTimelineUsElectionBgImg(String timelineUsElectionBgImg) {
        this.timelineUsElectionBgImg = timelineUsElectionBgImg;
    }

    @JsonProperty("us_election_map_image_url")
    public String getUsElectionMapUrl() {
        return usElectionMapUrl;
    }

    public void setUsElectionMapUrl(String usElectionMapUrl) {
        this.usElectionMapUrl = usElectionMapUrl;
    }

    @JsonProperty("us_election_menu_items_enable")
    public boolean isUsElectionEnabled() {
        return usElectionEnabled;
    }

    public void setUsElectionEnabled(boolean usElectionEnabled) {
        this.usElectionEnabled = usElectionEnabled;
    }

    @JsonProperty("show_us_election_header_on_home_page")
    public boolean isUsElectionHeaderForHome() {
        return usElectionHeaderForHome;
    }

    public void setUsElectionHeaderForHome(boolean usElectionHeader) {
        this.usElectionHeaderForHome = usElectionHeader;
    }


    // An Integer, so an absent key stays null and can be told apart from 0.
    @JsonProperty("us_election_interstitial_threshold_hour")
    public Integer getUsElectionInterstitialThreshold() {
        return usElectionInterstitialThreshold;
    }

    public void setUsElectionInterstitialThreshold(Integer usElectionInterstitialThreshold) {
        this.usElectionInterstitialThreshold = usElectionInterstitialThreshold;
    }


    @JsonProperty("fb_comments_close_keyword")
    public String getFbCommentsCloseKeyword() {
        return fbCommentsCloseKeyword;
    }

    public void setFbCommentsCloseKeyword(String fbCommentsCloseKeyword) {
        this.fbCommentsCloseKeyword = fbCommentsCloseKeyword;
    }

    @JsonProperty("default_article_image_url")
    public String getDefaultArticleImgUrl() {
        return defaultArticleImgUrl;
    }

    public void setDefaultArticleImgUrl(String defaultArticleImgUrl) {
        this.defaultArticleImgUrl = defaultArticleImgUrl;
    }

    @JsonProperty("article_coming_soon_text")
    public String getDefaultArticleText() {
        return defaultArticleText;
    }

    public void setDefaultArticleText(String defaultArticleText) {
        this.defaultArticleText = defaultArticleText;
    }

    @JsonProperty("tab_settings")
    public TabSettings getTabSettings() {
        return tabSettings;
    }

    public void setTabSettings(TabSettings tabSettings) {
        this.tabSettings = tabSettings;
    }

    // Reads the _v2 key, and the setter joins it through the shared showDigestOnStart name, so a
    // key without the suffix is skipped as unknown.
    @JsonProperty("show_digest_on_start_v2")
    public boolean isShowDigestOnStart() {
        return showDigestOnStart;
    }

    // Sits apart from its getter, but Jackson pairs them by the dfpAdSettings name, so
    // dfp_ad_settings fills it.
    public void setDfpAdSettings(DfpAdSettings dfpAdSettings) {
        this.dfpAdSettings = dfpAdSettings;
    }

    @JsonProperty("dfp_ad_settings")
    public DfpAdSettings getDfpAdSettings() {
        return dfpAdSettings;
    }

    public void setShowDigestOnStart(boolean showDigestOnStart) {
        this.showDigestOnStart = showDigestOnStart;
    }

    // Defaults to true, so only an explicit false in enable_watch_now turns watch-now off.
    @JsonProperty("enable_watch_now")
    public boolean isEnableWatchNow() {
        return enableWatchNow;
    }

    public void setEnableWatchNow(boolean enableWatchNow) {
        this.enableWatchNow = enableWatchNow;
    }
}
