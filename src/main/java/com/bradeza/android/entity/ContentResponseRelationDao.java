/*
 * Maps ContentResponseRelation objects to rows of a three-column SQLite table through greenDAO's
 * AbstractDao, which calls these methods while it inserts, updates and loads rows. Writes go
 * through the bindValues overloads, which put id, cacheId and contentId into statement parameters
 * 1 to 3. Reads go through readKey and readEntity, which take the same fields from cursor columns
 * offset, offset+1 and offset+2. The column order in Properties, the CREATE TABLE text, the bind
 * indexes and the read offsets must all agree, or values land in the wrong fields.
 */
package com.bradeza.android.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "CONTENT_RESPONSE_RELATION".
*/
public class ContentResponseRelationDao extends AbstractDao<ContentResponseRelation, Long> {

/**
 * Must match the quoted table name used in the createTable and dropTable SQL below.
 */
public static final String TABLENAME = "CONTENT_RESPONSE_RELATION";

/**
 * Properties of entity ContentResponseRelation.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public static class Properties {
    /**
     * Arguments are ordinal, Java type, field name, primary-key flag and column name; the ordinal
     * equals the cursor position readEntity uses relative to offset, and "_id" is the INTEGER
     * PRIMARY KEY column, so SQLite treats it as the row id.
     */
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property CacheId = new Property(1, Long.class, "cacheId", false, "CACHE_ID");
    public final static Property ContentId = new Property(2, Long.class, "contentId", false, "CONTENT_ID");
}


public ContentResponseRelationDao(DaoConfig config) {
    super(config);
}
    
/**
 * This is the constructor DaoSession uses, passing itself so the DAO belongs to that session.
 */
public ContentResponseRelationDao(DaoConfig config, DaoSession daoSession) {
    super(config, daoSession);
}

/** Creates the underlying database table. */
public static void createTable(Database db, boolean ifNotExists) {
    // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on a
    // database that already has the table does not fail.
    String constraint = ifNotExists? "IF NOT EXISTS ": "";
    db.execSQL("CREATE TABLE " + constraint + "\"CONTENT_RESPONSE_RELATION\" (" +
            "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
            "\"CACHE_ID\" INTEGER," + // 1: cacheId
            "\"CONTENT_ID\" INTEGER);"); // 2: contentId
}

/** Drops the underlying database table. */
public static void dropTable(Database db, boolean ifExists) {
    String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTENT_RESPONSE_RELATION\"";
    db.execSQL(sql);
}

/** @inheritdoc */
@Override
protected final void bindValues(DatabaseStatement stmt, ContentResponseRelation entity) {
    // The statement is reused between entities and null fields are skipped below, so clearing
    // first makes a null field bind as SQL NULL instead of keeping the previous entity's value.
    stmt.clearBindings();
 
    Long id = entity.getId();
    // A null id stays unbound, so the primary key receives NULL on insert and SQLite assigns a
    // fresh row id.
    if (id != null) {
        stmt.bindLong(1, id);
    }
 
    Long cacheId = entity.getCacheId();
    if (cacheId != null) {
        stmt.bindLong(2, cacheId);
    }
 
    Long contentId = entity.getContentId();
    if (contentId != null) {
        stmt.bindLong(3, contentId);
    }
}

/** @inheritdoc */
@Override
protected final void bindValues(SQLiteStatement stmt, ContentResponseRelation entity) {
    // Same binding as the DatabaseStatement overload but for Android's SQLiteStatement; both must
    // change together.
    stmt.clearBindings();
 
    Long id = entity.getId();
    if (id != null) {
        stmt.bindLong(1, id);
    }
 
    Long cacheId = entity.getCacheId();
    if (cacheId != null) {
        stmt.bindLong(2, cacheId);
    }
 
    Long contentId = entity.getContentId();
    if (contentId != null) {
        stmt.bindLong(3, contentId);
    }
}

@Override
public Long readKey(Cursor cursor, int offset) {
    // The offset lets this entity's columns start part way into a wider cursor; the key is always
    // its first column.
    return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
}    

/** @inheritdoc */
@Override
public ContentResponseRelation readEntity(Cursor cursor, int offset) {
    // Each isNull check keeps a SQL NULL as a Java null rather than reading it as a number.
    ContentResponseRelation entity = new ContentResponseRelation(
        cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
        cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // cacheId
        cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // contentId
    );
    return entity;
}
     
/** @inheritdoc */
@Override
public void readEntity(Cursor cursor, ContentResponseRelation entity, int offset) {
    // Refills an existing object in place, using the same column positions as the
    // constructor-based readEntity.
    entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    entity.setCacheId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
    entity.setContentId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
 }
    
/** @inheritdoc */
@Override
protected final Long updateKeyAfterInsert(ContentResponseRelation entity, long rowId) {
    // After an insert the row id SQLite chose is written back, so an entity inserted as row 42
    // then reports getId() of 42 and counts as having a key.
    entity.setId(rowId);
    return rowId;
}
    
@Override
public Long getKey(ContentResponseRelation entity) {
    // Returns null for a null entity instead of throwing.
    if(entity != null) {
        return entity.getId();
    } else {
        return null;
    }
}

@Override
public boolean hasKey(ContentResponseRelation entity) {
    // Expects a non-null entity; a null id means the object has not been stored yet.
    return entity.getId() != null;
}

@Override
protected final boolean isEntityUpdateable() {
    // Returning true lets greenDAO run UPDATE statements for existing rows, matched by id.
    return true;
}
    
}
