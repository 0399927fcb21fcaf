/*
 * Maps AreaBean objects to rows of the AREA_BEAN table for greenDAO. Properties gives each field a
 * column and an ordinal, createTable and dropTable manage the table, bindValues writes an entity
 * into an insert or update statement, and the readEntity methods build or refill one from a
 * cursor. All of them depend on the same column order, id first and pinyin last, so a new field
 * must be added at the same position in each.
 */
package com.dorritra.hujumall.data.been;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

// Written in the form greenDAO generates.
/**
* DAO for table "AREA_BEAN".
*/
public class AreaBeanDao extends AbstractDao<AreaBean, Long> {

    /**
     * Table name, matching the quoted name in the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "AREA_BEAN";

    /**
     * Properties of entity AreaBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Adcode = new Property(1, String.class, "adcode", false, "ADCODE");
        public final static Property Parent_adcode = new Property(2, String.class, "parent_adcode", false, "PARENT_ADCODE");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Level = new Property(4, String.class, "level", false, "LEVEL");
        public final static Property Initial = new Property(5, String.class, "initial", false, "INITIAL");
        /**
         * Ordinals run from 0 to 6 in column order; ordinal n is bound at statement index n + 1
         * and read at cursor offset + n, so Name (3) is bound at index 4 and read at offset + 3.
         */
        public final static Property Pinyin = new Property(6, String.class, "pinyin", false, "PINYIN");
    }


    public AreaBeanDao(DaoConfig config) {
        super(config);
    }
    
    public AreaBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, IF NOT EXISTS is added, so calling this on an existing table
        // does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is an INTEGER PRIMARY KEY, so SQLite assigns it when an insert leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"AREA_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ADCODE\" TEXT," + // 1: adcode
                "\"PARENT_ADCODE\" TEXT," + // 2: parent_adcode
                "\"NAME\" TEXT," + // 3: name
                "\"LEVEL\" TEXT," + // 4: level
                "\"INITIAL\" TEXT," + // 5: initial
                "\"PINYIN\" TEXT);"); // 6: pinyin
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AREA_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AreaBean entity) {
        // Clearing comes first because statements are reused: a null field below is skipped, and
        // without clearing it would keep the previous entity's value instead of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, that is NULL, so the database picks the key on insert.
            stmt.bindLong(1, id);
        }
 
        String adcode = entity.getAdcode();
        if (adcode != null) {
            stmt.bindString(2, adcode);
        }
 
        String parent_adcode = entity.getParent_adcode();
        if (parent_adcode != null) {
            stmt.bindString(3, parent_adcode);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(5, level);
        }
 
        String initial = entity.getInitial();
        if (initial != null) {
            stmt.bindString(6, initial);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(7, pinyin);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AreaBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String adcode = entity.getAdcode();
        if (adcode != null) {
            stmt.bindString(2, adcode);
        }
 
        String parent_adcode = entity.getParent_adcode();
        if (parent_adcode != null) {
            stmt.bindString(3, parent_adcode);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(5, level);
        }
 
        String initial = entity.getInitial();
        if (initial != null) {
            stmt.bindString(6, initial);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(7, pinyin);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the column at offset + 0, and a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AreaBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row; each NULL column becomes a null
        // field rather than 0 or an empty string.
        AreaBean entity = new AreaBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // adcode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // parent_adcode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // level
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // initial
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // pinyin
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AreaBean entity, int offset) {
        // Refills an existing object in place, overwriting every field, including setting fields
        // to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAdcode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParent_adcode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLevel(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setInitial(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPinyin(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AreaBean entity, long rowId) {
        // Stores the row id SQLite assigned, so the inserted object now carries its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AreaBean entity) {
        // A null entity yields a null key here, while hasKey below expects a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AreaBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls for this entity.
        return true;
    }
    
}
