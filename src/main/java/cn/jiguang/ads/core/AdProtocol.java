/*
 * Builds the payloads that ad requests send and that sendRidPacket forwards: fixed-order binary
 * packets written through ByteOutputer, "$$"-joined text fields, and a JSON object of extra
 * request settings. NativeAdLoader.sendSdkRequest calls buildDeviceInfo, buildLogKey and
 * buildExtraJson, then passes their results as the string fields of buildRequestPacket. Both
 * sendRidPacket and that caller wrap the finished bytes in a Bundle under "body" and hand it to
 * JMessenger as message 1103 for FLAG_CORE, which JAdObserver's main-process handler routes to
 * AdCoreManager.sendRequest. The class keeps no state of its own, so one shared instance serves
 * every caller.
 */
package cn.jiguang.ads.core;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import cn.jiguang.ads.base.global.JAdGlobal;
import cn.jiguang.ads.base.handler.JMessenger;
import cn.jiguang.ads.base.log.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdProtocol {

  /**
   * Volatile, so a thread that reads a non-null value also sees the fully built object under the
   * double-checked locking in getInstance.
   */
  public static volatile AdProtocol instance;

  /**
   * The first null check skips the lock once the instance exists, and the second one, inside the
   * lock, stops two racing threads from each creating one.
   */
  public static AdProtocol getInstance() {
    if (instance == null) {
      synchronized (AdProtocol.class) {
        if (instance == null) {
          instance = new AdProtocol();
        }
      }
    }
    return instance;
  }

  /**
   * Writes one cmd byte, then k, v and s in that fixed order; the context argument is not used.
   */
  public byte[] buildStringPacket(Context context, int cmd, String k, String v, String s) {
    ByteOutputer protocol = new ByteOutputer(128);
    protocol.writeByte(cmd);
    protocol.writeString(k);
    protocol.writeString(v);
    protocol.writeString(s);
    return protocol.toByteArray();
  }

  /**
   * The layout is a short cmd, then a device byte, then a long, and a receiver must read the
   * fields back in that same order.
   */
  public final byte[] buildBinaryPacket(int cmd, byte device, long rid) {
    ByteOutputer protocol = new ByteOutputer(128);
    protocol.writeShort(cmd);
    protocol.writeByte(device);
    protocol.writeLong(rid);
    return protocol.toByteArray();
  }

  /**
   * The long in the packet body holds curTimes with cmd 0, while rid travels separately in the
   * bundle; the bundle's "what" is 1105, the code JAdObserver's remote handler routes to
   * onRemoteRequest.
   */
  public void sendRidPacket(Context context, long rid, byte dt, long curTimes) {
    byte[] body = buildBinaryPacket(0, dt, curTimes);

    Bundle bundle = new Bundle();
    bundle.putInt("what", 1105);
    bundle.putInt("cmd", 106);
    bundle.putInt("ver", 1);
    bundle.putLong("rid", rid);
    bundle.putByteArray("body", body);
    JMessenger.getInstance().sendRemoteMessage(context, JAdObserver.FLAG_CORE,
        1103, bundle, null);
  }

  /**
   * The field order is fixed: a literal 1, supportInstall, another literal 1, layoutVersion, the
   * two support flags, then the four strings; context is unused.
   */
  public byte[] buildRequestPacket(Context context, int supportInstall,
      int layoutVersion,
      int supportNativeAd,
      int supportNotifyAd,
      String packageIndex,
      String deviceInfo,
      String adInfo,
      String extraJSON
  ) {
    ByteOutputer protocol = new ByteOutputer(128);
    protocol.writeByte(1);
    protocol.writeByte(supportInstall);
    protocol.writeByte(1);
    protocol.writeByte(layoutVersion);
    protocol.writeByte(supportNativeAd);
    protocol.writeByte(supportNotifyAd);
    protocol.writeString(packageIndex);
    protocol.writeString(deviceInfo);
    protocol.writeString(adInfo);
    protocol.writeString(extraJSON);
    return protocol.toByteArray();
  }

  /**
   * Empty currentPage or eventID becomes a single space so all five fields stay in place; page and
   * sequence go in as given, for example page "", no current page, eventID "e1", sequence "s9",
   * type 2 gives "$$ $$e1$$s9$$2".
   */
  public String buildLogKey(Context context, int type, String sequence, String page,
      String eventID) {
    //page$$currentPage$$eventId$$sequence$$type
    String currentPage = JAdGlobal.getCurrentPage();
    return page + "$$"
        + (TextUtils.isEmpty(currentPage) ? " " : currentPage) + "$$"
        + (TextUtils.isEmpty(eventID) ? " " : eventID) + "$$"
        + sequence + "$$"
        + type;
  }

  public String buildDeviceInfo(Context context) {
    JSONObject info = JCoreBridgeHelper.getDeviceInfo(context);
    // An empty object stands in for a null result so that each optString below falls back to its "
    // " default.
    if (info == null) {
      info = new JSONObject();
    }
    String imei1 = info.optString("imei1", " ");
    String imei2 = info.optString("imei2", " ");
    String joad = info.optString("joad", " ");
    String androidId = info.optString("android_id", " ");

    String vendor = Build.MANUFACTURER;
    String deviceName = Build.MODEL;
    String romVersion = DeviceUtils.getRomVersion(context, vendor);
    String osVersion = Build.VERSION.RELEASE;
    // Locale.toString gives forms such as "zh_CN".
    String language = context.getResources().getConfiguration().locale.toString();
    DisplayMetrics dm = DeviceUtils.getDisplayMetrics(context);
    int screenWidth = dm.widthPixels;
    int screenHeight = dm.heightPixels;
    // The field named deviceInfo holds the brand and lands twelfth of the thirteen joined fields.
    String deviceInfo = Build.BRAND;
    String appVersion = DeviceUtils.getAppVersionName(context, context.getPackageName());
    return imei1 + "$$" +
        imei2 + "$$" +
        joad + "$$" +
        androidId + "$$" +
        vendor + "$$" +
        deviceName + "$$" +
        romVersion + "$$" +
        osVersion + "$$" +
        language + "$$" +
        screenWidth + "$$" +
        screenHeight + "$$" +
        deviceInfo + "$$" +
        appVersion;
  }

  /**
   * Any exception yields null instead of a partial object; NativeAdLoader.sendSdkRequest calls
   * toString on the result inside its own try, so a null ends in that method's failure branch.
   */
  public JSONObject buildExtraJson(Context context, int renderType, int adType,
      int adCount, int outTime) {
    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("union_version", JAdGlobal.getSDKVersionName(context));
      jsonObject.put("l_union_version", JAdGlobal.getLocalSdkVersionName());
      jsonObject.put("ad_type", adType);
      jsonObject.put("user_type", JAdGlobal.isForeground() ? 1 : 0);//0 后台 1 前台
      jsonObject.put("sdk_type", JAdGlobal.IG ? 1 : 0);
      jsonObject.put("render_type", renderType);
      // Only adType 2, the value NativeAdLoader passes, marks the request as queued.
      jsonObject.put("ad_queue", adType == 2 ? 1 : 0);
      // The first two entries go into long_lat in stored order; a shorter or null array throws and
      // drops to the catch below.
      Double[] lastLocation = DeviceInfo.getInstance(context).getLastLocation();
      JSONArray longLatArray = new JSONArray();
      longLatArray.put(lastLocation[0]);
      longLatArray.put(lastLocation[1]);
      jsonObject.put("long_lat", longLatArray);
      jsonObject.put("req_source", 1);
      jsonObject.put("app_version", DeviceUtils.getAppVersionName(context, context.getPackageName()));//app版本号
      jsonObject.put("use_monitor_link", 1);

      //扩展内容
      JSONObject contentJson = new JSONObject();
      contentJson.put("ad_count", adCount);//广告请求数量
      contentJson.put("exp_time", outTime);//请求超时时间
      // The nested object is stored as a JSON string, not as a child object, so a reader must
      // parse it a second time.
      jsonObject.put("content", contentJson.toString());
      return jsonObject;
    } catch (Throwable e) {
      Logger.w("JAdProtocol", "getExtraJSON failed " + e.getMessage());
      return null;
    }
  }
}
