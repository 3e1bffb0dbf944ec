package app.core

/** Builds the rating report: a new component, interactor and state each time. */
class RatingReportBuilder(parentDependency: RatingReportDependencies) : CallBuilder<RatingReportDependencies>(parentDependency) {
    override fun build(): RatingReportRouter = RatingReportComponent(parentDependency, RatingReportInteractor(), RatingReportUiState()).router
}
