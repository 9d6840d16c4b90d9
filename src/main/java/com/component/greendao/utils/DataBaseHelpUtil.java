/*
 * Groups low-level database housekeeping: deleting a database file by name from the app's
 * databases directory, dropping a table, and running VACUUM. The two SQL helpers run directly on
 * the greenDAO Database handle they are given.
 */
package com.component.greendao.utils;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;

import org.greenrobot.greendao.database.Database;

import unnamed.LogUtils;

public class DataBaseHelpUtil {
    public final static String TAG = "DataBaseHelpUtil";
    /**
     * 功能描述:  删除数据库文件
     *
     * @param context
     * @param dbName
     */
    public static void deleteDbFile(Context context, String dbName) {

        Log.d(TAG, "xzb->DataBaseHelpUtil->deleteDbFile()");
        // The path is built by hand under /data/data/ from the package name rather than asked of
        // the context.
        String baseDir = "/data/data/" + context.getPackageName() + "/databases/";
        try {
            Log.d(TAG, "xzb->DataBaseHelpUtil->copyDbFile()->准备删除" + dbName + "数据库文件");
            File dbFile = new File(baseDir + dbName);
            // The directory is created when it is missing, even though this method only deletes.
            File dir = new File(baseDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            if (dbFile.exists()) {
                dbFile.delete();
            }

        } catch (SecurityException e) {
            Log.d(TAG, "xzb->DataBaseHelpUtil->删除失败:" + e.getMessage());
            e.printStackTrace();
        } catch (Exception e) {
            Log.d(TAG, "xzb->DataBaseHelpUtil->删除失败:" + e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * 功能描述:  删除表
     */
    public static void deleteTable(@NonNull Database db,@NonNull String tableName) {
        LogUtils.log(TAG,"DataBaseHelpUtil->deleteTable()->");
        StringBuilder stringBuilder = new StringBuilder();
                // The table name is concatenated as-is, so it must be a valid SQL identifier, and
                // "if exists" turns a missing table into a no-op.
                stringBuilder.append("drop table if exists ")
                .append(tableName)
                .append(";");
        db.execSQL(stringBuilder.toString());
        LogUtils.log(TAG,"DataBaseHelpUtil->deleteTable()->删除表完成:");
    }

    /**
     * 功能描述:  vacumm操作  对数据库进行压缩

     */
    public static void vacumm(@NonNull Database db) {
        LogUtils.log(TAG,"DataBaseHelpUtil->vacumm()->");
        StringBuilder stringBuilder = new StringBuilder();
        // SQLite's VACUUM rebuilds the database file to reclaim free pages, and it cannot run
        // inside an open transaction.
        stringBuilder.append("VACUUM;");
        db.execSQL(stringBuilder.toString());
        LogUtils.log(TAG,"DataBaseHelpUtil->vacumm()->完成:");
    }
}
