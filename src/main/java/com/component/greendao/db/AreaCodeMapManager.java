/*
 * Gives lazy, process-wide access to the area-code map database "AreaCodeMaps.db". getInstance
 * builds one instance under a class lock. The constructor opens a writable database through
 * AreaCodeMapOpenHelper and keeps a DaoMaster and a DaoSession, and both query methods read
 * CityMaps rows through that session.
 */
package com.component.greendao.db;

import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.component.greendao.DBServerDelegateService;
import com.component.greendao.utils.AreaCodeMapOpenHelper;
import com.service.agreendb.db.CityMapsDao;
import com.service.agreendb.db.DaoMaster;
import com.service.agreendb.entity.CityMaps;

import java.util.List;

import unnamed.DaoSession;

/**
 * ClassName:AreaCodeMapManager
 * Description:地区码地区名映射表管理类，根据不同的地区码查出对应的地区信息
 */
public class AreaCodeMapManager {
	public static final String TAG = "AreaCodeMapManager";

	public DaoMaster areaMapsDaoMaster;
	public DaoSession areaMapsDaoSession;

	public static AreaCodeMapManager mInstance;

	public AreaCodeMapManager() {
		// The database is opened only while no instance is stored in mInstance. Asking for a
		// writable database makes the open helper run any create or upgrade step here, on the
		// calling thread.
		if (mInstance == null) {
			// 创建数据库
			SQLiteOpenHelper areaMapsOpenHelper = new AreaCodeMapOpenHelper(DBServerDelegateService.getInstance().getContext(), "AreaCodeMaps.db", null);
			areaMapsDaoMaster = new DaoMaster(areaMapsOpenHelper.getWritableDatabase());// 得到daoMaster
			areaMapsDaoSession = areaMapsDaoMaster.newSession();// 得到daoSession

		}
	}

	/** 获取单例的GreenDao工具类的对象 */
	public static AreaCodeMapManager getInstance() {
		// 两重if判断，减小了上锁的次数
		if (mInstance == null) {// 第一重判断
			synchronized (AreaCodeMapManager.class) {// 锁定代码块
				if (mInstance == null) {// 第二重判断
					mInstance = new AreaCodeMapManager();
				}
			}
		}
		return mInstance;
	}

	/**
	 * 查询全部的地区码映射数据，出错时返回null
	 */
	public List<CityMaps> selectAllCityMaps() {
		List<CityMaps> list = null;
		try {
			// loadAll returns every row. Any exception is logged and swallowed, so callers get
			// null instead of a throw; an empty table instead yields an empty list.
			list = areaMapsDaoSession.getCityMapsDao().loadAll();
		} catch (Exception e) {
			Log.d(TAG, "selectAllAttentionCityWeather()->:" + e.getMessage());
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 根据地区码查地区映射数据
	 */
	@Nullable
	public List<CityMaps> selectCityMapsByAreaCode(String areaCode) {
		// A null or empty code gives null rather than an empty list. Otherwise the rows whose
		// AreaCode equals the code exactly are returned, possibly none.
		if (TextUtils.isEmpty(areaCode)) {
			return null;
		}
		return areaMapsDaoSession.getCityMapsDao().queryBuilder().where(CityMapsDao.Properties.AreaCode.eq(areaCode)).list();
	}
}
