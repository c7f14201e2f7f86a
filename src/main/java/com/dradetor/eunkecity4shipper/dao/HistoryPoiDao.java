/*
 * Maps HistoryPoi entities to the HISTORY_POI table the way CityDao does for cities, reusing
 * CityDao.bindText for the text columns. Columns run id, name, address, city, lat, lng, time. The
 * Property indexes, statement slots (index plus one) and cursor offsets all follow that order. The
 * table makes name, address and city unique together, so a plain insert of a place already stored
 * violates that constraint.
 */
package com.dradetor.eunkecity4shipper.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table HISTORY_POI.
 */
public class HistoryPoiDao extends AbstractDao<HistoryPoi, Long> {

    public static final String TABLENAME = "HISTORY_POI";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Address = new Property(2, String.class, "address", false, "ADDRESS");
        public final static Property City = new Property(3, String.class, "city", false, "CITY");
        public final static Property Lat = new Property(4, double.class, "lat", false, "LAT");
        public final static Property Lng = new Property(5, double.class, "lng", false, "LNG");
        public final static Property time = new Property(6, long.class, "time", false, "TIME");
    }

    public HistoryPoiDao(DaoConfig config) {
        super(config);
    }

    public static void createTable(SQLiteDatabase db) {
        // SQLite treats NULLs as distinct in a UNIQUE clause, so rows whose name, address or city
        // is null never collide with each other.
        db.execSQL("CREATE TABLE IF NOT EXISTS \"HISTORY_POI\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "\"NAME\" TEXT,\"ADDRESS\" TEXT,\"CITY\" TEXT,\"LAT\" REAL NOT NULL,\"LNG\" REAL NOT NULL,"
                + "\"TIME\" INTEGER NOT NULL,UNIQUE (\"NAME\",\"ADDRESS\",\"CITY\"));");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, HistoryPoi entity) {
        // Clearing first makes a null id or null text bind NULL rather than the previous entity's
        // value.
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        CityDao.bindText(stmt, 2, entity.getName());
        CityDao.bindText(stmt, 3, entity.getAddress());
        CityDao.bindText(stmt, 4, entity.getCity());
        // Latitude goes to slot 5 and longitude to slot 6, matching the LAT and LNG column order.
        stmt.bindDouble(5, entity.getLat());
        stmt.bindDouble(6, entity.getLng());
        stmt.bindLong(7, entity.getTime());
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected HistoryPoi readEntity(Cursor cursor, int offset) {
        // The HistoryPoi constructor takes longitude before latitude. So LNG at offset 5 is passed
        // before LAT at offset 4, and swapping them would exchange the coordinates on every read.
        HistoryPoi entity = new HistoryPoi(cursor.getString(offset + 1), cursor.getString(offset + 2),
                cursor.getString(offset + 3), cursor.getDouble(offset + 5), cursor.getDouble(offset + 4),
                cursor.getLong(offset + 6));
        entity.setId(readKey(cursor, offset));
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, HistoryPoi entity, int offset) {
        // Only the whole-row readEntity works. Refilling an existing place in place throws.
        throw new UnsupportedOperationException("places are read whole");
    }

    @Override
    protected Long updateKeyAfterInsert(HistoryPoi entity, long rowId) {
        // Writes the AUTOINCREMENT row id back so a later update or delete by key finds the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(HistoryPoi entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
