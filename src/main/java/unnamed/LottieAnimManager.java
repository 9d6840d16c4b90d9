package unnamed;

import android.app.Activity;
import android.view.View;

import com.common.weatheranim.bean.AnimCallback;
import com.common.weatheranim.bean.UpdateBgEntity;
import com.quatatec.anim.handler.LottieManager;

/**
 * The home page's weather background behind the city pages: the animated background
 * ({@link LottieManager}) of the current city's sky (day or night) from the weather-animation
 * module, paused while the page is paused and cleared on release.
 */
public class LottieAnimManager {
    private static final LottieAnimManager INSTANCE = new LottieAnimManager();

    private LottieManager manager;
    private AnimCallback animCallback;
    private UpdateBgEntity current;
    private boolean enabled;
    private boolean paused;
    private boolean animating;

    public static LottieAnimManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        current = null;
        paused = false;
        animating = false;
    }

    public void setAnimCallback(AnimCallback animCallback) {
        this.animCallback = animCallback;
        if (manager != null) {
            manager.setAnimCallback(animCallback);
        }
    }

    /** The background view, filling the page's weather container. */
    public View createView(Activity activity) {
        if (activity == null) {
            return null;
        }
        manager = new LottieManager(activity);
        manager.setAnimCallback(animCallback);
        return manager.getView();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Shows the background (and animation) of the entity's sky; the title bar is told the new sky. */
    public void applyBackground(UpdateBgEntity entity) {
        if (entity == null || manager == null) {
            return;
        }
        current = entity;
        if (entity.skycon == null) {
            entity.skycon = "";
        }
        manager.updateBackground(entity);
        animating = enabled && !paused && manager.hasAnimShown;
    }

    public void pause() {
        paused = true;
        animating = false;
        if (manager != null) {
            manager.pauseAll();
        }
    }

    public void resume() {
        paused = false;
        if (manager != null) {
            manager.resumeAll();
            animating = enabled && manager.hasAnimShown;
        }
    }

    public void stopAnimation() {
        animating = false;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void release() {
        if (manager != null) {
            manager.clearAnimations();
        }
        manager = null;
        animCallback = null;
        current = null;
        animating = false;
    }
}
