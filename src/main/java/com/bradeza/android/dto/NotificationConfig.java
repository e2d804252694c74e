/*
 * Reads the switch for native app notifications from JSON, as a Serializable Response that keeps
 * no date or envelope.
 */
package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NotificationConfig implements Response, Serializable {

    private boolean enabled;

    public NotificationConfig() {
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The annotation renames the whole enabled property, so the nativeAppNotificationEnabled key
     * fills it on read as well as on write.
     */
    @JsonProperty("nativeAppNotificationEnabled")
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public Date getLastRecievedDate() {
        return null;
    }

    @Override
    public void setLastRecievedDate(Date lastRecievedDate) {

    }

    @Override
    public ResponseData getResponsedData() {
        return null;
    }
}
