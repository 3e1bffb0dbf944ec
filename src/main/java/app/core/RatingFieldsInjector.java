/*
 * Dagger members injector for RatingMembersInjectionTarget. It holds one provider for each
 * injected field and, on injectMembers, assigns the ride data, rating API service and shared
 * preferences from them. The static inject methods set single fields and can be called without an
 * instance.
 */
package app.core;

import cab.snapp.driver.ride.rating.units.rating.network.BalyNetworkRatingApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RatingFieldsInjector implements MembersInjector<RatingMembersInjectionTarget> {

    public final Provider<BalyNetworkRatingApiService> ratingApiServiceProvider;

    public final Provider<PostRideData> rideRatingDataProvider;

    public final Provider<SharedPreferencesManager> sharedPreferencesProvider;

    public RatingFieldsInjector(Provider<PostRideData> provider, Provider<BalyNetworkRatingApiService> provider2, Provider<SharedPreferencesManager> provider3) {
        this.rideRatingDataProvider = provider;
        this.ratingApiServiceProvider = provider2;
        this.sharedPreferencesProvider = provider3;
    }

    /**
     * Returns a new injector for each call; it does not share instances.
     */
    public static MembersInjector<RatingMembersInjectionTarget> create(Provider<PostRideData> provider, Provider<BalyNetworkRatingApiService> provider2, Provider<SharedPreferencesManager> provider3) {
        return new RatingFieldsInjector(provider, provider2, provider3);
    }

    /**
     * Assigns the field directly, so the target's field must be visible from this package.
     */
    public static void injectRatingApiService(RatingMembersInjectionTarget ratingMembersInjectionTarget, BalyNetworkRatingApiService balyNetworkRatingApiService) {
        ratingMembersInjectionTarget.ratingApiService = balyNetworkRatingApiService;
    }

    public static void injectRideRatingData(RatingMembersInjectionTarget ratingMembersInjectionTarget, PostRideData postRideData) {
        ratingMembersInjectionTarget.rideRatingData = postRideData;
    }

    public static void injectSharedPreferences(RatingMembersInjectionTarget ratingMembersInjectionTarget, SharedPreferencesManager sharedPreferencesManager) {
        ratingMembersInjectionTarget.sharedPreferences = sharedPreferencesManager;
    }

    /**
     * Each call asks every provider for a value, so scoping decides whether targets share
     * instances. The fields are set in a fixed order: ride data, API service, then preferences.
     */
    @Override
    public void injectMembers(RatingMembersInjectionTarget instance) {
        injectRideRatingData(instance, this.rideRatingDataProvider.get());
        injectRatingApiService(instance, this.ratingApiServiceProvider.get());
        injectSharedPreferences(instance, this.sharedPreferencesProvider.get());
    }
}
