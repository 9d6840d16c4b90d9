package com.jaldatec.module.weather.entity;

/**
 * @description: 权限实体类
 */
public class PermissionEntity {

    /**
     * 读取电话权限显示标题
     */
    public String readPhoneTitle = "";

    /**
     * 写入存储权限显示标题
     */
    public String writeStorageTitle = "";

}
