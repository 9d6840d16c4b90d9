/*
 * Computes where a native ad view goes on screen and how large it is, in pixels, from an
 * AdLayoutConfig. getLayoutInfo reads margins, size and ratio from the config, measures the
 * screen, status bar, navigation bar and the current activity's visible frame, and then picks
 * formulas by layout type and orientation. Smaller helpers convert config values to pixels with
 * fallbacks and derive heights from ratios. An unknown type, null display metrics or any thrown
 * error gives an empty LayoutBounds.
 */
package cn.jiguang.ads.core;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import cn.jiguang.ads.base.global.JAdGlobal;
import cn.jiguang.ads.base.log.Logger;

/**
 * 计算原生广告尺寸信息
 *
 */
public class NativeAdRectHelper {

    /**
     * 根据约束条件计算广告展示的位置、宽高、比例，未知类型返回空结果
     *
     * @param adLayoutConfig       约束条件
     */
    public static LayoutBounds getLayoutInfo(Context context, AdLayoutConfig adLayoutConfig, boolean usingTemplateLayout) {
        try {
            int layoutType = adLayoutConfig.getType(); // 广告类型
            double ratio = adLayoutConfig.getRatio(); // 长宽比

            int marginType = adLayoutConfig.getMarginType(); // 边距单位类型
            int marginLeft = adLayoutConfig.getMarginLeft(); // 左边距
            int marginTop = adLayoutConfig.getMarginTop(); // 上边距
            int marginRight = adLayoutConfig.getMarginRight(); // 右边距
            int marginBottom = adLayoutConfig.getMarginBottom(); // 底边距

            int layoutWidth = adLayoutConfig.getWidth(); // 指定的广告宽，单位dp
            int layoutHeight = adLayoutConfig.getHeight(); // 指定的广告高，单位dp

            int statusBarHeight = PackageUtil.getStatusBarHeight(context); // 状态栏高度
            int navigationBarHeight = NavigationBarUtils.getNavBarHeight(JAdGlobal.getCurrentActivity()); // 底部导航栏高度

            Rect contentRect = new Rect();
            // A null current activity makes this call throw, and the outer catch turns that into
            // an empty LayoutBounds.
            JAdGlobal.getCurrentActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(contentRect);

            DisplayMetrics displayMetrics = PackageUtil.getDisplayMetrics2(context);
            if (displayMetrics == null) {
                return new LayoutBounds();
            }
            int screenWidth = displayMetrics.widthPixels; // 屏幕的宽
            int screenHeight = displayMetrics.heightPixels; // 屏幕的高

            int orientation = context.getResources().getConfiguration().orientation; // 1 竖屏，2 横屏
            Logger.d("JNativeAdRectHelper", "getLayoutInfo orientation:" + orientation + ", statusBarHeight:" + statusBarHeight + ", navigationBarHeight:" + navigationBarHeight + ", rect:" + contentRect.toString());

            // All six values stay 0 when the chosen type has no case for the current orientation,
            // and that zeroed layout is still returned.
            int layoutTop = 0; // 容器顶边距，单位像素
            int layoutBottom = 0; // 容器底边距，单位像素
            int layoutLeft = 0; // 容器左边距，单位像素
            int layoutRight = 0; // 容器右边距，单位像素
            int adWidth = 0; // 广告宽，单位像素
            int adHeight = 0; // 广告高，单位像素
            switch (layoutType) {
                // Type 2 fills the screen minus margins. The top margin defaults to the status bar
                // and, in portrait, the bottom margin defaults to the navigation bar. In landscape
                // the width also loses the visible frame's left offset and the navigation bar
                // height. The ratio is forced to -1.
                case 2: {
                    switch (orientation) {
                        case 1: { // 竖屏
                            layoutLeft = resolveSize(context, screenWidth, marginType, marginLeft, 0);
                            layoutRight = resolveSize(context, screenWidth, marginType, marginRight, 0);
                            layoutTop = resolveSize(context, screenHeight, marginType, marginTop, statusBarHeight);
                            layoutBottom = resolveSize(context, screenHeight, marginType, marginBottom, navigationBarHeight);
                            adWidth = screenWidth - layoutLeft - layoutRight;
                            adHeight = screenHeight - layoutTop - layoutBottom;
                            break;
                        }
                        case 2: { // 横屏
                            layoutLeft = resolveSize(context, screenWidth, marginType, marginLeft, 0);
                            layoutRight = resolveSize(context, screenWidth, marginType, marginRight, 0);
                            layoutTop = resolveSize(context, screenHeight, marginType, marginTop, statusBarHeight);
                            layoutBottom = resolveSize(context, screenHeight, marginType, marginBottom, 0);
                            adWidth = screenWidth - layoutLeft - layoutRight - contentRect.left - navigationBarHeight;
                            adHeight = screenHeight - layoutTop - layoutBottom;
                            break;
                        }
                    }
                    ratio = -1;
                    break;
                }
                // Type 5 is bottom-anchored and portrait-only. Its height is 0.5625 of the screen
                // width plus 78 dp, its bottom margin is at least the navigation bar, and the top
                // takes what remains. For example, a 1080 px wide screen with 78 dp converting to
                // 234 px gives a height of (int)(607.5 + 234) = 841.
                case 5: {
                    switch (orientation) {
                        case 1: { // 竖屏
                            final float RATIO = 0.5625f;
                            layoutLeft = resolveSize(context, screenWidth, marginType, marginLeft, 0);
                            layoutRight = resolveSize(context, screenWidth, marginType, marginRight, 0);
                            // The parent height counts the navigation bar below the visible
                            // frame's bottom.
                            int parentHeight = contentRect.bottom + navigationBarHeight;
                            int yFromBottom = resolveSize(context, parentHeight, marginType, marginBottom, navigationBarHeight);
                            layoutBottom = Math.max(navigationBarHeight, yFromBottom);
                            int closeButtonAndTextHeight = PackageUtil.dpToPx(context, 78);
                            adHeight = (int) (screenWidth * RATIO + closeButtonAndTextHeight);
                            adWidth = screenWidth - layoutLeft - layoutRight;
                            layoutTop = parentHeight - adHeight - layoutBottom;
                            break;
                        }
                    }
                    break;
                }
                // Type 11 anchors the ad to the top. The top margin is never less than the status
                // bar height, and the bottom margin is whatever height is left below the ad.
                case 11: {
                    switch (orientation) {
                        case 1: { // 竖屏
                            adWidth = contentRect.right;
                            // In portrait the available height excludes the navigation bar, and
                            // the visible frame's right edge is taken as the full width.
                            int parentHeight = contentRect.bottom - navigationBarHeight;
                            layoutLeft = resolveOffset(context, adWidth, marginType, marginLeft);
                            layoutRight = resolveOffset(context, adWidth, marginType, marginRight);
                            layoutTop = Math.max(statusBarHeight, resolveSize(context, parentHeight, marginType, marginTop, statusBarHeight));
                            // Width is fitted to the margins unless a template layout is used with
                            // both marginLeft and ratio negative; in that case the frame width is
                            // kept whole.
                            if (!usingTemplateLayout || !(marginLeft < 0 && ratio < 0)) {
                                adWidth = fitSpace(context, adWidth, parentHeight, layoutLeft, layoutRight);
                            }
                            adHeight = calcHeightByRatio(context, ratio, adWidth);
                            layoutBottom = parentHeight - layoutTop - adHeight;
                            // Without a template, a non-positive ratio is replaced by the
                            // resulting width divided by height, so the returned bounds carry a
                            // usable ratio.
                            if (!usingTemplateLayout && ratio <= 0) {
                                ratio = (double) adWidth / adHeight;
                            }
                            break;
                        }
                        case 2: { // 横屏
                            int parentWidth = contentRect.right - contentRect.left;
                            int parentHeight = contentRect.bottom;
                            // Side margins both at -1 centre the ad with a width equal to the
                            // frame height. For example, a 2000 px wide, 1000 px high frame gives
                            // width 1000 and 500 px on each side.
                            if (marginLeft == -1 && marginRight == -1) {
                                adWidth = parentHeight;
                                layoutLeft = (parentWidth - adWidth) / 2;
                                layoutRight = (parentWidth - adWidth) / 2;
                            } else {
                                layoutLeft = resolveOffset(context, parentWidth, marginType, marginLeft);
                                layoutRight = resolveOffset(context, parentWidth, marginType, marginRight);
                                adWidth = parentWidth - layoutLeft - layoutRight;
                            }
                            adHeight = calcHeightByRatio(context, ratio, adWidth);
                            layoutTop = Math.max(statusBarHeight, resolveSize(context, parentHeight, marginType, marginTop, statusBarHeight));
                            layoutBottom = parentHeight - layoutTop - adHeight;
                            ratio = ratio <= 0 ? (double) adWidth / adHeight : ratio;
                            break;
                        }
                    }
                    break;
                }
                // Type 12 mirrors type 11 but anchors to the bottom. The bottom margin is at least
                // the navigation bar height, or 96 px when there is no navigation bar, and the top
                // margin takes what is left.
                case 12: {
                    switch (orientation) {
                        case 1: { // 竖屏
                            adWidth = contentRect.right;
                            // Unlike type 11, the parent height here adds the navigation bar
                            // instead of subtracting it.
                            int parentHeight = contentRect.bottom + navigationBarHeight;
                            layoutLeft = resolveOffset(context, adWidth, marginType, marginLeft);
                            layoutRight = resolveOffset(context, adWidth, marginType, marginRight);
                            int minBottom = navigationBarHeight != 0 ? navigationBarHeight : 96;
                            layoutBottom = resolveSize(context, parentHeight, marginType, marginBottom, minBottom);
                            layoutBottom = Math.max(minBottom, layoutBottom);
                            if (!usingTemplateLayout || !(marginLeft < 0 && ratio < 0)) {
                                adWidth = fitSpace(context, adWidth, parentHeight, layoutLeft, layoutRight);
                            }
                            adHeight = calcHeightByRatio(context, ratio, adWidth);
                            layoutTop = parentHeight - adHeight - layoutBottom;
                            if (!usingTemplateLayout && ratio <= 0) {
                                ratio = (double) adWidth / adHeight;
                            }
                            break;
                        }
                        case 2: { // 横屏
                            int parentWidth = contentRect.right - contentRect.left;
                            int parentHeight = contentRect.bottom;
                            if (marginLeft == -1 && marginRight == -1) {
                                adWidth = parentHeight;
                                layoutLeft = (parentWidth - adWidth) / 2;
                                layoutRight = (parentWidth - adWidth) / 2;
                            } else {
                                layoutLeft = resolveOffset(context, parentWidth, marginType, marginLeft);
                                layoutRight = resolveOffset(context, parentWidth, marginType, marginRight);
                                adWidth = parentWidth - layoutLeft - layoutRight;
                            }
                            int minBottom = navigationBarHeight != 0 ? navigationBarHeight : 96;
                            layoutBottom = resolveSize(context, parentHeight, marginType, marginBottom, minBottom);
                            layoutBottom = Math.max(minBottom, layoutBottom);
                            adHeight = calcHeightByRatio(context, ratio, adWidth);
                            ratio = ratio <= 0 ? (double) adWidth / adHeight : ratio;
                            layoutTop = parentHeight - adHeight - layoutBottom;
                            break;
                        }
                    }
                    break;
                }
                // Type 31 places a small floating box measured from the left, with the same
                // formulas in both orientations. Defaults are a 6 dp left margin, a top at 60% of
                // screen height and a 60 by 120 dp size, and right and bottom are the remaining
                // space.
                case 31: {
                    layoutLeft = resolveSize(context, screenWidth, marginType, marginLeft, PackageUtil.dpToPx(context, 6));
                    layoutTop = resolveSize(context, screenHeight, marginType, marginTop, (int) (screenHeight * 0.6));
                    adWidth = dpOrDefault(context, layoutWidth, PackageUtil.dpToPx(context, 60));
                    adHeight = dpOrDefault(context, layoutHeight, PackageUtil.dpToPx(context, 120));
                    layoutRight = screenWidth - layoutLeft - adWidth;
                    layoutBottom = screenHeight - layoutTop - adHeight;
                    ratio = ratio <= 0 ? (double) adWidth / adHeight : ratio;
                    break;
                }
                // Type 32 mirrors type 31 from the right edge. In landscape the navigation bar is
                // added to the right margin, and the visible frame's left offset is taken off the
                // left margin.
                case 32: {
                    switch (orientation) {
                        case 1: { // 竖屏
                            layoutRight = resolveSize(context, screenWidth, marginType, marginRight, PackageUtil.dpToPx(context, 6));
                            layoutTop = resolveSize(context, screenHeight, marginType, marginTop, (int) (screenHeight * 0.6));
                            adWidth = dpOrDefault(context, layoutWidth, PackageUtil.dpToPx(context, 60));
                            adHeight = dpOrDefault(context, layoutHeight, PackageUtil.dpToPx(context, 120));
                            layoutLeft = screenWidth - adWidth - layoutRight;
                            layoutBottom = screenHeight - layoutTop - adHeight;
                            ratio = ratio <= 0 ? (double) adWidth / adHeight : ratio;
                            break;
                        }
                        case 2: { // 横屏
                            layoutRight = resolveSize(context, screenWidth, marginType, marginRight, PackageUtil.dpToPx(context, 6)) + navigationBarHeight;
                            layoutTop = resolveSize(context, screenHeight, marginType, marginTop, (int) (screenHeight * 0.6));
                            adWidth = dpOrDefault(context, layoutWidth, PackageUtil.dpToPx(context, 60));
                            adHeight = dpOrDefault(context, layoutHeight, PackageUtil.dpToPx(context, 120));
                            layoutLeft = screenWidth - adWidth - layoutRight - contentRect.left;
                            layoutBottom = screenHeight - layoutTop - adHeight;
                            ratio = ratio <= 0 ? (double) adWidth / adHeight : ratio;
                            break;
                        }
                    }
                    break;
                }
                default: {
                    return new LayoutBounds();
                }
            }

            return new LayoutBounds()
                    .setLeft(layoutLeft)
                    .setTop(layoutTop)
                    .setRight(layoutRight)
                    .setBottom(layoutBottom)
                    .setWidth(adWidth)
                    .setHeight(adHeight)
                    .setRatio(ratio);
        } catch (Throwable e) {
            Logger.w("JNativeAdRectHelper", "getLayoutInfo failed " + e.getMessage());
            return new LayoutBounds();
        }
    }

