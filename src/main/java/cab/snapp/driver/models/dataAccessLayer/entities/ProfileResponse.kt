package cab.snapp.driver.models.dataAccessLayer.entities

import app.core.BaseResponse
import cab.snapp.driver.models.dataAccessLayer.entities.profile.UserProfile
import com.google.gson.annotations.SerializedName

/** The signed-in driver: their id and profile. */
data class ProfileResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("profile") val profile: UserProfile? = null,
) : BaseResponse()
