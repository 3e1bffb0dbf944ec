/*
 * Dagger members injector that fills the rideRepository, stateRepository and cheetah fields of a
 * ChatPopUpDataProvider. On every call, injectMembers asks each of the three providers for a value
 * and writes it through the matching static inject method. Callers can also use those methods
 * directly with a value they already hold. create builds the same injector as the constructor.
 */
package app.core;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatPopUpDataProviderMembersInjector implements MembersInjector<ChatPopUpDataProvider> {
  public final Provider<RideRepository> rideRepositoryProvider;

  /**
   * Supplies a RideStateMachine, which is stored in the field named stateRepository.
   */
  public final Provider<RideStateMachine> stateRepositoryProvider;

  public final Provider<Cheetah> cheetahProvider;

  public ChatPopUpDataProviderMembersInjector(Provider<RideRepository> rideRepositoryProvider,
      Provider<RideStateMachine> stateRepositoryProvider, Provider<Cheetah> cheetahProvider) {
    this.rideRepositoryProvider = rideRepositoryProvider;
    this.stateRepositoryProvider = stateRepositoryProvider;
    this.cheetahProvider = cheetahProvider;
  }

  public static MembersInjector<ChatPopUpDataProvider> create(
      Provider<RideRepository> rideRepositoryProvider,
      Provider<RideStateMachine> stateRepositoryProvider, Provider<Cheetah> cheetahProvider) {
    return new ChatPopUpDataProviderMembersInjector(rideRepositoryProvider, stateRepositoryProvider, cheetahProvider);
  }

  @Override
  public void injectMembers(ChatPopUpDataProvider instance) {
    // Fields are written in this order, so if a provider's get throws, the fields after it keep
    // their previous values.
    injectRideRepository(instance, rideRepositoryProvider.get());
    injectStateRepository(instance, stateRepositoryProvider.get());
    injectCheetah(instance, cheetahProvider.get());
  }

  public static void injectRideRepository(ChatPopUpDataProvider instance,
      RideRepository rideRepository) {
    instance.rideRepository = rideRepository;
  }

  public static void injectStateRepository(ChatPopUpDataProvider instance,
      RideStateMachine stateRepository) {
    instance.stateRepository = stateRepository;
  }

  public static void injectCheetah(ChatPopUpDataProvider instance, Cheetah cheetah) {
    instance.cheetah = cheetah;
  }
}
