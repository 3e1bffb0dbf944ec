/*
 * Draws the confirm step from the state the presenter handler exposes: a back icon, a title, and
 * the list of the signup's fields with a submit button. Back and submit become SignupConfirmEvents
 * sent to handleEvent, and SignupConfirmEventHandler routes them to the presenter's handlers.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cab.snapp.driver.auth.R

/** Compose view of the signup's confirm step: everything the steps took, and the submit button. */
class SignupConfirmComposeView(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<SignupConfirmState, SignupConfirmEvent>,
) : SignupConfirmPresenter.SignupConfirmView, ComposeViewConstructor {

    @Composable
    override fun View() {
        // The state is collected with the lifecycle, so collection pauses while the view's
        // lifecycle is below started.
        val uiState by presenterHandler.uiState.collectAsStateWithLifecycle()
        Column(Modifier.fillMaxSize().background(MaterialTheme.colors.background)) {
            // The back icon pops nothing itself. It only sends NavigationBtnClicked, and the
            // presenter decides what going back means.
            IconButton(onClick = { presenterHandler.handleEvent(SignupConfirmEvent.NavigationBtnClicked) }) {
                Icon(painter = painterResource(R.drawable.arrow_back), contentDescription = null)
            }
            Text(text = stringResource(R.string.signup_confirm_title), style = MaterialTheme.typography.h5)
            // SignupConfirmState is narrowed to the two fields the screen draws: the signup map
            // and the loading flag. ShowLoading sets that flag to true, so the submit button waits
            // once a submit is under way.
            SignupConfirmScreen(SignupConfirmUiState(uiState.signupMap, uiState.loading)) {
                presenterHandler.handleEvent(SignupConfirmEvent.SubmitClicked)
            }
        }
    }

    override val composeViewConstructor: ComposeViewConstructor get() = this
    override fun onAttach() = Unit
    override fun onDetach() = Unit
}
