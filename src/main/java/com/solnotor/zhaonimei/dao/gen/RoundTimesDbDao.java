/*
 * Maps RoundTimes entities to rows of ROUND_TIMES_DB and back. time and score are NOT NULL
 * integers, synchronization is stored as an integer, and UP_LOAD_TIME is nullable text. The key
 * has no AUTOINCREMENT, so an id already set on the entity, such as one Gson filled from game_lvl,
 * is written as given. A null id lets SQLite choose one, which is copied back after insert.
 */
package com.solnotor.zhaonimei.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solnotor.zhaonimei.dao.entity.RoundTimes;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ROUND_TIMES_DB".
*/
public class RoundTimesDbDao extends AbstractDao<RoundTimes, Long> {

    public static final String TABLENAME = "ROUND_TIMES_DB";

    /**
     * Properties of entity RoundTimes.
    */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property time = new Property(1, int.class, "time", false, "TIME");
        public final static Property score = new Property(2, int.class, "score", false, "SCORE");
        /**
         * Ordinals 0 to 4 match the column order in createTable and the offsets readEntity reads;
         * the property name isSynchronization differs from the entity's field name
         * synchronization.
         */
        public final static Property isSynchronization = new Property(3, boolean.class, "isSynchronization", false, "IS_SYNCHRONIZATION");
        public final static Property upLoadTime = new Property(4, String.class, "upLoadTime", false, "UP_LOAD_TIME");
    }


    public RoundTimesDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With a plain INTEGER PRIMARY KEY, inserting an entity whose id already exists fails on
        // the key, and SQLite may reuse the id of a deleted highest row.
        db.execSQL("CREATE TABLE " + constraint + "\"ROUND_TIMES_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TIME\" INTEGER NOT NULL ," + // 1: time
                "\"SCORE\" INTEGER NOT NULL ," + // 2: score
                "\"IS_SYNCHRONIZATION\" INTEGER NOT NULL ," + // 3: isSynchronization
                "\"UP_LOAD_TIME\" TEXT);"); // 4: upLoadTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROUND_TIMES_DB\"";
        db.execSQL(sql);
    }

    /** Binds the entity's values to the statement. */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RoundTimes entity) {
        // Cleared first because id and upLoadTime are skipped when null, and a reused statement
        // would otherwise keep the previous entity's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTime());
        stmt.bindLong(3, entity.getScore());
        stmt.bindLong(4, entity.isSynchronization() ? 1L: 0L);
 
        String upLoadTime = entity.getUpLoadTime();
        if (upLoadTime != null) {
            stmt.bindString(5, upLoadTime);
        }
    }

    /** Binds the entity's values to the statement. */
    @Override
    protected final void bindValues(DatabaseStatement stmt, RoundTimes entity) {
        // Same binding as above for greenDAO's statement type; change both together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTime());
        stmt.bindLong(3, entity.getScore());
        stmt.bindLong(4, entity.isSynchronization() ? 1L: 0L);
 
        String upLoadTime = entity.getUpLoadTime();
        if (upLoadTime != null) {
            stmt.bindString(5, upLoadTime);
        }
    }

    /** Reads the key at the cursor's offset. */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** Reads an entity at the cursor's offset. */
    @SuppressWarnings("unchecked")
    @Override
    public RoundTimes readEntity(Cursor cursor, int offset) {
        // Any non-zero IS_SYNCHRONIZATION reads as true, so a stored 2 also counts as
        // synchronized; time and score are read directly because their columns are NOT NULL.
        RoundTimes entity = new RoundTimes(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // time
            cursor.getInt(offset + 2), // score
            cursor.getShort(offset + 3) != 0, // isSynchronization
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // upLoadTime
        );
        return entity;
    }
    
    /** Stores the row id as key after insert. */
    @Override
    protected final Long updateKeyAfterInsert(RoundTimes entity, long rowId) {
        // An entity inserted with a null id leaves with the id SQLite gave it.
        entity.setId(rowId);
        return rowId;
    }
    
    /** Returns the entity's key. */
    @Override
    public Long getKey(RoundTimes entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }
    
    /** Reads the row at the cursor's offset into an existing entity. */
    @Override
    public void readEntity(Cursor cursor, RoundTimes entity, int offset) {
        // Refills an existing entity with the same offsets and conversions as the constructing
        // readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.getInt(offset + 1));
        entity.setScore(cursor.getInt(offset + 2));
        entity.setSynchronization(cursor.getShort(offset + 3) != 0);
        entity.setUpLoadTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    public boolean hasKey(RoundTimes entity) {
        // An id that is already set, including one filled by Gson before any insert, makes hasKey
        // true.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
