/*
 * Holds a top-news response: its envelope, a hasMore paging flag, the news teasers, a numeric
 * topNewsId and a name. Jackson fills it and skips unknown properties.
 */
package com.bradeza.android.dto.v2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.bradeza.android.dto.Envelope;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class TopNewsContainer extends DefaultContainer {	
	
	private Envelope envelope;
	private boolean hasMore;
	private List<ContentFullTeaser> news;
	/**
	 * A primitive long, so an absent id reads as 0, never null.
	 */
	private long topNewsId;
	private String name;
	
	public Envelope getEnvelope() {
		return envelope;
	}
	public void setEnvelope(Envelope envelope) {
		this.envelope = envelope;
	}
	
	/**
	 * JavaBeans getter for the hasMore property.
	 */
	public boolean isHasMore() {
		return hasMore;
	}
	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}
	public List<ContentFullTeaser> getNews() {
		return news;
	}
	public void setNews(List<ContentFullTeaser> news) {
		this.news = news;
	}
	public long getTopNewsId() {
		return topNewsId;
	}
	public void setTopNewsId(long topNewsId) {
		this.topNewsId = topNewsId;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

}
