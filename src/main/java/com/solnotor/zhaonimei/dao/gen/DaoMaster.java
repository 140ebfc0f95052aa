/*
 * Entry point to the greenDAO schema at version 5, covering the IMAGE_DB, OPTION_LEVEL and
 * ROUND_TIMES_DB tables. The constructor registers each DAO class so the base class holds a
 * DaoConfig per table, and newSession passes that map to a DaoSession, which builds the DAOs. The
 * open helpers create every table on a fresh database, and DevOpenHelper rebuilds them from
 * scratch on an upgrade.
 */
package com.solnotor.zhaonimei.dao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 5): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        ImageDbDao.createTable(db, ifNotExists);
        OptionLevelDao.createTable(db, ifNotExists);
        RoundTimesDbDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        ImageDbDao.dropTable(db, ifExists);
        OptionLevelDao.dropTable(db, ifExists);
        RoundTimesDbDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // Passing 5 makes Android call onUpgrade whenever an existing database carries a lower
            // version.
            super(context, name, factory, 5);
        }

        /** Creates all tables for schema version 5. */
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version 5");
            // false means plain CREATE TABLE without IF NOT EXISTS, so a leftover table makes
            // creation fail.
            createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // All rows in all three tables are lost here; IF EXISTS lets the drop pass for tables
            // that are absent.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, 5);
        registerDaoClass(ImageDbDao.class);
        registerDaoClass(OptionLevelDao.class);
        registerDaoClass(RoundTimesDbDao.class);
    }
    
    public DaoSession newSession() {
        // Session scope makes each session cache entities by key, so loading the same row twice
        // within it returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
