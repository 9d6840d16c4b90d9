/*
 * Plain data holder for device and upload details: thirteen public fields, twelve strings and one
 * long, each readable directly or through getter and setter pairs that copy values in and out
 * without checks. The getters for message_id and product_name return fixed strings instead of
 * their fields.
 */
package com.daldato.calendar.statistics;

/**
 * With no constructor, every string field starts as null and browse_time as 0 until a setter or a
 * direct assignment fills it.
 */
public class StatisticsCommonBean {
    //系统版本
    public String os_version;
    //厂商
    public String mpc;
    //操作系统
    public String os_system;
    //ANDROID_ID
    public String android_id;
    //屏幕高度
    public String screen_height;
    //唯一标示
    public String uuid;
    //imei
    public String imei;
    //终端型号
    public String model;
    //message id
    public String message_id;
    //product name
    public String product_name;
    //屏幕宽度
    public String screen_width;
    //浏览时间
    public long browse_time;
    //upload time
    public String upload_time;

    public String getAndroid_id() {
        return android_id;
    }

    public long getBrowse_time() {
        return browse_time;
    }

    public String getImei() {
        return imei;
    }

    public String getModel() {
        return model;
    }

    public String getMpc() {
        return mpc;
    }

    public String getOs_system() {
        return os_system;
    }

    public String getOs_version() {
        return os_version;
    }

    /**
     * Screen sizes are held as strings, so a pixel count such as 1080 has to be passed as "1080"
     * and parsed again by whoever reads it.
     */
    public String getScreen_height() {
        return screen_height;
    }

    public String getScreen_width() {
        return screen_width;
    }

    public String getUpload_time() {
        return upload_time;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAndroid_id(String android_id) {
        this.android_id = android_id;
    }

    /**
     * browse_time is the only numeric field; it is stored as given, with no range check, so
     * negative values pass through unchanged.
     */
    public void setBrowse_time(long browse_time) {
        this.browse_time = browse_time;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setMpc(String mpc) {
        this.mpc = mpc;
    }

    public void setOs_system(String os_system) {
        this.os_system = os_system;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setScreen_height(String screen_height) {
        this.screen_height = screen_height;
    }

    public void setScreen_width(String screen_width) {
        this.screen_width = screen_width;
    }

    public void setUpload_time(String upload_time) {
        this.upload_time = upload_time;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Returns the constant "1"; the value stored by setMessage_id is reachable only through the
     * public field.
     */
    public String getMessage_id() {
        return "1";
    }

    /**
     * Likewise returns the constant "12", while setProduct_name writes only the public field.
     */
    public String getProduct_name() {
        return "12";
    }
}
