/*
 * Builds a feed-style native ad inside the ad item's FrameLayout container and later resizes it to
 * fit its parent. render gets the container size from fixExpressViewSize, then the 16:9 center
 * image size from calCenterAdImageSize, which reserves the height computed by getOtherTotalHeight.
 * It then fills a vertical column with a title and optional description, the image, a bottom row
 * and a weighted blank filler. getSpacing is the one table of paddings and margins that render,
 * resizeAd and both height calculations read, so computed heights match the built views. resizeAd
 * finds the image and filler by the ids 1003 and 1004 that render assigns, so it only has an
 * effect after a successful render.
 */
package cn.jiguang.ads.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jiguang.ads.base.global.JAdGlobal;
import cn.jiguang.ads.base.log.JAdLogger;
import cn.jiguang.ads.base.log.Logger;
import cn.jiguang.union.ads.base.api.JAdSize;

import org.json.JSONObject;

/**
 * Builds and resizes the layout of a native express (feed) ad.
 */
public class ExpressAdLayoutHelper {

    /** Minimum accepted height of the express view, in dp. */
    public static int minExpressHeight = 160;

    /**
     * Builds the ad views inside the container view.
     * @return 0 on success, otherwise an error code
     */
    @SuppressLint("ClickableViewAccessibility")
    public static  int render(Context ctx, ExpressAdItem ad, final NativeExpressAdRenderer callback) {
        // Each failure path returns its own nonzero code and 0 means the whole view tree was
        // built; any unexpected exception from the steps below is caught at the end and reported
        // as 1211.
        try {
            String sequence = ad.getSequence();
            String currentPage = JAdGlobal.getCurrentPage();
            FrameLayout view = ad.getContainerView();
            AdData renderInfo = ad.getAdData();
            // Drawable ids are looked up by name in the host app's package at run time;
            // getIdentifier yields 0 when no such resource exists.
            int close_image_id = ctx.getResources().getIdentifier("jad_close_gray", "drawable", ctx.getPackageName());
            int ad_flag_image_id = ctx.getResources().getIdentifier("jad_mark", "drawable", ctx.getPackageName());
            int double_right_id = ctx.getResources().getIdentifier("jad_double_right", "drawable", ctx.getPackageName());
            // The container size comes first because the image size is derived from it; a
            // non-positive height here is later treated by calCenterAdImageSize as text block plus
            // full-width image.
            Pair<Integer, Integer> fixedSizePair = fixExpressViewSize(ctx, ad);
            int width = fixedSizePair.first;
            int height = fixedSizePair.second;
            Pair<Integer, Integer> sizePair = calCenterAdImageSize(ctx, width, height, ad);
            int img_adfanmewidth = sizePair.first;
            int img_height = sizePair.second;
            // A zero dimension is calCenterAdImageSize's signal that the accepted height is below
            // minExpressHeight, so nothing is built.
            if (img_adfanmewidth == 0 || img_height == 0) {
                return 1499;
            }
            int otherTotalHeight = getOtherTotalHeight(ctx, ad);
            JAdLogger.d("JNativeExpressAdLayoutHelper", "event: render\n" +
                    "adType: native\n" +
                    "renderType: feed\n" +
                    "sequence: " + sequence + "\n" +
                    "status: start\n" +
                    "adPosition:" + ad.getAdPosition() + "\n" +
                    "adPositionId:" + ad.getAdInfo().getAdPositionId() + "\n" +
                    "containerView: " + view + "\n" +
                    "adSize: [" + width + "," + height + "]\n" +
                    "closeImageId: " + close_image_id + "\n" +
                    "adFlagImageId: " + ad_flag_image_id + "\n" +
                    "doubleRightId: " + double_right_id + "\n" +
                    "currentPage:" + currentPage + "\n" +
                    "renderInfo:" + ad.getAdData().toString() + "\n" +
                    "handle_class:" + ExpressAdLayoutHelper.class.getCanonicalName());
            // Children may draw outside the container's bounds and padding, and the container
            // itself takes touches, which go to ClickTouchListener.
            view.setClipChildren(false);
            view.setClipToPadding(false);
            view.setClickable(true);
            view.setBackgroundColor(Color.parseColor(renderInfo.getBackgroundColor()));

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
            layoutParams.gravity = Gravity.CENTER;
            view.setLayoutParams(layoutParams);
            view.setId(1001);
            view.setOnTouchListener(new ClickTouchListener(ctx, ad, callback));

            LinearLayout contentLayout = new LinearLayout(ctx);
            boolean hasDescription = !TextUtils.isEmpty(renderInfo.getContent());
            // Horizontal (type 1), top (2) and bottom (4) padding come from getSpacing, the same
            // values getOtherTotalHeight and calCenterAdImageSize use, so the reserved heights and
            // image width match this column.
            int px_12 = getSpacing(ctx, 1001, 1, hasDescription);
            int marginTop = getSpacing(ctx, 1001, 2, hasDescription);
            int marginBottom = getSpacing(ctx, 1001, 4, hasDescription);
            contentLayout.setPadding(px_12, marginTop, px_12, marginBottom);
            contentLayout.setOrientation(LinearLayout.VERTICAL);
            contentLayout.setGravity(Gravity.CENTER_VERTICAL);
            contentLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.addView(contentLayout);

            LinearLayout textLayout = new LinearLayout(ctx);
            textLayout.setOrientation(LinearLayout.VERTICAL);
            textLayout.setGravity(Gravity.CENTER);
            textLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            contentLayout.addView(textLayout);

            TextView titleView = new TextView(ctx);
            titleView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            titleView.setGravity(Gravity.CENTER_VERTICAL);
            // The title is kept to one ellipsized line, consistent with the fixed text height
            // getOtherTotalHeight reserves.
            titleView.setSingleLine();
            titleView.setLines(1);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, renderInfo.getTitleTextSize());
            titleView.setTextColor(Color.parseColor(renderInfo.getTitleColor()));
            titleView.setText(renderInfo.getTitle());
            titleView.setTypeface(null, Typeface.BOLD);
            titleView.setAlpha(1);
            textLayout.addView(titleView);

            // The description row exists only for non-empty content; the same test switches the
            // reserved text height between 60 and 36 dp and the image top margin between 6 and 7
            // dp.
            if (hasDescription) {
                TextView descView = new TextView(ctx);
                LinearLayout.LayoutParams descLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                descLayoutParams.topMargin = PackageUtil.dpToPx(ctx, 1);
                descView.setLayoutParams(descLayoutParams);
                descView.setGravity(Gravity.CENTER_VERTICAL);
                descView.setSingleLine();
                descView.setLines(1);
                descView.setEllipsize(TextUtils.TruncateAt.END);
                descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, renderInfo.getContentTextSize());
                descView.setTextColor(Color.parseColor(renderInfo.getContentColor()));
                descView.setText(renderInfo.getContent());
                descView.setAlpha(0.72f);
                textLayout.addView(descView);
            }

