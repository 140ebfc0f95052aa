package com.solnotor.zhaonimei.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.a.a.c_2;
import org.greenrobot.a.g_2;

import com.solnotor.zhaonimei.dao.entity.OptionLevel;

/**
 * DAO for table "OPTION_LEVEL".
*/
public class OptionLevelDao extends org.greenrobot.a.a_2<OptionLevel, Long> {

    public static final String TABLENAME = "OPTION_LEVEL";

    /**
     * Properties of entity OptionLevel.
    */
    public static class Properties {
        public final static g_2 id = new g_2(0, Long.class, "id", true, "_id");
        public final static g_2 name = new g_2(1, String.class, "name", false, "NAME");
        public final static g_2 level = new g_2(2, int.class, "level", false, "LEVEL");
    }


    public OptionLevelDao(org.greenrobot.a.c.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.a.a.a_2 db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps ids increasing and never reuses a deleted row's id, unlike the other
        // two tables.
        db.a("CREATE TABLE " + constraint + "\"OPTION_LEVEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"LEVEL\" INTEGER NOT NULL );"); // 2: level
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.a.a.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OPTION_LEVEL\"";
        db.a(sql);
    }

    /** Binds the entity's values to the statement. */
    @Override
    protected final void a(SQLiteStatement stmt, OptionLevel entity) {
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so SQLite generates the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // NAME is nullable. A null name stays NULL and reads back as null.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // level is always bound because the column is NOT NULL.
        stmt.bindLong(3, entity.getLevel());
    }

    /** Binds the entity's values to the statement. */
    @Override
    protected final void a(c_2 stmt, OptionLevel entity) {
        // This mirrors the SQLiteStatement binding, so parameter numbers must stay in step with
        // it.
        stmt.c();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.a(2, name);
        }
        stmt.a(3, entity.getLevel());
    }

    /** Reads the key at the cursor's offset. */
    @Override
    public Long c(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** Reads an entity at the cursor's offset. */
    @SuppressWarnings("unchecked")
    @Override
    public OptionLevel d(Cursor cursor, int offset) {
        // Argument order must follow the column order: id, name, level.
        OptionLevel entity = new OptionLevel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2) // level
        );
        return entity;
    }
    
    /** Stores the row id as key after insert. */
    @Override
    protected final Long a(OptionLevel entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** Returns the entity's key. */
    @Override
    public Long a(OptionLevel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }
    
}
