/*
 * Loads top news through DataManager, serving a fresh in-memory copy when allowed and otherwise
 * asking the server. updatePersistenceCache writes replies to the database as ResponseEntity,
 * ContentEntity and relation rows. getDataFromCache reads only lruCache, so this class never reads
 * those rows back. Clearing the cache also reaches StoryDataManager, VideoDataManager,
 * SearchStoryDataManager and ImageGalleryDataManager, so their entries for each listed item are
 * evicted too, and clearing the store always removes the top-news URL's rows as well.
 */
package com.bradeza.android.manager;

import com.android.volley.Response;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.TopNewsContainer;
import com.bradeza.android.entity.ContentEntity;
import com.bradeza.android.entity.ContentResponseRelation;
import com.bradeza.android.entity.ContentResponseRelationDao;
import com.bradeza.android.entity.DaoSession;
import com.bradeza.android.entity.ResponseEntity;
import com.bradeza.android.entity.ResponseEntityDao;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.JsonUtil;
import com.bradeza.android.util.UrlUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * Is used to manage TopNews
 *
 */
public class TopNewsDataManager extends DataManager<TopNewsContainer>{

    /**
     * Single shared instance, created by the first getInstance call.
     */
    private static TopNewsDataManager mInstance;

    /**
     * Get the DataManager
     * @param daoSession Session
     * @return Get the data manager
     */
    public static TopNewsDataManager getInstance(DaoSession daoSession) {
        // daoSession is set only when the instance is created, so the session from the first call
        // is kept.
        if (mInstance == null) {
            mInstance = new TopNewsDataManager();
            mInstance.daoSession = daoSession;
        }
        return mInstance;
    }

    /**
     * Load top news
     */
    public void getData(String url, Listener<TopNewsContainer> listener, Response.ErrorListener errorListener, long maxAge, boolean useCache) {

        TopNewsContainer topNewsContainer= null;

        // With useCache false the memory lookup is skipped and the server is always asked.
        if(useCache) {
            topNewsContainer = getDataFromCache(url);
        }

        // A cached copy that AppUtils.dataNeedsRefresh finds older than maxAge is treated as a
        // miss; the server reply goes straight to the caller's listener, with no widget filtering.
        if(topNewsContainer == null || AppUtils.dataNeedsRefresh(topNewsContainer, maxAge) ) {
            loadFromServer(url, listener, errorListener, true, useCache, false, true);
        } else {
            // A fresh copy is delivered with hitServer false and no request is made.
            listener.onResponse(topNewsContainer, false);
        }
    }

    @Override
    protected void clearCache(String url) {
        // Read the top news entry, then clean the given url from the cache
        TopNewsContainer topNewsContainer = lruCache.get(UrlUtil.getTopNewsURL());
        // The top-news entry is read before this removal, so its story list is still available
        // when url is itself the top-news URL.
        lruCache.remove(url);

        // clean all stories related to this top news
        url = UrlUtil.getTopNewsURL();
        // The fan-out and the later eviction of the top-news entry happen only when that entry is
        // cached with a non-null news list; otherwise only url is removed.
        if(topNewsContainer != null && topNewsContainer.getNews() != null) {
            for (ContentFullTeaser contentFullTeaser : topNewsContainer.getNews()) {
                if (contentFullTeaser.getSelf() != null) {
                    // Each self URL is cleared in several forms because String.replace returns it
                    // unchanged when the pattern is absent: .../rest/v2/article/42 becomes
                    // .../rest/v1/story/42 for the story keys, while the video replacements return
                    // the original URL.
                    StoryDataManager.getInstance().clearCache(contentFullTeaser.getSelf().replace("/rest/v2/article/", "/rest/v1/story/"));
                    StoryDataManager.getInstance().clearCache(contentFullTeaser.getSelf().replace("/rest/v2/article/", "/rest/v1/story/") + "?show_body_items=true");
                    VideoDataManager.getInstance().clearCache(contentFullTeaser.getSelf().replace("/rest/v2/video/", "/rest/v1/video/"));
                    VideoDataManager.getInstance().clearCache(contentFullTeaser.getSelf().replace("/rest/v2/video/", "/rest/v1/video/") + "?show_body_items=true");
                    SearchStoryDataManager.getInstance().clearCache(contentFullTeaser.getSelf().replace("/rest/v2/article/", "/rest/v1/story/"));
                    SearchStoryDataManager.getInstance().clearCache(contentFullTeaser.getSelf().replace("/rest/v2/article/", "/rest/v1/story/") + "?show_body_items=true");
                    SearchStoryDataManager.getInstance().clearCache(contentFullTeaser.getSelf().replace("/rest/v2/video/", "/rest/v1/video/"));
                    SearchStoryDataManager.getInstance().clearCache(contentFullTeaser.getSelf().replace("/rest/v2/video/", "/rest/v1/video/") + "?show_body_items=true");
                    StoryDataManager.getInstance().clearCache(contentFullTeaser.getSelf());   //2.0 REST (stories/videos)
                    SearchStoryDataManager.getInstance().clearCache(contentFullTeaser.getSelf());   //2.0 REST (stories/videos)
                }

                //do the same for image gallery
                if("IMAGE_GALLERY".equals(contentFullTeaser.getType())) {
                    // Gallery entries are keyed by teaser id and cleared through the v2
                    // infographic URL and the v1 photogallery JSON URL, with and without
                    // ?show_body_items=true.
                    ImageGalleryDataManager.getInstance().clearCache(UrlUtil.getInfographicV2Url(contentFullTeaser.getId()));
                    ImageGalleryDataManager.getInstance().clearCache("https://api.bradeza.com/rest/v1/photogallery/" + contentFullTeaser.getId() + ".json");
                    SearchStoryDataManager.getInstance().clearCache("https://api.bradeza.com/rest/v1/photogallery/" + contentFullTeaser.getId() + ".json");

                    ImageGalleryDataManager.getInstance().clearCache("https://api.bradeza.com/rest/v1/photogallery/" + contentFullTeaser.getId() + ".json?show_body_items=true");
                    SearchStoryDataManager.getInstance().clearCache("https://api.bradeza.com/rest/v1/photogallery/" + contentFullTeaser.getId() + ".json?show_body_items=true");
                }
            }
            // url now holds the top-news URL, so this removes the top-news entry whatever URL was
            // passed in.
            lruCache.remove(url);
        }
    }

