/*
 * Maps GoodsCategory objects to rows of the GOODS_CATEGORY SQLite table for greenDAO's
 * AbstractDao, which drives every call here. createTable and dropTable manage the schema.
 * bindValues writes an entity into an insert or update statement. readEntity and readKey rebuild
 * values from a cursor, and updateKeyAfterInsert copies the new row id back onto the entity. All
 * of them depend on one fixed column order: column n is cursor index offset+n and statement
 * parameter n+1. Adding or moving a column means changing every method here in step, including
 * both bindValues overloads.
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
* DAO for table "GOODS_CATEGORY".
*/
public class GoodsCategoryDao extends AbstractDao<GoodsCategory, Long> {

    /**
     * Must match the table name spelled out in the CREATE and DROP statements below, which write
     * it literally instead of reading this constant.
     */
    public static final String TABLENAME = "GOODS_CATEGORY";

    /**
     * Properties of entity GoodsCategory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds the ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the column's position in the CREATE statement and in cursor rows,
         * so its bind index is ordinal + 1. Id is the only property flagged as primary key, and
         * its column is named "_id" rather than ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Cate_id = new Property(1, String.class, "cate_id", false, "CATE_ID");
        public final static Property Cate_link = new Property(2, String.class, "cate_link", false, "CATE_LINK");
        public final static Property Cate_updated_org_id = new Property(3, String.class, "cate_updated_org_id", false, "CATE_UPDATED_ORG_ID");
        public final static Property Cate_title = new Property(4, String.class, "cate_title", false, "CATE_TITLE");
        public final static Property Cate_phone_img = new Property(5, String.class, "cate_phone_img", false, "CATE_PHONE_IMG");
        public final static Property Cate_img = new Property(6, String.class, "cate_img", false, "CATE_IMG");
        /**
         * A primitive int property, like the other five int columns, so its column is declared NOT
         * NULL and is always bound and read without a null check.
         */
        public final static Property Cate_scale = new Property(7, int.class, "cate_scale", false, "CATE_SCALE");
        public final static Property Cate_english = new Property(8, String.class, "cate_english", false, "CATE_ENGLISH");
        public final static Property Cate_pid = new Property(9, String.class, "cate_pid", false, "CATE_PID");
        public final static Property Cate_is_highlight = new Property(10, int.class, "cate_is_highlight", false, "CATE_IS_HIGHLIGHT");
        public final static Property Cate_keywords = new Property(11, String.class, "cate_keywords", false, "CATE_KEYWORDS");
        public final static Property Cate_name = new Property(12, String.class, "cate_name", false, "CATE_NAME");
        public final static Property Cate_is_recommend = new Property(13, int.class, "cate_is_recommend", false, "CATE_IS_RECOMMEND");
        public final static Property Cate_leve = new Property(14, int.class, "cate_leve", false, "CATE_LEVE");
        public final static Property Cate_stick = new Property(15, int.class, "cate_stick", false, "CATE_STICK");
        public final static Property Cate_flag = new Property(16, int.class, "cate_flag", false, "CATE_FLAG");
        public final static Property Cate_intro = new Property(17, String.class, "cate_intro", false, "CATE_INTRO");
        public final static Property Cate_tier_leve = new Property(18, String.class, "cate_tier_leve", false, "CATE_TIER_LEVE");
        public final static Property Cate_description = new Property(19, String.class, "cate_description", false, "CATE_DESCRIPTION");
    }


    /**
     * Builds the DAO from the table configuration alone, with no DaoSession handed to AbstractDao.
     */
    public GoodsCategoryDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning session on to AbstractDao together with the table configuration.
     */
    public GoodsCategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "GOODS_CATEGORY",
        // so running it against a database that already has the table does nothing. With false it
        // fails if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here fixes the ordinals used everywhere else in this class. "_id" is
        // INTEGER PRIMARY KEY, which in SQLite makes it an alias of the rowid, so a row inserted
        // without an id gets one assigned. The int-backed columns are NOT NULL because their Java
        // fields are primitives.
        db.execSQL("CREATE TABLE " + constraint + "\"GOODS_CATEGORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CATE_ID\" TEXT," + // 1: cate_id
                "\"CATE_LINK\" TEXT," + // 2: cate_link
                "\"CATE_UPDATED_ORG_ID\" TEXT," + // 3: cate_updated_org_id
                "\"CATE_TITLE\" TEXT," + // 4: cate_title
                "\"CATE_PHONE_IMG\" TEXT," + // 5: cate_phone_img
                "\"CATE_IMG\" TEXT," + // 6: cate_img
                "\"CATE_SCALE\" INTEGER NOT NULL," + // 7: cate_scale
                "\"CATE_ENGLISH\" TEXT," + // 8: cate_english
                "\"CATE_PID\" TEXT," + // 9: cate_pid
                "\"CATE_IS_HIGHLIGHT\" INTEGER NOT NULL," + // 10: cate_is_highlight
                "\"CATE_KEYWORDS\" TEXT," + // 11: cate_keywords
                "\"CATE_NAME\" TEXT," + // 12: cate_name
                "\"CATE_IS_RECOMMEND\" INTEGER NOT NULL," + // 13: cate_is_recommend
                "\"CATE_LEVE\" INTEGER NOT NULL," + // 14: cate_leve
                "\"CATE_STICK\" INTEGER NOT NULL," + // 15: cate_stick
                "\"CATE_FLAG\" INTEGER NOT NULL," + // 16: cate_flag
                "\"CATE_INTRO\" TEXT," + // 17: cate_intro
                "\"CATE_TIER_LEVE\" TEXT," + // 18: cate_tier_leve
                "\"CATE_DESCRIPTION\" TEXT);"); // 19: cate_description
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement is DROP TABLE "GOODS_CATEGORY", which raises an SQL
        // error when the table is missing. With true, a missing table is ignored.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GOODS_CATEGORY\"";
        db.execSQL(sql);
    }

    /**
     * Fills a statement through greenDAO's Database abstraction using 1-based parameter indexes,
     * one more than each property ordinal: id goes to 1 and cate_description to 20. Nullable
     * fields are bound only when non-null. The order must stay identical to the SQLiteStatement
     * overload below.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, GoodsCategory entity) {
        // Resets every parameter to NULL first. The null checks below skip binding, so if the
        // statement object is reused, a null field would otherwise carry the value left in that
        // slot by an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so the insert lets SQLite assign the rowid that
        // updateKeyAfterInsert later copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cate_id = entity.getCate_id();
        if (cate_id != null) {
            stmt.bindString(2, cate_id);
        }
 
        String cate_link = entity.getCate_link();
        if (cate_link != null) {
            stmt.bindString(3, cate_link);
        }
 
        String cate_updated_org_id = entity.getCate_updated_org_id();
        if (cate_updated_org_id != null) {
            stmt.bindString(4, cate_updated_org_id);
        }
 
        String cate_title = entity.getCate_title();
        if (cate_title != null) {
            stmt.bindString(5, cate_title);
        }
 
        String cate_phone_img = entity.getCate_phone_img();
        if (cate_phone_img != null) {
            stmt.bindString(6, cate_phone_img);
        }
 
        String cate_img = entity.getCate_img();
        if (cate_img != null) {
            stmt.bindString(7, cate_img);
        }
        // Primitive int fields are bound unconditionally, matching their NOT NULL columns; each
        // int widens to long for bindLong.
        stmt.bindLong(8, entity.getCate_scale());
 
        String cate_english = entity.getCate_english();
        if (cate_english != null) {
            stmt.bindString(9, cate_english);
        }
 
        String cate_pid = entity.getCate_pid();
        if (cate_pid != null) {
            stmt.bindString(10, cate_pid);
        }
        stmt.bindLong(11, entity.getCate_is_highlight());
 
        String cate_keywords = entity.getCate_keywords();
        if (cate_keywords != null) {
            stmt.bindString(12, cate_keywords);
        }
 
        String cate_name = entity.getCate_name();
        if (cate_name != null) {
            stmt.bindString(13, cate_name);
        }
        // Ordinals 13 to 16 are all ints, so they take four unconditional binds in a row at
        // indexes 14 to 17.
        stmt.bindLong(14, entity.getCate_is_recommend());
        stmt.bindLong(15, entity.getCate_leve());
        stmt.bindLong(16, entity.getCate_stick());
        stmt.bindLong(17, entity.getCate_flag());
 
        String cate_intro = entity.getCate_intro();
        if (cate_intro != null) {
            stmt.bindString(18, cate_intro);
        }
 
        String cate_tier_leve = entity.getCate_tier_leve();
        if (cate_tier_leve != null) {
            stmt.bindString(19, cate_tier_leve);
        }
 
        String cate_description = entity.getCate_description();
        if (cate_description != null) {
            stmt.bindString(20, cate_description);
        }
    }

    /**
     * Performs the same bindings for the platform SQLiteStatement. Any change to the column order
     * must be made in both overloads, or one statement path writes values into the wrong columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GoodsCategory entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cate_id = entity.getCate_id();
        if (cate_id != null) {
            stmt.bindString(2, cate_id);
        }
 
        String cate_link = entity.getCate_link();
        if (cate_link != null) {
            stmt.bindString(3, cate_link);
        }
 
        String cate_updated_org_id = entity.getCate_updated_org_id();
        if (cate_updated_org_id != null) {
            stmt.bindString(4, cate_updated_org_id);
        }
 
        String cate_title = entity.getCate_title();
        if (cate_title != null) {
            stmt.bindString(5, cate_title);
        }
 
        String cate_phone_img = entity.getCate_phone_img();
        if (cate_phone_img != null) {
            stmt.bindString(6, cate_phone_img);
        }
 
        String cate_img = entity.getCate_img();
        if (cate_img != null) {
            stmt.bindString(7, cate_img);
        }
        stmt.bindLong(8, entity.getCate_scale());
 
        String cate_english = entity.getCate_english();
        if (cate_english != null) {
            stmt.bindString(9, cate_english);
        }
 
        String cate_pid = entity.getCate_pid();
        if (cate_pid != null) {
            stmt.bindString(10, cate_pid);
        }
        stmt.bindLong(11, entity.getCate_is_highlight());
 
        String cate_keywords = entity.getCate_keywords();
        if (cate_keywords != null) {
            stmt.bindString(12, cate_keywords);
        }
 
        String cate_name = entity.getCate_name();
        if (cate_name != null) {
            stmt.bindString(13, cate_name);
        }
        stmt.bindLong(14, entity.getCate_is_recommend());
        stmt.bindLong(15, entity.getCate_leve());
        stmt.bindLong(16, entity.getCate_stick());
        stmt.bindLong(17, entity.getCate_flag());
 
        String cate_intro = entity.getCate_intro();
        if (cate_intro != null) {
            stmt.bindString(18, cate_intro);
        }
 
        String cate_tier_leve = entity.getCate_tier_leve();
        if (cate_tier_leve != null) {
            stmt.bindString(19, cate_tier_leve);
        }
 
        String cate_description = entity.getCate_description();
        if (cate_description != null) {
            stmt.bindString(20, cate_description);
        }
    }

    /**
     * Reads only the key column at offset, the index where this entity's columns start in the
     * cursor row (0 for a plain query on this table). A NULL _id gives null rather than a number.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from one cursor row, passing columns offset to offset+19 in table order.
     * The id and text columns go through isNull so SQL NULL stays null; the NOT NULL int columns
     * are read directly with getInt. For example, with offset 3 cate_scale comes from cursor index
     * 10.
     */
    @Override
    public GoodsCategory readEntity(Cursor cursor, int offset) {
        GoodsCategory entity = new GoodsCategory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cate_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cate_link
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cate_updated_org_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cate_title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cate_phone_img
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // cate_img
            cursor.getInt(offset + 7), // cate_scale
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // cate_english
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // cate_pid
            cursor.getInt(offset + 10), // cate_is_highlight
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // cate_keywords
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // cate_name
            cursor.getInt(offset + 13), // cate_is_recommend
            cursor.getInt(offset + 14), // cate_leve
            cursor.getInt(offset + 15), // cate_stick
            cursor.getInt(offset + 16), // cate_flag
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // cate_intro
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // cate_tier_leve
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // cate_description
        );
        return entity;
    }
     
    /**
     * Refills an existing entity in place from the same column positions as the constructor path.
     * Every field, id included, is overwritten rather than merged, so a NULL text column clears
     * the matching field.
     */
    @Override
    public void readEntity(Cursor cursor, GoodsCategory entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCate_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCate_link(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCate_updated_org_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCate_title(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCate_phone_img(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCate_img(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCate_scale(cursor.getInt(offset + 7));
        entity.setCate_english(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCate_pid(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCate_is_highlight(cursor.getInt(offset + 10));
        entity.setCate_keywords(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCate_name(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCate_is_recommend(cursor.getInt(offset + 13));
        entity.setCate_leve(cursor.getInt(offset + 14));
        entity.setCate_stick(cursor.getInt(offset + 15));
        entity.setCate_flag(cursor.getInt(offset + 16));
        entity.setCate_intro(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCate_tier_leve(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCate_description(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    /**
     * Receives the rowid from an insert, writes it onto the entity's id and returns it as the key,
     * so an entity inserted with a null id carries its assigned id afterwards. Because _id aliases
     * the rowid, the two are the same number.
     */
    @Override
    protected final Long updateKeyAfterInsert(GoodsCategory entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Tolerates a null entity and returns a null key instead of throwing.
     */
    @Override
    public Long getKey(GoodsCategory entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Calls getId directly, so it needs a non-null entity; true means the entity already has an
     * id.
     */
    @Override
    public boolean hasKey(GoodsCategory entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells AbstractDao that entities of this type may be changed through update
     * calls.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
