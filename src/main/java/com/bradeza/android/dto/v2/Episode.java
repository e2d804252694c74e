/*
 * Holds one episode record as a plain data object, with a getter and setter for nearly every
 * field. convertToTeaser turns it into a ContentFullTeaser by copying most fields one at a time
 * into a new teaser. The class implements Response only in name: the received-date accessors store
 * nothing, and getResponsedData returns null, so code that reads those through the Response type
 * gets null back. No method checks or derives a value, so any object field, including the
 * programId wrapper and the videoUrl array, may be null.
 */
package com.bradeza.android.dto.v2;

import com.bradeza.android.dto.Response;
import com.bradeza.android.dto.ResponseData;
import com.bradeza.android.dto.VideoUrl;

import java.util.Date;

public class Episode implements Response {	

	private String id;
	private Date revision;
	private Date date;
	private String type;
	private String day;

	/**
	 * Integer rather than int, so an unset program id stays null instead of reading as 0.
	 */
	private Integer programId;
	private String programName;
	private String programUrl;
	private ProgramLogo programLogo;
	
	private String headline;
	private String summary;
	private Photo mediaAsset;
	/**
	 * duration and runTime are separate strings; convertToTeaser passes runTime to the teaser but
	 * leaves duration behind.
	 */
	private String duration;
	private String runTime;
	/**
	 * Array of video URLs, passed to the teaser's setVideoUrl by convertToTeaser.
	 */
	private VideoUrl[] videoUrl;
	private Date readyDate;
	private String socialHeadline;
	/**
	 * The primitive flags allowSharing, isBreaking and exclusive default to false when never set.
	 */
	private boolean allowSharing;
	/**
	 * createdBy is kept on the episode only; convertToTeaser does not carry it over.
	 */
	private String createdBy;
	private boolean isBreaking;
	private String sectionUrl;
	private String category;
	private String shareUrl;
	private String urlFriendlySuffix;
	private boolean exclusive;
	private String thumbnailUrl;
	private String processedFileName;
	/**
	 * Two time-zone labels and their matching time strings; convertToTeaser hands them to
	 * setTimeZone1, setTimeZone2, setTimeZone1Time and setTimeZone2Time, whose names differ in
	 * case from these fields.
	 */
	private String timezone1;
	private String timezone2;
	private String timezone1Time;
	private String timezone2Time;
	/**
	 * The three segment fields are not copied by convertToTeaser, so a teaser built from an
	 * episode lacks them.
	 */
	private String segmentId;
	private String segmentUrl;
	private String segmentName;

	/**
	 * locality is also left out of convertToTeaser.
	 */
	private String locality;

	private String jwPlayerMediaId;
	private String canonicalURL;
	
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Date getRevision() {
		return revision;
	}

	public void setRevision(Date revision) {
		this.revision = revision;
	}
	
	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getProgramName() {
		return programName;
	}

	public void setProgramName(String programName) {
		this.programName = programName;
	}

	public Integer getProgramId() {
		return programId;
	}

	public void setProgramId(Integer programId) {
		this.programId = programId;
	}

	public String getHeadline() {
		return headline;
	}

	public void setHeadline(String headline) {
		this.headline = headline;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public Photo getMediaAsset() {
		return mediaAsset;
	}

	public void setMediaAsset(Photo mediaAsset) {
		this.mediaAsset = mediaAsset;
	}


	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}


	public VideoUrl[] getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(VideoUrl[] videoUrl) {
		this.videoUrl = videoUrl;
	}

	/**
	 * Always returns null, because the episode keeps no received date.
	 */
	@Override
	public Date getLastRecievedDate() {
		return null;
	}

	/**
	 * Ignores the argument, so a later getLastRecievedDate still returns null.
	 */
	@Override
	public void setLastRecievedDate(Date date) {
	}

	/**
	 * Always returns null; an episode carries no ResponseData.
	 */
	@Override
	public ResponseData getResponsedData() {
		return null;
	}

