/*
 * Manages recommended-for-you teaser lists. It fetches them through the inherited server load,
 * caches them in memory, and mirrors each non-empty response into the database as three kinds of
 * row: one response row, one JSON content row per teaser, and a relation row linking each teaser
 * to the response. Clearing a URL also walks a fixed set of paged recommendation URLs built by
 * UrlUtil: five pages with 30 items and one page with 2. For every cached teaser on those pages,
 * it clears every detail entry the teaser could map to in the story, video, search-story and
 * image-gallery managers. clearPersistenceStore deletes the same set of pages from the database,
 * removing the relation rows first and then the response row.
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

public class RecommendedDataManager extends DataManager<MostPopularContainer> {
    private static RecommendedDataManager mInstance;

    /**
     * Only the first call's DaoSession is kept; a null session passed first would make
     * clearPersistenceStore fail later.
     */
    public static RecommendedDataManager getInstance(DaoSession daoSession) {
        if (mInstance == null) {
            mInstance = new RecommendedDataManager();
            mInstance.daoSession = daoSession;
        }
        return mInstance;
    }

    public void getData(final String url,
                        final Listener<MostPopularContainer> listener,
                        final Response.ErrorListener errListener,
                        long refreshAfterMillis,
                        boolean isCacheRequest) {

        // When isCacheRequest is false the cache is skipped, so the server is always asked.
        MostPopularContainer dataFromCache = isCacheRequest ? getDataFromCache(url) : null;
        if (isCacheRequest && dataFromCache != null && !AppUtils.dataNeedsRefresh(dataFromCache, refreshAfterMillis)) {
            //here we are sure that cache is available and refresh dates has not passed
            listener.onResponse(dataFromCache, false);
        } else {
            //here either the dataFromCache is null or the refresh date has been exceeded
            loadFromServer(url, listener, errListener, true, isCacheRequest);
        }
    }

    @Override
    protected void clearCache(String url) {
        // The given URL's entry is removed without visiting its teasers; only the fixed paged URLs
        // below get the deeper per-teaser cleanup.
        lruCache.remove(url);
        // The url parameter is reused for each page. For i = 1 to 5 the first argument is i * 30
        // and the second is 30; for example, i = 2 gives getRecommendedForYouURL(60, 30).
        for (int i = 1; i <= 5; i++) {
            url = UrlUtil.getRecommendedForYouURL(i * 30, 30);
            MostPopularContainer container = lruCache.get(url);
            // A page that was never cached, or that has no items, is skipped entirely and is not
            // removed either.
            if (container != null && container.getContentItems() != null) {
                for (ContentFullTeaser teaser : container.getContentItems()) {
                    // Each self link is rewritten from its v2 path to the v1 story or video path,
                    // both with and without ?show_body_items=true. For example,
                    // /rest/v2/article/123 becomes /rest/v1/story/123 and
                    // /rest/v1/story/123?show_body_items=true. String.replace leaves the link
                    // unchanged when the v2 segment is absent, so a video link sent through the
                    // article rewrite reaches clearCache as it was.
                    if (teaser.getSelf() != null) {
                        StoryDataManager.getInstance().clearCache(teaser.getSelf().replace("/rest/v2/article/", "/rest/v1/story/"));
                        StoryDataManager.getInstance().clearCache(teaser.getSelf().replace("/rest/v2/article/", "/rest/v1/story/") + "?show_body_items=true");

                        VideoDataManager.getInstance().clearCache(teaser.getSelf().replace("/rest/v2/video/", "/rest/v1/video/"));
                        VideoDataManager.getInstance().clearCache(teaser.getSelf().replace("/rest/v2/video/", "/rest/v1/video/") + "?show_body_items=true");

                        SearchStoryDataManager.getInstance().clearCache(teaser.getSelf().replace("/rest/v2/article/", "/rest/v1/story/"));
                        SearchStoryDataManager.getInstance().clearCache(teaser.getSelf().replace("/rest/v2/article/", "/rest/v1/story/") + "?show_body_items=true");

                        SearchStoryDataManager.getInstance().clearCache(teaser.getSelf().replace("/rest/v2/video/", "/rest/v1/video/"));
                        SearchStoryDataManager.getInstance().clearCache(teaser.getSelf().replace("/rest/v2/video/", "/rest/v1/video/") + "?show_body_items=true");
                        // The unmodified self link is also cleared, which covers entries cached
                        // under the v2 URL itself.
                        StoryDataManager.getInstance().clearCache(teaser.getSelf());
                        SearchStoryDataManager.getInstance().clearCache(teaser.getSelf());
                    }
                    // Gallery teasers are cleared by id rather than by self link. The keys are the
                    // v2 infographic URL from UrlUtil and the v1 photogallery JSON URL, with and
                    // without the body-items query.
                    if ("IMAGE_GALLERY".equals(teaser.getType())) {
                        ImageGalleryDataManager.getInstance().clearCache(UrlUtil.getInfographicV2Url(teaser.getId()));
                        ImageGalleryDataManager.getInstance().clearCache("https://api.news-portal.example/rest/v1/photogallery/" + teaser.getId() + ".json");
                        SearchStoryDataManager.getInstance().clearCache("https://api.news-portal.example/rest/v1/photogallery/" + teaser.getId() + ".json");
                        ImageGalleryDataManager.getInstance().clearCache("https://api.news-portal.example/rest/v1/photogallery/" + teaser.getId() + ".json?show_body_items=true");
                        SearchStoryDataManager.getInstance().clearCache("https://api.news-portal.example/rest/v1/photogallery/" + teaser.getId() + ".json?show_body_items=true");
                    }

                }
                // The page is removed only after its teasers have been read from the cached
                // container.
                lruCache.remove(url);
            }
        }
        {
            // One more page, with first argument 150 (30 * 5) and second argument 2, gets the same
            // teaser-by-teaser cleanup as the loop.
            url = UrlUtil.getRecommendedForYouURL(30 * 5, 2);
            MostPopularContainer container = lruCache.get(url);
            if (container != null && container.getContentItems() != null) {
                for (ContentFullTeaser teaser : container.getContentItems()) {
                    if (teaser.getSelf() != null) {
                        StoryDataManager.getInstance().clearCache(teaser.getSelf().replace("/rest/v2/article/", "/rest/v1/story/"));
                        StoryDataManager.getInstance().clearCache(teaser.getSelf().replace("/rest/v2/article/", "/rest/v1/story/") + "?show_body_items=true");

                        VideoDataManager.getInstance().clearCache(teaser.getSelf().replace("/rest/v2/video/", "/rest/v1/video/"));
                        VideoDataManager.getInstance().clearCache(teaser.getSelf().replace("/rest/v2/video/", "/rest/v1/video/") + "?show_body_items=true");

                        SearchStoryDataManager.getInstance().clearCache(teaser.getSelf().replace("/rest/v2/article/", "/rest/v1/story/"));
                        SearchStoryDataManager.getInstance().clearCache(teaser.getSelf().replace("/rest/v2/article/", "/rest/v1/story/") + "?show_body_items=true");

                        SearchStoryDataManager.getInstance().clearCache(teaser.getSelf().replace("/rest/v2/video/", "/rest/v1/video/"));
                        SearchStoryDataManager.getInstance().clearCache(teaser.getSelf().replace("/rest/v2/video/", "/rest/v1/video/") + "?show_body_items=true");
                        StoryDataManager.getInstance().clearCache(teaser.getSelf());
                        SearchStoryDataManager.getInstance().clearCache(teaser.getSelf());
                    }
                    if ("IMAGE_GALLERY".equals(teaser.getType())) {
                        ImageGalleryDataManager.getInstance().clearCache(UrlUtil.getInfographicV2Url(teaser.getId()));
                        ImageGalleryDataManager.getInstance().clearCache("https://api.news-portal.example/rest/v1/photogallery/" + teaser.getId() + ".json");
                        SearchStoryDataManager.getInstance().clearCache("https://api.news-portal.example/rest/v1/photogallery/" + teaser.getId() + ".json");
                        ImageGalleryDataManager.getInstance().clearCache("https://api.news-portal.example/rest/v1/photogallery/" + teaser.getId() + ".json?show_body_items=true");
                        SearchStoryDataManager.getInstance().clearCache("https://api.news-portal.example/rest/v1/photogallery/" + teaser.getId() + ".json?show_body_items=true");
                    }

                }
                lruCache.remove(url);
            }
        }
    }


    @Override
    protected void updatePersistenceCache(String url, MostPopularContainer response) {

        // With no session nothing is written. Null or item-less responses are skipped too, so an
        // empty page never overwrites a stored one.
        if (daoSession == null) {
            return;
        }
        if (response != null && CollectionUtils.isNotEmpty(response.getContentItems())) {
            ResponseEntity responseEntity = new ResponseEntity();
            responseEntity.setUrl(url);
            responseEntity.setLastUpdateDate(response.getLastRecievedDate());
            // getEnvelope() is used without a null check, so a response that has items must also
            // carry an envelope.
            responseEntity.setTotalResults(response.getEnvelope().getTotalResults());
            responseEntity.setHasMore(response.isHasMore());

            // The response row is written before the loop, so the relation rows below are built
            // with responseEntity.getId() after insertion.
            daoSession.getResponseEntityDao().insertOrReplace(responseEntity);

            List<ContentEntity> contents = new ArrayList<ContentEntity>(response.getContentItems().size());
            for (ContentFullTeaser contentFullTeaser : response.getContentItems()) {
                ContentEntity contentEntity = new ContentEntity();
                // getNonUrnId must parse as a long, or Long.valueOf throws NumberFormatException.
                // Content rows are keyed by this id, so a teaser that appears in several lists is
                // stored once and overwritten each time.
                contentEntity.setId(Long.valueOf(contentFullTeaser.getNonUrnId()));
                // Whichever breaking flag is set is copied onto the other before serialisation.
                // For example, isBreaking true and breaking false gives both true in the stored
                // JSON, while both false stay false.
                if (contentFullTeaser.getIsBreaking()) {
                    contentFullTeaser.setBreaking(true);
                } else if (contentFullTeaser.getBreaking()) {
                    contentFullTeaser.setIsBreaking(true);
                }
                String contentJsonString = JsonUtil.toJsonString(contentFullTeaser);
                contentEntity.setJsonContent(contentJsonString);
                daoSession.getContentEntityDao().insertOrReplace(contentEntity);
                contents.add(contentEntity);


                // A null is passed for the relation's own id, and each teaser gets one relation
                // row pointing to this response.
                ContentResponseRelation contentResponseRelation =
                        new ContentResponseRelation(null, responseEntity.getId(), contentEntity.getId());
                daoSession.getContentResponseRelationDao().insertOrReplace(contentResponseRelation);

            }
            // Sets the list on the in-memory entity only; the content rows themselves were already
            // written inside the loop.
            responseEntity.setContents(contents);

        }
    }


    @Override
    protected MostPopularContainer getDataFromCache(String url) {
        // Reads memory only, so a miss returns null even when updatePersistenceCache has stored
        // rows for this URL.
        MostPopularContainer cacheResult = lruCache.get(url);
        if (cacheResult != null) {
            return cacheResult;
        }
        return null;
    }

    @Override
    protected void clearPersistenceStore(String url) {
        // daoSession is used here without the null check that updatePersistenceCache has, so this
        // requires an instance created with a session.
        ResponseEntityDao responseEntityDao = daoSession.getResponseEntityDao();
        ResponseEntity responseEntity = responseEntityDao
                .queryBuilder()
                .where(ResponseEntityDao.Properties.Url.eq(url))
                .unique();
        if (responseEntity != null) {
            ContentResponseRelationDao contentResponseRelationDao = daoSession.getContentResponseRelationDao();
            // Relation rows are deleted by CacheId before the response row is deleted by key.
            // executeDeleteWithoutDetachingEntities leaves any relation objects already loaded in
            // the DAO's identity scope.
            contentResponseRelationDao.queryBuilder()
                    .where(ContentResponseRelationDao.Properties.CacheId.eq(responseEntity.getId()))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            responseEntityDao.deleteByKey(responseEntity.getId());
        }
        // These are the same page URLs that clearCache visits, so memory and database are cleared
        // for the same set: five pages with first argument i * 30 and 30 items.
        for (int i = 1; i <= 5; i++) {
            url = UrlUtil.getRecommendedForYouURL(i * 30, 30);
            responseEntity = responseEntityDao
                    .queryBuilder()
                    .where(ResponseEntityDao.Properties.Url.eq(url))
                    .unique();

            if (responseEntity != null) {
                ContentResponseRelationDao contentResponseRelationDao = daoSession.getContentResponseRelationDao();
                contentResponseRelationDao.queryBuilder()
                        .where(ContentResponseRelationDao.Properties.CacheId.eq(responseEntity.getId()))
                        .buildDelete()
                        .executeDeleteWithoutDetachingEntities();
                responseEntityDao.deleteByKey(responseEntity.getId());
            }
        }

        {
            // The final page with arguments 150 and 2 closes the set, matching the extra block in
            // clearCache.
            url = UrlUtil.getRecommendedForYouURL(30 * 5, 2);

            responseEntity = responseEntityDao
                    .queryBuilder()
                    .where(ResponseEntityDao.Properties.Url.eq(url))
                    .unique();

            if (responseEntity != null) {
                ContentResponseRelationDao contentResponseRelationDao = daoSession.getContentResponseRelationDao();
                contentResponseRelationDao.queryBuilder()
                        .where(ContentResponseRelationDao.Properties.CacheId.eq(responseEntity.getId()))
                        .buildDelete()
                        .executeDeleteWithoutDetachingEntities();
                responseEntityDao.deleteByKey(responseEntity.getId());
            }

        }

    }


}
