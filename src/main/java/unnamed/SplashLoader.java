package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.module.main.weather.modules.flash.entity.SplashEntity;

/**
 * Keeps the splash config last received and hands it to the splash screens. The start-page config
 * server can't be reached here, so the requests keep what is stored.
 */
public final class SplashLoader {
    public static final String SPLASH_KEY = "splash_entity";
    private static final SplashLoader INSTANCE = new SplashLoader();

    private SplashLoader() {
    }

    public static SplashLoader getInstance() {
        return INSTANCE;
    }

    public void init(Context context, SplashCallback callback) {
        loadSplash(context, callback);
    }

    /** Stores a splash config for the next start. */
    public void saveSplash(SplashEntity entity) {
        ConfigStore.getInstance().putString(SPLASH_KEY, entity == null ? "" : GsonUtils.getInstance().toJson(entity));
    }

    public void loadSplash(Context context, SplashCallback callback) {
        if (callback == null) {
            return;
        }
        String json = ConfigStore.getInstance().getString(SPLASH_KEY, "");
        SplashEntity entity = TextUtils.isEmpty(json) ? null : GsonUtils.getInstance().fromJson(json, SplashEntity.class);
        if (entity == null) {
            callback.onFailure();
        } else {
            callback.onSuccess(entity);
        }
    }

    public void getSplashImage(Context context, SplashCallback callback) {
        loadSplash(context, callback);
    }

    public void loadSplashConfig(Context context, SplashCallback callback) {
        loadSplash(context, callback);
    }

    public void requestSplashData(Context context, SplashCallback callback) {
        loadSplash(context, callback);
    }

    public void requestSplashConfig() {
    }
}
