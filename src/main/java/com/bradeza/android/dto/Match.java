package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * One match of a matches widget. Only its id is read; unknown keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Match implements Serializable {

    private String matchId;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }
}
