package com.bradeza.android.dto.v2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * One page of the infographics list and the token of the next page. Unknown keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InfographicListContainer extends DefaultContainer {

    private List<PhotoGalleryTeaser> contentItems;
    private String nextPageToken;
    /**
     * A primitive, so a missing key reads as false.
     */
    private boolean hasMore;

    public List<PhotoGalleryTeaser> getContentItems() {
        return contentItems;
    }

    public void setContentItems(List<PhotoGalleryTeaser> contentItems) {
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
