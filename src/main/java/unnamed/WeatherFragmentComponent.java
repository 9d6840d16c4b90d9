/*
 * Fragment-scoped Dagger component that injects WeatherFragment, using WeatherFragmentModule and
 * AppComponent. Its builder takes the view as a bound instance and the AppComponent as a
 * dependency, and both must be set before build.
 */
package unnamed;

import com.jaldatec.module.weather.main.fragment.mvp.ui.WeatherFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = WeatherFragmentModule.class, dependencies = AppComponent.class)
public interface WeatherFragmentComponent  {
    void inject(WeatherFragment activity);

    @Component.Builder
    interface Builder{

        //将当前的View,绑定到实例中去
        @BindsInstance
        Builder view(WeatherContract.WeatherView2 view);

        //需要手动调用，参数直接传递appComponent
        Builder appComponent(AppComponent appComponent);

        WeatherFragmentComponent build();
    }

}
