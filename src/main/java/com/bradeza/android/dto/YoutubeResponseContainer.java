/*
 * Jackson-bound page of YouTube results: items, next and previous page tokens and page info, plus
 * an Envelope and a received timestamp created at construction. Null fields are left out when
 * serializing, and the timestamp and the derived getters are JSON-ignored.
 */
package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.ArrayList;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown=true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class YoutubeResponseContainer implements Response{
		
	private ArrayList<YoutubeItem> items;
	private String nextPageToken;
	private String prevPageToken;
	private PageInfo pageInfo;
	private Envelope responseData;
	private Date lastRecievedDate;
	
	public YoutubeResponseContainer() {
		this.lastRecievedDate = new Date();
		this.responseData = new Envelope();
	}
		
	public String getNextPageToken() {
		return nextPageToken;
	}

	public void setNextPageToken(String nextPageToken) {
		this.nextPageToken = nextPageToken;
	}

	public String getPrevPageToken() {
		return prevPageToken;
	}

	public void setPrevPageToken(String prevPageToken) {
		this.prevPageToken = prevPageToken;
	}

	@JsonIgnore
	public Date getLastRecievedDate() {
		return lastRecievedDate;
	}

	public void setLastRecievedDate(Date lastRecievedDate) {
		this.lastRecievedDate = lastRecievedDate;
	}

	/**
	 * Sets a missing revision to the current time on first read and returns the same envelope that
	 * getResponseData exposes.
	 */
	@JsonIgnore
	public ResponseData getResponsedData() {
		
		if(this.responseData.getRevision()==null){
			this.responseData.setRevision(new Date());
		}
		return this.responseData;
	}

	/**
	 * The same list object as getItems, typed with a wildcard for callers that accept any
	 * YoutubeBaseItem subtype.
	 */
	@JsonIgnore
	public ArrayList<? extends YoutubeBaseItem> getEpisodes(){
		return items;
	}

	/**
	 * Throws NullPointerException when the response had no pageInfo; it is not JSON-ignored, so
	 * serialization writes it as totalResults.
	 */
	public Integer getTotalResults(){
		return this.pageInfo.getTotalResults();
	}
	
	public Envelope getResponseData() {
		return responseData;
	}

	public void setResponseData(Envelope responseData) {
		this.responseData = responseData;
	}

	public ArrayList<YoutubeItem> getItems() {
		return items;
	}

	public void setItems(ArrayList<YoutubeItem> items) {
		this.items = items;
	}

	public PageInfo getPageInfo() {
		return pageInfo;
	}

	public void setPageInfo(PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}

}
