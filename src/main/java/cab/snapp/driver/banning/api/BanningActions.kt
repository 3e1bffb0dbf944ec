package cab.snapp.driver.banning.api

/** What the banning unit tells its parent. */
enum class BanningActions {
    NAVIGATION_BACK,
    COMPLETE_TIMER,
    API_FAILURE_ERROR,
}
