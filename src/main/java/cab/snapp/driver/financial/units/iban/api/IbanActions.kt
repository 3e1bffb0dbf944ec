package cab.snapp.driver.financial.units.iban.api

/** What the IBAN unit tells the bank accounts unit. */
enum class IbanActions {
    ACTION_BACK,
}
