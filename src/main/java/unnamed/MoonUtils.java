/*
 * Helpers for comparing calendar days, testing blank strings and decoding numbered moon-phase
 * frames from the app's assets.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Locale;

public class MoonUtils {

    public static final String SEPARATOR = ":";

    /**
     * 判断两个时间是不是同一天
     */
    public static boolean isSameDay(Calendar c1, Calendar c2) {
        // Compares the year, month and day-of-month fields, each in its own Calendar's time zone.
        // The time of day is ignored.
        return isSameField(c1, c2, Calendar.YEAR) && isSameField(c1, c2, Calendar.MONTH) && isSameField(c1, c2, Calendar.DAY_OF_MONTH);
    }

    public static boolean isSameField(Calendar c1, Calendar c2, int field) {
        return c1.get(field) == c2.get(field);
    }

    public static boolean isBlank(String str) {
        // trim() strips characters up to and including the space, so a string made only of such
        // characters counts as blank.
        return (str == null) || (str.trim().length() == 0);
    }


    /**
     * 从 assets 中读取月相帧图片
     */
    public static Bitmap decodeMoonBitmap(int index, Context context, BitmapFactory.Options options) {

        Bitmap bitmap = null;
        // The index is zero-based while the file numbers start at 1, so index 0 opens
        // "animation/moon_1.png".
        String uri = String.format(Locale.US, "animation/moon_%d.png", (index + 1));
        if (options == null){
            try (InputStream in = context.getAssets().open(uri)) {
                // When options are null, the frame is decoded with default settings. If opening
                // the asset throws, control falls through to the second attempt below.
                return BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try (InputStream in = context.getAssets().open(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } catch (IOException ignored) {
            // A missing or unreadable asset returns null instead of throwing.
            bitmap = null;
        }
        return bitmap;
    }

}
