/*
 * Dagger factory for the ride-history-list API service. get takes a NetworkServiceBuilder from its
 * provider and hands it to SupportRideHistoryApiProvider, and the static helper turns a null
 * result into an error through checkNotNullFromProvides.
 */
package app.core;

import cab.snapp.driver.support.units.supportRideHistoryList.network.BalyNetworkSupportRideHistoryListApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportRideHistoryApiFactory2 implements Factory<BalyNetworkSupportRideHistoryListApiService> {
  public final Provider<NetworkServiceBuilder> networkServiceBuilderProvider;

  public SupportRideHistoryApiFactory2(
      Provider<NetworkServiceBuilder> networkServiceBuilderProvider) {
    this.networkServiceBuilderProvider = networkServiceBuilderProvider;
  }

  @Override
  public BalyNetworkSupportRideHistoryListApiService get() {
    // The builder is fetched and the provider method called on every get; this class keeps no
    // instance.
    return supportRideHistoryListApi(networkServiceBuilderProvider.get());
  }

  public static SupportRideHistoryApiFactory2 create(
      Provider<NetworkServiceBuilder> networkServiceBuilderProvider) {
    return new SupportRideHistoryApiFactory2(networkServiceBuilderProvider);
  }

  public static BalyNetworkSupportRideHistoryListApiService supportRideHistoryListApi(
      NetworkServiceBuilder networkServiceBuilder) {
    return Preconditions.checkNotNullFromProvides(SupportRideHistoryApiProvider.supportRideHistoryListApi(networkServiceBuilder));
  }
}
