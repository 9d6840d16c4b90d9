/*
 * Wraps one greenDAO session over the AttentionCity.db file, opened once by a lazily made
 * singleton with the context from DBServerDelegateService. Reads go straight to the attended-city
 * DAO. Every write goes through inTx, which runs it in a session transaction and, when it throws,
 * logs and returns false, so a failed multi-step write keeps none of its steps. The combined
 * methods pair the write of the city giving up its place with the write of the new location or
 * default city, so the table never shows one change without the other.
 */
package com.component.greendao.db;

import android.util.Log;

import com.component.greendao.DBServerDelegateService;
import com.service.agreendb.db.AttentionCityEntityDao;
import com.service.agreendb.db.DaoMaster;
import com.service.agreendb.entity.AttentionCityEntity;

import java.util.List;

import unnamed.DaoSession;
import unnamed.TransactionWork;

/**
 * Keeps the greenDAO session of the attended-city database and does its reads and writes. Every
 * write that touches several rows runs in one transaction; a write reports false when it throws.
 */
public class GreenDaoManager {
    public static final String TAG = "GreenDaoManager";
    public static final String DB_NAME = "AttentionCity.db";

    public static volatile GreenDaoManager mInstance;
    private final DaoSession daoSession;

    private GreenDaoManager() {
        // Opening the writable database here means the first getInstance call opens the file on
        // the calling thread.
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(DBServerDelegateService.getInstance().getContext(), DB_NAME) {
        };
        daoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
    }

    public static GreenDaoManager getInstance() {
        // The volatile field lets threads skip the lock once it is set, and the second check
        // inside the lock stops two threads that both saw null from each opening the database.
        if (mInstance == null) {
            synchronized (GreenDaoManager.class) {
                if (mInstance == null) {
                    mInstance = new GreenDaoManager();
                }
            }
        }
        return mInstance;
    }

    private AttentionCityEntityDao dao() {
        return daoSession.getAttentionCityEntityDao();
    }

    private boolean inTx(TransactionWork work) {
        try {
            // work::work adapts TransactionWork to the Runnable that runInTx takes; runInTx rolls
            // the transaction back when the work throws.
            daoSession.runInTx(work::work);
            return true;
        } catch (Exception e) {
            Log.d(TAG, "write failed: " + e.getMessage());
            return false;
        }
    }

    /**
     * The result is dropped, so a failure here is only logged.
     */
    public void optionWorkInTransaction(TransactionWork work) {
        inTx(work);
    }

    /** Inserts the city unless a city of the same area code is already attended. */
    public boolean insertAttentionCity(AttentionCityEntity entity) {
        // false covers both a duplicate area code and a failed insert.
        if (queryAttentionCityByAreaCode(entity.getAreaCode()) != null) {
            return false;
        }
        return directInsertAttentionCity(entity);
    }

    /**
     * Skips the duplicate check, so it may store a second row with the same area code.
     */
    public boolean directInsertAttentionCity(AttentionCityEntity entity) {
        return inTx(() -> dao().insert(entity));
    }

    public boolean directInsertOrReplaceAttentionCitys(List<AttentionCityEntity> list) {
        return inTx(() -> dao().insertOrReplaceInTx(list));
    }

    /**
     * A null entity is ignored without opening a transaction.
     */
    public void updateAttentionCity(AttentionCityEntity entity) {
        if (entity != null) {
            inTx(() -> dao().update(entity));
        }
    }

    public boolean deleteAttentionCity(AttentionCityEntity entity) {
        return inTx(() -> dao().delete(entity));
    }

    public void deleteAttentionCityById(Long id) {
        inTx(() -> dao().deleteByKey(id));
    }

    public boolean deleteAttentionCityByAreaCode(String areaCode) {
        List<AttentionCityEntity> list = dao().queryBuilder()
                .where(AttentionCityEntityDao.Properties.AreaCode.eq(areaCode)).list();
        // No matching row gives false without a transaction; otherwise every row with that code is
        // deleted together.
        return !list.isEmpty() && inTx(() -> dao().deleteInTx(list));
    }

    public AttentionCityEntity queryAttentionCityByAreaCode(String areaCode) {
        // limit(1) keeps unique() from throwing when several rows share the code; no row gives
        // null.
        return dao().queryBuilder().where(AttentionCityEntityDao.Properties.AreaCode.eq(areaCode))
                .limit(1).unique();
    }

    public AttentionCityEntity selectDefaultAttentionCity() {
        // When more than one row is flagged, the query returns only one of them.
        return dao().queryBuilder().where(AttentionCityEntityDao.Properties.IsDefault.eq(1)).limit(1).unique();
    }

