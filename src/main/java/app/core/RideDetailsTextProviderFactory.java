/*
 * Dagger factory that supplies the ride-details text resolver. It pulls a RideDetailsTextSource
 * from the injected provider and passes it to RideDetailsTextModule.provideTextProvider.
 */
package app.core;

import cab.snapp.driver.ridehistory.dehkhoda.RideHistoryKeys;
import cab.snapp.driver.ridehistory.units.rideDetails.dehkhoda.RideDetailsTexts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RideDetailsTextProviderFactory implements Factory<DehkhodaTextResolver<RideDetailsTexts, RideHistoryKeys>>
{
    /**
     * Read on every get call, not just once, so each resolution may see a different source
     * instance.
     */
    public final Provider<RideDetailsTextSource> provider;
    
    public RideDetailsTextProviderFactory(final Provider<RideDetailsTextSource> provider) {
        this.provider = provider;
    }
    
    public static RideDetailsTextProviderFactory create(final Provider<RideDetailsTextSource> provider) {
        return new RideDetailsTextProviderFactory(provider);
    }
    
    public static DehkhodaTextResolver<RideDetailsTexts, RideHistoryKeys> provideTextProvider(final RideDetailsTextSource textSource) {
        // checkNotNullFromProvides throws if the module returns null, so callers never receive
        // null.
        return Preconditions.checkNotNullFromProvides(RideDetailsTextModule.provideTextProvider(textSource));
    }
    
    @Override
    public DehkhodaTextResolver<RideDetailsTexts, RideHistoryKeys> get() {
        // This class keeps no cached value. Each get calls the module again.
        return provideTextProvider(this.provider.get());
    }
}
