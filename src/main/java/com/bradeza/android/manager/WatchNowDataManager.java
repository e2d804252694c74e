/*
 * Caches most-popular content lists in memory and in a greenDAO-backed store. getData serves a
 * fresh cached list or loads one from the server. updatePersistenceCache writes a response row,
 * one row per content item, and link rows between them. clearCache and clearPersistenceStore evict
 * the given url and also a fixed set of ten watch-now page urls, five for the short-interval term
 * and five for the long-interval term. Every later persistence call uses the DaoSession passed to
 * the first getInstance call.
 */
package com.bradeza.android.manager;

import com.android.volley.Response;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.MostPopularContainer;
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

public class WatchNowDataManager extends DataManager<MostPopularContainer> {


    private static WatchNowDataManager mInstance;
    public static String shortTerm;
    public static String longTerm;

    /**
     * Only the first call stores its DaoSession and later arguments are ignored, so a first call
     * with null makes updatePersistenceCache write nothing.
     */
    public static WatchNowDataManager getInstance(DaoSession daoSession) {
        if (mInstance == null) {
            mInstance = new WatchNowDataManager();
            mInstance.daoSession = daoSession;
        }
        return mInstance;
    }


    /**
     * When fromPersistentCache is false, the cache is skipped and the server is asked. Otherwise a
     * cached list goes to the listener while it is within expiryDurationInHours, and a stale or
     * missing list falls through to the server.
     */
    public void getData(String url, final Listener<MostPopularContainer> listener, Response.ErrorListener errorListener, long expiryDurationInHours, boolean fromPersistentCache) {
        MostPopularContainer mostPopularContainer = fromPersistentCache ? getDataFromCache(url) : null;
        if (mostPopularContainer != null && !AppUtils.dataNeedsRefresh(mostPopularContainer, expiryDurationInHours)) {
            listener.onResponse(mostPopularContainer, false);
        } else {
            loadFromServer(url, listener, errorListener, true, fromPersistentCache);
        }
    }

