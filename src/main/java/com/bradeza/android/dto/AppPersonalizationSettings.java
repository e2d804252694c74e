/*
 * Holds personalization settings that Jackson reads from JSON: nested login settings and a flag
 * for article recommendations.
 */
package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AppPersonalizationSettings
{
    LoginSettings login_settings;

    private boolean show_recommendations_for_article;

    /**
     * The getter and setter have different implicit names, but both end up on the login_settings
     * key, so reading and writing use one property.
     */
    @JsonProperty("login_settings")
    public LoginSettings getLoginSettings()
    {
        return login_settings;
    }

    public void setLogin_settings(LoginSettings login_settings)
    {
        this.login_settings = login_settings;
    }

    @JsonProperty("show_recommendations_for_article")
    public boolean getRecommendationsForArticle()
    {
        return show_recommendations_for_article;
    }


    public void setShow_recommendations_for_article(boolean show_recommendations_for_article)
    {
        this.show_recommendations_for_article = show_recommendations_for_article;
    }
}
