/*
 * Compose view of the performance report. It collects the UI state, supplies the state's text
 * resource, and draws PerformanceReportScreen with every event going straight to
 * presenterHandler.handleEvent. In the same full-size Box it stacks the navigator container on
 * top, so attached children cover the report. onAttach and onDetach do nothing.
 */
package app.core

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/** The performance report's view: its screen, and over it the container of its detail and rating report. */
class PerformanceReportPresenterInternal(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<PerformanceReportUiState, PerformanceReportAction>,
) : PerformanceReportInteractor.PerformanceReportView, ComposeViewConstructor {

    override val composeViewConstructor: ComposeViewConstructor get() = this

    override fun onAttach() = Unit

    override fun onDetach() = Unit

    @Composable
    override fun View() {
        val state by presenterHandler.uiState.collectAsStateWithLifecycle()
        // remember keeps one screen object across recompositions; the class holds no state of its
        // own.
        val screen = remember { PerformanceReportScreen() }
        TextContainer(state.textResource) {
            Box(modifier = Modifier.fillMaxSize()) {
                screen.Content(state, presenterHandler::handleEvent)
                // Drawn after the screen, so within the Box anything attached to this container
                // sits above the report.
                navigatorContainer.Container(PERFORMANCE_REPORT_CONTAINER, modifier = Modifier.fillMaxSize())
            }
        }
    }

    companion object {
        /** Where ReportsComponent attaches the detail and the rating report. */
        const val PERFORMANCE_REPORT_CONTAINER = "performanceReportContainer"
    }
}
