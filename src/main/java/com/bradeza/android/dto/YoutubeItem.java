/*
 * YouTube list item holding a snippet and statistics, with JSON-ignored accessors that derive the
 * headline, summary, dates, position, video id and watch URLs from them.
 */
package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.bradeza.android.util.AppConstants;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown=true)
public class YoutubeItem extends YoutubeBaseItem{
	
	private YoutubeVideoSnippet snippet;
	private YoutubeStatistics statistics;
	
	public YoutubeVideoSnippet getSnippet() {
		return snippet;
	}

	public void setSnippet(YoutubeVideoSnippet snippet) {
		this.snippet = snippet;
	}

	
	/**
	 * Position, headline, summary and both URL getters dereference snippet without a check, so
	 * they need a parsed snippet, and the URLs also need its resourceId; getVideoId instead
	 * returns null.
	 */
	@JsonIgnore
	public Integer getPosition() {
		return this.snippet.getPosition();
	}

	@JsonIgnore
	public String getEpisodeUrl() {
		return "http://www.youtube.com/watch?v="+this.snippet.getResourceId().getVideoId();
	}

	@JsonIgnore
	public String getThumbnailUrl(AppConstants.ImageSizeType size) {
		// Picks the thumbnail through getStandardOrAnyAvailable, and returns an empty string,
		// never null, when the snippet, its thumbnails or every variant is missing.
		if(this.snippet!=null && this.snippet.getThumbnails()!=null){
			YoutubeVideoThumbnailItem videoThumbnailItem = this.snippet.getThumbnails().getStandardOrAnyAvailable();
			return videoThumbnailItem!=null ? videoThumbnailItem.getUrl() : "";
		} else{
			return "";
		}
	}

	@JsonIgnore
	public String getHeadline() {
		return this.snippet.getTitle();
	}

	@JsonIgnore
	public String getSummary() {
		return this.snippet.getDescription();
	}

	@JsonIgnore
	public Date getUpdatedDate() {
		Date date = null;
		// When contentDetails exists, its videoPublishedAt is used even if null, so a null there
		// returns null without falling back to the snippet's publishedAt.
		if(getContentDetails()!=null){
			date = getContentDetails().getVideoPublishedAt();
		} else{
			date = this.snippet.getPublishedAt();			
		}
		return date;
	}

	@JsonIgnore
	public String getContentUrl() {
		return "http://www.youtube.com/watch?v="+this.snippet.getResourceId().getVideoId();
	}
	
	@JsonIgnore
	public String getVideoId(){
		if(this.snippet!=null && this.snippet.getResourceId()!=null){
			return this.snippet.getResourceId().getVideoId();
		}
		
		return null;		
	}

	public YoutubeStatistics getStatistics() {
		return statistics;
	}

	public void setStatistics(YoutubeStatistics statistics) {
		this.statistics = statistics;
	}

}
