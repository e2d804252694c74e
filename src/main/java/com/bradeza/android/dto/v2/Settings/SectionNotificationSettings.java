/*
 * Holds a list of section identifiers in a lazily created shared instance and never hands that
 * list out as null.
 */
package com.bradeza.android.dto.v2.Settings;

import java.util.ArrayList;

public class SectionNotificationSettings {

    private static SectionNotificationSettings sharedInstance;
    private ArrayList<String> sectionList;

    public static SectionNotificationSettings getInstance() {
        if (sharedInstance == null)
            sharedInstance = new SectionNotificationSettings();
        return sharedInstance;
    }


    /**
     * Creates and stores an empty list on first read, then returns the stored list itself.
     */
    public ArrayList<String> getSectionList() {
        if (sectionList == null)
            sectionList = new ArrayList<>();
        return sectionList;
    }

    /**
     * Null becomes a new empty list; otherwise the given list is kept by reference.
     */
    public void setSectionList(ArrayList<String> sectionList) {
        if (sectionList == null)
            this.sectionList = new ArrayList<>();
        else
            this.sectionList = sectionList;
    }
}
