package app.core

import android.content.Context
import android.content.pm.PackageManager
import cab.snapp.driver.models.actions.LocationConnectivityActions
import cab.snapp.driver.models.actions.MenuUnitsActions
import cab.snapp.driver.ride.repositories.OfferRepository
import cab.snapp.driver.ride.units.online.publics.OnlineActions
import cab.snapp.driver.support.units.supportMessage.api.SupportMessageActions
import cab.snapp.eventmanager.Event
import javax.inject.Named
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * What the online unit (the ride flow) takes from the dashboard that attaches it. The names are
 * the dashboard component's (AppComponent9). [eventsSubject] must be the flow the offer repository
 * reads its events from: the event manager publishes into it.
 */
interface RideDependencies {
    fun context(): Context
    fun packageManager(): PackageManager
    fun configManagerApi(): ConfigManagerApi
    fun mapModule(): MapModule
    @Named("dashboardMapResId")
    fun getDashboardMapResId(): Int
    fun networkServiceBuilder(): NetworkServiceBuilder
    fun rideRepository(): RideRepository
    fun stateRepository(): RideStateMachine
    fun statusRepository(): StatusRepository
    fun offerRepository(): OfferRepository
    fun banningRepository(): BanningRepository
    fun notificationRepository(): NotificationRepository
    fun profileRepository(): ProfileRepository
    fun ticketRepository(): TicketRepository
    fun featureConfigRepository(): FeatureToggles
    fun sharedPreferencesManager(): SharedPreferencesManager
    fun dehkhodaContainer(): DehkhodaContainer
    fun localeManager(): LocaleManager
    fun localeHolder(): LocaleSelector
    fun getOpenAppApi(): OpenAppApi
    fun locationUtil(): LocationUtil
    fun mqttConnection(): MqttConnection
    fun EventManagerRepository(): MqttConfigStore
    fun eventsSubject(): MutableSharedFlow<Event>
    fun eventManagerActions(): MutableSharedFlow<EventManagerAction>
    fun onlineActions(): MutableSharedFlow<OnlineActions>
    fun locationConnectivityActions(): ActionRelay<LocationConnectivityActions>
    fun getAcceptancePenaltyStateFlow(): MutableSharedFlow<AcceptancePenaltyState>
    fun supportMessageActions(): MutableSharedFlow<SupportMessageActions>
    fun menuAction(): MutableSharedFlow<MenuUnitsActions>
    @Named("callBuilder")
    fun callBuilder(): CallBuilder<*>
}
