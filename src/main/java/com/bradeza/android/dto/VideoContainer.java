/*
 * Holds a video listing: two ContentFullTeaser lists, videos and contentItems, plus an envelope, a
 * received date and a hasMore flag. Unknown keys are ignored, and the envelope is returned as
 * response data. The two lists are filled independently from their own JSON keys.
 */
package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.bradeza.android.dto.v2.ContentFullTeaser;

import java.util.ArrayList;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)

@JsonPropertyOrder({"envelope", "videos"})

public class VideoContainer implements Response {

    // Neither list is initialised, so each is null when its key is missing from the JSON.
    private ArrayList<ContentFullTeaser> videos;
    private ArrayList<ContentFullTeaser> contentItems;
    private Envelope envelope;
    private Date lastRecievedDate;
    // False when absent.
    private boolean hasMore;

    public ArrayList<ContentFullTeaser> getContentItems() {
        return contentItems;
    }

    public void setContentItems(ArrayList<ContentFullTeaser> contentItems) {
        this.contentItems = contentItems;
    }

    public ArrayList<ContentFullTeaser> getVideos() {
        return videos;
    }

    public void setVideos(ArrayList<ContentFullTeaser> videos) {
        this.videos = videos;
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

    // Callers get the envelope, not the lists.
    @Override
    public ResponseData getResponsedData() {
        return envelope;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
