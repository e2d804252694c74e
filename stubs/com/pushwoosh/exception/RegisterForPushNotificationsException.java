// Stand-in for the Pushwoosh SDK (not served by any registry): a failed registration for push messages.
package com.pushwoosh.exception;

public class RegisterForPushNotificationsException extends PushwooshException {
    public RegisterForPushNotificationsException(String message) {
        super(message);
    }
}
