/*
 * Dagger component that injects SettingsActivity at activity scope. It takes bindings from
 * PushSwitchBindingModule and from AppComponent, and its builder needs both the view instance and
 * the AppComponent before build().
 */
package unnamed;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.module.main.weather.modules.settings.mvp.ui.SettingsActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = PushSwitchBindingModule.class, dependencies = AppComponent.class)
public interface SettingsActivityComponent {
  void inject(SettingsActivity activity);

  @Component.Builder
  interface Builder {
    @BindsInstance
    Builder bindView(SettingsContract.View view);

    Builder appComponent(AppComponent appComponent);

    SettingsActivityComponent build();
  }
}
