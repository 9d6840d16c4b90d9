/*
 * Supplies a device identifier, with a fallback that generates one and saves it under "UuidKey".
 * The two methods check their sources in opposite order: getUuid prefers the saved value, while
 * getUuidFromApp asks DeviceIdUtils first.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.jaldatec.module.weather.app.MainApp;

/**
 * 获取设备的唯一标识
 * 操作类
 */
public class UuidHelper {
    public static final String TAG = "UuidHelpUtil";

    public static synchronized String getUuid(Context context) {
        String uuid;
        uuid = PreferenceStore.getInstance().getString("UuidKey", "");
        if (TextUtils.isEmpty(uuid)) {
            // An id from DeviceIdUtils is returned but not saved, so later calls ask DeviceIdUtils
            // again.
            uuid = DeviceIdUtils.getUuid(context);
            if (TextUtils.isEmpty(uuid)) {
                LogUtils.w(TAG, "没有获取到设备的uuid，自己随机生成25位的IMEi");
                // The generated id is "jk", a time string, "_" and eight random characters. Saving
                // it keeps it stable for later calls.
                uuid = "jk" + TimeUtils.currentTimeString() + "_" + RandomUtils.randomString(8);
                PreferenceStore.getInstance().putString("UuidKey", uuid);
            }
        }

        return uuid;
    }

    public static synchronized String getUuidFromApp() {
        final Context app = MainApp.getContext();
        if (app == null) {
            // With no app context, returns an empty string instead of generating an id.
            return "";
        }

        String uuid = DeviceIdUtils.getUuid(app);
        if (TextUtils.isEmpty(uuid)) {
            String uuid1 = PreferenceStore.getInstance().getString("UuidKey", "");
            if (TextUtils.isEmpty(uuid1)) {
                LogUtils.w(TAG, "没有获取到设备的uuid，自己随机生成25位的IMEi");
                String uuid2 = "jk" + TimeUtils.currentTimeString() + "_" + RandomUtils.randomString(8);
                PreferenceStore.getInstance().putString("UuidKey", uuid2);
                return uuid2;
            } else {
                return uuid1;
            }
        } else {
            return uuid;
        }
    }
}
