/*
 * Plain mutable holder for one row of the episode-to-favourite link table, with four nullable
 * boxed fields and no logic. EpisodeFavoriteRelationDao maps them to columns, and EpisodeEntityDao
 * joins on episodeId to list a favourite's episodes.
 */
package com.bradeza.android.entity;

import java.util.Date;

/**
 * Entity mapped to table "EPISODE_FAVORITE_RELATION". Links an episode row to the favorite row;
 * addedDate records when the episode was saved.
 */
public class EpisodeFavoriteRelation {

    private Long id;
    private Long favoriteId;
    /**
     * Holds the episode's _id; the favourite-episodes join matches this value against
     * EPISODE_ENTITY._id.
     */
    private Long episodeId;
    private Date addedDate;

    public EpisodeFavoriteRelation(Long id, Long favoriteId, Long episodeId, Date addedDate) {
        this.id = id;
        this.favoriteId = favoriteId;
        this.episodeId = episodeId;
        this.addedDate = addedDate;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFavoriteId() {
        return this.favoriteId;
    }

    public void setFavoriteId(Long favoriteId) {
        this.favoriteId = favoriteId;
    }

    public Long getEpisodeId() {
        return this.episodeId;
    }

    public void setEpisodeId(Long episodeId) {
        this.episodeId = episodeId;
    }

    public Date getAddedDate() {
        return this.addedDate;
    }

    public void setAddedDate(Date addedDate) {
        this.addedDate = addedDate;
    }

}
