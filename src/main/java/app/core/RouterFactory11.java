/*
 * Dagger factory for SupportRideRouter. get pulls a parent router host, the ride-history list
 * interactor and composable holders from its providers, then passes them to the static router
 * method, which delegates to RouterModule.router.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RouterFactory11 implements Factory<SupportRideRouter> {
  public final Provider<RouterHost> parentRouterProvider;

  public final Provider<RideHistoryListInteractor> interactorProvider;

  public final Provider<ComposableHolders> holdersProvider;

  public RouterFactory11(Provider<RouterHost> parentRouterProvider,
      Provider<RideHistoryListInteractor> interactorProvider,
      Provider<ComposableHolders> holdersProvider) {
    this.parentRouterProvider = parentRouterProvider;
    this.interactorProvider = interactorProvider;
    this.holdersProvider = holdersProvider;
  }

  @Override
  public SupportRideRouter get() {
    // The three providers are read on every call and this factory keeps no instance, so any reuse
    // of the router has to come from the providers or from outside this class.
    return router(parentRouterProvider.get(), interactorProvider.get(), holdersProvider.get());
  }

  public static RouterFactory11 create(Provider<RouterHost> parentRouterProvider,
      Provider<RideHistoryListInteractor> interactorProvider,
      Provider<ComposableHolders> holdersProvider) {
    return new RouterFactory11(parentRouterProvider, interactorProvider, holdersProvider);
  }

  public static SupportRideRouter router(RouterHost parentRouter, RideHistoryListInteractor interactor,
      ComposableHolders holders) {
    // checkNotNullFromProvides throws if the module returns null, so a null router never enters
    // the graph.
    return Preconditions.checkNotNullFromProvides(RouterModule.router(parentRouter, interactor, holders));
  }
}
