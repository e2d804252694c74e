/*
 * Maps EpisodeFavoriteRelation objects to and from the EPISODE_FAVORITE_RELATION table for
 * greenDAO's AbstractDao, which calls the bind, read and key methods during writes and loads. The
 * four columns share one layout across every method: the Properties ordinal equals the cursor
 * offset and is one below the bind index. Rows of this table are also read indirectly, as the join
 * side of EpisodeEntityDao's favourite-episodes query.
 */
package com.bradeza.android.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "EPISODE_FAVORITE_RELATION".
*/
public class EpisodeFavoriteRelationDao extends AbstractDao<EpisodeFavoriteRelation, Long> {

    public static final String TABLENAME = "EPISODE_FAVORITE_RELATION";

    /**
     * Properties of entity EpisodeFavoriteRelation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FavoriteId = new Property(1, Long.class, "favoriteId", false, "FAVORITE_ID");
        public final static Property EpisodeId = new Property(2, Long.class, "episodeId", false, "EPISODE_ID");
        /**
         * Date held as epoch milliseconds in an INTEGER column.
         */
        public final static Property AddedDate = new Property(3, java.util.Date.class, "addedDate", false, "ADDED_DATE");
    }
    
    public EpisodeFavoriteRelationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Unlike the content relation table, no unique index is created, so several rows may share
        // an EPISODE_ID and the same episode can be linked more than once.
        db.execSQL("CREATE TABLE " + constraint + "\"EPISODE_FAVORITE_RELATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FAVORITE_ID\" INTEGER," + // 1: favoriteId
                "\"EPISODE_ID\" INTEGER," + // 2: episodeId
                "\"ADDED_DATE\" INTEGER);"); // 3: addedDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EPISODE_FAVORITE_RELATION\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, EpisodeFavoriteRelation entity) {
        // Needed because the statement is reused: a null field skipped below would otherwise keep
        // the previous entity's bound value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // 1-based positions: id 1, favoriteId 2, episodeId 3, addedDate 4.
            stmt.bindLong(1, id);
        }
 
        Long favoriteId = entity.getFavoriteId();
        if (favoriteId != null) {
            stmt.bindLong(2, favoriteId);
        }
 
        Long episodeId = entity.getEpisodeId();
        if (episodeId != null) {
            stmt.bindLong(3, episodeId);
        }
 
        java.util.Date addedDate = entity.getAddedDate();
        if (addedDate != null) {
            // addedDate goes in as milliseconds and comes back through new Date(long), so the
            // round trip is exact to the millisecond.
            stmt.bindLong(4, addedDate.getTime());
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EpisodeFavoriteRelation entity) {
        // Same binding for the platform statement type; keep the two overloads in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long favoriteId = entity.getFavoriteId();
        if (favoriteId != null) {
            stmt.bindLong(2, favoriteId);
        }
 
        Long episodeId = entity.getEpisodeId();
        if (episodeId != null) {
            stmt.bindLong(3, episodeId);
        }
 
        java.util.Date addedDate = entity.getAddedDate();
        if (addedDate != null) {
            stmt.bindLong(4, addedDate.getTime());
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the entity's first column, offset; with offset 2 it is column 2, and
        // episodeId is column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EpisodeFavoriteRelation readEntity(Cursor cursor, int offset) {
        EpisodeFavoriteRelation entity = new EpisodeFavoriteRelation( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // favoriteId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // episodeId
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)) // addedDate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EpisodeFavoriteRelation entity, int offset) {
        // Overwrites all four fields of the given instance, so NULL columns clear values already
        // set.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFavoriteId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setEpisodeId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setAddedDate(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(EpisodeFavoriteRelation entity, long rowId) {
        // Writes SQLite's new row id back, e.g. 9, so later updates and deletes of this object
        // target row 9.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(EpisodeFavoriteRelation entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(EpisodeFavoriteRelation entity) {
        // Expects a non-null entity; true once an id is set.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
