/*
 * Holds a search response that Jackson builds from JSON: an envelope, two teaser lists and counts
 * per type and per section. Unknown keys are ignored, and the listed properties are written first
 * when the object is serialized. The envelope doubles as the response data returned through the
 * Response interface, next to a stored received date. getV2Stories turns the older contents list
 * into ContentFullTeaser objects and skips two kinds of entry, while contentItems stays a separate
 * list that is never merged in.
 */
package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.ContentPerSection;
import com.bradeza.android.dto.v2.CountPerType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)

@JsonPropertyOrder({"envelope", "contentItems", "countsPerType","countsPerSection"})


public class SearchResultContainer implements Response , Serializable{


    private ContentPerSection countsPerSection;
    private CountPerType countsPerType;
    // Starts as an empty list so getV2Stories can loop even when the JSON has no contents key;
    // passing null to setContents removes that guarantee.
    private ArrayList<ContentTeaser> contents = new ArrayList<ContentTeaser>();
    private ArrayList<ContentFullTeaser> contentItems = new ArrayList<ContentFullTeaser>();
    private Envelope envelope;
    private Date lastRecievedDate;


    public ContentPerSection getCountsPerSection() {
        return countsPerSection;
    }

    public void setCountsPerSection(ContentPerSection countsPerSection) {
        this.countsPerSection = countsPerSection;
    }

    public CountPerType getCountsPerType() {
        return countsPerType;
    }

    public void setCountsPerType(CountPerType countsPerType) {
        this.countsPerType = countsPerType;
    }

    public ArrayList<ContentFullTeaser> getContentItems() {
        return contentItems;
    }

    public void setContentItems(ArrayList<ContentFullTeaser> contentItems) {
        this.contentItems = contentItems;
    }

    public ArrayList<ContentTeaser> getContents() {
        return contents;
    }

    public void setContents(ArrayList<ContentTeaser> contents) {
        this.contents = contents;
    }

    public Envelope getEnvelope() {
        return envelope;
    }
    public void setEnvelope(Envelope envelope) {
        this.envelope = envelope;
    }

    @Override
    public Date getLastRecievedDate() {
        return lastRecievedDate;
    }

    @Override
    public void setLastRecievedDate(Date lastRecievedDate) {
        this.lastRecievedDate = lastRecievedDate;
    }

    // Callers asking for response data get the envelope, not the content lists or counts.
    @Override
    public ResponseData getResponsedData() {
        return envelope;
    }


    // JsonIgnore keeps this derived list from being written out as a property. It drops teasers
    // whose id equals "usElectionHeader" exactly or whose type equals "liveFeed" in any case, and
    // wraps each kept one in a new ContentFullTeaser; for types story, LIVEFEED and video it
    // returns two items. A teaser with a null id or type throws NullPointerException here.
    @JsonIgnore(value = true)
    public List<ContentFullTeaser> getV2Stories(){
        List<ContentFullTeaser> versionTwoData =new ArrayList<>(contents.size());
        for(ContentTeaser teaser : contents) {
            if(!teaser.getId().equals("usElectionHeader") && !teaser.getType().equalsIgnoreCase("liveFeed"))
            versionTwoData.add(new ContentFullTeaser(teaser));
        }

        return versionTwoData;
    }
}
