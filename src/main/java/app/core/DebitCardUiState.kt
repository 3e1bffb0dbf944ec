/*
 * Holds the whole debit card screen state as one immutable value. Every field has a default, so a
 * bare DebitCardUiState() is the starting state. Changes are made through copy(), naming only the
 * fields that differ.
 */
package app.core

import cab.snapp.driver.financial.units.debitcard.dehkhoda.DebitCardTexts
import cab.snapp.driver.models.dataAccessLayer.entities.BankInformation

/**
 * Starts with the submit/edit button disabled but isSubmitEnabled true, the card counted as found,
 * and both first-time card dialog flags true. showMessage pairs a message text with its
 * MessageType, and null means no message.
 */
data class DebitCardUiState(
    val isEnableSubmitOrEditButton: Boolean = false,
    val cardNumber: String? = null,
    val bankInformation: BankInformation? = null,
    val isFoundCardNumber: Boolean = true,
    val successfulSubmitCard: Boolean = false,
    val errorSubmitCardMessage: String? = null,
    val loadingSubmitCard: Boolean = false,
    val debitCardChangesLoading: Boolean = false,
    val isShowInformation: Boolean = false,
    val isEditMode: Boolean = false,
    val showFirstTimeCardDialog: Boolean = true,
    val notFoundCard: Boolean = false,
    val showMessage: Pair<String, MessageType>? = null,
    // What DebitCardScreen writes.
    val texts: DebitCardTexts = DebitCardTexts(),
    val isSubmitEnabled: Boolean = true,
    val isCardNumberFilled: Boolean = false,
    val isEditing: Boolean = false,
    val showCardDialog: Boolean = true,
    val isCardNotFound: Boolean = false,
    val showNotFoundError: Boolean = false,
    val messageType: MessageType? = null,
    val messageText: String? = null,
    val debitCardTexts: DebitCardTexts = DebitCardTexts()
)
