/*
 * On Android 9 and later, gives each process other than the main one its own WebView data
 * directory, since processes there may not share one directory. It does this by setting a suffix
 * whenever the process name differs from the package name.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.webkit.WebView;

import java.util.List;

/**
 * 多进程下设置WebView数据目录后缀
 */
public class WebViewProcessHelper {
    /**
     * Must run before any WebView is created in the process, because setDataDirectorySuffix throws
     * once WebView is initialized; exceptions here are caught and printed.
     */
    public static void initWebViewDataDir(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { // android 9(api28)系统以上
                String processName = getProcessName(context); // 获取进程名
                String packageName = context.getPackageName();
                if (!packageName.equals(processName)) { //判断不等于默认进程名称
                    WebView.setDataDirectorySuffix(processName); // 给每个进程的WebView的数据目录设置不同的目录后缀
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置webview路径
     */
    public static void setWebViewSuffix(Context context, String processNameSuff) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { // android 9(api28)系统以上
                String packageName = context.getPackageName();
                if (!packageName.equals(processNameSuff)) { //判断不等于默认进程名称
                    WebView.setDataDirectorySuffix(processNameSuff); // 给每个进程的WebView的数据目录设置不同的目录后缀
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前进程名
     */
    public static String getProcessName(Context context) {
        if (context == null) return "";
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : runningProcesses) {
            if (info.pid == Process.myPid()) {
                return info.processName;
            }
        }
        return "";
    }

}
