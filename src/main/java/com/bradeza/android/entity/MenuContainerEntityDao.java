/*
 * Maps MenuContainerEntity to the three-column MENU_CONTAINER_ENTITY table for greenDAO's
 * AbstractDao. The bind methods write id, url and JSON text into statement indexes 1 to 3, and the
 * read methods rebuild entities from cursor columns offset + 0 to offset + 2. updateKeyAfterInsert
 * copies the new row id back. Unlike FavoriteEntityDao, it keeps no session and attaches nothing,
 * since the entity has no relations to resolve.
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
 * DAO for table "MENU_CONTAINER_ENTITY".
*/
public class MenuContainerEntityDao extends AbstractDao<MenuContainerEntity, Long> {

    public static final String TABLENAME = "MENU_CONTAINER_ENTITY";

    /**
     * Properties of entity MenuContainerEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Property ordinals 0 to 2 give the cursor offsets used in readEntity; bind indexes are
         * one higher because SQLite parameters start at 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property JsonContent = new Property(2, String.class, "jsonContent", false, "JSON_CONTENT");
    }
    
    /**
     * No session field is kept because attachEntity is not overridden here.
     */
    public MenuContainerEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // URL has no unique constraint, so the table itself does not stop two rows from sharing a
        // url.
        db.execSQL("CREATE TABLE " + constraint + "\"MENU_CONTAINER_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"URL\" TEXT," + // 1: url
                "\"JSON_CONTENT\" TEXT);"); // 2: jsonContent
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MENU_CONTAINER_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MenuContainerEntity entity) {
        // Clearing first makes any null field bind as SQL NULL instead of keeping a value left
        // bound from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Index 2 is URL because the column list in createTable puts _id first.
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
 
        String jsonContent = entity.getJsonContent();
        if (jsonContent != null) {
            stmt.bindString(3, jsonContent);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MenuContainerEntity entity) {
        // Mirrors the DatabaseStatement overload for the platform SQLiteStatement; a new column
        // must be bound in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
 
        String jsonContent = entity.getJsonContent();
        if (jsonContent != null) {
            stmt.bindString(3, jsonContent);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MenuContainerEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's order of id, url and jsonContent, and each NULL
        // column becomes null rather than an empty value.
        MenuContainerEntity entity = new MenuContainerEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // url
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // jsonContent
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MenuContainerEntity entity, int offset) {
        // Fills an existing entity in place and overwrites all three fields, with null wherever
        // the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setJsonContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MenuContainerEntity entity, long rowId) {
        // After an insert with a null id, SQLite picks the row id and it is written back here, so
        // the same object can later be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MenuContainerEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MenuContainerEntity entity) {
        // A false result means the entity was built without an id and has not been given one by an
        // insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the DAO run UPDATE for entities of this type.
        return true;
    }
    
}
