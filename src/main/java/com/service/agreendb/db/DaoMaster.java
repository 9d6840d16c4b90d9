/*
 * Holds the schema together. SCHEMA_VERSION is given to both AbstractDaoMaster and OpenHelper, and
 * the constructor registers both DAO classes so each new session gets a DaoConfig for them.
 * createAllTables creates both tables, and OpenHelper calls it when the database file is first
 * created.
 */
package com.service.agreendb.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import unnamed.DaoSession;

/**
 * Master of the schema (the form greenDAO's generator gives, written by hand): knows the DAOs and
 * creates their tables.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * SQLiteOpenHelper compares this number with the stored database version, so raising it
     * triggers onUpgrade on existing installs.
     */
    public static final int SCHEMA_VERSION = 4;

    /** Creates the tables of all DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        AttentionCityEntityDao.createTable(db, ifNotExists);
        CityMapsDao.createTable(db, ifNotExists);
    }

    /**
     * The raw SQLiteDatabase is wrapped in StandardDatabase so that both constructors reach the
     * same Database-based setup.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // A DAO that is not registered here gets no DaoConfig, so sessions built from daoConfigMap
        // would have no DAO for its entity.
        registerDaoClass(AttentionCityEntityDao.class);
        registerDaoClass(CityMapsDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The default session uses IdentityScopeType.Session, which caches keyed entities so that
        // loading the same key in one session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // onCreate runs only on a fresh database file, so plain CREATE TABLE without IF NOT
            // EXISTS is used.
            createAllTables(db, false);
        }
    }
}
