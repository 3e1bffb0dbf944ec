package app.core

import cab.snapp.driver.ride.units.nextride.api.NextRideActions
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** What the next-ride unit takes from the online unit that attaches it. */
interface NextRideDependencies {
    fun nextRideActions(): MutableSharedFlow<NextRideActions>
    fun nextRideEvents(): MutableStateFlow<String>
    fun networkServiceBuilder(): NetworkServiceBuilder
    fun rideRepository(): RideRepository
    fun banningRepository(): BanningRepository
    fun configManagerApi(): ConfigManagerApi
    fun dehkhodaContainer(): DehkhodaContainer
}
