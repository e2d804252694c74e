/*
 * Entry point for a greenDAO schema of twelve tables at schema version 4. The static
 * createAllTables and dropAllTables call each DAO's own createTable or dropTable. The constructor
 * registers the same twelve DAO classes, which fills the inherited daoConfigMap that newSession
 * hands to DaoSession. OpenHelper creates every table when the database file is new, and
 * DevOpenHelper answers any version change by dropping all tables and creating them again, so
 * stored rows are lost. The usual order is helper, then getWritableDb, then a DaoMaster on that
 * database, then newSession.
 */
package com.bradeza.android.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 4): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper; when the version stored in an existing database differs from this
     * value, onUpgrade runs, which in DevOpenHelper wipes all tables.
     */
    public static final int SCHEMA_VERSION = 4;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Adding a table to the schema needs a line here, in dropAllTables, in the constructor
        // below and in DaoSession.
        ContentDetailsEntityDao.createTable(db, ifNotExists);
        ContentEntityDao.createTable(db, ifNotExists);
        ContentFavoriteRelationDao.createTable(db, ifNotExists);
        ContentResponseRelationDao.createTable(db, ifNotExists);
        EpisodeEntityDao.createTable(db, ifNotExists);
        EpisodeFavoriteRelationDao.createTable(db, ifNotExists);
        FavoriteEntityDao.createTable(db, ifNotExists);
        MenuContainerEntityDao.createTable(db, ifNotExists);
        ResponseEntityDao.createTable(db, ifNotExists);
        RestInfoEntityDao.createTable(db, ifNotExists);
        SectionWidgetEntityDao.createTable(db, ifNotExists);
        UsElectionEntityDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, tables that are missing are skipped instead of causing an error.
        ContentDetailsEntityDao.dropTable(db, ifExists);
        ContentEntityDao.dropTable(db, ifExists);
        ContentFavoriteRelationDao.dropTable(db, ifExists);
        ContentResponseRelationDao.dropTable(db, ifExists);
        EpisodeEntityDao.dropTable(db, ifExists);
        EpisodeFavoriteRelationDao.dropTable(db, ifExists);
        FavoriteEntityDao.dropTable(db, ifExists);
        MenuContainerEntityDao.dropTable(db, ifExists);
        ResponseEntityDao.dropTable(db, ifExists);
        RestInfoEntityDao.dropTable(db, ifExists);
        SectionWidgetEntityDao.dropTable(db, ifExists);
        UsElectionEntityDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file, and onCreate or onUpgrade runs at that moment,
        // before the DaoMaster is built on it.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    public DaoMaster(SQLiteDatabase db) {
        // Wraps Android's SQLiteDatabase in greenDAO's Database interface and uses the other
        // constructor.
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        // Each registerDaoClass adds a DaoConfig keyed by DAO class to daoConfigMap; a DAO left
        // out here would be absent from the map, and DaoSession's get followed by clone would then
        // fail with a NullPointerException.
        super(db, SCHEMA_VERSION);
        registerDaoClass(ContentDetailsEntityDao.class);
        registerDaoClass(ContentEntityDao.class);
        registerDaoClass(ContentFavoriteRelationDao.class);
        registerDaoClass(ContentResponseRelationDao.class);
        registerDaoClass(EpisodeEntityDao.class);
        registerDaoClass(EpisodeFavoriteRelationDao.class);
        registerDaoClass(FavoriteEntityDao.class);
        registerDaoClass(MenuContainerEntityDao.class);
        registerDaoClass(ResponseEntityDao.class);
        registerDaoClass(RestInfoEntityDao.class);
        registerDaoClass(SectionWidgetEntityDao.class);
        registerDaoClass(UsElectionEntityDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // The default Session scope lets a session hand back the same cached object for the same
        // key.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick the scope, for example None to turn caching off.
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }
    
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }
    
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // False is used because onCreate runs only for a new database, where none of the
            // tables exist yet.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }
    
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }
    
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // For an upgrade from 3 to 4, every table is dropped, skipping missing ones, and
            // onCreate then recreates them empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
    
}
