package app.core

/**
 * The report module's graph: one analytics container, one crash container and one report config
 * for the whole process.
 */
interface ReportComponent : ParentDependencies {
    fun analytics(): AnalyticsDispatcher

    override fun providerAnalytics(): AnalyticsProvider

    fun crashlytics(): CrashlyticsRegistrar

    override fun providerCrashlytics(): CrashReporter

    fun reportConfig(): ReportConfig
}