	/**
	 * Builds a new ContentFullTeaser on every call and sets 31 of this episode's fields on it.
	 * duration, createdBy, locality, segmentId, segmentUrl and segmentName are not carried over,
	 * so they stay unset on the teaser. Two calls give two separate teasers. Assigning a field on
	 * this episode afterwards does not change a teaser that was already built. A new field needs
	 * both a field here and a matching copy line in this method before it reaches the teaser.
	 */
	public ContentFullTeaser convertToTeaser() {
		ContentFullTeaser teaser = new ContentFullTeaser();
		teaser.setId(id);
		teaser.setRevision(revision);
		teaser.setDate(date);
		teaser.setType(type);
		teaser.setProgramName(programName);
		teaser.setProgramId(programId);
		teaser.setHeadline(headline);
		teaser.setSummary(summary);
		teaser.setMediaAsset(mediaAsset);
		teaser.setVideoUrl(videoUrl);
		teaser.setReadyDate(readyDate);
		teaser.setSocialHeadline(socialHeadline);
		teaser.setAllowSharing(allowSharing);
		// The isBreaking field goes to the teaser's setBreaking, following the same naming as this
		// class's own accessor pair.
		teaser.setBreaking(isBreaking);
		teaser.setSectionUrl(sectionUrl);
		teaser.setCategory(category);
		teaser.setShareUrl(shareUrl);
		teaser.setUrlFriendlySuffix(urlFriendlySuffix);
		teaser.setExclusive(exclusive);
		teaser.setThumbnailUrl(thumbnailUrl);
		teaser.setProcessedFileName(processedFileName);
		teaser.setTimeZone1(timezone1);
		teaser.setTimeZone2(timezone2);
		teaser.setTimeZone1Time(timezone1Time);
		teaser.setTimeZone2Time(timezone2Time);
		teaser.setDay(day);
		teaser.setProgramUrl(programUrl);
		teaser.setProgramLogo(programLogo);
		teaser.setRunTime(runTime);
		teaser.setJwPlayerMediaId(jwPlayerMediaId);
		teaser.setCanonicalURL(canonicalURL);
		
		return teaser;
	}

	public Date getReadyDate() {
		return readyDate;
	}

	public void setReadyDate(Date readyDate) {
		this.readyDate = readyDate;
	}

	public String getSocialHeadline() {
		return socialHeadline;
	}

	public void setSocialHeadline(String socialHeadline) {
		this.socialHeadline = socialHeadline;
	}

	public boolean isAllowSharing() {
		return allowSharing;
	}

	public void setAllowSharing(boolean allowSharing) {
		this.allowSharing = allowSharing;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	/**
	 * Reads the isBreaking field. Together with setBreaking it forms a JavaBeans boolean property
	 * named breaking.
	 */
	public boolean isBreaking() {
		return isBreaking;
	}

	public void setBreaking(boolean isBreaking) {
		this.isBreaking = isBreaking;
	}

	public String getSectionUrl() {
		return sectionUrl;
	}

	public void setSectionUrl(String sectionUrl) {
		this.sectionUrl = sectionUrl;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getLocality() {
		return locality;
	}

	public void setLocality(String locality) {
		this.locality = locality;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public String getUrlFriendlySuffix() {
		return urlFriendlySuffix;
	}

	public void setUrlFriendlySuffix(String urlFriendlySuffix) {
		this.urlFriendlySuffix = urlFriendlySuffix;
	}

	public boolean isExclusive() {
		return exclusive;
	}

	public void setExclusive(boolean exclusive) {
		this.exclusive = exclusive;
	}

	public String getThumbnailUrl() {
		return thumbnailUrl;
	}

	public void setThumbnailUrl(String thumbnailUrl) {
		this.thumbnailUrl = thumbnailUrl;
	}

	public String getProcessedFileName() {
		return processedFileName;
	}

	public void setProcessedFileName(String processedFileName) {
		this.processedFileName = processedFileName;
	}

	public String getTimezone1() {
		return timezone1;
	}

	public void setTimezone1(String timezone1) {
		this.timezone1 = timezone1;
	}

	public String getTimezone2() {
		return timezone2;
	}

	public void setTimezone2(String timezone2) {
		this.timezone2 = timezone2;
	}

	public String getTimezone1Time() {
		return timezone1Time;
	}

	public void setTimezone1Time(String timezone1Time) {
		this.timezone1Time = timezone1Time;
	}

	public String getTimezone2Time() {
		return timezone2Time;
	}

	public void setTimezone2Time(String timezone2Time) {
		this.timezone2Time = timezone2Time;
	}

	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}


	public String getProgramUrl() {
		return programUrl;
	}

	public void setProgramUrl(String programUrl) {
		this.programUrl = programUrl;
	}

	public ProgramLogo getProgramLogo() {
		return programLogo;
	}

	public void setProgramLogo(ProgramLogo programLogo) {
		this.programLogo = programLogo;
	}

	public String getSegmentId() {
		return segmentId;
	}

	public void setSegmentId(String segmentId) {
		this.segmentId = segmentId;
	}

	public String getSegmentUrl() {
		return segmentUrl;
	}

	public void setSegmentUrl(String segmentUrl) {
		this.segmentUrl = segmentUrl;
	}

	public String getSegmentName() {
		return segmentName;
	}

	public void setSegmentName(String segmentName) {
		this.segmentName = segmentName;
	}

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

	public String getCanonicalURL() {
		return canonicalURL;
	}

	public void setCanonicalURL(String canonicalURL) {
		this.canonicalURL = canonicalURL;
	}
}
