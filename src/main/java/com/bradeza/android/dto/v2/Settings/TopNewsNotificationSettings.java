/*
 * Holds the two daily digest flags for the whole process. It creates one instance on the first
 * getInstance call and returns that same object afterwards.
 */
package com.bradeza.android.dto.v2.Settings;

public class TopNewsNotificationSettings {

    /**
     * Both flags are Boolean wrappers left null until set, so a new instance reports neither true
     * nor false.
     */
    private Boolean sDailyDigestAutoPopUo;
    private Boolean sDailyDigestNotification;
    private static TopNewsNotificationSettings sharedInstance;

    //Singleton Design pattern
    private TopNewsNotificationSettings() {

    }

    public static TopNewsNotificationSettings getInstance() {

        if (sharedInstance == null) {
            sharedInstance = new TopNewsNotificationSettings();
        }

        return sharedInstance;
    }


    public Boolean getsDailyDigestAutoPopUo() {
        return sDailyDigestAutoPopUo;
    }

    public void setsDailyDigestAutoPopUo(Boolean sDailyDigestAutoPopUo) {
        this.sDailyDigestAutoPopUo = sDailyDigestAutoPopUo;
    }

    public Boolean getsDailyDigestNotification() {
        return sDailyDigestNotification;
    }

    public void setsDailyDigestNotification(Boolean sDailyDigestNotification) {
        this.sDailyDigestNotification = sDailyDigestNotification;
    }
}
