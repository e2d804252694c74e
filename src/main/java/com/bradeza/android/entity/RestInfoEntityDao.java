/*
 * Maps RestInfoEntity objects to rows of the REST_INFO_ENTITY SQLite table for greenDAO's
 * AbstractDao, which calls these hooks when it inserts, loads and refreshes rows. Four places
 * share one column layout and must stay aligned: the Properties ordinals, the column order in
 * createTable, the 1-based bind indexes in both bindValues overloads, and the 0-based cursor
 * offsets in readKey and both readEntity methods. Dates are stored as epoch milliseconds, and the
 * three flags are stored as 1 or 0 in NOT NULL integer columns. Other columns accept NULL, and a
 * null field round-trips as null. createTable must have run on the database before any instance
 * method touches the table.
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
 * DAO for table "REST_INFO_ENTITY".
*/
public class RestInfoEntityDao extends AbstractDao<RestInfoEntity, Long> {

    /**
     * Unquoted table name; the SQL below spells the same name in double quotes, so a rename has to
     * change both.
     */
    public static final String TABLENAME = "REST_INFO_ENTITY";

    /**
     * Properties of entity RestInfoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, field name, whether it is the primary key,
         * and the column name. The ordinal equals the cursor offset used in readEntity and is one
         * less than the bind index in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property JsonContent = new Property(1, String.class, "jsonContent", false, "JSON_CONTENT");
        /**
         * Declared as Date, but the column is INTEGER: bindValues writes getTime() milliseconds
         * and readEntity rebuilds the Date from that long.
         */
        public final static Property LastRecievedDate = new Property(2, Date.class, "lastRecievedDate", false, "LAST_RECIEVED_DATE");
        public final static Property LiveStreamUrl = new Property(3, String.class, "liveStreamUrl", false, "LIVE_STREAM_URL");
        public final static Property RadioStreamUrl = new Property(4, String.class, "radioStreamUrl", false, "RADIO_STREAM_URL");
        /**
         * A primitive boolean, so the column is NOT NULL and always holds 1 or 0. The same applies
         * to ordinals 9 and 10.
         */
        public final static Property TextConversionEnabled = new Property(5, boolean.class, "textConversionEnabled", false, "TEXT_CONVERSION_ENABLED");
        public final static Property NotificationServiceProvider = new Property(6, String.class, "notificationServiceProvider", false, "NOTIFICATION_SERVICE_PROVIDER");
        public final static Property TimelineUsElectionBgImg = new Property(7, String.class, "timelineUsElectionBgImg", false, "TIMELINE_US_ELECTION_BG_IMG");
        public final static Property UsElectionMapUrl = new Property(8, String.class, "usElectionMapUrl", false, "US_ELECTION_MAP_URL");
        public final static Property UsElectionEnabled = new Property(9, boolean.class, "usElectionEnabled", false, "US_ELECTION_ENABLED");
        public final static Property UsElectionHeaderForHome = new Property(10, boolean.class, "usElectionHeaderForHome", false, "US_ELECTION_HEADER_FOR_HOME");
        /**
         * A boxed Integer, unlike the flags, so the column allows NULL and readEntity returns null
         * when no threshold was stored.
         */
        public final static Property UsElectionInterstitialThreshold = new Property(11, Integer.class, "usElectionInterstitialThreshold", false, "US_ELECTION_INTERSTITIAL_THRESHOLD");
        public final static Property FbCommentsCloseKeyword = new Property(12, String.class, "fbCommentsCloseKeyword", false, "FB_COMMENTS_CLOSE_KEYWORD");
        public final static Property DefaultArticleImgUrl = new Property(13, String.class, "defaultArticleImgUrl", false, "DEFAULT_ARTICLE_IMG_URL");
        public final static Property DefaultArticleText = new Property(14, String.class, "defaultArticleText", false, "DEFAULT_ARTICLE_TEXT");
        public final static Property LatestNewsTabName = new Property(15, String.class, "latestNewsTabName", false, "LATEST_NEWS_TAB_NAME");
        public final static Property MostPopularTabName = new Property(16, String.class, "mostPopularTabName", false, "MOST_POPULAR_TAB_NAME");
        public final static Property LatestVideosTabName = new Property(17, String.class, "latestVideosTabName", false, "LATEST_VIDEOS_TAB_NAME");
        public final static Property FeaturedVideosTabName = new Property(18, String.class, "featuredVideosTabName", false, "FEATURED_VIDEOS_TAB_NAME");
    }


    /**
     * Passes the config straight to the base class. No session is given, so nothing beyond the
     * config is wired in.
     */
    public RestInfoEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant used when the DAO belongs to a DaoSession. It passes the session to the base class
     * along with the config.
     */
    public RestInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table is already there. With false, running it twice fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is an INTEGER PRIMARY KEY, so SQLite assigns a rowid when the id is bound as NULL.
        // The column order written here fixes the offsets that readEntity reads.
        db.execSQL("CREATE TABLE " + constraint + "\"REST_INFO_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"JSON_CONTENT\" TEXT," + // 1: jsonContent
                "\"LAST_RECIEVED_DATE\" INTEGER," + // 2: lastRecievedDate
                "\"LIVE_STREAM_URL\" TEXT," + // 3: liveStreamUrl
                "\"RADIO_STREAM_URL\" TEXT," + // 4: radioStreamUrl
                "\"TEXT_CONVERSION_ENABLED\" INTEGER NOT NULL ," + // 5: textConversionEnabled
                "\"NOTIFICATION_SERVICE_PROVIDER\" TEXT," + // 6: notificationServiceProvider
                "\"TIMELINE_US_ELECTION_BG_IMG\" TEXT," + // 7: timelineUsElectionBgImg
                "\"US_ELECTION_MAP_URL\" TEXT," + // 8: usElectionMapUrl
                "\"US_ELECTION_ENABLED\" INTEGER NOT NULL ," + // 9: usElectionEnabled
                "\"US_ELECTION_HEADER_FOR_HOME\" INTEGER NOT NULL ," + // 10: usElectionHeaderForHome
                "\"US_ELECTION_INTERSTITIAL_THRESHOLD\" INTEGER," + // 11: usElectionInterstitialThreshold
                "\"FB_COMMENTS_CLOSE_KEYWORD\" TEXT," + // 12: fbCommentsCloseKeyword
                "\"DEFAULT_ARTICLE_IMG_URL\" TEXT," + // 13: defaultArticleImgUrl
                "\"DEFAULT_ARTICLE_TEXT\" TEXT," + // 14: defaultArticleText
                "\"LATEST_NEWS_TAB_NAME\" TEXT," + // 15: latestNewsTabName
                "\"MOST_POPULAR_TAB_NAME\" TEXT," + // 16: mostPopularTabName
                "\"LATEST_VIDEOS_TAB_NAME\" TEXT," + // 17: latestVideosTabName
                "\"FEATURED_VIDEOS_TAB_NAME\" TEXT);"); // 18: featuredVideosTabName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REST_INFO_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, RestInfoEntity entity) {
        // Statements can be reused for several entities. Clearing first makes every null field
        // skipped below bind as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        // An unbound id stays NULL, which lets SQLite pick the rowid on insert.
        // updateKeyAfterInsert then copies it back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String jsonContent = entity.getJsonContent();
        if (jsonContent != null) {
            stmt.bindString(2, jsonContent);
        }
 
        // Stored as milliseconds since the epoch; for example, a Date of 1000 ms binds the long
        // 1000 at index 3.
        Date lastRecievedDate = entity.getLastRecievedDate();
        if (lastRecievedDate != null) {
            stmt.bindLong(3, lastRecievedDate.getTime());
        }
 
        String liveStreamUrl = entity.getLiveStreamUrl();
        if (liveStreamUrl != null) {
            stmt.bindString(4, liveStreamUrl);
        }
 
        String radioStreamUrl = entity.getRadioStreamUrl();
        if (radioStreamUrl != null) {
            stmt.bindString(5, radioStreamUrl);
        }
        // Booleans are always bound, never skipped, because their columns are NOT NULL: true binds
        // 1 and false binds 0 at index 6, which matches cursor offset 5.
        stmt.bindLong(6, entity.getTextConversionEnabled() ? 1L: 0L);
 
        String notificationServiceProvider = entity.getNotificationServiceProvider();
        if (notificationServiceProvider != null) {
            stmt.bindString(7, notificationServiceProvider);
        }
 
        String timelineUsElectionBgImg = entity.getTimelineUsElectionBgImg();
        if (timelineUsElectionBgImg != null) {
            stmt.bindString(8, timelineUsElectionBgImg);
        }
 
        String usElectionMapUrl = entity.getUsElectionMapUrl();
        if (usElectionMapUrl != null) {
            stmt.bindString(9, usElectionMapUrl);
        }
        // Indexes 10 and 11 match cursor offsets 9 and 10 in readEntity.
        stmt.bindLong(10, entity.getUsElectionEnabled() ? 1L: 0L);
        stmt.bindLong(11, entity.getUsElectionHeaderForHome() ? 1L: 0L);
 
        // The Integer is unboxed and widened to a long for bindLong. A null threshold stays
        // unbound and is stored as NULL.
        Integer usElectionInterstitialThreshold = entity.getUsElectionInterstitialThreshold();
        if (usElectionInterstitialThreshold != null) {
            stmt.bindLong(12, usElectionInterstitialThreshold);
        }
 
        String fbCommentsCloseKeyword = entity.getFbCommentsCloseKeyword();
        if (fbCommentsCloseKeyword != null) {
            stmt.bindString(13, fbCommentsCloseKeyword);
        }
 
        String defaultArticleImgUrl = entity.getDefaultArticleImgUrl();
        if (defaultArticleImgUrl != null) {
            stmt.bindString(14, defaultArticleImgUrl);
        }
 
        String defaultArticleText = entity.getDefaultArticleText();
        if (defaultArticleText != null) {
            stmt.bindString(15, defaultArticleText);
        }
 
        String latestNewsTabName = entity.getLatestNewsTabName();
        if (latestNewsTabName != null) {
            stmt.bindString(16, latestNewsTabName);
        }
 
        String mostPopularTabName = entity.getMostPopularTabName();
        if (mostPopularTabName != null) {
            stmt.bindString(17, mostPopularTabName);
        }
 
        String latestVideosTabName = entity.getLatestVideosTabName();
        if (latestVideosTabName != null) {
            stmt.bindString(18, latestVideosTabName);
        }
 
        String featuredVideosTabName = entity.getFeaturedVideosTabName();
        if (featuredVideosTabName != null) {
            stmt.bindString(19, featuredVideosTabName);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RestInfoEntity entity) {
        // Same binding as the DatabaseStatement overload above, for a raw Android SQLiteStatement.
        // Any change to the column layout has to be made in both overloads identically.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String jsonContent = entity.getJsonContent();
        if (jsonContent != null) {
            stmt.bindString(2, jsonContent);
        }
 
        Date lastRecievedDate = entity.getLastRecievedDate();
        if (lastRecievedDate != null) {
            stmt.bindLong(3, lastRecievedDate.getTime());
        }
 
        String liveStreamUrl = entity.getLiveStreamUrl();
        if (liveStreamUrl != null) {
            stmt.bindString(4, liveStreamUrl);
        }
 
        String radioStreamUrl = entity.getRadioStreamUrl();
        if (radioStreamUrl != null) {
            stmt.bindString(5, radioStreamUrl);
        }
        stmt.bindLong(6, entity.getTextConversionEnabled() ? 1L: 0L);
 
        String notificationServiceProvider = entity.getNotificationServiceProvider();
        if (notificationServiceProvider != null) {
            stmt.bindString(7, notificationServiceProvider);
        }
 
        String timelineUsElectionBgImg = entity.getTimelineUsElectionBgImg();
        if (timelineUsElectionBgImg != null) {
            stmt.bindString(8, timelineUsElectionBgImg);
        }
 
        String usElectionMapUrl = entity.getUsElectionMapUrl();
        if (usElectionMapUrl != null) {
            stmt.bindString(9, usElectionMapUrl);
        }
        stmt.bindLong(10, entity.getUsElectionEnabled() ? 1L: 0L);
        stmt.bindLong(11, entity.getUsElectionHeaderForHome() ? 1L: 0L);
 
        Integer usElectionInterstitialThreshold = entity.getUsElectionInterstitialThreshold();
        if (usElectionInterstitialThreshold != null) {
            stmt.bindLong(12, usElectionInterstitialThreshold);
        }
 
        String fbCommentsCloseKeyword = entity.getFbCommentsCloseKeyword();
        if (fbCommentsCloseKeyword != null) {
            stmt.bindString(13, fbCommentsCloseKeyword);
        }
 
        String defaultArticleImgUrl = entity.getDefaultArticleImgUrl();
        if (defaultArticleImgUrl != null) {
            stmt.bindString(14, defaultArticleImgUrl);
        }
 
        String defaultArticleText = entity.getDefaultArticleText();
        if (defaultArticleText != null) {
            stmt.bindString(15, defaultArticleText);
        }
 
        String latestNewsTabName = entity.getLatestNewsTabName();
        if (latestNewsTabName != null) {
            stmt.bindString(16, latestNewsTabName);
        }
 
        String mostPopularTabName = entity.getMostPopularTabName();
        if (mostPopularTabName != null) {
            stmt.bindString(17, mostPopularTabName);
        }
 
        String latestVideosTabName = entity.getLatestVideosTabName();
        if (latestVideosTabName != null) {
            stmt.bindString(18, latestVideosTabName);
        }
 
        String featuredVideosTabName = entity.getFeaturedVideosTabName();
        if (featuredVideosTabName != null) {
            stmt.bindString(19, featuredVideosTabName);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first selected column at the given offset. A NULL _id gives a null key
        // rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RestInfoEntity readEntity(Cursor cursor, int offset) {
        // Columns are read in layout order starting at offset, so a cursor whose row begins at
        // offset 3 supplies id from column 3 and featuredVideosTabName from column 21. Flags use
        // getShort != 0, so any nonzero stored value reads as true.
        RestInfoEntity entity = new RestInfoEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // jsonContent
            cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)), // lastRecievedDate
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // liveStreamUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // radioStreamUrl
            cursor.getShort(offset + 5) != 0, // textConversionEnabled
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // notificationServiceProvider
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // timelineUsElectionBgImg
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // usElectionMapUrl
            cursor.getShort(offset + 9) != 0, // usElectionEnabled
            cursor.getShort(offset + 10) != 0, // usElectionHeaderForHome
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // usElectionInterstitialThreshold
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // fbCommentsCloseKeyword
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // defaultArticleImgUrl
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // defaultArticleText
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // latestNewsTabName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // mostPopularTabName
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // latestVideosTabName
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // featuredVideosTabName
        );
        // Returns a new instance every time; the three-argument readEntity below refills an
        // existing one instead.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RestInfoEntity entity, int offset) {
        // Overwrites every field of the given entity, including setting fields to null where the
        // row has NULL, so no value from the entity's earlier state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setJsonContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Rebuilds the Date from the stored millisecond count, the reverse of getTime() in
        // bindValues.
        entity.setLastRecievedDate(cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)));
        entity.setLiveStreamUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRadioStreamUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // No null check is made because the column is NOT NULL, and getShort reads the stored 1 or
        // 0.
        entity.setTextConversionEnabled(cursor.getShort(offset + 5) != 0);
        entity.setNotificationServiceProvider(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTimelineUsElectionBgImg(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUsElectionMapUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUsElectionEnabled(cursor.getShort(offset + 9) != 0);
        entity.setUsElectionHeaderForHome(cursor.getShort(offset + 10) != 0);
        // Reads the column as an int and boxes it, or gives null when the column is NULL.
        entity.setUsElectionInterstitialThreshold(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setFbCommentsCloseKeyword(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDefaultArticleImgUrl(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDefaultArticleText(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setLatestNewsTabName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setMostPopularTabName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setLatestVideosTabName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setFeaturedVideosTabName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(RestInfoEntity entity, long rowId) {
        // Called after an insert with the rowid SQLite assigned. It writes that rowid into the
        // entity's id and returns it as the cache key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RestInfoEntity entity) {
        // A null entity yields a null key here instead of raising an error.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(RestInfoEntity entity) {
        // Reports whether an id has been set, which separates entities already tied to a row from
        // new ones.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // True because the entity has setters for every field, which the three-argument readEntity
        // relies on to refresh an instance in place.
        return true;
    }
    
}
