package com.bradeza.android.dto.v2;

import com.bradeza.android.dto.Response;
import com.bradeza.android.dto.ResponseData;

import java.util.Date;

public class AudioClip implements Response {
	private String id;
	private String self;
	private Date revision;
	private Date date;
	private String type;
	private String section;
	private String category;
	private String headline;
	private String summary;
	/**
	 * The accessors are isBreaking()/setBreaking(), so bean-based Jackson mapping calls this
	 * property "breaking", not "isBreaking".
	 */
	private boolean isBreaking;
	private Photo mediaAsset;
	private String socialHeadline;
	private boolean allowComments;
	private boolean allowSharing;
	private String createdBy;
	private String locality;
	private Integer programId;
	private String programName;
	private String url;
	private String jwPlayerMediaId;
	private boolean exclusive;
	private String spectrumUrl;

	private Date onAirDate;

	private String programUrl;
	private String sectionUrl;
	private String parentUrl;
	private String shareUrl;
	private String urlFriendlySuffix;
	private String mimeType;
	private String runTime;
	private String topicTitle;
	private String canonicalURL;

	/**
	 * Stays 0 unless set. convertToTeaser does not pass it on.
	 */
	private int error_code;

	/**
	 * Always null because no field backs it, so any freshness check on this response sees no date.
	 */
	@Override
	public Date getLastRecievedDate() {
		return null;
	}

	/**
	 * Discards the argument. A following getLastRecievedDate still returns null.
	 */
	@Override
	public void setLastRecievedDate(Date date) {

	}

