/*
 * Loads a section's story list through the DataManager pipeline and keeps it in two places: an
 * in-memory lruCache keyed by URL, and greenDAO rows (ResponseEntity, ContentEntity, relation,
 * widget and election entities) reached through daoSession. getData first calls getDataFromCache,
 * which tries memory and then the database. It calls loadFromServer only when nothing is cached or
 * the caller rejects the cached copy. Server replies pass through a wrapper that drops unsupported
 * widget types. updatePersistenceCache turns a container into rows and getDataFromCache rebuilds a
 * container from them, while clearCache and clearPersistenceStore remove a URL together with the
 * paged URLs UrlUtil derives from it.
 */
package com.bradeza.android.manager;

import android.util.Log;

import com.android.volley.Response;
import com.bradeza.android.cache.PersistenceCache;
import com.bradeza.android.dto.Envelope;
import com.bradeza.android.dto.SectionWidget;
import com.bradeza.android.dto.StoryContainer;
import com.bradeza.android.dto.UsElectionConfig;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.entity.ContentEntity;
import com.bradeza.android.entity.ContentResponseRelation;
import com.bradeza.android.entity.ContentResponseRelationDao;
import com.bradeza.android.entity.DaoSession;
import com.bradeza.android.entity.ResponseEntity;
import com.bradeza.android.entity.ResponseEntityDao;
import com.bradeza.android.entity.SectionWidgetEntity;
import com.bradeza.android.entity.UsElectionEntity;
import com.bradeza.android.util.AppConstants.SectionWidgetType;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.JsonUtil;
import com.bradeza.android.util.UrlUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * A storage manager to load section stories
 *
 *
 */
public class SectionStoriesDataManager extends DataManager<StoryContainer> {
    private final String TAG = getClass().getSimpleName();
    /**
     * Single shared instance, created lazily by whichever getInstance method runs first, with no
     * synchronization.
     */
    private static SectionStoriesDataManager mInstance;

    /**
     * Creates the instance without assigning daoSession; if this runs first, later
     * getInstance(DaoSession) calls return the same instance and ignore their session.
     */
    public static SectionStoriesDataManager getInstance() {
        if (mInstance == null) {
            mInstance = new SectionStoriesDataManager();
        }
        return mInstance;
    }

    /**
     * get the section stories data manager
     * @param daoSession
     * @return
     */
    public static SectionStoriesDataManager getInstance(DaoSession daoSession) {
        // The session is stored only when this call creates the instance; on later calls the
        // argument has no effect.
        if (mInstance == null) {
            mInstance = new SectionStoriesDataManager();
            mInstance.daoSession = daoSession;
        }
        return mInstance;
    }
    /**
    * get data
     */
    public void getData(Listener<StoryContainer> listener, String url,
                           Response.ErrorListener errorListener, boolean allowDiskCache, boolean allowMemCache) {
        Log.i(TAG, "getData: " + "url = " + url);
        //lets now see if need to update from server
        StoryContainer storyContainer = getDataFromCache(url);
        // A cached container goes to the listener at once, with hitServer false, only when
        // allowMemCache is false; if both flags are true and a copy is cached, neither branch runs
        // and the listener is not called.
        if (storyContainer != null && !allowMemCache) {
            Log.i(TAG, "StoryContainer Data retrieved from cache");
            listener.onResponse(storyContainer, false);
        }
        // A request is made when nothing is cached or allowDiskCache is false, and is skipped
        // while the same URL is in inProgressRequests, so repeated calls do not start a second
        // load; the reply goes through the widget filter below.
        if ( (storyContainer == null || !allowDiskCache) && !inProgressRequests.contains(url)) {
            //request from server
            loadFromServer(url, createRequestSucessListenerWrapper(listener), errorListener, !allowDiskCache, allowDiskCache, allowMemCache);
        }
    }

