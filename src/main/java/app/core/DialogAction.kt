/*
 * Defines a closed set of user and dialog events as a sealed class, so a when over DialogAction
 * can be exhaustive without an else branch. Most events are singleton objects that carry no data
 * and compare by identity. The few data classes carry a Transaction or a Boolean flag and compare
 * by value, so two events with equal payloads are equal.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.Transaction

sealed class DialogAction {
    object DismissAction : DialogAction()
    object ConfirmAction : DialogAction()
    object CancelAction : DialogAction()
    object RetryAction : DialogAction()
    object RefreshAction : DialogAction()
    data class OnClickPositiveButtonTransactionDialog(val transaction: Transaction) : DialogAction()
    object ShowDetailsAction : DialogAction()
    object HideDetailsAction : DialogAction()
    object LoadMoreAction : DialogAction()
    object ReloadAction : DialogAction()
    object BackAction : DialogAction()
    object OpenAction : DialogAction()
    object CloseAction : DialogAction()
    object SubmitAction : DialogAction()
    /**
     * One event covers both states, because enable carries whether the button should be turned on
     * or off.
     */
    data class OnSetInstantCashOutSettingDialogButtonEnabling(val enable: Boolean) : DialogAction()
    object SkipAction : DialogAction()
    data class OnTransactionItemClick(
        val transaction: Transaction,
    ) : DialogAction()
    object ResetAction : DialogAction()

    // What the financial home's screen sends its interactor
    object ChangeCashOutMethod : DialogAction()
    object ErrorMessageShown : DialogAction()
    object InfoMessageShown : DialogAction()
    object SuccessMessageShown : DialogAction()
    object AddCreditClicked : DialogAction()
    object CashOutSettingClicked : DialogAction()
    /**
     * Carries the transaction along with the click, unlike the singleton events around it, which
     * carry nothing.
     */
    data class TransactionDialogPositiveClicked(val transaction: Transaction) : DialogAction()
    object CloseClicked : DialogAction()
    object CashOutDialogDismissed : DialogAction()
    object CashOutSettingDialogDismissed : DialogAction()
    object ConfirmTransactionDialogDismissed : DialogAction()
    object IbanSelected : DialogAction()
    object InstantCashOutActionButtonClicked : DialogAction()
    object InstantCashOutPositiveButtonClicked : DialogAction()
    object SecondaryAddCardClicked : DialogAction()
    object TransactionDialogShown : DialogAction()
}
