/*
 * Holds a list of section identifiers as strings and offers a lazily created process-wide
 * instance. The getter and the setter both keep the list non-null, so callers can add to it
 * directly.
 */
package com.bradeza.android.dto.v2.Settings;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BreakingNewsSettings {

    private static BreakingNewsSettings sharedInstance;
    private ArrayList<String> sBreakingNewsSectionsList;

    public static BreakingNewsSettings getInstance() {
        if (sharedInstance == null)
            sharedInstance = new BreakingNewsSettings();
        return sharedInstance;
    }

    /**
     * Creates and keeps an empty list on first read and returns the stored list itself, so
     * callers' edits change this object.
     */
    public ArrayList<String> getsBreakingNewsSectionsList() {
        if (sBreakingNewsSectionsList == null)
            sBreakingNewsSectionsList = new ArrayList<>();
        return sBreakingNewsSectionsList;
    }

    /**
     * A null argument becomes a new empty list; any other list is stored by reference.
     */
    public void setsBreakingNewsSectionsList(ArrayList<String> sBreakingNewsSectionsList) {
        if (sBreakingNewsSectionsList == null)
            this.sBreakingNewsSectionsList = new ArrayList<>();
        else
            this.sBreakingNewsSectionsList = sBreakingNewsSectionsList;
    }

}
