/*
 * Keeps program and topic notification lists and a live-program notification flag in one
 * process-wide instance, created on the first getInstance call. Both list getters create an empty
 * list when the field is null, and both setters turn null into an empty list, so neither list ever
 * reads as null. The flag starts false until set.
 */
package com.bradeza.android.dto.v2.Settings;

import java.util.ArrayList;

public class ContentSettings {

    private static ContentSettings sharedInstance;
    private ArrayList<String> sProgramsNotificationList;
    private ArrayList<String> sTopicNotificationList;
    private boolean liveProgramNotifications;

    /**
     * The private constructor makes getInstance the only way to create it from outside the class.
     */
    private ContentSettings() {
    }

    public static ContentSettings getInstance() {
        if (sharedInstance == null)
            sharedInstance = new ContentSettings();
        return sharedInstance;
    }

    /**
     * Returns the stored list itself, so additions by callers persist in the shared instance.
     */
    public ArrayList<String> getsProgramsNotificationList() {
        if (sProgramsNotificationList == null) {
            sProgramsNotificationList = new ArrayList<>();
        }
        return sProgramsNotificationList;
    }

    /**
     * Null is replaced with a new empty list; a non-null list is kept by reference, so later edits
     * to it by the caller show here.
     */
    public void setsProgramsNotificationList(ArrayList<String> sProgramsNotificationList) {
        if (sProgramsNotificationList == null)
            this.sProgramsNotificationList = new ArrayList<>();
        else
            this.sProgramsNotificationList = sProgramsNotificationList;
    }

    /**
     * Same lazy default as the programs list: an empty list is created on first read and kept.
     */
    public ArrayList<String> getsTopicNotificationList() {
        if (sTopicNotificationList == null)
            sTopicNotificationList = new ArrayList<>();
        return sTopicNotificationList;
    }

    public void setsTopicNotificationList(ArrayList<String> sTopicNotificationList) {
        if (sTopicNotificationList == null)
            this.sTopicNotificationList = new ArrayList<>();
        else
            this.sTopicNotificationList = sTopicNotificationList;
    }

    public boolean isLiveProgramNotifications() {
        return liveProgramNotifications;
    }

    public void setLiveProgramNotifications(boolean liveProgramNotifications) {
        this.liveProgramNotifications = liveProgramNotifications;
    }
}
