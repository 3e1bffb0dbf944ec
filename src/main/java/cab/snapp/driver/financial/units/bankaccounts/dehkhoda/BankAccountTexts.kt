/*
 * Groups the IBAN and debit tab strings, in set and edit forms, as a DehkhodaTexts implementation.
 */
package cab.snapp.driver.financial.units.bankaccounts.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

data class BankAccountTexts(
    val bankAccountsIbanTabSet: String = "",

    val bankAccountsDebitTabSet: String = "",

    val bankAccountsIbanTabEdit: String = "",

    val bankAccountsDebitTabEdit: String = "",
) : DehkhodaTexts
