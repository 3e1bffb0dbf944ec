package cab.snapp.driver.financial.units.bankaccounts.arc

/** The tabs of the bank accounts unit. */
enum class TabTags { IBAN, DEBIT }
