/*
 * Carries a list of ContentFullTeaser video items taken from a JSON response.
 */
package com.bradeza.android.dto.v2;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class ThreeSixtyVideosContainer extends DefaultContainer {

	private List<ContentFullTeaser> contentItems;

	/**
	 * Renames the property to videos for both reading and writing JSON.
	 */
	@JsonProperty("videos")
	public List<ContentFullTeaser> getContentItems() {
		return contentItems;
	}

	public void setContentItems(List<ContentFullTeaser> contentItems) {
		this.contentItems = contentItems;
	}
}
