/*
 * Dagger factory that builds the desired-destination button API service. It passes a
 * NetworkServiceBuilder from its provider to DesiredDestinationModule.desiredDestinationButtonApi.
 * get fetches a builder from the provider on each call, and the static helper builds the service
 * without a factory instance.
 */
package app.core;

import cab.snapp.driver.desireddestination.units.button.network.BalyNetworkDesiredDestinationButtonApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DesiredDestinationButtonApiFactory implements Factory<BalyNetworkDesiredDestinationButtonApiService> {
    public final Provider<NetworkServiceBuilder> serviceProvider;

    public DesiredDestinationButtonApiFactory(Provider<NetworkServiceBuilder> provider) {
        this.serviceProvider = provider;
    }

    public static DesiredDestinationButtonApiFactory create(Provider<NetworkServiceBuilder> provider) {
        return new DesiredDestinationButtonApiFactory(provider);
    }

    public static BalyNetworkDesiredDestinationButtonApiService desiredDestinationButtonApi(NetworkServiceBuilder networkServiceBuilder) {
        // checkNotNullFromProvides throws if the module method returns null, so no null service is
        // handed out.
        return Preconditions.checkNotNullFromProvides(DesiredDestinationModule.desiredDestinationButtonApi(networkServiceBuilder));
    }

    @Override
    public BalyNetworkDesiredDestinationButtonApiService get() {
        return desiredDestinationButtonApi(this.serviceProvider.get());
    }
}
