package app.core

/** Router of the rating page; the page attaches no children. */
class RatingRouter(
    component: Component2<in RatingInteractor, *>,
    interactor: RatingInteractor,
    composableHolders: ComposableHolders,
) : ComposeRouter<RatingRouter, RatingInteractor>(component, interactor, composableHolders)
