/*
 * Works out the pixel height of the system navigation bar for an activity and returns 0 whenever
 * the bar is judged hidden. A brand-specific global setting is checked first, then the window's
 * navigation bar background view. Only after both is the platform's navigation_bar_height
 * dimension read.
 */
package cn.jiguang.ads.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

public class NavigationBarUtils {

  /**
   * 获取导航尺寸
   *
   * @param activity activity
   * @return 导航尺寸。 单位:px
   */
  public static int getNavBarHeight(Activity activity) {
    // A non-zero global flag wins over the view check, so the height is 0 even if the background
    // view is still visible.
    if (isNavBarHiddenGlobally(activity)) {
      return 0;
    }
    return getNavBarHeightIfVisible(activity);
  }

  /**
   * 判断导航条是否显示
   *
   * @param activity activity
   * @return 导航条是否显示
   */
  public static boolean isNavBarVisible(Activity activity) {
    View view = activity.findViewById(android.R.id.navigationBarBackground);
    // A missing background view counts as not visible, so the height becomes 0.
    if (view == null) {
      return false;
    }
    int visible = view.getVisibility();
    return visible != View.GONE && visible != View.INVISIBLE;
  }

  /**
   * 根据不同的手机，获取全局的导航条可见的标识符
   *
   * @return 获取手机当前的导航条是否显示的标识符
   */
  public static String getNavBarSettingKey() {
    // The setting name depends on the device brand, matched case-insensitively; an empty brand and
    // every unlisted brand fall back to navigationbar_is_min.
    String brand = Build.BRAND;
    if (TextUtils.isEmpty(brand)) {
      return "navigationbar_is_min";
    }
    if (brand.equalsIgnoreCase("HUAWEI")) {
      return "navigationbar_is_min";
    } else if (brand.equalsIgnoreCase("XIAOMI")) {
      return "force_fsg_nav_bar";
    } else if (brand.equalsIgnoreCase("VIVO")) {
      return "navigation_gesture_on";
    } else if (brand.equalsIgnoreCase("OPPO")) {
      return "navigation_gesture_on";
    } else {
      return "navigationbar_is_min";
    }
  }

  /**
   * 获取全局的导航条的可见性
   *
   * @param context context
   * @return 导航条的可见性标识
   */
  public static boolean isNavBarHiddenGlobally(Context context) {
    // 导航栏显示判断标识 为0 显示虚拟导航栏，为1 隐藏虚拟导航栏
    return Settings.Global.getInt(context.getContentResolver(),
        getNavBarSettingKey(),
        0) != 0;
  }

  /**
   * 获取导航条的可见性
   *
   * @param activity activity
   * @return 如果导航可见返回导航条高度，否则返回0
   */
  public static int getNavBarHeightIfVisible(Activity activity) {
    if (isNavBarVisible(activity)) {
      return getNavBarHeightPx(activity);
    }
    return 0;
  }

  /**
   * 获取导航条当前高度
   *
   * @param context context
   * @return 获取导航条当前高度
   */
  public static int getNavBarHeightPx(Context context) {
    try {
      Resources res = context.getResources();
      int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
      // getIdentifier returns 0 when the dimension is not found, and any exception is swallowed,
      // so either case yields 0.
      if (resourceId > 0) {
        return res.getDimensionPixelSize(resourceId);
      }
    } catch (Throwable ignore) {
    }
    return 0;
  }
}
