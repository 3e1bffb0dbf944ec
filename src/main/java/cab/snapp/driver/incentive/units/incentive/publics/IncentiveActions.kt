package cab.snapp.driver.incentive.units.incentive.publics

/** What the incentive unit tells the dashboard. */
enum class IncentiveActions {
    Init,
    OnBackClicked,
    UpdateList;

    companion object {
        /** Another name of [OnBackClicked], as the dashboard reads it. */
        @JvmField
        val NAVIGATION_BACK = OnBackClicked
    }
}
