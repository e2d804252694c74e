/*
 * Jackson-bound video section that adds section metadata, an Envelope, a list of Component entries
 * and two ContentFullTeaser lists, programs and contents, to DefaultContainer, ignoring unknown
 * JSON keys. Alongside the no-argument constructor that Jackson uses, a copy constructor builds a
 * container by passing each getter result to the matching setter.
 */
package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.bradeza.android.dto.v2.Component;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.DefaultContainer;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VideosContainer extends DefaultContainer {

    private List<ContentFullTeaser> programs;
    private Envelope envelope;
    /**
     * Primitive, so a section with no id in the JSON reads as 0.
     */
    private int sectionId;
    private String sectionName;
    private String sectionTitle;
    private String description;
    private String keywords;
    private List<Component> sectionComponents;
    private List<ContentFullTeaser> contents;

    public List<ContentFullTeaser> getPrograms() {
        return programs;
    }

    public void setPrograms(List<ContentFullTeaser> programs) {
        this.programs = programs;
    }

    public Envelope getEnvelope() {
        return envelope;
    }

    public void setEnvelope(Envelope envelope) {
        this.envelope = envelope;
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    /**
     * Renames the property to the JSON key "section-title"; Jackson applies the name to the
     * matching setter as well, so it is used for both reading and writing.
     */
    @JsonProperty("section-title")
    public String getSectionTitle() {
        return sectionTitle;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public List<Component> getSectionComponents() {
        return sectionComponents;
    }

    public void setSectionComponents(List<Component> sectionComponents) {
        this.sectionComponents = sectionComponents;
    }

    public List<ContentFullTeaser> getContents() {
        return contents;
    }

    public void setContents(List<ContentFullTeaser> contents) {
        this.contents = contents;
    }

    /**
     * Must be declared because the copy constructor removes the implicit no-argument one, which
     * Jackson needs to create instances.
     */
    public VideosContainer(){
    }

    /**
     * Shallow copy: the lists and the Envelope are shared by reference with the source, so
     * changing a list through one container changes it in the other. A null argument yields an
     * empty container, and state held by DefaultContainer is not copied here.
     */
    public VideosContainer(VideosContainer videoContainer){
        if(videoContainer != null){
            setSectionId(videoContainer.getSectionId());
            setSectionName(videoContainer.getSectionName());
            setSectionTitle(videoContainer.getSectionTitle());
            setDescription(videoContainer.getDescription());
            setKeywords(videoContainer.getKeywords());
            setEnvelope(videoContainer.getEnvelope());
            setEnvelope(videoContainer.getEnvelope());
            setSectionComponents(videoContainer.getSectionComponents());
            setContents(videoContainer.getContents());
            setPrograms(videoContainer.getPrograms());
        }
    }
}
