package com.bradeza.android.dto.v2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A rail of a components page (video home, radio home, section widgets): its id, its type (for
 * example "VIDEO_CAROUSEL" or "RADIO_PROGRAMS"), its title, its items, and where "more" leads.
 * Unknown keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Component implements Serializable {

    private String id;
    private String componentType;
    private String title;
    /**
     * Section path such as "/sport/", used to page the rail's section videos.
     */
    private String redirectSectionUrl;
    /**
     * Set for recommendation rails; the id the recommendations were served under.
     */
    private String recommendationId;
    private ArrayList<ContentFullTeaser> contents;
    /**
     * The programs or shows of a section rail, as opposed to its latest items in contents.
     */
    private List<ContentFullTeaser> sectionContents;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getComponentType() {
        return componentType;
    }

    public void setComponentType(String componentType) {
        this.componentType = componentType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRedirectSectionUrl() {
        return redirectSectionUrl;
    }

    public void setRedirectSectionUrl(String redirectSectionUrl) {
        this.redirectSectionUrl = redirectSectionUrl;
    }

    public String getRecommendationId() {
        return recommendationId;
    }

    public void setRecommendationId(String recommendationId) {
        this.recommendationId = recommendationId;
    }

    public ArrayList<ContentFullTeaser> getContents() {
        return contents;
    }

    public void setContents(ArrayList<ContentFullTeaser> contents) {
        this.contents = contents;
    }

    public List<ContentFullTeaser> getSectionContents() {
        return sectionContents;
    }

    public void setSectionContents(List<ContentFullTeaser> sectionContents) {
        this.sectionContents = sectionContents;
    }
}
