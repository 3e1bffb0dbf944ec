package cab.snapp.driver.models.dataAccessLayer.entities

import com.google.gson.annotations.SerializedName

/** Where a driver's request to change part of the profile stands; NOTING when there is none. */
enum class EditProfileInfoStatusEnum {
    @SerializedName("noting") NOTING,
    @SerializedName("pending") PENDING,
    @SerializedName("rejected") REJECTED,
    @SerializedName("accepted") ACCEPTED,
}
