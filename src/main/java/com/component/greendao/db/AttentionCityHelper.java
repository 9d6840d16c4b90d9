/*
 * Wraps GreenDaoManager's attention-city operations in static calls and adds side effects that
 * must stay in step with the database. It keeps three of them. The hasDefaultAttentionCity flag is
 * held in memory and written to CityManagerCacheUtils. The "HOME_UNLOCATION_DIALOG" preference is
 * set to 0 when a position city exists and to the current time when it is removed. A push tag is
 * reported through DBServerDelegateService after successful default-city changes. Each side effect
 * runs only after the delegated database call reports success, so a failed write leaves flags and
 * signals as they were.
 */
package com.component.greendao.db;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.component.greendao.DBServerDelegateService;
import com.component.greendao.utils.CityManagerCacheUtils;
import com.service.agreendb.entity.AttentionCityEntity;

import java.util.Collections;
import java.util.List;

import unnamed.DateUtils2;
import unnamed.LogUtils;
import unnamed.PreferenceHelper;

public class AttentionCityHelper {
	public static final String TAG = "AttentionCityHelper";

	/**
	 * Loaded once from the cache when the class initializes, then changed by the insert and delete
	 * paths below. It is volatile so a change made on one thread is seen by others. Several
	 * methods read it to decide whether an inserted city must become the default.
	 */
	public static volatile boolean hasDefaultAttentionCity = CityManagerCacheUtils.getDefaultAttentionCityFlag();

	/**
	 * 设置定位城市统一信号flag
	 */
	public static void addPositionUnified() {
		//设置HOME_UNLOCATION_DIALOG时间戳为'0'，表示定位存在
		PreferenceHelper.getInstance().putLong("HOME_UNLOCATION_DIALOG", 0L);
	}

	/**
	 * 删除定位城市统一信号flag
	 */
	public static void deletePositionUnified() {
		//设置HOME_UNLOCATION_DIALOG时间戳为当前时间，表示定位不存在了
		PreferenceHelper.getInstance().putLong("HOME_UNLOCATION_DIALOG", System.currentTimeMillis());
	}

	/**
	 * 插入一个关注城市，成功后按需设置定位统一信号并上报默认城市标签
	 * @return 插入是否成功
	 */
	public static boolean protectInsertAttentionCity(@NonNull AttentionCityEntity weatherInfo) {
		// The @NonNull annotation is not enforced at runtime, so a null entity returns false
		// before any database call.
		if (weatherInfo == null) {
			return false;
		}
		boolean insertAttentionCity = GreenDaoManager.getInstance().insertAttentionCity(weatherInfo);
		// The position signal and the push tag follow only a successful insert. For example, a
		// failed insert of a position city leaves "HOME_UNLOCATION_DIALOG" unchanged.
		if (insertAttentionCity && weatherInfo.isPositionCity()) {
			addPositionUnified();
		}
		if (insertAttentionCity && weatherInfo.isDefaultCity()) {
			reportDefaultCityTag();
		}
		return insertAttentionCity;
	}

	/**
	 * 删除一个关注城市通过id
	 */
	public static void deleteAttentionCityById(Long id) {
		GreenDaoManager.getInstance().deleteAttentionCityById(id);
	}

	/**
	 * 删除一个关注城市通过地区码
	 * @return 是否删除成功
	 */
	public static boolean deleteAttentionCityByAreaCode(String areaCode) {
		// A null or empty code returns false without querying or deleting anything.
		if (TextUtils.isEmpty(areaCode)) {
			return false;
		}

		// The default and position cities are read before the delete because afterwards they can
		// no longer be found to compare against the area code.
		AttentionCityEntity defaultCity = selectDefaultedAttentionCity();
		AttentionCityEntity positionCity = selectLocationedAttentionCity();

		boolean result;

		// The default match is tested first. A city that is both default and position clears the
		// default flag and also resets the location signal.
		if (defaultCity != null && areaCode.equals(defaultCity.getAreaCode())) {
			// 删除默认城市后，将hasDefaultAttentionCity标志设置为false
			result = GreenDaoManager.getInstance().deleteAttentionCityByAreaCode(areaCode);
			if (result) {
				hasDefaultAttentionCity = false;
				CityManagerCacheUtils.saveDefaultAttentionCityFlag(false);
				if (positionCity != null && areaCode.equals(positionCity.getAreaCode())) {
					deletePositionUnified();
				}
			}
		} else if (positionCity != null && areaCode.equals(positionCity.getAreaCode())) {
			//删除定位城市后，重置定位统一信号标志
			result = GreenDaoManager.getInstance().deleteAttentionCityByAreaCode(areaCode);
			if (result) {
				deletePositionUnified();
			}
		} else {
			// The code matches neither the default nor the position city, so only the row is
			// deleted and no flag or signal changes.
			result = GreenDaoManager.getInstance().deleteAttentionCityByAreaCode(areaCode);
		}

		return result;
	}

