package cab.snapp.driver.models.dataAccessLayer.entities

import app.core.BaseResponse
import com.google.gson.annotations.SerializedName

/** The choices and limits of the driver's profile forms. */
data class ProfileConfigResponse(
    @SerializedName("config") val config: ProfileConfigEntity? = null,
) : BaseResponse()
