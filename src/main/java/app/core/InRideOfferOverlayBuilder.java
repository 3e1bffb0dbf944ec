package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;

import cab.snapp.driver.ride.R$layout;
import cab.snapp.driver.ride.units.inrideofferoverlay.InRideOfferOverlayView;
import cab.snapp.driver.ride.units.inrideofferoverlay.InRideOfferOverlayView2;

@StabilityInferred(parameters = 1)
public final class InRideOfferOverlayBuilder extends ViewBuilder<InRideOfferOverlayView, InRideOfferOverlayDependencies> implements ViewCreator<InRideOfferOverlayView> {
    public static final int $stable = 0;

    public InRideOfferOverlayBuilder(InRideOfferOverlayDependencies inRideOfferOverlayDependencies) {
        super(inRideOfferOverlayDependencies);
        Intrinsics.checkNotNullParameter(inRideOfferOverlayDependencies, "parentDependency");
    }

    /**
     * Returns null when no inflater is given. Otherwise it builds a new component, so each call
     * yields a separate router with a freshly created view.
     */
    public final ViewRouter<?, ?, ?> build(LayoutInflater layoutInflater) {
        if (layoutInflater == null) {
            return null;
        }
        // The component receives a new InRideOfferOverlayView2, this builder and the parent
        // dependency given to the constructor.
        InRideOfferOverlayComponent inRideOfferOverlayComponent = InRideOfferOverlayComponent.factory().create(new InRideOfferOverlayView2(), this, getParentDependency());
        ViewRouter<?, ?, ?> router = inRideOfferOverlayComponent.router();
        Context context = layoutInflater.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The view is created from the inflater's context before the router is returned.
        router.createView(context);
        return router;
    }

    @Override
    public ViewRouter<?, ?, ?> build(ViewGroup viewGroup) {
        return null;
    }

    @Override
    public InRideOfferOverlayView createView(Context context, ViewGroup viewGroup) {
        return ViewCreator.DefaultImpls.createView(this, context, viewGroup);
    }

    @Override
    public int getViewId() {
        return R$layout.view_in_ride_offer_overlay;
    }
}
