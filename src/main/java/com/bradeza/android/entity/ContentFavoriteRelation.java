/*
 * Plain mutable holder for one row of the content-to-favourite link table. It has four nullable
 * boxed fields with getters and setters and no logic, so every rule about keys, uniqueness and
 * date storage lives in ContentFavoriteRelationDao.
 */
package com.bradeza.android.entity;

import java.util.Date;

/**
 * Entity mapped to table "CONTENT_FAVORITE_RELATION". Links a content row to the favorite row;
 * addedDate records when the item was saved.
 */
public class ContentFavoriteRelation {

    /**
     * Null until the row is inserted; the DAO then writes the SQLite-assigned row id back here.
     */
    private Long id;
    private Long favoriteId;
    private Long contentId;
    private Date addedDate;

    public ContentFavoriteRelation(Long id, Long favoriteId, Long contentId, Date addedDate) {
        this.id = id;
        this.favoriteId = favoriteId;
        this.contentId = contentId;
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

    public Long getContentId() {
        return this.contentId;
    }

    public void setContentId(Long contentId) {
        this.contentId = contentId;
    }

    public Date getAddedDate() {
        return this.addedDate;
    }

    public void setAddedDate(Date addedDate) {
        this.addedDate = addedDate;
    }

}
