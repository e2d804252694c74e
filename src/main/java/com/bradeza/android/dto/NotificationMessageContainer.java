/*
 * Holds a batch of push messages from the server together with the server's time, the envelope and
 * a received date. As a Response it hands back the envelope as its response data.
 */
package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NotificationMessageContainer implements Response {
    private Envelope envelope;
    private List<NotificationMessage> messages;
    private Date serverTime;
    private Date lastReceivedDate;

    public NotificationMessageContainer() {
    }

    @Override
    public Date getLastRecievedDate() {
        return lastReceivedDate;
    }

    @Override
    public void setLastRecievedDate(Date lastRecievedDate) {
        this.lastReceivedDate = lastRecievedDate;
    }

    @Override
    public ResponseData getResponsedData() {
        return envelope;
    }

    public void setEnvelope(Envelope envelope) {
        this.envelope = envelope;
    }

    /**
     * Filled from the pushMessages key; a missing key leaves the list null.
     */
    @JsonProperty("pushMessages")
    public List<NotificationMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<NotificationMessage> messages) {
        this.messages = messages;
    }

    /**
     * The trailing Z is matched as a literal letter, so no offset is read from the text and the
     * zone comes from the mapper's configured time zone.
     */
    @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss'Z'")
    public Date getServerTime() {
        return serverTime;
    }

    public void setServerTime(Date serverTime) {
        this.serverTime = serverTime;
    }
}
