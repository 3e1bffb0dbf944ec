/*
 * Holds the IBAN screen's UI state as immutable values: validation flags, the entered bank, holder
 * and sheba values, page and dialog visibility, timer, errors and screen texts. Every field has a
 * default, so IbanUiState() is a usable starting state and updates are made through copy. The
 * fields after the existing comment are a separately named group holding the form, the saved
 * ibanData, page flags and the timer as minutes and seconds.
 */
package app.core

import cab.snapp.driver.financial.units.iban.dehkhoda.IbanTexts

/**
 * Data-class equality covers every field, so a copy changing any value compares unequal to the
 * previous state.
 */
data class IbanUiState(

	val isOpenBankList: Boolean = false,
	val showBankList: Boolean = false,
	val shebaIsOkay: Boolean = false,
	val bankNameIsOkay: Boolean = false,
	val holderNameIsOkay: Boolean = false,
	val showWaitingToApprovePage: Boolean = false,
	val bankName: String? = null,
	val holderName: String? = null,
	val shebaNumber: String? = null,
	val shebaIsValid: Boolean = true,
	val submitError: String? = null,
	val stopAnimating: Boolean = true,
	val timer: String? = null,
	val showSnappLoading: Boolean = false,
	val showIbanChangedSucceedDialog: Boolean = false,
	val isEditMode: Boolean = true,
	val lastDate: String? = null,
	val errorMessage: String? = null,
	val isFirstTimeToSubmitData: Boolean = false,
	val showCancelEditingIBanConfirmation: Boolean = false,
	val data: String? = null,
	val ibanTexts: IbanTexts = IbanTexts(),
	// What IbanInteractor writes: the entered form, the saved IBAN, the page shown, the token's timer.
	val bankAccountName: String? = null,
	val isBankAccountNameOkay: Boolean = false,
	val isShebaNumberOkay: Boolean = false,
	val isShebaValid: Boolean = true,
	val ibanData: IbanEntity? = null,
	val showEditPage: Boolean = false,
	val isEditing: Boolean = false,
	val message: String? = null,
	val timerMinutes: Int = 0,
	val timerSeconds: Int = 0,
	val isTimerFinished: Boolean = false,
	val showErrorDialog: Boolean = false,
	val isChequeAccount: Boolean = false,
)
