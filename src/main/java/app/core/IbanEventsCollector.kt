/*
 * Turns each IbanAction into one call on the interactor, passing on the fields the action carries.
 * The returned lambda suspends, so the interactor steps it calls may suspend.
 */
package app.core

/** Hands each event of the IBAN screen to the [interactor] step it names. */
fun IbanEventsCollector(interactor: IbanInteractor): suspend (IbanAction) -> Unit = { action ->
    when (action) {
        is IbanAction.OpenBankList -> interactor.openBankList(action.show)
        is IbanAction.ChooseBankName -> interactor.chooseBankName(action.bankName)
        is IbanAction.ShebaNumberIsOkay -> interactor.shebaNumberIsOkay(action.isOkay, action.shebaNumber)
        is IbanAction.BankAccountNameIsOkay -> interactor.bankAccountNameIsOkay(action.isOkay, action.bankAccountName)
        is IbanAction.ShebaIsValid -> interactor.shebaIsValid(action.isValid)
        is IbanAction.Submit -> interactor.submit(action.ibanData)
        is IbanAction.ShowCancelEditing -> interactor.showCancelEditingIBanConfirmation(action.show)
        // Actions without data are objects, each with a single instance, so they are matched by
        // equality rather than by type.
        IbanAction.GoToEditPage -> interactor.goToEditPage()
        IbanAction.Edit -> interactor.edit()
        IbanAction.CancelEdit -> interactor.cancelEdit()
        IbanAction.ResendSms -> interactor.resentSms()
        IbanAction.MessageShown -> interactor.messageShown()
    }
}
