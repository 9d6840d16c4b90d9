/*
 * Builds AttentionCityEntity records for saving as attended cities from three source types: area
 * info responses, search results and area entries. Each builder copies the area code, name, city
 * type and parent area code, stamps the attention time with DateUtils2.getNowTime() and sets the
 * insert source to 1. The builders share no state and can be called in any order.
 */
package com.component.editcity.utils;

import androidx.annotation.NonNull;

import com.component.editcity.entitys.AreaEntity;
import com.component.editcity.entitys.AreaInfoResponseEntity;
import com.component.editcity.entitys.SearchCityResponseEntity;
import com.service.agreendb.entity.AttentionCityEntity;

import unnamed.DateUtils2;

/**
 * 天气相关的城市助手
 */
public class WeatherCityHelper {

    /**
     * 将City转换为保存在数据库中的Entity
     */
    @NonNull
    public static AttentionCityEntity getUserAttentionCityEntity(@NonNull AreaInfoResponseEntity cityEntity) {
        // A new entity is created on every call, so the caller owns the returned object and
        // nothing is cached between calls.
        AttentionCityEntity attentionCityEntity = new AttentionCityEntity();
        attentionCityEntity.setAreaCode(cityEntity.getAreaCode());
        attentionCityEntity.setCityName(cityEntity.getAreaName());
        attentionCityEntity.setAttentionTime(DateUtils2.getNowTime());
        attentionCityEntity.setCityType(cityEntity.getCityType());
        attentionCityEntity.setParentAreaCode(cityEntity.getParentAreaCode());
        attentionCityEntity.setInsertFrom(1);
        return attentionCityEntity;

    }

    /**
     * Same mapping for a search result: only the source type differs, and the same fields are
     * copied.
     */
    @NonNull
    public static AttentionCityEntity getUserSearchAttentionCityEntity(@NonNull SearchCityResponseEntity cityEntity) {
        AttentionCityEntity attentionCityEntity = new AttentionCityEntity();
        attentionCityEntity.setAreaCode(cityEntity.getAreaCode());
        attentionCityEntity.setCityName(cityEntity.getAreaName());
        attentionCityEntity.setAttentionTime(DateUtils2.getNowTime());
        attentionCityEntity.setInsertFrom(1);
        attentionCityEntity.setParentAreaCode(cityEntity.getParentAreaCode());
        attentionCityEntity.setCityType(cityEntity.getCityType());
        return attentionCityEntity;

    }


    @NonNull
    public static AttentionCityEntity getUserAttentionCityEntity(@NonNull AreaEntity areaEntity) {
        AttentionCityEntity attentionCityEntity = new AttentionCityEntity();
        attentionCityEntity.setAreaCode(areaEntity.getAreaCode());
        // AreaEntity exposes its name through getName, which is stored as the city name just as
        // getAreaName is in the other two builders.
        attentionCityEntity.setCityName(areaEntity.getName());
        attentionCityEntity.setAttentionTime(DateUtils2.getNowTime());
        attentionCityEntity.setInsertFrom(1);
        attentionCityEntity.setCityType(areaEntity.getCityType());
        attentionCityEntity.setParentAreaCode(areaEntity.getParentAreaCode());
        return attentionCityEntity;
    }
}
