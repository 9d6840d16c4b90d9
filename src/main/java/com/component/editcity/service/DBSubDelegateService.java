/*
 * Gives one shared access point to the city database service and forwards each call to it. The
 * service is looked up through ARouter on first use and then cached. Every method first checks
 * that the lookup returned an instance. If it did not, the method returns a neutral value: null
 * for queries, 0 for the count, false for boolean results, or nothing for updates. Callers must
 * therefore treat these results as possibly absent, not as real data.
 */
package com.component.editcity.service;

import com.alibaba.android.arouter.launcher.ARouter;
import com.service.agreendb.DBServerDelegateSub;
import com.service.agreendb.entity.AttentionCityEntity;

import java.util.List;

/**
 * 数据库
 */

public class DBSubDelegateService {


  public DBServerDelegateSub dbServerDelegate;
  public static DBSubDelegateService delegateService;

  /**
   * While the ARouter lookup returns null nothing is cached, so every call tries the lookup again
   * until one succeeds.
   */
  private DBServerDelegateSub getDBServerDelegate() {
    if (dbServerDelegate == null) {
      dbServerDelegate = ARouter.getInstance().navigation(DBServerDelegateSub.class);
    }
    return dbServerDelegate;
  }


  /**
   * Double-checked locking: the outer check skips the lock once the instance exists, and the inner
   * check keeps two threads that both saw null from each creating one.
   */
  public static DBSubDelegateService getInstance() {
    if (delegateService == null) {
      synchronized (DBSubDelegateService.class) {
        if (delegateService == null) {
          delegateService = new DBSubDelegateService();
        }
      }
    }
    return delegateService;
  }


  // 通过areaCode查询城市
  public AttentionCityEntity queryCityByAreaCode(String areaCode) {
    // After a successful first call, the second getDBServerDelegate call returns the cached
    // instance.
    if (getDBServerDelegate() == null)
      return null;
    return getDBServerDelegate().queryCityByAreaCode(areaCode);
  }

  // 城市统计
  public long queryAttentionCityCounts() {
    // A result of 0 can mean either that no cities are followed or that the service is
    // unavailable.
    if (getDBServerDelegate() == null)
      return 0;
    return getDBServerDelegate().queryAttentionCityCounts();
  }

  //删除已关注的城市
  public boolean deleteCity(AttentionCityEntity city) {
    if (getDBServerDelegate() == null)
      return false;
    return getDBServerDelegate().deleteCity(city);
  }

  // 新增城市
  public void insertCity(AttentionCityEntity city) {
    if (getDBServerDelegate() == null)
      return;
    getDBServerDelegate().insertCity(city);
  }

  // 查询关注的城市列表
  public List<AttentionCityEntity> queryAllAttentionCitys() {
    // Returns null, not an empty list, when the service is unavailable, so callers must check for
    // null before iterating.
    if (getDBServerDelegate() == null)
      return null;
    return getDBServerDelegate().queryAllAttentionCitys();
  }

  // 修改城市
  public void updateCity(AttentionCityEntity city) {
    if (getDBServerDelegate() == null)
      return;
    getDBServerDelegate().updateCity(city);
  }

  public AttentionCityEntity getDefaultedCity() {
    if (getDBServerDelegate() == null)
      return null;
    return getDBServerDelegate().queryDefaultedCity();
  }

  // 更新默认城市
  public void updateDefaultCity(AttentionCityEntity oldCity, AttentionCityEntity newCity) {
    if (getDBServerDelegate() == null)
      return;
    getDBServerDelegate().updateDefaultCity(oldCity, newCity);
  }

  // 新增或更新所有收藏城市
  public boolean insertOrUpdateAllCitys(List<AttentionCityEntity> cityList) {
    // false covers both a missing service and a failure reported by the service.
    if (getDBServerDelegate() == null)
      return false;
    return getDBServerDelegate().insertOrUpdateAllCitys(cityList);
  }

  // 查询定位城市
  public AttentionCityEntity getLocationedCity() {
    if (getDBServerDelegate() == null)
      return null;
    return getDBServerDelegate().queryLocationedCity();
  }

  /**
   * 是否手动设置过默认城市
   */
  public boolean isManualSettingDefaultCity(){
    // When the service is unavailable the result is false, the same as when the default city was
    // never set manually.
    if (getDBServerDelegate() == null)
      return false;
    return getDBServerDelegate().isManualSettingDefaultCity();
  }

  /**
   * 记录是否手动设置过默认城市
   */
  public void saveManualSetDefaultCityFlag(boolean manualSettingDefaultCity){
    if (getDBServerDelegate() == null)
      return;
    getDBServerDelegate().saveManualSetDefaultCityFlag(manualSettingDefaultCity);
  }

}
