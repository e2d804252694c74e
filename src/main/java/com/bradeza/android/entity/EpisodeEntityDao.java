/*
 * Maps EpisodeEntity objects to and from the EPISODE_ENTITY SQLite table under greenDAO's
 * AbstractDao, which calls the binding, reading and key methods during inserts, updates and loads.
 * All of them share one column layout: the Properties ordinal is the cursor offset and one less
 * than the statement's bind index. The eleven columns must therefore stay in the same order in
 * createTable, both bindValues methods, both readEntity methods and the entity constructor. It
 * also answers the favourite-to-episodes lookup by joining through EPISODE_FAVORITE_RELATION. That
 * query is built once and then reused with a new parameter on each call.
 */
package com.bradeza.android.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "EPISODE_ENTITY".
*/
public class EpisodeEntityDao extends AbstractDao<EpisodeEntity, Long> {

    public static final String TABLENAME = "EPISODE_ENTITY";

    /**
     * Properties of entity EpisodeEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key mapped to the _id column; the other ten ordinals follow the
         * table's column order.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Description = new Property(2, String.class, "description", false, "DESCRIPTION");
        public final static Property VideoId = new Property(3, String.class, "videoId", false, "VIDEO_ID");
        public final static Property YoutubePlaylistId = new Property(4, String.class, "youtubePlaylistId", false, "YOUTUBE_PLAYLIST_ID");
        public final static Property Duration = new Property(5, String.class, "duration", false, "DURATION");
        public final static Property ImageUrl = new Property(6, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property ProgramDisplayName = new Property(7, String.class, "programDisplayName", false, "PROGRAM_DISPLAY_NAME");
        public final static Property LastPublishedDate = new Property(8, java.util.Date.class, "lastPublishedDate", false, "LAST_PUBLISHED_DATE");
        public final static Property VideoPlayUrl = new Property(9, String.class, "videoPlayUrl", false, "VIDEO_PLAY_URL");
        /**
         * Integer in the entity but INTEGER in SQLite, bound as a long and read back with getInt.
         */
        public final static Property ProgramId = new Property(10, Integer.class, "programId", false, "PROGRAM_ID");
    }

    /**
     * Cached join query, built on the first call to _queryFavoriteEntity_Episodes under the DAO's
     * own lock and shared by all threads afterwards.
     */
    private Query<EpisodeEntity> favoriteEntity_EpisodesQuery;
    
    public EpisodeEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Empty unless ifNotExists is set; in that case creating the table on a database that
        // already has it does nothing instead of throwing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY aliases SQLite's rowid, so a row inserted with a NULL id
        // receives the next free id.
        db.execSQL("CREATE TABLE " + constraint + "\"EPISODE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"DESCRIPTION\" TEXT," + // 2: description
                "\"VIDEO_ID\" TEXT," + // 3: videoId
                "\"YOUTUBE_PLAYLIST_ID\" TEXT," + // 4: youtubePlaylistId
                "\"DURATION\" TEXT," + // 5: duration
                "\"IMAGE_URL\" TEXT," + // 6: imageUrl
                "\"PROGRAM_DISPLAY_NAME\" TEXT," + // 7: programDisplayName
                "\"LAST_PUBLISHED_DATE\" INTEGER," + // 8: lastPublishedDate
                "\"VIDEO_PLAY_URL\" TEXT," + // 9: videoPlayUrl
                "\"PROGRAM_ID\" INTEGER);"); // 10: programId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EPISODE_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, EpisodeEntity entity) {
        // greenDAO reuses the compiled statement, so clearing first matters. Any field left null
        // below is skipped, and without the reset it would keep the value bound for the previous
        // entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind positions are 1-based: id 1, title 2, through programId 11, each one more than
            // its Properties ordinal.
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }
 
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(4, videoId);
        }
 
        String youtubePlaylistId = entity.getYoutubePlaylistId();
        if (youtubePlaylistId != null) {
            stmt.bindString(5, youtubePlaylistId);
        }
 
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(6, duration);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(7, imageUrl);
        }
 
        String programDisplayName = entity.getProgramDisplayName();
        if (programDisplayName != null) {
            stmt.bindString(8, programDisplayName);
        }
 
        java.util.Date lastPublishedDate = entity.getLastPublishedDate();
        if (lastPublishedDate != null) {
            // getTime gives epoch milliseconds; readEntity rebuilds the Date from the same long.
            stmt.bindLong(9, lastPublishedDate.getTime());
        }
 
        String videoPlayUrl = entity.getVideoPlayUrl();
        if (videoPlayUrl != null) {
            stmt.bindString(10, videoPlayUrl);
        }
 
        Integer programId = entity.getProgramId();
        if (programId != null) {
            stmt.bindLong(11, programId);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EpisodeEntity entity) {
        // Mirror of the DatabaseStatement overload for the platform SQLiteStatement. Both must
        // bind identical positions, or rows written by one path will read back shuffled.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }
 
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(4, videoId);
        }
 
        String youtubePlaylistId = entity.getYoutubePlaylistId();
        if (youtubePlaylistId != null) {
            stmt.bindString(5, youtubePlaylistId);
        }
 
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(6, duration);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(7, imageUrl);
        }
 
        String programDisplayName = entity.getProgramDisplayName();
        if (programDisplayName != null) {
            stmt.bindString(8, programDisplayName);
        }
 
        java.util.Date lastPublishedDate = entity.getLastPublishedDate();
        if (lastPublishedDate != null) {
            stmt.bindLong(9, lastPublishedDate.getTime());
        }
 
        String videoPlayUrl = entity.getVideoPlayUrl();
        if (videoPlayUrl != null) {
            stmt.bindString(10, videoPlayUrl);
        }
 
        Integer programId = entity.getProgramId();
        if (programId != null) {
            stmt.bindLong(11, programId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; with offset 3 the key is
        // column 3 and the title column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EpisodeEntity readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first, so missing values come back as null rather than
        // whatever the primitive getters return for NULL.
        EpisodeEntity entity = new EpisodeEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // description
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // videoId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // youtubePlaylistId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // duration
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // imageUrl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // programDisplayName
            cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)), // lastPublishedDate
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // videoPlayUrl
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10) // programId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EpisodeEntity entity, int offset) {
        // Refills an existing instance column by column in the same order, overwriting every
        // field, including ones that are NULL in the row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVideoId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setYoutubePlaylistId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDuration(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImageUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setProgramDisplayName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLastPublishedDate(cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)));
        entity.setVideoPlayUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setProgramId(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(EpisodeEntity entity, long rowId) {
        // Copies SQLite's row id into the entity and returns it as the key; e.g. an insert given
        // row id 42 leaves getId() returning 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(EpisodeEntity entity) {
        // Returns null both for a null entity and for one not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(EpisodeEntity entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base DAO write into existing instances, as updateKeyAfterInsert
        // and the three-argument readEntity do.
        return true;
    }
    
    /** Internal query to resolve the "episodes" to-many relationship of FavoriteEntity. */
    public List<EpisodeEntity> _queryFavoriteEntity_Episodes(Long favoriteId) {
        // The lock guards only the one-time build, so concurrent first calls cannot both create
        // and assign the cached query.
        synchronized (this) {
            if (favoriteEntity_EpisodesQuery == null) {
                QueryBuilder<EpisodeEntity> queryBuilder = queryBuilder();
                // join with only a destination property links EpisodeFavoriteRelation.EPISODE_ID
                // to this table's _id; the where clause filters the joined relation rows by
                // favourite.
                queryBuilder.join(EpisodeFavoriteRelation.class, EpisodeFavoriteRelationDao.Properties.EpisodeId)
                    .where(EpisodeFavoriteRelationDao.Properties.FavoriteId.eq(favoriteId));
                favoriteEntity_EpisodesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setting the parameter here cannot
        // change a query another thread is running.
        Query<EpisodeEntity> query = favoriteEntity_EpisodesQuery.forCurrentThread();
        // Parameter 0 is the FAVORITE_ID value and replaces the id baked in at build time. E.g. a
        // build with 3 followed by a call with 7 returns the episodes of favourite 7.
        query.setParameter(0, favoriteId);
        // No ordering is set, so rows come back in database order, and an episode linked twice to
        // the same favourite appears twice.
        return query.list();
    }

}
