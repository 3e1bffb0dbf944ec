/*
 * Fills three fields of a RideStateTarget: the ride repository, the Cheetah and the state machine,
 * in that order. injectMembers takes each value from its provider, and the static setters let
 * callers assign single fields directly.
 */
package app.core;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RideStateMembersInjector implements MembersInjector<RideStateTarget> {
  public final Provider<RideRepository> rideRepositoryProvider;
  public final Provider<Cheetah> cheetahProvider;
  public final Provider<RideStateMachine> stateRepositoryProvider;

  public RideStateMembersInjector(Provider<RideRepository> rideRepositoryProvider,
      Provider<Cheetah> cheetahProvider, Provider<RideStateMachine> stateRepositoryProvider) {
    this.rideRepositoryProvider = rideRepositoryProvider;
    this.cheetahProvider = cheetahProvider;
    this.stateRepositoryProvider = stateRepositoryProvider;
  }

  public static MembersInjector<RideStateTarget> create(
      Provider<RideRepository> rideRepositoryProvider, Provider<Cheetah> cheetahProvider,
      Provider<RideStateMachine> stateRepositoryProvider) {
    return new RideStateMembersInjector(rideRepositoryProvider, cheetahProvider, stateRepositoryProvider);
  }

  @Override
  public void injectMembers(RideStateTarget instance) {
    // Calls get on each provider once per injectMembers; whether the instance is new or shared
    // depends on the provider.
    injectRideRepository(instance, rideRepositoryProvider.get());
    injectCheetah(instance, cheetahProvider.get());
    injectStateRepository(instance, stateRepositoryProvider.get());
  }

  public static void injectRideRepository(RideStateTarget instance,
      RideRepository rideRepository) {
    // Assigns the field directly, so the field must be accessible from app.core.
    instance.rideRepository = rideRepository;
  }

  public static void injectCheetah(RideStateTarget instance, Cheetah cheetah) {
    instance.cheetah = cheetah;
  }

  public static void injectStateRepository(RideStateTarget instance,
      RideStateMachine stateRepository) {
    instance.stateRepository = stateRepository;
  }
}
