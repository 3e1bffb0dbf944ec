package app.core

import cab.snapp.driver.profile.units.carspecs.api.EditCarSpecsActions
import kotlinx.coroutines.flow.MutableSharedFlow

/** What the car-specs form takes from the vehicle-info page. */
interface EditCarSpecsDependencies {
    fun dehkhoda(): DehkhodaProvider

    fun profileRepository(): ProfileRepository

    fun editCarSpecsActions(): MutableSharedFlow<EditCarSpecsActions>
}
