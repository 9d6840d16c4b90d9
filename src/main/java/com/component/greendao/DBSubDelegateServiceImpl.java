/*
 * Registered with ARouter under "/dbComponent/component" as the DBServerDelegateSub
 * implementation, so other modules reach the attention-city storage through this class. Nearly
 * every method forwards to the GreenDaoManager singleton; insertion goes through
 * AttentionCityHelper, and the manual-default-city flag goes through CityManagerCacheUtils. The
 * class keeps no state of its own, and init is empty, so any method can be called right after the
 * route resolves.
 */
package com.component.greendao;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.component.greendao.db.AttentionCityHelper;
import com.component.greendao.db.GreenDaoManager;
import com.component.greendao.utils.CityManagerCacheUtils;
import com.service.agreendb.DBServerDelegateSub;
import com.service.agreendb.entity.AttentionCityEntity;

import java.util.List;

import unnamed.TransactionWork;

/**
* @description 模块间通讯 Service
*/
@Route(path = "/dbComponent/component")
public class DBSubDelegateServiceImpl implements DBServerDelegateSub {

    /**
     * 是否设置手动设置默认城市标记
     *
     * @return true已设置 false 未设置
     */
    @Override
    public boolean isManualSettingDefaultCity() {
        return CityManagerCacheUtils.getUserManualSetDefaultCityFlag();
    }

    @Override
    public void saveManualSetDefaultCityFlag(boolean flag) {
        CityManagerCacheUtils.saveUserManualSetDefaultCityFlag(flag);
    }

    /**
     * 1.查询表中所有记录
     */
    @Override
    public List<AttentionCityEntity> queryAllAttentionCitys() {
        return GreenDaoManager.getInstance().selectAllAttentionCity();
    }


    /**
     * 2.直接插入或者覆盖所有的城市数据
     */
    @Override
    public boolean insertOrUpdateAllCitys(List<AttentionCityEntity> attentionCityEntityList) {
        return GreenDaoManager.getInstance().directInsertOrReplaceAttentionCitys(attentionCityEntityList);
    }

    /**
     * 3.查询表中关注城市数量
     */
    @Override
    public long queryAttentionCityCounts() {
        return GreenDaoManager.getInstance().queryHasAttentionedCitys();
    }


    /**
     * 4.查询定位城市
     */
    @Override
    public AttentionCityEntity queryLocationedCity() {
        return GreenDaoManager.getInstance().selectLocationedAttentionCity();
    }


    /**
     * 5.查询表中的默认城市
     */
    @Override
    public AttentionCityEntity queryDefaultedCity() {
        return GreenDaoManager.getInstance().selectDefaultAttentionCity();
    }

    /**
     * 6.安全地插入关注城市
     */
    @Override
    public void insertCity(AttentionCityEntity attentionCityEntity) {
        // Insertion goes through AttentionCityHelper rather than straight to GreenDaoManager as
        // the other writes do.
        AttentionCityHelper.protectInsertAttentionCity(attentionCityEntity);
    }


    /**
     * 7.删除某一个关注城市
     */
    @Override
    public boolean deleteCity(AttentionCityEntity bean) {
        // A null entity returns false without reaching the database.
        if (bean != null)
            return GreenDaoManager.getInstance().deleteAttentionCity(bean);
        else
            return false;
    }

    /**
     * 8.更新默认城市(在事务中取消旧的默认城市并设置新的默认城市)
     */
    @Override
    public void updateDefaultCity(AttentionCityEntity src, AttentionCityEntity dst) {
        // The flags are changed on the passed-in objects before the transaction starts, so the
        // caller's entities carry the new values whatever the database outcome. If src and dst are
        // the same object, it ends with isDefault 1, because that line runs last.
        src.setIsDefault(0);
        dst.setIsDefault(1);
        // Both updates run inside one optionWorkInTransaction call, so the old default is cleared
        // and the new one is set as a single unit of work. Neither src nor dst may be null.
        GreenDaoManager.getInstance().optionWorkInTransaction(() -> {
            GreenDaoManager.getInstance().updateAttentionCity(src);
            GreenDaoManager.getInstance().updateAttentionCity(dst);
        });
    }

    /**
     * 9.更新某一个关注城市
     */
    @Override
    public void updateCity(AttentionCityEntity dst) {
        GreenDaoManager.getInstance().updateAttentionCity(dst);
    }


    @Override
    public void init(Context context) {

    }

    @Override
    public void optionWorkInTransaction(TransactionWork work) {
        // The caller's work is passed unchanged to the manager's transaction method, the same one
        // updateDefaultCity uses.
        GreenDaoManager.getInstance().optionWorkInTransaction(work);
    }


    @Override
    public AttentionCityEntity queryCityByAreaCode(String areaCode) {
        return GreenDaoManager.getInstance().queryAttentionCityByAreaCode(areaCode);
    }
}
