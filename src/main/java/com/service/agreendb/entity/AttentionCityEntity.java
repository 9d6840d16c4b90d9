/*
 * Represents one saved city: its area code and name, int flags for default and position status,
 * where it was inserted from, a cached weather summary, sunrise and sunset strings, and address
 * parts. Each constructor fills a different subset of fields, and the rest stay null, zero or
 * false until a setter or direct assignment changes them. compareTo puts position cities first,
 * then default cities, then later attention times. equals and hashCode look only at areaCode, so
 * hash-based collections merge records that share a code even when their other fields differ.
 * isNight hands the stored sun times to SunTimeUtils.
 */
package com.service.agreendb.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Objects;

import unnamed.SunTimeUtils;

/**
 * Description :saveCity 多类型城市
 *
 */
public class AttentionCityEntity implements Serializable, Comparable<AttentionCityEntity> {
    public static final long serialVersionUID = 1L;
    /**
     * Boxed, so it stays null when the no-argument constructor or either shorter constructor is
     * used.
     */
    public Long id;
    public String areaCode;
    public String cityName;
    public int cityType;
    public String parentAreaCode;
    public String skyCondition;
    public String lowestTemperature;
    public String highestTemperature;
    public String weatherDate;
    public String attentionTime;
    /**
     * Tested against 1 by isDefaultCity and ranked descending in compareTo, so among otherwise
     * tied records one holding 1 sorts ahead of one holding 0.
     */
    public int isDefault;
    /**
     * Tested against 1 by isPositionCity and used as the first sort key in compareTo, ahead of
     * isDefault.
     */
    public int isPosition;
    public int insertFrom;
    public int defaultCityFrom;
    public String sunRiseTime;
    public String sunSetTime;
    /**
     * No constructor sets this or the four address fields below; they are filled only through
     * their setters or by assigning the public fields.
     */
    public String weatherInfoYYYYMMDD;
    public String province;
    public String city;
    public String district;
    public String detailAddress;
    /**
     * Not used by any constructor or by equals, hashCode or compareTo; it only shows up in
     * toString and through isReset and setReset.
     */
    public boolean isReset = false;

    /**
     * Sets the six identifying fields; id, attentionTime and all weather, sun and address fields
     * stay null.
     */
    public AttentionCityEntity(String areaCode, String cityName, int isDefault, int isPosition, int insertFrom, int cityType) {
        this.areaCode = areaCode;
        this.cityName = cityName;
        this.isDefault = isDefault;
        this.isPosition = isPosition;
        this.insertFrom = insertFrom;
        this.cityType = cityType;
    }

    /**
     * Same as the six-argument form plus parentAreaCode and attentionTime, which compareTo uses as
     * its last tie-breaker.
     */
    public AttentionCityEntity(String areaCode, String cityName, int isDefault, int isPosition, int insertFrom, int cityType, String attentionTime, String parentAreaCode) {
        this.areaCode = areaCode;
        this.cityName = cityName;
        this.isDefault = isDefault;
        this.isPosition = isPosition;
        this.insertFrom = insertFrom;
        this.cityType = cityType;
        this.attentionTime = attentionTime;
        this.parentAreaCode = parentAreaCode;
    }

    /**
     * Fills sixteen fields including id; weatherInfoYYYYMMDD, the address fields and isReset keep
     * their defaults.
     */
    public AttentionCityEntity(Long id, String areaCode, String cityName, int cityType,
            String parentAreaCode, String skyCondition, String lowestTemperature,
            String highestTemperature, String weatherDate, String attentionTime,
            int isDefault, int isPosition, int insertFrom, int defaultCityFrom,
            String sunRiseTime, String sunSetTime) {
        this.id = id;
        this.areaCode = areaCode;
        this.cityName = cityName;
        this.cityType = cityType;
        this.parentAreaCode = parentAreaCode;
        this.skyCondition = skyCondition;
        this.lowestTemperature = lowestTemperature;
        this.highestTemperature = highestTemperature;
        this.weatherDate = weatherDate;
        this.attentionTime = attentionTime;
        this.isDefault = isDefault;
        this.isPosition = isPosition;
        this.insertFrom = insertFrom;
        this.defaultCityFrom = defaultCityFrom;
        this.sunRiseTime = sunRiseTime;
        this.sunSetTime = sunSetTime;
    }

