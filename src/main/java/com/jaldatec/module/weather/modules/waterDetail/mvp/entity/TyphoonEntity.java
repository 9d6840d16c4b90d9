package com.jaldatec.module.weather.modules.waterDetail.mvp.entity;

/**
 * The weather server's typhoon group: the active typhoons, encoded (see TyphoonItemsExtractor).
 */
public class TyphoonEntity {
    public String typhoon;
}
