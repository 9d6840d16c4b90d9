package cn.jiguang.ads.core;

import android.Manifest;
import android.content.Context;
import android.os.Build;

public class InstallPermissionChecker {
  /**
   * Always true below API 24. From API 24 on, it needs an activity that can handle an install,
   * and from API 26 on also REQUEST_INSTALL_PACKAGES.
   */
  public static boolean canInstallPackages(Context context) {
    if (Build.VERSION.SDK_INT < 24) {
      return true;
    } else {
      boolean has = Build.VERSION.SDK_INT < 26
          || PackageUtil.hasPermission(context, Manifest.permission.REQUEST_INSTALL_PACKAGES, false);
      if (!has) {
        return false;
      }
      return PackageUtil.resolveInstallActivity(context) != null;
    }
  }
}
