/*
 * Fragment-scoped Dagger component that injects HomeMainFragment using WeatherHomeModule and the
 * objects AppComponent exposes; its builder takes the fragment's view as a bound instance plus the
 * app component, and Dagger's build throws when either is missing.
 */
package unnamed;

import com.jaldatec.module.weather.main.fragment.mvp.ui.HomeMainFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = WeatherHomeModule.class, dependencies = AppComponent.class)
public interface HomeMainFragmentComponent {
    void inject(HomeMainFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(WeatherHomeContract.HomeMainView view);

        Builder appComponent(AppComponent appComponent);

        HomeMainFragmentComponent build();
    }
}
