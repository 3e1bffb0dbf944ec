package cab.snapp.driver.models.dataAccessLayer.entities.ride

import com.google.gson.annotations.SerializedName

/** What a box (delivery) ride carries and to whom. */
data class CarBoxDetails(
    @SerializedName("box_package_info") val boxPackageInfo: String? = null,
    @SerializedName("recipient_name") val recipientName: String? = null,
    @SerializedName("recipient_cellphone") val recipientCellphone: String? = null,
)
