/*
 * Each build makes a new interactor and UI state, wires them with the parent, core and network
 * components, and returns the component's router.
 */
package app.core

/** Builds the incentive unit that the dashboard opens. */
class IncentiveBuilder(component: IncentiveDependencies2) : CallBuilder<IncentiveDependencies2>(component) {
    override fun build(): Router<*, *> = IncentiveComponent.factory().create(
        IncentiveInteractor(),
        IncentiveUiState(),
        parentDependency,
        CoreComponentHolder.getComponentOrThrow(),
        AppComponentHolder.getNetworkComponentOrThrow(),
    ).router()
}
