package com.bradeza.android.entity;

/**
 * Entity mapped to table "CONTENT_ENTITY". One row per content item, keyed by its numeric id, holding
 * the item's teaser as a JSON string; responses and favorites link to it through relation rows.
 */
public class ContentEntity {

    private Long id;
    private String jsonContent;
    private Integer viewCount;

    public ContentEntity(Long id, String jsonContent, Integer viewCount) {
        this.id = id;
        this.jsonContent = jsonContent;
        this.viewCount = viewCount;
    }

    public ContentEntity() {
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

    public Integer getViewCount() {
        return this.viewCount;
    }

    public void setViewCount(Integer viewCount) {
        this.viewCount = viewCount;
    }

}
