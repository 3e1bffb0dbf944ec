package app.core

/** The dashboard's builder of the online unit (the ride flow), under the name the dashboard gives it. */
class DashboardChildComponent(parentDependency: RideDependencies) : CallBuilder<RideDependencies>(parentDependency) {
    override fun build(): RideFlowRouter = RideComponent(parentDependency, OnlineInteractor(), OnlineUiState()).router
}
