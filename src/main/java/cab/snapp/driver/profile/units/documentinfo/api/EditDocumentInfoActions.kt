package cab.snapp.driver.profile.units.documentinfo.api

/** What the unit tells the unit that attached it. */
enum class EditDocumentInfoActions {
    NAVIGATE_BACK,
}
