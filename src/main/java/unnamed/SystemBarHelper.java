package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * The system-bar settings of an activity's window (BarParams: full screen, content fitted below the
 * status bar, keyboard handling and its listener) and the padding they give its content; with the
 * bar sizes and whether a layout fits the system windows.
 */
public class SystemBarHelper {

    /** The bar settings that SoftInputPaddingListener follows. */
    public static class BarParams {
        public boolean fullScreen;
        public boolean fits;
        public boolean keyboardEnabled;
        public OnKeyboardListener keyboardListener;
    }

    /** Told when the soft keyboard shows or hides, with the height it covers. */
    public interface OnKeyboardListener {
        void onKeyboardChange(boolean isPopup, int keyboardHeight);
    }

    public BarParams barParams = new BarParams();
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;

    public BarParams getBarParams() {
        return barParams;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public static int getStatusBarHeight(Activity activity) {
        return StatusBarHelper.getStatusBarHeight(activity);
    }

    /** Whether the view (the content frame), or one of its children, fits the system windows. */
    public static boolean isFitsSystemWindows(View view) {
        if (view == null) {
            return false;
        }
        if (view.getFitsSystemWindows()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i).getFitsSystemWindows()) {
                    return true;
                }
            }
        }
        return false;
    }
}
