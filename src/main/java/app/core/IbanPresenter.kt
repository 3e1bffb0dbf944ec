/*
 * Renders the IBAN page from the interactor's state flow and turns every user input into an
 * IbanAction handed to the presenter handler. The page shows either the SMS waiting page or the
 * body, in edit or view form. The cancel dialog and the snackbar are drawn over whichever one is
 * shown.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cab.snapp.driver.common.R.dimen
import javax.inject.Provider

/**
 * The IBAN page: the saved IBAN, the form to set one, and the page that waits for its SMS token.
 * The interactor keeps the form under its own names; the page's pieces read IbanUiState's older
 * ones (bankName the account holder, holderName the bank), so they are handed over here.
 */
class IbanPresenter(
    private val presenterHandler: PresenterHandler<IbanUiState, IbanAction>,
    override val navigatorContainer: NavigatorContainer,
    private val windowPreferencesApplier: Provider<WindowPreferencesApplier>,
) : IbanInteractor.IbanView, ComposeViewConstructor {

    /**
     * The presenter is its own Compose view constructor.
     */
    override val composeViewConstructor: ComposeViewConstructor get() = this

    override fun onAttach() = Unit

    override fun onDetach() = Unit

    @Composable
    override fun View() {
        // Collection follows the lifecycle, so the page stops taking state while the screen is not
        // at least started.
        val state by presenterHandler.uiState.collectAsStateWithLifecycle()
        val send = presenterHandler::handleEvent
        ApplyWindowPreferences(windowPreferencesApplier)
        TextContainer(state.ibanTexts) {
            Box(modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.background)) {
                // While waiting for the SMS token, the form is replaced entirely and only
                // resending is offered.
                if (state.showWaitingToApprovePage) {
                    IbanWaitingPage(state) { send(IbanAction.ResendSms) }
                } else {
                    val saved = state.ibanData
                    // The form appears when editing was asked for or there is no saved IBAN yet.
                    // With saved null or its iban empty, editing is true even if both flags are
                    // false.
                    val editing = state.showEditPage || state.isEditing || saved?.iban.isNullOrEmpty()
                    val shown = if (editing) {
                        // Edit form: the typed values and their checks, moved from the
                        // interactor's names into the ones the pieces read.
                        state.copy(
                            isEditMode = true,
                            bankName = state.bankAccountName,
                            holderName = state.bankName,
                            shebaIsOkay = state.isShebaNumberOkay,
                            bankNameIsOkay = state.isBankAccountNameOkay,
                            shebaIsValid = state.isShebaValid,
                        )
                    } else {
                        // View form: the saved entity fills the same fields, and data takes the
                        // saved date string.
                        state.copy(
                            isEditMode = false,
                            shebaNumber = saved?.iban,
                            bankName = saved?.holderName,
                            holderName = saved?.bankName,
                            data = saved?.date?.date,
                        )
                    }
                    // submitAction reads the raw state, not the mapped copy, so the entity gets
                    // the interactor's own fields: the holder from bankAccountName and the bank
                    // from bankName.
                    IbanBody(
                        openBankList = { send(IbanAction.OpenBankList(it)) },
                        uiState = shown,
                        submitAction = {
                            send(IbanAction.Submit(IbanEntity(holderName = state.bankAccountName, iban = state.shebaNumber, bankName = state.bankName)))
                        },
                        shebaIsValid = { send(IbanAction.ShebaIsValid(it)) },
                        goToEditPage = { send(IbanAction.GoToEditPage) },
                        ibanShebaNumberIsOkay = { ok, number -> send(IbanAction.ShebaNumberIsOkay(ok, number)) },
                        ibanBankAccountNameIsOkay = { ok, name -> send(IbanAction.BankAccountNameIsOkay(ok, name)) },
                        onChooseBankName = { send(IbanAction.ChooseBankName(it)) },
                        onClickShebaNumber = { _, _ -> },
                        onClickBankName = { _, _ -> },
                    )
                }
                // Drawn in both branches; it is visible only while the state asks for the cancel
                // confirmation.
                ShowCancelEditingIBanConfirmation(
                    uiState = state,
                    cancelEdit = { send(IbanAction.CancelEdit) },
                    showCancelEditingIBanConfirmation = { send(IbanAction.ShowCancelEditing(it)) },
                )
                // A snackbar appears for each non-null message; once it has shown, MessageShown
                // goes back to the interactor.
                state.message?.let { message ->
                    SnackbarInApp(message = message, show = true, onShown = { send(IbanAction.MessageShown) })
                }
            }
        }
    }
}

/** Waits for the token the server sent by SMS; its link opens this page's bankinfo deep link. */
@Composable
private fun IbanWaitingPage(state: IbanUiState, onResend: () -> Unit) {
    val texts = state.ibanTexts
    Column(modifier = Modifier.fillMaxWidth().padding(dimensionResource(id = dimen.margin_standard))) {
        Text(text = texts.hintShebaActivation, style = MaterialTheme.typography.body1)
        // After the timer ends, the countdown gives way to the resend button.
        if (state.isTimerFinished) {
            Text(text = texts.linkValidateTimeFinished, style = MaterialTheme.typography.caption)
            TextButton(onClick = onResend) { Text(text = texts.requestAgain) }
        } else {
            // Minutes are plain and seconds are padded to two digits: 2 minutes 5 seconds becomes
            // "2:05" before convertToArabicNumber.
            val time = "%d:%02d".format(state.timerMinutes, state.timerSeconds).convertToArabicNumber()
            Text(text = "${texts.linkValidateTime} $time", style = MaterialTheme.typography.caption)
        }
    }
}
