/*
 * Holds tab configuration from JSON: a list of Tab entries, the display names for many tabs and
 * two feature flags. Each name getter is bound to a snake_case key, and several keys differ from
 * the getter names, so the annotations alone decide the mapping. Unknown keys are ignored. The
 * class implements Serializable, so Java serialization of the tabs list works only if Tab is
 * serializable too.
 */
package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TabSettings implements Serializable {

    /**
     * Has no annotation, so the JSON key is "tabs"; it is null when absent.
     */
    private ArrayList<Tab> tabs;
    private String mostPopularVideoTabName;
    private String realTimeTabName;
    private String longTermTabName;
    private String shortTermTabName;
    private String latestNewsTabName;
    private String mostPopularTabName;
    private String latestVideosTabName;
    private String featuredVideosTabName;
    private String myNewsFollowedTabName;
    private String myNewsSavedTabName;
    private String latestImagesTabName;
    private String mostPopularImagesTabName;
    private String recommendedTabName;
    private boolean enableTopNews;
    private String topNewsTabName;
    /**
     * Set to false explicitly, which matches the boolean default, so a missing key leaves 360
     * videos off.
     */
    private boolean enable360Videos = false;

    public ArrayList<Tab> getTabs() {
        return tabs;
    }

    public void setTabs(ArrayList<Tab> tabs) {
        this.tabs = tabs;
    }

    @JsonProperty(value = "most_popular_video_tab_name")
    public String getMostPopularVideoTabName() {
        return mostPopularVideoTabName;
    }

    public void setMostPopularVideoTabName(String mostPopularVideoTabName) {
        this.mostPopularVideoTabName = mostPopularVideoTabName;
    }

    /**
     * This real-time name comes from "most_popular_watch_now_tab_name", a key that shares no words
     * with the getter.
     */
    @JsonProperty(value = "most_popular_watch_now_tab_name")
    public String getRealTimeTabName() {
        return realTimeTabName;
    }

    public void setRealTimeTabName(String realTimeTabName) {
        this.realTimeTabName = realTimeTabName;
    }

    /**
     * Long-term and short-term names both sit under the "most_popular_" prefix.
     */
    @JsonProperty(value = "most_popular_long_term_tab_name")
    public String getLongTermTabName() {
        return longTermTabName;
    }

    public void setLongTermTabName(String longTermTabName) {
        this.longTermTabName = longTermTabName;
    }

    @JsonProperty(value = "most_popular_short_term_tab_name")
    public String getShortTermTabName() {
        return shortTermTabName;
    }

    public void setShortTermTabName(String shortTermTabName) {
        this.shortTermTabName = shortTermTabName;
    }

    /**
     * The "home_" prefix is part of the JSON key and not of the getter name.
     */
    @JsonProperty(value = "home_latest_news_tab_name")
    public String getLatestNewsTabName() {
        return latestNewsTabName;
    }

    public void setLatestNewsTabName(String latestNewsTabName) {
        this.latestNewsTabName = latestNewsTabName;
    }

    /**
     * The most popular tab name uses the "home_most_popular_tab_name" key, distinct from the video
     * and image variants.
     */
    @JsonProperty(value = "home_most_popular_tab_name")
    public String getMostPopularTabName() {
        return mostPopularTabName;
    }

    public void setMostPopularTabName(String mostPopularTabName) {
        this.mostPopularTabName = mostPopularTabName;
    }

    @JsonProperty(value = "latest_videos_tab_name")
    public String getLatestVideosTabName() {
        return latestVideosTabName;
    }

    public void setLatestVideosTabName(String latestVideosTabName) {
        this.latestVideosTabName = latestVideosTabName;
    }

    @JsonProperty(value = "featured_videos_tab_name")
    public String getFeaturedVideosTabName() {
        return featuredVideosTabName;
    }

    public void setFeaturedVideosTabName(String featuredVideosTabName) {
        this.featuredVideosTabName = featuredVideosTabName;
    }

    /**
     * The My News keys use the lowercase "mynews_" prefix, followed and saved.
     */
    @JsonProperty(value = "mynews_followed_tab_name")
    public String getMyNewsFollowedTabName() {
        return myNewsFollowedTabName;
    }

    public void setMyNewsFollowedTabName(String myNewsFollowedTabName) {
        this.myNewsFollowedTabName = myNewsFollowedTabName;
    }

    @JsonProperty(value = "mynews_saved_tab_name")
    public String getMyNewsSavedTabName() {
        return myNewsSavedTabName;
    }

    public void setMyNewsSavedTabName(String myNewsSavedTabName) {
        this.myNewsSavedTabName = myNewsSavedTabName;
    }

    /**
     * Image names read keys with "image_gallery" while the getters say "Images".
     */
    @JsonProperty(value = "latest_image_gallery_tab_name")
    public String getLatestImagesTabName() {
        return latestImagesTabName;
    }

    public void setLatestImagesTabName(String latestImagesTabName) {
        this.latestImagesTabName = latestImagesTabName;
    }

    @JsonProperty(value = "most_popular_image_gallery_tab_name")
    public String getMostPopularImagesTabName() {
        return mostPopularImagesTabName;
    }

    public void setMostPopularImagesTabName(String mostPopularImagesTabName) {
        this.mostPopularImagesTabName = mostPopularImagesTabName;
    }

    /**
     * False when the key is absent, from the field's initial value.
     */
    @JsonProperty(value = "enable_360_videos")
    public boolean isEnable360Videos() {
        return enable360Videos;
    }

    public void setEnable360Videos(boolean enable360Videos) {
        this.enable360Videos = enable360Videos;
    }
    /**
     * Key "recommended_tab_name"; null when absent.
     */
    @JsonProperty(value = "recommended_tab_name")
    public String getRecommendedTabName() {
        return recommendedTabName;
    }

    public void setRecommendedTabName(String recommendedTabName) {
        this.recommendedTabName = recommendedTabName;
    }
    /**
     * False when the key is absent; it sits beside topNewsTabName but is never checked against it
     * here.
     */
    @JsonProperty(value = "enable_top_news")
    public boolean isEnableTopNews() {
        return enableTopNews;
    }

    public void setEnableTopNews(boolean enableTopNews) {
        this.enableTopNews = enableTopNews;
    }


    @JsonProperty(value = "top_news_tab_name")
    public String getTopNewsTabName() {
        return topNewsTabName;
    }

    public void setTopNewsTabName(String topNewsTabName) {
        this.topNewsTabName = topNewsTabName;
    }
}
