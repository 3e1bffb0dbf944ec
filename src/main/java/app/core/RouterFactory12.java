/*
 * Dagger factory for IncomeRouter. It holds four providers, resolves all of them on each get, and
 * delegates construction to IncomeTextModule.router.
 */
package app.core;

import cab.snapp.driver.performancereport.units.income.IncomeInteractor;
import cab.snapp.driver.performancereport.units.income.IncomeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RouterFactory12 implements Factory<IncomeRouter> {
  public final Provider<RouterDependencies> dependencyProvider;

  public final Provider<IncomeInteractor> incomeComponentProvider;

  public final Provider<ViewFactory<IncomeView>> viewProvider;

  public final Provider<Navigator> interactorProvider;

  public RouterFactory12(Provider<RouterDependencies> dependencyProvider,
      Provider<IncomeInteractor> incomeComponentProvider,
      Provider<ViewFactory<IncomeView>> viewProvider, Provider<Navigator> interactorProvider) {
    this.dependencyProvider = dependencyProvider;
    this.incomeComponentProvider = incomeComponentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IncomeRouter get() {
    // The providers are resolved in constructor order, so each get call draws a fresh value from
    // each one.
    return router(dependencyProvider.get(), incomeComponentProvider.get(), viewProvider.get(), interactorProvider.get());
  }

  public static RouterFactory12 create(Provider<RouterDependencies> dependencyProvider,
      Provider<IncomeInteractor> incomeComponentProvider,
      Provider<ViewFactory<IncomeView>> viewProvider, Provider<Navigator> interactorProvider) {
    // create only wraps the providers. Nothing is resolved until get is called.
    return new RouterFactory12(dependencyProvider, incomeComponentProvider, viewProvider, interactorProvider);
  }

  public static IncomeRouter router(RouterDependencies dependency,
      IncomeInteractor incomeComponent, ViewFactory<IncomeView> view, Navigator interactor) {
    // A null router from the module throws from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(IncomeTextModule.router(dependency, incomeComponent, view, interactor));
  }
}