            // Id 1003 lets resizeAd find this image later and replace its layout params with ones
            // built from the same calculations.
            GifAdImageView imageView = new GifAdImageView(ctx);
            imageView.setId(1003);
            LinearLayout.LayoutParams imgLayoutParams = new LinearLayout.LayoutParams(img_adfanmewidth, img_height);
            imgLayoutParams.gravity = Gravity.CENTER_VERTICAL;
            imgLayoutParams.topMargin = getSpacing(ctx, 1003, 2, hasDescription);
            imgLayoutParams.bottomMargin = getSpacing(ctx, 1003, 4, hasDescription);
            imageView.setLayoutParams(imgLayoutParams);
            imageView.setScaleType(ImageView.ScaleType.FIT_START);
            // The path is read from the ad's JSON extras; a null or empty result aborts with 1232.
            String iamgeBase64 = getImagePath(ctx, ad);
            if (TextUtils.isEmpty(iamgeBase64)) {
                return 1232;
            }
            try {
                // GIF images go to the view's own GIF loader; other files are decoded from the
                // path and clipped to the computed image size with rounded corners, 3 dp with a
                // description and 2 dp without.
                if (PackageUtil.isGifUrl("http" + iamgeBase64)) {
                    imageView.loadGif(iamgeBase64, null);
                } else {
                    int radius = PackageUtil.dpToPx(ctx, hasDescription ? 3 : 2);
                    Bitmap bitmap = BitmapFactory.decodeFile(iamgeBase64);
                    Bitmap roundBitmap = PackageUtil.getRoundedBitmap(bitmap, img_adfanmewidth, img_height, radius, 0);
                    // A null rounded bitmap is turned into an exception so it lands in the same
                    // catch as decode failures and returns 1498.
                    if (roundBitmap == null) {
                        throw new Exception("render ad get round bitmap is null");
                    }
                    imageView.setImageBitmap(roundBitmap);
                }
            } catch (Throwable e2) {
                Logger.w("JNativeExpressAdLayoutHelper", "GifImageView render image failed, error: " + e2.getMessage());
                return 1498;
            }
            contentLayout.addView(imageView);

