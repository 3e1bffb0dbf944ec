/*
 * Dagger factory for the BalyNetworkDehkhodaApiService. get pulls a NetworkServiceBuilder from the
 * injected provider on every call and hands it to dehkhodaApi, which delegates to
 * AppProvidersModule.Companion. Nothing is cached here, so each get goes through the module method
 * again.
 */
package app.core;

import cab.snapp.driver.units.root.network.BalyNetworkDehkhodaApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DehkhodaApiProvider implements Factory<BalyNetworkDehkhodaApiService> {
    public final Provider<NetworkServiceBuilder> networkServiceBuilderProvider;

    public DehkhodaApiProvider(Provider<NetworkServiceBuilder> networkServiceBuilderProvider) {
        this.networkServiceBuilderProvider = networkServiceBuilderProvider;
    }

    public static DehkhodaApiProvider create(Provider<NetworkServiceBuilder> networkServiceBuilderProvider) {
        return new DehkhodaApiProvider(networkServiceBuilderProvider);
    }

    public static BalyNetworkDehkhodaApiService dehkhodaApi(NetworkServiceBuilder networkServiceBuilder) {
        // A null from the module method throws NullPointerException instead of being returned.
        return Preconditions.checkNotNullFromProvides(AppProvidersModule.Companion.dehkhodaApi(networkServiceBuilder));
    }

    @Override // javax.inject.Provider
    public BalyNetworkDehkhodaApiService get() {
        return dehkhodaApi(this.networkServiceBuilderProvider.get());
    }
}
