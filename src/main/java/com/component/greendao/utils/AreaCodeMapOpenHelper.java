/*
 * Extends the generated greenDAO open helper so that a schema upgrade first runs the parent's
 * upgrade and then logs each version step from the old version onward. Because the switch has no
 * breaks, an upgrade from version 1 logs steps 1, 2 and 3, and an upgrade from version 2 logs
 * steps 2 and 3.
 */
package com.component.greendao.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.service.agreendb.db.DaoMaster;

import org.greenrobot.greendao.database.Database;

import unnamed.LogUtils;

public class AreaCodeMapOpenHelper extends DaoMaster.OpenHelper {
    public static final String TAG = "AreaCodeMapOpenHelper";
    /**
     * Holds the context passed to the constructor; no method in this class reads it.
     */
    public Context mContext;

    public AreaCodeMapOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
        this.mContext = context;
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The parent's upgrade runs before the version steps, so any schema work it does happens
        // first.
        super.onUpgrade(db, oldVersion, newVersion);
        LogUtils.printLog(TAG, "xzbUpgrade->AreaCodeMapOpenHelper->onUpgrade()->oldVersion:" + oldVersion + ",newVersion:" + newVersion);
        // When the versions are equal, or on a downgrade, no step runs.
        if (newVersion > oldVersion) {
            // each step falls through to the following ones
            switch (oldVersion) {
                case 1: {
                    LogUtils.log(TAG, "xzbUpgrade->AreaCodeMapOpenHelper->onUpgrade()->1.0 start:");
                }
                case 2: {
                    LogUtils.log(TAG, "xzbUpgrade->AreaCodeMapOpenHelper->onUpgrade()->2.0 start:");
                }

                case 3: {
                    LogUtils.log(TAG, "xzbUpgrade->AreaCodeMapOpenHelper->onUpgrade()->3.0 start:");
                }

            }
        }


    }
}
