/*
 * Shows a view only the first time a given key is seen, using a boolean stored in preferences per
 * key. It also hides a view after a delay by posting a task through MainApp.
 */
package unnamed;

import android.view.View;

import com.jaldatec.module.weather.app.MainApp;

/**
 * 类描述：标记，获取组件是否是第一次安装显示
 */
public class FirstInstallViewUtils {

    /**
     * 4000 ms, i.e. four seconds, given as a ready delay value for hideViewDelayed.
     */
    public static final int DELAY_MILLIS = 4000;

    /**
     * 方法描述：判断是否已标记过第一次安装
     *
     * @param key 唯一标注符
     * @return true:已标记（不是第一次打开） false：未标记（第一次打开）
     */
    public static boolean isFirstInstall(String key) {
        // Keys are stored as "First_Install_" plus the key. An unknown key reads as false, which
        // here means not yet marked.
        return PreferenceHelper.getInstance().getBoolean("First_Install_" + key, false);
    }

    /**
     * 方法描述：标记第一次安装，不再显示即可
     *
     * @param key 唯一标注符
     */
    public static void markFirstInstall(String key){
        PreferenceHelper.getInstance().putBoolean("First_Install_" + key, true);
    }

    /**
     * 方法描述：第一次安装显示组件进行提示
     *
     * @param view 标记的View
     * @param key  唯一标注符
     */
    public static void showIfFirstInstall(View view, String key) {
        // The first call for a key shows the view and marks the key, and every later call hides
        // it. For example, with key "guide", call one shows the view and call two sets it to GONE.
        if (!isFirstInstall(key)) {
            view.setVisibility(View.VISIBLE);
            markFirstInstall(key);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 方法描述：延时消失
     * @param view 待消失的view
     * @param delayMillis 延时时间
     */
    public static void hideViewDelayed(final View view, long delayMillis){
        MainApp.postDelay(new Runnable() {
            @Override
            public void run() {
                // The view is checked only when the delayed task runs, so a null view passed in
                // simply does nothing.
                if (view != null){
                    view.setVisibility(View.GONE);
                }
            }
        }, delayMillis);
    }

}