    @Override
    protected void clearCache(String url) {
        // The requested url is removed first; the loops below then evict the fixed watch-now pages
        // whether or not the url is one of them.
        lruCache.remove(url);

        int count = 1;
        String watchNowUrl;
        MostPopularContainer mostPopularContainer;
        String term = "SHORT_INTERVAL";
        // count runs from 1 to 5, so the urls are built with a first argument of 50, 100, 150, 200
        // and 250 and a second argument of 50, all with the short-interval term.
        while (count <= 5) {
            watchNowUrl = UrlUtil.getWatchNowUrl(50 * count, 50, term);
            mostPopularContainer = lruCache.get(watchNowUrl);
            // A page that is not in memory is skipped completely, including its removal, because
            // there is nothing to walk or remove.
            if (mostPopularContainer != null) {
                if (mostPopularContainer.getContentItems() != null) {
                    for (ContentFullTeaser item: mostPopularContainer.getContentItems()) {
                        // Uses the same key set as TopicDataManager.clearCache: each self link in
                        // its v1 story and v1 video forms, each with and without
                        // ?show_body_items=true, plus the raw self, across the story, video and
                        // search-story managers.
                        if (item.getSelf() != null) {
                            StoryDataManager.getInstance().clearCache(item.getSelf().replace("/rest/v2/article/", "/rest/v1/story/"));
                            StoryDataManager.getInstance().clearCache(item.getSelf().replace("/rest/v2/article/", "/rest/v1/story/") + "?show_body_items=true");
                            VideoDataManager.getInstance().clearCache(item.getSelf().replace("/rest/v2/video/", "/rest/v1/video/"));
                            VideoDataManager.getInstance().clearCache(item.getSelf().replace("/rest/v2/video/", "/rest/v1/video/") + "?show_body_items=true");
                            SearchStoryDataManager.getInstance().clearCache(item.getSelf().replace("/rest/v2/article/", "/rest/v1/story/"));
                            SearchStoryDataManager.getInstance().clearCache(item.getSelf().replace("/rest/v2/article/", "/rest/v1/story/") + "?show_body_items=true");
                            SearchStoryDataManager.getInstance().clearCache(item.getSelf().replace("/rest/v2/video/", "/rest/v1/video/"));
                            SearchStoryDataManager.getInstance().clearCache(item.getSelf().replace("/rest/v2/video/", "/rest/v1/video/") + "?show_body_items=true");
                            StoryDataManager.getInstance().clearCache(item.getSelf());
                            SearchStoryDataManager.getInstance().clearCache(item.getSelf());
                        }

                        // Image galleries are keyed by id, not by self link, so they are cleared
                        // by the infographic url and the v1 photogallery json urls even when the
                        // item has no self.
                        if ("IMAGE_GALLERY".equals(item.getType())) {
                            ImageGalleryDataManager.getInstance().clearCache(UrlUtil.getInfographicV2Url(item.getId()));
                            ImageGalleryDataManager.getInstance().clearCache("https://api.newsportal.example/rest/v1/photogallery/" + item.getId() + ".json");
                            SearchStoryDataManager.getInstance().clearCache("https://api.newsportal.example/rest/v1/photogallery/" + item.getId() + ".json");
                            ImageGalleryDataManager.getInstance().clearCache("https://api.newsportal.example/rest/v1/photogallery/" + item.getId() + ".json?show_body_items=true");
                            SearchStoryDataManager.getInstance().clearCache("https://api.newsportal.example/rest/v1/photogallery/" + item.getId() + ".json?show_body_items=true");
                        }
                    }
                }
                // The page is dropped only after its items have been walked, because removing it
                // first would lose the item list.
                lruCache.remove(watchNowUrl);
            }
            count++;
        }

        // The second pass repeats the first with the long-interval term; the counter must be reset
        // or this loop would not run at all.
        count = 1;
        term = "LONG_INTERVAL";
        while (count <= 5) {
            watchNowUrl = UrlUtil.getWatchNowUrl(50 * count, 50, term);
            mostPopularContainer = lruCache.get(watchNowUrl);
            if (mostPopularContainer != null) {
                if (mostPopularContainer.getContentItems() != null) {
                    for (ContentFullTeaser item: mostPopularContainer.getContentItems()) {
                        if (item.getSelf() != null) {
                            StoryDataManager.getInstance().clearCache(item.getSelf().replace("/rest/v2/article/", "/rest/v1/story/"));
                            StoryDataManager.getInstance().clearCache(item.getSelf().replace("/rest/v2/article/", "/rest/v1/story/") + "?show_body_items=true");
                            VideoDataManager.getInstance().clearCache(item.getSelf().replace("/rest/v2/video/", "/rest/v1/video/"));
                            VideoDataManager.getInstance().clearCache(item.getSelf().replace("/rest/v2/video/", "/rest/v1/video/") + "?show_body_items=true");
                            SearchStoryDataManager.getInstance().clearCache(item.getSelf().replace("/rest/v2/article/", "/rest/v1/story/"));
                            SearchStoryDataManager.getInstance().clearCache(item.getSelf().replace("/rest/v2/article/", "/rest/v1/story/") + "?show_body_items=true");
                            SearchStoryDataManager.getInstance().clearCache(item.getSelf().replace("/rest/v2/video/", "/rest/v1/video/"));
                            SearchStoryDataManager.getInstance().clearCache(item.getSelf().replace("/rest/v2/video/", "/rest/v1/video/") + "?show_body_items=true");
                            StoryDataManager.getInstance().clearCache(item.getSelf());
                            SearchStoryDataManager.getInstance().clearCache(item.getSelf());
                        }

                        if ("IMAGE_GALLERY".equals(item.getType())) {
                            ImageGalleryDataManager.getInstance().clearCache(UrlUtil.getInfographicV2Url(item.getId()));
                            ImageGalleryDataManager.getInstance().clearCache("https://api.newsportal.example/rest/v1/photogallery/" + item.getId() + ".json");
                            SearchStoryDataManager.getInstance().clearCache("https://api.newsportal.example/rest/v1/photogallery/" + item.getId() + ".json");
                            ImageGalleryDataManager.getInstance().clearCache("https://api.newsportal.example/rest/v1/photogallery/" + item.getId() + ".json?show_body_items=true");
                            SearchStoryDataManager.getInstance().clearCache("https://api.newsportal.example/rest/v1/photogallery/" + item.getId() + ".json?show_body_items=true");
                        }
                    }
                }
                lruCache.remove(watchNowUrl);
            }
            count++;
        }
    }


