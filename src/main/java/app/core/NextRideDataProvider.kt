/*
 * Gives callers the pending next ride and its passenger phone, reading both live from
 * rideRepository, plus an A/B config flag. It also offers suspend calls that cancel that ride,
 * fetch cancel reasons and heads-up data, or send a cancel reason, each keyed by the ride's id.
 * The injected fields are lateinit, so any member used before injection throws
 * UninitializedPropertyAccessException.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.abtest.ABTestBean
import cab.snapp.driver.ride.models.entities.ride.BaseRideEntity
import cab.snapp.driver.ride.units.nextride.network.BalyNetworkNextRideApiService
import javax.inject.Inject

class NextRideDataProvider @Inject constructor() : DataSourceHolder() {

    @Inject
    lateinit var nextRideApiService: BalyNetworkNextRideApiService

    @Inject
    lateinit var rideRepository: RideRepository

    @Inject
    lateinit var banningRepository: BanningRepository

    @Inject
    lateinit var configManagerApi: ConfigManagerApi

    /**
     * Gives false both when no config entity exists and when its cancellationHeadsUp is false or
     * null. Only an explicit true passes.
     */
    fun getCancellationHeadsUpFlag(): Boolean {
        return configManagerApi.getEntity(ABTestBean::class) { ABTestBean(it) }?.cancellationHeadsUp == true
    }

    val nextRide: BaseRideEntity?
        get() = rideRepository.nextRide

    fun getNextRideRelay() = rideRepository.nextRideEntity

    val passengerPhoneNumber: String?
        get() = rideRepository.nextRide?.passengerPhone

    /**
     * Reads nextRide when called, not when the provider was built. With no next ride or a null
     * rideId, it returns null without a request, and the three calls below behave the same way.
     * Otherwise it returns whatever withDispatcherAndErrorHandler yields for the wrapped call.
     */
    suspend fun sendCancelReason(reasonId: Int) = nextRide?.rideId?.let { rideId ->
        withDispatcherAndErrorHandler {
            nextRideApiService.sendCancelReason(rideId, reasonId)
        }
    }

    suspend fun cancelNextRide() = nextRide?.rideId?.let { rideId ->
        withDispatcherAndErrorHandler {
            nextRideApiService.getCancelRide(rideId)
        }
    }

    suspend fun fetchCancelReasons() = nextRide?.rideId?.let { rideId ->
        withDispatcherAndErrorHandler {
            nextRideApiService.getCancelRideReasons(rideId)
        }
    }

    suspend fun fetchCancellationHeadsUp() = nextRide?.rideId?.let { rideId ->
        withDispatcherAndErrorHandler {
            nextRideApiService.getCancellationHeadsUpData(rideId)
        }
    }
}
