package cab.snapp.driver.financial.units.bankaccounts

/** What the financial home and the bank accounts unit tell each other. */
enum class BankAccountInteractions {
    INTERACTION_DEEPLINK_IBAN,
    INTERACTION_DEEPLINK_DEBIT,
    INTERACTION_DEFAULT_TAB_IBAN,
    INTERACTION_DEFAULT_TAB_DEBIT,
    INTERACTION_CHECK_CARD_AUTOCASHOUT,
    INTERACTION_BACK,
}
