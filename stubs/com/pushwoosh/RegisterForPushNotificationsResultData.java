// Stand-in for the Pushwoosh SDK (not served by any registry): what a successful registration answers.
package com.pushwoosh;

public class RegisterForPushNotificationsResultData {

    private final String token;

    public RegisterForPushNotificationsResultData(String token) {
        this.token = token;
    }
}
