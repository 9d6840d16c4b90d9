/*
 * Holds one debug record: a type, a string tag, and a Bundle of values keyed by KEY enum names.
 * getText turns the Bundle into display text according to the type, and only COMMON yields
 * content.
 */
package com.jaldatec.module.weather.modules.debugtool.item;

import android.os.Bundle;

/**
 * 归结一条调测记录
 */
public class DebugInfoItem {
    public static enum TYPE {
        COMMON,//一般条目

        OTHER,//其它条目，待实现
    }

    public static enum KEY {
        COMMENT,//信息内容备注

        OTHER_KEY1,//其它...

        OTHER_KEY2,//其它...
    }

    public TYPE mType;
    /**
     * Values are stored under key.name(), so putString(KEY.COMMENT, ...) writes the very entry
     * that getText reads back for a COMMON item.
     */
    public Bundle mBundle = new Bundle();
    public String mTag;

    public DebugInfoItem() {
        mType = TYPE.COMMON;
    }

    /**
     * 设置数据类型
     */
    public void setType(TYPE type) {
        mType = type;
    }

    public TYPE getType() {
        return mType;
    }

    /**
     * 获取数据内容，格式由mType解析
     */
    public Bundle getData() {
        return mBundle;
    }

    /**
     * 添加数据内容
     */
    public void putInt(KEY key, int val) {
        mBundle.putInt(key.name(), val);
    }

    public void putString(KEY key, String val) {
        mBundle.putString(key.name(), val);
    }

    /**
     * 获取数据Tag值
     */
    public String getTag() {
        return mTag;
    }

    /**
     * 设置数据Tag值
     */
    public void setTag(String tag) {
        mTag = tag;
    }

    /**
     * 按类型解析内容返回字符串用于显示
     */
    public String getText() {
        String strRet = "";
        switch (mType) {
            case COMMON:
                // A missing COMMENT entry gives an empty string rather than null, and any type
                // other than COMMON also returns an empty string.
                strRet += mBundle.getString(KEY.COMMENT.name(), "");
                break;

            default:
                break;
        }
        return strRet;
    }

}
