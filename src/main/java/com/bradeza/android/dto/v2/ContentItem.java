package com.bradeza.android.dto.v2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.bradeza.android.dto.Content;

import java.util.Date;

/**
 * Base of the flat v2 teaser: the common content fields plus the category and section it is
 * filed under, the section's default title, the date of its last edit and, for items listed under
 * a followed topic, that topic's id. Unknown keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ContentItem extends Content {

    private String category;
    /**
     * The section name, for example "world"; some sources send the numeric section id instead.
     */
    private String section;
    private String defaultSectionTitle;
    private Date lastEditDate;
    private String topicId;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getDefaultSectionTitle() {
        return defaultSectionTitle;
    }

    public void setDefaultSectionTitle(String defaultSectionTitle) {
        this.defaultSectionTitle = defaultSectionTitle;
    }

    public Date getLastEditDate() {
        return lastEditDate;
    }

    public void setLastEditDate(Date lastEditDate) {
        this.lastEditDate = lastEditDate;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
}