	/**
	 * 直接删除一个关注城市
	 * @return 是否删除成功
	 */
	public static boolean directDeleteAttentionCity(AttentionCityEntity entity) {
		return GreenDaoManager.getInstance().deleteAttentionCity(entity);
	}

	/**
	 * 直接删除一个已经存在的定位关注城市，删除成功后重置定位统一信号
	 * @return 是否删除成功
	 */
	public static boolean directDeletePositionAttentionCity(@NonNull AttentionCityEntity newLocationChangeCityEntity) {
		boolean isDeleteSuccess = GreenDaoManager.getInstance().deleteAttentionCity(newLocationChangeCityEntity);
		if (isDeleteSuccess) {
			//删除定位成功时设置HOME_UNLOCATION_DIALOG为当前时间，表示定位不存在了
			deletePositionUnified();
		}
		return isDeleteSuccess;
	}

	/**
	 * 删除定位默认城市，然后插入新的定位城市
	 */
	public static void directDeletePositionDefaultThenInsertPositionAttentionCity(@NonNull AttentionCityEntity newLocationChangeCityEntity, @NonNull AttentionCityEntity newLocationCityEntity) {
		GreenDaoManager.getInstance().directDeletePositionDefaultThenInsertPositionAttentionCity(newLocationChangeCityEntity, newLocationCityEntity);
	}

	/**
	 * 删除定位默认城市，然后更新定位城市
	 */
	public static void directDeletePositionDefaultThenUpdatePositionAttentionCity(@NonNull AttentionCityEntity newLocationChangeCityEntity, @NonNull AttentionCityEntity newLocationCityEntity) {
		GreenDaoManager.getInstance().directDeletePositionDefaultThenUpdatePositionAttentionCity(newLocationChangeCityEntity, newLocationCityEntity);
	}

	/**
	 * 删除定位城市，然后插入新的定位城市并更新默认城市
	 */
	public static void directDeletePositionThenInsertPositionUpdateDefaultAttentionCity(@NonNull AttentionCityEntity newLocationChangeCityEntity, @NonNull AttentionCityEntity newLocationCityEntity, @Nullable AttentionCityEntity newAttentionCityEntity) {
		GreenDaoManager.getInstance().directDeletePositionThenInsertPositionUpdateDefaultAttentionCity(newLocationChangeCityEntity, newLocationCityEntity, newAttentionCityEntity);
	}

	/**
	 * 删除定位城市，然后更新定位城市和默认城市
	 */
	public static void directDeletePositionThenUpdatePositionDefaultAttentionCity(@NonNull AttentionCityEntity newLocationChangeCityEntity, @NonNull AttentionCityEntity newLocationCityEntity, @Nullable AttentionCityEntity newAttentionCityEntity) {
		GreenDaoManager.getInstance().directDeletePositionThenUpdatePositionDefaultAttentionCity(newLocationChangeCityEntity, newLocationCityEntity, newAttentionCityEntity);
	}

	/**
	 * 设置关注时间后直接插入一个新的关注城市
	 * @return 是否插入成功
	 */
	public static boolean directInsertNewAttentionCity(@NonNull AttentionCityEntity newAttentionCityEntity) {
		// The attention time is stamped with the current time before the entity is written, so the
		// caller's entity is changed even if the insert fails.
		newAttentionCityEntity.setAttentionTime(DateUtils2.getCurrentTime());
		return GreenDaoManager.getInstance().directInsertAttentionCity(newAttentionCityEntity);
	}

