/*
 * Renders the in-app web view from the presenter's state flow. Each new url gets a fresh
 * InAppWebViewState carrying the language as an Accept-Language header. Back first goes back in
 * the page history and sends StateEffect.Back only when there is no page left to go back to.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState

/** The in-app web view's screen: the page under a toolbar with its title and a back button. */
class InAppWebViewView(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<SelectionState, StateEffect>,
) : WebViewInteractor.Presenter {
    override val composeViewConstructor: ComposeViewConstructor = object : ComposeViewConstructor {
        @Composable
        override fun View() {
            val uiState by presenterHandler.uiState.collectAsState()
            // Keyed on the url alone, so a change to the title or the language keeps the old state
            // object and its headers. Only a new url rebuilds it.
            val webViewState = remember(uiState.url) { InAppWebViewState(uiState.url, mapOf("Accept-Language" to uiState.language)) }
            // One navigator is kept across recompositions, so it stays bound to the same WebView.
            val navigator = remember { InAppWebViewNavigator() }
            BalyTheme {
                InAppWebViewScreen(
                    title = uiState.title,
                    webViewState = webViewState,
                    onBackPressed = { if (!navigator.navigateBack()) presenterHandler.handleEvent(StateEffect.Back) },
                    navigator = navigator,
                )
            }
        }
    }

    override fun onAttach() {
    }

    override fun onDetach() {
    }
}
