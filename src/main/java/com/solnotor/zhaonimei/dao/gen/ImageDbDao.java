package com.solnotor.zhaonimei.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.a.a.c_2;
import org.greenrobot.a.g_2;

import com.solnotor.zhaonimei.dao.entity.ImageDb;
import com.solnotor.zhaonimei.util.StringListConverter;

/**
 * DAO for table "IMAGE_DB".
*/
public class ImageDbDao extends org.greenrobot.a.a_2<ImageDb, Long> {

    public static final String TABLENAME = "IMAGE_DB";

    /**
     * Properties of entity ImageDb.
    */
    public static class Properties {
        /**
         * The property is named "name" because the entity's key accessors are getName and setName.
         * The column is still _id.
         */
        public final static g_2 id = new g_2(0, Long.class, "name", true, "_id");
        public final static g_2 width = new g_2(1, int.class, "width", false, "WIDTH");
        public final static g_2 height = new g_2(2, int.class, "height", false, "HEIGHT");
        /**
         * The entity holds level as a byte and reads it back through getShort plus a cast. Values
         * outside -128..127 wrap, so 200 becomes -56.
         */
        public final static g_2 level = new g_2(3, byte.class, "level", false, "LEVEL");
        public final static g_2 attributes = new g_2(4, String.class, "attributess", false, "ATTRIBUTESS");
    }

    private final StringListConverter converter = new StringListConverter();

    public ImageDbDao(org.greenrobot.a.c.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.a.a.a_2 db, boolean ifNotExists) {
        // _id has no AUTOINCREMENT here, so SQLite may reuse the id of a deleted highest row.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.a("CREATE TABLE " + constraint + "\"IMAGE_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: name
                "\"WIDTH\" INTEGER NOT NULL ," + // 1: width
                "\"HEIGHT\" INTEGER NOT NULL ," + // 2: height
                "\"LEVEL\" INTEGER NOT NULL ," + // 3: level
                "\"ATTRIBUTESS\" TEXT);"); // 4: attributess
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.a.a.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IMAGE_DB\"";
        db.a(sql);
    }

    /** Binds the entity's values to the statement. */
    @Override
    protected final void a(SQLiteStatement stmt, ImageDb entity) {
        stmt.clearBindings();
 
        // A null key leaves parameter 1 unbound, so SQLite assigns the row id on insert.
        Long name = entity.getName();
        if (name != null) {
            stmt.bindLong(1, name);
        }
        stmt.bindLong(2, entity.getWidth());
        stmt.bindLong(3, entity.getHeight());
        stmt.bindLong(4, entity.getLevel());
 
        // A null list leaves column 5 NULL. An empty list binds "", which reads back as the
        // one-item list [""].
        List<String> attributess = entity.getAttributess();
        if (attributess != null) {
            stmt.bindString(5, converter.joinToString(attributess));
        }
    }

    /** Binds the entity's values to the statement. */
    @Override
    protected final void a(c_2 stmt, ImageDb entity) {
        // This binds the same parameters in the same order as the SQLiteStatement variant, so both
        // must change together.
        stmt.c();
 
        Long name = entity.getName();
        if (name != null) {
            stmt.a(1, name);
        }
        stmt.a(2, entity.getWidth());
        stmt.a(3, entity.getHeight());
        stmt.a(4, entity.getLevel());
 
        List<String> attributess = entity.getAttributess();
        if (attributess != null) {
            stmt.a(5, converter.joinToString(attributess));
        }
    }

    /** Reads the key at the cursor's offset. */
    @Override
    public Long c(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** Reads an entity at the cursor's offset. */
    @SuppressWarnings("unchecked")
    @Override
    public ImageDb d(Cursor cursor, int offset) {
        // Constructor argument order must match the column indexes in Properties and createTable.
        ImageDb entity = new ImageDb(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // name
            cursor.getInt(offset + 1), // width
            cursor.getInt(offset + 2), // height
            (byte) cursor.getShort(offset + 3), // level
            cursor.isNull(offset + 4) ? null : converter.splitToList(cursor.getString(offset + 4)) // attributess
        );
        return entity;
    }
    
    /** Stores the row id as key after insert. */
    @Override
    protected final Long a(ImageDb entity, long rowId) {
        entity.setName(rowId);
        return rowId;
    }
    
    /** Returns the entity's key. */
    @Override
    public Long a(ImageDb entity) {
        if(entity != null) {
            return entity.getName();
        } else {
            return null;
        }
    }
    
}
