package cab.snapp.driver.models.dataAccessLayer.entities.profile

import cab.snapp.driver.models.dataAccessLayer.entities.ServiceTypeEnum
import com.google.gson.annotations.SerializedName

/** The service the driver's car is registered for. */
data class ProfileServiceType(
    @SerializedName("type") val type: ServiceTypeEnum? = null,
)
