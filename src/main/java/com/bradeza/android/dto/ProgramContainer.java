/*
 * Holds program teasers with their envelope and a received date, as a Serializable Response whose
 * response data is the envelope.
 */
package com.bradeza.android.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class ProgramContainer implements Response, Serializable {

    private ArrayList<ProgramTeaser> programs;
    private Envelope envelope;
    /**
     * Reached through two accessor pairs, the Response spellings
     * getLastRecievedDate/setLastRecievedDate and getLastReceivedDate/setLastReceivedDate. Both
     * touch this one field, so a value set through either is visible through the other.
     */
    private Date lastReceivedDate;

    @Override
    public Date getLastRecievedDate() {
        return this.lastReceivedDate;
    }

    @Override
    public void setLastRecievedDate(Date lastRecievedDate) {
        this.lastReceivedDate = lastRecievedDate;
    }

    @Override
    public ResponseData getResponsedData() {
        return this.envelope;
    }

    public ProgramContainer() {

    }

    public Date getLastReceivedDate() {
        return lastReceivedDate;
    }

    public void setLastReceivedDate(Date lastReceivedDate) {
        this.lastReceivedDate = lastReceivedDate;
    }

    public Envelope getEnvelope() {
        return envelope;
    }

    public void setEnvelope(Envelope envelope) {
        this.envelope = envelope;
    }

    public ArrayList<ProgramTeaser> getPrograms() {
        return programs;
    }

    public void setPrograms(ArrayList<ProgramTeaser> programs) {
        this.programs = programs;
    }
}
