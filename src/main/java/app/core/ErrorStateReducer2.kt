/*
 * Copies the state with the error's message. The cause must be a DataLayerError, otherwise the
 * cast throws ClassCastException.
 */
package app.core

import cab.snapp.driver.network.models.DataLayerError

class ErrorStateReducer2(val cause: Throwable): (PerformanceReportUiState) -> PerformanceReportUiState {
    override fun invoke(uiState: PerformanceReportUiState) =
        uiState.copy(
            errorMessage = (cause as DataLayerError).message
        )
}
