/*
 * Models one push message as Jackson reads it: an id, text, link target, content reference, app
 * name, type, time and a breaking flag. copyMessage overwrites the displayed fields from another
 * message but keeps this one's id, type and breaking flag. equals and hashCode define identity
 * over id, message, link type, link, content type and content id. Because time, app name, type and
 * breaking are left out of both, two messages that differ only in those fields count as equal.
 */
package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NotificationMessage {
    private Integer id;
    private String message;
    private String linkType;
    private String link;
    private String contentType;
    private String appName;
    private String contentId;

    private String notificationType;
    private Date time;

    public NotificationMessage() {
    }

    private boolean breaking;

    public boolean isBreaking() {
        return breaking;
    }

    public void setBreaking(boolean breaking) {
        this.breaking = breaking;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * Time is written and parsed as the date, a literal 'T', hours and minutes, then a numeric
     * zone offset; seconds are not part of the format.
     */
    @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mmZ")
    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    /**
     * A null source leaves this message unchanged. id, notificationType and breaking are not
     * copied, so the target keeps its own id, which equals compares.
     */
    public void copyMessage(NotificationMessage notification) {
        if (notification == null) {
            return;
        }
        this.message = notification.getMessage();
        this.linkType = notification.getLinkType();
        this.link = notification.getLink();
        this.contentType = notification.getContentType();
        this.contentId = notification.getContentId();
        this.time = notification.getTime();
        this.appName = notification.getAppName();
    }

    /**
     * Identity and exact class are checked first, so a subclass instance never equals a
     * NotificationMessage. The four optional fields treat null as equal to null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        NotificationMessage that = (NotificationMessage) o;

        if (!id.equals(that.id)) {
            return false;
        }
        if (!message.equals(that.message)) {
            return false;
        }
        if (linkType != null ? !linkType.equals(that.linkType) : that.linkType != null) {
            return false;
        }
        if (link != null ? !link.equals(that.link) : that.link != null) {
            return false;
        }
        if (contentType != null ? !contentType.equals(that.contentType) : that.contentType != null) {
            return false;
        }
        return !(contentId != null ? !contentId.equals(that.contentId) : that.contentId != null);

    }

    /**
     * Mixes the same six fields as equals with the usual multiply-by-31 step and counts a null
     * optional field as 0, so equal messages give equal hashes.
     */
    @Override
    public int hashCode() {
            int result = id.hashCode();
        result = 31 * result + message.hashCode();
        result = 31 * result + (linkType != null ? linkType.hashCode() : 0);
        result = 31 * result + (link != null ? link.hashCode() : 0);
        result = 31 * result + (contentType != null ? contentType.hashCode() : 0);
        result = 31 * result + (contentId != null ? contentId.hashCode() : 0);
            return result;
        }
    }
