/*
 * Dagger members injector for BaseViewModel. It resolves a data provider from its source and
 * writes it into the view model, and writes the presenter Provider itself without resolving it.
 * The static helpers perform each field write on their own, so generated code can call them
 * directly.
 */
package app.core;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewModelMembersInjector<I extends BaseViewModel<I, R, P, DP>, R extends Router<R, I>, P extends AttachDetachListener, DP extends FacialBiometricsActivityInjector> implements MembersInjector<BaseViewModel<I, R, P, DP>> {
  public final Provider<DP> dataProviderSource;

  public final Provider<P> presenterProviderSource;

  public ViewModelMembersInjector(Provider<DP> dataProviderSource,
      Provider<P> presenterProviderSource) {
    this.dataProviderSource = dataProviderSource;
    this.presenterProviderSource = presenterProviderSource;
  }

  public static <I extends BaseViewModel<I, R, P, DP>, R extends Router<R, I>, P extends AttachDetachListener, DP extends FacialBiometricsActivityInjector> MembersInjector<BaseViewModel<I, R, P, DP>> create(
      Provider<DP> dataProviderSource, Provider<P> presenterProviderSource) {
    return new ViewModelMembersInjector<>(dataProviderSource, presenterProviderSource);
  }

  @Override
  public void injectMembers(BaseViewModel<I, R, P, DP> instance) {
    // The data provider is resolved now, once per injection.
    injectDataProvider(instance, dataProviderSource.get());
    // The Provider is stored as is, so presenter resolution is left to the view model's own get
    // calls.
    injectPresenterProvider(instance, presenterProviderSource);
  }

  public static <I extends BaseViewModel<I, R, P, DP>, R extends Router<R, I>, P extends AttachDetachListener, DP extends FacialBiometricsActivityInjector> void injectDataProvider(
      BaseViewModel<I, R, P, DP> instance, DP dataProvider) {
    // Plain field write with no null check. The value comes from the caller.
    instance.dataProvider = dataProvider;
  }

  public static <I extends BaseViewModel<I, R, P, DP>, R extends Router<R, I>, P extends AttachDetachListener, DP extends FacialBiometricsActivityInjector> void injectPresenterProvider(
      BaseViewModel<I, R, P, DP> instance, Provider<P> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
