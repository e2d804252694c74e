package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.DefaultContainer;

import java.util.ArrayList;

/**
 * One page of the audio clips of a radio program or podcast show, in play order, with the token of
 * the next page while there is more. Unknown keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RadioProgramDetailsContainer extends DefaultContainer {

    private ArrayList<ContentFullTeaser> contentItems;
    private String nextPageToken;
    private boolean hasMore;

    public ArrayList<ContentFullTeaser> getContentItems() {
        return contentItems;
    }

    public void setContentItems(ArrayList<ContentFullTeaser> contentItems) {
        this.contentItems = contentItems;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }

    public void setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
