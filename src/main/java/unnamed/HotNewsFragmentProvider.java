/*
 * Finds a NewsServerDelegate through ARouter and hands out its news fragment, or null when no
 * delegate is registered. A double-checked lock over the volatile field creates the one shared
 * provider. The delegate is looked up on first use and then cached in a public field.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.service.snews.NewsServerDelegate;

public class HotNewsFragmentProvider {

    public static final String              MAJOR_WEATHER_CHANNEL = "major_weather";
    public static volatile HotNewsFragmentProvider instance;
    public              NewsServerDelegate  newsServerDelegate;


    public static HotNewsFragmentProvider getInstance() {
        if (instance == null) {
            synchronized (HotNewsFragmentProvider.class) {
                if (instance == null) {
                    instance = new HotNewsFragmentProvider();
                }
            }
        }
        return instance;
    }

    public Fragment getFragment() {
        // The second getNewsServerDelegate call reuses the field cached by the first, so only one
        // lookup happens.
        if (getNewsServerDelegate() == null) {
            return null;
        }
        return getNewsServerDelegate().getNewsFragment();
    }


    /**
     * A null result is not cached, so the lookup runs again on each call until ARouter supplies a
     * delegate.
     */
    public NewsServerDelegate getNewsServerDelegate() {
        if (newsServerDelegate == null)
            newsServerDelegate = ARouter.getInstance().navigation(NewsServerDelegate.class);
        return newsServerDelegate;
    }
}
