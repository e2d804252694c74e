// Stand-in for the Pushwoosh SDK (not served by any registry): how delivered messages are shown.
package com.pushwoosh.notification;

public class PushwooshNotificationSettings {

    private static volatile boolean multiNotificationMode;

    public static void setMultiNotificationMode(boolean multiNotificationMode) {
        PushwooshNotificationSettings.multiNotificationMode = multiNotificationMode;
    }

    static boolean isMultiNotificationMode() {
        return multiNotificationMode;
    }
}
