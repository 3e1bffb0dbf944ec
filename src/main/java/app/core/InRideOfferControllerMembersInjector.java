/*
 * Dagger members injector that sets five fields on an InRideOfferController: offer repository,
 * in-ride offer API service, uid helper, ride repository and shared preferences manager. On each
 * call, injectMembers asks every provider for one value and assigns it through the matching static
 * inject method. Those methods are plain field writes and can also be called with a value already
 * in hand. create returns the same injector as calling the constructor.
 */
package app.core;

import cab.snapp.driver.ride.repositories.OfferRepository;
import cab.snapp.driver.ride.units.inrideoffer.network.BalyNetworkInRideOfferApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InRideOfferControllerMembersInjector implements MembersInjector<InRideOfferController> {
  public final Provider<OfferRepository> offerRepositoryProvider;
  
  /**
   * Its value goes into the inRideOfferApiService field.
   */
  public final Provider<BalyNetworkInRideOfferApiService> inRideOfferApiServiceProvider;
  
  public final Provider<UidHelper> uidHelperProvider;
  
  public final Provider<RideRepository> rideRepositoryProvider;
  
  /**
   * Supplies the SharedPreferencesManager that is written to the field named sharedPreferences.
   */
  public final Provider<SharedPreferencesManager> sharedPreferencesProvider;
  
  public InRideOfferControllerMembersInjector(Provider<OfferRepository> offerRepositoryProvider, Provider<BalyNetworkInRideOfferApiService> inRideOfferApiServiceProvider, Provider<UidHelper> uidHelperProvider, Provider<RideRepository> rideRepositoryProvider, Provider<SharedPreferencesManager> sharedPreferencesProvider) {
    this.offerRepositoryProvider = offerRepositoryProvider;
    this.inRideOfferApiServiceProvider = inRideOfferApiServiceProvider;
    this.uidHelperProvider = uidHelperProvider;
    this.rideRepositoryProvider = rideRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }
  
  /**
   * Takes the providers in the same order as the constructor.
   */
  public static MembersInjector<InRideOfferController> create(Provider<OfferRepository> offerRepositoryProvider, Provider<BalyNetworkInRideOfferApiService> inRideOfferApiServiceProvider, Provider<UidHelper> uidHelperProvider, Provider<RideRepository> rideRepositoryProvider, Provider<SharedPreferencesManager> sharedPreferencesProvider) {
    return new InRideOfferControllerMembersInjector(offerRepositoryProvider, inRideOfferApiServiceProvider, uidHelperProvider, rideRepositoryProvider, sharedPreferencesProvider);
  }
  
  /**
   * There is no null check, so a null offer repository is stored as is.
   */
  public static void injectOfferRepository(InRideOfferController instance, OfferRepository offerRepository) {
    instance.offerRepository = offerRepository;
  }
  
  public static void injectInRideOfferApiService(InRideOfferController instance, BalyNetworkInRideOfferApiService inRideOfferApiService) {
    instance.inRideOfferApiService = inRideOfferApiService;
  }
  
  public static void injectUidHelper(InRideOfferController instance, UidHelper uidHelper) {
    instance.uidHelper = uidHelper;
  }
  
  public static void injectRideRepository(InRideOfferController instance, RideRepository rideRepository) {
    instance.rideRepository = rideRepository;
  }
  
  public static void injectSharedPreferences(InRideOfferController instance, SharedPreferencesManager sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
  
  @Override
  public void injectMembers(InRideOfferController instance) {
    // Fields are set in this order. If one provider's get throws, the fields after it keep
    // whatever they held before.
    injectOfferRepository(instance, this.offerRepositoryProvider.get());
    injectInRideOfferApiService(instance, this.inRideOfferApiServiceProvider.get());
    injectUidHelper(instance, this.uidHelperProvider.get());
    injectRideRepository(instance, this.rideRepositoryProvider.get());
    injectSharedPreferences(instance, this.sharedPreferencesProvider.get());
  }
}
