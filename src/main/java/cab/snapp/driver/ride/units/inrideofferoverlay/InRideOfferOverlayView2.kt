package cab.snapp.driver.ride.units.inrideofferoverlay

/** The overlay's interactor under the name its builder makes it by. */
typealias InRideOfferOverlayView2 = InRideOfferOverlayInteractor
