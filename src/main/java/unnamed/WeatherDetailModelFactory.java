/*
 * Each get() builds a new WeatherDetailModel. The repository manager goes to the constructor, then
 * the Gson and Application providers are read and assigned to the model's fields. The three
 * providers are kept in private final fields from construction on, and create() only wraps the
 * constructor.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.jaldatec.module.weather.modules.weatherdetail.mvp.model.WeatherDetailModel;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes the 15-day page's model from the repository manager, with its Gson and Application.
 */
public final class WeatherDetailModelFactory implements Factory<WeatherDetailModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public WeatherDetailModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
                                     Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static WeatherDetailModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
                                                   Provider<Application> applicationProvider) {
        return new WeatherDetailModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    @Override
    public WeatherDetailModel get() {
        // The fields set on the next two lines are still null while the constructor runs, so the
        // model must not use them there. A provider that returns null is passed through unchecked.
        WeatherDetailModel model = new WeatherDetailModel(repositoryManagerProvider.get());
        model.mGson = gsonProvider.get();
        model.mApplication = applicationProvider.get();
        return model;
    }
}
