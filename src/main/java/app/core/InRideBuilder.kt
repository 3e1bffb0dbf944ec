package app.core

/** Builds the in-ride unit: a new component, interactor and state each time. */
class InRideBuilder(parentDependency: InRideParentComponent) : CallBuilder<InRideParentComponent>(parentDependency) {
    override fun build(): InRideRouter = InRideComponent(parentDependency, InRideInteractor(), InRideUIState()).router
}
