/*
 * Dagger factory that returns the Navigator built by the given InRideOfferOverlayModule. It calls
 * the module on each get and throws if the module yields null. create and the static navigator
 * method give the same result without a factory instance.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

// Provides the navigator from the module.
public final class NavigatorProviderFactory implements Factory<Navigator> {
    public final InRideOfferOverlayModule module;

    public NavigatorProviderFactory(InRideOfferOverlayModule module) {
        this.module = module;
    }

    @Override
    public Navigator get() {
        return navigator(module);
    }

    public static NavigatorProviderFactory create(InRideOfferOverlayModule module) {
        return new NavigatorProviderFactory(module);
    }

    public static Navigator navigator(InRideOfferOverlayModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.navigator());
    }
}
