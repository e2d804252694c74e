/*
 * Wraps a notification's text and date for display, trimming the text and marking the notification
 * breaking when it is recent. An optional NotificationMessage and id can be attached after
 * construction.
 */
package com.bradeza.android.dto;

import java.util.Date;

public class NotificationData {
    private String notificationText;
    private boolean isBreaking;
    private NotificationMessage message;
    private Integer id;
    private Date notificationDate;

    public NotificationData(String notificationText, Date notificationDate) {
        this.notificationText = notificationText != null ? notificationText.trim() : notificationText;
        this.notificationDate = notificationDate;
        // Breaking means less than 3,600,000 ms (one hour) between the date and construction time.
        // A date 30 minutes old gives 1,800,000, so the flag is true, while a null date gives
        // false. The flag is fixed here and has no setter.
        this.isBreaking = (notificationDate != null) ? (new Date().getTime() - notificationDate.getTime()) < 1 * 60 * 60 * 1000 : false;
    }

    public String getNotificationText() {
        return notificationText;
    }

    public void setNotificationText(String notificationText) {
        this.notificationText = notificationText != null ? notificationText.trim() : notificationText;
    }

    public boolean isBreaking() {
        return isBreaking;
    }

    public NotificationMessage getMessage() {
        return message;
    }

    public void setMessage(NotificationMessage message) {
        this.message = message;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Date getNotificationDate() {
        return notificationDate;
    }
}
