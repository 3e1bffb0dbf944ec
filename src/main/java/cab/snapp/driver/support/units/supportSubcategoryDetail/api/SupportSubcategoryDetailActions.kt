package cab.snapp.driver.support.units.supportSubcategoryDetail.api

/** What the subcategory detail tells the unit that opened it. */
enum class SupportSubcategoryDetailActions {
    NAVIGATE_BACK,
    GoToTicket,
}
