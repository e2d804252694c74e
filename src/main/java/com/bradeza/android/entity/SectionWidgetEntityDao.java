/*
 * Maps SectionWidgetEntity objects to the SECTION_WIDGET_ENTITY table through greenDAO's
 * AbstractDao, with the same layout rule throughout: Properties ordinal, createTable column order,
 * bind index minus one, and cursor offset must all agree. It also resolves a parent's widget list.
 * _queryResponseEntity_SectionWidgets builds one filtered and ordered query on first use, caches
 * it in a field shared by all callers, and then runs a per-thread copy with the requested
 * responseId. The widgets come back sorted by position ascending. The table must exist, via
 * createTable, before queries or inserts run.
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
 * DAO for table "SECTION_WIDGET_ENTITY".
*/
public class SectionWidgetEntityDao extends AbstractDao<SectionWidgetEntity, Long> {

    public static final String TABLENAME = "SECTION_WIDGET_ENTITY";

    /**
     * Properties of entity SectionWidgetEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinal is the cursor offset and one less than the bind index. Position is a
         * primitive int, so its column is NOT NULL, while ResponseId is boxed and may be NULL.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property JsonString = new Property(1, String.class, "jsonString", false, "JSON_STRING");
        public final static Property Position = new Property(2, int.class, "position", false, "POSITION");
        public final static Property ResponseId = new Property(3, Long.class, "responseId", false, "RESPONSE_ID");
    }

    /**
     * Built lazily on the first relationship lookup and then reused for every responseId. Only the
     * bound parameter changes between calls.
     */
    private Query<SectionWidgetEntity> responseEntity_SectionWidgetsQuery;

    public SectionWidgetEntityDao(DaoConfig config) {
        super(config);
    }
    
    public SectionWidgetEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating the table again does nothing; with false, a second run
        // fails because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // RESPONSE_ID is a plain INTEGER with no foreign-key constraint, so the database itself
        // does not check that the referenced response exists.
        db.execSQL("CREATE TABLE " + constraint + "\"SECTION_WIDGET_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"JSON_STRING\" TEXT," + // 1: jsonString
                "\"POSITION\" INTEGER NOT NULL ," + // 2: position
                "\"RESPONSE_ID\" INTEGER);"); // 3: responseId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SECTION_WIDGET_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SectionWidgetEntity entity) {
        // Clearing stops a reused statement from keeping a previous entity's values in the slots
        // that are skipped below for null fields.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String jsonString = entity.getJsonString();
        if (jsonString != null) {
            stmt.bindString(2, jsonString);
        }
        // Always bound, because position is a primitive and its column is NOT NULL.
        stmt.bindLong(3, entity.getPosition());
 
        // A null responseId leaves index 4 unbound, so the row is stored with no parent and is
        // never matched by the relationship query.
        Long responseId = entity.getResponseId();
        if (responseId != null) {
            stmt.bindLong(4, responseId);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SectionWidgetEntity entity) {
        // Identical binding for a raw SQLiteStatement. Both overloads must change together if
        // columns are added or reordered.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String jsonString = entity.getJsonString();
        if (jsonString != null) {
            stmt.bindString(2, jsonString);
        }
        stmt.bindLong(3, entity.getPosition());
 
        Long responseId = entity.getResponseId();
        if (responseId != null) {
            stmt.bindLong(4, responseId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id from the first selected column. NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SectionWidgetEntity readEntity(Cursor cursor, int offset) {
        // Reads four columns from offset onward. Position uses getInt without a null check because
        // its column is NOT NULL.
        SectionWidgetEntity entity = new SectionWidgetEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // jsonString
            cursor.getInt(offset + 2), // position
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // responseId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SectionWidgetEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setJsonString(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Sets every field, including null ones, so no earlier state of the entity survives the
        // refill.
        entity.setPosition(cursor.getInt(offset + 2));
        entity.setResponseId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SectionWidgetEntity entity, long rowId) {
        // Copies the rowid SQLite assigned on insert into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SectionWidgetEntity entity) {
        // A null entity yields a null key instead of an error.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SectionWidgetEntity entity) {
        // True once an id is set; new entities without an id return false.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // True because every field has a setter, which allows in-place refresh through the
        // three-argument readEntity.
        return true;
    }
    
    /** Internal query to resolve the "sectionWidgets" to-many relationship of ResponseEntity. */
    public List<SectionWidgetEntity> _queryResponseEntity_SectionWidgets(Long responseId) {
        // Locking on the DAO ensures only one thread builds the query and stores it in the shared
        // field.
        synchronized (this) {
            if (responseEntity_SectionWidgetsQuery == null) {
                QueryBuilder<SectionWidgetEntity> queryBuilder = queryBuilder();
                // The equality condition's value is not fixed here. Each call supplies it through
                // setParameter(0, ...), so one built query serves every responseId.
                queryBuilder.where(Properties.ResponseId.eq(null));
                // Raw ordering on the query's table alias T sorts widgets by POSITION ascending;
                // for example, positions 2, 0 and 1 come back in the order 0, 1, 2.
                queryBuilder.orderRaw("T.'POSITION' ASC");
                responseEntity_SectionWidgetsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance for the calling thread, so setting its
        // parameter does not disturb calls running on other threads.
        Query<SectionWidgetEntity> query = responseEntity_SectionWidgetsQuery.forCurrentThread();
        // Parameter 0 is the ResponseId condition added above. A null responseId binds NULL, and
        // since NULL never equals anything in SQL, the list comes back empty.
        query.setParameter(0, responseId);
        return query.list();
    }

}
