/*
 * Maps ContentFavoriteRelation objects to and from the CONTENT_FAVORITE_RELATION SQLite table for
 * greenDAO's AbstractDao, which drives the methods here. createTable builds the schema, the
 * bindValues pair copies entity fields into reused statements, the readEntity pair and readKey
 * rebuild objects from cursor rows, and updateKeyAfterInsert stores the new row id. Column
 * positions are shared across all of them: the Properties ordinal is the cursor offset and one
 * less than the bind index. Reordering columns therefore means changing every method together.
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
 * DAO for table "CONTENT_FAVORITE_RELATION".
*/
public class ContentFavoriteRelationDao extends AbstractDao<ContentFavoriteRelation, Long> {

    public static final String TABLENAME = "CONTENT_FAVORITE_RELATION";

    /**
     * Properties of entity ContentFavoriteRelation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 doubles as the cursor offset; the true flag marks the primary key, whose
         * column is named _id rather than ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FavoriteId = new Property(1, Long.class, "favoriteId", false, "FAVORITE_ID");
        public final static Property ContentId = new Property(2, Long.class, "contentId", false, "CONTENT_ID");
        /**
         * A Date property, stored as epoch milliseconds in an INTEGER column.
         */
        public final static Property AddedDate = new Property(3, java.util.Date.class, "addedDate", false, "ADDED_DATE");
    }
    
    public ContentFavoriteRelationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is applied to the index as well, so with ifNotExists both statements can
        // run against an existing database without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY is SQLite's rowid alias, so a row inserted with a NULL id gets a
        // fresh id, which updateKeyAfterInsert then copies back.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTENT_FAVORITE_RELATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FAVORITE_ID\" INTEGER," + // 1: favoriteId
                "\"CONTENT_ID\" INTEGER," + // 2: contentId
                "\"ADDED_DATE\" INTEGER);"); // 3: addedDate
        // one relation per content: the favourites manager re-saves with insertOrReplace and reads it back with unique()
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_CONTENT_FAVORITE_RELATION_CONTENT_ID ON \"CONTENT_FAVORITE_RELATION\"" +
                " (\"CONTENT_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTENT_FAVORITE_RELATION\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ContentFavoriteRelation entity) {
        // SQLite keeps bindings until they are cleared and the statement is reused between rows.
        // Without this, a null field would take the previous entity's value instead of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indices are 1-based, one above the Properties ordinal: id 1, favoriteId 2,
            // contentId 3, addedDate 4.
            stmt.bindLong(1, id);
        }
 
        Long favoriteId = entity.getFavoriteId();
        if (favoriteId != null) {
            stmt.bindLong(2, favoriteId);
        }
 
        Long contentId = entity.getContentId();
        if (contentId != null) {
            stmt.bindLong(3, contentId);
        }
 
        java.util.Date addedDate = entity.getAddedDate();
        if (addedDate != null) {
            // Stored as milliseconds since the epoch; readEntity turns the long back into a Date.
            stmt.bindLong(4, addedDate.getTime());
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ContentFavoriteRelation entity) {
        // Same bindings as the DatabaseStatement overload, for the platform statement type; a
        // change to one must be copied to the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long favoriteId = entity.getFavoriteId();
        if (favoriteId != null) {
            stmt.bindLong(2, favoriteId);
        }
 
        Long contentId = entity.getContentId();
        if (contentId != null) {
            stmt.bindLong(3, contentId);
        }
 
        java.util.Date addedDate = entity.getAddedDate();
        if (addedDate != null) {
            stmt.bindLong(4, addedDate.getTime());
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the first cursor column of this entity, so with offset 4 the key is read from
        // column 4 and contentId from column 6.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ContentFavoriteRelation readEntity(Cursor cursor, int offset) {
        ContentFavoriteRelation entity = new ContentFavoriteRelation( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // favoriteId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // contentId
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)) // addedDate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ContentFavoriteRelation entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFavoriteId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setContentId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setAddedDate(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ContentFavoriteRelation entity, long rowId) {
        // Called after an insert with SQLite's row id, e.g. 12, so the caller's object now carries
        // id 12.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ContentFavoriteRelation entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ContentFavoriteRelation entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