    @Override
    protected void updatePersistenceCache(String cacheUrl, MostPopularContainer data) {
        // Without a session nothing is written to the store.
        if (daoSession == null) {
            return;
        }
        // Null data or an empty item list writes nothing, so no response row is created for such a
        // url.
        if (data != null && CollectionUtils.isNotEmpty(data.getContentItems())) {
            final MostPopularContainer transientData = data;
            // One response row per url holds the paging envelope: the last received date, total
            // results and hasMore. insertOrReplace overwrites any earlier row with the same key.
            final ResponseEntity responseEntity = new ResponseEntity();
            responseEntity.setUrl(cacheUrl);
            responseEntity.setLastUpdateDate(transientData.getLastRecievedDate());
            responseEntity.setTotalResults(data.getEnvelope().getTotalResults());
            responseEntity.setHasMore(data.isHasMore());
            daoSession.getResponseEntityDao().insertOrReplace(responseEntity);

            // The list collects the content rows so they can be attached to the response entity
            // after the loop.
            List<ContentEntity> contentsList = new ArrayList<>(transientData.getContentItems().size());
            ContentEntity contentEntity;
            for (ContentFullTeaser contentFullTeaser: transientData.getContentItems()) {
                contentEntity = new ContentEntity();
                // Content rows are keyed by getNonUrnId() converted to a Long, so an item saved
                // again under this key has its JSON replaced by the latest save.
                contentEntity.setId(Long.valueOf(contentFullTeaser.getNonUrnId()));
                // The two breaking flags are copied into each other before serialising, so the
                // stored JSON shows true in both when either one was set; when both are false,
                // nothing changes.
                if (contentFullTeaser.getIsBreaking()) {
                    contentFullTeaser.setBreaking(true);
                } else if (contentFullTeaser.getBreaking()) {
                    contentFullTeaser.setIsBreaking(true);
                }
                contentEntity.setJsonContent(JsonUtil.toJsonString(contentFullTeaser));
                daoSession.getContentEntityDao().insertOrReplace(contentEntity);
                contentsList.add(contentEntity);

                // Each item gets a link row from the response row to its content row;
                // clearPersistenceStore later deletes these link rows by response id.
                ContentResponseRelation contentResponseRelation = new ContentResponseRelation(null, responseEntity.getId(), contentEntity.getId());
                daoSession.getContentResponseRelationDao().insertOrReplace(contentResponseRelation);
            }
            // The collected rows are attached to the entity object only after all inserts are
            // done.
            responseEntity.setContents(contentsList);
        }
    }

    @Override
    protected MostPopularContainer getDataFromCache(String cacheUrl) {
        // Reads only the in-memory cache, so a list that exists only in the store is not returned
        // here.
        MostPopularContainer mostPopularContainer = lruCache.get(cacheUrl);
        if (mostPopularContainer != null) {
            return mostPopularContainer;
        }
        return null;
    }

    @Override
    protected void clearPersistenceStore(String url) {
        {
            // The requested url is handled first. Its link rows are deleted before its response
            // row so that no link row points to a deleted response. Content rows are not deleted
            // by this method.
            ResponseEntity responseEntity = daoSession.getResponseEntityDao().queryBuilder().where(ResponseEntityDao.Properties.Url.eq(url)).unique();
            if (responseEntity != null) {
                daoSession.getContentResponseRelationDao().queryBuilder().where(ContentResponseRelationDao.Properties.CacheId.eq(responseEntity.getId())).buildDelete().executeDeleteWithoutDetachingEntities();
                daoSession.getResponseEntityDao().deleteByKey(responseEntity.getId());
            }
        }

        // Then the same ten watch-now urls as in clearCache lose their response and link rows:
        // first argument 50 to 250 in steps of 50, second argument 50, short term first and then
        // long term. Urls with no stored response are skipped.
        int count = 1;
        String watchNowUrl;
        String term = "SHORT_INTERVAL";
        while (count <= 5) {
            watchNowUrl = UrlUtil.getWatchNowUrl(50 * count, 50, term);
            {
                ResponseEntity responseEntity = daoSession.getResponseEntityDao().queryBuilder().where(ResponseEntityDao.Properties.Url.eq(watchNowUrl)).unique();
                if (responseEntity != null) {
                    daoSession.getContentResponseRelationDao().queryBuilder().where(ContentResponseRelationDao.Properties.CacheId.eq(responseEntity.getId())).buildDelete().executeDeleteWithoutDetachingEntities();
                    daoSession.getResponseEntityDao().deleteByKey(responseEntity.getId());
                }
            }
            count++;
        }

        // Resets the counter for the long-interval pass, which mirrors the short-interval one.
        count = 1;
        term = "LONG_INTERVAL";
        while (count <= 5) {
            watchNowUrl = UrlUtil.getWatchNowUrl(50 * count, 50, term);
            {
                ResponseEntity responseEntity = daoSession.getResponseEntityDao().queryBuilder().where(ResponseEntityDao.Properties.Url.eq(watchNowUrl)).unique();
                if (responseEntity != null) {
                    daoSession.getContentResponseRelationDao().queryBuilder().where(ContentResponseRelationDao.Properties.CacheId.eq(responseEntity.getId())).buildDelete().executeDeleteWithoutDetachingEntities();
                    daoSession.getResponseEntityDao().deleteByKey(responseEntity.getId());
                }
            }
            count++;
        }
    }
}
