package unnamed;

import dagger.Module;

/**
 * The settings screen's module. The push switches keep their state in the app's preferences, so the
 * screen has no model to bind: its presenter takes only the view bound to the component.
 */
@Module
public abstract class PushSwitchBindingModule {
}
