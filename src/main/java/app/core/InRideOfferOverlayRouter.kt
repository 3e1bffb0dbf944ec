package app.core

import cab.snapp.driver.ride.units.inrideofferoverlay.InRideOfferOverlayInteractor
import cab.snapp.driver.ride.units.inrideofferoverlay.InRideOfferOverlayView

/** Router of the overlay drawn over other apps; its view is the overlay itself. */
class InRideOfferOverlayRouter(
    component: Component2<in InRideOfferOverlayInteractor, *>,
    interactor: InRideOfferOverlayInteractor,
    viewFactory: ViewFactory<InRideOfferOverlayView>,
) : ViewRouter<InRideOfferOverlayRouter, InRideOfferOverlayInteractor, InRideOfferOverlayView>(component, interactor, viewFactory, Navigator())
