// Stand-in for the Pushwoosh SDK (not served by any registry): one delivered push message. Its fields are read from
// the message bundle: "title" (the text), "header", "ticker", "u" (the custom data, JSON), "big_picture",
// "large_icon", "icon_bg_color" (#RRGGBB), "priority" (-2..2), "sound" and "vibration" ("1"/"true").
package com.pushwoosh.notification;

import android.graphics.Color;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessage {

    private final Bundle data;

    public PushMessage(Bundle data) {
        this.data = new Bundle(data);
    }

    Bundle getData() {
        return data;
    }

    public String getMessage() {
        return data.getString("title");
    }

    public String getHeader() {
        return data.getString("header");
    }

    public String getTicker() {
        String ticker = data.getString("ticker");
        return ticker != null ? ticker : getMessage();
    }

    public String getBigPictureUrl() {
        return data.getString("big_picture");
    }

    public String getLargeIconUrl() {
        return data.getString("large_icon");
    }

    public Integer getIconBackgroundColor() {
        String color = data.getString("icon_bg_color");
        if (color == null) {
            return null;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public String getCustomData() {
        return data.getString("u");
    }

    public int getPriority() {
        String priority = data.getString("priority");
        if (priority == null) {
            return 0;
        }
        try {
            return Math.max(-2, Math.min(2, Integer.parseInt(priority.trim())));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getSound() {
        return data.getString("sound");
    }

    public boolean getVibration() {
        String vibration = data.getString("vibration");
        return "1".equals(vibration) || "true".equalsIgnoreCase(vibration);
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        for (String key : data.keySet()) {
            Object value = data.get(key);
            try {
                json.put(key, value == null ? JSONObject.NULL : String.valueOf(value));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return json;
    }
}
