package com.bradeza.android.entity;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "RESPONSE_ENTITY". One cached server response per url, with its content
 * rows (through CONTENT_RESPONSE_RELATION), its section widgets and its election config.
 */
public class ResponseEntity {

    private Long id;
    private String url;
    private Date lastUpdateDate;
    private Integer totalResults;
    private Boolean hasMore;
    private String snaServicesBanner;
    private String snaServicesURL;
    private Long usElectionId;

    private UsElectionEntity usElectionEntity;
    private transient Long usElectionEntity__resolvedKey;

    private List<ContentEntity> contents;
    private List<SectionWidgetEntity> sectionWidgets;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    public ResponseEntity(Long id, String url, Date lastUpdateDate, Integer totalResults, Boolean hasMore, String snaServicesBanner, String snaServicesURL, Long usElectionId) {
        this.id = id;
        this.url = url;
        this.lastUpdateDate = lastUpdateDate;
        this.totalResults = totalResults;
        this.hasMore = hasMore;
        this.snaServicesBanner = snaServicesBanner;
        this.snaServicesURL = snaServicesURL;
        this.usElectionId = usElectionId;
    }

    public ResponseEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Date getLastUpdateDate() {
        return this.lastUpdateDate;
    }

    public void setLastUpdateDate(Date lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public Integer getTotalResults() {
        return this.totalResults;
    }

    public void setTotalResults(Integer totalResults) {
        this.totalResults = totalResults;
    }

    public Boolean getHasMore() {
        return this.hasMore;
    }

    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }

    public String getSnaServicesBanner() {
        return this.snaServicesBanner;
    }

    public void setSnaServicesBanner(String snaServicesBanner) {
        this.snaServicesBanner = snaServicesBanner;
    }

    public String getSnaServicesURL() {
        return this.snaServicesURL;
    }

    public void setSnaServicesURL(String snaServicesURL) {
        this.snaServicesURL = snaServicesURL;
    }

    public Long getUsElectionId() {
        return this.usElectionId;
    }

    public void setUsElectionId(Long usElectionId) {
        this.usElectionId = usElectionId;
    }

    /** To-one relationship, resolved on first access. */
    public UsElectionEntity getUsElectionEntity() {
        Long __key = this.usElectionId;
        if (usElectionEntity__resolvedKey == null || !usElectionEntity__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UsElectionEntityDao targetDao = daoSession.getUsElectionEntityDao();
            UsElectionEntity usElectionEntityNew = targetDao.load(__key);
            synchronized (this) {
                usElectionEntity = usElectionEntityNew;
                usElectionEntity__resolvedKey = __key;
            }
        }
        return usElectionEntity;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setUsElectionEntity(UsElectionEntity usElectionEntity) {
        synchronized (this) {
            this.usElectionEntity = usElectionEntity;
            usElectionId = usElectionEntity == null ? null : usElectionEntity.getId();
            usElectionEntity__resolvedKey = usElectionId;
        }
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
            List<ContentEntity> contentsNew = targetDao._queryResponseEntity_Contents(id);
            synchronized (this) {
                if(contents == null) {
                    contents = contentsNew;
                }
            }
        }
        return contents;
    }

    /**
     * Replaces the resolved contents with the given list without touching the relation rows; the
     * callers write those themselves.
     */
    public void setContents(List<ContentEntity> contents) {
        this.contents = contents;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<SectionWidgetEntity> getSectionWidgets() {
        if (sectionWidgets == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SectionWidgetEntityDao targetDao = daoSession.getSectionWidgetEntityDao();
            List<SectionWidgetEntity> sectionWidgetsNew = targetDao._queryResponseEntity_SectionWidgets(id);
            synchronized (this) {
                if(sectionWidgets == null) {
                    sectionWidgets = sectionWidgetsNew;
                }
            }
        }
        return sectionWidgets;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

}
