/*
 * Dagger factory that builds a NextRideDataProvider by plain construction followed by member
 * injection. Each get call creates a new instance, asks each of the four providers once, and
 * passes the values through NextRideInjector in a fixed order: ride repository, next-ride API
 * service, banning repository, config manager.
 */
package app.core;

import cab.snapp.driver.ride.units.nextride.network.BalyNetworkNextRideApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NextRideInteractorFactory implements Factory<NextRideDataProvider> {
    public final Provider<BanningRepository> banningRepositoryProvider;
    public final Provider<ConfigManagerApi> configManagerApiProvider;
    public final Provider<BalyNetworkNextRideApiService> nextRideApiServiceProvider;
    public final Provider<RideRepository> rideRepositoryProvider;

    /**
     * All four Provider types differ, so a swapped argument fails to compile; create forwards its
     * parameters in this same order.
     */
    public NextRideInteractorFactory(Provider<RideRepository> provider, Provider<BalyNetworkNextRideApiService> provider2, Provider<BanningRepository> provider3, Provider<ConfigManagerApi> provider4) {
        this.rideRepositoryProvider = provider;
        this.nextRideApiServiceProvider = provider2;
        this.banningRepositoryProvider = provider3;
        this.configManagerApiProvider = provider4;
    }

    public static NextRideInteractorFactory create(Provider<RideRepository> provider, Provider<BalyNetworkNextRideApiService> provider2, Provider<BanningRepository> provider3, Provider<ConfigManagerApi> provider4) {
        return new NextRideInteractorFactory(provider, provider2, provider3, provider4);
    }

    /**
     * Uses only the no-argument constructor; the dependencies arrive afterwards through injection,
     * so the returned object is not yet populated.
     */
    public static NextRideDataProvider newInstance() {
        return new NextRideDataProvider();
    }

    @Override
    public NextRideDataProvider get() {
        // Injection happens after construction, so the NextRideDataProvider constructor cannot
        // rely on these four fields.
        NextRideDataProvider nextRideDataProviderNewInstance = newInstance();
        NextRideInjector.injectRideRepository(nextRideDataProviderNewInstance, this.rideRepositoryProvider.get());
        NextRideInjector.injectNextRideApiService(nextRideDataProviderNewInstance, this.nextRideApiServiceProvider.get());
        NextRideInjector.injectBanningRepository(nextRideDataProviderNewInstance, this.banningRepositoryProvider.get());
        NextRideInjector.injectConfigManagerApi(nextRideDataProviderNewInstance, this.configManagerApiProvider.get());
        return nextRideDataProviderNewInstance;
    }
}
