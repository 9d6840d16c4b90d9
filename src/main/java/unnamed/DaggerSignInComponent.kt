/*
 * Builds the sign-in presenter by hand and puts it into a sign-in activity, in the shape of a
 * Dagger component. The Builder collects the AppComponent and SignInModule, and build checks that
 * both are present. inject then hands the activity a presenter assembled from the model, the
 * module's view and the app-wide objects.
 */
package unnamed

import com.jess.arms.base.BaseActivity
import com.jess.arms.base.BaseActivity_MembersInjector
import com.jess.arms.di.component.AppComponent
import com.weather.`in`.mvp.model.SignInModel
import com.weather.`in`.mvp.presenter.SignInPresenter
import com.weather.module_days.di.module.SignInModule
import dagger.internal.Preconditions

/**
 * The sign-in screens' component (what Dagger generates for it): one SignInModel and one
 * SignInPresenter per component, from SignInModule's view and the AppComponent's app-wide
 * objects. Written in Kotlin: its classes' package ("in") can't be named in Java.
 */
class DaggerSignInComponent private constructor(
    private val appComponent: AppComponent,
    private val signInModule: SignInModule
) {
    /**
     * Built on the first inject and then kept, so every activity injected through the same
     * component instance shares one presenter and one model; a new component gives new ones. The
     * model passes through provideMainModel before it reaches the presenter, so the module decides
     * what the presenter sees.
     */
    private val presenter: SignInPresenter by lazy {
        val model = SignInModel(appComponent.repositoryManager())
        model.mGson = appComponent.gson()
        model.mApplication = appComponent.application()
        SignInPresenter(signInModule.provideMainModel(model), signInModule.provideMainView()).also {
            it.mErrorHandler = appComponent.rxErrorHandler()
            it.mAppManager = appComponent.appManager()
            it.mApplication = appComponent.application()
            it.mImageLoader = appComponent.imageLoader()
        }
    }

    /** The sign-in page or the account page. */
    fun inject(activity: BaseActivity<SignInPresenter>) {
        BaseActivity_MembersInjector.injectMPresenter(activity, presenter)
    }

    class Builder {
        private var appComponent: AppComponent? = null
        private var signInModule: SignInModule? = null

        fun appComponent(appComponent: AppComponent): Builder {
            this.appComponent = Preconditions.checkNotNull(appComponent)
            return this
        }

        fun signInModule(signInModule: SignInModule): Builder {
            this.signInModule = Preconditions.checkNotNull(signInModule)
            return this
        }

        fun build(): DaggerSignInComponent {
            // Fails if either setter was never called, so the !! on the next line cannot throw.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent::class.java)
            Preconditions.checkBuilderRequirement(signInModule, SignInModule::class.java)
            return DaggerSignInComponent(appComponent!!, signInModule!!)
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
