/*
 * Wraps calls into the JCore SDK through JCoreManager.onEvent and JCoreInterface, and checks
 * JAdGlobal.isJCoreInit first so nothing reaches JCore before it is initialised. Getters
 * type-check the returned Object and fall back to a default ("", 0, false, null or an empty list)
 * when JCore is not ready or the result has another type. Most of them also catch and log
 * exceptions. The posting methods pick a newer event code or the older postEvent path based on the
 * JCore SDK version number.
 */
package cn.jiguang.ads.core;

import android.content.Context;
import android.os.Bundle;

import cn.jiguang.ads.base.global.JAdGlobal;
import cn.jiguang.ads.base.handler.JRunnable;
import cn.jiguang.ads.base.log.Logger;
import cn.jiguang.api.JCoreInterface;
import cn.jiguang.api.JCoreManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class JCoreBridgeHelper {

    private static final String TAG = "JCoreBridgeHelper";
    private static final String SDK_NAME = "JAD";

    /**
     * Posts the runnable under this SDK's name with event code 11; there is no try here, so
     * exceptions from onEvent reach the caller.
     */
    public static void postEvent(Context context, String eventCode, Runnable runnable) {
        if (!JAdGlobal.isJCoreInit()) {
            return;
        }
        JCoreManager.onEvent(context, SDK_NAME, 11, eventCode, null, runnable);
    }

    public static void postEventVersioned(Context context, String eventCode, Runnable runnable) {
        if (!JAdGlobal.isJCoreInit()) {
            return;
        }

        // On JCore SDK version 238 or later the runnable goes through event 76 and eventCode is
        // not passed; on older versions it falls back to postEvent with eventCode.
        if (JCoreInterface.getJCoreSDKVersionInt() >= 238) {
            JCoreManager.onEvent(context, SDK_NAME, 76, null, null, runnable);
        } else {
            JCoreBridgeHelper.postEvent(context, eventCode, runnable);
        }
    }

    public static String getAppChannel(Context context) {
        String channel = "";
        try {
            if (!JAdGlobal.isJCoreInit()) {
                return channel;
            }
            Object object = JCoreManager.onEvent(context, "", 7, null, null);
            // Only a String result is kept; any other type leaves the empty default.
            if (object instanceof String) {
                channel = (String) object;
            }
        } catch (Throwable th) {
            Logger.w(TAG, "getAppChannel failed " + th.getMessage());
        }

        return channel;
    }

    public static String getCoreVersion(Context context) {
        String version = "";
        try {
            if (!JAdGlobal.isJCoreInit()) {
                return version;
            }
            // Same pattern as getAppChannel with event 92; a non-String result gives "".
            Object object = JCoreManager.onEvent(context, null, 92, null, null, null);
            if (object instanceof String) {
                version = (String) object;
            }
        } catch (Throwable th) {
            Logger.w(TAG, "getCoreVersion failed " + th.getMessage());
        }

        return version;
    }

    public static JSONObject getDeviceInfo(Context context) {
        JSONObject jsonObj = null;
        try {
            if (!JAdGlobal.isJCoreInit()) {
                return jsonObj;
            }
            Object object = JCoreManager.onEvent(context, "", 86, null, null);
            // The null returned on every failure path is what makes the DeviceInfo constructor
            // skip reading identifiers.
            if (object instanceof JSONObject) {
                jsonObj = (JSONObject) object;
            }
        } catch (Throwable th) {
            Logger.w(TAG, "getDeviceInfo failed " + th.getMessage());
        }

        return jsonObj;
    }

    public static List<String> getDeviceList(Context appContext) {
        List<String> deviceList = new ArrayList<>();
        try {
            if (!JAdGlobal.isJCoreInit()) {
                return deviceList;
            }
            List<String> resultList = (List<String>) JCoreManager.onEvent(appContext, "", 97, null, null);
            // A null or empty result keeps the fresh empty list, so callers never get null. A
            // result that is not a List makes the cast throw, which is caught and logged.
            if (resultList != null && !resultList.isEmpty()) {
                deviceList = resultList;
            }
        } catch (Throwable th) {
            Logger.w(TAG, "getDeviceInfo failed " + th.getMessage());
        }
        return deviceList;
    }

    public static Object getExtraBundle(Context context) {
        Object extraBundle = null;
        // There is no try in this method, so an exception from onEvent reaches the caller.
        if (!JAdGlobal.isJCoreInit()) {
            return null;
        }
        Object object = JCoreManager.onEvent(context, SDK_NAME, 91, null, null);
        if (object instanceof Bundle) {
            extraBundle = object;
        }

        return extraBundle;
    }

    public static String getRegistrationId(Context context) {
        String registrationID = "";
        try {
            if (!JAdGlobal.isJCoreInit()) {
                return registrationID;
            }
            // The value from JCoreInterface is returned as-is; any throw leaves "".
            registrationID = JCoreInterface.getRegistrationID(context);
        } catch (Throwable t) {
            Logger.w(TAG, "getRegisterId failed " + t.getMessage());
        }

        return registrationID;
    }

    public static long getUid(Context context) {
        long uid = 0;
        try {
            if (!JAdGlobal.isJCoreInit()) {
                return uid;
            }
            Object object = JCoreManager.onEvent(context, null, 20, null, null, new Object[]{null});
            // The result must be a Long to be unboxed, otherwise uid stays 0, which AppIdentity
            // treats as unset and asks for again.
            if (object instanceof Long) {
                uid = (long) object;
            }
        } catch (Throwable th) {
            Logger.w(TAG, "getUid failed " + th.getMessage());
        }
        return uid;
    }

    public static void sendAction(Context context) {
        if (!JAdGlobal.isJCoreInit()) {
            return;
        }
        // Fire-and-forget: the onEvent return value is ignored and exceptions are not caught.
        JCoreManager.onEvent(context, SDK_NAME, 29, null, null, Integer.valueOf(3));
    }

    public static void sendFlag(Context context) {
        if (!JAdGlobal.isJCoreInit()) {
            return;
        }
        JCoreManager.onEvent(context, SDK_NAME, 65, true, "", null, Integer.valueOf(23));
    }

    public static void postEventV2(Context context, JRunnable runnable) {
        if (!JAdGlobal.isJCoreInit()) {
            return;
        }

        // Same version split as postEventVersioned but with event 75, and the fallback passes
        // SDK_NAME as the event code.
        if (JCoreInterface.getJCoreSDKVersionInt() >= 238) {
            JCoreManager.onEvent(context, SDK_NAME, 75, null, null, runnable);
        } else {
            JCoreBridgeHelper.postEvent(context, SDK_NAME, runnable);
        }
    }

    public static String getChannelId(Context context) {
        String channel = "";
        try {
            if (!JAdGlobal.isJCoreInit()) {
                return channel;
            }
            // Same shape as getAppChannel but uses event 6.
            Object object = JCoreManager.onEvent(context, "", 6, null, null);
            if (object instanceof String) {
                channel = (String) object;
            }
        } catch (Throwable th) {
            Logger.w(TAG, "getAppChannel failed " + th.getMessage());
        }

        return channel;
    }

    public static void postEventV3(Context context, Runnable runnable) {
        if (!JAdGlobal.isJCoreInit()) {
            return;
        }

        // Same version split with event 78; the fallback again uses SDK_NAME as the event code.
        if (JCoreInterface.getJCoreSDKVersionInt() >= 238) {
            JCoreManager.onEvent(context, SDK_NAME, 78, null, null, runnable);
        } else {
            JCoreBridgeHelper.postEvent(context, SDK_NAME, runnable);
        }
    }

    public static void sendToRemoteProcess(Context context, Bundle bundle) {
        try {
            if (!JAdGlobal.isJCoreInit()) {
                return;
            }
            // Forwards the bundle with event 3, passing SDK_NAME both as the SDK name and as an
            // argument; failures are logged, not thrown.
            JCoreManager.onEvent(context, SDK_NAME, 3, SDK_NAME, bundle);
        } catch (Throwable th) {
            Logger.w(TAG, "sendToRemoteProcess failed " + th.getMessage());
        }
    }

    public static Boolean isFeatureEnabled(Context context) {
        // Defaults to false when JCore is not ready or the result is not a Boolean; exceptions are
        // not caught.
        Boolean enable = false;
        if (!JAdGlobal.isJCoreInit()) {
            return enable;
        }

        Object object = JCoreManager.onEvent(context, SDK_NAME, 82, null, null);

        if (object instanceof Boolean) {
            enable = (Boolean) object;
        }

        return enable;
    }

    public static void sendData(Context context, Bundle bundle) {
        try {
            if (!JAdGlobal.isJCoreInit()) {
                return;
            }
            // Sends the bundle with event 16; failures are only logged.
            JCoreManager.onEvent(context, SDK_NAME, 16, null, bundle);
        } catch (Throwable th) {
            Logger.w(TAG, "sendData failed, " + th.getMessage());
        }
    }

    public static void report(Context context, JSONObject jsonObj) {
        try {
            if (!JAdGlobal.isJCoreInit()) {
                return;
            }
            // Passes the JSON as the trailing argument of event 14; failures are only logged.
            JCoreManager.onEvent(context, SDK_NAME, 14, null, null, jsonObj);
        } catch (Throwable th) {
            Logger.w(TAG, "report failed " + th.getMessage());
        }
    }

    public static JSONObject queryJson(Context cxt,JSONObject req,String sdkName){
        JSONObject res=null;
        if(!JAdGlobal.isJCoreInit()){
            return res;
        }

        // Passes req and the caller's sdkName as extra arguments and returns null unless a
        // JSONObject comes back; exceptions reach the caller.
        Object object = JCoreManager.onEvent(cxt,SDK_NAME,26,"",null,req,sdkName);
        if(object instanceof JSONObject){
            res = (JSONObject) object;
        }
        return res;

    }

    public static void reportStats(final Context context, int rid, int type, int num) {
        if(!JAdGlobal.isJCoreInit()){
            return;
        }
        // Sent under the "JCore" name, with this SDK's name first in the argument array, followed
        // by rid, type and num.
        JCoreManager.onEvent(context, "JCore", 72, true, null, null, new Object[]{SDK_NAME, rid, type, num});
    }
}
