/*
 * Builds the music play page's presenter once, from the view held by MainModule, and hands that
 * same presenter to every activity passed to inject.
 */
package com.weather.music.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.weather.music.di.module.MainModule;
import com.weather.music.mvp.presenter.MainPresenter;
import com.weather.music.mvp.ui.activity.MusicPlayMainActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/** The Dagger component of the music play page: one MainPresenter on MainModule's view. */
@DaggerGenerated
public final class DaggerMainComponent {
    private final MainPresenter presenter;

    private DaggerMainComponent(MainModule mainModule) {
        // The presenter is made eagerly when the component is built, not when first injected.
        presenter = new MainPresenter(mainModule.provideMainView());
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(MusicPlayMainActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, presenter);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private MainModule mainModule;

        public Builder appComponent(AppComponent appComponent) {
            // A null argument throws at once rather than at build time.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder mainModule(MainModule mainModule) {
            this.mainModule = Preconditions.checkNotNull(mainModule);
            return this;
        }

        public DaggerMainComponent build() {
            // build throws IllegalStateException if either setter was never called.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(mainModule, MainModule.class);
            return new DaggerMainComponent(mainModule);
        }
    }
}
