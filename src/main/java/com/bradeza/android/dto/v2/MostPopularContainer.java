/*
 * Holds one page of popular content items with their envelope, segments, next-page token and
 * hasMore flag, filled by Jackson with unknown properties skipped. The copy constructor duplicates
 * another container's fields. getV2StoriesWithoutAudioClips returns a filtered copy of the items.
 */
package com.bradeza.android.dto.v2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.bradeza.android.dto.Envelope;
import com.bradeza.android.dto.Segment;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class MostPopularContainer extends DefaultContainer {	
	
	private String nextPageToken;
	private Envelope envelope;
	private List<ContentFullTeaser> contentItems;
	private boolean hasMore;
	private List<Segment> segments;
	
	public MostPopularContainer() {
	}
	
	/**
	 * Assigns the five fields into a new container by reference, so both containers share the same
	 * lists and editing one changes the other. A null argument leaves every field at its default.
	 */
	public MostPopularContainer(MostPopularContainer item) {
		if (item != null) {
			setEnvelope(item.getEnvelope());
			setContentItems(item.getContentItems());
			setHasMore(item.isHasMore());
			setSegments(item.getSegments());
			setNextPageToken(item.getNextPageToken());
		}
	}
	
	public String getNextPageToken() {
		return nextPageToken;
	}


	public void setNextPageToken(String nextPageToken) {
		this.nextPageToken = nextPageToken;
	}


	public Envelope getEnvelope() {
		return envelope;
	}


	public void setEnvelope(Envelope envelope) {
		this.envelope = envelope;
	}


	public List<ContentFullTeaser> getContentItems() {
		return contentItems;
	}

	/**
	 * Returns a new list of the items, dropping any whose id is usElectionHeader or whose type is
	 * podcast, audioClip or audio_clip; the type test ignores case. contentItems must be non-null,
	 * and each item needs a non-null id and type, or a NullPointerException is thrown. Example:
	 * items typed article, Podcast, video give a two-item list.
	 */
	public List<ContentFullTeaser> getV2StoriesWithoutAudioClips() {
		List<ContentFullTeaser> list = new ArrayList<>(contentItems.size());

		for (ContentFullTeaser teaser : contentItems) {
			// The empty branch drops a matching item; only the else branch adds to the result.
			if (teaser.getId().equals("usElectionHeader")
					|| teaser.getType().equalsIgnoreCase("podcast")
					|| teaser.getType().equalsIgnoreCase("audioClip")
					|| teaser.getType().equalsIgnoreCase("audio_clip")) {

			} else {
				list.add(teaser);
			}
		}

		return list;
	}

	public void setContentItems(List<ContentFullTeaser> contentItems) {
		this.contentItems = contentItems;
	}


	public boolean isHasMore() {
		return hasMore;
	}


	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}


	public List<Segment> getSegments() {
		return segments;
	}


	public void setSegments(List<Segment> segments) {
		this.segments = segments;
	}

}
