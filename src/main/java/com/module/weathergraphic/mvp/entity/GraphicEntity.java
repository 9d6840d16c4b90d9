/*
 * Holds the two encoded response fields that the presenter decodes and parses separately.
 */
package com.module.weathergraphic.mvp.entity;

/**
 * ================================================
 *  雷达降雨图展示实体
 *
 * ================================================
 */
public class GraphicEntity {
    public String weather_map;
    public String minutes_img;
}
