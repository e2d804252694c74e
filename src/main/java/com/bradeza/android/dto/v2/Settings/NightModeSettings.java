/*
 * Defines the DARK, LIGHT and AUTO modes and one eagerly created instance that holds no state.
 */
package com.bradeza.android.dto.v2.Settings;

public class NightModeSettings {
    public enum NightMode {
        DARK, LIGHT, AUTO
    }



    private static final NightModeSettings instance = new NightModeSettings();

    private NightModeSettings() {
    }

    public static NightModeSettings getInstance() {
        return instance;
    }


}
