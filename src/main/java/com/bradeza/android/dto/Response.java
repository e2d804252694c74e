/*
 * Contract shared by server response types: a received date that can be read and set, and a
 * ResponseData accessor that Jackson leaves out of JSON.
 */
package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public interface Response extends Serializable {

    public Date getLastRecievedDate();

    public void setLastRecievedDate(Date lastRecievedDate);

    @JsonIgnore
    public ResponseData getResponsedData();
}