	/**
	 * 更新默认城市，然后把定位城市更新为默认城市
	 * @return 是否更新成功
	 */
	public static boolean directUpdateDefaultThenUpdatePositionToDefaultAttentionCity(@NonNull AttentionCityEntity newLocationChangeCityEntity, @NonNull AttentionCityEntity newAttentionCityEntity) {
		return GreenDaoManager.getInstance().directUpdateDefaultThenUpdatePositionToDefaultAttentionCity(newLocationChangeCityEntity, newAttentionCityEntity);
	}

	/**
	 * 更新定位默认城市，然后插入新的定位城市
	 */
	public static void directUpdatePositionDefaultThenInsertPositionAttentionCity(@NonNull AttentionCityEntity newLocationChangeCityEntity, @NonNull AttentionCityEntity newLocationCityEntity) {
		GreenDaoManager.getInstance().directUpdatePositionDefaultThenInsertPositionAttentionCity(newLocationChangeCityEntity, newLocationCityEntity);
	}

	/**
	 * 更新定位默认城市，然后更新定位城市
	 */
	public static void directUpdatePositionDefaultThenUpdatePositionAttentionCity(@NonNull AttentionCityEntity newLocationChangeCityEntity, @NonNull AttentionCityEntity newLocationCityEntity) {
		GreenDaoManager.getInstance().directUpdatePositionDefaultThenUpdatePositionAttentionCity(newLocationChangeCityEntity, newLocationCityEntity);
	}

	/**
	 * 更新定位城市信息，然后插入新的定位城市并更新默认城市
	 * @return 是否更新成功
	 */
	public static boolean directUpdatePositionThenInsertPositionUpdateDefaultAttentionCity(@NonNull AttentionCityEntity newLocationChangeCityEntity, @NonNull AttentionCityEntity newLocationCityEntity, @Nullable AttentionCityEntity newAttentionCityEntity) {
		return GreenDaoManager.getInstance().directUpdatePositionThenInsertPositionUpdateDefaultAttentionCity(newLocationChangeCityEntity, newLocationCityEntity, newAttentionCityEntity);
	}

	/**
	 * 更新定位城市信息，然后更新定位城市和默认城市
	 * @return 是否更新成功
	 */
	public static boolean directUpdatePositionThenUpdatePositionDefaultAttentionCity(@NonNull AttentionCityEntity newLocationChangeCityEntity, @NonNull AttentionCityEntity newLocationCityEntity, @Nullable AttentionCityEntity newAttentionCityEntity) {
		return GreenDaoManager.getInstance().directUpdatePositionThenUpdatePositionDefaultAttentionCity(newLocationChangeCityEntity, newLocationCityEntity, newAttentionCityEntity);
	}

	/**
	 * 直接更新一个已经存在的关注城市
	 */
	public static void directUpdateAttentionCity(@Nullable AttentionCityEntity weatherInfo) {
		GreenDaoManager.getInstance().updateAttentionCity(weatherInfo);
	}

	/**
	 * 插入新的定位城市，然后更新默认城市
	 * @return 是否更新成功
	 */
	public static boolean insertNewPositionUpdateDefaultAttentionCity(@NonNull AttentionCityEntity newPositionCityEntity, @Nullable AttentionCityEntity newDefaultCityEntity) {
		boolean insertSuccess;
		// With a default already present, the entity is passed on unchanged. Only the other branch
		// stamps the attention time and updates the default flag.
		if (hasDefaultAttentionCity) {
			insertSuccess = GreenDaoManager.getInstance().directInsertPositionThenUpdateDefaultAttentionCity(newPositionCityEntity, newDefaultCityEntity);
		} else {
			newPositionCityEntity.setAttentionTime(DateUtils2.getCurrentTime());
			insertSuccess = GreenDaoManager.getInstance().insertPositionThenUpdateDefaultAttentionCity(newPositionCityEntity, newDefaultCityEntity);
			// In this branch the in-memory flag follows the insert result, and a success is also
			// saved to the cache.
			hasDefaultAttentionCity = insertSuccess;
			if (insertSuccess) {
				CityManagerCacheUtils.saveDefaultAttentionCityFlag(true);
			}
		}

		// This applies to both branches: whichever insert succeeded, the position signal is set to
		// 0.
		if (insertSuccess) {
			//插入定位成功时设置HOME_UNLOCATION_DIALOG为'0'，表示定位存在
			addPositionUnified();
		}
		return insertSuccess;
	}

