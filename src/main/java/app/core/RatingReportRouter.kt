package app.core

/** Router of the rating report; it has no children. */
class RatingReportRouter(
    component: Component2<in RatingReportInteractor, *>,
    interactor: RatingReportInteractor,
    composableHolders: ComposableHolders,
) : ComposeRouter<RatingReportRouter, RatingReportInteractor>(component, interactor, composableHolders)
