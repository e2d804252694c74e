package com.bradeza.android.entity;

/**
 * Entity mapped to table "CONTENT_RESPONSE_RELATION". Links a cached response (cacheId) to one
 * of its content rows (contentId).
 */
public class ContentResponseRelation {

    private Long id;
    private Long cacheId;
    private Long contentId;

    public ContentResponseRelation(Long id, Long cacheId, Long contentId) {
        this.id = id;
        this.cacheId = cacheId;
        this.contentId = contentId;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCacheId() {
        return this.cacheId;
    }

    public void setCacheId(Long cacheId) {
        this.cacheId = cacheId;
    }

    public Long getContentId() {
        return this.contentId;
    }

    public void setContentId(Long contentId) {
        this.contentId = contentId;
    }

}
