/*
 * Maps AddCartParam objects to rows of the ADD_CART_PARAM SQLite table for greenDAO, whose
 * AbstractDao base calls these methods for inserts, updates and queries. Writes go through
 * bindValues, which copies the seven fields into statement parameters 1 to 7. Reads go through
 * readKey and readEntity, which take columns offset+0 to offset+6 in the same order. The column
 * order in createTable, the Property ordinals, the bind indexes and the cursor offsets must stay
 * aligned, and createTable must have run before any read or write.
 */
package com.dorritra.hujumall.data.param;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorritra.hujumall.data.been.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AddCartParamDao extends AbstractDao<AddCartParam, Long> {

    /**
     * createTable and dropTable write this name as a literal instead of using the constant, so
     * renaming the table means changing all three.
     */
    public static final String TABLENAME = "ADD_CART_PARAM";

    /**
     * Properties of entity AddCartParam.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the column's position in createTable and its cursor offset in
         * readEntity, and its bind index is one higher; ordinal 0 is the primary key, stored in
         * the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Shop_sku_id = new Property(1, String.class, "shop_sku_id", false, "SHOP_SKU_ID");
        public final static Property Shop_mer_id = new Property(2, String.class, "shop_mer_id", false, "SHOP_MER_ID");
        public final static Property Shop_sku_number = new Property(3, String.class, "shop_sku_number", false, "SHOP_SKU_NUMBER");
        public final static Property Shop_prom_ids = new Property(4, String.class, "shop_prom_ids", false, "SHOP_PROM_IDS");
        public final static Property Shop_sku_oldprice = new Property(5, String.class, "shop_sku_oldprice", false, "SHOP_SKU_OLDPRICE");
        public final static Property Shop_is_selected = new Property(6, String.class, "shop_is_selected", false, "SHOP_IS_SELECTED");
    }


    /**
     * Builds the DAO from table configuration alone, with no owning DaoSession.
     */
    public AddCartParamDao(DaoConfig config) {
        super(config);
    }

    public AddCartParamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }


    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS, so running it on an
        // existing table does nothing; with false, SQLite fails if the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only _id is constrained; the six other columns are nullable TEXT, so any field may be
        // stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ADD_CART_PARAM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: id
                "\"SHOP_SKU_ID\" TEXT," + // 1: shop_sku_id
                "\"SHOP_MER_ID\" TEXT," + // 2: shop_mer_id
                "\"SHOP_SKU_NUMBER\" TEXT," + // 3: shop_sku_number
                "\"SHOP_PROM_IDS\" TEXT," + // 4: shop_prom_ids
                "\"SHOP_SKU_OLDPRICE\" TEXT," + // 5: shop_sku_oldprice
                "\"SHOP_IS_SELECTED\" TEXT);"); // 6: shop_is_selected
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is not an error; with false, execSQL throws when the
        // table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADD_CART_PARAM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AddCartParam entity) {
        // Statements are reused for many entities, so clearing first makes every parameter left
        // unbound below become NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        // A null id is left unbound, so SQLite gives the new row the next key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Bind indexes are 1-based and one above the Property ordinal, so shop_sku_id, ordinal 1,
        // goes to parameter 2; a null field stays NULL.
        String shop_sku_id = entity.getShop_sku_id();
        if (shop_sku_id != null) {
            stmt.bindString(2, shop_sku_id);
        }

        String shop_mer_id = entity.getShop_mer_id();
        if (shop_mer_id != null) {
            stmt.bindString(3, shop_mer_id);
        }

        String shop_sku_number = entity.getShop_sku_number();
        if (shop_sku_number != null) {
            stmt.bindString(4, shop_sku_number);
        }

        String shop_prom_ids = entity.getShop_prom_ids();
        if (shop_prom_ids != null) {
            stmt.bindString(5, shop_prom_ids);
        }

        String shop_sku_oldprice = entity.getShop_sku_oldprice();
        if (shop_sku_oldprice != null) {
            stmt.bindString(6, shop_sku_oldprice);
        }

        String shop_is_selected = entity.getShop_is_selected();
        if (shop_is_selected != null) {
            stmt.bindString(7, shop_is_selected);
        }
    }

    /**
     * Binds the same seven values for the Android SQLiteStatement path; any change to one overload
     * must be made in the other, or the two paths will write different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AddCartParam entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String shop_sku_id = entity.getShop_sku_id();
        if (shop_sku_id != null) {
            stmt.bindString(2, shop_sku_id);
        }

        String shop_mer_id = entity.getShop_mer_id();
        if (shop_mer_id != null) {
            stmt.bindString(3, shop_mer_id);
        }

        String shop_sku_number = entity.getShop_sku_number();
        if (shop_sku_number != null) {
            stmt.bindString(4, shop_sku_number);
        }

        String shop_prom_ids = entity.getShop_prom_ids();
        if (shop_prom_ids != null) {
            stmt.bindString(5, shop_prom_ids);
        }

        String shop_sku_oldprice = entity.getShop_sku_oldprice();
        if (shop_sku_oldprice != null) {
            stmt.bindString(6, shop_sku_oldprice);
        }

        String shop_is_selected = entity.getShop_is_selected();
        if (shop_is_selected != null) {
            stmt.bindString(7, shop_is_selected);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column gives null rather than a number from getLong.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public AddCartParam readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor; with offset 3, id comes from
        // column 3 and shop_is_selected from column 9. NULL columns become null fields.
        AddCartParam entity = new AddCartParam( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // shop_sku_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // shop_mer_id
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // shop_sku_number
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // shop_prom_ids
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // shop_sku_oldprice
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // shop_is_selected
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, AddCartParam entity, int offset) {
        // Refills an existing object in place and overwrites all seven fields, so a NULL column
        // clears whatever value the object held before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setShop_sku_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setShop_mer_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShop_sku_number(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShop_prom_ids(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setShop_sku_oldprice(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setShop_is_selected(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(AddCartParam entity, long rowId) {
        // The row id from the insert becomes the entity's id, so a later update or delete of the
        // same object finds its row.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(AddCartParam entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(AddCartParam entity) {
        // Every call throws UnsupportedOperationException, while getKey returns the id or null.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update calls for this entity.
        return true;
    }

}
