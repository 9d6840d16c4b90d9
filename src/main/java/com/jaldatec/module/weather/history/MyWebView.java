/*
 * WebView subclass whose constructors all pass the context through createCompatContext before
 * calling the WebView constructor. On Android versions below 6.0, the view is therefore built from
 * a context that carries a fresh default Configuration instead of the caller's context.
 */
package com.jaldatec.module.weather.history;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class MyWebView extends WebView {

    public int lastTouchX;

    public int lastTouchY;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public MyWebView(@NonNull Context context) {
        super(createCompatContext(context));
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public MyWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(createCompatContext(context), attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public MyWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(createCompatContext(context), attrs, defStyleAttr);
    }

    // 低于 Android 6.0 时使用默认配置的 Context 创建 WebView
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static Context createCompatContext(Context context) {
        // From API 23 upward the given context is returned unchanged. createConfigurationContext
        // needs API 17, hence the RequiresApi markers.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            context = context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}
