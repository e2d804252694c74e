/*
 * Jackson-bound model of a single blog post response, built on ContentHero and adding the blogger,
 * raw body text, neighbouring posts, media assets, body elements and related stories. Several JSON
 * keys differ from the Java names: "media-assets", "body-items", "related-stories", and
 * "shareUrl", which is read into blogShareUrl. The type, headline and summary accessors work on
 * fields inherited from ContentHero. The Response contract is met by handing back the envelope as
 * response data and storing a received date that the caller sets.
 */
package com.bradeza.android.dto.v2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.bradeza.android.dto.BodyElement;
import com.bradeza.android.dto.ContentHero;
import com.bradeza.android.dto.ContentTeaser;
import com.bradeza.android.dto.Envelope;
import com.bradeza.android.dto.MediaAsset;
import com.bradeza.android.dto.ResponseData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Unknown keys are skipped, so extra server fields do not make deserialization fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BlogContainer extends ContentHero{

	private Blogger blogger;
	private String urlFriendlySuffix;
	private String body;
	/**
	 * Filled through setLastRecievedDate, which the Response interface requires.
	 */
	private Date lastRecievedDate;
	private ArrayList<Blog> moreFromBloggerList;
	/**
	 * Bound to the JSON key "shareUrl" by the annotation on its getter; the unannotated setter
	 * shares the same property.
	 */
	private String blogShareUrl;
	private List<ContentTeaser> relatedStories;

    private ArrayList<MediaAsset> mediaAssets;
    private Blog next;
	private Blog previous;
	private List<MediaAsset> inline;
	private List<BodyElement> bodyElements;
	private Envelope envelope;

	/**
	 * Getter and setter are both annotated, so the hyphenated key is used for reading and for
	 * writing.
	 */
	@JsonProperty(value = "media-assets")
	public ArrayList<MediaAsset> getMediaAssets() {
		return mediaAssets;
	}
	@JsonProperty(value = "media-assets")
	public void setMediaAssets(ArrayList<MediaAsset> mediaAssets) {
		this.mediaAssets = mediaAssets;
	}

	public Blog getNext() {
		return next;
	}

	public void setNext(Blog next) {
		this.next = next;
	}

	public Blog getPrevious() {
		return previous;
	}

	public void setPrevious(Blog previous) {
		this.previous = previous;
	}

	public List<MediaAsset> getInline() {
		return inline;
	}

	public void setInline(List<MediaAsset> inline) {
		this.inline = inline;
	}

	/**
	 * Only the getter carries the name; Jackson links setBodyElements to the same property, so
	 * "body-items" is also read through it.
	 */
	@JsonProperty(value = "body-items")
	public List<BodyElement> getBodyElements() {
		return bodyElements;
	}

	/**
	 * The parameter is named body, but it fills bodyElements, not the String body field.
	 */
	public void setBodyElements(List<BodyElement> body) {
		this.bodyElements = body;
	}

	/**
	 * The same envelope is also returned by getResponsedData.
	 */
	public Envelope getEnvelope() {
		return envelope;
	}

	public void setEnvelope(Envelope envelope) {
		this.envelope = envelope;
	}

	/**
	 * A no-argument constructor is needed for Jackson to create the object before calling setters.
	 */
	public BlogContainer() {

	}
	/**
	 * @return the blogger
	 */
	public Blogger getBlogger() {
		return blogger;
	}
	/**
	 * @param blogger
	 *            the blogger to set
	 */
	public void setBlogger(Blogger blogger) {
		this.blogger = blogger;
	}
	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}
	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}
	/**
	 * @return the headline
	 */
	public String getHeadline() {
		return headline;
	}
	/**
	 * @param headline
	 *            the headline to set
	 */
	public void setHeadline(String headline) {
		this.headline = headline;
	}
	/**
	 * @return the summary
	 */
	public String getSummary() {
		return summary;
	}
	/**
	 * @param summary
	 *            the summary to set
	 */
	public void setSummary(String summary) {
		this.summary = summary;
	}
	/**
	 * @return the urlFriendlySuffix
	 */
	public String getUrlFriendlySuffix() {
		return urlFriendlySuffix;
	}
	/**
	 * @param urlFriendlySuffix
	 *            the urlFriendlySuffix to set
	 */
	public void setUrlFriendlySuffix(String urlFriendlySuffix) {
		this.urlFriendlySuffix = urlFriendlySuffix;
	}
	/**
	 * @return the moreFromBloggerList
	 */
	public ArrayList<Blog> getMoreFromBloggerList() {
		return moreFromBloggerList;
	}
	/**
	 * @param moreFromBloggerList
	 *            the moreFromBloggerList to set
	 */
	public void setMoreFromBloggerList(ArrayList<Blog> moreFromBloggerList) {
		this.moreFromBloggerList = moreFromBloggerList;
	}
	/**
	 * @return the body
	 */
	public String getBody() {
		return body;
	}
	/**
	 * @param body
	 *            the body to set
	 */
	public void setBody(String body) {
		this.body = body;
	}
	/**
	 * Returns the envelope, so Envelope must be a ResponseData; the result is null when the
	 * payload has no envelope.
	 */
	@Override
	public ResponseData getResponsedData() {
		return envelope;
	}
	@Override
	public Date getLastRecievedDate() {
		return lastRecievedDate;
	}
	@Override
	public void setLastRecievedDate(Date lastRecievedDate) {
		this.lastRecievedDate = lastRecievedDate;
	}
	@JsonProperty(value = "shareUrl")
	public String getBlogShareUrl() {
		return blogShareUrl;
	}
	public void setBlogShareUrl(String url) {
		this.blogShareUrl = url;
	}

	/**
	 * Read from the "related-stories" key.
	 */
	@JsonProperty(value = "related-stories")
	public List<ContentTeaser> getRelatedStories() {
		return relatedStories;
	}

	public void setRelatedStories(List<ContentTeaser> relatedStories) {
		this.relatedStories = relatedStories;
	}
}
