/*
 * Carries national election totals for two sides: electoral votes, popular votes and a winner flag
 * for each. It is a Response that Jackson fills by bean property names such as demElectoralVotes
 * and repWinner. It keeps no received date and no envelope, so callers reading it through the
 * Response interface get null back from both getters.
 */
package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NationalResultContainer implements Response {
    /**
     * Electoral counts are Integer, so they stay null when the key is absent, while popular counts
     * are long and default to 0.
     */
    Integer demElectoralVotes;
    long demPopularVotes;
    Integer repElectoralVotes;
    long repPopularVotes;
    /**
     * Winner flags start false, and nothing here derives them from the vote counts.
     */
    boolean demWinner = false;
    boolean repWinner = false;

    public boolean isDemWinner() {
        return demWinner;
    }

    public void setDemWinner(boolean demWinner) {
        this.demWinner = demWinner;
    }

    public boolean isRepWinner() {
        return repWinner;
    }

    public void setRepWinner(boolean repWinner) {
        this.repWinner = repWinner;
    }

    public Integer getDemElectoralVotes() {
        return demElectoralVotes;
    }

    public void setDemElectoralVotes(int demElectoralVotes) {
        this.demElectoralVotes = demElectoralVotes;
    }

    public long getDemPopularVotes() {
        return demPopularVotes;
    }

    public void setDemPopularVotes(int demPopularVotes) {
        this.demPopularVotes = demPopularVotes;
    }

    public Integer getRepElectoralVotes() {
        return repElectoralVotes;
    }

    public void setRepElectoralVotes(int repElectoralVotes) {
        this.repElectoralVotes = repElectoralVotes;
    }

    public long getRepPopularVotes() {
        return repPopularVotes;
    }

    public void setRepPopularVotes(long electoralVotes) {
        this.repPopularVotes = electoralVotes;
    }

    @Override
    public Date getLastRecievedDate() {
        return null;
    }

    @Override
    public void setLastRecievedDate(Date lastRecievedDate) {
    }

    @Override
    public ResponseData getResponsedData() {
        return null;
    }
}
