package cab.snapp.driver.banning.api

/** What the ban screen tells the unit that attached it (the root or the dashboard). */
enum class BanningActions {
    /** The driver left the ban screen. */
    NAVIGATION_BACK,

    /** The ban's countdown ran out. */
    COMPLETE_TIMER,

    /** The ban records could not be loaded. */
    API_FAILURE_ERROR,
}
