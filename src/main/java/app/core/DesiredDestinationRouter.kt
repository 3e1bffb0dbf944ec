package app.core

/** The desired-destination button's router; the button opens nothing of its own (the dashboard opens the screen). */
class DesiredDestinationRouter(
    component: DesiredDestinationComponent,
    interactor: DesiredDestinationButtonInteractor,
    composableHolders: ComposableHolders,
) : ComposeRouter<DesiredDestinationRouter, DesiredDestinationButtonInteractor>(component, interactor, composableHolders)

/** The button's router under the name its interactor uses. */
typealias DesiredDestinationButtonRouter = DesiredDestinationRouter