	/**
	 * 不存在旧的定位城市时，更新定位城市和默认城市
	 * @param newPositionCityEntity 新的定位城市
	 * @param newDefaultCityEntity 新的默认城市
	 * @return 是否更新成功
	 */
	public static boolean noOldPositionThenUpdatePositionUpdateDefaultAttentionCity(@Nullable AttentionCityEntity newPositionCityEntity, @Nullable AttentionCityEntity newDefaultCityEntity) {
		// No default-flag handling happens here. Only a successful result sets the position
		// signal.
		boolean insertSuccess = GreenDaoManager.getInstance().noOldPositionThenUpdatePositionUpdateDefaultAttentionCity(newPositionCityEntity, newDefaultCityEntity);
		if (insertSuccess) {
			addPositionUnified();
		}

		return insertSuccess;
	}

	/**
	 * 用户手动删除默认城市，它是定位城市时同时重置定位统一信号
	 * @return 是否删除成功
	 */
	public static boolean userManualDeleteDefaultCity(@NonNull AttentionCityEntity newPositionCityEntity) {
		boolean insertSuccess = GreenDaoManager.getInstance().userManualDeleteDefaultCity(newPositionCityEntity);
		// An isPosition value of 1 marks the deleted default as the position city, so the location
		// signal is reset only in that case and only on success. The push tag is reported for any
		// successful delete.
		if (1 == newPositionCityEntity.getIsPosition() && insertSuccess) {
			deletePositionUnified();
		}

		if (insertSuccess) {
			reportDefaultCityTag();
		}
		return insertSuccess;
	}

	/**
	 * 用户手动删除默认城市，然后设置新的默认城市
	 * @param newPositionCityEntity 被删除的默认城市
	 * @param newDefaultCityEntity 新的默认城市
	 * @return 是否更新成功
	 */
	public static boolean userManualDeleteDefaultThenSetNewDefaultCity(@NonNull AttentionCityEntity newPositionCityEntity, @NonNull AttentionCityEntity newDefaultCityEntity) {
		boolean insertSuccess = GreenDaoManager.getInstance().userManualDeleteDefaultThenSetNewDefaultCity(newPositionCityEntity, newDefaultCityEntity);
		// The same rule applies as for a single delete: the location signal resets only when the
		// removed default was the position city. The tag is reported whenever the swap succeeds.
		if (1 == newPositionCityEntity.getIsPosition() && insertSuccess) {
			deletePositionUnified();
		}

		if (insertSuccess) {
			reportDefaultCityTag();
		}
		return insertSuccess;
	}

	/**
	 * 用户手动设置新的默认城市
	 * @param newPositionCityEntity 另一个存在的城市
	 * @param newDefaultCityEntity 新的默认城市
	 * @return 是否更新成功
	 */
	public static boolean userManualSetNewDefaultAttentionCity(@NonNull AttentionCityEntity newPositionCityEntity, @NonNull AttentionCityEntity newDefaultCityEntity) {
		// Position state is not touched here; only the push tag follows a successful change of
		// default.
		boolean insertSuccess = GreenDaoManager.getInstance().userManualSetNewDefaultAttentionCity(newPositionCityEntity, newDefaultCityEntity);

		if (insertSuccess) {
			reportDefaultCityTag();
		}
		return insertSuccess;
	}

	/**
	 * 查询一个已经存在的关注城市
	 */
	@Nullable
	public static AttentionCityEntity queryAttentionCityByAreaCode(@NonNull String areaCode) {
		return GreenDaoManager.getInstance().queryAttentionCityByAreaCode(areaCode);
	}

	/**
	 * 插入一个关注城市，没有默认城市时把它设为默认城市
	 */
	public static void insertAttentionCity(@NonNull AttentionCityEntity weatherInfo) {
		// When no default is known, the incoming city is marked default before insertion, and the
		// flag becomes the insert result. On success the flag is also saved to the cache. On
		// failure the flag stays false and the entity keeps isDefault 1.
		if (hasDefaultAttentionCity) {
			protectInsertAttentionCity(weatherInfo);
		} else {
			//没有默认城市，所以现在它作为新的默认城市
			weatherInfo.setIsDefault(1);
			hasDefaultAttentionCity = protectInsertAttentionCity(weatherInfo);
			if (hasDefaultAttentionCity) {
				CityManagerCacheUtils.saveDefaultAttentionCityFlag(true);
			}
		}
	}

