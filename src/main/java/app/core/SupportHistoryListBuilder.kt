package app.core

/** Builds the support ride history (all the driver's rides, to ask about one). */
class SupportHistoryListBuilder(dependency: SupportParentComponent) : CallBuilder<SupportParentComponent>(dependency) {
    override fun build(): SupportRideHistoryRouter =
        SupportRideHistoryComponent(RideHistoryInteractor2(), SupportRideHistoryUiState(), parentDependency).router()
}
