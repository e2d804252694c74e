/*
 * Holds one menu row: its key, the url it came from and the response body as raw JSON text. It has
 * plain accessors and no relations, so it needs no DAO session.
 */
package com.bradeza.android.entity;

/**
 * Entity mapped to table "MENU_CONTAINER_ENTITY". A menu response stored as JSON under its url.
 */
public class MenuContainerEntity {

    private Long id;
    private String url;
    private String jsonContent;

    public MenuContainerEntity(Long id, String url, String jsonContent) {
        this.id = id;
        this.url = url;
        this.jsonContent = jsonContent;
    }

    /**
     * Leaves all three fields null until they are set.
     */
    public MenuContainerEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getJsonContent() {
        return this.jsonContent;
    }

    public void setJsonContent(String jsonContent) {
        this.jsonContent = jsonContent;
    }

}
