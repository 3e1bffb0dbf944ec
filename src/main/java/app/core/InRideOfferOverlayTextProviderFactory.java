/*
 * Dagger factory that produces the text resolver for the in-ride offer overlay by passing the
 * overlay view from its provider to the module's provideTextProvider, and it fails when that
 * method returns null.
 */
package app.core;

import cab.snapp.driver.ride.units.inrideofferoverlay.InRideOfferOverlayView2;
import cab.snapp.driver.ride.units.inrideofferoverlay.resource.InRideOfferOverlayTexts;
import cab.snapp.driver.ride.units.online.dehkhoda.RideDehkhodaKeys;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InRideOfferOverlayTextProviderFactory implements Factory<DehkhodaTextResolver<InRideOfferOverlayTexts, RideDehkhodaKeys>> {
  public final InRideOfferOverlayModule module;

  public final Provider<InRideOfferOverlayView2> overlayProvider;

  public InRideOfferOverlayTextProviderFactory(InRideOfferOverlayModule module,
      Provider<InRideOfferOverlayView2> overlayProvider) {
    this.module = module;
    this.overlayProvider = overlayProvider;
  }

  @Override
  public DehkhodaTextResolver<InRideOfferOverlayTexts, RideDehkhodaKeys> get() {
    // Fetches the overlay view again on every call and delegates to the module, with no caching,
    // so each get() asks the module anew.
    return provideTextProvider(module, overlayProvider.get());
  }

  /**
   * Static factory equal to the constructor.
   */
  public static InRideOfferOverlayTextProviderFactory create(InRideOfferOverlayModule module,
      Provider<InRideOfferOverlayView2> overlayProvider) {
    return new InRideOfferOverlayTextProviderFactory(module, overlayProvider);
  }

  public static DehkhodaTextResolver<InRideOfferOverlayTexts, RideDehkhodaKeys> provideTextProvider(
      InRideOfferOverlayModule instance, InRideOfferOverlayView2 overlay) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers never receive a null resolver.
    return Preconditions.checkNotNullFromProvides(instance.provideTextProvider(overlay));
  }
}
