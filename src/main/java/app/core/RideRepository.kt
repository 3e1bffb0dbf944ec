/*
 * Holds the current ride and the queued next ride in two relays, which are seeded at construction
 * from the config manager's producers and written back on save. Setters push rebuilt wrappers,
 * often made from copies, into the relays. The refresh, delete and swap methods also update or
 * delete the stored copies. Call availability is fetched once and reused until it is reset.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.RideStatusEnum
import cab.snapp.driver.models.dataAccessLayer.entities.abtest.ABTestBean
import cab.snapp.driver.models.dataAccessLayer.entities.abtest.DynamicCommissionABTests
import cab.snapp.driver.models.dataAccessLayer.entities.ride.RideOptionsResponse
import cab.snapp.driver.ride.apis.BalyNetworkCallAvailableApiService
import cab.snapp.driver.ride.models.entities.ride.BaseRideEntity
import cab.snapp.driver.ride.models.entities.ride.RideDetailsEntity
import cab.snapp.driver.ride.models.entities.ride.RideInfoMapper
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.disposables.CompositeDisposable

class RideRepository(
    private val configManagerApi: ConfigManagerApi,
    private val callAvailableApiService: BalyNetworkCallAvailableApiService,
) : ManagedStore {

    val rideEntity: BehaviorRelay<RideInfoMapper> = BehaviorRelay.create()
    val nextRideEntity: BehaviorRelay<RideDetailsEntity> = BehaviorRelay.create()
    private val disposables = CompositeDisposable()

    @Volatile
    private var dynamicCommissionABTestsValue: DynamicCommissionABTests? = null
    var callAvailability: Boolean? = null
        private set

    val ride: BaseRideEntity?
        get() = rideEntity.value?.baseRide

    /**
     * With no ride or no status, this reports ACCEPTED rather than null.
     */
    val rideState: RideStatusEnum
        get() {
            return rideEntity.value?.baseRide?.snappRideStatusEnum ?: RideStatusEnum.ACCEPTED
        }

    val options: RideOptionsResponse?
        get() = rideEntity.value?.baseRide?.snappDriverRideOptions

    val nextRide: BaseRideEntity?
        get() = nextRideEntity.value?.baseRide

    val nextOptions: RideOptionsResponse?
        get() = nextRideEntity.value?.baseRide?.snappDriverRideOptions

    /**
     * The getter falls back to a new DynamicCommissionABTests(), so it never returns null, even
     * after null is set.
     */
    var dynamicCommissionABTests: DynamicCommissionABTests?
        get() = dynamicCommissionABTestsValue ?: DynamicCommissionABTests()
        set(value) {
            dynamicCommissionABTestsValue = value
        }

    val shouldRetry: Boolean
        get() = rideEntity.value?.shouldRetry ?: false

    /**
     * Each producer builds its entity from the data it emits, and every emission replaces the
     * field or relay value; the subscriptions live until release() disposes them.
     */
    init {
        disposables.add(configManagerApi.getProducer(ABTestBean::class) {
            ABTestBean(it)
        }.subscribe { dynamicCommissionABTests = it.dynamicCommissionABTests })

        disposables.add(configManagerApi.getProducer(RideInfoMapper::class) {
            RideInfoMapper.newInstance(it)
        }.subscribe {
            rideEntity.accept(it)
        })

        disposables.add(configManagerApi.getProducer(RideDetailsEntity::class) {
            RideDetailsEntity.newInstance(it)
        }.subscribe {
            nextRideEntity.accept(it)
        })
    }

    /**
     * A null ride is ignored; the current shouldRetry flag is carried into the new wrapper.
     */
    fun setRide(ride: BaseRideEntity?) {
        ride?.let {
            rideEntity.accept(RideInfoMapper(it, shouldRetry))
        }
    }

    fun setNextRide(ride: BaseRideEntity?) {
        ride?.let {
            nextRideEntity.accept(RideDetailsEntity(it))
        }
    }

    /**
     * The stored copy is deleted first, so a null ride leaves nothing stored while the relay keeps
     * its last value.
     */
    fun refreshRide(ride: BaseRideEntity?) {
        configManagerApi.delete(RideInfoMapper::class)
        ride?.let {
            val mapper = RideInfoMapper(it, shouldRetry)
            rideEntity.accept(mapper)
            configManagerApi.update(mapper)
        }
    }

    fun refreshNextRide(ride: BaseRideEntity?) {
        configManagerApi.delete(RideDetailsEntity::class)
        ride?.let {
            val details = RideDetailsEntity(it)
            nextRideEntity.accept(details)
            configManagerApi.update(details)
        }
    }

    /**
     * Pushes a wrapper built from null rather than leaving the old ride in the relay, then drops
     * the stored copy.
     */
    fun deleteRide() {
        setRide(null)
        rideEntity.accept(RideInfoMapper(null))
        configManagerApi.delete(RideInfoMapper::class)
    }

    fun deleteNextRide() {
        setNextRide(null)
        nextRideEntity.accept(RideDetailsEntity(null))
        configManagerApi.delete(RideDetailsEntity::class)
    }

    /**
     * Runs only when a next ride exists: it clears the next-ride relay and both stored entries,
     * then stores the former next ride as current with shouldRetry true; rideEntity gets no new
     * value here.
     */
    fun swapRideWithNextRide() {
        nextRide?.let {
            configManagerApi.delete(RideDetailsEntity::class)
            setNextRide(null)
            nextRideEntity.accept(RideDetailsEntity(null))
            configManagerApi.delete(RideInfoMapper::class)
            setRide(null)
            configManagerApi.update(RideInfoMapper(it, true))
        }
    }

    fun isMultiDestinationRide(): Boolean = rideEntity.value?.baseRide?.snappDriverRideOptions?.extraDestination != null

    /**
     * Unlike isMultiDestinationRide, this yields false when there is no ride, so with no ride both
     * checks are false.
     */
    fun isSingleDestinationRide(): Boolean =
        rideEntity.value?.let { it.baseRide?.snappDriverRideOptions?.extraDestination == null } ?: false

    /**
     * Does nothing without a current ride; otherwise it pushes a copy with the new status and
     * keeps shouldRetry.
     */
    fun setRideState(value: RideStatusEnum) {
        rideEntity.value?.baseRide?.copy(snappRideStatusEnum = value)?.let {
            rideEntity.accept(RideInfoMapper(it, shouldRetry))
        }
    }

    fun setOptions(options: RideOptionsResponse?) {
        rideEntity.value?.baseRide?.copy(snappDriverRideOptions = options)?.let {
            rideEntity.accept(RideInfoMapper(it, shouldRetry))
        }
    }

    fun setNextOptions(options: RideOptionsResponse?) {
        nextRideEntity.value?.baseRide?.copy(snappDriverRideOptions = options)?.let {
            nextRideEntity.accept(RideDetailsEntity(it))
        }
    }

    fun setShouldRetry(shouldRetry: Boolean) {
        val mapper = rideEntity.value?.copy(shouldRetry = shouldRetry)
        mapper?.let { rideEntity.accept(it) }
    }

    /**
     * A missing price counts as -1, so only a positive roundTripPrice, e.g. 5000, makes this true;
     * 0 or null gives false.
     */
    fun isRoundTrip(): Boolean = (rideEntity.value?.baseRide?.snappDriverRideOptions?.roundTripPrice ?: -1) > 0

    /**
     * The first call fetches from the API and caches the result; later calls return the cache
     * until resetCallAvailability clears it.
     */
    suspend fun getCallAvailability(): Boolean {
        val currentValue = callAvailability
        return currentValue ?: callAvailableApiService.getCallAvailability().available.also {
            callAvailability = it
        }
    }

    fun resetCallAvailability() {
        callAvailability = null
    }

    override fun release() {
        disposables.dispose()
    }

    /**
     * Mirrors both relays into the store and deletes an entry whose relay has no value yet.
     */
    override fun save() {
        when (val rideMapper = rideEntity.value) {
            null -> configManagerApi.delete(RideInfoMapper::class)
            else -> configManagerApi.update(rideMapper)
        }
        when (val nextRide = nextRideEntity.value) {
            null -> configManagerApi.delete(RideDetailsEntity::class)
            else -> configManagerApi.update(nextRide)
        }
    }
}
