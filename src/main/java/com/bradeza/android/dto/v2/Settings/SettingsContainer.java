/*
 * Wraps a list of SettingsHandler entries. setTitle and setSettingObject both assign the same
 * field, and no default list is ever created.
 */
package com.bradeza.android.dto.v2.Settings;

import java.util.ArrayList;

public class SettingsContainer {
    private ArrayList<SettingsHandler> settingObject;

    public ArrayList<SettingsHandler> getSettingObject() {
        return settingObject;
    }

    public void setTitle(ArrayList<SettingsHandler> settingObject) {
        this.settingObject = settingObject;
    }

    public void setSettingObject(ArrayList<SettingsHandler> settingObject) {
        this.settingObject = settingObject;
    }
}
