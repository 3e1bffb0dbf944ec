package app.core

/** Sets the detail data provider's repository. */
object PerformanceReportRepositoryInjector {
    @JvmStatic
    fun injectPerformanceReportRepository(dataProvider: DetailDataProvider, repository: PerformanceReportRepository) {
        dataProvider.performanceReportRepository = repository
    }
}
