/*
 * Plain data holder for one event record: twenty-two public string fields covering user, channel,
 * device, location, page and event details. Each field has a getter and a setter that copy the
 * value in or out without any checks or conversion.
 */
package com.daldato.calendar.statistics;

/**
 * No constructor sets defaults, so every field is null until assigned. Because the fields are
 * public, code may also read or write them directly and bypass the accessors.
 */
public class StatisticsEventBean {
    //用户id
    public String user_id;
    //渠道id
    public String bid;
    //市场渠道
    public String market_name;
    //版本号
    public String cv;
    //ip
    public String ip;
    //手机号码
    public String phone_num;
    /**
     * mid has no description here; like the other fields, it is only stored and returned
     * unchanged.
     */
    public String mid;
    //城市
    public String city;
    //年龄
    public String age;
    //性别
    public String gender;
    //app版本
    public String app_version;
    // 事件名称
    public String event_name;
    //事件类型
    public String event_type;
    //事件代码
    public String event_code;
    //页面ID
    public String page_id;
    //页面类型
    public String page_type;
    //网络类型
    public String network_type;
    //经度
    public String longitude;
    //纬度
    public String latitude;
    //国家
    public String country;
    //版本代码
    public String version_code;
    //时间戳
    public String ts;

    /**
     * Age is kept as text, so a value of 30 is passed in and read back as "30"; any arithmetic
     * needs a parse first.
     */
    public String getAge() {
        return age;
    }

    public String getApp_version() {
        return app_version;
    }

    public String getBid() {
        return bid;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCv() {
        return cv;
    }

    public String getEvent_code() {
        return event_code;
    }

    public String getEvent_name() {
        return event_name;
    }

    public String getEvent_type() {
        return event_type;
    }

    public String getGender() {
        return gender;
    }

    public String getIp() {
        return ip;
    }

    /**
     * Coordinates are strings too, so whatever precision the caller formats, for example
     * "31.2304", is returned exactly as given.
     */
    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMarket_name() {
        return market_name;
    }

    public String getMid() {
        return mid;
    }

    public String getNetwork_type() {
        return network_type;
    }

    public String getPage_id() {
        return page_id;
    }

    public String getPage_type() {
        return page_type;
    }

    public String getPhone_num() {
        return phone_num;
    }

    /**
     * ts is also a string, so a timestamp in whatever unit the caller chose must be turned into
     * text before setting and parsed after reading.
     */
    public String getTs() {
        return ts;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getVersion_code() {
        return version_code;
    }

    /**
     * Setters store the reference as given, including null or empty strings, with no trimming or
     * validation.
     */
    public void setAge(String age) {
        this.age = age;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCv(String cv) {
        this.cv = cv;
    }

    public void setEvent_code(String event_code) {
        this.event_code = event_code;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }

    public void setEvent_type(String event_type) {
        this.event_type = event_type;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMarket_name(String market_name) {
        this.market_name = market_name;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setNetwork_type(String network_type) {
        this.network_type = network_type;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public void setPage_type(String page_type) {
        this.page_type = page_type;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }
}
