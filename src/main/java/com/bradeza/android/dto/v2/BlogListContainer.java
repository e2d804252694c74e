/*
 * Jackson-bound page of blog posts read from the "contentItems" key, with a hasMore flag and an
 * envelope that serves as the Response data. The received date is kept for the caller through the
 * Response accessors. getV2Stories turns the parsed Blog list into ContentFullTeaser items for
 * code that works with teasers.
 */
package com.bradeza.android.dto.v2;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.bradeza.android.dto.Envelope;
import com.bradeza.android.dto.Response;
import com.bradeza.android.dto.ResponseData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BlogListContainer implements Response {

	private Date lastRecievedDate;
	private Envelope envelope;
	private ArrayList<Blog> blogs;
	private boolean hasMore;

	@JsonProperty(value = "contentItems")
	public ArrayList<Blog> getBlogs() {
		return blogs;
	}

	public void setBlogs(ArrayList<Blog> blogs) {
		this.blogs = blogs;
	}

	public BlogListContainer() {
    }

	/**
	 * @return the envelope
	 */
	public Envelope getEnvelope() {
		return envelope;
	}

	/**
	 * @param envelope
	 *            the envelope to set
	 */
	public void setEnvelope(Envelope envelope) {
		this.envelope = envelope;
	}

	@Override
	public Date getLastRecievedDate() {
		return this.lastRecievedDate;
	}

	@Override
	public void setLastRecievedDate(Date recievedDate) {
		this.lastRecievedDate = recievedDate;
	}

	@Override
	public ResponseData getResponsedData() {
		return envelope;
	}

	public boolean isHasMore() {
		return hasMore;
	}

	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}

    /**
     * Excluded from JSON so Jackson does not treat it as a "v2Stories" property. The blogs list
     * must already be set, because its size and elements are read directly; for example, three
     * blogs give a list of three teasers in the same order.
     */
    @JsonIgnore
    public List<ContentFullTeaser> getV2Stories(){
        List<ContentFullTeaser> stories = new ArrayList<ContentFullTeaser>(this.blogs.size());
        for(Blog blog : this.blogs){
            ContentFullTeaser s = new ContentFullTeaser(blog);
            // The date is copied explicitly after construction, whatever the
            // ContentFullTeaser(Blog) constructor copies itself.
            s.setDate(blog.getDate());
            stories.add(s);
        }
        return stories;
    }
}
