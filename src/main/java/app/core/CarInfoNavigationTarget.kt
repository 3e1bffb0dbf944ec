package app.core

/** Router of the signup's car-info step; it opens nothing of its own. */
class CarInfoNavigationTarget(
    component: Component2<in CarInfoInteractor, *>,
    interactor: CarInfoInteractor,
    composableHolders: ComposableHolders,
) : ComposeRouter<CarInfoNavigationTarget, CarInfoInteractor>(component, interactor, composableHolders)
