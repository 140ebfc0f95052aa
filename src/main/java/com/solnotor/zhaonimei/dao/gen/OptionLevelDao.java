/*
 * Maps OptionLevel entities to rows of OPTION_LEVEL and back, with an AUTOINCREMENT id, a nullable
 * NAME and a NOT NULL LEVEL. bindValues writes the fields by column position, and readEntity
 * builds or refills an entity from a cursor at a given column offset. updateKeyAfterInsert copies
 * the new row id into the entity so later updates and deletes find the row.
 */
package com.solnotor.zhaonimei.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.solnotor.zhaonimei.dao.entity.OptionLevel;

/**
 * DAO for table "OPTION_LEVEL".
*/
public class OptionLevelDao extends AbstractDao<OptionLevel, Long> {

    public static final String TABLENAME = "OPTION_LEVEL";

    /**
     * Properties of entity OptionLevel.
    */
    public static class Properties {
        /**
         * Ordinals are the column offsets: 0 for _id, 1 for NAME and 2 for LEVEL, in the order
         * createTable declares them.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property name = new Property(1, String.class, "name", false, "NAME");
        public final static Property level = new Property(2, int.class, "level", false, "LEVEL");
    }


    public OptionLevelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite from reusing the ids of deleted rows, so a removed option's
        // id never names a new one.
        db.execSQL("CREATE TABLE " + constraint + "\"OPTION_LEVEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"LEVEL\" INTEGER NOT NULL );"); // 2: level
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OPTION_LEVEL\"";
        db.execSQL(sql);
    }

    /** Binds the entity's values to the statement. */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OptionLevel entity) {
        // Clearing matters because id and name are bound only when non-null; a reused statement
        // would otherwise keep the last entity's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left NULL, and the AUTOINCREMENT column then assigns the next id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // level is a primitive, so it is always bound; an entity built with the no-arg constructor
        // stores 0.
        stmt.bindLong(3, entity.getLevel());
    }

    /** Binds the entity's values to the statement. */
    @Override
    protected final void bindValues(DatabaseStatement stmt, OptionLevel entity) {
        // Mirror of the SQLiteStatement overload for greenDAO's statement type; keep both in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getLevel());
    }

    /** Reads the key at the cursor's offset. */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** Reads an entity at the cursor's offset. */
    @SuppressWarnings("unchecked")
    @Override
    public OptionLevel readEntity(Cursor cursor, int offset) {
        // NAME is checked for NULL first, so a NULL column gives a null name; LEVEL is NOT NULL
        // and is read directly.
        OptionLevel entity = new OptionLevel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2) // level
        );
        return entity;
    }
    
    /** Stores the row id as key after insert. */
    @Override
    protected final Long updateKeyAfterInsert(OptionLevel entity, long rowId) {
        // Writing the generated id back makes hasKey true, so the entity can then be updated by
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** Returns the entity's key. */
    @Override
    public Long getKey(OptionLevel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }
    
    /** Reads the row at the cursor's offset into an existing entity. */
    @Override
    public void readEntity(Cursor cursor, OptionLevel entity, int offset) {
        // Refills an existing instance with the same offsets as the constructing readEntity; both
        // must follow the column order.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLevel(cursor.getInt(offset + 2));
    }

    @Override
    public boolean hasKey(OptionLevel entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
