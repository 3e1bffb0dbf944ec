/*
 * Supplies the about-us API service to the dependency graph. create only stores the module and a
 * builder provider. Each get asks that provider for a network service builder and hands it to the
 * module's aboutUsApiService, so this factory itself keeps no service between calls.
 */
package app.core;

import cab.snapp.driver.units.aboutus.network.BalyNetworkAboutUsApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Builds the about-us API service through {@link AboutUsModule}, reading the builder on each get. */
public final class AboutUsApiServiceFactory implements Factory<BalyNetworkAboutUsApiService> {
    private final AboutUsModule module;
    private final Provider<NetworkServiceBuilder> networkServiceBuilderProvider;

    private AboutUsApiServiceFactory(AboutUsModule module, Provider<NetworkServiceBuilder> networkServiceBuilderProvider) {
        this.module = module;
        this.networkServiceBuilderProvider = networkServiceBuilderProvider;
    }

    public static AboutUsApiServiceFactory create(AboutUsModule module, Provider<NetworkServiceBuilder> networkServiceBuilderProvider) {
        return new AboutUsApiServiceFactory(module, networkServiceBuilderProvider);
    }

    @Override
    public BalyNetworkAboutUsApiService get() {
        // If the module returns null, the call fails here instead of passing the null on to the
        // data provider.
        return Preconditions.checkNotNullFromProvides(module.aboutUsApiService(networkServiceBuilderProvider.get()));
    }
}
