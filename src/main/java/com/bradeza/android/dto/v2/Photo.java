/*
 * Describes a media asset (an image, or a video with its URLs and runtime), read from JSON with
 * unknown properties skipped. A Photo can hold nested Photo images and a LiveStoryProgramEpisode.
 * A second constructor builds one from the older dto.Photo type. Every method is a plain accessor
 * except getNonUrnId, which strips an id prefix and is left out of JSON.
 */
package com.bradeza.android.dto.v2;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.bradeza.android.dto.VideoUrl;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Photo implements Serializable {
	private String id;
	private String type;

	private String imageUrl;
	private String caption;
	/**
	 * Nested assets of the same type, for example the renditions or pages of a gallery; each entry
	 * may carry its own images.
	 */
	private Photo[] images;
	/**
	 * Primitive ints, so a missing width or height reads as 0.
	 */
	private int width, height;
	private boolean allowVideoPreview;

	/**
	 * Read from and written to the JSON key videoUrl through the annotated getter, not videoUrls.
	 */
	private List<VideoUrl> videoUrls;
	private String shareUrl;
	private String runTime;
	private String jwPlayerMediaId;
	private String sectionUrl;

	private String mediaUrl;
	private String spectrumUrl;
	private String programName;
	private String topicTitle;
	/**
	 * Optional program episode linked to this asset; null when absent.
	 */
	private LiveStoryProgramEpisode episode;

	private String teaserUrl;

	public boolean isAllowVideoPreview() {
		return allowVideoPreview;
	}

	public void setAllowVideoPreview(boolean allowVideoPreview) {
		this.allowVideoPreview = allowVideoPreview;
	}

	public String getMediaUrl() {
		return mediaUrl;
	}

	public void setMediaUrl(String mediaUrl) {
		this.mediaUrl = mediaUrl;
	}

	public String getSpectrumUrl() {
		return spectrumUrl;
	}

	public void setSpectrumUrl(String spectrumUrl) {
		this.spectrumUrl = spectrumUrl;
	}

	public String getProgramName() {
		return programName;
	}

	public void setProgramName(String programName) {
		this.programName = programName;
	}

	public String getTopicTitle() {
		return topicTitle;
	}

	public void setTopicTitle(String topicTitle) {
		this.topicTitle = topicTitle;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public String getSectionUrl() {
		return sectionUrl;
	}

	public void setSectionUrl(String sectionUrl) {
		this.sectionUrl = sectionUrl;
	}

	public LiveStoryProgramEpisode getEpisode() {
		return episode;
	}

	public void setEpisode(LiveStoryProgramEpisode episode) {
		this.episode = episode;
	}

	/**
	 * The annotation renames the whole property, so the setter also binds to videoUrl.
	 */
	@JsonProperty("videoUrl")
	public List<VideoUrl> getVideoUrls() {
		return videoUrls;
	}

	public void setVideoUrls(List<VideoUrl> videoUrls) {
		this.videoUrls = videoUrls;
	}

	/**
	 * Jackson needs this no-argument constructor to create the object before setting properties.
	 */
	public Photo() {

	}

	/**
	 * Copies id, url (into imageUrl), caption, type, width and height from the older Photo type
	 * and leaves every other field at its default. A null argument throws a NullPointerException.
	 */
	public Photo(com.bradeza.android.dto.Photo photo) {
		setId(photo.getId());
		setImageUrl(photo.getUrl());
		setCaption(photo.getCaption());
		setType(photo.getType());
		setWidth(photo.getWidth());
		setHeight(photo.getHeight());
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	/**
	 * Excluded from JSON. For an id under the "urn:bradeza:" prefix it returns the text
	 * after the last colon, e.g. "urn:bradeza:image:42" gives "42". Any other id, including
	 * null, is returned unchanged.
	 */
	@JsonIgnore
	public String getNonUrnId() {

		// An id that is exactly the prefix gives an empty string, because nothing follows the last
		// colon.
		if (id != null && id.startsWith("urn:bradeza:")) {
			return id.substring(id.lastIndexOf(":") + 1);
		}
		return id;
	}

	public Photo[] getImages() {
		return images;
	}

	public void setImages(Photo[] images) {
		this.images = images;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	/**
	 * The JSON key is runtime in lowercase, while the Java property is runTime.
	 */
	@JsonProperty("runtime")
	public String getRunTime() {
		return runTime;
	}

	public void setRunTime(String runTime) {
		this.runTime = runTime;
	}

	public String getJwPlayerMediaId() {
		return jwPlayerMediaId;
	}

	public void setJwPlayerMediaId(String jwPlayerMediaId) {
		this.jwPlayerMediaId = jwPlayerMediaId;
	}

	public String getTeaserUrl() {
		return teaserUrl;
	}

	public void setTeaserUrl(String teaserUrl) {
		this.teaserUrl = teaserUrl;
	}
}
