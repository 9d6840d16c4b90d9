package unnamed;

import com.jess.arms.di.component.AppComponent;
import com.module.health.fragment.HealthFragment;

/**
 * The health page's Dagger component: built from the app component and the page, it injects the
 * page's presenter.
 */
public interface HealthComponent {
    void inject(HealthFragment fragment);

    interface HealthComponentBuilder {
        HealthComponentBuilder appComponent(AppComponent appComponent);

        HealthComponentBuilder view(HealthContract.View view);

        HealthComponent build();
    }
}
