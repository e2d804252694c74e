/*
 * Extends the generated greenDAO development helper with an upgrade that reaches schema version 4
 * by adding columns and creating the election table, without calling the parent's upgrade. The
 * version-3 path uses columnExists, which probes a table with a one-row select, so that only
 * missing columns are added. tableExists counts matching rows in sqlite_master.
 */
package com.bradeza.android.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bradeza.android.entity.DaoMaster;
import com.bradeza.android.entity.UsElectionEntityDao;

import org.greenrobot.greendao.database.Database;

public class MyOpenHelper extends DaoMaster.DevOpenHelper {
    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    public MyOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Only upgrades ending at 4 act. 1 to 4 adds four columns and the table; 2 to 4 adds only
        // US_ELECTION_ID and the table; 3 to 4 adds whichever of three columns are missing. Any
        // other pair, such as 3 to 5, leaves the schema unchanged.
        if(newVersion == 4 && oldVersion< 2){
            db.execSQL("ALTER TABLE CONTENT_ENTITY ADD COLUMN VIEW_COUNT INTEGER;");
            db.execSQL("ALTER TABLE RESPONSE_ENTITY ADD COLUMN SNA_SERVICES_BANNER TEXT;");
            db.execSQL("ALTER TABLE RESPONSE_ENTITY ADD COLUMN SNA_SERVICES_URL TEXT;");
            db.execSQL("ALTER TABLE RESPONSE_ENTITY ADD COLUMN US_ELECTION_ID INTEGER;");
            // Passing false makes greenDAO issue a plain CREATE TABLE, which fails if the table
            // already exists.
            UsElectionEntityDao.createTable(db,false);
        } else if(newVersion == 4 && oldVersion== 2) {
            db.execSQL("ALTER TABLE RESPONSE_ENTITY ADD COLUMN US_ELECTION_ID INTEGER;");
            UsElectionEntityDao.createTable(db,false);
        } else if (newVersion == 4 && oldVersion == 3) {
            // Each add is checked first and has its own catch, so a column that is present or a
            // failed ALTER does not stop the remaining adds.
            if(!columnExists(db, "VIEW_COUNT", "CONTENT_ENTITY")) {
                try {
                    db.execSQL("ALTER TABLE CONTENT_ENTITY ADD COLUMN VIEW_COUNT INTEGER;");
                } catch (Exception e) {

                }
            }
            if(!columnExists(db, "SNA_SERVICES_BANNER", "RESPONSE_ENTITY")) {

                try {
                    db.execSQL("ALTER TABLE RESPONSE_ENTITY ADD COLUMN SNA_SERVICES_BANNER TEXT;");
                } catch (Exception e) {

                }
            }
            if(!columnExists(db, "SNA_SERVICES_URL", "RESPONSE_ENTITY")) {
                try {
                    db.execSQL("ALTER TABLE RESPONSE_ENTITY ADD COLUMN SNA_SERVICES_URL TEXT;");
                } catch (Exception e) {

                }
            }
        }
    }

    public boolean columnExists(Database db, String columnName, String tableName) {
        boolean columnFound = false;
        Cursor cursor = null;

        try {
            // A missing column makes SQLite throw, which is caught and leaves false. An empty
            // table still reports its columns, so an existing column is found with no rows.
            String query = "Select " + columnName + " from " + tableName + " LIMIT 1";
            cursor = db.rawQuery(query, null);

            if (cursor != null && cursor.getColumnIndex(columnName) != -1) {
                columnFound = true;
                Log.e("cursorRecord", "column found " + columnName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Close the cursor
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {

                }
            }
        }
        return columnFound;
    }


    private boolean tableExists(SQLiteDatabase db, String tableName) {
        boolean isExist = false;
        // Returns false for a null or closed database or a null name; otherwise true when
        // sqlite_master lists a table with exactly that name.
        if (db != null && db.isOpen() && tableName != null) {
            Cursor cursor = db.rawQuery(
                    "SELECT COUNT(*) FROM sqlite_master WHERE type=? AND name=?",
                    new String[]{"table", tableName}, null);

            int count = 0;
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            cursor.close();
            isExist = (count > 0);
        }
        return isExist;
    }
}
