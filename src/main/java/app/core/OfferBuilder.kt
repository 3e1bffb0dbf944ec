package app.core

/** Builds the offer unit: a new component, interactor and state each time. */
class OfferBuilder(parentDependency: OfferDependencies) : CallBuilder<OfferDependencies>(parentDependency) {
    override fun build(): OfferRouter = OfferComponent(parentDependency, OfferInteractor(), OfferUiState()).router
}
