package app.core

import cab.snapp.driver.financial.units.bankaccounts.arc.TabTags
import cab.snapp.driver.financial.units.bankaccounts.dehkhoda.BankAccountTexts

/** The bank accounts unit's state: the tab shown and whether the IBAN and the card are set. */
data class BankAccountUiState(
    val selectedTab: TabTags = TabTags.IBAN,
    val isDebitCardSelected: Boolean = false,
    val debitTabSelected: Boolean = false,
    val isIbanSet: Boolean = false,
    val isDebitCardSet: Boolean = false,
    val isTabEnabled: Boolean = true,
    val texts: BankAccountTexts = BankAccountTexts(),
)
