/*
 * Describes an ad action that opens a web link. checkTransfer validates the url, and startTransfer
 * launches it in the system browser or in JAdActivity, depending on browserType.
 */
package cn.jiguang.ads.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.jiguang.ads.base.component.JAdActivity;
import cn.jiguang.ads.base.log.Logger;

/**
 * 转化对象，H5链接
 */
public class TransferInfoHTML5 extends BaseAdBuilder {
  private static final String TAG = "TransferInfoHTML5";

  public String url;
  /**
   * 1 selects the system browser and 0 selects JAdActivity; the switch in startTransfer handles no
   * other value.
   */
  public int browserType;

  public TransferInfoHTML5 setUrl(String url) {
    this.url = url;
    return this;
  }

  public TransferInfoHTML5 setBrowserType(int browserType) {
    this.browserType = browserType;
    return this;
  }

  @Override
  public String toString() {
    return "\n{\n" +
      "  type=" + type + ",\n" +
      "  url=" + url + ",\n" +
      "  browserType=" + browserType + "\n" +
      "}";
  }

  /**
   * Returns 1803 for an empty url, 1805 when PackageUtil.isValidHttpUrl rejects it, and 0
   * otherwise.
   */
  public int checkTransfer(Context context) {
    if (TextUtils.isEmpty(url)) {
      Logger.ww(TAG, "can't transfer, because url is empty");
      return 1803;
    }
    if (!PackageUtil.isValidHttpUrl(url)) {
      Logger.ww(TAG, "can't transfer, because url is not http url");
      return 1805;
    }
    return 0;
  }

  public int startTransfer(Context context) {
    try {
      Intent intent = new Intent();
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // Any other browserType sets neither an action nor a target class, so the intent carries
      // only its flags and the type extra.
      switch (browserType) {
        // 系统浏览器
        case 1:
          intent.setAction(Intent.ACTION_VIEW);
          intent.setData(Uri.parse(url));
          break;
        // JWebView
        case 0:
          intent.setClass(context, JAdActivity.class);
          intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
          intent.putExtra("url", url);
          break;
        default:
          break;
      }
      // The type extra 1 is added on both routes.
      intent.putExtra("type", 1);
      context.startActivity(intent);
      return 0;
    } catch (Throwable t) {
      Logger.d(TAG, "transfer failed " + t.getMessage());
    }
    // Returned when starting the activity throws, for example when no app handles the view intent.
    return 1215;
  }

}
