/*
 * Maps offer settings from JSON through Gson's snake_case keys: a ride offer time-to-live, plus
 * flags for which offer kinds can arrive and how in-ride offers behave.
 */
package app.core

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and absent keys keep 0
 * or false.
 */
data class OfferOptionsEntity(
    @SerializedName("ride_offer_ttl")
    var rideOfferTtl: Long = 0,
    @SerializedName("can_change_service_type")
    var canChangeServiceType: Boolean = false,
    @SerializedName("can_receive_eco_offers")
    var canReceiveEcoOffers: Boolean = false,
    @SerializedName("can_receive_pollution_control_offers")
    var canReceivePollutionControlOffers: Boolean = false,
    @SerializedName("can_receive_traffic_control_offers")
    var canReceiveTrafficControlOffers: Boolean = false,
    @SerializedName("can_receive_in_ride_offer")
    var canReceiveInRideOffer: Boolean = false,
    @SerializedName("open_app_for_in_ride_offer")
    var openAppForInRideOffer: Boolean = false,
    @SerializedName("show_origin_on_in_ride_offer_notification")
    var showOriginOnInRideOfferNotification: Boolean = false,
)
