/*
 * Jackson-bound counts of content items per content type, one private int for each of eleven types
 * such as ARTICLE, VIDEO, BLOG and PODCAST. Each value goes through a plain getter and setter pair
 * and nothing is derived from it. Keys without a matching accessor are skipped, and a type missing
 * from the payload stays at 0. Serializable lets the counts be kept with the objects that carry
 * them.
 */
package com.bradeza.android.dto.v2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CountPerType implements Serializable {

    /**
     * The upper-case field names are used unchanged in the accessor names, for example
     * getIMAGE_GALLERY and setPROGRAM_EPISODE.
     */
    private int ARTICLE;

    private int IMAGE_GALLERY;

    private int VIDEO;

    private int BLOG;

    private int INFOGRAPHIC;

    private int PROGRAM_EPISODE;

    private int AUDIO_CLIP;

    private int SOCIAL_VIDEO;

    private int PODCAST;

    private int DIGITAL;
    private int DIGITAL_VIDEO;


    /**
     * An int getter cannot return null, so a missing ARTICLE count is reported as 0.
     */
    public int getARTICLE() {
        return ARTICLE;
    }

    public void setARTICLE(int value) {
        this.ARTICLE = value;
    }


    public int getIMAGE_GALLERY() {
        return IMAGE_GALLERY;
    }

    public void setIMAGE_GALLERY(int value) {
        this.IMAGE_GALLERY = value;
    }


    public int getVIDEO() {
        return VIDEO;
    }

    public void setVIDEO(int value) {
        this.VIDEO = value;
    }


    public int getBLOG() {
        return BLOG;
    }

    public void setBLOG(int value) {
        this.BLOG = value;
    }


    public int getINFOGRAPHIC() {
        return INFOGRAPHIC;
    }

    public void setINFOGRAPHIC(int value) {
        this.INFOGRAPHIC = value;
    }


    public int getPROGRAM_EPISODE() {
        return PROGRAM_EPISODE;
    }

    public void setPROGRAM_EPISODE(int value) {
        this.PROGRAM_EPISODE = value;
    }


    public int getAUDIO_CLIP() {
        return AUDIO_CLIP;
    }

    public void setAUDIO_CLIP(int value) {
        this.AUDIO_CLIP = value;
    }


    public int getSOCIAL_VIDEO() {
        return SOCIAL_VIDEO;
    }

    public void setSOCIAL_VIDEO(int value) {
        this.SOCIAL_VIDEO = value;
    }

    public int getPODCAST() {
        return PODCAST;
    }

    /**
     * The parameter has the same name as the field, so this is needed; without it the value would
     * only be assigned to the parameter and the field would stay 0.
     */
    public void setPODCAST(int PODCAST) {
        this.PODCAST = PODCAST;
    }


    public int getDIGITAL() {
        return DIGITAL;
    }

    /**
     * Same shadowing as setPODCAST: the this prefix is what reaches the field.
     */
    public void setDIGITAL(int DIGITAL) {
        this.DIGITAL = DIGITAL;
    }

    public int getDIGITAL_VIDEO() {
        return DIGITAL_VIDEO;
    }

    public void setDIGITAL_VIDEO(int DIGITAL_VIDEO) {
        this.DIGITAL_VIDEO = DIGITAL_VIDEO;
    }
}
