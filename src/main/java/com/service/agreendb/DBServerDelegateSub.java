/*
 * An ARouter IProvider contract over AttentionCityEntity records. It covers queries and counts,
 * insert, update and delete, the located-city and default-city lookups, and a stored flag for
 * whether the default city was set by hand.
 */
package com.service.agreendb;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.service.agreendb.entity.AttentionCityEntity;

import java.util.List;

import unnamed.TransactionWork;

/**
 * The database component's service for the attended cities (routed by ARouter).
 */
public interface DBServerDelegateSub extends IProvider {
    boolean isManualSettingDefaultCity();

    void saveManualSetDefaultCityFlag(boolean flag);

    List<AttentionCityEntity> queryAllAttentionCitys();

    boolean insertOrUpdateAllCitys(List<AttentionCityEntity> attentionCityEntityList);

    long queryAttentionCityCounts();

    AttentionCityEntity queryLocationedCity();

    AttentionCityEntity queryDefaultedCity();

    void insertCity(AttentionCityEntity attentionCityEntity);

    boolean deleteCity(AttentionCityEntity bean);

    /**
     * The method takes both the current and the new default city, so one call can move the default
     * from src to dst.
     */
    void updateDefaultCity(AttentionCityEntity src, AttentionCityEntity dst);

    void updateCity(AttentionCityEntity dst);

    void optionWorkInTransaction(TransactionWork work);

    AttentionCityEntity queryCityByAreaCode(String areaCode);
}
