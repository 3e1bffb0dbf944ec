package cab.snapp.driver.financial.units.iban.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

/**
 * Holds text content for IBAN.
 */
data class IbanTexts(
    val shebaNumberConfirmed: String = "",
    val shebaNumber: String = "",
    val accountName: String = "",
    val bank: String = "",
    val confirm: String = "",
    val hintShebaActivation: String = "",
    val linkValidateTimeFinished: String = "",
    val dispose: String = "",
    val requestAgain: String = "",
    val shebaNumberIsWrong: String = "",
    val ibanCancelEditingDialogTitle: String = "",
    val ibanCancelEditingDialogBody: String = "",
    val ibanCancelEditingDialogDismiss: String = "",
    val ibanCancelEditingDialogAction: String = "",
    val lastUpdateDate: String = "",
    val linkValidateTime: String = "",
    val edit: String = "",
    val submit: String = "",
) : DehkhodaTexts