    public AttentionCityEntity selectLocationedAttentionCity() {
        return dao().queryBuilder().where(AttentionCityEntityDao.Properties.IsPosition.eq(1)).limit(1).unique();
    }

    public List<AttentionCityEntity> selectAllAttentionCity() {
        return dao().loadAll();
    }

    /**
     * A row count, not a yes/no: 0 means no city is attended.
     */
    public long queryHasAttentionedCitys() {
        return dao().count();
    }

    // The combined writes below: "old" is the city that gives up its place, "position" the new
    // location city, "default" the city that becomes the default (each may be written as given).

    public void directDeletePositionDefaultThenInsertPositionAttentionCity(AttentionCityEntity old, AttentionCityEntity position) {
        // Delete first, then insert; if the insert throws, the delete is rolled back as well.
        inTx(() -> { dao().delete(old); dao().insert(position); });
    }

    public void directDeletePositionDefaultThenUpdatePositionAttentionCity(AttentionCityEntity old, AttentionCityEntity position) {
        inTx(() -> { dao().delete(old); dao().update(position); });
    }

    public void directDeletePositionThenInsertPositionUpdateDefaultAttentionCity(AttentionCityEntity old, AttentionCityEntity position, AttentionCityEntity def) {
        // def may be null, and then only the delete and the insert are written.
        inTx(() -> { dao().delete(old); dao().insert(position); updateIfGiven(def); });
    }

    public void directDeletePositionThenUpdatePositionDefaultAttentionCity(AttentionCityEntity old, AttentionCityEntity position, AttentionCityEntity def) {
        inTx(() -> { dao().delete(old); dao().update(position); updateIfGiven(def); });
    }

    public boolean directUpdateDefaultThenUpdatePositionToDefaultAttentionCity(AttentionCityEntity old, AttentionCityEntity def) {
        // Both rows are written exactly as passed, old first; this method sets no flags itself, so
        // the entities must already carry their new values.
        return inTx(() -> { dao().update(old); dao().update(def); });
    }

    public void directUpdatePositionDefaultThenInsertPositionAttentionCity(AttentionCityEntity old, AttentionCityEntity position) {
        inTx(() -> { dao().update(old); dao().insert(position); });
    }

    public void directUpdatePositionDefaultThenUpdatePositionAttentionCity(AttentionCityEntity old, AttentionCityEntity position) {
        inTx(() -> { dao().update(old); dao().update(position); });
    }

    public boolean directUpdatePositionThenInsertPositionUpdateDefaultAttentionCity(AttentionCityEntity old, AttentionCityEntity position, AttentionCityEntity def) {
        return inTx(() -> { dao().update(old); dao().insert(position); updateIfGiven(def); });
    }

    public boolean directUpdatePositionThenUpdatePositionDefaultAttentionCity(AttentionCityEntity old, AttentionCityEntity position, AttentionCityEntity def) {
        return inTx(() -> { dao().update(old); dao().update(position); updateIfGiven(def); });
    }

    public boolean directInsertPositionThenUpdateDefaultAttentionCity(AttentionCityEntity position, AttentionCityEntity def) {
        return inTx(() -> { dao().insert(position); updateIfGiven(def); });
    }

    public boolean insertPositionThenUpdateDefaultAttentionCity(AttentionCityEntity position, AttentionCityEntity def) {
        // Same write as directInsertPositionThenUpdateDefaultAttentionCity, with no extra checks.
        return directInsertPositionThenUpdateDefaultAttentionCity(position, def);
    }

    public boolean noOldPositionThenUpdatePositionUpdateDefaultAttentionCity(AttentionCityEntity position, AttentionCityEntity def) {
        // Either entity may be null; with both null, the transaction writes nothing and still
        // returns true.
        return inTx(() -> { updateIfGiven(position); updateIfGiven(def); });
    }

    public boolean userManualDeleteDefaultCity(AttentionCityEntity old) {
        return deleteAttentionCity(old);
    }

    public boolean userManualDeleteDefaultThenSetNewDefaultCity(AttentionCityEntity old, AttentionCityEntity def) {
        return inTx(() -> { dao().delete(old); dao().update(def); });
    }

    public boolean userManualSetNewDefaultAttentionCity(AttentionCityEntity other, AttentionCityEntity def) {
        return inTx(() -> { dao().update(other); dao().update(def); });
    }

    /**
     * A skipped null counts as success, so a missing default never fails the surrounding write.
     */
    private void updateIfGiven(AttentionCityEntity entity) {
        if (entity != null) {
            dao().update(entity);
        }
    }
}
