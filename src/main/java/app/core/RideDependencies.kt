/*
 * Declares what the online unit reads from the dashboard component. RideComponent passes most of
 * it straight on to its child units and uses the rest to fill the online interactor and data
 * provider.
 */
package app.core

import android.content.Context
import android.content.pm.PackageManager
import cab.snapp.driver.models.actions.MenuUnitsActions
import cab.snapp.driver.ride.repositories.OfferRepository
import cab.snapp.driver.support.units.supportMessage.api.SupportMessageActions
import javax.inject.Named
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * What the online unit (the ride flow) takes from the dashboard that attaches it. The names are
 * the dashboard component's (AppComponent9); the online state's part is [OnlineDependencies].
 */
interface RideDependencies : OnlineDependencies {
    fun context(): Context
    fun packageManager(): PackageManager
    fun configManagerApi(): ConfigManagerApi
    fun mapModule(): MapModule
    /**
     * The Int is looked up by the qualifier "dashboardMapResId", so the dashboard must bind it
     * under the same name; an unqualified Int binding would not match.
     */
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
    fun supportMessageActions(): MutableSharedFlow<SupportMessageActions>
    fun menuAction(): MutableSharedFlow<MenuUnitsActions>
    /**
     * Matched by the "callBuilder" qualifier, so the binding must carry the same name.
     */
    @Named("callBuilder")
    fun callBuilder(): CallBuilder<*>
    fun provideInRideEventsCollect(): FlowCollector<@JvmWildcard SealedCallState>
    /**
     * Here Java sees Flow<? extends RideAction>, since Flow's type parameter is declared out.
     */
    fun inRideActionFlowCollector(): Flow<@JvmWildcard RideAction>
}
