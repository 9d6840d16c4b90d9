/*
 * Four static setters each copy one value into a public field of a WeatherForecastPresenter that
 * already exists. Nothing here constructs the presenter or checks for null, so passing null leaves
 * that field null. The setters are independent and may be called in any order.
 */
package unnamed;

import android.app.Application;

import com.jaldatec.module.weather.modules.forecast.mvp.presenter.WeatherForecastPresenter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the injected fields of the forecast video presenter after it has been constructed.
 */
public final class WeatherForecastPresenter_MembersInjector {
    public static void injectMErrorHandler(WeatherForecastPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(WeatherForecastPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(WeatherForecastPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(WeatherForecastPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }
}
