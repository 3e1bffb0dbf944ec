/*
 * Dagger factory for the in-ride offer overlay presenter contract. get pulls an implementation
 * from the provider and passes it to InRideOfferOverlayModule.presenterContract, which returns it
 * as the contract type. The static helpers let callers run the same steps without a factory
 * instance.
 */
package app.core;

import cab.snapp.driver.ride.units.inrideofferoverlay.InRideOfferOverlayView2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterFactory2 implements Factory<InRideOfferOverlayView2.InRideOfferOverlayPresenter> {

    public final Provider<InRideOfferOverlayPresenterImpl> presenterProvider;

    public PresenterFactory2(Provider<InRideOfferOverlayPresenterImpl> provider) {
        this.presenterProvider = provider;
    }

    public static PresenterFactory2 create(Provider<InRideOfferOverlayPresenterImpl> provider) {
        return new PresenterFactory2(provider);
    }

    public static InRideOfferOverlayView2.InRideOfferOverlayPresenter presenterContract(InRideOfferOverlayPresenterImpl presenter) {
        return InRideOfferOverlayModule.INSTANCE.presenterContract(presenter);
    }

    @Override
    public InRideOfferOverlayView2.InRideOfferOverlayPresenter get() {
        // Calls the provider on each get, so whether instances are shared depends on the
        // provider's binding.
        return presenterContract(this.presenterProvider.get());
    }
}
