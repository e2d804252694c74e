/*
 * Jackson-bound comment response that adds an items list of YoutubeBaseItem entries to the fields
 * from YoutubeBaseResponseContainer, ignoring unknown JSON keys.
 */
package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown=true)
public class YoutubeCommentsContainer extends YoutubeBaseResponseContainer {
	private ArrayList<YoutubeBaseItem> items;

	public ArrayList<YoutubeBaseItem> getItems() {
		return items;
	}

	public void setItems(ArrayList<YoutubeBaseItem> items) {
		this.items = items;
	}
}