    @Override
    protected void updatePersistenceCache(String url, TopNewsContainer container) {
        // Nothing is written without a session, for a null container, or when there are no news
        // items.
        if (daoSession == null) {
            return;
        }

        if (container != null) {

            if(CollectionUtils.isNotEmpty(container.getNews())) {
                // Create a cache entity
                ResponseEntity responseEntity = new ResponseEntity();
                responseEntity.setUrl(url);
                responseEntity.setLastUpdateDate(container.getLastRecievedDate());
                // The envelope must be non-null; hasMore is stored alongside the total.
                responseEntity.setTotalResults(container.getEnvelope().getTotalResults());
                responseEntity.setHasMore(container.isHasMore());
                // Inserted first so getId() is available for the relation rows.
                daoSession.getResponseEntityDao().insertOrReplace(responseEntity);

                List<ContentEntity> contentEntityList = new ArrayList<>(container.getNews().size());
                // Now create unique Content Entities
                for (ContentFullTeaser teaser : container.getNews()) {
                    ContentEntity contentEntity = new ContentEntity();
                    // No ids are skipped here, so every teaser id must parse as a Long or
                    // Long.valueOf throws NumberFormatException.
                    contentEntity.setId(Long.valueOf(teaser.getNonUrnId()));
                    // Keep both breaking flags in sync
                    if (teaser.getIsBreaking()){
                        teaser.setBreaking(true);
                    }else if (teaser.getBreaking()){
                        teaser.setIsBreaking(true);
                    }

                    contentEntity.setJsonContent(JsonUtil.toJsonString(teaser));
                    daoSession.getContentEntityDao().insertOrReplace(contentEntity);
                    contentEntityList.add(contentEntity);
                    // The null key lets the DAO assign one.
                    ContentResponseRelation relation = new ContentResponseRelation(null, responseEntity.getId(), contentEntity.getId());
                    daoSession.getContentResponseRelationDao().insertOrReplace(relation);
                }

                responseEntity.setContents(contentEntityList);
            }

        }
    }

    @Override
    protected TopNewsContainer getDataFromCache(String url) {
        // Reads memory only; the rows written by updatePersistenceCache are never read here, so
        // after a memory miss getData always asks the server.
        return lruCache.get(url);
    }

    @Override
    protected void clearPersistenceStore(String url) {
        // find local cache with this url
        ResponseEntity requestCacheEntity = daoSession.getResponseEntityDao().queryBuilder()
                .where(ResponseEntityDao.Properties.Url.eq(url)).unique();
        // Relations are deleted before their ResponseEntity; ContentEntity rows remain.
        if (requestCacheEntity != null) {
            // Now delete all realted ContentResponseRelations
            daoSession.getContentResponseRelationDao().queryBuilder()
                    .where(ContentResponseRelationDao.Properties.CacheId.eq(requestCacheEntity.getId())).buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            daoSession.getResponseEntityDao().deleteByKey(requestCacheEntity.getId());
        }

        // Top news
        url = UrlUtil.getTopNewsURL();
        // The top-news rows are removed on every call, whatever url was given; when url is the
        // top-news URL, this second lookup finds nothing because those rows are already gone.
        ResponseEntity topNewsResponseEntity = daoSession.getResponseEntityDao().queryBuilder()
                .where(ResponseEntityDao.Properties.Url.eq(url)).unique();
        if (topNewsResponseEntity != null) {
            // Now delete all realted ContentResponseRelations
            daoSession.getContentResponseRelationDao().queryBuilder()
                    .where(ContentResponseRelationDao.Properties.CacheId.eq(topNewsResponseEntity.getId())).buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            daoSession.getResponseEntityDao().deleteByKey(topNewsResponseEntity.getId());
        }
    }

}
