/*
 * Everything OfferComponent needs from its parent: services for the interactor and the data
 * provider, plus the shared flows through which the offer unit reports its actions and penalty
 * state.
 */
package app.core

import android.content.Context
import cab.snapp.driver.ride.repositories.OfferRepository
import kotlinx.coroutines.flow.MutableSharedFlow

/** What the offer unit takes from the online unit that attaches it. */
interface OfferDependencies {
    fun context(): Context
    fun locationUtil(): LocationUtil
    fun mapModule(): MapModule
    /**
     * This flow is shared with the online unit; OfferRouter.closeOffer emits Close into it.
     */
    fun offerActions(): MutableSharedFlow<OfferAction>
    fun getAcceptancePenaltyStateFlow(): MutableSharedFlow<AcceptancePenaltyState>
    fun getDashboardMapResId(): Int
    fun networkServiceBuilder(): NetworkServiceBuilder
    fun offerRepository(): OfferRepository
    fun rideRepository(): RideRepository
    fun sharedPreferencesManager(): SharedPreferencesManager
    fun stateRepository(): RideStateMachine
    fun statusRepository(): StatusRepository
    fun uidHelper(): UidHelper
    fun dehkhodaContainer(): DehkhodaContainer
    fun getOpenAppApi(): OpenAppApi
}
