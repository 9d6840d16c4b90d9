/*
 * Picks the environment push tag: "Product" when EnvironmentType reports Product, "Test" for every
 * other value. The choice is logged.
 */
package com.jaldatec.module.weather.jpush;

import android.util.Log;

import unnamed.EnvironmentType;

public class TagManage {
    public static final String TAG = "TagManage";

    //获取环境标签
    public static String getEnvirTag() {
        String tag = "";
        switch (EnvironmentType.getEnvironment()){
            case Product:
                tag = "Product";
                break;
            default:
                //其余环境为测试环境标签
                tag = "Test";
                break;
        }

        Log.d(TAG, "getEnvirTag()->tag: " + tag);

        return tag;
    }


}