            LinearLayout bottomLayout = new LinearLayout(ctx);
            bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
            bottomLayout.setGravity(Gravity.CENTER_VERTICAL);
            bottomLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            contentLayout.addView(bottomLayout);

            // The ad mark is shown unless the JSON extras set in_show_ad_flag to something other
            // than 1.
            if (isShowAdFlagEnabled(ad)) {
                ImageView flagView = new ImageView(ctx);
                int flagWidth = PackageUtil.dpToPx(ctx, 28);
                int flagHeight = PackageUtil.dpToPx(ctx, 13);
                LinearLayout.LayoutParams flagParams = new LinearLayout.LayoutParams(flagWidth, flagHeight);
                flagParams.gravity = Gravity.CENTER_VERTICAL;
                flagView.setLayoutParams(flagParams);
                flagView.setScaleType(ImageView.ScaleType.FIT_XY);
                flagView.setImageResource(ad_flag_image_id);
                bottomLayout.addView(flagView);
            }

            if (!TextUtils.isEmpty(renderInfo.getAppName())) {
                TextView appNameView = new TextView(ctx);
                LinearLayout.LayoutParams appNameLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                appNameLayoutParams.leftMargin = PackageUtil.dpToPx(ctx, 5);
                appNameView.setLayoutParams(appNameLayoutParams);
                appNameView.setGravity(Gravity.CENTER_VERTICAL);
                appNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                appNameView.setTextColor(Color.parseColor("#000000"));
                appNameView.setText(renderInfo.getAppName());
                appNameView.setAlpha(0.32f);
                bottomLayout.addView(appNameView);
            }

            TextView buttonView = new TextView(ctx);
            LinearLayout.LayoutParams buttomLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            buttomLayoutParams.leftMargin = PackageUtil.dpToPx(ctx, 8);
            buttonView.setLayoutParams(buttomLayoutParams);
            buttonView.setGravity(Gravity.CENTER_VERTICAL);
            buttonView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            buttonView.setTextColor(Color.parseColor("#000000"));
            buttonView.setText(ad.getButtonText());
            buttonView.setAlpha(0.68f);
            bottomLayout.addView(buttonView);

