/*
 * Holds the debit card screen strings as a DehkhodaTexts implementation.
 */
package cab.snapp.driver.financial.units.debitcard.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

/**
 * Every field defaults to an empty string, so an instance can be built with no arguments.
 */
data class DebitCardTexts(
    val cardUpdatedSuccessfully: String = "",

    val error: String = "",

    val wrongCardNumber: String = "",

    val mustBeYourCardNumber: String = "",

    val submit: String = "",

    val edit: String = "",

    val submitCardNumber: String = "",

    val iNoticed: String = "",

    val bank: String = "",
) : DehkhodaTexts
