package app.core

/** The driver's current ride as the config gives it ("ride_id"); the support chat is tagged with it. */
data class RideConfigEntity(val rideId: String? = null) : ConfigEntity {

    override fun store(configStoreApi: ConfigStoreApi) {
        configStoreApi.write(RIDE_ID, rideId)
    }

    companion object {
        const val RIDE_ID = "ride_id"

        @JvmStatic
        fun newInstance(configStoreApi: ConfigStoreApi): RideConfigEntity = RideConfigEntity(configStoreApi.readString(RIDE_ID))
    }
}
