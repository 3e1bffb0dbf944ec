/*
 * Dagger factory that builds the support ride history API service. On every get it passes the
 * NetworkServiceBuilder from its provider to SupportRideHistoryModule.
 */
package app.core;

import cab.snapp.driver.support.units.supportRideHistory.network.BalyNetworkSupportRideHistoryApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportRideHistoryApiFactory implements Factory<BalyNetworkSupportRideHistoryApiService> {
  public final Provider<NetworkServiceBuilder> retrofitProvider;

  public SupportRideHistoryApiFactory(Provider<NetworkServiceBuilder> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BalyNetworkSupportRideHistoryApiService get() {
    return supportRideHistoryApi(retrofitProvider.get());
  }

  public static SupportRideHistoryApiFactory create(
      Provider<NetworkServiceBuilder> retrofitProvider) {
    return new SupportRideHistoryApiFactory(retrofitProvider);
  }

  public static BalyNetworkSupportRideHistoryApiService supportRideHistoryApi(
      NetworkServiceBuilder retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, instead
    // of returning the null service.
    return Preconditions.checkNotNullFromProvides(SupportRideHistoryModule.supportRideHistoryApi(retrofit));
  }
}
