/*
 * Wraps a list of polls with the server envelope and a received date, and exposes the envelope
 * both directly and as Response data.
 */
package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.Date;

/**
 * Unknown keys are skipped, and when the object is written out, envelope comes before polls.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"envelope", "polls"})
public class PollsContainer implements Response {

    private Envelope envelope;
    private Date lastRecievedDate;
    private ArrayList<Poll> polls;

    public ArrayList<Poll> getPolls() {
        return polls;
    }

    public void setPolls(ArrayList<Poll> polls) {
        this.polls = polls;
    }

    @Override
    public Date getLastRecievedDate() {
        return lastRecievedDate;
    }

    @Override
    public void setLastRecievedDate(Date lastRecievedDate) {
        this.lastRecievedDate = lastRecievedDate;
    }

    // Returns the same object as getEnvelope, so either accessor sees updates made through
    // setEnvelope.
    @Override
    public ResponseData getResponsedData() {
        return envelope;
    }

    public Envelope getEnvelope() {
        return envelope;
    }

    public void setEnvelope(Envelope envelope) {
        this.envelope = envelope;
    }
}
