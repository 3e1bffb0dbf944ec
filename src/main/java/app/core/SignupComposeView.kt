/*
 * Collects the signup's state from the presenter handler and draws the signup's screen with a
 * container for its steps laid over it. Every click becomes a SignupIntroEvent passed to
 * handleEvent, so the view holds no logic of its own.
 */
package app.core

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/** Compose view of the signup: its screen (intro or completion page), its steps drawn over it. */
class SignupComposeView(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<SignupUiState, SignupIntroEvent>,
) : SignupInteractor.SignupView, ComposeViewConstructor {

    @Composable
    override fun View() {
        val uiState by presenterHandler.uiState.collectAsStateWithLifecycle()
        // Only this factory is remembered, keyed on the handler. Each send(event) call still
        // builds a new click lambda on every recomposition.
        val send: (SignupIntroEvent) -> () -> Unit = remember(presenterHandler) { { event -> { presenterHandler.handleEvent(event) } } }
        Box(Modifier.fillMaxSize()) {
            SignupScreen(
                uiState = uiState,
                onClickSignup = send(SignupIntroEvent.SignupClicked),
                onCLickClose = send(SignupIntroEvent.CloseClicked),
                onClickSignupDone = send(SignupIntroEvent.DoneClicked),
                shownMessage = send(SignupIntroEvent.MessageShown),
            )
            // The container is drawn after the screen inside the Box, so step units attached under
            // STEPS_CONTAINER cover the intro or completion page.
            Container(navigatorContainer, STEPS_CONTAINER, Modifier.fillMaxSize())
        }
    }

    override val composeViewConstructor: ComposeViewConstructor get() = this
    override fun onAttach() = Unit
    override fun onDetach() = Unit

    companion object {
        const val STEPS_CONTAINER = "SIGNUP_STEPS_CONTAINER"
    }
}
