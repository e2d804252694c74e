/*
 * Holds one TV program teaser as a plain bean that Jackson fills through its setters, binding each
 * field to the JSON key of the same name alongside the inherited ContentTeaser fields. Every field
 * except the followed flag is a String, so an absent key leaves it null, while the flag is a
 * primitive and reads false. Nothing here validates or derives a value; each getter returns its
 * field as last set.
 */
package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Teaser of a TV program: the common teaser fields plus the program id, its names, description,
 * air day and times in two time zones, its images, and whether the user follows it. Unknown keys
 * are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProgramTeaser extends ContentTeaser {

    private String programId;
    private String name;
    private String displayName;
    private String description;
    private String day;
    private String imagePath;
    private String listImagePath;
    /**
     * Paired with timezone1Time as a zone label and the program's time in that zone, both kept as
     * unparsed text in whatever form the response sends; timezone2 and timezone2Time form the
     * second pair the same way.
     */
    private String timezone1;
    private String timezone1Time;
    private String timezone2;
    private String timezone2Time;
    /**
     * Set on the device from the followed programs; false until then.
     */
    private boolean isProgramFollowed;

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getListImagePath() {
        return listImagePath;
    }

    public void setListImagePath(String listImagePath) {
        this.listImagePath = listImagePath;
    }

    public String getTimezone1() {
        return timezone1;
    }

    public void setTimezone1(String timezone1) {
        this.timezone1 = timezone1;
    }

    public String getTimezone1Time() {
        return timezone1Time;
    }

    public void setTimezone1Time(String timezone1Time) {
        this.timezone1Time = timezone1Time;
    }

    public String getTimezone2() {
        return timezone2;
    }

    public void setTimezone2(String timezone2) {
        this.timezone2 = timezone2;
    }

    public String getTimezone2Time() {
        return timezone2Time;
    }

    public void setTimezone2Time(String timezone2Time) {
        this.timezone2Time = timezone2Time;
    }

    /**
     * Named getIsProgramFollowed, so Jackson's bean naming maps this getter and its setter to the
     * property "isProgramFollowed"; renaming either one changes which JSON key binds.
     */
    public boolean getIsProgramFollowed() {
        return isProgramFollowed;
    }

    public void setIsProgramFollowed(boolean isProgramFollowed) {
        this.isProgramFollowed = isProgramFollowed;
    }
}
