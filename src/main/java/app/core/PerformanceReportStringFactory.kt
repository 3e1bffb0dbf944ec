package app.core

import dagger.internal.Provider

/** Provides the report texts' feature tag (PerformanceReportModule2.provideFeatureTag). */
object PerformanceReportStringFactory {
    @JvmStatic
    fun create(module: PerformanceReportModule2) = Provider<String> { module.provideFeatureTag() }
}
