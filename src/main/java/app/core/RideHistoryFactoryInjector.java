package app.core;

import cab.snapp.driver.ridehistory.units.rideHistory.network.BalyNetworkRideHistoryApiService;

/** Sets the API service of a ride history data provider. */
public final class RideHistoryFactoryInjector {
    private RideHistoryFactoryInjector() {
    }

    public static void injectRideHistoryApiService(RideHistoryApiHolder instance, BalyNetworkRideHistoryApiService rideHistoryApiService) {
        instance.rideHistoryApiService = rideHistoryApiService;
    }
}
