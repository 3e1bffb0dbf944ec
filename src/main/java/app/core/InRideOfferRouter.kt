package app.core

/** Router of the in-ride offer card; it has no children. */
class InRideOfferRouter(
    component: Component2<in InRideOfferFragment, *>,
    interactor: InRideOfferFragment,
    composableHolders: ComposableHolders,
) : ComposeRouter<InRideOfferRouter, InRideOfferFragment>(component, interactor, composableHolders)
