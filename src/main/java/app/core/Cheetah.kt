package app.core

import android.content.Context
import cab.snapp.cheetah_module.RideState
import cab.snapp.cheetah_module.data.request.CheetahRequestApi
import cab.snapp.eventmanager.Event
import kotlinx.coroutines.flow.Flow

/**
 * The ride chat's client: which ride it talks about, between whom, in which ride state, whether
 * the driver is looking at it and whether the passenger wrote something not read yet.
 */
class Cheetah(
    val context: Context,
    private val requestApi: CheetahRequestApi,
    private val events: Flow<Event>,
    private val eventManagerActions: Flow<EventManagerAction>,
) {
    private var rideId: String? = null
    private var driver: ChatUser? = null
    private var passenger: ChatUser? = null
    private val rideStates = HashMap<String, RideState>()
    private val unread = HashMap<String, Boolean>()
    private var active = false

    fun initMessagingForRide(rideId: String, driver: ChatUser, passenger: ChatUser) {
        this.rideId = rideId
        this.driver = driver
        this.passenger = passenger
    }

    fun changeRideState(rideId: String, state: RideState) {
        rideStates[rideId] = state
    }

    fun hasUnreadMessages(rideId: String, result: (Boolean) -> Unit) {
        result(unread[rideId] == true)
    }

    /** The driver opened the chat: what was written is read now. */
    fun onActive() {
        active = true
        rideId?.let { unread[it] = false }
    }

    fun onInactive() {
        active = false
    }

    fun forceClearData() {
        rideId = null
        driver = null
        passenger = null
        rideStates.clear()
        unread.clear()
    }
}
