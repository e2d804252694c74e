/*
 * Holds picture-in-picture and video auto-play choices in one process-wide instance, created when
 * the class initializes.
 */
package com.bradeza.android.dto.v2.Settings;

public class VideoAutoPlaySettings {

    private static final VideoAutoPlaySettings instance = new VideoAutoPlaySettings();
    /**
     * Enabled by default.
     */
    private boolean isPipEnabled = true;

    public boolean isPipEnabled() {
        return isPipEnabled;
    }

    public void setPipEnabled(boolean pipEnabled) {
        isPipEnabled = pipEnabled;
    }

    private VideoAutoPlaySettings(){}
    public static VideoAutoPlaySettings getInstance(){
        return instance;
    }

    /**
     * Null until setSetting is called; none of the three modes is assumed as a default.
     */
    private VideoAutoPlay setting;

    public VideoAutoPlay getSetting() {
        return setting;
    }

    public void setSetting(VideoAutoPlay setting) {
        this.setting = setting;
    }

    public enum VideoAutoPlay{
        WIFI_AND_DATA,
        WIFI_ONLY,
        DISABLED;
    }
}
