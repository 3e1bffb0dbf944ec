/*
 * Carries a ride-state reply: the ride entity, the income for this ride and for today, payment
 * texts, the desired-ride flag and ban status with its reason. Nullable fields stay null when
 * absent; the others fall back to zero, empty or false.
 */
package app.core

import cab.snapp.driver.ride.models.entities.ride.BaseRideEntity

import com.google.gson.annotations.SerializedName

data class RideStateResponse(
    @SerializedName("ride")
    var snappDriverRide: BaseRideEntity? = null,
    @SerializedName("income")
    var income: Int = 0,
    @SerializedName("total_today_income")
    var todayIncome: Int = 0,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("payment_text")
    var paymentText: String = "",
    @SerializedName("payment_description_text")
    var paymentTextDesc: String = "",
    @SerializedName("desired_ride")
    var isDesiredRide: Boolean = false,
    @SerializedName("is_ban")
    var isBanned: Boolean = false,
    @SerializedName("ban_msg")
    var banningReason: String? = null
) : BaseResponse()
