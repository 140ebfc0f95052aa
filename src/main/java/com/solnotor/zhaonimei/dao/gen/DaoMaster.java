package com.solnotor.zhaonimei.dao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.a.a.d_2;

/**
 * Master of DAO (schema version 5): knows all DAOs.
*/
public class DaoMaster extends org.greenrobot.a.b_2 {

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(org.greenrobot.a.a.a_2 db, boolean ifNotExists) {
        // Table order does not matter here, because none of these tables refer to each other.
        ImageDbDao.createTable(db, ifNotExists);
        OptionLevelDao.createTable(db, ifNotExists);
        RoundTimesDbDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(org.greenrobot.a.a.a_2 db, boolean ifExists) {
        ImageDbDao.dropTable(db, ifExists);
        OptionLevelDao.dropTable(db, ifExists);
        RoundTimesDbDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends org.greenrobot.a.a.b_2 {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // Schema version 5. Raising it sends existing databases through the upgrade path.
            super(context, name, factory, 5);
        }

        /** Creates all tables for schema version 5. */
        @Override
        public void a(org.greenrobot.a.a.a_2 db) {
            Log.i("greenDAO", "Creating tables for schema version 5");
            createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void a(org.greenrobot.a.a.a_2 db, int oldVersion, int newVersion) {
            // Every table is dropped before being recreated, so all stored rows are lost on any
            // version change.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            // After the drop, this recreates the tables through the version 5 create method above.
            a(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new d_2(db));
    }

    public DaoMaster(org.greenrobot.a.a.a_2 db) {
        super(db, 5);
        // DaoSession looks up a config for each of these three DAO classes by class.
        a(ImageDbDao.class);
        a(OptionLevelDao.class);
        a(RoundTimesDbDao.class);
    }
    
    public DaoSession newSession() {
        // Each call returns a new DaoSession with its own DAO instances.
        return new DaoSession(a, org.greenrobot.a.b.d_2.Session, c);
    }
    
}
