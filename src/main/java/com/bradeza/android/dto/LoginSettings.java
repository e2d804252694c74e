/*
 * Holds login-banner settings that Jackson reads from JSON. The flags say whether the banner shows
 * with articles, onboarding and the my-news area, and there is a position within the video listing
 * plus phone and tablet image URLs. The fields are package-private and unannotated, so Jackson
 * reaches them only through the accessors. Each getter's @JsonProperty gives the snake_case key,
 * which matches the property name Jackson derives from the setter, so one key feeds both. Unknown
 * keys in the payload are skipped instead of failing the read.
 */
package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LoginSettings {

    /**
     * A key missing from the JSON leaves the booleans false, the int 0 and the strings null.
     */
    boolean enabled_for_article;
    String login_banner_image_url_tablet;
    boolean enabled_for_onboarding;
    int position_for_video_listing;
    boolean enabled_for_my_news;
    String login_banner_image_url;

    @JsonProperty("login_banner_image_url_tablet")
    public String getLogin_banner_image_url_tablet() {
        return login_banner_image_url_tablet;
    }

    public void setLogin_banner_image_url_tablet(String login_banner_image_url_tablet) {
        this.login_banner_image_url_tablet = login_banner_image_url_tablet;
    }

    @JsonProperty("enabled_for_article")
    public boolean getEnabledForArticle() {
        return enabled_for_article;
    }

    public void setEnabled_for_article(boolean enabled_for_article) {
        this.enabled_for_article = enabled_for_article;
    }

    @JsonProperty("enabled_for_onboarding")
    public boolean getEnabledForOnboarding() {
        return enabled_for_onboarding;
    }

    public void setEnabled_for_onboarding(boolean enabled_for_onboarding) {
        this.enabled_for_onboarding = enabled_for_onboarding;
    }

    @JsonProperty("position_for_video_listing")
    public int getPositionFor_videoListing() {
        return position_for_video_listing;
    }

    public void setPosition_for_video_listing(int position_for_video_listing) {
        this.position_for_video_listing = position_for_video_listing;
    }

    @JsonProperty("enabled_for_my_news")
    public boolean getEnabledForMyNews() {
        return enabled_for_my_news;
    }

    public void setEnabled_for_my_news(boolean enabled_for_my_news) {
        this.enabled_for_my_news = enabled_for_my_news;
    }

    @JsonProperty("login_banner_image_url")
    public String getLoginBannerImageUrl() {
        return login_banner_image_url;
    }

    public void setLogin_banner_image_url(String login_banner_image_url) {
        this.login_banner_image_url = login_banner_image_url;
    }
}
