package cab.snapp.driver.ride.models.entities.ride

import com.google.gson.annotations.SerializedName

/** Whether the fare was fixed when the ride was ordered or is computed when it ends. */
enum class RidePriceCalculationType {
    @SerializedName("pre_price") PrePrice,
    @SerializedName("post_price") PostPrice,
}
