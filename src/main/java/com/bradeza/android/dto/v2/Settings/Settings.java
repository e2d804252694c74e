/*
 * Gathers the user's settings in one process-wide instance: notification time windows, font size,
 * a night-mode value, a program map and nested breaking-news, content, top-news and video-autoplay
 * settings. getInstance builds that instance lazily, setSharedInstance can swap in another object,
 * and getSharedInstance reads the slot without creating anything. Several nested getters fill a
 * null field from the nested class's own singleton and set defaults on it, so the first read both
 * stores and configures that shared object. Jackson ignores unknown JSON properties.
 */
package com.bradeza.android.dto.v2.Settings;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.HashMap;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Settings {

    private boolean savedInPushwoosh = true;
    private TopNewsNotificationSettings topNewsNotificationSettings;
    private ContentSettings contentSettings;
    private String sNotificationTimeStart;
    private String sNotificationTimeEnd;
    /**
     * Boxed, so a value passed to the setter can be null even though a new instance starts with
     * false.
     */
    private Boolean sNotificationTimeState = false;
    /**
     * The default font-size label; getInstance writes the same value again.
     */
    private String sFontSize = "عادي";
    private BreakingNewsSettings breakingNewsSettings;
    private VideoAutoPlaySettings videoAutoPlaySettings;
    private boolean sectionsLoadedFirstTime;
    private int silentNotificationStartTime;
    private int silentNotificationEndTime;
    /**
     * Stays null until set; no empty map is created on read.
     */
    private HashMap<String, String> programs;
    private BreakingNewsSettings nonBreakingNewsSettings;
    /**
     * Starts at -1, and the getter returns the stored int unchanged.
     */
    private int nightModeSettings = -1;

    private static Settings sharedInstance;

    private Settings() {
    }

    /**
     * Creates an instance only when the slot is empty, so an object installed earlier through
     * setSharedInstance is returned as is.
     */
    public static Settings getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new Settings();
            if (sharedInstance.getsFontSize() == null) {
                sharedInstance.setsFontSize("عادي");
                sharedInstance.setsNotificationTimeState(false);
            }
        }
        return sharedInstance;
    }

    public String getsNotificationTimeStart() {
        return sNotificationTimeStart;
    }

    /**
     * Later getInstance calls return the given object; passing null makes the next getInstance
     * build a fresh default instance.
     */
    public static void setSharedInstance(Settings settings) {
        Settings.sharedInstance = settings;
    }

    public void setsNotificationTimeStart(String sNotificationTimeStart) {
        this.sNotificationTimeStart = sNotificationTimeStart;
    }

    public String getsNotificationTimeEnd() {
        return sNotificationTimeEnd;
    }

    public void setsNotificationTimeEnd(String sNotificationTimeEnd) {
        this.sNotificationTimeEnd = sNotificationTimeEnd;
    }

    public String getsFontSize() {
        return sFontSize;
    }

    public void setsFontSize(String sFontSize) {
        this.sFontSize = sFontSize;
    }

    /**
     * Unlike getNonBreakingNewsSettings, this returns null until a value is set.
     */
    public BreakingNewsSettings getBreakingNewsSettings() {
        return breakingNewsSettings;
    }

    public void setBreakingNewsSettings(BreakingNewsSettings breakingNewsSettings) {
        this.breakingNewsSettings = breakingNewsSettings;
    }

    /**
     * Falls back to the ContentSettings singleton, so this field and ContentSettings.getInstance()
     * refer to the same object unless a setter stored another.
     */
    public ContentSettings getContentSettings() {
        if (contentSettings == null)
            contentSettings = ContentSettings.getInstance();
        return contentSettings;
    }

    public void setContentSettings(ContentSettings contentSettings) {
        this.contentSettings = contentSettings;
    }

    /**
     * On first read, takes the TopNewsNotificationSettings singleton and calls both daily-digest
     * setters with true on it, so every holder of that singleton sees those values.
     */
    public TopNewsNotificationSettings getTopNewsNotificationSettings() {
        if (topNewsNotificationSettings == null) {
            topNewsNotificationSettings = TopNewsNotificationSettings.getInstance();
            topNewsNotificationSettings.setsDailyDigestAutoPopUo(true);
            topNewsNotificationSettings.setsDailyDigestNotification(true);
        }
        return topNewsNotificationSettings;
    }

    /**
     * On first read, takes the VideoAutoPlaySettings singleton and sets it to WIFI_AND_DATA; a
     * value set earlier through the setter is returned untouched.
     */
    public VideoAutoPlaySettings getVideoAutoPlaySettings() {
        if (videoAutoPlaySettings == null) {
            videoAutoPlaySettings = VideoAutoPlaySettings.getInstance();
            videoAutoPlaySettings.setSetting(VideoAutoPlaySettings.VideoAutoPlay.WIFI_AND_DATA);
        }
        return videoAutoPlaySettings;
    }

    public void setVideoAutoPlaySettings(VideoAutoPlaySettings videoAutoPlaySettings) {
        this.videoAutoPlaySettings = videoAutoPlaySettings;
    }

    public void setTopNewsNotificationSettings(TopNewsNotificationSettings topNewsNotificationSettings) {
        this.topNewsNotificationSettings = topNewsNotificationSettings;
    }

    /**
     * Returns the slot without creating anything, so it is null before the first getInstance or
     * setSharedInstance call.
     */
    public static Settings getSharedInstance() {
        return sharedInstance;
    }

    public boolean isSavedInPushwoosh() {
        return savedInPushwoosh;
    }

    public void setSavedInPushwoosh(boolean savedInPushwoosh) {
        this.savedInPushwoosh = savedInPushwoosh;
    }

    public boolean isSectionsLoadedFirstTime() {
        return sectionsLoadedFirstTime;
    }

    public void setSectionsLoadedFirstTime(boolean sectionsLoadedFirstTime) {
        this.sectionsLoadedFirstTime = sectionsLoadedFirstTime;
    }

    public Boolean getsNotificationTimeState() {
        return sNotificationTimeState;
    }

    public void setsNotificationTimeState(Boolean sNotificationTimeState) {
        this.sNotificationTimeState = sNotificationTimeState;
    }

    public int getSilentNotificationStartTime() {
        return silentNotificationStartTime;
    }

    public void setSilentNotificationStartTime(int silentNotificationStartTime) {
        this.silentNotificationStartTime = silentNotificationStartTime;
    }

    public int getSilentNotificationEndTime() {
        return silentNotificationEndTime;
    }

    public void setSilentNotificationEndTime(int silentNotificationEndTime) {
        this.silentNotificationEndTime = silentNotificationEndTime;
    }

    public HashMap<String, String> getPrograms() {
        return programs;
    }

    public void setPrograms(HashMap<String, String> programs) {
        this.programs = programs;
    }

    /**
     * Creates a separate BreakingNewsSettings rather than using its shared instance, so this list
     * is independent of BreakingNewsSettings.getInstance().
     */
    public BreakingNewsSettings getNonBreakingNewsSettings() {
        if (nonBreakingNewsSettings == null) {
            nonBreakingNewsSettings = new BreakingNewsSettings();
        }
        return nonBreakingNewsSettings;
    }

    public void setNonBreakingNewsSettings(BreakingNewsSettings nonBreakingNewsSettings) {
        this.nonBreakingNewsSettings = nonBreakingNewsSettings;
    }

    public int getNightModeSettings() {
        return nightModeSettings;
    }

    public void setNightModeSettings(int nightModeSettings) {
        this.nightModeSettings = nightModeSettings;
    }
}
