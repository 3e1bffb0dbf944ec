package app.core

/** The desired-destination main screen's router; the screen opens nothing of its own. */
class DesiredDestinationMainRouter(
    component: DesiredDestinationMainComponent,
    interactor: DesiredDestinationMainInteractor,
    composableHolders: ComposableHolders,
) : ComposeRouter<DesiredDestinationMainRouter, DesiredDestinationMainInteractor>(component, interactor, composableHolders)
