/*
 * Keeps an activity's content above the soft keyboard by listening for global layouts on the decor
 * view and growing the content's bottom padding by the keyboard height. attach sets the soft input
 * mode and registers the listener, detach unregisters it, and restorePadding puts the recorded
 * padding back. Each layout pass acts only when the host's bar params enable the keyboard, and it
 * reports shown or hidden plus a height to keyboardListener. None of the three control methods
 * does anything below KitKat.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

public class SoftInputPaddingListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public View decorView;
    public View contentView;
    public Window window;

    public View paddingTarget;

    /**
     * Holds the raw difference from the last handled layout, stored before bar adjustments. It
     * starts at 0, so layouts without a keyboard are ignored until the value changes.
     */
    public int lastHeightDiff;
    public Activity activity;

    public final int statusBarHeight;
    public final int navigationBarHeight;

    /**
     * Padding of contentView, captured once at construction; it is restored later and is the base
     * the keyboard height is added to.
     */
    public int paddingLeft = 0;
    public int paddingTop = 0;
    public int paddingRight = 0;
    public int paddingBottom = 0;

    public SystemBarHelper host;

    public boolean isListening;


    public SoftInputPaddingListener(SystemBarHelper host, Activity activity, Window window) {
        this.host = host;
        this.activity = activity;
        this.window = window;
        decorView = window.getDecorView();
        FrameLayout contentLayout = decorView.findViewById(android.R.id.content);
        // This is null when the content frame has no child; the frame itself is then padded using
        // the host's padding values.
        contentView = contentLayout.getChildAt(0);

        if (contentView != null) {
            // A DrawerLayout is unwrapped to its first child, so padding is applied inside the
            // drawer.
            if (contentView instanceof DrawerLayout) {
                contentView = ((DrawerLayout) contentView).getChildAt(0);
            }

            if (contentView != null) {
                paddingLeft = contentView.getPaddingLeft();
                paddingTop = contentView.getPaddingTop();
                paddingRight = contentView.getPaddingRight();
                paddingBottom = contentView.getPaddingBottom();
            }
        }

        paddingTarget = contentView != null ? contentView : contentLayout;
        NavigationBarInfo barInfo = new NavigationBarInfo(this.activity);
        statusBarHeight = barInfo.getStatusBarHeight();
        navigationBarHeight = barInfo.getNavigationBarHeight();
    }

    /**
     * Padding is not restored here, and restorePadding acts only while listening, so call it
     * before detach.
     */
    public void detach() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (isListening) {
                decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                isListening = false;
            }
        }
    }

    public void restorePadding() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (isListening) {
                if (contentView != null) {
                    paddingTarget.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                } else {
                    paddingTarget.setPadding(host.getPaddingLeft(), host.getPaddingTop(), host.getPaddingRight(), host.getPaddingBottom());
                }
            }
        }
    }

    /**
     * The soft input mode is applied on every call, but registration happens only once, guarded by
     * isListening.
     */
    public void attach(int softInputMode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setSoftInputMode(softInputMode);
            if (!isListening) {
                decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
                isListening = true;
            }
        }
    }

    @Override
    public void onGlobalLayout() {
        if (host != null
                && host.getBarParams() != null
                && host.getBarParams().keyboardEnabled) {
            // This fresh local value shadows the statusBarHeight field, and both are used below.
            int statusBarHeight = SystemBarHelper.getStatusBarHeight(activity);
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            // A 2000 px target whose visible frame ends at 1200 gives 800, a keyboard; with no
            // keyboard the frame reaches 2000 and the difference is 0.
            int heightDiff = paddingTarget.getHeight() - rect.bottom;

            if (heightDiff != lastHeightDiff) {
                lastHeightDiff = heightDiff;
                boolean isPopKeyboard = true;

                // With fits-system-windows content, the status bar height is subtracted, and only
                // a remainder taller than one status bar counts as a keyboard.
                if (SystemBarHelper.isFitsSystemWindows(window.getDecorView().findViewById(android.R.id.content))) {
                    heightDiff -= statusBarHeight;
                    if (heightDiff > statusBarHeight) {
                        isPopKeyboard = true;
                    } else {
                        isPopKeyboard = false;
                    }
                } else {
                    if (contentView != null) {
                        // Full-screen mode adds the navigation and status bar heights, and fits
                        // adds the status bar again; the sum becomes extra bottom padding.
                        if (host.getBarParams().fullScreen) {
                            heightDiff += navigationBarHeight + this.statusBarHeight;
                        }
                        if (host.getBarParams().fits) {
                            heightDiff += this.statusBarHeight;
                        }
                        int bottomPadding;
                        // A difference no taller than the status bar means no keyboard: a
                        // difference of 0 resets the bottom padding to paddingBottom.
                        if (heightDiff > statusBarHeight) {
                            bottomPadding = paddingBottom + heightDiff;
                        } else {
                            bottomPadding = paddingBottom;
                            isPopKeyboard = false;
                        }
                        paddingTarget.setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding);
                    } else {
                        // Without a content view, the host's bottom padding stays unless a
                        // keyboard is detected. It is then replaced by the unadjusted difference.
                        int bottomHeight = host.getPaddingBottom();
                        heightDiff -= statusBarHeight;
                        if (heightDiff > statusBarHeight) {
                            isPopKeyboard = true;
                            bottomHeight = heightDiff + statusBarHeight;
                        } else {
                            isPopKeyboard = false;
                        }
                        paddingTarget.setPadding(host.getPaddingLeft(), host.getPaddingTop(), host.getPaddingRight(), bottomHeight);
                    }
                }

                // Negative differences are clamped so the listener never receives a negative
                // height.
                if (heightDiff < 0) {
                    heightDiff = 0;
                }

                if (host.getBarParams().keyboardListener != null) {
                    host.getBarParams().keyboardListener.onKeyboardChange(isPopKeyboard, heightDiff);
                }
            }
        }
    }
}
