/*
 * Dagger factory for the ride history text resolver: get() takes a RideHistoryInteractor from its
 * provider on each call and forwards it to the static provideTextProvider, which calls
 * RideHistoryModule. The static create and provideTextProvider let a component build the factory
 * or call the module without an instance.
 */
package app.core;

import cab.snapp.driver.ridehistory.dehkhoda.RideHistoryKeys;
import cab.snapp.driver.ridehistory.units.rideHistory.dehkhoda.RideHistoryTexts;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class RideHistoryTextProviderFactory implements Factory<DehkhodaTextResolver<RideHistoryTexts, RideHistoryKeys>> {
  public final Provider<RideHistoryInteractor> interactorProvider;

  public RideHistoryTextProviderFactory(Provider<RideHistoryInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public DehkhodaTextResolver<RideHistoryTexts, RideHistoryKeys> get() {
    return provideTextProvider(interactorProvider.get());
  }

  public static RideHistoryTextProviderFactory create(
      Provider<RideHistoryInteractor> interactorProvider) {
    return new RideHistoryTextProviderFactory(interactorProvider);
  }

  public static DehkhodaTextResolver<RideHistoryTexts, RideHistoryKeys> provideTextProvider(
      RideHistoryInteractor interactor) {
    // Throws NullPointerException if the module returns null instead of a resolver.
    return Preconditions.checkNotNullFromProvides(RideHistoryModule.provideTextProvider(interactor));
  }
}
