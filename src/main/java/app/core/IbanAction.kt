package app.core

/** What the IBAN screen sends its interactor. */
sealed class IbanAction {
    data class OpenBankList(val show: Boolean) : IbanAction()
    data class ChooseBankName(val bankName: String) : IbanAction()
    data class ShebaNumberIsOkay(val isOkay: Boolean, val shebaNumber: String) : IbanAction()
    data class BankAccountNameIsOkay(val isOkay: Boolean, val bankAccountName: String) : IbanAction()
    data class ShebaIsValid(val isValid: Boolean) : IbanAction()
    data class Submit(val ibanData: IbanEntity) : IbanAction()
    data class ShowCancelEditing(val show: Boolean) : IbanAction()
    object GoToEditPage : IbanAction()
    object Edit : IbanAction()
    object CancelEdit : IbanAction()
    object ResendSms : IbanAction()
    object MessageShown : IbanAction()
}

/** Another name of [IbanAction], as the interactor's state calls it. */
typealias IbanStateUpdate = IbanAction
