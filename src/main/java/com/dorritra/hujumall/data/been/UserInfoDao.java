/*
 * Maps UserInfo objects to and from the USER_INFO table for greenDAO: it creates or drops the
 * table, binds an entity's thirty fields onto insert and update statements, and rebuilds entities
 * from cursor rows. The Properties ordinals, the column order in the CREATE TABLE text, the bind
 * indices and the cursor offsets describe one layout, so a field added or moved must change in all
 * four places together. The table has no primary key and the key type is Void, so every key method
 * returns null or false. Only sex, status, lng and lat are primitive and NOT NULL.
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
* DAO for table "USER_INFO".
*/
public class UserInfoDao extends AbstractDao<UserInfo, Void> {

    /**
     * Table name for this DAO; the SQL below repeats it as a quoted literal instead of reading
     * this constant, so renaming the table means changing both.
     */
    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal is the zero-based column position, so Id at 0 is read from cursor column
         * offset + 0 and bound to statement index 1. No property is marked as primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property Token = new Property(1, String.class, "token", false, "TOKEN");
        public final static Property Phone = new Property(2, String.class, "phone", false, "PHONE");
        public final static Property Passwd = new Property(3, String.class, "passwd", false, "PASSWD");
        public final static Property Nickname = new Property(4, String.class, "nickname", false, "NICKNAME");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property Avatar = new Property(6, String.class, "avatar", false, "AVATAR");
        public final static Property Avatar_url = new Property(7, String.class, "avatar_url", false, "AVATAR_URL");
        public final static Property Intro = new Property(8, String.class, "intro", false, "INTRO");
        public final static Property Email = new Property(9, String.class, "email", false, "EMAIL");
        public final static Property Areas_name = new Property(10, String.class, "areas_name", false, "AREAS_NAME");
        /**
         * Sex and Status are int, stored in INTEGER NOT NULL columns, so they are bound and read
         * without a null check.
         */
        public final static Property Sex = new Property(11, int.class, "sex", false, "SEX");
        public final static Property Status = new Property(12, int.class, "status", false, "STATUS");
        public final static Property Adcode = new Property(13, String.class, "adcode", false, "ADCODE");
        /**
         * Longitude and latitude are double with REAL NOT NULL columns, handled like Sex and
         * Status: bound with bindDouble and read with getDouble, never null-checked.
         */
        public final static Property Lng = new Property(14, double.class, "lng", false, "LNG");
        public final static Property Lat = new Property(15, double.class, "lat", false, "LAT");
        public final static Property Area_des = new Property(16, String.class, "area_des", false, "AREA_DES");
        public final static Property Pay_password = new Property(17, String.class, "pay_password", false, "PAY_PASSWORD");
        public final static Property Is_fcode_member = new Property(18, String.class, "is_fcode_member", false, "IS_FCODE_MEMBER");
        public final static Property Is_activity = new Property(19, String.class, "is_activity", false, "IS_ACTIVITY");
        public final static Property Qq = new Property(20, String.class, "qq", false, "QQ");
        public final static Property Weixin = new Property(21, String.class, "weixin", false, "WEIXIN");
        public final static Property Weibo = new Property(22, String.class, "weibo", false, "WEIBO");
        public final static Property Gen_code = new Property(23, String.class, "gen_code", false, "GEN_CODE");
        public final static Property Grade_num = new Property(24, String.class, "grade_num", false, "GRADE_NUM");
        public final static Property Gen_count = new Property(25, String.class, "gen_count", false, "GEN_COUNT");
        public final static Property Created_at = new Property(26, String.class, "created_at", false, "CREATED_AT");
        public final static Property Last_time = new Property(27, String.class, "last_time", false, "LAST_TIME");
        public final static Property New_time = new Property(28, String.class, "new_time", false, "NEW_TIME");
        public final static Property Is_grade_show = new Property(29, String.class, "is_grade_show", false, "IS_GRADE_SHOW");
    }


    /**
     * Builds the DAO from its configuration alone, with no session attached.
     */
    public UserInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also records the owning DaoSession, which the base class keeps alongside the configuration.
     */
    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the SQL well formed: true gives CREATE TABLE IF NOT EXISTS
        // "USER_INFO" (...), false gives CREATE TABLE "USER_INFO" (...).
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No PRIMARY KEY or UNIQUE constraint is declared, so the table can hold several identical
        // rows; SQLite still gives each row its implicit rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"TOKEN\" TEXT," + // 1: token
                "\"PHONE\" TEXT," + // 2: phone
                "\"PASSWD\" TEXT," + // 3: passwd
                "\"NICKNAME\" TEXT," + // 4: nickname
                "\"NAME\" TEXT," + // 5: name
                "\"AVATAR\" TEXT," + // 6: avatar
                "\"AVATAR_URL\" TEXT," + // 7: avatar_url
                "\"INTRO\" TEXT," + // 8: intro
                "\"EMAIL\" TEXT," + // 9: email
                "\"AREAS_NAME\" TEXT," + // 10: areas_name
                "\"SEX\" INTEGER NOT NULL," + // 11: sex
                "\"STATUS\" INTEGER NOT NULL," + // 12: status
                "\"ADCODE\" TEXT," + // 13: adcode
                "\"LNG\" REAL NOT NULL," + // 14: lng
                "\"LAT\" REAL NOT NULL," + // 15: lat
                "\"AREA_DES\" TEXT," + // 16: area_des
                "\"PAY_PASSWORD\" TEXT," + // 17: pay_password
                "\"IS_FCODE_MEMBER\" TEXT," + // 18: is_fcode_member
                "\"IS_ACTIVITY\" TEXT," + // 19: is_activity
                "\"QQ\" TEXT," + // 20: qq
                "\"WEIXIN\" TEXT," + // 21: weixin
                "\"WEIBO\" TEXT," + // 22: weibo
                "\"GEN_CODE\" TEXT," + // 23: gen_code
                "\"GRADE_NUM\" TEXT," + // 24: grade_num
                "\"GEN_COUNT\" TEXT," + // 25: gen_count
                "\"CREATED_AT\" TEXT," + // 26: created_at
                "\"LAST_TIME\" TEXT," + // 27: last_time
                "\"NEW_TIME\" TEXT," + // 28: new_time
                "\"IS_GRADE_SHOW\" TEXT);"); // 29: is_grade_show
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table is not an error; with false, SQLite rejects
        // the statement when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Binds one entity onto a prepared statement through greenDAO's statement wrapper; the bind
     * index is ordinal + 1 because SQLite parameters count from 1, so Email at ordinal 9 goes to
     * index 10. The SQLiteStatement overload below repeats this body and must stay identical to
     * it.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // Clearing first matters because a null field is skipped rather than bound: with the
        // previous entity's bindings still in place, a null phone would be written as the last
        // entity's phone instead of NULL. Unbound parameters are NULL in SQLite.
        stmt.clearBindings();
 
        // Id is an ordinary nullable text column here, not a key; like every string field it is
        // bound only when non-null.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }
 
        String passwd = entity.getPasswd();
        if (passwd != null) {
            stmt.bindString(4, passwd);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(5, nickname);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(7, avatar);
        }
 
        String avatar_url = entity.getAvatar_url();
        if (avatar_url != null) {
            stmt.bindString(8, avatar_url);
        }
 
        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(9, intro);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(10, email);
        }
 
        String areas_name = entity.getAreas_name();
        if (areas_name != null) {
            stmt.bindString(11, areas_name);
        }
        // The four primitive fields are bound unconditionally, matching their NOT NULL columns;
        // the int values widen to the long that bindLong takes.
        stmt.bindLong(12, entity.getSex());
        stmt.bindLong(13, entity.getStatus());
 
        String adcode = entity.getAdcode();
        if (adcode != null) {
            stmt.bindString(14, adcode);
        }
        // Coordinates go through bindDouble into the REAL columns at indices 15 and 16.
        stmt.bindDouble(15, entity.getLng());
        stmt.bindDouble(16, entity.getLat());
 
        String area_des = entity.getArea_des();
        if (area_des != null) {
            stmt.bindString(17, area_des);
        }
 
        String pay_password = entity.getPay_password();
        if (pay_password != null) {
            stmt.bindString(18, pay_password);
        }
 
        String is_fcode_member = entity.getIs_fcode_member();
        if (is_fcode_member != null) {
            stmt.bindString(19, is_fcode_member);
        }
 
        String is_activity = entity.getIs_activity();
        if (is_activity != null) {
            stmt.bindString(20, is_activity);
        }
 
        String qq = entity.getQq();
        if (qq != null) {
            stmt.bindString(21, qq);
        }
 
        String weixin = entity.getWeixin();
        if (weixin != null) {
            stmt.bindString(22, weixin);
        }
 
        String weibo = entity.getWeibo();
        if (weibo != null) {
            stmt.bindString(23, weibo);
        }
 
        String gen_code = entity.getGen_code();
        if (gen_code != null) {
            stmt.bindString(24, gen_code);
        }
 
        String grade_num = entity.getGrade_num();
        if (grade_num != null) {
            stmt.bindString(25, grade_num);
        }
 
        String gen_count = entity.getGen_count();
        if (gen_count != null) {
            stmt.bindString(26, gen_count);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(27, created_at);
        }
 
        String last_time = entity.getLast_time();
        if (last_time != null) {
            stmt.bindString(28, last_time);
        }
 
        String new_time = entity.getNew_time();
        if (new_time != null) {
            stmt.bindString(29, new_time);
        }
 
        // Last parameter, index 30, matches ordinal 29, the last column in the table.
        String is_grade_show = entity.getIs_grade_show();
        if (is_grade_show != null) {
            stmt.bindString(30, is_grade_show);
        }
    }

    /**
     * Same layout for Android's own SQLiteStatement; a field added to one overload but not the
     * other would be written by one path and left NULL by the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        // Needed for the same reason as in the other overload: skipped null fields must not keep
        // stale values.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }
 
        String passwd = entity.getPasswd();
        if (passwd != null) {
            stmt.bindString(4, passwd);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(5, nickname);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(7, avatar);
        }
 
        String avatar_url = entity.getAvatar_url();
        if (avatar_url != null) {
            stmt.bindString(8, avatar_url);
        }
 
        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(9, intro);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(10, email);
        }
 
        String areas_name = entity.getAreas_name();
        if (areas_name != null) {
            stmt.bindString(11, areas_name);
        }
        // Primitives again bound without checks, at indices 12, 13, 15 and 16.
        stmt.bindLong(12, entity.getSex());
        stmt.bindLong(13, entity.getStatus());
 
        String adcode = entity.getAdcode();
        if (adcode != null) {
            stmt.bindString(14, adcode);
        }
        stmt.bindDouble(15, entity.getLng());
        stmt.bindDouble(16, entity.getLat());
 
        String area_des = entity.getArea_des();
        if (area_des != null) {
            stmt.bindString(17, area_des);
        }
 
        String pay_password = entity.getPay_password();
        if (pay_password != null) {
            stmt.bindString(18, pay_password);
        }
 
        String is_fcode_member = entity.getIs_fcode_member();
        if (is_fcode_member != null) {
            stmt.bindString(19, is_fcode_member);
        }
 
        String is_activity = entity.getIs_activity();
        if (is_activity != null) {
            stmt.bindString(20, is_activity);
        }
 
        String qq = entity.getQq();
        if (qq != null) {
            stmt.bindString(21, qq);
        }
 
        String weixin = entity.getWeixin();
        if (weixin != null) {
            stmt.bindString(22, weixin);
        }
 
        String weibo = entity.getWeibo();
        if (weibo != null) {
            stmt.bindString(23, weibo);
        }
 
        String gen_code = entity.getGen_code();
        if (gen_code != null) {
            stmt.bindString(24, gen_code);
        }
 
        String grade_num = entity.getGrade_num();
        if (grade_num != null) {
            stmt.bindString(25, grade_num);
        }
 
        String gen_count = entity.getGen_count();
        if (gen_count != null) {
            stmt.bindString(26, gen_count);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(27, created_at);
        }
 
        String last_time = entity.getLast_time();
        if (last_time != null) {
            stmt.bindString(28, last_time);
        }
 
        String new_time = entity.getNew_time();
        if (new_time != null) {
            stmt.bindString(29, new_time);
        }
 
        String is_grade_show = entity.getIs_grade_show();
        if (is_grade_show != null) {
            stmt.bindString(30, is_grade_show);
        }
    }

    /**
     * No key column exists, so nothing is read from the cursor; callers receive null whatever the
     * offset.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Builds a new entity from one cursor row. Offset is where this entity's columns begin in the
     * row, so for a row that starts with these 30 columns it is 0 and column offset + 11 is sex; a
     * nonzero offset lets the same code read these columns when they follow others in a wider row.
     */
    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // Constructor arguments must stay in ordinal order, since the call is positional; isNull
        // turns SQL NULL into a Java null for each string column, while the four NOT NULL columns
        // are read with getInt and getDouble directly.
        UserInfo entity = new UserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // token
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // phone
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // passwd
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nickname
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // avatar
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // avatar_url
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // intro
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // email
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // areas_name
            cursor.getInt(offset + 11), // sex
            cursor.getInt(offset + 12), // status
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // adcode
            cursor.getDouble(offset + 14), // lng
            cursor.getDouble(offset + 15), // lat
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // area_des
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // pay_password
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // is_fcode_member
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // is_activity
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // qq
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // weixin
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // weibo
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // gen_code
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // grade_num
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // gen_count
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // created_at
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // last_time
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // new_time
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29) // is_grade_show
        );
        return entity;
    }
     
    /**
     * Refills an existing entity from a row with the same offset rule as the method above,
     * overwriting every field through its setter; a NULL string column sets the field to null
     * rather than leaving the old value.
     */
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // Offsets 0 to 10 are the first eleven string columns, each null-checked before getString.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setToken(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPasswd(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNickname(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAvatar(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAvatar_url(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIntro(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEmail(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAreas_name(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // sex and status at offsets 11 and 12 are read as int without a null check, as their
        // columns are NOT NULL.
        entity.setSex(cursor.getInt(offset + 11));
        entity.setStatus(cursor.getInt(offset + 12));
        entity.setAdcode(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // lng and lat at offsets 14 and 15 come back as double, again unchecked because the
        // columns are REAL NOT NULL.
        entity.setLng(cursor.getDouble(offset + 14));
        entity.setLat(cursor.getDouble(offset + 15));
        entity.setArea_des(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPay_password(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIs_fcode_member(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setIs_activity(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setQq(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setWeixin(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setWeibo(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setGen_code(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setGrade_num(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setGen_count(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setCreated_at(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setLast_time(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setNew_time(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setIs_grade_show(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
     }
    
    /**
     * No row id is copied into the entity after insert, since it has no key field; the rowId
     * argument is ignored and null returned.
     */
    @Override
    protected final Void updateKeyAfterInsert(UserInfo entity, long rowId) {
        return null;
    }
    
    /**
     * Without a key property there is nothing to return, so every entity yields null.
     */
    @Override
    public Void getKey(UserInfo entity) {
        return null;
    }

    /**
     * Reports false for every entity, so none is seen as already carrying a key.
     */
    @Override
    public boolean hasKey(UserInfo entity) {
        return false;
    }

    /**
     * Returns true, telling the base class the entity's fields can be changed in place, as the
     * setter-based readEntity above does.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
