/*
 * Dagger factory for IncentiveBridgeRepository: get() takes the incentive status API service from
 * its provider and passes it to DashboardModule.provideIncentiveRepository. The static helpers let
 * wiring code create the factory, or call the module, without an instance.
 */
package app.core;

import cab.snapp.driver.incentive.units.incentive.network.BalyNetworkIncentiveStatusApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IncentiveRepositoryFactory implements Factory<IncentiveBridgeRepository> {
  public final Provider<BalyNetworkIncentiveStatusApiService> statusApiServiceProvider;

  public IncentiveRepositoryFactory(
      Provider<BalyNetworkIncentiveStatusApiService> statusApiServiceProvider) {
    this.statusApiServiceProvider = statusApiServiceProvider;
  }

  @Override
  public IncentiveBridgeRepository get() {
    // Nothing is cached: every get() reads the provider and calls the module again.
    return provideIncentiveRepository(statusApiServiceProvider.get());
  }

  public static IncentiveRepositoryFactory create(
      Provider<BalyNetworkIncentiveStatusApiService> statusApiServiceProvider) {
    return new IncentiveRepositoryFactory(statusApiServiceProvider);
  }

  /**
   * Proxies {@link DashboardModule#provideIncentiveRepository(BalyNetworkIncentiveStatusApiService)}.
   */
  public static IncentiveBridgeRepository provideIncentiveRepository(
      BalyNetworkIncentiveStatusApiService balyNetworkIncentiveStatusApiService) {
    // checkNotNullFromProvides throws if the module hands back null.
    return Preconditions.checkNotNullFromProvides(DashboardModule.provideIncentiveRepository(balyNetworkIncentiveStatusApiService));
  }
}
