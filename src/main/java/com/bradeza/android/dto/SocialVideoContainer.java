/*
 * Carries a social-video response: categories, the latest videos as ContentFullTeaser, a paging
 * token and a hasMore flag. Unknown JSON keys are ignored. The envelope is handed out as the
 * response data, and the received date is stored for whoever sets it.
 */
package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.bradeza.android.dto.v2.ContentFullTeaser;

import java.util.ArrayList;
import java.util.Date;

/**
 * It's the container for the social videos . it holds latest and categories .
 */
@JsonIgnoreProperties(ignoreUnknown = true)

@JsonPropertyOrder({"envelope", "videos"})

public class SocialVideoContainer implements Response {

    /**
     * To Hold the social videos categories
     */
    private ArrayList<Category> categories;
    // Defaults to 0 when absent; it is copied from JSON separately from hasMore, and nothing here
    // links the two, so callers check each one themselves.
    private long nextPageToken;
    /**
     * Latest Social videos
     */
    private ArrayList<ContentFullTeaser> latest;
    private Envelope envelope;
    private Date lastRecievedDate;
    private boolean hasMore;

    public ArrayList<Category> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<Category> categories) {
        this.categories = categories;
    }

    public long getNextPageToken() {
        return nextPageToken;
    }

    public void setNextPageToken(long nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

    public ArrayList<ContentFullTeaser> getLatest() {
        return latest;
    }

    public void setLatest(ArrayList<ContentFullTeaser> latest) {
        this.latest = latest;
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

    // Response data is the envelope, not the video lists.
    @Override
    public ResponseData getResponsedData() {
        return envelope;
    }

    // False when the JSON lacks the key, since no default is set.
    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
