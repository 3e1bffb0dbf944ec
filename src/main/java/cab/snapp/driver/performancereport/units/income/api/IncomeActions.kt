package cab.snapp.driver.performancereport.units.income.api

/** What the income unit tells the detail unit. */
enum class IncomeActions {
    NAVIGATION_BACK,
}
