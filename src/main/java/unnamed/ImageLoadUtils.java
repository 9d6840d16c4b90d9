/*
 * Loads an image path into an ImageView with Glide, first skipping the request when the ImageView
 * is null or the context is an Activity that is finishing or destroyed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoadUtils {

    public static boolean isActivityAlive(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }

        if (activity.isDestroyed()) {
            return false;
        }

        return true;
    }

    /**
     * 图片加载
     *
     * @param context         上下文
     * @param imageView       显示图片的控件
     * @param imagePath       加载的图片
     * @param requestOptions  加载参数
     */
    public static void loadImage(Context context, ImageView imageView, String imagePath, RequestOptions requestOptions) {
        // Only Activity contexts are checked; an application or other context goes straight to
        // Glide.
        if (context instanceof Activity) {
            if (!isActivityAlive((Activity) context)) {
                return;
            }
        }
        if (imageView == null) {
            return;
        }

        Glide.with(context)
                .load(imagePath)
                .apply(requestOptions)
                .into(imageView);
    }

    public static void loadImageWithPlaceholder(Context context, String imagePath, ImageView imageView, int placeholderResId) {
        // One resource serves as the placeholder while loading, the fallback when the path is
        // null, and the error image when loading fails.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(placeholderResId)
                .fallback(placeholderResId)
                .error(placeholderResId);

        loadImage(context, imageView, imagePath, requestOptions);
    }

}
