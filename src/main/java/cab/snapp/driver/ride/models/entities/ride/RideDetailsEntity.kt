package cab.snapp.driver.ride.models.entities.ride

import app.core.ConfigEntity
import app.core.ConfigStoreApi
import com.google.gson.Gson

/** The driver's next ride (accepted during the current one), kept in the config store. */
data class RideDetailsEntity(val baseRide: BaseRideEntity?) : ConfigEntity {

    override fun store(configStoreApi: ConfigStoreApi) {
        configStoreApi.write(NEXT_RIDE, baseRide?.let { Gson().toJson(it, BaseRideEntity::class.java) })
    }

    companion object {
        const val NEXT_RIDE = "next_ride"

        /** Null when no next ride is stored. */
        @JvmStatic
        fun newInstance(configStoreApi: ConfigStoreApi): RideDetailsEntity? =
            configStoreApi.readString(NEXT_RIDE)?.let { RideDetailsEntity(Gson().fromJson(it, BaseRideEntity::class.java)) }
    }
}
