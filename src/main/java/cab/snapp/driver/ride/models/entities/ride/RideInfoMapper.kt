package cab.snapp.driver.ride.models.entities.ride

import app.core.ConfigEntity
import app.core.ConfigStoreApi
import com.google.gson.Gson

/**
 * The driver's current ride, kept in the config store so that it outlives the process;
 * [shouldRetry] marks a ride whose data must be fetched again.
 */
data class RideInfoMapper(val baseRide: BaseRideEntity?, val shouldRetry: Boolean = false) : ConfigEntity {

    override fun store(configStoreApi: ConfigStoreApi) {
        configStoreApi.write(RIDE, baseRide?.let { Gson().toJson(it, BaseRideEntity::class.java) })
        configStoreApi.write(SHOULD_RETRY, shouldRetry)
    }

    companion object {
        const val RIDE = "current_ride"
        const val SHOULD_RETRY = "current_ride_should_retry"

        /** Null when no ride is stored. */
        @JvmStatic
        fun newInstance(configStoreApi: ConfigStoreApi): RideInfoMapper? =
            configStoreApi.readString(RIDE)?.let {
                RideInfoMapper(Gson().fromJson(it, BaseRideEntity::class.java), configStoreApi.readBoolean(SHOULD_RETRY, false) ?: false)
            }
    }
}
