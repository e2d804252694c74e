/*
 * Serves live-event containers by URL from the in-memory cache while they are within maxAge,
 * otherwise from the server, and mirrors received lists into a database through a DaoSession.
 * updatePersistenceCache stores one response row per URL, one row per content item holding the
 * item as JSON, and a relation row linking each item to the response. clearPersistenceStore
 * removes the response and relation rows for the given URL and for the top-news URL.
 */
package com.bradeza.android.manager;

import com.android.volley.Response;
import com.bradeza.android.dto.LiveEventsContainer;
import com.bradeza.android.dto.v2.ContentFullTeaser;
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

public class LiveEventsDataManager extends DataManager<LiveEventsContainer> {

	private static LiveEventsDataManager mInstance;

	/**
	 * Only the first call's daoSession is kept; on later calls the argument is ignored.
	 */
	public static LiveEventsDataManager getInstance(DaoSession daoSession) {
		if (mInstance == null) {
			mInstance = new LiveEventsDataManager();
			mInstance.daoSession = daoSession;
		}
		return mInstance;
	}

	public void getData(String url,
			Listener<LiveEventsContainer> successListener,
			Response.ErrorListener errorListener, long maxAge, boolean useCache) {

		LiveEventsContainer data = null;
		// With useCache false, data stays null and the server is always asked.
		if (useCache) {
			data = getDataFromCache(url);
		}

		if (data != null && !AppUtils.dataNeedsRefresh(data, maxAge)) {
			successListener.onResponse(data, false);
		} else {
			loadFromServer(url, successListener, errorListener, true, useCache,
					false, true);
		}
	}

	@Override
	protected void clearCache(String url) {
		lruCache.remove(url);
	}

	@Override
	protected void updatePersistenceCache(String url, LiveEventsContainer data) {
		// Without a session nothing is written, and lists that are null or have no items are
		// skipped as well.
		if (daoSession == null)
			return;

		if (data != null && CollectionUtils.isNotEmpty(data.getContentItems())) {
			ResponseEntity responseEntity = new ResponseEntity();
			responseEntity.setUrl(url);
			responseEntity.setLastUpdateDate(data.getLastRecievedDate());
			responseEntity.setTotalResults(data.getEnvelope().getTotalResults());

			// The response row is written before the loop so that each relation row can take its
			// id.
			daoSession.getResponseEntityDao().insertOrReplace(responseEntity);
			List<ContentEntity> contentEntities = new ArrayList<ContentEntity>(
					data.getContentItems().size());
			ContentEntity entity;
			for (ContentFullTeaser item : data.getContentItems()) {
				entity = new ContentEntity();
				// The content ID becomes the row key, so it must parse as a long; otherwise
				// Long.valueOf throws NumberFormatException.
				entity.setId(Long.valueOf(item.getContentID()));
				entity.setJsonContent(JsonUtil.toJsonString(item));

				daoSession.getContentEntityDao().insertOrReplace(entity);
				contentEntities.add(entity);
				daoSession.getContentResponseRelationDao().insertOrReplace(
						new ContentResponseRelation(null, responseEntity
								.getId(), entity.getId()));

			}

			// Attaches the written items to the in-memory entity only; in the database the link is
			// the relation rows written above.
			responseEntity.setContents(contentEntities);
		}

	}

	/**
	 * Reads only the in-memory cache and never the database rows, so a miss returns null.
	 */
	@Override
	protected LiveEventsContainer getDataFromCache(String url) {
		LiveEventsContainer liveEventsContainer = lruCache.get(url);

		if (liveEventsContainer != null) {
			return liveEventsContainer;
		}

		return null;
	}

	@Override
	protected void clearPersistenceStore(String url) {
		ResponseEntity entity = daoSession.getResponseEntityDao()
				.queryBuilder().where(ResponseEntityDao.Properties.Url.eq(url))
				.unique();
		if (entity != null) {
			// Content rows stay in place; only this response's relation rows and the response row
			// itself are deleted.
			daoSession
					.getContentResponseRelationDao()
					.queryBuilder()
					.where(ContentResponseRelationDao.Properties.CacheId.eq(entity.getId()))
					.buildDelete().executeDeleteWithoutDetachingEntities();
			daoSession.getResponseEntityDao().deleteByKey(entity.getId());
		}
		// The top-news response and its relations are cleared on every call, whatever url was
		// given.
		entity = daoSession
				.getResponseEntityDao()
				.queryBuilder()
				.where(ResponseEntityDao.Properties.Url.eq(UrlUtil
						.getTopNewsURL())).unique();
		if (entity != null) {
			daoSession
					.getContentResponseRelationDao()
					.queryBuilder()
					.where(ContentResponseRelationDao.Properties.CacheId.eq(entity.getId()))
					.buildDelete().executeDeleteWithoutDetachingEntities();
			daoSession.getResponseEntityDao().deleteByKey(entity.getId());
		}
	}
}
