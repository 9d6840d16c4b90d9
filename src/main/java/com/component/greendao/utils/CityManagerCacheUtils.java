/*
 * Keeps the city-manager flags and the recommend-scene string in an MMKV store named
 * CityManagerCache, exposed as SharedPreferences. Every getter and setter goes through
 * getSharedPreferences. On first access, that method imports the old SharedPreferences file of the
 * same name into MMKV, clears the old file and sets a marker so the import happens once. The
 * setters only call put on the editor and never call apply or commit, so they rely on MMKV's
 * editor writing on each put.
 */
package com.component.greendao.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.component.greendao.DBServerDelegateService;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Method;

import unnamed.ExecutorFactory;
import unnamed.PreferenceUtils;

public class CityManagerCacheUtils {

    public static final String FILE_NAME = "CityManagerCache";

    private static final String DEFAULT_CITY_FLAG = "city_manager_default_attention_city_flag";
    private static final String RECOMMEND_SCENE = "city_manager_recommend_city_scene";
    private static final String USER_MANUAL_SET_DEFAULT_CITY = "USER_MANUAL_SET_DEFAULT_CITY";


    public static SharedPreferences getSharedPreferences() {
        MMKV mmkv = MMKV.mmkvWithID(FILE_NAME, Context.MODE_PRIVATE);
        // The marker lives in the same MMKV store, and its default of true means a store without
        // the marker is treated as not yet migrated.
        String MIGRATION_KEY = FILE_NAME+"_migration";

        if (mmkv.getBoolean(MIGRATION_KEY, true)) {
            // move the old SharedPreferences data into MMKV once
            SharedPreferences old_man = PreferenceUtils.getSharedPreferences(DBServerDelegateService.getInstance().getContext(), FILE_NAME, Context.MODE_PRIVATE);
            mmkv.importFromSharedPreferences(old_man);
            // Clearing the old file after the import means that a repeated import would find
            // nothing left to copy.
            old_man.edit().clear().apply();
            // The marker is set only after the import and clear steps, so a failure before this
            // line leads to another migration attempt on the next access.
            mmkv.putBoolean(MIGRATION_KEY, false);
        }

        return mmkv;
    }

    public static SharedPreferences.Editor getEditor() {
        return getSharedPreferences().edit();
    }


    public static void saveDefaultAttentionCityFlag(boolean flag) {
        getEditor().putBoolean(DEFAULT_CITY_FLAG, flag);
    }

    public static boolean getDefaultAttentionCityFlag() {
        return getSharedPreferences().getBoolean(DEFAULT_CITY_FLAG, false);
    }

    public static void saveRecommendCityScene(String scene) {
        getEditor().putString(RECOMMEND_SCENE, scene);
    }

    public static String getRecommendCityScene() {
        return getSharedPreferences().getString(RECOMMEND_SCENE, "");
    }

    public static void saveUserManualSetDefaultCityFlag(boolean flag) {
        getEditor().putBoolean(USER_MANUAL_SET_DEFAULT_CITY, flag);
    }

    public static boolean getUserManualSetDefaultCityFlag() {
        return getSharedPreferences().getBoolean(USER_MANUAL_SET_DEFAULT_CITY, false);
    }

    /**
     * 功能描述:  通过反射调用apply，调用失败时在线程池中执行commit
     */
    public static class SharedPreferencesCompat {
        /**
         * The apply method is looked up once by reflection, when the class loads, and reused for
         * every call.
         */
        public static final Method sApplyMethod = findApplyMethod();

        public static Method findApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }
            return null;
        }

        /**
         * Invokes apply through reflection; if the invocation throws, the editor is committed
         * instead on a thread from ExecutorFactory, so the caller does not block on the write.
         */
        public static void apply(final SharedPreferences.Editor editor) {
            try {
                if (sApplyMethod != null) {
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (Exception e) {
                ExecutorFactory.newExecutor("\u200bcom.component.greendao.utils.CityManagerCacheUtils$SharedPreferencesCompat")
                        .execute(new Runnable() {
                            @Override
                            public void run() {
                                editor.commit();
                            }
                        });
            }
        }
    }
}
