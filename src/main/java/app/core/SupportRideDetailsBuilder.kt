package app.core

/** Builds a ride's support details, for the ride the opener has published. */
class SupportRideDetailsBuilder(dependency: SupportParentComponent) : CallBuilder<SupportParentComponent>(dependency) {
    override fun build(): SupportRideDetailsRouter =
        SupportRideDetailsComponent(SupportRideDetailsInteractor(), SupportRideDetailsUiState(), parentDependency).router()
}

/** The ride details' builder under the names their openers take it by. */
typealias RideHistoryDetailsBuilder = SupportRideDetailsBuilder
