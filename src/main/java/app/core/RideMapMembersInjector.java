/*
 * A Dagger members injector that fills four fields of a MapViewHelper: a LocationUtil, an
 * OfferRepository, a MapEntityStore and a SharedPreferencesManager. injectMembers resolves each
 * stored provider once per call and assigns the result through the matching static inject method.
 * Callers can also use those static methods to set a single field. Whether each call gets a new
 * object depends on the providers passed to create.
 */
package app.core;

import cab.snapp.driver.ride.repositories.OfferRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RideMapMembersInjector implements MembersInjector<MapViewHelper> {
    public final Provider<LocationUtil> locationUtilProvider;
    public final Provider<OfferRepository> offerRepositoryProvider;
    public final Provider<MapEntityStore> mapRepositoryProvider;
    public final Provider<SharedPreferencesManager> sharedPreferencesProvider;

    /**
     * provider supplies the location util, provider2 the offer repository, provider3 the map
     * repository and provider4 the shared preferences; mixing them up would not compile because
     * the type arguments differ.
     */
    public RideMapMembersInjector(Provider<LocationUtil> provider, Provider<OfferRepository> provider2,
                                  Provider<MapEntityStore> provider3, Provider<SharedPreferencesManager> provider4) {
        this.locationUtilProvider = provider;
        this.offerRepositoryProvider = provider2;
        this.mapRepositoryProvider = provider3;
        this.sharedPreferencesProvider = provider4;
    }

    public static MembersInjector<MapViewHelper> create(Provider<LocationUtil> provider, Provider<OfferRepository> provider2,
                                                        Provider<MapEntityStore> provider3, Provider<SharedPreferencesManager> provider4) {
        return new RideMapMembersInjector(provider, provider2, provider3, provider4);
    }

    /**
     * Assigns the field directly with no null check, so a null argument leaves the field null.
     */
    public static void injectLocationUtil(MapViewHelper mapViewHelper, LocationUtil locationUtil) {
        mapViewHelper.locationUtil = locationUtil;
    }

    public static void injectMapRepository(MapViewHelper mapViewHelper, MapEntityStore mapRepository) {
        mapViewHelper.mapRepository = mapRepository;
    }

    public static void injectOfferRepository(MapViewHelper mapViewHelper, OfferRepository offerRepository) {
        mapViewHelper.offerRepository = offerRepository;
    }

    public static void injectSharedPreferencesManager(MapViewHelper mapViewHelper, SharedPreferencesManager sharedPreferencesManager) {
        mapViewHelper.sharedPreferencesManager = sharedPreferencesManager;
    }

    /**
     * Assigns in the order location util, offer repository, map repository, shared preferences. If
     * one provider throws, fields assigned before it stay set and the remaining fields keep their
     * old values.
     */
    @Override
    public void injectMembers(MapViewHelper mapViewHelper) {
        injectLocationUtil(mapViewHelper, this.locationUtilProvider.get());
        injectOfferRepository(mapViewHelper, this.offerRepositoryProvider.get());
        injectMapRepository(mapViewHelper, this.mapRepositoryProvider.get());
        injectSharedPreferencesManager(mapViewHelper, this.sharedPreferencesProvider.get());
    }
}