    /**
     * 根据公式推算实际尺寸
     *
     * @param defaultValue         尺寸小于 0 或单位类型未知时使用的默认值
     */
    public static int resolveSize(Context context, int screenLongSide, int marginType, int size, int defaultValue) {
        // Only a negative size falls back; 0 resolves to 0 px in either unit.
        if (size < 0) {
            return defaultValue;
        }

        int resolvedSize;
        switch (marginType) {
            case 0: { // 万分比
                // Unit type 0 reads the size as ten-thousandths of the given length: size 500 over
                // 2000 px gives 0.05 × 2000 = 100 px.
                double percent = size * 0.0001;
                resolvedSize = (int) ((float) percent * screenLongSide);
                break;
            }
            case 1: { // dp
                resolvedSize = PackageUtil.dpToPx(context, size);
                break;
            }
            default: {
                // Unknown unit types fall back to the default as well.
                return defaultValue;
            }
        }
        return resolvedSize;
    }

    /**
     * 计算容器边距
     */
    public static int resolveOffset(Context context, int screenLongSide, int marginType, int size) {
        // The 10 dp default applies when the size is negative or the unit is unknown. The result
        // is clamped at 0 and then shrunk by 5 px when it is at least 5, e.g. 30 gives 25 and 3
        // stays 3.
        int defaultValue = PackageUtil.dpToPx(context, 10);
        int offset = Math.max(0, resolveSize(context, screenLongSide, marginType, size, defaultValue));
        if (offset != 0 && offset >= 5) {
            offset = offset - 5;
        }
        return offset;
    }

