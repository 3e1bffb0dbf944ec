/*
 * Dagger factory that builds a FacialBiometricsRouter. It pulls a FacialAnalysisComponent, a
 * FacialBiometricsInteractor and ComposableHolders from their providers and passes them to
 * FacialBiometricsModule.router.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RouterFactory3 implements Factory<FacialBiometricsRouter> {
  /**
   * Provides the FacialAnalysisComponent, which becomes router's first argument.
   */
  public final Provider<FacialAnalysisComponent> interactorProvider;

  public final Provider<FacialBiometricsInteractor> listenerProvider;

  public final Provider<ComposableHolders> navigatorProvider;

  public RouterFactory3(Provider<FacialAnalysisComponent> interactorProvider,
      Provider<FacialBiometricsInteractor> listenerProvider,
      Provider<ComposableHolders> navigatorProvider) {
    this.interactorProvider = interactorProvider;
    this.listenerProvider = listenerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public FacialBiometricsRouter get() {
    // Each get pulls values from all three providers and calls the module again; nothing is cached
    // in this factory.
    return router(interactorProvider.get(), listenerProvider.get(), navigatorProvider.get());
  }

  public static RouterFactory3 create(Provider<FacialAnalysisComponent> interactorProvider,
      Provider<FacialBiometricsInteractor> listenerProvider,
      Provider<ComposableHolders> navigatorProvider) {
    return new RouterFactory3(interactorProvider, listenerProvider, navigatorProvider);
  }

  public static FacialBiometricsRouter router(FacialAnalysisComponent interactor,
      FacialBiometricsInteractor listener, ComposableHolders navigator) {
    // A null router from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(FacialBiometricsModule.router(interactor, listener, navigator));
  }
}
