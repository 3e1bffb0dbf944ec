/*
 * Renders the ride details screen in Compose from the presenter's UI state and sends user actions
 * back to it as events. State is collected with lifecycle awareness, so the screen redraws on each
 * new RideDetailsUiState. The body is a scrolling column under a collapsing app bar. Copying a
 * ride code is handled locally: the text goes to the clipboard, and a local flag shows a success
 * snackbar that clears the flag once it has been shown.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

class RideDetailsView(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<RideDetailsUiState, RideDetailsAction>,
) : RideDetailsPresenter.RideDetailsView, ComposeViewConstructor {
    
    @Composable
    override fun View() {
        val clipboardManager = LocalClipboardManager.current
        val state by presenterHandler.uiState.collectAsStateWithLifecycle()
        var isCopiedMessageVisible by remember { mutableStateOf(false) }
        // Handlers are remembered per presenterHandler, so recompositions pass the same lambda
        // instances to the child composables, and a new handler yields new lambdas.
        val onBackClick: () -> Unit = remember(presenterHandler) { { presenterHandler.handleEvent(RideDetailsEvent.BackClicked) } }
        // Bound to the support button below, it sends SupportClicked to the presenter.
        val onRetryClick: () -> Unit = remember(presenterHandler) { { presenterHandler.handleEvent(RideDetailsEvent.SupportClicked) } }
        // Copies the given text and shows the "copied" snackbar
        val onContentClick: (String) -> Unit = remember(presenterHandler) {
            { text: String ->
                clipboardManager.setText(AnnotatedString(text))
                // Setting the flag to true shows the snackbar, and onShown resets it, so a later
                // copy can show it again.
                isCopiedMessageVisible = true
            }
        }
        
        BalyTheme {
            TextContainer(state.texts) {
                val collapsingToolbarScaffoldState = rememberCollapsingToolbarScaffoldState()
                // With ExitUntilCollapsed, scrolling the body first collapses the toolbar to its
                // minimum height before the content itself scrolls.
                CollapsingToolbarScaffold(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colors.background),
                    state = collapsingToolbarScaffoldState,
                    scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
                    toolbar = {
                        CollapsingAppbar(
                            title = getRideDetailsTexts().rideHistoryDetailsTitle,
                            state = collapsingToolbarScaffoldState,
                            onBack = onBackClick,
                        )
                    },
                    body = {
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(MaterialTheme.colors.background)
                                .verticalScroll(rememberScrollState()),
                            verticalArrangement = Arrangement.Top,
                        ) {
                            // Receives both the support handler and the copy handler, so a long
                            // click on the ride code copies that code.
                            RideTimeAndCodeInformation(
                                item = state.rideHistoryInfo,
                                showNetIncome = state.showNetPrice,
                                onSupportButtonClicks = onRetryClick,
                                onRideCodeLongClick = onContentClick,
                            )
                            RideDirectionData(ride = state.rideHistoryInfo)
                            // The snackbar is driven only by isCopiedMessageVisible, not by
                            // presenter state.
                            SnackbarInApp(
                                message = getRideDetailsTexts().isCopied,
                                style = SnackbarInAppType.Success,
                                show = isCopiedMessageVisible,
                                onShown = remember { { isCopiedMessageVisible = false } },
                            )
                        }
                    },
                )
            }
        }
    }
    
    /**
     * Nothing happens on attach or detach, because state reaches the screen only through the
     * collected uiState.
     */
    override fun onAttach() {
        // empty
    }
    
    override fun onDetach() {
        // empty
    }
    
    /**
     * Returns the view itself, since it implements ComposeViewConstructor and supplies View().
     */
    override val composeViewConstructor: ComposeViewConstructor
        get() = this
}
