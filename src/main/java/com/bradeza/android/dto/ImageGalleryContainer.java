/*
 * Wraps a page of image gallery teasers with its envelope, a flag for further pages and the date
 * the response was received, for use through the Response interface. Unknown JSON keys are
 * ignored, and when the object is written out the envelope comes first.
 */
package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"envelope", "videos"})
public class ImageGalleryContainer implements Response {

    private Envelope envelope;

    private ArrayList<ImageGalleryTeaser> contentItems;

    private Date lastRecievedDate;

    // Stays false unless the JSON sets it or setHasMore is called; Jackson reads it from the
    // isHasMore getter under the key hasMore.
    private boolean hasMore;

    public ArrayList<ImageGalleryTeaser> getContentItems() {
        return contentItems;
    }

    public void setContentItems(ArrayList<ImageGalleryTeaser> contentItems) {
        this.contentItems = contentItems;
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
    public void setLastRecievedDate(Date _date) {
        lastRecievedDate = _date;
    }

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
