package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Paging envelope of a list response: the revision of the list and the total number of results.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Envelope extends ResponseData {

    /**
     * 0 when absent.
     */
    private int totalResults;

    public int getTotalResults() {
        return totalResults;
    }

    public void setTotalResults(int totalResults) {
        this.totalResults = totalResults;
    }
}
