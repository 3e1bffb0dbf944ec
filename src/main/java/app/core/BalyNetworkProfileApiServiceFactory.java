/*
 * Supplies the profile API service to Dagger: get() pulls a network service builder from the
 * injected provider on each call and passes it to the static profileApi, which delegates to the
 * companion of AppProvidersModule.
 */
package app.core;

import cab.snapp.driver.models.repositories.network.BalyNetworkProfileApiService;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class BalyNetworkProfileApiServiceFactory implements Factory<BalyNetworkProfileApiService> {
  public final Provider<NetworkServiceBuilder> networkProvider;

  public BalyNetworkProfileApiServiceFactory(Provider<NetworkServiceBuilder> networkProvider) {
    this.networkProvider = networkProvider;
  }

  @Override
  public BalyNetworkProfileApiService get() {
    return profileApi(networkProvider.get());
  }

  public static BalyNetworkProfileApiServiceFactory create(
      Provider<NetworkServiceBuilder> networkProvider) {
    return new BalyNetworkProfileApiServiceFactory(networkProvider);
  }

  public static BalyNetworkProfileApiService profileApi(NetworkServiceBuilder provideClient) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null service.
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.Companion.profileApi(provideClient));
  }
}
