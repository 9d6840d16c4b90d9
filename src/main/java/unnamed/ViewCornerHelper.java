package unnamed;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Rounds a view's corners by clipping it (and what it draws, an ad's own views included) to a
 * rounded outline, so a card's content doesn't bleed over the card's rounded corners.
 */
public class ViewCornerHelper {

    public static void clipViewCorners(Context context, View view, int radius) {
        clipViewCorners(context, view, (float) radius);
    }

    public static void clipViewCorners(Context context, View view, float radius) {
        if (context == null || view == null) {
            return;
        }
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }

    public static void clipGroupCorners(Context context, View group, int radius) {
        clipViewCorners(context, group, radius);
    }

    public static void adjustImageView(Context context, View imageView, int radius) {
        clipViewCorners(context, imageView, radius);
    }

    public static void setViewCorner(Context context, View view, int radius) {
        clipViewCorners(context, view, radius);
    }

    public static void setContainerCorner(Context context, View group, float radius) {
        clipViewCorners(context, group, radius);
    }

    public static void setCorner(Context context, View view, int radius) {
        clipViewCorners(context, view, radius);
    }

    public static void setCornerRadius(Context context, View view, float radius) {
        clipViewCorners(context, view, radius);
    }

    /** Clips the view to a card of the given height with rounded corners (an ad over the card's place). */
    public static void setCorners(Context context, View view, int height, int radius) {
        if (context == null || view == null) {
            return;
        }
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), height, radius);
            }
        });
        view.setClipToOutline(true);
    }
}
