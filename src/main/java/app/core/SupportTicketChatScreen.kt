/*
 * Shows a support ticket chat as a Compose screen driven by a presenter handler's UI state. View
 * collects that state with lifecycle awareness and lays out a collapsing toolbar over the chat
 * content, then an error snackbar and fading feedback buttons. Back, thumbs up, thumbs down and
 * snackbar dismissal become presenter events, so the screen only reads state and emits events.
 */
package app.core

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState
import javax.inject.Provider

class SupportTicketChatScreen(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<SupportTicketingChatUiState, SupportTicketChatEvent>,
    private val windowPreferencesApplier: Provider<WindowPreferencesApplier>,
) : SupportTicketingChatPresenter.View2, ComposeViewConstructor {
    /**
     * Points at this instance, so the screen supplies its own Compose view.
     */
    override val composeViewConstructor: ComposeViewConstructor = this

    @Composable
    override fun View() {
        // Window preferences are applied first, with the applier passed as a Provider rather than
        // an instance.
        WindowPreferences(windowPreferencesApplier)
        val uiState by presenterHandler.uiState.collectAsStateWithLifecycle()
        TextContainer(uiState.supportTicketingChatTextResource) {
            val collapsingToolbarState = rememberCollapsingToolbarScaffoldState()
            // Each callback is remembered with presenterHandler as its key, so recompositions hand
            // children the same lambdas, and a new handler produces new ones.
            val onFeedbackSubmit = remember(presenterHandler) { { presenterHandler.event(SupportTicketingChatEvent.ThumbsUpClicked) } }
            val onFeedbackDismiss = remember(presenterHandler) { { presenterHandler.event(SupportTicketingChatEvent.ThumbsDownClicked) } }
            val onBackClick = remember(presenterHandler) { { presenterHandler.event(SupportTicketingChatEvent.BackButtonClicked) } }
            val onErrorDismiss = remember(presenterHandler) { { presenterHandler.event(SupportTicketingChatEvent.ResetShowMessage) } }

            Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.background)) {
                // The title falls back to the support text when the state's title is null or
                // blank, so "" or " " shows the fallback; weight(1f) gives the scaffold the height
                // left over by the snackbar and feedback buttons.
                CollapsingToolbarScaffold(
                    modifier = Modifier.background(MaterialTheme.colors.background).fillMaxWidth().weight(1f),
                    state = collapsingToolbarState,
                    scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
                    toolbar = {
                        CollapsingAppbar(
                            title = uiState.toolbarTitle.takeIf { it.isNullOrBlank().not() } ?: getSupportTicketingChatTextResource().support,
                            state = collapsingToolbarState,
                            onBack = onBackClick
                        )
                    },
                    body = {
                        ChatContent(state = uiState)
                    }
                )

                // Dismissing the snackbar sends ResetShowMessage to the presenter.
                ErrorSnackbar(state = uiState, onDismiss = onErrorDismiss)

                // The buttons fade in while feedbackStatus is non-null and fade out when it
                // becomes null.
                AnimatedVisibility(
                    visible = uiState.feedbackStatus != null,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    FeedbackButtons(
                        feedbackStatus = uiState.feedbackStatus,
                        onFeedbackSubmit = onFeedbackSubmit,
                        onFeedbackDismiss = onFeedbackDismiss
                    )
                }
            }
        }
    }

    /**
     * Nothing is set up or torn down here, because state collection in View follows the
     * composition and lifecycle.
     */
    override fun onAttach() {
    }
    override fun onDetach() {
    }
}