    /**
     * 根据给定的长宽比计算高度，当长宽比小于等于 0 时，使用默认高度
     */
    public static int calcHeightByRatio(Context context, double ratio, int width) {
        if (ratio <= 0) {
            // Non-positive ratios get a fixed height of 70 + 15 dp.
            return PackageUtil.dpToPx(context, 70 + 15);
        }

        // 5 px is removed from each side before dividing, and 15 px is added back. For example,
        // width 1000 and ratio 2 give (990 / 2) + 15 = 510.
        return (int) (((width - 5 * 2)) / ratio) + 15;
    }

    /**
     * 尺寸小于等于 0 时使用默认值，否则按 dp 转换
     */
    public static int dpOrDefault(Context context, int size, int defaultValue) {
        int v;
        // Unlike resolveSize, a size of 0 also takes the default here.
        if (size <= 0) {
            v = defaultValue;
        } else {
            v = PackageUtil.dpToPx(context, size);
        }
        return v;
    }

    /**
     * A container wider than the limit and with no side margins is cut down to the limit;
     * otherwise both margins are subtracted. Callers pass the parent height as the limit, so a
     * 1200 px frame over an 1100 px parent height with zero margins gives 1100.
     */
    public static int fitSpace(Context context, int containerWidth, int phoneWidth, int marginLeft, int marginRight) {
        int w;
        if (containerWidth > phoneWidth && marginLeft == 0 && marginRight == 0) {
            w = phoneWidth;
        } else {
            w = containerWidth - marginLeft - marginRight;
        }
        return w;
    }
}
