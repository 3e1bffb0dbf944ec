package cab.snapp.driver.support.units.supportSubcategory.api

/** What the subcategory list tells the unit that opened it. */
enum class SupportSubcategoryActions {
    NAVIGATE_BACK,
    GoToSearch,
}
