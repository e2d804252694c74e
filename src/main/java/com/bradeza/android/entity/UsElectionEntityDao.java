/*
 * Maps UsElectionEntity to an SQLite table through the greenDAO AbstractDao base class.
 * createTable and dropTable define the schema, bindValues copies an entity's fields into an insert
 * or update statement, and both readEntity methods rebuild fields from a cursor row. The key
 * methods tie the entity's id to the table's _id column. The column order in Properties (0 to 8),
 * the CREATE TABLE order, the bind indices (1 to 9, one higher because SQL parameters are 1-based)
 * and the cursor offsets must all agree; changing one without the others scrambles columns.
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
 * DAO for table "US_ELECTION_ENTITY".
 */
public class UsElectionEntityDao extends AbstractDao<UsElectionEntity, Long> {

    /**
     * Table name; the same literal is repeated inside the CREATE and DROP statements below, so a
     * rename must change all three.
     */
    public static final String TABLENAME = "US_ELECTION_ENTITY";

    /**
     * Properties of entity UsElectionEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {

        /**
         * The only property flagged as primary key (the true argument); it maps to the "_id"
         * column rather than an upper-case name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BannerConfig = new Property(1, String.class, "bannerConfig", false, "BANNER_CONFIG");
        public final static Property LiveStoryIds = new Property(2, String.class, "liveStoryIds", false, "LIVE_STORY_IDS");
        /**
         * Declared with Date type although the column is INTEGER; conversion happens in bindValues
         * and readEntity.
         */
        public final static Property ElectionDate = new Property(3, java.util.Date.class, "electionDate", false, "ELECTION_DATE");
        public final static Property ResponseId = new Property(4, Long.class, "responseId", false, "RESPONSE_ID");
        public final static Property JsonContent = new Property(5, String.class, "jsonContent", false, "JSON_CONTENT");
        public final static Property BaseUrl = new Property(6, String.class, "baseUrl", false, "BASE_URL");
        public final static Property DemCandidateName = new Property(7, String.class, "demCandidateName", false, "DEM_CANDIDATE_NAME");
        public final static Property RepCandidateName = new Property(8, String.class, "repCandidateName", false, "REP_CANDIDATE_NAME");
    }

    public UsElectionEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Session-aware variant, passing the session on to the base class.
     */
    public UsElectionEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS
        // \"US_ELECTION_ENTITY\" (", so a repeat call on an existing table does not fail; with
        // false it starts "CREATE TABLE \"US_ELECTION_ENTITY\" (".
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // In SQLite an "INTEGER PRIMARY KEY" column aliases the rowid, so inserting with _id left
        // NULL makes SQLite assign the next row id.
        db.execSQL(
                "CREATE TABLE " + constraint + "\"US_ELECTION_ENTITY\" (" + //
                        "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                        "\"BANNER_CONFIG\" TEXT," + // 1: bannerConfig
                        "\"LIVE_STORY_IDS\" TEXT," + // 2: liveStoryIds
                        "\"ELECTION_DATE\" INTEGER," + // 3: electionDate
                        "\"RESPONSE_ID\" INTEGER," + // 4: responseId
                        "\"JSON_CONTENT\" TEXT," + // 5: jsonContent
                        "\"BASE_URL\" TEXT," + // 6: baseUrl
                        "\"DEM_CANDIDATE_NAME\" TEXT," + // 7: demCandidateName
                        "\"REP_CANDIDATE_NAME\" TEXT);"); // 8: repCandidateName
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false this yields DROP TABLE "US_ELECTION_ENTITY", which fails if the
        // table is missing; true adds IF EXISTS.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"US_ELECTION_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UsElectionEntity entity) {
        // Clearing first resets every parameter to NULL, so a field skipped below because it is
        // null does not keep the previous entity's value on a reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 as NULL, so SQLite assigns the key on insert.
            stmt.bindLong(1, id);
        }

        String bannerConfig = entity.getBannerConfig();
        if (bannerConfig != null) {
            stmt.bindString(2, bannerConfig);
        }

        String liveStoryIds = entity.getLiveStoryIds();
        if (liveStoryIds != null) {
            stmt.bindString(3, liveStoryIds);
        }

        java.util.Date electionDate = entity.getElectionDate();
        if (electionDate != null) {
            // Stores the date as milliseconds since the epoch; for example, a Date one second
            // after the epoch binds 1000.
            stmt.bindLong(4, electionDate.getTime());
        }

        Long responseId = entity.getResponseId();
        if (responseId != null) {
            stmt.bindLong(5, responseId);
        }

        String jsonContent = entity.getJsonContent();
        if (jsonContent != null) {
            stmt.bindString(6, jsonContent);
        }

        String baseUrl = entity.getBaseUrl();
        if (baseUrl != null) {
            stmt.bindString(7, baseUrl);
        }

        String demCandidateName = entity.getDemCandidateName();
        if (demCandidateName != null) {
            stmt.bindString(8, demCandidateName);
        }

        String repCandidateName = entity.getRepCandidateName();
        if (repCandidateName != null) {
            stmt.bindString(9, repCandidateName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UsElectionEntity entity) {
        // Same binding as the DatabaseStatement overload but for Android's SQLiteStatement; any
        // column change must be made in both.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String bannerConfig = entity.getBannerConfig();
        if (bannerConfig != null) {
            stmt.bindString(2, bannerConfig);
        }

        String liveStoryIds = entity.getLiveStoryIds();
        if (liveStoryIds != null) {
            stmt.bindString(3, liveStoryIds);
        }

        java.util.Date electionDate = entity.getElectionDate();
        if (electionDate != null) {
            stmt.bindLong(4, electionDate.getTime());
        }

        Long responseId = entity.getResponseId();
        if (responseId != null) {
            stmt.bindLong(5, responseId);
        }

        String jsonContent = entity.getJsonContent();
        if (jsonContent != null) {
            stmt.bindString(6, jsonContent);
        }

        String baseUrl = entity.getBaseUrl();
        if (baseUrl != null) {
            stmt.bindString(7, baseUrl);
        }

        String demCandidateName = entity.getDemCandidateName();
        if (demCandidateName != null) {
            stmt.bindString(8, demCandidateName);
        }

        String repCandidateName = entity.getRepCandidateName();
        if (repCandidateName != null) {
            stmt.bindString(9, repCandidateName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's block; offset lets the entity's
        // columns start later in a wider cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public UsElectionEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's column order; each isNull check turns a SQL NULL into
        // null rather than the value getLong or getString would give.
        UsElectionEntity entity = new UsElectionEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bannerConfig
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // liveStoryIds
                cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)), // electionDate
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // responseId
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // jsonContent
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // baseUrl
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // demCandidateName
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // repCandidateName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UsElectionEntity entity, int offset) {
        // Fills an existing object in place with the same offsets as the constructing readEntity,
        // overwriting every field, including with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBannerConfig(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLiveStoryIds(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setElectionDate(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        entity.setResponseId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setJsonContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBaseUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDemCandidateName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRepCandidateName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(UsElectionEntity entity, long rowId) {
        // Copies the row id SQLite assigned back into the entity, so later updates and deletes can
        // find the row; rowId 42 makes getId return 42.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UsElectionEntity entity) {
        // A null entity yields a null key here instead of a NullPointerException.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UsElectionEntity entity) {
        // Expects a non-null entity, because getId is called without a check.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True tells the base DAO that rows of this type may be updated in place.
        return true;
    }

}
