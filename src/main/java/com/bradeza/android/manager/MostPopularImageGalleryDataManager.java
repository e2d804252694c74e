/*
 * Caches most-popular lists of image galleries, both in memory (the inherited lruCache) and in the
 * database via daoSession, storing each response URL as a ResponseEntity linked to ContentEntity
 * rows that hold teaser JSON. updatePersistenceCache writes a response, and getDataFromCache
 * checks memory first and then rebuilds from the database. Both clear methods run the inherited
 * behaviour for the URL first and then remove ten filtered page URLs built with the IMAGE_GALLERY
 * type. getInstance must first be called with a session, because daoSession is bound only on
 * creation.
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

public class MostPopularImageGalleryDataManager extends DataManager<MostPopularContainer> {
	private static MostPopularImageGalleryDataManager mInstance;

	/**
	 * Only the first call's session is kept; later calls return the existing instance and ignore
	 * the argument.
	 */
	public static MostPopularImageGalleryDataManager getInstance(DaoSession daoSession) {
		if (mInstance == null) {
			mInstance = new MostPopularImageGalleryDataManager();
			mInstance.daoSession = daoSession;
		}
		return mInstance;
	}

	@Override
	protected void updatePersistenceCache(String url, MostPopularContainer object) {
		// With no session, storing is skipped.
		if (daoSession == null) {
			return;
		}

		// Null or empty responses are not stored, so an earlier copy for this URL survives.
		if (object != null && CollectionUtils.isNotEmpty(object.getContentItems())) {
			ResponseEntity responseEntity = new ResponseEntity();
			responseEntity.setUrl(url);
			responseEntity.setLastUpdateDate(object.getLastRecievedDate());
			responseEntity.setTotalResults(object.getEnvelope().getTotalResults());
			responseEntity.setHasMore(object.isHasMore());
			// Saved before the loop so that its id can be passed into each relation row.
			daoSession.getResponseEntityDao().insertOrReplace(responseEntity);

			List<ContentEntity> contents = new ArrayList<>(object.getContentItems().size());
			for (ContentFullTeaser content : object.getContentItems()) {
				ContentEntity contentEntity = new ContentEntity();
				// Keyed by the teaser's non-URN id, so a repeated item overwrites one shared row.
				contentEntity.setId(Long.valueOf(content.getNonUrnId()));
				// Teasers are serialised as they are, without any change to their breaking flags.
				contentEntity.setJsonContent(JsonUtil.toJsonString(content));
				daoSession.getContentEntityDao().insertOrReplace(contentEntity);
				contents.add(contentEntity);
				// A null relation key plus the two ids links this content row to the response.
				daoSession.getContentResponseRelationDao().insertOrReplace(
						new ContentResponseRelation(null, responseEntity.getId(), contentEntity.getId()));
			}
			responseEntity.setContents(contents);
		}

	}

	@Override
	protected MostPopularContainer getDataFromCache(String url) {
		// A memory hit returns without touching the database.
		MostPopularContainer data = lruCache.get(url);
		if (data != null) {
			return data;
		}
		PersistenceCache.getInstance(daoSession.getResponseEntityDao());
		ResponseEntity persistentCachedData = PersistenceCache.getRequestCacheEntity(url);
		if (persistentCachedData == null) {
			return null;
		}
		// A stored response that has no contents counts as a miss.
		if (!CollectionUtils.isEmpty(persistentCachedData.getContents())) {
			MostPopularContainer news = new MostPopularContainer();
			news.setEnvelope(new Envelope());
			news.getEnvelope().setTotalResults(persistentCachedData.getTotalResults());
			news.setLastRecievedDate(persistentCachedData.getLastUpdateDate());
			// A null stored hasMore leaves the container default unchanged.
			if (persistentCachedData.getHasMore() != null) {
				news.setHasMore(persistentCachedData.getHasMore());
			}
			List<ContentFullTeaser> storyTeasers = new ArrayList<>();
			news.setContentItems(storyTeasers);
			for (ContentEntity content : persistentCachedData.getContents()) {
				// Deserialised from the stored JSON in the order that getContents returns.
				ContentFullTeaser storyTeaser = JsonUtil.toJsonObject(content.getJsonContent(), ContentFullTeaser.class);
				storyTeasers.add(storyTeaser);
			}
			return news;
		}
		return null;
	}

	@Override
	protected void clearPersistenceStore(String url) {
		// The inherited clearing runs first, and then this class deletes the URL's rows itself.
		super.clearPersistenceStore(url);
		// unique() expects at most one row for the URL.
		ResponseEntity input = daoSession.getResponseEntityDao().queryBuilder().where(ResponseEntityDao.Properties.Url.eq(url))
				.unique();
		if (input != null) {
			// Relation rows go before the response row; content rows are left in place.
			daoSession.getContentResponseRelationDao().queryBuilder()
					.where(ContentResponseRelationDao.Properties.CacheId.eq(input.getId())).buildDelete()
					.executeDeleteWithoutDetachingEntities();
			daoSession.getResponseEntityDao().deleteByKey(input.getId());
		}
		// delete entries with filters
		for (int i = 1; i <= 10; i++) {
			// The filter URLs have first arguments 15, 30, through 150 and a page size of 15.
			String filterUrl = UrlUtil.getMostImageGalleryPopularUrl(i * 15, AppConstants.MenuItemContentType.IMAGE_GALLERY.name(), 15);
			ResponseEntity entity = daoSession.getResponseEntityDao().queryBuilder()
					.where(ResponseEntityDao.Properties.Url.eq(filterUrl)).unique();
			// Pages that were never stored are skipped.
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
		// After the inherited clearing, the ten filtered pages are removed from memory only, and
		// no other manager is touched.
		super.clearCache(url);
		// delete entries with filters
		for (int i = 1; i <= 10; i++) {
			String filterUrl = UrlUtil.getMostImageGalleryPopularUrl(i * 15, AppConstants.MenuItemContentType.IMAGE_GALLERY.name(), 15);
			lruCache.remove(filterUrl);
		}
	}
}
