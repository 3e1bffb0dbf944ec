/*
 * Models a ride offer by adding offer-specific values (chaining, multicast, time to live, origin
 * distance and ETA, two prices, configs) to the ride data every BaseRideEntity carries. Each
 * shared ride property is declared as an override and also passed positionally, in the same order,
 * to the BaseRideEntity constructor, so both lists must stay aligned when fields are added or
 * reordered. Only rideId has no default and must always be given; the rest fall back to zero,
 * false, true for chat, or null. creationTime is the only mutable property.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.RideStatusEnum
import cab.snapp.driver.models.dataAccessLayer.entities.ServiceTypeEnum
import cab.snapp.driver.models.dataAccessLayer.entities.ride.CarBoxDetails
import cab.snapp.driver.models.dataAccessLayer.entities.ride.FormattedAddress
import cab.snapp.driver.models.dataAccessLayer.entities.ride.RideOptionsResponse
import cab.snapp.driver.ride.models.entities.ride.BaseRideEntity
import cab.snapp.driver.ride.models.entities.ride.RidePriceCalculationType

/**
 * A ride offer shown to the driver, together with the common ride data of [BaseRideEntity].
 * */
data class OfferEntity(
    val isChained: Boolean = false,

    val showFormattedAddress: Boolean = false,

    val isMulticast: Boolean = false,

    val offerTimeToLive: Int = 0,

    val originDistance: Int? = null,

    val originEta: Int? = null,

    val price: Int = 0,

    val secondPrice: Int? = null,

    val offerConfigs: OfferConfigs? = null,

    // BaseRideEntity
    override val rideId: String?,
    override val origin: FormattedAddress? = null,
    override val destination: FormattedAddress? = null,
    override val passengerPhone: String? = null,
    override val passengerName: String? = null,
    override val snappRideStatusEnum: RideStatusEnum? = null,
    override val serviceType: ServiceTypeEnum? = null,
    override val snappDriverRideOptions: RideOptionsResponse? = null,
    override val isIntercity: Boolean = false,
    override val isDesired: Boolean = false,
    override val isChatEnabled: Boolean = true,
    override val priceCalculationType: RidePriceCalculationType? = null,
    override var creationTime: Long = 0,
    override val carBoxDetails: CarBoxDetails? = null
) : BaseRideEntity(
    rideId,
    origin,
    destination,
    passengerPhone,
    passengerName,
    snappRideStatusEnum,
    serviceType,
    snappDriverRideOptions,
    isIntercity,
    isDesired,
    isChatEnabled,
    priceCalculationType,
    creationTime,
    carBoxDetails
) {

    /**
     * String keys spelled after the offer-specific properties, one per property, for example
     * OFFER_TTL beside offerTimeToLive.
     */
    companion object {
        const val IS_CHAINED = "is_chained"
        const val SHOW_ADDRESS = "show_address"
        const val IS_MULTICAST = "is_multicast"
        const val OFFER_TTL = "offer_ttl"
        const val ORIGIN_DISTANCE = "origin_distance"
        const val ORIGIN_ETA = "origin_eta"
        const val PRICE = "price"
        const val SECOND_PRICE = "second_price"
        const val CONFIGS = "configs"
    }
}
