package cab.snapp.driver.financial.units.topup.api

/** What the top-up unit tells the financial home. */
enum class TopUpActions {
    ACTION_CLOSE,
    INSTANT_CASH_OUT_ACTION_REQUESTED,
    REDIRECT_TO_TOPUP,
}
