package app.core

/** Builds the details of the ride the ride history list has selected. */
class RideDetailsBuilder(component: RideHistorySubcomponent) : CallBuilder<RideHistorySubcomponent>(component) {
    override fun build(): Router<*, *> = RideDetailsComponent(RideDetailsPresenter(), RideDetailsUiState(), parentDependency).router()
}
