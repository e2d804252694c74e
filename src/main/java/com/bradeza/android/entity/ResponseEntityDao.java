/*
 * Maps ResponseEntity to RESPONSE_ENTITY for greenDAO's AbstractDao, turning the entity's Date,
 * Integer and Boolean fields into INTEGER columns and back. The bind methods write the eight
 * fields to statement indexes 1 to 8, and readEntity takes them from cursor columns offset + 0 to
 * offset + 7. attachEntity hands each entity the session it needs to load its contents, section
 * widgets and election config lazily. The column order in createTable, the Properties ordinals,
 * the bind indexes and the cursor offsets must all agree.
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
 * DAO for table "RESPONSE_ENTITY".
*/
public class ResponseEntityDao extends AbstractDao<ResponseEntity, Long> {

    public static final String TABLENAME = "RESPONSE_ENTITY";

    /**
     * Properties of entity ResponseEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals match the cursor offsets in readEntity; UsElectionId at 7 is the key that
         * ResponseEntity follows to load its UsElectionEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        /**
         * Declared as Date but stored as an INTEGER of epoch milliseconds by bindValues and
         * readEntity.
         */
        public final static Property LastUpdateDate = new Property(2, java.util.Date.class, "lastUpdateDate", false, "LAST_UPDATE_DATE");
        public final static Property TotalResults = new Property(3, Integer.class, "totalResults", false, "TOTAL_RESULTS");
        public final static Property HasMore = new Property(4, Boolean.class, "hasMore", false, "HAS_MORE");
        public final static Property SnaServicesBanner = new Property(5, String.class, "snaServicesBanner", false, "SNA_SERVICES_BANNER");
        public final static Property SnaServicesURL = new Property(6, String.class, "snaServicesURL", false, "SNA_SERVICES_URL");
        public final static Property UsElectionId = new Property(7, Long.class, "usElectionId", false, "US_ELECTION_ID");
    }

    /**
     * Passed to every attached entity so that its relation getters can reach the other DAOs.
     */
    private DaoSession daoSession;
    
    public ResponseEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SQLite has no date or boolean type, so LAST_UPDATE_DATE and HAS_MORE are INTEGER
        // columns; US_ELECTION_ID carries no foreign key constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"RESPONSE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"URL\" TEXT," + // 1: url
                "\"LAST_UPDATE_DATE\" INTEGER," + // 2: lastUpdateDate
                "\"TOTAL_RESULTS\" INTEGER," + // 3: totalResults
                "\"HAS_MORE\" INTEGER," + // 4: hasMore
                "\"SNA_SERVICES_BANNER\" TEXT," + // 5: snaServicesBanner
                "\"SNA_SERVICES_URL\" TEXT," + // 6: snaServicesURL
                "\"US_ELECTION_ID\" INTEGER);"); // 7: usElectionId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RESPONSE_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ResponseEntity entity) {
        // The statement is reused, so clearing first makes each null field bind as SQL NULL
        // instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
 
        // Stored as milliseconds since the epoch; for example, a Date one second past the epoch
        // binds as 1000.
        java.util.Date lastUpdateDate = entity.getLastUpdateDate();
        if (lastUpdateDate != null) {
            stmt.bindLong(3, lastUpdateDate.getTime());
        }
 
        Integer totalResults = entity.getTotalResults();
        if (totalResults != null) {
            // The Integer is unboxed and widened to long, and readEntity reads it back with
            // getInt.
            stmt.bindLong(4, totalResults);
        }
 
        Boolean hasMore = entity.getHasMore();
        if (hasMore != null) {
            // true binds 1, false binds 0 and null leaves the column NULL, so all three states
            // survive the round trip.
            stmt.bindLong(5, hasMore ? 1L: 0L);
        }
 
        String snaServicesBanner = entity.getSnaServicesBanner();
        if (snaServicesBanner != null) {
            stmt.bindString(6, snaServicesBanner);
        }
 
        String snaServicesURL = entity.getSnaServicesURL();
        if (snaServicesURL != null) {
            stmt.bindString(7, snaServicesURL);
        }
 
        Long usElectionId = entity.getUsElectionId();
        if (usElectionId != null) {
            // Only the key is written here; the UsElectionEntity object itself is not saved by
            // this method.
            stmt.bindLong(8, usElectionId);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ResponseEntity entity) {
        // Same bindings as the DatabaseStatement overload, for the platform SQLiteStatement; any
        // change to one must be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
 
        java.util.Date lastUpdateDate = entity.getLastUpdateDate();
        if (lastUpdateDate != null) {
            stmt.bindLong(3, lastUpdateDate.getTime());
        }
 
        Integer totalResults = entity.getTotalResults();
        if (totalResults != null) {
            stmt.bindLong(4, totalResults);
        }
 
        Boolean hasMore = entity.getHasMore();
        if (hasMore != null) {
            stmt.bindLong(5, hasMore ? 1L: 0L);
        }
 
        String snaServicesBanner = entity.getSnaServicesBanner();
        if (snaServicesBanner != null) {
            stmt.bindString(6, snaServicesBanner);
        }
 
        String snaServicesURL = entity.getSnaServicesURL();
        if (snaServicesURL != null) {
            stmt.bindString(7, snaServicesURL);
        }
 
        Long usElectionId = entity.getUsElectionId();
        if (usElectionId != null) {
            stmt.bindLong(8, usElectionId);
        }
    }

    @Override
    protected final void attachEntity(ResponseEntity entity) {
        super.attachEntity(entity);
        // Without the session, getContents, getSectionWidgets and getUsElectionEntity on the
        // entity throw DaoException.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; a NULL _id reads as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ResponseEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's order, and each column is checked for NULL first so a
        // missing value stays null instead of being read as a number. For hasMore, any nonzero
        // value reads as true, so the stored 1 and 0 become true and false.
        ResponseEntity entity = new ResponseEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // url
            cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)), // lastUpdateDate
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // totalResults
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // hasMore
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // snaServicesBanner
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // snaServicesURL
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // usElectionId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ResponseEntity entity, int offset) {
        // Refills an existing entity in place. It sets usElectionId but keeps any election object
        // already resolved, and getUsElectionEntity reloads that object once the id no longer
        // matches its resolved key.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLastUpdateDate(cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)));
        entity.setTotalResults(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setHasMore(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setSnaServicesBanner(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSnaServicesURL(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUsElectionId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ResponseEntity entity, long rowId) {
        // Gives an entity inserted with a null id the row id SQLite chose, which getContents and
        // getSectionWidgets then use as the parent key in their queries.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ResponseEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ResponseEntity entity) {
        // True once the id is set; an entity without one has not been through an insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
