/*
 * Submit and token confirmation show loading during their request. Every server step ends in a
 * state update on success and in showError on failure. The waiting flag in the repository follows
 * the page: it is set after an IBAN is sent and cleared on confirmation or cancel.
 */
package app.core

import cab.snapp.driver.network.models.DataLayerError

// The IBAN page's steps that talk to the server: send an IBAN, confirm it with the SMS token (typed
// or from the SMS's bankinfo link), send the token again, give up editing.

private fun IbanInteractor.showError(error: Throwable) {
    // The server's DataLayerError message wins. Any other error, or one without a message, shows
    // the generic wrong-IBAN text.
    state.update { it.copy(showSnappLoading = false, message = (error as? DataLayerError)?.message ?: state.value.ibanTexts.shebaNumberIsWrong) }
}

/** Checks [ibanData]'s IBAN with the app's rule first: a malformed one is refused and never sent. */
internal suspend fun processIbanSubmit(interactor: IbanInteractor, ibanData: IbanEntity): Unit = with(interactor) {
    // A null IBAN is checked as an empty string.
    val isValid = ibanData.iban.orEmpty().isIbanValid()
    // The check's result reaches the state before any request, so the form shows a refused IBAN at
    // once.
    shebaIsValid(isValid)
    if (!isValid) return@with
    state.update { it.copy(showSnappLoading = true) }
    runCatching { dataProvider.updateIban(ibanData) }
        .onSuccess {
            dataProvider.inWaitingState = true
            state.update {
                // A fresh waiting page: the timer restarts and the edit form closes.
                it.copy(showSnappLoading = false, showWaitingToApprovePage = true, showEditPage = false, isEditing = false, isTimerFinished = false)
            }
        }
        .onFailure { showError(it) }
}

internal suspend fun processIbanTokenConfirmation(interactor: IbanInteractor, token: String): Unit = with(interactor) {
    state.update { it.copy(showSnappLoading = true) }
    runCatching { dataProvider.confirmIbanToken(token) }
        .onSuccess {
            dataProvider.inWaitingState = false
            // The saved bank information is requested again after confirmation.
            getBankInformation(dataProvider)
            state.update {
                it.copy(
                    showSnappLoading = false,
                    showWaitingToApprovePage = false,
                    isFirstTimeToSubmitData = false,
                    showIbanChangedSucceedDialog = true,
                    message = it.ibanTexts.shebaNumberConfirmed,
                )
            }
        }
        .onFailure { showError(it) }
}

/**
 * The deep link's ticket id is the SMS token itself.
 */
internal suspend fun processNewDeepLink(interactor: IbanInteractor, ticketId: String): Unit = processIbanTokenConfirmation(interactor, ticketId)

internal suspend fun processSmsResend(interactor: IbanInteractor): Unit = with(interactor) {
    runCatching { dataProvider.resendSms() }
        .onSuccess { state.update { it.copy(isTimerFinished = false) } }
        .onFailure { showError(it) }
}

internal suspend fun processEditCancel(interactor: IbanInteractor): Unit = with(interactor) {
    // Cancelling is local only: there is no request, just a reset of the waiting flag and the page
    // flags.
    dataProvider.inWaitingState = false
    state.update {
        it.copy(showCancelEditingIBanConfirmation = false, showWaitingToApprovePage = false, showEditPage = false, isEditing = false, showBankList = false)
    }
}
