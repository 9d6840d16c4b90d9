package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Images of the app's resources drawn with a given opacity.
 */
public class BitmapUtil {

    /** The resource's image at alpha percent opacity (0 clear, 100 opaque), or null if it can't be decoded. */
    public static Bitmap decodeResource(Context context, int resId, int alpha) {
        Bitmap source = BitmapFactory.decodeResource(context.getResources(), resId);
        if (source == null) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAlpha(Math.max(0, Math.min(100, alpha)) * 255 / 100);
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }
}
