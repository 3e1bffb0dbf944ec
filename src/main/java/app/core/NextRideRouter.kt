package app.core

/** Router of the next-ride card; it has no children. */
class NextRideRouter(
    component: Component2<in NextRidePresenter, *>,
    interactor: NextRidePresenter,
    composableHolders: ComposableHolders,
) : ComposeRouter<NextRideRouter, NextRidePresenter>(component, interactor, composableHolders)
