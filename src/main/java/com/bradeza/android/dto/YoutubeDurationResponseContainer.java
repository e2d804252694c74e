/*
 * YouTube duration response holding an Envelope created at construction and a received timestamp
 * that Jackson skips, so the timestamp keeps the construction time.
 */
package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown=true)
public class YoutubeDurationResponseContainer implements Response{
		
	private Envelope responseData;
	private Date lastRecievedDate;
	
	public YoutubeDurationResponseContainer() {
		this.responseData = new Envelope();
		this.lastRecievedDate = new Date();
	}
	
	@JsonIgnore
	public Date getLastRecievedDate() {
		return lastRecievedDate;
	}

	public void setLastRecievedDate(Date lastRecievedDate) {
		this.lastRecievedDate = lastRecievedDate;
	}

	/**
	 * Sets a missing revision to the current time on first read, then returns the same envelope;
	 * passing null to setResponseData makes this throw.
	 */
	@JsonIgnore
	public ResponseData getResponsedData() {
		
		if(this.responseData.getRevision()==null){
			this.responseData.setRevision(new Date());
		}
		
		return this.responseData;
	}

	public void setResponseData(Envelope responseData) {
		this.responseData = responseData;
	}

}
