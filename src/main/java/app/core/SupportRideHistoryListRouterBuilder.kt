package app.core

/** Builds a subcategory's ride list (to pick the ride a ticket is about). */
class SupportRideHistoryListRouterBuilder(dependency: SupportRideHistoryListDependencies) :
    CallBuilder<SupportRideHistoryListDependencies>(dependency) {
    override fun build(): RideHistoryListRouter =
        SupportRideHistoryListComponent(RideHistoryListInteractor(), SupportRideHistoryListUiState(), parentDependency).router()
}
