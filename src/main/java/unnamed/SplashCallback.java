package unnamed;

import com.module.main.weather.modules.flash.entity.SplashEntity;

/**
 * Result of loading the splash config. Loaders call onSuccess or onFailure; the other names are
 * the same events, for callers that override them.
 */
public interface SplashCallback {
    default void onSuccess(SplashEntity splashEntity) {
        onSplashLoaded(splashEntity);
    }

    default void onSplashLoaded(SplashEntity splashEntity) {
    }

    default void onFailure() {
        onFailed();
    }

    default void onFailed() {
        onSplashFailed();
    }

    default void onSplashFailed() {
    }
}