	/**
	 * 插入或者替换一组关注城市，没有默认城市时先排序并把第一个设为默认城市
	 * @return 是否成功
	 */
	public static boolean insertOrReplaceAttentionCitys(@Nullable List<AttentionCityEntity> newAttentionCityList) {
		LogUtils.d(TAG, "AttentionCityHelper->insertOrReplaceAttentionCitys");
		boolean isSuccess;
		// A null or empty list returns false before any database work or flag change.
		if (newAttentionCityList == null || newAttentionCityList.isEmpty()) {
			return false;
		}

		if (hasDefaultAttentionCity) {
			LogUtils.d(TAG, "AttentionCityHelper->insertOrReplaceAttentionCitys:"+"已经有默认城市了，直接批量更新");
			isSuccess = GreenDaoManager.getInstance().directInsertOrReplaceAttentionCitys(newAttentionCityList);
		} else {
			LogUtils.d(TAG, "AttentionCityHelper->insertOrReplaceAttentionCitys:"+"没有默认城市，先排序，取第一个城市设置为默认城市，再直接批量更新");
			// The caller's list is sorted in place by the entity's natural order, and its first
			// element becomes the default.
			Collections.sort(newAttentionCityList);
			AttentionCityEntity newDefaultCity = newAttentionCityList.get(0);

			// The previous isDefault value is kept so the entity can be restored on failure. For
			// example, a first city with isDefault 0 is written as 1 and reverts to 0 if the batch
			// write fails.
			int currentDefaultIdentify = newDefaultCity.getIsDefault();
			newDefaultCity.setIsDefault(1);
			isSuccess = GreenDaoManager.getInstance().directInsertOrReplaceAttentionCitys(newAttentionCityList);

			if (isSuccess) {//插入成功后记录已存在默认城市
				LogUtils.d(TAG, "AttentionCityHelper->insertOrReplaceAttentionCitys:"+"没有默认城市，本次取的第一个城市:" + newDefaultCity.getCityName() + "设置为默认城市，再直接批量更新");
				// The flag is set in memory and in the cache only after a successful batch, and
				// the push tag is reported then too.
				hasDefaultAttentionCity = true;
				CityManagerCacheUtils.saveDefaultAttentionCityFlag(true);
				reportDefaultCityTag();
			} else {
				newDefaultCity.setIsDefault(currentDefaultIdentify);
			}
		}
		return isSuccess;
	}

	/**
	 * 选择已经存在的默认城市
	 */
	@Nullable
	public static AttentionCityEntity selectDefaultedAttentionCity() {
		return GreenDaoManager.getInstance().selectDefaultAttentionCity();
	}

	/**
	 * 选择已经存在的定位城市
	 */
	@Nullable
	public static AttentionCityEntity selectLocationedAttentionCity() {
		return GreenDaoManager.getInstance().selectLocationedAttentionCity();
	}

	/**
	 * 查询所有的已经被关注的城市集合
	 */
	@Nullable
	public static List<AttentionCityEntity> selectAllAttentionCity() {
		return GreenDaoManager.getInstance().selectAllAttentionCity();
	}

	/**
	 * 查询所有的已经被关注的城市个数
	 */
	public static long queryHasAttentionedCitys() {
		return GreenDaoManager.getInstance().queryHasAttentionedCitys();
	}

	/**
	 * 设置是否存在默认城市的标志
	 */
	public static void setHasDefaultAttentionCity(boolean hasDefault) {
		// Only the in-memory flag changes. The cached value in CityManagerCacheUtils is left as it
		// was, so the next class initialization may read a different value.
		hasDefaultAttentionCity = hasDefault;
	}

	/**
	 * Delegates to DBServerDelegateService so the push tag can be refreshed. It is called after
	 * inserts, deletes and swaps that change which city is the default.
	 */
	public static void reportDefaultCityTag() {
		DBServerDelegateService.getInstance().reportPushTag();
	}
}
