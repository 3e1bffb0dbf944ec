/*
 * Lists what the in-ride unit draws from the unit that attaches it: Android context and package
 * manager, config, map and network services, the ride, state and other repositories, and the
 * shared flows through which it trades actions and events with the next-ride, support-message and
 * menu units. Each member is only an accessor; the implementing component decides what it returns.
 */
package app.core

import android.content.Context
import android.content.pm.PackageManager
import cab.snapp.driver.models.actions.MenuUnitsActions
import cab.snapp.driver.ride.units.inride.api.InRideActions
import cab.snapp.driver.ride.units.nextride.api.NextRideActions
import cab.snapp.driver.support.units.supportMessage.api.SupportMessageActions
import cab.snapp.eventmanager.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** What the in-ride unit takes from the online unit that attaches it. */
interface InRideParentComponent {
    fun context(): Context
    fun packageManager(): PackageManager
    fun configManagerApi(): ConfigManagerApi
    fun mapModule(): MapModule
    fun getDashboardMapResId(): Int
    fun networkServiceBuilder(): NetworkServiceBuilder
    fun rideRepository(): RideRepository
    fun stateRepository(): RideStateMachine
    fun banningRepository(): BanningRepository
    fun locationUtil(): LocationUtil
    fun mqttConnection(): MqttConnection
    fun notificationRepository(): NotificationRepository
    fun profileRepository(): ProfileRepository
    fun ticketRepository(): TicketRepository
    fun sharedPreferencesManager(): SharedPreferencesManager
    fun dehkhodaContainer(): DehkhodaContainer
    fun inRideSupportManager(): InRideSupportManager
    /**
     * Each event is a string key paired with a payload of any type, or null, so a reader must
     * check the payload's type itself.
     */
    fun inRideRelatedEvents(): MutableSharedFlow<Pair<String, Any?>>
    fun inRideActions(): MutableSharedFlow<InRideActions>
    /**
     * Being a StateFlow, it keeps only the latest string: a new collector gets that value at once,
     * and setting an equal string again emits nothing.
     */
    fun nextRideEvents(): MutableStateFlow<String>
    fun nextRideActions(): MutableSharedFlow<NextRideActions>
    fun rideOptionEqualityChecker(): RideOptionEqualityChecker
    fun supportMessageActions(): MutableSharedFlow<SupportMessageActions>
    fun menuAction(): MutableSharedFlow<MenuUnitsActions>
    fun callBuilder(): CallBuilder<*>
    fun eventsObservable(): Flow<Event>
    fun eventManagerActions(): Flow<EventManagerAction>
    fun chatContainerInfo(): ContainerInfo
    /**
     * The unit is handed a collector here to push call states into, while the next accessor gives
     * a flow of ride actions for it to read.
     */
    fun provideInRideEventsCollect(): FlowCollector<SealedCallState>
    fun inRideActionFlowCollector(): Flow<RideAction>
}
