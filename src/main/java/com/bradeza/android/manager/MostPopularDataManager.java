/*
 * Caches most-popular content lists at two levels: the inherited in-memory lruCache keyed by URL,
 * and a database reached through daoSession. In the database, each response URL becomes a
 * ResponseEntity row linked through ContentResponseRelation rows to ContentEntity rows, and each
 * ContentEntity holds one teaser as JSON. updatePersistenceCache writes a response, and
 * getDataFromCache checks memory first and then rebuilds a container from the database.
 * clearPersistenceStore and clearCache drop the given URL plus five paged filter URLs; clearCache
 * also evicts, in other managers, the entries that cached teasers point to. getInstance must first
 * be called with a session, since daoSession is bound only then.
 */
package com.bradeza.android.manager;

import com.bradeza.android.cache.PersistenceCache;
import com.bradeza.android.dto.Envelope;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.MostPopularContainer;
import com.bradeza.android.entity.ContentEntity;
import com.bradeza.android.entity.ContentResponseRelation;
import com.bradeza.android.entity.ContentResponseRelationDao;
import com.bradeza.android.entity.DaoSession;
import com.bradeza.android.entity.ResponseEntity;
import com.bradeza.android.entity.ResponseEntityDao;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.JsonUtil;
import com.bradeza.android.util.UrlUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class MostPopularDataManager extends DataManager<MostPopularContainer> {
	private static MostPopularDataManager mInstance;

	/**
	 * daoSession is bound only when the instance is first created; later calls return that same
	 * instance and ignore the session argument.
	 */
	public static MostPopularDataManager getInstance(DaoSession daoSession) {
		if (mInstance == null) {
			mInstance = new MostPopularDataManager();
			mInstance.daoSession = daoSession;
		}
		return mInstance;
	}

	@Override
	protected void updatePersistenceCache(String url, MostPopularContainer object) {
		// Without a session there is nowhere to persist, so the response is simply not stored.
		if (daoSession == null) {
			return;
		}

		// A null or empty response writes nothing, so any earlier stored copy for this URL stays
		// in place.
		if (object != null && CollectionUtils.isNotEmpty(object.getContentItems())) {
			ResponseEntity responseEntity = new ResponseEntity();
			responseEntity.setUrl(url);
			responseEntity.setLastUpdateDate(object.getLastRecievedDate());
			responseEntity.setTotalResults(object.getEnvelope().getTotalResults());
			responseEntity.setHasMore(object.isHasMore());
			// The response row is written before the loop so that its id can go into each
			// ContentResponseRelation created below.
			daoSession.getResponseEntityDao().insertOrReplace(responseEntity);

			List<ContentEntity> contents = new ArrayList<>(object.getContentItems().size());
			for (ContentFullTeaser content : object.getContentItems()) {
				ContentEntity contentEntity = new ContentEntity();
				// Content rows are keyed by the teaser's non-URN id, so an item appearing in two
				// responses shares one row, and the later write replaces its JSON.
				contentEntity.setId(Long.valueOf(content.getNonUrnId()));
				// If either breaking flag is true, both become true before serialising; for
				// example isBreaking=true with breaking=false ends as both true. The change is
				// made on the passed teaser object itself.
				if (content.getIsBreaking()) {
					content.setBreaking(true);
				} else if (content.getBreaking()) {
					content.setIsBreaking(true);
				}
				contentEntity.setJsonContent(JsonUtil.toJsonString(content));
				daoSession.getContentEntityDao().insertOrReplace(contentEntity);
				contents.add(contentEntity);
				// The null first argument leaves the relation's key unset, and the pair of ids
				// ties this content row to this response for later reads through getContents.
				daoSession.getContentResponseRelationDao().insertOrReplace(
						new ContentResponseRelation(null, responseEntity.getId(), contentEntity.getId()));
			}
			// The list is attached only to this in-memory entity; the entity is not written again
			// afterwards.
			responseEntity.setContents(contents);
		}

	}

	@Override
	protected MostPopularContainer getDataFromCache(String url) {
		// Memory is checked first, and a hit returns without touching the database.
		MostPopularContainer data = lruCache.get(url);
		if (data != null) {
			return data;
		}
		PersistenceCache.getInstance(daoSession.getResponseEntityDao());
		ResponseEntity persistentCachedData = PersistenceCache.getRequestCacheEntity(url);
		if (persistentCachedData == null) {
			return null;
		}
		// A stored response with no linked contents is treated as a miss, just like an absent one.
		if (!CollectionUtils.isEmpty(persistentCachedData.getContents())) {
			MostPopularContainer news = new MostPopularContainer();
			news.setEnvelope(new Envelope());
			news.getEnvelope().setTotalResults(persistentCachedData.getTotalResults());
			news.setLastRecievedDate(persistentCachedData.getLastUpdateDate());
			// When the stored hasMore is null, the container keeps its own default.
			if (persistentCachedData.getHasMore() != null) {
				news.setHasMore(persistentCachedData.getHasMore());
			}
			List<ContentFullTeaser> storyTeasers = new ArrayList<>();
			news.setContentItems(storyTeasers);
			for (ContentEntity content : persistentCachedData.getContents()) {
				// Each teaser is rebuilt from the JSON written by updatePersistenceCache, in the
				// order that getContents returns them.
				ContentFullTeaser storyTeaser = JsonUtil.toJsonObject(content.getJsonContent(), ContentFullTeaser.class);
				storyTeasers.add(storyTeaser);
			}
			// The rebuilt container is returned without being put back into lruCache here.
			return news;
		}
		return null;
	}

	@Override
	protected void clearPersistenceStore(String url) {
		// greenDAO's unique() expects at most one row per URL.
		ResponseEntity input = daoSession.getResponseEntityDao().queryBuilder().where(ResponseEntityDao.Properties.Url.eq(url))
				.unique();
		if (input != null) {
			// Relation rows are deleted before their response row; the shared content rows
			// themselves are left in place.
			daoSession.getContentResponseRelationDao().queryBuilder()
					.where(ContentResponseRelationDao.Properties.CacheId.eq(input.getId())).buildDelete()
					.executeDeleteWithoutDetachingEntities();
			daoSession.getResponseEntityDao().deleteByKey(input.getId());
		}

		// delete entries with filters
		for (int i = 1; i <= 5; i++) {
			// The filter URLs are built with first arguments 30, 60, 90, 120 and 150 and a second
			// argument of 30.
			String filterUrl = UrlUtil.getMostPopularUrl(i * 30, 30);
			ResponseEntity entity = daoSession.getResponseEntityDao().queryBuilder()
					.where(ResponseEntityDao.Properties.Url.eq(filterUrl)).unique();
			// A page that was never stored is skipped.
			if (entity == null) {
				continue;
			}
			daoSession.getContentResponseRelationDao().queryBuilder()
					.where(ContentResponseRelationDao.Properties.CacheId.eq(entity.getId())).buildDelete()
					.executeDeleteWithoutDetachingEntities();
			daoSession.getResponseEntityDao().deleteByKey(entity.getId());
		}
	}

	@Override
	protected void clearCache(String url) {
		// After the inherited clearing of the given URL, the five paged filter URLs are processed
		// by reading their teasers from memory.
		super.clearCache(url);
		// delete entries with filters
		for (int i = 1; i <= 5; i++) {
			String filterUrl = UrlUtil.getMostPopularUrl(i * 30, 30);
			MostPopularContainer mostPopularContainer = lruCache.get(filterUrl);
			// Pages that are not in memory, or that have null items, are skipped entirely, so
			// there is nothing to remove for them.
			if (mostPopularContainer != null && mostPopularContainer.getContentItems() != null) {
				for (ContentFullTeaser mostPopularTeaser : mostPopularContainer.getContentItems()) {
					// The self link is rewritten from v2 to v1 paths and cleared in its bare form
					// and with ?show_body_items=true. Because replace leaves a string unchanged
					// when the segment is absent, an article link also reaches the video calls
					// unchanged, and vice versa.
					if (mostPopularTeaser.getSelf() != null) {
						StoryDataManager.getInstance()
								.clearCache(mostPopularTeaser.getSelf().replace("/rest/v2/article/", "/rest/v1/story/"));
						StoryDataManager.getInstance().clearCache(
								mostPopularTeaser.getSelf().replace("/rest/v2/article/", "/rest/v1/story/") + "?show_body_items=true");
						VideoDataManager.getInstance()
								.clearCache(mostPopularTeaser.getSelf().replace("/rest/v2/video/", "/rest/v1/video/"));
						VideoDataManager.getInstance().clearCache(
								mostPopularTeaser.getSelf().replace("/rest/v2/video/", "/rest/v1/video/") + "?show_body_items=true");

						SearchStoryDataManager.getInstance()
								.clearCache(mostPopularTeaser.getSelf().replace("/rest/v2/article/", "/rest/v1/story/"));
						SearchStoryDataManager.getInstance().clearCache(
								mostPopularTeaser.getSelf().replace("/rest/v2/article/", "/rest/v1/story/") + "?show_body_items=true");
						SearchStoryDataManager.getInstance()
								.clearCache(mostPopularTeaser.getSelf().replace("/rest/v2/video/", "/rest/v1/video/"));
						SearchStoryDataManager.getInstance().clearCache(
								mostPopularTeaser.getSelf().replace("/rest/v2/video/", "/rest/v1/video/") + "?show_body_items=true");

						// The unrewritten self link is cleared as well.
						StoryDataManager.getInstance().clearCache(mostPopularTeaser.getSelf());
						SearchStoryDataManager.getInstance().clearCache(mostPopularTeaser.getSelf());
					}
					// For gallery teasers, the v2 infographic URL and the v1 photogallery URLs,
					// with and without the body-items query, are cleared in the gallery and search
					// managers.
					if ("IMAGE_GALLERY".equals(mostPopularTeaser.getType())) {
						ImageGalleryDataManager.getInstance()
								.clearCache(UrlUtil.getInfographicV2Url(mostPopularTeaser.getId()));
						ImageGalleryDataManager.getInstance().clearCache(
								"https://api.newsportal.example/rest/v1/photogallery/" + mostPopularTeaser.getId() + ".json");
						SearchStoryDataManager.getInstance().clearCache(
								"https://api.newsportal.example/rest/v1/photogallery/" + mostPopularTeaser.getId() + ".json");
						ImageGalleryDataManager.getInstance().clearCache(
								"https://api.newsportal.example/rest/v1/photogallery/" + mostPopularTeaser.getId() + ".json?show_body_items=true");
						SearchStoryDataManager.getInstance().clearCache(
								"https://api.newsportal.example/rest/v1/photogallery/" + mostPopularTeaser.getId() + ".json?show_body_items=true");
					}
				}

				// The page itself is removed only after its teasers have been used for the
				// clearing above.
				lruCache.remove(filterUrl);
			}
		}
		// Ten image-gallery filter URLs, with first arguments 15 through 150 in steps of 15 and a
		// page size of 15, are dropped from this manager's memory only, with no clearing in other
		// managers.
		for (int i = 1; i <= 10; i++) {
			String filterUrl = UrlUtil.getMostPopularUrl(i * 15, AppConstants.MenuItemContentType.IMAGE_GALLERY.name(), 15);
			lruCache.remove(filterUrl);
		}
	}

}
