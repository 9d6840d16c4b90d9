package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.comm.major.MajorWeatherService;
import com.service.guideview.GuideService;
import com.service.health.HealthServerDelegate;

/**
 * The main screen's way to the module services found through ARouter (health, major weather,
 * guide). A module that is not in the app answers null, or does nothing.
 */
public final class ServiceManager {
    private static final ServiceManager INSTANCE = new ServiceManager();

    private ServiceManager() {
    }

    public static ServiceManager getInstance() {
        return INSTANCE;
    }

    private HealthServerDelegate health() {
        return ARouter.getInstance().navigation(HealthServerDelegate.class);
    }

    private GuideService guide() {
        return ARouter.getInstance().navigation(GuideService.class);
    }

    /** The health tab's fragment class, or null without the health module. */
    public Class getHealthView(Context context) {
        HealthServerDelegate health = health();
        return health == null ? null : health.getHealthView(context);
    }

    /** The major-weather tab's fragment class, or null without that module. */
    public Class getMajorWeatherFragment(Context context) {
        MajorWeatherService service = ARouter.getInstance().navigation(MajorWeatherService.class);
        return service == null ? null : service.provideMajorWeatherFragment(context);
    }

    /** Starts the health module's music player with the device's OAID. */
    public void initMusic(Application application, String oaid) {
        HealthServerDelegate health = health();
        if (health != null) {
            health.initMusicApplication(application, "YOUR_MUSIC_APP_KEY", "YOUR_MUSIC_APP_SECRET", oaid);
        }
    }

    public void unselectHealthFragment() {
        HealthServerDelegate health = health();
        if (health != null) {
            health.unSelectHealthFragment();
        }
    }

    /** Shows the guide step anchored on a bottom tab. */
    public void showGuideView(View anchor, Activity activity) {
        GuideService guide = guide();
        if (guide != null) {
            guide.showFourHomeGuide(anchor, activity);
        }
    }

    /** Ends the guide at its last (health tab) step. */
    public void dismissGuideView(View anchor, Activity activity) {
        GuideService guide = guide();
        if (guide != null) {
            guide.dismissGuide();
        }
    }
}
