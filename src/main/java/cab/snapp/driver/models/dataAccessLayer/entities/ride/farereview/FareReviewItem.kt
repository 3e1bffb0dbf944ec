package cab.snapp.driver.models.dataAccessLayer.entities.ride.farereview

import com.google.gson.annotations.SerializedName

/** A reason the driver can give for asking the fare to be reviewed. */
data class FareReviewItem(
    @SerializedName("code") val code: Int = 0,
    @SerializedName("title") val title: String = "",
) {
    @JvmName("codeValue")
    fun getCode(): Int = code
}
