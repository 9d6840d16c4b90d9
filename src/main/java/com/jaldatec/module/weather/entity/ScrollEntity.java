package com.jaldatec.module.weather.entity;

/**
 * @description:    滚动实体类
 */
public class ScrollEntity {

    /**
     * 透明度
     */
    public float alpha = 0f;

}
