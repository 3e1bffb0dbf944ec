/*
 * A Dagger factory for the active-ticket text resolver. get() takes an interactor from its
 * provider and passes it to the module's provideTextProvider. Because of the
 * checkNotNullFromProvides wrapper, a null from the module throws instead of being returned.
 */
package app.core;

import cab.snapp.driver.support.dehkhoda.SupportDehkhodaKey;
import cab.snapp.driver.support.units.supportActiveTicket.textResource.SupportActiveTicketTextResource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportActiveTicketTextProviderFactory implements Factory<DehkhodaTextResolver<SupportActiveTicketTextResource, SupportDehkhodaKey>> {

  public final Provider<SupportActiveTicketInteractor> providerProvider;

  public SupportActiveTicketTextProviderFactory(
      Provider<SupportActiveTicketInteractor> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static SupportActiveTicketTextProviderFactory create(
      Provider<SupportActiveTicketInteractor> providerProvider) {
    return new SupportActiveTicketTextProviderFactory(
        providerProvider);
  }

  /**
   * Static so the resolver can be built without a factory instance; the module's result goes
   * through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static DehkhodaTextResolver<SupportActiveTicketTextResource, SupportDehkhodaKey> provideTextProvider(
      SupportActiveTicketInteractor provider) {
    return Preconditions.checkNotNullFromProvides(SupportActiveTicketModule.provideTextProvider(provider));
  }

  @Override
  public DehkhodaTextResolver<SupportActiveTicketTextResource, SupportDehkhodaKey> get() {
    // Every call does a fresh provider lookup and a fresh module call; this factory caches
    // nothing.
    return provideTextProvider(providerProvider.get());
  }
}
