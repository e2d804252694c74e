/*
 * Holds one row of SECTION_WIDGET_ENTITY: a nullable id, a JSON text payload, an int position that
 * orders the widgets, and a nullable responseId that links the row to its parent response. The
 * no-argument constructor leaves both ids null and position 0. The setters let the DAO refill an
 * existing instance.
 */
package com.bradeza.android.entity;

public class SectionWidgetEntity {
    private Long id;

    private String jsonString;

    private int position;

    private Long responseId;

    public SectionWidgetEntity(Long id, String jsonString, int position,
            Long responseId) {
        this.id = id;
        this.jsonString = jsonString;
        this.position = position;
        this.responseId = responseId;
    }

    public SectionWidgetEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getJsonString() {
        return this.jsonString;
    }

    public void setJsonString(String jsonString) {
        this.jsonString = jsonString;
    }

    public int getPosition() {
        return this.position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Long getResponseId() {
        return this.responseId;
    }

    public void setResponseId(Long responseId) {
        this.responseId = responseId;
    }

}
