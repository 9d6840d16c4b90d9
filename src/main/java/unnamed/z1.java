package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieProperty;

/**
 * The properties a value callback can set (obfuscated name), the served Lottie's keys: h a
 * rectangle's size, j its position, i its corner radius.
 */
public final class z1 {
    public static final PointF h = LottieProperty.RECTANGLE_SIZE;
    public static final Float i = LottieProperty.CORNER_RADIUS;
    public static final PointF j = LottieProperty.POSITION;

    private z1() {
    }
}
