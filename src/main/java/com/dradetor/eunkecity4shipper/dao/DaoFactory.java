/*
 * Opens one writable SQLite database and caches one DAO instance per DAO class on top of it. The
 * CITY and HISTORY_POI tables are created the first time the file is made. getInstance builds the
 * singleton from the application context. getDao creates each DAO by reflection on its first
 * request and returns that same object afterwards.
 */
package com.dradetor.eunkecity4shipper.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the app's one database and hands out a DAO per table.
 */
public class DaoFactory {

    private static DaoFactory instance;
    private final SQLiteDatabase db;
    private final Map<Class<?>, Object> daos = new HashMap<>();

    private DaoFactory(Context context) {
        // The version is 1 and onUpgrade is empty, so raising the version number would run no
        // schema change.
        db = new SQLiteOpenHelper(context.getApplicationContext(), "dradetor.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                CityDao.createTable(db);
                HistoryPoiDao.createTable(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    public static synchronized DaoFactory getInstance(Context context) {
        if (instance == null) {
            instance = new DaoFactory(context);
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getDao(Class<T> daoClass) {
        Object dao = daos.get(daoClass);
        if (dao == null) {
            try {
                // A class without a public constructor taking DaoConfig fails at the next line,
                // and the reflective error is rethrown wrapped in IllegalArgumentException.
                DaoConfig config = new DaoConfig(db, (Class<? extends AbstractDao<?, ?>>) daoClass);
                // With no identity scope, each load returns fresh entity objects rather than
                // shared cached ones.
                config.initIdentityScope(IdentityScopeType.None);
                dao = daoClass.getConstructor(DaoConfig.class).newInstance(config);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
            daos.put(daoClass, dao);
        }
        return (T) dao;
    }
}
