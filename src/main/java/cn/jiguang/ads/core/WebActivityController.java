/*
 * Drives an activity that shows one web page in a WebView, with lifecycle calls forwarded to a
 * single process-wide instance. onCreate marks the window secure and builds the screen through
 * setupView, which reads the URL, a sequence value and a type from the Bundle. onStart rebuilds
 * the screen when the WebView is missing or has no parent. Type 0 installs an AdWebViewClient; any
 * other value installs a WebProgressClient whose callbacks update the title and progress bar.
 * onPause, onResume and onDestroy act on the current WebView, and onBack walks its history before
 * finishing the activity.
 */
package cn.jiguang.ads.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.jiguang.ads.base.log.Logger;

public class WebActivityController {
    /**
     * These view fields are filled by setupView and read by the progress callbacks; each setupView
     * call replaces them.
     */
    public TextView titleView;
    public ProgressBar progressBar;
    public SwipeWebView webView;
    /**
     * One shared instance, so its view fields belong to whichever activity last ran setupView.
     */
    public static WebActivityController instance;

    /**
     * Checks again inside the class lock so that only one instance is created when threads race on
     * the first call.
     */
    public static WebActivityController getInstance() {
        if (instance == null) {
            synchronized (WebActivityController.class) {
                if (instance == null) {
                    instance = new WebActivityController();
                }
            }
        }
        return instance;
    }

    public void onCreate(Context context, Bundle data, Object target) {
        if (target instanceof Activity) {
            PackageUtil.fixWebViewProcess(context);
            Activity activity = (Activity) target;
            // FLAG_SECURE blocks screenshots and keeps the page out of non-secure displays such as
            // the recent-apps thumbnail.
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            setupView(activity,data);
        }
    }

    public void onStart(Context context, Bundle data, Object target) {
        if (target instanceof Activity) {
            Activity activity = (Activity) target;
            // Reapplied on every start. The screen is rebuilt only when no WebView exists or the
            // current one has no parent, as after onDestroy has detached it.
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            if (webView == null || webView.getParent() == null) {
                setupView(activity,data);
            }
        }
    }

    public void onPause(Context context, Bundle data, Object target) {
        // Does nothing before setupView has created a WebView.
        if (webView == null) {
            return;
        }
        webView.onPause();
    }

    public void onResume(Context context, Bundle data, Object target) {
        if (webView == null) {
            return;
        }
        webView.onResume();
    }

    /**
     * Detaches the WebView, clears its former parent, disables JavaScript and destroys the view.
     * It exits early when there is no WebView or it is already detached, and logs failures instead
     * of throwing. The field still references the destroyed view afterwards.
     */
    public void onDestroy(Context context, Bundle data, Object target) {
        try {
            if (webView == null) {
                return;
            }
            ViewParent viewParent = webView.getParent();
            if (viewParent == null) {
                return;
            }
            ((ViewGroup) viewParent).removeView(webView);
            ((ViewGroup) viewParent).removeAllViews();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.removeAllViews();
            webView.destroy();
        } catch (Throwable e) {
            Logger.w("JActivityBusiness", "onDestroy failed " + e.getMessage());
        }
    }
    /**
     * Goes back in WebView history when possible and otherwise finishes the activity, so Back
     * leaves only once the history is exhausted.
     */
    public void onBack(Context context, Bundle data, Object target) {
        if (target instanceof Activity) {
            Activity activity = (Activity) target;
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                activity.finish();
            }
        }
    }

    /**
     * Inflates "jad_layout", looked up by name in the host package, and wires the navigation and
     * close buttons. It finds the title, progress bar and container, then creates a SwipeWebView,
     * configures it and loads the URL. Any failure, such as a missing view or a null Bundle, is
     * logged and the activity is finished.
     */
    public final void setupView(Activity activity, Bundle data) {
        try {
            String packageName = activity.getPackageName();
            activity.setContentView(activity.getResources().getIdentifier("jad_layout", "layout", packageName));
            ImageButton navBtn = (ImageButton) activity.findViewById(activity.getResources().getIdentifier("", "", packageName));
            // Sends the navigation button through onBack with the view's own context, so it
            // behaves like the Back key.
            navBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Context context = v.getContext();
                        if (context == null) {
                            return;
                        }
                        if (context instanceof Activity) {
                            Activity activity = (Activity) context;
                            onBack(context, null, activity);
                        }
                    } catch (Throwable e) {
                    }
                }
            });
            ImageButton closeBtn = (ImageButton) activity.findViewById(activity.getResources().getIdentifier("jad_close", "", packageName));
            // Closes the activity at once, ignoring WebView history.
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Context context = v.getContext();
                        if (context == null) {
                            return;
                        }
                        if (context instanceof Activity) {
                            Activity activity = (Activity) context;
                            activity.finish();
                        }
                    } catch (Throwable e) {
                    }
                }
            });
            titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("jad_title", "", packageName));
            titleView.setSingleLine(true);
            progressBar = (ProgressBar) activity.findViewById(activity.getResources().getIdentifier("jad_progressbar", "", packageName));
            // A max of 100 matches the 0..100 progress scale, and updateProgress hides the bar at
            // 100.
            progressBar.setMax(100);
            FrameLayout container = (FrameLayout) activity.findViewById(activity.getResources().getIdentifier("", "", packageName));
            String sequence = data.getString("sequence");
            String url = data.getString("url");
            // A missing "type" defaults to 0, which selects AdWebViewClient.
            int action = data.getInt("type", 0);
            // Built on the application context rather than the activity.
            webView = new SwipeWebView(activity.getApplicationContext());
            if (action == 0) {
                AdWebViewClient webViewClient = new AdWebViewClient(activity.getApplicationContext(), sequence, data);
                webView.setWebViewClient(webViewClient);
            } else {
                WebProgressClient chromeClient = new WebProgressClient(activity.getApplicationContext(), new WebProgressClient.ProgressListener() {
                    @Override
                    public void onProgress(Context context, WebView webView, int progress) {
                        if (webView == null) {
                            return;
                        }
                        // Each progress event refreshes both the bar and the title.
                        WebActivityController.this.updateProgress(progress);
                        WebActivityController.this.updateTitle(webView);
                    }
                });
                webView.setWebChromeClient(chromeClient);
            }
            // Settings and WebView adjustments are applied before the view is attached and the URL
            // loaded, so the first load already uses them.
            WebSettings setting = webView.getSettings();
            PackageUtil.configureWebSettings(setting);
            PackageUtil.fixWebViewSecurity(webView);
            PackageUtil.enableHiddenWebSetting(setting);
            container.addView(webView);
            webView.loadUrl(url);
        } catch (Throwable e) {
            Logger.w("JActivityBusiness", "onCreate failed " + e.getMessage());
            activity.finish();
        }
    }

    public final void updateTitle(WebView webView) {
        if (titleView == null) {
            return;
        }
        String title = webView.getTitle();
        if (title == null || TextUtils.equals(titleView.getText(), title)) {
            return;
        }
        if (!title.startsWith("http")
                && !title.startsWith("file://")
                && !title.startsWith("android-app://")) {
            titleView.setText(title);
        }
    }

    public final void updateProgress(int progress) {
        if (progressBar == null) {
            return;
        }
        // At 100 the bar is hidden, and this method never makes it visible again; below 100 only
        // the value is updated.
        if (progress == 100) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setProgress(progress);
        }
    }
}
