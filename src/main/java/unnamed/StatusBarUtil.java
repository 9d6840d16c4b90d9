/*
 * Controls an activity's status bar: its colour, whether content draws beneath it, and a
 * collapsing-toolbar mode in which the bar fades between transparent and a given colour as the app
 * bar scrolls. Most entry points clear the translucent flag, let the window draw the bar
 * background, then set fitsSystemWindows to false on the content root's first child and re-request
 * insets so the new mode takes effect. The fade uses one static ValueAnimator shared by every
 * caller, so starting a fade cancels any running one. A stored target colour lets the scroll
 * listener avoid restarting a fade already heading to the same colour.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class StatusBarUtil {

    // 获取状态栏高度
    public static int getStatusBarHeight(Context context) {
        // Falls back to 0 when the platform dimension cannot be found.
        int statusBarHeight = 0;
        Resources res = context.getResources();
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = res.getDimensionPixelOffset(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * 使页面填充到状态栏
     */
    public static void setStatusBarColor(android.app.Activity activity, int statusBarColor) {
        Window window = activity.getWindow();
        // Translucent status must be cleared and system bar backgrounds enabled, or
        // setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusBarColor);
        // Resetting visibility to 0 drops any layout-fullscreen or light-status flags set earlier,
        // for example by setStatusBarLightMode.
        window.getDecorView().setSystemUiVisibility(0);
        ViewGroup mContentView = (ViewGroup) window.findViewById(Window.ID_ANDROID_CONTENT);
        View mChildView = mContentView.getChildAt(0);
        if (mChildView != null) {
            ViewCompat.setFitsSystemWindows(mChildView, false);
            ViewCompat.requestApplyInsets(mChildView);
        }
    }

    /** The status bar in the colour, darkened by statusBarAlpha (0: the colour as it is, 255: black). */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        // Scales each RGB channel by 1 - alpha/255 and forces full opacity; the colour's own alpha
        // is ignored. For example, 0x336699 with alpha 51 gives a = 0.8 and channels 40, 81 and
        // 122.
        float a = 1 - statusBarAlpha / 255f;
        int red = (int) (((color >> 16) & 0xff) * a);
        int green = (int) (((color >> 8) & 0xff) * a);
        int blue = (int) ((color & 0xff) * a);
        setStatusBarColor(activity, 0xff << 24 | red << 16 | green << 8 | blue);
    }

    /**
     * Shared across all windows. Only the latest fade runs, because each new one cancels the
     * previous.
     */
    public static ValueAnimator statusBarAnimator;

    private static int statusBarAnimatorTarget;

    private static boolean isFadingTo(int color) {
        return statusBarAnimator != null && statusBarAnimator.isRunning() && statusBarAnimatorTarget == color;
    }

    public static void setupCollapsingToolbar(Activity activity, AppBarLayout mAppBarLayout, CollapsingToolbarLayout mCollapsingToolbar, Toolbar mToolbar, int statusBarColor) {
        //设置透明状态栏
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Starts transparent; the real starting colour is chosen below from the app bar's current
        // offset.
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(0);

        //CollapsingToolbarLayout 原样返回 Insets，不做消费
        ViewCompat.setOnApplyWindowInsetsListener(mCollapsingToolbar, (v, insets) -> insets);

        //重新布局内容视图
        ViewGroup mContentView = (ViewGroup) window.findViewById(Window.ID_ANDROID_CONTENT);
        View mChildView = mContentView.getChildAt(0);
        if (mChildView != null) {
            ViewCompat.setFitsSystemWindows(mChildView, false);
            ViewCompat.requestApplyInsets(mChildView);
        }

        //AppBarLayout 及其父布局不适配系统窗口
        ((View) mAppBarLayout.getParent()).setFitsSystemWindows(false);
        mAppBarLayout.setFitsSystemWindows(false);

        //Toolbar 高度与顶部内边距加上状态栏高度，只处理一次
        mToolbar.setFitsSystemWindows(false);
        // The tag marks a toolbar that has already been enlarged, so later calls do not add the
        // status bar height again. For example, a height of 168 with a bar of 72 becomes 240 only
        // on the first call.
        if (mToolbar.getTag() == null) {
            CollapsingToolbarLayout.LayoutParams toolbarLP = (CollapsingToolbarLayout.LayoutParams) mToolbar.getLayoutParams();
            int statusBarHeight = getStatusBarHeight(activity);
            toolbarLP.height += statusBarHeight;
            mToolbar.setLayoutParams(toolbarLP);
            mToolbar.setPadding(mToolbar.getPaddingLeft(), mToolbar.getPaddingTop() + statusBarHeight, mToolbar.getPaddingRight(), mToolbar.getPaddingBottom());
            mToolbar.setTag(true);
        }

        //按 AppBarLayout 当前偏移设置初始状态栏颜色
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = lp.getBehavior();
        if (behavior != null && behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            int verticalOffset = appBarLayoutBehavior.getTopAndBottomOffset();
            // Counts as collapsed once scrolled past the scrim trigger. For example, a 600px app
            // bar with a 200px trigger is collapsed when scrolled more than 400px.
            if (Math.abs(verticalOffset) > mAppBarLayout.getHeight() - mCollapsingToolbar.getScrimVisibleHeightTrigger()) {
                window.setStatusBarColor(statusBarColor);
            } else {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        } else {
            // Without an AppBarLayout.Behavior the offset is unknown, so the bar starts
            // transparent.
            window.setStatusBarColor(Color.TRANSPARENT);
        }


        //折叠时状态栏渐变为 statusBarColor，展开时渐变为透明
        mCollapsingToolbar.setFitsSystemWindows(false);
        mAppBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            if (Math.abs(verticalOffset) > appBarLayout.getHeight() - mCollapsingToolbar.getScrimVisibleHeightTrigger()) {
                // Checking both the current colour and the running target stops repeated offset
                // callbacks during a scroll from restarting the same fade on every frame.
                if (window.getStatusBarColor() != statusBarColor && !isFadingTo(statusBarColor)) {
                    animateStatusBarColor(window.getStatusBarColor(), statusBarColor, mCollapsingToolbar.getScrimAnimationDuration(), window);
                }
            } else {
                if (window.getStatusBarColor() != Color.TRANSPARENT && !isFadingTo(Color.TRANSPARENT)) {
                    animateStatusBarColor(window.getStatusBarColor(), Color.TRANSPARENT, mCollapsingToolbar.getScrimAnimationDuration(), window);
                }
            }
        });

        //CollapsingToolbarLayout 首个子视图不适配系统窗口，并设置状态栏遮罩色
        mCollapsingToolbar.getChildAt(0).setFitsSystemWindows(false);
        // The layout's status bar scrim uses the same colour as the collapsed window bar.
        mCollapsingToolbar.setStatusBarScrimColor(statusBarColor);
    }

    /**
     * Fades the window's status bar from one ARGB colour to another over duration milliseconds.
     */
    public static void animateStatusBarColor(int fromColor, int toColor, long duration, Window statusBarWindow) {
        if (statusBarAnimator != null) {
            // Cancelling also fires onAnimationEnd, which strips the old animator's listeners so
            // it stops writing to its window.
            statusBarAnimator.cancel();
        }
        // The target is recorded before start, so isFadingTo sees it for the whole run.
        statusBarAnimatorTarget = toColor;
        statusBarAnimator = ValueAnimator.ofArgb(fromColor, toColor)
                .setDuration(duration);
        statusBarAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ((ValueAnimator) animation).removeAllUpdateListeners();
                animation.removeAllListeners();
            }
        });
        statusBarAnimator.addUpdateListener((animation) -> {
            // With a null window the fade still runs but updates nothing.
            if (statusBarWindow != null) {
                statusBarWindow.setStatusBarColor((int) animation.getAnimatedValue());
            }
        });
        statusBarAnimator.start();
    }

    /**
     * 透明状态栏或半透明状态栏
     *
     * @param activity
     * @param dark     为 true 时状态栏透明且布局延伸到状态栏下，否则使用半透明状态栏
     */
    public static void setStatusBarLightMode(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (dark) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // LAYOUT_FULLSCREEN lets content extend under the bar, and LAYOUT_STABLE keeps the
            // reported insets steady while bars show or hide.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);


        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(0);
        }
        ViewGroup mContentView = (ViewGroup) window.findViewById(Window.ID_ANDROID_CONTENT);
        View mChildView = mContentView.getChildAt(0);
        if (mChildView != null) {
            ViewCompat.setFitsSystemWindows(mChildView, false);
            ViewCompat.requestApplyInsets(mChildView);
        }

    }

}
