/*
 * Places a colored strip behind a translucent status bar. The constructor decides whether the
 * status bar is translucent, from the theme's windowTranslucentStatus attribute or the window's
 * FLAG_TRANSLUCENT_STATUS flag. Only then does it add a hidden tint view of status-bar height to
 * the top of the decor view. setTintColor and setTintVisible change that view only when
 * translucent is true, because otherwise no tint view exists.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class StatusBarTintHelper {
    //状态栏透明化颜色
    public static final int DEFAULT_TINT_COLOR = 0x99000000;
    //着色view是否可见
    public boolean tintVisible;
    //着色view
    public View tintView;
    //状态栏是否透明化
    public boolean translucent;

    /**
     * Below KitKat nothing is read, translucent stays false and no view is added.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public StatusBarTintHelper(Activity activity) {
        Window window = activity.getWindow();
        ViewGroup decorView = (ViewGroup) window.getDecorView();

        //android4.4 以上才能用,否则不管
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //获取主题中的 windowTranslucentStatus 属性
            TypedArray a = activity.obtainStyledAttributes(new int[]{android.R.attr.windowTranslucentStatus});
            try {
                //从主题属性取出是否开启透明化
                translucent = a.getBoolean(0, false);
            } finally {
                // The TypedArray is recycled in finally, so it is returned even if reading the
                // attribute throws.
                a.recycle();
            }
            //获取窗口属性
            WindowManager.LayoutParams attr = window.getAttributes();
            //判断 win.flags 是否包含 FLAG_TRANSLUCENT_STATUS
            if ((attr.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0) {
                //将 translucent 设置为true
                translucent = true;
            }
        }
        //如果开启了 透明化设置,则在DecorView中添加一个自定义 View
        if (translucent) {
            addTintView(activity, decorView);
        }

    }

    //获取状态栏高度
    private int getStatusBarHeight(Activity activity) {
        //getIdentifer是通过程序包名获得R文件中相应的值, 这里是status_bar_height
        int result = 0;
        // getIdentifier returns 0 when the platform has no such dimension; the height then stays 0
        // and the tint view is added with no height.
        int resourceId = activity.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
    private void addTintView(Activity activity, ViewGroup decorView) {
        //创建状态栏高度的着色View
        tintView = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
        params.gravity = Gravity.TOP;
        tintView.setLayoutParams(params);
        // DEFAULT_TINT_COLOR is ARGB black with alpha 0x99, which is 153 of 255.
        tintView.setBackgroundColor(DEFAULT_TINT_COLOR);
        // Starts hidden; setTintVisible(true) shows it.
        tintView.setVisibility(View.GONE);
        decorView.addView(tintView);
    }

    public void setTintColor(int color){
        //如果开启了透明化设置
        if (translucent){
            tintView.setBackgroundColor(color);
        }
    }

    public void setTintVisible(boolean visible) {
        // The flag is stored even when no tint view exists, so it records the last request.
        tintVisible = visible;
        if (translucent) {
            tintView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
