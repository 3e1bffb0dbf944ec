package app.core;

import cab.snapp.driver.ridehistory.units.rideHistory.network.BalyNetworkRideHistoryApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory class to create an instance of RideHistoryApiHolder.
 */
public final class RideHistoryFactory implements Factory<RideHistoryApiHolder> {
    /**
     * Providers are stored unresolved, and each get() call asks them again, so scoping is decided
     * by whoever supplies them.
     */
    public final Provider<ConfigManagerApi> configManagerApi;

    public final Provider<BalyNetworkRideHistoryApiService> rideHistoryApiService;

    public RideHistoryFactory(
            Provider<ConfigManagerApi> configManagerApi,
            Provider<BalyNetworkRideHistoryApiService> rideHistoryApiService) {
        this.configManagerApi = configManagerApi;
        this.rideHistoryApiService = rideHistoryApiService;
    }

    /**
     * Creates an instance of RideHistoryFactory with the given providers.
     *
     * @param configManagerApi Provider for ConfigManagerApi
     * @param rideHistoryApiService Provider for BalyNetworkRideHistoryApiService
     * @return An instance of RideHistoryFactory
     */
    public static RideHistoryFactory create(
            Provider<ConfigManagerApi> configManagerApi,
            Provider<BalyNetworkRideHistoryApiService> rideHistoryApiService) {
        return new RideHistoryFactory(configManagerApi, rideHistoryApiService);
    }

    public static RideHistoryApiHolder newInstance(ConfigManagerApi configManagerApi) {
        return new RideHistoryApiHolder(configManagerApi);
    }

    @Override
    public RideHistoryApiHolder get() {
        // Each call builds a new presenter with the config first, then field-injects its API
        // service, which stays unset until that second step.
        RideHistoryApiHolder instance = newInstance(this.configManagerApi.get());

        RideHistoryFactoryInjector.injectRideHistoryApiService(instance, rideHistoryApiService.get());

        return instance;
    }
}
