/*
 * Renders the active support tickets screen in Compose, driven by the UI state flow of the
 * presenter handler and sending user events back to it. Each action (back, ticket tap, close
 * ticket, dialog dismiss) goes to the handler through a remembered callback. The layout stacks a
 * collapsing toolbar with the ticket list above a closed-ticket footer. Dialogs and two navigator
 * containers are then overlaid on top. Attach and detach do nothing, and the class returns itself
 * as its compose view constructor.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cab.snapp.arch2.android.navigation.compose.AnimateType
import cab.snapp.driver.models.dataAccessLayer.entities.support.SupportTicketItem
import javax.inject.Provider
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

/**
 * Taking a Provider for the window preferences applier defers obtaining the applier until it is
 * requested.
 */
class SupportTicketingScreen(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<
            SupportActiveTicketUiState,
            SupportActiveTicketEvent
            >,
    private val windowPreferencesApplier: Provider<WindowPreferencesApplier>
) : SupportActiveTicketInteractor.SupportActiveTicketView,
    ComposeViewConstructor {

    @Composable
    override fun View() {
        ApplyWindowPreferences(windowPreferencesApplier)

        // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so
        // state updates are not processed while the screen is in the background.
        val uiState by presenterHandler.uiState.collectAsStateWithLifecycle()

        TextContainer(uiState.supportActiveTicketTextResource) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colors.background)
            ) {
                // The scaffold, the toolbar shadow modifier and the app bar share this state, so
                // the shadow and the app bar follow the same collapse progress.
                val scaffoldState =
                    rememberCollapsingToolbarScaffoldState()
                // Keyed on presenterHandler, so the same lambda instance survives recompositions
                // and children receiving it can skip recomposing when only the UI state changes.
                val onBack: () -> Unit = remember(presenterHandler) {
                    {
                        presenterHandler.onBackClicked()
                    }
                }
                val onCloseTicket: () -> Unit = remember(presenterHandler) {
                    {
                        presenterHandler.onCloseTicketClicked()
                    }
                }

                // Forwards the tapped ticket item to the handler.
                val onTicketClick: (SupportTicketItem) -> Unit = remember(presenterHandler) {
                    {
                        presenterHandler.onTicketClicked(it)
                    }
                }
                val onDismiss: () -> Unit = remember(presenterHandler) {
                    {
                        presenterHandler.onDismiss()
                    }
                }
                Column {

                    // weight(1f) gives the scaffold all height left after the footer, keeping the
                    // closed-ticket row pinned at the bottom; ExitUntilCollapsed collapses the
                    // toolbar as the list scrolls.
                    CollapsingToolbarScaffold(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        state = scaffoldState,
                        scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
                        toolbarModifier = Modifier.collapsingToolbarShadow(scaffoldState),
                        toolbar = {
                            CollapsingAppbar(
                                scope = this,
                                title = supportActiveTicketTextResource.activeRequests,
                                scaffoldState = scaffoldState,
                                onBack = onBack
                            )
                        }) {

                        SupportActiveTicketScreen(
                            onTicketClick = onTicketClick,
                            ticketsList = uiState.ticketsList
                        )
                    }
                    SupportClosedTicket(
                        onCloseTicket = onCloseTicket,
                        showPreviousRequest = supportActiveTicketTextResource.ticketingShowPreviousRequests,
                        arrowBack = supportActiveTicketTextResource.arrowBack
                    )
                }
                // Declared after the Column inside the Box, so the dialogs and the containers
                // below are drawn on top of the list.
                SupportTicketingDialogs(uiState = uiState, onDismissDialog = onDismiss)
                Container(
                    container = navigatorContainer,
                    id = SUPPORT_TICKETING_CHAT_CONTAINER,
                    modifier = Modifier.fillMaxSize(),
                    animateType = AnimateType.SlideInFromBottom,
                    contentAlignment = Alignment.Center,
                    true
                )
                // Placed after the chat container, so when both show content the close-ticket one
                // is drawn above it.
                Container(
                    container = navigatorContainer,
                    id = SUPPORT_CLOSE_TICKET_CONTAINER,
                    modifier = Modifier.fillMaxSize(),
                    animateType = AnimateType.SlideInFromBottom,
                    contentAlignment = Alignment.Center,
                    true
                )
            }
        }
    }

    override fun onAttach() {
        // No action needed on attach
    }

    override fun onDetach() {
        // No action needed on detach
    }

    /**
     * The screen acts as its own compose view constructor.
     */
    override val composeViewConstructor: ComposeViewConstructor
        get() = this

    /**
     * Ids of the two navigator containers this screen hosts.
     */
    companion object {
        const val SUPPORT_CLOSE_TICKET_CONTAINER = "SUPPORT_CLOSE_TICKET_CONTAINER"
        const val SUPPORT_TICKETING_CHAT_CONTAINER = "SUPPORT_TICKETING_CHAT_CONTAINER"
    }
}
