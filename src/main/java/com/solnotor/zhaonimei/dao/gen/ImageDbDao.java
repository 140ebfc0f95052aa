/*
 * Maps ImageDb entities to rows of IMAGE_DB and back. The key column _id holds the entity's name
 * value, and width, height and level are NOT NULL integers. The list attributess is stored as one
 * comma-joined TEXT value through StringListConverter. After an insert, the generated row id is
 * written back into the entity.
 */
package com.solnotor.zhaonimei.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.solnotor.zhaonimei.dao.entity.ImageDb;
import com.solnotor.zhaonimei.util.StringListConverter;

/**
 * DAO for table "IMAGE_DB".
*/
public class ImageDbDao extends AbstractDao<ImageDb, Long> {

    public static final String TABLENAME = "IMAGE_DB";

    /**
     * Properties of entity ImageDb.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 4 are the column offsets readEntity uses and must follow the order in
         * createTable; the key's property name is name because ImageDb exposes its key through
         * getName and setName.
         */
        public final static Property id = new Property(0, Long.class, "name", true, "_id");
        public final static Property width = new Property(1, int.class, "width", false, "WIDTH");
        public final static Property height = new Property(2, int.class, "height", false, "HEIGHT");
        public final static Property level = new Property(3, byte.class, "level", false, "LEVEL");
        public final static Property attributes = new Property(4, String.class, "attributess", false, "ATTRIBUTESS");
    }

    private final StringListConverter converter = new StringListConverter();

    public ImageDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id has no AUTOINCREMENT, so SQLite may reuse the id of a deleted highest row.
        db.execSQL("CREATE TABLE " + constraint + "\"IMAGE_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: name
                "\"WIDTH\" INTEGER NOT NULL ," + // 1: width
                "\"HEIGHT\" INTEGER NOT NULL ," + // 2: height
                "\"LEVEL\" INTEGER NOT NULL ," + // 3: level
                "\"ATTRIBUTESS\" TEXT);"); // 4: attributess
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IMAGE_DB\"";
        db.execSQL(sql);
    }

    /** Binds the entity's values to the statement. */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ImageDb entity) {
        // Statements are reused, so clearing first makes a skipped null bind store NULL instead of
        // the previous entity's value.
        stmt.clearBindings();
 
        Long name = entity.getName();
        // A null key stays unbound and becomes NULL, which lets SQLite pick the row id on insert.
        if (name != null) {
            stmt.bindLong(1, name);
        }
        stmt.bindLong(2, entity.getWidth());
        stmt.bindLong(3, entity.getHeight());
        stmt.bindLong(4, entity.getLevel());
 
        List<String> attributess = entity.getAttributess();
        if (attributess != null) {
            // A comma follows every item, so [a, b] is stored as a,b, and an item containing a
            // comma comes back as two items.
            stmt.bindString(5, converter.joinToString(attributess));
        }
    }

    /** Binds the entity's values to the statement. */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ImageDb entity) {
        // Same binding as the SQLiteStatement overload; the two must change together.
        stmt.clearBindings();
 
        Long name = entity.getName();
        if (name != null) {
            stmt.bindLong(1, name);
        }
        stmt.bindLong(2, entity.getWidth());
        stmt.bindLong(3, entity.getHeight());
        stmt.bindLong(4, entity.getLevel());
 
        List<String> attributess = entity.getAttributess();
        if (attributess != null) {
            stmt.bindString(5, converter.joinToString(attributess));
        }
    }

    /** Reads the key at the cursor's offset. */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so the same code works
        // when its columns do not start at 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** Reads an entity at the cursor's offset. */
    @SuppressWarnings("unchecked")
    @Override
    public ImageDb readEntity(Cursor cursor, int offset) {
        // level is read as a short and cast to byte, keeping the low 8 bits, so a stored 200 reads
        // back as -56. An empty list, stored as an empty string, reads back as one empty item.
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
    protected final Long updateKeyAfterInsert(ImageDb entity, long rowId) {
        // Without this, the entity would keep a null key after insert and could not be updated or
        // deleted by key.
        entity.setName(rowId);
        return rowId;
    }
    
    /** Returns the entity's key. */
    @Override
    public Long getKey(ImageDb entity) {
        if(entity != null) {
            return entity.getName();
        } else {
            return null;
        }
    }
    
    /** Reads the row at the cursor's offset into an existing entity. */
    @Override
    public void readEntity(Cursor cursor, ImageDb entity, int offset) {
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWidth(cursor.getInt(offset + 1));
        entity.setHeight(cursor.getInt(offset + 2));
        entity.setLevel((byte) cursor.getShort(offset + 3));
        entity.setAttributess(cursor.isNull(offset + 4) ? null : converter.splitToList(cursor.getString(offset + 4)));
    }

    @Override
    public boolean hasKey(ImageDb entity) {
        return entity.getName() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
