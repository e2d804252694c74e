/*
 * Mutable holder for one EPISODE_ENTITY row with eleven nullable fields and no logic.
 * EpisodeEntityDao binds each field to its own column and rebuilds instances from cursors, so
 * every value comes back as stored. Strings such as duration and the URLs are kept as given and
 * are never parsed or checked here.
 */
package com.bradeza.android.entity;

import java.util.Date;

/**
 * Entity mapped to table "EPISODE_ENTITY". A saved YouTube episode, stored field by field.
 */
public class EpisodeEntity {

    /**
     * Null until inserted; the DAO then sets it to the SQLite row id, which is the key that the
     * favourite relation's EPISODE_ID is joined against.
     */
    private Long id;
    private String title;
    private String description;
    private String videoId;
    private String youtubePlaylistId;
    private String duration;
    private String imageUrl;
    private String programDisplayName;
    /**
     * Persisted as epoch milliseconds, so precision is kept to the millisecond and no time zone is
     * stored.
     */
    private Date lastPublishedDate;
    private String videoPlayUrl;
    /**
     * Boxed Integer so a missing program id stays null; the DAO writes it with bindLong and reads
     * it with getInt.
     */
    private Integer programId;

    /**
     * Argument order matches the table's column order, which readEntity relies on when it passes
     * cursor values positionally.
     */
    public EpisodeEntity(Long id, String title, String description, String videoId, String youtubePlaylistId, String duration, String imageUrl, String programDisplayName, Date lastPublishedDate, String videoPlayUrl, Integer programId) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.videoId = videoId;
        this.youtubePlaylistId = youtubePlaylistId;
        this.duration = duration;
        this.imageUrl = imageUrl;
        this.programDisplayName = programDisplayName;
        this.lastPublishedDate = lastPublishedDate;
        this.videoPlayUrl = videoPlayUrl;
        this.programId = programId;
    }

    /**
     * Leaves every field null, including id, so inserting such an instance creates a new row.
     */
    public EpisodeEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVideoId() {
        return this.videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getYoutubePlaylistId() {
        return this.youtubePlaylistId;
    }

    public void setYoutubePlaylistId(String youtubePlaylistId) {
        this.youtubePlaylistId = youtubePlaylistId;
    }

    public String getDuration() {
        return this.duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getProgramDisplayName() {
        return this.programDisplayName;
    }

    public void setProgramDisplayName(String programDisplayName) {
        this.programDisplayName = programDisplayName;
    }

    public Date getLastPublishedDate() {
        return this.lastPublishedDate;
    }

    public void setLastPublishedDate(Date lastPublishedDate) {
        this.lastPublishedDate = lastPublishedDate;
    }

    public String getVideoPlayUrl() {
        return this.videoPlayUrl;
    }

    public void setVideoPlayUrl(String videoPlayUrl) {
        this.videoPlayUrl = videoPlayUrl;
    }

    public Integer getProgramId() {
        return this.programId;
    }

    public void setProgramId(Integer programId) {
        this.programId = programId;
    }

}
