/*
 * Each get() builds a new WeatherdetailsModel for one day's page. The repository manager from its
 * provider goes to the constructor. The Gson and Application are then read and assigned to the
 * model's public fields before it is returned. The providers are stored once in private final
 * fields, and the static create() only wraps the constructor.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.jaldatec.module.weather.modules.weatherdetail.mvp.fragment.mvp.model.WeatherdetailsModel;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes one day's page model from the repository manager, with its Gson and Application.
 */
public final class WeatherDetailsModelModule_ProvideWeatherDetailsModelFactory implements Factory<WeatherdetailsModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    /**
     * The three providers are stored as given; a null one fails only when get() calls it.
     */
    public WeatherDetailsModelModule_ProvideWeatherDetailsModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
                                                                       Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static WeatherDetailsModelModule_ProvideWeatherDetailsModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                                                                     Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new WeatherDetailsModelModule_ProvideWeatherDetailsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    @Override
    public WeatherdetailsModel get() {
        // Gson and Application are set only after this constructor returns, so the constructor
        // itself finds them null.
        WeatherdetailsModel model = new WeatherdetailsModel(repositoryManagerProvider.get());
        model.mGson = gsonProvider.get();
        model.mApplication = applicationProvider.get();
        return model;
    }
}
