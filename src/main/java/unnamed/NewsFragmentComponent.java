/*
 * Dagger component that fills a NewsFragment. Its builder binds the View2 instance and takes the
 * AppComponent it depends on, and both must be set before build() and inject().
 */
package unnamed;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.module.main.weather.hotnews.fragment.NewsFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = NewsModule.class)
public interface NewsFragmentComponent {
    void inject(NewsFragment newsFragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder bindView(NewsContract.View2 view);

        Builder appComponent(AppComponent appComponent);

        NewsFragmentComponent build();
    }
}
