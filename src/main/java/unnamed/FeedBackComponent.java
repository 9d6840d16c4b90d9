/*
 * Dagger component that fills a FeedBackActivity. Its builder takes the view as a bound instance
 * and the AppComponent it depends on, and both must be supplied before build() and inject() are
 * called.
 */
package unnamed;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.module.main.weather.modules.feedback.mvp.ui.FeedBackActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = FeedBackModule.class)
public interface FeedBackComponent {
    void inject(FeedBackActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(FeedBackContract.FeedBackView view);

        Builder appComponent(AppComponent appComponent);

        FeedBackComponent build();
    }
}