    /**
     * Wraps the caller's listener so each server response has its widget list cut down to the
     * supported SectionWidgetType names before being forwarded with the same hitServer flag.
     */
    private Listener<StoryContainer> createRequestSucessListenerWrapper(final Listener<StoryContainer> listener) {
        return new Listener<StoryContainer>() {
            @Override
            public void onResponse(StoryContainer response, boolean hitServer) {
                // The response must be non-null; a null or empty widget list is forwarded
                // unchanged.
                if ( response.getWidgets()!=null && CollectionUtils.isNotEmpty(response.getWidgets())){
                    List<SectionWidget> allowedWidgets = new ArrayList<>();
                    for (SectionWidget widget : response.getWidgets()){
                        // Types are matched against the exact enum names, so a widget with any
                        // other type, or a null type, is dropped.
                        if (SectionWidgetType.INFOGRAPHICS.name().equals(widget.getType())
                                || SectionWidgetType.TOPIC_LISTING.name().equals(widget.getType())
                                || SectionWidgetType.VIDEO_WIDGET.name().equals(widget.getType())
                                || SectionWidgetType.POLL_WIDGET.name().equals(widget.getType())
                                || SectionWidgetType.TV_PROGRAMS.name().equals(widget.getType())
                                || SectionWidgetType.RADIO_PROGRAMS.name().equals(widget.getType())
                                || SectionWidgetType.BLOG_WIDGET.name().equals(widget.getType())
                                || SectionWidgetType.LIVE_EVENTS.name().equals(widget.getType())
                                || SectionWidgetType.MATCHES_WIDGET.name().equals(widget.getType())
                                || SectionWidgetType.CUSTOM_HTML.name().equals(widget.getType())
                                || SectionWidgetType.LOGIN_BANNER_WIDGET.name().equals(widget.getType())
                                || SectionWidgetType.TOP_NEWS.name().equals(widget.getType())) {
                            allowedWidgets.add(widget);
                        }
                    }
                    // The response object itself is modified, so any other holder of it sees the
                    // filtered list.
                    response.setWidgets(allowedWidgets);
                }
                listener.onResponse(response, hitServer);
            }
        };
    }

    @Override
    public void getData(String url, Listener<StoryContainer> listener, Response.ErrorListener errorListener, boolean allowDiskCache) {
        // Passes allowMemCache as false, so a cached copy is delivered immediately and the server
        // is asked only when nothing is cached or allowDiskCache is false.
        getData(listener, url, errorListener, allowDiskCache, false);
    }

    @Override
    public void getData(String url, long maxAgeMillis, Listener<StoryContainer> listener, Response.ErrorListener errorListener) {
        // The defaults cover the no-cache case: they reach the five-argument getData as
        // allowDiskCache true and allowMemCache false, which starts a server load because nothing
        // is cached.
        boolean allowMemCache = true;
        boolean allowDiskCache = false;
        StoryContainer storyContainer= getDataFromCache(url);
        if (storyContainer!=null) {
            // dataNeedsRefresh judges the cached copy against maxAgeMillis; the two flags always
            // end up opposite.
            allowDiskCache = AppUtils.dataNeedsRefresh(storyContainer, maxAgeMillis);
            allowMemCache = !allowDiskCache;
        }
        // The locals fill the allowDiskCache and allowMemCache parameters in that order. A fresh
        // copy gives true,false, so it is delivered and no request is made. A stale copy gives
        // false,true, so it is withheld and only the server reply is delivered.
        getData(listener, url, errorListener, allowMemCache, allowDiskCache);

    }

    /**
     * Clear the session cache for given url
     *
     * @param url
     */
    @Override
    protected void clearCache(String url) {
        // Story caches are cleared before the section entry is removed, because the story URLs are
        // reachable only through the cached container; each story is cleared by its self URL and
        // by that URL plus ?show_body_items=true.
        StoryContainer storyContainer = lruCache.get(url);
        if(storyContainer != null) {
            if(storyContainer.getStories() != null && !storyContainer.getStories().isEmpty()) {
                for (ContentFullTeaser content : storyContainer.getStories()) {
                    StoryDataManager.getInstance().clearCache(content.getSelf());
                    StoryDataManager.getInstance().clearCache(content.getSelf() + "?show_body_items=true");
                }
            }
        }
        lruCache.remove(url);

        // The paged URLs UrlUtil derives from the section URL are evicted the same way, along with
        // their stories.
        List<String> urls = Arrays.asList(UrlUtil.getSectionStoriesPagedURls(url));

        for (String pagedUrl : urls) {
            storyContainer = lruCache.get(pagedUrl);
                if(storyContainer != null) {
                    cleanCachedStories(storyContainer);
                }
            lruCache.remove(pagedUrl);
        }
    }

    /**
     * Clear the persistence store for give url
     *
     * @param url
     */
    @Override
    protected void clearPersistenceStore(String url) {

        if(daoSession == null) {
            return;
        }

        // unique() expects at most one ResponseEntity per URL.
        ResponseEntity requestCacheEntity = daoSession.getResponseEntityDao().queryBuilder()
                .where(ResponseEntityDao.Properties.Url.eq(url)).unique();
        // Relation rows are deleted before the ResponseEntity they point to; the ContentEntity
        // rows themselves are left in place.
        if (requestCacheEntity != null) {
            // Now delete all realted ContentResponseRelations
            daoSession.getContentResponseRelationDao().queryBuilder()
                    .where(ContentResponseRelationDao.Properties.CacheId.eq(requestCacheEntity.getId())).buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            daoSession.getResponseEntityDao().deleteByKey(requestCacheEntity.getId());
        }

        // Each paged URL derived from the section URL gets the same two-step delete.
        List<String> urls = Arrays.asList(UrlUtil.getSectionStoriesPagedURls(url));

        for (String pagedUrl : urls) {
            requestCacheEntity = daoSession.getResponseEntityDao().queryBuilder()
                    .where(ResponseEntityDao.Properties.Url.eq(pagedUrl)).unique();
            if (requestCacheEntity != null) {
                // Now delete all realted ContentResponseRelations
                daoSession.getContentResponseRelationDao().queryBuilder()
                        .where(ContentResponseRelationDao.Properties.CacheId.eq(requestCacheEntity.getId())).buildDelete()
                        .executeDeleteWithoutDetachingEntities();
                daoSession.getResponseEntityDao().deleteByKey(requestCacheEntity.getId());
            }
        }

    }

