package cab.snapp.driver.auth.units.carinfo.api

/** What the car-info step tells the signup: its fields to keep and go on, or back. */
sealed class CarInfoActions {
    data class ContinueClicked(val formDataList: ArrayList<*>) : CarInfoActions()

    object NavigateBack : CarInfoActions()

    companion object {
        /** [NavigateBack] under the name some callers use. */
        val NAVIGATION_BACK: CarInfoActions = NavigateBack
    }
}
