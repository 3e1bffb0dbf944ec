/*
 * On each get, builds the report's StateProducer through the module from the initial UI state and
 * the interactor, both read from their providers.
 */
package app.core

import javax.inject.Provider

/** Provides the report's state (PerformanceReportModule2.stateProducer). */
object PerformanceReportStateFactory {
    @JvmStatic
    fun create(module: PerformanceReportModule2, initialState: Provider<PerformanceReportUiState>, interactor: Provider<PerformanceReportInteractor>) =
        dagger.internal.Provider<StateProducer<PerformanceReportUiState, PerformanceReportAction>> { module.stateProducer(initialState.get(), interactor.get()) }
}
