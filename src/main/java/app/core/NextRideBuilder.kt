package app.core

/** Builds the next-ride unit: a new component, presenter and state each time. */
class NextRideBuilder(parentDependency: NextRideDependencies) : CallBuilder<NextRideDependencies>(parentDependency) {
    override fun build(): NextRideRouter = NextRideComponent(parentDependency, NextRidePresenter(), NextRideUiState()).router
}
