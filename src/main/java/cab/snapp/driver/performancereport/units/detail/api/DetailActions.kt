package cab.snapp.driver.performancereport.units.detail.api

/** What the performance report and its detail unit tell each other. */
sealed class DetailActions {
    /** Open the detail. */
    data class Attach(val tab: String) : DetailActions()

    data class Detach(val tab: String) : DetailActions()

    object NAVIGATION_BACK : DetailActions()
}
