package app.core

import android.content.Context
import cab.snapp.driver.ride.units.chat.di.RideChatActions
import kotlinx.coroutines.flow.MutableSharedFlow

/** What the full ride chat screen takes from the chat container. */
interface RideChatDependencies {
    fun context(): Context

    fun cheetah(): Cheetah

    fun rideRepository(): RideRepository

    fun stateRepository(): RideStateMachine

    fun dehkhodaContainer(): DehkhodaContainer

    fun chatActions(): MutableSharedFlow<RideChatActions>
}
