/*
 * Builds an OfferEntity by reading offer-specific keys from the JSON and copying every ride field
 * from the given ride. Missing keys fall back to null, zero or false rather than failing the
 * parse.
 */
package app.core

import cab.snapp.driver.ride.models.entities.ride.BaseRideEntity
import com.google.gson.Gson
import com.google.gson.JsonObject

/** Reads the offer's own fields (the keys in [OfferEntity]'s companion) onto a ride read before. */
class AreaCalculator(private val gson: Gson = Gson()) {
    fun parse(json: JsonObject, ride: BaseRideEntity): OfferEntity {
        // Returns null when the key is absent, JSON null or not a primitive; a primitive that is
        // not numeric, such as a word string, makes asInt throw.
        fun int(key: String): Int? = json.get(key)?.takeIf { it.isJsonPrimitive }?.asInt
        // A missing key gives false; Gson reads non-boolean primitives as text, so only the string
        // "true" (any case) gives true, and a number such as 1 gives false.
        fun bool(key: String): Boolean = json.get(key)?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false
        // Example: {"price": 12000} with no other offer keys gives price 12000, offerTimeToLive 0,
        // secondPrice null and offerConfigs null.
        return OfferEntity(
            isChained = bool(OfferEntity.IS_CHAINED),
            showFormattedAddress = bool(OfferEntity.SHOW_ADDRESS),
            isMulticast = bool(OfferEntity.IS_MULTICAST),
            offerTimeToLive = int(OfferEntity.OFFER_TTL) ?: 0,
            originDistance = int(OfferEntity.ORIGIN_DISTANCE),
            originEta = int(OfferEntity.ORIGIN_ETA),
            price = int(OfferEntity.PRICE) ?: 0,
            secondPrice = int(OfferEntity.SECOND_PRICE),
            offerConfigs = json.get(OfferEntity.CONFIGS)?.takeIf { it.isJsonObject }?.let { gson.fromJson(it, OfferConfigs::class.java) },
            rideId = ride.rideId,
            origin = ride.origin,
            destination = ride.destination,
            passengerPhone = ride.passengerPhone,
            passengerName = ride.passengerName,
            snappRideStatusEnum = ride.snappRideStatusEnum,
            serviceType = ride.serviceType,
            snappDriverRideOptions = ride.snappDriverRideOptions,
            isIntercity = ride.isIntercity,
            isDesired = ride.isDesired,
            isChatEnabled = ride.isChatEnabled,
            priceCalculationType = ride.priceCalculationType,
            creationTime = ride.creationTime,
            carBoxDetails = ride.carBoxDetails,
        )
    }
}