    /**
     * Evicts each story of a container from StoryDataManager in both URL forms; a null container
     * or story list does nothing.
     */
    private void cleanCachedStories(StoryContainer storyContainer) {
        if(storyContainer == null || storyContainer.getStories() == null) {
            return;
        }

        for (ContentFullTeaser story : storyContainer.getStories()) {
            StoryDataManager.getInstance().clearCache(story.getSelf());
            StoryDataManager.getInstance().clearCache(story.getSelf() + "?show_body_items=true");
        }
    }

    /**
     * Update the PersistenceCache with new data
     *
     * @param container
     */
    @Override
    protected void updatePersistenceCache(String url, StoryContainer container) {
        // Nothing is written without a session, for a null container, or when the container has no
        // stories, so a story-less reply leaves earlier rows as they were.
        if (daoSession == null) {
            return;
        }

        if (container != null) {

            if(CollectionUtils.isNotEmpty(container.getStories())) {
                // Create a cache entity
                ResponseEntity responseEntity = new ResponseEntity();
                responseEntity.setUrl(url);
                responseEntity.setLastUpdateDate(container.getLastRecievedDate());
                // getEnvelope() must be non-null here.
                responseEntity.setTotalResults(container.getEnvelope().getTotalResults());
                responseEntity.setSnaServicesBanner(container.getSnaServicesBanner());
                responseEntity.setSnaServicesURL(container.getSnaServicesURL());
                // The insert comes first so responseEntity has an id that the relation, widget and
                // election rows below can refer to.
                daoSession.getResponseEntityDao().insertOrReplace(responseEntity);

                List<ContentEntity> contentEntityList = new ArrayList<>(container.getStories().size());
                // Now create unique Content Entities
                for (ContentFullTeaser teaser : container.getStories()) {
                    ContentEntity contentEntity = new ContentEntity();
                    // The usElectionHeader item is never persisted; every other id must parse as a
                    // Long, or Long.valueOf throws NumberFormatException.
                    if(teaser.getNonUrnId().equals("usElectionHeader"))
                        continue;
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
                    // The null first argument lets the DAO assign the relation's own key; the
                    // relation links this response row to the story row.
                    ContentResponseRelation relation = new ContentResponseRelation(null, responseEntity.getId(), contentEntity.getId());
                    daoSession.getContentResponseRelationDao().insertOrReplace(relation);
                }

                //delete all widgets
                deleteAllWidgets(url);

                if(CollectionUtils.isNotEmpty(container.getWidgets())) {
                    for (int i = 0; i < container.getWidgets().size(); i++) {
                        // Each widget row keeps its position and full JSON, and is also added to
                        // the in-memory widget list of responseEntity.
                        SectionWidgetEntity widgetEntity = new SectionWidgetEntity();
                        widgetEntity.setPosition(container.getWidgets().get(i).getPosition());
                        widgetEntity.setResponseId(responseEntity.getId());
                        widgetEntity.setJsonString(JsonUtil.toJsonString(container.getWidgets().get(i)));
                        daoSession.getSectionWidgetEntityDao().insertOrReplace(widgetEntity);
                        responseEntity.getSectionWidgets().add(widgetEntity);
                    }
                }

                if(container.getWidgetsTopNews() != null) {
                    // The top-news widget is stored as an ordinary widget row, so getDataFromCache
                    // later returns it inside the general widget list, not through
                    // getWidgetsTopNews.
                    SectionWidgetEntity topNewsWidgetEntity = new SectionWidgetEntity();
                    topNewsWidgetEntity.setPosition(container.getWidgetsTopNews().getPosition());
                    topNewsWidgetEntity.setResponseId(responseEntity.getId());
                    topNewsWidgetEntity.setJsonString(JsonUtil.toJsonString(container.getWidgetsTopNews()));
                    daoSession.getSectionWidgetEntityDao().insertOrReplace(topNewsWidgetEntity);
                    responseEntity.getSectionWidgets().add(topNewsWidgetEntity);
                }

                if(container.getUsElectionConfig() != null) {
                    // Election data is written both as separate columns and as full JSON;
                    // getDataFromCache rebuilds the config from the JSON only.
                    UsElectionEntity electionEntity = new UsElectionEntity();
                    electionEntity.setLiveStoryIds(container.getUsElectionConfig().getLiveStoryIds());
                    electionEntity.setBannerConfig(container.getUsElectionConfig().getBannerConfig());
                    electionEntity.setId(responseEntity.getUsElectionId());
                    electionEntity.setDemCandidateName(container.getUsElectionConfig().getDemCandidateName());
                    electionEntity.setRepCandidateName(container.getUsElectionConfig().getRepCandidateName());
                    electionEntity.setBaseUrl(container.getUsElectionConfig().getBaseUrl());
                    electionEntity.setJsonContent(JsonUtil.toJsonString(container.getUsElectionConfig()));

                    responseEntity.setUsElectionEntity(electionEntity);
                    daoSession.getUsElectionEntityDao().insertOrReplace(electionEntity);
                }

                // Attaches the stored stories to responseEntity in memory.
                responseEntity.setContents(contentEntityList);
            }

        }
    }


