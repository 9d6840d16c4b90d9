/*
 * Maps AttentionCityEntity to the table ATTENTION_CITY_ENTITY for greenDAO. createTable defines
 * sixteen columns, bindValues writes an entity into statement parameters 1 to 16 in column order,
 * and readEntity reads cursor columns offset to offset+15 back in that same order. The Property
 * ordinals, the CREATE TABLE order, the bind indexes and the read offsets must stay aligned. After
 * an insert, updateKeyAfterInsert stores the generated row id on the entity.
 */
package com.service.agreendb.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.service.agreendb.entity.AttentionCityEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession;

/**
 * DAO for the attended cities, table ATTENTION_CITY_ENTITY (the form greenDAO's generator gives,
 * written by hand). The persisted properties are those of the entity's full constructor.
 */
public class AttentionCityEntityDao extends AbstractDao<AttentionCityEntity, Long> {

    public static final String TABLENAME = "ATTENTION_CITY_ENTITY";

    /**
     * Properties of entity AttentionCityEntity.
     */
    public static class Properties {
        /**
         * A Property's ordinal is its column position, so its bind index is ordinal+1 and its read
         * offset is offset+ordinal. For example, CityType with ordinal 3 is bound at 4 and read at
         * offset+3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AreaCode = new Property(1, String.class, "areaCode", false, "AREA_CODE");
        public final static Property CityName = new Property(2, String.class, "cityName", false, "CITY_NAME");
        public final static Property CityType = new Property(3, int.class, "cityType", false, "CITY_TYPE");
        public final static Property ParentAreaCode = new Property(4, String.class, "parentAreaCode", false, "PARENT_AREA_CODE");
        public final static Property SkyCondition = new Property(5, String.class, "skyCondition", false, "SKY_CONDITION");
        public final static Property LowestTemperature = new Property(6, String.class, "lowestTemperature", false, "LOWEST_TEMPERATURE");
        public final static Property HighestTemperature = new Property(7, String.class, "highestTemperature", false, "HIGHEST_TEMPERATURE");
        public final static Property WeatherDate = new Property(8, String.class, "weatherDate", false, "WEATHER_DATE");
        public final static Property AttentionTime = new Property(9, String.class, "attentionTime", false, "ATTENTION_TIME");
        public final static Property IsDefault = new Property(10, int.class, "isDefault", false, "IS_DEFAULT");
        public final static Property IsPosition = new Property(11, int.class, "isPosition", false, "IS_POSITION");
        public final static Property InsertFrom = new Property(12, int.class, "insertFrom", false, "INSERT_FROM");
        public final static Property DefaultCityFrom = new Property(13, int.class, "defaultCityFrom", false, "DEFAULT_CITY_FROM");
        public final static Property SunRiseTime = new Property(14, String.class, "sunRiseTime", false, "SUN_RISE_TIME");
        public final static Property SunSetTime = new Property(15, String.class, "sunSetTime", false, "SUN_SET_TIME");
    }

    public AttentionCityEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes "CREATE TABLE IF NOT EXISTS" and does
        // nothing on an existing table; with false, it fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The int fields are NOT NULL because the entity's int getters cannot yield null; the
        // String fields stay nullable. _id is AUTOINCREMENT, so keys are never reused.
        db.execSQL("CREATE TABLE " + constraint + "\"ATTENTION_CITY_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"AREA_CODE\" TEXT," +
                "\"CITY_NAME\" TEXT," +
                "\"CITY_TYPE\" INTEGER NOT NULL ," +
                "\"PARENT_AREA_CODE\" TEXT," +
                "\"SKY_CONDITION\" TEXT," +
                "\"LOWEST_TEMPERATURE\" TEXT," +
                "\"HIGHEST_TEMPERATURE\" TEXT," +
                "\"WEATHER_DATE\" TEXT," +
                "\"ATTENTION_TIME\" TEXT," +
                "\"IS_DEFAULT\" INTEGER NOT NULL ," +
                "\"IS_POSITION\" INTEGER NOT NULL ," +
                "\"INSERT_FROM\" INTEGER NOT NULL ," +
                "\"DEFAULT_CITY_FROM\" INTEGER NOT NULL ," +
                "\"SUN_RISE_TIME\" TEXT," +
                "\"SUN_SET_TIME\" TEXT);");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, AttentionCityEntity entity) {
        // Bindings are cleared first because a compiled statement is reused across entities. Null
        // fields are skipped rather than bound, so without this step a null would keep the
        // previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound (NULL), so SQLite assigns the next AUTOINCREMENT
        // key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        bindText(stmt, 2, entity.getAreaCode());
        bindText(stmt, 3, entity.getCityName());
        stmt.bindLong(4, entity.getCityType());
        bindText(stmt, 5, entity.getParentAreaCode());
        bindText(stmt, 6, entity.getSkyCondition());
        bindText(stmt, 7, entity.getLowestTemperature());
        bindText(stmt, 8, entity.getHighestTemperature());
        bindText(stmt, 9, entity.getWeatherDate());
        bindText(stmt, 10, entity.getAttentionTime());
        stmt.bindLong(11, entity.getIsDefault());
        stmt.bindLong(12, entity.getIsPosition());
        stmt.bindLong(13, entity.getInsertFrom());
        stmt.bindLong(14, entity.getDefaultCityFrom());
        bindText(stmt, 15, entity.getSunRiseTime());
        bindText(stmt, 16, entity.getSunSetTime());
    }

    /**
     * A null value is skipped, and after clearBindings that leaves the parameter as SQL NULL.
     */
    private static void bindText(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, AttentionCityEntity entity) {
        // The raw SQLiteStatement is wrapped and passed to the other overload, so both paths share
        // one binding order.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the _id column at offset; a NULL there gives a null key.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public AttentionCityEntity readEntity(Cursor cursor, int offset) {
        // A new entity is built with the no-argument constructor and then filled by the
        // three-argument readEntity, so the column reading lives in one place.
        AttentionCityEntity entity = new AttentionCityEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    private static String text(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    public void readEntity(Cursor cursor, AttentionCityEntity entity, int offset) {
        // Each read offset is its bind index minus one; for example, IS_DEFAULT is bound at
        // parameter 11 and read at offset+10.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setAreaCode(text(cursor, offset + 1));
        entity.setCityName(text(cursor, offset + 2));
        // getInt is called without a null check, which relies on the column being NOT NULL.
        entity.setCityType(cursor.getInt(offset + 3));
        entity.setParentAreaCode(text(cursor, offset + 4));
        entity.setSkyCondition(text(cursor, offset + 5));
        entity.setLowestTemperature(text(cursor, offset + 6));
        entity.setHighestTemperature(text(cursor, offset + 7));
        entity.setWeatherDate(text(cursor, offset + 8));
        entity.setAttentionTime(text(cursor, offset + 9));
        entity.setIsDefault(cursor.getInt(offset + 10));
        entity.setIsPosition(cursor.getInt(offset + 11));
        entity.setInsertFrom(cursor.getInt(offset + 12));
        entity.setDefaultCityFrom(cursor.getInt(offset + 13));
        entity.setSunRiseTime(text(cursor, offset + 14));
        entity.setSunSetTime(text(cursor, offset + 15));
    }

    @Override
    protected final Long updateKeyAfterInsert(AttentionCityEntity entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY, SQLite's rowId equals _id, so the inserted entity
        // takes that value as its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AttentionCityEntity entity) {
        // A null entity gives a null key here, while hasKey calls getId directly and so needs a
        // non-null entity.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(AttentionCityEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO refresh an existing entity object in place through the
        // three-argument readEntity.
        return true;
    }
}
