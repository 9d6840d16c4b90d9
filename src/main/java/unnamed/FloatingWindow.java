/*
 * Shows a caller-supplied View as a separate floating window through WindowManager, choosing the
 * window type and permission route from the Android version and the context. Callers set the view,
 * size and gravity first and then call show. show either adds the view at once or defers the add
 * to a permission request or to FloatActivity, reporting through the FloatCallback. The position
 * setters move the attached view, and remove detaches it and sets a flag that stops further moves.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.jaldatec.module.weather.modules.widget.FloatActivity;

/**
 * 悬浮窗view
 */
public class FloatingWindow extends AbstractFloatWindow {

    public final Context context;
    public FloatCallback callback;

    public final WindowManager windowManager;
    public final WindowManager.LayoutParams layoutParams;

    public View view;
    public int posX;
    public int posY;

    /**
     * Set by remove and never cleared in this class; setX, setY and setPosition return early once
     * it is true.
     */
    public boolean removed = false;
    public boolean fromActivity = false;
    /**
     * Taken from the constructor's deepView argument; when true, the view is added only after
     * FloatActivity.request reports success.
     */
    public boolean useFloatActivity;

    public FloatingWindow(Context context, boolean deepView, FloatCallback callback) {
        this.context = context;
        this.useFloatActivity = deepView;
        this.callback = callback;
        if (context instanceof Activity) {
            fromActivity = true;
            windowManager = (((Activity) context).getWindowManager());
        } else {
            fromActivity = false;
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        layoutParams = new WindowManager.LayoutParams();
        // RGBA_8888 gives per-pixel alpha. NOT_TOUCH_MODAL lets touches outside the window reach
        // the windows behind it, and LAYOUT_NO_LIMITS lets it extend past the screen edges.
        // windowAnimations 0 turns off the system open and close animation.
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                WindowManager.LayoutParams.FLAG_FULLSCREEN;
        layoutParams.windowAnimations = 0;


    }

    /**
     * Static accessors that the anonymous callbacks below use to reach this window's fields.
     */
    public static View viewOf(FloatingWindow window) {
        return window.view;
    }

    public static WindowManager.LayoutParams layoutParamsOf(FloatingWindow window) {
        return window.layoutParams;
    }

    public static WindowManager windowManagerOf(FloatingWindow window) {
        return window.windowManager;
    }

    public static FloatCallback callbackOf(FloatingWindow window) {
        return window.callback;
    }


    private void addToWindow() {
        //检查是否是在activity中调用
        if (!fromActivity) {
            // A window tied to an Activity keeps its default type. Only a window without an
            // Activity needs an overlay type: TYPE_APPLICATION_OVERLAY from API 26, TYPE_PHONE
            // before that.
            if (Build.VERSION.SDK_INT >= 26) {/*8.0新特性*/
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            }
        }
        if (!useFloatActivity) {/*view接入*/
            windowManager.addView(view, layoutParams);
            if (null != callback) {
                callback.onSuccess();
            }
        }
        //Activity 接入
        else {
            // On this path the add waits for FloatActivity to report success; on failure the view
            // is never added and only the callback's onFail runs.
            FloatActivity.request(
                    context,
                    new FloatCallback() {
                        @Override
                        public void onFail() {
                            if (null != callbackOf(FloatingWindow.this)) {
                                callbackOf(FloatingWindow.this).onFail();
                            }
                        }

                        @Override
                        public void onSuccess() {
                            windowManagerOf(FloatingWindow.this).addView(viewOf(FloatingWindow.this), layoutParamsOf(FloatingWindow.this));
                            if (null != callbackOf(FloatingWindow.this)) {
                                callbackOf(FloatingWindow.this).onSuccess();
                            }
                        }
                    });
        }
    }

    @Override
    public void remove() {
        // The flag is set before detaching, so later position setters are ignored even when
        // removeView is skipped or throws.
        removed = true;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity != null && !activity.isFinishing()) {
                windowManager.removeView(view);
            }

        } else {
            windowManager.removeView(view);
        }

    }

    @Override
    public int getX() {
        return posX;
    }

    @Override
    public int getY() {
        return posY;
    }

    @Override
    public void show() {

        // API 25 and up goes straight to addToWindow; on older versions the route depends on
        // FloatPermissionUtils.hasPermission().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            addToWindow();
        } else {
            if (FloatPermissionUtils.hasPermission()) {
                //有权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    addToWindow();
                } else {
                    //6.0 以下有权限
                    layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                    // Below API 23 with permission, the add is deferred to the success callback of
                    // requestPermission, with the type fixed to TYPE_PHONE.
                    FloatPermissionUtils.requestPermission(context, new FloatCallback() {
                        @Override
                        public void onFail() {
                            if (null != callbackOf(FloatingWindow.this)) {
                                callbackOf(FloatingWindow.this).onFail();
                            }
                        }

                        @Override
                        public void onSuccess() {
                            windowManagerOf(FloatingWindow.this).addView(viewOf(FloatingWindow.this), layoutParamsOf(FloatingWindow.this));
                            if (null != callbackOf(FloatingWindow.this)) {
                                callbackOf(FloatingWindow.this).onSuccess();
                            }
                        }
                    });
                }
            } else {
                //尝试TYPE_TOAST，失败时改用addToWindow
                try {
                    // Without permission, TYPE_TOAST is tried first. If addView throws, the view
                    // is detached in case it was partly attached, and addToWindow takes over.
                    layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
                    windowManager.addView(view, layoutParams);
                } catch (Exception e) {
                    try {
                        windowManager.removeView(view);
                    } catch (IllegalArgumentException ignored) {
                        // The view was never attached.
                    }
                    LogUtils.d("", "TYPE_TOAST 失败");
                    addToWindow();
                }
            }
        }
    }

    /**
     * Only writes the layout params; the values take effect when the view is next added or its
     * layout updated.
     */
    @Override
    public void setGravity(int gravity, int x, int y) {
        layoutParams.gravity = gravity;
        posX = x;
        layoutParams.x = x;
        posY = y;
        layoutParams.y = y;
    }

    @Override
    public void setSize(int width, int height) {
        layoutParams.width = width;
        layoutParams.height = height;
    }

    /**
     * Must be called before show, since every add path passes this view to WindowManager.
     */
    @Override
    public void setView(View view) {
        this.view = view;
    }

    /**
     * Applies at once through updateViewLayout, so the view must already be attached.
     */
    @Override
    public void setX(int x) {
        if (removed) {
            return;
        }
        posX = x;
        layoutParams.x = x;
        windowManager.updateViewLayout(view, layoutParams);
    }

    /**
     * Example: setPosition(100, 300) sets posX and layoutParams.x to 100 and posY and
     * layoutParams.y to 300, then lays out the view once.
     */
    @Override
    public void setPosition(int x, int y) {
        if (removed) {
            return;
        }
        posX = x;
        layoutParams.x = x;
        posY = y;
        layoutParams.y = y;
        windowManager.updateViewLayout(view, layoutParams);
    }

    @Override
    public void setY(int y) {
        if (removed) {
            return;
        }
        posY = y;
        layoutParams.y = y;
        // Unlike setX and setPosition, this skips the relayout while an Activity context is
        // finishing or destroyed; the stored position still changes.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                windowManager.updateViewLayout(view, layoutParams);
            }
        } else {
            windowManager.updateViewLayout(view, layoutParams);
        }
    }
}
