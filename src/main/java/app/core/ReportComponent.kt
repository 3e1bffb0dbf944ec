package app.core

/**
 * The report module's graph: one analytics container, one crash container and one report config
 * for the whole process.
 */
interface ReportComponent : ParentDependencies {
    fun analytics(): AnalyticsDispatcher

    fun providerAnalytics(): AnalyticsProvider

    fun crashlytics(): CrashlyticsRegistrar

    fun providerCrashlytics(): CrashReporter

    fun reportConfig(): ReportConfig
}