    public AttentionCityEntity() {
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getCityType() {
        return cityType;
    }

    public void setCityType(int cityType) {
        this.cityType = cityType;
    }

    public String getSkyCondition() {
        return skyCondition;
    }

    public void setSkyCondition(String skyCondition) {
        this.skyCondition = skyCondition;
    }

    public String getLowestTemperature() {
        return lowestTemperature;
    }

    public void setLowestTemperature(String lowestTemperature) {
        this.lowestTemperature = lowestTemperature;
    }

    public String getHighestTemperature() {
        return highestTemperature;
    }

    public void setHighestTemperature(String highestTemperature) {
        this.highestTemperature = highestTemperature;
    }

    public String getWeatherDate() {
        return weatherDate;
    }

    public void setWeatherDate(String weatherDate) {
        this.weatherDate = weatherDate;
    }

    public String getAttentionTime() {
        return attentionTime;
    }

    public void setAttentionTime(String attentionTime) {
        this.attentionTime = attentionTime;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public int getIsPosition() {
        return isPosition;
    }

    public void setIsPosition(int isPosition) {
        this.isPosition = isPosition;
    }

    public int getInsertFrom() {
        return insertFrom;
    }

    /**
     * 是否为默认支持城市
     */
    public boolean isDefaultCity(){
        // True only when isDefault is exactly 1; 0 or any other value yields false.
        return isDefault == DefaultCityType.USER_MANUAL_SET;
    }

    /**
     * 是否为定位城市
     */
    public boolean isPositionCity(){
        // True only when isPosition equals 1, the value of InsertType.USER_MANUAL_INSERT; 0 or any
        // other value yields false.
        return isPosition == InsertType.USER_MANUAL_INSERT;
    }

    public void setInsertFrom(int insertFrom) {
        this.insertFrom = insertFrom;
    }

    public int getDefaultCityFrom() {
        return defaultCityFrom;
    }

    public void setDefaultCityFrom(int defaultCityFrom) {
        this.defaultCityFrom = defaultCityFrom;
    }

    public String getParentAreaCode() {
        return parentAreaCode;
    }

    public void setParentAreaCode(String parentAreaCode) {
        this.parentAreaCode = parentAreaCode;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSunRiseTime() {
        return sunRiseTime;
    }

    public void setSunRiseTime(String sunRiseTime) {
        this.sunRiseTime = sunRiseTime;
    }

    public String getSunSetTime() {
        return sunSetTime;
    }

    public void setSunSetTime(String sunSetTime) {
        this.sunSetTime = sunSetTime;
    }

    public String getWeatherInfoYYYYMMDD() {
        return weatherInfoYYYYMMDD;
    }

    public void setWeatherInfoYYYYMMDD(String weatherInfoYYYYMMDD) {
        this.weatherInfoYYYYMMDD = weatherInfoYYYYMMDD;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    @Override
    public String toString() {
        // Prints every field, including the ones the constructors never set, which appear as the
        // text null.
        return "AttentionCityEntity{" +
                "id=" + id +
                ", areaCode='" + areaCode + '\'' +
                ", cityName='" + cityName + '\'' +
                ", cityType=" + cityType +
                ", parentAreaCode='" + parentAreaCode + '\'' +
                ", skyCondition='" + skyCondition + '\'' +
                ", lowestTemperature='" + lowestTemperature + '\'' +
                ", highestTemperature='" + highestTemperature + '\'' +
                ", weatherDate='" + weatherDate + '\'' +
                ", attentionTime='" + attentionTime + '\'' +
                ", isDefault=" + isDefault +
                ", isPosition=" + isPosition +
                ", insertFrom=" + insertFrom +
                ", defaultCityFrom=" + defaultCityFrom +
                ", sunRiseTime='" + sunRiseTime + '\'' +
                ", sunSetTime='" + sunSetTime + '\'' +
                ", weatherInfoYYYYMMDD='" + weatherInfoYYYYMMDD + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", district='" + district + '\'' +
                ", detailAddress='" + detailAddress + '\'' +
                ", isReset=" + isReset +
                '}';
    }

    /**
     * The day-or-night decision belongs wholly to SunTimeUtils, so sunRiseTime and sunSetTime must
     * be in a form it accepts; this class never parses them.
     */
    public boolean isNight() {
        // When either sun time is null or empty, this reports false without calling SunTimeUtils.
        if(TextUtils.isEmpty(sunSetTime) || TextUtils.isEmpty(sunRiseTime)){
            return false;
        }
        // SunTimeUtils.refreshNow() runs before SunTimeUtils.isNight() is asked with the two stored times.
        SunTimeUtils.refreshNow();
        return SunTimeUtils.isNight(sunRiseTime,sunSetTime);
    }

    public boolean isReset() {
        return isReset;
    }

    public void setReset(boolean reset) {
        isReset = reset;
    }

    /**
     * compareTo ignores areaCode, so two different cities with equal flags and times compare as 0
     * even though equals reports them unequal; a sorted set would keep only one of them.
     */
    @Override
    public int compareTo(AttentionCityEntity attentionCityEntity) {
        // Subtracting this value from the other's gives descending order: this.isPosition 1 and
        // other 0 yields 0 - 1 = -1, so this record sorts first.
        if(attentionCityEntity.isPosition - this.isPosition != 0){
            return attentionCityEntity.isPosition - this.isPosition;
        }else {
            // Reached only when isPosition ties; isDefault is ranked the same descending way, so a
            // default city precedes a non-default one.
            if(attentionCityEntity.isDefault - this.isDefault != 0){
                return attentionCityEntity.isDefault - this.isDefault;
            }else {
                // An entity whose attentionTime is null or empty is placed after one that has a
                // time. Two entities without a time compare as equal.
                if(TextUtils.isEmpty(attentionCityEntity.getAttentionTime()) || TextUtils.isEmpty(this.attentionTime)){
                    return Boolean.compare(TextUtils.isEmpty(this.attentionTime), TextUtils.isEmpty(attentionCityEntity.getAttentionTime()));
                }
                // Both times are non-empty here, and comparing the other's time to this one sorts
                // by descending text. That matches time order only when the strings share a
                // fixed-width layout: with this "10" and other "9", "9".compareTo("10") is 8,
                // which places "10" after "9".
                return attentionCityEntity.getAttentionTime().compareTo(this.attentionTime);
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj){
            return true;
        }

        // The exact-class test means an instance of a subclass is never equal to an
        // AttentionCityEntity.
        if(obj == null || obj.getClass() != AttentionCityEntity.class || !(obj instanceof AttentionCityEntity)){
            return false;
        }
        
        AttentionCityEntity attentionCityEntity = (AttentionCityEntity)obj;
        // A non-empty areaCode equal to the other's makes the records equal regardless of name,
        // flags or times. When this record's code is null or empty, equals returns false even
        // against a record with the same code. Such records therefore never merge in a hash set
        // unless they are the same instance.
        if(!TextUtils.isEmpty(this.getAreaCode()) && this.getAreaCode().equals(attentionCityEntity.getAreaCode())){
            return true;
        }

        return false;
    }

    // equality is decided by areaCode alone, so the hash must be too
    @Override
    public int hashCode() {
        // Objects.hash over one value gives 31 plus that value's hash, so a null areaCode hashes
        // to 31.
        return Objects.hash(getAreaCode());
    }

    /**
     * Values meant for isDefault; only USER_MANUAL_SET, which is 1, makes isDefaultCity return
     * true.
     */
    public interface DefaultCityType{
        int AUTO_SET_OR_NO = 0;
        int USER_MANUAL_SET = 1;
    }

    /**
     * Values meant for isPosition; isPositionCity returns true only for USER_MANUAL_INSERT, which
     * is 1.
     */
    public interface InsertType{
        int POSITION_AUTO_INSERT = 0;
        int USER_MANUAL_INSERT = 1;
    }
}
