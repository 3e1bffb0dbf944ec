/*
 * Each build call makes a fresh component from the parent dependencies, a new interactor and a
 * view factory, then has the component's router create its view with the inflater's context. The
 * factory inflates nothing when the component is constructed; it runs only when called.
 */
package app.core;

import android.view.LayoutInflater;

import cab.snapp.driver.ride.R;
import cab.snapp.driver.ride.units.inrideofferoverlay.InRideOfferOverlayView;
import cab.snapp.driver.ride.units.inrideofferoverlay.InRideOfferOverlayInteractor;

/** Builds the in-ride offer overlay: a router whose view is inflated from the given inflater. */
public final class InRideOfferOverlayBuilder {
    private final InRideOfferOverlayDependencies parentDependency;

    public InRideOfferOverlayBuilder(InRideOfferOverlayDependencies inRideOfferOverlayDependencies) {
        this.parentDependency = inRideOfferOverlayDependencies;
    }

    public final ViewRouter<?, ?, ?> build(LayoutInflater layoutInflater) {
        if (layoutInflater == null) {
            // A null inflater yields null instead of a router, so callers must handle a null
            // result.
            return null;
        }
        // The factory clones the inflater into the context it receives and inflates with
        // attachToRoot false, leaving attachment to the caller; the layout root must be an
        // InRideOfferOverlayView or the cast throws ClassCastException.
        InRideOfferOverlayComponent component = new InRideOfferOverlayComponent(parentDependency, new InRideOfferOverlayInteractor(),
                (context, viewGroup) -> (InRideOfferOverlayView) layoutInflater.cloneInContext(context).inflate(getViewId(), viewGroup, false));
        ViewRouter<?, ?, ?> router = component.getRouter();
        router.createView(layoutInflater.getContext());
        return router;
    }

    /**
     * Read inside the factory each time a view is inflated.
     */
    public int getViewId() {
        return R.layout.view_in_ride_offer_overlay;
    }
}
