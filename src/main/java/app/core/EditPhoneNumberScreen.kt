/*
 * Renders the phone-number editing screen from presenter state and turns each user gesture into a
 * PhoneNumberAction for the presenter handler. One Box layers the edit form, the confirm dialog
 * and a named navigation container, and the presenter makes every decision. Attaching and
 * detaching do nothing.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.core.EditPersonalInfoUnit.EditPersonalInfoHost

class EditPhoneNumberScreen(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<EditPhoneNumberState, PhoneNumberAction>,
) : ComposeViewConstructor, EditPersonalInfoHost {
    override fun onAttach() {}
    override fun onDetach() {}
    /**
     * The screen acts as its own view constructor for the host, so the host renders this same
     * View.
     */
    override val composeViewConstructor: ComposeViewConstructor = this

    @Composable
    override fun View() {
        // Collection follows the lifecycle, so state stops updating while the owner is below the
        // started state and resumes with the latest value.
        val state by presenterHandler.uiState.collectAsStateWithLifecycle()
        BalyTheme {
            TextContainer(state.texts) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colors.background),
                contentAlignment = Alignment.TopCenter
            ) {
                EditPersonalInfoScreen(onBackClicked = {
                    presenterHandler.onAction(PhoneNumberAction.Back)
                }, onConfirmClicked = {
                    presenterHandler.onAction(PhoneNumberAction.OpenConfirmEditNumberDialog)
                })
                // Receives the current phone number on each recomposition; confirming sends the
                // edit action and closing sends the dismiss action.
                ConfirmEditPhoneNumberDialog(
                    phoneNumber = state.phoneNumber,
                    onConfirmClicked = {
                        presenterHandler.onAction(PhoneNumberAction.EditPhoneNumbber)
                    },
                    onCloseConfirmEditDialog = {
                        presenterHandler.onAction(PhoneNumberAction.DismissConfirmPhoneCall)
                    },
                )
                // Declared last in the Box, so content shown in this named container draws above
                // the form.
                Container(
                    navigatorContainer = navigatorContainer,
                    name = EDIT_PHONE_NUMBER_CONTAINER,
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopCenter
                )
            }
            }
        }
    }

    companion object {
        const val EDIT_PHONE_NUMBER_CONTAINER = "EDIT_PHONE_NUMBER_CONTAINER"
    }
}
