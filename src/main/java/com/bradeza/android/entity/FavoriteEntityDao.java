/*
 * Maps FavoriteEntity to and from the one-column FAVORITE_ENTITY table for greenDAO's AbstractDao.
 * AbstractDao calls the bind methods to write a row, the read methods to rebuild an entity from a
 * cursor, and updateKeyAfterInsert to hand back the new row id. attachEntity gives each entity the
 * session it needs before it can load its contents and episodes. The table holds only the key, so
 * everything a favorite owns is reached through those loads.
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
 * DAO for table "FAVORITE_ENTITY".
*/
public class FavoriteEntityDao extends AbstractDao<FavoriteEntity, Long> {

    public static final String TABLENAME = "FAVORITE_ENTITY";

    /**
     * Properties of entity FavoriteEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 matches cursor offset + 0 in the read methods and bind index 1, and the true
         * flag marks it as the primary key stored under the column name _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    /**
     * Kept so attachEntity can hand the same session to every entity this DAO loads or inserts.
     */
    private DaoSession daoSession;
    
    public FavoriteEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "FAVORITE_ENTITY"
        // ..., so running it again does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id SQLite's row id, so an insert with no bound id gets a
        // fresh one.
        db.execSQL("CREATE TABLE " + constraint + "\"FAVORITE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAVORITE_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, FavoriteEntity entity) {
        // The statement is reused, so clearing first matters: a null id must leave index 1 unbound
        // (NULL) rather than keep the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FavoriteEntity entity) {
        // Same binding as the DatabaseStatement overload, for the platform SQLiteStatement type;
        // the two must stay in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void attachEntity(FavoriteEntity entity) {
        super.attachEntity(entity);
        // Without this, getContents and getEpisodes on a loaded favorite throw DaoException
        // because its session is still null.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, which lets one row carry
        // several entities side by side; a NULL _id reads as null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FavoriteEntity readEntity(Cursor cursor, int offset) {
        FavoriteEntity entity = new FavoriteEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FavoriteEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FavoriteEntity entity, long rowId) {
        // Copies the SQLite row id into the entity after an insert; for example, a favorite
        // inserted with a null id that lands as row 7 then reports getId() == 7.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FavoriteEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(FavoriteEntity entity) {
        // True once an id is set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao issue UPDATE statements for this entity.
        return true;
    }
    
}
