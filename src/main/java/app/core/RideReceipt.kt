package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.ride.RideOptionsResponse
import com.google.gson.annotations.SerializedName

/** What a ride costs: the total, the part paid by credit and the cash the passenger pays (the API sends it in its envelope). */
data class RideReceipt(
    @SerializedName("amount") val amount: Double = 0.0,
    @SerializedName("credit_charge") val creditCharge: Double = 0.0,
    @SerializedName("should_pay_cash") val shouldPayCash: Double = 0.0,
    @SerializedName("options") val rideOptions: RideOptionsResponse? = null,
) : BaseResponse()