    /**
     * Delete all widgets related to section~
     * @param url
     */
    public void deleteAllWidgets (String url) {
        // PersistenceCache.getInstance must receive the DAO before the static lookup; the lookup
        // must return an entity for this URL, since its widget list is read without a null check.
        PersistenceCache.getInstance(daoSession.getResponseEntityDao());

        ResponseEntity requestCacheEntity = PersistenceCache.getRequestCacheEntity(url);
        if (CollectionUtils.isNotEmpty(requestCacheEntity.getSectionWidgets())) {
            for (SectionWidgetEntity widget: requestCacheEntity.getSectionWidgets()) {
                daoSession.getSectionWidgetEntityDao().delete(widget);
            }
        }
    }
    /**
     * Get the object from persitence cache
     *
     * @param url the url to retrieve
     * @return
     */
    @Override
    protected StoryContainer getDataFromCache(String url) {

        // First check by URL
        StoryContainer container = lruCache.get(url);
        // A memory hit returns the same container object that lruCache holds.
        if( container != null) {
            return container;
        }

        if (daoSession == null) {
            return null;
        }

        // The PersistenceCache instance is set up with the DAO before the static lookup below uses
        // it.
        PersistenceCache.getInstance(daoSession.getResponseEntityDao());

        ResponseEntity requestCacheEntity = PersistenceCache.getRequestCacheEntity(url);
        // A response row with no stories counts as a miss, so the caller goes to the server.
        if (requestCacheEntity == null || CollectionUtils.isEmpty(requestCacheEntity.getContents())) {
            return null;
        }

        // The database copy is rebuilt into a new container and not put back into lruCache here,
        // so each memory miss repeats this rebuild.
        StoryContainer sectionStoriesContainer = new StoryContainer();
        sectionStoriesContainer.setEnvelope(new Envelope());
        sectionStoriesContainer.getEnvelope().setTotalResults(requestCacheEntity.getTotalResults());
        sectionStoriesContainer.setLastRecievedDate(requestCacheEntity.getLastUpdateDate());
        sectionStoriesContainer.setSnaServicesBanner(requestCacheEntity.getSnaServicesBanner());
        sectionStoriesContainer.setSnaServicesURL(requestCacheEntity.getSnaServicesURL());
        ArrayList<ContentFullTeaser> storyList = new ArrayList<>();
        sectionStoriesContainer.setStories(storyList);
        // Stories come back in the order getContents() returns them, each parsed from its stored
        // JSON.
        for (ContentEntity entity : requestCacheEntity.getContents()) {
            ContentFullTeaser teaser = JsonUtil.toJsonObject(entity.getJsonContent(), ContentFullTeaser.class);
            storyList.add(teaser);
        }

        // Widget rows with null JSON are skipped; restored widgets do not pass through the type
        // filter applied to server replies.
        if(CollectionUtils.isNotEmpty(requestCacheEntity.getSectionWidgets())) {
            sectionStoriesContainer.setWidgets(new ArrayList<SectionWidget>(requestCacheEntity.getSectionWidgets().size()));
            for (SectionWidgetEntity entity : requestCacheEntity.getSectionWidgets()) {
                if( entity.getJsonString() != null) {
                    sectionStoriesContainer.getWidgets().add(JsonUtil.toJsonObject(entity.getJsonString(),SectionWidget.class));
                }
            }
        }

        if(requestCacheEntity.getUsElectionEntity() != null) {
            sectionStoriesContainer.setUsElectionConfig(JsonUtil.toJsonObject(requestCacheEntity.getUsElectionEntity().getJsonContent(),UsElectionConfig.class));
        }

        return sectionStoriesContainer;
    }

}
