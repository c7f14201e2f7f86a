/*
 * Maps City entities to the CITY table for the greenDAO base class. The Properties give each
 * column's index, field name and SQL name, and createTable builds the schema. bindValues writes an
 * entity into an insert or update statement, and readEntity builds one from a cursor row. Both
 * follow one column order: id, name, province, city code, hot flag. A change to that order must
 * move the Property indexes, the statement slots (index plus one) and the cursor offsets together.
 */
package com.dradetor.eunkecity4shipper.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table CITY.
 */
public class CityDao extends AbstractDao<City, Long> {

    public static final String TABLENAME = "CITY";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Province = new Property(2, String.class, "province", false, "PROVINCE");
        public final static Property CityCode = new Property(3, String.class, "cityCode", false, "CITY_CODE");
        public final static Property IsHot = new Property(4, boolean.class, "isHot", false, "IS_HOT");
    }

    public CityDao(DaoConfig config) {
        super(config);
    }

    public static void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS \"CITY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "\"NAME\" TEXT,\"PROVINCE\" TEXT,\"CITY_CODE\" TEXT,\"IS_HOT\" INTEGER NOT NULL);");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, City entity) {
        // The statement is reused across entities. Clearing first means a null id or null text
        // binds SQL NULL rather than whatever the previous entity left in that slot.
        stmt.clearBindings();
        // With no id the _id slot stays NULL, so AUTOINCREMENT assigns one, and
        // updateKeyAfterInsert then copies it back into the entity.
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        bindText(stmt, 2, entity.getName());
        bindText(stmt, 3, entity.getProvince());
        bindText(stmt, 4, entity.getCityCode());
        // IS_HOT is a NOT NULL INTEGER column, so the flag is stored as 1 or 0, never NULL.
        stmt.bindLong(5, entity.getIsHot() ? 1L : 0L);
    }

    /**
     * Also used by HistoryPoiDao. A null string leaves the slot as clearBindings left it, so the
     * column gets NULL.
     */
    static void bindText(SQLiteStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected City readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its Property index. The flag reads true for any
        // nonzero value, not only 1.
        City entity = new City(cursor.getString(offset + 1), cursor.getString(offset + 2),
                cursor.getString(offset + 3), cursor.getShort(offset + 4) != 0);
        entity.setId(readKey(cursor, offset));
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, City entity, int offset) {
        // Only the whole-row readEntity works. Any base-class path that refills an existing entity
        // in place throws here.
        throw new UnsupportedOperationException("cities are read whole");
    }

    @Override
    protected Long updateKeyAfterInsert(City entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(City entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