            ImageView doubleRightImageView = new ImageView(ctx);
            int doubleRightWidth = PackageUtil.dpToPx(ctx, 10);
            int doubleRightHeight = PackageUtil.dpToPx(ctx, 8);
            LinearLayout.LayoutParams doubleRightParams = new LinearLayout.LayoutParams(doubleRightWidth, doubleRightHeight);
            doubleRightParams.gravity = Gravity.CENTER;
            doubleRightImageView.setLayoutParams(doubleRightParams);
            doubleRightImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            doubleRightImageView.setImageResource(double_right_id);
            doubleRightImageView.setAlpha(0.68f);
            bottomLayout.addView(doubleRightImageView);

            // A zero-width view with weight 1 takes all remaining width of the row, pushing the
            // close icon to the right edge.
            View spaceView = new View(ctx);
            LinearLayout.LayoutParams weightParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            weightParams.weight = 1;
            spaceView.setLayoutParams(weightParams);
            bottomLayout.addView(spaceView);

            // The 20 dp close target has 4 dp padding on each side, so the icon draws in the
            // central 12 dp; it has id 1002 and its own listener.
            ImageView closeImageView = new ImageView(ctx);
            int closeWidth = PackageUtil.dpToPx(ctx, 20);
            int closeHeight = PackageUtil.dpToPx(ctx, 20);
            LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(closeWidth, closeHeight);
            closeParams.gravity = Gravity.CENTER;
            int closePadding = PackageUtil.dpToPx(ctx, 4);
            closeImageView.setPadding(closePadding, closePadding, closePadding, closePadding);
            closeImageView.setLayoutParams(closeParams);
            closeImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            closeImageView.setImageResource(close_image_id);
            closeImageView.setId(1002);
            closeImageView.setOnClickListener(new ClickTouchListener(ctx, ad, callback));
            bottomLayout.addView(closeImageView);

