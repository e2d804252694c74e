/*
 * Holds one photo-gallery teaser read from JSON, with unknown properties skipped: a lead
 * mediaAsset, the gallery's images, a count, labels, share URLs, headlines and edit metadata. It
 * extends ResponseData, so it can be passed wherever that type is expected. Every method is a
 * plain getter or setter, and no value is checked or derived.
 */
package com.bradeza.android.dto.v2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.bradeza.android.dto.ResponseData;

import java.util.ArrayList;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown=true)
public class PhotoGalleryTeaser extends ResponseData {	
	
	/**
	 * Lead image for the teaser, separate from the images list.
	 */
	private Photo mediaAsset;
	/**
	 * Declared as ArrayList rather than List, so setImages takes only an ArrayList and Jackson
	 * builds that concrete type.
	 */
	private ArrayList<Photo> images;
	/**
	 * infographicShareUrl is stored apart from shareUrl, and no method here picks between them.
	 */
	private String infographicShareUrl;
	private String topicTitle;
	private String category;
	private String section;
	private String type;
	/**
	 * Stored exactly as received and not kept in step with images. It is 0 when absent, and the
	 * list may hold a different number of entries.
	 */
	private int imageCount;
	private String summary;
	private String label;
	
	/**
	 * headline and socialHeadline are protected, unlike the other fields, so subclasses and
	 * classes in this package can change them without going through the setters.
	 */
	protected String headline; 
	protected String socialHeadline;
	private String id;
	/**
	 * null until a value is set; no default date is assigned.
	 */
	private Date lastEditDate;
	private String shareUrl;
	private String urlFriendlySuffix;
	private String defaultSectionTitle;
	private String canonicalURL;
	
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public int getImageCount() {
		return imageCount;
	}
	public void setImageCount(int imageCount) {
		this.imageCount = imageCount;
	}
	public String getSummary() {
		return summary;
	}
	public void setSummary(String summary) {
		this.summary = summary;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getInfographicShareUrl() {
		return infographicShareUrl;
	}
	public void setInfographicShareUrl(String infographicShareUrl) {
		this.infographicShareUrl = infographicShareUrl;
	}
	/**
	 * Returns the stored list itself, so changes the caller makes show up in this teaser.
	 */
	public ArrayList<Photo> getImages() {
		return images;
	}
	public void setImages(ArrayList<Photo> images) {
		this.images = images;
	}
	public String getSection() {
		return section;
	}
	public void setSection(String section) {
		this.section = section;
	}
	public String getShareUrl() {
		return shareUrl;
	}
	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}
	public String getTopicTitle() {
		return topicTitle;
	}
	public void setTopicTitle(String topicTitle) {
		this.topicTitle = topicTitle;
	}
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public String getSocialHeadline() {
		return socialHeadline;
	}
	public void setSocialHeadline(String socialHeadline) {
		this.socialHeadline = socialHeadline;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getHeadline() {
		return headline;
	}
	public void setHeadline(String headline) {
		this.headline = headline;
	}
	public Photo getMediaAsset() {
		return mediaAsset;
	}
	public void setMediaAsset(Photo mediaAsset) {
		this.mediaAsset = mediaAsset;
	}	
	
	public Date getLastEditDate() {
		return lastEditDate;
	}
	public void setLastEditDate(Date lastEditDate) {
		this.lastEditDate = lastEditDate;
	}
	
	public String getUrlFriendlySuffix() {
		return urlFriendlySuffix;
	}
	public void setUrlFriendlySuffix(String urlFriendlySuffix) {
		this.urlFriendlySuffix = urlFriendlySuffix;
	}

	public String getDefaultSectionTitle() {
		return defaultSectionTitle;
	}

	public void setDefaultSectionTitle(String defaultSectionTitle) {
		this.defaultSectionTitle = defaultSectionTitle;
	}

	public String getCanonicalURL() {
		return canonicalURL;
	}

	public void setCanonicalURL(String canonicalURL) {
		this.canonicalURL = canonicalURL;
	}
}
