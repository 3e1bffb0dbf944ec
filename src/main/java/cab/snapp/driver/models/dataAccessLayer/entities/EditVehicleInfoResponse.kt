package cab.snapp.driver.models.dataAccessLayer.entities

import app.core.BaseResponse
import com.google.gson.annotations.SerializedName

/** The driver's last request to change the vehicle (an empty one when none was made). */
data class EditVehicleInfoResponse(
    @SerializedName("request") val request: EditVehicleInfoEntity? = null,
) : BaseResponse()
