/*
 * Creates the analytics, crash and report config implementations once, when the component is
 * built. Every getter then passes one of those same instances through the module's matching
 * provide method, so all callers are built on shared instances.
 */
package app.core

/**
 * Builds each binding of [ReportingModule] once.
 */
class ReportComponentImpl(private val module: ReportingModule) : ReportComponent {
    private val analyticsImpl = AnalyticsImplFactory.provideAnalyticsImpl()
    private val crashlyticsImp = module.provideCrashlyticsImp()
    private val reportConfigImp = ReportConfigProvider.provideReportConfigImp()

    override fun analytics(): AnalyticsDispatcher = analyticsImpl

    /**
     * Built from the same analyticsImpl that analytics returns directly.
     */
    override fun providerAnalytics(): AnalyticsProvider = module.provideProviderAnalytics(analyticsImpl)

    override fun crashlytics(): CrashlyticsRegistrar = module.provideCrashlytics(crashlyticsImp)

    override fun providerCrashlytics(): CrashReporter = module.provideProviderCrashlytics(crashlyticsImp)

    override fun reportConfig(): ReportConfig = module.provideReportConfig(reportConfigImp)
}
