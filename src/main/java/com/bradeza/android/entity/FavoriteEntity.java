package com.bradeza.android.entity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "FAVORITE_ENTITY". Owns the saved content and episodes through the
 * two favorite relation tables.
 */
public class FavoriteEntity {

    private Long id;

    private List<ContentEntity> contents;
    private List<EpisodeEntity> episodes;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    public FavoriteEntity(Long id) {
        this.id = id;
    }

    public FavoriteEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<ContentEntity> getContents() {
        if (contents == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ContentEntityDao targetDao = daoSession.getContentEntityDao();
            List<ContentEntity> contentsNew = targetDao._queryFavoriteEntity_Contents(id);
            synchronized (this) {
                if(contents == null) {
                    contents = contentsNew;
                }
            }
        }
        return contents;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetContents() {
        contents = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<EpisodeEntity> getEpisodes() {
        if (episodes == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EpisodeEntityDao targetDao = daoSession.getEpisodeEntityDao();
            List<EpisodeEntity> episodesNew = targetDao._queryFavoriteEntity_Episodes(id);
            synchronized (this) {
                if(episodes == null) {
                    episodes = episodesNew;
                }
            }
        }
        return episodes;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetEpisodes() {
        episodes = null;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

}
