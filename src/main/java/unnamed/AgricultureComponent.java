package unnamed;

import com.jaldatec.agriculture.activity.AgricultureWeatherActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * The farming weather page's Dagger component: its presenter from the app's objects and the page.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface AgricultureComponent {
    void inject(AgricultureWeatherActivity activity);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        @BindsInstance
        Builder view(FarmWorkContract.FarmWorkView view);

        AgricultureComponent build();
    }
}
