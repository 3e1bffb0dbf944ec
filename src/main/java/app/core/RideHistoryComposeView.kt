/*
 * Hosts the ride history screen in Compose for the interactor's view contract. The view collects
 * the presenter's UI state with lifecycle awareness and turns user actions into RideHistoryEvent
 * values sent to the presenter. It draws the screen with the paged ride flow and lays a navigator
 * container named RIDE_DETAILS_CONTAINER over it in the same Box.
 */
package app.core

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.PagingData
import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo
import kotlinx.coroutines.flow.Flow

class RideHistoryComposeView(override val navigatorContainer: NavigatorContainer, private val presenterHandler: PresenterHandler<RideHistoryUiState, RideHistoryEvent>) :
    RideHistoryInteractor.RideHistoryView, ComposeViewConstructor {

    override val composeViewConstructor: ComposeViewConstructor
        get() = this

    @Composable
    override fun View() {
        val uiState = presenterHandler.uiState.collectAsStateWithLifecycle()
        // Each callback is remembered per presenterHandler, so the screen receives the same
        // lambdas across recompositions.
        val onBackClicked: () -> Unit = remember(presenterHandler) {
            { presenterHandler.handleEvent(RideHistoryEvent.OnBackButtonClicked) }
        }
        val onRateClick: (RideHistoryInfo) -> Unit = remember(presenterHandler) {
            { onRateClicked(it) }
        }
        // Retry reuses the LoadMore event rather than a separate retry event.
        val onRetry: () -> Unit = remember(presenterHandler) {
            { presenterHandler.handleEvent(RideHistoryEvent.LoadMore) }
        }

        BalyTheme {
            TextContainer(uiState.value.texts) {

                Box {
                    // Takes the paged flow as currently held in rideHistoryFlow, which starts as
                    // null.
                    RideHistoryScreen(
                        uiState.value,
                        onBackClicked,
                        onRateClick,
                        onRetry,
                        pagingDataFlow = rideHistoryFlow
                    )

                    // Drawn after the screen, so inside the Box it sits on top of it and fills the
                    // whole area.
                    Container(
                        navigatorContainer = navigatorContainer,
                        name = RIDE_DETAILS_CONTAINER,
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
        }
    }

    private fun onRateClicked(info: RideHistoryInfo) {
        presenterHandler.handleEvent(RideHistoryEvent.OnRideItemClicked(info))
    }

    override fun onAttach() {
    }

    override fun onDetach() {
    }

    /**
     * Assigned through the RideHistoryView contract and null until then.
     */
    override var rideHistoryFlow: Flow<PagingData<RideHistoryInfo>>? = null

    companion object {
        const val RIDE_DETAILS_CONTAINER = "RIDE_DETAILS_CONTAINER"
    }
}
