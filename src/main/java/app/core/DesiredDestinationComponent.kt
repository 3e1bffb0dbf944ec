/*
 * Declares the button's component: it injects the interactor and data provider, and exposes the
 * button's router.
 */
package app.core

/** The desired-destination button's component (DaggerDesiredDestinationButtonComponent). */
interface DesiredDestinationComponent : Component2<DesiredDestinationButtonInteractor, DesiredDestinationButtonDataProvider> {
    fun router(): DesiredDestinationRouter

    interface Factory {
        /**
         * Builds the component from the interactor, its first state, the dashboard dependency and
         * the two app components.
         */
        fun create(
            interactor: DesiredDestinationButtonInteractor,
            uiState: DesiredDestinationButtonUiState,
            dependency: DesiredDestinationButtonDependency,
            appComponent: AppComponent,
            networkComponent: AppComponent7,
        ): DesiredDestinationComponent
    }
}
