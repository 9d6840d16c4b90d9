/*
 * A keyless greenDAO DAO for the CITY_MAPS table, which has three text columns and no primary key.
 * Both bindValues overloads always bind the two area codes and bind the name only when it is
 * non-null; readEntity reads the columns in that same order. Because the key type is Void,
 * readKey, getKey and updateKeyAfterInsert return null and hasKey returns false, so no row carries
 * a key to look it up by.
 */
package com.service.agreendb.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.service.agreendb.entity.CityMaps;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession;

/**
 * DAO for the area-code map table CITY_MAPS (the form greenDAO's generator gives, written by hand).
 */
public class CityMapsDao extends AbstractDao<CityMaps, Void> {

    public static final String TABLENAME = "CITY_MAPS";

    /**
     * Properties of entity CityMaps.
     */
    public static class Properties {
        public final static Property AreaCode = new Property(0, String.class, "areaCode", false, "AREA_CODE");
        public final static Property NewAreaCode = new Property(1, String.class, "newAreaCode", false, "NEW_AREA_CODE");
        public final static Property NewAreaName = new Property(2, String.class, "newAreaName", false, "NEW_AREA_NAME");
    }

    public CityMapsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AREA_CODE and NEW_AREA_CODE are NOT NULL, and bindValues binds them with bindString,
        // which rejects null. An entity with a null area code therefore fails when it is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"CITY_MAPS\" (" +
                "\"AREA_CODE\" TEXT NOT NULL ," +
                "\"NEW_AREA_CODE\" TEXT NOT NULL ," +
                "\"NEW_AREA_NAME\" TEXT);");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, CityMaps entity) {
        // Bindings are cleared first because a null name is skipped; without this step, the
        // previous row's name would stay bound at parameter 3.
        stmt.clearBindings();
        stmt.bindString(1, entity.getAreaCode());
        stmt.bindString(2, entity.getNewAreaCode());
        String newAreaName = entity.getNewAreaName();
        if (newAreaName != null) {
            stmt.bindString(3, newAreaName);
        }
    }

    /**
     * This overload repeats the same binding on the raw SQLiteStatement, so any column change must
     * be made in both overloads.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, CityMaps entity) {
        stmt.clearBindings();
        stmt.bindString(1, entity.getAreaCode());
        stmt.bindString(2, entity.getNewAreaCode());
        String newAreaName = entity.getNewAreaName();
        if (newAreaName != null) {
            stmt.bindString(3, newAreaName);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public CityMaps readEntity(Cursor cursor, int offset) {
        // The first two columns are read with no null check, which relies on their NOT NULL
        // constraint; only the name can come back null.
        return new CityMaps(cursor.getString(offset), cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    public void readEntity(Cursor cursor, CityMaps entity, int offset) {
        entity.setAreaCode(cursor.getString(offset));
        entity.setNewAreaCode(cursor.getString(offset + 1));
        entity.setNewAreaName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Void updateKeyAfterInsert(CityMaps entity, long rowId) {
        // There is no key column to fill from rowId, so the inserted entity is left unchanged.
        return null;
    }

    @Override
    public Void getKey(CityMaps entity) {
        return null;
    }

    @Override
    public boolean hasKey(CityMaps entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
