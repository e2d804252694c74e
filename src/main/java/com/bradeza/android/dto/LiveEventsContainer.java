/*
 * Extends DefaultContainer with an envelope, a list of full content teasers for live events and a
 * title for that list. Unknown JSON keys are skipped.
 */
package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.DefaultContainer;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LiveEventsContainer extends DefaultContainer {

    private Envelope envelope;

    /**
     * Jackson fills this from the contentItems key; when the key is absent it stays null, not
     * empty.
     */
    private List<ContentFullTeaser> contentItems;

    /**
     * Read from the JSON key liveEventsTitle.
     */
    private String liveEventsTitle;

    public Envelope getEnvelope() {
        return envelope;
    }

    public void setEnvelope(Envelope envelope) {
        this.envelope = envelope;
    }

    public List<ContentFullTeaser> getContentItems() {
        return contentItems;
    }

    public void setContentItems(List<ContentFullTeaser> contentItems) {
        this.contentItems = contentItems;
    }

    public String getLiveEventsTitle() {
        return liveEventsTitle;
    }

    public void setLiveEventsTitle(String liveEventsTitle) {
        this.liveEventsTitle = liveEventsTitle;
    }
}
