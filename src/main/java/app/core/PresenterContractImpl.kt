/*
 * Draws the profile unit. It collects the state producer's UI state, provides its texts and draws
 * ProfileScreen. The profile screen's buttons are wired to ProfileEvents through a remembered
 * helper. On top, the router's container shows the units the profile opens.
 */
package app.core

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/**
 * The profile unit's view: the profile screen, with the units the profile opens (profile edit,
 * petrol) drawn over it.
 */
class PresenterContractImpl(
    private val composableHolders: NavigatorContainer,
    private val observable: PresenterHandler<ProfileUiState, ProfileEvent>,
) : UserInformationPresenter.UserInformationView, ComposeViewConstructor {
    override val composeViewConstructor: ComposeViewConstructor get() = this
    /**
     * The navigator container is the constructor's composableHolders parameter under another name.
     */
    override val navigatorContainer: NavigatorContainer get() = composableHolders

    override fun onAttach() {}

    override fun onDetach() {}

    @Composable
    override fun View() {
        val uiState by observable.uiState.collectAsStateWithLifecycle()
        // A curried helper: send(ProfileEvent.BackClicked) returns a lambda that passes
        // BackClicked to the handler when called. It is remembered until the handler object
        // changes.
        val send: (ProfileEvent) -> () -> Unit = remember(observable) { { event -> { observable.handleEvent(event) } } }
        TextContainer(uiState.texts) {
            Box(Modifier.fillMaxSize()) {
                ProfileScreen(
                    uiState = uiState,
                    onBackClick = send(ProfileEvent.BackClicked),
                    onEditClick = send(ProfileEvent.EditUserInformationClicked),
                    shownErrorMessage = send(ProfileEvent.ErrorMessageShown),
                    onUpdateProfileClick = send(ProfileEvent.UpdateProfileClicked),
                )
                // Placed after ProfileScreen in the Box, so units opened in
                // ProfileRouter.CONTAINER are drawn over the full-size profile screen.
                Container(navigatorContainer, ProfileRouter.CONTAINER, Modifier.fillMaxSize())
            }
        }
    }
}