	/**
	 * Always null, since this type carries no envelope.
	 */
	@Override
	public ResponseData getResponsedData() {
		return null;
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @return the self
	 */
	public String getSelf() {
		return self;
	}

	/**
	 * @param self
	 *            the self to set
	 */
	public void setSelf(String self) {
		this.self = self;
	}

	/**
	 * @return the revision
	 */
	public Date getRevision() {
		return revision;
	}

	/**
	 * @param revision
	 *            the revision to set
	 */
	public void setRevision(Date revision) {
		this.revision = revision;
	}

	/**
	 * @return the date
	 */
	public Date getDate() {
		return date;
	}

	/**
	 * @param date
	 *            the date to set
	 */
	public void setDate(Date date) {
		this.date = date;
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
	 * @return the section
	 */
	public String getSection() {
		return section;
	}

	/**
	 * @param section
	 *            the section to set
	 */
	public void setSection(String section) {
		this.section = section;
	}

	/**
	 * @return the category
	 */
	public String getCategory() {
		return category;
	}

	/**
	 * @param category
	 *            the category to set
	 */
	public void setCategory(String category) {
		this.category = category;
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
	 * @return the isBreaking
	 */
	public boolean isBreaking() {
		return isBreaking;
	}

	/**
	 * @param isBreaking
	 *            the isBreaking to set
	 */
	public void setBreaking(boolean isBreaking) {
		this.isBreaking = isBreaking;
	}

	/**
	 * @return the mediaAsset
	 */
	public Photo getMediaAsset() {
		return mediaAsset;
	}

	/**
	 * @param mediaAsset
	 *            the mediaAsset to set
	 */
	public void setMediaAsset(Photo mediaAsset) {
		this.mediaAsset = mediaAsset;
	}

	/**
	 * @return the socialHeadline
	 */
	public String getSocialHeadline() {
		return socialHeadline;
	}

	/**
	 * @param socialHeadline
	 *            the socialHeadline to set
	 */
	public void setSocialHeadline(String socialHeadline) {
		this.socialHeadline = socialHeadline;
	}

	/**
	 * @return the allowComments
	 */
	public boolean isAllowComments() {
		return allowComments;
	}

	/**
	 * @param allowComments
	 *            the allowComments to set
	 */
	public void setAllowComments(boolean allowComments) {
		this.allowComments = allowComments;
	}

	/**
	 * @return the allowSharing
	 */
	public boolean isAllowSharing() {
		return allowSharing;
	}

	/**
	 * @param allowSharing
	 *            the allowSharing to set
	 */
	public void setAllowSharing(boolean allowSharing) {
		this.allowSharing = allowSharing;
	}

	/**
	 * @return the createdBy
	 */
	public String getCreatedBy() {
		return createdBy;
	}

	/**
	 * @param createdBy
	 *            the createdBy to set
	 */
	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	/**
	 * @return the sectionUrl
	 */
	public String getSectionUrl() {
		return sectionUrl;
	}

	/**
	 * @param sectionUrl
	 *            the sectionUrl to set
	 */
	public void setSectionUrl(String sectionUrl) {
		this.sectionUrl = sectionUrl;
	}

	/**
	 * @return the topicTitle
	 */
	public String getTopicTitle() {
		return topicTitle;
	}

	/**
	 * @param topicTitle
	 *            the topicTitle to set
	 */
	public void setTopicTitle(String topicTitle) {
		this.topicTitle = topicTitle;
	}

	/**
	 * @return the locality
	 */
	public String getLocality() {
		return locality;
	}

	/**
	 * @param locality
	 *            the locality to set
	 */
	public void setLocality(String locality) {
		this.locality = locality;
	}

	/**
	 * @return the shareUrl
	 */
	public String getShareUrl() {
		return shareUrl;
	}

	/**
	 * @param shareUrl
	 *            the shareUrl to set
	 */
	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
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
	 * @return the exclusive
	 */
	public boolean isExclusive() {
		return exclusive;
	}

	/**
	 * @param exclusive
	 *            the exclusive to set
	 */
	public void setExclusive(boolean exclusive) {
		this.exclusive = exclusive;
	}

	/**
	 * @return the programId
	 */
	public Integer getProgramId() {
		return programId;
	}

	/**
	 * @param programId
	 *            the programId to set
	 */
	public void setProgramId(Integer programId) {
		this.programId = programId;
	}

	/**
	 * @return the programName
	 */
	public String getProgramName() {
		return programName;
	}

	/**
	 * @param programName
	 *            the programName to set
	 */
	public void setProgramName(String programName) {
		this.programName = programName;
	}

	/**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * @param url
	 *            the url to set
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * @return the spectrumUrl
	 */
	public String getSpectrumUrl() {
		return spectrumUrl;
	}

	/**
	 * @param spectrumUrl
	 *            the spectrumUrl to set
	 */
	public void setSpectrumUrl(String spectrumUrl) {
		this.spectrumUrl = spectrumUrl;
	}

	/**
	 * @return the programUrl
	 */
	public String getProgramUrl() {
		return programUrl;
	}

	/**
	 * @param programUrl
	 *            the programUrl to set
	 */
	public void setProgramUrl(String programUrl) {
		this.programUrl = programUrl;
	}

	/**
	 * @return the parentUrl
	 */
	public String getParentUrl() {
		return parentUrl;
	}

	/**
	 * @param parentUrl
	 *            the parentUrl to set
	 */
	public void setParentUrl(String parentUrl) {
		this.parentUrl = parentUrl;
	}

	/**
	 * @return the mimeType
	 */
	public String getMimeType() {
		return mimeType;
	}

	/**
	 * @param mimeType
	 *            the mimeType to set
	 */
	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}

	/**
	 * @return the runTime
	 */
	public String getRunTime() {
		return runTime;
	}

	/**
	 * @param runTime
	 *            the runTime to set
	 */
	public void setRunTime(String runTime) {
		this.runTime = runTime;
	}

	/**
	 * @return the onAirDate
	 */
	public Date getOnAirDate() {
		return onAirDate;
	}

	/**
	 * @param onAirDate
	 *            the onAirDate to set
	 */
	public void setOnAirDate(Date onAirDate) {
		this.onAirDate = onAirDate;
	}

	/**
	 * @return the jwPlayerMediaId
	 */
	public String getJwPlayerMediaId() {
		return jwPlayerMediaId;
	}

	/**
	 * @param jwPlayerMediaId
	 *            the jwPlayerMediaId to set
	 */
	public void setJwPlayerMediaId(String jwPlayerMediaId) {
		this.jwPlayerMediaId = jwPlayerMediaId;
	}

	/**
	 * @return the error_code
	 */
	public int getError_code() {
		return error_code;
	}

	/**
	 * @param error_code
	 *            the error_code to set
	 */
	public void setError_code(int error_code) {
		this.error_code = error_code;
	}


	public String getCanonicalURL() {
		return canonicalURL;
	}

	public void setCanonicalURL(String canonicalURL) {
		this.canonicalURL = canonicalURL;
	}

	/**
	 * Builds a new ContentFullTeaser from this clip's values through the teaser's own setters.
	 * createdBy, locality, parentUrl and error_code are not carried over, so a reader of the
	 * teaser never sees them.
	 */
	public ContentFullTeaser convertToTeaser(){
		ContentFullTeaser converted_article = new ContentFullTeaser();
		converted_article.setId(this.id);
		converted_article.setSelf(this.self);
		converted_article.setRevision(this.revision);
		converted_article.setDate(this.date);
		converted_article.setType(this.type);
		converted_article.setSection(this.section);
		converted_article.setCategory(this.category);
		converted_article.setHeadline(this.headline);
		converted_article.setSummary(this.summary);
		converted_article.setBreaking(isBreaking);

		converted_article.setMediaAsset(mediaAsset);
		converted_article.setSocialHeadline(this.socialHeadline);
		converted_article.setAllowComments(this.allowComments);
		converted_article.setAllowSharing(this.allowSharing);
		converted_article.setSectionUrl(this.sectionUrl);
		converted_article.setTopicTitle(this.topicTitle);
		converted_article.setShareUrl(this.shareUrl);
		converted_article.setUrlFriendlySuffix(this.urlFriendlySuffix);
		converted_article.setExclusive(this.exclusive);
		converted_article.setProgramId(this.programId);
		converted_article.setProgramName(this.programName);
		converted_article.setUrl(this.url);
		converted_article.setSpectrumUrl(this.spectrumUrl);
		converted_article.setProgramUrl(this.programUrl);
		converted_article.setMimeType(this.mimeType);
		converted_article.setRunTime(this.runTime);
		converted_article.setOnAirDate(this.onAirDate);
		converted_article.setJwPlayerMediaId(this.jwPlayerMediaId);
		converted_article.setCanonicalURL(this.canonicalURL);
		return converted_article;

	}

}
