/*
 * Identifies one native ad by its id, sequence, render mode, operation and two position names.
 * toJson and fromJson convert it to and from a JSON object with the keys id, sequence, render,
 * operation, adPositionId and adPosition. getPositionKey picks which position name is used as the
 * key for per-position data.
 */
package cn.jiguang.ads.core;

import org.json.JSONObject;

public class NativeAdInfo {
  public String adId;
  /**
   * render defaults to -1 and operation to 0, the same values fromJson uses for missing keys.
   */
  public int render = -1;
  public String sequence;
  public int operation = 0;
  public String adPosition;    // 广告位编号
  public String adPositionId;

  public String getAdPosition() {
    return adPosition;
  }

  public NativeAdInfo setRender(int render) {
    this.render = render;
    return this;
  }

  public String getAdId() {
    return adId;
  }

  public NativeAdInfo setAdId(String adId) {
    this.adId = adId;
    return this;
  }

  public NativeAdInfo setSequence(String sequence) {
    this.sequence = sequence;
    return this;
  }

  public String getSequence() {
    return sequence;
  }

  public String toJson() {
    try {
      JSONObject jsonObject = new JSONObject();
      // JSONObject.put with a null value leaves the key out, so a null field comes back from
      // fromJson as an empty string.
      jsonObject.put("id", adId);
      jsonObject.put("sequence", sequence);
      jsonObject.put("render", render);
      jsonObject.put("operation", operation);
      jsonObject.put("adPositionId", adPositionId);
      jsonObject.put("adPosition", adPosition);
      return jsonObject.toString();
    } catch (Throwable e) {
      // An empty string signals that the conversion failed.
      return "";
    }
  }

  @Override
  public String toString() {
    return "\n{\n"
      + "  id=" + adId + ",\n"
      + "  sequence=" + sequence + ",\n"
      + "  render=" + render + ",\n"
      + "  operation=" + operation + ",\n"
      + "  adPositionId=" + adPositionId + ",\n"
      + "  adPosition=" + adPosition + "\n"
      + "}";
  }

  public NativeAdInfo setOperation(int operation) {
    this.operation = operation;
    return this;
  }

  public NativeAdInfo setAdPosition(String adPosition) {
    this.adPosition = adPosition;
    return this;
  }

  public NativeAdInfo setAdPositionId(String adPositionId) {
    this.adPositionId = adPositionId;
    return this;
  }

  public int getOperation() {
    return operation;
  }

  public int getRender() {
    return render;
  }

  public static NativeAdInfo fromJson(String jsonString) {
    NativeAdInfo nativeInfo = new NativeAdInfo();
    try {
      // Malformed input leaves the instance with its field defaults: null strings, render -1 and
      // operation 0, and the error is swallowed.
      JSONObject jsonObject = new JSONObject(jsonString);
      nativeInfo.setAdId(jsonObject.optString("id", ""))
        .setSequence(jsonObject.optString("sequence", ""))
        .setRender(jsonObject.optInt("render", -1))
        .setOperation(jsonObject.optInt("operation", 0))
        .setAdPosition(jsonObject.optString("adPosition", ""))
        .setAdPositionId(jsonObject.optString("adPositionId", ""));
    } catch (Throwable e) {
    }
    return nativeInfo;
  }

  public String getAdPositionId() {
    return adPositionId;
  }

  /** The renderer of the ad: 0 the SDK's, 1 the app's own views. */
  public int getType() {
    return render;
  }

  /** The name the position's limits are logged under. */
  public String getAppName() {
    return adPosition;
  }

  /** The key the position's render count and time are kept under. */
  public String getPositionKey() {
    // adPositionId is used when it is non-empty; with an empty adPositionId and adPosition p1 the
    // key is p1, and if adPosition is also null the key is null.
    return adPositionId == null || adPositionId.isEmpty() ? adPosition : adPositionId;
  }
}
