package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

/**
 * Common part of every response body: the item's own link, its date and its revision. The
 * revision is what the data managers compare to decide whether cached data is still current.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResponseData implements Serializable {

    private String self;
    private Date date;
    private Date revision;

    public String getSelf() {
        return self;
    }

    public void setSelf(String self) {
        this.self = self;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Date getRevision() {
        return revision;
    }

    public void setRevision(Date revision) {
        this.revision = revision;
    }
}
