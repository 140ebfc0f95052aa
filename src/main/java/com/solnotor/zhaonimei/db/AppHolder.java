/*
 * Lazy, process-wide holder of the database: the first getInstance call opens or creates the file
 * with the application context, and later calls return the same master and session. getInstance is
 * synchronized, so two threads making the first call open it once; tests swap the database by
 * setting the private static instance back to null.
 */
package com.solnotor.zhaonimei.db;

import android.content.Context;

import com.chiyang.baselib.base.BaseApplication;
import com.solnotor.zhaonimei.dao.gen.DaoMaster;
import com.solnotor.zhaonimei.dao.gen.DaoSession;

/**
 * The app's greenDAO database: opened once through DaoMaster's open helper with the application
 * context, holding one DaoMaster and its DaoSession.
 */
public class AppHolder {
    private static final String DB_NAME = "zhaonimei.db";
    private static AppHolder instance;

    private final DaoMaster daoMaster;
    private final DaoSession daoSession;

    private AppHolder(Context context) {
        // greenDAO's DevOpenHelper drops and recreates every table when the schema version
        // changes, so stored rows do not survive a schema upgrade.
        daoMaster = new DaoMaster(new DaoMaster.DevOpenHelper(context, DB_NAME, null).getWritableDb());
        daoSession = daoMaster.newSession();
    }

    /** Opens the database on first use. */
    public static synchronized AppHolder getInstance() {
        if (instance == null) {
            instance = new AppHolder(BaseApplication.getInstance());
        }
        return instance;
    }

    public DaoMaster getDaoMaster() {
        return daoMaster;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
