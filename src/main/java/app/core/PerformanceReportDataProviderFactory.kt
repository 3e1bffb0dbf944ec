package app.core

/** Makes the report's data provider. */
object PerformanceReportDataProviderFactory {
    @JvmStatic
    fun newInstance() = PerformanceReportDataProvider()
}
