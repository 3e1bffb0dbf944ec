/*
 * Dagger factory that builds a DehkhodaRequestApi from a BalyNetworkDehkhodaApiService. get pulls
 * a service from the provider on every call and passes it to the static method, which delegates to
 * AppProvidersModule.Companion.
 */
package app.core;

import cab.snapp.driver.units.root.network.BalyNetworkDehkhodaApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DehkhodaRequestApiFactory implements Factory<DehkhodaRequestApi> {
    public final Provider<BalyNetworkDehkhodaApiService> serviceProvider;

    public DehkhodaRequestApiFactory(Provider<BalyNetworkDehkhodaApiService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static DehkhodaRequestApiFactory create(Provider<BalyNetworkDehkhodaApiService> serviceProvider) {
        return new DehkhodaRequestApiFactory(serviceProvider);
    }

    public static DehkhodaRequestApi dehkhodaRequestApi(BalyNetworkDehkhodaApiService service) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null.
        return Preconditions.checkNotNullFromProvides(AppProvidersModule.Companion.dehkhodaRequestApi(service));
    }

    @Override
    public DehkhodaRequestApi get() {
        return dehkhodaRequestApi(this.serviceProvider.get());
    }
}
