package app.core

import cab.snapp.driver.models.actions.LocationConnectivityActions
import cab.snapp.driver.ride.units.online.publics.OnlineActions
import cab.snapp.eventmanager.Event
import com.jakewharton.rxrelay2.PublishRelay
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * What being online takes from the dashboard: the location, the event manager's connection, store
 * and flows, and the flows the online unit tells the dashboard through. [eventsSubject] must be the
 * flow the offer repository reads its events from: the event manager publishes into it.
 */
interface OnlineDependencies {
    fun locationUtil(): LocationUtil
    fun mqttConnection(): MqttConnection
    fun EventManagerRepository(): MqttConfigStore
    fun eventsSubject(): MutableSharedFlow<Event>
    fun eventManagerActions(): MutableSharedFlow<EventManagerAction>
    fun onlineActions(): MutableSharedFlow<OnlineActions>
    fun locationConnectivityActions(): PublishRelay<LocationConnectivityActions>
    fun getAcceptancePenaltyStateFlow(): MutableSharedFlow<AcceptancePenaltyState>
}
