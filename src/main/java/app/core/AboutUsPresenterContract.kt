/*
 * Connects the presenter's state to the compose screen. The view collects uiState as compose
 * state, renders AboutUsScreen inside BalyTheme and maps each screen callback to an AboutUsEvent
 * sent through handleEvent.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

/** The about-us view: the screen, with the terms web view drawn over it when open. */
class AboutUsPresenterContract(
    override val navigatorContainer: NavigatorContainer,
    private val presenter: PresenterHandler<AboutUsUiState, AboutUsEvent>,
) : AboutUsPresenter.AboutUsView {
    override val composeViewConstructor: ComposeViewConstructor = object : ComposeViewConstructor {
        @Composable
        override fun View() {
            // collectAsState recomposes the screen on each new state, which is how the shimmer,
            // text and dialog change.
            val uiState by presenter.uiState.collectAsState()
            BalyTheme {
                AboutUsComposables.AboutUsScreen(
                    uiState = uiState,
                    resetShowMessage = { presenter.handleEvent(AboutUsEvent.OnMessageShown) },
                    onBackClick = { presenter.handleEvent(AboutUsEvent.OnBackClicked) },
                    onTermsClick = { title -> presenter.handleEvent(AboutUsEvent.OnTermsClicked(title)) },
                    navigatorContainer = navigatorContainer,
                )
            }
        }
    }

    /**
     * Attach and detach do no work; everything the view shows comes from the composable above.
     */
    override fun onAttach() {
    }

    override fun onDetach() {
    }
}