            // Blank filler below the content, shown only when the view is taller than its content
            View extendView = new View(ctx);
            extendView.setId(1004);
            // The filler shows only when the container is taller than image plus reserved height,
            // and with weight 1 and zero height it absorbs the surplus; e.g. 1000 px against 567 +
            // 288 leaves 145 px. A wrap-content height (-2) always fails the test, so the filler
            // is GONE.
            int visible = height > img_height + otherTotalHeight ? View.VISIBLE : View.GONE;
            LinearLayout.LayoutParams extendParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
            extendParams.weight = 1;
            extendView.setLayoutParams(extendParams);
            extendView.setVisibility(visible);
            contentLayout.addView(extendView);
            return 0;
        } catch (Throwable e) {
            Logger.ww("JNativeExpressAdLayoutHelper", "native express ad render failed, error: " + e.getMessage());
            return 1211;
        }
    }

    /**
     * Returns the local image path from the ad's extra parameters, or null if it is invalid.
     */
    public static String getImagePath(Context ctx, ExpressAdItem ad) {
        try {
            // The ad's extra data is parsed as a JSON object; malformed JSON or any other
            // exception is logged and yields null.
            String ext_para = ad.getAdData().getData();
            JSONObject jsonObject = new JSONObject(ext_para);
            // A missing key becomes an empty string; empty values, http URLs and values
            // DataCompressor rejects all return null, so render only gets a non-empty, non-http
            // value.
            String image_path = jsonObject.optString("in_pic_path1", "");
            if (TextUtils.isEmpty(image_path) ||
                    PackageUtil.isValidHttpUrl(image_path) ||
                    !DataCompressor.isValidData(image_path)) {
                Logger.w("JNativeExpressAdLayoutHelper", "native express render failed, because ad image is invalid, path: " + image_path);
                return null;
            }
            return image_path;
        } catch (Throwable e) {
            Logger.w("JNativeExpressAdLayoutHelper", "native express render failed, error: " + e.getMessage());
        }
        return null;
    }

    /**
     * Returns the height in px taken by everything except the center image.
     */
    public static int getOtherTotalHeight(Context ctx, ExpressAdItem ad) {
        boolean hasDescription = !TextUtils.isEmpty(ad.getContent());
        // Sums the fixed text block with the column's top and bottom padding and the image's top
        // and bottom margins; in dp that is 60+14+8+6+8 = 96 with a description and 36+14+8+7+8 =
        // 73 without.
        int textHeight = PackageUtil.dpToPx(ctx, hasDescription ? 60 : 36);
        int marginTop = getSpacing(ctx, 1001, 2, hasDescription);
        int marginBottom = getSpacing(ctx, 1001, 4, hasDescription);
        int imageMarginTop = getSpacing(ctx, 1003, 2, hasDescription);
        int imageMarginBottom = getSpacing(ctx, 1003, 4, hasDescription);
        int height = marginTop + marginBottom + imageMarginTop + imageMarginBottom + textHeight;
        Logger.d("JNativeExpressAdLayoutHelper", "getOtherTotalHeight - height: " + height);
        return height;
    }

    /**
     * Recomputes the container and center image sizes after the parent changed.
     */
    public static void resizeAd(Context ctx, ExpressAdItem ad) {
        try {
            FrameLayout containerView = ad.getContainerView();
            // The accepted size is recomputed from the current parent and ad size exactly as
            // render did; the container's current width and height are only logged.
            Pair<Integer, Integer> fixedSize = fixExpressViewSize(ctx, ad);
            int width = containerView.getWidth();
            int height = containerView.getHeight();
            int acceptWidth = fixedSize.first;
            int acceptHeight = fixedSize.second;
            boolean hasDescription = !TextUtils.isEmpty(ad.getContent());
            View centerAdImage = containerView.findViewById(1003);
            View expressBlankView = containerView.findViewById(1004);
            // If either view is missing, as when render failed or never ran, nothing is changed.
            if (centerAdImage == null || expressBlankView == null) {
                Logger.ww("JNativeExpressAdLayoutHelper", "resizeAd express view failed, because can't find express image view, centerAdImage=" + centerAdImage + ", bottomBlankView=" + expressBlankView);
                return;
            }
            Pair<Integer, Integer> sizePair = calCenterAdImageSize(ctx, acceptWidth, acceptHeight, ad);
            int imgWidth = sizePair.first;
            int imgHeight = sizePair.second;
            // A zero size means the accepted height is under minExpressHeight; the old layout is
            // then left as it is.
            if (imgWidth == 0 || imgHeight == 0) {
                return;
            }
            // Same filler rule as in render, reevaluated for the new height.
            int visible = acceptHeight > getOtherTotalHeight(ctx, ad) + imgHeight ? View.VISIBLE : View.GONE;
            expressBlankView.setVisibility(visible);
            Logger.d("JNativeExpressAdLayoutHelper", "resizeAd express view success, acceptedSize[" + acceptWidth + "," + acceptHeight + "], currentSize[" + width + "," + height + "], bottom blank view visible: " + visible);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(acceptWidth, acceptHeight);
            int marginTop = getSpacing(ctx, 1003, 2, hasDescription);
            int marginBottom = getSpacing(ctx, 1003, 4, hasDescription);
            // New image params keep the margins render used, so only the image size changes.
            LinearLayout.LayoutParams mainLayoutParams = new LinearLayout.LayoutParams(imgWidth, imgHeight);
            mainLayoutParams.gravity = Gravity.CENTER_VERTICAL;
            mainLayoutParams.topMargin = marginTop;
            mainLayoutParams.bottomMargin = marginBottom;
            centerAdImage.setLayoutParams(mainLayoutParams);
            Logger.d("JNativeExpressAdLayoutHelper", "resizeAd express image success, size[" + imgWidth + "," + imgHeight + "]");
            layoutParams.gravity = Gravity.CENTER;
            containerView.setLayoutParams(layoutParams);
        } catch (Throwable e) {
            Logger.w("JNativeExpressAdLayoutHelper", "resize ad failed, error: " + e.getMessage());
        }
    }

    /**
     * Whether the ad flag image is shown; defaults to true.
     */
    public static boolean isShowAdFlagEnabled(ExpressAdItem ad) {
        // Starts true so that missing data, bad JSON or any other exception leaves the mark
        // visible.
        boolean isEnable = true;
        try {
            String ext_para = ad.getAdData().getData();
            JSONObject jsonObject = new JSONObject(ext_para);
            // An absent key counts as 1; any other number, such as 0 or 2, hides the mark.
            int int_show_ad_flag = jsonObject.optInt("in_show_ad_flag", 1);
            isEnable = int_show_ad_flag == 1;
        } catch (Throwable ignored) {
        }
        return isEnable;
    }

    /**
     * Returns the spacing in px for a view id (1001 root layout, 1003 center image)
     * and a side (1 horizontal, 2 top, 4 bottom).
     */
    public static int getSpacing(Context ctx, int id, int marginType, boolean hasContent) {
        // Root column: types 1 and 3 both give 12 dp, top 14 dp, bottom 8 dp; hasContent plays no
        // part here.
        if (id == 1001) {
            switch (marginType) {
                case 1:
                case 3:
                    return PackageUtil.dpToPx(ctx, 12);
                case 2:
                    return PackageUtil.dpToPx(ctx, 14);
                case 4:
                    return PackageUtil.dpToPx(ctx, 8);
                default:
                    return 0;
            }
        }
        // Center image: only top and bottom margins exist, the top being 6 dp with content and 7
        // dp without; other types and unknown ids give 0.
        if (id == 1003) {
            switch (marginType) {
                case 2:
                    return PackageUtil.dpToPx(ctx, hasContent ? 6 : 7);
                case 4:
                    return PackageUtil.dpToPx(ctx, 8);
                default:
                    return 0;
            }
        }
        return 0;
    }

    /**
     * Computes the express view size from the requested ad size, limited by the parent and the screen.
     */
    public static Pair<Integer, Integer> fixExpressViewSize(Context ctx, ExpressAdItem ad) {
        int parentWidth;
        int parentHeight;
        FrameLayout view = ad.getContainerView();
        // A ViewGroup parent supplies its declared layout params, which may hold -1 (MATCH_PARENT)
        // or -2 (WRAP_CONTENT) rather than a size, so the checks below only trust positive values;
        // otherwise the parent's measured size is used.
        if (view.getParent() instanceof ViewGroup) {
            ViewGroup.LayoutParams layoutParams = ((ViewGroup) view.getParent()).getLayoutParams();
            parentWidth = layoutParams.width;
            parentHeight = layoutParams.height;
        } else {
            View parent = (View) view.getParent();
            parentWidth = parent.getWidth();
            parentHeight = parent.getHeight();
        }
        DisplayMetrics screenSize = PackageUtil.getDisplayMetrics2(ctx);
        JAdSize jAdSize = ad.getAdData().getAdSize();
        // Non-positive ad dimensions become the Android values -1 for width and -2 for height,
        // that is MATCH_PARENT and WRAP_CONTENT.
        int originalWidth = jAdSize.getWidth() <= 0 ? -1 : PackageUtil.dpToPx(ctx, jAdSize.getWidth());
        int originalHeight = jAdSize.getHeight() <= 0 ? -2 : PackageUtil.dpToPx(ctx, jAdSize.getHeight());
        int width;
        int height;
        // An unset width takes the parent's positive width, or failing that the screen width; e.g.
        // an ad of 0x0 dp in a MATCH_PARENT parent ends up as wide as the screen.
        if (originalWidth == -1) {
            width = parentWidth > 0 ? parentWidth : screenSize.widthPixels;
            Logger.d("JNativeExpressAdLayoutHelper", "fixExpressViewSize width: " + originalWidth + ", newWidth: " + width);
        } else {
            width = originalWidth;
        }
        // A fixed height is cut to a positive parent height; an unset height stays -2, and
        // Math.min against the screen height keeps it -2, which FrameLayout.LayoutParams reads as
        // wrap content.
        if (parentHeight > 0 && originalHeight > parentHeight) {
            height = parentHeight;
        } else {
            height = originalHeight;
        }
        // Width is clamped to a positive parent width and then to the screen, so an ad wider than
        // the screen gets exactly the screen's pixel width.
        if (parentWidth > 0 && width > parentWidth) {
            width = parentWidth;
        }
        width = Math.min(width, screenSize.widthPixels);
        height = Math.min(height, screenSize.heightPixels);
        Logger.d("JNativeExpressAdLayoutHelper", "fixExpressViewSize, size[" + width + "," + height + "], originSize[" + originalWidth + "," + originalHeight + "], screenSize[" + screenSize.widthPixels + "," + screenSize.heightPixels + "]");
        return new Pair<>(width, height);
    }

    /**
     * Computes the 16:9 center image size; returns (0, 0) when the view is too low.
     */
    public static Pair<Integer, Integer> calCenterAdImageSize(Context ctx, int expressWidth, int expressHeight, ExpressAdItem ad) {
        int acceptHeight = expressHeight;
        boolean hasDescription = !TextUtils.isEmpty(ad.getContent());
        int otherHeight = getOtherTotalHeight(ctx, ad);
        // Image width is the express width minus the horizontal spacing on each side, and height
        // is 9/16 of it by integer division; e.g. 1080 px with 36 px spacing gives 1008 x 567.
        int imgWidth = expressWidth - 2 * getSpacing(ctx, 1001, 1, hasDescription);
        int imgHeight = (imgWidth * 9) / 16;
        // A non-positive (wrap content) express height is replaced by the height needed for the
        // text block plus the full 16:9 image.
        if (acceptHeight <= 0) {
            acceptHeight = otherHeight + imgHeight;
        }
        int parentLayoutHeight;
        if (ad.getContainerView().getParent() instanceof ViewGroup) {
            parentLayoutHeight = ((ViewGroup) ad.getContainerView().getParent()).getLayoutParams().height;
        } else {
            parentLayoutHeight = ((View) ad.getContainerView().getParent()).getWidth();
        }
        // A positive declared parent height caps the accepted height.
        if (parentLayoutHeight > 0 && acceptHeight > parentLayoutHeight) {
            Logger.d("JNativeExpressAdLayoutHelper", "calCenterAdImageSize express view parent view layout height limit, expressHeight: " + acceptHeight + ", parentLayoutHeight: " + parentLayoutHeight);
            acceptHeight = parentLayoutHeight;
        }
        // The accepted height in dp must reach minExpressHeight; below it (0, 0) tells both
        // callers to stop.
        int acceptHeightDp = PackageUtil.pxToDp(ctx, acceptHeight);
        if (acceptHeightDp < minExpressHeight) {
            Logger.ww("JNativeExpressAdLayoutHelper", "render express ad failed, because express view accepted height should not less than " + minExpressHeight + "dp, current is " + acceptHeightDp + "dp");
            return new Pair<>(0, 0);
        }
        // If the height left after the reserved part is below the 16:9 height, the image shrinks
        // to fit and its width is recomputed at 16:9; e.g. 1008 x 567 with otherHeight 288 and
        // accepted height 700 px becomes 412 high and 412*16/9 = 732 wide. The image never grows
        // beyond the full-width size.
        int realImgHeight = acceptHeight - otherHeight;
        if (realImgHeight < imgHeight) {
            imgHeight = realImgHeight;
            imgWidth = (realImgHeight * 16) / 9;
        }
        Logger.d("JNativeExpressAdLayoutHelper", "calCenterAdImageSize image size[" + imgWidth + "," + imgHeight + "], expressSize[" + expressWidth + "," + acceptHeight + "], otherHeight: " + otherHeight);
        return new Pair<>(imgWidth, imgHeight);
    }
}
