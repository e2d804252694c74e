/*
 * Holds recommended ContentFullTeaser items together with the recommendationId sent with them;
 * Jackson fills both and skips unknown JSON properties.
 */
package com.bradeza.android.dto.v2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class RecommendationsListContainer extends DefaultContainer {	
	
	private List<ContentFullTeaser> contentItems;
	/**
	 * Kept as a string; nothing in this class reads or parses it.
	 */
	private String recommendationId;
	
	public List<ContentFullTeaser> getContentItems() {
		return contentItems;
	}
	public void setContentItems(List<ContentFullTeaser> contentItems) {
		this.contentItems = contentItems;
	}
	public String getRecommendationId() {
		return recommendationId;
	}
	public void setRecommendationId(String recommendationId) {
		this.recommendationId = recommendationId;
	}

}
