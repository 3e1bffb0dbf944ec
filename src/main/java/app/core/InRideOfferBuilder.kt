package app.core

/** Builds the in-ride offer unit: a new component, presenter and state each time. */
class InRideOfferBuilder(parentDependency: InRideOfferDependencies) : CallBuilder<InRideOfferDependencies>(parentDependency) {
    override fun build(): InRideOfferRouter = InRideOfferComponent(parentDependency, InRideOfferFragment(), InRideOfferUiState()).router
}
