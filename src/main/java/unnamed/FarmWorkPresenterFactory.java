/*
 * Dagger factory that holds three providers and builds a new FarmWorkPresenter on each get. The
 * model and view go through the constructor, and the error handler is set on the presenter's field
 * afterwards.
 */
package unnamed;

import com.jaldatec.agriculture.mvp.model.FarmWorkModel;
import com.jaldatec.agriculture.mvp.presenter.FarmWorkPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger's factory of the farming page's presenter: made with its model and view, then given the
 * error handler.
 */
@DaggerGenerated
public final class FarmWorkPresenterFactory implements Factory<FarmWorkPresenter> {
  private final Provider<FarmWorkModel> modelProvider;
  private final Provider<FarmWorkContract.FarmWorkView> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private FarmWorkPresenterFactory(Provider<FarmWorkModel> modelProvider,
      Provider<FarmWorkContract.FarmWorkView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Static entry point standing in for the private constructor.
   */
  public static FarmWorkPresenterFactory create(Provider<FarmWorkModel> modelProvider,
      Provider<FarmWorkContract.FarmWorkView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new FarmWorkPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  @Override
  public FarmWorkPresenter get() {
    // Nothing is cached: every get asks the model and view providers again and returns a new
    // presenter.
    FarmWorkPresenter presenter = new FarmWorkPresenter(modelProvider.get(), viewProvider.get());
    // Set after construction, so the field is still null while the presenter's constructor runs.
    presenter.mErrorHandler = errorHandlerProvider.get();
    return presenter;
  }
}
