/*
 * Holds the transaction list screen's texts as a DehkhodaTexts implementation, with every field
 * defaulting to an empty string.
 */
package cab.snapp.driver.support.units.supportTransactionHistoryList.textResource

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

data class SupportTransactionListTextResource(
    val transactionsList: String = "",
    val error: String = "",
    val noTransaction: String = "",
    val rootRetryActionTitle: String = ""
) : DehkhodaTexts
