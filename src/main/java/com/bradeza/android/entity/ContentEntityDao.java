/*
 * Maps ContentEntity objects to CONTENT_ENTITY rows (id, JSON teaser, view count) for greenDAO's
 * AbstractDao. It also lists the contents linked to a ResponseEntity or a FavoriteEntity by
 * joining through the ContentResponseRelation or ContentFavoriteRelation table. Each join query is
 * built once per DAO and reused with a new parameter on every call. The column order in Properties
 * must stay the same in createTable, bindValues and readEntity.
 */
package com.bradeza.android.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "CONTENT_ENTITY".
*/
public class ContentEntityDao extends AbstractDao<ContentEntity, Long> {

    public static final String TABLENAME = "CONTENT_ENTITY";

    /**
     * Properties of entity ContentEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property JsonContent = new Property(1, String.class, "jsonContent", false, "JSON_CONTENT");
        /**
         * Integer rather than int, so a missing count is stored and read back as NULL rather than
         * 0.
         */
        public final static Property ViewCount = new Property(2, Integer.class, "viewCount", false, "VIEW_COUNT");
    }

    /**
     * Built lazily on first use and then shared by all threads; creation is guarded by
     * synchronizing on this DAO.
     */
    private Query<ContentEntity> responseEntity_ContentsQuery;

    private Query<ContentEntity> favoriteEntity_ContentsQuery;
    
    public ContentEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" as INTEGER PRIMARY KEY is SQLite's rowid, so an insert with a null id is given a
        // new one, which updateKeyAfterInsert copies back.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTENT_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"JSON_CONTENT\" TEXT," + // 1: jsonContent
                "\"VIEW_COUNT\" INTEGER);"); // 2: viewCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTENT_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ContentEntity entity) {
        // Clearing first stops a reused statement from keeping the last entity's value for a field
        // that is null now; unbound parameters are written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String jsonContent = entity.getJsonContent();
        if (jsonContent != null) {
            stmt.bindString(2, jsonContent);
        }
 
        Integer viewCount = entity.getViewCount();
        if (viewCount != null) {
            // The Integer is unboxed and widened to long; bind index 3 is property ordinal 2.
            stmt.bindLong(3, viewCount);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ContentEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String jsonContent = entity.getJsonContent();
        if (jsonContent != null) {
            stmt.bindString(2, jsonContent);
        }
 
        Integer viewCount = entity.getViewCount();
        if (viewCount != null) {
            stmt.bindLong(3, viewCount);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ContentEntity readEntity(Cursor cursor, int offset) {
        // Each column is checked for NULL before reading, so a null id, JSON or view count stays
        // null instead of becoming 0.
        ContentEntity entity = new ContentEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // jsonContent
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // viewCount
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ContentEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setJsonContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setViewCount(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ContentEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ContentEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ContentEntity entity) {
        // Dereferences the entity, so unlike getKey it must not be given null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "contents" to-many relationship of ResponseEntity. */
    public List<ContentEntity> _queryResponseEntity_Contents(Long cacheId) {
        // The lock covers only creating the shared query, so two first callers cannot both build
        // it.
        synchronized (this) {
            if (responseEntity_ContentsQuery == null) {
                QueryBuilder<ContentEntity> queryBuilder = queryBuilder();
                // A one-property join matches ContentResponseRelation.ContentId against this
                // table's primary key, and the where clause keeps one cache id's relation rows.
                // For example, relation rows (cacheId 7, contentId 100) and (7, 101) make cacheId
                // 7 return content rows 100 and 101.
                queryBuilder.join(ContentResponseRelation.class, ContentResponseRelationDao.Properties.ContentId)
                    .where(ContentResponseRelationDao.Properties.CacheId.eq(cacheId));
                responseEntity_ContentsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own instance of the shared query, so setting its
        // parameter does not touch queries on other threads.
        Query<ContentEntity> query = responseEntity_ContentsQuery.forCurrentThread();
        // The cacheId baked in at build time is the first caller's; without resetting parameter 0,
        // later calls would return that first cache's contents.
        query.setParameter(0, cacheId);
        return query.list();
    }

    /** Internal query to resolve the "contents" to-many relationship of FavoriteEntity. */
    public List<ContentEntity> _queryFavoriteEntity_Contents(Long favoriteId) {
        // Same lazy, locked build as for responses, joined through ContentFavoriteRelation and
        // filtered on its FavoriteId.
        synchronized (this) {
            if (favoriteEntity_ContentsQuery == null) {
                QueryBuilder<ContentEntity> queryBuilder = queryBuilder();
                queryBuilder.join(ContentFavoriteRelation.class, ContentFavoriteRelationDao.Properties.ContentId)
                    .where(ContentFavoriteRelationDao.Properties.FavoriteId.eq(favoriteId));
                favoriteEntity_ContentsQuery = queryBuilder.build();
            }
        }
        Query<ContentEntity> query = favoriteEntity_ContentsQuery.forCurrentThread();
        // Reset because the built query still holds the first caller's favoriteId.
        query.setParameter(0, favoriteId);
        return query.list();
    }

}
