package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.common.weatheranim.bean.AnimCallback;
import com.common.weatheranim.bean.UpdateBgEntity;
import com.quatatec.anim.helper.WeatherCallbackServiceHelper;

/**
 * The home page's weather background behind the city pages: a view that shows the background of
 * the current city's sky (day or night) from the weather-animation module, paused while the page
 * is paused and cleared on release.
 */
public class LottieAnimManager {
    private static final LottieAnimManager INSTANCE = new LottieAnimManager();

    private ImageView bgView;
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
    }

    /** The background view, filling the page's weather container. */
    public View createView(Activity activity) {
        if (activity == null) {
            return null;
        }
        bgView = new ImageView(activity);
        bgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return bgView;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Shows the background of the entity's sky; the title bar is told the new sky. */
    public void applyBackground(UpdateBgEntity entity) {
        if (entity == null || bgView == null) {
            return;
        }
        current = entity;
        String skycon = entity.skycon == null ? "" : entity.skycon;
        Drawable drawable = WeatherCallbackServiceHelper.INSTANCE.getSecondBgBySkycon(bgView.getContext(), skycon, entity.isNight);
        bgView.setBackground(drawable);
        animating = enabled && !paused && drawable != null;
        if (animCallback != null) {
            animCallback.updateTitleBarColor(skycon, entity.isNight);
        }
    }

    public void pause() {
        paused = true;
        animating = false;
    }

    public void resume() {
        paused = false;
        if (current != null) {
            applyBackground(current);
        }
    }

    public void stopAnimation() {
        animating = false;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void release() {
        if (bgView != null) {
            bgView.setBackground(null);
        }
        bgView = null;
        animCallback = null;
        current = null;
        animating = false;
    }
}
