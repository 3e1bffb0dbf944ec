/*
 * Lists what the online unit supplies to the post-ride container and its children. The container
 * passes unimplemented members straight through by delegation. Its children read them from that
 * container.
 */
package app.core

import android.content.Context
import cab.snapp.driver.ride.units.postRideFeedback.api.PostRideFeedbackActions
import cab.snapp.driver.ride.units.postride.api.PostRideActions
import kotlinx.coroutines.flow.MutableSharedFlow

/** What the post-ride unit and its children (feedback, cash adjustment, rating) take from the online unit. */
interface PostRideParentDependencies {
    fun context(): Context
    fun configManagerApi(): ConfigManagerApi
    fun dehkhodaContainer(): DehkhodaContainer
    fun sharedPreferencesManager(): SharedPreferencesManager
    fun networkServiceBuilder(): NetworkServiceBuilder
    fun postRideData(): DataStore
    fun rideRatingData(): PostRideData
    /**
     * One flow shared by the container and the feedback sheet, since both components hand it to
     * their interactors.
     */
    fun postRideActions(): MutableSharedFlow<PostRideActions>
    fun rideFeedbackActions(): MutableSharedFlow<PostRideFeedbackActions>
    fun postRideToRatingAction(): MutableSharedFlow<PostRideToRatingAction>
    /**
     * Both event flows carry Pair<String, Any?>, which PostRideComponentImpl casts to Pair<String,
     * Any> for its interactor.
     */
    fun inRideRelatedEvents(): MutableSharedFlow<Pair<String, Any?>>
    fun postRideEvents(): MutableSharedFlow<Pair<String, Any?>>
    fun cashAdjustmentActions(): MutableSharedFlow<CashAdjustmentAction>
    fun cashAdjustmentData(): MutableSharedFlow<CashAdjustmentData>
    fun rideRatingActions(): MutableSharedFlow<RideRatingAction>
}
