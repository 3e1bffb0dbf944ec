/*
 * Draws a subcategory's ride list in Compose and turns the driver's taps into RideHistoryEvents
 * for the event handler. The paging flow starts empty and is replaced through setRideFlow, and
 * View hands the current flow to the screen. The submit-ticket form is drawn in a full-size
 * container stacked over the list, under the SUPPORT_SUBMIT_TICKET_CONTAINER key that the router
 * attaches it to.
 */
package app.core

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.PagingData
import cab.snapp.arch2.android.navigation.compose.AnimateType
import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/** View of a subcategory's ride list: the driver's rides, page by page, to pick the one a ticket is about. */
class RideHistoryPresenter(
    override val navigatorContainer: NavigatorContainer,
    val eventHandler: PresenterHandler<SupportRideHistoryListUiState, RideHistoryEvents>,
    private val windowPreferencesApplier: Provider<WindowPreferencesApplier>,
) : RideHistoryListInteractor.View, ComposeViewConstructor {

    /**
     * Empty until setRideFlow replaces it, and only this class can set it.
     */
    override var rideFlow: Flow<PagingData<RideHistoryInfo>> = emptyFlow()
        private set

    override val composeViewConstructor: ComposeViewConstructor get() = this

    fun setRideFlow(flow: Flow<PagingData<RideHistoryInfo>>) {
        rideFlow = flow
    }

    @Composable
    override fun View() {
        // collectAsStateWithLifecycle stops collecting while the lifecycle is below started and
        // resumes when it returns, so the screen shows the latest state again.
        val uiState by eventHandler.uiState.collectAsStateWithLifecycle()
        ApplyWindowPreferences(windowPreferencesApplier)
        TextContainer(uiState.supportRideHistoryListTextResource) {
            Box(modifier = Modifier.fillMaxSize()) {
                SupportRideHistoryListScreen(
                    uiState = uiState,
                    backButtonClick = { eventHandler.handleEvent(RideHistoryEvents.BackClicked) },
                    rideItemClick = { eventHandler.handleEvent(RideHistoryEvents.RideSelected(it)) },
                    onErrorDismissed = { eventHandler.handleEvent(RideHistoryEvents.ErrorDismissed) },
                    pagingData = rideFlow,
                )
                // Comes after the screen in the Box, so the ticket form slides up and draws on top
                // of the list.
                Container(navigatorContainer, SUPPORT_SUBMIT_TICKET_CONTAINER, Modifier.fillMaxSize(), AnimateType.SlideInFromBottom)
            }
        }
    }

    override fun onAttach() = Unit

    override fun onDetach() = Unit

    companion object {
        /**
         * The router attaches the ticket form under this key, so this one value ties the router to
         * the container.
         */
        const val SUPPORT_SUBMIT_TICKET_CONTAINER = "SUPPORT_SUBMIT_TICKET_CONTAINER"
    }
}
