/*
 * Gathers what offer handling needs: offer lookups, driver status as a Flow, AB test data, and the
 * sound and go-offline settings. Accepting an offer calls the accept API and then tries to load
 * the full ride and publish it to the ride repository. If loading fails, it publishes the cached
 * offer merged with passenger details from the accept response instead. It then stores a non-empty
 * xu value and clears all cached offers.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.abtest.DynamicCommissionABTests
import cab.snapp.driver.models.dataAccessLayer.entities.status.StatusEntity
import cab.snapp.driver.ride.models.entities.ride.RideInfoMapper
import cab.snapp.driver.ride.repositories.OfferRepository
import cab.snapp.driver.ride.units.offer.network.BalyNetworkOfferApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow
import javax.inject.Inject

/**
 * Dependencies come from member injection, so every lateinit field must be set before any method
 * runs. Otherwise that access throws UninitializedPropertyAccessException.
 */
class OfferDataProvider @Inject constructor() : app.core.DataSourceHolder() {
    @Inject
    lateinit var offerApiService: BalyNetworkOfferApiService

    @Inject
    lateinit var offerRepository: OfferRepository

    @Inject
    lateinit var rideRepository: app.core.RideRepository

    @Inject
    lateinit var sharedPreferences: app.core.SharedPreferencesManager

    @Inject
    lateinit var stateRepository: app.core.RideStateMachine

    @Inject
    lateinit var statusRepository: app.core.StatusRepository

    @Inject
    lateinit var uidHelper: app.core.UidHelper

    suspend fun acceptRideRequest(offerId: String) {
        // api call for confirm
        val newRide = withDispatcherAndErrorHandler { offerApiService.acceptRide(offerId) }
        // runCatching catches a failure from either the ride fetch or the mapping, and sends
        // control to the fallback below.
        runCatching {
            withDispatcherAndErrorHandler {
                val ride = offerApiService.ride()
                val rideEntity = RideInfoMapper(ride.baseRide)
                rideRepository.rideEntity.accept(rideEntity)
            }
        }.onFailure {
            // fall back to the cached offer when the ride could not be fetched
            offerRepository.getOfferById(offerId)?.let { offer ->
                sharedPreferences.put(InRideDataProvider.RIDE_API_RETRY_DELAY_TIME_KEY, InRideDataProvider.INITIAL_RIDE_API_RETRY_DELAY_TIME)
                // The cached offer keeps its own fields, but takes passenger phone, name and the
                // chat flag from the accept response.
                val finalRideEntity = offer.copy(
                    passengerPhone = newRide.passengerPhone,
                    passengerName = newRide.passengerName,
                    isChatEnabled = newRide.isChatEnabled
                )
                rideRepository.rideEntity.accept(RideInfoMapper(finalRideEntity, true))
            }
        }

        if (!newRide.xu.isNullOrEmpty()) {
            uidHelper.setLatestXu(newRide.xu)
        }

        // Clearing happens last, so the fallback above can still read the cached offer.
        offerRepository.clearOffers()
    }

    fun driverStatus(): Flow<StatusEntity> {
        return statusRepository.statusEntity.asFlow()
    }

    fun getDynamicCommissionABTests(): DynamicCommissionABTests {
        // The !! throws NullPointerException if the AB tests have not been loaded into the
        // repository.
        return offerRepository.dynamicCommissionABTests!!
    }

    fun getOfferById(id: String): OfferEntity? {
        return offerRepository.getOfferById(id)
    }

    fun isGoOfflineActiveInOffer(): Boolean {
        // A null setting counts as disabled.
        return statusRepository.isEnabledInOffer() ?: false
    }

    fun isSoundsEnabled(): Boolean {
        // Sounds count as enabled when the preference has never been stored.
        return sharedPreferences.get<Boolean>("is_sounds_enabled") ?: true
    }
}
