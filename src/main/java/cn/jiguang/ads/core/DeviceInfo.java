/*
 * Gathers device properties once per process. Build fields are read in the constructor, and imei
 * and oaid come from the JSON the JCore bridge returns. Location is fetched fresh on each
 * getLastLocation call from the bridge's extra bundle. getInstance creates the single instance
 * lazily with double-checked locking.
 */
package cn.jiguang.ads.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;

import cn.jiguang.ads.base.global.JAdGlobal;

import org.json.JSONObject;

@SuppressWarnings("FieldCanBeLocal")
public class DeviceInfo {

    @SuppressLint("StaticFieldLeak")
    public static volatile DeviceInfo instance;

    public String imei;
    public String oaid;
    public final String manufacturer;
    public final String brand;
    public final String osVersion;

    public DeviceInfo() {
        Context context = JAdGlobal.getContext();

        osVersion = Build.VERSION.RELEASE;

        DeviceStateHelper.initialize();

        brand = Build.BRAND;
        String model = Build.MODEL;
        manufacturer = Build.MANUFACTURER;
        String product = Build.PRODUCT;

        DisplayMetrics dm = PackageUtil.getDisplayMetrics2(context);
        int screenWidth;
        int screenHeight;
        int dpi;
        if (dm != null) {
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
            dpi = dm.densityDpi;
        }

        JSONObject deviceInfo = JCoreBridgeHelper.getDeviceInfo(context);
        // The bridge returns null when JCore is not initialised, when the result is not a
        // JSONObject, or when the call throws; imei and oaid then stay null.
        if (deviceInfo == null) {
            return;
        }
        // optString gives "" for a missing key, so once the JSON is present these fields are never
        // null.
        imei = deviceInfo.optString("imei1");
        String imei2 = deviceInfo.optString("imei2");
        oaid = deviceInfo.optString("joaid");
    }

    public static DeviceInfo getInstance(Context cxt) {
        if (instance == null) {
            synchronized (DeviceInfo.class) {
                if (instance == null) {
                    instance = new DeviceInfo();
                }
            }

        }
        return instance;
    }

    public String getImei() {
        return imei;
    }

    /*
     * 获取最后一次的地理位置
     * @return Double[] lot=getInstance().getLastLocation()[0];
     *                  lat=getInstance().getLastLocation()[1];
     */
    public Double[] getLastLocation() {
        // Both values stay 200 when the bridge returns no Bundle, including before JCore is
        // initialised.
        double lot = 200;
        double lat = 200;

        Object object = JCoreBridgeHelper.getExtraBundle(JAdGlobal.getContext());
        if (object instanceof Bundle) {
            Bundle bundle = (Bundle) object;
            // Bundle.getDouble returns 0 for a missing key, so both being 0 is treated the same as
            // no location and reset to 200.
            lot = bundle.getDouble("lot");
            lat = bundle.getDouble("lat");
            if (lot == 0 && lat == 0) {
                lot = 200;
                lat = 200;
            }
        }

        // Index 0 holds lot and index 1 holds lat.
        return new Double[]{lot, lat};
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getOaid() {
        return oaid;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getBrand() {
        return brand;
    }
}
