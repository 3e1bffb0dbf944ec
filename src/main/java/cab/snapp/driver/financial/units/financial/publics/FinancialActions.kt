package cab.snapp.driver.financial.units.financial.publics

/** What the financial unit tells the dashboard. */
enum class FinancialActions {
    ACTION_CLOSE,
    DETACHED,
    NAVIGATE_BACK,
}
