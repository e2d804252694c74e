/*
 * Minimal Response that carries only a revision date and a received date. When response data is
 * first asked for through the interface, it builds a ResponseData from the revision and keeps it.
 */
package com.bradeza.android.dto.v2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.bradeza.android.dto.Response;
import com.bradeza.android.dto.ResponseData;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DefaultContainer implements Response {

    private Date lastRecievedDate;
    private Date revision;
    /**
     * Read through two accessors: getResponseData returns the field as it is, while
     * getResponsedData creates it when it is missing.
     */
    private ResponseData responseData;

    @Override
    public Date getLastRecievedDate() {
        return lastRecievedDate;
    }

    @Override
    public void setLastRecievedDate(Date recievedDate) {
        this.lastRecievedDate = recievedDate;
    }

    @Override
    public ResponseData getResponsedData() {
        // Created only once; for example, with revision R1 the first call stores data with R1, and
        // a later setRevision(R2) leaves the stored data at R1.
        if (responseData == null) {
            responseData = new ResponseData();
            responseData.setRevision(revision);
        }
        return responseData;
    }

    /**
     * Returns null until either setResponseData or getResponsedData has run.
     */
    public ResponseData getResponseData() {
        return responseData;
    }

    public void setResponseData(ResponseData responseData) {
        this.responseData = responseData;
    }

    public Date getRevision() {
        return revision;
    }

    public void setRevision(Date revision) {
        this.revision = revision;
    }
}
