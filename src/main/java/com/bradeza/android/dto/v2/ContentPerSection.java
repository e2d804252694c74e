/*
 * Jackson-bound counts of content per section, one int for each of eight named sections. Keys that
 * do not match a getter/setter pair are skipped because of ignoreUnknown. A section missing from
 * the payload reads as 0, which cannot be told apart from a real count of zero.
 */
package com.bradeza.android.dto.v2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ContentPerSection implements Serializable {


    /**
     * The fields are package-private with capitalized names; Jackson reaches them through the
     * public accessors, not directly.
     */
    int Programs;
    int Sport;
    int Technology;
    int Middle_East;
    int Radio;
    int World;
    int Varieties;
    int Business;

    /**
     * Each getter returns the stored count, with 0 as the default for an int that was never set.
     */
    public int getPrograms() {
        return Programs;
    }

    public void setPrograms(int value) {
        this.Programs = value;
    }


    public int getSport() {
        return Sport;
    }

    public void setSport(int value) {
        this.Sport = value;
    }


    public int getTechnology() {
        return Technology;
    }

    public void setTechnology(int value) {
        this.Technology = value;
    }


    /**
     * The underscore from the field name is kept in the accessor names, so Jackson derives the
     * property name from these accessors.
     */
    public int getMiddle_East() {
        return Middle_East;
    }

    public void setMiddle_East(int value) {
        this.Middle_East = value;
    }


    public int getRadio() {
        return Radio;
    }

    public void setRadio(int value) {
        this.Radio = value;
    }


    public int getWorld() {
        return World;
    }

    public void setWorld(int value) {
        this.World = value;
    }


    public int getVarieties() {
        return Varieties;
    }

    public void setVarieties(int value) {
        this.Varieties = value;
    }


    public int getBusiness() {
        return Business;
    }

    public void setBusiness(int value) {
        this.Business = value;
    }
}
