package com.bradeza.android.entity;

/**
 * Entity mapped to table "CONTENT_DETAILS_ENTITY": the JSON of one content item's details,
 * keyed by the content id.
 */
public class ContentDetailsEntity {

    private Long id;
    private String jsonContent;

    public ContentDetailsEntity(Long id, String jsonContent) {
        this.id = id;
        this.jsonContent = jsonContent;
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

}
