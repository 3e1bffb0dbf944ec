package app.core

/**
 * Holds the file report generator while client visual monitoring is on.
 */
object ReportGeneratorRegistry {
    @Volatile
    private var fileReportGenerator: ReportGeneratorWrapper? = null

    fun setFileReportGenerator(generator: ReportGeneratorWrapper) {
        fileReportGenerator = generator
    }
}
