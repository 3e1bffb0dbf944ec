/*
 * Wires the overlay unit from its parent dependencies. It builds the router over the interactor
 * and the builder's view factory first. Inject then gives the interactor a data source filled from
 * the parent's repository, the router's showable as presenter, the parent's broadcast flow, a
 * lazily made dehkhoda, and a text resolver made on first use.
 */
package app.core

import cab.snapp.driver.ride.units.inrideofferoverlay.InRideOfferOverlayInteractor
import cab.snapp.driver.ride.units.inrideofferoverlay.InRideOfferOverlayView
import cab.snapp.driver.ride.units.inrideofferoverlay.resource.InRideOfferOverlayTexts
import cab.snapp.driver.ride.units.online.dehkhoda.RideDehkhodaKeys
import dagger.internal.DoubleCheck
import javax.inject.Provider

/** The overlay's graph: its router over the view the builder makes, its data source and texts. */
class InRideOfferOverlayComponent(
    private val parent: InRideOfferOverlayDependencies,
    interactor: InRideOfferOverlayInteractor,
    viewFactory: ViewFactory<InRideOfferOverlayView>,
) : Component2<InRideOfferOverlayInteractor, OverlayDataSource> {

    /**
     * The presenter provider reads router.showable each time it is called, not when Inject runs.
     */
    val router = InRideOfferOverlayRouter(this, interactor, viewFactory)

    private val dehkhoda by lazy {
        parent.dehkhodaContainer().Factory().create(featureTag = "ride", scope = interactor.interactorScope)
    }

    override fun Inject(interactor: InRideOfferOverlayInteractor) {
        interactor.dataProvider = OverlayDataSource().also { Inject(it) }
        interactor.presenterProvider = Provider { router.showable }
        interactor.inRideOfferBroadcastAction = parent.inRideOfferBroadcastAction()
        interactor.dehkhoda = dehkhoda
        // The resolver is made once, on the first get. resourceProvider must be set before then,
        // or the !! throws.
        interactor.textProvider = DoubleCheck.lazy(Provider { DehkhodaTextResolver(interactor.resourceProvider!!, RideDehkhodaKeys(), InRideOfferOverlayTexts::class) })
    }

    override fun Inject(dataSource: OverlayDataSource) {
        dataSource.offerRepository = parent.offerRepository()
    }
}
