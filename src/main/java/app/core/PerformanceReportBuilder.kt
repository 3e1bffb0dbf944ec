/*
 * Creates the report component from a new interactor, a default PerformanceReportUiState, the
 * parent dependencies and the app's network and core components, and returns that component's
 * router.
 */
package app.core

/** Builds the performance report unit the dashboard opens. */
class PerformanceReportBuilder(component: PerformanceReportDependencies) : CallBuilder<PerformanceReportDependencies>(component) {
    override fun build(): Router<*, *> = PerformanceReportComponentFactory.factory().create(
        PerformanceReportInteractor(),
        PerformanceReportUiState(),
        parentDependency,
        AppComponentHolder.getNetworkComponentOrThrow(),
        CoreComponentHolder.getComponentOrThrow(),
    ).router()
}
