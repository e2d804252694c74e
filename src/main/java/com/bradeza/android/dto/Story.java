/*
 * Models a full story, extending ContentHero with body, byline, related and associated teasers,
 * inline media and body elements. Unknown JSON keys are ignored, and getResponsedData returns the
 * story itself. JSON keys follow the names on the getters, which mix underscores and hyphens.
 */
package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Story extends ContentHero {
    private String body;
    private String byline;
    private List<ContentTeaser> relatedStories;
    private List<ContentTeaser> associated;
    private List<MediaAsset> inline;
    private List<BodyElement> bodyElements;
    private boolean onTimeline;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    /**
     * Reads the underscore key "on_timeline"; a camelCase "onTimeline" in the JSON would be
     * ignored, not mapped.
     */
    @JsonProperty(value = "on_timeline")
    public boolean isOnTimeline() {
        return onTimeline;
    }

    public void setOnTimeline(boolean onTimeline) {
        this.onTimeline = onTimeline;
    }

    /**
     * The override keeps byline in this class's field instead of the ContentHero one.
     */
    @Override
    public String getByline() {
        return byline;
    }

    @Override
    public void setByline(String byline) {
        this.byline = byline;
    }

    /**
     * Underscore key "related_stories"; SearchStoryResponse uses a hyphen for the same list.
     */
    @JsonProperty(value = "related_stories")
    public List<ContentTeaser> getRelatedStories() {
        return relatedStories;
    }

    public void setRelatedStories(List<ContentTeaser> relatedStories) {
        this.relatedStories = relatedStories;
    }

    public List<ContentTeaser> getAssociated() {
        return associated;
    }

    public void setAssociated(List<ContentTeaser> associated) {
        this.associated = associated;
    }

    public List<MediaAsset> getInline() {
        return inline;
    }

    public void setInline(List<MediaAsset> inline) {
        this.inline = inline;
    }

    /**
     * Hyphenated key "body-items" fills bodyElements.
     */
    @JsonProperty(value = "body-items")
    public List<BodyElement> getBodyElements() {
        return bodyElements;
    }

    public void setBodyElements(List<BodyElement> bodyElements) {
        this.bodyElements = bodyElements;
    }

    /**
     * The story is its own response payload.
     */
    @Override
    public ResponseData getResponsedData() {
        return this;
    }
}
